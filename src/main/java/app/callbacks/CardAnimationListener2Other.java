/*
 * When its animation ends, this Animator listener hides a card image and posts a follow-up task
 * with code 13 for the image's parent through the shared static handler, 400 ms later. The only
 * constructor fixes mode to 4, so the switch in onAnimationEnd always takes its default branch.
 * Cancel, repeat and start do nothing.
 */
package app.callbacks;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.util.Property;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.anim.AnimUtil;
import app.handler.CardRules;
import app.scale.AssetTables;
import app.tasks.DelayedRunnable;
import com.dorlario.chinesepoker.PlayingChinesePoker;
import com.dorlario.chinesepoker.R;
import data.Card;

import utility.GamePreferences;

/**
 * Mode 4 of CardAnimationListener2, which stays out of the build, moved here verbatim: the
 * ImageView constructor and the default end branch, which hides a card and hands its parent to
 * the other version's game screen (PlayingChinesePoker) handler. Only that missing screen
 * creates it.
 */
public final class CardAnimationListener2Other implements Animator.AnimatorListener {
    public final int mode;
    public final View view;
    public final Object context;

    /**
     * The view must be an ImageView because onAnimationEnd casts it back. Storing it as a plain
     * View does not remove that requirement.
     */
    public CardAnimationListener2Other(ImageView view, AssetTables context) {
        this.mode = 4;
        this.view = view;
        this.context = context;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        final int mode = this.mode;
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        final int mode = this.mode;
        final Object context = this.context;
        final View view = this.view;
        switch (mode) {
            default: {
                ImageView imageView = (ImageView) view;
                imageView.setVisibility(View.GONE);
                // The parent is read after the image is hidden. The cast assumes the image sits in
                // a ViewGroup. If the image is detached, getParent() gives null, and that null is
                // what the task receives.
                ViewGroup parent = (ViewGroup) imageView.getParent();
                // The static handler can be null. In that case the image stays hidden and no
                // follow-up task with code 13 is posted for its parent.
                final CardRules handler = PlayingChinesePoker.handler;
                if (handler != null) {
                    handler.postTask(new DelayedRunnable(this, parent, 13, false), 400L);
                }
                return;
            }
        }
    }
}
