/*
 * Handles the bet popup's step buttons: kind 0 moves the selected bet one entry down
 * dialog.betValues, and any other kind moves it one entry up. Each click plays the click sound,
 * moves the seek bar to the new index and stores the new bet. It then posts a UiUpdateTask to the
 * UI thread.
 */
package Popup;

import android.app.Activity;
import android.view.View;
import android.widget.SeekBar;

import com.dorlario.chinesepoker.R;

import app.holder.DataHolder;

import java.util.ArrayList;

public final class BetStepClickListener implements View.OnClickListener {
    public final int kind;

    public final BetPopup dialog;

    public BetStepClickListener(BetPopup dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                BetPopup dialog = this.dialog;
                Activity activity = dialog.activity;
                DataHolder.getInstance(activity).playSound(DataHolder.soundButtonClick);
                ArrayList arrayList = dialog.betValues;
                int indexOf = arrayList.indexOf(dialog.selectedBet);
                int i = 0;
                // The index is clamped at the low end. With values 100, 500 and 1000 and 500
                // selected, down gives 100, and a second down stays on 100.
                if (indexOf != 0) {
                    i = indexOf - 1;
                }
                ((SeekBar) dialog.findViewById(R.id.bv_seekbar)).setProgress(BetPopup.progressForIndex(dialog, i));
                dialog.selectedBet = (Long) arrayList.get(i);
                activity.runOnUiThread(new UiUpdateTask(this, 1));
                return;
            }
            default: {
                BetPopup dialog2 = this.dialog;
                Activity activity2 = dialog2.activity;
                DataHolder.getInstance(activity2).playSound(DataHolder.soundButtonClick);
                ArrayList arrayList2 = dialog2.betValues;
                int indexOf2 = arrayList2.indexOf(dialog2.selectedBet);
                // Up stops at the last entry, so at 1000 the index stays 2. A bet missing from the
                // list gives -1, which steps to the first entry.
                if (indexOf2 != arrayList2.size() - 1) {
                    indexOf2++;
                }
                ((SeekBar) dialog2.findViewById(R.id.bv_seekbar)).setProgress(BetPopup.progressForIndex(dialog2, indexOf2));
                dialog2.selectedBet = (Long) arrayList2.get(indexOf2);
                activity2.runOnUiThread(new UiUpdateTask(this, 2));
                return;
            }
        }
    }
}
