package app.shimmer;

import android.animation.ValueAnimator;

import androidx.annotation.NonNull;

/**
 * Shared animator update listener; {@code type} selects how {@code target} is updated. Type 0
 * redraws the shimmer; types 1 to 3 are in AnimatorUpdateDispatcherOther and do nothing here.
 */
public final class AnimatorUpdateDispatcher implements ValueAnimator.AnimatorUpdateListener {

    @NonNull
    public final Object target;
    public final int type;

    public AnimatorUpdateDispatcher(@NonNull Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(@NonNull ValueAnimator valueAnimator) {
        switch (type) {
            case 0:
                ((ShimmerDrawable) target).invalidateSelf();
                return;
        }
    }
}
