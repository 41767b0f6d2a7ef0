/*
 * Dialog callback on the home screen that starts a game once an amount is confirmed. It first
 * resets streak progress if a saved game exists, then charges the entry cost, clears the
 * saved-game flag and bumps the games-played count for paid starts. Finally it launches Playing
 * with the stake and the room. The preference writes all happen before startActivity, so Playing
 * starts with the updated chip balance and flags.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Intent;

import com.dorlario.chinesepoker.HomeScreenActivity;
import com.dorlario.chinesepoker.Playing;
import com.dorlario.chinesepoker.R;

import achievement.Achievement;
import callbacks.DialogCallback;
import utility.GamePreferences;

public final class GameStartTask extends DialogCallback {
    public final HomeScreenActivity activity;
    public final long cost;
    public final int room;

    public GameStartTask(HomeScreenActivity homeScreenActivity, long j, int i) {
        this.activity = homeScreenActivity;
        this.cost = j;
        this.room = i;
    }

    @Override
    public final void onAmount(long j) {
        Intent intent;
        Activity activity = Playing.instance;
        // Only start a new game when no game screen is currently open
        if (activity == null || activity.isFinishing()) {
            // A saved game is about to be discarded (setGameSaved(false) below), so progress
            // toward the three-, four- and five-wins-in-a-row achievements is set back to 0.
            if (GamePreferences.prefs.getBoolean("I_GameSaved", false)) {
                Achievement achievement = Achievement.a_Win3GameInRow;
                GamePreferences.updateAchievementProgress(0, achievement.key);
                Achievement achievement2 = Achievement.a_Win4GameInRow;
                GamePreferences.updateAchievementProgress(0, achievement2.key);
                Achievement achievement3 = Achievement.a_Win5GameInRow;
                GamePreferences.updateAchievementProgress(0, achievement3.key);
            }
            long cost = this.cost;
            // The cost is charged before the game screen opens; for example, 5000 chips and a cost
            // of 1000 saves 4000.
            GamePreferences.saveChips(GamePreferences.getChips() - cost);
            GamePreferences.setGameSaved(false);
            HomeScreenActivity homeScreenActivity = this.activity;
            // A zero-cost start leaves the Gplay games-played total unchanged.
            if (cost != 0) {
                GamePreferences.editor.putInt("Gplay", GamePreferences.getGamesPlayed() + 1);
                GamePreferences.editor.apply();
            }
            intent = new Intent(homeScreenActivity, Playing.class);
            // The stake ("vi", read by Playing) is the dialog result j, not the cost charged above.
            intent.putExtra("vi", j);
            intent.putExtra("Room", this.room);
            homeScreenActivity.startActivity(intent);
            // Fade-in enter animation; 0 means no exit animation for the home screen.
            homeScreenActivity.overridePendingTransition(R.anim.fadein, 0);
        }
    }
}
