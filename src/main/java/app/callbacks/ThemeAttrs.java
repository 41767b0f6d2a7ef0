package app.callbacks;

/**
 * Attribute id arrays, each in ascending order, which is the order Android's
 * obtainStyledAttributes expects of such arrays.
 */
public abstract class ThemeAttrs {
    public static final int[] buttonAttrs = {16843105, 16843106, 16843107, 16843108, 2130968576, 2130968577, 2130968578,
            2130968581, 2130968582, 2130968583};
    public static final int[] textAttrs = {2130969743, 2130969747, 2130969748, 2130969750};
    public static final int[] themeAttrs = {16843105, 16843106, 16843107, 16843108, 2130969603, 2130969604, 2130969959,
            2130969960};
}
