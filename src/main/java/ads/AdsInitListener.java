/*
 * Receives the MobileAds initialization result and ignores the status. If the owner's activity is
 * still alive, it posts a DeferredAction of kind 1 to the UI thread. DispatchRunnable kind 0
 * creates it.
 */
package ads;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class AdsInitListener implements OnInitializationCompleteListener {
    public final AdManager owner;
    public final ActivityUiTask task;

    public AdsInitListener(AdManager owner, ActivityUiTask task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        if (this.owner.activity == null) return;
        if (this.owner.activity.isFinishing()) return;
        this.owner.activity.runOnUiThread(new DeferredAction(this, 1));
    }
}
