package ads;

import com.bumptech.glide.c_2;


/**
 * Forwards to a wrapped task chosen by mode. Modes 0 and 2 expect an InterstitialSdkInitTask and
 * pass the same method to its inner. All other modes expect a LoadChainTask and call v() on its
 * inner.
 */
public final class ProxyTask extends c_2 {
    public final int mode;
    public final c_2 inner;

    public ProxyTask(c_2 callback, int mode) {
        this.mode = mode;
        this.inner = callback;
    }

    @Override
    public final void u() {
        // Modes 1 and up, other than 2, call v() even from u(), so the chain's final callback
        // always sees v().
        switch (this.mode) {
            case 0:
                ((InterstitialSdkInitTask) this.inner).inner.u();
                return;
            case 1:
                ((c_2) ((LoadChainTask) this.inner).inner).v();
                return;
            case 2:
                ((InterstitialSdkInitTask) this.inner).inner.u();
                return;
            default:
                ((c_2) ((LoadChainTask) this.inner).inner).v();
                return;
        }
    }

    @Override
    public final void v() {
        switch (this.mode) {
            case 0:
                ((InterstitialSdkInitTask) this.inner).inner.v();
                return;
            case 1:
                ((c_2) ((LoadChainTask) this.inner).inner).v();
                return;
            case 2:
                ((InterstitialSdkInitTask) this.inner).inner.v();
                return;
            default:
                ((c_2) ((LoadChainTask) this.inner).inner).v();
                return;
        }
    }
}
