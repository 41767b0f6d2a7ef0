/*
 * Animator listener whose cancel handling depends on an integer mode. In mode 3 a cancelled
 * animator is also told to end(). Every other mode falls back to the adapter's default cancel
 * callback.
 */
package Popup;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import app.callbacks.AnimatorArgs;

public final class AnimationCancelListener extends AnimatorListenerAdapter {
    public final int mode;

    public AnimationCancelListener(Object object, int mode) {
        this.mode = mode;
    }

    public AnimationCancelListener(int mode, AnimatorArgs args) {
        this.mode = 5;
    }

    public AnimationCancelListener(int mode) {
        this.mode = mode;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        switch (this.mode) {
            case 3:
                animator.end();
                break;
            default:
                super.onAnimationCancel(animator);
                break;
        }
    }
}
