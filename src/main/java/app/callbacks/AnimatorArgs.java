/*
 * Wraps one int kind in a DialogCallback subclass. The constructor sets it once, and it never
 * changes after that.
 */
package app.callbacks;

import callbacks.DialogCallback;

/**
 * A callback that only carries its kind: an animation's end or a dialog's button that needs no
 * further work.
 */
public final class AnimatorArgs extends DialogCallback {
    public final int kind;

    public AnimatorArgs(int kind) {
        this.kind = kind;
    }
}
