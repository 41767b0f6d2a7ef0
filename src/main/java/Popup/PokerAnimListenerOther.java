/*
 * Turns card animator events into DealCardsTask2 posts on the shared static handler of
 * PlayingChinesePoker. In mode 1, every animator's start posts a mode 1 task. Only the last
 * animator of a group posts a mode 0 task when it ends. A group of count animators therefore
 * yields count start tasks and a single end task, each task receiving this listener with fields
 * fixed at construction.
 */
package Popup;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.FrameLayout;

import app.callbacks.DealCardsTask2;
import app.scale.AssetTables;
import com.dorlario.chinesepoker.PlayingChinesePoker;
import com.dorlario.chinesepoker.SuperMarketActivity;

// Animator listener whose behaviour is chosen by mode.
public final class PokerAnimListenerOther extends AnimatorListenerAdapter {
    /**
     * Only mode 1 reacts; for any other value both overrides do nothing, not even the super call.
     */
    public final int mode;
    public final Object owner;
    /**
     * Zero-based position of this animator among count siblings; with count 4, only index 3 posts
     * the end task.
     */
    public final int index;
    public final int count;
    public final Object target;

    /**
     * Argument order differs from field order, and mode comes last.
     */
    public PokerAnimListenerOther(Object owner, int index, int count,
                             Object target, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.index = index;
        this.count = count;
        this.target = target;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (mode) {
            case 1:
                super.onAnimationEnd(animator);
                // Only the last of count animators posts the mode 0 deal task, 300 ms after it
                // ends. A null handler skips it.
                if (index == count - 1) {
                    if (PlayingChinesePoker.handler != null) {
                        PlayingChinesePoker.handler.postDelayed(new DealCardsTask2(this, 0)
                                , 300);
                    }
                }
                break;
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        switch (mode) {
            case 1:
                super.onAnimationStart(animator);
                // Every mode 1 animator posts the mode 1 deal task 200 ms after it starts, unless
                // the handler is null.
                if (PlayingChinesePoker.handler != null) {
                    PlayingChinesePoker.handler.postDelayed(new DealCardsTask2(this, 1)
                            , 200);
                }
                break;
        }
    }
}
