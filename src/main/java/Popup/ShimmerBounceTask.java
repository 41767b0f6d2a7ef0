/*
 * Particle burst for MagicChipDialog, run as the refresh of an AssetTables. While the shimmer at
 * its index has not stopped, three randomly chosen stackParticles scale from zero up to a random
 * peak and back to zero. Each particle takes 600 ms, and they start 300 ms apart. A UiUpdateTask
 * is posted 2000 ms later whether or not any particles animated.
 */
package Popup;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Handler;
import android.view.View;
import android.view.animation.LinearInterpolator;

import util.AnimUtil;
import app.scale.AssetTables;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class ShimmerBounceTask extends AssetTables {
    public final boolean animate;
    public final int index;
    public final MagicChipDialog owner;

    public ShimmerBounceTask(MagicChipDialog magicChipDialog, int i, boolean z) {
        this.owner = magicChipDialog;
        this.index = i;
        this.animate = z;
    }

    @Override
    public final void refresh() {
        MagicChipDialog magicChipDialog = this.owner;
        if (!magicChipDialog.shimmerLayouts[this.index].getIsStop()) {
            float[] fArr = {1.5f, 1.7f, 1.9f, 2.1f, 2.3f};
            // The array is copied into a new list before shuffling, so the dialog's own particle
            // order is left unchanged. It needs at least three particles for get(i) to succeed.
            List asList = new ArrayList(Arrays.asList(magicChipDialog.stackParticles));
            Collections.shuffle(asList);
            for (int i = 0; i < 3; i++) {
                // The peak is one of five scales from 1.5 to 2.3, which relies on randomIndex(5)
                // returning 0 to 4.
                float f = fArr[AnimUtil.randomIndex(5)];
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.playTogether(ObjectAnimator.ofFloat((View) asList.get(i), View.SCALE_X, new float[]{0.0f, f, 0.0f}), ObjectAnimator.ofFloat((View) asList.get(i), View.SCALE_Y, new float[]{0.0f, f, 0.0f}));
                animatorSet.setInterpolator(new LinearInterpolator());
                animatorSet.setDuration(600);
                // The start delays are 0, 300 and 600 ms, so the last particle finishes at 1200
                // ms, before the 2000 ms post below.
                animatorSet.setStartDelay((long) (i * 300));
                animatorSet.addListener(new AnimationCancelListener(0));
                animatorSet.start();
            }
        }
        // Posted on a Handler bound to the current thread's looper; it is scheduled even when the
        // shimmer has stopped.
        new Handler().postDelayed(new UiUpdateTask(this, 15), 2000);
    }
}
