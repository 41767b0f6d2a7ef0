/*
 * Sends message type 10 through avatarProvider, carrying the array from tryStartRound under "dbc"
 * and -1 under "ui".
 */
package com.dorlario.chinesepoker;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class SendCards implements Runnable {
    final ShowUser showUser;

    SendCards(ShowUser showUser) {
        this.showUser = showUser;
    }

    @Override
    public void run() {
        JSONObject object = new JSONObject();
        JSONArray array = showUser.userSetup.game.tryStartRound();
        try {
            object.put("dbc", array);
            object.put("ui", -1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        showUser.userSetup.game.avatarProvider.send(10, object);
    }
}
