/*
 * Spin-button handler for SpinnerActivity, where mode selects the magic spinner (0) or the free
 * spinner (other). Each mode either plays a 350 ms pulse on the spinner frame or hides the screen
 * and hands off to a follow-up callback. The follow-up is SpinnerCallback to switch spinner type,
 * or UiActionTask2 after the daily free-spin timer is reset. The free-spin count is read from the
 * freeSpinner preference, defaulting to 1.
 */
package app.callbacks;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.dorlario.chinesepoker.SpinnerActivity;

import app.scale.AssetTables;
import utility.GamePreferences;

public final class SpinnerTask extends AssetTables {
    public final int mode;
    public final SpinnerActivity spinner;

    public SpinnerTask(SpinnerActivity spinnerActivity, int i) {
        this.mode = i;
        this.spinner = spinnerActivity;
    }

    @Override
    public final void refresh() {
        int i = this.mode;
        SpinnerActivity spinnerActivity = this.spinner;
        switch (i) {
            case 0:
                // With no magic spins left, the screen switches spinner: to type 0 if free spins
                // remain, otherwise to type 1.
                if (GamePreferences.getMagicSpinner() <= 0) {
                    int freeSpins = GamePreferences.prefs.getInt("freeSpinner", 1);
                    if (freeSpins > 0) {
                        SpinnerActivity.playHideAnimation(spinnerActivity, new SpinnerCallback(this, 0));
                        return;
                    } else {
                        SpinnerActivity.playHideAnimation(spinnerActivity, new SpinnerCallback(this, 1));
                        return;
                    }
                }
                AnimatorSet animatorSet = new AnimatorSet();
                // The frame scales from 1.0 up to 1.1 and back on both axes.
                // TaggedAnimatorListener mode 19 then handles the end of the pulse.
                animatorSet.playTogether(ObjectAnimator.ofFloat(spinnerActivity.spinnerFrame, View.SCALE_X, 1.0f, 1.1f, 1.0f), ObjectAnimator.ofFloat(spinnerActivity.spinnerFrame, View.SCALE_Y, 1.0f, 1.1f, 1.0f));
                animatorSet.setDuration(350L);
                animatorSet.setInterpolator(new LinearInterpolator());
                animatorSet.start();
                animatorSet.addListener(new Popup.TaggedAnimatorListener(this, 19));
                return;
            default:
                // Free spins remain, so play the same pulse and continue with listener mode 22.
                if (GamePreferences.prefs.getInt("freeSpinner", 1) > 0) {
                    AnimatorSet animatorSet2 = new AnimatorSet();
                    animatorSet2.playTogether(ObjectAnimator.ofFloat(spinnerActivity.spinnerFrame, View.SCALE_X, 1.0f, 1.1f, 1.0f), ObjectAnimator.ofFloat(spinnerActivity.spinnerFrame, View.SCALE_Y, 1.0f, 1.1f, 1.0f));
                    animatorSet2.setDuration(350L);
                    animatorSet2.setInterpolator(new LinearInterpolator());
                    animatorSet2.start();
                    animatorSet2.addListener(new Popup.TaggedAnimatorListener(this, 22));
                    return;
                }
                // With no free spins left, the next free spin becomes available at now plus
                // spinnerActivity.oneDayMillis. claimFreeSpinner is cleared, and the timer view is
                // updated before the screen hides.
                long currentTimeMillis = System.currentTimeMillis() + spinnerActivity.oneDayMillis;
                GamePreferences.editor.putLong("timerFreeSpinner", currentTimeMillis);
                GamePreferences.editor.apply();
                GamePreferences.editor.putBoolean("claimFreeSpinner", false);
                GamePreferences.editor.apply();
                spinnerActivity.updateFreeSpinTimer();
                SpinnerActivity.playHideAnimation(spinnerActivity, new UiActionTask2(this, 7));
                return;
        }
    }
}
