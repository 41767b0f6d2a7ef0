/*
 * Every constructor fills the same four untyped fields with different objects, and each method
 * casts those fields back to the types one particular constructor stored. A method therefore only
 * works on an instance built by its matching constructor, and any other instance throws
 * ClassCastException or NullPointerException. The paired groups are: the cache editor (release,
 * getCacheFile), the launch intent builder (createLaunchParams), the stored preference
 * (getStoredValue, setStoredValue), and the stream and output wrappers (openCachedStream,
 * pauseAll, attachListener, v, zzv, B). The remaining groups are the track group builder (e), the
 * handler-backed bridge (resetState), and the header holders.
 */
package ads;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.opengl.Matrix;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import com.dorlario.chinesepoker.HomeScreenActivity;
import com.dorlario.chinesepoker.R;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.av;
import com.google.android.gms.internal.ads.b42;
import com.google.android.gms.internal.ads.f42;
import com.google.android.gms.internal.ads.ia1;
import com.google.android.gms.internal.ads.j91;
import com.google.android.gms.internal.ads.k2_2;
import com.google.android.gms.internal.ads.m91;
import com.google.android.gms.internal.ads.o91;
import com.google.android.gms.internal.ads.s2_2;
import com.google.android.gms.internal.ads.u6_2;
import com.google.android.gms.internal.ads.vi;
import com.google.android.gms.internal.ads.w32;
import com.google.android.gms.internal.ads.x1_2;
import com.google.android.gms.internal.ads.x32;
import com.google.android.gms.internal.ads.x6_2;
import com.google.android.gms.internal.ads.zs0;
import com.unity3d.mediation.interstitial.LevelPlayInterstitialAd;
import com.unity3d.mediation.rewarded.LevelPlayRewardedAd;

import j$.util.DesugarCollections;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReentrantLock;

import anim.CoinAnimator;

import app.holder.CoinAnimDialog;
import app.holder.CoinRewardHolder;
import app.holder.DataHolder;

import app.scale.ViewUtils;

import cache.CacheEntry;
import cache.DiskCache;

import common.Clock;
import common.HandlerWrapper;

import customtabs.IdentityHelper;
import customtabs.LocaleHelper;
import customtabs.OptionsHelper;
import customtabs.SessionCallback;
import customtabs.TabSession;

import extractor.SeekInfo;
import extractor.StreamProvider;
import extractor.TaggedPair;
import extractor.TrackStream;

import metadata.BoundedMap;

import network.Header;

import playback.BridgeCallback;

import player.EventListener;

import stream.StreamConfig;
import stream.WrappedStream;

import tasks.CallbackTask;

import utility.GamePreferences;

/**
 * The members of AppBridge that stay out of the build, moved here verbatim: all but the LevelPlay
 * holder (Custom Tabs, DiskLruCache, the ExoPlayer extractor and playback bridge, Crashlytics,
 * Mobile Ads track selection, Volley headers). They only run library internals, and no game code
 * creates them.
 */
public final class AppBridgeOther implements x1_2, f42, StreamProvider {
    /**
     * Holds a different object per constructor: the wrapped provider or delegate, the view intent,
     * the cache entry, the preference key, the body bytes, the parameters object, an
     * AtomicMarkableReference, a BridgeCallback, or a 16-float array.
     */
    public final Object source;
    /**
     * A flag whose meaning depends on the constructor: the instant-apps extra, "preference already
     * read", "an output of another type was seen", extended map mode, the header flag, or "a reset
     * may be posted". It defaults to false.
     */
    public boolean loading;
    /**
     * Holds the DiskCache, the ActivityOptions, the SparseArray of wrappers, the read-only header
     * list, the CoinRewardHolder, a handler, the per-track support array, the CoinAnimator, or a
     * zs0, depending on the constructor.
     */
    public Object holder;
    /**
     * Holds the written flags, the CoinAnimDialog, the stream config or factory, the header map,
     * the cached preference value, the application context, an AtomicReference, or a second
     * 16-float array.
     */
    public Object config;


    /**
     * Forwards unchanged to the wrapped delegate. It requires source to be an x1_2, as set by the
     * (x1_2, u6_2) constructor.
     */
    @Override
    public final void B(k2_2 value) {
        ((x1_2) this.source).B(value);
    }

    /**
     * Works only on an instance built from a DiskCache and a CacheEntry. The editor passes itself
     * so that the cache can match it against the entry's current editor.
     */
    public final void release() throws IOException {
        // The false flag ends this edit as unsuccessful.
        DiskCache.completeEdit((DiskCache) this.holder, this, false);
    }

    /**
     * Finishes the intent stored in source and returns it with the options bundle under tag 22.
     * The stored intent itself is changed, so later calls see the extras added by earlier ones.
     */
    public final TaggedPair createLaunchParams() {
        Bundle noOptions = null;
        Intent intent = (Intent) this.source;
        // The Custom Tabs protocol reads the presence of the session key, even with a null binder,
        // as a custom tab request.
        if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
            Bundle bundle = new Bundle();
            bundle.putBinder("android.support.customtabs.extra.SESSION", null);
            intent.putExtras(bundle);
        }
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", this.loading);
        ((CoinAnimDialog) this.config).getClass();
        intent.putExtras(new Bundle());
        intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
        if (Build.VERSION.SDK_INT >= 24) {
            String languageTags = LocaleHelper.getLanguageTags();
            if (!TextUtils.isEmpty(languageTags)) {
                // An existing headers bundle is reused, so other headers already attached to the
                // intent are kept alongside the new one.
                Bundle bundleExtra = intent.hasExtra("com.android.browser.headers") ? intent.getBundleExtra("com.android.browser.headers") : new Bundle();
                // An Accept-Language header the caller already set is kept as is.
                if (!bundleExtra.containsKey("Accept-Language")) {
                    bundleExtra.putString("Accept-Language", languageTags);
                    intent.putExtra("com.android.browser.headers", bundleExtra);
                }
            }
        }
        // The options bundle is only created here on API 34 and up. On older versions it stays
        // null unless set elsewhere.
        if (Build.VERSION.SDK_INT >= 34) {
            if (((ActivityOptions) this.holder) == null) {
                // The options object is created once and kept in holder, so later calls reuse it
                // rather than build a new one.
                this.holder = OptionsHelper.createOptions();
            }
            IdentityHelper.setShareIdentity((ActivityOptions) this.holder, false);
        }
        ActivityOptions activityOptions = (ActivityOptions) this.holder;
        // Below API 34, with holder still null, the returned pair carries no options bundle.
        Bundle startActivityOptions = activityOptions != null ? activityOptions.toBundle() : noOptions;
        return new TaggedPair(22, intent, startActivityOptions);
    }

    /**
     * Hands the editor the dirty file for value 0. The check, the flag write and the directory
     * creation all run under the cache's monitor, so they cannot interleave with other code that
     * locks the same cache.
     */
    public final File getCacheFile() {
        File file;
        synchronized ((DiskCache) this.holder) {
            CacheEntry entry = (CacheEntry) this.source;
            // Only the entry's current editor may hand out its dirty file.
            if (entry.currentEditor != this) {
                throw new IllegalStateException();
            }
            // The written flags exist only for entries that are not yet readable. For readable
            // entries config is null.
            if (!entry.readable) {
                ((boolean[]) this.config)[0] = true;
            }
            // Only the first dirty file is returned, matching the flag for index 0 set above.
            file = entry.dirtyFiles[0];
            ((DiskCache) this.holder).directory.mkdirs();
        }
        return file;
    }

    /**
     * Builds one w32 per position of the group, from 0 to group.a minus 1. Each is passed the
     * support value at that position, the loading flag, and one shared x32 made from source and
     * config. When group.a is 0 the loop never runs and the list is built from zero items.
     */
    @Override
    public final ia1 e(int index, vi group, int[] support) {
        com.google.android.gms.internal.ads.b_2 params = (com.google.android.gms.internal.ads.b_2) this.source;
        b42 b42Value = (b42) this.config;
        x32 shared = new x32(params, b42Value);
        int selected = ((int[]) this.holder)[index];
        m91 empty = o91.b;
        av.q(4, "initialCapacity");
        Object[] items = new Object[4];
        int position = 0;
        int count = 0;
        while (position < group.a) {
            // support must hold at least group.a entries, otherwise indexing it throws
            // ArrayIndexOutOfBoundsException.
            w32 item = new w32(index, group, position, b42Value, support[position], this.loading, shared);
            int length = items.length;
            int nextCount = count + 1;
            // Grows the array only when the next element would not fit. The list is then built
            // from exactly count items.
            int capacity = j91.d(length, nextCount);
            if (capacity > length) {
                items = Arrays.copyOf(items, capacity);
            }
            items[count] = item;
            position++;
            count = nextCount;
        }
        return o91.r(count, items);
    }

    /**
     * Derives the header list from the map, so both views describe the same headers, and sets the
     * flag to false.
     */
    public AppBridgeOther(byte[] data, Map headers) {
        this(data, headers, entriesOf(headers), false);
    }

    // Header list matching the map; null stays null and empty stays empty.
    private static List entriesOf(Map map) {
        List list = null;
        if (map == null) {
            list = null;
        } else if (map.isEmpty()) {
            list = Collections.EMPTY_LIST;
        } else {
            ArrayList arrayList = new ArrayList(map.size());
            list = arrayList;
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                arrayList.add(new Header((String) entry.getKey(), (String) entry.getValue()));
            }
        }
        return list;
    }

    // Case-insensitive map of the header list; null stays null and empty stays empty.
    private static Map mapOf(List list) {
        Map map = null;
        if (list == null) {
            map = null;
        } else if (list.isEmpty()) {
            map = Collections.EMPTY_MAP;
        } else {
            // The tree map also keeps the keys sorted alphabetically, ignoring case, whatever
            // order the list had.
            TreeMap treeMap = new TreeMap(String.CASE_INSENSITIVE_ORDER);
            map = treeMap;
            Iterator it = list.iterator();
            while (it.hasNext()) {
                Header header = (Header) it.next();
                treeMap.put(header.name, header.value);
            }
        }
        return map;
    }

    /**
     * Starts with an empty SparseArray of wrapped streams keyed by id and with loading false.
     * openCachedStream fills the array and pauseAll walks it.
     */
    public AppBridgeOther(StreamProvider output, StreamConfig streamConfig) {
        this.source = output;
        this.config = streamConfig;
        this.holder = new SparseArray();
    }

    /**
     * The bounded map holds 8192 entries in extended mode, otherwise 1024.
     */
    public AppBridgeOther(CoinAnimator coinAnimator, boolean extended) {
        this.holder = coinAnimator;
        this.config = new AtomicReference(null);
        this.loading = extended;
        BoundedMap boundedMap = new BoundedMap(extended ? 8192 : 1024);
        // The map starts unmarked, with the mark set to false.
        this.source = new AtomicMarkableReference(boundedMap, false);
    }

    /**
     * holder posts work on the given looper. The callback created here gets its own handler on
     * callbackLooper and a reference back to this bridge, so events are delivered on the callback
     * thread. loading starts false.
     */
    public AppBridgeOther(HomeScreenActivity homeScreenActivity, Looper looper, Looper callbackLooper, EventListener listener, Clock clock) {
        this.config = homeScreenActivity.getApplicationContext();
        this.holder = clock.createHandler(looper, null);
        this.source = new BridgeCallback(this, clock.createHandler(callbackLooper, null), listener);
    }

    /**
     * Same layout as the stream constructor, but for x1_2 outputs. The SparseArray is filled by v
     * and walked by zzv.
     */
    public AppBridgeOther(x1_2 delegate, u6_2 factory) {
        this.source = delegate;
        this.config = factory;
        this.holder = new SparseArray();
    }


    /**
     * An empty or null key is rejected before it is stored. loading starts false, so the first
     * getStoredValue reads the preferences.
     */
    public AppBridgeOther(CoinRewardHolder coinRewardHolder, String key) {
        this.holder = coinRewardHolder;
        Preconditions.checkNotEmpty(key);
        this.source = key;
    }

    /**
     * getCacheFile and release both require an instance built by this constructor, because they
     * cast holder to DiskCache and source to CacheEntry.
     */
    public AppBridgeOther(DiskCache cache, CacheEntry entry) {
        this.holder = cache;
        this.source = entry;
        // One written flag is kept per value, but only while the entry is not yet readable.
        this.config = entry.readable ? null : new boolean[cache.valueCount];
    }

    public AppBridgeOther(byte[] data, Map headers, List headerList, boolean flag) {
        this.source = data;
        // The map is kept exactly as passed, so a null map stays null here even when a list is
        // given.
        this.config = headers;
        if (headerList == null) {
            this.holder = null;
        } else {
            // The header list is stored as a read-only view. Null stays null.
            this.holder = DesugarCollections.unmodifiableList(headerList);
        }
        this.loading = flag;
    }

    public AppBridgeOther(byte[] data, boolean flag, List headerList) {
        // Names that differ only by case collapse into one map key, and the later header wins.
        // "Accept" then "accept" keeps the second value.
        this(data, mapOf(headerList), headerList, flag);
    }

    /**
     * support is indexed by track group in e, and the flag is copied into every w32 that e
     * creates.
     */
    public AppBridgeOther(com.google.android.gms.internal.ads.b_2 params, b42 b42Value, boolean flag, int[] support) {
        this.source = params;
        this.config = b42Value;
        this.loading = flag;
        this.holder = support;
    }

    /**
     * Starts an ACTION_VIEW intent that createLaunchParams completes later. holder stays null, so
     * an options bundle is only made on API 34 and up.
     */
    public AppBridgeOther(TabSession session) {
        this.source = new Intent("android.intent.action.VIEW");
        this.config = new CoinAnimDialog(22);
        // This flag becomes the instant-apps extra when the intent is built.
        this.loading = true;
        // Without a session, no package is pinned. A null session binder is added later, when the
        // launch parameters are built.
        if (session != null) {
            ((Intent) this.source).setPackage(session.componentName.getPackageName());
            SessionCallback callback = session.callback;
            Bundle bundle = new Bundle();
            bundle.putBinder("android.support.customtabs.extra.SESSION", callback);
            ((Intent) this.source).putExtras(bundle);
        }
    }

    public AppBridgeOther(int kind, boolean flag) {
        switch (kind) {
            // Kind 14 matches the no-session custom tab setup. Every other kind gets two 4x4
            // matrices.
            case 14:
                this.source = new Intent("android.intent.action.VIEW");
                this.config = new CoinAnimDialog(22);
                this.loading = true;
                return;
            default:
                // Two separate 16-float arrays, one in source and one in config, both starting at
                // all zeros.
                this.source = new float[16];
                this.config = new float[16];
                this.holder = new zs0(1);
                return;
        }
    }


    public final void resetState() {
        // Posts the task at most once per active period. A second call does nothing.
        if (!this.loading) {
            return;
        }
        ((HandlerWrapper) this.holder).post(new CallbackTask(this, 16));
        this.loading = false;
    }

    public final String getStoredValue() {
        // Preferences are read only on the first call. A missing key is cached as null and not
        // read again.
        if (!this.loading) {
            this.loading = true;
            this.config = ((CoinRewardHolder) this.holder).getPreferences().getString((String) this.source, null);
        }
        return (String) this.config;
    }

    /**
     * Writes through to the preferences and updates the cached copy. It does not change loading,
     * so if getStoredValue has not run yet, its first call still reads the preferences.
     */
    public final void setStoredValue(String value) {
        SharedPreferences.Editor edit = ((CoinRewardHolder) this.holder).getPreferences().edit();
        // With SharedPreferences, a null value removes the key rather than storing null.
        edit.putString((String) this.source, value);
        // apply writes in the background. The cached copy below makes the new value visible at
        // once.
        edit.apply();
        this.config = value;
    }

    /**
     * The wrapped provider is paused first, then every wrapped stream opened through
     * openCachedStream is flagged.
     */
    @Override
    public final void pauseAll() {
        SparseArray streams = (SparseArray) this.holder;
        ((StreamProvider) this.source).pauseAll();
        // Wrapped streams are marked finished only if a stream of another type was opened through
        // this bridge.
        if (this.loading) {
            for (int index = 0; index < streams.size(); index++) {
                ((WrappedStream) streams.valueAt(index)).finished = true;
            }
        }
    }

    /**
     * For example, v(5, 3) called twice returns the same wrapper, built from the delegate's output
     * for id 5 and the factory in config. v(5, 1) asks the delegate every time and sets loading.
     */
    @Override
    public final s2_2 v(int id, int type) {
        x1_2 delegate = (x1_2) this.source;
        // Outputs of other types pass through unwrapped and mark the bridge as having seen one.
        if (type != 3) {
            this.loading = true;
            return delegate.v(id, type);
        }
        // Type 3 outputs are wrapped once per id and reused.
        SparseArray outputs = (SparseArray) this.holder;
        x6_2 existing = (x6_2) outputs.get(id);
        if (existing != null) {
            return existing;
        }
        x6_2 created = new x6_2(delegate.v(id, 3), (u6_2) this.config);
        outputs.put(id, created);
        return created;
    }

    /**
     * Forwards unchanged, so the listener is attached to the wrapped provider and not to the
     * wrappers.
     */
    @Override
    public final void attachListener(SeekInfo seekInfo) {
        ((StreamProvider) this.source).attachListener(seekInfo);
    }

    @Override
    public final TrackStream openCachedStream(int id, int type) {
        SparseArray streams = (SparseArray) this.holder;
        StreamProvider output = (StreamProvider) this.source;
        // Streams of other types pass through unwrapped and mark the bridge as having seen one.
        if (type != 3) {
            this.loading = true;
            return output.openCachedStream(id, type);
        }
        // Type 3 streams are wrapped once per id and reused.
        WrappedStream existing = (WrappedStream) streams.get(id);
        if (existing != null) {
            return existing;
        }
        WrappedStream created = new WrappedStream(output.openCachedStream(id, type), (StreamConfig) this.config);
        streams.put(id, created);
        return created;
    }

    /**
     * Mirrors pauseAll for the x1_2 outputs created through v, after forwarding the call to the
     * delegate.
     */
    @Override
    public final void zzv() {
        ((x1_2) this.source).zzv();
        // Wrapped outputs are flagged only if an output of another type was requested.
        if (this.loading) {
            int index = 0;
            while (true) {
                // holder is read again on every pass, and the loop ends once index reaches the
                // array's current size.
                SparseArray outputs = (SparseArray) this.holder;
                if (index >= outputs.size()) {
                    return;
                }
                ((x6_2) outputs.valueAt(index)).i = true;
                index++;
            }
        }
    }
}
