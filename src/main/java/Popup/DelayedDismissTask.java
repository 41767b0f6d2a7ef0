/*
 * Posts a follow-up task three seconds after refresh is called, and kind picks the task and its
 * code. The posted task receives this instance, so it can reach the stored callback and flag when
 * it runs.
 */
package Popup;

import android.os.Handler;
import android.view.KeyEvent;

import app.callbacks.CoinRewardHolder;
import app.scale.AssetTables;

/**
 * Each kind posts one delayed task after 3000 ms. Kinds 0 to 6 map to UiUpdateTask codes 7, 8, 10,
 * 20, 21, 22 and 26. Any other kind maps to CoinRewardHolder 5.
 */
public final class DelayedDismissTask extends AssetTables {
    public final int kind;

    public final KeyEvent.Callback callback;
    public final boolean flag;

    public DelayedDismissTask(KeyEvent.Callback callback, boolean z, int i) {
        super();
        this.kind = i;
        this.callback = callback;
        this.flag = z;
    }

    @Override
    public final void refresh() {
        // new Handler() binds to the calling thread's Looper, so refresh must be called on a
        // thread that has one, such as the main thread. Each call posts a fresh task, so two calls
        // run it twice.
        switch (this.kind) {
            case 0:
                new Handler().postDelayed(new UiUpdateTask(this, 7), 3000L);
                return;
            case 1:
                new Handler().postDelayed(new UiUpdateTask(this, 8), 3000L);
                return;
            case 2:
                new Handler().postDelayed(new UiUpdateTask(this, 10), 3000L);
                return;
            case 3:
                new Handler().postDelayed(new UiUpdateTask(this, 20), 3000L);
                return;
            case 4:
                new Handler().postDelayed(new UiUpdateTask(this, 21), 3000L);
                return;
            case 5:
                new Handler().postDelayed(new UiUpdateTask(this, 22), 3000L);
                return;
            case 6:
                new Handler().postDelayed(new UiUpdateTask(this, 26), 3000L);
                return;
            default:
                new Handler().postDelayed(new CoinRewardHolder(this, 5), 3000L);
                return;
        }
    }
}
