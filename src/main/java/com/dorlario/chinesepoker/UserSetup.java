/*
 * Callback that starts the ready sequence for a user. Unless the game screen is finishing, it
 * posts ShowUser, which in turn schedules SendCards; both read seat, user index and code from this
 * object.
 */
package com.dorlario.chinesepoker;

import utility.ActionCallback;

class UserSetup extends ActionCallback {
    final Playing_MultiPlayer game;
    final int seat;
    final int userIndex;
    final long code;

    UserSetup(Playing_MultiPlayer game, int seat, int userIndex, long code) {
        this.game = game;
        this.seat = seat;
        this.userIndex = userIndex;
        this.code = code;
    }

    @Override
    public void onAction() {
        super.onAction();
        if (game.isFinishing()) {
            return;
        }
        game.delayHandler.post(new ShowUser(this));
    }
}
