/*
 * Wraps each outgoing event as one JSON line and routes it by role. On the host it goes through
 * hostSession to all clients, to one client, or to all but one. On a client it goes through
 * clientConnection to the host. A missing session or connection makes every send a silent no-op.
 * getAvatar turns a drawable into a square PNG for the player entries.
 */
package c;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.dorlario.chinesepoker.Multiplayer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;

import utility.GamePreferences;

/**
 * The table's way to the other devices: each call sends one event {"en":event,"ed":payload}
 * through the session (Multiplayer.hostSession on the host, Multiplayer.clientConnection on a
 * client). It also turns an avatar picture into the Base64 text the player entries carry.
 */
public class AvatarProvider {
    /**
     * Width and height, in pixels, of the scaled avatar.
     */
    static final int AVATAR_SIZE = 96;

    public AvatarProvider() {
    }

    static String line(int event, Object payload) {
        try {
            // A null payload is written as JSONObject.NULL, so the ed key is always present in the
            // line.
            return new JSONObject().put("en", event).put("ed", payload == null ? JSONObject.NULL : payload).toString();
        } catch (JSONException e) {
            // A JSON failure is rethrown unchecked, so callers need no catch.
            throw new IllegalArgumentException(e);
        }
    }

    /** From the host to every client; from a client to the host. */
    public void send(int event, Object payload) {
        // The role is decided on each call from Multiplayer.isHost.
        if (Multiplayer.isHost) {
            if (Multiplayer.hostSession != null) Multiplayer.hostSession.sendAll(line(event, payload));
        } else {
            sendToHost(event, payload);
        }
    }

    public void sendToHost(int event, Object payload) {
        if (Multiplayer.clientConnection != null) Multiplayer.clientConnection.send(line(event, payload));
    }

    /** From the host to the client on connection connection (player connection + 1). */
    public void sendToPlayer(int event, Object payload, int connection) {
        if (Multiplayer.hostSession != null) Multiplayer.hostSession.sendTo(connection, line(event, payload));
    }

    /** From the host to every client but player exceptPlayer. */
    public void sendToSeatAt(int event, Object payload, int exceptPlayer) {
        // Subtracting 1 turns the player index into a connection index, so player 2 skips
        // connection 1. Player 0, the host, gives -1, which matches no connection, so every client
        // gets the line.
        if (Multiplayer.hostSession != null) Multiplayer.hostSession.sendAllExcept(exceptPlayer - 1, line(event, payload));
    }

    /** The drawable as a small PNG in Base64, or "" when it cannot be read. */
    public String getAvatar(int drawableId) {
        // Without the preferences instance there are no resources to decode from.
        if (GamePreferences.instance == null) return "";
        Bitmap bitmap = BitmapFactory.decodeResource(GamePreferences.instance.getResources(), drawableId);
        if (bitmap == null) return "";
        // Scales with filtering to a fixed square, whatever the source's aspect ratio.
        Bitmap small = Bitmap.createScaledBitmap(bitmap, AVATAR_SIZE, AVATAR_SIZE, true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument has no effect.
        small.compress(Bitmap.CompressFormat.PNG, 100, out);
        // NO_WRAP keeps the text free of line breaks, so it can sit inside a single event line.
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
