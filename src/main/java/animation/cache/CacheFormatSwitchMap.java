/*
 * Maps each CacheFormat ordinal to a switch label, ZIP to 1 and GZIP to 2, leaving other formats
 * 0; a missing constant's NoSuchFieldError is ignored.
 */
package animation.cache;

/**
 * Switch map from {@link CacheFormat} ordinals to case labels.
 */
public abstract class CacheFormatSwitchMap {
    public static final int[] $SwitchMap$cache$CacheFormat = new int[CacheFormat.values().length];

    static {
        try {
            $SwitchMap$cache$CacheFormat[CacheFormat.ZIP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$cache$CacheFormat[CacheFormat.GZIP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
