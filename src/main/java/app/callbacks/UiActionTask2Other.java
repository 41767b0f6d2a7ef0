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

/**
 * Actions 0 to 2 of UiActionTask2, for the mini-game and scratch screens that stay out of the build.
 * The action code decides which type target is cast to. Whoever creates this must pair the code
 * with the matching target type, or a ClassCastException is thrown.
 */
public final class UiActionTask2Other extends AssetTables {
    public final int action;
    public final Object target;

    public UiActionTask2Other(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void refresh() {
        int action = this.action;
        Object obj = this.target;
        switch (action) {
            case 0: {
                // Gives input back to the high-low screen after a popup action: the high, low and
                // close buttons plus touches on the main frame.
                HighLowGame highLow = (HighLowGame) ((Popup.PopupActionTask) obj).target;
                highLow.activity.findViewById(R.id.mi_hl_iv_btn_high).setClickable(true);
                highLow.activity.findViewById(R.id.mi_hl_iv_btn_low).setClickable(true);
                highLow.activity.findViewById(R.id.mi_iv_close_btn).setClickable(true);
                ViewUtils.setTouchEnabled(highLow.activity.findViewById(R.id.mi_frm_main), true);
                return;
            }
            case 1:
                ((CoinRewardTask) obj).host.onRewardAnimationEnd();
                return;
            // Snaps the wheel and its blur image to the final angle in count, hides the highlight,
            // and clears spinAnimatorSet's listeners before runnable.first is cancelled. The
            // stored callback runs last.
        }
    }
}
