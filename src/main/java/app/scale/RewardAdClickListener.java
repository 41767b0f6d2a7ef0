/*
 * Handles the watch-ad button of the reward-ad dialog: plays the click sound, asks the shared
 * AdManager to show a rewarded ad, then dismisses the dialog.
 */
package app.scale;

import Popup.PopupDismissCallback;

import android.app.Activity;
import android.content.DialogInterface;

import ads.Callback;

import app.holder.DataHolder;

public final class RewardAdClickListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final Callback listener;

    public RewardAdClickListener(Activity activity, Callback listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        DataHolder.getInstance(activity).playSound(DataHolder.soundButtonClick);
        // The PopupDismissCallback receives this object, whose fields keep the activity and the
        // caller's listener, plus the code 2.
        ViewUtils.getAdManager(activity, activity.getApplicationContext()).showRewardAd(new PopupDismissCallback(this, 2));
        dialog.dismiss();
    }
}
