/*
 * Joins three strings in order. A null argument becomes the text null.
 */
package audio;

/**
 * String joining used by the cache file names.
 */
public final class StringHelper {
    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
