/*
 * Runs one deferred step chosen by type. It casts target to the object that step needs: a delayed
 * dismiss task, a redeal popup, a ContextHolder or PopupClickHandler for the magic coin bonus, a
 * sparkle delay task, an animator listener, a data holder with a lottie view, or a LiveData. The
 * magic coin steps read the stored count from GamePreferences and pass the looked-up amount both
 * to a PokerActionCallback2 and to the popup's coin animation, adding a PokerActionOther with code
 * 3 or 4. The delayed shimmer steps check getIsStop first, so a stopped shimmer stays off.
 */
package Popup;

import android.view.View;

import androidx.lifecycle.LiveData;

import com.airbnb.lottie.LottieAnimationView;
import com.dorlario.chinesepoker.R;

import app.callbacks.PokerActionCallback2;
import app.holder.DataHolder;
import holders.ContextHolder;
import app.scale.ViewUtils;


import utility.GamePreferences;

/**
 * The jobs of UiUpdateTask for the other version's game screen (PlayingChinesePoker), which stays
 * out of the build: magic chips (12 to 15), the redeal popup (19, 20), the lottie of 28; and the
 * default, which runs LiveData internals.
 */
public final class UiUpdateTaskPoker implements Runnable {
    public final Object target;
    public final int type;

    /**
     * Neither argument is checked, so a mismatched object and type fail only later, when run()
     * casts the target.
     */
    public UiUpdateTaskPoker(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        // Any type code not listed below falls to the default branch, which treats target as a
        // LiveData. A new job must get its own case, or its target will be cast to LiveData.
        switch (this.type) {
            case 14:
                activeMagicCoins();
                return;
            case 19:
                redealPopupDialog();
                return;
            case 20:
                redealpopupdelay();
                return;
            case 15:
                resetShimmerRunnables();
                return;
            case 13:
                resetAnimRunnables();
                return;
            case 12:_onClick_ik();return;
            case 28:singleasset();return;
            default:
                TaskAlignmentTracker();
                return;
        }
    }

    /**
     * The delayed task's callback must be a RedealPopup. Once the shimmer is known not to be
     * stopped, the task's flag decides whether it is turned on or off.
     */
    public final void redealpopupdelay() {
        DelayedDismissTask delayedDismissTask = (DelayedDismissTask) this.target;
        RedealPopup redealPopup = (RedealPopup) delayedDismissTask.callback;
        if (redealPopup.getRd_shimmer().getIsStop()) {
            return;
        }
        RedealPopup.setShimmerActive(redealPopup, delayedDismissTask.flag);
    }

    /**
     * Unlike the delayed variants, this turns the shimmer on without first checking whether it was
     * stopped.
     */
    public final void redealPopupDialog() {
        RedealPopup.setShimmerActive((RedealPopup) this.target, true);
    }

    /**
     * Pending secondTask callbacks are cancelled and both indexes are set back to 0 before the
     * bonus is shown. This keeps a queued step from advancing the popup while the coin animation
     * plays.
     */
    public final void _onClick_ik() {
        // The handler is reached through the ContextHolder's value. Its holder must be a
        // MagicCoinPopup and its target a PokerActionCallback2.
        PopupClickHandler popupClickHandler = (PopupClickHandler) ((ContextHolder) this.target).value;
        int i = MagicCoinPopup.INITIAL_STATE;
        ((MagicCoinPopup) popupClickHandler.holder).handler.removeCallbacks(((MagicCoinPopup) popupClickHandler.holder).secondTask);
        MagicCoinPopup magicCoinPopup = (MagicCoinPopup) popupClickHandler.holder;
        magicCoinPopup.pendingIndex = 0;
        magicCoinPopup.lastIndex = 0;
        // The stored magic coin count indexes magicCoinAmounts directly. It must lie between 0 and
        // the array length minus one, or this throws.
        int i2 = ViewUtils.magicCoinAmounts[GamePreferences.getMagicCoinCount()];
        ((PokerActionCallback2) popupClickHandler.target).showBonusPanel(i2);
        // The bonus amount is shown on the panel before the coin animation starts, and both use
        // the same looked-up amount.
        MagicCoinPopup.showCoinAnimation((MagicCoinPopup) popupClickHandler.holder, i2, new PokerActionOther(this, 3));
    }


    /**
     * A delayed sparkle toggle for a single coin. The index must be valid for shimmerLayouts.
     */
    public final void resetShimmerRunnables() {
        SparkleDelayTask sparkleDelayTask = (SparkleDelayTask) this.target;
        MagicCoinPopup magicCoinPopup = sparkleDelayTask.owner;
        // A shimmer that reports it is stopped is left alone. Without this check, a toggle queued
        // before the stop would turn its sparkle on again.
        if (magicCoinPopup.shimmerLayouts[sparkleDelayTask.index].getIsStop()) {
            return;
        }
        MagicCoinPopup.setSparkleActive(magicCoinPopup, sparkleDelayTask.index, sparkleDelayTask.active);
    }

    /**
     * Delivers a value handed over from another thread, as LiveData.postValue does. The pending
     * slot is read and reset together, so a second post arriving now is neither lost nor delivered
     * twice.
     */
    public final void TaskAlignmentTracker() {
        LiveData liveData = (LiveData) this.target;
        Object obj;
        // Takes the posted value under the lock, then delivers it outside of it.
        synchronized (liveData.mDataLock) {
            obj = liveData.mPendingData;
            // Resetting to NOT_SET marks the slot empty, so the next post schedules a fresh
            // delivery instead of only overwriting a value already queued.
            liveData.mPendingData = LiveData.NOT_SET;
        }
        // setValue runs outside the lock, so observer callbacks never execute while mDataLock is
        // held. It must be called on the main thread.
        liveData.setValue(obj);
    }

    /**
     * Turns off sparkle 0, then shows the bonus for the current magic coin count, following the
     * same flow as the click handler but with completion code 4 instead of 3.
     */
    private void resetAnimRunnables() {
        PopupClickHandler popupClickHandler = (PopupClickHandler) this.target;
        MagicCoinPopup magicCoinPopup = (MagicCoinPopup) popupClickHandler.holder;
        MagicCoinPopup.setSparkleActive(magicCoinPopup, 0, false);
        // Same index rule as the click path: the stored count must be a valid index into
        // magicCoinAmounts.
        int i = ViewUtils.magicCoinAmounts[GamePreferences.getMagicCoinCount()];
        ((PokerActionCallback2) popupClickHandler.target).showBonusPanel(i);
        MagicCoinPopup.showCoinAnimation(magicCoinPopup, i, new PokerActionOther(this, 4));
    }

    /**
     * Lights the sparkle at the popup's current count and restarts firstTask.
     */
    private void activeMagicCoins() {
        // The TaggedAnimatorListener's target field must hold the MagicCoinPopup, or this cast
        // throws.
        MagicCoinPopup magicCoinPopup = (MagicCoinPopup) ((TaggedAnimatorListener) this.target).target;
        MagicCoinPopup.setSparkleActive(magicCoinPopup, magicCoinPopup.count, true);
        // Removing before posting keeps at most one firstTask queued on the handler. Without it,
        // repeated calls would stack duplicate runs.
        magicCoinPopup.handler.removeCallbacks(magicCoinPopup.firstTask);
        // The post is queued without delay, so firstTask runs on the handler's next turn, not
        // inline.
        magicCoinPopup.handler.post(magicCoinPopup.firstTask);
    }

    /**
     * The view is made visible before playback starts, so the first frame is not drawn while the
     * view is hidden.
     */
    private void singleasset() {
        // primary must be a LottieAnimationView, because it is cast to one at each use below.
        DataHolder dataHolder = (DataHolder) this.target;
        ((LottieAnimationView) dataHolder.primary).setVisibility(View.VISIBLE);
        ((LottieAnimationView) dataHolder.primary).userActionsTaken.add(LottieAnimationView.UserActionTaken.PLAY_OPTION);
        ((LottieAnimationView) dataHolder.primary).lottieDrawable.playAnimation();
    }
}
