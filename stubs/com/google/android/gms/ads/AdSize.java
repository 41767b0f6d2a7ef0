/* Stand-in for Google Mobile Ads (not available here): banner sizes in dp. */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.TypedValue;

public final class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);

    private final int height;

    /**
     * Width is ignored here, unlike the real AdSize, which keeps both dimensions and reports the
     * width through getWidth.
     */
    public AdSize(int width, int height) {
        this.height = height;
    }

    public int getHeightInPixels(Context context) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, height,
                context.getResources().getDisplayMetrics());
    }
}
