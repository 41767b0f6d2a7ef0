/*
 * Click listener that dismisses the PopupDialogOther it holds after a debounce check and a button
 * sound. The timestamp lives on the dialog in lastClickTime, not on the listener, so all listeners
 * built for the same dialog share one 800 ms window.
 */
package Popup;

import android.app.Activity;
import android.os.SystemClock;
import android.view.View;

import com.dorlario.chinesepoker.HomeScreenActivity;

import app.callbacks.AnimatorArgs;
import app.holder.DataHolder;

/**
 * Dismisses its PopupDialogOther on click. Taps within 800 ms of the last accepted one are ignored, and
 * both kinds behave the same.
 */
public final class DebouncedClickListener implements View.OnClickListener {

    public final int kind;
    public final PopupDialogOther dialog;

    @Override
    public final void onClick(View view) {
        long currentTimeMillis;

        // Both branches run the same code, so the value of kind has no effect on behaviour here.
        switch (this.kind) {
            case 0:
                currentTimeMillis = SystemClock.elapsedRealtime();
                PopupDialogOther popupDialog = dialog;
                Activity activity = (HomeScreenActivity) popupDialog.activity;
                // Example: the last accepted tap was at 10,000 ms and a new tap comes at 10,500
                // ms. The gap is 500, which is under 800, so the tap is dropped with no sound and
                // lastClickTime stays at 10,000. A tap at 10,800 ms passes.
                if (!(currentTimeMillis - popupDialog.lastClickTime < 800)) {
                    popupDialog.lastClickTime = SystemClock.elapsedRealtime();
                    DataHolder.getInstance(activity).playSound(DataHolder.soundButtonClick);

                    // The sound has already played when the activity is finishing or the dialog is
                    // hidden; only the dismiss is skipped.
                    if (activity.isFinishing() || !popupDialog.isShowing())
                        return;
                    popupDialog.dismiss();
                    return;
                }
                break;
            default:
                currentTimeMillis = SystemClock.elapsedRealtime();
                popupDialog = dialog;
                activity = (HomeScreenActivity) popupDialog.activity;
                if (!(currentTimeMillis - popupDialog.lastClickTime < 800)) {
                    popupDialog.lastClickTime = SystemClock.elapsedRealtime();
                    DataHolder.getInstance(activity).playSound(DataHolder.soundButtonClick);

                    if (activity.isFinishing() || !popupDialog.isShowing())
                        return;
                    popupDialog.dismiss();
                    return;
                }
        }
    }

    public DebouncedClickListener(PopupDialogOther popupDialog, AnimatorArgs callback, int i) {
        this.kind = i;
        this.dialog = popupDialog;
    }
}
