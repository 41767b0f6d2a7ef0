/*
 * When an alert dialog is shown, disables its positive button and greys its text, then starts an
 * AdCountdownTimer given this listener, that button and the dialog. The same activity is stored
 * under two field names so either can be read.
 */
package app.callbacks;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.widget.Button;

import com.dorlario.chinesepoker.HomeScreenActivity;

public final class ButtonDelayOnShowListener implements DialogInterface.OnShowListener {
    public final HomeScreenActivity homeActivity;
    // The name PopupDismissCallback kind 3 reads homeActivity by.
    public final HomeScreenActivity activity;

    public ButtonDelayOnShowListener(HomeScreenActivity homeScreenActivity) {
        this.homeActivity = homeScreenActivity;
        this.activity = homeScreenActivity;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        AlertDialog alertDialog = (AlertDialog) dialogInterface;
        // -1 is DialogInterface.BUTTON_POSITIVE; the cast assumes the shown dialog is an
        // android.app.AlertDialog.
        final Button button = alertDialog.getButton(-1);
        button.setClickable(false);
        button.setTextColor(Color.parseColor("#A3A3A3"));
        button.getText();
        new AdCountdownTimer(this, button, dialogInterface).start();
    }
}
