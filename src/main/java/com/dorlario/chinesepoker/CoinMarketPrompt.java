/*
 * Opens the store screen with isPlaying set to true and registers a CoinMarketCallback for it,
 * carrying the Playing screen and the replay flag that later decides how play resumes.
 */
package com.dorlario.chinesepoker;

import android.content.Intent;

import utility.ActionCallback;

class CoinMarketPrompt extends ActionCallback {
    final Playing playing;
    final boolean replayRound;

    CoinMarketPrompt(Playing playing, boolean replay) {
        this.playing = playing;
        replayRound = replay;
    }

    @Override
    public void onAction() {
        super.onAction();
        playing.startActivity(new Intent(playing.getApplicationContext(), SuperMarketActivity.class).putExtra("isPlaying", true));
        SuperMarketActivity.setCallback(new CoinMarketCallback(this));
    }
}
