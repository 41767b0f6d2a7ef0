/*
 * Registers one listener with ViewPager in the constructor and replays each scroll, select and
 * state event to every entry of onPageChangeListeners. addOnPageChangeListener is overridden to
 * add to that list instead of to ViewPager. As a result, listeners added through the usual call
 * and those a subclass puts straight into the list are treated the same.
 */
package viewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager whose page listeners sit in a list that subclasses may fill directly; one listener
 * registered with the ViewPager hands every event to the list.
 */
public class LoopingViewPager2 extends ViewPager {
    /**
     * A raw list, null until the first listener is added; each entry must be a
     * ViewPager.OnPageChangeListener, or the cast in dispatch throws.
     */
    public List onPageChangeListeners;

    public LoopingViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
        // super. is needed here: the overridden addOnPageChangeListener would only put the relay
        // into its own list, and no event would ever arrive.
        super.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (onPageChangeListeners == null) return;
                // Looping over a copy lets a listener add or remove listeners during an event
                // without a ConcurrentModificationException; such changes apply from the next
                // event.
                for (Object l : new ArrayList(onPageChangeListeners)) {
                    ((ViewPager.OnPageChangeListener) l).onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (onPageChangeListeners == null) return;
                for (Object l : new ArrayList(onPageChangeListeners)) {
                    ((ViewPager.OnPageChangeListener) l).onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (onPageChangeListeners == null) return;
                for (Object l : new ArrayList(onPageChangeListeners)) {
                    ((ViewPager.OnPageChangeListener) l).onPageScrollStateChanged(state);
                }
            }
        });
    }

    /**
     * getAdapter casts back to LoopingPagerAdapter, so an adapter set through the plain setAdapter
     * must be one, or getAdapter throws ClassCastException.
     */
    public void setAdapter(LoopingPagerAdapter adapter) {
        super.setAdapter(adapter);
    }

    @Override
    public LoopingPagerAdapter getAdapter() {
        return (LoopingPagerAdapter) super.getAdapter();
    }

    public void setCurrentItemLooped(int item, boolean smoothScroll) {
        // The index goes to setCurrentItem as given.
        super.setCurrentItem(item, smoothScroll);
    }

    @Override
    public void addOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        if (onPageChangeListeners == null) {
            onPageChangeListeners = new ArrayList();
        }
        // Duplicates aren't checked; a listener added twice gets each event twice.
        onPageChangeListeners.add(listener);
    }
}
