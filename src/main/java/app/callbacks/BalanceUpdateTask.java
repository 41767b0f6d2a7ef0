/*
 * Runnable that does one of two UI jobs for a HighLowGame, chosen by the mode set at construction:
 * mode 0 restarts the game through initGame, and any other mode refreshes the chip and gem labels
 * in the owner's activity.
 */
package app.callbacks;

import android.app.Activity;
import android.widget.TextView;

import app.scale.ViewUtils;
import com.dorlario.chinesepoker.R;

import utility.GamePreferences;

public final class BalanceUpdateTask implements Runnable {
    public final int mode;
    public final HighLowGame owner;

    public BalanceUpdateTask(HighLowGame owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                this.owner.initGame();
                return;
            default:
                // Every non-zero mode lands here, and both amounts are read fresh from
                // GamePreferences on each run.
                Activity activity = this.owner.activity;
                ((TextView) activity.findViewById(R.id.mi_tv_user_coin_value)).setText(ViewUtils.formatAmount(GamePreferences.getChips(), false));
                ((TextView) activity.findViewById(R.id.mi_tv_user_diam_value)).setText(ViewUtils.formatAmount(GamePreferences.getGems(), false));
                return;
        }
    }
}
