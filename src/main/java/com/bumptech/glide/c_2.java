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
}
