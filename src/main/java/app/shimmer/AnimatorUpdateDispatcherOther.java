/*
 * Applies each frame of a ValueAnimator to one target, with the constructor's type choosing both
 * the target's class and the change made. Types 1 and 2 both set the width of the game screen's
 * notification frame to the scaled animated value, and differ only in how they reach the activity.
 * Type 4 passes a float into a text field's inner state. Any other type sets a float on a bottom
 * sheet's drawable.
 */
package app.shimmer;

import Popup.TaggedAnimatorListener;
import Popup.PokerAction;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dorlario.chinesepoker.PlayingChinesePoker;
import com.dorlario.chinesepoker.R;
import com.google.android.gms.internal.ads.n21;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;

import app.callbacks.HighLowGame;

import app.scale.ViewUtils;

import o9.g_2;
import o9.i_2;

/**
 * Shared animator update listener; {@code type} selects how {@code target} is updated.
 * Types 1 and 2 of AnimatorUpdateDispatcher, which stay out of the build: the game notification
 * width of the other version's game screen (PlayingChinesePoker). Type 4 and the default, moved
 * verbatim, only run library internals (Material's text field and bottom sheet); no game code
 * creates them.
 */
public final class AnimatorUpdateDispatcherOther implements ValueAnimator.AnimatorUpdateListener {

    @NonNull
    public final Object target;
    public final int type;

    /**
     * Target and type are fixed for the listener's life, and nothing checks that the target's
     * class suits the type, so a mismatch throws ClassCastException on the first frame.
     */
    public AnimatorUpdateDispatcherOther(@NonNull Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(@NonNull ValueAnimator valueAnimator) {
        switch (type) {
            case 1:
                // The animated Integer goes through ViewUtils.scaleSize and is truncated to whole
                // pixels before it becomes the width.
                int intValue = (int) ViewUtils.scaleSize((Integer) valueAnimator.getAnimatedValue());
                Activity activity = (PlayingChinesePoker) ((n21) target).g;
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) activity.findViewById(R.id.pl_frm_noti_main).getLayoutParams();
                layoutParams.width = intValue;
                // Changing the layout params alone does not re-measure the view; requestLayout is
                // what makes the new width take effect.
                activity.findViewById(R.id.pl_frm_noti_main).requestLayout();
                return;
            case 2:
                int intValue2 = (int) ViewUtils.scaleSize((Integer) valueAnimator.getAnimatedValue());
                // Here the activity is two hops away: first the action's listener, then that
                // listener's host.
                TaggedAnimatorListener loadSpriteListener = (TaggedAnimatorListener) ((PokerAction) target).animatorListener;
                FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) ((PlayingChinesePoker) ((n21) loadSpriteListener.host).g).findViewById(R.id.pl_frm_noti_main).getLayoutParams();
                layoutParams2.width = intValue2;
                ((PlayingChinesePoker) ((n21) loadSpriteListener.host).g).findViewById(R.id.pl_frm_noti_main).requestLayout();
                return;
            case 4:
                ((TextInputLayout) this.target).w0_3.m((Float) valueAnimator.getAnimatedValue());
                return;
            default:
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) this.target;
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                i_2 drawable = bottomSheetBehavior.i;
                // A sheet without this drawable ignores every frame.
                if (drawable != null) {
                    g_2 state = drawable.b;
                    // An equal value skips the flags and the invalidate, so repeated frames with
                    // the same value cause no redraw.
                    if (state.j != floatValue) {
                        state.j = floatValue;
                        drawable.f = true;
                        drawable.g = true;
                        drawable.invalidateSelf();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
