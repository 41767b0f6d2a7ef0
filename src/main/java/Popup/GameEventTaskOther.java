/*
 * Runs a deferred game event chosen by an int fixed at construction. Four of the codes switch the
 * game off through a static setter, and one copies the saved chip count onto the first seat.
 * Everything goes through static members, so no game instance is needed when it runs.
 */
package Popup;

import com.dorlario.chinesepoker.PlayingChinesePoker;

import callbacks.DialogCallback;
import data.PlayerSeat;
import utility.GamePreferences;

/**
 * The game events of GameEventTask (14 to 16, 18 and 19), for the game screen that stays out of the
 * build.
 * Deferred game event chosen by eventType. Only types 14, 15, 16, 18 and 19 do any work.
 */
public final class GameEventTaskOther extends DialogCallback {

    public final int eventType;

    /**
     * The game instance is not kept; run relies only on static state.
     */
    public GameEventTaskOther(PlayingChinesePoker playingChinesePoker, int type) {
        // The int is stored as given, with no range check at construction.
        this.eventType = type;
    }

    @Override
    public void run() {
        // Types 14, 15, 16 and 19 all just deactivate the game. Any other unlisted value does
        // nothing.
        switch (this.eventType) {
            case 14:
                // Each case returns straight after its call, so no case ever falls through into
                // the next.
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
