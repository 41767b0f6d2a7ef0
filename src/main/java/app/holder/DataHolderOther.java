/*
 * Bundles many unrelated callback roles into one class whose two untyped slots, primary and
 * secondary, are filled by the constructor and reinterpreted by each method through casts. A
 * method only works on an instance built for its role; called on another, the casts fail with a
 * ClassCastException or NullPointerException. The roles cover renderer and audio-offload setup,
 * volume and play control on a player.AdController, RecyclerView position bookkeeping and bound
 * checks, emoji span marking, Play Games remote calls, trigger URI retry handling and persistence,
 * inset merging, Lottie frame values, JSON name quoting and locked lookups on a
 * work.ContextHolder. Several methods reuse a scratch object held in a slot instead of allocating
 * one per call, so each call overwrites what the last one stored.
 */
package app.holder;

import android.content.Context;
import android.graphics.Rect;
import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.Log;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.dorlario.chinesepoker.HomeScreenActivity;
import com.dorlario.chinesepoker.R;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.games.AuthenticationResult;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;
import com.unity3d.mediation.interstitial.LevelPlayInterstitialAdListener;
import com.unity3d.mediation.rewarded.LevelPlayReward;
import com.unity3d.mediation.rewarded.LevelPlayRewardedAdListener;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import utility.GamePreferences;

/**
 * The members of DataHolder that stay out of the build, moved here verbatim: the kinds that only
 * run library internals (ExoPlayer renderers, audio offload and the music's AdController,
 * RecyclerView helpers, emoji2 spans, Play Games calls, measurement, WorkManager triggers, Lottie
 * frame info, Moshi options, insets). No game code creates them; the build's DataHolder keeps the
 * sounds and music (through a MediaPlayer), the purchase acknowledgement, the LevelPlay listeners,
 * the reward item and Lottie.
 */
public class DataHolderOther  implements androidx.emoji2.text.p, OnUserEarnedRewardListener, LevelPlayInterstitialAdListener,
        LevelPlayRewardedAdListener, insets.InsetsListener, com.google.android.gms.internal.games_v2.n_2, SuccessContinuation,
        RemoteCall, AcknowledgePurchaseResponseListener {

    /**
     * First slot, set by every constructor except the solver one. ensureCapacity replaces it with
     * a larger array, and the emoji marker c fills it on its first call.
     */
    public Object primary;
    /**
     * Second slot, paired with primary by role. chooseOffloadSink caches its probed Boolean here,
     * the trigger methods read a TriggerRegistrar from it, and the entry lookups lock on it.
     */
    public Object secondary;
    /**
     * Role tag fixed at construction; within this class only toString branches on it.
     */
    public final int kind;

    /**
     * The one t1_2 made here is reused by canScroll and findNextView, which overwrite its fields
     * on every check.
     */
    public DataHolderOther(androidx.recyclerview.widget.q0_2 helper) {
        this.kind = 7;
        this.primary = helper;
        androidx.recyclerview.widget.t1_2 boundFlags = new androidx.recyclerview.widget.t1_2();
        boundFlags.a = 0;
        this.secondary = boundFlags;
    }

    /**
     * primary starts null and stays null until c marks its first span, so b returns null before
     * that.
     */
    public DataHolderOther(spans.EmojiSpanFactory spanFactory) {
        this.kind = 20;
        this.primary = null;
        this.secondary = spanFactory;
    }

    /**
     * The Rect is scratch space for applyInsets; its values from one call are overwritten on the
     * next.
     */
    public DataHolderOther(pager.LoopingViewPager2 loopingViewPager2) {
        this.kind = 15;
        this.secondary = loopingViewPager2;
        this.primary = new Rect();
    }


    /**
     * primary is left null, so toString skips its nine-value loop for an instance built here.
     */
    public DataHolderOther(solver.GoalRow goalRow) {
        this.kind = 16;
        this.secondary = goalRow;
    }
    /**
     * primary holds the reusable frame info that compute fills, and secondary holds the callback
     * that getResult hands back.
     */
    public DataHolderOther(callbacks.ValueCallback valueCallback) {
        this.kind = 27;
        this.primary = new frames.FrameInfo(0);
        this.secondary = valueCallback;
    }
    /**
     * Kinds 5, 13 and 27 get their own slot contents; any other kind gets a 512-byte growable byte
     * buffer in primary with a DataOutputStream in secondary writing into it, so bytes written
     * through secondary collect in primary.
     */
    public DataHolderOther(int kind) {
        this.kind = kind;
        if (kind == 5) {
            this.primary = new SparseIntArray();
            this.secondary = new SparseIntArray();
        } else if (kind == 13) {
            this.primary = new HashMap();
            this.secondary = player.ValueMap.DEFAULT;
        } else if (kind == 27) {
            this.primary = new frames.FrameInfo(0);
            this.secondary = null;
        } else {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(512);
            this.primary = byteArrayOutputStream;
            this.secondary = new DataOutputStream(byteArrayOutputStream);
        }
    }

    /**
     * secondary is a private lock object that getCachedEntry, getEntry and contains all
     * synchronize on, so their reads of the holder never overlap one another.
     */
    public DataHolderOther(work.ContextHolder holder) {
        this.kind = 29;

        this.primary = holder;
        this.secondary = new Object();
    }

    /**
     * Builds a SparseArray sized to the callback's flag count, mapping each flag to its event
     * info.
     */
    public DataHolderOther(media.Callback callback, SparseArray eventInfos) {
        this.kind = 17;
        this.primary = callback;
        SparseArray sparseArray = new SparseArray(callback.flags.size());
        for (int index = 0; index < callback.flags.size(); index++) {
            int flag = callback.flagAt(index);
            analytics.EventInfo eventInfo = (analytics.EventInfo) eventInfos.get(flag);
            // Throws NullPointerException when eventInfos has no entry for a flag, so every flag
            // in callback.flags needs matching info.
            eventInfo.getClass();
            sparseArray.append(flag, eventInfo);
        }
        this.secondary = sparseArray;
    }

    /**
     * The activity and the codec AdapterFactory made from it are what createRenderers later builds
     * its video and audio renderers with.
     */
    public DataHolderOther(HomeScreenActivity activity) {
        this.kind = 12;


        this.primary = activity;
        this.secondary = new codec.AdapterFactory(activity);
    }

    /**
     * Replaces holder.secondary with values only after the loop finishes over every entry of
     * holder.primary. Each null-keyed entry holds a key list, and the new and current maps must
     * agree on those keys. For example, with keys [a], current {a:1,b:2} and new {a:1,b:5}, both
     * filter to {a:1}, so the replacement goes through. A non-null key calls Errors.fail and
     * returns, leaving secondary as it was. An empty map replaces it at once.
     */
    public static void applyValues(DataHolder holder, player.ValueMap values) {
        holder.getClass();
        // Walks a copy of the map, so the loop sees a fixed set of entries.
        for (Iterator iterator = new HashMap<>((HashMap) holder.primary).entrySet().iterator(); iterator.hasNext();) {
            Map.Entry entry = (Map.Entry) iterator.next();
            if (entry.getKey() == null) {
                List keys = (List) entry.getValue();
                if (!filterKeys(values, keys).equals(filterKeys((player.ValueMap) holder.secondary, keys))) {
                    throw null;
                }
                continue;
            }
            support.Errors.fail();
            return;
        }
        holder.secondary = values;
    }

    /**
     * Copies the map inside values and drops every key not in keys; neither argument is changed.
     * For example, {a:1,b:2} with keys [a,c] gives {a:1}, because a key in the list but missing
     * from the map simply does not appear.
     */
    public static player.ValueMap filterKeys(player.ValueMap values, List keys) {
        values.getClass();
        Map entries = values.values;
        HashMap filtered = new HashMap<>(entries);
        HashSet keySet = new HashSet<>(keys);
        for (String key : (Set<String>) entries.keySet()) {
            if (!keySet.contains(key)) {
                filtered.remove(key);
            }
        }
        return new player.ValueMap(filtered);
    }


    /**
     * Maps a percentage to a 0..1 volume and clamps it: 50 gives 0.5, 150 gives 1.0, -20 gives
     * 0.0. Only a changed value is stored, sent to the internal player's handler as message 32 and
     * dispatched to listeners as event 22. A null secondary makes this a no-op, and any exception
     * is printed and swallowed.
     */
    public void setVolume(int percent) {
        float volume = percent / 100.0f;
        try {
            player.AdController adController = (player.AdController) this.secondary;
            if (adController != null) {
                adController.checkThread();
                float clamped = util.AudioUtil.clamp(volume, 0.0f, 1.0f);
                if (adController.volume != clamped) {
                    adController.volume = clamped;
                    adController.internalPlayer.handler.obtain(32, clamped).send();
                    adController.listeners.dispatch(22, new player.VolumeEvent(clamped));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Calls setPlaying only when a controller is present and not already playing, so repeated
     * calls do not resend the start.
     */
    public void playMusic() {
        try {

            if (this.secondary!=null && !((player.AdController) this.secondary).isPlaying()) {
                player.AdController adController = (player.AdController) this.secondary;
                adController.checkThread();
                adController.setPlaying(1, true);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The reverse of playMusic: acts only on a present controller that is currently playing, and
     * swallows any exception after printing it.
     */
    public void stopMusic() {
        try {
            player.AdController adController = (player.AdController) this.secondary;
            if (adController != null && adController.isPlaying()) {
                player.AdController adController2 = (player.AdController) this.secondary;
                adController2.checkThread();
                adController2.setPlaying(1, false);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Sends one binder transaction with code 2 on the service taken from client. The parcel
     * carries a u0_2 callback wrapping primary and the task source, then the request from
     * secondary. Nothing here completes the task source; it is only passed into the callback. The
     * writes go in a fixed order after the service's own header from zza.
     */
    @Override
    public void accept(Object client, Object taskSource) {
        TaskCompletionSource source = (TaskCompletionSource) taskSource;
        com.google.android.gms.internal.games_v2.a_2 service = (com.google.android.gms.internal.games_v2.y2_2) ((com.google.android.gms.internal.games_v2.v2_2) client).getService();
        com.google.android.gms.internal.games_v2.u0_2 callback = new com.google.android.gms.internal.games_v2.u0_2((com.google.android.gms.internal.games_v2.u2_2) this.primary, source);
        com.google.android.gms.internal.games_v2.w2_2 request = (com.google.android.gms.internal.games_v2.w2_2) this.secondary;
        Parcel parcel = service.zza();
        int classMarker = com.google.android.gms.internal.games_v2.z_2.a;
        parcel.writeStrongBinder(callback);
        com.google.android.gms.internal.games_v2.z_2.b(parcel, request);
        service.zzc(2, parcel);
    }

    /**
     * The authentication result is not inspected; once the earlier task succeeds, this chains the
     * TaskApiCall held in secondary as a read on primary.
     */
    @Override
    public Task then(Object value) {
        AuthenticationResult result = (AuthenticationResult) value;
        return ((com.google.android.gms.internal.games_v2.v0_2) this.primary).doRead((TaskApiCall) this.secondary);
    }


    /**
     * Issues a write call with method key 6748, running a t_2 built from the source's b and c
     * values and the request list held in secondary.
     */
    @Override
    public Task a(GoogleApi googleApi) {
        List request = (List) this.secondary;
        com.google.android.gms.internal.games_v2.g0_2 source = (com.google.android.gms.internal.games_v2.g0_2) this.primary;
        return googleApi.doWrite(TaskApiCall.builder().run(new com.bumptech.glide.manager.t_2(source.b, request, source.c)).setMethodKey(6748).build());
    }


    /**
     * Creates the array on first use with max(size, 10) + 1 slots, so size 4 gives 11. Later calls
     * double the length until it exceeds size, copy the old values and fill only the new tail with
     * -1. For example, length 11 and size 30 grow to 22 and then 44, and slots 11 to 43 become -1.
     */
    public void ensureCapacity(int size) {
        int[] positions = (int[]) this.primary;
        if (positions == null) {
            int[] created = new int[Math.max(size, 10) + 1];
            this.primary = created;
            Arrays.fill(created, -1);
            return;
        }
        if (size >= positions.length) {
            int length = positions.length;
            // Cannot loop forever, because every array made here has at least 11 slots.
            while (length <= size) {
                length *= 2;
            }
            this.primary = new int[length];
            System.arraycopy(positions, 0, this.primary, 0, positions.length);
            int[] grown = (int[]) this.primary;
            Arrays.fill(grown, positions.length, grown.length, -1);
        }
    }

    /**
     * Does nothing before the array exists or when start is past its end. Otherwise it shifts the
     * values from start right by count, letting the last count values fall off, and fills the
     * opened gap with -1. Items in secondary whose a value is at or after start are raised by
     * count. For example, with start 2 and count 3, the value at 2 moves to 5 and an item at 4
     * becomes 7.
     */
    public void insertGap(int start, int count) {
        int[] positions = (int[]) this.primary;
        if (positions == null) {
            return;
        }
        if (start >= positions.length) {
            return;
        }
        int end = start + count;
        // Grows the array so the gap end still indexes inside it.
        ensureCapacity(end);
        int[] current = (int[]) this.primary;
        System.arraycopy(current, start, current, end, (current.length - start) - count);
        Arrays.fill((int[]) this.primary, start, end, -1);
        List list = (ArrayList) this.secondary;
        if (list != null) {
            for (int size = list.size() - 1; size >= 0; size--) {
                androidx.recyclerview.widget.q1_2 item = (androidx.recyclerview.widget.q1_2) ((ArrayList) this.secondary).get(size);
                int position = item.a;
                if (position >= start) {
                    item.a = position + count;
                }
            }
        }
    }

    /**
     * Shifts the values after the range left by count, over the removed ones, and fills the freed
     * tail with -1. Items in secondary inside [start, start+count) are removed, and those at or
     * after the end are lowered by count. For example, with start 2 and count 3, an item at 3 is
     * dropped and an item at 7 becomes 4.
     */
    public void removeRange(int start, int count) {
        int[] positions = (int[]) this.primary;
        if (positions == null) {
            return;
        }
        if (start >= positions.length) {
            return;
        }
        int end = start + count;
        ensureCapacity(end);
        int[] current = (int[]) this.primary;
        System.arraycopy(current, end, current, start, (current.length - start) - count);
        int[] shifted = (int[]) this.primary;
        Arrays.fill(shifted, shifted.length - count, shifted.length, -1);
        List list = (ArrayList) this.secondary;
        if (list != null) {
            // Runs from the last index down so removing the current item does not shift items not
            // yet visited.
            for (int size = list.size() - 1; size >= 0; size--) {
                androidx.recyclerview.widget.q1_2 item = (androidx.recyclerview.widget.q1_2) ((ArrayList) this.secondary).get(size);
                int position = item.a;
                if (position >= start) {
                    if (position < end) {
                        ((ArrayList) this.secondary).remove(size);
                    } else {
                        item.a = position - count;
                    }
                }
            }
        }
    }




    /**
     * Clears the registering flag first, then sorts the failure into one of three outcomes. When
     * error classification is disabled, or the message is null, every failure gets the backoff
     * outcome.
     */
    public void onRegisterFailed(Throwable th) {
        TriggerUri triggerUri = (TriggerUri) this.primary;
        TriggerRegistrar registrar = (TriggerRegistrar) this.secondary;
        registrar.checkThread();
        registrar.registering = false;

        EventLogger eventLogger = (EventLogger) registrar.logger;
        DialogHost dialogHost = eventLogger.flags;
        LogFields logFields = eventLogger.log;
        // 1: retriable error, 2: retry later with backoff, 3: drop the URI
        int category = 2;
        if (dialogHost.isEnabled(null, ViewHolder.CLASSIFY_ERRORS)) {
            String message = th.getMessage();
            registrar.backgroundBlocked = false;
            if (message != null) {
                // A SecurityException whose message ends with READ_DEVICE_CONFIG matches neither
                // test, so it falls back to the backoff outcome. backgroundBlocked is reset above
                // and set again only for a retriable message mentioning Background.
                if ((th instanceof IllegalStateException) || message.contains("garbage collected") || th.getClass().getSimpleName().equals("ServiceUnavailableException")) {
                    category = 1;
                    if (message.contains("Background")) {
                        registrar.backgroundBlocked = true;
                    }
                } else if ((th instanceof SecurityException) && !message.endsWith("READ_DEVICE_CONFIG")) {
                    category = 3;
                }
            }
        }
        // Maps categories 1, 2 and 3 to 0, 1 and 2, so the branches below test 0 for retriable,
        // anything other than 1 for drop, and fall through for backoff.
        int shifted = category - 1;
        if (shifted == 0) {
            EventLogger.requireReady(logFields);
            logFields.warnings.logArgs(LogFields.wrap(eventLogger.getIdentity().getAppId()), LogFields.wrap(th.toString()), "registerTriggerAsync failed with retriable error. Will try later. App ID, throwable");
            registrar.retryDelay = 1;
            registrar.pendingUris().add(triggerUri);
            return;
        }
        // Drop path: flushUris records the URI's source and timestamp as handled, the delay
        // resets, and registration moves on to the next URI without re-queuing this one.
        if (shifted != 1) {
            EventLogger.requireReady(logFields);
            logFields.errors.logArgs(LogFields.wrap(eventLogger.getIdentity().getAppId()), th, "registerTriggerAsync failed. Dropping URI. App ID, Throwable");
            flushUris();
            registrar.retryDelay = 1;
            registrar.registerNext();
            return;
        }
        // Backoff path: the URI is queued again in every case, and only the retry scheduling
        // depends on the delay.
        registrar.pendingUris().add(triggerUri);
        // Once the delay passes the configured maximum it resets to 1 and nothing is scheduled.
        // With a maximum of 16, retries wait 1, 2, 4, 8 and 16 seconds, and the next failure at 32
        // resets the delay.
        if (registrar.retryDelay > ((Integer) ViewHolder.MAX_RETRY_DELAY.get(null)).intValue()) {
            registrar.retryDelay = 1;
            EventLogger.requireReady(logFields);
            logFields.warnings.logArgs(LogFields.wrap(eventLogger.getIdentity().getAppId()), LogFields.wrap(th.toString()), "registerTriggerAsync failed. May try later. App ID, throwable");
            return;
        }
        EventLogger.requireReady(logFields);
        logFields.warnings.logMessage("registerTriggerAsync failed. App ID, delay in seconds, throwable", LogFields.wrap(eventLogger.getIdentity().getAppId()), LogFields.wrap(String.valueOf(registrar.retryDelay)), LogFields.wrap(th.toString()));

        int delay = registrar.retryDelay;
        // The retry task is created once and reused for every later schedule.
        if (registrar.retryTask == null) {
            registrar.retryTask = new PiggyBankHolder(registrar, eventLogger, 1);
        }
        // The delay is in seconds and is converted to milliseconds for scheduling.
        registrar.retryTask.schedule(delay * 1000L);

        // Doubling happens after scheduling, so the next failure waits twice as long as this one.
        int currentDelay = registrar.retryDelay;
        registrar.retryDelay = currentDelay + currentDelay;
    }

    /**
     * Loads the parent edges and the view's edges from primary into the shared bounds object, sets
     * mask 24579 and returns its test. Each call fully overwrites the object, so no earlier call
     * affects the result.
     */
    public boolean canScroll(View view) {
        androidx.recyclerview.widget.t1_2 boundFlags = (androidx.recyclerview.widget.t1_2) this.secondary;
        androidx.recyclerview.widget.q0_2 callback = (androidx.recyclerview.widget.q0_2) this.primary;
        int parentStart = callback.d();
        int parentEnd = callback.c();
        int childStart = callback.b(view);
        int childEnd = callback.a(view);
        boundFlags.b = parentStart;
        boundFlags.c = parentEnd;
        boundFlags.d = childStart;
        boundFlags.e = childEnd;
        boundFlags.a = 24579;
        return boundFlags.a();
    }

    /**
     * Walks indices from fromIndex toward toIndex, excluding toIndex, in either direction. The
     * first child passing preferredFlags is returned at once. Otherwise the last child passing
     * acceptableFlags is returned, or null. A zero mask skips its test. For example, walking from
     * 5 to 0 where children 4 and 2 pass only the acceptable test returns child 2.
     */
    public View findNextView(int fromIndex, int toIndex, int preferredFlags, int acceptableFlags) {
        androidx.recyclerview.widget.t1_2 boundFlags = (androidx.recyclerview.widget.t1_2) this.secondary;
        androidx.recyclerview.widget.q0_2 callback = (androidx.recyclerview.widget.q0_2) this.primary;
        int parentStart = callback.d();
        int parentEnd = callback.c();
        int step = toIndex > fromIndex ? 1 : -1;
        View acceptable = null;
        for (int index = fromIndex; index != toIndex; index += step) {
            View child = ((androidx.recyclerview.widget.s0_2) callback.b).u(index);
            int childStart = callback.b(child);
            int childEnd = callback.a(child);
            boundFlags.b = parentStart;
            boundFlags.c = parentEnd;
            boundFlags.d = childStart;
            boundFlags.e = childEnd;
            if (preferredFlags != 0) {
                boundFlags.a = preferredFlags;
                if (boundFlags.a()) {
                    return child;
                }
            }
            if (acceptableFlags != 0) {
                boundFlags.a = acceptableFlags;
                if (boundFlags.a()) {
                    acceptable = child;
                }
            }
        }
        return acceptable;
    }

    /**
     * Returns the spannable wrapper created by c, or null when no span has been marked yet.
     */
    @Override
    public Object b() {
        return (androidx.emoji2.text.a0_2) this.primary;
    }


    /**
     * Lets the view apply the insets first and returns at once if they were consumed. Otherwise
     * every child receives the same applied insets, and the Rect keeps the per-side minimum of
     * what the children return, seeded with the applied values. The result is the applied insets
     * reduced by that minimum. For example, with applied top 40 and children returning 40 and 10,
     * the reduction on top is 10.
     */
    @Override
    public insets.WindowInsetsData applyInsets(View view, insets.WindowInsetsData windowInsets) {
        pager.LoopingViewPager2 loopingViewPager2 = (pager.LoopingViewPager2) this.secondary;
        insets.WindowInsetsData applied = insets.ViewInsets.onApply(view, windowInsets);
        if (applied.impl.isConsumed()) {
            return applied;
        }
        Rect rect = (Rect) this.primary;
        rect.left = applied.getLeft();
        rect.top = applied.getTop();
        rect.right = applied.getRight();
        rect.bottom = applied.getBottom();
        for (int index = 0; index < loopingViewPager2.getChildCount(); index++) {
            insets.WindowInsetsData childInsets = insets.ViewInsets.dispatch(loopingViewPager2.getChildAt(index), applied);
            rect.left = Math.min(childInsets.getLeft(), rect.left);
            rect.top = Math.min(childInsets.getTop(), rect.top);
            rect.right = Math.min(childInsets.getRight(), rect.right);
            rect.bottom = Math.min(childInsets.getBottom(), rect.bottom);
        }
        return applied.inset(rect.left, rect.top, rect.right, rect.bottom);
    }
    public static DataHolder quoteStrings(String... values) {
        try {
            buffers.ByteString[] encoded = new buffers.ByteString[values.length];
            buffers.Buffer buffer = new buffers.Buffer();
            for (int position = 0; position < values.length; position++) {
                String str = values[position];
                String[] escapes = json.JsonWriter.ESCAPES;
                buffer.writeByte(34);
                int length = str.length();
                int last = 0;
                for (int index = 0; index < length; index++) {
                    char ch = str.charAt(index);
                    // A null replacement means the character stays in the current run and is
                    // copied later as part of a range.
                    String replacement = ch < 128 ? escapes[ch] : ch == 8232 ? "\\u2028" : ch == 8233 ? "\\u2029" : null;
                    if (replacement != null) {
                        if (last < index) {
                            buffer.writeRange(last, index, str);
                        }
                        buffer.writeString(replacement);
                        last = index + 1;
                    }
                }
                if (last < length) {
                    buffer.writeRange(last, length, str);
                }
                buffer.writeByte(34);
                // Consumes the opening quote, so each stored entry is the escaped name followed by
                // the closing quote: id becomes id". Reading the remaining size also empties the
                // shared buffer for the next name.
                buffer.readByte();
                encoded[position] = buffer.readBytes(buffer.size);
            }
            return new DataHolder((String[]) values.clone(), buffers.Options.of(encoded), 19, false);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }



    /**
     * When bit value 4 is set in spanInfo.c, nothing is marked, but true is still returned so
     * processing continues. The wrapper is created only on the first marked span, reusing the
     * input when it is already a Spannable and copying it into a SpannableString otherwise. Later
     * calls mark that same wrapper, whatever input they get. Flag 33 is
     * Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
     */
    @Override
    public boolean c(CharSequence input, int start, int end, androidx.emoji2.text.x spanInfo) {
        if ((spanInfo.c & 4) > 0) {
            return true;
        }
        if (((androidx.emoji2.text.a0_2) this.primary) == null) {
            this.primary = new androidx.emoji2.text.a0_2(input instanceof Spannable ? (Spannable) input : new SpannableString(input));
        }
        ((spans.EmojiSpanFactory) this.secondary).getClass();
        ((androidx.emoji2.text.a0_2) this.primary).setSpan(new androidx.emoji2.text.y_2(spanInfo), start, end, 33);
        return true;
    }
    /**
     * A null key throws at getClass before the lock is taken. The lookup then runs under the same
     * lock as getEntry and contains.
     */
    public tokens.Token getCachedEntry(model.EntryKey keyObj) {
        tokens.Token token;
        keyObj.getClass();
        synchronized (this.secondary) {
            token = ((work.ContextHolder) this.primary).getCachedEntry(keyObj);
        }
        return token;
    }

    /**
     * The same lock as getCachedEntry, but with no null check on the key before delegating.
     */
    public tokens.Token getEntry(model.EntryKey keyObj) {
        tokens.Token token;
        synchronized (this.secondary) {
            token = ((work.ContextHolder) this.primary).getEntry(keyObj);
        }
        return token;
    }

    /**
     * Tests the holder's entries map directly while holding the shared lock.
     */
    public boolean contains(model.EntryKey keyObj) {
        boolean containsKey;
        synchronized (this.secondary) {
            containsKey = ((LinkedHashMap) ((work.ContextHolder) this.primary).entries).containsKey(keyObj);
        }
        return containsKey;
    }

    public Object getResult(frames.FrameInfo frameInfo) {
        return (callbacks.ValueCallback) this.secondary;
    }

    /**
     * Writes all seven values into the one frame info in primary and then returns getResult, so a
     * caller keeping that object sees it change on the next call.
     */
    public Object compute(float startFrame, float endFrame, Object startValue, Object endValue, float linearProgress, float interpolatedProgress, float overallProgress) {
        frames.FrameInfo frameInfo = (frames.FrameInfo) this.primary;
        frameInfo.startFrame = startFrame;
        frameInfo.endFrame = endFrame;
        frameInfo.startValue = startValue;
        frameInfo.endValue = endValue;
        frameInfo.linearProgress = linearProgress;
        frameInfo.interpolatedProgress = interpolatedProgress;
        frameInfo.overallProgress = overallProgress;
        return getResult(frameInfo);
    }

    /**
     * For kind 16 with a Variable in primary, prints its first nine values inside brackets, then
     * the variable itself. Every other kind uses Object.toString.
     */
    @Override
    public String toString() {
        switch (this.kind) {
            case 16:
                String string = "[ ";
                if (((solver.Variable) this.primary) != null) {
                    for (int index = 0; index < 9; index++) {
                        StringBuilder builder = strings.Builders.of(string);

                        builder.append(((solver.Variable) this.primary).values[index]);
                        builder.append(" ");
                        string = builder.toString();
                    }
                }
                StringBuilder result = strings.Builders.join(string, "] ");

                result.append((solver.Variable) this.primary);
                return result.toString();
            default:
                return super.toString();
        }
    }
    public boolean isSet(int flag) {
        return ((media.Callback) this.primary).flags.get(flag);
    }

    /**
     * Offload is reported unsupported below API 29 or when the sample rate is unknown (-1).
     * Variable-rate support is probed once through an AudioManager parameter and cached in
     * secondary. Without a context the cache stores FALSE, so later calls skip the probe. The
     * track must then map to a known encoding allowed on this SDK and to a non-zero channel mask,
     * and must form a valid AudioFormat, before the query specific to the API level runs.
     */
    public audio.OffloadSupport chooseOffloadSink(media.AudioAttributesHolder audioAttributes, media.TrackFormat track) {
        track.getClass();
        int sampleRate = track.sampleRate;
        audioAttributes.getClass();
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 29 && sampleRate != -1) {
            boolean booleanValue = false;
            if (((Boolean) this.secondary) != null) {
                booleanValue = ((Boolean) this.secondary) .booleanValue();
            } else {
                Context context = (Context) this.primary;
                if (context != null) {
                    String parameters = processing.AudioManagerProvider.get(context).getParameters("offloadVariableRateSupported");
                    // Only the exact reply offloadVariableRateSupported=1 counts as support; a
                    // missing or different reply caches FALSE.
                    Boolean supported = Boolean.valueOf(parameters != null && parameters.equals("offloadVariableRateSupported=1"));
                    this.secondary = supported;
                    booleanValue = supported.booleanValue();
                } else {
                    this.secondary = Boolean.FALSE;
                }
            }
            track.mimeType.getClass();
            int encoding = media.TrackTypes.encodingFor(track.mimeType, track.codecs);
            if (encoding == 0 || sdkInt < util.AudioUtil.minSdkForEncoding(encoding)) {
                return audio.OffloadSupport.UNSUPPORTED;
            }
            int channelMask = util.AudioUtil.channelMaskFor(track.channelCount);
            if (channelMask == 0) {
                return audio.OffloadSupport.UNSUPPORTED;
            }
            AudioFormat audioFormat;
            try {
                audioFormat = new AudioFormat.Builder().setSampleRate(sampleRate).setChannelMask(channelMask).setEncoding(encoding).build();
            } catch (IllegalArgumentException e) {
                return audio.OffloadSupport.UNSUPPORTED;
            }
            return sdkInt >= 31 ? audio.OffloadSupportApi31.query(audioFormat, audioAttributes.getPlatformAttributes(), booleanValue) : audio.OffloadSupportApi29.query(audioFormat, audioAttributes.getPlatformAttributes(), booleanValue);
        }
        return audio.OffloadSupport.UNSUPPORTED;
    }

    /**
     * Builds the renderer list in a fixed order: video, audio, text, metadata, motion and image.
     * Video and audio share the codec factory from secondary. eventHandler must be non-null,
     * because the text and metadata renderers take its looper.
     */
    public player.Renderer[] createRenderers(Handler eventHandler, player.RendererListener videoRendererEventListener, player.RendererListener audioRendererEventListener, player.RendererListener textRendererOutput, player.RendererListener metadataRendererOutput) {
        ArrayList arrayList = new ArrayList();
        HomeScreenActivity activity = (HomeScreenActivity)this.primary;


        video.VideoRendererBuilder videoBuilder = new video.VideoRendererBuilder(activity);
        codec.AdapterFactory codecFactory = (codec.AdapterFactory) (videoBuilder.codecFactory = (codec.AdapterFactory) this.secondary);
        videoBuilder.joiningTimeMs = 5000L;
        videoBuilder.eventHandler = eventHandler;
        videoBuilder.eventListener = videoRendererEventListener;
        videoBuilder.droppedFrameLimit = 50;
        // A video builder may be built only once, and its handler and listener must be both set or
        // both null.
        com.bumptech.glide.e_2.r(!videoBuilder.built);
        Handler handler = videoBuilder.eventHandler;
        com.bumptech.glide.e_2.r((handler == null && videoBuilder.eventListener == null) || (handler != null && videoBuilder.eventListener != null));
        videoBuilder.built = true;
        arrayList.add(new video.VideoRenderer(videoBuilder));
        com.google.android.gms.internal.ads.g0_2 sinkBuilder = new com.google.android.gms.internal.ads.g0_2();
        sinkBuilder.b = activity;
        audio.Capabilities capabilities = audio.Capabilities.DEFAULT;
        // Marks the sink builder as used, so a second build of it fails this check.
        com.bumptech.glide.e_2.r(!sinkBuilder.a);
        sinkBuilder.a = true;
        if (((androidx.emoji2.text.r_2) sinkBuilder.c) == null) {
            sinkBuilder.c = new androidx.emoji2.text.r_2(new processing.Processor[0]);
        }
        audio.TrackProvider trackProvider = (audio.TrackProvider) sinkBuilder.e;
        DataHolder dataHolder = (DataHolder) sinkBuilder.f;
        // A preset track provider excludes a preset DataHolder or buffer-size provider. Without
        // one, the defaults are filled in and a TrackProvider is built around a new
        // ActivityHolder.
        if (trackProvider != null) {
            com.bumptech.glide.e_2.r(dataHolder == null);
            com.bumptech.glide.e_2.r(((audio.BufferSizeProvider) sinkBuilder.d) == null);
        } else {
            if (dataHolder == null) {
                sinkBuilder.f = new DataHolder((Context) activity);
            }
            if (((audio.BufferSizeProvider) sinkBuilder.d) == null) {
                sinkBuilder.d = audio.BufferSizeProvider.DEFAULT;
            }
            holders.ActivityHolder activityHolder = new holders.ActivityHolder(activity);
            Context context =(Context) activityHolder.context;
            // With no context, the holder's receiver is cleared, and any offload provider created
            // below gets a null context.
            if (context == null) {
                activityHolder.receiver = null;
            }
            DataHolder dataHolder2 = (DataHolder) sinkBuilder.f;

            activityHolder.offloadProvider = dataHolder2;
            activityHolder.bufferSizes = (audio.BufferSizeProvider) sinkBuilder.d;

            if (dataHolder2 == null) {
                activityHolder.offloadProvider = new DataHolder( context);
            }
            sinkBuilder.e = new audio.TrackProvider(activityHolder);
        }
        audio.AudioSink audioSink = new audio.AudioSink(sinkBuilder);
        arrayList.add(new audio.AudioRenderer(activity, codecFactory, eventHandler, audioRendererEventListener, audioSink));
        arrayList.add(new text.TextRenderer(textRendererOutput, eventHandler.getLooper()));
        arrayList.add(new metadata.MetadataRenderer(metadataRendererOutput, eventHandler.getLooper()));
        arrayList.add(new metadata.MetadataRenderer(metadataRendererOutput, eventHandler.getLooper()));
        arrayList.add(new motion.MotionRenderer());
        arrayList.add(new image.ImageRenderer(new image.ImageDecoderFactory( activity)));
        return (player.Renderer[]) arrayList.toArray(new player.Renderer[0]);
    }


    /**
     * Stores the pending URI's timestamp under its source in the stored sparse array, replacing
     * any earlier timestamp for that source. It then writes the whole map back as two parallel
     * arrays in key order. For example, existing {1:100} plus source 2 at 200 saves uriSources [1,
     * 2] and uriTimestamps [100, 200].
     */
    public void flushUris() {
        EventLogger eventLogger = (EventLogger) ((TriggerRegistrar) this.secondary).logger;
        StoredConfig storedConfig = eventLogger.storedConfig;
        EventLogger.requireInitialized(storedConfig);
        SparseArray uriSources = storedConfig.getUriSources();
        TriggerUri triggerUri = (TriggerUri) this.primary;
        uriSources.put(triggerUri.source, triggerUri.timestamp);
        StoredConfig storedConfig2 = eventLogger.storedConfig;
        EventLogger.requireInitialized(storedConfig2);
        int[] sources = new int[uriSources.size()];
        long[] timestamps = new long[uriSources.size()];
        for (int index = 0; index < uriSources.size(); index++) {
            sources[index] = uriSources.keyAt(index);
            timestamps[index] = (Long) uriSources.valueAt(index);
        }
        Bundle bundle = new Bundle();
        bundle.putIntArray("uriSources", sources);
        bundle.putLongArray("uriTimestamps", timestamps);
        storedConfig2.uriSourceStore.put(bundle);
    }

}
