/*
 * Forwards animator callbacks for a card animation in the high-low game: when the animation starts
 * it plays the card-transfer sound, and when it ends it starts the coin animation on the game. The
 * delegate must be a CardAnimationListener2 whose context is a HighLowGame, or the casts throw.
 * Every kind takes the same path, since each switch's cases do identical work. Cancel and repeat
 * do nothing, but Android calls onAnimationEnd after a cancel, so a cancelled animation still
 * triggers the coins.
 */
package app.callbacks;

import android.animation.Animator;

import app.holder.DataHolder;

public final class ForwardingAnimatorListener implements Animator.AnimatorListener {

    public final int kind;
    private final void ignoreAnimatorA(Animator animation) {}
    private final void ignoreAnimatorB(Animator animation) {}
    private final void ignoreAnimatorC(Animator animation) {}
    private final void ignoreAnimatorD(Animator animation) {}
    /**
     * Only read through casts; its context field is the game that receives both the sound and the
     * coin animation.
     */
    public final Animator.AnimatorListener delegate;

    public ForwardingAnimatorListener(Animator.AnimatorListener listener, int i) {
        this.kind = i;
        this.delegate = listener;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {

        switch (kind) {
            case 0:
                break;
            default:
                break;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animation) {

        switch (kind) {
            case 0:
                CardAnimationListener2 listener = (CardAnimationListener2) this.delegate;
                HighLowGame.showCoinAnimation((HighLowGame) listener.context);
                break;
            default:
                CardAnimationListener2 listener1 = (CardAnimationListener2) this.delegate;
                HighLowGame.showCoinAnimation((HighLowGame) listener1.context);
                break;
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {

        switch (kind) {
            case 0:
                break;
            default:
                break;
        }
    }

    @Override
    public final void onAnimationStart(Animator animation) {

        // The sound goes through the DataHolder instance obtained for the game's activity, at the
        // moment the animation starts.
        switch (kind) {
            case 0:
                CardAnimationListener2 listener = (CardAnimationListener2) this.delegate;
                DataHolder.getInstance(
                        ((HighLowGame) listener.context).activity)
                        .playSound(DataHolder.soundCardTransfer);
                break;
            default:
                CardAnimationListener2 listener1 = (CardAnimationListener2) this.delegate;
                DataHolder.getInstance(
                        ((HighLowGame) listener1.context).activity)
                        .playSound(DataHolder.soundCardTransfer);
                break;
        }
    }
}
