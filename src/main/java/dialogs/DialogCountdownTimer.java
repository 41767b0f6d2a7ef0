/*
 * Logs the reported exception's string form under a fixed tag; nothing else changes.
 */
package dialogs;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Failure listener of the Play Games sign-in check (PokerTaskHolder.checkSignIn, kind 3): the
 * failure is only logged; the player stays signed out.
 */
public final class DialogCountdownTimer implements OnFailureListener {
    public final int kind;

    public DialogCountdownTimer(int kind) {
        this.kind = kind;
    }

    @Override
    public void onFailure(Exception e) {
        Log.d("__LeaderBoardLogin__", "isSignedIn: failed " + e);
    }
}
