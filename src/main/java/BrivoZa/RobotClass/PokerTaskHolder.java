/*
 * Wraps Play Games calls for the home screen: the constructor initializes the SDK and stores the
 * activity as target, which each other method casts back to HomeScreenActivity. checkSignIn
 * queries authentication and hands the result to listeners, while showLeaderboard and
 * submitBestScore both use the leaderboard id string resource. Exceptions thrown while building a
 * leaderboard request are only printed.
 */
package BrivoZa.RobotClass;

import android.util.Log;

import ads.SignInTask;

import com.dorlario.chinesepoker.HomeScreenActivity;
import com.dorlario.chinesepoker.R;
import com.google.android.gms.games.GamesSignInClient;
import com.google.android.gms.games.PlayGames;
import com.google.android.gms.games.PlayGamesSdk;

import leaderboard.ContextHolder;

import dialogs.DialogCountdownTimer;

import utility.GamePreferences;

/**
 * Play Games sign-in and leaderboard for HomeScreenActivity. The row comparison that kind 0
 * held is g.ScoreCalculator.compare/beats.
 */
public class PokerTaskHolder {
    /**
     * Set to 1 by the constructor; nothing in this class reads it.
     */
    public int kind;
    public Object target;
    /**
     * Starts false; reset returns it to false.
     */
    public boolean flag;

    public void reset() {
        this.flag = false;
    }

    public void showLeaderboard() {
        HomeScreenActivity homeScreenActivity = (HomeScreenActivity) this.target;
        try {
            // The intent arrives asynchronously, and the success listener is given this holder.
            PlayGames.getLeaderboardsClient(homeScreenActivity).getLeaderboardIntent(homeScreenActivity.getString(R.string.google_leaderboard_id))
                    .addOnSuccessListener(new ContextHolder(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void doNothing() {
    }

    public void checkSignIn(boolean showMessageBoolean) {
        GamesSignInClient signInClient = PlayGames.getGamesSignInClient((HomeScreenActivity) target);
        Log.d("__LeaderBoardLogin__", "isSignedIn: ");
        signInClient.isAuthenticated().addOnCompleteListener(new SignInTask(this, showMessageBoolean, signInClient));
        // This second isAuthenticated call makes a separate task, so the failure listener watches
        // a different query than the completion listener.
        signInClient.isAuthenticated().addOnFailureListener(new DialogCountdownTimer(3));
    }

    public void submitBestScore() {
        HomeScreenActivity homeScreenActivity = (HomeScreenActivity) this.target;
        try {
            // Submits the stored "hgchip" value, or 100000 when that preference is absent.
            PlayGames.getLeaderboardsClient(homeScreenActivity).submitScore(homeScreenActivity.getResources().getString(R.string.google_leaderboard_id),
                    GamePreferences.prefs.getLong("hgchip", 100000L));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void ignore() {
    }

    public PokerTaskHolder(HomeScreenActivity activity) {
        kind = 1;
        // Runs before target is set, so the SDK is initialized before any client lookup in the
        // other methods.
        PlayGamesSdk.initialize(activity);
        this.target = activity;
        flag = false;
    }

}
