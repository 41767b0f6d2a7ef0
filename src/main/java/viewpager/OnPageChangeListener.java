package viewpager;

import androidx.viewpager.widget.ViewPager;

/**
 * Page listener of {@link LoopingViewPager2}.
 */
public interface OnPageChangeListener extends ViewPager.OnPageChangeListener {
}
