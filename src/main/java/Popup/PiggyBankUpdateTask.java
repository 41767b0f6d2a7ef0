/*
 * Updates the piggy bank dialog's views. Mode 0 sets fixed labels, text sizes and the
 * language-specific title and saved images. Any other mode refreshes the saved coin amount and the
 * description of the next saving target. PiggyBankCollectTask posts mode 1 to the UI thread after
 * a collection, so the shown amount and target follow the values it has just stored.
 */
package Popup;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorlario.chinesepoker.R;

import app.scale.ViewUtils;
import utility.GamePreferences;
import utility.TextViewOutline;

public final class PiggyBankUpdateTask implements Runnable {
    /**
     * 0 selects the one-off layout setup; every other value runs the refresh branch.
     */
    public final int mode;
    public final PopupDialog popup;

    public PiggyBankUpdateTask(PopupDialog popup, int mode) {
        this.mode = mode;
        this.popup = popup;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                Context context = this.popup.activity;
                ((TextView) this.popup.findViewById(R.id.pg_tv_buy_btn)).setText(context.getResources().getString(R.string.claim));
                ((TextView) this.popup.findViewById(R.id.pg_tv_smash)).setText(context.getResources().getString(R.string.smashMe));

                // Sizes are applied after the texts are set; pg_tv_coin_value and pg_tv_desc are
                // sized here but filled only by the other mode.
                ViewUtils.setTextSize(15, (TextView) this.popup.findViewById(R.id.pg_tv_smash));
                ViewUtils.setOutlineTextSize(26, 3, (TextViewOutline) this.popup.findViewById(R.id.pg_tv_buy_btn));
                ViewUtils.setOutlineTextSize(33, 3, (TextViewOutline) this.popup.findViewById(R.id.pg_tv_coin_value));
                ViewUtils.setOutlineTextSize(23, 2, (TextViewOutline) this.popup.findViewById(R.id.pg_tv_desc));

                // Of the six recognised codes, ms pairs the English title image with a Malay saved
                // image, and zh-TW pairs the simplified-Chinese title with a traditional saved
                // image; any other code leaves both images unchanged.
                if (GamePreferences.getLanguage().equals("eg")) {
                    ((ImageView) this.popup.findViewById(R.id.pg_iv_title)).setImageResource(R.drawable.pg_iv_title_eng);
                    ((ImageView) this.popup.findViewById(R.id.pg_iv_saved)).setImageResource(R.drawable.pg_iv_saved_eng);
                } else if (GamePreferences.getLanguage().equals("id")) {
                    ((ImageView) this.popup.findViewById(R.id.pg_iv_title)).setImageResource(R.drawable.pg_iv_title_indo);
                    ((ImageView) this.popup.findViewById(R.id.pg_iv_saved)).setImageResource(R.drawable.pg_iv_saved_indo);
                } else if (GamePreferences.getLanguage().equals("ms")) {
                    ((ImageView) this.popup.findViewById(R.id.pg_iv_title)).setImageResource(R.drawable.pg_iv_title_eng);
                    ((ImageView) this.popup.findViewById(R.id.pg_iv_saved)).setImageResource(R.drawable.pg_iv_saved_mal);
                } else if (GamePreferences.getLanguage().equals("th")) {
                    ((ImageView) this.popup.findViewById(R.id.pg_iv_title)).setImageResource(R.drawable.pg_iv_title_thai);
                    ((ImageView) this.popup.findViewById(R.id.pg_iv_saved)).setImageResource(R.drawable.pg_iv_saved_thai);
                } else if (GamePreferences.getLanguage().equals("zh")) {
                    ((ImageView) this.popup.findViewById(R.id.pg_iv_title)).setImageResource(R.drawable.pg_iv_title_ch_si);
                    ((ImageView) this.popup.findViewById(R.id.pg_iv_saved)).setImageResource(R.drawable.pg_iv_saved_ch_si);
                } else if (GamePreferences.getLanguage().equals("zh-TW")) {
                    ((ImageView) this.popup.findViewById(R.id.pg_iv_title)).setImageResource(R.drawable.pg_iv_title_ch_si);
                    ((ImageView) this.popup.findViewById(R.id.pg_iv_saved)).setImageResource(R.drawable.pg_iv_saved_ch_td);
                }
                break;
            }
            default: {
                ((TextViewOutline) this.popup.findViewById(R.id.pg_tv_coin_value)).setText(ViewUtils.formatCoins(GamePreferences.getPiggyCoins(), true));

                // The description indexes COIN_THRESHOLDS by the stored piggy level, which can be
                // 10 after a collection, so the array needs at least 11 entries; for example,
                // level 3 shows the entry at index 3 between the save-total and description
                // strings.
                Context context = this.popup.activity;
                ((TextViewOutline) this.popup.findViewById(R.id.pg_tv_desc)).setText(context.getResources().getString(R.string.saveTotal) + " " + ViewUtils.formatCoins(PopupDialog.COIN_THRESHOLDS[GamePreferences.getPiggyCoinsArray()], true) + " " + context.getResources().getString(R.string.pg_desc));
                break;
            }
        }
    }
}
