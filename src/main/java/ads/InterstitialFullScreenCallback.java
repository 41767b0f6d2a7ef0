/*
 * Reacts to the full-screen life cycle of a Google interstitial shown by
 * AdManager.showInterstitialAd. When the ad shows, it calls DataHolder's stopMusic and raises the
 * shared ViewUtils.adShowing flag. On dismissal or a failure to show, it drops the spent ad from
 * the InterstitialHolder, lowers the flag and passes true or false to the AdStateListener.
 */
package ads;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.holder.DataHolder;
import app.scale.ViewUtils;

/**
 * Full screen callback for interstitials. Kind 0 serves an {@link InterstitialHolder}.
 */
public final class InterstitialFullScreenCallback extends FullScreenContentCallback {
    /**
     * 0 serves an InterstitialHolder. It decides how owner and target are cast.
     */
    public final int kind;
    public final Object owner;
    public final Object target;

    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (kind) {
            case 0x0: {
                super.onAdDismissedFullScreenContent();
                InterstitialHolder holder = (InterstitialHolder) owner;
                Log.d("__ShowLoadGoogleInterstitialAd__", "1 onAdDismissedFullScreenContent: (G I)");
                // Clearing the ad keeps the next show from reusing this spent ad. It also lets
                // loadInterstitialAd fetch a new one, since that method reports success at once
                // while holder.ad is set.
                holder.ad = null;
                ViewUtils.adShowing = false;
                ((AdStateListener) target).u(true);
            }
            break;
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        switch (kind) {
            case 0x0: {
                super.onAdFailedToShowFullScreenContent(error);
                InterstitialHolder holder = (InterstitialHolder) owner;
                Log.d("__ShowLoadGoogleInterstitialAd__", "1 onAdFailedToShowFullScreenContent: (G I)");
                holder.ad = null;
                // The flag must drop here too, or every later show call would return early at the
                // adShowing guard.
                ViewUtils.adShowing = false;
                ((AdStateListener) target).u(false);

            }
            break;
            default: {
                super.onAdFailedToShowFullScreenContent(error);
            }
            break;
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        switch (kind) {
            case 0x0: {
                super.onAdShowedFullScreenContent();
                InterstitialHolder holder = (InterstitialHolder) owner;
                DataHolder dataHolder = DataHolder.getInstance(holder.context);
                dataHolder.stopMusic();
                Log.d("__ShowLoadGoogleInterstitialAd__", "1 onAdShowedFullScreenContent: (G I)");
                // The ad stays in the holder while on screen and is cleared only on dismissal or
                // failure.
                ViewUtils.adShowing = true;
            }
            break;
        }
    }

    public InterstitialFullScreenCallback(InterstitialHolder holder, AdStateListener callback) {
        super();
        kind = 0x0;
        owner = holder;
        target = callback;
    }
}
