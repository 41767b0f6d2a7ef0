/* Stand-in for Google Mobile Ads (not available here): the MobileAds.initialize listener. */
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
