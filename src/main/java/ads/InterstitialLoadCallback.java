package ads;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.internal.ads.pj0;

import j$.util.Objects;

/**
 * Interstitial load callback. Kind 0 fills an {@link InterstitialHolder}, kind 1 forwards to a
 * mediation listener.
 */
public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    /**
     * 0 for the holder-filling constructor and 1 for the listener-forwarding one. It decides how
     * owner and target are cast.
     */
    public final int kind;
    public final Object owner;
    public final Object target;

    /**
     * Kind 1: owner is the non-null listener, and target is the hook id passed back with the
     * loaded ad.
     */
    public InterstitialLoadCallback(pj0 listener, String hookId) {
        super();
        kind = 0x1;
        target = hookId;
        // Fails here at construction rather than at the first callback.
        Objects.requireNonNull(listener);
        owner = listener;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        switch (kind) {
            case 0x0: {
                InterstitialHolder holder = (InterstitialHolder) owner;
                Log.d("__ShowLoadGoogleInterstitialAd__", "onAdFailedToLoad: (G I)");
                Log.d("__INTERSTITIAL__", "onAdFailedToLoad: google interstitial");
                // Clearing loading lets the next loadInterstitialAd call retry.
                holder.ad = null;
                holder.loading = false;
                ((PassThroughTask) target).onFailed();
            }
            break;
            default: {
                pj0 listener;
                listener = (pj0) owner;
                listener.A1(pj0.D1(error));
            }
            break;
        }
    }

    @Override
    public final void onAdLoaded(Object loaded) {
        switch (kind) {
            case 0x0: {
                final InterstitialAd ad = (InterstitialAd) loaded;
                InterstitialHolder holder = (InterstitialHolder) owner;
                Log.d("__ShowLoadGoogleInterstitialAd__", "onAdLoaded: (G I)");
                Log.d("__INTERSTITIAL__", "onAdLoaded: google interstitial");
                holder.ad = ad;
                holder.loading = false;
                ((PassThroughTask) target).onLoaded();
            }
            break;
            default: {
                String hookId;
                pj0 listener;
                listener = (pj0) owner;
                hookId = (String) target;
                listener.z1((InterstitialAd) loaded, hookId);
            }
            break;
        }
    }

    /**
     * Kind 0: owner is the holder to fill, and target is the task told of the result.
     */
    public InterstitialLoadCallback(InterstitialHolder holder, PassThroughTask task) {
        super();
        kind = 0x0;
        owner = holder;
        target = task;
    }
}
