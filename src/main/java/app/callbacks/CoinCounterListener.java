/*
 * Animator update listener that shows a running coin count by writing each animated value,
 * formatted with ViewUtils.formatAmount, into the score text of one table row.
 */
package app.callbacks;

import android.animation.ValueAnimator;

import com.dorlario.chinesepoker.PlayingChinesePoker;

import app.scale.ViewUtils;

public final class CoinCounterListener implements ValueAnimator.AnimatorUpdateListener {
    public final Popup.PokerAction owner;
    public final int rowIndex;

    public CoinCounterListener(Popup.PokerAction pokerAction, int i) {
        this.owner = pokerAction;
        this.rowIndex = i;
    }

    /**
     * The animated value is turned into a string and parsed with Long.parseLong, so the animator
     * must produce whole numbers; a float value such as 12.0 would throw. rowIndex must be a valid
     * index into scoreTexts.
     */
    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        ((PlayingChinesePoker) ((androidx.fragment.app.l_2) ((Popup.TaggedAnimatorListener) ((Popup.TaggedAnimatorListener) this.owner.payload).target).target).f).tableViews.scoreTexts[this.rowIndex].setText(ViewUtils.formatAmount(Long.parseLong(String.valueOf(valueAnimator.getAnimatedValue())), false));
    }
}
