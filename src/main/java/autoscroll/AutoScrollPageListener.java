/*
 * Feeds page selections back to the auto scroller. Each selected position is stored in scrollState
 * and the timer restarts, so a manual page change also pushes back the next automatic one.
 */
package autoscroll;

import com.valnomex.loopingviewpager.scroller.AutoScroller;

import viewpager.OnPageChangeListener;

/**
 * Keeps the auto scroller's page index on the page shown and restarts its 5 s wait after each
 * page change.
 */
public final class AutoScrollPageListener implements OnPageChangeListener {
    public final AutoScroller scroller;

    public AutoScrollPageListener(AutoScroller scroller) {
        this.scroller = scroller;
    }

    /**
     * Offsets and scroll-state changes are ignored, and only the final selection matters.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        scroller.scrollState = position;
        scroller.restartTimer();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
