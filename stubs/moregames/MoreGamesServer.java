package moregames;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stands in for the maker's more-games server (moregames.example), which can't be had here. On a
 * free loopback port it answers /api/moregame?package_name=... with the maker's games that the
 * program names (the packages the home screen's custom ad opens), less the asking app, in the
 * JSON that PopupDialogOther.loadMoreGames reads; /icon/PACKAGE.png is a one-colour placeholder
 * icon for each. PopupDialogOther.moreGamesUrl is pointed at url().
 */
public final class MoreGamesServer {
    /** Package, name and icon colour of each game. */
    static final Object[][] GAMES = {
            {"com.dorlario.tongits", "Tongits", 0xC62828},
            {"com.dorlario.ginrummy", "Gin Rummy", 0x2E7D32}};

    private final HttpServer server;

    public MoreGamesServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/api/moregame", this::list);
        server.createContext("/icon/", this::icon);
        server.start();
    }

    /** The list's address, to which the app appends its package name. */
    public String url() {
        return base() + "/api/moregame?package_name=";
    }

    public void stop() {
        server.stop(0);
    }

    private String base() {
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort();
    }

    private void list(HttpExchange exchange) throws IOException {
        String asking = "";
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith("package_name=")) {
                asking = URLDecoder.decode(pair.substring(13), StandardCharsets.UTF_8);
            }
        }
        try {
            JSONArray games = new JSONArray();
            for (Object[] game : GAMES) {
                if (!game[0].equals(asking)) {
                    games.put(new JSONObject().put("package_name", game[0]).put("name", game[1])
                            .put("icon", new JSONObject().put("url", base() + "/icon/" + game[0] + ".png")));
                }
            }
            JSONObject data = new JSONObject().put("more_games", games);
            JSONObject body = new JSONObject().put("response", new JSONObject().put("data", new JSONArray().put(data)));
            send(exchange, 200, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    private void icon(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/icon/".length());
        for (Object[] game : GAMES) {
            if (name.equals(game[0] + ".png")) {
                BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
                for (int x = 0; x < 48; x++) {
                    for (int y = 0; y < 48; y++) {
                        image.setRGB(x, y, (Integer) game[2]);
                    }
                }
                ByteArrayOutputStream png = new ByteArrayOutputStream();
                ImageIO.write(image, "png", png);
                send(exchange, 200, "image/png", png.toByteArray());
                return;
            }
        }
        send(exchange, 404, "text/plain", new byte[0]);
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
