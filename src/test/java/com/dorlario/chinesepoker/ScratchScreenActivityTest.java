/*
 * Buys one scratch card and reveals it twice, checking the chip balance after each step. The price
 * must be taken once, the prize added on the first reveal, and nothing more on the second. Between
 * steps, settle waits for results that arrive from outside the main thread.
 */
package com.dorlario.chinesepoker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import utility.GamePreferences;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScratchScreenActivityTest {

    // The reveal ratio is counted on an AsyncTask thread, its result posted back to the main looper.
    private static void settle() throws InterruptedException {
        // Five rounds of a 100 ms real sleep and two looper seconds, so a background result has
        // time to be posted and then run.
        for (int i = 0; i < 5; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        }
    }

    @Test
    public void aScratchedCardCreditsItsRewardOnce() throws Exception {
        // A known starting balance; paid below is derived from it.
        GamePreferences.saveChips(1_000_000);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScratchScreenActivity.class).putExtra("pos", 0);
        ScratchScreenActivity screen = Robolectric.buildActivity(ScratchScreenActivity.class, intent).setup().get();
        settle();
        screen.findViewById(R.id.mi_sc_frm_scratch_button).performClick();
        settle();
        // With a price of 500, for example, paid is 999500.
        long paid = 1_000_000 - screen.price;
        assertEquals(paid, GamePreferences.getChips());
        // A card dealt with the fail image pays nothing; make it a winning one.
        if (screen.firstClickedPosition.equals(screen.selectedPrizeImage)) {
            screen.firstClickedPosition = screen.prizeImageIds[0];
            screen.firstPrizeAmount = 10500L;
        }

        // The first full reveal credits the prize, whether dealt or set above.
        screen.scratchImageView2.eraseCenter();
        settle();
        assertEquals(paid + screen.firstPrizeAmount, GamePreferences.getChips());
        // A second reveal of the same card must leave the balance unchanged.
        screen.scratchImageView2.eraseCenter();
        settle();
        assertEquals(paid + screen.firstPrizeAmount, GamePreferences.getChips());
    }
}
