/*
 * Reacts to an SDK start-up result. u() logs a failure tag and passes straight to the wrapped
 * task. v() logs success, creates an AppBridge, stores it on the AdManager and starts a load. That
 * load's result returns through a ProxyTask to the wrapped task under the same method name. Mode 0
 * uses the interstitial holder and loadInterstitial; any other mode uses the rewarded holder and
 * loadRewardedAd.
 */
package ads;

import android.util.Log;

import com.bumptech.glide.c_2;

public final class InterstitialSdkInitTask extends c_2 {
    public final int mode;
    public final AdManager owner;
    public final c_2 inner;

    public InterstitialSdkInitTask(AdManager owner, c_2 callback, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.inner = callback;
    }

    @Override
    public final void u() {
        // Both branches are identical, so mode has no effect here.
        switch (this.mode) {
            case 0: {
                Log.d("__INTERSTITIAL__", "sdkInitFail: ironsource");
                this.inner.u();
                return;
            }
            default: {
                Log.d("__INTERSTITIAL__", "sdkInitFail: ironsource");
                this.inner.u();
                return;
            }
        }
    }

    @Override
    public final void v() {
        switch (this.mode) {
            case 0: {
                Log.d("__INTERSTITIAL__", "sdkInitSuccess: ironsource");
                AppBridge appBridge = new AppBridge(this.owner.activity, this.owner.context, 0);
                // The holder is assigned before the load begins, so the AdManager already holds
                // this instance while the load runs.
                this.owner.levelPlayInterstitialHolder = appBridge;
                appBridge.loadInterstitial(new ProxyTask(this, 0));
                return;
            }
            default: {
                Log.d("__INTERSTITIAL__", "sdkInitSuccess: ironsource");
                AppBridge appBridge = new AppBridge(this.owner.activity, this.owner.context, 1);
                this.owner.levelPlayRewardedHolder = appBridge;
                // ProxyTask mode 2 behaves like mode 0: it forwards the load result to this task's
                // inner with the same method name.
                appBridge.loadRewardedAd(new ProxyTask(this, 2));
                return;
            }
        }
    }
}
