/*
 * Shares one Random among all callers; randomInt gives 0 to bound - 1 and throws
 * IllegalArgumentException when bound is not positive.
 */
package helpers;

import java.util.Random;

/**
 * Small helpers of the other version's home screen.
 */
public final class Utils {
    public static final Random random = new Random();

    public static StringBuilder builderOf(String text) {
        return new StringBuilder(text);
    }

    public static int randomInt(int bound) {
        return random.nextInt(bound);
    }
}
