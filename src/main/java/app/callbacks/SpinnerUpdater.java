/*
 * Runs one of four jobs on a SpinnerActivity, picked by the action code given at construction.
 * Action 0 counts the free-spin timer down by one second, splits what is left into hours, minutes
 * and seconds on shared activity fields, and posts itself again on timerHandler. Action 1 fills
 * the offer labels from pendingItems. Action 2 sets localized strings, text styles and images for
 * the stored language. Any other code writes the balances and the timer text read back from those
 * same fields, so the timer text reflects the most recent action 0 run. Actions other than 0 touch
 * views directly and therefore have to run on the UI thread.
 */
package app.callbacks;

import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorlario.chinesepoker.R;
import com.dorlario.chinesepoker.SpinnerActivity;

import app.scale.ViewUtils;
import utility.GamePreferences;
import utility.MyTitleTextView;
import utility.TextViewOutline;

/**
 * Action 0 posts this same instance again, so one object drives the whole countdown and its action
 * stays 0.
 */
public final class SpinnerUpdater implements Runnable {
    /**
     * Chooses the branch in run: 0, 1 or 2, with any other value taking the default branch.
     */
    public final int action;
    public final SpinnerActivity activity;

    public SpinnerUpdater(SpinnerActivity activity, int action) {
        super();
        this.action = action;
        this.activity = activity;
    }


    @Override
    public final void run() {
        int action = this.action;
        SpinnerActivity activity = this.activity;
        switch (action) {
            case 0: {
                // The handler that posts this runnable again is also the one refreshTask is
                // removed from, so both act on the same message queue.
                Handler handler = activity.timerHandler;
                // count down one second, then split the remaining seconds into hours, minutes and seconds
                activity.spareIndexU = (int) ((activity.remainingMillis -= 1000L) / 1000L);
                // Minutes come from the seconds left after whole hours. With 3725 seconds, 3725 %
                // 3600 = 125 and 125 / 60 = 2.
                activity.spareIndexT = activity.spareIndexU % 3600 / 60;
                // Seconds part: 3725 % 60 = 5.
                activity.spareIndexS = activity.spareIndexU % 60;
                // Hours are computed last because spareIndexU holds the total seconds until this
                // line. 3725 / 3600 = 1, so the parts are 1, 2 and 5. Running this line before the
                // two above would give them the hour count instead of the total.
                activity.spareIndexU = activity.spareIndexU / 3600;
                // Any part above zero means time remains, so only the text is refreshed. Once
                // remainingMillis reaches zero or below, all three parts are zero or negative and
                // the expiry branch runs.
                if (activity.spareIndexU > 0 || activity.spareIndexT > 0 || activity.spareIndexS > 0) {
                    // Mode 1 is the text update for time still running, and it is done on the UI
                    // thread because this tick comes from the handler.
                    activity.runOnUiThread(new SpinTimerTextUpdater(this, 1));
                } else {
                    // On expiry, refreshTask is removed from the handler and updateFreeSpinTimer
                    // is called before the text update with mode 0.
                    handler.removeCallbacks(activity.refreshTask);
                    activity.updateFreeSpinTimer();
                    activity.runOnUiThread(new SpinTimerTextUpdater(this, 0));
                }
                // Posted again on both paths, so the tick repeats every second even after expiry,
                // and remainingMillis keeps dropping below zero unless updateFreeSpinTimer resets
                // it. It stops only when this runnable is removed from timerHandler.
                handler.postDelayed(this, 1000);
                return;
            }
            case 1: {
                // The loop bound is priceLabels, so pendingItems and valueLabels must each hold at
                // least that many entries, or get and the array index will throw.
                for (int index = 0; index < activity.priceLabels.length; index++) {
                    int quantity = activity.pendingItems.get(index).extra;
                    // Uses the plural string for any quantity above 1 and the singular for 1 or
                    // less, including 0. For example, 5 reads as the formatted count, a space and
                    // the plural string.
                    activity.valueLabels[index].setText(ViewUtils.formatCount(quantity, false) + " " +
                            (quantity > 1 ? activity.getResources().getString(R.string.spinners) : activity.getResources().getString(R.string.spinner)));
                    // The price label shows the item's registrationID as plain digits, without the
                    // count formatting used for the value label.
                    activity.priceLabels[index].setText(String.valueOf(activity.pendingItems.get(index).registrationID));
                }
                return;
            }
            // Text is set first, then the outline and title styles, then the images for the stored
            // language.
            case 2: {
                ((TextView) activity.findViewById(R.id.sp_tv_boosters_magic)).setText(activity.getResources().getString(R.string.boosters));
                ((TextView) activity.findViewById(R.id.sp_tv_you_have_magic)).setText(activity.getResources().getString(R.string.youHave));
                ((TextView) activity.findViewById(R.id.sp_tv_skip_ad)).setText(activity.getResources().getString(R.string.skip));
                ((TextView) activity.findViewById(R.id.sp_tv_free_spin_text)).setText(activity.getResources().getString(R.string.freeSpinIn));
                ((TextView) activity.findViewById(R.id.sp_tv_spin_value_1)).setText("1 " + activity.getResources().getString(R.string.spinner));
                ((TextView) activity.findViewById(R.id.sp_tv_spin_value_2)).setText("5 " + activity.getResources().getString(R.string.spinners));
                ((TextView) activity.findViewById(R.id.sp_tv_spin_value_3)).setText("10 " + activity.getResources().getString(R.string.spinners));
                // The first argument differs per view, from 13 up to 22 for the spinner count. The
                // second is 2 for every outline view and 3 for the boosters title.
                ViewUtils.applyOutlineStyle(16, 2, (TextViewOutline) activity.findViewById(R.id.sp_tv_free_spin_timer_magic));
                ViewUtils.applyOutlineStyle(13, 2, (TextViewOutline) activity.findViewById(R.id.sp_tv_you_have_magic));
                ViewUtils.applyOutlineStyle(22, 2, (TextViewOutline) activity.findViewById(R.id.sp_tv_magic_spinner_value));
                ViewUtils.applyOutlineStyle(15, 2, (TextViewOutline) activity.findViewById(R.id.sp_tv_user_coin_value));
                ViewUtils.applyOutlineStyle(15, 2, (TextViewOutline) activity.findViewById(R.id.sp_tv_user_diam_value));
                ViewUtils.applyOutlineStyle(16, 2, (TextViewOutline) activity.findViewById(R.id.sp_tv_skip_ad));
                ViewUtils.applyOutlineStyle(13, 2, (TextViewOutline) activity.findViewById(R.id.sp_tv_free_spin_text));
                ViewUtils.applyTitleStyle(15, 3, (MyTitleTextView) activity.findViewById(R.id.sp_tv_boosters_magic));

                // Language codes are compared exactly and case-sensitively, so any code other than
                // eg, id, ms, th, zh or zh-TW leaves the layout's own images. For ms, the spin
                // buttons and the free title use their own images, while the ad and magic titles
                // and their lights use the id images.
                if (GamePreferences.getLanguage().equals("eg")) {
                    ((ImageView) activity.findViewById(R.id.sp_iv_spin_btn_free)).setImageResource(R.drawable.sp_click_iv_btn_spin_eng);
                    ((ImageView) activity.findViewById(R.id.sp_iv_spin_btn_magic)).setImageResource(R.drawable.sp_click_iv_btn_spin_eng);
                    ((ImageView) activity.findViewById(R.id.sp_iv_spin_btn_ad)).setImageResource(R.drawable.sp_click_iv_btn_spin_ad_eng);
                    ((ImageView) activity.findViewById(R.id.sp_iv_title_free)).setImageResource(R.drawable.sp_iv_title_free_eng);
                    ((ImageView) activity.findViewById(R.id.sp_iv_title_ad)).setImageResource(R.drawable.sp_iv_title_ad_eng);
                    ((ImageView) activity.findViewById(R.id.sp_iv_title_light_off_ad)).setImageResource(R.drawable.sp_iv_title_off_eng);
                    ((ImageView) activity.findViewById(R.id.sp_iv_title_light_on_ad)).setImageResource(R.drawable.sp_iv_title_on_ad_eng);
                    ((ImageView) activity.findViewById(R.id.sp_iv_title_magic)).setImageResource(R.drawable.sp_iv_title_magic_eng);
                    ((ImageView) activity.findViewById(R.id.sp_iv_title_light_off_magic)).setImageResource(R.drawable.sp_iv_title_off_eng);
                    ((ImageView) activity.findViewById(R.id.sp_iv_title_light_on_magic)).setImageResource(R.drawable.sp_iv_title_on_magic_eng);

                } else if (GamePreferences.getLanguage().equals("id")) {
                    ((ImageView) activity.findViewById(R.id.sp_iv_spin_btn_free)).setImageResource(R.drawable.sp_click_iv_btn_spin_indo);
                    ((ImageView) activity.findViewById(R.id.sp_iv_spin_btn_magic)).setImageResource(R.drawable.sp_click_iv_btn_spin_indo);
                    ((ImageView) activity.findViewById(R.id.sp_iv_spin_btn_ad)).setImageResource(R.drawable.sp_click_iv_btn_spin_ad_indo);
                    ((ImageView) activity.findViewById(R.id.sp_iv_title_free)).setImageResource(R.drawable.sp_iv_title_free_indo);
                    ((ImageView) activity.findViewById(R.id.sp_iv_title_ad)).setImageResource(R.drawable.sp_iv_title_ad_indo);
                    ((ImageView) activity.findViewById(R.id.sp_iv_title_light_off_ad)).setImageResource(R.drawable.sp_iv_title_off_indo);
                    ((ImageView) activity.findViewById(R.id.sp_iv_title_light_on_ad)).setImageResource(R.drawable.sp_iv_title_on_ad_indo);
                    ((ImageView) activity.findViewById(R.id.sp_iv_title_magic)).setImageResource(R.drawable.sp_iv_title_magic_indo);
                    ((ImageView) activity.findViewById(R.id.sp_iv_title_light_off_magic)).setImageResource(R.drawable.sp_iv_title_off_indo);
                    ((ImageView) activity.findViewById(R.id.sp_iv_title_light_on_magic)).setImageResource(R.drawable.sp_iv_title_on_magic_indo);

                } else if (GamePreferences.getLanguage().equals("ms")) {
                    ((ImageView) activity.findViewById(R.id.sp_iv_spin_btn_free)).setImageResource(R.drawable.sp_click_iv_btn_spin_mal);
                    ((ImageView) activity.findViewById(R.id.sp_iv_spin_btn_magic)).setImageResource(R.drawable.sp_click_iv_btn_spin_mal);
                    ((ImageView) activity.findViewById(R.id.sp_iv_spin_btn_ad)).setImageResource(R.drawable.sp_click_iv_btn_spin_ad_mal);
                    ((ImageView) activity.findViewById(R.id.sp_iv_title_free)).setImageResource(R.drawable.sp_iv_title_free_mal);
                    ((ImageView) activity.findViewById(R.id.sp_iv_title_ad)).setImageResource(R.drawable.sp_iv_title_ad_indo);
                    ((ImageView) activity.findViewById(R.id.sp_iv_title_light_off_ad)).setImageResource(R.drawable.sp_iv_title_off_indo);
                    ((ImageView) activity.findViewById(R.id.sp_iv_title_light_on_ad)).setImageResource(R.drawable.sp_iv_title_on_ad_indo);
                    ((ImageView) activity.findViewById(R.id.sp_iv_title_magic)).setImageResource(R.drawable.sp_iv_title_magic_indo);
                    ((ImageView) activity.findViewById(R.id.sp_iv_title_light_off_magic)).setImageResource(R.drawable.sp_iv_title_off_indo);
                    ((ImageView) activity.findViewById(R.id.sp_iv_title_light_on_magic)).setImageResource(R.drawable.sp_iv_title_on_magic_indo);

                } else if (GamePreferences.getLanguage().equals("th")) {
                    ((ImageView) activity.findViewById(R.id.sp_iv_spin_btn_free)).setImageResource(R.drawable.sp_click_iv_btn_spin_thai);
                    ((ImageView) activity.findViewById(R.id.sp_iv_spin_btn_magic)).setImageResource(R.drawable.sp_click_iv_btn_spin_thai);
                    ((ImageView) activity.findViewById(R.id.sp_iv_spin_btn_ad)).setImageResource(R.drawable.sp_click_iv_btn_spin_ad_thai);
                    ((ImageView) activity.findViewById(R.id.sp_iv_title_free)).setImageResource(R.drawable.sp_iv_title_free_thai);
                    ((ImageView) activity.findViewById(R.id.sp_iv_title_ad)).setImageResource(R.drawable.sp_iv_title_ad_thai);
                    ((ImageView) activity.findViewById(R.id.sp_iv_title_light_off_ad)).setImageResource(R.drawable.sp_iv_title_off_thai);
                    ((ImageView) activity.findViewById(R.id.sp_iv_title_light_on_ad)).setImageResource(R.drawable.sp_iv_title_on_ad_thai);
                    ((ImageView) activity.findViewById(R.id.sp_iv_title_magic)).setImageResource(R.drawable.sp_iv_title_magic_thai);
                    ((ImageView) activity.findViewById(R.id.sp_iv_title_light_off_magic)).setImageResource(R.drawable.sp_iv_title_off_thai);
                    ((ImageView) activity.findViewById(R.id.sp_iv_title_light_on_magic)).setImageResource(R.drawable.sp_iv_title_on_magic_thai);

                } else if (GamePreferences.getLanguage().equals("zh")) {
                    ((ImageView) activity.findViewById(R.id.sp_iv_spin_btn_free)).setImageResource(R.drawable.sp_click_iv_btn_spin_ch_si);
                    ((ImageView) activity.findViewById(R.id.sp_iv_spin_btn_magic)).setImageResource(R.drawable.sp_click_iv_btn_spin_ch_si);
                    ((ImageView) activity.findViewById(R.id.sp_iv_spin_btn_ad)).setImageResource(R.drawable.sp_click_iv_btn_spin_ad_ch_si);
                    ((ImageView) activity.findViewById(R.id.sp_iv_title_free)).setImageResource(R.drawable.sp_iv_title_free_ch_si);
                    ((ImageView) activity.findViewById(R.id.sp_iv_title_ad)).setImageResource(R.drawable.sp_iv_title_ad_ch_si);
                    ((ImageView) activity.findViewById(R.id.sp_iv_title_light_off_ad)).setImageResource(R.drawable.sp_iv_title_off_ch_si);
                    ((ImageView) activity.findViewById(R.id.sp_iv_title_light_on_ad)).setImageResource(R.drawable.sp_iv_title_on_ad_ch_si);
                    ((ImageView) activity.findViewById(R.id.sp_iv_title_magic)).setImageResource(R.drawable.sp_iv_title_magic_ch_si);
                    ((ImageView) activity.findViewById(R.id.sp_iv_title_light_off_magic)).setImageResource(R.drawable.sp_iv_title_off_ch_si);
                    ((ImageView) activity.findViewById(R.id.sp_iv_title_light_on_magic)).setImageResource(R.drawable.sp_iv_title_on_magic_ch_si);

                } else if (GamePreferences.getLanguage().equals("zh-TW")) {
                    ((ImageView) activity.findViewById(R.id.sp_iv_spin_btn_free)).setImageResource(R.drawable.sp_click_iv_btn_spin_ch_td);
                    ((ImageView) activity.findViewById(R.id.sp_iv_spin_btn_magic)).setImageResource(R.drawable.sp_click_iv_btn_spin_ch_td);
                    ((ImageView) activity.findViewById(R.id.sp_iv_spin_btn_ad)).setImageResource(R.drawable.sp_click_iv_btn_spin_ad_ch_td);
                    ((ImageView) activity.findViewById(R.id.sp_iv_title_free)).setImageResource(R.drawable.sp_iv_title_free_ch_td);
                    ((ImageView) activity.findViewById(R.id.sp_iv_title_ad)).setImageResource(R.drawable.sp_iv_title_ad_ch_td);
                    ((ImageView) activity.findViewById(R.id.sp_iv_title_light_off_ad)).setImageResource(R.drawable.sp_iv_title_off_ch_td);
                    ((ImageView) activity.findViewById(R.id.sp_iv_title_light_on_ad)).setImageResource(R.drawable.sp_iv_title_on_ad_ch_td);
                    ((ImageView) activity.findViewById(R.id.sp_iv_title_magic)).setImageResource(R.drawable.sp_iv_title_magic_ch_td);
                    ((ImageView) activity.findViewById(R.id.sp_iv_title_light_off_magic)).setImageResource(R.drawable.sp_iv_title_off_ch_td);
                    ((ImageView) activity.findViewById(R.id.sp_iv_title_light_on_magic)).setImageResource(R.drawable.sp_iv_title_on_magic_ch_td);
                }
                // Unlike action 0, this branch schedules no further run.
                break;
            }
            // Any other action shows the gems, chips and magic spinner counts, and shows the timer
            // zero-padded to two digits: hours 1, minutes 2 and seconds 5 print as 01:02:05, and
            // hours above 99 print in full.
            default: {
                ((TextView) activity.findViewById(R.id.sp_tv_user_diam_value)).setText(ViewUtils.formatCurrency(GamePreferences.getGems(), true));
                ((TextView) activity.findViewById(R.id.sp_tv_user_coin_value)).setText(ViewUtils.formatCurrency(GamePreferences.getChips(), true));
                ((TextView) activity.findViewById(R.id.sp_tv_magic_spinner_value)).setText(ViewUtils.formatCurrency(GamePreferences.getMagicSpinner(), true));
                ((TextView) activity.findViewById(R.id.sp_tv_free_spin_timer_magic)).setText(String.format("%02d:%02d:%02d", activity.spareIndexU, activity.spareIndexT, activity.spareIndexS));
                break;
            }
        }
    }
}
