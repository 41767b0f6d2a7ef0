/*
 * Wraps a deferred action as a Runnable: the constructor fixes a kind along with payload, target
 * and a long value, and run() casts payload and target according to kind and makes the matching
 * call. Kind 2 reports event 26 on an ads player, kinds 3 and 5 add a timed entry to a request's
 * log and then finish it with the request's string, kind 4 reports an ad error, and every other
 * kind handles a screen change on a tracker. All four fields are final and set once, and a payload
 * or target of the wrong type fails with ClassCastException when run executes.
 */
package Popup;

import com.google.android.gms.ads.internal.client.zzea;
import com.google.android.gms.internal.ads.bz1;
import com.google.android.gms.internal.ads.gu0;
import com.google.android.gms.internal.ads.ma_2;
import com.google.android.gms.internal.ads.np1;
import com.google.android.gms.internal.ads.nx0;
import com.google.android.gms.internal.ads.pl0;
import com.google.android.gms.internal.ads.rx1;
import com.google.android.gms.internal.ads.sx0;
import com.google.android.gms.internal.ads.v90;
import com.google.android.gms.internal.ads.vy1;
import com.google.android.gms.internal.ads.zj0;
import com.google.android.gms.internal.ads.zm0;

import app.holder.EventLogger;
import app.holder.ScreenInfo;
import app.holder.ScreenTracker;
import app.holder.SessionManager;
import app.holder.SessionResetTask;
import netlog.RequestEventLog;
import netrequest.CacheRequest;

import j$.util.Objects;

/**
 * Kinds 2 to 6 of PopupActionRunnable, which only library internals use (GMS ads, its bundled
 * Volley, Firebase Analytics).
 */
public final class PopupActionRunnableOther implements Runnable {
    /**
     * Chooses the branch in run: 2, 3, 4 and 5 have their own cases and every other value takes
     * the tracker branch.
     */
    public final int kind;
    public final Object payload;
    public final Object target;
    /**
     * The long handed to every branch; kinds 4 and 6 read it as this.value, the others through the
     * local copy j, which holds the same number.
     */
    public final long value;


    @Override
    public final void run() {
        int i = this.kind;
        Object obj = this.payload;
        Object obj2 = this.target;
        long j = this.value;
        switch (i) {
            // Event 26 always goes to analytics. Listeners get it only when target is the same
            // object as the player's N.
            case 2: {
                com.google.android.gms.internal.ads.e1_2 source = (com.google.android.gms.internal.ads.e1_2) obj;
                // static read that makes sure gu0 is initialized
                String unusedTag = gu0.a;
                rx1 player = source.b.a;
                bz1 analytics = player.s;
                // The same vy1 returned by j() goes both to f and into the zm0 event, so the
                // report and the event refer to one object.
                vy1 eventTime = analytics.j();
                analytics.f(eventTime, 26, new zm0(eventTime, obj2, j));
                if (player.N == obj2) {
                    zj0 listeners = player.n;
                    listeners.i(26, np1.f);
                    listeners.j();
                    return;
                }
                return;
            }
            // The value and the payload string are logged, then the request's own string is passed
            // to b.
            case 3: {
                ma_2 request = (ma_2) obj2;
                request.a.a(j, (String) obj);
                request.a.b(request.toString());
                return;
            }
            case 4: {
                nx0 ad = (nx0) obj2;
                pl0 reporter = ad.r;
                // When the reporter is null, nothing is reported.
                if (reporter != null) {
                    zzea error = (zzea) obj;
                    sx0 state = ad.t;
                    // Detail is passed only when the error is a v90; otherwise null.
                    reporter.v("paa", "pano_ts", this.value, ad.e.zzd, ad.r(), error instanceof v90 ? ((v90) error).d : null, state, ad.f());
                    return;
                }
                return;
            }
            case 5: {
                CacheRequest cacheRequest = (CacheRequest) obj2;
                RequestEventLog eventLog = cacheRequest.eventLog;
                // Same order as kind 3: the timed entry is added before finish receives the
                // request's own string.
                eventLog.addEvent(j, (String) obj);
                eventLog.finish(cacheRequest.toString());
                return;
            }
            // Kind 6, built by the tracker constructor. The screen is recorded, the current screen
            // is cleared, and a session reset is posted.
            default: {
                ScreenTracker tracker = (ScreenTracker) obj2;
                // Recording happens before currentScreen is cleared, so the tracker still holds
                // its previous screen during recordScreen.
                tracker.recordScreen((ScreenInfo) obj, false, this.value);
                tracker.currentScreen = null;
                // host must be an EventLogger, or this cast throws ClassCastException after the
                // screen has already been recorded and cleared, and no reset is posted.
                SessionManager sessionManager = ((EventLogger) tracker.host).getSessionManager();
                // Both checks run before post, so if either one throws, the reset is never queued.
                sessionManager.checkOnWorker();
                sessionManager.checkInitialized();
                sessionManager.post(new SessionResetTask(sessionManager, null));
                return;
            }
        }
    }

    /**
     * Kind is fixed at 6. A null tracker is rejected here, so run never casts a null target.
     */
    public PopupActionRunnableOther(ScreenTracker tracker, ScreenInfo screenInfo, long j) {
        this.kind = 6;
        this.payload = screenInfo;
        this.value = j;
        // requireNonNull runs before target is assigned, so a null tracker throws
        // NullPointerException and no runnable is returned.
        Objects.requireNonNull(tracker);
        this.target = tracker;
    }

    /**
     * Kind is fixed at 2. The source goes to payload and obj to target, the reverse of the general
     * constructor's order.
     */
    public PopupActionRunnableOther(com.google.android.gms.internal.ads.e1_2 source, Object obj, long j) {
        this.kind = 2;
        this.payload = source;
        this.target = obj;
        this.value = j;
    }
}
