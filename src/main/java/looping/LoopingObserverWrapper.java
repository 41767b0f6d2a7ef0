/*
 * Sits between a LoopingViewPager and a caller's page listener and converts the pager's inner
 * positions into real page numbers. The page count is read from the pager's original adapter on
 * each callback, so it follows adapter changes. Scroll events are always passed on; selections of
 * the copied edge pages are dropped.
 */
package looping;

import androidx.viewpager.widget.ViewPager;

import com.valnomex.loopingviewpager.widget.LoopingViewPager;

import viewpager.OnPageChangeListener;

/**
 * Hands a caller's page listener real positions; the copied edge pages are not reported as
 * selected.
 */
public final class LoopingObserverWrapper implements OnPageChangeListener {
    public final ViewPager.OnPageChangeListener listener;
    public final LoopingViewPager pager;

    public LoopingObserverWrapper(ViewPager.OnPageChangeListener listener, LoopingViewPager pager) {
        this.listener = listener;
        this.pager = pager;
    }

    /**
     * Same mapping as BasicLoopAdapter.toRealPosition. With no original adapter the count is 0, so
     * positions pass through unchanged.
     */
    private int realPosition(int position) {
        int count = pager.originalAdapter != null ? pager.originalAdapter.getCount() : 0;
        if (count <= 1) return position;
        if (position == 0) return count - 1;
        if (position == count + 1) return 0;
        return position - 1;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Scrolling over a copy is still reported: with 3 pages, inner position 0 is reported as
        // page 2.
        listener.onPageScrolled(realPosition(position), positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        int count = pager.originalAdapter != null ? pager.originalAdapter.getCount() : 0;
        // With 3 pages, inner positions 0 and 4 are the copies and report no selection; with one
        // page nothing is dropped.
        if (count > 1 && (position == 0 || position == count + 1)) return;
        listener.onPageSelected(realPosition(position));
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        listener.onPageScrollStateChanged(state);
    }
}
