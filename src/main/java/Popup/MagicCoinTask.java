/*
 * Runs one of five jobs for the magic chip dialog, chosen by mode, reading and writing the
 * dialog's shared fields. Mode 0 is a one-second countdown tick that saves the remaining time and
 * hands view changes to CountdownTickRunnable on the UI thread. Mode 1 sets text, padding, sizes
 * and language-specific images, and mode 2 blinks two rows of lights every half second. Mode 3
 * fills coin values and timer labels from ViewUtils tables, and any other mode resets five watch
 * labels. Modes 0 and 2 post themselves again on the dialog's handler; mode 0 does so only while
 * time remains.
 */
package Popup;

import android.app.Activity;
import android.os.Handler;
import android.widget.ImageView;

import com.dorlario.chinesepoker.R;

import app.scale.ViewUtils;
import utility.GamePreferences;
import utility.MyTitleTextView;
import utility.TextViewOutline;

public final class MagicCoinTask implements Runnable {

    public final MagicChipDialog popup;
    /**
     * Values 0 to 3 pick a job; any other value, negative included, runs the watch-label reset.
     */
    public final int mode;

    public MagicCoinTask(MagicChipDialog popup, int mode) {
        this.mode = mode;
        this.popup = popup;
    }

    @Override
    public final void run() {
        switch(this.mode) {
            case 0 : {
                Activity activity = this.popup.activity;
                Handler handler = this.popup.handler;
                
                // Count the stored magic coin timer down by one second.
                long currentTime = GamePreferences.prefs.getLong("timerOfMagicCoinMillisecond", ViewUtils.magicCoinTimerMinutes[0] * 60000) - 1000;
                // Minutes part of the remaining time: 125000 ms gives 125 s, 125 / 60 = 2, and %
                // 60 keeps 2.
                this.popup.lastIndex = ((int)(currentTime / 1000)) / 60 % 60;
                // Seconds part: 125 % 60 = 5, so 125000 ms is held as 2 and 5.
                this.popup.pendingIndex = ((int)(currentTime / 1000)) % 60;
                
                // Saved on every tick so the next tick starts from it; a tick on a finished timer
                // stores -1000 and still takes the stop branch, since -1 s gives 0 minutes and -1
                // seconds.
                GamePreferences.setMagicCoinTimer(currentTime);
                int magicCount = GamePreferences.getMagicCoinCount();

                // At zero the countdown is finished and stops ticking.
                if (this.popup.lastIndex <= 0 && this.popup.pendingIndex <= 0) {
                    // Removes the dialog's secondTask before returning, so this branch posts
                    // nothing further.
                    handler.removeCallbacks(this.popup.secondTask);
                    activity.runOnUiThread(new CountdownTickRunnable(this, magicCount, 0));
                    return;
                } else {
                    // Set only while time remains; nothing here clears it.
                    this.popup.enabled = true;
                    activity.runOnUiThread(new CountdownTickRunnable(this, magicCount, 1));
                }

                // Only a running countdown posts its next tick.
                handler.postDelayed(this, 1000);
                break;
            }
            case 1 : {
                ((MyTitleTextView) this.popup.findViewById(R.id.mc_tv_coin_value_51)).setText(this.popup.activity.getResources().getString(R.string.tvUpTo));
                this.popup.findViewById(R.id.mc_tv_coin_value_51).setPadding(ViewUtils.getScaledSize(2),0, ViewUtils.getScaledSize(2),0);
                ((MyTitleTextView) this.popup.findViewById(R.id.mc_tv_coin_value_52)).setText(this.popup.activity.getResources().getString(R.string.tv50K));
                this.popup.findViewById(R.id.mc_tv_coin_value_52).setPadding(ViewUtils.getScaledSize(2),0, ViewUtils.getScaledSize(2),0);

                // Each coin value view gets the same title size and 2 scaled units of side padding
                // as the two fixed views above.
                for (MyTitleTextView textView : this.popup.coinValueViews) {
                    ViewUtils.setTitleTextSize(26, 4, textView);
                    textView.setPadding(ViewUtils.getScaledSize(2),0,ViewUtils.getScaledSize(2),0);
                }

                for (TextViewOutline t : this.popup.timerTexts) {
                    ViewUtils.setOutlineTextSize(14, 2,t);
                }

                for (TextViewOutline t : this.popup.watchTexts) {
                    t.setText(this.popup.activity.getResources().getString(R.string.watch));
                    ViewUtils.setOutlineTextSize(14, 2,t);
                }

                ViewUtils.setTitleTextSize(26, 4, (MyTitleTextView) this.popup.findViewById(R.id.mc_tv_coin_value_51));
                ViewUtils.setTitleTextSize(26, 4, (MyTitleTextView) this.popup.findViewById(R.id.mc_tv_coin_value_52));

                // Only these six language codes swap the banner and lucky images; any other code
                // leaves both unchanged.
                if (GamePreferences.getLanguage().equals("eg")) {
                    ((ImageView) this.popup.findViewById(R.id.mc_iv_banner)).setImageResource(R.drawable.mc_iv_banner_eng);
                    ((ImageView) this.popup.findViewById(R.id.mc_iv_lucky)).setImageResource(R.drawable.mc_iv_lucky_eng);
                } else if (GamePreferences.getLanguage().equals("id")) {
                    ((ImageView) this.popup.findViewById(R.id.mc_iv_banner)).setImageResource(R.drawable.mc_iv_banner_indo);
                    ((ImageView) this.popup.findViewById(R.id.mc_iv_lucky)).setImageResource(R.drawable.mc_iv_lucky_indo);
                } else if (GamePreferences.getLanguage().equals("ms")) {
                    ((ImageView) this.popup.findViewById(R.id.mc_iv_banner)).setImageResource(R.drawable.mc_iv_banner_mal);
                    ((ImageView) this.popup.findViewById(R.id.mc_iv_lucky)).setImageResource(R.drawable.mc_iv_lucky_mal);
                } else if (GamePreferences.getLanguage().equals("th")) {
                    ((ImageView) this.popup.findViewById(R.id.mc_iv_banner)).setImageResource(R.drawable.mc_iv_banner_thai);
                    ((ImageView) this.popup.findViewById(R.id.mc_iv_lucky)).setImageResource(R.drawable.mc_iv_lucky_thai);
                } else if (GamePreferences.getLanguage().equals("zh")) {
                    ((ImageView) this.popup.findViewById(R.id.mc_iv_banner)).setImageResource(R.drawable.mc_iv_banner_ch_si);
                    ((ImageView) this.popup.findViewById(R.id.mc_iv_lucky)).setImageResource(R.drawable.mc_iv_lucky_ch_si);
                } else if (GamePreferences.getLanguage().equals("zh-TW")) {
                    ((ImageView) this.popup.findViewById(R.id.mc_iv_banner)).setImageResource(R.drawable.mc_iv_banner_ch_td);
                    ((ImageView) this.popup.findViewById(R.id.mc_iv_lucky)).setImageResource(R.drawable.mc_iv_lucky_ch_td);
                }
                break;
            }
            case 2 : {
                // Alternate the two rows of lights so they blink.
                this.popup.running = !this.popup.running;
                // The loop is bounded by oddLights, so evenLights needs at least as many entries.
                for (int index = 0; index < this.popup.oddLights.length; ++index) {
                    this.popup.oddLights[index].setChecked(!this.popup.running);
                    this.popup.evenLights[index].setChecked(this.popup.running);
                }

                // Reposts every 500 ms with no stop check, so it keeps running until it is removed
                // from the handler.
                this.popup.handler.postDelayed(this, 500);
                break;
            }
            case 3 : {
                // Index i takes magicCoinValues[i], and timerTexts index i takes
                // magicCoinTimerLabels[i], so each table needs at least as many entries as its
                // views.
                for (int index = 0; index < this.popup.coinValueViews.length; ++index) {
                    this.popup.coinValueViews[index].setText(ViewUtils.formatCoinValue(ViewUtils.magicCoinValues[index], true));
                }

                for (int index = 0; index < this.popup.timerTexts.length; ++index) {
                    this.popup.timerTexts[index].setText(ViewUtils.magicCoinTimerLabels[index]);
                }
                break;
            }
            default : {
                Activity activity = this.popup.activity;
                int index = 0;

                // The count is fixed at 5, so watchTexts needs at least five labels; each gets the
                // watch text, white colour and an outline of 2 scaled units.
                while (index < 5) {
                    this.popup.watchTexts[index].setText(activity.getResources().getString(R.string.watch));
                    this.popup.watchTexts[index].setTextColor(activity.getColor(R.color.white));
                    this.popup.watchTexts[index].setOutlineSize(ViewUtils.getScaledSize(2));
                    
					++index;
                }
            }
        }
    }
}
