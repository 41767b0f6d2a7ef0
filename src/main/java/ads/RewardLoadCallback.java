package ads;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.internal.ads.pj0;

import j$.util.Objects;

/**
 * Rewarded ad load callback. Kind 0 fills a {@link RewardHolder}, kind 1 forwards to a mediation
 * listener.
 */
public final class RewardLoadCallback extends RewardedAdLoadCallback {

    public final int kind;
    /**
     * For kind 1, holder holds the listener and callback holds the function name string.
     */
    public final Object holder;
    public final Object callback;

    public RewardLoadCallback(pj0 listener, String functionName) {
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
            case 0x0: {
                RewardHolder holder = (RewardHolder) this.holder;
                Log.d("__ShowLoadGoogleRewardAd__", "onAdFailedToLoad: (G R)");
                Log.d("__INTERSTITIAL__", "onAdFailedToLoad: google reward");
                holder.ad = null;
                // Clearing loading lets the next loadRewardAd call retry.
                holder.loading = false;
                ((PassThroughTask) this.callback).onFailed();
            }
            break;
            default: {
                ((pj0) holder).A1(pj0.D1(error));
            }
            break;
        }
    }

    @Override
    public final void onAdLoaded(Object loaded) {
        switch (kind) {
            case 0x0: {
                final RewardedAd rewardedAd = (RewardedAd) loaded;
                RewardHolder rewardHolder = (RewardHolder) holder;
                Log.d("__ShowLoadGoogleRewardAd__", "onAdLoaded: (G R)");
                Log.d("__INTERSTITIAL__", "onAdLoaded: google reward");
                // The cached ad is then served by showRewardAd without another request.
                rewardHolder.ad = rewardedAd;
                rewardHolder.loading = false;
                ((PassThroughTask) callback).onLoaded();
            }
            break;
            default: {
                ((pj0) holder).z1((RewardedAd) loaded, (String) callback);
            }
            break;
        }
    }

    /**
     * Kind 0: holder is filled with the ad, and loadCallback is told of the result.
     */
    public RewardLoadCallback(RewardHolder holder, PassThroughTask loadCallback) {
        super();
        kind = 0x0;
        this.holder = holder;
        callback = loadCallback;
    }
}
