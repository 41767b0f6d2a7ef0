/*
 * Adapts one object to several callback interfaces, with the final kind field, set once in a
 * constructor, choosing the branch inside create and invoke. apply and dispatch ignore kind and
 * always do the same thing. Each method casts its Object argument to the type it needs, so passing
 * the wrong type gives ClassCastException. The static stream helpers use no instance at all.
 */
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
 * The members of ActionRouter that stay out of the build, moved here verbatim: the Media3 player
 * and Firebase transport callbacks and the j$ (desugared library) stream helpers. Only library
 * internals create or call them; the build's ActionRouter keeps the throw helpers and the
 * display-cutout setter.
 */
public final class ActionRouterOther implements PayloadHandler, ListenerEvent, StateHolder, EventListener {
    /**
     * Only create and invoke read it, and it never changes after construction, so an instance
     * always takes the same branch.
     */
    public final int kind;

    /**
     * The controller is not stored, and kind is always 21 here.
     */
    public ActionRouterOther(AdController controller) {
        kind = 21;
    }

    /**
     * Any int is accepted. A kind with no case falls to TransportRegistrar.a in create and does
     * nothing in invoke.
     */
    public ActionRouterOther(int kind) {
        this.kind = kind;
    }

    /**
     * Yields one value per Unicode code point, so a character outside the Basic Multilingual Plane
     * counts once, unlike charStream.
     */
    public static IntStream codePointStream(CharSequence sequence) {
        // A null sequence throws NullPointerException at codePoints(). The java.util.stream result
        // is then converted to the j$ IntStream type.
        return IntStream$VivifiedWrapper.convert(sequence.codePoints());
    }

    /**
     * Yields UTF-16 units, so one supplementary character gives two values here.
     */
    public static IntStream charStream(CharSequence sequence) {
        return IntStream$VivifiedWrapper.convert(sequence.chars());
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

    /**
     * The Callback argument is never read. Only the listener is used, and it must be a
     * VideoPlayer.
     */
    @Override
    public void dispatch(Object listener, Callback state) {
        ((VideoPlayer) listener).onEventsDispatched();
    }

    @Override
    public void invoke(Object vp) {
        // Only kinds 19, 20 and 22 cast vp, so only they fail on an argument that is not a
        // VideoPlayer.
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
}
