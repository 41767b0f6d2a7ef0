/*
 * Handles a button click in a PopupDialog with a 600 ms debounce kept in the dialog's
 * lastClickTime, so all listeners on one dialog block each other. The mode picks two things:
 * whether the button click sound plays (modes 0 and 1 only), and whether the callback runs before
 * the dialog is dismissed (modes 0 and 2) or after it (mode 1 and any other value). Each mode
 * skips the dismiss when the host activity is finishing or the dialog is no longer showing.
 */
package Popup;

import android.app.Activity;
import android.os.SystemClock;
import android.view.View;

import callbacks.DialogCallback;
import app.holder.DataHolder;

public final class DialogClickListener implements View.OnClickListener {
    public final int mode;
    public final PopupDialog dialog;
    public final DialogCallback callback;

    public DialogClickListener(final PopupDialog popup, DialogCallback customDialogCallback, int i2) {
        this.mode = i2;
        this.dialog = popup;
        this.callback = customDialogCallback;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                long elapsedRealtime = SystemClock.elapsedRealtime();
                PopupDialog context1 = this.dialog;
                Activity activity2 = context1.activity;
                // Clicks inside the window are dropped without updating lastClickTime: a click at
                // 1000 ms stamps it, one at 1500 ms is ignored, and one at 1650 ms is accepted.
                if (elapsedRealtime - context1.lastClickTime >= 600) {
                    context1.lastClickTime = SystemClock.elapsedRealtime();
                    DataHolder.getInstance(activity2).playSound(DataHolder.soundButtonClick);
                    this.callback.onAction();
                    if (activity2.isFinishing() || !context1.isShowing()) {
                        return;
                    }
                    // Runs after the callback, so the callback runs while the dialog is still
                    // showing.
                    context1.dismiss();
                }
                return;
            case 1:
                long elapsedRealtime1 = SystemClock.elapsedRealtime();
                PopupDialog context2 = this.dialog;
                Activity activity3 = context2.activity;
                if (elapsedRealtime1 - context2.lastClickTime >= 600) {
                    context2.lastClickTime = SystemClock.elapsedRealtime();
                    DataHolder.getInstance(activity3).playSound(DataHolder.soundButtonClick);
                    if (!activity3.isFinishing() && context2.isShowing()) {
                        // Dismisses first, so the callback runs with the dialog already closed.
                        context2.dismiss();
                    }
                    this.callback.onAction();
                }
                return;
            case 2:
                long elapsedRealtime2 = SystemClock.elapsedRealtime();
                PopupDialog context3 = this.dialog;
                if (elapsedRealtime2 - context3.lastClickTime >= 600) {
                    context3.lastClickTime = SystemClock.elapsedRealtime();
                    this.callback.onAction();
                    if (context3.activity.isFinishing() || !context3.isShowing()) {
                        return;
                    }
                    context3.dismiss();
                }
                return;
            default:
                long elapsedRealtime3 = SystemClock.elapsedRealtime();
                PopupDialog context = this.dialog;
                if (elapsedRealtime3 - context.lastClickTime >= 600) {
                    context.lastClickTime = SystemClock.elapsedRealtime();
                    // The callback runs on both branches; only the dismiss depends on these
                    // checks.
                    if (context.activity.isFinishing() || !context.isShowing()) {
                        this.callback.onAction();
                        return;
                    }
                    context.dismiss();
                    this.callback.onAction();
                }
                return;
        }
    }
}
