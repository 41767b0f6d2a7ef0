package app.callbacks;

/**
 * End action of a count-up or a button that has nothing left to do: the balance text is already
 * set by the count-up and the dialog dismisses itself. kind only tells the call sites apart.
 */
public final class AnimatorArgs implements Runnable {
    public final int kind;

    public AnimatorArgs(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
