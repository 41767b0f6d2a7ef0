/*
 * Subclass of AssetTables whose refresh runs one UI step chosen by the action code, casting target
 * to a different owner type for each code. Codes 0 and 2 restore clickability or touch after an
 * animation. Code 3 stops the wheel at its final angle, 4 and 5 refresh the spinner screen, 6 and
 * 7 switch the stored spinner type and reopen the spinner, and 8 pulses the spinner frame. Codes
 * 9, 10 and the default select a shop tab, and 1 forwards to a reward host. A target of the wrong
 * type for its code raises ClassCastException.
 */
package app.callbacks;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

import app.core2.TaggedHolder;
import app.scale.AssetTables;
import app.scale.ViewUtils;
import app.tasks.DelayedRunnable;
import com.dorlario.chinesepoker.R;
import com.dorlario.chinesepoker.ScratchScreenActivity;
import com.dorlario.chinesepoker.SpinnerActivity;
import com.dorlario.chinesepoker.SuperMarketActivity;

import utility.GamePreferences;

public final class UiActionTask2 extends AssetTables {
    public final int action;
    /**
     * Its runtime type must match the action: for example, code 3 needs a DelayedRunnable and code
     * 9 needs a TabClickListener.
     */
    public final Object target;

    public UiActionTask2(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void refresh() {
        int action = this.action;
        Object obj = this.target;
        switch (action) {
            case 2:
                ((ScratchScreenActivity) ((UiActionTask) obj).listener).findViewById(R.id.mi_sc_frm_scratch_button).setClickable(true);
                return;
            case 3: {
                DelayedRunnable runnable = (DelayedRunnable) obj;
                SpinnerStartListener listener = (SpinnerStartListener) runnable.second;
                // The wheel, its blur layer and the highlight stop at listener.count. Listeners
                // are removed from spinAnimatorSet, then the animator in runnable.first is
                // cancelled, and only after that does listener.callback continue the flow.
                listener.activity.wheelImage.setRotation(listener.count);
                listener.activity.wheelBlurImage.setRotation(listener.count);
                listener.activity.wheelHighlightImage.setVisibility(View.INVISIBLE);
                listener.activity.spinAnimatorSet.removeAllListeners();
                ((Animator) runnable.first).cancel();
                listener.callback.refresh();
                return;
            }
            case 4: {
                CoinDisplayTask task = (CoinDisplayTask) obj;
                SpinnerActivity spinner = task.activity;
                // Codes 4 and 5 run exactly the same steps.
                spinner.refreshUi();
                task.callback.refresh();
                return;
            }
            case 5: {
                CoinDisplayTask task = (CoinDisplayTask) obj;
                SpinnerActivity spinner = task.activity;
                spinner.refreshUi();
                task.callback.refresh();
                return;
            }
            case 6: {
                // The type is written to preferences and read back from the same "currentSpinner"
                // key with default 1, so the value bound is the one just stored: 2 here, 1 for
                // code 7.
                GamePreferences.setCurrentSpinner(2);
                RewardPurchaseCallback callback = (RewardPurchaseCallback) ((Popup.PopupActionTask) obj).target;
                ((SpinnerActivity) callback.activity).spinnerType = GamePreferences.prefs.getInt("currentSpinner", 1);
                SpinnerActivity spinner = (SpinnerActivity) callback.activity;
                // Views are rebound for the new type before the open animation plays.
                spinner.bindViewsForType(spinner.spinnerType);
                ((SpinnerActivity) callback.activity).playOpenAnimation();
                return;
            }
            case 7: {
                GamePreferences.setCurrentSpinner(1);
                SpinnerActivity activity = ((SpinnerTask) obj).spinner;
                activity.spinnerType = GamePreferences.prefs.getInt("currentSpinner", 1);
                activity.bindViewsForType(activity.spinnerType);
                activity.playOpenAnimation();
                return;
            }
            case 8: {
                AnimatorSet set = new AnimatorSet();
                TaggedHolder holder = (TaggedHolder) ((CoinRewardHolder) obj).target;
                // Scales the frame from 1.0 to 1.1 and back on both axes together.
                set.playTogether(ObjectAnimator.ofFloat(((SpinnerActivity) holder.delegate).spinnerFrame, View.SCALE_X, new float[]{1.0F, 1.1F, 1.0F}), ObjectAnimator.ofFloat(((SpinnerActivity) holder.delegate).spinnerFrame, View.SCALE_Y, new float[]{1.0F, 1.1F, 1.0F}));
                set.setDuration(350L);
                set.setInterpolator(new LinearInterpolator());
                set.start();
                // The listener is attached after start(), and TaggedAnimatorListener code 23
                // handles the end of the pulse.
                set.addListener(new Popup.TaggedAnimatorListener(this, 23));
                return;
            }
            case 9: {
                SuperMarketActivity market = ((TabClickListener) obj).owner;
                // animateItemsIn reads selectedTab, so the tab must be stored first. Code 10 and
                // the default branch do the same for tabs 0 and 1.
                market.selectedTab = 2;
                market.setLoadingVisible(2);
                market.animateItemsIn(market.selectedTab, 200L);
                return;
            }
            case 10: {
                SuperMarketActivity market = ((TabClickListener) obj).owner;
                market.selectedTab = 0;
                market.setLoadingVisible(0);
                market.animateItemsIn(market.selectedTab, 200L);
                return;
            }
            case 0: {
                HighLowGame highLow = (HighLowGame) ((Popup.PopupActionTask) obj).target;
                // Re-enables the high, low and close buttons and touch on the main frame of the
                // high-low screen.
                highLow.activity.findViewById(R.id.mi_hl_iv_btn_high).setClickable(true);
                highLow.activity.findViewById(R.id.mi_hl_iv_btn_low).setClickable(true);
                highLow.activity.findViewById(R.id.mi_iv_close_btn).setClickable(true);
                ViewUtils.setTouchEnabled(highLow.activity.findViewById(R.id.mi_frm_main), true);
                return;
            }

            case 1:
                ((CoinRewardTask) obj).host.onRewardAnimationEnd();
                return;
            default: {
                // Any code not listed above, including a negative one, lands here and selects tab
                // 1, so the target must be a TabClickListener.
                SuperMarketActivity market = ((TabClickListener) obj).owner;
                market.selectedTab = 1;
                market.setLoadingVisible(1);
                market.animateItemsIn(market.selectedTab, 200L);
                return;
            }
        }
    }
}
