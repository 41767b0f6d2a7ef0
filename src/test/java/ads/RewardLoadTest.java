/*
 * Checks how RewardLoadCallback treats the RewardHolder slot on both outcomes. A real load through
 * RewardedAd.load, run on the Robolectric main looper, must leave the ad in place, clear loading
 * and report one success. A direct onAdFailedToLoad must leave the slot empty, clear loading and
 * report one failure.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bumptech.glide.c_2;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RewardLoadTest {
    /**
     * Counts the callbacks: u() calls go to failed and v() calls to loaded, which the assertions
     * read back.
     */
    static final class Result extends c_2 {
        int failed;
        int loaded;

        @Override
        public void u() {
            failed++;
        }

        @Override
        public void v() {
            loaded++;
        }
    }

    @Test
    public void loadedAdStaysInTheSlotAndAFailedLoadFreesItForARetry() {
        RewardHolder holder = new RewardHolder();
        holder.context = RuntimeEnvironment.getApplication();
        // loading is set by hand, as a caller starting a load would, so the test can see the
        // callback clear it.
        holder.loading = true;
        Result result = new Result();

        RewardedAd.load(holder.context, "unit", new AdRequest.Builder().build(),
                new RewardLoadCallback(holder, new PassThroughTask(result, 0)));
        // Idling the main looper delivers the load result before the assertions run.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(holder.ad);
        assertFalse(holder.loading);
        assertEquals(1, result.loaded);

        // The holder still has the ad from the first load, so the failure must actively clear it.
        holder.loading = true;
        // The callback is called directly instead of through the SDK, so the failure path runs
        // without a network result.
        new RewardLoadCallback(holder, new PassThroughTask(result, 0))
                .onAdFailedToLoad(new LoadAdError(3, "no fill", "test"));
        assertNull(holder.ad);
        assertFalse(holder.loading);
        assertEquals(1, result.failed);
    }
}
