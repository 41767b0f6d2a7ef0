package Popup;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.dorlario.chinesepoker.R;
import com.dorlario.chinesepoker.SpinnerActivity;

import app.callbacks.CoinRewardHolder;
import app.scale.ViewUtils;

import utility.GamePreferences;

/**
 * Shared animator listener; {@code kind} selects what happens for {@code target}. Kinds 19 to 23
 * serve the spinner screen; TaggedAnimatorListenerOther has the others.
 */
public final class TaggedAnimatorListener extends AnimatorListenerAdapter {
    /**
     * The runtime type of target must match what the chosen kind casts it to. Kinds 3, 5 and 20
     * expect another TaggedAnimatorListener and read its target. Kind 10 expects an ActivityPopup
     * whose listener is a TaggedAnimatorListener.
     */
    public final Object target;
    public final int kind;

    public TaggedAnimatorListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationEnd(Animator var1) {
        Object candidate = target;

        switch (kind) {
            case 19: {
                super.onAnimationEnd(var1);
                // Same deferral pattern with a 250 ms delay. Kinds 22 and 23 differ only in the id
                // passed.
                new Handler().postDelayed(new CoinRewardHolder(this, 4), 250L);
                break;
            }
            case 20: {
                SpinnerActivity spinnerActivity = (SpinnerActivity) ((TaggedAnimatorListener) candidate).target;
                super.onAnimationEnd(var1);
                // Types 1 and 2 get the same pulse. Any other type gets no pulse but is still
                // re-enabled and shown.
                if (spinnerActivity.spinnerType == 1) {
                    spinnerActivity.titleLightImage.setVisibility(View.VISIBLE);
                    spinnerActivity.pulseAnimator = ObjectAnimator.ofFloat(spinnerActivity.titleLightImage, View.ALPHA, 0f, 1f, 0f);
                    spinnerActivity.pulseAnimator.setDuration(500);
                    // An infinite repeat never ends on its own. It stops only when pulseAnimator
                    // is cancelled.
                    spinnerActivity.pulseAnimator.setRepeatCount(ObjectAnimator.INFINITE);
                    spinnerActivity.pulseAnimator.setInterpolator(new LinearInterpolator());
                    spinnerActivity.pulseAnimator.start();
                } else if (spinnerActivity.spinnerType == 2) {
                    spinnerActivity.titleLightImage.setVisibility(View.VISIBLE);
                    spinnerActivity.pulseAnimator = ObjectAnimator.ofFloat(spinnerActivity.titleLightImage, View.ALPHA, 0f, 1f, 0f);
                    spinnerActivity.pulseAnimator.setDuration(500);
                    spinnerActivity.pulseAnimator.setRepeatCount(ObjectAnimator.INFINITE);
                    spinnerActivity.pulseAnimator.setInterpolator(new LinearInterpolator());
                    spinnerActivity.pulseAnimator.start();
                }
                ViewUtils.setViewsEnabled(spinnerActivity.findViewById(R.id.sp_frm_main), true);
                SpinnerActivity.showLights(spinnerActivity);
                spinnerActivity.updateShimmer(true);
                new Handler().postDelayed(new CoinRewardHolder(this, 6), 500);

                break;
            }
            case 21: {
                SpinnerActivity spinnerActivity = (SpinnerActivity) candidate;
                super.onAnimationEnd(var1);
                // Only type 2 gets the frame animation on the magic light.
                if (spinnerActivity.spinnerType == 2) {
                    ImageView light = spinnerActivity.findViewById(R.id.sp_iv_spin_light_magic);
                    light.setVisibility(View.VISIBLE);
                    light.setBackgroundResource(R.drawable.sp_iv_spin_light_magic);
                    spinnerActivity.animationDrawable = (AnimationDrawable) light.getBackground();
                    spinnerActivity.animationDrawable.setVisible(true, false);
                    spinnerActivity.animationDrawable.start();
                }


                // A missing key counts as 1, which hides the timer. A value of 0 or less shows it.
                int timer = GamePreferences.prefs.getInt("freeSpinner", 1);

                if (timer > 0) {
                    spinnerActivity.findViewById(R.id.sp_frm_timer_magic).setVisibility(View.GONE);
                } else {
                    spinnerActivity.findViewById(R.id.sp_frm_timer_magic).setVisibility(View.VISIBLE);
                }

                spinnerActivity.updateSpinButtonImage();

                AnimatorSet animatorSet1 = new AnimatorSet();
                ObjectAnimator objectAnimatorTitleFrameScaleY = ObjectAnimator.ofFloat(spinnerActivity.titleFrame, View.SCALE_Y, 0, 1);
                ObjectAnimator objectAnimatorTitleFrameScaleX = ObjectAnimator.ofFloat(spinnerActivity.titleFrame, View.SCALE_X, 0, 1);
                ObjectAnimator objectAnimatorTitleFrameAlpha = ObjectAnimator.ofFloat(spinnerActivity.titleFrame, View.ALPHA, 0, 1);
                ObjectAnimator objectAnimatorWheelFrameLightAplha = ObjectAnimator.ofFloat(spinnerActivity.wheelHighlightImage, View.ALPHA, 0, 1);
                animatorSet1.playTogether(objectAnimatorTitleFrameScaleY, objectAnimatorTitleFrameScaleX, objectAnimatorTitleFrameAlpha, objectAnimatorWheelFrameLightAplha);
                animatorSet1.setDuration(300);
                animatorSet1.setInterpolator(new LinearInterpolator());
                // Kind 20 reaches the SpinnerActivity through this listener. The pulse, the
                // re-enabling and the spinner display therefore wait until the title frame has
                // grown in.
                animatorSet1.addListener(new TaggedAnimatorListener(this, 20));
                animatorSet1.start();


                break;
            }
            case 22: {
                super.onAnimationEnd(var1);
                new Handler().postDelayed(new CoinRewardHolder(this, 7), 250L);
                break;
            }
            case 23: {
                super.onAnimationEnd(var1);
                new Handler().postDelayed(new CoinRewardHolder(this, 8), 250L);
                break;
            }
        }
    }
}
