/*
 * Runs when an animation ends, for one entry of a MagicChipDialog's shimmer layouts. If
 * startShimmer is false, it stops that layout's shimmer. Otherwise it calls stopShimmers, sets up
 * a 1200 ms shimmer on that index and hands it a ShimmerBounceTask for the same index and flag.
 */
package Popup;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import app.scale.ViewUtils;

import com.dorlario.chinesepoker.R;

public final class ShimmerAnimationListener extends AnimatorListenerAdapter {
    public final int index;
    public final MagicChipDialog owner;
    public final boolean startShimmer;

    public ShimmerAnimationListener(MagicChipDialog magicChipDialog, int i, boolean z) {
        this.owner = magicChipDialog;
        this.index = i;
        this.startShimmer = z;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        MagicChipDialog magicChipDialog = this.owner;
        int i = this.index;
        boolean z = this.startShimmer;
        if (!z) {
            magicChipDialog.shimmerLayouts[i].c();
            return;
        }
        // stopShimmers runs before the setup so that it cannot stop the shimmer started below.
        magicChipDialog.stopShimmers();
        magicChipDialog.shimmerLayouts[i].setShimmerWidth(ViewUtils.scaleValue(25));
        magicChipDialog.shimmerLayouts[i].setDuration(1200);
        magicChipDialog.shimmerLayouts[i].setShimmerColor(magicChipDialog.activity.getColor(R.color.shimmer_color50));
        magicChipDialog.shimmerLayouts[i].b(new ShimmerBounceTask(magicChipDialog, i, z));
    }
}
