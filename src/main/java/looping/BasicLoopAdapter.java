/*
 * Wraps a pager adapter so it can loop: with two or more pages it reports two extra positions and
 * maps every inner position back to a real page before handing the call on. With one page or none,
 * positions and count pass through unchanged.
 */
package looping;

import android.view.ViewGroup;
import android.view.View;

import viewpager.LoopingPagerAdapter;

/**
 * Wraps an adapter of more than one page with a copy of the last page before the first and a
 * copy of the first page after the last: inner positions 1..count are the real pages.
 */
public class BasicLoopAdapter extends LoopingPagerAdapter {
    public final LoopingPagerAdapter original;

    public BasicLoopAdapter(LoopingPagerAdapter original) {
        this.original = original;
    }

    /**
     * Example with 3 real pages (getCount gives 5): position 0 maps to 2, position 4 maps to 0,
     * and positions 1..3 map to 0..2.
     */
    public final int toRealPosition(int position) {
        int count = original.getCount();
        // No copies are added for one page or none, so the position is already real.
        if (count <= 1) return position;
        if (position == 0) return count - 1;
        if (position == count + 1) return 0;
        return position - 1;
    }

    @Override
    public int getCount() {
        int count = original.getCount();
        // Two more positions hold the copies of the last and first page.
        return count > 1 ? count + 2 : count;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Both a copy and its real page ask the original for the same real position, so the
        // original creates a view for each.
        return original.instantiateItem(container, toRealPosition(position));
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        original.destroyItem(container, toRealPosition(position), object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return original.isViewFromObject(view, object);
    }

    @Override
    public int getItemPosition(Object object) {
        return original.getItemPosition(object);
    }

    @Override
    public void startUpdate(ViewGroup container) {
        original.startUpdate(container);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        original.finishUpdate(container);
    }
}
