/*
 * Handles the end of each flying coin's animation and then removes that coin from its parent.
 * views lists the coins in order. When the coin at index 0 ends, it plays a sound, starts set and
 * fades the counter view in; the coin at index 29 cancels set and calls the callback. views must
 * therefore hold at least 30 entries, or get(29) throws.
 */
package animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.callbacks.CoinDisplayTask;
import app.holder.DataHolder;

import callbacks.DialogCallback;


import java.util.ArrayList;

public final class ViewRemoveListener extends AnimatorListenerAdapter {
    public final CoinAnimator target;
    public final ImageView view;
    public final ArrayList views;
    public final AnimatorSet set;
    public final DialogCallback callback;
    public final int kind;

    public ViewRemoveListener(CoinAnimator target, ImageView view, ArrayList views, AnimatorSet set, DialogCallback callback, int kind) {
        this.kind = kind;
        this.target = target;
        this.view = view;
        this.views = views;
        this.set = set;
        this.callback = callback;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (kind) {
            case 0: {
                super.onAnimationEnd(animation);
                // Compared by reference, so each listener must be given the very same ImageView
                // object that sits in views.
                if (this.view == this.views.get(0)) {
                    CoinAnimator uiUpdater = this.target;
                    DataHolder.getInstance((Activity) uiUpdater.activity).playSound(DataHolder.soundCoinPart1);
                    this.set.start();
                    ImageView ivCounter = (ImageView) uiUpdater.counterView;
                    // Animates from the counter's current alpha to 1 in 100 ms.
                    ObjectAnimator.ofFloat(ivCounter, View.ALPHA, ivCounter.getAlpha(), 1f).setDuration(100).start();
                }
                if (this.view == this.views.get(29)) {
                    this.set.cancel();
                    // Kind 0 allows a null callback.
                    if (this.callback != null) {
                        this.callback.onFinished();
                    }
                }
                // If the view has no parent, getParent returns null and the NullPointerException
                // is caught and printed; the view is still left GONE.
                try {
                    this.view.setVisibility(View.GONE);
                    ((ViewGroup) this.view.getParent()).removeView(this.view);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            default: {
                super.onAnimationEnd(animation);
                if (this.view == this.views.get(0)) {
                    CoinAnimator uiUpdater = this.target;
                    DataHolder.getInstance((Activity) uiUpdater.activity).playSound(DataHolder.soundCoinPart1);
                    this.set.start();
                    ImageView ivCounter = (ImageView) uiUpdater.counterView;
                    ObjectAnimator.ofFloat(ivCounter, View.ALPHA, ivCounter.getAlpha(), 1f).setDuration(100).start();
                }
                // Unlike kind 0, this branch casts callback to CoinDisplayTask, so it must be
                // non-null and of that type.
                if (this.view == this.views.get(29)) {
                    this.set.cancel();
                    ((CoinDisplayTask) this.callback).onFinished();
                }
                try {
                    this.view.setVisibility(View.GONE);
                    ((ViewGroup) this.view.getParent()).removeView(this.view);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
        }
    }
}
