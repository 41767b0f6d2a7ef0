/*
 * Opens the profile, chip store and spinner screens from their intents and drives them by clicks,
 * touches and looper time. It checks what each screen shows and what reaches GamePreferences. A
 * purchase stays unpaid unless BillingClient.setNextPurchasePaidForTest(true) comes first, so each
 * purchase test compares an unpaid attempt with a paid one. Before each test the Choreographer is
 * paused and the shared tap time is reset. Two tests borrow HomeScreenTest's setUp and launch so
 * they can start from the home screen.
 */
package com.dorlario.chinesepoker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import app.scale.ViewUtils;
import utility.GamePreferences;

/** The profile, the chip store and the spinner, each opened from its intent. */
@RunWith(RobolectricTestRunner.class)
public class StoreScreensTest {

    @Before
    public void framesFollowTheClock() {
        // The wheel, the shimmers and the lights animate without end: frames come only as the
        // clock moves.
        ShadowChoreographer.setPaused(true);
        // The screens' shared tap gate keeps the last tap's time across tests, whose clocks restart.
        ViewUtils.lastClickTime = 0L;
    }

    // In steps, so the tasks an animation's end posts run within the same wait.
    private static void idle(long millis) {
        // In 250 ms steps, with the last step not cut short. For example, 1000 runs four steps,
        // and 100 still runs one full step of 250.
        for (long t = 0; t < millis; t += 250) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        }
    }

    private static Intent intent(Class<?> cls) {
        // An explicit intent on the application context; it has no extras unless a test adds them.
        return new Intent(RuntimeEnvironment.getApplication(), cls);
    }

    @Test
    public void profileShowsStoredNameAndChipsOrAnotherPlayersFromUserProfileData() {
        GamePreferences.setUserName("alice");
        GamePreferences.saveChips(123456L);
        UserProfileActivity own = Robolectric.buildActivity(UserProfileActivity.class, intent(UserProfileActivity.class)).setup().get();
        idle(100);
        // The stored name "alice" must show upper-cased.
        assertEquals("ALICE", ((TextView) own.findViewById(R.id.up_tv_user_name)).getText().toString());
        assertEquals(ViewUtils.formatAmount(123456L, true), ((TextView) own.findViewById(R.id.up_tv_user_coin_value)).getText().toString());

        // With isFromPlaying and the UserProfileData JSON, the figures shown come from the extra,
        // not from the stored 123456 chips.
        Intent other = intent(UserProfileActivity.class).putExtra("isFromPlaying", true)
                .putExtra("UserProfileData", "{\"ui\":2,\"ups\":1,\"upro\":{\"chips\":777000,\"uLvl\":9,\"GPlayed\":10,\"GWon\":4,\"HChips\":900000}}");
        UserProfileActivity seen = Robolectric.buildActivity(UserProfileActivity.class, other).setup().get();
        idle(100);
        assertEquals(ViewUtils.formatAmount(777000L, true), ((TextView) seen.findViewById(R.id.up_tv_user_coin_value)).getText().toString());
        // GWon 4 of GPlayed 10 gives the expected 40%.
        assertEquals("40%", ((TextView) seen.findViewById(R.id.up_tv_success_rate_value)).getText().toString());
    }

    @Test
    @Config(qualifiers = "w800dp-h400dp-land-mdpi")
    public void afterTheStartTheChipStoreFitsItsPacksOnTheScreen() {
        // The store sizes its packs from the game size that the start measures.
        Robolectric.buildActivity(Splash.class).setup();
        // Two looper seconds for the start screen's posted work to run; that activity is not used
        // again.
        idle(2000);
        SuperMarketActivity store = Robolectric.buildActivity(SuperMarketActivity.class, intent(SuperMarketActivity.class)).setup().get();
        idle(100);
        View root = store.getWindow().getDecorView();
        // Layout is forced at the 800x400 window of the qualifiers. At mdpi one dp is one pixel,
        // so positions can be checked against 800 and 400 directly.
        root.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 800, 400);
        // Four of the five packs show whole side by side, Buy buttons and all.
        View buy = store.findViewById(R.id.sm_tv_buy_btn_c_4);
        int[] at = new int[2];
        buy.getLocationInWindow(at);
        // The fourth pack's Buy button must end inside the window on both axes.
        assertTrue("fourth Buy at " + at[0] + "," + at[1], at[0] + buy.getWidth() <= 800 && at[1] + buy.getHeight() <= 400);
    }

    @Test
    public void chipPurchaseCreditsThePackOnlyWhenPaid() {
        GamePreferences.saveChips(1000L);
        SuperMarketActivity store = Robolectric.buildActivity(SuperMarketActivity.class, intent(SuperMarketActivity.class).putExtra("IsCoinStore", 0)).setup().get();
        // Three seconds for the store to fill coinPacks before the first pack is read.
        idle(3000);
        // The first pack's chip amount is the credit expected once the purchase is paid.
        long pack = ((app.billing.PurchaseItem) store.coinPacks.get(0)).chips;

        store.buyButtons[0][0].performClick();
        idle(1000);
        assertEquals("an unpaid purchase leaves the chips", 1000L, GamePreferences.getChips());

        // Marks only the next purchase as paid, so the earlier attempt stays unpaid.
        BillingClient.setNextPurchasePaidForTest(true);
        store.buyButtons[0][0].performClick();
        idle(1000);
        // For example, a pack of 5000 chips must bring the balance from 1000 to 6000.
        assertEquals(1000L + pack, GamePreferences.getChips());
    }

    @Test
    public void freeSpinCreditsItsSegmentOnceThenWaitsForTheTimer() {
        GamePreferences.saveChips(0L);
        GamePreferences.setGems(0L);
        // One free spin and no magic spins, written straight through the editor before the screen
        // reads them.
        GamePreferences.editor.putInt("freeSpinner", 1).putInt("currentSpinner", 1).putInt("magicSpinner", 0).apply();
        SpinnerActivity spinner = Robolectric.buildActivity(SpinnerActivity.class, intent(SpinnerActivity.class)).setup().get();
        idle(2000);
        spinner.findViewById(R.id.sp_iv_spin_btn_free).performClick();
        // Twelve looper seconds cover the spin and its reward. Chips started at 0, so the balance
        // is the reward itself.
        idle(12000);

        long chips = GamePreferences.getChips();
        boolean onWheel = false;
        // Any segment of freeValues passes, since where the wheel stops is not fixed.
        for (long value : spinner.freeValues) onWheel |= value == chips;
        assertTrue("the reward is a segment of the free wheel: " + chips, onWheel);
        assertEquals(0, GamePreferences.prefs.getInt("freeSpinner", 1));
        // The free spin is used up, and its timer is set more than 23 hours ahead.
        assertTrue(GamePreferences.prefs.getLong("timerFreeSpinner", 0L) > System.currentTimeMillis() + 23 * 3600 * 1000L);

        idle(1000);
        spinner.findViewById(R.id.sp_iv_spin_btn_free).performClick();
        idle(12000);
        // With the timer running, a second tap must add nothing to the balance.
        assertEquals("no second free spin before the timer", chips, GamePreferences.getChips());
    }

    // A finger on the view's centre on the 800x400 screen: true when the view itself takes it.
    private static boolean tap(SpinnerActivity spinner, View view) {
        View root = spinner.getWindow().getDecorView();
        // Measured and laid out at 800x400 before every touch, so the view's window position is
        // current.
        root.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 800, 400);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The whole view must lie inside the window, or a touch at its centre could not be checked
        // as reaching it.
        assertTrue("on the screen at " + at[0] + "," + at[1], at[0] >= 0 && at[1] >= 0 && at[0] + view.getWidth() <= 800 && at[1] + view.getHeight() <= 400);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Down and up go to the root at the view's centre, so the real hit testing decides which
        // view takes the touch. A view drawn over it would take the touch instead.
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // Read between down and up, because the up event clears the pressed state.
        boolean taken = view.isPressed();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // One second for the click and anything it posts.
        idle(1000);
        return taken;
    }

    @Test
    @Config(qualifiers = "w800dp-h400dp-land-mdpi")
    public void aNewPlayerBuysMagicSpinsBesideTheFreeWheelAndTheMagicWheelOpens() {
        SpinnerActivity spinner = Robolectric.buildActivity(SpinnerActivity.class, intent(SpinnerActivity.class)).setup().get();
        idle(3000);
        // A new player starts on spinnerType 0.
        assertEquals(0, spinner.spinnerType);
        // Each price panel must take the touch and open a dialog whose al_tv_left button goes
        // ahead with the purchase. Without the paid flag, nothing is credited.
        for (View pack : spinner.pricePanels) {
            assertTrue(tap(spinner, pack));
            ShadowDialog.getLatestDialog().findViewById(R.id.al_tv_left).performClick();
            idle(1000);
        }
        assertEquals("unpaid packs add nothing", 0, GamePreferences.getMagicSpinner());

        BillingClient.setNextPurchasePaidForTest(true);
        assertTrue(tap(spinner, spinner.pricePanels[1]));
        ShadowDialog.getLatestDialog().findViewById(R.id.al_tv_left).performClick();
        idle(4000);
        // The spins carried by the second pack must be positive and must all be credited to the
        // stored magic spins.
        int spins = spinner.pendingItems.get(1).extra;
        assertTrue(spins > 0);
        assertEquals(spins, GamePreferences.getMagicSpinner());
        // After a paid pack the screen turns to type 2, and the magic wheel is shown fully in
        // place with a translationY of 0.
        assertEquals(2, spinner.spinnerType);
        assertTrue(spinner.findViewById(R.id.sp_frm_magic_spin).isShown());
        assertEquals(0f, spinner.findViewById(R.id.sp_frm_magic_spin).getTranslationY(), 0f);
        assertTrue("the packs stay by the magic wheel", tap(spinner, spinner.pricePanels[0]));
    }

    @Test
    public void theProfileShowsTheAvatarAndOneChosenThereShowsAtHome() {
        // Borrows HomeScreenTest's setUp so the home screen starts as it does in its own tests.
        new HomeScreenTest().setUp();
        GamePreferences.setAvatar("a_man_1", true);
        ActivityController<HomeScreen> home = HomeScreenTest.launch();
        home.get().findViewById(R.id.iv_user_profile).performClick();
        // The home screen is paused and stopped, as when another screen opens, before the profile
        // is built from the intent it started.
        home.pause().stop();
        UserProfileActivity profile = Robolectric.buildActivity(UserProfileActivity.class, shadowOf(home.get()).getNextStartedActivity()).setup().get();
        idle(100);
        assertNotNull(((ImageView) profile.findViewById(R.id.up_iv_user_image)).getDrawable());
        // The second free avatar of the list, stored as Base64 image data.
        RecyclerView avatars = profile.avatarRecycler;
        // Item 2 is created and bound through the adapter directly, so the test does not depend on
        // the recycler having laid out its children.
        RecyclerView.ViewHolder item = avatars.getAdapter().createViewHolder(avatars, avatars.getAdapter().getItemViewType(2));
        avatars.getAdapter().bindViewHolder(item, 2);
        item.itemView.performClick();
        idle(1000);
        profile.findViewById(R.id.up_iv_close_btn).performClick();
        assertTrue(profile.isFinishing());
        // Restart and resume let the home screen show the avatar chosen in the profile.
        home.restart().resume();
        Bitmap shown = ((BitmapDrawable) ((ImageView) home.get().findViewById(R.id.iv_user_profile)).getDrawable()).getBitmap();
        // The stored avatar is Base64 image data. Decoded, it must match the bitmap shown, pixel
        // for pixel, through sameAs.
        byte[] chosen = Base64.decode(GamePreferences.getAvatar(), 0);
        assertTrue(BitmapFactory.decodeByteArray(chosen, 0, chosen.length).sameAs(shown));

        // a cropped picture that the system has since cleared from the cache
        GamePreferences.setUserAvatar(new java.io.File(home.get().getCacheDir(), "cropped0").getPath(), false);
        // A stored path to a missing file must not make the home screen finish on resume.
        home.pause().stop().restart().resume();
        idle(1000);
        assertFalse(home.get().isFinishing());
    }

    @Test
    public void afterAFreshStartTheSpinnersFirstWatchSpins() throws InterruptedException {
        new HomeScreenTest().setUp();
        HomeScreenTest.online();
        HomeScreen home = HomeScreenTest.launch().get();
        // The ads SDK starts on its own thread, then fills the ad slots on the main looper.
        for (int i = 0; i < 100 && (GamePreferences.activeGame == null || GamePreferences.activeGame.rewardHolder == null); i++) {
            Thread.sleep(20);
            idle(250);
        }
        idle(1000);
        home.findViewById(R.id.frm_spinner).performClick();
        SpinnerActivity spinner = Robolectric.buildActivity(SpinnerActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        idle(2000);
        long chips = GamePreferences.getChips();
        spinner.findViewById(R.id.sp_iv_spin_btn_ad).performClick();
        // The ad spin asks first in an AlertDialog; its positive button goes ahead.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(12000);
        // Any gain passes, since the segment the wheel stops on varies.
        assertTrue(GamePreferences.getChips() > chips);
    }
}
