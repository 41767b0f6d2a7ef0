package Popup;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dorlario.chinesepoker.R;

/**
 * One listener for three uses chosen by kind. Kinds 0 and 1 drive the daily reward scale sets, and
 * kind 2 shows the meld layout.
 * Kind 2 is in AnimationListenerOther, out of the build with the game screen it serves.
 */
public final class AnimationListener extends AnimatorListenerAdapter {

    public final int kind;
    public final Object owner;

    // The animated ImageView for kinds 0 and 1, the completion callback for kind 2.
    public final Object target;

    // The cancel flag for kinds 0 and 1, the meld layout for kind 2.
    public Object cancelled;

    @Override
    public void onAnimationCancel(Animator animation) {
        switch (kind) {
            case 1:
                super.onAnimationCancel(animation);
                // The flag is read in onAnimationEnd, which Animator also calls after a cancel. A
                // cancelled run therefore hides the image instead of scheduling the next set.
                cancelled = true;
                return;
            case 0:
                super.onAnimationCancel(animation);
                cancelled = true;
                return;
            default:
                super.onAnimationCancel(animation);
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (kind) {
            case 0:
                super.onAnimationEnd(animator);
                // Kind 0 restarts secondaryScaleSet and kind 1 restarts primaryScaleSet, each
                // after a 2000 ms delay.
                if (!((Boolean) cancelled).booleanValue()) {
                    DailyRewardDialog dailyRewardDialog = (DailyRewardDialog) owner;
                    dailyRewardDialog.secondaryScaleSet.setStartDelay(2000L);
                    dailyRewardDialog.secondaryScaleSet.start();
                    return;
                }
                ((ImageView) target).setVisibility(View.GONE);
                return;
            case 1:
                super.onAnimationEnd(animator);
                if (!((Boolean) cancelled).booleanValue()) {
                    DailyRewardDialog dailyRewardDialog2 = (DailyRewardDialog) owner;
                    dailyRewardDialog2.primaryScaleSet.setStartDelay(2000L);
                    dailyRewardDialog2.primaryScaleSet.start();
                    return;
                }
                ((ImageView) target).setVisibility(View.GONE);
                return;
            default:
                super.onAnimationEnd(animator);
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        switch (kind) {
            default:
                super.onAnimationStart(animation);
                break;
        }
    }

    /**
     * Both branches set the same fields, and the cancel flag always starts false.
     */
    public AnimationListener(DailyRewardDialog dailyRewardDialog, ImageView imageView, int i) {
        this.kind = i;
        switch (i) {

            case 1:
                this.owner = dailyRewardDialog;
                this.target = imageView;
                this.cancelled = false;
                break;
            default:
                this.owner = dailyRewardDialog;
                this.target = imageView;
                this.cancelled = false;
                break;
        }
    }

}
