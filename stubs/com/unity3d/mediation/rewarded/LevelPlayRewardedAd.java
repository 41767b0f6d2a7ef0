/*
 * Stand-in for Unity LevelPlay mediation (not available here): a rewarded ad. loadAd succeeds
 * (onAdLoaded posted on the main looper); showAd posts onAdDisplayed, onAdRewarded, then
 * onAdClosed.
 */
package com.unity3d.mediation.rewarded;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.unity3d.mediation.LevelPlayAdInfo;

public final class LevelPlayRewardedAd {
    private LevelPlayRewardedAdListener listener;
    private boolean ready;

    public LevelPlayRewardedAd(String adUnitId) {
    }

    public void setListener(LevelPlayRewardedAdListener listener) {
        this.listener = listener;
    }

    // The listener is read when the callback runs.
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            ready = true;
            if (listener != null) listener.onAdLoaded(new LevelPlayAdInfo());
        });
    }

    public boolean isAdReady() {
        return ready;
    }

    public void showAd(Activity activity) {
        ready = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            LevelPlayAdInfo adInfo = new LevelPlayAdInfo();
            listener.onAdDisplayed(adInfo);
            listener.onAdRewarded(new LevelPlayReward(), adInfo);
            listener.onAdClosed(adInfo);
        });
    }
}
