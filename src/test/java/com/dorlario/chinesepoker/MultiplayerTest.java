/*
 * Runs a hosted multiplayer table end to end. The Multiplayer lobby hosts on its port,
 * StandInPlayer objects join it, and the lobby starts Playing_MultiPlayer. The tests then wait on
 * table state by advancing the main looper in small steps while the socket threads work. Static
 * state on Multiplayer and GameTable (the host session, the message handler and both player lists)
 * outlives each test, so the @After method closes and clears it in order. openTable, hostGame,
 * arrangeHand and playRound build on each other, and every test starts from one of them.
 */
package com.dorlario.chinesepoker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import app.scale.ViewUtils;
import c.StandInPlayer;
import g.PlayerScoreRow;
import utility.AdManager;
import utility.GamePreferences;
import utility.GameTable;

/** A table hosted from the lobby, with stand-ins for the other players' devices on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class MultiplayerTest {
    final ArrayList<StandInPlayer> standIns = new ArrayList<>();

    @After
    public void closeTable() {
        // the session first, so no departure reaches the next test
        if (Multiplayer.hostSession != null) Multiplayer.hostSession.close();
        // Nulling the static session and handler means the next test's lobby starts without
        // objects left from this one.
        Multiplayer.hostSession = null;
        Multiplayer.messageHandler = null;
        for (StandInPlayer standIn : standIns) standIn.leave();
        // Both player lists are static; left full, they would already hold four entries, and the
        // next test's size waits would pass at once.
        Multiplayer.players.clear();
        GameTable.players.clear();
    }

    /** Runs the main looper 100 ms of game time at a time, letting the sockets work in between. */
    static void runUntil(BooleanSupplier done, long gameMillis) throws InterruptedException {
        // Each step sleeps 5 ms of real time, so the socket threads can run, then idles 100 ms of
        // looper time. gameMillis caps the looper time: 60000 allows up to 600 steps, about 3 s of
        // real sleep.
        for (long t = 0; t < gameMillis && !done.getAsBoolean(); t += 100) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // Fails the test if the condition still does not hold when the budget runs out.
        assertTrue(done.getAsBoolean());
    }

    Playing_MultiPlayer hostGame(int others) throws Exception {
        // A seat of -1 means the host never taps a seat.
        return hostGame(others, -1);
    }

    /** Hosts a table in the lobby, lets the stand-ins join and starts the game; the host taps seat (or -1 none). */
    Playing_MultiPlayer hostGame(int others, int seat) throws Exception {
        Playing_MultiPlayer game = openTable(others);
        if (seat >= 0) {
            // the seat window is open once the first stand-in has its seat (the last one)
            runUntil(() -> game.seatPlayerIds[3] != -1, 10000);
            // seatButtons is indexed by the seat number passed in.
            game.playerViews.seatButtons[seat].performClick();
        }
        // handshake and seats: after the seat countdown robots fill the table
        runUntil(() -> GameTable.players.size() == 4 && Multiplayer.players.size() == 4, 20000);
        return game;
    }

    Playing_MultiPlayer openTable(int others) throws Exception {
        Multiplayer lobby = Robolectric.buildActivity(Multiplayer.class).setup().get();
        lobby.findViewById(R.id.lobby_host_btn).performClick();
        for (int i = 0; i < others; i++) {
            // Every guest starts with 50000 chips, the figure the profile test adds the table
            // score to.
            StandInPlayer standIn = new StandInPlayer("Guest" + i, 50000L);
            standIn.join(Multiplayer.PORT);
            standIns.add(standIn);
        }
        // Waits until the lobby lists the host plus every guest, and the last entry no longer
        // reports empty.
        runUntil(() -> Multiplayer.players.size() == others + 1 && !Multiplayer.players.get(others).isEmpty(), 5000);
        lobby.findViewById(R.id.lobby_start_btn).performClick();
        // In Robolectric, starting the game only records the intent, so the table activity is
        // built by hand from that intent below.
        Intent table = shadowOf(lobby).getNextStartedActivity();
        assertEquals(Playing_MultiPlayer.class.getName(), table.getComponent().getClassName());
        return Robolectric.buildActivity(Playing_MultiPlayer.class, table).setup().get();
    }

    /** Bets (the turn timer bets for the host), the deal, the host's arrangement, the reveal and scoring. */
    static void playRound(Playing_MultiPlayer game) throws InterruptedException {
        TextView round = game.findViewById(R.id.Roundnum_tv);
        // The round label starts with a number before a slash; the expected prefix is that number
        // plus one, e.g. "1/5" gives "2/".
        String next = (Integer.parseInt(round.getText().toString().split("/")[0]) + 1) + "/";
        // arrangeHand waits for the deal itself, so the wait for the next round starts only after
        // the host's rows are confirmed.
        arrangeHand();
        runUntil(() -> round.getText().toString().startsWith(next), 60000);
    }

    /** Waits for the deal and sets the host's rows in the order dealt. */
    static void arrangeHand() throws InterruptedException {
        // The arrange dialog is recognised as the latest showing dialog that contains the confirm
        // button, since other dialogs may come up first.
        runUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_arrange_confirm) != null, 60000);
        Dialog arrange = ShadowDialog.getLatestDialog();
        int[] rows = {R.id.row_front, R.id.row_middle, R.id.row_back};
        int[] sizes = {3, 5, 5};
        for (int r = 0; r < 3; r++) {
            // The hand row is looked up again on each pass. The first 3 cards left go to the front
            // row, then the first 5 to the middle and the next 5 to the back.
            ViewGroup hand = arrange.findViewById(R.id.row_hand);
            for (int i = 0; i < sizes[r]; i++) hand.getChildAt(i).performClick();
            arrange.findViewById(rows[r]).performClick();
        }
        arrange.findViewById(R.id.btn_arrange_confirm).performClick();
    }

    @Test
    public void hostedGamePlaysARoundAndChats() throws Exception {
        Playing_MultiPlayer game = hostGame(1);
        // With one guest, the remaining two seats go to robots.
        assertEquals(2, Multiplayer.players.stream().filter(p -> p.isRobot()).count());

        playRound(game);

        // every seat was scored against the banker, and what one won another lost
        long total = 0;
        // A total of 0 would also hold if nobody scored, so at least one non-zero score is
        // required as well.
        boolean scored = false;
        for (int seat = 0; seat < 4; seat++) {
            total += GameTable.players.get(seat).getScore();
            scored |= GameTable.players.get(seat).getScore() != 0;
        }
        assertEquals(0, total);
        assertTrue(scored);

        // chat: the host's message shows at his seat and reaches the other device
        game.findViewById(R.id.btnChat).performClick();
        Dialog chat = ShadowDialog.getLatestDialog();
        ((EditText) chat.findViewById(R.id.chat_et)).setText("good luck");
        chat.findViewById(R.id.chat_send).performClick();
        // Index 0 holds the views of the host's own seat.
        assertEquals("good luck", game.playerViews.messageTexts[0].getText().toString());
        assertEquals(View.VISIBLE, game.playerViews.messageViews[0].getVisibility());
        // The guest's lastChat is filled from the network, so it is waited for rather than
        // asserted at once.
        runUntil(() -> "good luck".equals(standIns.get(0).lastChat), 1000);
    }

    @Test
    public void hostWinsOrLosesByHisBet() throws Exception {
        // at seat 2 the host is not the first banker; he bets 200 at stake 10 (the 100 chip twice)
        Playing_MultiPlayer game = hostGame(1, 2);
        // lin_bottom turning visible is the signal that the host can bet.
        runUntil(() -> game.findViewById(R.id.lin_bottom).getVisibility() == View.VISIBLE, 20000);
        // The balance is taken before the bet, so the final check measures the round's net effect
        // alone.
        long stored = GamePreferences.getChips();
        game.playerViews.chipButtons[3].performClick();
        game.playerViews.chipButtons[3].performClick();
        game.findViewById(R.id.done_iv).performClick();

        arrangeHand();
        TextView result = GameTable.players.get(0).getResultView();
        // The result view's tag carries the signed chip result, so a non-null tag means the host's
        // result has been settled.
        runUntil(() -> result.getTag() != null, 60000);
        long points = 0;
        // Points are summed over the host's rows; e.g. rows of 1, -1 and 2 give 2, and 2 × 200 =
        // 400 shows as "+" followed by formatChips(400).
        for (PlayerScoreRow row : GameTable.players.get(0).getHand().getRows()) points += row.getPoint();
        assertEquals(points * 200, (long) (Long) result.getTag());
        assertEquals((points >= 0 ? "+" : "-") + AdManager.formatChips(Math.abs(points * 200)), result.getText().toString());
        // once the chips are settled the stored balance has moved by the result alone
        runUntil(() -> game.<TextView>findViewById(R.id.Roundnum_tv).getText().toString().startsWith("2/"), 10000);
        assertEquals(stored + points * 200, GamePreferences.getChips());
        // the chip buttons put away for the deal are back for the next bet
        runUntil(() -> game.findViewById(R.id.lin_chips).isShown(), 20000);
    }

    @Test
    public void tappingAnotherPlayersSeatOpensHisProfile() throws Exception {
        Playing_MultiPlayer game = hostGame(1);
        // lastChoices is indexed by the guest's id and gives the seat he took; that seat indexes
        // GameTable.players and the details array below.
        int seat = game.lastChoices[standIns.get(0).me];
        playRound(game);
        long afterFirst = GameTable.players.get(seat).getScore();
        playRound(game);
        // The guest's expected balance is his 50000 start plus the table's running score for him
        // after two rounds.
        long chips = 50000 + GameTable.players.get(seat).getScore();
        // The details views are listed in seat order: bottom, left, top, right.
        int[] details = {R.id.lin_bottomUser_details, R.id.lin_leftUser_details, R.id.lin_topUser_details, R.id.lin_rightUser_details};
        game.findViewById(details[seat]).performClick();
        runUntil(() -> shadowOf(game).peekNextStartedActivity() != null, 2000);
        Intent profile = shadowOf(game).getNextStartedActivity();
        assertEquals(UserProfileActivity.class.getName(), profile.getComponent().getClassName());
        // the other device's stats: the chips the table gave him over two rounds, his highest, one game under way
        UserProfileActivity shown = Robolectric.buildActivity(UserProfileActivity.class, profile).setup().get();
        assertEquals(ViewUtils.formatAmount(chips, true), ((TextView) shown.findViewById(R.id.up_tv_user_coin_value)).getText().toString());
        // The highest balance is the largest of the start, the balance after round one and the
        // balance after round two; e.g. scores of +300 and then a total of -200 give max(50000,
        // 50300, 49800) = 50300.
        assertEquals(ViewUtils.formatAmount(Math.max(50000, Math.max(50000 + afterFirst, chips)), false),
                ((TextView) shown.findViewById(R.id.up_tv_highest_coin_level_value)).getText().toString());
        assertEquals("1", ((TextView) shown.findViewById(R.id.up_tv_game_played_value)).getText().toString());
        assertEquals("0", ((TextView) shown.findViewById(R.id.up_tv_game_won_value)).getText().toString());
    }

    @Test
    public void buyInAndMusicWorkOnTheTable() throws Exception {
        // Music starts off, so the checkbox must be unchecked and each toggle can be checked in
        // both directions.
        GamePreferences.setMusicEnabled(false);
        Playing_MultiPlayer game = hostGame(2, 1);
        runUntil(() -> game.findViewById(R.id.lin_bottom).getVisibility() == View.VISIBLE, 20000);
        game.findViewById(R.id.Buy_in_iv).performClick();
        Dialog buyIn = ShadowDialog.getLatestDialog();
        assertTrue(buyIn.isShowing());
        // The last bet option is the figure the buy-in message is expected to show as the maximum
        // bet.
        long maxBet = game.playerViews.betOptions.get(game.playerViews.betOptions.size() - 1);
        assertEquals(game.getString(R.string.pl_max_bet, AdManager.formatChips(maxBet)) + "\n"
                        + game.getString(R.string.pl_your_chips, AdManager.formatChips(GameTable.players.get(0).getChips())),
                ((TextView) buyIn.findViewById(R.id.dlg_pl_message)).getText().toString());
        buyIn.dismiss();

        // the menu opens with Music sized as Sound, unchecked, on a place of its own
        View menu = game.findViewById(R.id.Menu_iv), sound = game.findViewById(R.id.Sound_cb);
        CheckBox music = game.findViewById(R.id.Music_cb);
        menu.performClick();
        // One second of looper time lets the menu finish opening before positions are measured.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertFalse(music.isChecked());
        assertEquals(sound.getWidth(), music.getWidth());
        assertEquals(sound.getHeight(), music.getHeight());
        for (int id : new int[]{R.id.Menu_iv, R.id.backHome_iv, R.id.Sound_cb, R.id.tableSelect_iv}) {
            View other = game.findViewById(id);
            // Every other control's y lies at least one Music height from Music's own, so Music
            // has a row of its own.
            assertTrue(Math.abs(other.getY() - music.getY()) >= music.getHeight());
        }
        music.performClick();
        assertTrue(GamePreferences.isMusicEnabled());
        music.performClick();
        assertFalse(GamePreferences.isMusicEnabled());
        menu.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // Closing the menu brings Music back to the menu button's y.
        assertEquals(menu.getY(), music.getY(), 0);
    }

    @Test
    public void aSecondSeatClaimKeepsThePlayerInHisFirstSeat() throws Exception {
        Playing_MultiPlayer game = openTable(1);
        runUntil(() -> game.seatPlayerIds[3] != -1, 10000);
        // the other device asks for another seat too, as a second tap before the first is confirmed
        JSONObject claim = new JSONObject().put("ui", standIns.get(0).me).put("vi", 1);
        // The claim is posted straight to GameTable.handler, so it is handled on the main looper
        // during the next runUntil, while seating is still under way.
        GameTable.handler.obtainMessage(421, 0, 0, new JSONObject().put("en", 4).put("ed", claim).toString()).sendToTarget();
        runUntil(() -> GameTable.players.size() == 4 && Multiplayer.players.size() == 4, 20000);
        // four seats, four different players: the host and the other device once each, two robots
        assertEquals(4, java.util.Arrays.stream(game.seatPlayerIds).distinct().filter(id -> id >= 0).count());
    }

    @Test
    public void playerWhoLeavesIsReplacedByARobot() throws Exception {
        Playing_MultiPlayer game = hostGame(2);
        StandInPlayer leaving = standIns.get(1);
        leaving.leave();
        // The departed guest's entry, found by his id, changes to type MACHINE once the host
        // notices he has gone.
        runUntil(() -> "MACHINE".equals(Multiplayer.players.get(leaving.me).getType()), 5000);
        assertTrue(Multiplayer.players.get(leaving.me).isRobot());
        // the robot finishes the round in his place
        playRound(game);
        // The table is still open after a full round played without the guest who left.
        assertFalse(game.isFinishing());
    }
}
