package app.callbacks;

import ads.DeferredAction;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import com.dorlario.chinesepoker.PlayingChinesePoker;
import data.Card;

/** Brings the card to front and schedules a deferred action (mode 0), or prepares the card's move (other modes), when the animation starts. */
public final class BringToFrontListener extends AnimatorListenerAdapter {

    public final Card card;
    public final int mode;

    public BringToFrontListener(Card card, int mode) {
        this.card = card;
        this.mode = mode;
    }

    /**
     * Mode 0 raises the card above its siblings as the animation begins, so it draws over the
     * other cards while it moves.
     */
    @Override public void onAnimationStart(Animator animation) {
        switch (mode) {
            case 0:
                super.onAnimationStart(animation);
                card.bringToFront();
                // The deferred action (tag 17) runs 175 ms after the start only if the delay
                // handler exists; otherwise it is skipped.
                if (PlayingChinesePoker.delayHandler != null)
                    PlayingChinesePoker.delayHandler.postDelayed(new DeferredAction(this, 17), 175L);
                break;
            default:
                super.onAnimationStart(animation);
                card.onMoveStart();
                break;
        }
    }
}
