/*
 * Registered as the store screen's callback. When it runs with too few coins to cover the first
 * bet value, it exits the game. Otherwise seat 0's chips are refreshed from the stored coin
 * balance, and play resumes either through a replay message or through a new round.
 */
package com.dorlario.chinesepoker;

import android.os.Message;
import android.util.Log;

import utility.ActionCallback;
import utility.AdManager;
import utility.GameTable;
import utility.GamePreferences;

class CoinMarketCallback extends ActionCallback {
    final CoinMarketPrompt prompt;

    CoinMarketCallback(CoinMarketPrompt prompt) {
        this.prompt = prompt;
    }

    @Override
    public void onAction() {
        super.onAction();
        Log.d(prompt.playing.logTag, "ShowKickOutPopup:  ----> Coin Market Callback ");
        // E.g. with betValues[0] = 500, a balance of 300 coins exits the game, while 500 or more
        // continues.
        if (GamePreferences.getCoins() < prompt.playing.table.betValues[0]) {
            HomeScreen.pendingCoinSync = true;
            prompt.playing.exitGame();
        } else {
            Log.d(prompt.playing.logTag, "ShowKickOutPopup:  ----> Coin Market Callback(Continue Playing) ");
            GameTable.players.get(0).setChips(GamePreferences.getCoins(), 0);
            AdManager.getInstance().overlayOpen = false;
            // replayRound comes from the prompt that opened the store and picks which resume path
            // runs.
            if (prompt.replayRound) {
                try {
                    Message message = new Message();
                    message.what = 15;
                    GameTable.handler.send(message);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                prompt.playing.startNewRound(false);
            }
        }
    }
}
