/*
 * Runs HomeScreen through its start-up dialogs, the stake carousel, its buttons and return paths.
 * It also holds the helpers AdJobsTest reuses: launch, the title lookup and the online switch,
 * alongside tapStake and press. setUp makes every run offline and a returning player, so only what
 * a test writes to GamePreferences decides which dialog shows: coins, a saved game, counters or
 * dates. Results are checked through stored coins, the next started intent, the latest toast or a
 * shown dialog found by its title.
 */
package com.dorlario.chinesepoker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;

import java.time.Duration;
import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import dialogs.InviteDialog;
import utility.GamePreferences;

/** The home screen's jobs, driven from its intent: the stake carousel, the buttons and the dialogs. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    @Before
    public void setUp() {
        // Offline, so no random ad, offer or sign-in joins in; a returning player (no avatar store).
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        GamePreferences.setProcessId(android.os.Process.myPid());
        // This process id and data version 20 make a returning player; AvatarStoreTest leaves the
        // version unset to get the fresh-install route.
        GamePreferences.setDataVersion(20);
    }

    static ActivityController<HomeScreen> launch() {
        ActivityController<HomeScreen> controller = Robolectric.buildActivity(HomeScreen.class).setup();
        // past the one-second tap debounce
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return controller;
    }

    static void tapStake(HomeScreen home, int position) {
        RecyclerView list = home.findViewById(R.id.recycler_view);
        // The holder is created and bound by hand, so the tap works without the carousel being
        // laid out; the click goes to the item's itemBtn.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, position);
        holder.itemView.findViewById(R.id.itemBtn).performClick();
    }

    static void press(Dialog dialog, int buttonId) {
        dialog.findViewById(buttonId).performClick();
        // Idles after the tap so the dialogs or activities the button posts are in place.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String title(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.dlg_title)).getText().toString();
    }

    /** The latest dialog shown with this title. */
    static Dialog dialog(int title) {
        // Searches newest first, so a repeated title gives the latest dialog; dialogs without a
        // dlg_title view are skipped, and null means none matched.
        for (int i = ShadowDialog.getShownDialogs().size() - 1; i >= 0; i--) {
            Dialog dialog = ShadowDialog.getShownDialogs().get(i);
            if (dialog.findViewById(R.id.dlg_title) != null && title(dialog).equals(RuntimeEnvironment.getApplication().getString(title))) return dialog;
        }
        return null;
    }

    @Test
    public void splashOpensHomeAfter1500ms() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        // At 1400 ms nothing has started; another 200 ms passes 1500 ms, and home starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1400));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(HomeScreen.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void carouselStartsTheLobbyOrAGameAtItsStake() {
        HomeScreen home = launch().get();
        // Position 0 opens the lobby; position 3 starts a game at a 1000 stake.
        tapStake(home, 0);
        assertEquals(Multiplayer.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // Two seconds between taps get past the debounce.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        tapStake(home, 3);
        Intent game = shadowOf(home).getNextStartedActivity();
        assertEquals(Playing.class.getName(), game.getComponent().getClassName());
        assertEquals(1000L, game.getLongExtra("vi", 0));
        // 100,000 coins do not cover the 10,000 table (1,000,000 needed): the chip store opens
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        tapStake(home, 4);
        assertEquals(SuperMarketActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void savedGameIsOfferedForResume() {
        // A saved game at stake 100 makes the stake tap ask to resume; the game then starts at the
        // saved 100, not position 3's 1000, and the saved flag is cleared.
        GamePreferences.setHasSavedGame(true);
        GamePreferences.setSavedStake(100L);
        HomeScreen home = launch().get();
        tapStake(home, 3);
        press(dialog(R.string.Resume), R.id.dlg_positive);
        Intent game = shadowOf(home).getNextStartedActivity();
        assertEquals(Playing.class.getName(), game.getComponent().getClassName());
        assertEquals(100L, game.getLongExtra("vi", 0));
        assertFalse(GamePreferences.hasSavedGame());
    }

    @Test
    public void buttonsOpenTheirScreens() {
        HomeScreen home = launch().get();
        // Each pair is a button id and the activity it must start; achievements and quest both
        // start AchivementClass and differ only in the isAchievements extra.
        Object[][] routes = {{R.id.btn_setting, HomeScreenSetting.class}, {R.id.iv_user_profile, UserProfileActivity.class},
                {R.id.btn_achievements, AchivementClass.class}, {R.id.btn_quest, AchivementClass.class},
                {R.id.btn_chip_store, SuperMarketActivity.class}, {R.id.frm_spinner, SpinnerActivity.class}, {R.id.btn_help, Help.class}};
        for (Object[] route : routes) {
            home.findViewById((Integer) route[0]).performClick();
            Intent intent = shadowOf(home).getNextStartedActivity();
            assertEquals(((Class<?>) route[1]).getName(), intent.getComponent().getClassName());
            if (route[0].equals(R.id.btn_achievements)) assertTrue(intent.getBooleanExtra("isAchievements", false));
            if (route[0].equals(R.id.btn_quest)) assertFalse(intent.getBooleanExtra("isAchievements", true));
            // Waits out the debounce before the next button.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        }
        home.findViewById(R.id.btn_share).performClick();
        assertEquals(Intent.ACTION_SEND, shadowOf(home).getNextStartedActivity().getAction());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        home.findViewById(R.id.btn_leaderboard).performClick();
        // Offline, the leaderboard only shows the connectivity toast.
        assertEquals(home.getString(R.string.CrosscheckConnectivity), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void offerButtonsOpenTheirDialogs() {
        HomeScreen home = launch().get();
        int[][] buttons = {{R.id.frm_specialOffer, R.string.so_title}, {R.id.btnRemoveAd, R.string.ra_title}, {R.id.btn_more_game, R.string.moreGames}};
        for (int[] button : buttons) {
            home.findViewById(button[0]).performClick();
            assertEquals(home.getString(button[1]), title(ShadowDialog.getLatestDialog()));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        }
    }

    @Test
    public void specialOfferIsGrantedOnlyWhenPaid() {
        HomeScreen home = launch().get();
        long coins = GamePreferences.getCoins();
        home.findViewById(R.id.frm_specialOffer).performClick();
        // The first purchase is not paid, so the coins stay the same.
        press(dialog(R.string.so_title), R.id.dlg_positive);
        assertEquals(coins, GamePreferences.getCoins());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        BillingClient.setNextPurchasePaidForTest(true);
        home.findViewById(R.id.frm_specialOffer).performClick();
        press(dialog(R.string.so_title), R.id.dlg_positive);
        // The paid second attempt adds SPECIAL_OFFER_CHIPS once.
        assertEquals(coins + InviteDialog.SPECIAL_OFFER_CHIPS, GamePreferences.getCoins());
    }

    @Test
    public void freeChipsOnceThenTheTimer() {
        HomeScreen home = launch().get();
        long coins = GamePreferences.getCoins();
        home.findViewById(R.id.frm_free_chip).performClick();
        press(dialog(R.string.fc_title), R.id.dlg_positive);
        assertEquals(coins + dialogs.FreeChipDialog.FREE_CHIPS, GamePreferences.getCoins());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("29 : 57", ((TextView) home.findViewById(R.id.iv_freechip_text)).getText().toString());
        // While the countdown runs, a tap only shows a toast.
        home.findViewById(R.id.frm_free_chip).performClick();
        assertEquals(home.getString(R.string.FreechipShortly), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void dailyRewardIsCreditedOncePerDay() {
        GamePreferences.setCoins(50000L);
        launch();
        press(dialog(R.string.dr_title), R.id.dlg_positive);
        // A first claim pays REWARDS[0].
        assertEquals(50000L + dialogs.DailyRewardDialog.REWARDS[0], GamePreferences.getCoins());
        // Clearing the shown dialogs means the second launch cannot find the first dialog.
        ShadowDialog.reset();
        launch();
        assertNull(dialog(R.string.dr_title));
        assertEquals(50000L + dialogs.DailyRewardDialog.REWARDS[0], GamePreferences.getCoins());
    }

    @Test
    public void aClaimAfterASkippedDayPaysDay1Again() {
        GamePreferences.setCoins(50000L);
        launch();
        press(dialog(R.string.dr_title), R.id.dlg_positive);
        // The last claim was two days ago.
        Calendar before = Calendar.getInstance();
        before.add(Calendar.DATE, -2);
        // A last claim two days back breaks the run, so the next claim pays REWARDS[0] again:
        // 50000 + 2 × REWARDS[0] in total.
        GamePreferences.setLastDate(before.get(Calendar.DATE));
        GamePreferences.setLastMonth(before.get(Calendar.MONTH));
        GamePreferences.setLastYear(before.get(Calendar.YEAR));
        GamePreferences.setLastDayOfYear(before.get(Calendar.DAY_OF_YEAR));
        ShadowDialog.reset();
        launch();
        press(dialog(R.string.dr_title), R.id.dlg_positive);
        assertEquals(50000L + 2 * dialogs.DailyRewardDialog.REWARDS[0], GamePreferences.getCoins());
    }

    @Test
    public void closingTheSpecialOfferLeadsToTheWatchAdOffer() {
        HomeScreen home = launch().get();
        // Going online after launch keeps the launch itself quiet, while closing the tapped offer
        // can still lead to the watch-ad alert.
        online();
        home.findViewById(R.id.frm_specialOffer).performClick();
        press(dialog(R.string.so_title), R.id.dlg_negative);
        assertEquals(home.getString(R.string.txt_WatchAD), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    static void online() {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    @Test
    public void lowCoinsOnlineOfferTheSpecialOfferThenFreeChips() {
        online();
        // With 40000 coins online, the special offer opens at launch, and declining it opens free
        // chips.
        GamePreferences.setCoins(40000L);
        launch();
        press(dialog(R.string.so_title), R.id.dlg_negative);
        assertNotNull(dialog(R.string.fc_title));
    }

    @Test
    public void rateDialogEverySixthLaunchOpensTheStore() {
        // The counter starts at 5, so this launch shows the rate dialog.
        GamePreferences.setRateCounter(5);
        HomeScreen home = launch().get();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(GamePreferences.isRated());
        assertEquals("market://details?id=" + home.getPackageName(), shadowOf(home).getNextStartedActivity().getData().toString());
    }

    @Test
    public void lowCoinsCanBeClaimedBackTo10000() {
        // 500 coins bring up the congrats dialog, and its negative button tops the coins up to
        // exactly 10000.
        GamePreferences.setCoins(500L);
        launch();
        press(dialog(R.string.congrats_txt), R.id.dlg_negative);
        assertEquals(10000L, GamePreferences.getCoins());
    }

    @Test
    public void coinsWonInAGameAreShownOnReturn() {
        ActivityController<HomeScreen> controller = launch();
        controller.pause().stop();
        // Coins added while the screen is stopped, with pendingCoinSync set, show as a won amount
        // with thousands separators.
        GamePreferences.addCoins(20000);
        HomeScreen.pendingCoinSync = true;
        controller.restart().resume();
        Dialog result = dialog(R.string.crd_won);
        assertEquals("+20,000", ((TextView) result.findViewById(R.id.dlg_message)).getText().toString());
    }

    @Test
    public void backKeyAsksBeforeExit() {
        HomeScreen home = launch().get();
        home.onBackPressed();
        press(dialog(R.string.Exit_msg), R.id.dlg_positive);
        assertTrue(home.isFinishing());
        // Confirming the exit finishes the screen and stores a last year above zero.
        assertTrue(GamePreferences.getLastYear() > 0);
    }
}
