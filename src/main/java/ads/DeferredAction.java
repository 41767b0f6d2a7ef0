/*
 * Runs one deferred UI or ad step, chosen by an integer kind, against a target object that each
 * case casts to the type it expects. The ad-ready step builds fresh ad holders on an AdManager and
 * refreshes an optional callback. The pager step moves an AutoScroller forward and wraps to the
 * start. Other steps hide a billing overlay, size the help screen's text, add coins, optionally
 * show an interstitial before a home action, or end the high-low game. Kind 12 reposts kind 11 one
 * second later, passing this object as the target, so kind 11 reaches the HomeDialogTask through
 * this object's own target.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import app.billing.BillingPurchaseHelper;

import com.dorlario.chinesepoker.Help;
import com.dorlario.chinesepoker.R;
import com.valnomex.loopingviewpager.scroller.AutoScroller;

import app.scale.AssetTables;
import app.scale.ViewUtils;
import text.HelpTexts;
import utility.TextViewOutline;
import viewpager.LoopingPagerAdapter;
import viewpager.LoopingViewPager2;
import Popup.PopupDismissCallback;
import android.os.Handler;
import app.callbacks.AdCountdownTimer;
import app.callbacks.AnimationEndListener;
import app.callbacks.HighLowGame;
import app.callbacks.HomeActionTask;
import app.callbacks.HomeDialogTask;
import com.dorlario.chinesepoker.HomeScreenActivity;
import app.holder.DataHolder;
import utility.GamePreferences;

/**
 * Runs one deferred step chosen by kind: 0 and 1 (ads ready), 6 (auto-scroll tick), 7 (billing
 * overlay hidden), 9 (help text sizes), 10 to 12 (the other version's home screen) and the default
 * (the high-low game over). The target must have the type that the matching case
 * casts it to, otherwise run() throws ClassCastException. The other kinds are in
 * DeferredActionOther.
 */
public final class DeferredAction implements Runnable{
    /**
     * Its required type depends on kind, and a wrong type is only detected when run() executes the
     * matching cast.
     */
    public final Object target;
    /**
     * Any value without its own case, such as 2 to 5 or 8, falls through to default, which then
     * needs an AnimationEndListener target.
     */
    public final int kind;

    /**
     * Stores both values without checking that target suits kind.
     */
    public DeferredAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int kind=this.kind;
        Object target=this.target;
        switch (kind){
            case 0: {
                Log.d("__INTERSTITIAL__", "sdkInitSuccess: google");
                // All three values come from one ActivityUiTask, so the three holders built below
                // share the same activity and context.
                AdManager adManager = ((ActivityUiTask) target).owner;
                Activity activity = ((ActivityUiTask) target).activity;
                Context context = ((ActivityUiTask) target).context;
                // Each holder replaces whatever the AdManager held before, so running this case
                // twice drops the earlier holders.
                InterstitialHolder interstitialHolder = new InterstitialHolder();
                interstitialHolder.activity = activity;
                interstitialHolder.context = context;
                adManager.interstitialHolder = interstitialHolder;

                RewardHolder rewardHolder = new RewardHolder();
                rewardHolder.activity = activity;
                rewardHolder.context = context;
                adManager.rewardHolder = rewardHolder;

                RewardedInterstitialHolder rewardedInterstitialHolder = new RewardedInterstitialHolder();
                rewardedInterstitialHolder.activity = activity;
                rewardedInterstitialHolder.context = context;
                adManager.rewardedInterstitialHolder = rewardedInterstitialHolder;

                // The callback is optional; refresh() only runs after all three holders are in
                // place, so it sees the new ones.
                AssetTables showCoinListener = ((ActivityUiTask) target).callback;
                if (showCoinListener != null) {
                    showCoinListener.refresh();
                }
                break;
            }
            case 1: {
                AdsInitListener adsInitListener = (AdsInitListener) target;
                Log.d("__ShowAdHelper__", "onInitializationComplete: GoogleAds");
                // This case only forwards the event; a null task on the listener would throw
                // NullPointerException here.
                adsInitListener.task.onAdsReady();
                break;
            }
            case 6: {
                AutoScroller autoScroller = (AutoScroller) target;
                LoopingViewPager2 pager = autoScroller.pager;
                LoopingPagerAdapter adapter = pager.getAdapter();
                // With no adapter or fewer than two pages, scrollState stays unchanged and no page
                // change is requested.
                if (adapter != null && adapter.getCount() >= 2) {
                    // Wraps the index: with 4 pages, scrollState 3 becomes 0, while scrollState 1
                    // becomes 2.
                    if (autoScroller.scrollState >= adapter.getCount() - 1) {
                        autoScroller.scrollState = 0;
                    } else {
                        autoScroller.scrollState++;
                    }
                    // The stored scrollState is the only record of the position, so the next tick
                    // continues from the value set here.
                    pager.setCurrentItemLooped(autoScroller.scrollState, true);
                }
                break;
            }
            case 7: {
                BillingPurchaseHelper purchaseHelper = (BillingPurchaseHelper) target;

                View overlay = purchaseHelper.overlay;
                if (overlay != null) {
                    // GONE also removes the overlay from layout, not only from view; a null
                    // overlay is skipped.
                    overlay.setVisibility(View.GONE);
                }
                break;
            }
            case 9: {
                // In the chain below, each string goes to the view returned by the call inside it.
                // For example, hpHandRank is set on the hand-ranking tab found by findViewById,
                // and that call returns the scoring tab; hpScoring is then set on the scoring tab,
                // which returns the special-hand tab, and so on. The outermost call returns
                // hp_tv_royal_hr, which becomes element 0, followed by the nine other ranking
                // rows.
                Help helpActivity = (Help) target;
                // Each nested call sets the text of the inner view and returns the view with the given id.
                TextViewOutline[] titlesTextViews = {(TextViewOutline) HelpTexts.setTextAndFind(helpActivity, R.string.hpBack, (TextView) HelpTexts.setTextAndFind(helpActivity, R.string.hpMiddle, (TextView) HelpTexts.setTextAndFind(helpActivity, R.string.hpFront, (TextView) HelpTexts.setTextAndFind(helpActivity, R.string.hpBasePt, (TextView) HelpTexts.setTextAndFind(helpActivity, R.string.hpHand, (TextView) HelpTexts.setTextAndFind(helpActivity, R.string.titleSpecialHand, (TextView) HelpTexts.setTextAndFind(helpActivity, R.string.hpWinScoring, (TextView) HelpTexts.setTextAndFind(helpActivity, R.string.hpHandRank, (TextView) HelpTexts.setTextAndFind(helpActivity, R.string.doubleThreeSFlu, (TextView) HelpTexts.setTextAndFind(helpActivity, R.string.doubleThreeStr, (TextView) HelpTexts.setTextAndFind(helpActivity, R.string.Six_Pair, (TextView) HelpTexts.setTextAndFind(helpActivity, R.string.hpDragon, (TextView) HelpTexts.setTextAndFind(helpActivity, R.string.ROYAL_FLUSH, (TextView) HelpTexts.setTextAndFind(helpActivity, R.string.STRAIGHT_FLUSH, (TextView) HelpTexts.setTextAndFind(helpActivity, R.string.FOUR_OF_KIND, (TextView) HelpTexts.setTextAndFind(helpActivity, R.string.ROYAL_FLUSH, (TextView) HelpTexts.setTextAndFind(helpActivity, R.string.STRAIGHT_FLUSH, (TextView) HelpTexts.setTextAndFind(helpActivity, R.string.FOUR_OF_KIND, (TextView) HelpTexts.setTextAndFind(helpActivity, R.string.FULL_HOUSE, (TextView) HelpTexts.setTextAndFind(helpActivity, R.string.THREE_OF_KIND, (TextView) HelpTexts.setTextAndFind(helpActivity, R.string.HIGH_CARD, (TextView) HelpTexts.setTextAndFind(helpActivity, R.string.ONE_PAIR, (TextView) HelpTexts.setTextAndFind(helpActivity, R.string.TWO_PAIR, (TextView) HelpTexts.setTextAndFind(helpActivity, R.string.THREE_OF_KIND, (TextView) HelpTexts.setTextAndFind(helpActivity, R.string.STRAIGHT, (TextView) HelpTexts.setTextAndFind(helpActivity, R.string.FLUSH, (TextView) HelpTexts.setTextAndFind(helpActivity, R.string.FULL_HOUSE, (TextView) HelpTexts.setTextAndFind(helpActivity, R.string.FOUR_OF_KIND, (TextView) HelpTexts.setTextAndFind(helpActivity, R.string.STRAIGHT_FLUSH, (TextView) HelpTexts.setTextAndFind(helpActivity, R.string.titleSpecialHand, (TextView) HelpTexts.setTextAndFind(helpActivity, R.string.hpScoring, (TextView) HelpTexts.setTextAndFind(helpActivity, R.string.hpHandRank, (TextView) helpActivity.findViewById(R.id.hp_tv_hand_ranking_tab), R.id.hp_tv_scoring_tab), R.id.hp_tv_special_hand_tab), R.id.hp_tv_strFlu_hr), R.id.hp_tv_four_hr), R.id.hp_tv_full_hr), R.id.hp_tv_flu_hr), R.id.hp_tv_str_hr), R.id.hp_tv_three_hr), R.id.hp_tv_twopair_hr), R.id.hp_tv_pair_hr), R.id.hp_tv_high_hr), R.id.hp_tv_f_threeOfKind_sc), R.id.hp_tv_m_fullHouse_sc), R.id.hp_tv_m_fourOfKind_sc), R.id.hp_tv_m_srtFlush_sc), R.id.hp_tv_m_royalFlush_sc), R.id.hp_tv_b_fourOfKind_sc), R.id.hp_tv_b_srtFlush_sc), R.id.hp_tv_b_royalFlush_sc), R.id.hp_tv_dragon_sh), R.id.hp_tv_six_pairs_sh), R.id.hp_tv_threeStr_sh), R.id.hp_tv_threeFlush_sh), R.id.hp_tv_title_hand_ranking), R.id.hp_tv_title_scoring), R.id.hp_tv_title_special_hand), R.id.hp_tv_hand_sc), R.id.hp_tv_base_sc), R.id.hp_tv_front_sc), R.id.hp_tv_middle_sc), R.id.hp_tv_back_sc), R.id.hp_tv_royal_hr), (TextViewOutline) helpActivity.findViewById(R.id.hp_tv_strFlu_hr), (TextViewOutline) helpActivity.findViewById(R.id.hp_tv_four_hr), (TextViewOutline) helpActivity.findViewById(R.id.hp_tv_full_hr), (TextViewOutline) helpActivity.findViewById(R.id.hp_tv_flu_hr), (TextViewOutline) helpActivity.findViewById(R.id.hp_tv_str_hr), (TextViewOutline) helpActivity.findViewById(R.id.hp_tv_three_hr), (TextViewOutline) helpActivity.findViewById(R.id.hp_tv_twopair_hr), (TextViewOutline) helpActivity.findViewById(R.id.hp_tv_pair_hr), (TextViewOutline) helpActivity.findViewById(R.id.hp_tv_high_hr)};
                // The bound 10 matches the ten entries built above; adding or removing a ranking
                // row means changing the array and this bound together.
                for (int i = 0; i < 10; i++) {
                    ViewUtils.setOutlinedTextSize(12, 2, titlesTextViews[i]);
                }
                // Label views and their value views alternate, eight pairs giving the sixteen
                // entries.
                TextView[] textView4 = {(TextView) helpActivity.findViewById(R.id.hp_tv_f_threeOfKind_sc), (TextView) helpActivity.findViewById(R.id.hp_tv_f_threeOfKind_value_sc), (TextView) helpActivity.findViewById(R.id.hp_tv_m_fullHouse_sc), (TextView) helpActivity.findViewById(R.id.hp_tv_m_fullHouse_value_sc), (TextView) helpActivity.findViewById(R.id.hp_tv_m_fourOfKind_sc), (TextView) helpActivity.findViewById(R.id.hp_tv_m_fourOfKind_value_sc), (TextView) helpActivity.findViewById(R.id.hp_tv_m_srtFlush_sc), (TextView) helpActivity.findViewById(R.id.hp_tv_m_srtFlush_value_sc), (TextView) helpActivity.findViewById(R.id.hp_tv_m_royalFlush_sc), (TextView) helpActivity.findViewById(R.id.hp_tv_m_royalFlush_value_sc), (TextView) helpActivity.findViewById(R.id.hp_tv_b_fourOfKind_sc), (TextView) helpActivity.findViewById(R.id.hp_tv_b_fourOfKind_value_sc), (TextView) helpActivity.findViewById(R.id.hp_tv_b_srtFlush_sc), (TextView) helpActivity.findViewById(R.id.hp_tv_b_srtFlush_value_sc), (TextView) helpActivity.findViewById(R.id.hp_tv_b_royalFlush_sc), (TextView) helpActivity.findViewById(R.id.hp_tv_b_royalFlush_value_sc)};
                // The bound 16 is hard-coded to the array length above.
                for (int i = 0; i < 16; i++) {
                    ViewUtils.setTextSize(18, textView4[i]);
                }
                // The four special-hand rows get outlined text, like the ranking rows, but at size
                // 18.
                TextViewOutline[] textViewOutlines = {(TextViewOutline) helpActivity.findViewById(R.id.hp_tv_dragon_sh), (TextViewOutline) helpActivity.findViewById(R.id.hp_tv_six_pairs_sh), (TextViewOutline) helpActivity.findViewById(R.id.hp_tv_threeStr_sh), (TextViewOutline) helpActivity.findViewById(R.id.hp_tv_threeFlush_sh)};
                // The bound 4 matches the four entries above.
                for (int i = 0; i < 4; i++) {
                    ViewUtils.setOutlinedTextSize(18, 2, textViewOutlines[i]);
                }
                // The three section titles get size 22; the scoring column headers and the three
                // tabs below get 16. The tabs already received their text in the chain above, so
                // only their size is set here.
                ViewUtils.setTextSize(22, (TextView) helpActivity.findViewById(R.id.hp_tv_title_hand_ranking));
                ViewUtils.setTextSize(22, (TextView) helpActivity.findViewById(R.id.hp_tv_title_scoring));
                ViewUtils.setTextSize(22, (TextView) helpActivity.findViewById(R.id.hp_tv_title_special_hand));
                ViewUtils.setTextSize(16, (TextView) helpActivity.findViewById(R.id.hp_tv_hand_sc));
                ViewUtils.setTextSize(16, (TextView) helpActivity.findViewById(R.id.hp_tv_base_sc));
                ViewUtils.setTextSize(16, (TextView) helpActivity.findViewById(R.id.hp_tv_front_sc));
                ViewUtils.setTextSize(16, (TextView) helpActivity.findViewById(R.id.hp_tv_middle_sc));
                ViewUtils.setTextSize(16, (TextView) helpActivity.findViewById(R.id.hp_tv_back_sc));
                ViewUtils.setTextSize(16, (TextView) helpActivity.findViewById(R.id.hp_tv_hand_ranking_tab));
                ViewUtils.setTextSize(16, (TextView) helpActivity.findViewById(R.id.hp_tv_scoring_tab));
                ViewUtils.setTextSize(16, (TextView) helpActivity.findViewById(R.id.hp_tv_special_hand_tab));
                break;
            }
            case 10:
                // Reaches the home activity through two casts, PopupDismissCallback then
                // AdCountdownTimer, and passes 5000L to addCoinsWithAnimation; either cast fails
                // if the target chain has another shape.
                HomeScreenActivity.addCoinsWithAnimation(((AdCountdownTimer) ((PopupDismissCallback) target).target).owner.homeActivity, 5000L);
                break;

            case 11: {
                // The target is expected to be a DeferredAction, as case 12 builds it, whose own
                // target is a HomeDialogTask.
                HomeScreenActivity homeScreenActivity = ((HomeDialogTask) ((DeferredAction) target).target).activity;
                // When no active AdManager is set, nothing happens at all, not even the home
                // action.
                AdManager nativeUtils = GamePreferences.activeGame;
                if (nativeUtils != null) {
                    HomeActionTask homeActionTask = new HomeActionTask(homeScreenActivity, 0);
                    // The interstitial is attempted only when nothing has been purchased and the
                    // network is available; otherwise the home action proceeds at once.
                    if (!GamePreferences.isPurchased() && GamePreferences.isNetworkAvailable(nativeUtils.context)) {
                        // The home action is handed to the DialogCountdownTimer instead of running
                        // here, so in this branch it does not run directly.
                        nativeUtils.showInterstitial(new DialogCountdownTimer(nativeUtils, homeActionTask, 1));
                    } else {
                        homeActionTask.proceed();
                    }
                }
                break;
            }

            case 12: {
                // The no-argument Handler binds to the calling thread's Looper, so this must run
                // on a thread that has one. Passing this as the target lets case 11 read the
                // HomeDialogTask from this object after 1000 ms.
                new Handler().postDelayed(new DeferredAction(this, 11), 1000L);
                break;
            }

            default: {
                // Every unlisted kind lands here and expects an AnimationEndListener whose owner
                // is the HighLowGame.
                HighLowGame highLowGame = ((AnimationEndListener) target).owner;
                // Plays the loss sound, then shows the game-over layout, then re-enables clicks on
                // the main frame.
                DataHolder.getInstance(highLowGame.activity).playSound(DataHolder.soundLost);
                highLowGame.activity.findViewById(R.id.mi_lin_game_over_hl).setVisibility(View.VISIBLE);
                // Clicks on the main frame are enabled again only at this point, after the
                // game-over layout is visible.
                ViewUtils.setClickEnabled(highLowGame.activity.findViewById(R.id.mi_frm_main), true);
                break;
            }
        }
    }
}
