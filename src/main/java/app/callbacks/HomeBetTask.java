/*
 * Dialog callback that credits coins to the home screen with an animation when the dialog
 * finishes, then clears the pending-bonus flag.
 */
package app.callbacks;

import com.dorlario.chinesepoker.HomeScreenActivity;

import callbacks.DialogCallback;
import utility.GamePreferences;

public final class HomeBetTask extends DialogCallback {
    public final HomeScreenActivity activity;
    public final long amount;
    public final int mode;

    public HomeBetTask(HomeScreenActivity homeScreenActivity, long j, int i) {
        this.mode = i;
        this.activity = homeScreenActivity;
        this.amount = j;
    }

    @Override
    public final void onFinished() {
        int i = this.mode;
        long j = this.amount;
        HomeScreenActivity homeScreenActivity = this.activity;
        // Mode 0 pays double and any other mode pays the plain amount; for example, an amount of
        // 500 credits 1000 in mode 0 and 500 otherwise.
        switch (i) {
            case 0:
                HomeScreenActivity.addCoinsWithAnimation(homeScreenActivity, j * 2);
                GamePreferences.setBonusPending(false);
                return;
            default:
                HomeScreenActivity.addCoinsWithAnimation(homeScreenActivity, j);
                GamePreferences.setBonusPending(false);
                return;
        }
    }
}
