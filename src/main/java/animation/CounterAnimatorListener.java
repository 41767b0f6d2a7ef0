/*
 * animateTo counts from target - offset, so offset is set to end - start first. For example, start
 * 200 and end 700 give offset 500 and a count from 200 to 700, with no end task.
 */
package animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * When the floating label has reached its balance, counts the balance text up from start to end.
 */
public final class CounterAnimatorListener extends AnimatorListenerAdapter {
    public final AnimatedView view;
    public final long start;
    public final long end;

    public CounterAnimatorListener(AnimatedView view, long start, long end) {
        this.view = view;
        this.start = start;
        this.end = end;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        view.offset = end - start;
        view.animateTo(end, null);
    }
}
