/*
 * Builds a sorted display copy of a HandGroup and leaves the original's rows unchanged.
 */
package g;

import java.util.ArrayList;
import java.util.Collections;

import utility.Card;

/**
 * Orders the cards of each row for showing them.
 */
public class HandSorter {
    final HandGroup hand;
    final boolean grouped;

    /**
     * grouped: cards of one rank side by side, the largest group first (9 9 K 7 4); otherwise
     * from the highest rank down.
     */
    public HandSorter(HandGroup hand, boolean grouped) {
        this.hand = hand;
        this.grouped = grouped;
    }

    /**
     * A copy of the hand, without label views, with each row's cards in order.
     */
    public HandGroup sort() {
        // The copy's rows have null views, so reset, showPoint and the other label calls must not
        // be used on them.
        HandGroup sorted = new HandGroup(null, null, null);
        for (int i = 0; i < hand.sets.length; i++) {
            PlayerScoreRow row = hand.sets[i];
            ArrayList<Card> cards = HandScorer.byGroups(row.cards);
            if (!grouped) {
                Collections.sort(cards, Collections.reverseOrder());
            }
            // Rank text, type and point are copied unchanged, so the rank text keeps byGroups
            // order even when the cards are sorted the other way.
            sorted.sets[i].set(row.rankText, cards, row.setType, row.setPoint);
        }
        sorted.misSet = hand.misSet;
        sorted.misSetFront = hand.misSetFront;
        sorted.misSetMiddle = hand.misSetMiddle;
        sorted.misSetBack = hand.misSetBack;
        sorted.naturalBonus = hand.naturalBonus;
        return sorted;
    }
}
