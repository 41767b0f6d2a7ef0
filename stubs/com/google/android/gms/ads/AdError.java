/* Stand-in for Google Mobile Ads (not available here): an ad error and its message. */
package com.google.android.gms.ads;

public class AdError {
    private final String message;

    public AdError(int code, String message, String domain) {
        // Code and domain are dropped; the library keeps both for getCode and getDomain.
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
