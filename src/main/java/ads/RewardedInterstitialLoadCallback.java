/*
 * Stores the outcome of AdManager.loadRewardedInterstitialAd in the RewardedInterstitialHolder and
 * clears its loading flag, without notifying anyone. Callers learn of a loaded ad only by reading
 * holder.ad later.
 */
package ads;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

public final class RewardedInterstitialLoadCallback extends RewardedInterstitialAdLoadCallback {

    public final RewardedInterstitialHolder holder;

    public RewardedInterstitialLoadCallback(RewardedInterstitialHolder holder) {
        super();
        this.holder = holder;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        RewardedInterstitialHolder holder = this.holder;
        Log.d("__ShowLoadGoogleRewardInterstitialAd__", "onAdFailedToLoad(RI): " + error.getMessage());
        holder.ad = null;
        // Without this reset, loadRewardedInterstitialAd would skip every later request after one
        // failed load.
        holder.loading = false;
    }

    @Override
    public final void onAdLoaded(RewardedInterstitialAd loaded) {
        final RewardedInterstitialAd rewardedInterstitialAd = (RewardedInterstitialAd) loaded;
        RewardedInterstitialHolder holder = this.holder;
        Log.d("__ShowLoadGoogleRewardInterstitialAd__", "onAdLoaded(RI): ");
        // While holder.ad is set, loadRewardedInterstitialAd makes no new request.
        holder.ad = rewardedInterstitialAd;
        holder.loading = false;
    }
}
