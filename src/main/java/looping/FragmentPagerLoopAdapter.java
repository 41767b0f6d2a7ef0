/*
 * Gives a fragment adapter the same edge-copy wrapping as BasicLoopAdapter; every page call goes
 * through the inherited position mapping.
 */
package looping;

import androidx.fragment.app.FragmentManager;

import viewpager.LoopingPagerAdapter;

/**
 * Loop wrapper kept for fragment adapters; the pages come from the original adapter.
 */
public class FragmentPagerLoopAdapter extends BasicLoopAdapter {
    public FragmentPagerLoopAdapter(LoopingPagerAdapter original, FragmentManager fragmentManager) {
        super(original);
    }
}
