/*
 * Updates the luxury shop dialog's per-row, per-slot view grids in one of three passes. Mode 0
 * sets the buy and purchased captions from resources and sizes those labels plus the names and
 * coin values. Mode 1 moves the slot frames in column j of each row to the x of dummyFrames[j].
 * Any other mode configures and starts the shimmer on every frame of the row at selectedIndex.
 * Mode 1 reads getX, which only holds laid-out positions once Android has run layout on the dummy
 * frames.
 */
package Popup;

import android.content.Context;
import android.widget.TextView;

import com.dorlario.chinesepoker.R;

import app.scale.ViewUtils;
import utility.TextViewOutline;

/** Mode 0 sets up the shop texts, mode 1 lines the slots up, any other mode starts the shimmer. */
public final class PanelRefreshTask implements Runnable {
    /**
     * 0 sets up the texts, 1 aligns the slots, anything else starts the shimmer.
     */
    public final int mode;
    public final LuxuryShopDialog holder;

    public PanelRefreshTask(LuxuryShopDialog dialog, int i) {
        this.mode = i;
        this.holder = dialog;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                LuxuryShopDialog dialog = this.holder;
                Context context = dialog.activity;
                for (TextView[] row : dialog.buyButtons) {
                    for (TextView textView : row) {
                        textView.setText(context.getResources().getString(R.string.buy));
                        // Buy buttons are sized with plain scaleText; the other grids are cast to
                        // TextViewOutline, so they must hold that type or the cast throws.
                        ViewUtils.scaleText(20, textView);
                    }
                }
                for (TextView[] row : dialog.purchasedLabels) {
                    for (TextView textView : row) {
                        textView.setText(context.getResources().getString(R.string.purchased));
                        ViewUtils.scaleOutlineText(14, 2, (TextViewOutline) textView);
                    }
                }
                for (TextView[] row : dialog.nameViews) {
                    for (TextView textView : row) {
                        ViewUtils.scaleOutlineText(12, 2, (TextViewOutline) textView);
                    }
                }
                for (TextView[] row : dialog.coinValueViews) {
                    for (TextView textView : row) {
                        ViewUtils.scaleOutlineText(16, 2, (TextViewOutline) textView);
                    }
                }
                return;
            case 1:
                for (int i = 0; i < this.holder.emptySlotFrames.length; i++) {
                    for (int j = 0; j < this.holder.emptySlotFrames[i].length; j++) {
                        // Every row shares the same column positions, so dummyFrames needs as many
                        // entries as the widest row.
                        this.holder.emptySlotFrames[i][j].setX(this.holder.dummyFrames[j].getX());
                    }
                }
                return;
            default:
                // Only the selected row shimmers. Each of its frames gets duration 1500, a width
                // scaled from 30 and a half-strength shimmer color before starting.
                for (int i = 0; i < this.holder.shimmerFrames[this.holder.selectedIndex].length; i++) {
                    this.holder.shimmerFrames[this.holder.selectedIndex][i].setDuration(1500);
                    this.holder.shimmerFrames[this.holder.selectedIndex][i].setShimmerWidth((float) ViewUtils.scaledPx(30));
                    this.holder.shimmerFrames[this.holder.selectedIndex][i].setShimmerColor(this.holder.activity.getColor(R.color.shimmer_color50));
                    this.holder.shimmerFrames[this.holder.selectedIndex][i].startShimmer(null);
                }
                return;
        }
    }
}
