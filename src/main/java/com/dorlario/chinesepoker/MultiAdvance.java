/*
 * Runs after a multiplayer row reveal: steps 0 and 1 reveal the next row of the same round, and
 * step 2 settles the round unless isFinishing() is true.
 */
package com.dorlario.chinesepoker;

class MultiAdvance implements Runnable {
    final MultiDealRound multiDealRound;

    MultiAdvance(MultiDealRound multiDealRound) {
        this.multiDealRound = multiDealRound;
    }

    @Override
    public void run() {
        if (multiDealRound.step + 1 < 3) {
            multiDealRound.game.revealCards(multiDealRound.step + 1, multiDealRound.round);
        } else if (!multiDealRound.game.isFinishing()) {
            multiDealRound.game.settleRound();
        }
    }
}
