/*
 * Checks that returning to the home screen from a game with unchanged coins shows an interstitial,
 * or does not for an ad-free player. The helper launches offline through HomeScreenTest's setup,
 * switches the shadow connectivity to connected Wi-Fi, then stops and restarts the screen with a
 * pending coin sync. Each test then reads the stored ad count and looks for the Remove Ads dialog
 * by its title.
 */
package com.dorlario.chinesepoker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;

import utility.GamePreferences;

/** The interstitial the home screen shows when a game ends with the coins unchanged. */
@RunWith(RobolectricTestRunner.class)
public class AdJobsTest {

    /** Home opens offline (no random launch ad), goes online, and a game returns with no coin change. */
    private static void returnFromAnEvenGame(boolean adFree) {
        // This class has no @Before, so it runs HomeScreenTest's setup itself; the launch must
        // come before the network is switched on.
        new HomeScreenTest().setUp();
        ActivityController<HomeScreen> controller = HomeScreenTest.launch();
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        if (adFree) GamePreferences.setPurchased();
        // Two ads counted so far, so the next one shown is the third.
        GamePreferences.setAdCount(2);
        controller.pause().stop();
        // Set between stop and restart, as a returning game leaves it; no coins are added, so the
        // game counts as even.
        HomeScreen.pendingCoinSync = true;
        controller.restart().resume();
        // Two seconds of looper time let the ad show and close and its follow-up work run before
        // the asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void theThirdShownInterstitialOffersRemoveAds() {
        returnFromAnEvenGame(false);
        // the ad was shown and closed: the count reached 3, the Remove Ads offer opened
        assertNotNull(HomeScreenTest.dialog(R.string.ra_title));
        // After the third ad the stored count starts again at 0 instead of staying at 3.
        assertEquals(0, GamePreferences.getAdCount());
    }

    @Test
    public void anAdFreePlayerSeesNoInterstitial() {
        returnFromAnEvenGame(true);
        assertNull(HomeScreenTest.dialog(R.string.ra_title));
        // The count stays at 2 because no interstitial is counted for a purchased player.
        assertEquals(2, GamePreferences.getAdCount());
    }
}
