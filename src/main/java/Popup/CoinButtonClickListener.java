/*
 * Handles two bet-popup buttons, with mode choosing the branch: mode 0 closes the popup and opens
 * the coin store through the callback, and any other mode tries to place the bet. To place the
 * bet, chips above BetPopup.startCoins are compared with fifty times coinTarget. If chips alone
 * fall short but chips plus gems at 20000 chips each are enough, a CoinConverterDialog is built
 * with CoinStoreAction callbacks; otherwise the store activity opens. Both branches share the
 * popup's lastClickTime as a 700 ms debounce.
 */
package Popup;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.widget.SeekBar;

import app.holder.DataHolder;

import callbacks.DialogCallback;

import com.dorlario.chinesepoker.R;
import com.dorlario.chinesepoker.SuperMarketActivity;

import utility.GamePreferences;

public final class CoinButtonClickListener implements View.OnClickListener {
    public final DialogCallback action;
    public final BetPopup dialog;
    /**
     * Mode 0 is the store button; any other value is the bet-confirm button.
     */
    public final int mode;

    public CoinButtonClickListener(BetPopup betPopup, DialogCallback dialogCallback, int i) {
        this.mode = i;
        this.dialog = betPopup;
        this.action = dialogCallback;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                DialogCallback dialogCallback = this.action;
                BetPopup betPopup = this.dialog;
                // Clicks within 700 ms of the last accepted click on this popup are dropped
                // without sound or action.
                if (SystemClock.elapsedRealtime() - betPopup.lastClickTime >= 700) {
                    betPopup.lastClickTime = SystemClock.elapsedRealtime();
                    DataHolder.getInstance(betPopup.activity).playSound(DataHolder.soundButtonClick);
                    // Dismisses only while the activity is alive and the popup is still shown, so
                    // dismiss is never called on a window that is already gone.
                    if (!betPopup.activity.isFinishing() && betPopup.isShowing()) {
                        betPopup.dismiss();
                    }
                    dialogCallback.openCoinStore();
                    ((SeekBar) betPopup.findViewById(R.id.bv_seekbar)).setProgress(0);
                    return;
                } else {
                    return;
                }
            default:
                DialogCallback dialogCallback2 = this.action;
                BetPopup betPopup2 = this.dialog;
                long elapsedRealtime = SystemClock.elapsedRealtime();
                // Chips up to startCoins are held back; only the chips above it count toward the
                // bet.
                long j = betPopup2.startCoins;
                Activity activity = this.dialog.activity;
                if (elapsedRealtime - betPopup2.lastClickTime >= 700) {
                    betPopup2.lastClickTime = SystemClock.elapsedRealtime();
                    DataHolder.getInstance(this.dialog.activity).playSound(DataHolder.soundButtonClick);
                    int pageIndex = BetPopup.pageIndex;
                    // Example: a coinTarget of 400 needs 20000 spare chips. With 25000 chips and a
                    // startCoins of 3000, the spare is 22000, so the bet is placed through
                    // onAmount with coinTarget.
                    if (GamePreferences.getChips() - j >= betPopup2.coinTarget * 50) {
                        if (!betPopup2.activity.isFinishing() && betPopup2.isShowing()) {
                            betPopup2.dismiss();
                        }
                        dialogCallback2.onAmount(betPopup2.coinTarget);
                        ((SeekBar) betPopup2.findViewById(R.id.bv_seekbar)).setProgress(0);
                        return;
                    }
                    long chips = GamePreferences.getChips() - j;
                    long gems = GamePreferences.getGems();
                    // Each gem converts to 20000 chips
                    if (gems * 20000L + chips >= this.dialog.coinTarget * 50) {
                        CoinConverterDialog coinConverterDialog = new CoinConverterDialog(activity);
                        // The mode 1 callback re-checks the balance after conversion and places
                        // the bet; the mode 0 close callback opens the store.
                        coinConverterDialog.setConvertListener(new CoinStoreAction(this, 1));
                        // The gem count is the chip shortfall divided by 20000, rounded up: a
                        // shortfall of 15000 gives 1 and 25000 gives 2.
                        coinConverterDialog.setCoinCount((int) Math.ceil(((float) (this.dialog.coinTarget * 50) - (GamePreferences.getChips() - j)) / 20000.0));
                        coinConverterDialog.setCloseListener(new CoinStoreAction(this, 0));
                        return;
                    }
                    // Neither chips nor gems cover the bet, so the coin store opens straight away
                    // with IsCoinStore set to 0.
                    Intent intent = new Intent(this.dialog.activity, SuperMarketActivity.class);
                    intent.putExtra("IsCoinStore", 0);
                    this.dialog.activity.startActivity(intent);
                    this.dialog.activity.overridePendingTransition(R.anim.fadein, R.anim.fadeout);
                    return;
                } else {
                    return;
                }
        }
    }
}
