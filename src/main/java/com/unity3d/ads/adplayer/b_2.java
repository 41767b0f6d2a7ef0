/*
 * Groups one-line exception builders, casts for Android ad-services and audio types, and a
 * listener whose invoke behaviour depends on a code fixed at construction. The static helpers join
 * a message from their arguments and always throw, so calls to them never return. In invoke, codes
 * 5 to 8 take an AudioTrackCallback and act on its AudioSink, and any other code takes an
 * AudioSinkTask. Every audio branch reaches the sink's listener and then the owning AudioRenderer,
 * either posting an EventTask to its dispatcher's handler or calling one of its callbacks.
 */
package com.unity3d.ads.adplayer;

import android.adservices.measurement.MeasurementManager;
import android.adservices.topics.GetTopicsResponse;
import android.adservices.topics.TopicsManager;
import android.media.AudioProfile;
import android.os.Handler;
import android.os.SystemClock;

import com.google.android.gms.internal.ads.m02;
import com.unity3d.services.ads.token.INativeTokenGeneratorListener;
import com.unity3d.services.ads.token.InMemoryTokenStorage;
import com.unity3d.services.core.webview.bridge.IInvocationCallbackInvoker;
import com.unity3d.services.core.webview.bridge.Invocation;
import com.unity3d.services.core.webview.bridge.SharedInstances;

import audio.AudioRenderer;
import audio.AudioSink;
import audio.AudioSinkTask;
import audio.AudioTrackCallback;
import audio.AudioTrackHolder;
import audio.BufferInfo;
import audio.EventDispatcher;
import audio.EventTask;
import audio.TrackReleaseInfo;

import control.RendererCallback;

import filter.IntFilter;

import player.ContextHolder;

import renderer.BaseRenderer;
import renderer.WakeupListener;

import result.ResultData;
import result.ResultListener;

import status.InitializationStatus;

import java.io.IOException;

import util.DataHolder;
import util.AudioUtil;

import payload.PayloadHandler;

public final class b_2 implements ResultListener, INativeTokenGeneratorListener, IInvocationCallbackInvoker, DataHolder, IntFilter, PayloadHandler {
    /**
     * Selects the branch taken in invoke; codes outside 5 to 8 all take the default branch.
     */
    public final int a;

    public b_2(int i) {
        a = i;
    }

    public static Class m() {
        return TopicsManager.class;
    }

    /**
     * Joins prefix and the three values in order before throwing; for example j("x", 1, 2, 3)
     * throws with the message "x123".
     */
    public static void j(String prefix, Object a, Object b, Object c) {
        StringBuilder failMessageBuilder = new StringBuilder();

        failMessageBuilder.append(prefix);
        failMessageBuilder.append(a);
        failMessageBuilder.append(b);
        failMessageBuilder.append(c);

        String failMessage = failMessageBuilder.toString();
        throw new IllegalArgumentException(failMessage);
    }

    public static Class f() {
        return MeasurementManager.class;
    }


    /**
     * Always throws; the message is passed through unchanged.
     */
    public static void i(String str) {
        throw new RuntimeException(str);

    }

    /**
     * The cast helpers add no checks, so an object of another type fails here with a
     * ClassCastException.
     */
    public static AudioProfile e(Object obj) {
        AudioProfile audioprofile = (AudioProfile)obj;
        return audioprofile;
    }

    public static TopicsManager d(Object obj) {
        TopicsManager topicsmanager = (TopicsManager) obj;
        return topicsmanager;
    }

    /**
     * The message puts str first and obj after it; for example h(5, "bad ") throws an IOException
     * with the message "bad 5".
     */
    public static void h(Object obj, String str) throws IOException {
        String s = str + obj;

        throw new IOException(s);
    }

    /**
     * The prefix is the last parameter but comes first in the message, followed by left and then
     * right.
     */
    public static void g(Object left, Object right, String prefix) {
        StringBuilder failMsgBuilder = new StringBuilder(prefix);
        failMsgBuilder.append(left);
        failMsgBuilder.append(right);
        String failMsg = failMsgBuilder.toString();

        throw new IllegalArgumentException(failMsg);
    }

    public static GetTopicsResponse c(Object obj) {
        GetTopicsResponse topicsrsp = (GetTopicsResponse) obj;
        return topicsrsp;
    }

    public static MeasurementManager b(Object obj) {
        MeasurementManager msmtmanager = (MeasurementManager) obj;
        return msmtmanager;
    }

    /**
     * Same joining as j, but with four values and an IllegalStateException.
     */
    public static void k(String prefix, Object str1, Object str2, Object str3, Object str4) {
        StringBuilder failMsgBuilder = new StringBuilder(prefix);
        failMsgBuilder.append(str1);
        failMsgBuilder.append(str2);
        failMsgBuilder.append(str3);
        failMsgBuilder.append(str4);
        String failMsg = failMsgBuilder.toString();

        throw new IllegalStateException(failMsg);
    }

    /**
     * The cause is kept on the thrown exception, so the original stack trace stays available.
     */
    public static void l(String str, Object obj, Throwable ex) {
        StringBuilder strBuilder = new StringBuilder(str);
        strBuilder.append(obj);
        String str2 = strBuilder.toString();

        throw new RuntimeException(str2, ex);
    }

    @Override
    public Object apply(Object val) {
        InitializationStatus initstatus = (InitializationStatus)val;

        // Returns only the simple class name of the status source, without its package.
        return initstatus.getSource().getClass().getSimpleName();
    }

    @Override
    public boolean shouldHandle(int i, int j, int k, int s, int i1) {
        // Rejects every input, whatever the five values are.
        return false;
    }

    @Override
    public void invoke(Object obj) {
        switch (a) {
            case 5: {
                AudioTrackCallback f = (AudioTrackCallback) obj;

                AudioSink h2 = f.sink;
                // Callbacks from a track that is no longer the sink's active one are ignored, as
                // are all callbacks when no listener is set.
                if (f.equals(h2.activeCallback) && h2.listener != null) {
                    long l2;
                    m02 bytearraypool = h2.configuration;
                    int k1 = bytearraypool.b;
                    // When b is not -1, bufferSize / b gives a frame count (a 19200-byte buffer
                    // with b = 4 gives 4800 frames), which is converted to a duration with the
                    // track's sample rate.
                    if (k1 != -1) {
                        BufferInfo vec = ((BufferInfo) bytearraypool.e);
                        l2 = (long)(vec.bufferSize / k1);
                        AudioTrackHolder z = h2.trackHolder;
                        int i2 = z.audioTrack.getSampleRate();
                        long l3 = AudioUtil.framesToDurationUs(i2, l2);
                        l2 = l3;
                    } else {
                        // Otherwise the duration is set to Long.MIN_VALUE + 1 rather than
                        // computed.
                        l2 = -9223372036854775807L;

                    }
                    // Milliseconds since the sink was last fed, taken from the same
                    // elapsed-realtime clock as lastFeedTimeMs.
                    long l3 = SystemClock.elapsedRealtime() - h2.lastFeedTimeMs;

                    ContextHolder ctx_holder = h2.listener;
                    BufferInfo vec = (BufferInfo)h2.configuration.e;
                    long l4 = AudioUtil.usToMs(l2);
                    int j2 = vec.bufferSize;
                    Object obj1 = ctx_holder.owner;
                    EventDispatcher p4 = ((AudioRenderer)obj1).eventDispatcher;
                    // Carries the buffer size, the buffer duration in milliseconds and the time
                    // since the last feed to the renderer's dispatcher.
                    EventTask job = new EventTask(p4, j2, l4, l3);
                    Handler handler = p4.handler;
                    // With no handler the event is dropped, not run on the calling thread.
                    if (handler != null) {
                        handler.post(job);
                    }
                }
                return;
            }
            case 6: {
                AudioTrackCallback f2 = (AudioTrackCallback)obj;
                AudioSink h2 = f2.sink;
                // The shared pending-release counter is decremented even when no listener is set.
                AudioSink.pendingReleaseCount.getAndDecrement();
                ContextHolder ctx_holder = h2.listener;
                if (ctx_holder != null) {
                    int encoding = f2.trackConfig.encoding;
                    TrackReleaseInfo i02 = new TrackReleaseInfo();
                    EventDispatcher p3 = ((AudioRenderer) ctx_holder.owner).eventDispatcher;

                    // Type code 3 selects what the EventTask reports for the released track.
                    EventTask job2 = new EventTask(p3, i02, 3);
                    Handler handler = p3.handler;
                    if (handler != null) {
                        handler.post(job2);
                    }
                }
                return;
            }
            case 7: {
                AudioTrackCallback f5 = (AudioTrackCallback) obj;
                AudioSink h2 = f5.sink;
                // A wakeup is sent only for the active callback, only while the sink is playing,
                // and only when the renderer has a wakeup listener.
                if (f5.equals(h2.activeCallback)) {
                    boolean ok = h2.playing;
                    if (ok) {
                        ContextHolder ctx = h2.listener;
                        if (ctx != null) {
                            AudioRenderer j2 = ((AudioRenderer) ctx.owner);
                            WakeupListener i = j2.wakeupListener;
                            if (i != null) {
                                i.onWakeup();
                            }
                        }
                    }
                }
                return;
            }
            case 8: {
                AudioTrackCallback f4 = (AudioTrackCallback) obj;
                AudioSink h2 = f4.sink;
                if (f4.equals(h2.activeCallback)) {
                    // Only the active callback can mark the sink as torn down; callbacks from
                    // replaced tracks leave the flag alone.
                    h2.tornDown = true;
                }
                return;
            }
            default: {
                AudioSinkTask e2 = (AudioSinkTask) obj;
                AudioSink e1 = e2.sink;
                ContextHolder ctx_holder = e1.listener;
                if (ctx_holder != null) {
                    BaseRenderer j2 = (AudioRenderer) ctx_holder.owner;
                    RendererCallback p2;
                    // The callback is read under the renderer's lock but run after the lock is
                    // released, so onChanged never runs while the lock is held.
                    synchronized(j2.lock) {
                        p2 = j2.callback;
                    }

                    if(p2 != null) {
                        p2.onChanged();
                    }


                }
                return;
            }
        }
    }

    @Override
    public void invokeCallback(Invocation invocation) {
        // Passes the invocation to SharedInstances.a.
        SharedInstances.a(invocation);
    }

    @Override
    public void onActivityResult(Object activity) {
            // The argument is cast to ResultData before being passed on.
            FullScreenWebViewDisplay.g((ResultData) activity);
    }

    @Override
    public void onReady(String token) {
        // Passes the generated token to InMemoryTokenStorage.a.
        InMemoryTokenStorage.a(token);
    }
}
