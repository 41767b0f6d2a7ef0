/*
 * Runs one deferred UI step chosen by an integer case, casting a single stored payload to the type
 * that case expects. Case 0 closes the daily reward dialog, credits chips and gems in
 * GamePreferences and marks the bonus as taken; case 1 hides a reward dialog's coin animation and
 * dismisses it; case 2 switches a shop dialog's tab. Cases 6 to 10 refresh the home screen's
 * achievement count, and any other case updates a high-low game's win display. The object is built
 * with its case and payload, and refresh() may run later, for example from an animation listener.
 */
package Popup;

import android.app.Activity;
import android.widget.TextView;

import com.dorlario.chinesepoker.R;

import app.callbacks.BalanceUpdateTask;
import app.callbacks.HighLowGame;
import app.scale.AssetTables;
import app.scale.ViewUtils;
import android.animation.AnimatorSet;
import android.view.View;
import com.dorlario.chinesepoker.HomeScreenActivity;
import app.callbacks.HomeScreenAction;
import screen.ScreenHolder;
import utility.GamePreferences;
import app.callbacks.HomeScreenUpdater;

// Deferred UI step; caseId selects which action refresh() performs on payload.
public final class PokerAction extends AssetTables {
    /**
     * Chooses the branch in refresh(). Any value other than 0, 1, 2 and 6 to 10 falls to the
     * high-low branch, so the payload must then be a HighLowGame.
     */
    public final int caseId;
    /**
     * Held untyped and cast inside each case, so a caseId that does not match its payload fails
     * with ClassCastException when refresh() runs, not at construction.
     */
    public final Object payload;

    /**
     * The arguments come in the order payload then case, the reverse of the field order.
     */
    public PokerAction(Object obj, int kase) {
        this.caseId = kase;
        this.payload = obj;
    }

    /**
     * Each case casts payload to its own type. Chained steps pass a new PokerAction wrapping this
     * as the callback, so later cases reach the first data through one more payload unwrap per
     * link. The chains are 13 to 12 to 11, 15 to 14, 18 to 17 to 16, 21 to 20 to 19, and 23 to 22.
     * Kinds 0 to 2 and 6 to 10 (home screen and its popups) are here; the others are in
     * PokerActionOther, out of the build.
     */
    @Override
    public final void refresh() {
        switch (caseId) {
            case 0: {
                PopupClickHandler discoverPopupClickHandler = (PopupClickHandler) payload;
                DailyRewardDialog dailyBonusDialog = (DailyRewardDialog) discoverPopupClickHandler.holder;
                // Both scale animations are cancelled before dismiss so they stop driving the
                // dialog's views. Either may be null if it was never started.
                AnimatorSet animatorSet = dailyBonusDialog.primaryScaleSet;
                if (animatorSet != null) {
                    animatorSet.cancel();
                }
                AnimatorSet animatorSet2 = dailyBonusDialog.secondaryScaleSet;
                if (animatorSet2 != null) {
                    animatorSet2.cancel();
                }
                dailyBonusDialog.dismiss();
                ScreenHolder homeScreenPresenter = (ScreenHolder) discoverPopupClickHandler.target;
                // As the code uses them, rewardType is added to gems and rewardDelay is added to
                // chips below.
                long currentRewardValue = dailyBonusDialog.rewardAmount;
                long currentDiamondRewardValue = dailyBonusDialog.rewardType;
                long rewardEnergy = dailyBonusDialog.rewardDelay;
                HomeScreenActivity activity = homeScreenPresenter.activity;
                activity.updateAchievementCount();
                // Chips are credited as reward plus rewardDelay on top of the stored balance. For
                // example, a stored 1000 with reward 500 and delay 100 gives 1600. A zero reward
                // skips the credit even when rewardDelay is nonzero. The label is re-read from
                // GamePreferences so it shows the saved figure.
                if (currentRewardValue != 0) {
                    GamePreferences.saveChips(currentRewardValue + rewardEnergy + GamePreferences.getChips());
                    ((TextView) activity.findViewById(R.id.hm_tv_coin_value))
                            .setText(ViewUtils.formatAmount(GamePreferences.getChips(), true));
                }
                // Gems are written only when the amount is nonzero, and the label again shows the
                // value read back from preferences.
                if (currentDiamondRewardValue != 0) {
                    GamePreferences.setGems((GamePreferences.getGems() + currentDiamondRewardValue));
                    TextView textView = (TextView) activity.findViewById(R.id.hm_tv_diam_value);
                    textView.setText(ViewUtils.formatAmount(GamePreferences.getGems(), true));
                }
                // Each put is followed by its own apply(). apply() commits to memory at once and
                // writes to disk asynchronously.
                GamePreferences.editor.putBoolean("dailybonus_open", false);
                GamePreferences.editor.apply();
                GamePreferences.editor.putBoolean("bonut", true);
                GamePreferences.editor.apply();
                // totaldays counts claimed daily bonuses and starts from 0 when unset.
                GamePreferences.editor.putInt("totaldays", GamePreferences.prefs.getInt("totaldays", 0) +
                        1);
                GamePreferences.editor.apply();
                // The level bonus is offered only after the daily reward is settled, and only when
                // the slp flag is set.
                if (GamePreferences.prefs.getBoolean("slp", false)) {
                    activity.showLevelBonus();
                }
                return;
            }

            case 1: {
                DailyRewardDialog2 rewardDialog = (DailyRewardDialog2) payload;
                rewardDialog.findViewById(R.id.db_frm_main_coin_anim).setVisibility(View.GONE);
                // Dismiss is skipped when the activity is finishing or the dialog is no longer
                // showing.
                if (!rewardDialog.activity.isFinishing() && rewardDialog.isShowing()) {
                    rewardDialog.dismiss();
                }
                return;
            }

            case 2: {
                PopupClickListener discoverDialogOnItemClickListener = (PopupClickListener) payload;
                LuxuryShopDialog discoverSpinnerPopup = (LuxuryShopDialog) discoverDialogOnItemClickListener.target;
                int adapterPosition = discoverDialogOnItemClickListener.position;
                // selectedIndex is set before selectTab, so the panel update and the fade-in both
                // read the clicked position. The panel update is posted to the UI thread, while
                // the fade-in starts directly.
                discoverSpinnerPopup.selectedIndex = adapterPosition;
                discoverSpinnerPopup.selectTab(adapterPosition);
                int currentCategoryIndex = discoverSpinnerPopup.selectedIndex;
                discoverSpinnerPopup.activity.runOnUiThread(new PanelUpdateTask(discoverSpinnerPopup, currentCategoryIndex, 0));
                discoverSpinnerPopup.fadeInCategory(discoverSpinnerPopup.selectedIndex, 30L);
                return;
            }

            // Cases 6, 7, 9 and 10 all do the same work through a HomeScreenAction payload.
            case 6: {
                HomeScreenActivity discoverActivityBridge = ((HomeScreenAction) payload).activity;
                discoverActivityBridge.updateAchievementCount();
                return;
            }

            case 7: {
                HomeScreenActivity homeScreenActivity = ((HomeScreenAction) payload).activity;
                homeScreenActivity.updateAchievementCount();
                return;
            }

            case 9: {
                HomeScreenActivity homeScreenActivity = ((HomeScreenAction) payload).activity;
                homeScreenActivity.updateAchievementCount();
                return;
            }

            case 10: {
                HomeScreenActivity homeScreenActivity = ((HomeScreenAction) payload).activity;
                homeScreenActivity.updateAchievementCount();
                return;
            }

            // Case 8 reaches the activity one level deeper, through the target of a
            // PopupActionTask payload.
            case 8: {
                HomeScreenActivity homeScreenActivity =
                        ((HomeScreenUpdater) ((PopupActionTask) payload).target).activity;
                homeScreenActivity.updateAchievementCount();
                return;
            }

            // rewardTable is indexed by savedPosition, so a position outside the table throws. The
            // balance task is queued, but the label is set directly, so this branch must itself
            // run on the UI thread.
            default: {
                HighLowGame highLowGame = (HighLowGame) payload;
                Activity animationActivity = highLowGame.activity;
                animationActivity.runOnUiThread(new BalanceUpdateTask(highLowGame, 1));
                TextView raceVH = (TextView) animationActivity.findViewById(R.id.mi_hl_tv_win_coin_value);
                raceVH.setText("" + ViewUtils.formatAmount(highLowGame.rewardTable[highLowGame.savedPosition], true));
                return;
            }
        }
    }
}
