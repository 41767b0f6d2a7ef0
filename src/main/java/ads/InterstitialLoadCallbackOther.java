/*
 * Relays an interstitial load result to the pj0 listener kept in owner. A failure is first passed
 * through pj0.D1 and its result goes to A1, while a loaded ad goes to z1 together with the hook id
 * kept in target. Only this constructor exists and it always sets kind 1, so each switch runs its
 * default branch.
 */
package ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.internal.ads.pj0;

import j$.util.Objects;

/**
 * Kind 1 of InterstitialLoadCallback, which stays out of the build, moved here verbatim: it
 * forwards to a Mobile Ads mediation listener (the SDK's own adapter creates it; no game code does).
 */
public final class InterstitialLoadCallbackOther extends InterstitialAdLoadCallback {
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
    public InterstitialLoadCallbackOther(pj0 listener, String hookId) {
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
            default: {
                String hookId;
                pj0 listener;
                listener = (pj0) owner;
                // target always holds the constructor's String, so this cast holds; the ad itself
                // arrives as Object and is cast to InterstitialAd before both reach z1.
                hookId = (String) target;
                listener.z1((InterstitialAd) loaded, hookId);
            }
            break;
        }
    }
}
