/*
 * Runnable that calls refreshUserImage on the stored AdapterFactory. It passes true only when mode
 * is 1, and false for 0 or any other value.
 */
package app.callbacks;

import codec.AdapterFactory;
import com.dorlario.chinesepoker.HomeScreenActivity;

public final class FlagCallbackRunner implements Runnable {
    /**
     * The only value that changes the outcome is 1. Every other value, negative ones included,
     * behaves like 0.
     */
    public final int mode;
    /**
     * The object whose refreshUserImage is called. run dereferences it without a null check.
     */
    public final AdapterFactory callback;

    public FlagCallbackRunner(AdapterFactory config, int flag) {
        this.mode = flag;
        this.callback = config;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int currentMode = this.mode;
        AdapterFactory config = this.callback;
        switch (currentMode) {
            case 0:
                boolean pendingRetry = HomeScreenActivity.pendingAdRetry;
                config.refreshUserImage(false);
                return;
            case 1:
                boolean pendingRetry2 = HomeScreenActivity.pendingAdRetry;
                config.refreshUserImage(true);
                return;
            default:
                boolean pendingRetry3 = HomeScreenActivity.pendingAdRetry;
                config.refreshUserImage(false);
                return;
        }
    }
}
