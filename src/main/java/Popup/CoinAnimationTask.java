/*
 * Runnable that writes a reward amount and the player's chip balance into the reward popup's two
 * text views.
 */
package Popup;

import android.widget.TextView;

import com.dorlario.chinesepoker.R;

import app.scale.ViewUtils;
import utility.GamePreferences;

/**
 * The coin-only counterpart of CoinCountdownUpdater: writes the won chips and the player's chips
 * into the reward popup.
 */
public final class CoinAnimationTask implements Runnable {
    public final ResultPopupDialog dialog;
    public final long coins;
    public final boolean subtract;

    public CoinAnimationTask(ResultPopupDialog dialog, long coins, boolean subtract) {
        this.dialog = dialog;
        this.coins = coins;
        this.subtract = subtract;
    }

    /**
     * The balance is read from GamePreferences.getChips when the task runs, not when it is built.
     */
    @Override
    public final void run() {
        ((TextView) dialog.findViewById(R.id.cr_tv_reward_coin_value)).setText(ViewUtils.formatCost(coins, false));
        // As in CoinCountdownUpdater, the shown balance has the won chips taken off when subtract is set.
        ((TextView) dialog.findViewById(R.id.cr_tv_user_coin_value)).setText(ViewUtils.formatAmount(GamePreferences.getChips() - (subtract ? coins : 0), false));
    }
}
