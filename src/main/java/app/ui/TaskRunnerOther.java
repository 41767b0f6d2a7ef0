/*
 * Runs one small deferred action against a single target object, with the action chosen by an
 * integer kind, so one Runnable class can stand in for many posted callbacks. Construction only
 * stores kind and target. run() casts the target to the type its kind expects and acts on it, so
 * pairing a kind with the wrong target type fails with ClassCastException when the task runs, not
 * when it is built. Kinds 1 and 26 do their work under a lock, and kinds 2, 3, 25 and 28 check
 * state before acting. Most other kinds forward to a single library method, and a kind with no
 * case of its own falls to the default branch.
 */
package app.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Trace;

import androidx.emoji2.text.s_2;
import androidx.lifecycle.h0_2;
import androidx.lifecycle.n_2;
import androidx.lifecycle.x;

import player.AdController;
import player.PlayerCore;
import player.TimedAction;
import player.UiRunnable;

import com.dorlario.chinesepoker.SpinnerActivity;
import com.google.android.gms.internal.ads.e12;
import com.google.android.gms.internal.ads.zc0;
import com.google.android.gms.internal.ads.zj0;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.ironsource.Ie;
import com.ironsource.L9;
import com.ironsource.Mf;
import com.ironsource.Q8;
import com.ironsource.Yb;
import com.ironsource.ge_2;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.oe_2;
import com.ironsource.pe_2;
import com.unity3d.ironsourceads.InitListener;
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager;
import com.unity3d.services.ads.operation.show.ShowOperationState;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.view.ScarBannerContainer;

import audio.AdCallback;
import audio.AdPromptDialog;

import ads.AdsInitHelper;
import ads.ConsentLoader;

import bridge.ValueBridge;

import common.CommonUtil;

import events.EventAction;
import events.ResultWrapper;

import fontdata.FontResult;
import fontload.FontLoader;

import holder.ActivityHolder;

import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;

import listeners.BetActionListener;

import logging.Logger;

import mediautil.LogUtil;
import mediautil.LoopHandler;
import mediautil.PostedTask;

import sound.AudioServices;

import trace.TraceHelper;

import typeface.TypefaceHelper;

/**
 * The kinds of TaskRunner that stay out of the build, moved here verbatim: all but 24 and 27
 * (Material buttons, emoji2 font loading, lifecycle, ExoPlayer, the Mobile Ads, ironSource and
 * Unity Ads internals, consent, the bet listener). Only library internals create them.
 */
public final class TaskRunnerOther implements Runnable {
    /**
     * Chooses the branch taken by run(). It is set once in the constructor and is never checked
     * against the known kinds.
     */
    public final int kind;
    /**
     * The object the chosen branch casts and works on. Its required type depends on kind, and kind
     * 25 checks it for null before use.
     */
    public final Object target;

    /**
     * Every case returns right after its work, so no branch falls through into the next one.
     */
    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                MaterialButton.a((MaterialButton) this.target);
                return;
            case 1: {
                // Kind 1 loads the emoji font for loader. It fetches the font result, builds a
                // typeface and metadata from it, then reports success or failure to the listener
                // loader.h, reading that listener only while holding loader.d.
                s_2 loader = (s_2) this.target;
                synchronized (loader.d) {
                    // If the listener was cleared before this task ran, nothing is loaded and no
                    // callback fires.
                    if (loader.h == null) {
                        return;
                    }
                }
                Throwable failure;
                try {
                    // loader.d() supplies the result. Its resultCode decides success, and its uri
                    // names the font file read further down.
                    FontResult result = loader.d();
                    int resultCode = result.resultCode;
                    if (resultCode == 2) {
                        synchronized (loader.d) {
                        }
                    }
                    // Any result code other than 0 is a failure. The throw is caught below and
                    // reported through onFailed.
                    if (resultCode != 0) {
                        // Example: a result code of 3 gives the message fetchFonts result is not
                        // OK. (3).
                        throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                    }
                    ActivityHolder create;
                    try {
                        Method method = TraceHelper.traceMethod;
                        // The trace sections nest. Every begin has a matching end on both the
                        // normal path and the rethrow path, so the sections stay balanced when
                        // typeface or metadata creation fails.
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        FontLoader fontLoader = loader.c;
                        Context context = loader.a;
                        // getClass() is called only for its null check. A null loader.c throws
                        // NullPointerException here, and that also ends in onFailed.
                        fontLoader.getClass();
                        // The typeface is built from a one-element array that holds just this
                        // result.
                        FontResult[] results = new FontResult[]{result};
                        Trace.beginSection(CommonUtil.sectionName("TypefaceCompat.createFromFontInfo"));
                        Typeface build;
                        try {
                            build = TypefaceHelper.impl.e(context, results, 0);
                        } finally {
                            Trace.endSection();
                        }
                        // The call yields the font file at result.uri as a MappedByteBuffer.
                        // CommonUtil.parseBuffer turns that buffer into the metadata below.
                        MappedByteBuffer byteBuffer = com.bumptech.glide.e_2.E(loader.a, result.uri);
                        // Both the mapped font file and the typeface are required. Either one
                        // being null counts as a failed load.
                        if (byteBuffer == null || build == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create");
                            // The holder pairs the typeface with the parsed metadata, and it is
                            // the object handed to onLoaded.
                            create = new ActivityHolder(build, CommonUtil.parseBuffer(byteBuffer));
                        } catch (Throwable createError) {
                            Method method2 = TraceHelper.traceMethod;
                            Trace.endSection();
                            throw createError;
                        }
                        // This closes MetadataRepo.create. The endSection after the catch below
                        // closes buildTypeface.
                        Trace.endSection();
                    } catch (Throwable buildError) {
                        Method method3 = TraceHelper.traceMethod;
                        Trace.endSection();
                        throw buildError;
                    }
                    Trace.endSection();
                    // The listener is read again under the same lock as the early check, so a
                    // listener cleared during loading is not called.
                    synchronized (loader.d) {
                        ValueBridge listener = loader.h;
                        if (listener != null) {
                            // onLoaded runs inside the outer try. If it throws, the same listener
                            // then also receives onFailed with that error, and loader.a() still
                            // runs exactly once on that path.
                            listener.onLoaded(create);
                        }
                    }
                    // This call runs after success and after failure alike.
                    loader.a();
                    return;
                } catch (Throwable error) {
                    // Any Throwable from fetching, building or onLoaded is kept here and routed to
                    // onFailed below.
                    failure = error;
                }
                // A listener cleared while a failed load was running gets no call, but loader.a()
                // still runs.
                synchronized (loader.d) {
                    ValueBridge listener2 = loader.h;
                    if (listener2 != null) {
                        listener2.onFailed(failure);
                    }
                }
                loader.a();
                return;
            }
            case 2:
                // Kind 2 sends pause and stop events to the lifecycle held in f, depending on the
                // target's fields a, b and c.
                h0_2 lifecycleRegistry = (h0_2) this.target;
                x lifecycle = lifecycleRegistry.f;
                // ON_PAUSE is sent only when b is zero. ON_STOP additionally needs a to be zero
                // and a pause to have been sent first, so stop never comes before pause.
                if (lifecycleRegistry.b == 0) {
                    // c remembers that ON_PAUSE went out, which the stop check below needs.
                    lifecycleRegistry.c = true;
                    lifecycle.e(n_2.ON_PAUSE);
                }
                // Example: with b at 1, a at 0 and c still false, nothing is sent. With b and a
                // both 0 and c false, ON_PAUSE and ON_STOP both go out in one run.
                if (lifecycleRegistry.a == 0 && lifecycleRegistry.c) {
                    lifecycle.e(n_2.ON_STOP);
                    // d records that ON_STOP was sent.
                    lifecycleRegistry.d = true;
                    return;
                }
                return;
            case 3: {
                AdController controller = (AdController) this.target;
                zc0 audioState = controller.audioState;
                Context controllerContext = controller.context;
                // Kind 3 asks the system AudioManager for a new audio session id.
                int sessionId = AudioServices.getAudioManager(controllerContext).generateAudioSessionId();
                // generateAudioSessionId returns -1 on failure, and that is stored as 0.
                Integer integer = (Integer) (audioState.f_2 = sessionId == -1 ? 0 : sessionId);
                PostedTask task = new PostedTask(audioState, integer, 0);
                LoopHandler loopHandler = (LoopHandler) audioState.c;
                // If the handler's looper thread has died, the task is dropped instead of posted.
                if (loopHandler.handler.getLooper().getThread().isAlive()) {
                    loopHandler.post(task);
                }
                return;
            }
            case 4: {
                // Kind 4 dispatches code 1034 with EventAction(8) through the core's
                // ResultWrapper, passing wrapper.current() as the first argument.
                ResultWrapper wrapper = ((PlayerCore) this.target).resultWrapper;
                wrapper.dispatch(wrapper.current(), 1034, new EventAction(8));
                return;
            }
            case 5: {
                UiRunnable uiRunnable = (UiRunnable) this.target;
                try {
                    if (false) {
                        throw (TimedAction) null;
                    }
                    synchronized (uiRunnable) {
                    }
                    try {
                        // finish(true) runs even when the receiver throws, so the message is
                        // always marked complete.
                        uiRunnable.receiver.handle(uiRunnable.type, uiRunnable.payload);
                    } finally {
                        uiRunnable.finish(true);
                    }
                    return;
                } catch (TimedAction tae) {
                    // The inner finally has already called finish(true) before this handler runs.
                    // The error is logged under the ExoPlayerImplInternal tag and passed to
                    // Logger.report instead of being rethrown. Other exception types are not
                    // caught here and leave run().
                    LogUtil.log("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", tae);
                    Logger.report(tae);
                    return;
                }
            }
            // Kinds 6, 7 and 9 through 23 each hand the target to one library method and do
            // nothing more, so their whole effect lies in that method.
            case 6:
                ((CarouselLayoutManager) this.target).o0();
                return;
            case 7:
                LevelPlayNativeAd.c((LevelPlayNativeAd) this.target);
                return;
            case 8:
                ResultWrapper resultWrapper = (ResultWrapper) this.target;
                // The final event is dispatched before the listeners are released, so they still
                // receive it.
                resultWrapper.dispatch(resultWrapper.current(), 1028, new EventAction(16));
                resultWrapper.listeners.release();
                return;
            case 9:
                L9.b((InitListener) this.target);
                return;
            case 10:
                Mf.f((Mf) this.target);
                return;
            case 11:
                Mf.h((Q8) this.target);
                return;
            case 12:
                Mf.b.b((Mf.b) this.target);
                return;
            case 13:
                Yb.P((Yb) this.target);
                return;
            case 14:
                oe_2.d((oe_2) this.target);
                return;
            case 15:
                pe_2.g((Ie) this.target);
                return;
            case 16:
                pe_2.i((IronSourceError) this.target);
                return;
            case 17:
                pe_2.h((ge_2) this.target);
                return;
            case 18:
                com.ironsource.sdk.controller.v_2.d((com.ironsource.sdk.controller.v_2) this.target);
                return;
            case 19:
                BiddingBaseManager.c((BiddingBaseManager) this.target);
                return;
            case 20:
                ShowOperationState.a((ShowOperationState) this.target);
                return;
            case 21:
                BannerView.a((BannerView) this.target);
                return;
            case 22:
                ScarBannerContainer.a((ScarBannerContainer) this.target);
                return;
            case 23:
                ((zj0) this.target).e(-1, new com.unity3d.ads.adplayer.b_2(6));
                return;
            case 25:
                BetActionListener listener3 = (BetActionListener) this.target;
                // A null listener makes this kind a no-op.
                if (listener3 != null) {
                    // onAction always gets null as its argument here.
                    listener3.onAction(null);
                    return;
                }
                return;
            case 26:
                e12 counter = (e12) this.target;
                // The decrement and the checks share the lock on b. Nothing happens once n is set.
                // Example: with m at 2, the first run leaves 1 and returns. The second run reaches
                // 0 and calls a(). A third run goes to -1 and reports an IllegalStateException
                // through h.
                synchronized (counter.b) {
                    if (!counter.n) {
                        long remaining = counter.m - 1;
                        counter.m = remaining;
                        if (remaining > 0) {
                            return;
                        } else if (remaining < 0) {
                            // The exception is created fresh and passed to h, not thrown, so run()
                            // returns normally.
                            counter.h(new IllegalStateException());
                            return;
                        } else {
                            counter.a();
                            return;
                        }
                    }
                    return;
                }
            case 28:
                ConsentLoader consentLoader = (ConsentLoader) this.target;
                // The field is read once before running. An action stored while this one runs is
                // therefore cleared afterwards without having run.
                Runnable runnable = consentLoader.pending;
                // The pending action runs at most once because it is cleared afterwards. If it
                // throws, it stays set.
                if (runnable != null) {
                    runnable.run();
                    consentLoader.pending = null;
                    return;
                }
                return;
            default:
                // Kinds 24 and 27, and any number outside 0 to 28, land here and need an
                // AdsInitHelper target.
                AdsInitHelper.start((AdsInitHelper) this.target);
                return;
        }
    }

    /**
     * The marker argument is ignored. This always builds kind 4.
     */
    public TaskRunnerOther(PlayerCore core, int marker) {
        this.kind = 4;
        this.target = core;
    }

    /**
     * The core argument is ignored. Only the message is kept, as kind 5.
     */
    public TaskRunnerOther(PlayerCore core, UiRunnable uiRunnableVar) {
        this.kind = 5;
        this.target = uiRunnableVar;
    }

    /**
     * This is the general form: any int is accepted unchecked, and run() decides what it means.
     * Kinds 4 and 5 can be built here too, as long as the target already has the type run() casts
     * to.
     */
    public TaskRunnerOther(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
