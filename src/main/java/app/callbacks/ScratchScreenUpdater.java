/*
 * Updates the scratch-card screen in one of four ways, picked by mode. Mode 0 shows a looping hand
 * hint beside the scratch button while the user is idle. Mode 1 sets the localized texts, text
 * sizes, title image and theme title. Mode 2 writes the prize, chip and gem values. Any other mode
 * calls `showHandAnimation` while a scratch is in progress. It reads and writes the activity's
 * fields directly (`isScratching`, `isProcessingFinish`, `scratchAllPressed`, `pulseAnim`,
 * `title`, `position`) and touches views, so it has to run on the UI thread.
 */
package app.callbacks;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import app.scale.AssetTables;
import app.scale.ViewUtils;
import com.dorlario.chinesepoker.R;
import com.dorlario.chinesepoker.ScratchScreenActivity;

import utility.GamePreferences;
import utility.TextViewOutline;

public final class ScratchScreenUpdater implements Runnable {
    public final int mode;
    public final ScratchScreenActivity activity;

    public ScratchScreenUpdater(ScratchScreenActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int i = this.mode;
        ScratchScreenActivity activity = this.activity;
        switch (i) {
            case 0:
                boolean active = activity.isScratching;
                // Net effect: the hint appears only when `isScratching`, `scratchAllPressed` and
                // `isProcessingFinish` are all false. If any one is true, nothing happens.
                if (!(active && activity.isProcessingFinish && activity.scratchAllPressed) && !active && !activity.scratchAllPressed && !activity.isProcessingFinish) {
                    ImageView imageView = (ImageView) activity.findViewById(R.id.mi_sc_iv_hand_anim);
                    imageView.setVisibility(View.VISIBLE);
                    imageView.setImageResource(R.drawable.mi_sc_iv_hand_anim);
                    int[] location = new int[2];
                    activity.findViewById(R.id.mi_sc_frm_scratch_button).getLocationInWindow(location);
                    // The hand sits at the button's right edge minus 30 scaled units, and at its
                    // vertical centre minus 15 scaled units. For example, a button at (500, 900)
                    // sized 200x100, with those units unscaled, puts the hand at x=670, y=935.
                    imageView.setX(((float) location[0]) + ((float) activity.findViewById(R.id.mi_sc_frm_scratch_button).getWidth()) - ViewUtils.scaleSize(30));
                    imageView.setY((((float) location[1]) + (((float) activity.findViewById(R.id.mi_sc_frm_scratch_button).getHeight()) / 2.0f)) - ViewUtils.scaleSize(15));
                    // The hand rotates through 0, -10, -15 and 0 degrees over 1000 ms, after a 200
                    // ms delay. A repeat count of -1 is `ValueAnimator.INFINITE`, so it loops
                    // until cancelled. It is kept in `pulseAnim` so other code can reach it.
                    activity.pulseAnim = ObjectAnimator.ofFloat(imageView, View.ROTATION, 0.0f, -10.0f, -15.0f, 0.0f);
                    activity.pulseAnim.setDuration(1000);
                    activity.pulseAnim.setStartDelay(200);
                    activity.pulseAnim.setRepeatCount(-1);
                    activity.pulseAnim.setInterpolator(new AccelerateInterpolator());
                    activity.pulseAnim.start();
                    return;
                }
                return;
            // The two header strings are set first, then each label's text size is applied.
            case 1:
                ((TextView) activity.findViewById(R.id.mi_sc_tv_match_to_win)).setText(activity.getResources().getString(R.string.match_3));
                ((TextView) activity.findViewById(R.id.mi_sc_tv_scratch_card)).setText(activity.getResources().getString(R.string.getNewCard));
                ViewUtils.setTextSize(22, (TextView) activity.findViewById(R.id.mi_sc_tv_btn_coin_value));
                ViewUtils.setOutlineTextSize(16, 1, (TextViewOutline) activity.findViewById(R.id.mi_sc_tv_match_to_win));
                ViewUtils.setOutlineTextSize(15, 1, (TextViewOutline) activity.findViewById(R.id.mi_sc_tv_scratch_card));
                ViewUtils.setOutlineTextSize(16, 2, (TextViewOutline) activity.findViewById(R.id.mi_sc_tv_prize_value));
                ViewUtils.setOutlineTextSize(15, 2, (TextViewOutline) activity.findViewById(R.id.mi_sc_tv_user_coin_value));
                ViewUtils.setOutlineTextSize(15, 2, (TextViewOutline) activity.findViewById(R.id.mi_sc_tv_user_diam_value));
                // Language codes are checked in order. Both "zh" and "zh-TW" use the simplified
                // title image but read different theme title arrays. Any other code leaves the
                // title image and `activity.title` unchanged.
                if (GamePreferences.getLanguage().equals("eg")) {
                    ((ImageView) activity.findViewById(R.id.mi_sc_iv_title_scratch)).setImageResource(R.drawable.mi_sc_iv_scr_eng);
                    // `activity.position` indexes each `themeTitle` array, so each array needs an
                    // entry for every position in use.
                    activity.title = AssetTables.themeTitleEng[activity.position];
                    return;
                } else if (GamePreferences.getLanguage().equals("id")) {
                    ((ImageView) activity.findViewById(R.id.mi_sc_iv_title_scratch)).setImageResource(R.drawable.mi_sc_iv_scr_indo);
                    activity.title = AssetTables.themeTitleIndo[activity.position];
                    return;
                } else if (GamePreferences.getLanguage().equals("ms")) {
                    ((ImageView) activity.findViewById(R.id.mi_sc_iv_title_scratch)).setImageResource(R.drawable.mi_sc_iv_scr_mal);
                    activity.title = AssetTables.themeTitleMal[activity.position];
                    return;
                } else if (GamePreferences.getLanguage().equals("th")) {
                    ((ImageView) activity.findViewById(R.id.mi_sc_iv_title_scratch)).setImageResource(R.drawable.mi_sc_iv_scr_thai);
                    activity.title = AssetTables.themeTitleThai[activity.position];
                    return;
                } else if (GamePreferences.getLanguage().equals("zh")) {
                    ((ImageView) activity.findViewById(R.id.mi_sc_iv_title_scratch)).setImageResource(R.drawable.mi_sc_iv_scr_ch_si);
                    activity.title = AssetTables.themeTitleChineseSimplified[activity.position];
                    return;
                } else if (GamePreferences.getLanguage().equals("zh-TW")) {
                    ((ImageView) activity.findViewById(R.id.mi_sc_iv_title_scratch)).setImageResource(R.drawable.mi_sc_iv_scr_ch_si);
                    activity.title = AssetTables.themeTitleChineseTraditional[activity.position];
                    return;
                } else {
                    return;
                }
            // The prize text is the prize string, a space, then the formatted amount.
            // `firstPrizeAmount` is unboxed with `longValue`, so it must be non-null when this
            // runs.
            case 2:
                ((TextView) activity.findViewById(R.id.mi_sc_tv_prize_value)).setText(activity.getResources().getString(R.string.prize) + ' ' + ViewUtils.formatAmount(activity.firstPrizeAmount.longValue(), false));
                ((TextView) activity.findViewById(R.id.mi_sc_tv_user_coin_value)).setText(ViewUtils.formatBalance(GamePreferences.getChips(), false));
                ((TextView) activity.findViewById(R.id.mi_sc_tv_user_diam_value)).setText(ViewUtils.formatBalance(GamePreferences.getGems(), false));
                return;
            default:
                // Fires only while a scratch is in progress and neither scratch-all nor finish
                // processing is active, the reverse of mode 0's idle check on `isScratching`.
                if (!activity.scratchAllPressed && !activity.isProcessingFinish && activity.isScratching) {
                    ScratchScreenActivity.showHandAnimation(activity, true);
                    return;
                }
                return;
        }
    }
}
