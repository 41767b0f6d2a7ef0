package callbacks;

/**
 * Result of a dialog or an animation: onResult for a yes/no choice, onAmount for an amount,
 * onConfirm for a confirmation, onFinished when an animation is over. Each does nothing unless
 * overridden.
 */
public abstract class DialogCallback {
    public void onResult(boolean result) {
    }

    public void onAmount(long amount) {
    }

    public void onConfirm() {
    }

    public void onFinished() {
    }
}
