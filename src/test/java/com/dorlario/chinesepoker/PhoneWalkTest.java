/*
 * Walks the app from Splash by synthetic touches on a 740 by 360 dp landscape screen with native
 * graphics. At each stop it asserts that every visible clickable view lies wholly inside its
 * window. Activities are built from the intents the previous screen started, then the looper is
 * idled. touch() finds a view, checks its bounds, sends a down and an up at its centre and idles
 * again. The walk gets past the first-run avatar store and reward dialog, then opens each
 * home-screen destination and popup from the same home instance.
 */
package com.dorlario.chinesepoker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.scale.ViewUtils;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

/** The screens within three touches of the start, on a phone of 740 by 360 dp, reached by touch alone. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w740dp-h360dp-land")
public class PhoneWalkTest {
    /** The taps' one-second guard keeps its time in a static field, which the next test's clock, started again, would fall behind. */
    @After
    public void forgetTheLastTap() {
        // Setting the time to zero lets the next test's first tap pass the guard, whatever its
        // restarted clock reads.
        ViewUtils.lastClickTime = 0;
    }

    @Test
    public void everyControlOnTheWayIsOnTheScreenAndAnswersATouch() {
        // Frames come every 16 ms, as on a phone, so that endless animations leave the clock to the test.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        Activity splash = Robolectric.buildActivity(Splash.class).setup().get();
        idle();
        HomeScreen home = (HomeScreen) open(shadowOf(splash).getNextStartedActivity());
        // A fresh install: the avatar store opens over the home screen, which offers the daily reward.
        Activity avatars = open(shadowOf(home).getNextStartedActivity());
        assertTrue(avatars instanceof AvatarStore);
        touch(avatars.getWindow().getDecorView(), R.id.btn_close);
        assertTrue(avatars.isFinishing());
        Dialog reward = ShadowDialog.getLatestDialog();
        // Accepting the reward must dismiss its dialog before the home screen is checked.
        touch(reward.getWindow().getDecorView(), R.id.dlg_positive);
        assertFalse(reward.isShowing());
        check(home.getWindow().getDecorView());

        // Pairs each home-screen control id with the activity it must start; achievements and
        // quest both lead to AchivementClass, and a tap at recycler_view's centre starts a Playing
        // table.
        Object[][] screens = {{R.id.btn_setting, HomeScreenSetting.class}, {R.id.iv_user_profile, UserProfileActivity.class},
                {R.id.btn_achievements, AchivementClass.class}, {R.id.btn_quest, AchivementClass.class},
                {R.id.btn_chip_store, SuperMarketActivity.class}, {R.id.frm_spinner, SpinnerActivity.class},
                {R.id.btn_help, Help.class}, {R.id.recycler_view, Playing.class}};
        for (Object[] way : screens) {
            touch(home.getWindow().getDecorView(), (Integer) way[0]);
            Intent next = shadowOf(home).getNextStartedActivity();
            // The control's resource name is the failure message, so a tap that started nothing
            // names its control.
            assertNotNull(home.getResources().getResourceEntryName((Integer) way[0]), next);
            assertEquals(((Class<?>) way[1]).getName(), next.getComponent().getClassName());
            // Each destination is built and checked but never finished, and the loop keeps tapping
            // the same home instance.
            Activity screen = open(next);
            check(screen.getWindow().getDecorView());
            if (screen instanceof SuperMarketActivity) {
                // The stand-in store leaves the purchase unpaid, which the alert tells.
                touch(screen.getWindow().getDecorView(), R.id.sm_tv_buy_btn_c_1);
                Dialog alert = ShadowDialog.getLatestDialog();
                check(alert.getWindow().getDecorView());
                touch(alert.getWindow().getDecorView(), R.id.al_tv_left);
                assertFalse(alert.isShowing());
            }
        }
        int[] popups = {R.id.frm_specialOffer, R.id.frm_free_chip, R.id.btn_more_game, R.id.btnRemoveAd};
        for (int id : popups) {
            // Comparing with the dialog from before the tap proves that the tap opened a new one,
            // not that an older dialog was still showing.
            Dialog before = ShadowDialog.getLatestDialog();
            touch(home.getWindow().getDecorView(), id);
            Dialog popup = ShadowDialog.getLatestDialog();
            assertTrue(home.getResources().getResourceEntryName(id), popup != before && popup.isShowing());
            check(popup.getWindow().getDecorView());
            touch(popup.getWindow().getDecorView(), R.id.dlg_negative);
            assertFalse(popup.isShowing());
        }
    }

    private static Activity open(Intent intent) {
        try {
            // The class is loaded by the name in the intent, so any Activity subclass can be
            // opened; an unknown name fails the test as an AssertionError.
            Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Touches the view's centre in its window, as a finger would, past the home screen's one-second tap guard. */
    private static void touch(View root, int id) {
        View view = root.findViewById(id);
        assertNotNull(root.getResources().getResourceEntryName(id), view);
        assertOnScreen(view);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The centre in window coordinates; e.g. a 200 by 80 view at 100,40 is touched at 200,80.
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event comes 50 ms after the down, like a short tap. Both are sent through the
        // root, so the view hierarchy decides which view receives them.
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** Every control shown in the window is on the screen, but those in a list or pager, which scroll into view. */
    private static void check(View view) {
        // A view that is invisible or gone is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view.hasOnClickListeners()) assertOnScreen(view);
        // Lists, pagers and scroll views are not searched, since their children may lie off screen
        // until scrolled.
        if (view instanceof ViewGroup && !(view instanceof RecyclerView || view instanceof ViewPager ||
                 view instanceof HorizontalScrollView || view instanceof AbsListView)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) check(((ViewGroup) view).getChildAt(i));
        }
    }

    private static void assertOnScreen(View view) {
        // A view with no id is named by its toString() in the failure messages.
        String name = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : view.toString();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        View root = view.getRootView();
        assertTrue(name + " is 0 px", view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        // The bounds are checked against the root view's size, so a view must fit wholly inside
        // its own window.
        assertTrue(name + " is off the screen at " + at[0] + "," + at[1], at[0] >= 0 && at[1] >= 0
                && at[0] + view.getWidth() <= root.getWidth() && at[1] + view.getHeight() <= root.getHeight());
    }

    private static void idle() {
        // Idles 1.5 s of looper time, in 15 steps of 100 ms.
        for (int i = 0; i < 15; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
