/*
 * Drives two chains of animations from the end of another animation. Mode 0, built with a
 * CoinStoreLauncher, slides five frames to target X positions once the animation tagged with index
 * 4 ends. Mode 1, built with a SuperMarketActivity, restarts the shimmer on one row of that
 * activity's layouts and then replays the given AnimatorSet, forming a loop that only a cancel
 * breaks. The mode decides what payload and data hold, so each must be read with the cast that
 * matches its constructor.
 */
package Popup;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import com.dorlario.chinesepoker.R;
import com.dorlario.chinesepoker.SuperMarketActivity;

import java.io.Serializable;

import app.scale.ViewUtils;
import shimmer.ShimmerFrameLayout;

public final class AnimatorEndListener extends AnimatorListenerAdapter {
    public final int mode;
    public final Object context;
    public final int index;
    /**
     * Holds the FrameLayout array in mode 0 and a Boolean cancel flag in mode 1, which is why this
     * field alone is not final.
     */
    public Serializable payload;
    /**
     * Holds destination X values as a float[] in mode 0 and the AnimatorSet to replay in mode 1.
     */
    public final Cloneable data;

    public AnimatorEndListener(SuperMarketActivity activity, final int i2, AnimatorSet animatorSet) {
        this.mode = 1;
        this.context = activity;
        this.index = i2;
        this.data = animatorSet;
        this.payload = Boolean.FALSE;
    }

    public AnimatorEndListener(final CoinStoreLauncher activity, int index, final FrameLayout[] animatedFrames, float[] destinationPositions) {
        this.mode = 0;
        this.context = activity;
        this.index = index;
        this.payload = animatedFrames;
        this.data = destinationPositions;
    }

    @Override
    public void onAnimationCancel(final Animator animator) {
        switch (this.mode) {
            case 1:
                super.onAnimationCancel(animator);
                // Android calls onAnimationCancel before onAnimationEnd when an animation is
                // cancelled, so the flag is set in time to stop the replay. It is never reset, so
                // one cancel ends this listener's loop for good.
                this.payload = Boolean.TRUE;
                return;
            default:
                super.onAnimationCancel(animator);
                return;
        }
    }

    @Override
    public final void onAnimationEnd(final Animator animator) {
        int mode = this.mode;
        int index = this.index;
        Cloneable objData = this.data;
        switch (mode) {
            case 0:
                super.onAnimationEnd(animator);
                FrameLayout[] randomLayouts1 = (FrameLayout[]) this.payload;
                // Listeners with any other index only call super. Both arrays need at least five
                // entries, or the loop throws ArrayIndexOutOfBoundsException.
                if (index == 4) {
                    int i = 0;
                    while (i < 5) {
                        // Each frame moves from its current X to its own destination, so frame 2
                        // goes to data[2], over 300 ms with linear timing.
                        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(randomLayouts1[i], View.X, new float[]{randomLayouts1[i].getX(), ((float[]) objData)[i]});

                        final AnimatorSet animatorSet = new AnimatorSet();
                        animatorSet.playTogether(ofFloat);
                        animatorSet.setDuration(300);
                        animatorSet.setInterpolator(new LinearInterpolator());
                        animatorSet.addListener(new ActivityPopup(i, 0, this));
                        animatorSet.start();
                        i++;
                    }
                }
                return;

            default:
                AnimatorSet animatorSet2 = (AnimatorSet) objData;
                super.onAnimationEnd(animator);
                int i = 0;
                while (true) {
                    SuperMarketActivity activity = (SuperMarketActivity) this.context;
                    // Once every layout in this row has been restarted, the loop leaves through
                    // this branch.
                    if (i >= (activity).shimmerLayouts[index].length) {
                        // The delay is set before each restart, so every replay waits 2000 ms.
                        animatorSet2.setStartDelay(2000);
                        // Restart the shimmer loop unless the animation was cancelled
                        if (!((Boolean) this.payload).booleanValue()) {
                            animatorSet2.start();
                        }
                        return;
                    } else {
                        ShimmerFrameLayout shimmerFrameLayout = activity.
                                shimmerLayouts[index][i];
                        shimmerFrameLayout.setShimmerWidth(ViewUtils.scale(25));
                        shimmerFrameLayout.setDuration(1200);
                        shimmerFrameLayout.setShimmerColor(
                                activity.getColor(R.color.shimmer_color50));
                        shimmerFrameLayout.startShimmer(null);
                    }
                    i++;
                }
        }
    }
}
