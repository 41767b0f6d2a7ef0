/*
 * Forwards animator frames to one target according to type. Type 0 asks the shimmer drawable to
 * redraw, so that its draw reads the new animated value. Type 3 writes the current count into the
 * high-low win coin text.
 */
package app.shimmer;

import android.animation.ValueAnimator;

import androidx.annotation.NonNull;
import android.widget.TextView;
import com.dorlario.chinesepoker.R;
import app.callbacks.HighLowGame;
import app.scale.ViewUtils;

/**
 * Shared animator update listener; {@code type} selects how {@code target} is updated. Type 0
 * redraws the shimmer, type 3 the high-low win counter; types 1 and 2 are in
 * AnimatorUpdateDispatcherOther and do nothing here.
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
            case 3:
                // Type 3 needs an animator that produces Integer values, such as one built with
                // ofInt, and a HighLowGame target; a float animator fails this cast.
                long intValue4 = ((Integer) valueAnimator.getAnimatedValue()).intValue();
                HighLowGame highLowGame = (HighLowGame) this.target;
                ((TextView) highLowGame.root.findViewById(R.id.mi_hl_tv_win_coin_value)).setText("" + ViewUtils.formatAmount(intValue4, true));
                return;
        }
    }
}
