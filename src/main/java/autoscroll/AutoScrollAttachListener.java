/*
 * Ties the auto scroller's timer to window attachment. Attaching restarts the timer, and detaching
 * removes the pending scroll runnable from its handler, so no automatic scroll fires while the
 * pager is off screen.
 */
package autoscroll;

import android.view.View;

import com.valnomex.loopingviewpager.scroller.AutoScroller;

/**
 * Runs the auto scroller while its pager is attached to a window.
 */
public final class AutoScrollAttachListener implements View.OnAttachStateChangeListener {
    public final AutoScroller scroller;
    public final int kind;

    public AutoScrollAttachListener(AutoScroller scroller, int kind) {
        this.scroller = scroller;
        this.kind = kind;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        scroller.restartTimer();
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        scroller.handler.removeCallbacks(scroller.scrollRunnable);
    }
}
