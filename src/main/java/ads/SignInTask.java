/*
 * Handles the result of a Play Games authentication check for the game initializer. A success
 * marks it signed in and submits the best score, while a failure clears its flag and starts an
 * interactive sign-in.
 */
package ads;

import android.util.Log;

import com.google.android.gms.games.AuthenticationResult;
import com.google.android.gms.games.GamesSignInClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Serves as the sign-in completion listener.
 */
public final class SignInTask implements OnCompleteListener {
    public final Object target;
    public final boolean option;
    public final Object payload;

    public SignInTask(BrivoZa.RobotClass.PokerTaskHolder androidGameInitializer, boolean showAfterSignIn, GamesSignInClient gamesSignInClient) {
        this.target = androidGameInitializer;
        this.option = showAfterSignIn;
        this.payload = gamesSignInClient;
    }

    @Override
    public final void onComplete(Task task) {
        BrivoZa.RobotClass.PokerTaskHolder androidGameInitializer = (BrivoZa.RobotClass.PokerTaskHolder) this.target;
        GamesSignInClient gamesSignInClient = (GamesSignInClient) this.payload;
        // Counts as signed in only when the task succeeded and its result reports authentication;
        // getResult is reached only after isSuccessful is true.
        boolean signedIn = task.isSuccessful() && ((AuthenticationResult) task.getResult()).isAuthenticated();
        Log.d("__LeaderBoardLogin__", "isSignedIn: signInClient isAuthenticated " + signedIn);
        if (signedIn) {
            androidGameInitializer.flag = true;
            androidGameInitializer.submitBestScore();
            // option, set from the constructor's showAfterSignIn, decides whether the leaderboard
            // opens after the score is submitted.
            if (this.option) {
                androidGameInitializer.showLeaderboard();
            }
        } else {
            androidGameInitializer.flag = false;
            gamesSignInClient.signIn();
        }
    }
}
