/*
 * Static animation helpers: an AnimatorSet with a preset duration, plus random ints and booleans
 * drawn from one shared Random.
 */
package motion;

import android.animation.AnimatorSet;

import java.util.Random;

/**
 * Small helpers for the coin and diamond animations.
 */
public final class AnimUtils {
    private static final Random random = new Random();

    public static AnimatorSet animatorSetWithDuration(long duration) {
        AnimatorSet set = new AnimatorSet();
        set.setDuration(duration);
        return set;
    }

    /**
     * Returns 0..bound-1; a bound of zero or less makes nextInt throw IllegalArgumentException.
     */
    public static int randomInt(int bound) {
        return random.nextInt(bound);
    }

    public static boolean randomBoolean() {
        return random.nextBoolean();
    }
}
