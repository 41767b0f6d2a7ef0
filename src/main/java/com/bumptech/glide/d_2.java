/*
 * Routes onAdFinished to u(shown) and onRewarded to v(); t() has no alias and runs only when
 * called directly. The constructor's mode is kept unchanged in a public final field.
 */
package com.bumptech.glide;

/**
 * Result of a shown ad: t() when it closed or failed without a reward, u(shown) when an
 * interstitial finished, v() when the reward was earned. All do nothing unless overridden.
 */
public class d_2 {
    public final int mode;

    public d_2(int mode) {
        this.mode = mode;
    }

    public void t() {
    }

    public void u(boolean shown) {
    }

    public void v() {
    }

    // The other names the callers use.
    public final void onAdFinished(boolean shown) {
        u(shown);
    }

    public final void onRewarded() {
        v();
    }
}
