/*
 * Marks a seat ready both on screen and in the player list, sends type 8 with the user's code and
 * index, then schedules SendCards 2 s later on delayHandler.
 */
package com.dorlario.chinesepoker;

import android.util.Log;
import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

import utility.GameTable;

class ShowUser implements Runnable {
    final UserSetup userSetup;

    ShowUser(UserSetup userSetup) {
        this.userSetup = userSetup;
    }

    @Override
    public void run() {
        userSetup.game.playerViews.readyMarks[userSetup.seat].setVisibility(View.VISIBLE);
        GameTable.players.get(userSetup.seat).setReady(true);
        // The log reads the player at userIndex, while the ready mark and flag above use seat.
        Log.d("NewPlaying", "setUpuserData: -------> >   " + GameTable.players.get(userSetup.userIndex).getName());
        JSONObject object = new JSONObject();
        try {
            object.put("usc", userSetup.code);
            object.put("ui", userSetup.userIndex);
            userSetup.game.avatarProvider.send(8, object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        userSetup.game.delayHandler.schedule(new SendCards(this), 2000L);
    }
}
