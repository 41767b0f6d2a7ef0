/*
 * Handles the two buttons of a ResultPopupDialog. Mode 0 closes the popup directly. Any other mode
 * first offers a rewarded-ad dialog, and execute closes the popup the same way when that flow
 * calls back. Both close paths stop the level shimmer, dismiss the dialog and then call onClosed,
 * in that order.
 */
package Popup;

import android.app.Activity;
import android.view.View;

import ads.Callback;

import animation.cache.ActivityResultHandler;
import callbacks.DialogCallback;
import app.holder.DataHolder;
import app.scale.ViewUtils;
import com.dorlario.chinesepoker.R;

public final class RewardClickListener implements View.OnClickListener, Callback {
    public final int mode;
    public final ResultPopupDialog dialog;
    public final DialogCallback callback;

    public RewardClickListener(ResultPopupDialog dialog, DialogCallback dialogCallback, int mode) {
        this.mode = mode;
        this.dialog = dialog;
        this.callback = dialogCallback;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                // Unlike the coin converter's buttons, this close path has no tap throttle.
                DataHolder.getInstance(dialog.activity).playSound(DataHolder.SoundButtonClick);

                ResultPopupDialog.updateLevelShimmer(dialog, false);
                dialog.dismiss();

                callback.onClosed();
                break;
            default:
                Activity activity = dialog.activity;
                DataHolder.getInstance(activity).playSound(DataHolder.SoundButtonClick);

                String adMessage = activity.getResources().getString(R.string.hsWatchAdDoubleReward);
                String adTitle = activity.getResources().getString(R.string.hsTitleLevelUp);

                // The ActivityResultHandler of kind 1 wraps this listener, the Callback whose
                // execute closes the popup.
                ActivityResultHandler resultHandler = new ActivityResultHandler(this, 1);

                ViewUtils.showRewardAdDialog(activity, adMessage, adTitle, resultHandler);
                break;
        }
    }

    /**
     * The rewarded ad offered by mode 1 was watched (ActivityResultHandler kind 1): the popup
     * closes as in mode 0 and the double-collect callback runs.
     */
    @Override
    public void execute() {
        ResultPopupDialog.updateLevelShimmer(dialog, false);
        dialog.dismiss();
        callback.onClosed();
    }
}
