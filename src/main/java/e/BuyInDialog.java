/*
 * Shows a title-less dialog with the table's largest bet and the player's chips on two lines, each
 * formatted by AdManager.formatChips. The constructor fills and shows it through update, and a
 * later update rewrites the text and shows it again. OK, dismiss and close all just dismiss it.
 */
package e;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;
import android.widget.TextView;

import com.dorlario.chinesepoker.R;

import utility.AdManager;

/**
 * The table's buy-in: the largest bet of the table and the chips the player has at it.
 */
public class BuyInDialog {
    final Activity activity;
    final Dialog dialog;

    public BuyInDialog(Activity activity, long maxBet, long chips) {
        this.activity = activity;
        dialog = new Dialog(activity, androidx.appcompat.R.style.Theme_AppCompat_Light_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_pl_message);
        ((TextView) dialog.findViewById(R.id.dlg_pl_title)).setText(R.string.pl_buy_in);
        dialog.findViewById(R.id.dlg_pl_ok).setOnClickListener(v -> dialog.dismiss());
        update(maxBet, chips);
    }

    public void update(long maxBet, long chips) {
        ((TextView) dialog.findViewById(R.id.dlg_pl_message)).setText(
                activity.getString(R.string.pl_max_bet, AdManager.formatChips(maxBet)) + "\n"
                        + activity.getString(R.string.pl_your_chips, AdManager.formatChips(chips)));
        // Showing a dialog that is already open keeps it open, so update serves both to refresh
        // and to reopen.
        if (!activity.isFinishing())
            dialog.show();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void close() {
        dialog.dismiss();
    }
}
