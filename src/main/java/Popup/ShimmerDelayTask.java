/*
 * On each refresh, waits 3 seconds and then runs a mode-4 UiUpdateTask that holds this task. The
 * no-argument Handler binds to the calling thread's Looper, so refresh must run on a thread that
 * has one.
 */
package Popup;

import android.os.Handler;

import app.scale.AssetTables;
import shimmer.ShimmerFrameLayout;

public final class ShimmerDelayTask extends AssetTables {
	
	public final CoinStoreLauncher owner;
	public final ShimmerFrameLayout shimmer;
	public final boolean repeat;
	
	public ShimmerDelayTask (
		CoinStoreLauncher owner,
		ShimmerFrameLayout shimmer,
		boolean repeat
	) {
        this.shimmer = shimmer;
        this.owner = owner;
        this.repeat = repeat;
    }
	
	@Override
	public final void refresh() {
        new Handler().postDelayed(new UiUpdateTask( this, 4), 3000L);
    }
}
