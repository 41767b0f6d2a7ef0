package com.dorlario.chinesepoker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Calendar;

import Popup.DailyRewardDialog;
import utility.GamePreferences;

/** The other version's home screen, launched by its own intent. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenActivityTest {

    @Before
    public void framesFollowTheClock() {
        // The home screen's animations repeat forever; frames run only as a test moves the clock.
        ShadowChoreographer.setPaused(true);
    }

    // In steps, so the tasks an animation's end posts run within the same wait.
    private static void idle(int seconds) {
        for (int t = 0; t < seconds * 4; t++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        }
    }

    private static HomeScreenActivity launch() {
        HomeScreenActivity home = Robolectric.buildActivity(HomeScreenActivity.class).setup().get();
        idle(1);
        return home;
    }

    @Test
    public void aClaimedDailyBonusRaisesTheCoinsOnce() {
        // Today's bonus is still open: the home screen shows it again on start.
        Calendar today = Calendar.getInstance();
        GamePreferences.editor.putInt("_date", today.get(Calendar.DAY_OF_MONTH)).putInt("_month", today.get(Calendar.MONTH))
                .putInt("_year", today.get(Calendar.YEAR)).putInt("_dayofyear", today.get(Calendar.DAY_OF_YEAR))
                .putBoolean("dailybonus_open", true).putInt("totaldays", 2).apply();
        GamePreferences.saveChips(1000);
        launch();
        DailyRewardDialog bonus = (DailyRewardDialog) ShadowDialog.getLatestDialog();
        assertTrue(bonus.isShowing());
        long reward = bonus.rewardAmount + bonus.rewardDelay;
        assertTrue(reward > 0);

        bonus.findViewById(R.id.db_tv_tap_to_collect).performClick();
        idle(10);
        assertFalse(bonus.isShowing());
        assertEquals(1000 + reward, GamePreferences.getChips());
        assertEquals(3, GamePreferences.prefs.getInt("totaldays", 0));

        // Back the same day: no bonus again.
        Dialog before = ShadowDialog.getLatestDialog();
        launch();
        assertTrue(ShadowDialog.getLatestDialog() == before || !(ShadowDialog.getLatestDialog() instanceof DailyRewardDialog));
        assertEquals(1000 + reward, GamePreferences.getChips());
    }
}
