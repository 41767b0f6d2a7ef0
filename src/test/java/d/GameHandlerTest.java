/*
 * Checks that GameHandler's pause holds a scheduled task and that resume restarts only the delay
 * left. The task is due at 1500 ms, and the handler pauses after 1000 ms for 5000 more. After
 * resume the task has not run at 400 ms but has run by 500 ms, the time that was left.
 */
package d;

import static org.junit.Assert.assertEquals;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GameHandlerTest {

    @Test
    public void aPauseHoldsPostsAndKeepsTheDelayLeft() {
        final ArrayList<String> ran = new ArrayList<>();
        // Built with null and a tag string; only schedule, pause and resume are used here.
        GameHandler handler = new GameHandler(null, "test");
        handler.schedule(new Runnable() {
            public void run() {
                ran.add("a");
            }
        }, 1500);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        handler.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        assertEquals(0, ran.size());

        handler.resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(0, ran.size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(1, ran.size());
    }
}
