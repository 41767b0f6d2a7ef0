/*
 * Runs one small job per instance. kind picks a branch in run(), payload is cast to that branch's
 * type, and argument is handed to it as a state, delay, count, focus change, visibility, index or
 * position. All three fields are final, so calling run() twice repeats the same work on the same
 * payload. Kind 2 is the only branch that makes new instances: it resubmits itself through the
 * owner's b with a higher attempt number until the lookup result passes its checks, the attempt
 * limit is reached or the owner's l is false. The other branches forward argument to a method or
 * listener on payload, and skip the call when that listener is null.
 */
package Popup;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorlario.chinesepoker.R;
import com.dorlario.chinesepoker.SuperMarketActivity;
import com.google.android.gms.internal.ads.am;
import com.google.android.gms.internal.ads.bz1;
import com.google.android.gms.internal.ads.c10;
import com.google.android.gms.internal.ads.cd1;
import com.google.android.gms.internal.ads.g10;
import com.google.android.gms.internal.ads.g51;
import com.google.android.gms.internal.ads.gu0;
import com.google.android.gms.internal.ads.ix1;
import com.google.android.gms.internal.ads.k61;
import com.google.android.gms.internal.ads.kx1;
import com.google.android.gms.internal.ads.li1;
import com.google.android.gms.internal.ads.mf;
import com.google.android.gms.internal.ads.o10;
import com.google.android.gms.internal.ads.o21;
import com.google.android.gms.internal.ads.ss0;
import com.google.android.gms.internal.ads.td_2;
import com.google.android.gms.internal.ads.th0;
import com.google.android.gms.internal.ads.w00;
import com.google.android.gms.internal.ads.wx1;
import com.google.android.gms.internal.ads.xy1;
import com.google.android.gms.internal.ads.zc0;
import com.google.android.gms.internal.ads.zv1;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

import animation.cache.LottieCacheManager;

import listeners.ResultCallback;

import scale.ViewUtils;

import util.Lists;

import utility.TextViewOutline;

/**
 * The kinds of ActionRunnable that stay out of the build: the default (LottieCacheManager) and the kinds that only library internals use (1 emoji2, 2 to 9 the Mobile Ads SDK's, 10 the material date picker).
 * One Runnable for many small jobs. kind selects the branch in run(), and payload must be the type
 * that branch casts to, or run() throws ClassCastException.
 */
public final class ActionRunnableOther implements Runnable {
    /**
     * Fixed at construction. The public constructors force 1 or 8, and only the private one
     * chooses freely.
     */
    public final int kind;
    public final Object payload;
    /**
     * Its meaning depends on kind. Kind 2 reads it twice, as delay and as attempt number, so the
     * two always match.
     */
    public final int argument;

    /**
     * Always kind 1. The list is copied, so later changes to the caller's list do not reach run().
     */
    public ActionRunnableOther(List list, int state, Throwable throwable) {
        // The throwable parameter is not stored. Only the copied list and state reach run().
        kind = 1;
        Lists.checkNotNull(list, "initCallbacks cannot be null");
        payload = new ArrayList<>(list);
        argument = state;
    }

    /**
     * Always kind 8.
     */
    public ActionRunnableOther(wx1 source, int index, boolean flag) {
        // flag is not stored. index becomes argument and is the slot in source.a that case 8
        // reads.
        kind = 8;
        payload = source;
        argument = index;
    }

    /**
     * Parameters come in the order argument, kind, payload, which differs from the field order.
     * Case 2 calls it as (nextAttempt, 2, current) to queue a retry.
     */
    private ActionRunnableOther(int argument, int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
        this.argument = argument;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        int i = 0;
        switch (kind) {
            case 1: {
                ArrayList callbacks = (ArrayList) this.payload;
                int size = callbacks.size();
                // Only state 1 calls a() on each callback. Other states still touch every element,
                // so a null entry throws either way.
                if (this.argument != 1) {
                    for (; i < size; i++) {
                        ((androidx.emoji2.text.h_2) callbacks.get(i)).getClass();
                    }
                    return;
                }
                for (; i < size; i++) {
                    ((androidx.emoji2.text.h_2) callbacks.get(i)).a();
                }
                return;
            }
            case 2: {
                // argument serves both as the delay in seconds and as the attempt counter. For
                // example, 3 sleeps 3000 ms.
                int delaySeconds = this.argument;
                mf owner = (mf) this.payload;
                // Zero or a negative value skips the sleep, so attempt 0 looks up at once.
                if (delaySeconds > 0) {
                    // An interrupt ends the sleep early and is swallowed, and the lookup below
                    // still runs.
                    try {
                        Thread.sleep(delaySeconds * 1000);
                    } catch (InterruptedException e) {
                    }
                }
                td_2 result;
                // Any failure, from the package lookup or from k61.g, leaves result null, which
                // then counts as a failed attempt.
                try {
                    Context context = owner.a;
                    PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                    // k61.g receives the app's own package name and its versionCode as a decimal
                    // string.
                    result = k61.g(context, context.getPackageName(), Integer.toString(packageInfo.versionCode));
                } catch (Throwable e) {
                    result = null;
                }
                mf current = (mf) this.payload;
                // The result is stored before it is checked, so a failing result is kept too.
                current.h = result;
                int attempt = this.argument;
                // From attempt 4 on, there is no retry. Starting at 0, this gives at most five
                // lookups with 0+1+2+3+4 = 10 s of sleep in total.
                if (attempt < 4) {
                    // The branch returns without a retry only when every check on result passes.
                    if (result != null && result.a0()) {
                        if (!result.v0().equals("0000000000000000000000000000000000000000000000000000000000000000") && result.z0() && result.A0().A()) {
                            if (result.A0().B() != -2L) {
                                return;
                            }
                        }
                    }
                    // For example, a failing attempt 3 queues attempt 4. That attempt sleeps 4 s,
                    // stores its result and then stops.
                    int nextAttempt = attempt + 1;
                    // A retry is submitted only while current.l is true.
                    if (current.l) {
                        // The new instance is kind 2 with the same owner, so it repeats this whole
                        // branch after sleeping nextAttempt seconds.
                        Future future = current.b.submit(new ActionRunnableOther(nextAttempt, 2, current));
                        if (nextAttempt == 0) {
                            current.i = future;
                        }
                    }
                    return;
                }
                return;
            }
            case 3: {
                am host = (am) this.payload;
                int count = this.argument;
                th0 tracker = host.d;
                // With no tracker, the navigation count is dropped.
                if (tracker != null) {
                    // Each run builds a fresh event from the tracker and sets two string pairs,
                    // with the count converted by String.valueOf. o() is called only after both
                    // pairs are set.
                    li1 event = tracker.a();
                    event.n("action", "cct_nav");
                    event.n("cct_navs", String.valueOf(count));
                    event.o();
                    return;
                }
                return;
            }
            case 4: {
                g10 wrapper = (g10) this.payload;
                int focusChange = this.argument;
                // focusChange is passed through unchanged. A null b on the payload throws
                // NullPointerException.
                wrapper.b.onAudioFocusChange(focusChange);
                return;
            }
            case 5: {
                w00 player = (w00) this.payload;
                int visibility = this.argument;
                c10 listener = player.q;
                // A missing listener means the visibility change is ignored.
                if (listener != null) {
                    listener.onWindowVisibilityChanged(visibility);
                    return;
                }
                return;
            }
            case 6: {
                o10 player = (o10) this.payload;
                int visibility = this.argument;
                // Same as kind 5, but the listener comes from the payload's g instead of q.
                c10 listener = player.g;
                if (listener != null) {
                    listener.onWindowVisibilityChanged(visibility);
                    return;
                }
                return;
            }
            case 7:
                ((g51) this.payload).b(this.argument + 1);
                return;
            case 8: {
                wx1 source = (wx1) this.payload;
                int index = this.argument;
                // index must lie inside source.a, or this throws ArrayIndexOutOfBoundsException
                // before anything is dispatched.
                int value = ((zv1) source.a[index].e).b;
                bz1 dispatcher = source.v;
                // The call to f uses fixed values, 1033 and an xy1 built with 13, whatever index
                // was.
                dispatcher.f(dispatcher.j(), 1033, new xy1(13));
                return;
            }
            case 9: {
                com.google.android.gms.internal.ads.e1_2 player = (com.google.android.gms.internal.ads.e1_2) this.payload;
                int value = this.argument;
                player.getClass();
                String tag = gu0.a;
                kx1 outer = player.b;
                ix1 event = new ix1(value);
                zc0 state = outer.a.B;
                ss0 checkHandler = (ss0) state.c;
                o21.g0(Looper.myLooper() == checkHandler.a.getLooper() ? true : i != 0);
                // state.a is incremented even when the task is not posted.
                state.a++;
                cd1 task = new cd1(23, state, event);
                // Posting uses the handler in state.b, while the thread check above used state.c.
                ss0 handler = (ss0) state.b;
                // The task is posted only while the handler's thread is alive, but state.E(value)
                // below runs either way.
                if (handler.a.getLooper().getThread().isAlive()) {
                    handler.e(task);
                }
                Integer previous = (Integer) state.e;
                // value goes to E only after previous has been read from state.e.
                state.E(value);
                return;
            }
            case 10:
                ((com.google.android.material.datepicker.j_2) this.payload).h.smoothScrollToPosition(this.argument);
                return;
            default: {
                LottieCacheManager manager = (LottieCacheManager) this.payload;
                int value = this.argument;
                // A non-null target of any other type throws ClassCastException here.
                ResultCallback callback = (ResultCallback) manager.target;
                // With no target set, the value is dropped.
                if (callback != null) {
                    callback.onResult(value);
                    return;
                }
                return;
            }
        }
    }
}
