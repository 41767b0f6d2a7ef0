/*
 * Reacts to the main scratch card's progress, completion and reset by calling into its
 * ScratchScreenActivity, whose views and static lists it reads and changes.
 */
package holders;

import android.os.Handler;
import android.os.Looper;

import com.dorlario.chinesepoker.ScratchScreenActivity;

import java.util.Map;

import app.callbacks.ScratchAnimationTask;
import app.scale.ScratchListener;

/**
 * Reveal listener of the main scratch card. At 70% scratched the rest is cleared; once the card
 * is clear, the three boxes of the winning prize are marked and wobble, the prize strip takes
 * touches and the hand hint moves to it.
 */
public final class ContextHolder implements ScratchListener {
    public final ScratchScreenActivity context;

    public ContextHolder(ScratchScreenActivity context) {
        this.context = context;
    }

    @Override
    public void onProgress(float percent) {
        // percent is a fraction here, so 0.7f is the 70% mark.
        if (percent >= 0.7f) {
            context.scratchImageView.eraseCenter();
        }
    }

    @Override
    public void onComplete2() {
        ScratchScreenActivity activity = context;
        // Cleared first, so only the boxes matched in this call are listed for the wobble.
        ScratchScreenActivity.rotatedViews.clear();
        for (int i = 0; i < activity.prizeImages.length; i++) {
            // Marks every box whose shuffled prize value equals firstClickedPosition; i must also
            // be a valid index for shuffledPrizes, boxImages and imgBoxContainers.
            if (activity.firstClickedPosition.equals(((Map.Entry) ScratchScreenActivity.shuffledPrizes.get(i)).getValue())) {
                activity.boxImages[i].setImageResource(activity.select);
                ScratchScreenActivity.rotatedViews.add(activity.imgBoxContainers[i]);
            }
        }
        // Task 0 runs on the UI thread at once, and task 1 follows one second later on the main
        // looper.
        activity.runOnUiThread(new ScratchAnimationTask(this, 0));
        activity.scratchImageView2.setIsFirstRevealed(true);
        new Handler(Looper.getMainLooper()).postDelayed(new ScratchAnimationTask(this, 1), 1000L);
    }

    @Override
    public void onReset() {
        context.stopHandAnim();
    }
}
