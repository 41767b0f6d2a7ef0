/*
 * Handles the settings switches of the popup menu. Each change plays the click sound and stores
 * the new checked state as a boolean, under "redeal" for mode 0 and under "vibration" for any
 * other mode. The vibration mode also buzzes once for feedback when the switch is turned on.
 */
package Popup;

import android.app.Activity;
import android.os.Vibrator;
import android.widget.CompoundButton;

import holder.SoundPlayer;
import utility.GamePreferences;

/** Mode 0 stores the redeal setting; any other mode stores the vibration setting. */
public final class SettingsToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    public final PopupMenuDialog owner;

    public SettingsToggleListener(PopupMenuDialog popupMenuDialog, int i) {
        this.mode = i;
        this.owner = popupMenuDialog;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        PopupMenuDialog popupMenuDialog = this.owner;
        switch (this.mode) {
            case 0:
                SoundPlayer.getInstance(popupMenuDialog.game).playSound(SoundPlayer.soundButtonClick);
                // z is the switch's new checked state; apply updates the in-memory preferences at
                // once and writes to disk later.
                GamePreferences.editor.putBoolean("redeal", z);
                GamePreferences.editor.apply();
                return;
            default:
                Activity activity = popupMenuDialog.game;
                SoundPlayer.getInstance(activity).playSound(SoundPlayer.soundButtonClick);
                GamePreferences.editor.putBoolean("vibration", z);
                GamePreferences.editor.apply();
                // short buzz as feedback once vibration is on
                if (GamePreferences.prefs.getBoolean("vibration", true)) {
                    Vibrator vibrator = (Vibrator) activity.getSystemService("vibrator");
                    // Devices without vibration hardware skip the buzz.
                    if (vibrator.hasVibrator()) {
                        vibrator.vibrate(200L);
                    }
                }
                return;
        }
    }
}
