/*
 * Runnable that fills four text views of a ResultPopupDialog: the coin and diamond cooldown costs,
 * and the player's coin and diamond balances read from GamePreferences. When subtractCooldown is
 * true, each balance is shown minus its matching cost, so the dialog previews what is left after
 * paying. Otherwise the stored totals are shown unchanged. It writes to views, so it has to be run
 * on the UI thread.
 */
package Popup;

import android.widget.TextView;

import app.scale.ViewUtils;

import utility.GamePreferences;

public final class CoinCountdownUpdater implements Runnable {
    public final long coinCooldown;
    public final ResultPopupDialog dialog;
    public final long diamCooldown;
    public final boolean subtractCooldown;

    public CoinCountdownUpdater(ResultPopupDialog dialog, long coinCooldown, long diamCooldown, boolean subtractCooldown) {
        this.dialog = dialog;
        this.coinCooldown = coinCooldown;
        this.diamCooldown = diamCooldown;
        this.subtractCooldown = subtractCooldown;
    }

    @Override
    public final void run() {
        ResultPopupDialog dialog = this.dialog;
        long coinCooldown = this.coinCooldown;
        long diamCooldown = this.diamCooldown;
        boolean subtractCooldown = this.subtractCooldown;
        ((TextView) dialog.findViewById(com.dorlario.chinesepoker.R.id.cr_tv_coin_cd_value)).setText(ViewUtils.formatCost(coinCooldown, false));
        ((TextView) dialog.findViewById(com.dorlario.chinesepoker.R.id.cr_tv_diam_cd_value)).setText(ViewUtils.formatCost(diamCooldown, false));
        TextView textView = dialog.findViewById(com.dorlario.chinesepoker.R.id.cr_tv_user_coin_value);
        // For example, with 5000 stored chips and a coin cost of 1200, this shows 3800 when
        // subtractCooldown is true and 5000 when it is false.
        long parseLong = GamePreferences.getChips() - (!subtractCooldown ? 0 : coinCooldown);
        textView.setText(ViewUtils.formatAmount(parseLong, false));
        ((TextView) dialog.findViewById(com.dorlario.chinesepoker.R.id.cr_tv_user_diam_value)).setText(ViewUtils.formatAmount(GamePreferences.getGems() - (subtractCooldown ? diamCooldown : 0), false));
    }
}
