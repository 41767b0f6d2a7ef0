/*
 * Turns a ViewPager into a looping one by wrapping the caller's adapter in an adapter with a
 * duplicate page at each end. Public positions are shifted by one against the wrapped adapter, and
 * getAdapter returns the caller's adapter, so callers see only real pages. setAdapter must run
 * before the pager is used: it picks a wrapper by adapter type, starts on the first real page and
 * registers an observer to keep the wrapper in step. Listeners are stored as wrappers keyed by the
 * original listener. The static helpers reach the unshifted super methods to leave the edge
 * copies.
 */
package com.valnomex.loopingviewpager.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.fragment.app.FragmentManager;

import ads.DispatchRunnable;

import viewpager.AdapterDataObserver;
import viewpager.LoopingPagerAdapter;
import viewpager.LoopingViewPager2;
import viewpager.OnPageChangeListener;

import looping.BasicLoopAdapter;
import looping.FragmentPagerLoopAdapter;
import looping.FragmentStateLoopAdapter;
import looping.LoopingObserverWrapper;
import looping.LoopingPageListener;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;

public final class LoopingViewPager extends LoopingViewPager2 {
    /**
     * Keys are the listeners passed in and values are the wrappers actually placed in
     * onPageChangeListeners.
     */
    public final HashMap<OnPageChangeListener, LoopingObserverWrapper> wrapperMap;
    /**
     * The caller's adapter; its getCount is the real page count used in position arithmetic.
     */
    public LoopingPagerAdapter originalAdapter;
    /**
     * The adapter actually given to the base pager; its count includes the two edge copies.
     */
    public LoopingPagerAdapter wrappedAdapter;

    public LoopingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.wrapperMap = new HashMap<>();
        // This listener is added in the constructor, before any caller can add one, so it is first
        // in the list.
        LoopingPageListener l = new LoopingPageListener(this);
        if (onPageChangeListeners == null) {
            onPageChangeListeners = new ArrayList();
        }
        onPageChangeListeners.add(l);
    }

    public static void moveToFirstItem(LoopingPagerAdapter adapter, LoopingViewPager pager) {
        // With one page or none there are no edge copies, so the position is left as it is.
        if (adapter.getCount() > 1) {
            pager.superSetCurrentItemLooped(1, false);
        }
    }

    // Jumps from the duplicated edge pages to the matching real pages
    public static final void skipFakeItem(LoopingViewPager pager, int position) {
        LoopingPagerAdapter wrapped = pager.wrappedAdapter;
        int count = wrapped != null ? wrapped.getCount() : 0;
        // For example, with three real pages the wrapped count is 5, so position 0 jumps to 3 and
        // position 4 jumps to 1, both without animation.
        if (count > 1) {
            if (position == 0) {
                pager.superSetCurrentItemLooped(count - 2, false);
            } else if (position == count - 1) {
                pager.superSetCurrentItemLooped(1, false);
            }
        }
    }

    @Override
    public void setAdapter(LoopingPagerAdapter adapter) {
        try {
            if (adapter == null) {
                // A null adapter clears the base pager but leaves originalAdapter and
                // wrappedAdapter unchanged.
                super.setAdapter(null);
                return;
            }
            Object wrapAdapter;
            // Fragment adapters are rebuilt with the same fragment manager; any other adapter gets
            // a BasicLoopAdapter wrapper.
            if (adapter instanceof FragmentStateLoopAdapter) {
                FragmentStateLoopAdapter fsWrap = new FragmentStateLoopAdapter((FragmentStateLoopAdapter) adapter, getFragmentManager((FragmentStateLoopAdapter) adapter));
                wrapAdapter = fsWrap;
            } else if (adapter instanceof FragmentPagerLoopAdapter) {
                FragmentPagerLoopAdapter fpWrap = new FragmentPagerLoopAdapter((FragmentPagerLoopAdapter) adapter, getFragmentManager((FragmentPagerLoopAdapter) adapter));
                wrapAdapter = fpWrap;
            } else {
                wrapAdapter = new BasicLoopAdapter(adapter);
            }
            wrappedAdapter = (LoopingPagerAdapter) wrapAdapter;
            originalAdapter = adapter;
            super.setAdapter(this.wrappedAdapter);
            // The observer is registered on the caller's adapter, so data changes there reach the
            // wrapper.
            adapter.observable.registerObserver(new AdapterDataObserver(this.wrappedAdapter, 1));
            // Position 1 in the wrapped adapter is the first real page.
            super.setCurrentItemLooped(1, false);
            post(new DispatchRunnable(20, adapter, this));
        } catch (ReflectiveOperationException e) {
            // A reflection failure is rethrown unchanged as an unchecked throw, so setAdapter
            // needs no throws clause.
            throw sneakyThrow(e);
        }
    }

    // The wrapper reuses the fragment manager held by the original adapter
    private static FragmentManager getFragmentManager(LoopingPagerAdapter adapter) throws NoSuchFieldException, IllegalAccessException {
        // getDeclaredField searches only the adapter's own class, so a subclass that does not
        // declare this field causes NoSuchFieldException.
        Field declaredField = adapter.getClass().getDeclaredField("mFragmentManager");
        declaredField.setAccessible(true);
        return (FragmentManager) declaredField.get(adapter);
    }

    @Override
    public LoopingPagerAdapter getAdapter() {
        return originalAdapter;
    }

    @Override
    public void setCurrentItem(int item) {
        LoopingPagerAdapter adapter = originalAdapter;
        // With more than one page the index is shifted past the leading copy; for example, item 2
        // of three pages becomes position 3.
        super.setCurrentItem(((adapter != null ? adapter.getCount() : 0) > 1) ? (item + 1) : item);
    }

    // Positions 0 and count + 1 hold the duplicated edge pages
    @Override
    public int getCurrentItem() {
        int pos;
        LoopingPagerAdapter adapter = originalAdapter;
        int count = adapter != null ? adapter.getCount() : 0;
        int currentPos = super.getCurrentItem();
        // For example, with three pages, position 0 maps to 2, position 4 maps to 0, and position
        // 2 maps to 1.
        if (currentPos == 0) {
            pos = count - 1;
        } else if (currentPos == count + 1) {
            pos = 0;
        } else {
            pos = currentPos - 1;
        }
        return pos;
    }

    public final int getSuperCurrentItem() {
        return super.getCurrentItem();
    }

    @Override
    public final void setCurrentItemLooped(int item, boolean smoothScroll) {
        LoopingPagerAdapter adapter = getAdapter();
        int count = adapter != null ? adapter.getCount() : 0;
        // Moving from the last real page to item 0 goes forward to the trailing copy (position
        // count + 1), so the scroll keeps its direction.
        if (item == 0 && getCurrentItem() == count - 1) {
            super.setCurrentItemLooped(count + 1, true);
        } else {
            LoopingPagerAdapter original = originalAdapter;
            // Both branches pass true, so the scroll is animated whatever smoothScroll says.
            super.setCurrentItemLooped(((original != null ? original.getCount() : 0) > 1) ? (item + 1) : item, true);
        }
    }

    public final void v(int item, boolean smoothScroll) {
        setCurrentItemLooped(item, smoothScroll);
    }

    @Override
    public final void addOnPageChangeListener(OnPageChangeListener listener) {
        // Each listener is wrapped with this pager; the map lets the wrapper be found again from
        // the original listener.
        LoopingObserverWrapper wrapper = new LoopingObserverWrapper(listener, this);
        wrapperMap.put(listener, wrapper);
        if (onPageChangeListeners == null) {
            onPageChangeListeners = new ArrayList();
        }
        onPageChangeListeners.add(wrapper);
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The return type lets callers write throw sneakyThrow(e), but the method always throws
        // and never returns.
        throw (T) thrown;
    }

    /**
     * Goes to the base pager without the one-page shift, which skipFakeItem and moveToFirstItem
     * need because they work in wrapped positions.
     */
    private void superSetCurrentItemLooped(int item, boolean smoothScroll) {
        super.setCurrentItemLooped(item, smoothScroll);
    }
}
