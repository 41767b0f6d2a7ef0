/*
 * Relays a rewarded ad load result to the pj0 listener kept in holder. A failure is passed through
 * pj0.D1 and its result goes to A1, while a loaded ad goes to z1 with the name string kept in
 * callback. The only constructor always sets kind 1, so each switch runs its default branch.
 */
package ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.internal.ads.pj0;

import j$.util.Objects;

/**
 * Kind 1 of RewardLoadCallback, which stays out of the build, moved here verbatim: it forwards to
 * a Mobile Ads mediation listener (the SDK's own adapter creates it; no game code does).
 */
public final class RewardLoadCallbackOther extends RewardedAdLoadCallback {

    public final int kind;
    /**
     * For kind 1, holder holds the listener and callback holds the function name string.
     */
    public final Object holder;
    public final Object callback;

    public RewardLoadCallbackOther(pj0 listener, String functionName) {
        super();
        kind = 0x1;
        callback = functionName;
        // Fails here at construction rather than at the first callback.
        Objects.requireNonNull(listener);
        holder = listener;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        switch (kind) {
            default: {
                ((pj0) holder).A1(pj0.D1(error));
            }
            break;
        }
    }

    @Override
    public final void onAdLoaded(Object loaded) {
        // The loaded ad arrives as Object and is cast to RewardedAd; callback always holds the
        // constructor's String, so that cast holds.
        switch (kind) {
            default: {
                ((pj0) holder).z1((RewardedAd) loaded, (String) callback);
            }
            break;
        }
    }
}
