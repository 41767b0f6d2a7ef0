/*
 * Interpolates linearly between two Long values for a ValueAnimator. Every kind uses the same
 * formula, and AmountUpdateListener casts the boxed Long result back.
 */
package animation;

import android.animation.TypeEvaluator;

/**
 * Custom TypeEvaluator for animating between two Long values in a ValueAnimator.
 */
public final class LongEvaluator implements TypeEvaluator {
    public final int kind;

    public LongEvaluator(int kind) {
        this.kind = kind;
    }


    @Override
    public final Object evaluate(float fraction, Object startValue, Object endValue) {

        Long start = (Long) startValue;
        Long end = (Long) endValue;
        switch (kind) {
            case 0: {
                // start 100, end 600 and fraction 0.25 give 100 + (long) 125.0 = 225; the cast
                // truncates toward zero.
                return start + (long) ((end - start) * fraction);
            }
            case 1: {
                return start + (long) ((end - start) * fraction);
            }
            case 2: {
                return start + (long) ((end - start) * fraction);
            }
            default: {
                return start + (long) ((end - start) * fraction);
            }
        }
    }
}
