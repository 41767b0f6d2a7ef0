/*
 * Animator end listener that takes one of two actions for a PokerAction target. In mode 0 it hides
 * the notification frame, removes the first element from each of four lists held by the payload's
 * target, and calls showNextNotification with the remaining lists. Any other mode hands off to the
 * target's postAction().
 */
package app.callbacks;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import app.scale.ViewUtils;

import Popup.PokerAction;
import Popup.TaggedAnimatorListener;

import com.dorlario.chinesepoker.PlayingChinesePoker;
import com.dorlario.chinesepoker.R;
import com.google.android.gms.internal.ads.n21;

import java.util.ArrayList;
import java.util.HashMap;

public final class NotificationEndListener extends AnimatorListenerAdapter {
    /**
     * Selects the branch in onAnimationEnd(): 0 advances the notification lists, and every other
     * value calls postAction().
     */
    public final int mode;
    public final PokerAction target;

    public NotificationEndListener(PokerAction pokerAction, int i) {
        this.mode = i;
        this.target = pokerAction;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (mode) {
            case 0:
                super.onAnimationEnd(animator);
                // The target's payload must be a TaggedAnimatorListener, or this cast throws
                // ClassCastException.
                final TaggedAnimatorListener taggedAnimatorListener = (TaggedAnimatorListener) this.target.payload;
                ((PlayingChinesePoker) ((n21) taggedAnimatorListener.target).g).findViewById(R.id.pl_frm_noti_main).setVisibility(View.INVISIBLE);
                boolean isDebug = ViewUtils.isDebug;
                // Drop the notification that was just shown and show the next one
                ((ArrayList) ((n21) taggedAnimatorListener.target).c).remove(0);
                ((ArrayList) ((n21) taggedAnimatorListener.target).f).remove(0);
                ((ArrayList) ((n21) taggedAnimatorListener.target).e).remove(0);
                ((ArrayList) ((n21) taggedAnimatorListener.target).d).remove(0);
                // The head elements are already removed, so showNextNotification receives only the
                // entries not yet shown. Each of the four lists must hold at least one element, or
                // the remove(0) calls above throw IndexOutOfBoundsException.
                n21 queue = (n21) taggedAnimatorListener.target;
                PlayingChinesePoker playingChinesePoker = (PlayingChinesePoker) queue.g;
                ArrayList c = (ArrayList) queue.c;
                ArrayList f = (ArrayList) queue.f;
                ArrayList e = (ArrayList) queue.e;
                ArrayList d = (ArrayList) queue.d;
                HashMap hashMap = PlayingChinesePoker.playerSeats;
                playingChinesePoker.showNextNotification(false, c, f, e, d, false);
                return;
            default:
                super.onAnimationEnd(animator);
                // The superclass call runs first, then control passes to the target's
                // postAction().
                this.target.postAction();
                return;
        }
    }
}
