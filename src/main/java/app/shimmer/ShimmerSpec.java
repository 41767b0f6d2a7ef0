/*
 * Holds the band color, gradient width and sweep duration that ShimmerDrawable reads.
 */
package app.shimmer;

import androidx.annotation.ColorInt;

public final class ShimmerSpec {
    @ColorInt
    public int color;
    public int width;
    public long durationMillis;
}
