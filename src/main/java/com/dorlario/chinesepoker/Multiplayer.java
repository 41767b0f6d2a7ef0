/*
 * Runs the lobby before a networked game on the loopback port. The player either opens a
 * HostSession and becomes user 0, or connects a ClientConnection from a background thread and
 * sends its entry to the host. All session traffic arrives as Messages on the static
 * messageHandler, which the lobby points at its own main-looper handler. onSessionMessage turns
 * join events into the host's players list, and the host's start event makes each client rebuild
 * that list and open the table. The static fields outlive this activity, and leave() is skipped
 * once a game has started.
 */
package com.dorlario.chinesepoker;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;

import c.AvatarProvider;
import c.COMMON;
import c.ClientConnection;
import c.HostSession;
import c.RobotPlayer;
import utility.AdManager;
import utility.GamePreferences;

/**
 * The multiplayer lobby: the player hosts a table or joins the one hosted on this device, and
 * the host starts the game (Playing_MultiPlayer) for everyone at the table. The session state
 * the table reads lives here. Events of the lobby: 1 join (client to host, the player's entry),
 * 2 who is at the table (host to clients, their names), 3 start (host to each client: ui, vi,
 * AceBig, uui = the player entries).
 */
public class Multiplayer extends BaseActivity implements View.OnClickListener {
    /** The table's port on the loopback address. */
    public static final int PORT = 47420;
    static final long[] STAKES = {10L, 100L, 1000L, 10000L};
    /** Local messages of the lobby: the connection to the host is made, or there is no table. */
    static final int JOINED = 1, NO_TABLE = 3;

    /**
     * Static so it can be read after the lobby finishes; host() sets it true and join() false.
     */
    public static boolean isHost;
    /** Index 0 is the host, then the clients in the order they joined. */
    public static ArrayList<RobotPlayer> players = new ArrayList<>();
    /** Where the session delivers what comes in: the lobby's handler, then the table's. */
    public static Handler messageHandler;
    /**
     * host() fills hostSession and join() fills clientConnection; leave() closes and nulls both.
     */
    public static HostSession hostSession;
    public static ClientConnection clientConnection;
    /** The people at the table when the game started. */
    public static int playerCount;

    final Gson gson = new Gson();
    final AvatarProvider avatarProvider = new AvatarProvider();
    Handler lobbyHandler;
    TextView statusText;
    TextView playersText;
    int stakeIndex;
    /**
     * Set by openTable; once true the lobby keeps the session open and ignores join, leave and
     * start events.
     */
    boolean gameStarted;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When needsRestart() reports true, onCreate returns before any view or handler is set up.
        if (needsRestart()) {
            return;
        }
        setContentView(R.layout.layout_multiplayer);
        statusText = findViewById(R.id.lobby_status_tv);
        playersText = findViewById(R.id.lobby_players_tv);
        findViewById(R.id.lobby_host_btn).setOnClickListener(this);
        findViewById(R.id.lobby_join_btn).setOnClickListener(this);
        findViewById(R.id.lobby_start_btn).setOnClickListener(this);
        findViewById(R.id.lobby_stake_btn).setOnClickListener(this);
        // A main-looper handler, so messages posted from the join thread or by the session can
        // update views directly.
        lobbyHandler = new Handler(getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                onSessionMessage(msg);
            }
        };
        // From here on the session's messages reach onSessionMessage.
        messageHandler = lobbyHandler;
        showStake();
        showIdle(R.string.lobby_idle);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.lobby_host_btn) {
            host();
        } else if (id == R.id.lobby_join_btn) {
            join();
        } else if (id == R.id.lobby_start_btn) {
            startGame();
        } else if (id == R.id.lobby_stake_btn) {
            // The stake steps through STAKES with wrap-around: from index 3 (10000) the next tap
            // gives (3 + 1) % 4 = 0, so 10.
            stakeIndex = (stakeIndex + 1) % STAKES.length;
            showStake();
        }
    }

    @Override
    public void onBackPressed() {
        leave();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // openTable sets gameStarted before finishing the lobby, so the session survives into the
        // table; any other exit closes it.
        if (!gameStarted) leave();
        super.onDestroy();
    }

    RobotPlayer myEntry() {
        // The stored avatar is a drawable's name, or for a photo the picture itself in Base64.
        String avatar = GamePreferences.getAvatar();
        if (GamePreferences.isDefaultProfile()) {
            // A drawable name that matches nothing gives id 0 and falls back to R.drawable.robot
            // before being passed to avatarProvider.getAvatar.
            int avatarId = getResources().getIdentifier(avatar, "drawable", getPackageName());
            avatar = avatarProvider.getAvatar(avatarId != 0 ? avatarId : R.drawable.robot);
        }
        RobotPlayer me = new RobotPlayer(GamePreferences.getChips(), avatar, GamePreferences.getUserName(), "Human", false);
        me.setLevel((int) GamePreferences.getLevel());
        return me;
    }

    void host() {
        try {
            // If the host session cannot be opened the lobby only shows the failure; isHost and
            // players stay as they were.
            hostSession = new HostSession(PORT);
        } catch (IOException e) {
            statusText.setText(R.string.lobby_host_failed);
            return;
        }
        isHost = true;
        // The host is user 0 at players index 0, so a client reported as arg1 sits at index arg1 +
        // 1.
        COMMON.MY_USER_ID = 0;
        players.clear();
        players.add(myEntry());
        setButtons(View.GONE, View.VISIBLE);
        showPlayers();
    }

    void join() {
        isHost = false;
        players.clear();
        setButtons(View.GONE, View.GONE);
        statusText.setText(R.string.lobby_joining);
        // The entry is serialized on the main thread before the thread starts; the thread only
        // connects and sends it as event 1.
        final String entry = gson.toJson(myEntry());
        // Connecting waits on the network, so it runs off the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    clientConnection = new ClientConnection(PORT);
                    avatarProvider.sendToHost(1, entry);
                    lobbyHandler.sendEmptyMessage(JOINED);
                } catch (IOException e) {
                    // Any failure to connect or send posts NO_TABLE, which returns the lobby to
                    // idle.
                    lobbyHandler.sendEmptyMessage(NO_TABLE);
                }
            }
        }).start();
    }

    void startGame() {
        if (players.size() < 2) {
            statusText.setText(R.string.lobby_need_players);
            return;
        }
        for (RobotPlayer player : players) {
            // An empty placeholder is a slot whose join entry has not arrived; the start is then
            // refused with no message.
            if (player.isEmpty()) return;
        }
        hostSession.start();
        JSONArray entries = new JSONArray();
        for (RobotPlayer player : players) entries.put(gson.toJson(player));
        boolean aceBig = ((CheckBox) findViewById(R.id.lobby_acebig_cb)).isChecked();
        // Client i receives ui = i + 1, its index in players, so the first client gets 1; every
        // client gets the same stake, ace flag and entry list.
        for (int i = 0; i < hostSession.size(); i++) {
            try {
                avatarProvider.sendToPlayer(3, new JSONObject().put("ui", i + 1).put("vi", STAKES[stakeIndex]).put("AceBig", aceBig).put("uui", entries), i);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        openTable(STAKES[stakeIndex], aceBig);
    }

    void openTable(long stake, boolean aceBig) {
        playerCount = players.size();
        // Set before finish() so onDestroy leaves the session open; playerCount records the table
        // size at the start.
        gameStarted = true;
        startActivity(new Intent(this, Playing_MultiPlayer.class).putExtra("vi", stake).putExtra("AceBig", aceBig));
        finish();
    }

    /** Closes the session and forgets the table. */
    void leave() {
        if (hostSession != null) {
            hostSession.close();
            hostSession = null;
        }
        if (clientConnection != null) {
            clientConnection.close();
            clientConnection = null;
        }
        players.clear();
    }

    void onSessionMessage(Message msg) {
        if (msg.what == JOINED) {
            statusText.setText(R.string.lobby_joined);
            return;
        }
        // Both reset the lobby only before the start; afterwards the lobby ignores them.
        if (msg.what == 14 || msg.what == NO_TABLE) {
            // the host closed the table, or there was none to join
            if (gameStarted) return;
            leave();
            showIdle(msg.what == 14 ? R.string.lobby_closed : R.string.lobby_no_table);
            return;
        }
        if (msg.what == 28) {
            // a player left before the game started
            int player = (Integer) msg.obj;
            // Only the host removes a player, only before the start and only for an index inside
            // the list; later players then shift down by one.
            if (gameStarted || !isHost || player >= players.size()) return;
            players.remove(player);
            showPlayers();
            return;
        }
        // Only what 421 carries a JSON event, with en as its number and ed as its data.
        if (msg.what != 421) return;
        try {
            JSONObject event = new JSONObject((String) msg.obj);
            int en = event.getInt("en");
            if (en == 1 && isHost && !gameStarted) {
                // The session's client index is shifted past the host, so arg1 0 fills slot 1 and
                // a negative arg1 is ignored.
                int player = msg.arg1 + 1;
                if (player < 1) return;
                while (players.size() <= player) players.add(new RobotPlayer(0L, null, null, null, false));
                // If slot 3 reports before slot 2, empty placeholders fill slots 2 and 3 and slot
                // 3 is then replaced; the empty slot 2 keeps startGame refusing until its entry
                // arrives.
                players.set(player, gson.fromJson(event.getString("ed"), RobotPlayer.class));
                showPlayers();
            } else if (en == 2 && !isHost) {
                JSONArray names = event.getJSONArray("ed");
                StringBuilder text = new StringBuilder();
                for (int i = 0; i < names.length(); i++) text.append(names.getString(i)).append('\n');
                playersText.setText(text.toString().trim());
            } else if (en == 3 && !isHost && !gameStarted) {
                JSONObject start = event.getJSONObject("ed");
                // The client takes its user id from ui and rebuilds players in the host's order,
                // so indexes match on every device.
                COMMON.MY_USER_ID = start.getInt("ui");
                JSONArray entries = start.getJSONArray("uui");
                players.clear();
                for (int i = 0; i < entries.length(); i++) {
                    players.add(gson.fromJson(entries.getString(i), RobotPlayer.class));
                }
                openTable(start.getLong("vi"), start.getBoolean("AceBig"));
            } else if (en > 3 && gameStarted && (hostSession != null || clientConnection != null)) {
                // An event of the game that came before the table took the session over waits
                // for it.
                if (messageHandler != lobbyHandler && messageHandler != null) {
                    // A copy is sent because the looper recycles msg once this dispatch returns;
                    // game events are forwarded once the table has replaced messageHandler.
                    messageHandler.sendMessage(Message.obtain(messageHandler, msg.what, msg.arg1, msg.arg2, msg.obj));
                } else {
                    // Otherwise the event is retried every 100 ms, and it is dropped once both
                    // session objects are null.
                    lobbyHandler.sendMessageDelayed(Message.obtain(lobbyHandler, msg.what, msg.arg1, msg.arg2, msg.obj), 100L);
                }
            }
        } catch (JSONException e) {
            // A malformed event is logged and dropped.
            e.printStackTrace();
        }
    }

    /** The host shows who is at the table and tells the clients. */
    void showPlayers() {
        JSONArray names = new JSONArray();
        StringBuilder text = new StringBuilder();
        for (RobotPlayer player : players) {
            // Empty placeholders are left out of the names shown and sent.
            if (player.isEmpty()) continue;
            names.put(player.getName());
            text.append(player.getName()).append('\n');
        }
        playersText.setText(text.toString().trim());
        statusText.setText(getString(R.string.lobby_hosting, players.size()));
        findViewById(R.id.lobby_start_btn).setEnabled(players.size() >= 2);
        // Sends event 2 with the names, so every join or leave refreshes the clients' list.
        avatarProvider.send(2, names);
    }

    void showIdle(int status) {
        statusText.setText(status);
        playersText.setText("");
        setButtons(View.VISIBLE, View.GONE);
    }

    /**
     * The label shows STAKES[stakeIndex] formatted by AdManager.formatAmount.
     */
    void showStake() {
        ((TextView) findViewById(R.id.lobby_stake_btn)).setText(getString(R.string.lobby_stake, AdManager.formatAmount(STAKES[stakeIndex], false)));
    }

    /** choose: the host and join buttons; start: the start button. Stake and ace are the host's. */
    void setButtons(int choose, int start) {
        // The stake and ace options show whenever either group does: idle (VISIBLE, GONE) and
        // hosting (GONE, VISIBLE) show them, while joining (GONE, GONE) hides them.
        int options = choose == View.VISIBLE || start == View.VISIBLE ? View.VISIBLE : View.GONE;
        findViewById(R.id.lobby_host_btn).setVisibility(choose);
        findViewById(R.id.lobby_join_btn).setVisibility(choose);
        findViewById(R.id.lobby_stake_btn).setVisibility(options);
        findViewById(R.id.lobby_acebig_cb).setVisibility(options);
        findViewById(R.id.lobby_start_btn).setVisibility(start);
    }
}
