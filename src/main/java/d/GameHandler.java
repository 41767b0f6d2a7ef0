/*
 * Keeps a pause clock for a main-looper Handler. Every send records the total paused time so far.
 * dispatchMessage compares that record with the current total and either holds the message, sends
 * it again later by the pause time it missed, or runs it. pause() stamps the start, and resume()
 * adds the pause length to the total and sends every held message again with its saved delay.
 */
package d;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;

import java.util.ArrayList;
import java.util.Map;
import java.util.WeakHashMap;

import handler.Pausable;

/**
 * A Handler on the main looper whose posts and messages wait while it is paused. A post keeps
 * the delay it had left when the pause began: posted for 1500 ms, paused after 1000 ms and
 * resumed later, it runs 500 ms after the resume. removeCallbacks does not reach posts held
 * during a pause.
 */
public class GameHandler extends Handler implements Pausable {
    public final String name;
    private boolean paused;
    private long pausedAt;
    // Sum of all finished pauses, and its value when each pending message was sent.
    private long pausedTotal;
    /**
     * Keyed by Message identity; weak keys keep the map from holding messages alive.
     */
    private final Map<Message, Long> sentAt = new WeakHashMap<>();
    private final ArrayList<Message> held = new ArrayList<>();
    /**
     * Delay for the held message at the same index in held.
     */
    private final ArrayList<Long> heldDelays = new ArrayList<>();

    public GameHandler(Activity activity, String name) {
        super(Looper.getMainLooper());
        this.name = name;
    }

    public GameHandler() {
        this(null, "GameHandler");
    }

    public final boolean schedule(Runnable runnable, long delayMillis) {
        return postDelayed(runnable, delayMillis);
    }

    public final boolean send(Message message) {
        return sendMessage(message);
    }

    @Override
    public boolean sendMessageAtTime(Message msg, long uptimeMillis) {
        sentAt.put(msg, pausedTotal);
        return super.sendMessageAtTime(msg, uptimeMillis);
    }

    @Override
    public void dispatchMessage(Message msg) {
        Long sent = sentAt.remove(msg);
        // For example, a message sent when pausedTotal was 200 and dispatched when it is 700 runs
        // 500 ms later instead.
        long waited = sent == null ? 0 : pausedTotal - sent;
        // msg is copied because the looper recycles it once dispatch returns; the held delay adds
        // time left at the pause start (0 if already due) to earlier missed pauses.
        if (paused) {
            // Held with the delay that was left when the pause began.
            held.add(Message.obtain(msg));
            heldDelays.add(Math.max(0, msg.getWhen() - pausedAt) + waited);
        } else if (waited > 0) {
            // A pause came between the send and now: run that much later.
            Message copy = Message.obtain(msg);
            sentAt.put(copy, pausedTotal);
            // Calls the superclass directly so the override does not record the send again; sentAt
            // was already set just above.
            super.sendMessageAtTime(copy, SystemClock.uptimeMillis() + waited);
        } else {
            super.dispatchMessage(msg);
        }
    }

    @Override
    public void pause() {
        // A second pause keeps the first start time.
        if (paused)
            return;
        Log.d(name, "pause");
        paused = true;
        pausedAt = SystemClock.uptimeMillis();
    }

    @Override
    public void resume() {
        if (!paused)
            return;
        Log.d(name, "resume");
        paused = false;
        pausedTotal += SystemClock.uptimeMillis() - pausedAt;
        for (int i = 0; i < held.size(); i++) {
            // Stamped with the new total so dispatch does not add this pause a second time.
            sentAt.put(held.get(i), pausedTotal);
            super.sendMessageAtTime(held.get(i), SystemClock.uptimeMillis() + heldDelays.get(i));
        }
        held.clear();
        heldDelays.clear();
    }
}
