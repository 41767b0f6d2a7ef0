/*
 * Copies each frame of a ValueAnimator into owner.amountText, so an amount changes on screen while
 * the animator runs. The value goes through ViewUtils.formatAmount with owner.compactFormat; kind
 * is stored, but every value of it takes the same path.
 */
package animation;

import android.animation.ValueAnimator;

import app.scale.ViewUtils;

public final class AmountUpdateListener
        implements ValueAnimator.AnimatorUpdateListener {
    public final AnimatedView owner;
    public final int kind;

    public AmountUpdateListener(AnimatedView owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // Both branches cast the animated value to Long, so the animator must produce Long values,
        // as LongEvaluator does, or the cast throws ClassCastException.
        switch (kind) {
            case 0: {
                Long amountAnimated = (Long) animation.getAnimatedValue();
                System.out.println("Animated Value: " + amountAnimated);
                owner.amountText.setText(ViewUtils.formatAmount(amountAnimated.longValue(), owner.compactFormat));
                return;
            }
            default: {
                Long amountAnimated = (Long) animation.getAnimatedValue();
                System.out.println("Animated Value: " + amountAnimated);
                owner.amountText.setText(ViewUtils.formatAmount(amountAnimated.longValue(), owner.compactFormat));
                return;
            }
        }
    }
}
