/*
 * Keeps an AnimatorSet playing on a CoinAnimator icon until it is cancelled, then eases that icon
 * back to normal size. onAnimationEnd starts set again unless onAnimationCancel has raised the
 * cancelled flag. On cancel, the icon chosen by kind is scaled back to 1 over 100 ms.
 */
package animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.ImageView;


// restarts the set when it ends unless it was cancelled
public final class LoopAnimListener extends AnimatorListenerAdapter {
    public final CoinAnimator target;
    public final AnimatorSet set;
    /**
     * Set by onAnimationCancel and never cleared here, so after one cancel this listener stops
     * restarting set. Android calls onAnimationCancel before onAnimationEnd, which is why the flag
     * is already up when onAnimationEnd reads it.
     */
    public Boolean cancelled;
    /**
     * Kind 1 resets altIconView on cancel and every other kind resets iconView; end handling is
     * the same for all kinds.
     */
    public final int kind;

    /**
     * All kinds store the same fields and start with cancelled false.
     */
    public LoopAnimListener(CoinAnimator target, AnimatorSet set, int kind) {
        this.kind = kind;
        switch (kind) {
            case 1: {
                this.target = target;
                this.set = set;
                this.cancelled = false;
                return;
            }
            case 2: {
                this.target = target;
                this.set = set;
                this.cancelled = false;
                return;
            }
            case 3: {
                this.target = target;
                this.set = set;
                this.cancelled = false;
                return;
            }
            default: {
                this.target = target;
                this.set = set;
                this.cancelled = false;
                return;
            }
        }
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        switch (kind) {
            case 0: {
                super.onAnimationCancel(animation);
                cancelled = true;
                // The target's view field must hold an ImageView, or this cast throws
                // ClassCastException.
                ImageView iv = (ImageView) target.iconView;
                // Single-value animators run from the current scale, so an icon caught mid-pulse
                // returns to 1 in 100 ms from wherever it was.
                ObjectAnimator.ofFloat(iv, View.SCALE_X, 1f).setDuration(100).start();
                ObjectAnimator.ofFloat(iv, View.SCALE_Y, 1f).setDuration(100).start();
                return;
            }
            case 1: {
                super.onAnimationCancel(animation);
                cancelled = true;
                ImageView iv = (ImageView) target.altIconView;
                ObjectAnimator.ofFloat(iv, View.SCALE_X, 1f).setDuration(100).start();
                ObjectAnimator.ofFloat(iv, View.SCALE_Y, 1f).setDuration(100).start();
                return;
            }
            case 2: {
                super.onAnimationCancel(animation);
                cancelled = true;
                ImageView iv = (ImageView) target.iconView;
                ObjectAnimator.ofFloat(iv, View.SCALE_X, 1f).setDuration(100).start();
                ObjectAnimator.ofFloat(iv, View.SCALE_Y, 1f).setDuration(100).start();
                return;
            }
            default: {
                super.onAnimationCancel(animation);
                cancelled = true;
                ImageView iv = (ImageView) target.iconView;
                ObjectAnimator.ofFloat(iv, View.SCALE_X, 1f).setDuration(100).start();
                ObjectAnimator.ofFloat(iv, View.SCALE_Y, 1f).setDuration(100).start();
                return;
            }
        }
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (kind) {
            case 0: {
                super.onAnimationEnd(animation);
                // Restarting from inside the end callback loops set for as long as this listener
                // stays attached to it and no cancel arrives.
                if (!cancelled) {
                    this.set.start();
                    return;
                }
                return;
            }
            case 1: {
                super.onAnimationEnd(animation);
                if (!cancelled) {
                    this.set.start();
                    return;
                }
                return;
            }
            case 2: {
                super.onAnimationEnd(animation);
                if (!cancelled) {
                    this.set.start();
                    return;
                }
                return;
            }
            default: {
                super.onAnimationEnd(animation);
                if (!cancelled) {
                    this.set.start();
                    return;
                }
                return;
            }
        }
    }
}
