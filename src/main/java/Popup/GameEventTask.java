package Popup;

import com.dorlario.chinesepoker.PlayingChinesePoker;

import callbacks.DialogCallback;
import data.PlayerSeat;
import utility.GamePreferences;

/**
 * Deferred game event chosen by eventType. Only types 14, 15, 16, 18 and 19 do any work.
 */
public final class GameEventTask extends DialogCallback {

    public final int eventType;

    private final void stubO() {
    }

    private final void stubP() {
    }

    private final void stubQ() {
    }

    private final void stubR() {
    }

    private final void stubS() {
    }

    private final void stubT() {
    }

    private final void stubU() {
    }

    private final void stubV() {
    }

    private final void stubW() {
    }

    private final void stubX() {
    }

    private final void stubY() {
    }

    private final void stubZ() {
    }

    private final void stubA0() {
    }

    private final void stubB0() {
    }

    private final void stubC0() {
    }

    private final void stubD0() {
    }

    private final void stubE0(long millisUntilFinished) {
    }

    public GameEventTask(int type) {
        this.eventType = type;
    }

    /**
     * The game instance is not kept; run relies only on static state.
     */
    public GameEventTask(PlayingChinesePoker playingChinesePoker, int type) {
        this.eventType = type;
    }

    @Override
    public void onAmount(long millisUntilFinished) {
        // No event type does any work per tick.
    }

    @Override
    public void onFinished() {
        // Types 14, 15, 16 and 19 all just deactivate the game. Any other unlisted value does
        // nothing.
        switch (this.eventType) {
            case 14:
                PlayingChinesePoker.setActive(false);
                return;
            case 15:
                PlayingChinesePoker.setActive(false);
                return;
            case 16:
                PlayingChinesePoker.setActive(false);
                return;
            // Refreshes seat 0's coins from the saved chips. playerSeats must hold at least one
            // seat, or get(0) throws.
            case 18:
                ((PlayerSeat) PlayingChinesePoker.playerSeats.get(0)).setCoins(GamePreferences.getChips());
                return;
            case 19:
                PlayingChinesePoker.setActive(false);
                return;
            default:
                return;
        }
    }
}
