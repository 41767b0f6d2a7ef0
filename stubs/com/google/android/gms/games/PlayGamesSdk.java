/* Stand-in for Play Games Services v2 (not available here): initialization does nothing. */
package com.google.android.gms.games;

import android.content.Context;

public final class PlayGamesSdk {
    private PlayGamesSdk() {
    }

    public static void initialize(Context context) {
    }
}
