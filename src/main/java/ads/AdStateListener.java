/*
 * Forwards one callback to a delegate and then starts a preload on the owner, with the behavior
 * picked by mode. The types that owner and delegate are cast to depend on mode. Modes 0 and 1
 * handle t() and v() and end in AdManager.preloadReward. Modes 2 and 3 handle u() and end in
 * preloadInterstitial. Mode 4 handles u() on a HomeScreenActivity. Any other mode and method pair
 * does nothing.
 */
package ads;

import com.bumptech.glide.d_2;
import Popup.TaskRunnable;
import com.dorlario.chinesepoker.HomeScreenActivity;

public final class AdStateListener extends d_2 {
    public final int mode;
    public final Object owner;
    public final Object delegate;

    public AdStateListener(int mode, Object owner, Object delegate) {
        super(0);
        this.mode = mode;
        this.owner = owner;
        this.delegate = delegate;
    }

    @Override
    public void t() {
        switch (mode) {
            // Modes 0 and 1 need a non-null delegate. preloadReward runs only after the delegate's
            // call returns.
            case 0:
                ((d_2)delegate).t();
                ((AdManager)owner).preloadReward();
                return;
            case 1:
                ((d_2)delegate).t();
                ((AdManager)owner).preloadReward();
                return;
            default:
                return;
        }
    }

    @Override
    public void u(boolean success) {
        switch (mode) {
            case 2: {
                // The delegate may be null, but the interstitial preload still runs.
                d_2 listener = (d_2) delegate;
                if (listener != null) {
                    listener.u(success);
                }
                ((AdManager)owner).preloadInterstitial();
                return;
            }
            case 3: {
                // Same as mode 2: the delegate is optional and the preload always follows.
                d_2 listener = (d_2) delegate;
                if (listener != null) {
                    listener.u(success);
                }
                ((AdManager)owner).preloadInterstitial();
                return;
            }
            case 4:
                // In mode 4 the owner must be a HomeScreenActivity and the delegate is unused. The
                // success flag is passed to the UI thread inside a TaskRunnable of kind 7 rather
                // than handled here.
                HomeScreenActivity homeScreenActivity = ((HomeScreenActivity) owner);

                homeScreenActivity.runOnUiThread(new TaskRunnable(this, success,

                        7));

                return;

            default:
                return;
        }
    }

    @Override
    public void v() {
        switch (mode) {
            case 0:
                ((d_2)delegate).v();
                ((AdManager)owner).preloadReward();
                return;
            case 1:
                ((d_2)delegate).v();
                ((AdManager)owner).preloadReward();
                return;
            default:
                return;
        }
    }
}
