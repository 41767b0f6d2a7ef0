/*
 * Receives the result of a Google interstitial load started by AdManager.loadInterstitialAd. It
 * writes the ad, or null, into the InterstitialHolder, clears the loading flag and then notifies
 * the PassThroughTask through onLoaded or onFailed.
 */
package ads;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Interstitial load callback. Kind 0 fills an {@link InterstitialHolder}.
 */
public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    /**
     * 0 for the holder-filling constructor. It decides how owner and target are cast.
     */
    public final int kind;
    public final Object owner;
    public final Object target;

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        switch (kind) {
            case 0x0: {
                InterstitialHolder holder = (InterstitialHolder) owner;
                Log.d("__ShowLoadGoogleInterstitialAd__", "onAdFailedToLoad: (G I)");
                Log.d("__INTERSTITIAL__", "onAdFailedToLoad: google interstitial");
                holder.ad = null;
                // loading is cleared before the task is notified, so a load requested during that
                // notification is not skipped by the in-flight check.
                holder.loading = false;
                ((PassThroughTask) target).onFailed();
            }
            break;
        }
    }

    @Override
    public final void onAdLoaded(InterstitialAd loaded) {
        switch (kind) {
            case 0x0: {
                final InterstitialAd ad = (InterstitialAd) loaded;
                InterstitialHolder holder = (InterstitialHolder) owner;
                Log.d("__ShowLoadGoogleInterstitialAd__", "onAdLoaded: (G I)");
                Log.d("__INTERSTITIAL__", "onAdLoaded: google interstitial");
                // Once stored, the ad can be shown by later showInterstitialAd calls, and later
                // loadInterstitialAd calls report success without a new request.
                holder.ad = ad;
                holder.loading = false;
                ((PassThroughTask) target).onLoaded();
            }
            break;
        }
    }

    /**
     * The only constructor, so kind is always 0.
     */
    public InterstitialLoadCallback(InterstitialHolder holder, PassThroughTask task) {
        super();
        kind = 0x0;
        owner = holder;
        target = task;
    }
}
