/*
 * Runnable for TaskActivity with two modes. Mode 0 fills the tab, title, description and claim
 * labels from string resources and shows 10000 formatted in the coin label. It then picks a title
 * image for the saved language code, and leaves the image unchanged for any code not listed. Any
 * other mode opens a result popup showing a 10000-coin reward, whose collect button runs
 * PopupActionTask code 14.
 */
package app.callbacks;

import android.widget.ImageView;
import android.widget.TextView;

import app.scale.ViewUtils;
import com.dorlario.chinesepoker.R;
import com.dorlario.chinesepoker.TaskActivity;

import utility.GamePreferences;

public final class TaskScreenUpdater implements Runnable {
    public final TaskActivity activity;
    public final int mode;

    public TaskScreenUpdater(TaskActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        TaskActivity activity = this.activity;
        switch (mode) {
            case 0:
                ((TextView) activity.findViewById(R.id.ta_tv_achievement_tab)).setText(activity.getResources().getString(R.string.hsTitleAchievment));
                ((TextView) activity.findViewById(R.id.ta_tv_quests_tab)).setText(activity.getResources().getString(R.string.hsTitleQUEST));
                ((TextView) activity.findViewById(R.id.ta_tv_title_coin)).setText(activity.getResources().getString(R.string.chips));
                ((TextView) activity.findViewById(R.id.ta_tv_desc_title)).setText(activity.getResources().getString(R.string.complete5quest));
                ((TextView) activity.findViewById(R.id.ta_tv_claim)).setText(activity.getResources().getString(R.string.claim));
                ((TextView) activity.findViewById(R.id.ta_tv_title_coin_value)).setText(ViewUtils.formatAmount(10000L, true));
                // Language codes are compared exactly with equals, so a code such as "en" matches
                // none of these branches and the title image stays as it was.
                if (GamePreferences.getLanguage().equals("eg")) {
                    ((ImageView) activity.findViewById(R.id.ta_iv_title)).setImageResource(R.drawable.ts_iv_title_eng);
                    return;
                }
                if (GamePreferences.getLanguage().equals("id")) {
                    ((ImageView) activity.findViewById(R.id.ta_iv_title)).setImageResource(R.drawable.ts_iv_title_indo);
                    return;
                }
                if (GamePreferences.getLanguage().equals("ms")) {
                    ((ImageView) activity.findViewById(R.id.ta_iv_title)).setImageResource(R.drawable.ts_iv_title_mal);
                    return;
                }
                if (GamePreferences.getLanguage().equals("th")) {
                    ((ImageView) activity.findViewById(R.id.ta_iv_title)).setImageResource(R.drawable.ts_iv_title_thai);
                    return;
                }
                // Since matching is exact, "zh-TW" never takes this "zh" branch and reaches its
                // own check below.
                if (GamePreferences.getLanguage().equals("zh")) {
                    ((ImageView) activity.findViewById(R.id.ta_iv_title)).setImageResource(R.drawable.ts_iv_title_ch_si);
                    return;
                } else {
                    if (GamePreferences.getLanguage().equals("zh-TW")) {
                        ((ImageView) activity.findViewById(R.id.ta_iv_title)).setImageResource(R.drawable.ts_iv_title_ch_td);
                        return;
                    }
                    return;
                }
            default:
                Popup.ResultPopupDialog resultPopup = new Popup.ResultPopupDialog(activity, 1);
                boolean initialized = ViewUtils.initialized;
                // The reward shown is 10000, the same amount written into the mode 0 coin label.
                resultPopup.showCoinReward(10000L, false);
                // Collecting goes through PopupActionTask code 14, with this task as its target.
                resultPopup.showCollectButton(new Popup.PopupActionTask(this, 14));
                return;
        }
    }
}
