/*
 * Drives the home lobby. onCreate checks for a stale process id, runs one-time upgrade work while
 * the stored version code is below 26, sizes every header and footer view from design units,
 * schedules daily notification alarms, and then shows the daily reward, the rate prompt or the
 * special offer. All button taps go through onClick, which drops input while isAnyPopupShowing is
 * true or within 700 ms of the last accepted tap, and opens child screens or popups whose latest
 * instances are kept in fields. Static flags such as pendingAdShow and pendingStoreDialog carry
 * requests across screens, and onResume consumes them to request interstitials or offer a rewarded
 * ad. Chips, quests, streaks and counters live in GamePreferences, and sound lives in the shared
 * DataHolder.
 */
package com.dorlario.chinesepoker;

import BrivoZa.RobotClass.PokerTaskHolder;

import Popup.LuxuryShopDialog;
import Popup.ActionClickListener;
import Popup.CoinStoreLauncher;
import Popup.PopupDialog;
import Popup.PopupDialogOther;
import Popup.FreeRewardPopup;
import Popup.CoinButtonClickListener;
import Popup.DialogButtonClickListener;
import Popup.RemoveAdsDialog;
import Popup.InvitePopup;
import Popup.BetPopup;
import Popup.DeferredPopupAction;
import Popup.RewardClickListener;
import Popup.ResultPopupDialog;
import Popup.SettingsDialog;
import Popup.GridSpacingDecoration;
import Popup.GameEventTask;
import Popup.DebouncedClickListener;
import Popup.SpecialOfferDialog;
import Popup.DailyRewardDialog;

import animation.AnimatedView;

import app.holder.DataHolder;

import avatar.AvatarLoadCallback;


import android.animation.AnimatorSet;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.util.Pair;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.webkit.URLUtil;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ads.AdStateListener;
import ads.LoadChainTask;
import ads.AdManager;
import ads.RewardedInterstitialHolder;

import screen.ScreenHolder;

import app.callbacks.AnimatorArgs;
import app.callbacks.GameStartTask;
import app.callbacks.HomeActionTask;
import app.callbacks.HomeBetTask;
import app.callbacks.HomeDialogTask;
import app.callbacks.HomeMessageHandler;
import app.callbacks.HomePagerAdapter;
import app.callbacks.UpdateChecker;
import app.core.Router;
import app.callbacks.DialogClickHandler;
import app.callbacks.ButtonDelayOnShowListener;
import app.callbacks.HomeScreenAction;
import app.callbacks.HomeScreenUpdater;
import app.callbacks.RoomsAdapter;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.firebase.messaging.FirebaseMessaging;
import com.valnomex.loopingviewpager.scroller.AutoScroller;
import com.valnomex.loopingviewpager.widget.LoopingViewPager;



import dialogs.ActivityHolder;

import download.AvatarDownloadTask;


import helpers.Utils;


import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Random;



import me.relex.circleindicator.CircleIndicator;





import android.media.MediaPlayer;
import achievement.Achievement;
import achievement.Quest;






import app.scale.ViewUtils;




import utility.GameNotification;
import utility.GamePreferences;
import utility.MyImageView;

public class HomeScreenActivity extends Activity implements View.OnClickListener {

    /**
     * onCreate assigns a new HomeMessageHandler for this activity each time it runs. Because the
     * field is static, it keeps pointing at the most recently created home screen.
     */
    public static Handler localBroadcastManager;
    /**
     * Set by the daily-reward check in onCreate: true when a DailyRewardDialog was built, false
     * when none was due. When it is false and this is not the first launch, onCreate falls through
     * to showRatePrompt.
     */
    public static boolean dailyBonusShown;
    /**
     * Becomes true only when onCreate finds no stored VCODE at all, and while it is true onCreate
     * skips showRatePrompt. Nothing in this class sets it back to false.
     */
    public static boolean firstLaunch;
    public static long lastActionTime;
    /**
     * onResume reads and clears pendingAdRetry, pendingAdShow, pendingRefresh and pendingSync, and
     * each one leads to an interstitial request. Because they are static, a flag raised while this
     * screen is hidden is acted on at the next resume.
     */
    public static boolean pendingAdRetry;
    public static boolean pendingAdShow;
    public static boolean pendingRefresh;
    public static boolean pendingSync;
    /**
     * Raised when the coin store or the special offer is opened from onClick. onResume clears it
     * and, for a player who has not purchased, may offer a rewarded ad through showRewardAdDialog.
     */
    public static boolean pendingStoreDialog;
    public static boolean adShown;
    // Read by DeferredAction kind 11 (the back-from-a-game dialog); nothing sets it.
    public static boolean isOpen;
    /**
     * Horizontal room list built in onCreate. The arrow buttons scroll it to position 0 or to the
     * last index of placeImages.
     */
    public RecyclerView roomList;
    public LoopingViewPager bannerPager;
    /**
     * The dialog fields hold the latest instance of each popup, and isAnyPopupShowing tests them
     * so onClick ignores taps while one is up. Opening a popup again replaces the previous
     * reference.
     */
    public SettingsDialog settingsPopup;
    public PopupDialog exitDialog;
    public PopupDialogOther moreGamesDialog;
    public RemoveAdsDialog removeAdsDialog;
    public SpecialOfferDialog specialOfferDialog;
    public CoinStoreLauncher extraDialog;
    public LuxuryShopDialog promoDialog;
    public ResultPopupDialog luckyDialog;
    public InvitePopup inviteDialog;
    public FreeRewardPopup watchAdDialog;
    public BetPopup chipDeductDialog;
    /**
     * Created once in onCreate. The rank button uses it, and so do the activity results for
     * request codes 1000 and 1004.
     */
    public PokerTaskHolder rankManager;
    /**
     * Null until checkAppUpdate runs with a network connection. onStop uses it to unregister
     * updateListener.
     */
    public AppUpdateManager updateManager;
    /**
     * Eight entries, so the right arrow in onClick scrolls the room list to index length - 1,
     * which is 7.
     */
    public int[] placeImages = {R.drawable.hm_click_iv_pl_dubai_eng, R.drawable.hm_click_iv_pl_kyoto_eng, R.drawable.hm_click_iv_pl_london_eng, R.drawable.hm_click_iv_pl_miami_eng, R.drawable.hm_click_iv_pl_moscow_eng, R.drawable.hm_click_iv_pl_paris_eng, R.drawable.hm_click_iv_pl_singapor_eng, R.drawable.hm_click_iv_pl_vegas_eng};
    /**
     * Its length minus one, here 2, is handed to the banner pager in onCreate.
     */
    public int[] gameIcons = {R.drawable.hm_click_iv_mini_games_eng, R.drawable.hm_click_iv_luxury_shop_eng, R.drawable.hm_click_iv_free_coin_eng};
    /**
     * Indexed by GamePreferences.getFrame() at the end of onCreate, so a stored frame must lie
     * between 0 and 19.
     */
    public final int[] avatarFrames = {R.drawable.a_frame_1, R.drawable.a_frame_2, R.drawable.a_frame_3, R.drawable.a_frame_4, R.drawable.a_frame_5, R.drawable.a_frame_6, R.drawable.a_frame_7, R.drawable.a_frame_8, R.drawable.a_frame_9, R.drawable.a_frame_10, R.drawable.a_frame_11, R.drawable.a_frame_12, R.drawable.a_frame_13, R.drawable.a_frame_14, R.drawable.a_frame_15, R.drawable.a_frame_16, R.drawable.a_frame_17, R.drawable.a_frame_18, R.drawable.a_frame_19, R.drawable.a_frame_20};
    /**
     * Cancelled on pause and on resume, together with the spin view's own rotation.
     */
    public final AnimatorSet spinAnimator = new AnimatorSet();
    /**
     * Registered with updateManager in checkAppUpdate and unregistered in onStop. It is built with
     * this activity.
     */
    public final UpdateChecker updateListener = new UpdateChecker(this);

    /**
     * Adds v to the saved chip total, then floats a coin layout over the main frame and counts the
     * coin label up to the new total. The save happens first, so the animation target read back
     * from GamePreferences is already the sum: with 5000 chips and v = 2500 the counter ends at
     * 7500.
     */
    public static void addCoinsWithAnimation(HomeScreenActivity home, long v) {
        DataHolder.getInstance(home).playSound(DataHolder.soundCoinCollection);
        GamePreferences.saveChips(GamePreferences.getChips() + v);

        AnimatedView anim = new AnimatedView(home, true);
        LinearLayout animLayout = anim.createCoinLayout(v, (TextView) home.findViewById(R.id.hm_tv_coin_value));
        FrameLayout mainLayout = (FrameLayout) home.findViewById(R.id.hm_frm_main);
        mainLayout.addView(animLayout);
        anim.animateCount(GamePreferences.getChips(), null);
    }

    /**
     * Builds the free-reward popup and wires its two buttons. Watch runs a HomeScreenAction
     * carrying z through PopupClickHandler kind 3, and close runs GameEventTask 10. The popup is
     * stored in watchAdDialog so isAnyPopupShowing treats it as open.
     */
    public static void showWatchAdPopup(final HomeScreenActivity home, boolean z) {
        final FreeRewardPopup rewardPopup = new FreeRewardPopup(home);
        final HomeScreenAction watchAction = new HomeScreenAction(home, z);
        rewardPopup.findViewById(R.id.fr_tv_watch).setOnClickListener(new Popup.PopupClickHandler(rewardPopup, watchAction, 3));

        final GameEventTask closeListener = new GameEventTask(10);
        rewardPopup.findViewById(R.id.fr_iv_close_btn).setVisibility(View.VISIBLE);
        rewardPopup.findViewById(R.id.fr_iv_close_btn).setOnClickListener(new Popup.ActionClickListener(rewardPopup, closeListener, 1));
        home.watchAdDialog = rewardPopup;
    }

    /**
     * Requests a rewarded ad through the AdManager that onCreate stores in activeGame. Before
     * onCreate has run, activeGame is null and nothing happens.
     */
    public static void showAdIfReady(final HomeScreenActivity home) {
        final AdManager adManager = GamePreferences.activeGame;
        if (adManager != null) {
            HomeActionTask completionListener = new HomeActionTask(home, 1);

            // Without a network the completion listener is told at once that no ad is available,
            // and no load is attempted.
            if (!GamePreferences.isNetworkAvailable(adManager.context)) {
                completionListener.onAdUnavailable();
                return;
            }

            // LoadChainTask receives both the manager and completionListener (HomeActionTask kind
            // 1) for the load result.
            adManager.loadRewardAd(new LoadChainTask(adManager, completionListener, 0));
        }
    }

    /**
     * Clears each quest's progress, its saved and completed flags, and the daily quest bonus
     * claim. It then draws five distinct quest indices and stores them as fiveNumberQuest, the set
     * that updateAchievementCount counts. Quest must have at least five values, or the draw would
     * call nextInt(0) and throw.
     */
    public static void resetQuests() {
        ArrayList<Integer> indices = new ArrayList<>();
        int i, length = Quest.values().length;
        for (i = 0; i < length; i++) {
            String key = Quest.values()[i].key;

            // A progress count of zero restarts the quest.
            GamePreferences.editor.putInt(key, 0).apply();
            GamePreferences.editor.putBoolean(GamePreferences.getAchievementSavedKey(key), false).apply();

            GamePreferences.editor.putBoolean(GamePreferences.getAchievementCompletedKey(key), false).apply();
            // This flag is rewritten on every pass, and the apply on the next line commits it.
            GamePreferences.editor.putBoolean("dQuestBonusClaim", false);
            GamePreferences.editor.apply();

            // indices ends up as 0 to n-1, one entry per quest.
            indices.add(i);
        }

        // five distinct quest indices, joined with "-"
        String quests = "";
        for (i = 0; i < 5; i++) {
            // The bound is the current size, so the pick always lands on an entry still in the
            // list.
            int selected = new Random().nextInt(indices.size());
            if (i != 0) {
                quests = quests.concat("-");
            }
            // Example: picks yielding 3, 0, 7, 1 and 5 build "3", then "3-0", and so on up to
            // "3-0-7-1-5".
            quests = Utils.builderOf(quests).append(indices.get(selected)).toString();
            // indices.get returns an Integer, so this calls remove(Object) and deletes that value
            // rather than the element at position selected. Since the values are distinct, the
            // drawn index leaves the list either way and cannot be drawn twice.
            indices.remove(indices.get(selected));
        }
        boolean debug = ViewUtils.debugEnabled;
        GamePreferences.editor.putString("fiveNumberQuest", quests);
        GamePreferences.editor.apply();
    }

    /**
     * A stored player id of 0 means none is saved. Any other id that differs from this process's
     * pid makes this finish every activity in the task and restart from Splash. Callers
     * must stop their own setup when it returns true.
     */
    public final boolean restartIfDuplicate() {
        // Example: a stored id of 4012 in a process whose pid is 5120 triggers the restart, while
        // a stored id of 0 or 5120 lets setup continue.
        if (GamePreferences.getPlayerId() != 0 && GamePreferences.getPlayerId() != android.os.Process.myPid()) {
            boolean debug = ViewUtils.debugEnabled;
            // finishAffinity closes this activity and every activity below it in the task before
            // Splash is started fresh.
            finishAffinity();
            startActivity(new Intent(HomeScreenActivity.this, Splash.class));
            return true;
        }
        return false;
    }

    /**
     * Chooses between the rating dialog and the special offer using the counter ratenum. Counts 0
     * to 4 show the offer and add one; count 5 shows the rating dialog and resets the counter to
     * 0. From a fresh install, the sixth call is the first to read 5 and so the first to ask for a
     * rating.
     */
    public final void showRatePrompt() {
        final int ratePrompt;
        // A missing key is created as 0, so later reads find a stored value.
        if (GamePreferences.prefs.contains("ratenum")) {
            ratePrompt = GamePreferences.prefs.getInt("ratenum", 0);
        } else {
            ratePrompt = 0;
            GamePreferences.editor.putInt("ratenum", 0);
            GamePreferences.editor.apply();
        }

        if (ratePrompt == 5) {
            AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.HomescreenTheme));
            // Rate runs DialogClickHandler kind 2 and Later runs kind 1. The dialog is not
            // cancelable, so back or an outside tap does not close it; one of the two buttons
            // must.
            builder.setIcon(R.mipmap.ic_launcher).setCancelable(false).setTitle(getResources().getString(R.string.rate_us)).setMessage(getResources().getString(R.string._TextRATEGame)).setPositiveButton(getResources().getString(R.string._TextRATE), new DialogClickHandler(this, 2)).setNegativeButton(getResources().getString(R.string.later), new DialogClickHandler(this, 1));
            builder.setIcon(R.drawable.iv_star);
            AlertDialog alert = builder.create();
            alert.setTitle(getResources().getString(R.string.rate_us));
            // The dialog is shown only when the activity has an intent, but the counter below is
            // reset in either case.
            if (getIntent() != null) {
                alert.show();
            }

            GamePreferences.editor.putInt("ratenum", 0);
            GamePreferences.editor.apply();

        } else {
            // The offer's close button runs HomeScreenAction kind 11 through PopupClickHandler
            // kind 14.
            specialOfferDialog = new SpecialOfferDialog(this, false);
            HomeScreenAction listener = new HomeScreenAction(this, 11);
            specialOfferDialog.findViewById(R.id.so_iv_close_btn).setVisibility(View.VISIBLE);
            specialOfferDialog.findViewById(R.id.so_iv_close_btn).setOnClickListener(new Popup.PopupClickHandler(specialOfferDialog, listener, 14));
            // ratenum is read again here, with the same missing-key fallback, before it is
            // incremented.
            int ratePrompt2;
            if (GamePreferences.prefs.contains("ratenum")) {
                ratePrompt2 = GamePreferences.prefs.getInt("ratenum", 0);
            } else {
                ratePrompt2 = 0;
                GamePreferences.editor.putInt("ratenum", 0);
                GamePreferences.editor.apply();
            }
            GamePreferences.editor.putInt("ratenum", ratePrompt2 + 1);
            GamePreferences.editor.apply();
        }
    }

    /**
     * Offers a bonus of the level times 10000 coins, with the level truncated to an int: level 7.6
     * gives 70000. The same amount goes to the collect task (HomeBetTask kind 1) and to the
     * double-collect task (kind 0). onResume calls this on each resume where the slp preference
     * reads true.
     */
    public final void showLevelBonus() {
        long bonusCoins = ((int) GamePreferences.getLevel()) * 10000L;
        boolean debug = ViewUtils.debugEnabled;
        luckyDialog = new ResultPopupDialog(this, 0);
        Activity activity = luckyDialog.activity;
        DataHolder.getInstance(activity).playSound(DataHolder.soundPopup);
        // DeferredPopupAction kind 0 is queued on the dialog's activity UI thread with the bonus
        // amount.
        activity.runOnUiThread(new DeferredPopupAction(luckyDialog, bonusCoins, 0));

        HomeBetTask collectTask = new HomeBetTask(this, bonusCoins, 1);
        luckyDialog.findViewById(R.id.lu_btn_collect).setVisibility(View.VISIBLE);
        luckyDialog.findViewById(R.id.lu_btn_collect).setOnClickListener(new RewardClickListener(luckyDialog, collectTask, 0));

        HomeBetTask doubleTask = new HomeBetTask(this, bonusCoins, 0);
        luckyDialog.showDoubleCollectButton(doubleTask);
    }

    /**
     * After the luxury shop or the free coins close: the badge and the header follow what was
     * bought or collected.
     */
    public final void onPopupConfirmed() {
        updateAchievementCount();
    }

    /**
     * Opens cls with a fade-in for the new screen and no exit animation for this one.
     */
    public final void openScreen(Class<?> cls) {
        startActivity(new Intent(this, cls));
        overridePendingTransition(R.anim.fadein, 0);
    }

    /**
     * Offers a rewarded interstitial only when one is loaded, a network is available and the
     * player has not purchased; onResume reaches it after a store or special-offer visit. If the
     * ad holder exists but holds no ad, it asks for one to be loaded instead, so a later attempt
     * can find it.
     */
    public final void showRewardAdDialog() {
        RewardedInterstitialHolder rewardAd = ViewUtils.getAdController(HomeScreenActivity.this, getApplicationContext()).rewardedInterstitialHolder;

        if (rewardAd != null && rewardAd.ad != null && GamePreferences.isNetworkAvailable(this) && !GamePreferences.isPurchased()) {
            // Title and message are upper-cased. NO THANKS runs DialogClickHandler kind 0, and YES
            // is given no listener here.
            AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.Theme_AppCompat_Light_Dialog)).setTitle(getResources().getString(R.string.hsWatchAd).toUpperCase()).setCancelable(false).setMessage(getResources().getString(R.string.hsWatchadtoget).toUpperCase()).setIcon(R.drawable.icn_reward_ad).setPositiveButton(getResources().getString(R.string.hs_TextYES), null).setNegativeButton(getResources().getString(R.string.hs_NoThanks), new DialogClickHandler(this, 0));
            final AlertDialog dialog = builder.create();
            dialog.setOnShowListener(new ButtonDelayOnShowListener(this));

            // Showing a dialog on a finishing activity fails for lack of a valid window, so the
            // dialog is skipped then.
            if (!isFinishing() && !dialog.isShowing()) {
                dialog.getWindow().getAttributes().windowAnimations = R.style.AlphaAnimation;
                // The window shows without taking focus, copies the activity's system UI flags so
                // the bars stay hidden, and is then made focusable so its buttons work.
                dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                dialog.show();
                dialog.getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility());
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            }
        } else if (rewardAd != null) {
            // None loaded yet: nothing is offered this time, and one is requested for the next
            // return (loadRewardedInterstitialAd checks the network and the purchase itself).
            ViewUtils.getAdController(HomeScreenActivity.this, getApplicationContext()).loadRewardedInterstitialAd();
        }
    }

    /**
     * Returns true while a listed child activity has a live, non-finishing instance or a listed
     * popup is showing. The activities are Playing, UserProfileActivity, SuperMarketActivity,
     * MiniGameActivity, AchivementClass and SpinnerActivity. onClick uses the result to drop taps
     * that would open a second screen or popup over one already up.
     */
    public final boolean isAnyPopupShowing() {
        boolean result = true;

        // The checks nest from the outside in. The first open screen or popup stops the descent
        // and leaves result true, and only when every check passes is it set to false.
        if (Playing.instance == null || Playing.instance.isFinishing()) {
            if (UserProfileActivity.instance == null || UserProfileActivity.instance.isFinishing()) {
                if (SuperMarketActivity.instance == null || SuperMarketActivity.instance.isFinishing()) {
                    if (inviteDialog == null || !inviteDialog.isShowing()) {
                        if (promoDialog == null || !promoDialog.isShowing()) {
                            if (MiniGameActivity.instance == null || MiniGameActivity.instance.isFinishing()) {
                                if (extraDialog == null || !extraDialog.isShowing()) {
                                    if (removeAdsDialog == null || !removeAdsDialog.isShowing()) {
                                        if (specialOfferDialog == null || !specialOfferDialog.isShowing()) {
                                            if (AchivementClass.instance == null || AchivementClass.instance.isFinishing()) {
                                                if (moreGamesDialog == null || !moreGamesDialog.isShowing()) {
                                                    if (SpinnerActivity.instance == null || SpinnerActivity.instance.isFinishing()) {
                                                        if (exitDialog == null || !exitDialog.isShowing()) {
                                                            if (settingsPopup == null || !settingsPopup.isShowing()) {
                                                                if (watchAdDialog == null || !watchAdDialog.isShowing()) {
                                                                    if (luckyDialog == null || !luckyDialog.isShowing()) {
                                                                        result = false;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * Shows the bet popup unless one is already showing, so repeated taps do not stack popups.
     * When x is non-zero, the note row is shown and PopupActionRunnable kind 1 receives x and the
     * deduct-note text on the UI thread; when x is 0, the note row is hidden. Close runs
     * GameEventTask 8, and Play runs GameStartTask with x and v.
     */
    public final void showChipDeductDialog(final int v, final long x) {
        if (chipDeductDialog != null && chipDeductDialog.isShowing()) {
            return;
        }

        chipDeductDialog = new BetPopup(this, x, v);
        if (x != 0) {
            Activity activity = chipDeductDialog.activity;
            final String note = " " + activity.getResources().getString(R.string._textChipDeductNote);
            chipDeductDialog.findViewById(R.id.bv_lin_note).setVisibility(View.VISIBLE);
            activity.runOnUiThread(new Popup.PopupActionRunnable(chipDeductDialog, x, note, 1));
        } else {
            chipDeductDialog.findViewById(R.id.bv_lin_note).setVisibility(View.GONE);
        }

        final GameEventTask closeListener = new GameEventTask(8);
        chipDeductDialog.findViewById(R.id.bv_iv_close).setOnClickListener(new CoinButtonClickListener(chipDeductDialog, closeListener, 0));

        final GameStartTask playListener = new GameStartTask(this, x, v);
        chipDeductDialog.findViewById(R.id.bv_tv_play).setOnClickListener(new CoinButtonClickListener(chipDeductDialog, playListener, 1));
    }

    /**
     * Sizes the background to cover the game area at a 16:9 ratio. It widens from the height
     * first, and if that width falls short it takes the area's width and derives the height from
     * it. Example: a 720 by 1600 area gives 720 * 1.7778 = 1280, which is less than 1600, so the
     * width becomes 1600 and the height 1600 / 1.7778 = 899.
     */
    public final void resizeBackground() {
        // the background image is 16:9
        int currentHeight = GamePreferences.getGameHeight();
        int updatedWidth = (int) (currentHeight * 1.7778F);

        // Pinning the width to the area and recomputing the height from it can only make the image
        // taller than the area.
        if (updatedWidth < GamePreferences.getGameWidth()) {
            updatedWidth = GamePreferences.getGameWidth();
            currentHeight = (int) (updatedWidth / 1.7778F);
        }

        // The new size is written only when it covers both dimensions of the area.
        if (currentHeight >= GamePreferences.getGameHeight() && updatedWidth >= GamePreferences.getGameWidth()) {
            View background = findViewById(R.id.hm_iv_bg);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) background.getLayoutParams();
            params.height = currentHeight;
            params.width = updatedWidth;
        }
    }

    /**
     * Advances the invite-friends achievement by one. Only when GamePreferences.advanceAchievement
     * returns true are its title, icon and target passed to ActivityHolder; otherwise
     * ActivityHolder receives empty lists. onActivityResult calls this after each confirmed share.
     */
    public final void showInviteFriends() {
        ArrayList<String> questNames = new ArrayList<>();
        ArrayList<Integer> icons = new ArrayList<>();
        ArrayList<Integer> targets = new ArrayList<>();

        Achievement achievement = Achievement.a_InviteFriends;
        if (GamePreferences.advanceAchievement(1, achievement.key)) {
            questNames.add(achievement.getTitle(this));
            icons.add(achievement.getIcon());
            targets.add(achievement.getTarget());
        }

        new ActivityHolder(this, null, questNames, icons, targets);
    }

    /**
     * Shows on the achievement badge how many achievements and daily quests have reached their
     * target without being rewarded, and hides the badge when the count is 0. HomeScreenUpdater
     * kind 2 is queued first. onCreate calls this after any quest reset, onResume calls it every
     * time, and onPopupConfirmed calls it after popups close.
     */
    public final void updateAchievementCount() {
        runOnUiThread(new HomeScreenUpdater(this, 2));
        final long totalCompleted;
        int dailyCount = 0;
        final TextView achievementCounter = (TextView) findViewById(R.id.hm_tv_achievement_counter);

        int i;
        int normalCount = 0;
        // An achievement counts when its progress is at least its target and its reward has not
        // been taken.
        for (i = 0; i < Achievement.values().length; i++) {
            if (GamePreferences.getAchievementProgress(Achievement.values()[i].key) >= Achievement.values()[i].target && !GamePreferences.isAchievementRewarded(Achievement.values()[i].key)) {
                normalCount++;
            }
        }

        // fiveNumberQuest holds the indices written by resetQuests, such as "3-0-7-1-5". Each
        // piece must parse as an int and be a valid index into Quest.values().
        String[] quests = GamePreferences.getFiveNumberQuest().split("-");
        ArrayList<Integer> fiveNumberQuest = new ArrayList<>();
        for (i = 0; i < quests.length; i++) {
            fiveNumberQuest.add(Integer.parseInt(quests[i]));
        }
        Collections.sort(fiveNumberQuest);
        for (i = 0; i < fiveNumberQuest.size(); i++) {
            // Only the five drawn quests are counted here, with the same reached-but-not-rewarded
            // test.
            if (GamePreferences.getAchievementProgress(Quest.values()[fiveNumberQuest.get(i)].key) >= Quest.values()[fiveNumberQuest.get(i)].target && !GamePreferences.isAchievementRewarded(Quest.values()[fiveNumberQuest.get(i)].key)) {
                dailyCount++;
            }
        }
        totalCompleted = normalCount + dailyCount;

        // Example: three ready achievements and one ready quest make the badge show 4.
        if (totalCompleted > 0) {
            achievementCounter.setVisibility(View.VISIBLE);
            achievementCounter.setText(String.valueOf(totalCompleted));
            return;
        } else {
            achievementCounter.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        if (i == 2222) {
            if (i2 != -1) {
                return;
            }

            // With no invite popup on screen, the share is counted and HomeScreenUpdater kind 1
            // runs 300 ms later. With the popup showing, the share is counted and the popup's
            // progress is animated instead.
            if (inviteDialog == null || !inviteDialog.isShowing()) {
                GamePreferences.setWpShareCount(GamePreferences.getWpShareCount() + 1);
                new Handler().postDelayed(new HomeScreenUpdater(this, 1), 300);
                showInviteFriends();
                return;
            }

            InvitePopup popup = inviteDialog;
            popup.getClass();
            GamePreferences.setWpShareCount(GamePreferences.getWpShareCount() + 1);
            popup.animateProgress();
            showInviteFriends();

        } else if (i == 1000 || i == 1004) {
            try {
                rankManager.getClass();
            } catch (Exception e) {
                // Duration 1 is Toast.LENGTH_LONG.
                Toast.makeText(this, getResources().getString(R.string.__hsLeaderBoardException), 1).show();
            }
        }
    }

    @Override
    public final void onBackPressed() {
        if (GamePreferences.isNetworkAvailable(this) && Utils.randomInt(3) == 0) {
            PopupDialogOther popupDialog = new PopupDialogOther(this);
            HomeDialogTask yesClick = new HomeDialogTask(this, 2);
            popupDialog.findViewById(R.id.mg_tv_left).setVisibility(View.VISIBLE);
            // Left runs HomeDialogTask kind 2 through PopupClickHandler kind 7, and right runs
            // AnimatorArgs 1 through a DebouncedClickListener.
            popupDialog.findViewById(R.id.mg_tv_left).setOnClickListener(new Popup.PopupClickHandler(popupDialog, yesClick, 7));

            AnimatorArgs noClick = new AnimatorArgs(1);
            popupDialog.findViewById(R.id.mg_tv_right).setVisibility(View.VISIBLE);
            popupDialog.findViewById(R.id.mg_tv_right).setOnClickListener(new DebouncedClickListener(popupDialog, noClick, 0));
            moreGamesDialog = popupDialog;
            return;
        }

        // A still-showing exit dialog from an earlier press is dismissed, so only one is on
        // screen.
        if (exitDialog != null && exitDialog.isShowing()) {
            exitDialog.dismiss();
        }

        // This local shadows the field of the same name, and the field is set to it just before
        // showing.
        PopupDialog exitDialog = new PopupDialog(this, 1);
        exitDialog.setDescription(getResources().getString(R.string._txtExit));
        exitDialog.setTitleText(getResources().getString(R.string._txtConfimationToCloseHomescreen));

        // Keep Playing fills the wide right slot and runs GameEventTask 9.
        exitDialog.setWideRightButton(getResources().getString(R.string._txtKeepPlaying), true, new GameEventTask(9));

        final String exitText = getResources().getString(R.string._txtExit);
        HomeScreenAction yesHandler = new HomeScreenAction(this, 3);
        // The Exit button keeps its 126 by 41 design shape: a scaled height of 82 gives a width of
        // 252 and a right margin of 20.
        int leftButtonHeight = ViewUtils.getSize(41);
        LinearLayout.LayoutParams leftButtonParams = (LinearLayout.LayoutParams) exitDialog.findViewById(R.id.al_tv_left).getLayoutParams();
        leftButtonParams.height = leftButtonHeight;
        leftButtonParams.width = (leftButtonHeight * 126) / 41;
        leftButtonParams.rightMargin = (leftButtonHeight * 10) / 41;
        exitDialog.findViewById(R.id.al_tv_left).setVisibility(View.VISIBLE);
        // TextUpdater kind 1 receives the Exit text and runs on the dialog's UI thread.
        exitDialog.activity.runOnUiThread(new Popup.TextUpdater(exitDialog, exitText, 1));
        ((TextView) exitDialog.findViewById(R.id.al_tv_left)).setBackgroundResource(R.drawable.click_iv_pink_btn);
        // Exit runs HomeScreenAction kind 3 through PopupClickHandler kind 0.
        exitDialog.findViewById(R.id.al_tv_left).setOnClickListener(new Popup.PopupClickHandler(exitDialog, yesHandler, 0));

        this.exitDialog = exitDialog;
        exitDialog.showWindow();
    }

    @Override
    public void onClick(View view) {
        if (isAnyPopupShowing() || SystemClock.elapsedRealtime() - ViewUtils.lastClickTime < 700) {
            return;
        }

        // The time is recorded before the action, so a branch that returns early, such as one with
        // no network, still starts the 700 ms window.
        ViewUtils.lastClickTime = SystemClock.elapsedRealtime();
        DataHolder.getInstance(this).playSound(DataHolder.soundButtonClick);

        if (view.getId() == R.id.hm_arrow_left) {
            roomList.smoothScrollToPosition(0);

        } else if (view.getId() == R.id.hm_arrow_right) {
            roomList.smoothScrollToPosition(placeImages.length - 1);

        } else if (view.getId() == R.id.hm_frm_user_detail) {
            startActivity(new Intent(this, UserProfileActivity.class));
            overridePendingTransition(R.anim.fadein, 0);

        } else if (view.getId() == R.id.hm_iv_buy_chips) {
            // Read on the next onResume, once the store activity has closed.
            pendingStoreDialog = true;
            Intent intent = new Intent(this, SuperMarketActivity.class);
            intent.putExtra("IsCoinStore", 2);
            startActivity(intent);
            overridePendingTransition(R.anim.fadein, 0);

        } else if (view.getId() == R.id.hm_iv_piggy_bank) {
            // The piggy-bank popup reports its close through GameEventTask 6.
            PopupDialogOther popup = new PopupDialogOther(this, 0);
            GameEventTask onActionComplete = new GameEventTask(6);
            popup.setCloseListener(onActionComplete);

        } else if (view.getId() == R.id.hm_iv_setting) {
            // Stored so isAnyPopupShowing sees the settings popup while it is up.
            settingsPopup = new SettingsDialog(this);

        } else if (view.getId() == R.id.hm_iv_remove_ads) {
            RemoveAdsDialog dialog = new RemoveAdsDialog(this);
            GameEventTask closeListener = new GameEventTask(7);
            dialog.setCloseListener(closeListener);
            removeAdsDialog = dialog;

        } else if (view.getId() == R.id.hm_iv_special_offer) {
            pendingStoreDialog = true;
            // This path passes true to SpecialOfferDialog, while showRatePrompt passes false. Here
            // the close button runs HomeScreenAction kind 0 through PopupClickHandler kind 14.
            specialOfferDialog = new SpecialOfferDialog(this, true);
            HomeScreenAction purchaseClick = new HomeScreenAction(this, 0);
            specialOfferDialog.findViewById(R.id.so_iv_close_btn).setVisibility(View.VISIBLE);
            specialOfferDialog.findViewById(R.id.so_iv_close_btn).setOnClickListener(new Popup.PopupClickHandler(specialOfferDialog, purchaseClick, 14));

        } else if (view.getId() == R.id.hm_iv_task) {
            openScreen(AchivementClass.class);

        } else if (view.getId() == R.id.hm_iv_more_games) {
            // More games needs a network; without one a short toast is shown and nothing opens.
            if (!GamePreferences.isNetworkAvailable(this)) {
                Toast.makeText(this, getString(R.string.__CrosscheckConnectivity), Toast.LENGTH_SHORT).show();
                return;
            }

            PopupDialogOther moreGames = new PopupDialogOther(this);
            AnimatorArgs closeClick = new AnimatorArgs(0);
            moreGames.findViewById(R.id.mg_iv_close).setVisibility(View.VISIBLE);
            moreGames.findViewById(R.id.mg_iv_close).setOnClickListener(new DebouncedClickListener(moreGames, closeClick, 1));
            moreGamesDialog = moreGames;

        } else if (view.getId() == R.id.hm_iv_invite) {
            InvitePopup popup = new InvitePopup(this);
            // Invite runs ActionClickListener kind 2. Close and claim run HomeScreenAction kinds 2
            // and 1 through DialogButtonClickListener kinds 0 and 1.
            popup.findViewById(R.id.wp_tv_invite).setOnClickListener(new ActionClickListener(popup, 2));

            HomeScreenAction closeClick = new HomeScreenAction(this, 2);
            popup.findViewById(R.id.wp_iv_close_btn).setVisibility(View.VISIBLE);
            popup.findViewById(R.id.wp_iv_close_btn).setOnClickListener(new DialogButtonClickListener(popup, closeClick, 0));

            HomeScreenAction claimClick = new HomeScreenAction(this, 1);
            popup.findViewById(R.id.wp_tv_claim).setOnClickListener(new DialogButtonClickListener(popup, claimClick, 1));
            inviteDialog = popup;

        } else if (view.getId() == R.id.hm_iv_spin_frame) {
            openScreen(SpinnerActivity.class);

        } else if (view.getId() == R.id.hm_iv_rank) {
            // Any exception from the rank manager is printed and otherwise ignored, so the tap
            // simply does nothing.
            try {
                if (!GamePreferences.isNetworkAvailable(this)) {
                    Toast.makeText(this, getResources().getString(R.string.__CrosscheckConnectivity), Toast.LENGTH_SHORT).show();
                    return;
                }

                // flag chooses between showing the leaderboard and starting a sign-in check with
                // true.
                if (rankManager.flag) {
                    rankManager.showLeaderboard();
                } else {
                    rankManager.checkSignIn(true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        int SDK_INT = Build.VERSION.SDK_INT;
        // The style is applied before super.onCreate so the window is created with it on API 26
        // and up.
        if (SDK_INT >= 26) {
            getTheme().applyStyle(R.style.Transparent11, true);
        }

        super.onCreate(savedInstanceState);
        int i;
        if (restartIfDuplicate()) {
        } else {
            // 128 is WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, which keeps the display on
            // while this screen is visible.
            getWindow().addFlags(128);
            // The language is applied before the layout is inflated.
            GamePreferences.setLanguage(this, GamePreferences.getLanguage());
            setContentView(R.layout.activity_homescreen);

            // 5894 combines the immersive-sticky, fullscreen and hide-navigation flags with the
            // layout-stable, layout-hide-navigation and layout-fullscreen flags, hiding both
            // system bars. onWindowFocusChanged reapplies the same value.
            getWindow().getDecorView().setSystemUiVisibility(5894);
            View decorView = getWindow().getDecorView();
            decorView.setOnSystemUiVisibilityChangeListener(new Popup.HideSystemUiListener(decorView, 21));

            if (SDK_INT >= 28) {
                android.view.WindowManager.LayoutParams attributes = getWindow().getAttributes();
                Popup.ActionRouter.setLayoutInDisplayCutoutMode(attributes, 2);
            }

            rankManager = new PokerTaskHolder(this);

            // This already runs on the UI thread, so runOnUiThread executes HomeScreenUpdater kind
            // 3 at once.
            runOnUiThread(new HomeScreenUpdater(this, 3));

            // first start after an install or an update
            if (26 > GamePreferences.prefs.getInt("VCODE", 0)) {
                if (GamePreferences.prefs.getInt("VCODE", 0) == 0) {
                    firstLaunch = true;
                }
                GamePreferences.editor.putInt("VCODE", 26);
                GamePreferences.editor.apply();
                try {
                    // A non-URL avatar of at least 1000 characters is replaced by the default.
                    // Anything else goes to AvatarDownloadTask on a new thread, and any exception
                    // here also falls back to the default.
                    if (!URLUtil.isValidUrl(GamePreferences.getAvatar()) && GamePreferences.getAvatar().length() >= 1000) {
                        setDefaultAvatar();
                    } else {
                        String avatarUrl = GamePreferences.getAvatar();
                        AvatarLoadCallback avatarCallback = new AvatarLoadCallback(this);
                        new Thread(new AvatarDownloadTask(this, avatarUrl, avatarCallback, this, 3)).start();
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                    setDefaultAvatar();
                }
                // This block also draws a fresh set of five quests.
                resetQuests();
                // Each level achievement receives the level as progress, capped at its target. At
                // level 12.4, ReachLevel7 gets 7 while ReachLevel25 and ReachLevel50 each get 12.
                if (GamePreferences.getLevel() >= 7.0f) {
                    GamePreferences.updateAchievementProgress(7, Achievement.a_ReachLevel7.key);
                } else {
                    String key = Achievement.a_ReachLevel7.key;
                    GamePreferences.updateAchievementProgress((int) GamePreferences.getLevel(), key);
                }
                if (GamePreferences.getLevel() >= 25.0f) {
                    GamePreferences.updateAchievementProgress(25, Achievement.a_ReachLevel25.key);
                } else {
                    String key = Achievement.a_ReachLevel25.key;
                    GamePreferences.updateAchievementProgress((int) GamePreferences.getLevel(), key);
                }
                if (GamePreferences.getLevel() >= 50.0f) {
                    GamePreferences.updateAchievementProgress(50, Achievement.a_ReachLevel50.key);
                } else {
                    String key = Achievement.a_ReachLevel50.key;
                    GamePreferences.updateAchievementProgress((int) GamePreferences.getLevel(), key);
                }
                Achievement fullHouse = Achievement.a_MakeFullHouse;
                // Full-house progress at or above 100 is written back as exactly 100, and lower
                // values are left alone.
                if (GamePreferences.getAchievementProgress(fullHouse.key) >= 100) {
                    GamePreferences.updateAchievementProgress(100, fullHouse.key);
                }
                // After this block, the game and mini-game states are both marked as not saved.
                GamePreferences.setGameSaved(false);
                GamePreferences.setMinigamesSaved(false);
            }
            // The badge is computed after any quest reset, so it counts the quests just drawn.
            updateAchievementCount();

            roomList = (RecyclerView) findViewById(R.id.hm_recycler_view_rooms);
            // Orientation 0 is LinearLayoutManager.HORIZONTAL, not reversed.
            roomList.setLayoutManager(new LinearLayoutManager(this, 0, false));
            RoomsAdapter roomsAdapter = new RoomsAdapter(this);
            roomList.addItemDecoration(new GridSpacingDecoration(2));
            roomList.setAdapter(roomsAdapter);

            // build the background music player, load the looping track and prepare it
            DataHolder soundHolder = DataHolder.getInstance(this);
            // The one looping track plays on a MediaPlayer; create gives null when it cannot load it.
            if (soundHolder.secondary == null) {
                soundHolder.secondary = MediaPlayer.create(this, R.raw.sound_bg_music);
                if (soundHolder.secondary != null) ((MediaPlayer) soundHolder.secondary).setLooping(true);
            }
            // The volume comes from musicVol, or 50 if it was never set, and is applied on every
            // creation even when the player already existed.
            soundHolder.setVolume(GamePreferences.prefs.getInt("musicVol", 50));

            SystemClock.elapsedRealtime();
            // One AdManager is stored in both activeGame and adsInstance, with HomeDialogTask kind
            // 3 handed to it. showAdIfReady reads it through activeGame.
            GamePreferences.activeGame = new AdManager(this, getApplicationContext(), new HomeDialogTask(this, 3));
            GamePreferences.adsInstance = GamePreferences.activeGame;

            bannerPager = (LoopingViewPager) findViewById(R.id.hm_view_pager);
            bannerPager.setAdapter(new HomePagerAdapter(this, this));
            bannerPager.v(gameIcons.length - 1, true);
            new AutoScroller(this.bannerPager);

            ((CircleIndicator) findViewById(R.id.hm_vp_indicator)).setViewPager(this.bannerPager);

            resizeBackground();
            // From here each header, center and footer view gets ViewUtils.getSize of its design
            // height, and its width and margins follow the design ratios with integer division.
            // Example for the user panel's 134 by 49 design: if getSize(49) returns 98, the width
            // is 98 * 134 / 49 = 268, the left margin 10 and the bottom margin 6.
            int hdFrameHeight = ViewUtils.getSize(58);
            ((FrameLayout.LayoutParams) findViewById(R.id.hm_lin_header).getLayoutParams()).height = hdFrameHeight;
            int userDetailHeight = ViewUtils.getSize(49);
            LinearLayout.LayoutParams hjAvatarFramecParams = (LinearLayout.LayoutParams) findViewById(R.id.hm_frm_user_detail).getLayoutParams();
            // i is reused as the base height for each view in turn, so every ratio must use the i
            // of its own view.
            i = userDetailHeight;
            hjAvatarFramecParams.height = i;
            hjAvatarFramecParams.width = (i * 134) / 49;
            hjAvatarFramecParams.leftMargin = (i * 5) / 49;
            hjAvatarFramecParams.bottomMargin = (i * 3) / 49;
            int levelFrmHeight = ViewUtils.getSize(18);
            LinearLayout.LayoutParams jjtjfParams = (LinearLayout.LayoutParams) findViewById(R.id.hm_frm_level).getLayoutParams();
            i = levelFrmHeight;
            jjtjfParams.height = i;
            jjtjfParams.width = (i * 92) / 18;
            int levelMaskHeight = ViewUtils.getSize(17);
            FrameLayout.LayoutParams tjhkjParams = (FrameLayout.LayoutParams) findViewById(R.id.hm_progress_level).getLayoutParams();
            i = levelMaskHeight;
            tjhkjParams.height = i;
            tjhkjParams.width = (i * 78) / 17;
            tjhkjParams.topMargin = i / 17;
            int xpPointHeight = ViewUtils.getSize(18);
            FrameLayout.LayoutParams xpPointParams = (FrameLayout.LayoutParams) findViewById(R.id.hm_iv_level_star).getLayoutParams();
            i = xpPointHeight;
            xpPointParams.height = i;
            xpPointParams.width = (i * 16) / 18;
            xpPointParams.rightMargin = (i * 5) / 18;
            int xpTextHeight = ViewUtils.getSize(17);
            FrameLayout.LayoutParams xpTextParams = (FrameLayout.LayoutParams) findViewById(R.id.hm_tv_level_value).getLayoutParams();
            i = xpTextHeight;
            xpTextParams.height = i;
            xpTextParams.rightMargin = (i * 24) / 17;
            int userFrameHeight = ViewUtils.getSize(24);
            LinearLayout.LayoutParams uhgParams = (LinearLayout.LayoutParams) findViewById(R.id.hm_frm_user_name_bg).getLayoutParams();
            i = userFrameHeight;
            uhgParams.height = i;
            uhgParams.width = (i * 88) / 24;
            // The name's padding is scaled the same way: 5 design units on each side and 2 at the
            // bottom.
            findViewById(R.id.hm_tv_user_name).setPadding(ViewUtils.getSize(5), 0, ViewUtils.getSize(5), ViewUtils.getSize(2));
            int ahgParams = ViewUtils.getSize(42);
            FrameLayout.LayoutParams hgjParams = (FrameLayout.LayoutParams) findViewById(R.id.hm_iv_user_image).getLayoutParams();
            hgjParams.width = ahgParams;
            hgjParams.height = ahgParams;
            hgjParams.leftMargin = (ahgParams * 3) / 42;

            // The avatar frame is square, 49 design units on a side.
            int avatarFrameSize = ViewUtils.getSize(49);
            int avatarSize = avatarFrameSize;
            FrameLayout.LayoutParams ajtgdParams = (FrameLayout.LayoutParams) findViewById(R.id.hm_iv_user_frame).getLayoutParams();
            ajtgdParams.width = avatarSize;
            ajtgdParams.height = avatarSize;

            int goldHeight = ViewUtils.getSize(41);
            LinearLayout.LayoutParams hkjParams = (LinearLayout.LayoutParams) findViewById(R.id.hm_frm_diam).getLayoutParams();
            i = goldHeight;
            hkjParams.height = i;
            hkjParams.width = (i * 114) / 41;
            hkjParams.rightMargin = (i * 10) / 41;
            hkjParams.bottomMargin = (i * 2) / 41;
            int ghgParams = ViewUtils.getSize(56);
            FrameLayout.LayoutParams ghjgParams = (FrameLayout.LayoutParams) findViewById(R.id.hm_iv_user_diam_glow).getLayoutParams();
            i = ghgParams;
            ghjgParams.height = i;
            ghjgParams.width = (i * 59) / 56;
            // A negative ratio gives a negative margin that shifts the glow 10 design units to the
            // left: a height of 112 gives -20.
            ghjgParams.leftMargin = (i * -10) / 56;
            int goldIconHeight = ViewUtils.getSize(36);
            FrameLayout.LayoutParams goldIconParams = (FrameLayout.LayoutParams) findViewById(R.id.hm_iv_user_diam).getLayoutParams();
            i = goldIconHeight;
            goldIconParams.height = i;
            goldIconParams.width = i;
            goldIconParams.leftMargin = (i * 2) / 36;
            goldIconParams.bottomMargin = i / 36;
            int goldValueHeight = ViewUtils.getSize(21);
            FrameLayout.LayoutParams jgmParams = (FrameLayout.LayoutParams) findViewById(R.id.hm_tv_diam_value).getLayoutParams();
            i = goldValueHeight;
            jgmParams.height = i;
            jgmParams.width = (i * 65) / 21;
            jgmParams.leftMargin = (i * 17) / 21;
            jgmParams.bottomMargin = (i * 2) / 21;
            int stickParamsHeight = ViewUtils.getSize(58);
            LinearLayout.LayoutParams buyGoldParams = (LinearLayout.LayoutParams) findViewById(R.id.hm_frm_buy_chips).getLayoutParams();
            i = stickParamsHeight;
            buyGoldParams.height = i;
            buyGoldParams.width = (i * 171) / 58;
            int buyGoldHeight = ViewUtils.getSize(47);
            FrameLayout.LayoutParams jhParams = (FrameLayout.LayoutParams) findViewById(R.id.hm_iv_buy_chips).getLayoutParams();
            i = buyGoldHeight;
            jhParams.height = i;
            jhParams.width = (i * 142) / 47;
            FrameLayout.LayoutParams buyChipsLabelParams = (FrameLayout.LayoutParams) findViewById(R.id.hm_tv_buy_chips).getLayoutParams();
            findViewById(R.id.hm_tv_buy_chips).setPadding(0, 0, 0, ViewUtils.getSize(5));
            int ghmParams = ViewUtils.getSize(41);
            LinearLayout.LayoutParams hhkParams = (LinearLayout.LayoutParams) findViewById(R.id.hm_frm_coin).getLayoutParams();
            i = ghmParams;
            hhkParams.height = i;
            hhkParams.width = (i * 125) / 41;
            hhkParams.leftMargin = (i * 10) / 41;
            hhkParams.bottomMargin = (i * 2) / 41;
            int coinGlowHeight = ViewUtils.getSize(56);
            FrameLayout.LayoutParams coinGlowParams = (FrameLayout.LayoutParams) findViewById(R.id.hm_iv_user_coin_glow).getLayoutParams();
            i = coinGlowHeight;
            coinGlowParams.height = i;
            coinGlowParams.width = (i * 59) / 56;
            coinGlowParams.leftMargin = (i * -10) / 56;
            int coinIconParamsHeight = ViewUtils.getSize(36);
            FrameLayout.LayoutParams coinIconParams = (FrameLayout.LayoutParams) findViewById(R.id.hm_iv_user_coin).getLayoutParams();
            i = coinIconParamsHeight;
            coinIconParams.height = i;
            coinIconParams.width = i;
            coinIconParams.leftMargin = (i * 2) / 36;
            coinIconParams.bottomMargin = i / 36;
            int coinTextHeight = ViewUtils.getSize(21);
            FrameLayout.LayoutParams coinTextParams = (FrameLayout.LayoutParams) findViewById(R.id.hm_tv_coin_value).getLayoutParams();
            i = coinTextHeight;
            coinTextParams.height = i;
            coinTextParams.width = (i * 75) / 21;
            coinTextParams.leftMargin = (i * 15) / 21;
            coinTextParams.bottomMargin = (i * 2) / 21;
            int boxCoinHeight = ViewUtils.getSize(39);
            LinearLayout.LayoutParams yaParams = (LinearLayout.LayoutParams) findViewById(R.id.hm_iv_piggy_bank).getLayoutParams();
            i = boxCoinHeight;
            yaParams.height = i;
            yaParams.width = (i * 40) / 39;
            yaParams.bottomMargin = i / 39;
            yaParams.rightMargin = (i * 5) / 39;
            int settingSize = ViewUtils.getSize(41);
            LinearLayout.LayoutParams iv_settingParams = (LinearLayout.LayoutParams) findViewById(R.id.hm_iv_setting).getLayoutParams();
            i = settingSize;
            iv_settingParams.width = i;
            iv_settingParams.height = i;
            iv_settingParams.bottomMargin = (i * 2) / 41;
            iv_settingParams.rightMargin = (i * 5) / 39;
            // The center area gets 10 design units of side margin.
            FrameLayout.LayoutParams gfgParams = (FrameLayout.LayoutParams) findViewById(R.id.hm_lin_center_area).getLayoutParams();
            gfgParams.leftMargin = ViewUtils.getSize(10);
            gfgParams.rightMargin = ViewUtils.getSize(10);
            int orangeGmHeight = ViewUtils.getSize(242);
            LinearLayout.LayoutParams ParentOrangeGmParams = (LinearLayout.LayoutParams) findViewById(R.id.hm_lin_view_pager).getLayoutParams();
            i = orangeGmHeight;
            ParentOrangeGmParams.height = i;
            ParentOrangeGmParams.width = (i * 144) / 242;
            ParentOrangeGmParams.leftMargin = (i * 10) / 242;
            int circleHeight = ViewUtils.getSize(20);
            ((FrameLayout.LayoutParams) findViewById(R.id.hm_vp_indicator).getLayoutParams()).height = circleHeight;
            int separatorHeight = ViewUtils.getSize(264);
            LinearLayout.LayoutParams hhhgParams = (LinearLayout.LayoutParams) findViewById(R.id.hm_iv_seperator).getLayoutParams();
            i = separatorHeight;
            hhhgParams.height = i;
            hhhgParams.width = (i * 14) / 264;
            hhhgParams.leftMargin = (i * 15) / 264;
            int leftArrowHeight = ViewUtils.getSize(20);
            LinearLayout.LayoutParams hkhkParams = (LinearLayout.LayoutParams) findViewById(R.id.hm_arrow_left).getLayoutParams();
            i = leftArrowHeight;
            hkhkParams.width = i;
            hkhkParams.height = i;
            hkhkParams.leftMargin = (i * 5) / 20;
            int rightArrowHeight = ViewUtils.getSize(20);
            LinearLayout.LayoutParams jhmhParams = (LinearLayout.LayoutParams) findViewById(R.id.hm_arrow_right).getLayoutParams();
            i = rightArrowHeight;
            jhmhParams.width = i;
            jhmhParams.height = i;
            // The right arrow gets equal left and right margins of 5 design units.
            jhmhParams.rightMargin = jhmhParams.leftMargin = (i * 5) / 20;
            int footerWrapperHeight = ViewUtils.getSize(90);
            ((FrameLayout.LayoutParams) findViewById(R.id.hm_frm_footer).getLayoutParams()).height = footerWrapperHeight;
            int footerBgHeight = ViewUtils.getSize(52);
            ((FrameLayout.LayoutParams) findViewById(R.id.hm_footer_bg).getLayoutParams()).height = footerBgHeight;
            int footerHeight = ViewUtils.getSize(52);
            FrameLayout.LayoutParams jhnParams = (FrameLayout.LayoutParams) findViewById(R.id.hm_lin_footer).getLayoutParams();
            i = footerHeight;
            jhnParams.height = i;
            jhnParams.topMargin = (i * 5) / 52;
            findViewById(R.id.hm_lin_footer).setPadding(0, ViewUtils.getSize(4), 0, 0);
            int rankHeight = ViewUtils.getSize(36);
            ((LinearLayout.LayoutParams) findViewById(R.id.hm_iv_rank).getLayoutParams()).height = rankHeight;
            int footerSeparatorHeight = ViewUtils.getSize(47);
            LinearLayout.LayoutParams nmParams = (LinearLayout.LayoutParams) findViewById(R.id.hm_iv_footer_sep_1).getLayoutParams();
            i = footerSeparatorHeight;
            nmParams.height = i;
            nmParams.width = (i * 2) / 47;
            int footerRightHeight = ViewUtils.getSize(36);
            ((LinearLayout.LayoutParams) findViewById(R.id.hm_frm_task).getLayoutParams()).height = footerRightHeight;
            int achievementHeight = ViewUtils.getSize(36);

            FrameLayout.LayoutParams jhhParams = (FrameLayout.LayoutParams) findViewById(R.id.hm_iv_task).getLayoutParams();
            i = achievementHeight;
            jhhParams.height = i;
            jhhParams.width = (i * 60) / 36;
            int achievementCounter = ViewUtils.getSize(18);
            FrameLayout.LayoutParams gerParams = (FrameLayout.LayoutParams) findViewById(R.id.hm_tv_achievement_counter).getLayoutParams();
            i = achievementCounter;
            gerParams.width = i;
            gerParams.height = i;
            gerParams.leftMargin = (i * 27) / 18;
            gerParams.bottomMargin = (i * 12) / 18;
            int nm2Height = ViewUtils.getSize(47);
            LinearLayout.LayoutParams hhhjParams = (LinearLayout.LayoutParams) findViewById(R.id.hm_iv_footer_sep_2).getLayoutParams();
            i = nm2Height;
            hhhjParams.height = i;
            hhhjParams.width = (i * 2) / 47;
            int friendsHeight = ViewUtils.getSize(36);

            LinearLayout.LayoutParams jjParams = (LinearLayout.LayoutParams) findViewById(R.id.hm_iv_invite).getLayoutParams();
            i = friendsHeight;
            jjParams.height = i;
            int removeAdsHeight = ViewUtils.getSize(36);
            LinearLayout.LayoutParams jjjParams = (LinearLayout.LayoutParams) findViewById(R.id.hm_iv_remove_ads).getLayoutParams();
            i = removeAdsHeight;
            jjjParams.height = i;
            int nm3Height = ViewUtils.getSize(47);
            LinearLayout.LayoutParams kkParams = (LinearLayout.LayoutParams) findViewById(R.id.hm_iv_footer_sep_3).getLayoutParams();
            i = nm3Height;
            kkParams.height = i;
            kkParams.width = (i * 2) / 47;
            int moreGamesHeight = ViewUtils.getSize(36);
            LinearLayout.LayoutParams kkParams2 = (LinearLayout.LayoutParams) findViewById(R.id.hm_iv_more_games).getLayoutParams();
            i = moreGamesHeight;
            kkParams2.height = i;
            int nm4Height = ViewUtils.getSize(47);
            LinearLayout.LayoutParams kkParams3 = (LinearLayout.LayoutParams) findViewById(R.id.hm_iv_footer_sep_4).getLayoutParams();
            i = nm4Height;
            kkParams3.height = i;
            kkParams3.width = (i * 2) / 47;
            int specialOfferHeight = ViewUtils.getSize(36);
            LinearLayout.LayoutParams kkParams4 = (LinearLayout.LayoutParams) findViewById(R.id.hm_iv_special_offer).getLayoutParams();
            i = specialOfferHeight;
            kkParams4.height = i;
            int spinBtnHeight = ViewUtils.getSize(90);
            FrameLayout.LayoutParams mmeParams = (FrameLayout.LayoutParams) findViewById(R.id.hm_frm_spin_button).getLayoutParams();
            i = spinBtnHeight;
            mmeParams.height = i;
            int spinBtnFrmTHeight = ViewUtils.getSize(54);
            FrameLayout.LayoutParams mmt2Params = (FrameLayout.LayoutParams) findViewById(R.id.hm_iv_spin_front).getLayoutParams();
            i = spinBtnFrmTHeight;
            mmt2Params.height = i;
            mmt2Params.width = (i * 352) / 54;
            mmt2Params.bottomMargin = (i * 5) / 54;
            int spinBtnFrmMHeight = ViewUtils.getSize(7);
            FrameLayout.LayoutParams mmt4Params = (FrameLayout.LayoutParams) findViewById(R.id.hm_iv_spin_base).getLayoutParams();
            i = spinBtnFrmMHeight;
            mmt4Params.height = i;
            mmt4Params.width = (i * 89) / 7;
            mmt4Params.topMargin = (i * 3) / 7;
            int spinBtnFrmBHeight = ViewUtils.getSize(42);
            FrameLayout.LayoutParams spinInnerHeight = (FrameLayout.LayoutParams) findViewById(R.id.hm_frm_spin_inner).getLayoutParams();
            i = spinBtnFrmBHeight;
            spinInnerHeight.height = i;
            spinInnerHeight.topMargin = (i * 7) / 42;
            int hmIvSpin = ViewUtils.getSize(78);
            FrameLayout.LayoutParams imgSpinParams = (FrameLayout.LayoutParams) findViewById(R.id.hm_iv_inner_spin).getLayoutParams();
            i = hmIvSpin;
            imgSpinParams.width = i;
            imgSpinParams.height = i;
            int hmIvDice = ViewUtils.getSize(81);
            FrameLayout.LayoutParams imgDiceParams = (FrameLayout.LayoutParams) findViewById(R.id.hm_iv_spin_frame).getLayoutParams();
            imgDiceParams.width = hmIvDice;
            imgDiceParams.height = hmIvDice;
            // Every registered view shares onClick, which tells them apart by id.
            findViewById(R.id.hm_frm_user_detail).setOnClickListener(this);
            findViewById(R.id.hm_arrow_left).setOnClickListener(this);
            findViewById(R.id.hm_arrow_right).setOnClickListener(this);
            findViewById(R.id.hm_iv_buy_chips).setOnClickListener(this);
            findViewById(R.id.hm_iv_piggy_bank).setOnClickListener(this);
            findViewById(R.id.hm_iv_setting).setOnClickListener(this);
            findViewById(R.id.hm_iv_remove_ads).setOnClickListener(this);
            findViewById(R.id.hm_iv_special_offer).setOnClickListener(this);
            findViewById(R.id.hm_iv_task).setOnClickListener(this);
            findViewById(R.id.hm_iv_more_games).setOnClickListener(this);
            findViewById(R.id.hm_iv_rank).setOnClickListener(this);
            findViewById(R.id.hm_iv_invite).setOnClickListener(this);
            findViewById(R.id.hm_iv_spin_frame).setOnClickListener(this);

            localBroadcastManager = new HomeMessageHandler(this);

            // 201326592 = FLAG_UPDATE_CURRENT | FLAG_IMMUTABLE
            PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, new Intent(this, GameNotification.class), SDK_INT >= 31 ? 201326592 : 0);
            // Each alarm fires a GameNotification broadcast.
            AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            Calendar calendar = Calendar.getInstance();
            Calendar calendar2 = Calendar.getInstance();
            // Calendar fields 10, 12, 13 and 9 are HOUR, MINUTE, SECOND and AM_PM, and 1 for AM_PM
            // means PM, so this targets 9:00:00 PM today.
            calendar.set(10, 9);
            calendar.set(12, 0);
            calendar.set(13, 0);
            calendar.set(9, 1);
            long timeInMillis = calendar.getTimeInMillis();
            // If that time is still ahead, the daily repeat starts today; otherwise add(5, 1), one
            // DATE step, moves the first firing to tomorrow. Type 1 is AlarmManager.RTC, and
            // 86400000 ms is 24 hours.
            if (timeInMillis >= calendar2.getTimeInMillis()) {
                if (alarmManager != null) {
                    alarmManager.setRepeating(1, timeInMillis, 86400000, pendingIntent);
                }
            } else {
                calendar.add(5, 1);
                long time = calendar.getTimeInMillis();
                if (alarmManager != null) {
                    alarmManager.setRepeating(1, time, 86400000, pendingIntent);
                }
            }

            PendingIntent gnpendingIntent = PendingIntent.getBroadcast(this, 0, new Intent(this, GameNotification.class), SDK_INT >= 31 ? 201326592 : 0);
            AlarmManager gnalarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            Calendar gncalendar = Calendar.getInstance();
            Calendar gncalendar2 = Calendar.getInstance();
            // Same scheme, targeting 4:00:00 PM.
            gncalendar.set(10, 4);
            gncalendar.set(12, 0);
            gncalendar.set(13, 0);
            gncalendar.set(9, 1);
            long gntimeInMillis = gncalendar.getTimeInMillis();
            // The same today-or-tomorrow choice as for the first alarm.
            if (gntimeInMillis >= gncalendar2.getTimeInMillis()) {
                if (gnalarmManager != null) {
                    gnalarmManager.setRepeating(1, gntimeInMillis, 86400000, gnpendingIntent);
                }
            } else {
                gncalendar.add(5, 1);
                long gntime = gncalendar.getTimeInMillis();
                if (gnalarmManager != null) {
                    gnalarmManager.setRepeating(1, gntime, 86400000, gnpendingIntent);
                }
            }

            Intent ginotificationIntent = new Intent(this, GameNotification.class);
            ginotificationIntent.putExtra("rc", 2);
            // Request code 2 and the rc extra of 2 set this PendingIntent apart from the
            // request-code-0 ones, with the same flag choice by API level.
            PendingIntent ginotificationPendingIntent = PendingIntent.getBroadcast(this, 2, ginotificationIntent, SDK_INT < 31 ? 0 : 201326592);
            AlarmManager ginotificationAlarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            Calendar ginotificationCalendar = Calendar.getInstance();
            Calendar ginotificationCalendar2 = Calendar.getInstance();
            // Same scheme, with 12 in the HOUR field and PM set.
            ginotificationCalendar.set(10, 12);
            ginotificationCalendar.set(12, 0);
            ginotificationCalendar.set(13, 0);
            ginotificationCalendar.set(9, 1);
            long ginotificationTimeInMillis = ginotificationCalendar.getTimeInMillis();
            if (ginotificationTimeInMillis >= ginotificationCalendar2.getTimeInMillis()) {
                if (ginotificationAlarmManager != null) {
                    ginotificationAlarmManager.setRepeating(1, ginotificationTimeInMillis, 86400000, ginotificationPendingIntent);
                }
            } else {
                ginotificationCalendar.add(5, 1);
                long ginotificationTime = ginotificationCalendar.getTimeInMillis();
                if (ginotificationAlarmManager != null) {
                    ginotificationAlarmManager.setRepeating(1, ginotificationTime, 86400000, ginotificationPendingIntent);
                }
            }

            // request the messaging token
            // The token result is not used here; nothing waits on it.
            FirebaseMessaging.getInstance().getToken();

            // Calendar fields 5, 2, 1 and 6 are DAY_OF_MONTH, MONTH, YEAR and DAY_OF_YEAR. The
            // saved day, month and year default to 0, and the saved day of year defaults to
            // today's, so a first run sees no gap.
            Calendar today = Calendar.getInstance();
            int day = today.get(5);
            int month = today.get(2);
            int year = today.get(1);
            int dayOfYear = today.get(6);
            int savedDay = GamePreferences.prefs.getInt("_date", 0);
            int savedMonth = GamePreferences.prefs.getInt("_month", 0);
            int savedYear = GamePreferences.prefs.getInt("_year", 0);
            int savedDayOfYear = GamePreferences.prefs.getInt("_dayofyear", Calendar.getInstance().get(6));
            // Today's day of year is stored right away, so savedDayOfYear holds the value from
            // before this launch.
            GamePreferences.editor.putInt("_dayofyear", dayOfYear);
            GamePreferences.editor.apply();
            // Sub-conditions such as (day <= savedDay || day > savedDay) hold every time, so
            // isNewDay is true when today is later than the saved date: a later day in the same
            // month and year, a later month in the same year, or a later year. Example: saved 31
            // January, today 1 February is a later month, so true. This method reads _date, _month
            // and _year but does not write them.
            boolean isNewDay = day > savedDay && month == savedMonth && year == savedYear || (day <= savedDay || day > savedDay) && month > savedMonth && year == savedYear || (day <= savedDay || day > savedDay) && (month < savedMonth || month >= savedMonth) && year > savedYear;

            // On a same-day relaunch with dailybonus_open still true, the dialog is rebuilt with
            // the stored totaldays.
            if (!isNewDay && GamePreferences.prefs.getBoolean("dailybonus_open", false)) {
                // bonus of today not collected yet
                DailyRewardDialog dialog = new DailyRewardDialog(this, GamePreferences.prefs.getInt("totaldays", 0));
                ScreenHolder screenHolder = new ScreenHolder(this);
                // Tap to collect runs ScreenHolder through PopupClickHandler kind 1.
                dialog.findViewById(R.id.db_tv_tap_to_collect).setOnClickListener(new Popup.PopupClickHandler(dialog, screenHolder, 1));
                dailyBonusShown = true;
            } else {
                // nextDayOfYear is the day after the previous launch, so it is at least 2. A visit
                // on 1 January after 31 December is therefore handled by the year-length tests.
                int nextDayOfYear = savedDayOfYear + 1;
                // ftopn reads true until it is set false here, the first time the app opens on the
                // day right after a previous launch.
                if ((dayOfYear == nextDayOfYear) && GamePreferences.prefs.getBoolean("ftopn", true)) {
                    GamePreferences.editor.putBoolean("ftopn", false).apply();
                }
                // The year length from getActualMaximum is 365 or 366, never 1, so the bracketed
                // group holds every time and set_ftime is cleared whenever ftopn is already false.
                if ((dayOfYear != savedDayOfYear || today.getActualMaximum(6) != savedDayOfYear || dayOfYear != 1) && !GamePreferences.prefs.getBoolean("ftopn", true)) {
                    GamePreferences.editor.putBoolean("set_ftime", false).apply();
                }

                // A new day's reward opens only once set_ftime has been cleared, that is, from the
                // first day-after visit onward. Until then dailyBonusShown stays false.
                if (!GamePreferences.prefs.getBoolean("set_ftime", true) && isNewDay) {
                    // the streak restarts unless this is the day after the last visit
                    if (dayOfYear != nextDayOfYear && (today.getActualMaximum(6) != savedDayOfYear || dayOfYear != 1)) {
                        // Example: with the last visit on day 365 of a 365-day year and today on
                        // day 1 of a 365-day year, the year length equals savedDayOfYear and
                        // dayOfYear is 1, so the streak is kept. A visit on day 3 after day 1
                        // resets totaldays to 0.
                        GamePreferences.editor.putInt("totaldays", 0).apply();
                    }

                    // A streak day that was opened but never collected also restarts the streak at
                    // 0.
                    if (GamePreferences.prefs.getInt("totaldays", 0) != 0 && GamePreferences.prefs.getBoolean("dailybonus_open", false)) {
                        GamePreferences.editor.putInt("totaldays", 0).apply();
                    }
                    // The bonus is marked open before the dialog is built, so a relaunch on the
                    // same day shows it again.
                    GamePreferences.editor.putBoolean("dailybonus_open", true).apply();

                    // Each new day also draws a fresh set of five quests.
                    resetQuests();
                    DailyRewardDialog dialog = new DailyRewardDialog(this, GamePreferences.prefs.getInt("totaldays", 0));
                    ScreenHolder screenHolder = new ScreenHolder(this);
                    dialog.findViewById(R.id.db_tv_tap_to_collect).setOnClickListener(new Popup.PopupClickHandler(dialog, screenHolder, 1));
                    dailyBonusShown = true;
                } else {
                    dailyBonusShown = false;
                }
            }

            // The rate prompt or special offer appears only when no daily reward was built and
            // this is not the very first launch.
            if (!dailyBonusShown) {
                if (!firstLaunch) {
                    showRatePrompt();
                }
            }

            if (GamePreferences.isNetworkAvailable(this)) {
                // HomeScreenUpdater kind 0 runs 200 ms later, and only when a network is
                // available.
                new Handler().postDelayed(new HomeScreenUpdater(this, 0), 200);
            }
            checkAppUpdate();
            if (SDK_INT >= 33) {
                // From API 33, notifications need the runtime POST_NOTIFICATIONS grant. 0 is
                // PackageManager.PERMISSION_GRANTED, and the request uses code 1.
                if (checkSelfPermission("android.permission.POST_NOTIFICATIONS") != 0) {
                    requestPermissions(new String[]{"android.permission.POST_NOTIFICATIONS"}, 1);
                }
            }
            GamePreferences.saveChips(GamePreferences.getChips());
            ((MyImageView) findViewById(R.id.hm_iv_user_image)).setUserProfile(this);
            ((ImageView) findViewById(R.id.hm_iv_user_frame)).setImageResource(avatarFrames[GamePreferences.getFrame()]);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        findViewById(R.id.hm_iv_inner_spin).clearAnimation();
        AnimatorSet animatorSet = spinAnimator;
        if (animatorSet != null) {
            animatorSet.cancel();
        }
    }

    @Override
    public final void onResume() {
        HomeDialogTask adCallback;
        super.onResume();
        if (restartIfDuplicate()) {
        } else {
            GamePreferences.setLanguage(this, GamePreferences.getLanguage());
            DataHolder.getInstance(this).playMusic();

            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // cancelAll removes every notification this app has posted, including those from the
            // daily alarms.
            notificationManager.cancelAll();

            resizeBackground();

            updateAchievementCount();

            findViewById(R.id.hm_iv_inner_spin).clearAnimation();
            AnimatorSet animatorSet = spinAnimator;
            if (animatorSet != null)
                animatorSet.cancel();

            findViewById(R.id.hm_iv_inner_spin).clearAnimation();
            if (animatorSet != null) animatorSet.cancel();
            // The clearAnimation just before leaves getAnimation null, so a new rotation starts on
            // every resume.
            if ((findViewById(R.id.hm_iv_inner_spin).getAnimation() == null)) {
                // A full turn from 0 to 359 degrees about the view's centre every 2000 ms at
                // constant speed. A repeat count of -1 is Animation.INFINITE.
                Animation rotate = new RotateAnimation(0, 359, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                rotate.setDuration(2000);
                rotate.setInterpolator(new LinearInterpolator());

                rotate.setRepeatCount(-1);
                rotate.setRepeatMode(Animation.RESTART);
                findViewById(R.id.hm_iv_inner_spin).clearAnimation();
                ((ImageView) findViewById(R.id.hm_iv_inner_spin)).startAnimation(rotate);
            }

            // pendingRefresh requests an interstitial with AdStateListener kind 4 and no callback,
            // and pendingSync requests one with no listener.
            if (pendingRefresh) {
                pendingRefresh = false;
                ViewUtils.getAdController(this, getApplicationContext()).showInterstitial(new AdStateListener(4, this, null));
            }

            if (pendingSync) {
                pendingSync = false;
                ViewUtils.getAdController(this, getApplicationContext()).showInterstitial(null);
            }
            // pendingAdShow takes precedence over pendingAdRetry, and both are cleared either way,
            // so one resume requests at most one of these two ads, with HomeDialogTask kind 0 or 1
            // as its callback. Stamping lastClickTime makes onClick ignore taps for the next 700
            // ms.
            if (pendingAdShow) {
                ViewUtils.lastClickTime = SystemClock.elapsedRealtime();
                pendingAdRetry = false;
                pendingAdShow = false;
                adCallback = new HomeDialogTask(this, 0);
                ViewUtils.getAdController(this, getApplicationContext()).showInterstitial(new AdStateListener(4, this, adCallback));
            } else if (pendingAdRetry) {
                ViewUtils.lastClickTime = SystemClock.elapsedRealtime();
                pendingAdRetry = false;
                pendingAdShow = false;
                adCallback = new HomeDialogTask(this, 1);
                ViewUtils.getAdController(this, getApplicationContext()).showInterstitial(new AdStateListener(4, this, adCallback));
            }

            // This method leaves slp unchanged, so showLevelBonus runs on each resume where slp
            // reads true.
            if (GamePreferences.prefs.getBoolean("slp", false)) {
                showLevelBonus();
            }
            if (pendingStoreDialog) {
                pendingStoreDialog = false;
                if (!GamePreferences.isPurchased()) {
                    // Holds when specialOfferDialog is null or not showing.
                    if (specialOfferDialog != null && !specialOfferDialog.isShowing() || specialOfferDialog == null) {
                        showRewardAdDialog();
                    }
                }
            }
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        overridePendingTransition(R.anim.fadein, R.anim.fadeout);
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (updateManager != null) {
            // Registration happens only in checkAppUpdate.
            updateManager.unregisterListener(updateListener);
        }
        DataHolder.getInstance(this).stopMusic();
    }

    @Override
    public final void onWindowFocusChanged(boolean z) {
        super.onWindowFocusChanged(z);
        if (z) {
            getWindow().getDecorView().setSystemUiVisibility(5894);
            if (Build.VERSION.SDK_INT >= 28) {
                android.view.WindowManager.LayoutParams attributes = getWindow().getAttributes();
                Popup.ActionRouter.setLayoutInDisplayCutoutMode(attributes, 2);
            }
        }
    }

    /**
     * Looks up iv_default_user by name at runtime, loads it through AvatarDownloadTask on a new
     * thread, and records iv_default_user as current_avatar. getIdentifier returns 0 when no
     * resource has that name.
     */
    public final void setDefaultAvatar() {
        int defaultAvatarResource = getResources().getIdentifier("iv_default_user", "drawable", getPackageName());
        AvatarLoadCallback processor = new AvatarLoadCallback(this);
        new Thread(new AvatarDownloadTask(this, defaultAvatarResource, processor)).start();
        GamePreferences.editor.putString("current_avatar", "iv_default_user");
        GamePreferences.editor.apply();
    }

    /**
     * Works only with a network. It creates the update manager, requests the update info with
     * Router kind 12 as the success listener, and registers updateListener, which onStop
     * unregisters. onCreate calls it once per creation.
     */
    public final void checkAppUpdate() {
        if (!GamePreferences.isNetworkAvailable(this)) {
            return;
        }

        updateManager = AppUpdateManagerFactory.create(this);
        updateManager.getAppUpdateInfo().addOnSuccessListener(new Router(this, 12));
        updateManager.registerListener(updateListener);
    }

}
