/*
 * Animator listener that brings the meld name label to the front and shows the meld layout when an
 * animation starts, then calls a completion callback when it ends. The one constructor fills the
 * shared fields for kind 2 only. owner holds the game screen, cancelled holds the FrameLayout and
 * target holds the callback. onAnimationStart and onAnimationEnd read these fields back by cast.
 */
package Popup;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.FrameLayout;

import com.dorlario.chinesepoker.PlayingChinesePoker;
import com.dorlario.chinesepoker.R;

import helpers.CompletionCallback;

/**
 * Kind 2 of AnimationListener, the meld label of the other version's game screen (PlayingChinesePoker),
 * which stays out of the build.
 */
public final class AnimationListenerOther extends AnimatorListenerAdapter {

    public final int kind;
    public final Object owner;

    // The animated ImageView for kinds 0 and 1, the completion callback for kind 2.
    public final Object target;

    // The cancel flag for kinds 0 and 1, the meld layout for kind 2.
    public Object cancelled;

    @Override
    public final void onAnimationEnd(Animator animator) {
        // The switch has only a default branch, so every kind runs the superclass hook and then
        // the callback.
        switch (kind) {
            default:
                super.onAnimationEnd(animator);
                CompletionCallback callback = (CompletionCallback) target;
                // The callback may be null; the animation then just ends.
                if (callback != null) {
                    callback.onComplete();
                }
        }
    }


    @Override
    public void onAnimationStart(Animator animation) {
        // The constructor always sets kind 2, so this branch is the one taken. The default branch
        // only keeps the superclass call.
        switch (kind) {
            case 2:
                // The meld name is raised above its siblings, and the meld layout is made visible
                // (0) at full opacity as the animation starts.
                super.onAnimationStart(animation);
                ((PlayingChinesePoker) owner).findViewById(R.id.pl_meld_name).bringToFront();
                ((FrameLayout) cancelled).setVisibility(View.VISIBLE);
                ((FrameLayout) cancelled).setAlpha(1.0f);
                break;
            default:
                super.onAnimationStart(animation);
                break;
        }
    }

    public AnimationListenerOther(PlayingChinesePoker playingChinesePoker, FrameLayout frameLayout, CompletionCallback callback) {
        this.kind = 2;
        this.owner = playingChinesePoker;
        this.cancelled = frameLayout;
        this.target = callback;
    }
}
