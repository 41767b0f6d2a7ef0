/*
 * Refreshes the daily bonus dialog in one of two passes, chosen by mode. Mode 0 localizes and
 * sizes the labels and picks a title image for the stored language. Any other mode reads the
 * stored day count into the dialog's day field, fills in the coin amounts, and restyles each day
 * block as collected, today or upcoming, starting a sparkle pulse on today's block. The dialog's
 * per-day arrays are all indexed by the same day index. sparkleIcons needs one extra entry after
 * index 6 for the seventh day's second sparkle.
 */
package Popup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.dorlario.chinesepoker.R;

import app.scale.ViewUtils;
import utility.GamePreferences;
import utility.TextViewOutline;

/** Mode 0 sets up the daily bonus texts; any other mode marks the collected days and today. */
public final class DailyRewardUpdater implements Runnable {
    /**
     * 0 selects the text setup pass; every other value runs the day-state refresh.
     */
    public final int mode;
    public final DailyRewardDialog owner;

    public DailyRewardUpdater(DailyRewardDialog dailyRewardDialog, int i) {
        this.mode = i;
        this.owner = dailyRewardDialog;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                DailyRewardDialog dailyRewardDialog = this.owner;
                // The activity is only used here to look up localized strings.
                Context context = dailyRewardDialog.activity;
                ((TextViewOutline) dailyRewardDialog.findViewById(R.id.db_tv_tap_to_collect)).setText(context.getResources().getString(R.string.tap_to_collect));
                ViewUtils.scaleOutlineText(25, 2, (TextViewOutline) dailyRewardDialog.findViewById(R.id.db_tv_tap_to_collect));
                for (TextViewOutline textViewOutline : dailyRewardDialog.dayTexts) {
                    textViewOutline.setText(context.getResources().getString(R.string.day));
                    ViewUtils.scaleOutlineText(22, 2, textViewOutline);
                }
                for (TextViewOutline outline : dailyRewardDialog.dayCounts) {
                    ViewUtils.scaleOutlineText(22, 2, outline);
                }
                for (TextViewOutline outline : dailyRewardDialog.coinValues) {
                    ViewUtils.scaleOutlineText(15, 2, outline);
                }
                // The seventh coin label gets its own size value of 21 instead of the 15 used in
                // the loop above; if it is also in coinValues, this call wins because it runs
                // after the loop.
                ViewUtils.scaleOutlineText(21, 2, (TextViewOutline) dailyRewardDialog.findViewById(R.id.db_tv_coin_value_7));
                // Codes are compared with exact, case-sensitive equals, so "eg" picks the _eng
                // drawable and a code matching no branch leaves the layout's title image in place.
                if (GamePreferences.getLanguage().equals("eg")) {
                    ((ImageView) dailyRewardDialog.findViewById(R.id.db_iv_title)).setImageResource(R.drawable.db_iv_title_eng);
                    return;
                } else if (GamePreferences.getLanguage().equals("id")) {
                    ((ImageView) dailyRewardDialog.findViewById(R.id.db_iv_title)).setImageResource(R.drawable.db_iv_title_indo);
                    return;
                } else if (GamePreferences.getLanguage().equals("ms")) {
                    ((ImageView) dailyRewardDialog.findViewById(R.id.db_iv_title)).setImageResource(R.drawable.db_iv_title_mal);
                    return;
                } else if (GamePreferences.getLanguage().equals("th")) {
                    ((ImageView) dailyRewardDialog.findViewById(R.id.db_iv_title)).setImageResource(R.drawable.db_iv_title_thai);
                    return;
                } else if (GamePreferences.getLanguage().equals("zh")) {
                    ((ImageView) dailyRewardDialog.findViewById(R.id.db_iv_title)).setImageResource(R.drawable.db_iv_title_ch_si);
                    return;
                } else if (GamePreferences.getLanguage().equals("zh-TW")) {
                    ((ImageView) dailyRewardDialog.findViewById(R.id.db_iv_title)).setImageResource(R.drawable.db_iv_title_ch_td);
                    return;
                } else {
                    return;
                }
            default:
                DailyRewardDialog dialog = this.owner;
                Context activity = dialog.activity;
                long[] amounts = dialog.rewardAmounts;
                // The key defaults to 0, so with nothing stored the first block counts as today.
                dialog.day = GamePreferences.prefs.getInt("totaldays", 0);
                for (int i = 0; i < amounts.length; i++) {
                    long j = amounts[i];
                    // An amount of 0 leaves that label's existing text untouched.
                    if (j != 0) {
                        dialog.coinValues[i].setText(ViewUtils.formatCoins(j, false));
                    }
                }
                // Marks are GONE. Sparkles are INVISIBLE, so they stay hidden but keep their space
                // until a pulse starts.
                for (ImageView visibility : dialog.completeIcons) {
                    visibility.setVisibility(View.GONE);
                }
                for (ImageView visibility2 : dialog.sparkleIcons) {
                    visibility2.setVisibility(View.INVISIBLE);
                }
                // The loop runs over dayTexts, so dayCounts, dayBlockIcons and completeIcons need
                // at least as many entries.
                for (int i = 0; i < dialog.dayTexts.length; i++) {
                    // day is zero-based: with day = 2, blocks 0 and 1 are past, block 2 is today
                    // and blocks 3 onward are upcoming.
                    if (i == dialog.day) {
                        dialog.dayTexts[i].setText(activity.getResources().getString(R.string.today));
                        dialog.dayBlockIcons[i].setImageResource(R.drawable.db_iv_block_select);
                        dialog.dayCounts[i].setVisibility(View.GONE);
                        ImageView[] sparkles = dialog.sparkleIcons;
                        // the seventh day has a larger block and a second sparkle
                        if (i == 6) {
                            // Index 6 also pulses sparkleIcons[7], the second sparkle on the
                            // seventh block.
                            DailyRewardDialog.startPulse(dialog, sparkles[i], sparkles[i + 1]);
                            // This runs after the generic selected image is set, so the seventh
                            // block ends with its larger _7 image.
                            dialog.dayBlockIcons[i].setImageResource(R.drawable.db_iv_block_select_7);
                        } else {
                            DailyRewardDialog.startPulse(dialog, sparkles[i], null);
                        }
                    } else {
                        dialog.dayTexts[i].setText(activity.getResources().getString(R.string.day));
                        dialog.dayBlockIcons[i].setImageResource(R.drawable.db_iv_block_deselect);
                        dialog.dayCounts[i].setVisibility(View.VISIBLE);
                        // The count is shown one-based: block 0 shows "1".
                        dialog.dayCounts[i].setText("" + (i + 1));
                        if (i == 6) {
                            dialog.dayBlockIcons[i].setImageResource(R.drawable.db_iv_block_deselect_7);
                        }
                    }
                    // past the last day the last block keeps counting as today
                    if (dialog.day >= amounts.length && i == amounts.length - 1) {
                        // Example with 7 amounts and day = 9: no index equals day, so every block
                        // is drawn as upcoming. At i = 6 this branch relabels it as today, hides
                        // its count and pulses both sparkles, but its block image stays the
                        // deselected _7 one.
                        dialog.dayTexts[i].setText(activity.getResources().getString(R.string.today));
                        dialog.dayCounts[i].setVisibility(View.GONE);
                        ImageView[] sparkles = dialog.sparkleIcons;
                        if (i == 6) {
                            DailyRewardDialog.startPulse(dialog, sparkles[i], sparkles[i + 1]);
                        } else {
                            DailyRewardDialog.startPulse(dialog, sparkles[i], null);
                        }
                    }
                    // With day = 3, blocks 0 through 2 show the collected mark.
                    if (i < dialog.day) {
                        dialog.completeIcons[i].setVisibility(View.VISIBLE);
                    }
                    // When day has run past the end, the last block also passed the check above;
                    // this hides its mark again so it reads as today.
                    if (dialog.day >= amounts.length && i == amounts.length - 1) {
                        dialog.completeIcons[i].setVisibility(View.GONE);
                    }
                }
                return;
        }
    }
}
