package app.callbacks;

/**
 * Mutable holder for an int amount and a String label.
 */
public final class ValueHolder {
    public int amount;
    public String label;
}
