/*
 * Progress comes from the animator passed to the constructor, and that animator's values must be
 * Integers.
 */
package achievement;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.dorlario.chinesepoker.R;

/**
 * On each frame, writes the animator's current value into the tn_item_progress bar. actionType 0
 * treats keyEvent as a FrameLayout; any other value casts it to the Activity.
 */
public final class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int actionType;
    public final KeyEvent.Callback keyEvent;
    public final ValueAnimator animator;

    public ProgressUpdateListener(KeyEvent.Callback keyEvent, ValueAnimator animator, int n) {
        this.actionType = n;
        this.keyEvent = keyEvent;
        this.animator = animator;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Reads the stored animator rather than the valueAnimator argument. A non-Integer value
        // throws ClassCastException. If no tn_item_progress view exists, findViewById returns null
        // and setProgress throws NullPointerException.
        switch (this.actionType) {
            case 0:
                ((ProgressBar) ((FrameLayout) this.keyEvent).findViewById(
                        R.id.tn_item_progress))
                        .setProgress(((Integer) this.animator.getAnimatedValue()).intValue());
                return;
            default:
                ((ProgressBar) ((Activity) this.keyEvent).findViewById(
                        R.id.tn_item_progress))
                        .setProgress(((Integer) this.animator.getAnimatedValue()).intValue());
        }
    }
}
