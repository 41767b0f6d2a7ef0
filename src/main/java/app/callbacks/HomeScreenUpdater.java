/*
 * Runnable that performs one of several home-screen refreshes, chosen by the action code given at
 * construction. Action 0 re-checks ranking sign-in, and action 1 pays the share reward. Action 2
 * refreshes the coin, gem, name and level views. Any other code also sets text sizes and picks
 * language-specific drawable arrays for the activity. All state is read from GamePreferences at
 * run time, so the runnable shows whatever is stored when it executes, not when it was created.
 */
package app.callbacks;

import android.widget.ProgressBar;
import android.widget.TextView;

import com.dorlario.chinesepoker.HomeScreenActivity;
import com.dorlario.chinesepoker.R;

import app.scale.ViewUtils;
import utility.GamePreferences;
import utility.TextViewOutline;

public final class HomeScreenUpdater implements Runnable {
    public final HomeScreenActivity activity;
    public final int action;

    public HomeScreenUpdater(HomeScreenActivity homeScreenActivity, int i) {
        this.action = i;
        this.activity = homeScreenActivity;
    }

    @Override
    public final void run() {
        int i = this.action;
        HomeScreenActivity homeScreenActivity = this.activity;
        switch (i) {
            case 0:
                // Passes false to the rank manager's sign-in check.
                homeScreenActivity.rankManager.checkSignIn(false);
                return;
            case 1:
                // The reward fires only when the share count is exactly 3; any other count,
                // including one above 3, does nothing.
                if (GamePreferences.getWpShareCount() == 3) {
                    GamePreferences.setWpShareCount(0);
                    // The counter is reset before the chips are saved, so the reward cannot be
                    // granted twice for the same three shares. The popup then shows 10000 and
                    // collects through PopupActionTask mode 7.
                    GamePreferences.saveChips(GamePreferences.getChips() + 10000);
                    Popup.ResultPopupDialog resultPopupDialog = new Popup.ResultPopupDialog(homeScreenActivity, 1);
                    resultPopupDialog.showCoinReward(10000L, false);
                    resultPopupDialog.showCollectButton(new Popup.PopupActionTask(this, 7));
                    return;
                }
                return;
            // Level is stored as a float: the integer part is shown as text, and the fractional
            // part times 100 sets the progress bar. For example, level 3.5 shows 3 with progress
            // 50. The cast truncates, so float rounding can land one point low.
            case 2:
                ((TextViewOutline) homeScreenActivity.findViewById(R.id.hm_tv_coin_value)).setText(ViewUtils.formatAmount(GamePreferences.getChips(), true));
                ((TextViewOutline) homeScreenActivity.findViewById(R.id.hm_tv_diam_value)).setText(ViewUtils.formatAmount(GamePreferences.getGems(), true));
                ((TextViewOutline) homeScreenActivity.findViewById(R.id.hm_tv_user_name)).setText(GamePreferences.getUserName());
                ((TextView) homeScreenActivity.findViewById(R.id.hm_tv_level_value)).setText("" + ViewUtils.formatAmount((int) GamePreferences.getLevel(), true));
                ((ProgressBar) homeScreenActivity.findViewById(R.id.hm_progress_level)).setProgress((int) ((GamePreferences.getLevel() - ((int) GamePreferences.getLevel())) * 100.0f));
                return;
            // Refreshes the texts, reapplies fixed text sizes, then replaces the drawable arrays
            // for the current language.
            default:
                ((TextView) homeScreenActivity.findViewById(R.id.hm_tv_level_value)).setText("" + ViewUtils.formatAmount((int) GamePreferences.getLevel(), true));
                ((TextView) homeScreenActivity.findViewById(R.id.hm_tv_buy_chips)).setText(R.string.buy_now);
                ((TextViewOutline) homeScreenActivity.findViewById(R.id.hm_tv_coin_value)).setText(ViewUtils.formatAmount(GamePreferences.getChips(), true));
                ((TextViewOutline) homeScreenActivity.findViewById(R.id.hm_tv_diam_value)).setText(ViewUtils.formatAmount(GamePreferences.getGems(), true));
                ViewUtils.applyOutlineTextSize(10, 2, (TextViewOutline) homeScreenActivity.findViewById(R.id.hm_tv_user_name));
                ViewUtils.applyTextSize(14, (TextView) homeScreenActivity.findViewById(R.id.hm_tv_level_value));
                ViewUtils.applyTextSize(18, (TextView) homeScreenActivity.findViewById(R.id.hm_tv_buy_chips));
                ViewUtils.applyOutlineTextSize(15, 2, (TextViewOutline) homeScreenActivity.findViewById(R.id.hm_tv_coin_value));
                ViewUtils.applyOutlineTextSize(15, 2, (TextViewOutline) homeScreenActivity.findViewById(R.id.hm_tv_diam_value));
                ViewUtils.applyOutlineTextSize(9, 2, (TextViewOutline) homeScreenActivity.findViewById(R.id.hm_tv_achievement_counter));
                // Every branch lists gameIcons in the same order (mini games, luxury shop, free
                // coin) and placeImages in the same city order (Dubai, Kyoto, London, Miami,
                // Moscow, Paris, Singapore, Vegas), so positions match across languages.
                if (GamePreferences.getLanguage().equals("eg")) {
                    homeScreenActivity.gameIcons = new int[]{R.drawable.hm_click_iv_mini_games_eng, R.drawable.hm_click_iv_luxury_shop_eng, R.drawable.hm_click_iv_free_coin_eng};
                    homeScreenActivity.placeImages = new int[]{R.drawable.hm_click_iv_pl_dubai_eng, R.drawable.hm_click_iv_pl_kyoto_eng, R.drawable.hm_click_iv_pl_london_eng, R.drawable.hm_click_iv_pl_miami_eng, R.drawable.hm_click_iv_pl_moscow_eng, R.drawable.hm_click_iv_pl_paris_eng, R.drawable.hm_click_iv_pl_singapor_eng, R.drawable.hm_click_iv_pl_vegas_eng};
                    return;
                } else if (GamePreferences.getLanguage().equals("id")) {
                    // The "id" and "ms" sets reuse the English city images except Moscow. The
                    // "zh-TW" set below mixes traditional and simplified variants for some
                    // entries.
                    homeScreenActivity.gameIcons = new int[]{R.drawable.hm_click_iv_mini_games_indo, R.drawable.hm_click_iv_luxury_shop_indo, R.drawable.hm_click_iv_free_coin_indo};
                    homeScreenActivity.placeImages = new int[]{R.drawable.hm_click_iv_pl_dubai_eng, R.drawable.hm_click_iv_pl_kyoto_eng, R.drawable.hm_click_iv_pl_london_eng, R.drawable.hm_click_iv_pl_miami_eng, R.drawable.hm_click_iv_pl_moscow_indo, R.drawable.hm_click_iv_pl_paris_eng, R.drawable.hm_click_iv_pl_singapor_eng, R.drawable.hm_click_iv_pl_vegas_eng};
                    return;
                } else if (GamePreferences.getLanguage().equals("ms")) {
                    homeScreenActivity.gameIcons = new int[]{R.drawable.hm_click_iv_mini_games_indo, R.drawable.hm_click_iv_luxury_shop_mal, R.drawable.hm_click_iv_free_coin_mal};
                    homeScreenActivity.placeImages = new int[]{R.drawable.hm_click_iv_pl_dubai_eng, R.drawable.hm_click_iv_pl_kyoto_eng, R.drawable.hm_click_iv_pl_london_eng, R.drawable.hm_click_iv_pl_miami_eng, R.drawable.hm_click_iv_pl_moscow_indo, R.drawable.hm_click_iv_pl_paris_eng, R.drawable.hm_click_iv_pl_singapor_eng, R.drawable.hm_click_iv_pl_vegas_eng};
                    return;
                } else if (GamePreferences.getLanguage().equals("th")) {
                    homeScreenActivity.gameIcons = new int[]{R.drawable.hm_click_iv_mini_games_thai, R.drawable.hm_click_iv_luxury_shop_thai, R.drawable.hm_click_iv_free_coin_thai};
                    homeScreenActivity.placeImages = new int[]{R.drawable.hm_click_iv_pl_dubai_thai, R.drawable.hm_click_iv_pl_kyoto_thai, R.drawable.hm_click_iv_pl_london_thai, R.drawable.hm_click_iv_pl_miami_thai, R.drawable.hm_click_iv_pl_moscow_thai, R.drawable.hm_click_iv_pl_paris_thai, R.drawable.hm_click_iv_pl_singapor_thai, R.drawable.hm_click_iv_pl_vegas_thai};
                    return;
                } else if (GamePreferences.getLanguage().equals("zh")) {
                    homeScreenActivity.gameIcons = new int[]{R.drawable.hm_click_iv_mini_games_ch_si, R.drawable.hm_click_iv_luxury_shop_ch_si, R.drawable.hm_click_iv_free_coin_ch_si};
                    homeScreenActivity.placeImages = new int[]{R.drawable.hm_click_iv_pl_dubai_ch_si, R.drawable.hm_click_iv_pl_kyoto_ch_si, R.drawable.hm_click_iv_pl_london_ch_si, R.drawable.hm_click_iv_pl_miami_ch_si, R.drawable.hm_click_iv_pl_moscow_ch_si, R.drawable.hm_click_iv_pl_paris_ch_si, R.drawable.hm_click_iv_pl_singapor_ch_si, R.drawable.hm_click_iv_pl_vegas_ch_si};
                    return;
                } else if (GamePreferences.getLanguage().equals("zh-TW")) {
                    homeScreenActivity.gameIcons = new int[]{R.drawable.hm_click_iv_mini_games_ch_td, R.drawable.hm_click_iv_luxury_shop_ch_si, R.drawable.hm_click_iv_free_coin_ch_td};
                    homeScreenActivity.placeImages = new int[]{R.drawable.hm_click_iv_pl_dubai_ch_td, R.drawable.hm_click_iv_pl_kyoto_ch_si, R.drawable.hm_click_iv_pl_london_ch_td, R.drawable.hm_click_iv_pl_miami_ch_td, R.drawable.hm_click_iv_pl_moscow_ch_si, R.drawable.hm_click_iv_pl_paris_ch_si, R.drawable.hm_click_iv_pl_singapor_ch_si, R.drawable.hm_click_iv_pl_vegas_ch_td};
                    return;
                } else {
                    // An unmatched language code leaves gameIcons and placeImages as they were.
                    return;
                }
        }
    }
}
