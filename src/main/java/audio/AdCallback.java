/*
 * Pairs a mutable elapsed value with a holder fixed at construction, and has no logic of its own.
 */
package audio;

/**
 * Time since the last ad prompt; holder.dialog is the prompt flagged to show again.
 */
public final class AdCallback {
    public long elapsed;
    public final AdPromptDialog.Holder holder;

    public AdCallback(AdPromptDialog.Holder holder) {
        this.holder = holder;
    }
}
