/*
 * Shared state for the Google interstitial: the ready ad or null, the load-in-flight flag, and the
 * activity and context.
 */
package ads;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class InterstitialHolder {
    public InterstitialAd ad;
    public boolean loading;

    public Activity activity;
    public Context context;
}
