/*
 * Builds the dialog in steps that must run in order. prepare creates the DialogBuilder, setupViews
 * adds the formatted coin amount, and display adds Collect and shows the dialog modally. build
 * runs all three with no callback.
 */
package dialogs;

import android.app.Activity;

import com.dorlario.chinesepoker.R;

import utility.ActionCallback;
import utility.AdManager;

/**
 * Shows a coin amount to collect (the level reward at home, a claimed reward on the achievements
 * screen). Collect closes it and runs the callback; the caller credits the coins.
 */
public class CoinSync {
    final Activity activity;
    long coins;
    DialogBuilder builder;

    public CoinSync(Activity activity) {
        this.activity = activity;
    }

    public CoinSync withCoins(long coins) {
        this.coins = coins;
        return this;
    }

    public CoinSync setAmount(long coins) {
        return withCoins(coins);
    }

    public CoinSync prepare() {
        builder = new DialogBuilder(activity).withTitle(R.string.cs_title);
        return this;
    }

    /**
     * Calling setupViews or display before prepare fails, as builder is still null.
     */
    public CoinSync setupViews() {
        builder.withMessage("+" + AdManager.formatCoins(coins, true));
        return this;
    }

    public CoinSync display(ActionCallback callback) {
        builder.withPositiveButton(R.string.collect, callback).displayModal();
        return this;
    }

    public CoinSync build() {
        return prepare().setupViews().display(null);
    }

    /**
     * False until prepare has created the builder.
     */
    public boolean isShowing() {
        return builder != null && builder.isShowing();
    }

    public void dismiss() {
        if (builder != null) builder.dismiss();
    }
}
