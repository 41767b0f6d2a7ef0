/*
 * Runs a small preference or state step chosen by kind. Kind 0 calls setAvatar with an empty
 * string and true; the other kinds only read a static field into a local.
 */
package app.callbacks;

import com.dorlario.chinesepoker.HomeScreenActivity;
import com.dorlario.chinesepoker.PlayingChinesePoker;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

import java.util.HashMap;

import animation.cache.ActivityResultHandler;
import utility.GamePreferences;

public final class PrefsRunnable implements Runnable {

    public final int kind;

    /**
     * The handler argument is not kept; this constructor always selects kind 0.
     */
    public PrefsRunnable(ActivityResultHandler resultHandler) {
        this.kind = 0;
    }

    public PrefsRunnable(int i) {
        this.kind = i;
    }

    @Override
    public final void run() {

        switch (kind) {
            case 0:
                boolean bool = HomeScreenActivity.isVisible;
                GamePreferences.setAvatar("", true);
                break;
            case 1:
                HashMap map = PlayingChinesePoker.dataMap;
                break;
            default:
                int i = AlarmManagerSchedulerBroadcastReceiver.a;
                break;
        }
    }
}
