/*
 * Maps animation progress through an easing curve chosen by type.
 */
package easing;

import android.animation.TimeInterpolator;

/**
 * Easing curves for animations. Type 1 is a cubic ease-in-out; any other type is linear.
 */
public final class EaseInterpolator implements TimeInterpolator {
    public final int type;

    public EaseInterpolator(int type) {
        this.type = type;
    }

    @Override
    public float getInterpolation(float t) {
        if (type != 1) {
            return t;
        }
        // Both halves give 0.5 at t = 0.5; t = 0.25 gives 0.0625 and t = 0.75 gives 0.9375.
        return t < 0.5f ? 4f * t * t * t : 1f - (float) Math.pow(-2f * t + 2f, 3) / 2f;
    }
}
