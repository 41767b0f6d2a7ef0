/*
 * Writes every SeekBar progress value straight to the sound volume preference, whatever the mode.
 * Changes made from code count too, since fromUser isn't checked. Touch start and stop do nothing.
 */
package Popup;

import android.widget.SeekBar;

import utility.GamePreferences;

public final class SoundSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final int mode;


    public SoundSeekBarListener(int mode) {
        this.mode = mode;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (mode) {
            case 0:
                // Progress is passed unchanged, so the stored volume uses the bar's own range.
                GamePreferences.setSoundVolume(progress);
                break;
            default:
                GamePreferences.setSoundVolume(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        switch (mode) {
            case 0:
            default:
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        switch (mode) {
            case 0:
            default:
                break;
        }
    }


}
