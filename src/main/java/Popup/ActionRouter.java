package Popup;

import android.view.WindowManager;

import com.google.firebase.datatransport.TransportRegistrar;

import j$.util.stream.IntStream;
import j$.util.stream.IntStream$VivifiedWrapper;

import java.io.EOFException;
import java.io.IOException;

import common.Clock;
import common.ListenerEvent;
import common.StateHolder;
import components.TransportInput;
import events.EventListener;
import functions.PayloadHandler;
import media.ResultWrapper;
import playback.AdController;
import playback.TimedAction;
import player.Callback;
import player.VideoPlayer;

/**
 * Routes several callback interfaces through one class; the int kind picks the behaviour in create
 * and invoke.
 */
public final class ActionRouter implements PayloadHandler, ListenerEvent, StateHolder, EventListener {
    public final int kind;

    /**
     * The controller is not stored, and kind is always 21 here.
     */
    public ActionRouter(AdController controller) {
        kind = 21;
    }

    public ActionRouter(int kind) {
        this.kind = kind;
    }

    /**
     * Yields one value per Unicode code point, so a character outside the Basic Multilingual Plane
     * counts once, unlike charStream.
     */
    public static IntStream codePointStream(CharSequence sequence) {
        return IntStream$VivifiedWrapper.convert(sequence.codePoints());
    }

    /**
     * Throws a checked EOFException, and callers need no throws clause for it.
     */
    public static void throwEof() {
        throw sneakyThrow(new EOFException());
    }

    /**
     * The message is prefix, first, second and third, then ch as a char; for example, prefix "bad
     * ", first "x", second "y", third "z" and ch 65 give "bad xyzA".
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

    public static void setLayoutInDisplayCutoutMode(WindowManager.LayoutParams params, int layoutInDisplayCutoutMode) {
        params.layoutInDisplayCutoutMode = layoutInDisplayCutoutMode;
    }

    /**
     * A null value fails with NullPointerException instead, because toString is called on it.
     */
    public static void throwIllegalArgumentOf(Object value) {
        throw new IllegalArgumentException(value.toString());
    }

    public static void throwIllegalStateWithCause(Object first, Object second, Object third, Throwable cause) {
        // String concatenation turns null parts into "null".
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

    /**
     * Yields UTF-16 units, so one supplementary character gives two values here.
     */
    public static IntStream charStream(CharSequence sequence) {
        return IntStream$VivifiedWrapper.convert(sequence.chars());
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

    @Override
    public Object apply(Object clock) {
        // Any argument that is not a Clock fails with ClassCastException.
        return new ResultWrapper((Clock) clock);
    }

    @Override
    public Object create(TransportInput dvr) {
        // Kinds 23 and 24 pick c and b; every other kind falls back to a.
        switch (kind) {
            case 23:
                return TransportRegistrar.c(dvr);
            case 24:
                return TransportRegistrar.b(dvr);
            default:
                return TransportRegistrar.a(dvr);
        }
    }

    @Override
    public void dispatch(Object listener, Callback state) {
        ((VideoPlayer) listener).onEventsDispatched();
    }

    @Override
    public void invoke(Object vp) {
        switch (kind) {
            case 19:
                VideoPlayer videoPlayer = (VideoPlayer) vp;
                // Report the timed-out release to the listener as an error.
                androidx.fragment.app.b0_2 timeoutCause = new androidx.fragment.app.b0_2("Player release timed out.", 0);
                // Sends code 1003 with the timeout cause to the player's error handler.
                videoPlayer.onError(new TimedAction(2, timeoutCause, 1003));
                return;
            case 20:
                ((VideoPlayer) vp).onCleared();
                return;
            case 22:
                VideoPlayer videoPlayer2 = (VideoPlayer) vp;
                // A null player makes getClass throw NullPointerException; otherwise nothing
                // happens.
                videoPlayer2.getClass();
                return;
            // Kinds 26 to 28 and every unlisted kind do nothing.
            case 26:
                return;
            case 27:
                return;
            case 28:
                return;
            default:
        }
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates unchanged, and the method
        // never returns.
        throw (T) thrown;
    }
}
