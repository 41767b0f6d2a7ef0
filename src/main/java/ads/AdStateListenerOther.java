package ads;

import Popup.TaskRunnable;

import com.bumptech.glide.d_2;
import com.dorlario.chinesepoker.HomeScreenActivity;

/**
 * Modes 0 and 1 handle t() and v(), modes 2 and 3 handle u(), and mode 4 handles u() on the home
 * screen. Each mode ignores every other call.
 * This is mode 4 of AdStateListener, which only the other version's home screen
 * (HomeScreenActivity, out of the build) creates.
 */
public final class AdStateListenerOther extends d_2 {
    public final int mode;
    public final Object owner;
    public final Object delegate;

    public AdStateListenerOther(int mode, Object owner, Object delegate) {
        super(0);
        this.mode = mode;
        this.owner = owner;
        this.delegate = delegate;
    }

    @Override
    public void u(boolean success) {
        switch (mode) {
            case 4:
                HomeScreenActivity homeScreenActivity = ((HomeScreenActivity) owner);

                // runOnUiThread runs the task at once when already on the UI thread, and otherwise
                // posts it.
                homeScreenActivity.runOnUiThread(new TaskRunnable(this, success,

                        7));

                return;
            default:
                return;
        }
    }
}
