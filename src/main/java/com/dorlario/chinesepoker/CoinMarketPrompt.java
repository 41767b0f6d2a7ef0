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
    public void a() {
        super.a();
        // The callback keeps replayRound, which later decides between replaying the round and
        // starting a new one.
        playing.startActivity(new Intent(playing.getApplicationContext(), CoinMarket.class).putExtra("isPlaying", true));
        CoinMarket.setCallback(new CoinMarketCallback(this));
    }
}
