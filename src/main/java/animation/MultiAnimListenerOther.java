/*
 * Animator listener whose kind picks the behaviour of each callback, with target and arg cast to
 * whatever that kind needs, so a wrong pairing throws ClassCastException in the first callback
 * that casts. Start, cancel and end each handle their own set of kinds. Kinds a callback does not
 * list fall back to the adapter's empty methods, except in onAnimationEnd, whose default branch
 * always treats arg as an AnimatorList and target as an AnimatedList. Kind 6 depends on start
 * adding the animator and end removing it.
 */
package animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.dorlario.chinesepoker.PlayingChinesePoker;

import viewanim.ActionHolder;
import viewanim.AnimationHolder;
import viewanim.BetActionListener;

import tracking.AnimatedList;

import lists.AnimatorList;

/**
 * The kinds of MultiAnimListener that stay out of the build, moved here verbatim: onAnimationStart
 * of kind 2 (the points text of the other version's game screen, PlayingChinesePoker), and kinds
 * 4-6 and the default end handler, which only run library internals (view animation holders, the
 * bet listener's animation, animator lists); no game code creates those.
 */
public final class MultiAnimListenerOther extends AnimatorListenerAdapter {
    public final int kind;
    public final Object target;
    public final Object arg;

    /**
     * Nothing checks kind against the types of target and arg; each branch casts them when it
     * runs.
     */
    public MultiAnimListenerOther(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    /**
     * Android calls onAnimationEnd after onAnimationCancel, so for kind 4 the ActionHolder
     * receives onCancel and then onEnd.
     */
    @Override
    public void onAnimationCancel(Animator animator) {
        switch (kind) {
            case 4: {
                ((ActionHolder) this.arg).onCancel();
                return;
            }
            default: {
                super.onAnimationCancel(animator);
                return;
            }
        }
    }

    /**
     * Kinds 4 and 5 do not call super, but the adapter's methods do nothing, so this changes no
     * behavior.
     */
    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (kind) {
            case 4: {
                ((ActionHolder) this.arg).onEnd();
                return;
            }
            case 5: {
                ((BetActionListener) this.arg).animation.setProgress(1.0F);
                AnimationHolder.dispatchEnd((View) target);
                return;
            }
            // The end handler for kind 6 and any other unlisted kind. It removes the animator from
            // both lists, undoing the add made in onAnimationStart for kind 6.
            default: {
                ((AnimatorList) arg).remove(animator);
                ((AnimatedList) target).animators.remove(animator);
                return;
            }
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        switch (kind) {
            case 2: {
                super.onAnimationStart(animator);
                // For kind 2, target must be a PlayingChinesePoker; its points text is reset to
                // "+0" at the start, before the first frame.
                PlayingChinesePoker game = (PlayingChinesePoker) target;
                game.gameViews.pointsText.setText("+0");
                return;
            }
            case 4: {
                ((ActionHolder) this.arg).onStart();
                return;
            }
            // Registers the running animator so the default end branch can remove it again.
            case 6: {
                ((AnimatedList) target).animators.add(animator);
                return;
            }
            default: {
                super.onAnimationStart(animator);
                return;
            }
        }
    }
}
