/*
 * Adds a second notification path next to PagerAdapter's own: notifyDataSetChanged tells the pager
 * first, then every observer in observable. instantiateItem sends LoopingViewPager2 containers to
 * an overload that subclasses can override, and other containers to the default.
 */
package viewpager;

import android.database.DataSetObservable;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

/**
 * PagerAdapter that pages of a {@link LoopingViewPager2} are made by; observers in observable hear
 * of every data change.
 */
public abstract class LoopingPagerAdapter extends PagerAdapter {
    public final DataSetObservable observable = new DataSetObservable();

    public Object instantiateItem(LoopingViewPager2 container, int position) {
        // Without an override, this falls back to PagerAdapter's default for the same container
        // and position.
        return super.instantiateItem((ViewGroup) container, position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (container instanceof LoopingViewPager2) {
            return instantiateItem((LoopingViewPager2) container, position);
        }
        return super.instantiateItem(container, position);
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        // Runs after the pager's own notification, so these observers see the pager already
        // refreshed.
        observable.notifyChanged();
    }
}
