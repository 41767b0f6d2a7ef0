/*
 * Mutable holder for a count, a label and a timestamp, with no logic.
 */
package app.callbacks;

public final class DataRecord {
    public int count;
    public String label;
    public long timestamp;
}
