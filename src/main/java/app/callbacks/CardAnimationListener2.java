/*
 * Animator listener for the high-low card moves, where the mode set at construction decides what
 * happens when an animation starts and ends. Modes 0 and 2 finish a flip: they flip the card,
 * advance the game's saved position unless it is already at the last reward-table index, set the
 * minigames-saved flag and save the game state. Modes 1 and 3 slide the card to the left card slot
 * over 500 ms and pass the end of that slide to a ForwardingAnimatorListener with code 0 or 1. On
 * start, only modes 0 and 2 raise the card to the front.
 */
package app.callbacks;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.util.Property;
import android.view.View;

import util.AnimUtil;
import com.dorlario.chinesepoker.R;
import data.Card;

import utility.GamePreferences;

/**
 * The mode picks the end action. Cases 0 and 2 are identical, and 1 and 3 differ only in the
 * forwarding code.
 */
public final class CardAnimationListener2 implements Animator.AnimatorListener {
    /**
     * Selects the branch in onAnimationStart and onAnimationEnd; a value outside 0 to 3 makes both
     * callbacks return without doing anything.
     */
    public final int mode;
    /**
     * Holds the Card given to the constructor; each branch casts it back to Card.
     */
    public final View view;
    /**
     * Declared as Object, but the constructor only stores a HighLowGame here, and every end branch
     * that uses it casts it back.
     */
    public final Object context;

    private final void onStageOne(Animator animator) {}

    private final void onStageTwo(Animator animator) {}

    private final void onStageThree(Animator animator) {}

    private final void onStageFour(Animator animator) {}

    private final void onStageFive(Animator animator) {}

    private final void onStageSix(Animator animator) {}

    private final void onStageSeven(Animator animator) {}

    private final void onStageEight(Animator animator) {}

    private final void onStageNine(Animator animator) {}

    private final void onStageTen(Animator animator) {}

    private final void onStageEleven(Animator animator) {}

    private final void onStageTwelve(Animator animator) {}

    private final void onStageThirteen(Animator animator) {}

    @Override
    public final void onAnimationCancel(Animator animator) {
        final int mode = this.mode;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        final int mode = this.mode;
        final Object context = this.context;
        final View view = this.view;
        switch (mode) {
            case 0: {
                ((Card) view).flip();
                HighLowGame hl = (HighLowGame) context;
                // Example: with a 5-entry reward table, a savedPosition of 2 becomes 3, while 4
                // stays at 4. The position therefore never passes the last index.
                int i = hl.savedPosition;
                if (i != hl.rewardTable.length - 1) {
                    hl.savedPosition = i + 1;
                }
                // The flag is set before the game writes its state.
                GamePreferences.setMinigamesSaved(true);
                hl.saveState();
                return;
            }
            case 1: {
                Card cardView = (Card) view;
                Property property = View.X;
                Activity activity = ((HighLowGame) context).activity;
                // Both targets are the left slot's current X and Y, read when this callback runs,
                // so the card lands where that slot is laid out at that moment.
                ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(cardView, property, new float[]{activity.findViewById(R.id.mi_hl_iv_card_left).getX()});
                ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(cardView, View.Y, new float[]{activity.findViewById(R.id.mi_hl_iv_card_left).getY()});
                // The set is built with 500L. playTogether runs the X and Y moves in parallel.
                AnimatorSet animatorSet = AnimUtil.newAnimatorSet(500L);
                animatorSet.playTogether(objectAnimator, objectAnimator2);
                // Forwarding code 0 receives the end of this slide. Mode 3 below is identical
                // except that it passes code 1.
                animatorSet.addListener(new ForwardingAnimatorListener(this, 0));
                animatorSet.start();
                return;
            }
            case 2: {
                ((Card) view).flip();
                HighLowGame hl = (HighLowGame) context;
                int i = hl.savedPosition;
                if (i != hl.rewardTable.length - 1) {
                    hl.savedPosition = i + 1;
                }
                GamePreferences.setMinigamesSaved(true);
                hl.saveState();
                return;
            }
            case 3: {
                Card cardView = (Card) view;
                Property property = View.X;
                Activity activity = ((HighLowGame) context).activity;
                ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(cardView, property, new float[]{activity.findViewById(R.id.mi_hl_iv_card_left).getX()});
                ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(cardView, View.Y, new float[]{activity.findViewById(R.id.mi_hl_iv_card_left).getY()});
                AnimatorSet animatorSet = AnimUtil.newAnimatorSet(500L);
                animatorSet.playTogether(objectAnimator, objectAnimator2);
                animatorSet.addListener(new ForwardingAnimatorListener(this, 1));
                animatorSet.start();
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        final int mode = this.mode;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        // bringToFront lifts the card above its siblings so it draws over other views while it
        // moves. Modes 1 and 3 leave the drawing order as it is.
        switch (mode) {
            case 0:
                ((Card) view).bringToFront();
                return;
            case 1:
                break;
            case 2:
                ((Card) view).bringToFront();
                break;
            default:
                return;
        }
    }

    /**
     * The game becomes the context, the card becomes the view, and i becomes the mode.
     */
    public CardAnimationListener2(HighLowGame game, Card card, int i) {
        this.mode = i;
        this.context = game;
        this.view = card;
    }
}
