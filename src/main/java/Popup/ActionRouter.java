/*
 * Groups static helpers that each build a message and throw an exception, plus one setter that
 * copies a cutout mode into window layout parameters. Every helper returns void but none returns
 * normally, so a call can end a code path. The IOException and EOFException helpers go through
 * sneakyThrow, which lets checked exceptions escape without a throws clause.
 */
package Popup;

import android.view.WindowManager;

import java.io.EOFException;
import java.io.IOException;

/**
 * Static throw helpers and the display-cutout setter.
 */
public final class ActionRouter {
    /**
     * Set once by the constructor; no method in this class reads it.
     */
    public final int kind;

    public ActionRouter(int kind) {
        this.kind = kind;
    }

    public static void throwEof() {
        throw sneakyThrow(new EOFException());
    }

    /**
     * The message is prefix, then first, second and third as StringBuilder appends them, then ch
     * cast to a char; for example prefix "bad ", values 1, 2, 3 and ch 65 give "bad 123A".
     */
    public static void throwIllegalArgumentWithChar(int ch, Object first, Object second, Object third, String prefix) {
        throw new IllegalArgumentException(new StringBuilder(prefix).append(first).append(second).append(third)
                .append((char) ch).toString());
    }

    public static void throwIllegalArgumentWithInt(int value, String prefix) {
        String message = new StringBuilder(prefix).append(value).toString();
        throw new IllegalArgumentException(message);
    }

    public static void throwIllegalArgumentWithLong(long value, String prefix) {
        String message = new StringBuilder(prefix).append(value).toString();
        throw new IllegalArgumentException(message);
    }

    /**
     * The layoutInDisplayCutoutMode field exists only from Android API 28, so callers need that
     * level before calling this.
     */
    public static void setLayoutInDisplayCutoutMode(WindowManager.LayoutParams params, int layoutInDisplayCutoutMode) {
        params.layoutInDisplayCutoutMode = layoutInDisplayCutoutMode;
    }

    public static void throwIllegalArgumentOf(Object value) {
        throw new IllegalArgumentException(value.toString());
    }

    public static void throwIllegalStateWithCause(Object first, Object second, Object third, Throwable cause) {
        // String concatenation turns null arguments into the text "null", and cause is kept as the
        // exception's cause.
        String message = "" + first + second + third;
        throw new IllegalStateException(message, cause);
    }

    public static void throwIoExceptionWithValue(Object value, String prefix) {
        String message = new StringBuilder(prefix).append(value).toString();
        throw sneakyThrow(new IOException(message));
    }

    public static void throwIndexOutOfBounds(String message) {
        throw new IndexOutOfBoundsException(message);
    }

    public static void throwIllegalStateWithValues(String prefix, Object first, Object second, Object third) {
        String message = new StringBuilder(prefix).append(first).append(second).append(third).toString();
        throw new IllegalStateException(message);
    }

    public static void throwIllegalArgument() {
        throw new IllegalArgumentException();
    }

    public static void throwIllegalStateWithValue(Object value, String prefix) {
        throw new IllegalStateException(new StringBuilder(prefix).append(value).toString());
    }

    public static void throwIllegalArgumentMessage(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void throwIllegalStateMessage(String message) {
        throw new IllegalStateException(message);
    }

    public static void throwIoException(String message) {
        throw sneakyThrow(new IOException(message));
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generics are erased, so this cast does no check at runtime and the checked exception is
        // thrown as is. The RuntimeException return type lets callers write throw
        // sneakyThrow(...), so the compiler treats the call as the end of the path.
        throw (T) thrown;
    }
}
