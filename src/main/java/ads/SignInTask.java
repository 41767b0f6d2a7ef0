package ads;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.common.util.PlatformVersion;
import com.google.android.gms.games.AuthenticationResult;
import com.google.android.gms.games.GamesSignInClient;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import concurrent.TaskExecutor;

import logging.Logger;

import messaging.ServiceBinder;

/**
 * Serves either as the sign-in completion listener or as the continuation that rebinds a service.
 * Each constructor sets up one of these roles.
 */
public final class SignInTask implements OnCompleteListener, Continuation {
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
        // Counts as signed in only when the task succeeded and the result is authenticated.
        boolean signedIn = task.isSuccessful() && ((AuthenticationResult) task.getResult()).isAuthenticated();
        Log.d("__LeaderBoardLogin__", "isSignedIn: signInClient isAuthenticated " + signedIn);
        if (signedIn) {
            androidGameInitializer.flag = true;
            androidGameInitializer.submitBestScore();
            // The leaderboard opens only when the caller asked for it and sign-in succeeded.
            if (this.option) {
                androidGameInitializer.showLeaderboard();
            }
        } else {
            androidGameInitializer.flag = false;
            // Any failure falls back to an explicit sign-in request.
            gamesSignInClient.signIn();
        }
    }

    @Override
    public final Object then(Task task) {
        Context context = (Context) this.target;
        Intent intent = (Intent) this.payload;
        // Below Android O, or for any result other than 402, the original task is returned
        // unchanged.
        if (!PlatformVersion.isAtLeastO() || ((Integer) task.getResult()).intValue() != 402) {
            return task;
        }
        return ServiceBinder.bind(context, intent, this.option).continueWith(new TaskExecutor(0), new Logger(14));
    }

    public SignInTask(Context context, Intent intent, boolean option) {
        this.target = context;
        this.payload = intent;
        this.option = option;
    }
}
