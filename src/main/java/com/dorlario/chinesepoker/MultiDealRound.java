/*
 * Multiplayer row reveal: for one seat and step it flips that row's card views, shows and stores
 * the row's meld name, and plays the rank's sound from cardDeck. An instance built with total
 * equal to 3 also schedules a MultiAdvance on delayHandler 2 s later. That MultiAdvance reads this
 * step and round to reveal the next row or settle the round.
 */
package com.dorlario.chinesepoker;

import android.widget.ImageView;

import g.HandGroup;

import utility.Card;
import utility.GameTable;

class MultiDealRound implements Runnable {
    final Playing_MultiPlayer game;
    final int seat;
    final int step;
    final int total;
    final int round;

    MultiDealRound(Playing_MultiPlayer game, int seat, int step, int total, int round) {
        this.game = game;
        this.seat = seat;
        this.step = step;
        this.total = total;
        this.round = round;
    }

    @Override
    public void run() {
        HandGroup hand = GameTable.players.get(seat).getHand();
        ImageView[] views = game.playerViews.cardViews.get(seat);
        // Views 0-2 show the first row, 3-7 the second and 8 onwards the third.
        for (int i = 0; i < views.length; i++) {
            // Each row maps to a fixed view range, and its cards are indexed from the range start:
            // e.g. at step 2, view 9 shows row 2 card 1. A step outside 0 to 2 flips nothing and
            // shows no meld.
            if (step == 0 && i < 3) {
                game.flipCard(views[i], ((Card) hand.getRows()[0].getCards().get(i)).getImageId());
            } else if (step == 1 && i >= 3 && i < 8) {
                game.flipCard(views[i], ((Card) hand.getRows()[1].getCards().get(i - 3)).getImageId());
            } else if (step == 2 && i >= 8) {
                game.flipCard(views[i], ((Card) hand.getRows()[2].getCards().get(i - 8)).getImageId());
            }
        }

        if (step == 0) {
            // The rank type must be a valid index into both meldNames and the cardDeck sound list,
            // because it selects the shown text, the stored name and the played sound.
            game.showMeldText(game.playerViews.meldViews.get(seat)[step], hand.getRows()[0].getRankType());
            hand.getRows()[0].setRankName(game.playerViews.meldNames[hand.getRows()[0].getRankType()]);
            game.cardDeck.play(game.cardDeck.getSounds()[hand.getRows()[0].getRankType()]);
        }
        if (step == 1) {
            game.showMeldText(game.playerViews.meldViews.get(seat)[step], hand.getRows()[1].getRankType());
            hand.getRows()[1].setRankName(game.playerViews.meldNames[hand.getRows()[1].getRankType()]);
            game.cardDeck.play(game.cardDeck.getSounds()[hand.getRows()[1].getRankType()]);
        }
        if (step == 2) {
            game.showMeldText(game.playerViews.meldViews.get(seat)[step], hand.getRows()[2].getRankType());
            hand.getRows()[2].setRankName(game.playerViews.meldNames[hand.getRows()[2].getRankType()]);
            game.cardDeck.play(game.cardDeck.getSounds()[hand.getRows()[2].getRankType()]);
        }

        if (total == 3) {
            // Only an instance with total exactly 3 continues the chain; others reveal their row
            // and end.
            game.delayHandler.schedule(new MultiAdvance(this), 2000L);
        }
    }
}
