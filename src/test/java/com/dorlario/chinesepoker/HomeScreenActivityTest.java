/*
 * Drives HomeScreenActivity through its dialogs and routes: the daily bonus, rewarded ads, the
 * luxury shop, free coins, room bets with gem conversion, Remove Ads billing, invite shares, the
 * settings rows and a more-games list fetched from a local server. Each test launches the screen,
 * taps views, then moves the main looper in quarter-second steps so animations and posted tasks
 * finish. Results are read from GamePreferences, ShadowDialog's latest dialog or the next started
 * intent. Ad tests first poll until AdManager has filled its slots. Static fields one test sets,
 * such as screen instances, click time and activeGame, are reset before or after use.
 */
package com.dorlario.chinesepoker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.Calendar;

import Popup.BetPopup;
import Popup.CoinConverterDialog;
import Popup.CoinStoreLauncher;
import Popup.DailyRewardDialog;
import Popup.InvitePopup;
import Popup.ItemViewHolder;
import Popup.LuxuryShopDialog;
import Popup.PopupDialog;
import Popup.PopupDialogOther;
import Popup.RemoveAdsDialog;
import Popup.SettingsDialog;
import Popup.WinLossDialog;
import com.android.billingclient.api.BillingClient;
import Popup.PopupClickListener;
import ads.AdManager;
import moregames.MoreGamesServer;
import app.scale.ViewUtils;
import utility.GamePreferences;

/** The other version's home screen, launched by its own intent. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenActivityTest {

    @Before
    public void framesFollowTheClock() {
        // Granted for every test, so the notification permission is already held when the home
        // screen starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS");
        // The home screen's animations repeat forever; frames run only as a test moves the clock.
        ShadowChoreographer.setPaused(true);
        // Screens other tests left open would count as shown over the home screen, which then
        // drops taps.
        Playing.instance = null;
        AchivementClass.instance = null;
        UserProfileActivity.instance = null;
        SuperMarketActivity.instance = null;
        MiniGameActivity.instance = null;
        SpinnerActivity.instance = null;
    }

    // In steps, so the tasks an animation's end posts run within the same wait.
    private static void idle(int seconds) {
        // Four 250 ms steps per second; for example, idle(10) runs 40 steps covering 10 seconds.
        for (int t = 0; t < seconds * 4; t++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        }
    }

    private static HomeScreenActivity launch() {
        HomeScreenActivity home = Robolectric.buildActivity(HomeScreenActivity.class).setup().get();
        // One second lets the start-up animations and posted work settle before the caller taps.
        idle(1);
        return home;
    }

    @Test
    public void aClaimedDailyBonusRaisesTheCoinsOnce() {
        // Today's bonus is still open: the home screen shows it again on start.
        Calendar today = Calendar.getInstance();
        // Stores today as the last visit, with the bonus still open and 2 days counted, so the
        // launch shows the bonus again.
        GamePreferences.editor.putInt("_date", today.get(Calendar.DAY_OF_MONTH)).putInt("_month", today.get(Calendar.MONTH))
                .putInt("_year", today.get(Calendar.YEAR)).putInt("_dayofyear", today.get(Calendar.DAY_OF_YEAR))
                .putBoolean("dailybonus_open", true).putInt("totaldays", 2).apply();
        GamePreferences.saveChips(1000);
        launch();
        DailyRewardDialog bonus = (DailyRewardDialog) ShadowDialog.getLatestDialog();
        assertTrue(bonus.isShowing());
        // The credit the test expects is rewardAmount plus rewardDelay, both read from the shown
        // dialog instead of written as a fixed number.
        long reward = bonus.rewardAmount + bonus.rewardDelay;
        assertTrue(reward > 0);

        bonus.findViewById(R.id.db_tv_tap_to_collect).performClick();
        // Ten seconds let the collect animation end and the dialog close.
        idle(10);
        assertFalse(bonus.isShowing());
        assertEquals(1000 + reward, GamePreferences.getChips());
        // The day counter moves from 2 to 3.
        assertEquals(3, GamePreferences.prefs.getInt("totaldays", 0));

        // Back the same day: no bonus again.
        Dialog before = ShadowDialog.getLatestDialog();
        launch();
        // Passes if no new dialog appeared or the newest one is not a daily reward; the chips
        // staying at 1000 + reward show nothing was paid twice.
        assertTrue(ShadowDialog.getLatestDialog() == before || !(ShadowDialog.getLatestDialog() instanceof DailyRewardDialog));
        assertEquals(1000 + reward, GamePreferences.getChips());
    }

    @Test
    public void backFromTheStoreTheOfferedRewardedInterstitialPaysFiveThousandOnce() throws InterruptedException {
        GamePreferences.saveChips(1000);
        ActivityController<HomeScreenActivity> controller = Robolectric.buildActivity(HomeScreenActivity.class).setup();
        HomeScreenActivity home = controller.get();
        AdManager ads = ViewUtils.getAdManager(home, home.getApplicationContext());
        // The ads SDK starts on its own thread, then fills the ad slots on the main looper.
        for (int i = 0; i < 100 && ads.rewardedInterstitialHolder == null; i++) {
            // Each round sleeps 20 ms for the ads thread, then idles one second so its posted work
            // runs; at most 100 rounds.
            Thread.sleep(20);
            idle(1);
        }
        // Back from the chip store without buying: with no rewarded interstitial loaded yet,
        // nothing is offered and one is requested.
        Dialog before = ShadowDialog.getLatestDialog();
        // Set before each pause and resume, as a return from the chip store leaves it.
        HomeScreenActivity.pendingStoreDialog = true;
        controller.pause().resume();
        idle(1);
        assertTrue(ShadowDialog.getLatestDialog() == before);

        // The next return offers it, YES locked for the countdown; at its end the ad plays.
        HomeScreenActivity.pendingStoreDialog = true;
        controller.pause().resume();
        idle(1);
        AlertDialog offer = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertFalse(offer.getButton(DialogInterface.BUTTON_POSITIVE).isClickable());
        // Six seconds cover the countdown and the ad, which closes the offer.
        idle(6);
        assertFalse(offer.isShowing());
        // The 1000 starting chips plus the 5000 reward give 6000.
        assertEquals(6000, GamePreferences.getChips());
        // The static activeGame is cleared so it does not carry into later tests.
        GamePreferences.activeGame = null;
    }

    @Test
    public void theProfilesBuyNowOpensTheLuxuryShop() {
        HomeScreenActivity home = launch();
        // lastClickTime is set to 0 before each tap in this class, so a tap soon after another is
        // not dropped.
        ViewUtils.lastClickTime = 0L;
        // The profile frame starts UserProfileActivity, and the test builds that activity from the
        // started intent so it runs as home launched it.
        home.onClick(home.findViewById(R.id.hm_frm_user_detail));
        UserProfileActivity profile = Robolectric.buildActivity(UserProfileActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        idle(1);
        profile.findViewById(R.id.up_tv_buy_now).performClick();
        idle(1);
        // Buy Now finishes the profile and leaves a LuxuryShopDialog as the newest dialog.
        assertTrue(profile.isFinishing());
        assertTrue(ShadowDialog.getLatestDialog() instanceof LuxuryShopDialog);
    }

    @Test
    public void theBannerPagersFirstBannerOpensTheMiniGames() {
        HomeScreenActivity home = launch();
        // The looping pager starts on the first banner.
        assertEquals(0, home.bannerPager.getCurrentItem() % home.gameIcons.length);
        // Banner 0 starts the mini-games screen.
        openBanner(home, 0);
        assertEquals(MiniGameActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    private static Dialog openBanner(HomeScreenActivity home, int position) {
        // Measuring and laying out the pager makes it create its page views; without this
        // getChildCount can be 0 and nothing is clicked.
        home.bannerPager.measure(2000, 1000);
        home.bannerPager.layout(0, 0, 2000, 1000);
        idle(1);
        for (int i = 0; i < home.bannerPager.getChildCount(); i++) {
            View item = home.bannerPager.getChildAt(i).findViewById(R.id.hm_iv_pager_item);
            // Pages are matched by the position stored on their PopupClickListener, because a
            // looping pager's child index need not equal the banner position; every matching page
            // is clicked.
            if (((PopupClickListener) shadowOf(item).getOnClickListener()).position == position) {
                ViewUtils.lastClickTime = 0L;
                item.performClick();
            }
        }
        idle(1);
        // Returns the dialog the click opened, or the earlier latest one if none opened.
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void aLuxuryItemBoughtCostsItsPrice() {
        GamePreferences.saveChips(1000000);
        // Banner 1 opens the luxury shop, and a million chips pay for the first bike.
        LuxuryShopDialog shop = (LuxuryShopDialog) openBanner(launch(), 1);
        shop.findViewById(R.id.gs_tv_buy_btn_bike_1).performClick();
        idle(1);
        PopupDialog confirm = (PopupDialog) ShadowDialog.getLatestDialog();
        // The right button of the confirm popup completes the purchase.
        confirm.findViewById(R.id.al_tv_right).performClick();
        idle(3);
        // Only a drop in chips is asserted, not the exact price.
        assertTrue(GamePreferences.getChips() < 1000000);
        // The item is owned now: its buy button is gone.
        assertFalse(shop.findViewById(R.id.gs_tv_buy_btn_bike_1).isShown());
    }

    @Test
    public void theFreeCoinsFirstSlotPaysAfterItsAd() throws InterruptedException {
        GamePreferences.saveChips(1000);
        HomeScreenActivity home = launch();
        AdManager ads = ViewUtils.getAdManager(home, home.getApplicationContext());
        for (int i = 0; i < 100 && ads.rewardHolder == null; i++) {
            Thread.sleep(20);
            idle(1);
        }
        // A reward ad is requested once the holder exists, so one can be ready when the slot is
        // tapped.
        ads.preloadReward();
        // Banner 2 opens the free coins dialog.
        CoinStoreLauncher freeCoins = (CoinStoreLauncher) openBanner(home, 2);
        ViewUtils.lastClickTime = 0L;
        freeCoins.findViewById(R.id.fc_tv_watch_btn_1).performClick();
        idle(1);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Five seconds let the ad play and close; the payout is the first entry of coinThresholds,
        // read from the dialog.
        idle(5);
        assertEquals(1000 + freeCoins.coinThresholds[0], GamePreferences.getChips());
        GamePreferences.activeGame = null;
    }

    private static BetPopup openFirstRoom(HomeScreenActivity home) {
        // The room list is laid out like the banner pager so it has child views to click.
        home.roomList.measure(2000, 1000);
        home.roomList.layout(0, 0, 2000, 1000);
        // Taps the first view with a click listener inside the first room's cell.
        clickFirstClickable(home.roomList.getChildAt(0));
        idle(1);
        return (BetPopup) ShadowDialog.getLatestDialog();
    }

    @Test
    public void aRoomsPlayButtonStartsTheGameAtItsStake() {
        GamePreferences.saveChips(1000000);
        HomeScreenActivity home = launch();
        BetPopup bet = openFirstRoom(home);
        bet.findViewById(R.id.bv_tv_play).performClick();
        idle(1);
        Intent game = shadowOf(home).getNextStartedActivity();
        assertEquals(Playing.class.getName(), game.getComponent().getClassName());
        // The stake reaches Playing as the long extra "vi", equal to the bet popup's coinTarget.
        assertEquals(bet.coinTarget, game.getLongExtra("vi", 0));
    }

    @Test
    public void shortOfChipsTheBetOffersGemsConvertedAt20000Each() {
        GamePreferences.saveChips(0);
        GamePreferences.setGems(100);
        HomeScreenActivity home = launch();
        BetPopup bet = openFirstRoom(home);
        // The test expects the chips needed to be fifty times the room's coinTarget.
        long needed = bet.coinTarget * 50;
        bet.findViewById(R.id.bv_tv_play).performClick();
        idle(1);
        CoinConverterDialog converter = (CoinConverterDialog) ShadowDialog.getLatestDialog();
        converter.findViewById(R.id.cc_tv_convert).performClick();
        idle(1);
        // Gems are rounded up at 20000 chips each; for example, 50000 chips needed gives (50000 +
        // 19999) / 20000 = 3 gems.
        long gems = (needed + 19999) / 20000;
        assertEquals(100 - gems, GamePreferences.getGems());
        // The converted chips cover the bet, which then starts the game.
        assertEquals(Playing.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Searches depth first: a view with a listener is clicked and ends the search, otherwise its
     * children are tried in order; returns whether anything was clicked.
     */
    private static boolean clickFirstClickable(View view) {
        if (view.hasOnClickListeners()) {
            view.performClick();
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickFirstClickable(((ViewGroup) view).getChildAt(i))) return true;
            }
        }
        return false;
    }

    @Test
    public void removeAdsIsBoughtOnlyWhenPaid() {
        HomeScreenActivity home = launch();
        ViewUtils.lastClickTime = 0L;
        home.onClick(home.findViewById(R.id.hm_iv_remove_ads));
        idle(1);
        RemoveAdsDialog removeAds = (RemoveAdsDialog) ShadowDialog.getLatestDialog();
        // Without a paid purchase, the first tap leaves the purchase flag unset.
        removeAds.findViewById(R.id.ra_tv_purchase).performClick();
        idle(1);
        assertFalse(GamePreferences.isPurchased());

        // Once the next purchase is marked paid, the same tap sets the flag.
        BillingClient.setNextPurchasePaidForTest(true);
        removeAds.findViewById(R.id.ra_tv_purchase).performClick();
        idle(1);
        assertTrue(GamePreferences.isPurchased());
    }

    @Test
    public void theThirdSharedInvitePaysTenThousandOnce() {
        GamePreferences.saveChips(1000);
        HomeScreenActivity home = launch();
        // Four shares: the chips stay at 1000 after the first two, reach 11000 on the third, and
        // the fourth adds nothing.
        for (int share = 1; share <= 4; share++) {
            ViewUtils.lastClickTime = 0L;
            home.onClick(home.findViewById(R.id.hm_iv_invite));
            idle(1);
            InvitePopup invite = (InvitePopup) ShadowDialog.getLatestDialog();
            invite.findViewById(R.id.wp_tv_invite).performClick();
            // The invite tap starts a share intent; its result is delivered by hand after the
            // popup is dismissed.
            Intent shareIntent = shadowOf(home).getNextStartedActivity();
            invite.dismiss();
            shadowOf(home).receiveResult(shareIntent, Activity.RESULT_OK, null);
            idle(1);
            assertEquals(share < 3 ? 1000 : 11000, GamePreferences.getChips());
            // Closes whatever the result opened, so the next round's latest dialog is the new
            // invite popup.
            ShadowDialog.getLatestDialog().dismiss();
        }
    }

    @Test
    public void backFromALostGameTheInterstitialClosesIntoTheWinLossDialog() throws InterruptedException {
        ActivityController<HomeScreenActivity> controller = Robolectric.buildActivity(HomeScreenActivity.class).setup();
        HomeScreenActivity home = controller.get();
        AdManager ads = ViewUtils.getAdManager(home, home.getApplicationContext());
        // Polls until the interstitial ad itself is loaded, not only its holder.
        for (int i = 0; i < 100 && (ads.interstitialHolder == null || ads.interstitialHolder.ad == null); i++) {
            Thread.sleep(20);
            idle(1);
        }
        // As the game screen leaves them after a loss.
        HomeScreenActivity.lastActionTime = -500;
        HomeScreenActivity.pendingAdRetry = true;
        controller.pause().resume();
        idle(1);
        // The interstitial closes within the one-second idle, leaving a WinLossDialog in front.
        assertTrue(ShadowDialog.getLatestDialog() instanceof WinLossDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        GamePreferences.activeGame = null;
    }

    @Test
    public void theSettingsRowsOpenHelpTheStoreAndTheInviteShare() {
        HomeScreenActivity home = launch();
        ViewUtils.lastClickTime = 0L;
        home.onClick(home.findViewById(R.id.hm_iv_setting));
        idle(1);
        SettingsDialog settings = (SettingsDialog) ShadowDialog.getLatestDialog();
        settings.findViewById(R.id.ps_tv_help).performClick();
        // All rows are tapped on the same settings dialog; getNextStartedActivity removes each
        // intent it returns, so each check sees only the latest start.
        assertEquals(Help.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        settings.findViewById(R.id.ps_tv_rate_us).performClick();
        assertEquals("market://details?id=" + home.getPackageName(), shadowOf(home).getNextStartedActivity().getDataString());
        settings.findViewById(R.id.ps_tv_share).performClick();
        assertEquals(Intent.ACTION_SEND, shadowOf(home).getNextStartedActivity().getAction());
        // Share both sends ACTION_SEND and leaves an InvitePopup as the newest dialog.
        assertTrue(ShadowDialog.getLatestDialog() instanceof InvitePopup);
    }

    private static PopupDialogOther openMoreGames(HomeScreenActivity home) {
        ViewUtils.lastClickTime = 0L;
        home.onClick(home.findViewById(R.id.hm_iv_more_games));
        // Returned without idling, so the caller sees the popup before its request completes.
        return (PopupDialogOther) ShadowDialog.getLatestDialog();
    }

    @Test
    public void moreGamesListsTheMakersGamesAndATapOpensTheTappedOnesStorePage() throws Exception {
        // The static address is saved so the finally block can put it back for other tests.
        String address = PopupDialogOther.moreGamesUrl;
        MoreGamesServer server = new MoreGamesServer();
        try {
            // Points the popup at a local MoreGamesServer, whose list the asserts below expect to
            // hold two games.
            PopupDialogOther.moreGamesUrl = server.url();
            HomeScreenActivity home = launch();
            PopupDialogOther popup = openMoreGames(home);
            RecyclerView grid = popup.findViewById(R.id.mg_recycler);
            // Volley answers on the main looper from its own threads; the shown popup's next frame
            // holds posted tasks back until the clock moves.
            for (int i = 0; i < 250 && grid.getAdapter() == null; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            }
            // The adapter is set only once the answer arrives, and the progress bar is then
            // hidden.
            assertEquals(2, grid.getAdapter().getItemCount());
            assertEquals(View.GONE, popup.findViewById(R.id.mg_progress_bar).getVisibility());
            // Exact 2000 by 1000 specs make the grid bind holders for positions 0 and 1.
            grid.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
            grid.layout(0, 0, 2000, 1000);
            assertEquals("Tongits", ((ItemViewHolder) grid.findViewHolderForAdapterPosition(0)).nameText.getText().toString());
            ItemViewHolder ginRummy = (ItemViewHolder) grid.findViewHolderForAdapterPosition(1);
            assertEquals("Gin Rummy", ginRummy.nameText.getText().toString());
            ginRummy.installButton.performClick();
            // The install button opens the tapped game's own store page.
            assertEquals("market://details?id=com.dorlario.ginrummy", shadowOf(home).getNextStartedActivity().getDataString());

            // With the server gone the popup stays as it opened: the progress bar and no grid.
            server.stop();
            popup.dismiss();
            PopupDialogOther offline = openMoreGames(home);
            // About a second of polling during which no answer can come.
            for (int i = 0; i < 50; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            }
            assertEquals(View.VISIBLE, offline.findViewById(R.id.mg_progress_bar).getVisibility());
            assertNull(((RecyclerView) offline.findViewById(R.id.mg_recycler)).getAdapter());
        } finally {
            PopupDialogOther.moreGamesUrl = address;
        }
    }
}
