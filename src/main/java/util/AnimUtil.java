/*
 * Static helpers for the coin animations, with one shared Random: random booleans and indexes, an
 * item counted from the end of a list, and an AnimatorSet with a preset duration.
 */
package util;

import android.animation.AnimatorSet;

import java.util.List;
import java.util.Random;

/**
 * Random picks for the coin animations.
 */
public final class AnimUtil {
    public static final Random random = new Random();

    public static boolean randomBoolean() {
        return random.nextBoolean();
    }

    public static int randomInt(int bound) {
        // Returns 0..bound-1; a bound of zero or less throws IllegalArgumentException.
        return random.nextInt(bound);
    }

    /** ShimmerBounceTask's name for randomInt. */
    public static int randomIndex(int bound) { return randomInt(bound); }

    /**
     * fromEnd 1 gives the last item and fromEnd size gives the first; 0, a negative value or more
     * than size throws IndexOutOfBoundsException.
     */
    public static Object getFromEnd(int fromEnd, List list) {
        return list.get(list.size() - fromEnd);
    }

    public static AnimatorSet newAnimatorSet(long duration) {
        AnimatorSet set = new AnimatorSet();
        set.setDuration(duration);
        return set;
    }
}
