/*
 * Orders Card objects for sorting, with the ordering chosen once by the int passed to the
 * constructor and read on every compare call. Kinds 0, 2, 6 and 7 put higher rank first, kinds 1,
 * 5 and 8 put lower rank first, and kinds 3 and 4 put higher suit number first. Kind 13 is rank
 * descending without ties, kind 14 is card index ascending, and any other kind reports every pair
 * as equal. The raw Comparator receives Objects, so each case casts them to Card.
 */
package BrivoZa.RobotClass;

import utility.Card;

import java.util.Comparator;

public final class CardComparator implements Comparator {

    // selects which ordering compare applies
    public final int sortKind;

    /**
     * The kind is fixed at construction, so one instance cannot switch orderings later.
     */
    public CardComparator(int i) {
        this.sortKind = i;
    }

    @Override
    public final int compare(Object a, Object b) {
        // Each numbered case casts both arguments to Card, so a non-Card argument throws
        // ClassCastException there; the default branch returns before any cast.
        int i = this.sortKind;
        // Starts at 0 so that equal keys pass the if/else chain untouched and report a tie.
        int i1 = 0;
        switch (i) {
            case 0:
                Card card = (Card) a;
                Card card2 = (Card) b;
                // A higher rank returns -1, so rank 12 against rank 3 gives -1 and the rank 12
                // card sorts first, which makes this order descending.
                if (card.getRank() > card2.getRank()) {
                    i1 = -1;
                } else if (card.getRank() < card2.getRank()) {
                    i1 = 1;
                }
                return i1;
            case 1:
                Card card3 = (Card) a;
                Card card4 = (Card) b;
                // The signs are reversed here: rank 3 against rank 12 gives -1, so lower ranks
                // sort first.
                if (card3.getRank() > card4.getRank()) {
                    i1 = 1;
                } else if (card3.getRank() < card4.getRank()) {
                    i1 = -1;
                }
                return i1;
            case 2:
                Card card5 = (Card) a;
                Card card6 = (Card) b;
                if (card5.getRank() > card6.getRank()) {
                    i1 = -1;
                } else if (card5.getRank() < card6.getRank()) {
                    i1 = 1;
                }
                return i1;
            case 3:
                Card card7 = (Card) a;
                Card card8 = (Card) b;
                // Same descending pattern, keyed on getSuitInt instead of rank.
                if (card7.getSuitInt() > card8.getSuitInt()) {
                    i1 = -1;
                } else if (card7.getSuitInt() < card8.getSuitInt()) {
                    i1 = 1;
                }
                return i1;
            case 4:
                Card card9 = (Card) a;
                Card card10 = (Card) b;
                if (card9.getSuitInt() > card10.getSuitInt()) {
                    i1 = -1;
                } else if (card9.getSuitInt() < card10.getSuitInt()) {
                    i1 = 1;
                }
                return i1;
            case 5:
                Card card11 = (Card) a;
                Card card12 = (Card) b;
                if (card11.getRank() > card12.getRank()) {
                    i1 = 1;
                } else if (card11.getRank() < card12.getRank()) {
                    i1 = -1;
                }
                return i1;
            case 6:
                Card card13 = (Card) a;
                Card card14 = (Card) b;
                if (card13.getRank() > card14.getRank()) {
                    i1 = -1;
                } else if (card13.getRank() < card14.getRank()) {
                    i1 = 1;
                }
                return i1;
            case 7:
                Card card15 = (Card) a;
                Card card16 = (Card) b;
                if (card15.getRank() > card16.getRank()) {
                    i1 = -1;
                } else if (card15.getRank() < card16.getRank()) {
                    i1 = 1;
                }
                return i1;
            case 8:
                Card card17 = (Card) a;
                Card card18 = (Card) b;
                if (card17.getRank() > card18.getRank()) {
                    i1 = 1;
                } else if (card17.getRank() < card18.getRank()) {
                    i1 = -1;
                }
                return i1;
            case 13:
                Card card19 = (Card) a;
                Card card20 = (Card) b;
                // Because the test is >=, equal ranks also return -1, so this case never returns
                // 0: ranks 5 and 5 give -1 in either argument order.
                return card19.getRank() >= card20.getRank() ? -1 : 1;
            case 14:
                Card card21 = (Card) a;
                Card card22 = (Card) b;
                // Orders by getCardIndex ascending, and equal indices return 1 rather than 0.
                return card21.getCardIndex() < card22.getCardIndex() ? -1 : 1;
            default:
                // Kinds without a case of their own leave the order as it is.
                return 0;
        }
    }

}
