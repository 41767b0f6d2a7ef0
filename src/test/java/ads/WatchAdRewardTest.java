/*
 * Opens the Help screen, waits for the shared AdManager to get its reward slot, and preloads a
 * rewarded ad. It then accepts the offer dialog from ViewUtils.showRewardAdDialog and expects the
 * reward lambda to have run exactly once.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.dorlario.chinesepoker.Help;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import app.scale.ViewUtils;
import utility.GamePreferences;

@RunWith(RobolectricTestRunner.class)
public class WatchAdRewardTest {

    @Test
    public void watchingTheOfferedAdRunsTheRewardOnce() throws InterruptedException {
        Help activity = Robolectric.buildActivity(Help.class).setup().get();
        AdManager ads = ViewUtils.getAdManager(activity, activity.getApplicationContext());
        // The ads SDK starts on its own thread, then fills the ad slots on the main looper.
        for (int i = 0; i < 100 && ads.rewardHolder == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        ads.preloadReward();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(ads.rewardHolder.ad);

        // A one-element array, since a lambda can only capture effectively final locals; the count
        // shows the reward ran once, not twice.
        int[] rewards = {0};
        ViewUtils.showRewardAdDialog(activity, "message", "title", () -> rewards[0]++);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // The positive button is taken as the choice to watch the ad; after idling, the reward
        // callback must have run.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, rewards[0]);
        // The shared AdManager belongs to this test's activity; later tests start without one.
        GamePreferences.activeGame = null;
    }
}
