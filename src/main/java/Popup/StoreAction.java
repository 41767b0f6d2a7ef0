/*
 * Runs when a luxury purchase dialog finishes and picks its follow-up by mode. Both modes reach
 * the shop's activity through task.item.host. Mode 0 only plays the click sound and returns, and
 * every other mode opens SuperMarketActivity.
 */
package Popup;

import android.content.Intent;

import com.dorlario.chinesepoker.R;
import com.dorlario.chinesepoker.SuperMarketActivity;

import app.holder.DataHolder;
import callbacks.DialogCallback;

/**
 * Luxury purchase follow-ups. Mode 0 is the OK of the "purchased" alert (click sound; the alert
 * closes itself); mode 1 closes the gem converter and opens the chip store.
 */
public final class StoreAction extends DialogCallback {
    public final PurchaseTask task;
    public final int mode;

    public StoreAction(PurchaseTask task, int mode) {
        this.task = task;
        this.mode = mode;
    }

    @Override
    public void onFinished() {
        LuxuryShopDialog shop = task.item.host;
        if (mode == 0) {
            DataHolder.getInstance(shop.activity).playSound(DataHolder.soundButtonClick);
            return;
        }
        Intent intent = new Intent(shop.activity, SuperMarketActivity.class);
        // The store opens with IsCoinStore set to 0.
        intent.putExtra("IsCoinStore", 0);
        shop.activity.startActivity(intent);
        // Fade in for the store, and 0 for no exit animation on the shop's activity.
        shop.activity.overridePendingTransition(R.anim.fadein, 0);
    }
}
