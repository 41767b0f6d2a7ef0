/*
 * Runs kind-specific work from three overridden hooks, each of which switches on the kind given at
 * construction. Kind 1 drives the redeal popup: t re-enables its two buttons, and v stops its
 * shimmer and plays the close animation. Kinds 4 and 5 use u to post delayed tasks on the shared
 * static scheduler in PlayingChinesePoker. For any other kind, every hook returns without doing
 * anything. The target has no fixed type and is cast inside each branch, so the object passed in
 * must match the kind.
 */
package Popup;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.dorlario.chinesepoker.PlayingChinesePoker;
import com.dorlario.chinesepoker.R;

import app.callbacks.AdCountdownTimer;
import app.callbacks.HomeScreenAction;
import app.callbacks.PokerActionCallback2;
import app.callbacks.TableResetTask;
import app.scale.PendingAction;
import ads.DeferredAction;
import scheduling.TaskScheduler;

/**
 * Popup callback whose kind picks the behaviour. The target type depends on the kind: 0 and 1 take
 * a PopupClickHandler, 2 a PendingAction, and 3 an AdCountdownTimer. Kinds 4 and 5 act only in u.
 * These are the kinds of PopupDismissCallback that stay out of the build: 1 (the redeal popup) and
 * 4 and 5 (the other version's game screen). Kinds 0, 2 and 3 are in PopupDismissCallback.
 */
public final class PopupDismissCallbackOther extends com.bumptech.glide.d_2 {
    /**
     * Fixed at construction and read by every hook. It is the only thing that picks a branch.
     */
    public final int kind;
    /**
     * For kind 1 this must be a PopupClickHandler whose holder is a RedealPopup and whose target
     * is a PokerActionCallback2. Any other object fails with ClassCastException at the first cast.
     */
    public final Object target;

    /**
     * The object comes first and the kind second, so swapped arguments would not compile only if
     * the object were an int.
     */
    public PopupDismissCallbackOther(Object obj, int i) {
        super(0);
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void u(boolean z) {
        switch (this.kind) {
            // Two table reset steps run 100 ms and 500 ms later. Each is skipped if the scheduler
            // is null at that moment.
            case 4: {
                TaskScheduler scheduler = PlayingChinesePoker.taskScheduler;
                if (scheduler != null) {
                    // Each task receives this callback and a step index, 0 for the 100 ms step and
                    // 1 for the 500 ms step. If the scheduler runs tasks in time order, step 0
                    // runs first.
                    scheduler.postDelayed(new TableResetTask(this, 0), 100L);
                }
                // The static field is read again instead of reusing the first local, so the second
                // step has its own null check.
                TaskScheduler scheduler2 = PlayingChinesePoker.taskScheduler;
                if (scheduler2 != null) {
                    scheduler2.postDelayed(new TableResetTask(this, 1), 500L);
                    return;
                }
                return;
            }
            case 5: {
                TaskScheduler scheduler = PlayingChinesePoker.taskScheduler;
                if (scheduler != null) {
                    // Unlike kind 4, only one task is posted here, passing this callback with
                    // index 14.
                    scheduler.postDelayed(new DeferredAction(this, 14), 500L);
                    return;
                }
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final void t() {
        switch (this.kind) {
            // Re-enables the redeal and close buttons on the redeal popup.
            case 1: {
                PopupClickHandler popupClickHandler = (PopupClickHandler) this.target;
                RedealPopup redealPopup = (RedealPopup) popupClickHandler.holder;
                redealPopup.getRd_tv_redeal().setEnabled(true);
                redealPopup.getRd_iv_close().setEnabled(true);
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final void v() {
        switch (this.kind) {
            case 1: {
                PopupClickHandler popupClickHandler2 = (PopupClickHandler) this.target;
                RedealPopup redealPopup = (RedealPopup) popupClickHandler2.holder;
                // The shimmer is switched off before the finishing check, so it stops even when
                // the activity is closing and no animation follows.
                RedealPopup.setShimmerActive(redealPopup, false);
                Activity activity2 = redealPopup.activity;
                // On a finishing activity the method returns before the listener is attached, so
                // the callback's close handling never runs from here.
                if (activity2.isFinishing()) {
                    return;
                }
                PokerActionCallback2 pokerActionCallback2 = (PokerActionCallback2) popupClickHandler2.target;
                // The icon is hidden (8 is GONE) before the close animation. The callback's
                // onClosed runs when the animation ends.
                redealPopup.iconView.setVisibility(View.GONE);
                Animation loadAnimation = AnimationUtils.loadAnimation(activity2, R.anim.popup_close_anim);
                redealPopup.startAnimation(loadAnimation);
                // The listener can be set after startAnimation because a view animation only
                // begins on the next draw.
                loadAnimation.setAnimationListener(new PopupAnimationListener(pokerActionCallback2, 0));
                return;
            }
            default:
                return;
        }
    }
}
