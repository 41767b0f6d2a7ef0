/*
 * Drives one scripted opponent over a loopback socket: join opens the connection, starts a daemon
 * reader and sends the join event, so it must come before say, leave or any reply. The reader
 * feeds each newline-delimited JSON line to handle, which dispatches on en, updates the shared
 * seats, bets, scores and round, and answers through send; send is synchronized, so a reply from
 * the reader and a say from another thread each go out as one whole line. Bet and settle both find
 * the banker at seats[((round - 1) / 3) % 4], so round 5 uses seats[1]. Event 8, 10 or 15 seen
 * while waitingForRound is set begins the next round. Any read or parse failure ends the reader
 * silently.
 */
package c;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import BrivoZa.RobotClass.RobotHand;
import g.HandGroup;
import g.HandRank;
import g.PlayerScoreRow;
import g.ScoreCalculator;
import utility.Card;

/**
 * Stands in for another player's device in a multiplayer game (the other devices are not here).
 * It joins the table hosted on this machine (127.0.0.1) and plays its side through the same
 * events the table sends and handles: join (1), start (3) and the handshake (29), a seat (4,
 * again on 20), the lowest bet (7) and done (9) in each round it is not the banker, and its 13
 * cards arranged by the robots' own arrangement (11). As the table on each device does, it scores
 * the hands the host reveals (13) against the banker's at each player's bet (8), the banker taking
 * the rest, and keeps its chips and highest chips by that; it counts the game played when the seat
 * order comes (6) and, after round 12, won when its score is the top one (a tie counting), its
 * level rising 0.2 for a win and 0.1 for a loss. Asked for its profile (26), it answers with those
 * as the program does for its own player (27). It answers at once, on its reading thread.
 */
public class StandInPlayer {
    final String name;
    long chips;
    long highest;
    int played;
    int won;
    float level = 1;
    boolean aceBig = true;
    final Gson gson = new Gson();
    Socket socket;
    Writer out;

    /** Its player index, as the host's start message gives it. */
    public volatile int me = -1;
    long stake;
    final int[] seats = {-1, -1, -1, -1};
    /** Each player's bet this round and score this game, by player index. */
    final long[] bets = new long[4];
    final long[] scores = new long[4];
    int round;
    boolean waitingForRound;
    /** The last chat line that reached it. */
    public volatile String lastChat;

    public StandInPlayer(String name, long chips) {
        this.name = name;
        this.chips = chips;
        this.highest = chips;
    }

    public void join(int port) throws IOException {
        socket = new Socket(InetAddress.getLoopbackAddress(), port);
        out = new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8);
        Thread reader = new Thread(new Runnable() {
            @Override
            public void run() {
                read();
            }
        }, "stand-in " + name);
        reader.setDaemon(true);
        reader.start();
        send(1, gson.toJson(new RobotPlayer(chips, "", name, "Human", false)));
    }

    /** Goes away without a word, as a device that drops off does. */
    public void leave() {
        try {
            socket.close();
        } catch (IOException ignored) {
        }
    }

    public void say(String text) throws JSONException {
        send(18, new JSONObject().put("ui", me).put("cstr", text));
    }

    void read() {
        try {
            BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
            String line;
            while ((line = in.readLine()) != null) {
                handle(new JSONObject(line));
            }
        } catch (IOException | JSONException ignored) {
            // the table is gone
        }
    }

    synchronized void send(int event, Object payload) {
        try {
            out.write(new JSONObject().put("en", event).put("ed", payload == null ? JSONObject.NULL : payload).toString());
            out.write('\n');
            out.flush();
        } catch (IOException | JSONException ignored) {
        }
    }

    void handle(JSONObject event) throws JSONException {
        int en = event.getInt("en");
        if (en == 3) {
            JSONObject start = event.getJSONObject("ed");
            me = start.getInt("ui");
            stake = start.getLong("vi");
            aceBig = start.optBoolean("AceBig", true);
            send(29, "");
        } else if (en == 30 || en == 20) {
            takeSeat();
        } else if (en == 5) {
            JSONObject seat = event.getJSONObject("ed");
            seats[seat.getInt("vi")] = seat.getInt("ui");
        } else if (en == 6) {
            JSONArray order = event.getJSONObject("ed").getJSONArray("usarry");
            for (int i = 0; i < order.length(); i++) seats[i] = order.getInt(i);
            round = 1;
            played++;
            bet();
        } else if ((en == 8 || en == 10 || en == 15) && waitingForRound) {
            // someone's bet or a robot taking a place: the next round has begun
            waitingForRound = false;
            round++;
            bet();
        }
        if (en == 10) {
            JSONArray hands = event.getJSONObject("ed").getJSONArray("dbc");
            if (hands.length() > me) arrange(hands.getString(me));
        } else if (en == 8) {
            JSONObject bet = event.getJSONObject("ed");
            bets[bet.getInt("ui")] = bet.getLong("usc");
        } else if (en == 13) {
            settle(event.getJSONArray("ed"));
            waitingForRound = true;
        } else if (en == 18) {
            lastChat = event.getJSONObject("ed").getString("cstr");
        } else if (en == 25) {
            leave();
        } else if (en == 26) {
            // a player opens its profile: its stats go back through the host, as the program answers
            JSONObject request = event.getJSONObject("ed");
            if (request.getInt("ups") == me) send(27, request.put("upro", stats()));
        }
    }

    JSONObject stats() throws JSONException {
        return new JSONObject().put("chips", chips).put("uLvl", (int) level).put("GPlayed", played).put("GWon", won).put("HChips", highest);
    }

    /** The round's results from the hands in player order: each against the banker's, times its bet. */
    void settle(JSONArray hands) throws JSONException {
        int banker = seats[((round - 1) / 3) % 4];
        HandGroup bank = gson.fromJson(hands.getString(banker), HandGroup.class);
        for (int p = 0; p < hands.length(); p++) {
            if (p == banker) continue;
            long result = points(bank, gson.fromJson(hands.getString(p), HandGroup.class)) * bets[p];
            scores[p] += result;
            scores[banker] -= result;
            if (p == me) chips += result;
            if (banker == me) chips -= result;
        }
        highest = Math.max(highest, chips);
        if (round == 12) {
            boolean top = true;
            for (long score : scores) top &= score <= scores[me];
            if (top) won++;
            level += top ? 0.2f : 0.1f;
        }
    }

    /** A hand's points against the banker's, by the table's rules for special and foul hands. */
    int points(HandGroup bank, HandGroup hand) {
        HandRank special = hand.getSpecialRank();
        if (!bank.isFoul() && bank.getSpecialRank() != null) {
            boolean beaten = hand.isFoul() || special == null || special.getIndex() < bank.getSpecialRank().getIndex();
            return beaten ? -bank.getSpecialRank().getPoint() : special.getPoint();
        }
        if (!hand.isFoul() && special != null) return special.getPoint();
        if (hand.isFoul()) return -3;
        if (bank.isFoul()) return 3;
        new ScoreCalculator(bank, hand, aceBig).calculate();
        int points = 0;
        for (PlayerScoreRow row : hand.getRows()) points += row.getPoint();
        return points;
    }

    void takeSeat() throws JSONException {
        // from the last seat down: seat 0 is the first banker
        for (int seat = seats.length - 1; seat >= 0; seat--) {
            if (seats[seat] == -1) {
                send(4, new JSONObject().put("ui", me).put("vi", seat));
                return;
            }
        }
    }

    /** The banker holds seat 0 for rounds 1-3, seat 1 for rounds 4-6, and so on; he does not bet. */
    void bet() throws JSONException {
        if (round > 12 || seats[((round - 1) / 3) % 4] == me) return;
        send(7, new JSONObject().put("ui", me).put("usc", stake));
        send(9, me);
    }

    void arrange(String dealt) throws JSONException {
        List<Card> cards = gson.fromJson(dealt, new TypeToken<List<Card>>() {
        }.getType());
        HandGroup hand = new HandGroup(null, null, null);
        new RobotHand(new ArrayList<>(cards)).arrangeHand(hand);
        send(11, new JSONObject().put("ui", me).put("us", gson.toJson(hand)));
    }
}
