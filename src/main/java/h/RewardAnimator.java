/*
 * Drives a tutorial overlay laid over the activity's content. begin builds it and showMessage
 * shows the text for the current step. Each pointTo advances the step, bounces a pointer image
 * over a target view and calls back after a delay. step only grows and stops at the last message,
 * so extra calls keep showing the arrangement help. All work runs on the main thread, and release
 * removes the overlay and drops any callbacks still waiting.
 */
package h;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorlario.chinesepoker.R;

import utility.ActionCallback;

/**
 * The first game's tutorial: a dimmed overlay with a line of help and a hand that points at the
 * next thing to tap. Each pointTo moves the help on one step (banker seat, bet, arrangement) and,
 * after the hand has shown for a moment, runs its callback.
 */
public class RewardAnimator {
    /**
     * The tutorial deal: the player's 13 cards first, then the bots' in turn.
     */
    public String[] tutorialCards = {
            "as", "ks", "qs", "js", "ts", "9h", "9d", "9c", "5s", "5h", "2c", "2d", "7h",
            "2h", "3c", "4c", "5c", "6c", "7c", "8c", "tc", "jc", "qc", "kc", "ac", "3d",
            "4d", "5d", "6d", "7d", "8d", "td", "jd", "qd", "kd", "ad", "3h", "4h", "6h",
            "8h", "th", "jh", "qh", "kh", "ah", "2s", "3s", "4s", "6s", "7s", "8s", "9s"};

    /**
     * Indexed by step.
     */
    static final int[] MESSAGES = {R.string.pl_tutorial_seat, R.string.pl_tutorial_bet, R.string.pl_tutorial_arrange};
    /**
     * Milliseconds between pointing and running the callback.
     */
    static final long POINT_TIME = 1500;

    final Activity activity;
    final Handler handler = new Handler(Looper.getMainLooper());
    FrameLayout overlay;
    TextView message;
    ImageView pointer;
    ObjectAnimator bounce;
    /**
     * Starts at 0. pointTo raises it by one, so begin and showIntro both show the first message,
     * and the next showMessage after that shows the second.
     */
    int step;

    public RewardAnimator(Activity activity) {
        this.activity = activity;
    }

    /**
     * Puts the overlay over the table.
     */
    public void begin() {
        overlay = new FrameLayout(activity);
        // Translucent black across the whole table, with a darker box behind the text.
        overlay.setBackgroundColor(0x60000000);
        message = new TextView(activity);
        message.setTextColor(0xffffffff);
        message.setBackgroundColor(0xc0000000);
        message.setPadding(24, 12, 24, 12);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        overlay.addView(message, lp);
        pointer = new ImageView(activity);
        pointer.setImageResource(R.drawable.pl_pointer);
        pointer.setVisibility(View.GONE);
        // A fixed 64 by 64 pixel image, hidden until pointTo places it.
        overlay.addView(pointer, new FrameLayout.LayoutParams(64, 64));
        // Lays the overlay over the activity's existing content. The other methods only change
        // views once this has run.
        activity.addContentView(overlay, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        showMessage();
    }

    /**
     * The first step: the seat to make banker.
     */
    public void showIntro(View seat, View seatButton, Window window, ActionCallback callback) {
        showOverlay();
        showMessage();
        // Points at the seat button when there is one, else at the seat itself.
        pointTo(seatButton != null ? seatButton : seat, null, callback);
    }

    /**
     * Moves the hand to view, offset by offsets[0] and offsets[1], and runs callback after a moment.
     */
    public void pointTo(View view, int[] offsets, final ActionCallback callback) {
        // Held at 2, the last index of MESSAGES.
        step = Math.min(step + 1, MESSAGES.length - 1);
        if (pointer != null && view != null) {
            int[] at = new int[2], base = new int[2];
            view.getLocationInWindow(at);
            overlay.getLocationInWindow(base);
            // The running bounce is stopped first so it does not keep moving the pointer from its
            // old place.
            if (bounce != null)
                bounce.cancel();
            // Both positions are read in window coordinates and subtracted, so the pointer's
            // corner lands at the target's centre relative to the overlay. Example: a target at
            // (300, 500) of size 100 by 40, with the overlay at (0, 60), gives x 350 and y 460.
            pointer.setX(at[0] - base[0] + view.getWidth() / 2f + (offsets != null ? offsets[0] : 0));
            pointer.setY(at[1] - base[1] + view.getHeight() / 2f + (offsets != null && offsets.length > 1 ? offsets[1] : 0));
            pointer.setVisibility(View.VISIBLE);
            bounce = ObjectAnimator.ofFloat(pointer, View.TRANSLATION_Y, pointer.getY(), pointer.getY() + 20);
            bounce.setRepeatCount(ValueAnimator.INFINITE);
            bounce.setRepeatMode(ValueAnimator.REVERSE);
            // Each 400 ms leg moves 20 pixels and the reverse mode brings it back, until the next
            // pointTo or resetPointer cancels it.
            bounce.setDuration(400);
            bounce.start();
        }
        // The callback is posted even when nothing could be pointed at, and it is skipped if the
        // activity is finishing by then.
        handler.postDelayed(() -> {
            if (callback != null && !activity.isFinishing())
                callback.onAction();
        }, POINT_TIME);
    }

    public void resetPointer() {
        if (bounce != null)
            bounce.cancel();
        if (pointer != null)
            pointer.setVisibility(View.GONE);
    }

    public void showOverlay() {
        if (overlay != null)
            overlay.setVisibility(View.VISIBLE);
    }

    public void hideOverlay() {
        if (overlay != null)
            overlay.setVisibility(View.GONE);
    }

    /**
     * Shows the help of the current step.
     */
    public void showMessage() {
        if (message != null) {
            message.setText(MESSAGES[step]);
            message.setVisibility(View.VISIBLE);
            showOverlay();
        }
    }

    public void hideMessage() {
        if (message != null)
            message.setVisibility(View.GONE);
    }

    /**
     * Ends the tutorial and takes the overlay away.
     */
    public void release() {
        resetPointer();
        // Drops every pending callback of this handler, so no pointTo callback fires after the
        // tutorial ends.
        handler.removeCallbacksAndMessages(null);
        if (overlay != null && overlay.getParent() != null)
            ((ViewGroup) overlay.getParent()).removeView(overlay);
        overlay = null;
    }
}
