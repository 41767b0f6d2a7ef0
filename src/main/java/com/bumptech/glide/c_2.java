/*
 * Maps five final callback names onto two overridable hooks: onFailed and onAdUnavailable run u(),
 * while onLoaded, onAdsReady and proceed run v().
 */
package com.bumptech.glide;

/**
 * Result of an ad load: u() when it failed or no ad is available, v() when the ad is ready. Both do
 * nothing unless overridden.
 */
public class c_2 {
    public void u() {
    }

    public void v() {
    }

    // The other names the callers use.
    public final void onFailed() {
        u();
    }

    public final void onAdUnavailable() {
        u();
    }

    public final void onLoaded() {
        v();
    }

    public final void onAdsReady() {
        v();
    }

    public final void proceed() {
        v();
    }
}
