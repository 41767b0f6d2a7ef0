/*
 * Holds one Context, set at construction and never replaced.
 */
package f5;

import android.content.Context;

/**
 * Holds the context whose cache folder the Lottie network cache uses.
 */
public final class ContextProvider {
    public final Context context;

    public ContextProvider(Context context) {
        this.context = context;
    }
}
