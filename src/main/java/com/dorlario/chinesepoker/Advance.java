/*
 * Chains row reveals: after step 0 or 1 it reveals the next row of the same round; after step 2 it
 * shows hand results unless isFinishing() is true.
 */
package com.dorlario.chinesepoker;

class Advance implements Runnable {
    final DealRound dealRound;

    Advance(DealRound dealRound) {
        this.dealRound = dealRound;
    }

    @Override
    public void run() {
        if (dealRound.step + 1 < 3) {
            dealRound.playing.revealPlayerCards(dealRound.step + 1, dealRound.round);
        } else if (!dealRound.playing.isFinishing()) {
            dealRound.playing.showHandResults();
        }
    }
}
