/*
 * Runs a home-screen step when refresh is called, chosen by mode. Modes 0 and 1 open a win/loss
 * dialog for HomeScreenActivity.lastActionTime. Its close button runs PopupActionTask 5 or 6. Mode
 * 2 releases the shared media player and closes the app's activities, and any other mode posts
 * DeferredAction 12 to the UI thread.
 */
package app.callbacks;

import ads.DeferredAction;
import android.media.MediaPlayer;
import app.holder.DataHolder;
import app.scale.AssetTables;
import android.app.Activity;
import com.dorlario.chinesepoker.HomeScreenActivity;
import com.dorlario.chinesepoker.R;
import Popup.PopupActionTask;
import Popup.PopupClickHandler;
import Popup.WinLossDialog;

/** refresh() actions: win/loss dialog or watch-ad popup (modes 0 and 1), app exit (mode 2), deferred UI action (other modes). */
public final class HomeDialogTask extends AssetTables {

    public final HomeScreenActivity activity;
    public final int mode;

    public HomeDialogTask(HomeScreenActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void refresh() {
        switch (mode) {
            case 0: {
                // Any nonzero value, negative included, opens the dialog. For example -5 shows the
                // dialog, and only exactly 0 reaches the watch-ad popup below.
                if (HomeScreenActivity.lastActionTime != 0) {
                    WinLossDialog dialog = new WinLossDialog(activity, HomeScreenActivity.lastActionTime);
                    PopupActionTask taskPopupDismiss = new PopupActionTask(this, 5);
                    dialog.findViewById(R.id.wl_iv_btn_close).setOnClickListener(new PopupClickHandler(dialog, taskPopupDismiss, 15));
                } else if (HomeScreenActivity.lastActionTime <= 0) {
                    HomeScreenActivity.showWatchAdPopup(activity, true);
                }
                break;
            }
            case 1: {
                // Unlike mode 0, the dialog is shown whatever the stored value, and its close runs
                // PopupActionTask mode 6 instead of 5.
                WinLossDialog dialog = new WinLossDialog(activity, HomeScreenActivity.lastActionTime);
                PopupActionTask taskPopupDismiss = new PopupActionTask(this, 6);
                dialog.findViewById(R.id.wl_iv_btn_close).setOnClickListener(new PopupClickHandler(dialog, taskPopupDismiss, 15));
                break;
            }
            case 2: {
                Activity activity1 = activity;
                DataHolder dataHolder = DataHolder.getInstance(activity1);
                try {
                    // The cast and release sit in the try so that a failure here, including a
                    // secondary that is not a MediaPlayer, is only printed and the exit below
                    // still runs.
                    MediaPlayer loader = (MediaPlayer) dataHolder.secondary;
                    if (loader != null) {
                        loader.release();
                        // Cleared so later code finds no reference to the released player.
                        dataHolder.secondary = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Finishes this activity and every activity below it in the same task. The
                // following call then sets the exit animation to R.anim.fadein.
                activity1.finishAffinity();
                activity1.overridePendingTransition(0, R.anim.fadein);
                break;
            }
            default: {
                Activity activity1 = activity;
                // Skipped while the activity is finishing, so no UI work is queued for a closing
                // screen.
                if (!activity1.isFinishing()) {
                    activity1.runOnUiThread(new DeferredAction(this, 12));
                }
                break;
            }
        }
    }
}
