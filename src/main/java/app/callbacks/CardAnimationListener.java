/*
 * Animates a card onto the up/down screen's open-card slot once an earlier animation on it ends,
 * then hands control to a TaggedAnimatorListener. The tag handed on is chosen from the index: 0 to
 * 4 give 13 to 17, and any other value gives 18. The start, cancel and repeat callbacks do nothing
 * for any index, so the end callback is the only place that acts. Each run reads the slot's
 * position from the holder's activity at end time, so the card lands wherever that view sits at
 * that moment.
 */
package app.callbacks;

import Popup.TaggedAnimatorListener;
import util.AnimUtil;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.view.View;
import com.dorlario.chinesepoker.R;
import data.Card;

/**
 * When an animation ends, moves the card onto the open-card slot and chains
 * a tagged listener whose tag depends on the index.
 */
public final class CardAnimationListener implements Animator.AnimatorListener {

    /**
     * Selects the tag in onAnimationEnd; only 0 to 4 are told apart, and every other value,
     * including negatives, falls to the default branch.
     */
    public final int index;
    /**
     * Source of the activity whose open-card view gives the target position; must be non-null with
     * a live activity by the time the animation ends.
     */
    public final UpDownController holder;
    /** holder under the name the round reset after a loss (CoinRewardHolder 1 to 3) reads. */
    public final UpDownController game;
    /**
     * The view moved by the X and Y animators; it must be a View subclass for View.X and View.Y to
     * apply.
     */
    public final Card card;

    /**
     * Stores the same holder object in both holder and game, so the two fields always refer to one
     * controller.
     */
    public CardAnimationListener(UpDownController holder, Card card, int index) {
        this.index = index;
        this.holder = holder;
        this.game = holder;
        this.card = card;
    }

    /**
     * Every case is empty and indexes outside 0 to 17 match no case, so starting the animation has
     * no effect for any index.
     */
    @Override public void onAnimationStart(Animator animation) {
        switch (index) {
            case 0: {
                
                break;
            }
            case 1: {
                
                break;
            }
            case 2: {
                
                break;
            }
            case 3: {
                
                break;
            }
            case 4: {
                
                break;
            }
            case 5: {
                
                break;
            }
            case 6: {
                
                break;
            }
            case 7: {
                
                break;
            }
            case 8: {
                
                break;
            }
            case 9: {
                
                break;
            }
            case 10: {
                
                break;
            }
            case 11: {
                
                break;
            }
            case 12: {
                
                break;
            }
            case 13: {
                
                break;
            }
            case 14: {
                
                break;
            }
            case 15: {
                
                break;
            }
            case 16: {
                
                break;
            }
            case 17: {
                
                break;
            }
        }
    }

    /**
     * Each branch builds two animators, one for X and one for Y, targeting the current coordinates
     * of the open-card view. They are played together in a set made by
     * AnimUtil.newAnimatorSet(500L). The branches differ only in the tag passed on, for example
     * index 2 gives tag 15 and index 9 gives tag 18. Each time this fires a new set is started, so
     * the chained listener runs once per end event.
     */
    @Override public void onAnimationEnd(Animator animation) {
        switch (index) {
            case 0: {
                Activity c = holder.activity;
                // The slot view is looked up again for Y below; both reads happen now, not when
                // this listener was built.
                ObjectAnimator anim1 = ObjectAnimator.ofFloat(card, View.X, c.findViewById(R.id.mi_ud_iv_open_card).getX());
                ObjectAnimator anim2 = ObjectAnimator.ofFloat(card, View.Y, c.findViewById(R.id.mi_ud_iv_open_card).getY());
                AnimatorSet mAnimationSet = AnimUtil.newAnimatorSet(500L);
                // playTogether starts the X and Y moves at the same time so the card travels in a
                // straight line to the slot.
                mAnimationSet.playTogether(anim1, anim2);
                // Passing this listener lets the tagged listener reach holder, game and card when
                // the move finishes.
                mAnimationSet.addListener(new TaggedAnimatorListener(this, 13));
                mAnimationSet.start();
                break;
            }
            case 1: {
                Activity c = holder.activity;
                ObjectAnimator anim1 = ObjectAnimator.ofFloat(card, View.X, c.findViewById(R.id.mi_ud_iv_open_card).getX());
                ObjectAnimator anim2 = ObjectAnimator.ofFloat(card, View.Y, c.findViewById(R.id.mi_ud_iv_open_card).getY());
                AnimatorSet mAnimationSet = AnimUtil.newAnimatorSet(500L);
                mAnimationSet.playTogether(anim1, anim2);
                mAnimationSet.addListener(new TaggedAnimatorListener(this, 14));
                mAnimationSet.start();
                break;
            }
            case 2: {
                Activity c = holder.activity;
                ObjectAnimator anim1 = ObjectAnimator.ofFloat(card, View.X, c.findViewById(R.id.mi_ud_iv_open_card).getX());
                ObjectAnimator anim2 = ObjectAnimator.ofFloat(card, View.Y, c.findViewById(R.id.mi_ud_iv_open_card).getY());
                AnimatorSet mAnimationSet = AnimUtil.newAnimatorSet(500L);
                mAnimationSet.playTogether(anim1, anim2);
                mAnimationSet.addListener(new TaggedAnimatorListener(this, 15));
                mAnimationSet.start();
                break;
            }
            case 3: {
                Activity c = holder.activity;
                ObjectAnimator anim1 = ObjectAnimator.ofFloat(card, View.X, c.findViewById(R.id.mi_ud_iv_open_card).getX());
                ObjectAnimator anim2 = ObjectAnimator.ofFloat(card, View.Y, c.findViewById(R.id.mi_ud_iv_open_card).getY());
                AnimatorSet mAnimationSet = AnimUtil.newAnimatorSet(500L);
                mAnimationSet.playTogether(anim1, anim2);
                mAnimationSet.addListener(new TaggedAnimatorListener(this, 16));
                mAnimationSet.start();
                break;
            }
            case 4: {
                Activity c = holder.activity;
                ObjectAnimator anim1 = ObjectAnimator.ofFloat(card, View.X, c.findViewById(R.id.mi_ud_iv_open_card).getX());
                ObjectAnimator anim2 = ObjectAnimator.ofFloat(card, View.Y, c.findViewById(R.id.mi_ud_iv_open_card).getY());
                AnimatorSet mAnimationSet = AnimUtil.newAnimatorSet(500L);
                mAnimationSet.playTogether(anim1, anim2);
                mAnimationSet.addListener(new TaggedAnimatorListener(this, 17));
                mAnimationSet.start();
                break;
            }
            // Reached for index 5 and above and for negatives; they all share tag 18.
            default: {
                Activity c = holder.activity;
                ObjectAnimator anim1 = ObjectAnimator.ofFloat(card, View.X, c.findViewById(R.id.mi_ud_iv_open_card).getX());
                ObjectAnimator anim2 = ObjectAnimator.ofFloat(card, View.Y, c.findViewById(R.id.mi_ud_iv_open_card).getY());
                AnimatorSet mAnimationSet = AnimUtil.newAnimatorSet(500L);
                mAnimationSet.playTogether(anim1, anim2);
                mAnimationSet.addListener(new TaggedAnimatorListener(this, 18));
                mAnimationSet.start();
                break;
            }
        }
    }

    /**
     * Nothing happens on cancel for any index, so a cancelled animation does not start the move to
     * the open-card slot and the tagged listener never runs.
     */
    @Override public void onAnimationCancel(Animator animation) {
        switch (index) {
            case 0: {
                
                break;
            }
            case 1: {
                
                break;
            }
            case 2: {
                
                break;
            }
            case 3: {
                
                break;
            }
            case 4: {
                
                break;
            }
            case 5: {
                
                break;
            }
            case 6: {
                
                break;
            }
            case 7: {
                
                break;
            }
            case 8: {
                
                break;
            }
            case 9: {
                
                break;
            }
            case 10: {
                
                break;
            }
            case 11: {
                
                break;
            }
            case 12: {
                
                break;
            }
            case 13: {
                
                break;
            }
            case 14: {
                
                break;
            }
            case 15: {
                
                break;
            }
            case 16: {
                
                break;
            }
            case 17: {
                
                break;
            }
        }
    }

    /**
     * Repeats are ignored for every index; only the final end triggers the move.
     */
    @Override public void onAnimationRepeat(Animator animation) {
        switch (index) {
            case 0: {
                
                break;
            }
            case 1: {
                
                break;
            }
            case 2: {
                
                break;
            }
            case 3: {
                
                break;
            }
            case 4: {
                
                break;
            }
            case 5: {
                
                break;
            }
            case 6: {
                
                break;
            }
            case 7: {
                
                break;
            }
            case 8: {
                
                break;
            }
            case 9: {
                
                break;
            }
            case 10: {
                
                break;
            }
            case 11: {
                
                break;
            }
            case 12: {
                
                break;
            }
            case 13: {
                
                break;
            }
            case 14: {
                
                break;
            }
            case 15: {
                
                break;
            }
            case 16: {
                
                break;
            }
            case 17: {
                
                break;
            }
        }
    }

    /**
     * Empty body, so any call to this or the other stage methods below changes nothing.
     */
    private void stage1(Animator animation) {

    }

    private void stage2(Animator animation) {

    }

    private void stage3(Animator animation) {

    }

    private void stage4(Animator animation) {

    }

    private void stage5(Animator animation) {

    }

    private void stage6(Animator animation) {

    }

    private void stage7(Animator animation) {

    }

    private void stage8(Animator animation) {

    }

    private void stage9(Animator animation) {

    }

    private void stage10(Animator animation) {

    }

    private void stage11(Animator animation) {

    }

    private void stage12(Animator animation) {

    }

    private void stage13(Animator animation) {

    }

    private void stage14(Animator animation) {

    }

    private void stage15(Animator animation) {

    }

    private void stage16(Animator animation) {

    }

    private void stage17(Animator animation) {

    }

    private void stage18(Animator animation) {

    }
}
