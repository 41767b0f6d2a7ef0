package g;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import BrivoZa.RobotClass.RobotHand;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Random;

import org.junit.Test;

import utility.Card;

/** Row ranking and comparison, fouls, special hands, scoring against the banker, robots. */
public class HandRulesTest {

    static ArrayList<Card> cards(String codes) {
        ArrayList<Card> list = new ArrayList<>();
        for (String code : codes.split(" ")) {
            Card card = new Card();
            card.setCode(code);
            list.add(card);
        }
        return list;
    }

    static HandGroup hand(String front, String middle, String back, boolean human, boolean aceBig) {
        HandGroup hand = new HandGroup(null, null, null);
        hand.sets[0].cards = cards(front);
        hand.sets[1].cards = cards(middle);
        hand.sets[2].cards = cards(back);
        new HandScorer(hand, human, aceBig).evaluate();
        return hand;
    }

    static HandGroup hand(String front, String middle, String back) {
        return hand(front, middle, back, true, true);
    }

    static int[] score(HandGroup banker, HandGroup player, boolean aceBig) {
        new ScoreCalculator(banker, player, aceBig).calculate();
        int[] points = new int[3];
        for (int i = 0; i < 3; i++) {
            points[i] = player.getRows()[i].getPoint();
        }
        return points;
    }

    @Test
    public void rowTypes() {
        // the index is the type: high card, pair, two pairs, three of a kind, straight, flush,
        // full house, four of a kind, straight flush, royal flush
        String[] rows = {"2c 3d 5h 7s 9c", "2c 2d 5h 7s 9c", "2c 2d 5h 5s 9c", "2c 2d 2h 7s 9c",
                "ac 2d 3h 4s 5c", "2c 4c 6c 8c tc", "2c 2d 2h 9s 9c", "2c 2d 2h 2s 9c",
                "5h 6h 7h 8h 9h", "th jh qh kh ah"};
        for (int type = 0; type < rows.length; type++) {
            HandGroup hand = hand("3c 4d 6h", "3s 4h 6s 7c 8d", rows[type]);
            assertEquals(rows[type], type, hand.getRows()[2].getRankType());
        }
        assertEquals(0, hand("2c 4c 6c", "3s 4h 6s 7c 8d", "9c tc jc qc kd").getRows()[0].getRankType());
        assertEquals(1, hand("2c 2d 6c", "3s 4h 6s 7c 8d", "9c tc jc qc kd").getRows()[0].getRankType());
        assertEquals(3, hand("2c 2d 2h", "3s 4h 6s 7c 8d", "9c tc jc qc kd").getRows()[0].getRankType());
    }

    @Test
    public void rowsAgainstTheBanker() {
        HandGroup banker = hand("2c 3d 5h", "9c 9d 4h 6s 7c", "3c 3h 3s kd ks");
        // a higher type wins, a lower kicker loses, the same ranks tie
        assertEquals("[1, -1, 0]", Arrays.toString(score(banker,
                hand("2d 2h 4s", "9h 9s 4d 6c 5d", "3d 3s 3c kh kc"), true)));
        // equal high cards and equal full houses tie; the lower pair loses
        HandGroup player = hand("2s 3c 5d", "8c 8d 4c 6h 7d", "3d 3s 3c kh kc");
        assertEquals("[0, -1, 0]", Arrays.toString(score(banker, player, true)));
    }

    @Test
    public void straightsWithTheAce() {
        HandGroup banker = hand("2c 3d 5h", "9c 9d 4h 6s 7c", "9s tc jd qh kh");
        HandGroup wheel = hand("2d 3h 6c", "8c 8d 4c 6h 7d", "ac 2s 3s 4d 5d");
        HandGroup broadway = hand("2d 3h 6c", "8c 8d 4c 6h 7d", "tc jc qd kd ad");
        // ace high: A-5-4-3-2 is second only to A-K-Q-J-T; ace low: it is the lowest
        assertEquals(1, score(banker, wheel, true)[2]);
        assertEquals(-1, score(banker, wheel, false)[2]);
        assertEquals(1, score(banker, broadway, true)[2]);
        assertEquals(1, score(banker, broadway, false)[2]);
        assertEquals(1, score(wheel, broadway, true)[2]);
        // ace low: the A-5 straight flush is below the six-high one, in scoring and in the row order
        HandGroup steelWheel = hand("2d 3h 6c", "8c 8d 4c 6h 7d", "ac 2c 3c 4c 5c");
        assertEquals(1, score(steelWheel, hand("2h 3s 6d", "8s 8h 4d 6s 7c", "2d 3d 4d 5d 6d"), false)[2]);
        assertFalse(hand("2h 3h 6s", "ac 2c 3c 4c 5c", "2d 3d 4d 5d 6d", true, false).isFoul());
    }

    @Test
    public void fouls() {
        assertFalse(hand("2c 3d 5h", "9c 9d 4h 6s 7c", "3c 3h 3s kd ks").isFoul());
        // middle above back
        assertTrue(hand("2c 3d 5h", "3c 3h 3s kd ks", "9c 9d 4h 6s 7c").isFoul());
        // same type, the middle's pair higher
        assertTrue(hand("2c 3d 5h", "kc kd 4h 6s 7c", "9c 9d 4c 6h 7d").isFoul());
        // same pair, the middle's kicker higher
        assertTrue(hand("2c 3d 5h", "kc kd 9h 6s 7c", "ks kh 5c 4h 3d").isFoul());
        // front above middle, by type and by rank
        assertTrue(hand("qc qd 5h", "9c 9h 4c 6s 7c", "3c 3h 3s kd ks").isFoul());
        assertTrue(hand("ac kd 5h", "qc jh 4c 6s 7c", "3c 3h 3s kd ks").isFoul());
        // a front pair level with the middle's pair is in order
        assertFalse(hand("9s 9d kh", "9c 9h kc 6s 7c", "3c 3h 3s kd ks").isFoul());
        // a robot swaps a middle row above its back row
        HandGroup robot = hand("2c 3d 5h", "3c 3h 3s kd ks", "9c 9d 4h 6s 7c", false, true);
        assertFalse(robot.isFoul());
        assertEquals(6, robot.getRows()[2].getRankType());
    }

    @Test
    public void specialHands() {
        assertEquals(HandRank.Uniqe13Samesuit, hand("2h 3h 4h", "5h 6h 7h 8h 9h", "th jh qh kh ah").getSpecialRank());
        assertEquals(HandRank.Uniqe13, hand("2h 3c 4h", "5h 6h 7h 8h 9h", "th jh qh kh ah").getSpecialRank());
        assertEquals(HandRank.RedBlack12, hand("2h 3h 4h", "5h 6h 7h 8h 9h", "2d jh qh kh ts").getSpecialRank());
        assertEquals(HandRank.NoFaceCard, hand("2h 3c 4h", "5c 6h 7s 8h 9h", "2d 3h 4s ah ts").getSpecialRank());
        assertEquals(HandRank.SixPair, hand("2h 2c 4h", "4c 6h 6s 8h 8c", "td th qs qh ks").getSpecialRank());
        assertEquals(HandRank.ThreeFlush, hand("2h 5h jh", "3c 6c 8c tc kc", "4s 7s 9s js qs").getSpecialRank());
        assertEquals(HandRank.ThreeStraight, hand("qh kd ac", "3c 4d 5c 6s 7c", "8s 9h tc jd qs").getSpecialRank());
        assertNull(hand("2c 3d 5h", "9c 9d 4h 6s 7c", "3c 3h 3s kd ks").getSpecialRank());
    }

    @Test
    public void aRobotKeepsTheAceOfItsAceHighRun() {
        // six clubs down from the ace, and a second ace elsewhere
        HandGroup hand = new HandGroup(null, null, null);
        new RobotHand(1, cards("ac kc qc jc tc 9c as 2d 3h 4s 7d 7h 8s")).arrangeHand(hand);
        new HandScorer(hand, false, true).evaluate();
        assertEquals(9, hand.getRows()[2].getRankType());
    }

    @Test
    public void robotsNeverFoul() {
        Random random = new Random(7);
        for (int deal = 0; deal < 2000; deal++) {
            ArrayList<String> deck = new ArrayList<>(Arrays.asList(Card.DECK));
            Collections.shuffle(deck, random);
            ArrayList<Card> dealt = cards(String.join(" ", deck.subList(0, 13)));
            HandGroup hand = new HandGroup(null, null, null);
            new RobotHand(1, new ArrayList(dealt)).arrangeHand(hand);
            new HandScorer(hand, false, deal % 2 == 0).evaluate();
            assertFalse(deck.subList(0, 13).toString(), hand.isFoul());
            HashSet<Card> placed = new HashSet<>();
            for (int row = 0; row < 3; row++) {
                assertEquals(row == 0 ? 3 : 5, hand.getRows()[row].getCards().size());
                placed.addAll(hand.getRows()[row].getCards());
            }
            assertEquals(new HashSet<>(dealt), placed);
        }
    }
}
