/*
 * Swaps a card to its face when the first half of a flip animation ends. Only onAnimationEnd is
 * overridden.
 */
package app.callbacks;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import data.Card;

/**
 * End of the first half of a card flip, when the card stands edge-on: the face replaces the back
 * before the second half turns it to the player. mode only tells the call sites apart.
 */
public final class CardFlipListener extends AnimatorListenerAdapter {
    public final Card card;
    public final int mode;

    public CardFlipListener(Card card, int mode) {
        this.card = card;
        this.mode = mode;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Android also calls onAnimationEnd after a cancel, so a cancelled flip still shows the
        // face.
        card.showFace();
    }
}
