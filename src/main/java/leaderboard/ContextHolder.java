/*
 * Serves as the success listener of the task that yields the leaderboard Intent, so failures never
 * reach it. holder.target must be an Activity, or the cast throws ClassCastException.
 */
package leaderboard;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.tasks.OnSuccessListener;

import BrivoZa.RobotClass.PokerTaskHolder;

/**
 * Opens the Play Games leaderboard screen for PokerTaskHolder.showLeaderboard. Its result comes
 * back to HomeScreenActivity.onActivityResult as request 1000.
 */
public final class ContextHolder implements OnSuccessListener<Intent> {
    public final PokerTaskHolder holder;

    public ContextHolder(PokerTaskHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onSuccess(Intent intent) {
        ((Activity) holder.target).startActivityForResult(intent, 1000);
    }
}
