/*
 * Funnels several callback names onto three overridable hooks. onAction, onClosed and
 * openCoinStore run onFinished, onConverted runs onAmount, and onClaim and onResult run onConfirm.
 * The aliases are final, so a subclass overrides only the hooks, and every alias of a hook reaches
 * the same override.
 */
package callbacks;

/**
 * Base of the other version's dialog and animation callbacks. It has three hooks, each a no-op
 * until a subclass overrides it: onFinished (a button, a close, an animation's end), onAmount
 * (chips converted or earned) and onConfirm (a choice). The callers' other names for a hook lead
 * to it.
 */
public abstract class DialogCallback {

    public void onFinished() {
    }

    public void onAmount(long amount) {
    }

    public void onConfirm(boolean confirmed) {
    }

    public final void onAction() {
        onFinished();
    }

    public final void onClosed() {
        onFinished();
    }

    public final void openCoinStore() {
        onFinished();
    }

    public final void onConverted(long amount) {
        onAmount(amount);
    }

    public final void onClaim(boolean confirmed) {
        onConfirm(confirmed);
    }

    public final void onResult(boolean confirmed) {
        onConfirm(confirmed);
    }

    /**
     * Unlike the final aliases, execute can be overridden; by default it also runs onFinished.
     */
    public void execute() {
        onFinished();
    }
}
