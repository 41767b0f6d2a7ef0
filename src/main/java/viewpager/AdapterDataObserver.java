/*
 * Bridges two adapters: once registered with the original adapter, it replays each change it hears
 * on the wrapper.
 */
package viewpager;

import android.database.DataSetObserver;

/**
 * Passes a data change of the original adapter on to its wrapper.
 */
public final class AdapterDataObserver extends DataSetObserver {
    public final LoopingPagerAdapter wrapper;
    public final int kind;

    public AdapterDataObserver(LoopingPagerAdapter wrapper, int kind) {
        this.wrapper = wrapper;
        this.kind = kind;
    }

    @Override
    public void onChanged() {
        // The wrapper's notifyDataSetChanged also notifies its observable, so the change reaches
        // the wrapper's pager and its own observers.
        wrapper.notifyDataSetChanged();
    }
}
