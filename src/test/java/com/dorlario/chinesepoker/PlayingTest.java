/*
 * Drives the Playing activity through whole rounds under Robolectric, moving the main looper's
 * clock by hand so the game's timed steps run on demand. Each test opens the activity with a fixed
 * stake and picks a banker seat through the views. betAndDeal bets and then waits until gamePhase
 * is 4 with the arrangement dialog open. arrangement picks rows from the player's dealt cards that
 * do or do not foul, and arrange taps them into that dialog. Assertions read the static
 * GameTable.players and GamePreferences. The resume tests destroy the activity, open a new one,
 * and expect the same seat, phase, cards and bet back.
 */
package com.dorlario.chinesepoker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import g.HandGroup;
import g.HandRanker;
import g.HandScorer;
import g.PlayerScoreRow;
import utility.Card;
import utility.GamePreferences;
import utility.GameTable;

/**
 * A round against the robots from the home screen's intent (extra "vi" = stake): banker seat,
 * bet, deal, the player's arrangement, the robots' reveal and the score.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = GamePreferences.class)
public class PlayingTest {
    /**
     * Passed as the "vi" extra; bets, results and chip changes are all checked as multiples of it.
     */
    static final long STAKE = 100;
    ActivityController<Playing> controller;
    Playing playing;

    /**
     * Every test starts from the same preferences: no tutorial, music or auto start, and 100000
     * chips, the base that the chip assertions add results to.
     */
    @Before
    public void setUp() {
        GamePreferences.setProcessId(android.os.Process.myPid());
        GamePreferences.setTutorial(false);
        GamePreferences.setMusic(false);
        GamePreferences.setAutoStart(false);
        GamePreferences.setChips(100000);
    }

    void open() {
        // setup() runs create, start and resume in order. The two idle seconds then let the
        // screen's posted start-up work run before any tap.
        controller = Robolectric.buildActivity(Playing.class, new Intent().putExtra("vi", STAKE)).setup();
        playing = controller.get();
        idle(2);
    }

    static void idle(int seconds) {
        // The paused main looper runs only what falls due as its clock moves, so the game's
        // delayed posts run here and not in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * Banker at the top seat, the smallest chip bet, Done; waits for the arrangement dialog.
     */
    Dialog betAndDeal() {
        // Seat button 2 is the banker choice; the first test expects currentSeat to be 2
        // afterwards.
        playing.table.seatButtons[2].performClick();
        idle(2);
        // One tap on the smallest chip; the first test expects this to leave betPanels[0] at
        // exactly STAKE.
        playing.findViewById(R.id.tv_chips1).performClick();
        playing.findViewById(R.id.done_iv).performClick();
        // Eight looper seconds cover the deal. The phase must then be 4, and the latest dialog is
        // taken as the arrangement dialog.
        idle(8);
        assertEquals(4, playing.gamePhase);
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Rows of the player's cards, front to back, that are (or are not) a foul.
     */
    static List<List<Card>> arrangement(boolean foul) {
        // The ranker works on a copy, so the player's own card list is not the one it sorts or
        // splits.
        ArrayList<Card> cards = new ArrayList<>(GameTable.players.get(0).getCards());
        new HandRanker(cards, 0).arrange();
        // The ranker writes its rows into player 0's hand. They are copied out here and reset
        // below, so the hand is empty again before the dialog is used.
        PlayerScoreRow[] robot = GameTable.players.get(0).getHand().getRows();
        List<List<Card>> byRobot = List.of(new ArrayList<>(robot[0].getCards()), new ArrayList<>(robot[1].getCards()),
                new ArrayList<>(robot[2].getCards()));
        for (PlayerScoreRow row : robot) {
            row.reset();
        }
        // After sorting, the two slicing candidates take the cards in opposite orders. If none of
        // the four candidates matches the requested foul state, the helper fails with an
        // AssertionError.
        Collections.sort(cards);
        List<List<List<Card>>> candidates = List.of(byRobot,
                List.of(byRobot.get(0), byRobot.get(2), byRobot.get(1)),
                List.of(cards.subList(10, 13), cards.subList(5, 10), cards.subList(0, 5)),
                List.of(cards.subList(0, 3), cards.subList(3, 8), cards.subList(8, 13)));
        for (List<List<Card>> rows : candidates) {
            // Scored as a human: with human false the scorer swaps out-of-order rows instead of
            // reporting a foul, as HandRulesTest.fouls shows, so a foul would never be found.
            HandGroup hand = new HandGroup(null, null, null);
            for (int i = 0; i < 3; i++) {
                // Each row gets a new list, so scoring cannot alter the subList views of the
                // sorted cards that the candidates share.
                hand.getRows()[i].setCards(0, new ArrayList<>(rows.get(i)));
            }
            new HandScorer(hand, true, false).evaluate();
            if (hand.isFoul() == foul)
                return rows;
        }
        throw new AssertionError("no arrangement found");
    }

    /**
     * Taps the cards of each row in the hand, then the row, then Confirm.
     */
    static void arrange(Dialog dialog, List<List<Card>> rows) {
        int[] rowIds = {R.id.row_front, R.id.row_middle, R.id.row_back};
        for (int r = 0; r < 3; r++) {
            for (Card card : rows.get(r)) {
                // Cards are matched by the code in each child's tag, not by position, so the order
                // of views in the hand does not matter.
                ViewGroup hand = dialog.findViewById(R.id.row_hand);
                for (int i = 0; i < hand.getChildCount(); i++) {
                    if (((Card) hand.getChildAt(i).getTag()).getCode().equals(card.getCode()))
                        hand.getChildAt(i).performClick();
                }
            }
            // The row is tapped after its cards are selected. Rows are filled front, middle, back,
            // matching the order of the lists.
            dialog.findViewById(rowIds[r]).performClick();
        }
        View confirm = dialog.findViewById(R.id.btn_arrange_confirm);
        // Fails here, at the source, if the dialog did not accept the thirteen placed cards,
        // rather than at a later assertion.
        assertTrue(confirm.isEnabled());
        confirm.performClick();
    }

    long resultOf(int seat) {
        // Each player's result view carries that player's result for the round, in chips, as its
        // Long tag.
        return (Long) GameTable.players.get(seat).getResultView().getTag();
    }

    @Test
    public void aRoundIsPlayedToItsScore() {
        open();
        Dialog dialog = betAndDeal();
        assertEquals(2, playing.currentSeat);
        assertEquals(STAKE, playing.table.betPanels[0].getBet());
        arrange(dialog, arrangement(false));
        // Thirty looper seconds let the robots reveal and the scoring run through to phase 6.
        idle(30);

        assertEquals(6, playing.gamePhase);
        long sum = 0;
        for (int seat = 0; seat < 4; seat++) {
            PlayerScoreRow[] rows = GameTable.players.get(seat).getHand().getRows();
            assertEquals(3, rows[0].getCards().size());
            assertEquals(5, rows[1].getCards().size());
            assertEquals(5, rows[2].getCards().size());
            sum += resultOf(seat);
        }
        // The banker wins what the others lose.
        assertEquals(0, sum);
        PlayerScoreRow[] mine = GameTable.players.get(0).getHand().getRows();
        // Row points times the stake: with points 1, -1 and 1 and a stake of 100, the result is
        // 100.
        assertEquals(STAKE * (mine[0].getPoint() + mine[1].getPoint() + mine[2].getPoint()), resultOf(0));
        // setUp stored 100000 chips, so the player's result must be added to that stored total.
        assertEquals(100000 + resultOf(0), GamePreferences.getChips());
    }

    @Test
    public void aFoulArrangementLosesThreePoints() {
        open();
        Dialog dialog = betAndDeal();
        arrange(dialog, arrangement(true));
        idle(30);

        assertTrue(GameTable.players.get(0).getHand().isFoul());
        // The -3 × stake check is skipped when seat 2, the banker, holds a special hand.
        if (GameTable.players.get(2).getHand().getSpecialRank() == null) {
            assertEquals(-3 * STAKE, resultOf(0));
            assertEquals(100000 - 3 * STAKE, GamePreferences.getChips());
        }
    }

    @Test
    public void saveAndExitThenResumeGoesOnWithTheSameGame() {
        open();
        betAndDeal();
        List<Card> cards = new ArrayList<>(GameTable.players.get(0).getCards());
        playing.findViewById(R.id.backHome_iv).performClick();
        Dialog leave = ShadowDialog.getLatestDialog();
        // The negative button of the leave dialog is the exit; isFinishing confirms the activity
        // is closing.
        leave.findViewById(R.id.dlg_negative).performClick();
        idle(1);
        assertTrue(playing.isFinishing());
        // The first activity is fully destroyed before a second one opens, so everything checked
        // afterwards comes back through the new instance.
        controller.pause().stop().destroy();

        open();
        // Ten more seconds let the resumed game reach its arrangement dialog again.
        idle(10);
        assertEquals(2, playing.currentSeat);
        assertEquals(4, playing.gamePhase);
        // The same thirteen cards must come back in the same order.
        assertEquals(cards.toString(), GameTable.players.get(0).getCards().toString());
        assertEquals(STAKE, playing.table.betPanels[0].getBet());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.row_hand));
    }

    @Test
    public void theBankerSavedBeforeTheDealIsDealtOnResume() {
        open();
        // Seat 0 is chosen as banker, and the game is then left before any bet or deal.
        playing.table.seatButtons[0].performClick();
        idle(1);
        playing.findViewById(R.id.backHome_iv).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dlg_negative).performClick();
        controller.pause().stop().destroy();

        open();
        // On resume the saved banker is kept, and the round goes on to the arrangement phase
        // without asking for a seat again.
        idle(10);
        assertEquals(0, playing.currentSeat);
        assertEquals(4, playing.gamePhase);
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.row_hand));
    }
}
