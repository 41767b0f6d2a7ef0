/*
 * Shared socket handling for both ends of a session. One daemon reader thread per socket turns
 * each text line into a handler message. A single-thread executor sends writes in order, so lines
 * never interleave. listen() must only be called once the subclass can answer index(), since every
 * delivered line carries it. When reading ends while still open, the peer closes itself and then
 * calls onLost.
 */
package c;

import android.os.Handler;
import android.os.Message;

import com.dorlario.chinesepoker.Multiplayer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

/**
 * One socket of the session. Each line on the wire is one event, {"en":event,"ed":payload}. A
 * line read is handed to Multiplayer.messageHandler as Message(421, arg1 = connection index,
 * obj = the line); writes go out on a thread of their own, never on the caller's.
 */
abstract class Peer {
    static final int EVENT = 421;

    final Socket socket;
    final Writer writer;
    /**
     * One thread, so lines go out in the order send was called.
     */
    final ExecutorService sender = Executors.newSingleThreadExecutor();
    /**
     * Cleared by close(). read() checks it to tell a local close from a lost peer.
     */
    volatile boolean open = true;

    Peer(Socket socket) throws IOException {
        this.socket = socket;
        this.writer = new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8);
    }

    /** Starts reading, once the connection has its index. */
    void listen() {
        Thread reader = new Thread(new Runnable() {
            @Override
            public void run() {
                read();
            }
        }, "session-reader");
        reader.setDaemon(true);
        reader.start();
    }

    /** The connection's index as the messages name it. */
    abstract int index();

    /** The other end went away (not called after close()). */
    abstract void onLost();

    void read() {
        try {
            // UTF-8 here matches the writer on the other end.
            BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
            String line;
            // readLine returns null when the other end closes the stream. The newline written in
            // send is the separator between lines.
            while ((line = in.readLine()) != null) {
                deliver(EVENT, index(), line);
            }
        } catch (IOException ignored) {
            // a closed socket ends the reading
        }
        // Closing first marks the peer closed before the table hears of it, so later sends to it
        // are dropped.
        if (open) {
            close();
            onLost();
        }
    }

    void send(final String line) {
        // After close, lines are dropped without error.
        if (!open) return;
        try {
            sender.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        writer.write(line);
                        writer.write('\n');
                        writer.flush();
                    } catch (IOException ignored) {
                        // the reader notices the broken connection
                    }
                }
            });
        } catch (RejectedExecutionException ignored) {
            // the connection closed meanwhile; the line is dropped
        }
    }

    void close() {
        open = false;
        sender.shutdown();
        try {
            socket.close();
        } catch (IOException ignored) {
        }
    }

    /**
     * Messages are dropped when no handler is registered.
     */
    static void deliver(int what, int arg1, Object obj) {
        Handler handler = Multiplayer.messageHandler;
        if (handler != null) {
            // The message carries the connection index in arg1 and the payload in obj, and it is
            // handled on the handler's own thread.
            handler.sendMessage(Message.obtain(handler, what, arg1, 0, obj));
        }
    }
}
