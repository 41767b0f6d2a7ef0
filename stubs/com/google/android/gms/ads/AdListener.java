/* Stand-in for Google Mobile Ads (not available here): banner listener. */
package com.google.android.gms.ads;

/**
 * Only load callbacks here; the library's AdListener also has onAdOpened, onAdClosed, onAdClicked
 * and onAdImpression.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
