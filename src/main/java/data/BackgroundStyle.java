/*
 * Two background choices, Black and Blank, with no data or behavior.
 */
package data;

public enum BackgroundStyle {
    Black, Blank
}
