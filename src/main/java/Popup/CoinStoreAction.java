/*
 * Callback for the coin-converter dialog created by CoinButtonClickListener, acting on the
 * BetPopup reached through parent.dialog. Mode 0 responds only to onFinished, by opening the store
 * activity; mode 1 responds only to onAmount, by re-checking the balance. Every other pairing of
 * callback and mode returns without doing anything.
 */
package Popup;

import android.content.Intent;
import android.widget.SeekBar;

import app.scale.ViewUtils;

import callbacks.DialogCallback;

import com.dorlario.chinesepoker.R;
import com.dorlario.chinesepoker.SuperMarketActivity;

import utility.GamePreferences;

public final class CoinStoreAction extends DialogCallback {
    public final CoinButtonClickListener parent;
    public final int mode;

    public CoinStoreAction(CoinButtonClickListener coinButtonClickListener, int i) {
        this.mode = i;
        this.parent = coinButtonClickListener;
    }

    @Override
    public void onFinished() {
        switch (this.mode) {
            case 0:
                BetPopup betPopup = this.parent.dialog;
                Intent intent = new Intent(betPopup.activity, SuperMarketActivity.class);
                intent.putExtra("IsCoinStore", 0);
                betPopup.activity.startActivity(intent);
                betPopup.activity.overridePendingTransition(R.anim.fadein, R.anim.fadeout);
                return;
            default:
                return;
        }
    }

    @Override
    public void onAmount(long updatedCoinTarget) {
        switch (this.mode) {
            case 1:
                BetPopup betPopup2 = this.parent.dialog;
                int pageIndex = BetPopup.pageIndex;
                // Spare chips plus gems at 20000 chips each must reach fifty times coinTarget. The
                // bet then placed is the popup's coinTarget, not the argument passed in.
                if ((GamePreferences.getChips() - betPopup2.startCoins) + (GamePreferences.getGems() * 20000L) >= betPopup2.coinTarget * 50) {
                    if (!betPopup2.activity.isFinishing() && betPopup2.isShowing()) {
                        betPopup2.dismiss();
                    }
                    // Sends the bet to the BetPopup's own callback, then resets the slider to
                    // zero.
                    this.parent.action.onAmount(betPopup2.coinTarget);
                    ((SeekBar) betPopup2.findViewById(R.id.bv_seekbar)).setProgress(0);
                    return;
                }
                // If the combined balance still falls short, the store opens. Unlike the other
                // store launches here, this one also passes IsFromPlaying from
                // ViewUtils.fromPlayingFlag.
                Intent intent = new Intent(betPopup2.activity, SuperMarketActivity.class);
                intent.putExtra("IsCoinStore", 0);
                intent.putExtra("IsFromPlaying", ViewUtils.fromPlayingFlag);
                betPopup2.activity.startActivity(intent);
                betPopup2.activity.overridePendingTransition(R.anim.fadein, R.anim.fadeout);
                return;
            default:
                return;
        }
    }
}
