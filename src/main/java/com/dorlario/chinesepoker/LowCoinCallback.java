/*
 * Callback for the automatically shown special offer: when it closes and the balance is still at
 * or below half the default coins, the free-chip dialog opens before the base action runs.
 */
package com.dorlario.chinesepoker;

import utility.ActionCallback;
import utility.GamePreferences;

class LowCoinCallback extends ActionCallback {
    final PostCreateTask task;

    LowCoinCallback(PostCreateTask task) {
        this.task = task;

    }

    @Override
    public void onAction() {

        if (GamePreferences.getCoins() <= GamePreferences.defaultCoins / 2L)
            task.homeScreen.showFreeChipDialog();

        super.onAction();
    }
}
