/*
 * Pairs an int kind, which selects a behaviour, with one delegate that the behaviour works on.
 * Each constructor fixes both, and methods cast delegate to what their kind expects without
 * checking, so a method called on the wrong kind throws ClassCastException. For kind 1, execute
 * advances a face card's stored progress in GamePreferences, unlocks and selects the card when its
 * level is reached, and reports through the listener's callback. Other members adapt library
 * callbacks: finished tasks feed a TaskCompletionSource or a TaskContinuation, failed app set ID
 * lookups become messages, a consent map becomes a code string, and bytes come from a ByteBuffer.
 */
package app.core2;

import Popup.CardStyleClickListener;
import Popup.CardSkinDialog;

import com.dorlario.chinesepoker.R;

import ads.Callback;

import utility.GamePreferences;

import Popup.PopupMenuDialog;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Handler;
import android.os.Parcel;
import android.text.TextUtils;
import android.util.Log;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.games_v2.b1_2;
import com.google.android.gms.internal.games_v2.e1_2;
import com.google.android.gms.internal.games_v2.o_2;
import com.google.android.gms.internal.games_v2.u0_2;
import com.google.android.gms.internal.games_v2.u_2;
import com.google.android.gms.internal.games_v2.z_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import app.callbacks.MultiTaskRunnable;
import app.callbacks.PokerActionCallback2;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.EnumMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;
import logging.Logger;
import org.json.JSONException;
import loading.AssetReaderFactory;
import loading.ContentLoader;
import loading.Loader;
import loading.LoaderFactory;
import loading.LoaderRegistry;
import app.holder.AppMeasurement;
import holder.ConsentBehavior;
import holder.ConsentSource;
import holder.ConsentType;
import app.holder.DataHolder;
import holder.DiagnosticLog;
import app.holder.EventLogger;
import holder.ResponseCallback;
import app.core.Router;
import adcache.AdCache;
import adload.AdLoadListener;
import adload.AdRequest;
import adtasks.AdLoadTask;
import adunits.LoadedAd;
import adunits.RewardedAdHolder;
import appset.AppSetIdFetcher;
import calls.PendingCall;
import continuations.TaskContinuation;
import factories.SupplierFactory;
import headers.ByteReader;
import headers.EndOfStreamException;
import listeners.HolderCallback;
import providers.ObjectProvider;
import registry.ListenerRegistry;
import requests.Request;
import requests.RequestFactory;
import results.FailureResult;
import snapshots.SnapshotRequest;
import sources.RequestSource;

/**
 * Kind 1 of TaggedHolder.execute, which stays out of the build: the face-card unlock after an ad
 * in the other version's card skin popup (CardStyleClickListener, CardSkinDialog). Below it, moved
 * verbatim, the members that only run library internals (GoogleSignIn storage, the consent map,
 * Glide readers, games calls, measurement, the ad cache); no game code creates them.
 */
public final class TaggedHolderOther implements Callback, OnCompleteListener, RemoteCall, Continuation, RequestFactory,
        AdLoadListener, LoaderFactory, AssetReaderFactory, ResponseCallback, OnUserEarnedRewardListener,
        SupplierFactory, ByteReader {

    // Selects which of the merged behaviours the shared methods use.
    public final int kind;
    /**
     * Its type depends on kind: a CardStyleClickListener for kind 1, a SignInStorage for kind 0,
     * an EnumMap for kind 23, a ByteBuffer for the byte readers, and so on. It is public and
     * non-final, so it can be replaced after construction, and every method reads it again on each
     * call.
     */
    public Object delegate;

    /**
     * Nothing checks that callback fits kind. Kind 1 needs a CardStyleClickListener, because
     * execute casts to it and reads its card, position and callback.
     */
    public TaggedHolderOther(Object callback, int kind) {
        this.kind = kind;
        this.delegate = callback;
    }

    @Override
    public void execute() {
        // Only kind 1 has a case, so for any other kind execute returns without doing anything.
        switch (kind) {
            case 1:
                CardStyleClickListener holder = (CardStyleClickListener) this.delegate;
                CardSkinDialog card = holder.card;
                // position indexes faceCardNames and faceCardLevels in parallel, so it must be
                // valid in both arrays.
                int index = holder.position;

                // The count is incremented before the check, so equality means this tap reached
                // the required level. Going past the level unlocks the card only if its flag is
                // already set.
                int i2 = GamePreferences.getIntValue(card.faceCardNames[index]);
                GamePreferences.editor.putInt(card.faceCardNames[index], i2 + 1).apply();

                // The dialog is refreshed right after the write, so the new count shows even when
                // this tap does not unlock the card.
                card.refreshBlockCards();

                // For a level of 3 and a stored count of 2, the write makes 3 and the card
                // unlocks. A fourth tap makes 4, which no longer equals 3, so the block runs again
                // only because the flag was set on the third tap.
                if (GamePreferences.getBoolFlag(card.faceCardNames[index]) ||
                        GamePreferences.getIntValue(card.faceCardNames[index]) == card.faceCardLevels[index]) {
                    // Once set, the flag alone sends every later tap on this card into this block,
                    // whatever the count.
                    GamePreferences.setBoolFlag(card.faceCardNames[index]);
                    card.refreshBlockCards();

                    // The index must be saved before the loop, because getFaceCard reads it back.
                    // apply() updates the in-memory value immediately, so the loop sees the new
                    // index.
                    GamePreferences.editor.putInt("face_card", index).apply();
                    int i3 = 0;
                    // Every image is first reset to deselected, then only the chosen index is
                    // marked as selected.
                    while (i3 < card.blockFaceImages.length) {
                        card.blockFaceImages[i3].setImageResource(R.drawable.m_iv_block_deselect);
                        // This code checks if the current face card is the one that has been selected.
                        // If so, it sets the face card image to the selected image.
                        if (GamePreferences.getFaceCard() == i3) {
                            card.blockFaceImages[i3].setImageResource(R.drawable.m_iv_block_select);
                        }
                        i3++;
                    }

                    card.refreshBlockCards();
                    // true is reported only here, after an unlock. A tap that falls short of the
                    // level sends no result at all.
                    holder.callback.onResult(true);
                }
                break;
        }
    }
    /**
     * This is the process-wide instance, created only by obtainInstance.
     */
    public static TaggedHolder instance;


    /**
     * Kind 0 uses SignInStorage as its delegate. A stored options string that fails to parse is
     * ignored, so construction never fails on malformed saved data.
     */
    public TaggedHolderOther(Context context) {
        this.kind = 0;
        SignInStorage sharedPreferencesManager = SignInStorage.getInstance(context);
        this.delegate = sharedPreferencesManager;
        sharedPreferencesManager.loadSavedAccount();

        String activeAccountEmail = sharedPreferencesManager.readValue("defaultGoogleSignInAccount");

        // A null or empty account email skips the options lookup entirely.
        if (!TextUtils.isEmpty(activeAccountEmail)) {
            // The options key is built from the account email, so each saved account keeps its own
            // serialized options.
            String serializedGoogleSignInOptions = sharedPreferencesManager.readValue(SignInStorage
                    .buildKey("googleSignInOptions", activeAccountEmail));


            if (serializedGoogleSignInOptions != null) {
                try {
                    GoogleSignInOptions.m(serializedGoogleSignInOptions);
                } catch (JSONException e) {
                }
            }
        }
    }


    /**
     * The listener is registered with this holder during construction, so it can reach the holder
     * from the start.
     */
    public TaggedHolderOther(ListenerRegistry adapter, PendingCall call) {
        // The PendingCall becomes the delegate, and the registered HolderCallback of kind 1 wraps
        // this holder, so the registry's events are routed back to this instance.
        this.kind = 13;
        this.delegate = call;
        adapter.addListener(new HolderCallback(this, 1));
    }

    public TaggedHolderOther(RequestSource request) {
        this.kind = 17;

        if (request == null) {
            // Throwing null raises a NullPointerException, which rejects a null request before it
            // is stored.
            throw null;
        }
        this.delegate = request;
    }


    /**
     * Beyond being empty, a CopyOnWriteArrayList has iterators that read a snapshot, so it can be
     * walked while other threads add to it.
     */
    public TaggedHolderOther(int property) {
        this.kind = property;

        // Kind 23 starts with an empty consent map. Every other kind starts with an empty
        // CopyOnWriteArrayList.
        switch (property) {
            case 23:
                this.delegate = new EnumMap(ConsentType.class);
                break;
            default:
                this.delegate = new CopyOnWriteArrayList();
                break;
        }
    }

    // Constructor that takes an EnumMap consentEnumMap.
    public TaggedHolderOther(EnumMap consentEnumMap) {
        // Kind 23 is the consent kind that setConsentFromCode, putConsent and toString read and
        // write. An EnumMap keyed by ConsentType keeps its entries in the enum's declaration
        // order.
        this.kind = 23;
        // The entries are copied into a new map, so later changes to the caller's map do not
        // affect this holder.
        EnumMap consentEnumMap2 = new EnumMap(ConsentType.class);
        this.delegate = consentEnumMap2;
        consentEnumMap2.putAll(consentEnumMap);
    }

    /**
     * Only the EventLogger is stored, and isLoggable later reads its diagnostic log through this
     * delegate.
     */
    public TaggedHolderOther(ConsentBehavior behavior, EventLogger eventLogger) {
        this.kind = 24;
        this.delegate = eventLogger;
    }


    public static TaggedHolder createForApplication(Application application) {
        // Each call builds a fresh kind 5 TaggedHolder, not the shared instance.
        return new TaggedHolder(o_2.a(application), 5);
    }

    /**
     * This method and obtainInstance both lock TaggedHolderOther.class, and obtainInstance also
     * locks TaggedHolder.class, so creation is serialized by either lock.
     */
    public static synchronized TaggedHolder getInstance(Context context) {
        // The application context is used so the singleton never keeps an Activity alive.
        return obtainInstance(context.getApplicationContext());
    }

    /**
     * The first call creates the instance. Later calls return that same instance, and their
     * context is ignored.
     */
    public static synchronized TaggedHolder obtainInstance(Context context) {
        TaggedHolder existingDataHolder;
        // The null check and the assignment share this lock, so two threads that both find no
        // instance cannot each create one. The second thread sees the first one's object and
        // returns it.
        synchronized (TaggedHolder.class) {
            existingDataHolder = instance;
            if (existingDataHolder != null) {
                return existingDataHolder;
            }
            instance = new TaggedHolder(context);
        }
        return instance;
    }

    /**
     * If only one byte remains, the first read consumes it before the second read throws
     * EndOfStreamException, so the buffer's position still moves.
     */
    @Override
    public int readUnsignedShort() throws EndOfStreamException {
        // Java evaluates left to right, so the first byte read becomes the high byte. For example,
        // 0x12 then 0x34 gives 0x1234, which is 4660. The result is always in the range 0 to
        // 65535.
        return readUnsignedByte() << 8 | readUnsignedByte();
    }

    /**
     * Each successful call advances the buffer's position by one. The buffer's byte order makes no
     * difference for a single byte.
     */
    @Override
    public short readUnsignedByte() throws EndOfStreamException {
        // Masking with 255 turns a negative byte into 0 to 255; for example, -1 becomes 255. An
        // empty buffer throws EndOfStreamException rather than BufferUnderflowException.
        ByteBuffer byteBuffer = (ByteBuffer) delegate;
        if (byteBuffer.remaining() < 1) {
            throw new EndOfStreamException();
        }
        return (short) (byteBuffer.get() & 255);
    }


    @Override
    public void accept(Object obj, Object obj2) {
        // obj2 must be the TaskCompletionSource that this remote call completes. obj is the object
        // whose getService result receives the parcel.
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) obj2;
        com.google.android.gms.internal.games_v2.h_2 service = (com.google.android.gms.internal.games_v2.h_2)
                ((b1_2) obj).getService();
        u0_2 callbackStub = new u0_2((com.google.android.gms.internal.games_v2.v0_2) delegate, taskCompletionSource);
        com.google.android.gms.internal.games_v2.a_2 serviceProxy = (com.google.android.gms.internal.games_v2.f) service;
        Parcel parcel = serviceProxy.zza();
        int marker = z_2.a;
        // Parcel contents are read back in the order they were written, so the binder must stay
        // ahead of the string. The stub completes the TaskCompletionSource when the remote side
        // calls back.
        parcel.writeStrongBinder(callbackStub);
        parcel.writeString("unusedServerClientId");
        // The call is sent with transaction code 2 and returns at once. The outcome reaches the
        // caller only through the TaskCompletionSource.
        serviceProxy.zzc(2, parcel);
    }

    @Override
    public Request newRequest(String s) {
        // The argument is only null-checked. The request is built from the source's current
        // snapshot.
        if (s == null) {
            throw null;
        }
        // The kind 17 constructor rejects a null source, so an instance built that way never
        // reaches this line with a null delegate. A fresh snapshot is taken on every call.
        return new SnapshotRequest(((RequestSource) this.delegate).snapshot());
    }

    /**
     * All five arguments are forwarded unchanged to the AppMeasurement delegate, and nothing is
     * handled here.
     */
    @Override
    public void reportFailure(String tag, int status, Throwable th, byte[] bArr, Map map) {
        ((AppMeasurement) this.delegate).handleResponse(tag, status, th, bArr, map);
    }

    @Override
    public Loader create(LoaderRegistry registry) {
        // Kind 21 expects an AssetManager delegate. Every other kind expects a Resources delegate.
        switch (kind) {
            case 21:
                // This holder is passed in as the AssetReaderFactory, which supplies
                // createFetcher.
                return new ContentLoader(0, ((AssetManager) this.delegate), this);
            default:
                // For other kinds, the Resources loader is given the registry's Uri to InputStream
                // loader, which is built again on each call.
                return new ContentLoader(((Resources) this.delegate), registry.build(Uri.class, InputStream.class));
        }
    }

    @Override
    public com.bumptech.glide.load.data.d_2 createFetcher(AssetManager assetManager, String str) {
        return new com.bumptech.glide.load.data.j_2(assetManager, str, 0);
    }

    @Override
    public Object get() {
        // The provider must yield a Context. A null Context throws NullPointerException here,
        // before the package name check below.
        String packageName = ((Context) ((ObjectProvider) this.delegate).get()).getPackageName();

        // A null package name is reported through Logger and then returned anyway.
        if (packageName != null) {
            return packageName;
        } else {
            Logger.reportNull("Cannot return null from a non-@Nullable @Provides method");
            return null;
        }
    }


    public synchronized void clearPreferences() {
        // This is for kind 0 only, where the delegate is the SignInStorage set by the Context
        // constructor.
        SignInStorage b2 = (SignInStorage) this.delegate;

        // The storage lock keeps the clear from interleaving with other locked access to the same
        // preferences. apply() updates memory at once and writes to disk in the background.
        ReentrantLock l = b2.lock;
        l.lock();

        try {
            b2.preferences.edit().clear().apply();
        } finally {
            l.unlock();
        }
    }

    public boolean isLoggable() {
        DiagnosticLog log = ((EventLogger) this.delegate).diagnosticLog;
        EventLogger.checkInitialized(log);

        // Level 3 is Log.DEBUG.
        return Log.isLoggable(log.getLogTag(), 3);
    }

    public Task submit(com.google.android.gms.internal.games_v2.j_2 playerLoader) {
        // The loader is wrapped in a Router of kind 4, and the returned Task is whatever the
        // delegate's call produces.
        Router router = new Router(playerLoader, 4);
        return ((u_2) delegate).a(router);
    }

    /**
     * This is for kind 23 only. Each put replaces any earlier source for the type, so the last
     * call wins; for example, code 30 stores INITIALIZATION and code 10 stores UNSET.
     */
    public void setConsentFromCode(ConsentType consentType, int code) {
        ConsentSource source;
        // Codes 0 and -20 both map to API. Any unlisted code stores UNSET, so the entry is always
        // present after this call.
        switch (code) {
            case -30:
                source = ConsentSource.TCF;
                break;
            case -20:
                source = ConsentSource.API;
                break;
            case -10:
                source = ConsentSource.MANIFEST;
                break;
            case 0:
                source = ConsentSource.API;
                break;
            case 30:
                source = ConsentSource.INITIALIZATION;
                break;
            default:
                source = ConsentSource.UNSET;
                break;
        }
        ((EnumMap) delegate).put(consentType, source);
    }

    /**
     * The source is stored as given, with no code translation. An EnumMap accepts a null value,
     * and toString then writes that type as UNSET.
     */
    public void putConsent(ConsentType consentType, ConsentSource source) {
        ((EnumMap) delegate).put(consentType, source);
    }

    @Override
    public void onAdLoaded() {
        // The loaded ad is stored in the task's cache under its request's key.
        AdLoadTask loadTask = (AdLoadTask) this.delegate;
        ((AdCache) loadTask.cache).ads.put(((AdRequest) loadTask.request).key,
                (LoadedAd) loadTask.ad);
    }

    @Override
    public void onComplete(Task task) {
        switch (kind) {
            // Kind 6 forwards the outcome into the TaskCompletionSource delegate. Every other kind
            // treats the delegate as a TaskContinuation.
            case 6: {
                @SuppressWarnings("unchecked")
                TaskCompletionSource<Object> taskCompletionSource = (TaskCompletionSource<Object>) this.delegate;
                // trySet is used so that a source which is already completed is left unchanged
                // instead of throwing.
                if (task.isSuccessful()) {
                    taskCompletionSource.trySetResult(task.getResult());
                } else {
                    Exception exception = task.getException();
                    e1_2.d(exception);
                    taskCompletionSource.trySetException(exception);
                }
                break;
            }
            default: {
                TaskContinuation continuation = (TaskContinuation) delegate;
                Exception exception = task.getException();

                // An exception takes precedence over cancellation. A cancelled task with no
                // exception cancels the continuation.
                if (exception == null) {
                    if (task.isCanceled()) {
                        continuation.cancel(null);
                    } else {
                        // getResult is reached only when the task has no exception and was not
                        // cancelled, because the Tasks API throws from getResult on a failed task.
                        Object result = task.getResult();
                        continuation.resumeWith(result);
                    }

                } else {
                    // A failure is passed to the continuation as a FailureResult value rather than
                    // being thrown.
                    Object exceptionResult = new FailureResult(exception);
                    continuation.resumeWith(exceptionResult);
                }
                break;
            }
        }
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        // The RewardItem's type and amount are not passed on. The listener is only told that a
        // reward was earned.
        RewardedAdHolder rewardedAdHolder = (RewardedAdHolder) this.delegate;
        rewardedAdHolder.listener.onUserEarnedReward();
    }


    @Override
    public Object then(Task task) {
        AppSetIdFetcher cortanaAppSetIdSore = (AppSetIdFetcher) delegate;

        // A task that succeeded or was cancelled is returned unchanged. Only failures reach the
        // status mapping below.
        if (!(task.isSuccessful() || task.isCanceled())) {
            Exception exception = task.getException();
            if (exception instanceof ApiException) {
                // A failure whose exception is not an ApiException skips the mapping and is
                // returned unchanged. For example, status 15 gives a timeout failure, while status
                // 17 starts a new fetch.
                int i = ((ApiException) exception).getStatusCode();
                // Status codes 15 and 43000 become failures with messages. Codes 17 and 43001 to
                // 43003 start one new fetch, whose task is returned without further checks. Any
                // other status returns the original failed task.
                switch (i) {
                    case 15:
                        return Tasks.forException(new Exception("The operation to get app set ID timed out. Please try again later."));
                    case 17:
                    case 43001:
                    case 43002:
                    case 43003:
                        task = cortanaAppSetIdSore.client.getAppSetIdInfo();
                        break;
                    case 43000:
                        return Tasks.forException(new Exception("Failed to get app set ID due to an internal error. Please try again later."));
                }
            }
        }
        return task;
    }

    @Override
    public String toString() {
        switch (kind) {
            case 23:
                // Kind 23 produces "1" followed by one code per ConsentType, in declaration order.
                // The length is therefore one more than the number of types.
                StringBuilder builder = new StringBuilder("1");
                ConsentType[] values = ConsentType.values();
                int length = values.length;

                for (int i = 0; i < length; i++) {
                    ConsentType consentType = values[i];
                    ConsentSource source = (ConsentSource) ((EnumMap) delegate).get(consentType);

                    // A type missing from the map is written as UNSET instead of being skipped,
                    // which keeps every position aligned.
                    if (source == null) {
                        source = ConsentSource.UNSET;
                    }

                    builder.append(source.code());
                }

                // An empty map still gives "1" followed by the UNSET code once for each type.
                return builder.toString();
            default:
                return super.toString();
        }
    }
}
