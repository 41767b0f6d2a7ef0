/*
 * Runs one of many small actions chosen by kind, each taking its inputs from the two untyped
 * fields target and payload, which are fixed at construction. run() switches on kind and casts
 * target and payload to the types that branch expects. It then either calls a single handler or
 * does a few steps of its own, such as applying a batched playback update, refreshing audio
 * capabilities or storing an avatar. Every case returns, so only kinds without a case reach the
 * code after the switch, which binds a back handler to an activity's lifecycle. Two private
 * helpers hold the listener-notifying and lock-holding branches.
 */
package ads;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.media.AudioDeviceInfo;
import android.media.AudioRouting;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;

import androidx.activity.ComponentActivity;

import analytics.AnalyticsCollector;
import analytics.EventAction;
import analytics.MetricsReporter;

import audio.AudioEventRelay;
import audio.AudioSinkImpl;
import audio.Capabilities;
import audio.RoutingHandler;

import com.dorlario.chinesepoker.HomeScreenActivity;
import com.dorlario.chinesepoker.R;
import com.dorlario.chinesepoker.SpinnerActivity;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.ads.b12;
import com.google.android.gms.internal.ads.e12;
import com.google.android.gms.internal.ads.gn0;
import com.ironsource.environment.thread.IronSourceThreadManager;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.x5_2;
import com.valnomex.loopingviewpager.widget.LoopingViewPager;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ironsourceads.internal.services.InlineStoreActivity;
import com.unity3d.services.ads.UnityAdsImplementation;
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager;
import com.unity3d.services.ads.gmascar.models.BiddingSignals;
import com.unity3d.services.ads.operation.show.ShowOperationState;

import common.ValueConsumer;

import event.SourceEvent;

import graphics.ErrorChecker;
import graphics.TextureLoader;

import app.holder.DataHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import media.AudioAttributesHolder;
import media.Period;
import media.Timeline;

import model.WorkId;

import navigation.BackHandler;
import navigation.LifecycleBinding;

import pager.PageAdapter;

import player.AdController;
import player.ConfigEvent;
import player.PlaybackState;
import player.PlayerComponent;
import player.PlaylistTimeline;
import player.StatsCounter;
import player.UiTask;

import animation.cache.ActivityResultHandler;

import app.ui.TaskRunner;

import source.MediaPeriodId;
import source.SourceTask;

import tasks.ActivityHolder;

import utility.GamePreferences;
import utility.MyImageView;

import worker.ExecutionListener;
import worker.WorkLauncher;
import worker.WorkProcessor;
import worker.WorkToken;
/**
 * The kinds of DispatchRunnable that stay out of the build, moved here verbatim: 25 (the avatar
 * result for the other version's home screen, HomeScreenActivity), and the kinds that only run
 * library internals: 1-19, 21-24, 27, 28 and the fall-through (ExoPlayer, media metrics,
 * ironSource/Unity Ads, WorkManager, the back handler). No game code creates those.
 */
public final class DispatchRunnableOther implements Runnable {
    /**
     * Chooses the branch in run(); 20, 26 and any other value without a case take the
     * fall-through, which expects a ComponentActivity and a BackHandler.
     */
    public final int kind;
    /**
     * Receiver or first input of the chosen action, cast in run() to the type its kind needs; an
     * object of another type fails with ClassCastException when run, not when built.
     */
    public final Object target;
    /**
     * Second input of the action, cast the same way as target; some kinds only pass it on
     * unchanged.
     */
    public final Object payload;

    /**
     * The component argument becomes kind; nothing is checked here, so a mismatch between kind and
     * the objects shows up only inside run().
     */
    public DispatchRunnableOther(int component, Object target, Object payload) {
        this.kind = component;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Reports every listener of the processor with workId and false, all under the processor's
     * lock.
     */
    private final void notifyListeners() {
        // Used by kind 21: target must be the WorkProcessor and payload the WorkId to report.
        WorkProcessor processor = (WorkProcessor) this.target;
        WorkId workId = (WorkId) this.payload;
        // Holding processor.lock keeps other code that synchronizes on the same lock from changing
        // listeners during the loop; an empty list calls nothing.
        synchronized (processor.lock) {
            ArrayList listeners = processor.listeners;
            // Size is read once, so a listener appended during the loop is not called in this
            // pass.
            int size = listeners.size();
            int i = 0;
            while (i < size) {
                Object listener = listeners.get(i);
                i++;
                ((ExecutionListener) listener).onExecuted(workId, false);
            }
        }
    }

    /**
     * Any pending error is rethrown first, and then nothing below runs. Otherwise state.b() and
     * next.run() both run inside state.b's monitor, so no other thread holding that monitor can
     * run between them.
     */
    private final void resetAndRun() {
        // Used by kind 22: target is the b12 owner and payload the DispatchRunnable to run once
        // state.b() returns.
        b12 owner = (b12) this.target;
        DispatchRunnable next = (DispatchRunnable) this.payload;
        ((ErrorChecker) owner.e).maybeThrowPendingError();
        // The monitor is the field state.b and the call is the method state.b(); both are reached
        // through owner.d cast to e12.
        e12 state = (e12) owner.d;
        synchronized (state.b) {
            state.b();
            next.run();
            // Returning inside the block still releases the monitor, and a throw from either call
            // releases it as well.
            return;
        }
    }

    @Override
    public final void run() {
        int component = this.kind;
        // Starts true and is cleared only on kind 1's paths.
        boolean distributed = true;
        // Each case ends in return, so falling out of the switch means kind had no case.
        switch (component) {
            case 1: {
                // Kind 1 applies a playback update: update.c is subtracted from the pending count,
                // a set update.d latches a discontinuity with reason update.e, and update.f is
                // read as the new PlaybackState.
                AdController controller = (AdController)this.target;
                androidx.recyclerview.widget.v_2 update = (androidx.recyclerview.widget.v_2)this.payload;
                // Acknowledgements arrive in batches. The state is applied only when the
                // outstanding count reaches zero, e.g. 3 pending minus 2 leaves 1, so this call
                // waits.
                int remaining = controller.pendingOperationAcks -= update.c;
                // A discontinuity stays latched across batched updates, and the latest reason
                // overwrites earlier ones.
                if (update.d) {
                    controller.pendingDiscontinuityReason = update.e;
                    controller.pendingDiscontinuity = true;
                }
                // Until the count reaches zero nothing else changes, so a latched discontinuity
                // and its reason wait for the final batch of the group.
                if (remaining != 0) return;
                Timeline tmp = ((PlaybackState)update.f).timeline;
                // Read from the current state before updateState replaces it; together with tmp,
                // it detects a change from non-empty to empty.
                boolean wasEmpty = controller.playbackState.timeline.isEmpty();
                // -1 stays as the index passed on whenever no discontinuity is distributed.
                int n = -1;
                // When the timeline goes from non-empty to empty, the masked index and position
                // are reset.
                if (!wasEmpty && tmp.isEmpty()) {
                    controller.maskingIndex = -1;
                    controller.maskingPositionMs = 0L;
                }
                if (!tmp.isEmpty()) {
                    List list = Arrays.asList(((PlaylistTimeline)tmp).timelines);
                    // Child timelines must match the holders one to one. Each holder takes the
                    // timeline at the same index.
                    com.bumptech.glide.e_2.r(list.size() == controller.holders.size());
                    for (int i = 0; i < list.size(); ++i) {
                        ((UiTask)controller.holders.get(i)).timeline = (Timeline)list.get(i);
                    }
                }
                // Long.MIN_VALUE + 1. It stays as the position whenever no discontinuity is
                // reported.
                long l = -9223372036854775807L;
                if (controller.pendingDiscontinuity) {
                    // These compare the incoming state with the controller's current one, e.g. the
                    // same periodId with requested 3000 and current position 3000 drops the
                    // discontinuity, while a current position of 2500 keeps it.
                    boolean bothEmpty = ((PlaybackState)update.f).timeline.isEmpty() && controller.playbackState.timeline.isEmpty();
                    boolean samePeriod = ((PlaybackState)update.f).periodId.equals(controller.playbackState.periodId);
                    boolean samePosition = ((PlaybackState)update.f).requestedPosition == controller.playbackState.position;
                    // The discontinuity is dropped when both timelines are empty, or when the
                    // period is unchanged and the requested position equals the current one.
                    if (bothEmpty || samePeriod && samePosition) {
                        distributed = false;
                    }
                    if (distributed) {
                        // n and l are set here only when the discontinuity is kept; both go to
                        // updateState as its last two arguments.
                        n = controller.currentIndex();
                        // Content positions are moved from period time to window time. E.g.
                        // requested 5000 with positionInWindow 2000 gives 7000.
                        if (!tmp.isEmpty() && !((PlaybackState)update.f).periodId.isAd()) {
                            PlaybackState state = (PlaybackState)update.f;
                            MediaPeriodId periodId = state.periodId;
                            long requested = state.requestedPosition;
                            Object periodUid = periodId.periodUid;
                            Period period = controller.period;
                            // controller.period is handed to getPeriod for periodUid, and its
                            // positionInWindow is read right after.
                            tmp.getPeriod(periodUid, period);
                            l = requested + period.positionInWindow;
                        } else {
                            // Ad periods, and content on an empty timeline, keep the requested
                            // position unconverted.
                            l = ((PlaybackState)update.f).requestedPosition;
                        }
                    }
                } else {
                    // With no latched discontinuity, the position and index are reassigned their
                    // defaults, so both pass on unchanged.
                    n = -1;
                    l = -9223372036854775807L;
                    distributed = false;
                }
                // The latch is consumed by this batch, so the next batch starts clear.
                controller.pendingDiscontinuity = false;
                // pendingDiscontinuityReason is never cleared, so a later batch without a
                // discontinuity still passes the last reason, with distributed false.
                controller.updateState((PlaybackState)update.f, 1, distributed, controller.pendingDiscontinuityReason, l, n);
                return;
            }
            // Kinds 2 to 15 cast target and payload and hand both to one static method of the
            // named class, doing no work of their own.
            case 2: {
                LevelPlayNativeAd.e((LevelPlayNativeAd)this.target, (IronSourceError)this.payload);
                return;
            }
            case 3: {
                // Kinds 3 to 7 each route one android.media.metrics event to the matching
                // MetricsReporter method: track change, network, error, metrics and state.
                MetricsReporter.reportTrackChange((MetricsReporter)this.target, (TrackChangeEvent)this.payload);
                return;
            }
            case 4: {
                MetricsReporter.reportNetwork((MetricsReporter)this.target, (NetworkEvent)this.payload);
                return;
            }
            case 5: {
                MetricsReporter.reportError((MetricsReporter)this.target, (PlaybackErrorEvent)this.payload);
                return;
            }
            case 6: {
                MetricsReporter.reportMetrics((MetricsReporter)this.target, (PlaybackMetrics)this.payload);
                return;
            }
            case 7: {
                MetricsReporter.reportState((MetricsReporter)this.target, (PlaybackStateEvent)this.payload);
                return;
            }
            case 8: {
                IronSourceThreadManager.b((Runnable)this.target, (CountDownLatch)this.payload);
                return;
            }
            case 9: {
                com.ironsource.sdk.controller.v_2.f((com.ironsource.sdk.controller.v_2)this.target, (String)this.payload);
                return;
            }
            case 10: {
                InlineStoreActivity.b((Map)this.target, (x5_2)this.payload);
                return;
            }
            case 11: {
                UnityAdsImplementation.a((IUnityAdsLoadListener)this.target, (String)this.payload);
                return;
            }
            case 12: {
                BiddingBaseManager.a((BiddingBaseManager)this.target, (BiddingSignals)this.payload);
                return;
            }
            case 13: {
                BiddingBaseManager.b((BiddingBaseManager)this.target, (String)this.payload);
                return;
            }
            case 14: {
                ShowOperationState.b((ShowOperationState)this.target, (String)this.payload);
                return;
            }
            case 15: {
                ShowOperationState.d((ShowOperationState)this.target, (UnityAds.UnityAdsShowCompletionState)this.payload);
                return;
            }
            case 16: {
                // Kinds 16 and 17 both reach the player through relay.component.player.
                AudioEventRelay relay = (AudioEventRelay)this.target;
                // Acquire and release the counters' monitor before reporting
                synchronized ((StatsCounter)this.payload) {}
                PlayerComponent playerComponent = relay.component;
                AnalyticsCollector collector = playerComponent.player.analytics;
                // The event time is built for the current period of the collector's queue and sent
                // with the code 1013 and an EventAction of 23.
                collector.sendEvent(collector.createEventTime((MediaPeriodId)collector.periodQueue.currentPeriodId), 1013, new EventAction(23));
                return;
            }
            case 17: {
                AudioEventRelay relay = (AudioEventRelay)this.target;
                ConfigEvent config = (ConfigEvent)this.payload;
                PlayerComponent playerComponent = relay.component;
                // The player's listeners and the ConfigEvent are passed together to
                // DataHolder.mergeState.
                DataHolder.mergeState(playerComponent.player.listeners, config);
                return;
            }
            case 18: {
                RoutingHandler.onRoutingChanged((RoutingHandler)this.target, (AudioRouting)this.payload);
                return;
            }
            case 19: {
                RoutingHandler routingHandler = (RoutingHandler)this.target;
                AudioDeviceInfo audioDeviceInfo = (AudioDeviceInfo)this.payload;
                // Nothing is done while no routing is attached.
                if (routingHandler.routing == null) {
                    return;
                }
                // The capabilities receiver is read from the sink of the handler's owner, cast to
                // AudioSinkImpl.
                gn0 gn02 = ((AudioSinkImpl)routingHandler.owner.sink).capabilitiesReceiver;
                if (gn02 == null) return;
                // When there is no receiver, or the device is already the current one,
                // capabilities are not rebuilt.
                if (audioDeviceInfo.equals((AudioDeviceInfo)gn02.i)) return;
                // The device is stored before the capabilities built from it are passed on.
                gn02.i = audioDeviceInfo;
                // Capabilities are built from gn02.a, gn02.j cast to AudioAttributesHolder and the
                // new device, then handed to the receiver's a method.
                gn02.a(Capabilities.create(gn02.a, (AudioAttributesHolder)gn02.j, audioDeviceInfo));
                return;
            }
            case 21: {
                // See notifyListeners for the types that target and payload must have.
                notifyListeners();
                return;
            }
            case 22: {
                resetAndRun();
                return;
            }
            case 23: {
                TextureLoader loader = (TextureLoader)this.target;
                DataHolder dataHolder = (DataHolder)this.payload;
                // The built result replaces loader.current; build receives the DataHolder, the
                // loader's context and 0.
                loader.current.set(loader.build(dataHolder, loader.context, 0));
                return;
            }
            case 24: {
                ActivityHolder activityHolder = (ActivityHolder)this.target;
                WorkToken token = (WorkToken)this.payload;
                ((WorkLauncher)activityHolder.launcher).stopWork(token, 3);
                return;
            }
            case 25: {
                ActivityResultHandler resultHandler = (ActivityResultHandler)this.target;
                // Kind 25 updates the saved avatar; a target that is not an ActivityResultHandler,
                // or an owner of another type, fails with ClassCastException.
                String avatar = (String)this.payload;
                // The owner must be a HomeScreenActivity.
                Activity ac = (HomeScreenActivity)resultHandler.owner;
                // A null avatar stores an empty string and leaves the shown image as it is.
                if (avatar != null) {
                    // The avatar is saved first and read back through getAvatar, so the image
                    // loads the stored value.
                    GamePreferences.setAvatar(avatar, true);
                    ((MyImageView)ac.findViewById(R.id.hm_iv_user_image)).loadImage(ac, GamePreferences.getAvatar());
                } else {
                    GamePreferences.setAvatar("", true);
                }
                return;
            }
            case 27: {
                ((ValueConsumer)this.target).accept(this.payload);
                return;
            }
            case 28: {
                ((SourceTask)this.target).handle((SourceEvent)this.payload);
                return;
            }
        }
        // Reached only when no case above returned.
        ComponentActivity componentActivity = (ComponentActivity)this.target;
        // Any kind without a case lands here, so objects of other types fail at these casts with
        // ClassCastException.
        BackHandler backHandler = (BackHandler)this.payload;
        // The back handler and the activity are bound together and added to the activity's
        // lifecycle.
        componentActivity.getLifecycle().a(new LifecycleBinding(0, backHandler, componentActivity));
    }
}
