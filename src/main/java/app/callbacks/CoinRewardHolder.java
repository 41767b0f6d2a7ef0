/*
 * Dispatches small UI follow-up actions for the spinner screen and the mini games, picked by an
 * integer kind and applied to a loosely typed target. Most cases unwrap target through one or more
 * tagged wrappers to reach an activity, then update views on it: re-enabling the spinner's main
 * frame, refreshing its shimmer, playing a sparkle burst, showing a game-over panel or restarting
 * a round. Kind 9 starts a spin and hands itself, wrapped in a task of kind 8, to startSpin; kind
 * 8 walks back through that same wrapper to reach the spinner.
 */
package app.callbacks;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.dorlario.chinesepoker.R;
import com.dorlario.chinesepoker.SpinnerActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import app.core2.TaggedHolder;
import app.scale.ViewUtils;
import app.holder.DataHolder;

/**
 * Runs one action chosen by kind. target's runtime type must match what that kind casts it to,
 * otherwise ClassCastException is thrown. Kinds 0 to 3 serve the mini games, 4 to 9 the spinner
 * screen; CoinRewardHolderOther has the others.
 */
public final class CoinRewardHolder implements Runnable {

    /**
     * Selects the case in run; a value outside 0 to 9 matches no case, so run returns without
     * doing anything.
     */
    public final int kind;
    /**
     * Held as Object so one class can serve every kind; each case casts it to its own expected
     * shape, so kind and target must be chosen together.
     */
    public final Object target;

    /**
     * Stores both values as given; nothing ties kind to target's type here, so a mismatch only
     * shows up when run casts.
     */
    public CoinRewardHolder(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {

        // The loop index of case 6.
        int i = 0;

        switch (kind) {
            // Re-enables the spinner after an animation: updates the spin button image, shows the
            // lights and turns the main frame and all its children back on. Case 7 repeats these
            // steps exactly.
            case 4:
                SpinnerTask spinnerTask4 = (SpinnerTask) ((Popup.TaggedAnimatorListener) target).target;
                SpinnerActivity spinnerActivity2 = spinnerTask4.spinner;
                spinnerActivity2.updateSpinButtonImage();
                SpinnerActivity.showLights(spinnerTask4.spinner);
                ViewUtils.setEnabledRecursive(spinnerTask4.spinner
                        .findViewById(R.id.sp_frm_main), true);
                return;
            case 5:
                Popup.DelayedDismissTask delayedDismissTask0 = (Popup.DelayedDismissTask) target;
                SpinnerActivity spinnerActivity1 = (SpinnerActivity) delayedDismissTask0.callback;
                // Shimmer is only updated while its layout reports it is not stopped, so a stopped
                // shimmer is left alone; the task's flag is passed through unchanged.
                boolean z = spinnerActivity1.shimmerLayout.getIsStop();
                boolean z2 = delayedDismissTask0.flag;
                if (!z) {
                    spinnerActivity1.updateShimmer(z2);
                }
                return;
            // Target is a listener wrapping a second listener, and that inner listener's target is
            // the activity.
            case 6:
                Popup.TaggedAnimatorListener listener6 = (Popup.TaggedAnimatorListener) target;
                Popup.TaggedAnimatorListener listener7 = (Popup.TaggedAnimatorListener) listener6.target;
                SpinnerActivity activity8 = (SpinnerActivity) listener7.target;
                AnimatorArgs animatorArgs1 = new AnimatorArgs(8);
                activity8.findViewById(R.id.sp_frm_sparkle).setVisibility(View.VISIBLE);
                float[] fArr = {1.5F, 1.7F, 1.9F, 2.1F, 2.3F};
                List<ImageView> sparkles = Arrays.asList((ImageView) activity8.findViewById(R.id.sp_iv_sparkle_1),
                        (ImageView) activity8.findViewById(R.id.sp_iv_sparkle_2),
                        (ImageView) activity8.findViewById(R.id.sp_iv_sparkle_3),
                        (ImageView) activity8.findViewById(R.id.sp_iv_sparkle_4),
                        (ImageView) activity8.findViewById(R.id.sp_iv_sparkle_5),
                        (ImageView) activity8.findViewById(R.id.sp_iv_sparkle_6),
                        (ImageView) activity8.findViewById(R.id.sp_iv_sparkle_7),
                        (ImageView) activity8.findViewById(R.id.sp_iv_sparkle_8));
                ArrayList arrayList = new ArrayList(sparkles);
                // Shuffling the copy and taking its first four entries picks four distinct
                // sparkles out of the eight, in a new random order on each run.
                Collections.shuffle(arrayList);
                while (i < 4) {
                    // nextInt(5) returns 0 to 4, inside the five peak scales, which
                    // run from 1.5 to 2.3.
                    float random = fArr[new Random().nextInt(5)];
                    AnimatorSet animatorSet = new AnimatorSet();
                    // Each sparkle grows from zero to its peak and back to zero on both axes at
                    // once, so it pops and vanishes without stretching.
                    animatorSet.playTogether(ObjectAnimator.ofFloat((View) arrayList.get(i), View.SCALE_X, 0.0f, random, 0.0f),
                            ObjectAnimator.ofFloat((View) arrayList.get(i), View.SCALE_Y, 0.0f, random, 0.0f));
                    animatorSet.setInterpolator(new LinearInterpolator());
                    animatorSet.setDuration(600L);
                    // Starts are staggered by 300 ms against a 600 ms run: the four sparkles start
                    // at 0, 300, 600 and 900 ms, each overlapping the next by half, and the last
                    // ends at 1500 ms.
                    animatorSet.setStartDelay(i * 300);
                    animatorSet.addListener(new Popup.AnimationCancelListener(i, animatorArgs1));
                    animatorSet.start();
                    i++;
                }
                return;
            // Same steps and same target shape as case 4.
            case 7:
                SpinnerTask spinnerTask3 = (SpinnerTask) ((Popup.TaggedAnimatorListener) target).target;
                SpinnerActivity spinnerActivity4 = spinnerTask3.spinner;
                spinnerActivity4.updateSpinButtonImage();
                SpinnerActivity.showLights(spinnerTask3.spinner);
                ViewUtils.setEnabledRecursive(spinnerTask3.spinner.findViewById(R.id.sp_frm_main), true);
                return;
            // Expects target to be a listener around the task built in case 9: that task's target
            // is the case 9 holder, whose own target is a TaggedHolder whose delegate is the
            // spinner activity. The activity is reached through this chain three times rather than
            // kept in one local.
            case 8:
                UiActionTask2 actionTask42 = (UiActionTask2) ((Popup.TaggedAnimatorListener) target).target;
                SpinnerActivity spinnerActivity10 = (SpinnerActivity) ((TaggedHolder) ((CoinRewardHolder) actionTask42.target).target).delegate;
                spinnerActivity10.updateSpinButtonImage();
                SpinnerActivity.showLights((SpinnerActivity) ((TaggedHolder) ((CoinRewardHolder) actionTask42.target).target).delegate);
                ViewUtils.setEnabledRecursive(((SpinnerActivity) ((TaggedHolder) ((CoinRewardHolder) actionTask42.target).target).delegate).findViewById(R.id.sp_frm_main), true);
                return;
            case 9:
                SpinnerActivity spinnerActivity9 = (SpinnerActivity) ((TaggedHolder) target).delegate;
                // Passing this holder inside a task of kind 8 is what lets case 8 find the same
                // activity again.
                UiActionTask2 actionTask41 = new UiActionTask2(this, 8);
                spinnerActivity9.startSpin(actionTask41);
                return;
            // Game over in the high-low game: plays the lost sound, fades the game-over panel in
            // over 100 ms, makes it visible, then re-enables the main frame so its controls
            // respond again.
            case 0:
                AnimationEndListener endListener = (AnimationEndListener) target;
                HighLowGame itemInfo = endListener.owner;
                DataHolder.getInstance(itemInfo.activity).
                        playSound(DataHolder.soundLost);
                ObjectAnimator.ofFloat(itemInfo.activity
                                .findViewById(R.id.mi_lin_game_over_hl),
                                View.ALPHA, 0.0F, 1.0F).
                        setDuration(100).start();
                // The fade only changes alpha; the panel appears because its visibility is set
                // here too.
                itemInfo.activity
                        .findViewById(R.id.mi_lin_game_over_hl).
                        setVisibility(View.VISIBLE);
                ViewUtils.setEnabledRecursive(itemInfo.activity
                        .findViewById(R.id.mi_frm_main), true);
                return;

            // Cases 1, 2 and 3 run identical steps: hide the you-lost screen, stop any running
            // animation on its message, then reset and start a new round.
            case 1:
                CardAnimationListener countdownTask2 = (CardAnimationListener) ((Popup.TaggedAnimatorListener) target).target;
                countdownTask2.game.hostActivity
                        .findViewById(R.id.mi_frm_you_lost_screen).
                        setVisibility(View.INVISIBLE);
                // clearAnimation is only called when a view animation is attached, so a message
                // that never animated is left untouched.
                if (countdownTask2.game.hostActivity
                        .findViewById(R.id.mi_tv_you_lost_msg).getAnimation() != null) {
                    countdownTask2.game.hostActivity
                            .findViewById(R.id.mi_tv_you_lost_msg).clearAnimation();
                }

                countdownTask2.game.resetRound();
                countdownTask2.game.startRound();
                return;

            case 2:
                CardAnimationListener countdownTask1 = (CardAnimationListener) ((Popup.TaggedAnimatorListener) target).target;
                countdownTask1.game.hostActivity
                        .findViewById(R.id.mi_frm_you_lost_screen).
                        setVisibility(View.INVISIBLE);
                if (countdownTask1.game.hostActivity
                        .findViewById(R.id.mi_tv_you_lost_msg).getAnimation() != null) {
                    countdownTask1.game.hostActivity
                            .findViewById(R.id.mi_tv_you_lost_msg).clearAnimation();
                }
                countdownTask1.game.resetRound();
                countdownTask1.game.startRound();
                return;

            case 3:
                CardAnimationListener countdownTask = (CardAnimationListener) ((Popup.TaggedAnimatorListener) target).target;
                countdownTask.game.hostActivity
                        .findViewById(R.id.mi_frm_you_lost_screen).
                        setVisibility(View.INVISIBLE);
                if (countdownTask.game.hostActivity
                        .findViewById(R.id.mi_tv_you_lost_msg).getAnimation() != null) {
                    countdownTask.game.hostActivity
                            .findViewById(R.id.mi_tv_you_lost_msg).clearAnimation();
                }
                countdownTask.game.resetRound();
                countdownTask.game.startRound();
                return;
        }
    }
}
