/*
 * Compares rows of equal hand type and turns the results into row points. calculate sets the point
 * of each player row against the banker's row at the same index. compare and beats decide equal
 * types, the grouped types by the rank text and the others by the sorted cards. Both sort the
 * rows' card lists in place, so the lists passed in, and anyone sharing them, are reordered.
 */
package g;

import BrivoZa.RobotClass.CardComparator;

import java.util.ArrayList;
import java.util.Collections;

import utility.Card;

/**
 * Scores a player's three rows against the banker's, from the player's side.
 */
public class ScoreCalculator {
    /**
     * May be null when only compare or beats is used, as in HandScorer; calculate needs both.
     */
    final HandGroup banker;
    final HandGroup hand;
    /**
     * In a straight, true counts the ace high, so A-5-4-3-2 is the second best; false counts it
     * low, so A-5-4-3-2 is the lowest.
     */
    public boolean aceBig;

    public ScoreCalculator(HandGroup banker, HandGroup hand, boolean aceBig) {
        this.banker = banker;
        this.hand = hand;
        this.aceBig = aceBig;
    }

    /**
     * Each row gets +1 when it wins, -1 when it loses and 0 on a tie. The higher hand type wins;
     * rows of the same type go by compare.
     */
    public void calculate() {
        // banker must have at least as many rows as hand, since rows are paired by index.
        for (int i = 0; i < hand.sets.length; i++) {
            PlayerScoreRow mine = hand.sets[i], theirs = banker.sets[i];
            if (mine.setType != theirs.setType) {
                // Example: a flush (5) against a straight (4) gets +1 without looking at the
                // cards.
                mine.setPoint(mine.setType > theirs.setType ? 1 : -1);
            } else if (compare(mine, theirs)) {
                mine.setPoint(1);
            } else if (compare(theirs, mine)) {
                mine.setPoint(-1);
            } else {
                mine.setPoint(0);
            }
        }
    }

    public static void sortByRank(ArrayList<Card> aa) {
        try {
            // Any exception from the sort is logged, and the comparison goes on with whatever
            // order the list then has.
            Collections.sort(aa, new CardComparator(0));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void sortByRankReversed(ArrayList<Card> aa) {
        try {
            Collections.sort(aa, new CardComparator(1));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True when row a beats row b of the same type. Rank-text types compare the ranks in the
     * order of the rank text; the others compare the cards from the highest down, with A-5-4-3-2
     * turned round when the ace counts low. a must not hold more cards than b.
     */
    public boolean compare(PlayerScoreRow a, PlayerScoreRow b) {
        int a1 = a.setType;
        // Two royal flushes always tie, so neither beats the other.
        if (a1 == 9)
            return false;
        ArrayList thisHandCards = a.cards, thatHandCards = b.cards;
        // Pair, two pairs, trips, full house and four of a kind: their rank text is in byGroups
        // order, so the group's rank is compared before the kickers. Example: "9-9-13-7-4-"
        // against "8-8-14-13-2-" wins at once on 9 over 8.
        if (a1 != 8 && a1 != 5 && a1 != 4 && a1 != 0) {
            String[]
                    bb = a.rankText.split("-"),
                    cc = b.rankText.split("-");
            for (int dd = 0; dd < bb.length; ++dd) {
                if (Integer.parseInt(bb[dd]) > Integer.parseInt(cc[dd]))
                    return true;
                if (Integer.parseInt(bb[dd]) < Integer.parseInt(cc[dd]))
                    return false;
            }
            // When every rank is equal the rows tie, so compare gives false both ways and
            // calculate scores 0.
            return false;
        }
        sortByRank(thisHandCards);
        sortByRank(thatHandCards);
        // Each row is tested on its own, so only the row holding the ace-low straight is turned
        // round.
        if ((a1 == 4 || a1 == 8) && !aceBig) {
            if (((Card) thisHandCards.get(0)).getRank() == 14 && ((Card) thisHandCards.get(1)).getRank() == 5)
                sortByRankReversed(thisHandCards);
            if (((Card) thatHandCards.get(0)).getRank() == 14 && ((Card) thatHandCards.get(1)).getRank() == 5)
                sortByRankReversed(thatHandCards);
        }
        for (int dd = 0; dd < thisHandCards.size(); ++dd) {
            if (((Card) thisHandCards.get(dd)).getRank() > ((Card) thatHandCards.get(dd)).getRank())
                return true;
            if (((Card) thisHandCards.get(dd)).getRank() < ((Card) thatHandCards.get(dd)).getRank())
                return false;
        }
        return false;
    }

    /**
     * Like compare; with orEqual a tie also counts. Without orEqual a row holding more cards
     * than b never beats it.
     */
    public boolean beats(PlayerScoreRow a, PlayerScoreRow b, boolean orEqual) {
        int a1 = a.setType;
        if (a1 == 9)
            return false;
        ArrayList aa = a.cards, bb = b.cards;
        if (a1 != 8 && a1 != 5 && a1 != 4 && a1 != 0) {
            String[]
                    thisRank = a.rankText.split("-"),
                    thatRank = b.rankText.split("-");
            // Unlike compare, this refuses a longer a before any rank is read, unless orEqual is
            // set.
            if (thisRank.length > thatRank.length && !orEqual)
                return false;
            for (int i = 0; i < thisRank.length; ++i) {
                if (Integer.parseInt(thisRank[i]) > Integer.parseInt(thatRank[i]))
                    return true;
                if (Integer.parseInt(thisRank[i]) < Integer.parseInt(thatRank[i]))
                    return false;
            }
            return orEqual;
        }
        sortByRank(aa);
        sortByRank(bb);
        if ((a1 == 4 || a1 == 8) && !aceBig) {
            if (((Card) aa.get(0)).getRank() == 14 && ((Card) aa.get(1)).getRank() == 5)
                sortByRankReversed(aa);
            if (((Card) bb.get(0)).getRank() == 14 && ((Card) bb.get(1)).getRank() == 5)
                sortByRankReversed(bb);
        }
        if (aa.size() > bb.size() && !orEqual)
            return false;
        for (int i = 0; i < aa.size(); ++i) {
            if (((Card) aa.get(i)).getRank() > ((Card) bb.get(i)).getRank())
                return true;
            if (((Card) aa.get(i)).getRank() < ((Card) bb.get(i)).getRank())
                return false;
        }
        // HandScorer passes orEqual true and negates the result to get an outright win for the
        // other row.
        return orEqual;
    }
}
