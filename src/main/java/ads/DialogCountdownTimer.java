/*
 * Forwards d_2's u callback to the wrapped c_2 by calling inner.v(), whatever the shown flag is,
 * so both outcomes continue the same way.
 */
package ads;

import com.bumptech.glide.c_2;
import com.bumptech.glide.d_2;

/**
 * Show callback of the home interstitial: once the ad is finished or was not shown, the next step
 * runs through inner.v().
 */
public final class DialogCountdownTimer extends d_2 {
    public final AdManager owner;
    public final c_2 inner;

    public DialogCountdownTimer(AdManager owner, c_2 inner, int mode) {
        super(mode);
        this.owner = owner;
        this.inner = inner;
    }

    @Override
    public void u(boolean shown) {
        inner.v();
    }
}
