/*
 * Updates one of five timer rows on MagicChipDialog and reports the update to Playing.handler.
 * Action 0 marks row index as finished: it clears the dialog's enabled flag, shows 00:00, turns
 * the row's button into a white-text claim button and sends message 5. Any other action writes a
 * two-digit countdown from the dialog's lastIndex and pendingIndex and sends message 6. The loop
 * acts only where i equals index, so an index outside 0 to 4 changes nothing and sends nothing.
 */
package Popup;

import android.os.Message;

import com.dorlario.chinesepoker.Playing;
import com.dorlario.chinesepoker.R;

import app.scale.ViewUtils;

public final class CountdownTickRunnable implements Runnable {

    public final MagicCoinTask holder;
    public final int actionId;
    public final int index;

    public CountdownTickRunnable(MagicCoinTask holder, int index, int actionId) {
        this.actionId = actionId;
        this.holder = holder;
        this.index = index;
    }

    @Override
    public final void run() {
        switch (actionId) {
            case 0: {
                MagicChipDialog popup = holder.popup;

                for (int i = 0; i < 5; i++) {
                    if (i == index) {
                        // Timer finished
                        popup.enabled = false;

                        popup.timerTexts[i].setText("00:00");
                        popup.watchTexts[i].setBackgroundResource(R.drawable.mc_click_iv_claim_btn);
                        popup.watchTexts[i].setText(popup.activity.getResources().getString(R.string.claim));
                        popup.watchTexts[i].setTextColor(popup.activity.getColor(R.color.white));
                        // The outline width is 2 dp, scaled through ViewUtils.
                        popup.watchTexts[i].setOutlineSize(ViewUtils.scaleDp(2));

                        // Notify handler
                        if (Playing.handler != null) {
                            Message msg = new Message();
                            msg.what = 5;
                            Playing.handler.sendMessage(msg);
                        }
                    }
                }
                break;
            }

            default: {
                MagicChipDialog popup = holder.popup;

                for (int i = 0; i < 5; i++) {
                    // With lastIndex 4 and pendingIndex 9 the text reads 04:09; a value of 100 or
                    // more prints all of its digits.
                    if (i == index) {
                        // Show countdown
                        popup.timerTexts[i].setText(String.format(
                                "%02d:%02d", popup.lastIndex, popup.pendingIndex));

                        // Notify handler
                        if (Playing.handler != null) {
                            // A fresh Message is built for each send; when Playing.handler is null
                            // the update stays local to the dialog.
                            Message msg = new Message();
                            msg.what = 6;
                            Playing.handler.sendMessage(msg);
                        }
                    }
                }
            }
        }
    }
}
