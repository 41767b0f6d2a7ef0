/*
 * Runs a 15-second turn countdown on the main thread. start() resets the clock, shows the
 * container and posts tick, which redraws the pie every 100 ms from the time elapsed. When time
 * runs out, tick hides the container and calls the listener. stop() and onPlayerDone() cancel
 * early and hide the pie. release() cancels and drops the listener, so a late tick can't reach it.
 */
package utility;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import SquareTurnAnimation.ProgressPieView;

/**
 * The player's turn timer on the multiplayer table. start() shows the pie over the player's seat
 * and fills it; when the time is up the listener's onTurnStart() plays the turn for the player.
 */
public class LayoutHelper {
    static final long TURN_MILLIS = 15000L;
    static final long TICK_MILLIS = 100L;

    final Activity activity;
    final ProgressPieView pieView;
    final ViewGroup container;
    ProgressPieView.ProgressListener listener;
    final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Uptime at the last start(); tick measures against it, so a delayed tick still draws the true
     * fraction, e.g. 7500 ms elapsed draws 0.5.
     */
    long startedAt;

    final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long elapsed = SystemClock.uptimeMillis() - startedAt;
            pieView.setProgress((float) elapsed / TURN_MILLIS);
            if (elapsed < TURN_MILLIS) {
                handler.postDelayed(this, TICK_MILLIS);
            } else {
                stop();
                // The listener isn't called once the activity is finishing, or after release() has
                // set it to null.
                if (listener != null && !activity.isFinishing()) listener.onTurnStart();
            }
        }
    };

    public LayoutHelper(Activity activity, ProgressPieView pieView, ViewGroup container, ProgressPieView.ProgressListener listener) {
        this.activity = activity;
        this.pieView = pieView;
        this.container = container;
        this.listener = listener;
    }

    public void start() {
        // Removing a pending tick first keeps a restart from running two tick chains at once,
        // which would redraw twice as often.
        handler.removeCallbacks(tick);
        startedAt = SystemClock.uptimeMillis();
        pieView.setProgress(0f);
        container.setVisibility(View.VISIBLE);
        handler.post(tick);
    }

    public void stop() {
        handler.removeCallbacks(tick);
        container.setVisibility(View.GONE);
    }

    /** The player finished the turn before the time ran out. */
    public void onPlayerDone() {
        stop();
    }

    public void release() {
        handler.removeCallbacks(tick);
        listener = null;
    }
}
