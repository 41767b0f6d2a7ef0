/*
 * Runnable for the scratch-card screen, where mode chooses the work. Mode 0 rebuilds the
 * activity's animator list with one endless wobble per view in ScratchScreenActivity.rotatedViews.
 * Any other mode shows the hand hint, but only while a scratch is in progress. host.context must
 * be a ScratchScreenActivity, or the cast throws.
 */
package app.callbacks;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.dorlario.chinesepoker.ScratchScreenActivity;

import java.util.ArrayList;

import holders.ContextHolder;

public final class ScratchAnimationTask implements Runnable {
    public final ContextHolder host;
    public final int mode;

    public ScratchAnimationTask(ContextHolder contextHolder, int i) {
        this.mode = i;
        this.host = contextHolder;
    }

    @Override
    public final void run() {
        int currentMode = this.mode;
        ContextHolder contextHolder = this.host;
        int index = 0;
        switch (currentMode) {
            case 0:
                ScratchScreenActivity scratchScreenActivity = (ScratchScreenActivity) contextHolder.context;
                ArrayList arrayList = ScratchScreenActivity.rotatedViews;
                // The list is emptied first, so after the loop it holds exactly one animator per
                // rotated view.
                scratchScreenActivity.animators.clear();
                // Start an endless wobble animation on every frame
                while (true) {
                    if (index < arrayList.size()) {
                        // The view rocks from 3 to -3 and back to 3 degrees. Each cycle lasts 700
                        // ms, and a repeat count of -1 makes it repeat forever.
                        ObjectAnimator animator = ObjectAnimator.ofFloat((View) arrayList.get(index), View.ROTATION, 3.0f, -3.0f, 3.0f);
                        animator.setInterpolator(new LinearInterpolator());
                        animator.setDuration(700L);
                        animator.setRepeatCount(-1);
                        scratchScreenActivity.animators.add(animator);
                        animator.start();
                        index++;
                    } else {
                        return;
                    }
                }
            default:
                ScratchScreenActivity scratchScreenActivity2 = (ScratchScreenActivity) contextHolder.context;
                // The hint is shown only when scratching is active and neither "scratch all" nor
                // finish processing has started.
                if (!scratchScreenActivity2.scratchAllPressed && !scratchScreenActivity2.isProcessingFinish && scratchScreenActivity2.isScratching) {
                    ScratchScreenActivity.showHandAnimation(scratchScreenActivity2, false);
                    return;
                }
                return;
        }
    }
}
