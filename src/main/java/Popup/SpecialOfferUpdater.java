/*
 * Prepares the special offer dialog in one of two passes, chosen by mode. Mode 0 switches the
 * offer's shimmer on through the dialog's static helper. Any other mode sets the two description
 * texts and the "more" caption from resources and sizes five text views. It then picks title,
 * hot-deal and value images as a matching set for the stored language. The purchase and more-value
 * views are sized but get no text here.
 */
package Popup;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorlario.chinesepoker.R;

import app.scale.ViewUtils;
import utility.GamePreferences;
import utility.TextViewOutline;

/** Mode 0 turns the offer's shimmer on; any other mode sets up the offer texts and images. */
public final class SpecialOfferUpdater implements Runnable {
    /**
     * 0 turns the shimmer on; every other value runs the text and image setup.
     */
    public final int mode;
    public final SpecialOfferDialog owner;

    public SpecialOfferUpdater(SpecialOfferDialog specialOfferDialog, int i) {
        this.mode = i;
        this.owner = specialOfferDialog;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                // The helper takes the dialog explicitly and receives true to enable the shimmer.
                SpecialOfferDialog.setShimmerActive(this.owner, true);
                return;
            default:
                SpecialOfferDialog specialOfferDialog = this.owner;
                Context context = specialOfferDialog.activity;
                ((TextView) specialOfferDialog.findViewById(R.id.so_tv_desc_1)).setText(context.getResources().getString(R.string.so_desc_1));
                ((TextView) specialOfferDialog.findViewById(R.id.so_tv_desc_2)).setText(context.getResources().getString(R.string.so_desc_2));
                ((TextView) specialOfferDialog.findViewById(R.id.so_tv_more)).setText(context.getResources().getString(R.string.more));
                // Outline views take a size and a second value of 2, while the two description
                // views below are plain TextViews sized with scaleText and only a size.
                ViewUtils.scaleOutlineText(20, 2, (TextViewOutline) specialOfferDialog.findViewById(R.id.so_tv_purchase));
                ViewUtils.scaleOutlineText(12, 2, (TextViewOutline) specialOfferDialog.findViewById(R.id.so_tv_more_value));
                ViewUtils.scaleOutlineText(12, 2, (TextViewOutline) specialOfferDialog.findViewById(R.id.so_tv_more));
                ViewUtils.scaleText(15, (TextView) specialOfferDialog.findViewById(R.id.so_tv_desc_1));
                ViewUtils.scaleText(15, (TextView) specialOfferDialog.findViewById(R.id.so_tv_desc_2));
                // Each branch sets all three images together and then ends run. Codes are compared
                // with exact, case-sensitive equals, so "zh" never matches "zh-TW" and the branch
                // order does not matter. A code matching no branch leaves all three images as the
                // layout has them.
                if (GamePreferences.getLanguage().equals("eg")) {
                    ((ImageView) specialOfferDialog.findViewById(R.id.so_iv_title)).setImageResource(R.drawable.so_iv_title_eng);
                    ((ImageView) specialOfferDialog.findViewById(R.id.so_iv_hotDeal)).setImageResource(R.drawable.so_iv_hot_eng);
                    ((ImageView) specialOfferDialog.findViewById(R.id.so_iv_value)).setImageResource(R.drawable.so_iv_value_eng);
                    return;
                } else if (GamePreferences.getLanguage().equals("id")) {
                    ((ImageView) specialOfferDialog.findViewById(R.id.so_iv_title)).setImageResource(R.drawable.so_iv_title_indo);
                    ((ImageView) specialOfferDialog.findViewById(R.id.so_iv_hotDeal)).setImageResource(R.drawable.so_iv_hot_indo);
                    ((ImageView) specialOfferDialog.findViewById(R.id.so_iv_value)).setImageResource(R.drawable.so_iv_value_indo);
                    return;
                } else if (GamePreferences.getLanguage().equals("ms")) {
                    ((ImageView) specialOfferDialog.findViewById(R.id.so_iv_title)).setImageResource(R.drawable.so_iv_title_mal);
                    ((ImageView) specialOfferDialog.findViewById(R.id.so_iv_hotDeal)).setImageResource(R.drawable.so_iv_hot_mal);
                    ((ImageView) specialOfferDialog.findViewById(R.id.so_iv_value)).setImageResource(R.drawable.so_iv_value_mal);
                    return;
                } else if (GamePreferences.getLanguage().equals("th")) {
                    ((ImageView) specialOfferDialog.findViewById(R.id.so_iv_title)).setImageResource(R.drawable.so_iv_title_thai);
                    ((ImageView) specialOfferDialog.findViewById(R.id.so_iv_hotDeal)).setImageResource(R.drawable.so_iv_hot_thai);
                    ((ImageView) specialOfferDialog.findViewById(R.id.so_iv_value)).setImageResource(R.drawable.so_iv_value_thai);
                    return;
                } else if (GamePreferences.getLanguage().equals("zh")) {
                    ((ImageView) specialOfferDialog.findViewById(R.id.so_iv_title)).setImageResource(R.drawable.so_iv_title_ch_si);
                    ((ImageView) specialOfferDialog.findViewById(R.id.so_iv_hotDeal)).setImageResource(R.drawable.so_iv_hot_ch_si);
                    ((ImageView) specialOfferDialog.findViewById(R.id.so_iv_value)).setImageResource(R.drawable.so_iv_value_ch_si);
                    return;
                } else if (GamePreferences.getLanguage().equals("zh-TW")) {
                    ((ImageView) specialOfferDialog.findViewById(R.id.so_iv_title)).setImageResource(R.drawable.so_iv_title_ch_td);
                    ((ImageView) specialOfferDialog.findViewById(R.id.so_iv_hotDeal)).setImageResource(R.drawable.so_iv_hot_ch_td);
                    ((ImageView) specialOfferDialog.findViewById(R.id.so_iv_value)).setImageResource(R.drawable.so_iv_value_ch_td);
                    return;
                } else {
                    return;
                }
        }
    }
}
