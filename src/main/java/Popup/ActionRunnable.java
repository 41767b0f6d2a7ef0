/*
 * Carries a kind, a payload and an integer argument, and run() switches on kind to make one UI
 * change on the payload, with argument used as an index into the payload's view arrays or as a
 * store tab number. A kind with no case here does nothing. Because every branch changes views or
 * starts an animator, an instance must run on the thread that owns those views.
 */
package Popup;

import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.ImageView;

import com.dorlario.chinesepoker.SpinnerActivity;
import com.dorlario.chinesepoker.SuperMarketActivity;

import app.scale.ViewUtils;
import android.content.Context;
import android.widget.TextView;
import com.dorlario.chinesepoker.R;
import utility.TextViewOutline;

/**
 * One Runnable for many small jobs. kind selects the branch in run(), and payload must be the type
 * that branch casts to, or run() throws ClassCastException. Kind 0 is a magic chip slot collected,
 * 3 a spinner light, 11 an image of a list, 12 the chip store's packs; ActionRunnableOther has the
 * other kinds.
 */
public final class ActionRunnable implements Runnable {
    /**
     * Picks the branch in run(); it is fixed at construction, so one instance always does the same
     * job.
     */
    public final int kind;
    public final Object payload;
    /**
     * The slot, light or image index for kinds 0, 3 and 11, and the tab number for kind 12.
     */
    public final int argument;


    /**
     * The parameter order (argument, kind, payload) differs from the field order, so check callers
     * when adding a parameter.
     */
    public ActionRunnable(int argument, int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 3:
                // A light of the spinner ring fades in; the next step of the blink fades it out.
                ObjectAnimator.ofFloat(((SpinnerActivity) this.payload).lightImages[this.argument], View.ALPHA, 1.0f).setDuration(200L).start();
                return;
            case 11:
                ((ImageView[]) this.payload)[this.argument].setVisibility(View.VISIBLE);
                return;
            case 12: {
                // Tab 2 shows coins plus diamonds, tab 1 diamonds, and any other value falls to
                // the coin layout.
                int tab = this.argument;
                SuperMarketActivity market = (SuperMarketActivity) this.payload;
                int i1 = 0;
                // Each icon of the tab takes its image from the pack at the same position, and the
                // matching buy button shows that pack's registrationID as text.
                while (true) {
                    ImageView[] views = market.iconImages[tab];
                    if (i1 >= views.length) {
                        break;
                    }
                    views[i1].setImageResource(SuperMarketActivity.getPackForTab(market, i1).index);
                    market.buyButtons[tab][i1].setText(String.valueOf(SuperMarketActivity.getPackForTab(market, i1).registrationID));
                    i1++;
                }

                if (tab == 2) {
                    // The loop length comes from coinDiamondCoinLayouts, while valueLayouts[tab]
                    // and stackFrames[tab] are indexed with the same i2, so those rows must be at
                    // least that long.
                    for (int i2 = 0; i2 < market.coinDiamondCoinLayouts.length; i2++) {
                        market.valueLayouts[tab][i2].setVisibility(View.VISIBLE);
                        market.coinDiamondDiamondLayouts[i2].setVisibility(View.VISIBLE);
                        market.stackFrames[tab][i2].setVisibility(View.VISIBLE);
                        // Both amounts go through formatAmountCompact with false, the same flag
                        // used for the other tabs.
                        market.coinDiamondValueTexts[i2].setText(ViewUtils.formatAmountCompact(SuperMarketActivity.getPackForTab(market, i2).chips, false));
                        market.coinDiamondDiamondValueTexts[i2].setText(ViewUtils.formatAmountCompact(SuperMarketActivity.getPackForTab(market, i2).cents, false));
                    }
                } else if (tab == 1) {
                    for (int i2 = 0; i2 < market.diamondLayouts.length; i2++) {
                        market.valueLayouts[tab][i2].setVisibility(View.VISIBLE);
                        market.stackFrames[tab][i2].setVisibility(View.VISIBLE);
                        market.diamondValueTexts[i2].setText(ViewUtils.formatAmountCompact(SuperMarketActivity.getPackForTab(market, i2).chips, false));
                    }
                } else {
                    for (int i2 = 0; i2 < market.coinLayouts.length; i2++) {
                        market.valueLayouts[tab][i2].setVisibility(View.VISIBLE);
                        market.stackFrames[tab][i2].setVisibility(View.VISIBLE);
                        market.coinValueTexts[i2].setText(ViewUtils.formatAmountCompact(SuperMarketActivity.getPackForTab(market, i2).chips, false));
                    }
                }
                return;
            }
            // Marks slot argument as collected: collected text and color, no outline, a zeroed
            // timer, and then refreshTimer(false) so the dialog redraws its timers with the slot
            // already updated.
            case 0: {
                MagicChipDialog dialog = (MagicChipDialog) this.payload;
                TextViewOutline[] texts = dialog.watchTexts;
                int index = this.argument;
                TextView view = texts[index];
                // The dialog's activity serves as the Context for both the string and the color
                // resource.
                Context context = dialog.activity;
                view.setText(context.getResources().getString(R.string.collected));
                dialog.watchTexts[index].setTextColor(context.getColor(R.color.magic_coin_collected));
                dialog.watchTexts[index].setOutlineSize(0);
                dialog.timerTexts[index].setText("00:00");
                dialog.refreshTimer(false);
                return;
            }
        }
    }
}
