package ads;

import com.bumptech.glide.d_2;

/**
 * Modes 0 and 1 handle t() and v(), modes 2 and 3 handle u(). Each mode ignores every other call.
 * Mode 4 (u() on the other version's home screen) is in AdStateListenerOther.
 */
public final class AdStateListener extends d_2 {
    public final int mode;
    public final Object owner;
    public final Object delegate;

    public AdStateListener(int mode, Object owner, Object delegate) {
        super(0);
        this.mode = mode;
        this.owner = owner;
        this.delegate = delegate;
    }

    @Override
    public void t() {
        switch (mode) {
            case 0:
                ((d_2)delegate).t();
                ((AdManager)owner).preloadReward();
                return;
            case 1:
                ((d_2)delegate).t();
                ((AdManager)owner).preloadReward();
                return;
            default:
                return;
        }
    }

    @Override
    public void u(boolean success) {
        switch (mode) {
            case 2: {
                // The delegate may be null, but the interstitial preload still runs.
                d_2 listener = (d_2) delegate;
                if (listener != null) {
                    listener.u(success);
                }
                ((AdManager)owner).preloadInterstitial();
                return;
            }
            case 3: {
                d_2 listener = (d_2) delegate;
                if (listener != null) {
                    listener.u(success);
                }
                ((AdManager)owner).preloadInterstitial();
                return;
            }
            default:
                return;
        }
    }

    @Override
    public void v() {
        switch (mode) {
            case 0:
                ((d_2)delegate).v();
                ((AdManager)owner).preloadReward();
                return;
            case 1:
                ((d_2)delegate).v();
                ((AdManager)owner).preloadReward();
                return;
            default:
                return;
        }
    }
}
