/*
 * Scores one HandGroup in place. evaluate orders each row's cards by groups, stores the type code
 * and rank text, swaps a robot's middle and back rows when they are out of order, then sets the
 * foul flags and the special hand. Equal types are settled by a ScoreCalculator built without
 * banker or hand, through its beats method. beats reads the rank text for the grouped types, so
 * that text must be built in byGroups order.
 */
package g;

import java.util.ArrayList;
import java.util.Collections;

import utility.Card;

/**
 * Works out each row's hand type and rank text, whether the rows are fouled and which special
 * hand the 13 cards make.
 */
public class HandScorer {
    final HandGroup hand;
    final boolean isHuman;
    final ScoreCalculator rules;

    public HandScorer(HandGroup hand, boolean isHuman, boolean aceBig) {
        this.hand = hand;
        this.isHuman = isHuman;
        this.rules = new ScoreCalculator(null, null, aceBig);
    }

    public void evaluate() {
        for (PlayerScoreRow row : hand.sets) {
            // This is a new list: row.cards keeps its own order, and only the rank text follows
            // the grouped order.
            ArrayList<Card> ordered = byGroups(row.cards);
            row.setType = rowType(ordered);
            row.rankText = PlayerScoreRow.toRankString(ordered);
        }
        PlayerScoreRow front = hand.sets[0], middle = hand.sets[1], back = hand.sets[2];
        // A robot does not leave its middle row above its back row: it swaps them.
        if (!isHuman && beatsRow(middle, back)) {
            // A temporary row with no view holds the back row's values, because back is
            // overwritten before middle takes them; the card lists themselves move, together with
            // their points.
            PlayerScoreRow lower = new PlayerScoreRow(null);
            lower.set(back.rankText, back.cards, back.setType, back.setPoint);
            back.set(middle.rankText, middle.cards, middle.setType, middle.setPoint);
            middle.set(lower.rankText, lower.cards, lower.setType, lower.setPoint);
        }
        // Equal rows are not a foul: two pairs of nines with the same kickers make beats(back,
        // middle, true) true, so beatsRow gives false.
        hand.misSetBack = beatsRow(middle, back);
        // A three-card front can only reach types 0, 1 and 3, so a middle of two pairs or better
        // always passes. On equal types the front must win outright: a front pair of kings against
        // a middle pair of queens compares 13 with 12 and is a foul.
        hand.misSetFront = front.setType > middle.setType
                || front.setType == middle.setType && rules.beats(front, middle, false);
        hand.misSetMiddle = hand.misSetFront || hand.misSetBack;
        hand.misSet = hand.misSetMiddle;
        hand.naturalBonus = special();
    }

    /**
     * True when a, a row of five, beats b, a row of five.
     */
    boolean beatsRow(PlayerScoreRow a, PlayerScoreRow b) {
        // A tie of equal types gives false, because beats with orEqual true counts the tie for b.
        return a.setType != b.setType ? a.setType > b.setType : !rules.beats(b, a, true);
    }

    /**
     * Ranks in falling order of group size, then of rank: 9 9 K 7 4.
     */
    static ArrayList<Card> byGroups(ArrayList<Card> cards) {
        // Indexed by rank, so ranks must lie within 0 to 14; the ace is 14 here.
        final int[] count = new int[15];
        for (Card c : cards) {
            count[c.getRank()]++;
        }
        ArrayList<Card> ordered = new ArrayList<>(cards);
        Collections.sort(ordered, (a, b) -> count[a.getRank()] != count[b.getRank()]
                ? count[b.getRank()] - count[a.getRank()] : b.getRank() - a.getRank());
        return ordered;
    }

    /**
     * The type code of a row whose cards are ordered by byGroups.
     */
    static int rowType(ArrayList<Card> cards) {
        int n = cards.size();
        boolean flush = n == 5, straight = n == 5;
        for (int i = 1; i < n; i++) {
            flush &= cards.get(i).getSuitInt() == cards.get(0).getSuitInt();
            // The ace-to-five straight is allowed only at the first step, as A then 5. byGroups
            // gives that order for A 5 4 3 2, since every count is one.
            straight &= cards.get(i - 1).getRank() - cards.get(i).getRank() == 1
                    || i == 1 && cards.get(0).getRank() == 14 && cards.get(1).getRank() == 5;
        }
        // top is the size of the first and largest group, and next the size of the second. For 9 9
        // 9 K K they are 3 and 2, which gives 6; an empty row gives 0 for both.
        int top = n > 0 ? same(cards, 0) : 0, next = top < n ? same(cards, top) : 0;
        if (straight && flush) {
            // An ace followed by a king is the royal flush, 9. The A-5-4-3-2 straight flush has a
            // 5 second and stays 8.
            return cards.get(0).getRank() == 14 && cards.get(1).getRank() == 13 ? 9 : 8;
        }
        if (top == 4) return 7;
        if (top == 3 && next == 2) return 6;
        if (flush) return 5;
        if (straight) return 4;
        if (top == 3) return 3;
        if (top == 2 && next == 2) return 2;
        if (top == 2) return 1;
        return 0;
    }

    /**
     * How many cards from index from on share its rank.
     */
    static int same(ArrayList<Card> cards, int from) {
        int i = from;
        while (i < cards.size() && cards.get(i).getRank() == cards.get(from).getRank()) {
            i++;
        }
        return i - from;
    }

    /**
     * The strongest special hand, the highest index first, or null; null too while the rows do
     * not hold 13 cards.
     */
    HandRank special() {
        ArrayList<Card> all = new ArrayList<>();
        for (PlayerScoreRow row : hand.sets) {
            all.addAll(row.cards);
        }
        if (all.size() != 13) {
            return null;
        }
        int[] count = new int[15];
        int red = 0, faces = 0, pairs = 0, ranks = 0;
        boolean oneSuit = true;
        for (Card c : all) {
            count[c.getRank()]++;
            red += c.isRed() ? 1 : 0;
            faces += c.getRank() >= 11 && c.getRank() <= 13 ? 1 : 0;
            oneSuit &= c.getSuitInt() == all.get(0).getSuitInt();
        }
        for (int k : count) {
            // k / 2 counts a four of a kind as two pairs and a three of a kind as one, so four
            // pairs plus a four of a kind make six.
            pairs += k / 2;
            ranks += k > 0 ? 1 : 0;
        }
        if (ranks == 13) return oneSuit ? HandRank.Uniqe13Samesuit : HandRank.Uniqe13;
        // all.size() - red is the number of black cards, so 12 of either colour qualifies.
        if (red >= 12 || all.size() - red >= 12) return HandRank.RedBlack12;
        if (faces == 0) return HandRank.NoFaceCard;
        if (pairs == 6) return HandRank.SixPair;
        PlayerScoreRow front = hand.sets[0], middle = hand.sets[1], back = hand.sets[2];
        ArrayList<Card> f = byGroups(front.cards);
        // The size check guards the three gets on f. The flush tests read the type codes evaluate
        // has just stored for middle and back.
        if (front.cards.size() == 3 && f.get(0).getSuitInt() == f.get(1).getSuitInt() && f.get(1).getSuitInt() == f.get(2).getSuitInt()
                && isFlush(middle) && isFlush(back)) return HandRank.ThreeFlush;
        // The front needs three different ranks two apart, such as Q J 10, or A 3 2 with the ace
        // low; byGroups puts the ace first, so A 3 2 reads 14 then 3.
        if (front.cards.size() == 3 && same(f, 0) == 1 && same(f, 1) == 1 && same(f, 2) == 1
                && (f.get(0).getRank() - f.get(2).getRank() == 2 || f.get(0).getRank() == 14 && f.get(1).getRank() == 3)
                && isStraight(middle) && isStraight(back)) return HandRank.ThreeStraight;
        return null;
    }

    static boolean isFlush(PlayerScoreRow row) {
        return row.setType == 5 || row.setType == 8 || row.setType == 9;
    }

    static boolean isStraight(PlayerScoreRow row) {
        return row.setType == 4 || row.setType == 8 || row.setType == 9;
    }
}
