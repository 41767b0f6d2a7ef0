/* Stand-in for Google Mobile Ads (not available here): the status handed to OnInitializationCompleteListener. */
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
