/*
 * Opens a socket to the host on the loopback address with a 3000 ms connect timeout, then starts
 * reading at once. A client has only one connection, so every line it reads is delivered with
 * index 0.
 */
package c;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * A player's connection to the host's table on the loopback address. When the host goes away the
 * table gets message 14 (leave the game).
 */
public class ClientConnection extends Peer {

    public ClientConnection(int port) throws IOException {
        super(connect(port));
        listen();
    }

    static Socket connect(int port) throws IOException {
        Socket socket = new Socket();
        socket.connect(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 3000);
        return socket;
    }

    @Override
    int index() {
        return 0;
    }

    @Override
    void onLost() {
        // Runs only when reading ends while the connection is still open, and posts message 14
        // with arg1 0 and no object.
        deliver(14, 0, null);
    }

    @Override
    public void send(String line) {
        super.send(line);
    }

    @Override
    public void close() {
        super.close();
    }
}
