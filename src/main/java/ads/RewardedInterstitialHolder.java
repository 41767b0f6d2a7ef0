/*
 * Shared state for the Google rewarded interstitial: the ready ad or null, the load-in-flight
 * flag, and the activity and context.
 */
package ads;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;

public final class RewardedInterstitialHolder {
    public RewardedInterstitialAd ad;
    public boolean loading;

    public Activity activity;
    public Context context;
}
