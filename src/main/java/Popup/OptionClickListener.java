/*
 * Click handler for a PopupMenuDialog, where mode picks the action. Mode 0 closes the menu, and
 * modes 1 and 2 set the sound volume to 0 or 100 and move the sound seek bar to match. Mode 3
 * switches the dialog's tab to 0, mode 4 to defaultTab, and any other mode to table. A tab switch
 * plays a click sound and redraws only when the tab actually changes, and currentTab on the dialog
 * records which tab is shown.
 */
package Popup;

import android.os.SystemClock;
import android.view.View;
import android.widget.SeekBar;

import com.dorlario.chinesepoker.PlayingChinesePoker;
import com.dorlario.chinesepoker.R;
import app.holder.DataHolder;
import utility.GamePreferences;

public final class OptionClickListener implements View.OnClickListener {
    public final int mode;
    public final PopupMenuDialog dialog;

    public OptionClickListener(PopupMenuDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    /**
     * This overload always builds a mode-0 listener, the close action.
     */
    public OptionClickListener(PopupMenuDialog popUpSettings, GameEventTask gameEventTask) {
        this.mode = 0;
        this.dialog = popUpSettings;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                // Debounce: a close within 700 ms of the dialog's last accepted click is ignored;
                // for example, a last click at 10000 ms and now 10500 gives 500, so nothing
                // happens. lastClickTime lives on the dialog and is updated only when a click is
                // accepted.
                long lastClick = SystemClock.elapsedRealtime() - this.dialog.lastClickTime;
                if (lastClick >= 700) {
                    this.dialog.lastClickTime = SystemClock.elapsedRealtime();
                    DataHolder.getInstance(this.dialog.game).playSound(DataHolder.soundButtonClick);
                    this.dialog.dismiss();

                    // The game's menu-open flag is cleared after dismissing.
                    PlayingChinesePoker.setMenuOpen(false);
                }
            }
            break;
            case 1: {
                GamePreferences.setSoundVolume(0);
                SeekBar seekBarSound = this.dialog.findViewById(R.id.m_seekbar_sound);
                // The preference is written first, then the seek bar is set to the same value so
                // the screen agrees with it.
                seekBarSound.setProgress(0);
            }
            break;
            case 3: {
                PopupMenuDialog d = this.dialog;
                // currentTab is assigned before showTab so the dialog's record stays in step with
                // the tab displayed.
                if (d.currentTab != 0) {
                    DataHolder.getInstance(d.game).playSound(DataHolder.soundButtonClick);
                    PopupMenuDialog d2 = this.dialog;
                    d2.currentTab = 0;
                    this.dialog.showTab(0);
                }
            }
            break;
            case 2: {
                GamePreferences.setSoundVolume(100);
                SeekBar seekBarSound = this.dialog.findViewById(R.id.m_seekbar_sound);
                seekBarSound.setProgress(100);
            }
            break;
            case 4: {
                PopupMenuDialog d = this.dialog;
                if (d.currentTab != d.defaultTab) {
                    DataHolder.getInstance(d.game).playSound(DataHolder.soundButtonClick);
                    PopupMenuDialog d2 = this.dialog;
                    d2.currentTab = d2.defaultTab;
                    PopupMenuDialog d3 = this.dialog;
                    d3.showTab(d3.defaultTab);
                }
            }
            break;
            default: {
                PopupMenuDialog d = this.dialog;
                if (d.currentTab != d.table) {
                    DataHolder.getInstance(d.game).playSound(DataHolder.soundButtonClick);
                    PopupMenuDialog d2 = this.dialog;
                    d2.currentTab = d2.table;
                    this.dialog.showTab(this.dialog.table);
                }
            }
            break;
        }
    }
}
