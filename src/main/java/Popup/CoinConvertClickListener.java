/*
 * Handles the two buttons of a CoinConverterDialog: mode 0 closes it and any other mode converts
 * gems into chips. Both paths share the dialog's lastClickTime, so a tap within 800 ms of the last
 * accepted tap on either button is ignored.
 */
package Popup;

import android.os.SystemClock;
import android.view.View;

import callbacks.DialogCallback;
import app.holder.DataHolder;
import utility.GamePreferences;

public final class CoinConvertClickListener implements View.OnClickListener {
    public final int mode;
    public final CoinConverterDialog dialog;
    public final DialogCallback callback;

    public CoinConvertClickListener(CoinConverterDialog dialog, DialogCallback dialogCallback, int mode) {
        this.mode = mode;
        this.dialog = dialog;
        this.callback = dialogCallback;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                if (SystemClock.elapsedRealtime() - dialog.lastClickTime >= 800) {
                    dialog.lastClickTime = SystemClock.elapsedRealtime();

                    DataHolder.getInstance(dialog.activity).playSound(DataHolder.soundButtonClick);

                    callback.onClosed();
                    dialog.dismiss();
                }
                break;
            default:
                if (SystemClock.elapsedRealtime() - dialog.lastClickTime >= 800) {
                    dialog.lastClickTime = SystemClock.elapsedRealtime();

                    DataHolder.getInstance(dialog.activity).playSound(DataHolder.soundButtonClick);

                    // Only a positive gem balance is checked here, and the amount comes from
                    // dialog.coinCount. Each gem buys 20000 chips, so a coinCount of 3 adds 60000
                    // chips, removes 3 gems and passes 60000 to onConverted.
                    if (GamePreferences.getGems() > 0) {
                        GamePreferences.saveChips(GamePreferences.getChips() + (20000L * dialog.coinCount));
                        GamePreferences.setGems(GamePreferences.getGems() - dialog.coinCount);

                        long convertValue = 20000L * dialog.coinCount;
                        callback.onConverted(convertValue);
                        dialog.dismiss();
                    }
                }
                break;
        }
    }
}
