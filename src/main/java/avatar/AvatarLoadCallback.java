/*
 * Saves the received text to the preferences first. If the home screen's static
 * localBroadcastManager exists, it is then sent message 2. With no handler, the avatar is still
 * stored but no refresh is requested.
 */
package avatar;

import android.os.Message;

import com.dorlario.chinesepoker.HomeScreenActivity;

import utility.GamePreferences;

/**
 * Receives the player's avatar as Base64 JPEG text, stores it and has the home screen show it.
 */
public final class AvatarLoadCallback {
    public final HomeScreenActivity activity;

    public AvatarLoadCallback(HomeScreenActivity activity) {
        this.activity = activity;
    }

    public void onAvatarLoaded(String base64) {
        GamePreferences.setAvatar(base64, false);
        if (HomeScreenActivity.localBroadcastManager != null) {
            Message message = new Message();
            message.what = 2;
            HomeScreenActivity.localBroadcastManager.sendMessage(message);
        }
    }
}
