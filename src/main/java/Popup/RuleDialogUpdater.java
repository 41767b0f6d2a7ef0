/*
 * Runs one of two updates on a RemoveAdsDialog, chosen by the part fixed at construction. Part 0
 * turns the dialog's shimmer on. Any other value fills in the two description texts, sizes the
 * purchase and description texts, and sets the title image for the saved language. Because both
 * fields are final, an instance repeats the same update each time it runs.
 */
package Popup;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorlario.chinesepoker.R;

import app.scale.ViewUtils;
import utility.GamePreferences;
import utility.TextViewOutline;

public final class RuleDialogUpdater implements Runnable {

    /**
     * Only 0 is special, so 1, -1 or any other value all take the text-and-image branch.
     */
    public final int part;
    public final RemoveAdsDialog dialog;

    public RuleDialogUpdater(RemoveAdsDialog dialog, int part) {
        this.part = part;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        switch (part) {
            case 0:
                RemoveAdsDialog.setShimmerEnabled(dialog, true);
                break;

            default:
                // Fill in the localized texts and pick the title image for the current language
                Context context = dialog.activity;
                ((TextView) dialog.findViewById(R.id.ra_tv_desc_1)).setText(context.getResources().getString(R.string.ra_desc_1));
                ((TextView) dialog.findViewById(R.id.ra_tv_desc_2)).setText(context.getResources().getString(R.string.ra_desc_2));
                // The outline text gets size 22 plus a second value of 2, while each description
                // text gets only a size of 15.
                ViewUtils.applyOutlineTextSize(22, 2, (TextViewOutline) dialog.findViewById(R.id.ra_tv_purchase));
                ViewUtils.applyTextSize(15, (TextView) dialog.findViewById(R.id.ra_tv_desc_1));
                ViewUtils.applyTextSize(15, (TextView) dialog.findViewById(R.id.ra_tv_desc_2));
                // Codes are compared as exact strings, so "zh" and "zh-TW" are separate matches. A
                // code not listed here, such as "fr", leaves the title image as the layout set it.
                if (GamePreferences.getLanguage().equals("eg")) {
                    ((ImageView) dialog.findViewById(R.id.ra_iv_title)).setImageResource(R.drawable.ra_iv_title_eng);
                }  else if (GamePreferences.getLanguage().equals("id")) {
                    ((ImageView) dialog.findViewById(R.id.ra_iv_title)).setImageResource(R.drawable.ra_iv_title_indo);
                } else if (GamePreferences.getLanguage().equals("ms")) {
                    ((ImageView) dialog.findViewById(R.id.ra_iv_title)).setImageResource(R.drawable.ra_iv_title_mal);
                } else if (GamePreferences.getLanguage().equals("th")) {
                    ((ImageView) dialog.findViewById(R.id.ra_iv_title)).setImageResource(R.drawable.ra_iv_title_thai);
                } else if (GamePreferences.getLanguage().equals("zh")) {
                    ((ImageView) dialog.findViewById(R.id.ra_iv_title)).setImageResource(R.drawable.ra_iv_title_ch_si);
                } else if (GamePreferences.getLanguage().equals("zh-TW")) {
                    ((ImageView) dialog.findViewById(R.id.ra_iv_title)).setImageResource(R.drawable.ra_iv_title_ch_td);
                }
                break;
        }
    }
}
