/*
 * Converts the table state to JSON and back. savePhase and the onSave listener registered in the
 * constructor both call save, which writes one JSON object under ProfileLoader.KEY through the
 * shared preferences editor. restore reads such an object back into the Playing instance and
 * GameTable.players, and cards travel as their string codes. savePhase marks the game in progress
 * unless the player has exited. onSave also records the stake and copies the in-progress flag into
 * the has-saved-game flag.
 */
package b;

import com.dorlario.chinesepoker.Playing;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import g.PlayerScoreRow;
import utility.AdManager;
import utility.Card;
import utility.GamePreferences;
import utility.GameTable;
import utility.PlayerData;

/**
 * Saves the game against the robots at each phase, and when the player leaves, so that the next
 * start of the same table goes on from there: phase, round, banker, and each seat's name, avatar,
 * chips, bet, score, cards and rows.
 */
public class StatusPanel {
    final Playing playing;

    public StatusPanel(Playing playing) {
        this.playing = playing;
        // The listener is set only when the preferences instance already exists. Otherwise no
        // listener is set here.
        if (GamePreferences.getInstance() != null)
            GamePreferences.getInstance().saveListener = this::onSave;
    }

    /**
     * Saves at the start of a phase; the game counts as in progress until the player exits.
     */
    public void savePhase(int phase) {
        if (!GamePreferences.isSaveGameEnabled())
            return;
        save();
        if (!AdManager.getInstance().gameExited)
            GamePreferences.setGameInProgress(true);
    }

    /**
     * Before leaving: a game still in progress is offered on the home screen.
     */
    void onSave() {
        if (!GamePreferences.isSaveGameEnabled())
            return;
        save();
        GamePreferences.setSavedStake(playing.baseBet);
        GamePreferences.setHasSavedGame(GamePreferences.isGameInProgress());
    }

    void save() {
        // Nothing is written without a table or with no players, so an earlier save stays in
        // place.
        if (playing.table == null || GameTable.players.size() == 0)
            return;
        try {
            JSONObject json = new JSONObject();
            json.put("phase", playing.gamePhase);
            json.put("round", playing.roundNumber);
            // The banker is taken from currentSeat and restored into it.
            json.put("banker", playing.currentSeat);
            JSONArray seats = new JSONArray();
            // Seats are stored in GameTable.players order, and restore matches them back by that
            // index.
            for (int i = 0; i < GameTable.players.size(); i++) {
                PlayerData player = GameTable.players.get(i);
                JSONObject seat = new JSONObject();
                seat.put("name", player.getName());
                seat.put("avatar", player.getAvatarId());
                seat.put("chips", player.getChips());
                seat.put("bet", player.getBet());
                seat.put("score", player.getScore());
                seat.put("cards", codes(player.getCards()));
                JSONArray rows = new JSONArray();
                for (PlayerScoreRow row : player.getHand().getRows()) {
                    rows.put(codes(row.getCards()));
                }
                seat.put("rows", rows);
                seats.put(seat);
            }
            json.put("seats", seats);
            // The whole state is one string, replaced as a whole on each save.
            GamePreferences.editor.putString(ProfileLoader.KEY, json.toString());
            GamePreferences.editor.apply();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps the list order, so a row or hand comes back in the same order.
     */
    static JSONArray codes(ArrayList<Card> cards) {
        JSONArray array = new JSONArray();
        for (Card card : cards) {
            array.put(card.getCode());
        }
        return array;
    }

    /**
     * Each card is rebuilt from its code and given the current face style, not the style it had
     * when it was saved.
     */
    static ArrayList<Card> cards(JSONArray codes) throws JSONException {
        ArrayList<Card> cards = new ArrayList<>();
        for (int i = 0; i < codes.length(); i++) {
            Card card = new Card();
            card.setCode(codes.getString(i));
            card.setStyle(GamePreferences.getFaceCard());
            cards.add(card);
        }
        return cards;
    }

    /**
     * Puts a saved game back on the table; the bets are placed again by BetPanel.restore.
     */
    public void restore(JSONObject json) {
        try {
            playing.gamePhase = json.getInt("phase");
            playing.roundNumber = json.getInt("round");
            playing.currentSeat = json.getInt("banker");
            JSONArray seats = json.getJSONArray("seats");
            // Stops at the shorter of the saved seats and the current players. Extra saved seats
            // are ignored, and extra players keep their state.
            for (int i = 0; i < seats.length() && i < GameTable.players.size(); i++) {
                JSONObject seat = seats.getJSONObject(i);
                PlayerData player = GameTable.players.get(i);
                player.setName(seat.getString("name"));
                player.setScore(seat.getLong("score"));
                // Seat 0 keeps its own avatar and chips. Only the other seats take them from the
                // save.
                if (i != 0) {
                    player.setAvatar(playing, seat.getInt("avatar"));
                    // The bet is added back to the chips. Example: 900 chips and a bet of 100 give
                    // 1000, and the 100 is then placed again from savedBet.
                    player.setChips(seat.getLong("chips") + seat.getLong("bet"), i);
                }
                player.setCards(cards(seat.getJSONArray("cards")));
                // The robots arrange their rows again when the hands are shown.
                JSONArray rows = seat.getJSONArray("rows");
                // The i == 0 condition limits row restoring to seat 0. Saved row j fills hand row
                // j starting at position 0.
                for (int j = 0; i == 0 && j < rows.length(); j++) {
                    player.getHand().getRows()[j].setCards(0, cards(rows.getJSONArray(j)));
                }
                playing.table.betPanels[i].savedBet = seat.getLong("bet");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
