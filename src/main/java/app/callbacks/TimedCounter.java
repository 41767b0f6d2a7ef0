/*
 * Plain holder for a start time, end time and count, without logic.
 */
package app.callbacks;

public final class TimedCounter  {
    public long startMillis;
    public long endMillis;
    public int count;
}
