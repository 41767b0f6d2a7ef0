/*
 * Stores one untyped target and an int kind, and implements many callback interfaces on top of
 * them; each interface method casts target to the type it needs, and execute, applyInsets and
 * build also branch on kind. execute either counts a back-card click and unlocks it, or shows a
 * doubled quest reward. The other methods do several jobs: they forward WebView provider calls,
 * write analytics events as Crashlytics breadcrumbs, push Play Games snapshot data, relay task
 * outcomes, fit window insets and build asset fetchers. The kind and target chosen when an object
 * is created must match the method that will later run on it.
 */
package animation.cache;

import Popup.CardSkinDialog;
import Popup.CardStyleClickListener;
import Popup.CoinStoreLauncher;
import Popup.ResultPopupDialog;
import Popup.TaskAdapter;
import Popup.UiUpdateTask;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import ads.Callback;
import ads.AdManager;

import com.dorlario.chinesepoker.R;
import com.dorlario.chinesepoker.AchivementClass;
import com.unity3d.mediation.LevelPlayConfiguration;
import com.unity3d.mediation.LevelPlayInitError;
import com.unity3d.mediation.LevelPlayInitListener;

import audio.StringHelper;

import f5.ContextProvider;

import app.callbacks.PopupClickListener;
import app.callbacks.TaskUiRunnable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

import utility.GamePreferences;

import Popup.ActionRouter;
import aa.SdkHolder;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.os.IInterface;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import ads.ActionCallback;
import ads.AdLoader;
import cf.DialogCallback;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.j_2;
import com.dorlario.chinesepoker.TaskActivity;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.games.internal.zzah;
import com.google.android.gms.games.internal.zzam;
import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.SnapshotContents;
import com.google.android.gms.internal.ads.t9_2;
import com.google.android.gms.internal.games_v2.e1_2;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import d5.DismissAction;
import e7.ConfigSource;
import f7.AnalyticsEventLogger;
import app.callbacks.CardStyleHandler;
import j$.util.Objects;
import j0.LayoutParams;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.nio.channels.FileChannel;
import java.util.UUID;
import java.util.WeakHashMap;
import k7.InterstitialInitParams;
import l6.AdsInitHelper;
import o.MenuBuilderHolder;
import oa.BreadcrumbRegistrar;
import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;
import p6.AssetFetcher;
import p6.AssetSourceFactory;
import p6.ContextFetcher;
import p6.FetchDefaults;
import p6.FetchRequest;
import p6.Fetcher;
import p6.LoaderFactory;
import app.holder.AnalyticsHolder;
import app.holder.EventLogger;
import app.holder.LogListener;
import app.holder.LogPriority;
import app.holder.LogPriorityParser;
import pa.AnalyticsEventListener;
import app.installation.BreadcrumbLogger;
import app.installation.BreadcrumbWriteTask;
import app.installation.CrashReporter;
import u.ViewUtilsApi;
import u.ViewUtilsApi29;
import u1.SessionIdHolder;
import w0.InsetsImpl;
import w0.InsetsListener;
import w0.ViewCompat;
import w0.ViewHelper;
import w0.WindowInsetsCompat;

/**
 * The execute() kinds of LottieCacheManager that stay out of the build: 2 (back-card unlock,
 * CardStyleClickListener) and the default (the task screen's quest double reward). Only
 * out-of-build popups create them. Below them, moved verbatim, the members that only run library
 * internals (Crashlytics and analytics, WebKit, Play Games snapshots, insets, Glide fetchers, the
 * games task bridge); no game code creates them.
 */
public final class LottieCacheManagerOther implements Callback, OnCompleteListener,
        OnFailureListener, RemoteCall, DismissAction, InsetsListener, AnalyticsEventLogger, BreadcrumbRegistrar,
        AnalyticsEventListener, org.chromium.net.d_2, LoaderFactory, AssetSourceFactory, LogListener {

    /**
     * Set once by a constructor and read by the switches in execute, applyInsets and build. The
     * Context constructor fixes it at 20.
     */
    public final int kind;
    /**
     * Each method casts this itself, so a target of the wrong type throws ClassCastException only
     * when that method runs. registerAnalyticsReceiver overwrites it.
     */
    public Object target;

    public LottieCacheManagerOther(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void execute() {
        switch (kind) {
            case 2: {
                CardStyleClickListener clickListener = (CardStyleClickListener) target;
                CardSkinDialog dialog = clickListener.card;
                // Reads the stored count for this back card, adds one and writes it back. Example:
                // a stored 2 becomes 3.
                int count = GamePreferences.getIntValue(dialog.backCardNames[clickListener.position]) + 1;
                GamePreferences.editor.putInt(dialog.backCardNames[clickListener.position], count);
                GamePreferences.editor.apply();
                dialog.refreshTableCards();
                int position = clickListener.position;
                // Unlocks when the flag is already set or the count equals backCardLevels exactly.
                // A count past that value unlocks only through the flag.
                if (GamePreferences.getBoolFlag(dialog.backCardNames[position]) || GamePreferences.getIntValue(dialog.backCardNames[position]) == dialog.backCardLevels[position]) {
                    // Setting the flag lets every later click unlock through the flag whatever the
                    // count is. The "back_card" key records the chosen index.
                    GamePreferences.setBoolFlag(dialog.backCardNames[position]);
                    dialog.refreshTableCards();
                    GamePreferences.editor.putInt("back_card", position);
                    GamePreferences.editor.apply();
                    // Every block image is reset to deselected, then the one whose index equals
                    // getBackCard() is marked selected.
                    for (int index = 0; index < dialog.blockBackImages.length; index++) {
                        dialog.blockBackImages[index].setImageResource(R.drawable.m_iv_block_deselect);
                        if (GamePreferences.getBackCard() == index) {
                            dialog.blockBackImages[index].setImageResource(R.drawable.m_iv_block_select);
                        }
                    }
                    dialog.refreshTableCards();
                    // The callback fires only on the unlock path. A click that leaves the card
                    // locked reports nothing.
                    clickListener.callback.onResult(true);
                    return;
                }
                return;
            }
            default:
                PopupClickListener popupClickListener = (PopupClickListener) target;
                TaskAdapter taskAdapter = popupClickListener.adapter;
                int position = popupClickListener.position;
                // Both amounts are doubled. Example: coins 50 and diamonds 3 show 100 and 6 in the
                // gem popup, while diamonds 0 shows only 100 coins. The 0 or 1 given to
                // TaskUiRunnable tells which popup's collect button was pressed.
                if (taskAdapter.getItem(position).diamonds > 0L) {
                    ResultPopupDialog resultPopup = new ResultPopupDialog((AchivementClass) taskAdapter.context, 1);
                    resultPopup.showGemReward(taskAdapter.getItem(position).coins * 2L, taskAdapter.getItem(position).diamonds * 2L, false);
                    resultPopup.showCollectButton(new TaskUiRunnable(this, 0));
                } else {
                    ResultPopupDialog resultPopup2 = new ResultPopupDialog((AchivementClass) taskAdapter.context, 1);
                    resultPopup2.showCoinReward(taskAdapter.getItem(position).coins * 2L, false);
                    resultPopup2.showCollectButton(new TaskUiRunnable(this, 1));
                }
        }
    }


    /**
     * Wraps the Context in InterstitialInitParams as the target.
     */
    public LottieCacheManagerOther(Context context) {
        kind = 20;
        InterstitialInitParams params = new InterstitialInitParams(context);
        target = params;
    }


    /**
     * Only a string of exactly one character is parsed, through LogPriorityParser.parse on that
     * character. Null, empty or longer input gives UNINITIALIZED. The result is a
     * LottieCacheManager of kind 28.
     */
    public static LottieCacheManager fromString(String encoded) {
        LogPriority priority = !TextUtils.isEmpty(encoded) && encoded.length() <= 1
                ? LogPriorityParser.parse(encoded.charAt(0))
                : LogPriority.UNINITIALIZED;
        return new LottieCacheManager(priority, 28);
    }


    public e2.EventSource getConfig() {
        return (e2.EventSource) target;
    }

    @Override
    public void recordEvent(String s, Bundle bundle) {
        // A null target drops the event silently.
        BreadcrumbLogger handler = (BreadcrumbLogger) target;
        if (handler != null) {
            try {
                // The event is serialized to JSON and prefixed with "$A$:". Its time is taken as
                // milliseconds since the reporter's startTime, and the write is queued on the
                // reporter's common worker rather than done on the caller's thread.
                String eventJson = LottieCacheManager.buildEventJson(s, bundle);
                String savedS = "$A$:" + eventJson;
                CrashReporter reporter = handler.reporter;
                long relativeMs = System.currentTimeMillis() - reporter.startTime;
                reporter.workers.common.submit(new BreadcrumbWriteTask(reporter, relativeMs, savedS, 0));
            } catch (JSONException ignored) {
                // A serialization failure only logs a warning. The event is lost.
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null);
            }
        }
    }

    public e2.Placeholder getPlaceholder() {
        return null;
    }

    public UUID getSessionId() {
        return SessionIdHolder.uuid;
    }

    /**
     * Always 1.
     */
    public int getSchemaVersion() {
        return 1;
    }

    @Override
    public StaticsBoundaryInterface getStatics() {
        // The factory returns a raw InvocationHandler, which DialogCallback.castTo turns into the
        // requested boundary interface. The two methods below do the same.
        InvocationHandler object = ((WebViewProviderFactoryBoundaryInterface) target).getStatics();
        return (StaticsBoundaryInterface) DialogCallback.castTo(StaticsBoundaryInterface.class, object);
    }

    @Override
    public String[] getSupportedFeatures() {
        // Passed through unchanged.
        return ((WebViewProviderFactoryBoundaryInterface) target).getSupportedFeatures();
    }

    @Override
    public WebViewProviderBoundaryInterface createWebView(WebView webView) {
        InvocationHandler inv = ((WebViewProviderFactoryBoundaryInterface) target).createWebView(webView);
        return (WebViewProviderBoundaryInterface) DialogCallback.castTo(WebViewProviderBoundaryInterface.class, inv);
    }

    @Override
    public WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter() {
        InvocationHandler compatImpl = ((WebViewProviderFactoryBoundaryInterface) target).getWebkitToCompatConverter();
        return (WebkitToCompatConverterBoundaryInterface) DialogCallback.castTo(WebkitToCompatConverterBoundaryInterface.class, compatImpl);
    }

    @Override
    public FileChannel c() throws IOException {
        ParcelFileDescriptor descriptor = (ParcelFileDescriptor) target;
        // A stat size of -1 means the descriptor is not a regular file. The descriptor is closed
        // and handed to t9_2.r with the message, and null is returned.
        if (descriptor.getStatSize() == -1L) {
            descriptor.close();
            String error = "Not a file: ";
            t9_2.r(descriptor, error);
            return null;
        } else {
            // The channel comes from an AutoCloseInputStream, so closing that stream also closes
            // the descriptor.
            FileChannel fileChannel = new ParcelFileDescriptor.AutoCloseInputStream(descriptor).getChannel();
            return fileChannel;
        }
    }

    @Override
    public Object create() {
        // Both holder fields are cast before AdsInitHelper is built. A holder with other types
        // throws ClassCastException here.
        SdkHolder sdk = (SdkHolder) target;
        Object source = sdk.source;
        Object config = sdk.config;
        return new AdsInitHelper((ConfigSource) source, (androidx.emoji2.text.r_2) config);
    }

    @Override
    public void accept(Object key, Object rContext) {
        TaskCompletionSource task = (TaskCompletionSource) rContext;
        zzah client = (zzah) key;
        BaseGmsClient gmsClient = (BaseGmsClient) client;
        Snapshot snapshot = (Snapshot) target;
        Object contents = snapshot.getSnapshotContents();
        // Throws IllegalStateException with the given message if the contents are already closed,
        // before any data is read.
        Preconditions.checkState(!((SnapshotContents) contents).isClosed(), "Snapshot already closed");
        // The data is read before zzb runs on the contents, and the service receives that earlier
        // read.
        Object data = ((SnapshotContents) contents).zza();
        ((SnapshotContents) contents).zzb();
        IInterface iface = gmsClient.getService();
        zzam service = (zzam) iface;
        service.zzC((b8.SnapshotData) data);
        // The task completes with null only after zzC returns. An exception from getService or zzC
        // leaves it pending.
        task.setResult(null);
    }

    @Override
    public WindowInsetsCompat applyInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        switch (kind) {
            case 14: {
                InsetsImpl contentInsets = windowInsetsCompat.a;
                CoordinatorLayout cl = (CoordinatorLayout) target;
                // Insets equal to the stored ones change nothing and cause no relayout. The same
                // object is returned in every case.
                if (!Objects.equals(cl.n, windowInsetsCompat)) {
                    cl.n = windowInsetsCompat;
                    boolean hasTop = windowInsetsCompat.d() > 0;
                    cl.o = hasTop;
                    // Drawing is skipped only when there is no top inset and no background to
                    // paint.
                    cl.setWillNotDraw(!hasTop && cl.getBackground() == null);
                    if (!contentInsets.isConsumed()) {
                        int childCount = cl.getChildCount();
                        for (int i = 0; i < childCount; ++i) {
                            View child = cl.getChildAt(i);
                            WeakHashMap weakHashMap = ViewHelper.viewStates;
                            if (child.getFitsSystemWindows()) {
                                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                                if (lp.behavior != null && contentInsets.isConsumed()) {
                                    break;
                                }
                            }
                        }
                    }
                    // Any change in the insets triggers a relayout.
                    cl.requestLayout();
                }
                return windowInsetsCompat;
            }
            default: {
                // The original top is kept so the end of the method can tell whether the insets
                // must be rebuilt.
                int insetTop = windowInsetsCompat.d();
                MenuBuilderHolder folder = (MenuBuilderHolder) target;
                Context context = folder.context;
                int newTopInset = windowInsetsCompat.d();
                View searchContainer = folder.actionModeView;
                boolean showStatusGuard;
                // Without an action-mode view that has margin params, the status guard is hidden
                // and the insets pass through.
                if (searchContainer != null && (searchContainer.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) folder.actionModeView.getLayoutParams();
                    boolean layoutChanged = false;
                    if (folder.actionModeView.isShown()) {
                        // Both rects are created once and reused on every call.
                        if (folder.tempRect1 == null) {
                            folder.tempRect1 = new Rect();
                            folder.tempRect2 = new Rect();
                        }
                        Rect initialState = folder.tempRect1;
                        Rect resultState = folder.tempRect2;
                        // Rect.set takes left, top, right and bottom, so b, d, c and a supply
                        // those sides. The margins below are read from this rect after the fit
                        // computation.
                        initialState.set(windowInsetsCompat.b(), windowInsetsCompat.d(), windowInsetsCompat.c(), windowInsetsCompat.a());

                        ViewGroup fittingDecorView = folder.subDecor;
                        // API 29 and up call the helper directly. Older versions look up the
                        // hidden View method once, guarded by the initialized flag, and cache it.
                        if (Build.VERSION.SDK_INT >= 29) {
                            boolean initialized = ViewUtilsApi.initialized;
                            ViewUtilsApi29.computeFitSystemWindows(fittingDecorView, initialState, resultState);
                        } else {
                            boolean computeSignatureVisited = ViewUtilsApi.initialized;
                            if (!computeSignatureVisited) {
                                ViewUtilsApi.initialized = true;
                                try {
                                    Class<View> viewClass = View.class;
                                    ViewUtilsApi.computeFitSystemWindowsMethod = viewClass.getDeclaredMethod("computeFitSystemWindows", Rect.class, Rect.class);
                                    if (!ViewUtilsApi.computeFitSystemWindowsMethod.isAccessible()) {
                                        ViewUtilsApi.computeFitSystemWindowsMethod.setAccessible(true);
                                    }
                                } catch (NoSuchMethodException e) {
                                    Log.d("ViewUtils", "Could not find method computeFitSystemWindows. Oh well.");
                                }
                            }

                            Method computeFitSystemWindowsMethod = ViewUtilsApi.computeFitSystemWindowsMethod;
                            // If the lookup failed the cached method stays null, and initialState
                            // keeps the raw inset values.
                            if (computeFitSystemWindowsMethod != null) {
                                try {
                                    computeFitSystemWindowsMethod.invoke(fittingDecorView, initialState, resultState);
                                } catch (Exception e) {
                                    Log.d("ViewUtils", "Could not invoke computeFitSystemWindows", e);
                                }
                            }
                        }
                        showStatusGuard = true;
                        int rectTop = initialState.top;
                        int insetLeft = initialState.left;
                        int insetRight = initialState.right;
                        ViewGroup viewGroup = folder.subDecor;
                        WeakHashMap weakHashMap = ViewHelper.viewStates;
                        WindowInsetsCompat currentInset = ViewCompat.a(viewGroup);
                        int currentInsetLeft = currentInset == null ? 0 : currentInset.b();
                        int currentInsetRight = currentInset == null ? 0 : currentInset.c();
                        // Margins are written only when one differs, and layoutChanged makes
                        // setLayoutParams run only then.
                        if (params.topMargin != rectTop || params.leftMargin != insetLeft || params.rightMargin != insetRight) {
                            layoutChanged = true;
                            params.topMargin = rectTop;
                            params.leftMargin = insetLeft;
                            params.rightMargin = insetRight;
                        }
                        // The guard is created the first time the top margin is positive. It
                        // starts hidden, and its height and side margins come from the top margin
                        // and from subDecor's own left and right insets, 0 when subDecor has none.
                        if (rectTop > 0 && folder.statusGuard == null) {
                            folder.statusGuard = new View(context);
                            folder.statusGuard.setVisibility(View.GONE);
                            FrameLayout.LayoutParams guardParams = new FrameLayout.LayoutParams(-1, params.topMargin, 51);
                            guardParams.leftMargin = currentInsetLeft;
                            guardParams.rightMargin = currentInsetRight;
                            folder.subDecor.addView(folder.statusGuard, -1, guardParams);
                        } else if (folder.statusGuard != null) {
                            ViewGroup.MarginLayoutParams guardParams = (ViewGroup.MarginLayoutParams) folder.statusGuard.getLayoutParams();
                            // An existing guard is updated only when its height or either side
                            // margin no longer matches.
                            if (guardParams.height != params.topMargin || guardParams.leftMargin != currentInsetLeft || guardParams.rightMargin != currentInsetRight) {
                                guardParams.height = params.topMargin;
                                guardParams.leftMargin = currentInsetLeft;
                                guardParams.rightMargin = currentInsetRight;
                                folder.statusGuard.setLayoutParams(guardParams);
                            }
                        }
                        if (folder.statusGuard == null) {
                            showStatusGuard = false;
                        }
                        // The light or regular guard color is picked from a system UI visibility
                        // bit, and only while the guard is not yet visible.
                        if (showStatusGuard && folder.statusGuard.getVisibility() != 0) {
                            View guard = folder.statusGuard;
                            guard.setBackgroundColor((guard.getWindowSystemUiVisibility() & 8192) != 0
                                    ? context.getColor(R.color.abc_decor_view_status_guard_light)
                                    : context.getColor(R.color.abc_decor_view_status_guard));
                        }
                        // Outside overlay mode a shown guard takes up the top inset, so children
                        // get a top of 0.
                        if (!folder.overlayActionMode && showStatusGuard) {
                            newTopInset = 0;
                        }
                    } else {
                        // A hidden action-mode view has its top margin cleared and hides the
                        // guard.
                        if (params.topMargin != 0) {
                            params.topMargin = 0;
                            layoutChanged = true;
                        }
                        showStatusGuard = false;
                    }
                    if (layoutChanged) {
                        folder.actionModeView.setLayoutParams(params);
                    }
                } else {
                    showStatusGuard = false;
                }
                if (folder.statusGuard != null) {
                    // Visibility is set here on every path where a guard exists.
                    folder.statusGuard.setVisibility(showStatusGuard ? View.VISIBLE : View.GONE);
                }
                // New insets are built only if the top changed. Example: top 63, guard shown, not
                // overlay mode gives dispatched insets with top 0 and the left, right and bottom
                // unchanged.
                return ViewHelper.dispatchInsets(view, (insetTop != newTopInset ? windowInsetsCompat.f(windowInsetsCompat.b(), newTopInset, windowInsetsCompat.c(), windowInsetsCompat.a()) : windowInsetsCompat));
            }
        }
    }

    @Override
    public Fetcher build(FetchRequest request) {
        switch (this.kind) {
            case 25: {
                // Kind 25 passes this object to AssetFetcher along with the AssetManager.
                AssetManager resource = (AssetManager) target;
                return new AssetFetcher(0, resource, this);
            }
            case 26: {
                Context resource = (Context) target;
                return new ContextFetcher(resource, 0);
            }
            default: {
                // Any kind other than 25 or 26 expects target to be Resources.
                Resources resources = (Resources) target;
                AssetFetcher defaultCallback = new AssetFetcher(resources, FetchDefaults.DEFAULT);
                return defaultCallback;
            }
        }
    }

    @Override
    public DataFetcher createFetcher(AssetManager assetManager, String path) {
        // A new fetcher is made for each path.
        DataFetcher defaultAssetFetcher = new j_2(assetManager, path, 1);
        return defaultAssetFetcher;
    }

    public void onEventCallback(e2.EventHandler channel) {

    }

    public void onListenerChanged(e2.EventHandler channel) {

    }

    @Override
    public void registerAnalyticsReceiver(BreadcrumbLogger analyticsEventLogger) {
        // Later recordEvent calls cast this new target. The log line appears only when debug
        // logging is enabled for the tag.
        target = analyticsEventLogger;
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null);
        }
    }

    @Override
    public void reportEvent(String string, Bundle params, String clazz) {
        // With a non-empty name, holder.getClass() throws NullPointerException if target is null,
        // then the call goes to ActionRouter.throwIllegalStateMessage.
        if (!TextUtils.isEmpty(string)) {
            AnalyticsHolder holder = (AnalyticsHolder) target;
            holder.getClass();
            ActionRouter.throwIllegalStateMessage("Unexpected call on client side");
        } else {
            AnalyticsHolder holder = (AnalyticsHolder) target;
            // A null or empty name logs an "_err" event with origin "auto", timed by the event
            // logger's clock.
            holder.logEvent("auto", "_err", params, true, true, ((EventLogger) holder.eventLogger).clock.currentTimeMillis());
        }
    }

    @Override
    public void onComplete(Task task) {
        com.google.android.gms.internal.games_v2.s_2 h = (com.google.android.gms.internal.games_v2.s_2) target;
        boolean successful = task.isSuccessful();
        TaskCompletionSource source = h.b;
        // A success passes the result on. A failure first hands the exception to e1_2.d, then sets
        // it on the source.
        if (successful) {
            Object result = task.getResult();
            source.setResult(result);
        } else {
            Exception exception = task.getException();
            e1_2.d(exception);
            source.setException(exception);
        }

    }

    @Override
    public void onFailure(Exception exception) {
        TaskCompletionSource h = (TaskCompletionSource) target;
        // TaskCompletionSource.setException throws IllegalStateException if the task has already
        // completed.
        h.setException(exception);
    }

}
