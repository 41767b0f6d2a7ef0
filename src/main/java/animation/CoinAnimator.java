/*
 * Builds thirty coin views that share iconView's drawable and adds them all to container. It then
 * starts one flight per coin from startView's window position to iconView's, each turned into
 * container coordinates by subtracting container's own window position. Flights start 20 ms apart,
 * so the last begins 580 ms after the first, and each lasts durationMs. Every flight's
 * ViewRemoveListener receives the same pulse set, the full coins list and onEnd.
 */
package animation;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.scale.ViewUtils;

import callbacks.DialogCallback;

import java.util.ArrayList;

/**
 * Thirty coins fly from startView to iconView inside container. The first arrival starts the
 * icon's pulse and shows the glow; the last stops the pulse and calls onFinished.
 */
public final class CoinAnimator {
    public Activity activity;
    public FrameLayout container;
    public ImageView iconView;
    public ImageView altIconView;
    public ImageView counterView;
    public View startView;

    public CoinAnimator() {
    }

    public CoinAnimator(Activity activity, FrameLayout container, ImageView iconView, ImageView glowView, View startView) {
        this.activity = activity;
        this.container = container;
        this.iconView = iconView;
        this.altIconView = glowView;
        // glowView is stored in both altIconView and counterView.
        this.counterView = glowView;
        this.startView = startView;
    }

    public void start(int durationMs, boolean unused, DialogCallback onEnd) {
        AnimatorSet pulse = new AnimatorSet();
        // The pulse scales the icon up to 1.2 and back on both axes within 200 ms; it is not
        // started here, and LoopAnimListener receives the same set.
        pulse.playTogether(ObjectAnimator.ofFloat(iconView, View.SCALE_X, 1f, 1.2f, 1f),
                ObjectAnimator.ofFloat(iconView, View.SCALE_Y, 1f, 1.2f, 1f));
        pulse.setDuration(200L);
        pulse.addListener(new LoopAnimListener(this, pulse, 0));
        int[] origin = new int[2];
        container.getLocationInWindow(origin);
        int[] from = new int[2];
        startView.getLocationInWindow(from);
        int[] to = new int[2];
        iconView.getLocationInWindow(to);
        // Each coin is a square of 20 scaled pixels.
        int size = ViewUtils.scaleSize(20);
        // All thirty coins are added before any flight starts, so every listener gets a list that
        // already holds them all.
        ArrayList coins = new ArrayList();
        for (int i = 0; i < 30; i++) {
            ImageView coin = new ImageView(activity);
            coin.setImageDrawable(iconView.getDrawable());
            container.addView(coin, new FrameLayout.LayoutParams(size, size));
            coins.add(coin);
        }
        for (int i = 0; i < 30; i++) {
            ImageView coin = (ImageView) coins.get(i);
            AnimatorSet flight = new AnimatorSet();
            flight.playTogether(
                    ObjectAnimator.ofFloat(coin, View.X, from[0] - origin[0], to[0] - origin[0]),
                    ObjectAnimator.ofFloat(coin, View.Y, from[1] - origin[1], to[1] - origin[1]));
            flight.setDuration(durationMs);
            flight.setStartDelay(i * 20L);
            flight.addListener(new ViewRemoveListener(this, coin, coins, pulse, onEnd, 0));
            flight.start();
        }
    }
}
