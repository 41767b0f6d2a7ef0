/*
 * Runs an accept loop on a daemon thread until start() or close(). Each accepted socket becomes a
 * Client that is added to the list and starts reading. List order gives the connection indexes
 * used by sendTo and sendAllExcept. Client.index reads the current position, so a removal before
 * the start shifts later players down by one.
 */
package c;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The host's side of a table: it listens on the loopback address for up to three other players.
 * Connection i is player i + 1. Until the game starts a player who leaves is dropped from the
 * list; afterwards his place stays and message 28 (player index) tells the table.
 */
public class HostSession {
    public static final int MAX_CLIENTS = 3;

    final ServerSocket server;
    /**
     * Copy-on-write, so the send loops can iterate while reader threads remove clients.
     */
    final CopyOnWriteArrayList<Client> clients = new CopyOnWriteArrayList<>();
    /**
     * Written by the caller's thread and read by the acceptor and reader threads, hence volatile.
     */
    volatile boolean started;
    volatile boolean open = true;

    public HostSession(int port) throws IOException {
        // The backlog of 3 only limits queued connections. The size check in accept caps the
        // players who join.
        server = new ServerSocket(port, MAX_CLIENTS, InetAddress.getLoopbackAddress());
        Thread acceptor = new Thread(new Runnable() {
            @Override
            public void run() {
                accept();
            }
        }, "session-accept");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    void accept() {
        while (open && !started) {
            try {
                Socket socket = server.accept();
                // Sockets that arrive after the start, or beyond three clients, are closed at
                // once.
                if (started || clients.size() >= MAX_CLIENTS) {
                    socket.close();
                } else {
                    Client client = new Client(socket);
                    clients.add(client);
                    client.listen();
                }
            } catch (IOException e) {
                // Any accept failure ends the loop for good, including the one caused by closing
                // the server in start() or close().
                return;
            }
        }
    }

    public int size() {
        return clients.size();
    }

    /** No one joins after this; the connection indexes are fixed from here on. */
    public void start() {
        started = true;
        try {
            server.close();
        } catch (IOException ignored) {
        }
    }

    public void sendAll(String line) {
        for (Client client : clients) client.send(line);
    }

    public void sendTo(int index, String line) {
        // Out-of-range indexes are ignored.
        if (index >= 0 && index < clients.size()) clients.get(index).send(line);
    }

    public void sendAllExcept(int index, String line) {
        // An index of -1, or one past the end, excludes no one.
        for (int i = 0; i < clients.size(); i++) {
            if (i != index) clients.get(i).send(line);
        }
    }

    public void close() {
        open = false;
        try {
            server.close();
        } catch (IOException ignored) {
        }
        for (Client client : clients) client.close();
    }

    class Client extends Peer {
        Client(Socket socket) throws IOException {
            super(socket);
        }

        @Override
        int index() {
            return clients.indexOf(this);
        }

        @Override
        void onLost() {
            // After close() the host itself tore the links down, so no message is posted.
            if (!HostSession.this.open) return;
            // The index is taken before removal, because afterwards indexOf would return -1.
            int player = index() + 1;
            // After the start the closed client stays in the list, so later indexes do not shift.
            if (!started) clients.remove(this);
            deliver(28, 0, player);
        }
    }
}
