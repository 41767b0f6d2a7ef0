/*
 * Receives the result of a Google rewarded ad load started by AdManager.loadRewardAd. It stores
 * the ad, or null, in the RewardHolder, clears the loading flag and then notifies the
 * PassThroughTask through onLoaded or onFailed.
 */
package ads;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/**
 * Rewarded ad load callback. Kind 0 fills a {@link RewardHolder}.
 */
public final class RewardLoadCallback extends RewardedAdLoadCallback {

    public final int kind;
    public final Object holder;
    public final Object callback;

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        switch (kind) {
            case 0x0: {
                RewardHolder holder = (RewardHolder) this.holder;
                Log.d("__ShowLoadGoogleRewardAd__", "onAdFailedToLoad: (G R)");
                Log.d("__INTERSTITIAL__", "onAdFailedToLoad: google reward");
                holder.ad = null;
                // Clearing loading on failure lets the next loadRewardAd or preloadReward call
                // start a fresh request instead of returning early.
                holder.loading = false;
                ((PassThroughTask) this.callback).onFailed();
            }
            break;
        }
    }

    @Override
    public final void onAdLoaded(RewardedAd loaded) {
        switch (kind) {
            case 0x0: {
                final RewardedAd rewardedAd = (RewardedAd) loaded;
                RewardHolder rewardHolder = (RewardHolder) holder;
                Log.d("__ShowLoadGoogleRewardAd__", "onAdLoaded: (G R)");
                Log.d("__INTERSTITIAL__", "onAdLoaded: google reward");
                rewardHolder.ad = rewardedAd;
                // The flag drops before onLoaded runs, so any work triggered by that notification
                // sees a settled holder.
                rewardHolder.loading = false;
                ((PassThroughTask) callback).onLoaded();
            }
            break;
        }
    }

    /**
     * The only constructor, so kind is always 0.
     */
    public RewardLoadCallback(RewardHolder holder, PassThroughTask loadCallback) {
        super();
        kind = 0x0;
        this.holder = holder;
        callback = loadCallback;
    }
}
