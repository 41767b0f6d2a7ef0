package Popup;


import com.dorlario.chinesepoker.SpinnerActivity;
import com.dorlario.chinesepoker.SuperMarketActivity;

import app.callbacks.RewardPurchaseCallback;
import app.callbacks.UiActionTask2;
import app.holder.DataHolder;

import callbacks.DialogCallback;


/**
 * One callback class whose action depends on mode. The target must be of the type that mode casts
 * it to, or onFinished throws ClassCastException.
 */
public final class PopupActionTask extends DialogCallback {

    // selects which action runs and how target is interpreted
    public final int mode;
    public final Object target;

    public PopupActionTask(Object target, int mode) {
        super();

        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onFinished() {
        // Modes 11–13 belong to the store screens; PopupActionTaskOther has the others.
        switch(mode) {
            case 11:
            RewardPurchaseCallback h11 = (RewardPurchaseCallback)target;
            SpinnerActivity ha11= (SpinnerActivity)h11.activity;
            ha11.refreshUi();
            // Spinner type 2 stays on screen; every other type plays a click and runs the exit
            // animation.
            if (ha11.spinnerType != 2) {
                DataHolder.getInstance(ha11).playSound(DataHolder.soundButtonClick);
                SpinnerActivity.playHideAnimation(ha11, new UiActionTask2(this,  6));
            }
            return;
            case 12:
            SpinnerActivity h12 = (SpinnerActivity)target;
            DataHolder.getInstance(h12).playSound(DataHolder.soundButtonClick);
            return;
            case 13:
            SuperMarketActivity h13 = (SuperMarketActivity)target;
            DataHolder.getInstance(h13).playSound(DataHolder.soundButtonClick);
            return;
        }
    }
}
