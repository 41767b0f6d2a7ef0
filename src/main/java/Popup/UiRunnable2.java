/*
 * Each run looks up the three converter TextViews again through the dialog. It must therefore run
 * after the dialog's content view is set, or findViewById returns null and the calls that follow
 * throw.
 */
package Popup;

import android.widget.TextView;

import com.dorlario.chinesepoker.R;

import app.scale.ViewUtils;

/**
 * View work of the gem converter, run on the UI thread. Kind 0 sets the labels, 1 their sizes,
 * 2 shows the chosen gem count with the chips it gives and refreshes the buttons.
 */
public final class UiRunnable2 implements Runnable {
    public final CoinConverterDialog dialog;
    public final int kind;

    public UiRunnable2(CoinConverterDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void run() {
        TextView title = dialog.findViewById(R.id.cc_tv_title);
        TextView desc = dialog.findViewById(R.id.cc_tv_desc);
        TextView convert = dialog.findViewById(R.id.cc_tv_convert);
        switch (kind) {
            case 0:
                title.setText(dialog.activity.getString(R.string.cc_title));
                convert.setText(dialog.activity.getString(R.string.cc_convert));
                return;
            case 1:
                ViewUtils.styleText(20, title);
                ViewUtils.styleText(16, desc);
                ViewUtils.styleText(16, convert);
                return;
            default:
                // Each gem is worth 20000 chips, and the long literal makes the product a long.
                // For example, a coinCount of 3 puts 3 and the formatted 60000 into the cc_desc
                // placeholders.
                desc.setText(dialog.activity.getString(R.string.cc_desc, dialog.coinCount, ViewUtils.formatAmount(20000L * dialog.coinCount, false)));
                dialog.updateButtons();
        }
    }
}
