/*
 * Animation callback that switches the spinner screen to type 0 (mode 0) or type 1 (any other
 * mode). It then reads the stored currentSpinner preference back, defaulting to 1, rebinds the
 * views for that type and plays the open animation.
 */
package app.callbacks;

import com.dorlario.chinesepoker.SpinnerActivity;

import app.scale.AssetTables;
import utility.GamePreferences;

public final class SpinnerCallback extends AssetTables {
    public final SpinnerTask spinner;
    public final int mode;

    public SpinnerCallback(SpinnerTask spinnerTask, int i) {
        this.mode = i;
        this.spinner = spinnerTask;
    }

    @Override
    public final void refresh() {
        int i = this.mode;
        SpinnerTask spinnerTask = this.spinner;
        switch (i) {
            case 0:
                GamePreferences.setCurrentSpinner(0);
                SpinnerActivity spinnerActivity = spinnerTask.spinner;
                // The type is read back from preferences, not from the value just set, so
                // spinnerType matches what is stored.
                spinnerActivity.spinnerType = GamePreferences.prefs.getInt("currentSpinner", 1);
                spinnerActivity.bindViewsForType(spinnerActivity.spinnerType);
                spinnerActivity.playOpenAnimation();
                return;
            default:
                GamePreferences.setCurrentSpinner(1);
                SpinnerActivity spinnerActivity2 = spinnerTask.spinner;
                spinnerActivity2.spinnerType = GamePreferences.prefs.getInt("currentSpinner", 1);
                spinnerActivity2.bindViewsForType(spinnerActivity2.spinnerType);
                spinnerActivity2.playOpenAnimation();
                return;
        }
    }
}
