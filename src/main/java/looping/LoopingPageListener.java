/*
 * Watches the looping pager's scroll state. When scrolling stops, it hands the pager's current
 * inner position to LoopingViewPager.skipFakeItem, which moves off a copied edge page.
 */
package looping;

import com.valnomex.loopingviewpager.widget.LoopingViewPager;

import viewpager.OnPageChangeListener;

/**
 * Once a scroll settles on a copied edge page, jumps to the real page it copies.
 */
public final class LoopingPageListener implements OnPageChangeListener {
    public final LoopingViewPager pager;

    public LoopingPageListener(LoopingViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // 0 is ViewPager.SCROLL_STATE_IDLE, so the check runs only once a drag or settle has
        // finished.
        if (state == 0) {
            LoopingViewPager.skipFakeItem(pager, pager.getSuperCurrentItem());
        }
    }
}
