package Popup;

import app.scale.RewardAdClickListener;
import android.app.Activity;
import app.callbacks.AdCountdownTimer;
import app.callbacks.HomeScreenAction;
import ads.DeferredAction;

/**
 * Popup callback whose kind picks the behaviour. Kind 0 takes a PopupClickHandler (the free-reward
 * popup's watch button), 2 a RewardAdClickListener whose listener runs after the rewarded ad, and 3
 * an AdCountdownTimer (the home screen's rewarded interstitial); the other kinds are in
 * PopupDismissCallbackOther and do nothing here.
 */
public final class PopupDismissCallback extends com.bumptech.glide.d_2 {
    public final int kind;
    public final Object target;

    public PopupDismissCallback(Object obj, int i) {
        super(0);
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void v() {
        switch (this.kind) {
            case 2:
                ((RewardAdClickListener) this.target).listener.execute();
                return;
            case 0: {
                PopupClickHandler popupClickHandler = (PopupClickHandler) this.target;
                ((HomeScreenAction) popupClickHandler.target).execute();
                FreeRewardPopup freeRewardPopup = (FreeRewardPopup) popupClickHandler.holder;
                freeRewardPopup.updateShimmer(false);
                Activity activity = freeRewardPopup.activity;
                // Dismiss only while the activity is alive and the popup is still showing.
                if (activity.isFinishing() || !freeRewardPopup.isShowing()) {
                    return;
                }
                freeRewardPopup.dismiss();
                return;
            }

            case 3:
                ((AdCountdownTimer) this.target).owner.activity.runOnUiThread(new DeferredAction(this, 10));
                return;

            default:
                return;
        }
    }
}
