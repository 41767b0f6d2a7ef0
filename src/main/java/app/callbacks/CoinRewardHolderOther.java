/*
 * Runs one of many unrelated actions on a single stored target, chosen by an int kind. The
 * constructors set kind and target once. run() reads both and casts target to the type that kind
 * expects, so an instance always takes the same branch and can be run again. Most branches end
 * after one pass. Kinds 13 and 15 loop on the calling thread until an interrupt or until cleanup
 * reports -1.
 */
package app.callbacks;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.ComponentName;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import com.dorlario.chinesepoker.R;
import com.dorlario.chinesepoker.SpinnerActivity;
import com.dorlario.chinesepoker.TaskActivity;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.h6_2;
import com.google.android.material.textfield.TextInputLayout;

import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.core2.TaggedHolder;
import app.holder.DataHolder;
import app.scale.ViewUtils;
import helpers.AnimUtil;
import okhttp3.ConnectionPool;
import app.holder.f3_2;
import app.holder.i3_2;
import app.holder.j3_2;
import app.holder.j4_2;
import app.holder.k3_2;
import app.holder.k4_2;
import app.holder.m3_2;
import app.holder.q3_2;
import app.holder.q4_2;
import app.holder.r3_2;
import app.holder.s2_2;
import app.holder.s3_2;
import app.holder.s4_2;
import app.holder.x3_2;

/**
 * The kinds of CoinRewardHolder that stay out of the build: 10 and 11 (the task screen) and the kinds that only library internals use (12 to 28 and the default: ExoPlayer, okhttp, Firebase Measurement, material, appcompat, a wake lock).
 * Runs one action chosen by kind. target's runtime type must match what that kind casts it to,
 * otherwise ClassCastException is thrown. The typed constructors fix kind to 20 and 16.
 */
public final class CoinRewardHolderOther implements Runnable {

    /**
     * Selects the branch in run(). It is final, and only the constructors assign it.
     */
    private final int kind;

    /**
     * Held as Object and cast inside run() per kind. A target of the wrong type fails at that
     * cast, not at construction.
     */
    private final Object target;

    /**
     * The second argument only selects this constructor; it is not stored.
     */
    public CoinRewardHolderOther(j4_2 target, k4_2 ignored) {
        // Pairs the j4_2 with kind 20, which builds and wires its components.
        kind = 20;
        this.target = target;
    }

    /**
     * Kind 16 calls N() on this target's a field.
     */
    public CoinRewardHolderOther(p8.z0_2 target, boolean flag) {
        kind = 16;
        this.target = target;
    }

    // Force-releases a wake lock that is still held when its timeout fires.
    private final void releaseOnTimeout() {
        // Only kind 26 calls this private method, so only that kind needs target to be a t8.a_2.
        t8.a_2 powerManager = (t8.a_2) target;
        // The check, the release and the second check all run under powerManager.a, so another
        // thread holding that lock cannot change the state in between.
        synchronized (powerManager.a) {
            if (powerManager.b()) {
                Log.e("WakeLock", powerManager.j + " ** IS FORCE-RELEASED ON TIMEOUT **");
                powerManager.d();
                // b() is asked again after d(). Only if it is still true are c set to 1 and e()
                // called. Otherwise the method returns with nothing more done.
                if (powerManager.b()) {
                    powerManager.c = 1;
                    powerManager.e();
                    return;
                }
            }
            return;
        }
    }
    @Override
    public final void run() {

        // Loop index for kind 12. Kind 18 also passes it to i3_2, and there it is still 0.
        int i = 0;

        // No case falls through. Each ends in a return or in a loop that leaves only by return.
        switch (kind) {
            // Cases 10 and 11 are identical. The claim is set before refresh so the redrawn row
            // already shows the task as claimed.
            case 10:
                TaskUiRunnable itemProcess = (TaskUiRunnable) target;
                a6.c_2 viewHolder0 = itemProcess.holder;
                PopupClickListener clickListener0 = (PopupClickListener) viewHolder0.b;
                clickListener0.popup.getTask(clickListener0.position).setClaimed(true);
                clickListener0 = (PopupClickListener) viewHolder0.b;
                // refresh() runs after the claim, and then the popup's context is cast to
                // TaskActivity for updateCounters. Any other Context type throws
                // ClassCastException there.
                clickListener0.popup.refresh();
                ((TaskActivity) clickListener0.popup.context).updateCounters();
                return;
            case 11:
                TaskUiRunnable itemProcess0 = (TaskUiRunnable) target;
                a6.c_2 viewHolder1 = itemProcess0.holder;
                PopupClickListener clickListener2 = (PopupClickListener) viewHolder1.b;
                clickListener2.popup.getTask(clickListener2.position).setClaimed(true);
                clickListener2 = (PopupClickListener) viewHolder1.b;
                clickListener2.popup.refresh();
                ((TaskActivity) clickListener2.popup.context).updateCounters();
                return;
            case 12:
                i2.t0_2 owner = (i2.t0_2) target;
                // The array reference and its length are read once, so this loop walks that array
                // even if owner.u is reassigned during it.
                i2.y0_2[] result = owner.u;
                int length = result.length;
                // Every entry gets q(true). The handle cleanup runs only where h is set.
                while (i < length) {
                    i2.y0_2 entry = result[i];
                    entry.q(true);
                    a6.c_2 handle = entry.h;
                    if (handle != null) {
                        handle.s(entry.e);
                        // h and g are cleared after s() is called, so a second run skips this
                        // entry.
                        entry.h = null;
                        entry.g = null;
                    }
                    i++;
                }
                // This teardown of m runs after every entry is handled. An empty u skips straight
                // to it.
                androidx.emoji2.text.r_2 holder = owner.m;
                p2.j_2 releasable = (p2.j_2) holder.c;
                // c is released at most once and then nulled. d is cleared either way.
                if (releasable != null) {
                    releasable.release();
                    holder.c = null;
                }
                holder.d = null;
                return;
            case 13:
                // This case returns only when the thread is interrupted. Each remove() blocks until
                // a reference is queued and then hands it to e().
                pb.o_2 referenceOwner = (pb.o_2) target;
                // Drains the reference queue until the thread is interrupted.
                while (true) {
                    try {
                        while (true) {
                            // remove() without a timeout blocks. Each reference it returns is cast
                            // to l6.b_2, so the queue must hold only that type.
                            referenceOwner.e((l6.b_2) ((ReferenceQueue) referenceOwner.d).remove());
                        }
                    } catch (InterruptedException e) {
                        // Catching InterruptedException clears the thread's interrupt flag.
                        // Setting it again lets code further up the stack still see the
                        // interruption.
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
            case 14:
                // Kinds 14 and 25 each call b(null) on their own target type and do nothing else.
                pc.c_2 pendingCall = (pc.c_2) target;
                pendingCall.b(null);
                return;
            case 15:
                // cleanup() returning -1 ends the loop. A positive value is a wait in nanoseconds.
                // 0 runs cleanup again immediately.
                ConnectionPool lockedPool;
                // Runs cleanup until it reports nothing left, sleeping between passes.
                while (true) {
                    ConnectionPool connectionPool = (ConnectionPool) target;
                    long waitNanos;
                    // cleanup is given the monotonic nanoTime clock, which uses the same unit as
                    // the wait it returns.
                    waitNanos = connectionPool.cleanup(System.nanoTime());
                    if (waitNanos == -1L) {
                        return;
                    }
                    if (waitNanos > 0L) {
                        // The wait is split into millis and nanos for wait(long, int). For
                        // example, 2,500,000 ns becomes 2 ms plus 500,000 ns.
                        long waitMillis = waitNanos / 1000000L;
                        // The remainder always lies between 0 and 999,999, the nanos range that
                        // wait(long, int) accepts, so the int cast cannot overflow.
                        long remainderNanos = waitNanos - waitMillis * 1000000L;
                        lockedPool = (ConnectionPool) target;
                        // Object.wait requires holding the pool's monitor. A notify or an ignored
                        // interrupt just leads to a new cleanup pass.
                        synchronized (lockedPool) {
                            try {
                                ((ConnectionPool) target).wait(waitMillis, (int) remainderNanos);
                            } catch (InterruptedException ignored) {
                            }
                        }
                    }
                }
            case 16:
                // The boolean constructor creates this kind. The flag itself is not stored.
                p8.z0_2 uploadTrigger = (p8.z0_2) target;
                uploadTrigger.a.N();
                return;
            case 17:
                j3_2 eventSource8 = (j3_2) target;
                k3_2 uploadHelper8 = eventSource8.c;
                Context context8 = ((p8.n1_2) uploadHelper8.b).a;
                uploadHelper8.y(new ComponentName(context8, "com.google.android.gms.measurement.AppMeasurementService"));
                return;
            case 18:
                j3_2 eventSource7 = (j3_2) ((p8.p2_2) target).c;
                k3_2 uploadHelper7 = eventSource7.c;
                p8.l1_2 tracker = ((p8.n1_2) uploadHelper7.b).g;
                // Every field read from a p8.n1_2 in this method is first passed to one of its
                // static j, k, l or m methods before use. Here m runs on the tracker before w()
                // queues the i3_2.
                p8.n1_2.m(tracker);
                tracker.w(new i3_2(uploadHelper7, i));
                return;
            case 19:
                // Logs the move to the background, sets the t preference to true and marks e.
                q3_2 eventSource6 = (q3_2) target;
                s3_2 uploadHelper6 = (s3_2) eventSource6.c.c;
                uploadHelper6.n();
                p8.n1_2 uploadHelper5 = (p8.n1_2) uploadHelper6.b;
                p8.u0_2 tracker4 = uploadHelper5.f_2;
                Context context2 = uploadHelper5.a;
                p8.n1_2.m(tracker4);
                tracker4.n.b("Application going to the background");
                p8.b1_2 preferences4 = uploadHelper5.e;
                p8.n1_2.k(preferences4);
                preferences4.t.b(true);
                // n() is called a second time right before e is set, as it was before the logging.
                uploadHelper6.n();
                uploadHelper6.e = true;
                p8.h_2 serviceConfigurationManager1 = uploadHelper5.d;
                // b(false, elapsed, false) followed by c() runs only when B() is false.
                if (!serviceConfigurationManager1.B()) {
                    long elapsed = eventSource6.b;
                    h6_2 eventSourceHelper3 = uploadHelper6.g;
                    eventSourceHelper3.b(false, elapsed, false);
                    r3_2 eventSource5 = (r3_2) eventSourceHelper3.c;
                    eventSource5.c();
                }
                // The event's a value is logged as the timestamp, while its b value was passed
                // above as the elapsed argument.
                long timestampMillis = eventSource6.a;
                p8.n1_2.m(tracker4);
                tracker4.m.c(timestampMillis, "Application backgrounded at: timestamp_millis");
                s2_2 appMeasurementScreenService = uploadHelper5.m;
                p8.n1_2.l(appMeasurementScreenService);
                appMeasurementScreenService.n();
                p8.n1_2 uploadHelper4 = (p8.n1_2) appMeasurementScreenService.b;
                appMeasurementScreenService.o();
                k3_2 uploadHelper3 = uploadHelper4.p();
                uploadHelper3.n();
                uploadHelper3.o();
                l_3:
                {
                    // D(true) is queued when u() is false. When u() is true, it is queued only if
                    // U() is at least 242600.
                    if (!uploadHelper3.u()) {
                        k3_2 uploadService1 = uploadHelper4.p();
                        uploadService1.n();
                        uploadService1.o();
                        s4_2 uploadData = uploadService1.D(true);
                        uploadService1.B(new f3_2(uploadService1, uploadData, 2));
                        break l_3;
                    }
                    q4_2 uploadHelper2 = ((p8.n1_2) uploadHelper3.b).i;
                    p8.n1_2.k(uploadHelper2);
                    // For example, U() of 242599 skips the queueing, while 242600 or more queues
                    // D(true) as the branch above does.
                    if (uploadHelper2.U() >= 242600) {
                        // These are the same three steps as the branch above, fetching the k3_2
                        // again through p().
                        k3_2 uploadService2 = uploadHelper4.p();
                        uploadService2.n();
                        uploadService2.o();
                        s4_2 uploadData1 = uploadService2.D(true);
                        uploadService2.B(new f3_2(uploadService2, uploadData1, 2));
                    }
                }
                // With the O0 flag set, the batch upload is scheduled at 1000 ms when O() matches
                // the package. Otherwise the configured E value is used.
                if (serviceConfigurationManager1.x(null, p8.d0_2.O0)) {
                    q4_2 uploadHelper1 = uploadHelper5.i;
                    p8.n1_2.k(uploadHelper1);
                    long latencyMillis;
                    if (uploadHelper1.O(context2.getPackageName(), serviceConfigurationManager1.d)) {
                        latencyMillis = 1000;
                    } else {
                        latencyMillis = serviceConfigurationManager1.u(context2.getPackageName(), p8.d0_2.E);
                    }
                    p8.n1_2.m(tracker4);
                    tracker4.o.c(latencyMillis, "[sgtm] Scheduling batch upload with minimum latency in millis");
                    p8.n1_2.j(uploadHelper5.u);
                    // u goes through j before r() schedules the upload with the chosen latency,
                    // either the fixed 1000 ms or the E value.
                    uploadHelper5.u.r(latencyMillis);
                }
                return;
            case 20:
                // Each component is constructed, has p() called on it, and only then is assigned.
                // m is set to true only after all of them are in place.
                j4_2 measurement1 = (j4_2) target;
                // b().n() runs before any component is built, and it runs again before c is first
                // used further down.
                measurement1.b().n();
                measurement1.k = new p8.d1(measurement1);
                p8.n_2 helper = new p8.n_2(measurement1);
                helper.p();
                measurement1.c = helper;
                p8.g1_2 serviceCollection = measurement1.a_5;
                // checkNotNull throws NullPointerException if a_5 is null. That stops the run
                // before m is set to true.
                measurement1.e0().e = Preconditions.checkNotNull(serviceCollection);
                m3_2 stateComponent = new m3_2(measurement1);
                stateComponent.p();
                measurement1.i = stateComponent;
                p8.c_2 metadataComponent = new p8.c_2(measurement1);
                metadataComponent.p();
                measurement1.f = metadataComponent;
                p8.x0_2 queueComponent = new p8.x0_2(measurement1, 1);
                queueComponent.p();
                measurement1.h = queueComponent;
                x3_2 reportComponent = new x3_2(measurement1);
                reportComponent.p();
                measurement1.e = reportComponent;
                // d is assigned without a p() call, unlike the components above it.
                measurement1.d = new p8.z0_2(measurement1);
                // A mismatch between r and s is logged and does not stop initialization.
                if (measurement1.r != measurement1.s) {
                    measurement1.a().g.d(measurement1.r, measurement1.s, "Not all upload components initialized");
                }
                measurement1.m.set(true);
                measurement1.a().o.b("UploadController is now fully initialized");
                measurement1.b().n();
                p8.n_2 measurementHelper1 = measurement1.c;
                // The static U check runs on c before each use.
                j4_2.U(measurementHelper1);
                measurementHelper1.x();
                p8.n_2 measurementHelper2 = measurement1.c;
                j4_2.U(measurementHelper2);
                measurementHelper2.n();
                measurementHelper2.o();
                // The purge happens only when U() on the helper is true. Otherwise trigger_uris is
                // left untouched.
                if (measurementHelper2.U()) {
                    p8.c0_2 triggerMaxAge = p8.d0_2.w0;
                    // A max age of 0 skips the purge. abs() means rows too far in the future are
                    // deleted as well. For example, with now at 10,000 and max age 3,000, rows at
                    // 6,000 or 14,000 are removed.
                    if (((Long) triggerMaxAge.a(null)).longValue() != 0L) {
                        SQLiteDatabase db = measurementHelper2.c0();
                        String[] args = new String[2];
                        p8.n1_2 helperCallback = (p8.n1_2) measurementHelper2.b;
                        // Both bind arguments are strings. The SQL casts the max age back to
                        // integer and compares it with the absolute gap between the stored
                        // timestamp and the current time.
                        args[0] = String.valueOf(helperCallback.k.currentTimeMillis());
                        args[1] = String.valueOf(triggerMaxAge.a(null));
                        int deleted = db.delete("trigger_uris", "abs(timestamp_millis - ?) > cast(? as integer)", args);
                        // delete returns the number of removed rows, so a purge that removes
                        // nothing logs nothing.
                        if (deleted > 0) {
                            p8.u0_2 logger2 = helperCallback.f_2;
                            p8.n1_2.m(logger2);
                            logger2.o.c(deleted, "Deleted stale trigger uris. rowsDeleted");
                        }
                    }
                }
                // A stored value of 0 counts as unset, so the current time is written only the
                // first time.
                if (measurement1.i.i.g() == 0L) {
                    measurement1.i.i.h(measurement1.g().currentTimeMillis());
                }
                // N() runs last, after m is true and the first-run timestamp is stored.
                measurement1.N();
                return;
            case 21:
                com.bumptech.glide.manager.q_2 uploadListener = (com.bumptech.glide.manager.q_2) target;
                p8.n1_2 helperCallback1 = (p8.n1_2) uploadListener.b;
                p8.n1_2.j(helperCallback1.u);
                // Schedules with the minimum latency taken from D.
                helperCallback1.u.r((Long) p8.d0_2.D.a(null));
                return;
            case 22:
                p8.n1_2 uploadHelper = (p8.n1_2) target;
                q4_2 appMeasurementService1 = uploadHelper.i;
                s2_2 appMeasurementScreenService0 = uploadHelper.m;
                p8.n1_2.k(appMeasurementService1);
                appMeasurementService1.n();
                // Only when J() is 1 does this clear m through c() and start a new thread. Any
                // other value only logs.
                if (appMeasurementService1.J() == 1L) {
                    p8.n1_2.l(appMeasurementScreenService0);
                    appMeasurementScreenService0.n();
                    p8.o_2 param = appMeasurementScreenService0.m;
                    // m may be null. Then c() is skipped, but the new thread still starts.
                    if (param != null) {
                        param.c();
                    }
                    p8.n1_2.l(appMeasurementScreenService0);
                    p8.f2_2 gtmTask = new p8.f2_2(appMeasurementScreenService0, 3);
                    // The thread is started and never joined, so run() returns while it is still
                    // working.
                    new Thread(gtmTask).start();
                } else {
                    p8.u0_2 tracker3 = uploadHelper.f_2;
                    p8.n1_2.m(tracker3);
                    tracker3.j.b("registerTrigger called but app not eligible");
                }
                return;
            case 23:
                q.e_2 iconButton = (q.e_2) target;
                // invalidateSelf follows a(true), so the next draw comes after that call.
                iconButton.a(true);
                iconButton.invalidateSelf();
                return;
            case 24:
                TextInputLayout textInputLayout0 = (TextInputLayout) target;
                // The view is reached through c.g on the layout. If it were null, performClick
                // would throw NullPointerException.
                View iconView = textInputLayout0.c.g;
                // Clicks the icon view programmatically. Jumping drawables then shows the end
                // state without a pressed transition.
                iconView.performClick();
                iconView.jumpDrawablesToCurrentState();
                return;
            case 25:
                tc.a_2 pendingTask = (tc.a_2) target;
                pendingTask.b(null);
                return;
            case 26:
                // Releases the wake lock that its timeout found still held.
                releaseOnTimeout();
                return;
            case 27:
                u.o1_2 view2 = (u.o1_2) target;
                // l is cleared before drawableStateChanged runs, so the state refresh happens with
                // it already null.
                view2.l = null;
                view2.drawableStateChanged();
                return;
            case 28:
                SearchView.SearchAutoComplete searchComponent = (SearchView.SearchAutoComplete) target;
                // The keyboard is requested only while f is pending, and f is cleared so the
                // request happens once.
                if (searchComponent.f) {
                    // The input_method service name yields the InputMethodManager. The request
                    // uses flag 0, with no extra options.
                    InputMethodManager imm0 = (InputMethodManager) searchComponent.getContext().getSystemService("input_method");
                    imm0.showSoftInput(searchComponent, 0);
                    searchComponent.f = false;
                }
                return;
            default:
                // Every kind not listed above lands here, so for those kinds target must be a
                // Toolbar or the cast throws.
                Toolbar toolbar01 = (Toolbar) target;
                ActionMenuView menuView0 = toolbar01.a;
                // Both the menu view and its t may be null, and then nothing happens.
                if (menuView0 != null) {
                    u.j_2 menu01 = menuView0.t;
                    if (menu01 != null) {
                        menu01.l();
                    }
                }
        }
    }
}
