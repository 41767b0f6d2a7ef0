/*
 * Drives the two mini games of MiniGameActivity through their buttons and checks the chip and gem
 * balances kept in GamePreferences. Each test seeds the balances, builds the activity and advances
 * the main looper between clicks, so that delayed steps finish. Before a guess, the test reorders
 * the game's card lists in place, which fixes the outcome instead of leaving it to the shuffle.
 * The high-low test reads the reward at the current position before guessing. The up-down test
 * checks that the lost screen is shown after 1.2 seconds of looper time and hidden again after a
 * full idle.
 */
package com.dorlario.chinesepoker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Collections;

import android.view.View;

import app.callbacks.HighLowGame;
import app.callbacks.UpDownController;
import data.Card;
import utility.GamePreferences;

@RunWith(RobolectricTestRunner.class)
public class MiniGameActivityTest {

    /**
     * Two seconds of looper time, long enough here for the steps posted after a click to run.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void aWonHighLowGuessCreditsTheRewardAndALostOneNothing() {
        GamePreferences.saveChips(1000);
        GamePreferences.setGems(5);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MiniGameActivity.class);
        MiniGameActivity screen = Robolectric.buildActivity(MiniGameActivity.class, intent).setup().get();
        idle();
        screen.findViewById(R.id.mi_lin_play_for_1_hl_btn).performClick();
        idle();
        // Starting a high-low game with this button costs one gem, so 5 becomes 4.
        assertEquals(4, GamePreferences.getGems());

        // The face-up card becomes the lowest of the pile and the next draw the highest.
        HighLowGame game = screen.highLowGame;
        Card lowest = (Card) Collections.min(game.dealtCards, (a, b) -> ((Card) a).getRank() - ((Card) b).getRank());
        game.dealtCards.remove(lowest);
        game.userCards.add(lowest);
        game.dealtCards.sort((a, b) -> ((Card) b).getRank() - ((Card) a).getRank());
        // The reward is read before the click because the guess updates savedPosition (a loss sets
        // it to 0, as asserted below); e.g. a reward of 20 expects 1020 chips.
        int reward = game.rewardTable[game.savedPosition];
        assertTrue(reward > 0);
        screen.findViewById(R.id.mi_hl_iv_btn_high).performClick();
        idle();
        assertEquals(1000 + reward, GamePreferences.getChips());

        // The highest card is now face up, so "high" loses: no chips, back to the first reward.
        screen.findViewById(R.id.mi_hl_iv_btn_high).performClick();
        idle();
        assertEquals(1000 + reward, GamePreferences.getChips());
        // The loss leaves the balance at 1000 plus the earlier reward and resets the position.
        assertEquals(0, game.savedPosition);
    }

    @Test
    public void anUpDownLossShowsTheLostScreenThenDealsAFreshRoundAndASevenOnSevenPaysFourTimes() {
        GamePreferences.saveChips(100000);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MiniGameActivity.class);
        MiniGameActivity screen = Robolectric.buildActivity(MiniGameActivity.class, intent).setup().get();
        idle();
        screen.findViewById(R.id.mi_iv_up_down_tab).performClick();
        idle();
        UpDownController game = screen.upDownGame;
        // The deck can be empty when the tab opens; dealing first gives the sorts below a full
        // deck to reorder.
        if (game.cards.isEmpty()) game.dealCards();

        // A two on top of the deck loses the 1000 bet on the 7 box.
        game.cards.sort((a, b) -> ((Card) a).getRank() - ((Card) b).getRank());
        // Choosing the 7 box places the bet; tapping the deck image then draws the top card.
        screen.findViewById(R.id.mi_ud_frm_7).performClick();
        screen.findViewById(R.id.mi_ud_iv_dack_card).performClick();
        // 1200 ms is long enough for the result to be settled, yet short enough to find the lost
        // screen still visible before the full idle hides it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));
        assertEquals(99000, GamePreferences.getChips());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.mi_frm_you_lost_screen).getVisibility());
        idle();
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.mi_frm_you_lost_screen).getVisibility());
        // The deck is back at 52 cards, so the round after a loss starts on a freshly dealt deck.
        assertEquals(52, game.cards.size());

        // A seven on top wins four times the bet.
        game.cards.sort((a, b) -> (((Card) a).getRank() == 7 ? 0 : 1) - (((Card) b).getRank() == 7 ? 0 : 1));
        screen.findViewById(R.id.mi_ud_frm_7).performClick();
        screen.findViewById(R.id.mi_ud_iv_dack_card).performClick();
        idle();
        // Worked through: 99000, less the 1000 bet, plus the 4000 paid for the seven, gives
        // 102000.
        assertEquals(99000 - 1000 + 4000, GamePreferences.getChips());
    }
}
