/*
 * Works on one row of the luxury shop dialog, picked by index. Mode 0 binds that row's RewardItem2
 * list to the icon, name and price views. It also switches each slot between buyable and purchased
 * from the count stored under the item's prefKey. Any other mode animates each empty slot frame of
 * the row in with a fade and a rise, staggered by slot. Each of those animations reports to an
 * ActivityPopup listener built with the slot and this task.
 */
package Popup;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;

import app.scale.ViewUtils;
import utility.GamePreferences;

/** Mode 0 fills one shop row with its items; any other mode animates that row's slots in. */
public final class PanelUpdateTask implements Runnable {
    public final int mode;
    public final LuxuryShopDialog holder;
    public final int index;

    /**
     * Argument order differs from the dialog's other tasks: the second argument is the row index
     * and the third is the mode.
     */
    public PanelUpdateTask(LuxuryShopDialog dialog, int i, int i2) {
        this.mode = i2;
        this.holder = dialog;
        this.index = i;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                LuxuryShopDialog dialog = this.holder;
                int i = this.index;
                // The loop runs over the item list, so every view grid row needs at least as many
                // slots as the list has items.
                for (int slot = 0; slot < ((ArrayList) dialog.itemLists.get(i)).size(); slot++) {
                    dialog.iconViews[i][slot].setImageResource(((RewardItem2) ((ArrayList) dialog.itemLists.get(i)).get(slot)).iconRes);
                    dialog.nameViews[i][slot].setText(((RewardItem2) ((ArrayList) dialog.itemLists.get(i)).get(slot)).name);
                    dialog.coinValueViews[i][slot].setText(ViewUtils.formatAmount(((RewardItem2) ((ArrayList) dialog.itemLists.get(i)).get(slot)).price, false));
                    // an item already bought shows "purchased" instead of the buy button
                    if (GamePreferences.prefs.getInt(((RewardItem2) ((ArrayList) dialog.itemLists.get(i)).get(slot)).prefKey, 0) > 0) {
                        // A missing key reads as 0, so an item with no stored count stays buyable.
                        dialog.disabledIcons[i][slot].setVisibility(View.VISIBLE);
                        // The buy button is disabled as well as hidden, so it cannot fire even if
                        // something makes it visible again.
                        dialog.buyButtons[i][slot].setEnabled(false);
                        dialog.buyButtons[i][slot].setVisibility(View.GONE);
                        dialog.purchasedLabels[i][slot].setVisibility(View.VISIBLE);
                    } else {
                        // Every view is reset here too, so rebinding a row after its stored count
                        // drops to 0 shows the buy button again.
                        dialog.disabledIcons[i][slot].setVisibility(View.GONE);
                        dialog.buyButtons[i][slot].setEnabled(true);
                        dialog.buyButtons[i][slot].setVisibility(View.VISIBLE);
                        dialog.purchasedLabels[i][slot].setVisibility(View.GONE);
                    }
                }
                return;
            default:
                LuxuryShopDialog shopDialog = this.holder;
                int row = this.index;
                for (int slot = 0; slot < shopDialog.emptySlotFrames[row].length; slot++) {
                    // With the linear interpolator, alpha reaches 0.5 halfway through and 1 at the
                    // end.
                    ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(shopDialog.emptySlotFrames[row][slot], View.ALPHA, new float[]{0.0f, 0.5f, 1.0f});
                    // Each frame starts 180 scaled pixels below its rest position and rises to it.
                    ObjectAnimator translationYAnimator = ObjectAnimator.ofFloat(shopDialog.emptySlotFrames[row][slot], View.TRANSLATION_Y, new float[]{(float) ViewUtils.scaledPx(180), 0.0f});
                    AnimatorSet animatorSet = new AnimatorSet();
                    animatorSet.playTogether(new Animator[]{alphaAnimator, translationYAnimator});
                    // Slot 0 starts at once and slot 3 after 150 ms; at 300 ms each, slot 3
                    // finishes at 450 ms.
                    animatorSet.setStartDelay((long) (slot * 50));
                    animatorSet.setDuration(300);
                    animatorSet.setInterpolator(new LinearInterpolator());
                    // The listener receives the slot index, the value 1 and this task.
                    animatorSet.addListener(new ActivityPopup(slot, 1, this));
                    animatorSet.start();
                }
                return;
        }
    }
}
