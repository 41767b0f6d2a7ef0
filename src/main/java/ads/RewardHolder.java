/*
 * Shared state for the Google rewarded ad: the ready ad or null, the load-in-flight flag, and the
 * activity and context.
 */
package ads;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.rewarded.RewardedAd;

public final class RewardHolder {
    public boolean loading;

    public RewardedAd ad;
    public Activity activity;
    public Context context;
}
