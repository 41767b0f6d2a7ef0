/*
 * Fills the bet popup's text views when run. Kind 0 sets up the static content: localized titles
 * and labels from string resources, then text sizes, outlined and title text styles, and padding
 * around the slash. Any other kind refreshes the live numbers: the selected bet, the chip balance
 * from GamePreferences and the bet alert value. Both branches change views, so the task must run
 * on the UI thread, as BetStepClickListener arranges through runOnUiThread.
 */
package Popup;

import android.content.Context;
import android.widget.TextView;

import com.dorlario.chinesepoker.R;

import app.scale.ViewUtils;
import utility.GamePreferences;
import utility.MyTitleTextView;
import utility.TextViewOutline;

public final class BetDialogUpdater implements Runnable {
    public final int kind;
    public final BetPopup dialog;

    public BetDialogUpdater(BetPopup dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        int i = kind;
        BetPopup dialog = this.dialog;
        switch (i) {
            case 0: {
                // Strings are read through the dialog's activity resources, so they follow the
                // current configuration. The same views are looked up again below for sizing.
                Context activity = dialog.activity;
                ((TextView) dialog.findViewById(R.id.bv_tv_title)).setText(activity.getResources().getString(R.string.titleSelectYourBet));
                ((TextView) dialog.findViewById(R.id.bv_tv_ac_balance)).setText(activity.getResources().getString(R.string.yourAcBal));
                ((TextView) dialog.findViewById(R.id.bv_tv_play)).setText(activity.getResources().getString(R.string.playnow));
                ((TextView) dialog.findViewById(R.id.bv_tv_bet_value_alert_desc)).setText(activity.getResources().getString(R.string.betValueDesc));
                ((TextView) dialog.findViewById(R.id.bv_tv_note_2)).setText(activity.getResources().getString(R.string._textChipDeductNote));
                ((TextView) dialog.findViewById(R.id.bv_tv_bet_point)).setText(activity.getResources().getString(R.string.point));
                ViewUtils.applyTextSize(16, (TextView) dialog.findViewById(R.id.bv_tv_ac_balance));
                ViewUtils.applyTextSize(17, (TextView) dialog.findViewById(R.id.bv_tv_play));
                ViewUtils.applyTextSize(12, (TextView) dialog.findViewById(R.id.bv_tv_bet_value_alert_desc));
                ViewUtils.applyTextSize(12, (TextView) dialog.findViewById(R.id.bv_tv_bet_value_alert_value));
                ViewUtils.applyTextSize(12, (TextView) dialog.findViewById(R.id.bv_tv_note_1));
                ViewUtils.applyTextSize(12, (TextView) dialog.findViewById(R.id.bv_tv_coin_value_note));
                ViewUtils.applyTextSize(12, (TextView) dialog.findViewById(R.id.bv_tv_note_2));
                // These casts need the layout to declare the title and balance value as
                // TextViewOutline and the three bet parts as MyTitleTextView. Any other view type
                // throws ClassCastException here.
                ViewUtils.applyOutlineText(22, 2, (TextViewOutline) dialog.findViewById(R.id.bv_tv_title));
                ViewUtils.applyOutlineText(33, 1, (TextViewOutline) dialog.findViewById(R.id.bv_tv_ac_balance_value));
                ViewUtils.applyTitleText(24, 1, (MyTitleTextView) dialog.findViewById(R.id.bv_tv_bet_value));
                ViewUtils.applyTitleText(24, 1, (MyTitleTextView) dialog.findViewById(R.id.bv_tv_bet_point));
                ViewUtils.applyTitleText(24, 1, (MyTitleTextView) dialog.findViewById(R.id.bv_tv_bet_slash));
                // The slash gets equal left and right padding from ViewUtils.scaledSize(5) and
                // none on top or bottom.
                dialog.findViewById(R.id.bv_tv_bet_slash).setPadding(ViewUtils.scaledSize(5), 0, ViewUtils.scaledSize(5), 0);
                return;
            }
            default: {
                ((TextView) dialog.findViewById(R.id.bv_tv_bet_value)).setText(ViewUtils.formatAmount(dialog.selectedBet, true));
                ((TextView) dialog.findViewById(R.id.bv_tv_ac_balance_value)).setText(ViewUtils.formatAmount(GamePreferences.getChips(), true));
                TextView textView = (TextView) dialog.findViewById(R.id.bv_tv_bet_value_alert_value);
                String valueOf = String.valueOf(ViewUtils.formatNumber(dialog.selectedBet, false));
                // The alert value is a space, a quote, a space, the formatted bet, " * 50 ", a
                // quote and a period. A bet formatted as 200 reads " \" 200 * 50 \".".
                textView.setText(" \" " + valueOf + " * 50 \".");
                return;
            }
        }
    }
}
