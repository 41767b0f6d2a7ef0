/*
 * Bridges an animator's end to an AssetTables callback, in two modes chosen by the constructor.
 * Mode 0, built from a card list, calls back only when the listener for the list's last position
 * ends. That lets a batch of staggered animations report once. Mode 1, built with one card, sets
 * that card's index as the animation starts and calls back at every end.
 */
package app.callbacks;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import app.scale.AssetTables;
import data.Card;
import java.util.ArrayList;

/**
 * Mode 0 runs the callback when the animation of the last list item ends;
 * mode 1 sets the card index on start and runs the callback on end.
 */
public final class ListAnimationListener extends AnimatorListenerAdapter {

    /**
     * Set only in mode 0, and mode 0 is the only path that reads it; null in mode 1.
     */
    public final ArrayList<Card> cards;
    public final int index;
    public final AssetTables callback;
    public final Card card;
    public final int mode;

    /**
     * Mode 0 constructor; card is left null because this mode never touches it.
     */
    public ListAnimationListener(int index, ArrayList<Card> cards, AssetTables callback) {
        this.mode = 0;
        this.index = index;
        this.cards = cards;
        this.callback = callback;
        this.card = null;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        switch (mode) {
            case 0:
                super.onAnimationEnd(animation);
                // Read when the animation ends, so the current list size counts. With 3 cards only
                // index 2 calls back, and an empty list gives -1, which matches no valid index.
                int lastIndex = cards.size() - 1;
                if (index == lastIndex) {
                    AssetTables unknownCallback = callback;
                    // A null callback is allowed in both modes and simply means nothing runs.
                    if (unknownCallback != null) {
                        unknownCallback.refresh();
                    }
                }
                break;
            default:
                super.onAnimationEnd(animation);
                if(callback !=null)callback.refresh();
                break;
        }
    }

    /**
     * Mode 1 constructor; cards is left null because only mode 0 reads it.
     */
    public ListAnimationListener(AssetTables callback, Card card, int index) {
        this.mode = 1;
        this.callback = callback;
        this.card = card;
        this.index = index;
        this.cards = null;
    }

    @Override public void onAnimationStart(Animator animation) {
        switch (mode) {
            case 1:
                super.onAnimationStart(animation);
                // Needs a non-null card; it is only set by this constructor.
                card.setCardIndex(index);
                break;
            default:
                super.onAnimationStart(animation);
                break;
        }
    }
}
