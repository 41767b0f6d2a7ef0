/*
 * Returns the saved game only when the in-progress flag is set and the stored text parses as JSON.
 * A missing entry gives null, and so does a parse error, after its stack trace is printed.
 */
package b;

import android.app.Activity;

import org.json.JSONException;
import org.json.JSONObject;

import utility.GamePreferences;

/**
 * Reads the saved game against the robots, or null when no game is in progress.
 */
public class ProfileLoader {
    /**
     * StatusPanel.save writes under this same key.
     */
    static final String KEY = "pl_saved_game";

    public JSONObject load(Activity activity) {
        if (!GamePreferences.isGameInProgress())
            return null;
        String saved = GamePreferences.prefs.getString(KEY, null);
        if (saved == null)
            return null;
        try {
            return new JSONObject(saved);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
