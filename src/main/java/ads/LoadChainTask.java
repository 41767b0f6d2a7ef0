/*
 * Chains two LevelPlay loads. u() starts the owner's load of the other format through a ProxyTask.
 * Either outcome of that second load reaches inner as a v() call.
 */
package ads;

import com.bumptech.glide.c_2;


/**
 * u() starts a second load of the other ad format: mode 0 loads rewarded, others load
 * interstitial. v() calls inner's v().
 */
public final class LoadChainTask extends c_2 {
    public final int mode;
    public final AdManager owner;
    public final c_2 inner;

    public LoadChainTask(AdManager owner, c_2 callback, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.inner = callback;
    }

    @Override
    public final void u() {
        switch (this.mode) {
            case 0: {
                // ProxyTask mode 1 calls inner.v() whether the second load reports through u() or
                // v(). Inner therefore receives only v() from this chain.
                ProxyTask proxyTask = new ProxyTask(this, 1);
                this.owner.loadLevelPlayRewarded(proxyTask);
                return;
            }
            default: {
                // Mode 3 lands in ProxyTask's default branch, which behaves exactly like mode 1.
                ProxyTask proxyTask = new ProxyTask(this, 3);
                this.owner.loadLevelPlayInterstitial(proxyTask);
                return;
            }
        }
    }

    @Override
    public final void v() {
        switch (this.mode) {
            case 0:
                ((c_2) this.inner).v();
                return;
            default:
                ((c_2) this.inner).v();
                return;
        }
    }
}
