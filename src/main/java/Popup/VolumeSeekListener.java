/*
 * Seek bar listener shared by two dialogs, with type choosing the role. Type 0 treats the dialog
 * as a BetPopup: while the bar moves, it maps progress to a bet and posts a BetAlertUpdater in
 * mode 0, and on release it snaps the bar and posts mode 1. Any other type saves and applies music
 * volume for a SettingsDialog.
 */
package Popup;

import android.app.Dialog;
import android.widget.SeekBar;

import app.holder.DataHolder;
import utility.GamePreferences;

public final class VolumeSeekListener implements SeekBar.OnSeekBarChangeListener {

    /**
     * Must match the dialog's class, since each branch casts dialog without a check and a mismatch
     * throws ClassCastException.
     */
    public final int type;
    public final Dialog dialog;

    public VolumeSeekListener(Dialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (type) {
            case 0:
                BetPopup popup = (BetPopup) dialog;
                int index = BetPopup.resolveIndex(popup, progress, false);
                popup.selectedBet = popup.betValues.get(index);
                popup.activity.runOnUiThread(new BetAlertUpdater(this, index, 0));
                break;

            default:
                // The volume is saved on every progress change, so the stored value follows each
                // step of a drag, not only the final position.
                GamePreferences.editor.putInt("musicVol", progress);
                GamePreferences.editor.apply();
                DataHolder.getInstance(((SettingsDialog) dialog).activity).setVolume(progress);
                break;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        switch (type) {
            case 0:
                break;

            default:
                break;
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar bar) {
        switch (type) {
            case 0:
                // Snap the bar to the resolved bet position
                int progress = bar.getProgress();
                BetPopup popup = (BetPopup) dialog;
                int index = BetPopup.resolveIndex(popup, progress, false);
                // resolveIndex with true gives the bar position to snap to, while the index from
                // false picks the bet reported to the updater.
                bar.setProgress(BetPopup.resolveIndex(popup, progress, true));
                popup.activity.runOnUiThread(new BetAlertUpdater(this, index, 1));
                break;

            default:
                break;
        }
    }
}
