/*
 * Reacts to the two switches of a SettingsDialog: mode 0 stores the vibration setting and any
 * other mode stores the "ntficn" flag, each after playing the click sound. It fires on every
 * checked change, including setChecked calls from code.
 */
package Popup;

import android.app.Activity;
import android.os.Vibrator;
import android.widget.CompoundButton;

import app.holder.DataHolder;
import utility.GamePreferences;

public final class ToggleCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    public final SettingsDialog settings;

    public ToggleCheckListener(SettingsDialog settings, int mode) {
        this.mode = mode;
        this.settings = settings;
    }


    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (mode) {
            case 0:
                Activity activity = settings.activity;
                DataHolder.getInstance(activity).playSound(DataHolder.SoundButtonClick);
                GamePreferences.editor.putBoolean("vibration", isChecked);
                GamePreferences.editor.apply();
                // The flag is read back right after apply(), so the device buzzes for 200 ms only
                // when vibration was just turned on and it has a vibrator.
                if (GamePreferences.prefs.getBoolean("vibration", true)) {
                    Vibrator vibrator = (Vibrator) activity.getSystemService("vibrator");
                    if (vibrator.hasVibrator()) {
                        vibrator.vibrate(200L);
                        break;
                    }
                }
                break;
            default:
                DataHolder.getInstance(settings.activity).playSound(DataHolder.SoundButtonClick);
                GamePreferences.editor.putBoolean("ntficn", isChecked);
                GamePreferences.editor.apply();

        }
    }
}
