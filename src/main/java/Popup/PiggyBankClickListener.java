/*
 * Handles two buttons on a PopupDialog. Mode 0 shows a message dialog offering the piggy bank
 * chips. Any other mode opens a PopupDialogOther of kind 3 whose OK button is wired to a
 * DialogClickListener with GameEventTask 3. Both modes read and set the popup's lastClickTime, so
 * two listeners on the same popup share one 700 ms click window.
 */
package Popup;

import android.app.Activity;
import android.os.SystemClock;
import android.view.View;
import android.view.WindowManager;

import com.dorlario.chinesepoker.R;

import app.core.Router;
import app.holder.DataHolder;
import app.scale.ViewUtils;
import utility.GamePreferences;

public final class PiggyBankClickListener implements View.OnClickListener {
    public final int mode;

    public final PopupDialog popup;

    public PiggyBankClickListener(PopupDialog popup, int mode) {
        this.mode = mode;
        this.popup = popup;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                PopupDialog popup = this.popup;
                long j = popup.lastClickTime;
                Activity activity = popup.activity;
                // With lastClickTime at 10,000 ms, a click at 10,500 is dropped, and one at 10,800
                // is accepted and resets the window. elapsedRealtime keeps counting through sleep
                // and wall-clock changes, so those do not shift the window.
                if (SystemClock.elapsedRealtime() - j >= 700) {
                    popup.lastClickTime = SystemClock.elapsedRealtime();
                    DataHolder.getInstance(activity).playSound(DataHolder.soundButtonClick);
                    String valueOf = String.valueOf(ViewUtils.formatNumber(GamePreferences.getPiggyCoins(), true));
                    // The message is the watch-ad text, a space, the formatted piggy coin count, a
                    // space, the chips word and a period. Router 2 is the action handed to the
                    // message dialog.
                    String str = activity.getResources().getString(R.string.hsWatchAdFreeChip) + " " + valueOf + " " + activity.getResources().getString(R.string.chips) + ".";
                    String string = activity.getResources().getString(R.string.titlePiggyBank);
                    Router dialogAction = new Router(this, 2);
                    ViewUtils.showMessageDialog(activity, str, string, dialogAction);
                    return;
                }
                return;
            }
            default: {
                PopupDialog popup2 = this.popup;
                long j2 = popup2.lastClickTime;
                Activity activity2 = popup2.activity;
                if (SystemClock.elapsedRealtime() - j2 >= 700) {
                    popup2.lastClickTime = SystemClock.elapsedRealtime();
                    DataHolder.getInstance(activity2).playSound(DataHolder.soundButtonClick);
                    // A new dialog and its OK listener are built on each accepted click, before
                    // the activity check below.
                    PopupDialog popupDialog = new PopupDialogOther(activity2, 3);
                    GameEventTask gameEventTask = new GameEventTask(3);
                    popupDialog.findViewById(R.id.pg_note_tv_ok_btn).setOnClickListener(new DialogClickListener(popupDialog, gameEventTask, 1));
                    Activity activity3 = popupDialog.activity;
                    // Showing is skipped when the activity is finishing, since a dialog cannot be
                    // attached to a closing activity's window.
                    if (!activity3.isFinishing() && !popupDialog.isShowing()) {
                        // The window is shown not focusable, given the activity's system
                        // UI visibility, and only then made focusable. This stops the dialog from
                        // resetting the activity's full-screen state.
                        popupDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                        popupDialog.show();
                        popupDialog.getWindow().getDecorView().setSystemUiVisibility(activity3.getWindow().getDecorView().getSystemUiVisibility());
                        popupDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                        return;
                    }
                    return;
                }
                return;
            }
        }
    }
}
