/*
 * createCoinView and animateTo share two fields: the first stores the balance TextView in
 * amountText and the amount in offset, and the second reads offset for its start value and hands
 * every frame to an AmountUpdateListener built on this instance. If animateTo runs before any
 * offset is set, offset is 0 and the count starts and ends at target. CounterAnimatorListener sets
 * offset itself before calling animateTo. Every other public method only forwards to one of these
 * two.
 */
package animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.scale.AssetTables;
import app.scale.ViewUtils;

/**
 * Count-up of a balance: createCoinView floats a "+amount" label off the balance text, then
 * animateTo counts the text from target - amount up to target and runs the end task.
 */
public final class AnimatedView {
    public final Activity activity;
    public final boolean compactFormat;
    public TextView amountText;
    public long offset;

    public AnimatedView(Activity activity, boolean compactFormat) {
        this.activity = activity;
        this.compactFormat = compactFormat;
    }

    /**
     * The returned layout is not attached anywhere; the caller adds it to a parent, and the fade's
     * end action takes it off again.
     */
    public LinearLayout createCoinView(long amount, TextView balanceText) {
        this.amountText = balanceText;
        this.offset = amount;
        final LinearLayout layout = new LinearLayout(activity);
        layout.setGravity(Gravity.CENTER);
        TextView label = new TextView(activity);
        label.setText("+" + ViewUtils.formatAmount(amount, compactFormat));
        label.setTextColor(Color.YELLOW);
        label.setTextSize(TypedValue.COMPLEX_UNIT_PX, ViewUtils.scaleSize(16));
        layout.addView(label);
        // The position comes from balanceText's place in the window, moved down by the text's
        // height so the label starts just under it.
        int[] location = new int[2];
        balanceText.getLocationInWindow(location);
        layout.setX(location[0]);
        layout.setY(location[1] + balanceText.getHeight());
        // Over 1500 ms the label rises by 40 scaled pixels and fades to fully transparent; the
        // parent check makes the end action do nothing when the layout was never attached or was
        // already removed.
        layout.animate().translationYBy(-ViewUtils.scaleSize(40)).alpha(0f).setDuration(1500L).withEndAction(new Runnable() {
            @Override
            public void run() {
                if (layout.getParent() != null) {
                    ((ViewGroup) layout.getParent()).removeView(layout);
                }
            }
        }).start();
        return layout;
    }

    public void animateTo(long target, final Object onEnd) {
        // For example, after createCoinView(500, ...) a call with target 1500 counts from 1000 to
        // 1500 in 1000 ms through LongEvaluator; a negative offset would make the count run
        // downward.
        ValueAnimator animator = ValueAnimator.ofObject(new LongEvaluator(0), target - offset, target);
        animator.setDuration(1000L);
        animator.addUpdateListener(new AmountUpdateListener(this, 0));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // onEnd may be an AssetTables, which is refreshed, or a Runnable, which is run;
                // null or any other type ends with no action.
                if (onEnd instanceof AssetTables) {
                    ((AssetTables) onEnd).refresh();
                } else if (onEnd instanceof Runnable) {
                    ((Runnable) onEnd).run();
                }
            }
        });
        animator.start();
    }

    // The names the other version's screens and dialogs call these by.
    public LinearLayout createCoinLayout(long amount, TextView balanceText) {
        return createCoinView(amount, balanceText);
    }

    public LinearLayout createAmountView(long amount, TextView balanceText) {
        return createCoinView(amount, balanceText);
    }

    public LinearLayout createRewardLayout(long amount, TextView balanceText) {
        return createCoinView(amount, balanceText);
    }

    public LinearLayout createLayout(long amount, TextView balanceText) {
        return createCoinView(amount, balanceText);
    }

    public LinearLayout createWinLayout(long amount, TextView balanceText) {
        return createCoinView(amount, balanceText);
    }

    public LinearLayout createView(long amount, TextView balanceText) {
        return createCoinView(amount, balanceText);
    }

    public LinearLayout buildCoinView(long amount, TextView balanceText) {
        return createCoinView(amount, balanceText);
    }

    public LinearLayout buildRewardView(long amount, TextView balanceText) {
        return createCoinView(amount, balanceText);
    }

    public void animateCount(long target, Object onEnd) {
        animateTo(target, onEnd);
    }

    public void animateCoins(long target, Object onEnd) {
        animateTo(target, onEnd);
    }

    public void playAnimation(long target, Object onEnd) {
        animateTo(target, onEnd);
    }
}
