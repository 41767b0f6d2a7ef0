/*
 * Runs when a Lottie-related dialog step completes. It reaches the task screen through the cache
 * manager's target row and posts TaskUiAction to that screen's UI thread, with tag 10 in mode 0
 * and 11 in any other mode.
 */
package app.callbacks;

import animation.cache.LottieCacheManager;
import callbacks.DialogCallback;
import com.dorlario.chinesepoker.TaskActivity;

/** On completion, posts a tagged UI action to the task screen's UI thread (tag 10 for mode 0, 11 otherwise). */
public final class TaskUiRunnable extends DialogCallback {

    public final LottieCacheManager holder;
    public final int mode;

    public TaskUiRunnable(LottieCacheManager holder, int mode) {
        this.holder = holder;
        this.mode = mode;
    }

    @Override public void onComplete() {
        switch (mode) {
            // holder.target must be a TaskRow whose task.activity is a TaskActivity, or the casts
            // throw ClassCastException.
            case 0:
                ((TaskActivity) ((TaskRow) holder.target).task.activity)
                        .runOnUiThread(new TaskUiAction(this, 10));
                break;
            default:
                ((TaskActivity) ((TaskRow) holder.target).task.activity)
                        .runOnUiThread(new TaskUiAction(this, 11));
                break;
        }
    }
}
