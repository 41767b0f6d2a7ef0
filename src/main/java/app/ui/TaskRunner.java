package app.ui;

import com.dorlario.chinesepoker.SpinnerActivity;

import audio.AdCallback;
import audio.AdPromptDialog;

/**
 * Runs one of many unrelated actions, chosen by kind. The target is cast to the type that kind
 * expects, so a mismatched kind and target throws ClassCastException when the task runs. Any other
 * kind does nothing.
 */
public final class TaskRunner implements Runnable {
    public final int kind;
    public final Object target;

    @Override
    public final void run() {
        switch (this.kind) {
            case 24:
                AdCallback cb = (AdCallback) this.target;
                // Nothing happens until elapsed reaches 300000. At that point the prompt is
                // flagged to show and the count restarts from zero.
                if (cb.elapsed >= 300000) {
                    ((AdPromptDialog) cb.holder.dialog).pendingShow = true;
                    cb.elapsed = 0L;
                    return;
                }
                return;
            case 27:
                SpinnerActivity spinnerActivity = (SpinnerActivity) this.target;
                spinnerActivity.startLightBlink();
                return;
        }
    }

    public TaskRunner(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
