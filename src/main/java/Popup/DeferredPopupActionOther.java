/*
 * Deferred runnable that holds a kind code, a long value and a target object. In run() it casts
 * the target to the type that kind implies and hands it the value. The two typed constructors fix
 * kinds 4 and 5 and null-check their target, while the three-argument one trusts the caller's tag.
 * Kind 3 runs a coin animation on a Playing screen and chains a delayed DeferredAction; the
 * default branch records the value through the task's logger and clears its pending field.
 */
package Popup;

import android.widget.FrameLayout;

import com.dorlario.chinesepoker.Playing;
import com.dorlario.chinesepoker.R;
import com.google.android.gms.internal.ads.d30;

import java.util.Objects;

import ads.DeferredAction;
import animation.CoinAnimator;
import app.holder.EventLogger;
import holder.TimestampEvent;
import holder.TimestampTask;

/**
 * Kinds 2 to 5 of DeferredPopupAction: 3 is the coin flight to the piggy bank on the other version's
 * game screen (PlayingChinesePoker), which stays out of the build; 2, 4 and 5 only library internals
 * use (GMS ads, Firebase Analytics).
 */
public final class DeferredPopupActionOther implements Runnable {
    /**
     * Chooses the branch in run(); only 2, 3 and 4 have cases of their own, and every other value,
     * 0 and 1 included, takes the default branch.
     */
    public final int kind;
    /**
     * Handed unchanged to the target in kinds 2, 4 and the default; kind 3 ignores it.
     */
    public final long value;
    public final Object target;

    /**
     * Fixes kind to 4, so run() dispatches param to the event.
     */
    public DeferredPopupActionOther(TimestampEvent event, long param) {
        this.kind = 4;
        this.value = param;
        // Throws here, at construction, rather than later when run() dereferences a null event.
        Objects.requireNonNull(event);
        this.target = event;
    }

    /**
     * Fixes kind to 5; any kind not 0 to 4 reaches the default branch.
     */
    public DeferredPopupActionOther(TimestampTask handler, long param) {
        this.kind = 5;
        this.value = param;
        Objects.requireNonNull(handler);
        this.target = handler;
    }

    /**
     * The tag is stored unchecked: it must match target's type, or the cast in run() throws
     * ClassCastException.
     */
    public DeferredPopupActionOther(Object target, long param, int tag) {
        this.kind = tag;
        this.target = target;
        this.value = param;
    }

    @Override
    public final void run() {
        long idx = this.value;
        Object obj = this.target;

        switch (this.kind) {
            case 2: {
                ((d30) obj).a.V(idx, true);
            }
            break;
            case 3: {
                Playing activity = (Playing) obj;
                // Raised first so the flying coins draw above the other table views.
                activity.findViewById(R.id.frmCoinParent).bringToFront();
                CoinAnimator coinAnimator = new CoinAnimator(activity, (FrameLayout) activity.findViewById(R.id.frmCoinParent), activity.findViewById(R.id.pl_iv_piggy_bank), activity.findViewById(R.id.pl_iv_piggy_bank), activity.findViewById(R.id.pl_iv_dummy_win_bottom));
                // The 900 ms follow-up below starts after this 500 ms animation should have ended;
                // with no handler it is skipped.
                coinAnimator.start(500, false, null);
                if (Playing.handler != null) {
                    // DeferredAction receives this very runnable with code 21, so the follow-up is
                    // tied to the same target and value.
                    Playing.handler.postDelayed(new DeferredAction(this, 21), 900);
                }
            }
            break;
            case 4: {
                TimestampEvent eventHandler = (TimestampEvent) obj;
                eventHandler.dispatchTime(idx);
            }
            break;
            // Kinds 0, 1, 5 and any other value not 2 to 4 arrive here, so their target must be a
            // TimestampTask whose logger is an EventLogger, or a cast throws ClassCastException.
            default: {
                TimestampTask eventComponent = (TimestampTask) obj;
                EventLogger eventLogger = (EventLogger) eventComponent.logger;
                TimestampEvent timestamp = eventLogger.timestampEvent;
                EventLogger.checkReady(timestamp);
                timestamp.recordTime(idx);
                // Cleared only after the time is recorded, so pending stays set while recording is
                // under way.
                eventComponent.pending = null;
            }
            break;
        }
    }
}
