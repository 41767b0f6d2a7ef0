/*
 * Handles the full-screen events of Google rewarded ads in two modes chosen by the constructor.
 * Kind 0, built by AdManager.showRewardAd, serves a RewardHolder and an AdStateListener. Kind 1
 * serves a RewardedInterstitialHolder and a PopupDismissCallback. When the ad shows, both modes
 * call DataHolder's stopMusic and drop the ad from the holder; they keep ViewUtils.adShowing
 * raised until dismissal or a failure to show. The earned reward travels in the shared items[0]
 * slot.
 */
package ads;

import Popup.PopupDismissCallback;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.rewarded.RewardItem;

import app.holder.DataHolder;
import app.scale.ViewUtils;

/**
 * Full screen callback for rewarded ads. Kind 0 serves a {@link RewardHolder}, kind 1 a
 * {@link RewardedInterstitialHolder}; items[0] holds the earned reward, if any.
 */
public final class RewardFullScreenCallback extends FullScreenContentCallback {

    public final int kind;
    public final Object holder;
    public final RewardItem[] items;
    public final com.bumptech.glide.d_2 callback;

    /**
     * Kind 1 constructor. Its parameter order (holder, callback, items) differs from the kind 0
     * constructor.
     */
    public RewardFullScreenCallback(RewardedInterstitialHolder holder, PopupDismissCallback callback, RewardItem[] items) {
        super();
        this.kind = 0x1;
        this.holder = holder;
        this.callback = callback;
        this.items = items;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (kind) {
            case 0x0: {
                Log.d("__ShowLoadGoogleRewardAd__", "onAdDismissedFullScreenContent: (G R)");
                AdStateListener listener = (AdStateListener) this.callback;
                RewardItem[] rewardItems = this.items;
                // Example: if the user closes the ad before earning anything, items[0] is still
                // null and t() is called. Once a reward item is stored there, onRewarded is called
                // instead.
                if (rewardItems[0x0] == null) {
                    listener.t();
                } else {
                    listener.onRewarded();
                }
                ViewUtils.adShowing = false;
                rewardItems[0x0] = null;
            }
            break;
            default: {
                super.onAdDismissedFullScreenContent();
                Log.d("__ShowLoadGoogleRewardInterstitialAd__", "onAdDismissedFullScreenContent(RI): ");
                ViewUtils.adShowing = false;
                PopupDismissCallback dismissCallback = (PopupDismissCallback) callback;
                // Kind 1 notifies only when there is a reward; with items[0] null, the dismissal
                // ends without any callback.
                if (items[0x0] != null) {
                    dismissCallback.onRewarded();
                }
            }
            break;
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        switch (kind) {
            case 0x0: {
                RewardHolder holder = (RewardHolder) this.holder;
                Log.d("__ShowLoadGoogleRewardAd__", "onAdFailedToShowFullScreenContent: (G R)");
                holder.ad = null;
                items[0x0] = null;
                // Same outcome as a dismissal without a reward: the flag drops and t() is called.
                ViewUtils.adShowing = false;
                ((AdStateListener) this.callback).t();
            }
            break;
            default: {
                super.onAdFailedToShowFullScreenContent(error);
                // On failure, kind 1 calls stopMusic and clears the ad and the flag, but calls no
                // callback.
                RewardedInterstitialHolder holder = (RewardedInterstitialHolder) this.holder;
                DataHolder dataHolder = DataHolder.getInstance(holder.context);
                dataHolder.stopMusic();
                Log.d("__ShowLoadGoogleRewardInterstitialAd__", "onAdFailedToShowFullScreenContent(RI): ");
                holder.ad = null;
                ViewUtils.adShowing = false;
            }
            break;
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        switch (kind) {
            case 0x0: {
                RewardHolder holder = (RewardHolder) this.holder;
                DataHolder dataHolder = DataHolder.getInstance(holder.context);
                dataHolder.stopMusic();
                Log.d("__ShowLoadGoogleRewardAd__", "onAdShowedFullScreenContent: (G R)");
                // The rewarded ad is dropped as soon as it shows, whereas the interstitial is
                // dropped on dismissal. items[0] is also reset, so any reward found at dismissal
                // comes from this showing.
                holder.ad = null;
                items[0x0] = null;
                ViewUtils.adShowing = true;
            }
            break;
            default: {
                super.onAdShowedFullScreenContent();
                RewardedInterstitialHolder holder = (RewardedInterstitialHolder) this.holder;
                DataHolder dataHolder = DataHolder.getInstance(holder.context);
                dataHolder.stopMusic();
                Log.d("__ShowLoadGoogleRewardInterstitialAd__", "onAdShowedFullScreenContent(RI): ");
                holder.ad = null;
                ViewUtils.adShowing = true;
            }
            break;
        }
    }

    public RewardFullScreenCallback(RewardHolder holder, RewardItem[] items, AdStateListener callback) {
        super();
        this.kind = 0x0;
        this.holder = holder;
        this.items = items;
        this.callback = callback;
    }
}
