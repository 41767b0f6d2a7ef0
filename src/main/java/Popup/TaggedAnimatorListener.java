/*
 * Routes the start and end callbacks of property animations to one of several screens. The integer
 * kind picks the behaviour, and target is cast to the type that behaviour expects. Kind 0 keeps a
 * popup's buttons disabled while its animation runs; it settles a chip grant at start and shows
 * the result at end. Kinds 13 to 18 finish a card reveal with either a losing banner or a coin
 * reward. Kinds 19 to 23 chain spinner screen steps, partly through delayed CoinRewardHolder
 * runnables. Kind 21 starts a new animation whose kind-20 listener wraps this listener, so the two
 * run as a two-step sequence.
 */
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
import app.callbacks.CardAnimationListener;
import app.callbacks.UpDownController;
import app.holder.SoundPlayer;
import d.GameHandler;
import app.holder.DataHolder;

/**
 * Shared animator listener; {@code kind} selects what happens for {@code target}. Kind 0 serves the
 * invite popup, 13 to 18 the up-down mini game and 19 to 23 the spinner screen;
 * TaggedAnimatorListenerOther has the others.
 */
public final class TaggedAnimatorListener extends AnimatorListenerAdapter {
    /**
     * Object the callbacks act on. Its runtime type must match kind, because each case casts it
     * without a check and a mismatch throws ClassCastException. For kind 20 it is another
     * TaggedAnimatorListener, not the activity.
     */
    public final Object target;
    /**
     * Selector for the switch in both callbacks. A value without a case does nothing at end and
     * only calls the empty adapter method at start.
     */
    public final int kind;

    /**
     * Nothing is checked here, so a wrong pairing of target and kind only fails later, when a
     * callback casts target.
     */
    public TaggedAnimatorListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Runs the end step for kind. Cases that post work use a no-argument Handler, which binds to
     * the looper of the thread delivering the callback. They pass this listener to the posted
     * CoinRewardHolder together with a step number.
     */
    @Override
    public final void onAnimationEnd(Animator var1) {
        Object candidate = target;

        switch (kind) {
            // Kinds 19, 22 and 23 only post CoinRewardHolder steps 4, 7 and 8 after 250 ms,
            // passing this listener.
            case 19: {
                super.onAnimationEnd(var1);
                new Handler().postDelayed(new CoinRewardHolder(this, 4), 250L);
                break;
            }
            case 20: {
                // Kind 20 is created only by case 21 below, as new TaggedAnimatorListener(this,
                // 20). So target here is that kind-21 listener, and its own target is the
                // SpinnerActivity.
                SpinnerActivity spinnerActivity = (SpinnerActivity) ((TaggedAnimatorListener) candidate).target;
                super.onAnimationEnd(var1);
                // Types 1 and 2 both start a light pulse on the title image: alpha goes 0 to 1 to
                // 0 every 500 ms and repeats until cancelled. The animator is kept in
                // pulseAnimator so the activity can reach it later. Any other type leaves the
                // image untouched.
                if (spinnerActivity.spinnerType == 1) {
                    spinnerActivity.titleLightImage.setVisibility(View.VISIBLE);
                    spinnerActivity.pulseAnimator = ObjectAnimator.ofFloat(spinnerActivity.titleLightImage, View.ALPHA, 0f, 1f, 0f);
                    spinnerActivity.pulseAnimator.setDuration(500);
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
                // Controls inside the main frame are enabled here, once the title animation has
                // ended. Lights and shimmer then start, and step 6 is posted 500 ms later.
                ViewUtils.setViewsEnabled(spinnerActivity.findViewById(R.id.sp_frm_main), true);
                SpinnerActivity.showLights(spinnerActivity);
                spinnerActivity.updateShimmer(true);
                new Handler().postDelayed(new CoinRewardHolder(this, 6), 500);

                break;
            }
            case 21: {
                SpinnerActivity spinnerActivity = (SpinnerActivity) candidate;
                super.onAnimationEnd(var1);
                // Only type 2 shows the spin light. Its background is set to a drawable resource,
                // read back as an AnimationDrawable and started, so the resource must be an
                // animation list or the cast fails.
                if (spinnerActivity.spinnerType == 2) {
                    ImageView light = spinnerActivity.findViewById(R.id.sp_iv_spin_light_magic);
                    light.setVisibility(View.VISIBLE);
                    light.setBackgroundResource(R.drawable.sp_iv_spin_light_magic);
                    spinnerActivity.animationDrawable = (AnimationDrawable) light.getBackground();
                    spinnerActivity.animationDrawable.setVisible(true, false);
                    spinnerActivity.animationDrawable.start();
                }


                // A missing key defaults to 1. Any value above zero hides the timer frame, while 0
                // or a negative value shows it. For example, a stored 0 gives VISIBLE and no
                // stored value gives GONE.
                int timer = GamePreferences.prefs.getInt("freeSpinner", 1);

                if (timer > 0) {
                    spinnerActivity.findViewById(R.id.sp_frm_timer_magic).setVisibility(View.GONE);
                } else {
                    spinnerActivity.findViewById(R.id.sp_frm_timer_magic).setVisibility(View.VISIBLE);
                }

                spinnerActivity.updateSpinButtonImage();

                // The title frame grows from scale 0 to 1 while it and the wheel highlight fade
                // in, all four over 300 ms. When this set ends, the kind-20 listener wrapping this
                // one runs the second step above.
                AnimatorSet animatorSet1 = new AnimatorSet();
                ObjectAnimator objectAnimatorTitleFrameScaleY = ObjectAnimator.ofFloat(spinnerActivity.titleFrame, View.SCALE_Y, 0, 1);
                ObjectAnimator objectAnimatorTitleFrameScaleX = ObjectAnimator.ofFloat(spinnerActivity.titleFrame, View.SCALE_X, 0, 1);
                ObjectAnimator objectAnimatorTitleFrameAlpha = ObjectAnimator.ofFloat(spinnerActivity.titleFrame, View.ALPHA, 0, 1);
                ObjectAnimator objectAnimatorWheelFrameLightAplha = ObjectAnimator.ofFloat(spinnerActivity.wheelHighlightImage, View.ALPHA, 0, 1);
                animatorSet1.playTogether(objectAnimatorTitleFrameScaleY, objectAnimatorTitleFrameScaleX, objectAnimatorTitleFrameAlpha, objectAnimatorWheelFrameLightAplha);
                animatorSet1.setDuration(300);
                animatorSet1.setInterpolator(new LinearInterpolator());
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
            case 0: {
                // The buttons disabled by the start step are enabled again. If the start step
                // granted chips, the claim button replaces the invite button.
                InvitePopup candidate1 = (InvitePopup) candidate;
                super.onAnimationEnd(var1);
                candidate1.findViewById(R.id.wp_tv_invite).setEnabled(true);
                candidate1.findViewById(R.id.wp_tv_claim).setEnabled(true);
                candidate1.findViewById(R.id.wp_iv_close_btn).setEnabled(true);

                if (candidate1.claimPending)                {
                candidate1.findViewById(R.id.wp_tv_claim).setVisibility(View.VISIBLE);
                    candidate1.findViewById(R.id.wp_tv_invite).setVisibility(View.GONE);
                }
                break;
            }

            // Kinds 13, 15 and 17 share the losing path and differ only in the step number given
            // to CoinRewardHolder: 1, 2 and 3.
            case 13: {
                CardAnimationListener listener = (CardAnimationListener) candidate;
                super.onAnimationEnd(var1);
                SoundPlayer.getInstance(listener.holder.activity).playSound(SoundPlayer.soundLost);
                listener.holder.activity.findViewById(R.id.mi_frm_you_lost_screen).setVisibility(View.VISIBLE);

                // The lost message scales 1 to 1.3 and back to 1 on both axes over 1500 ms. The
                // follow-up step is posted at 1800 ms, about 300 ms after this pulse settles.
                ObjectAnimator animator = ObjectAnimator.ofFloat(listener.holder.activity.findViewById(R.id.mi_tv_you_lost_msg), View.SCALE_X, 1, 1.3F, 1F);
                animator.setDuration(1500);
                animator.start();

                ObjectAnimator animator2 = ObjectAnimator.ofFloat(listener.holder.activity.findViewById(R.id.mi_tv_you_lost_msg), View.SCALE_Y, 1, 1.3F, 1F);
                animator2.setDuration(1500);
                animator2.start();

                GameHandler rules = listener.holder.betPanel;
                // Without a betPanel handler, nothing follows the lost banner.
                if (rules != null) {
                    rules.postDelayed(new CoinRewardHolder(this, 1), 1800L);
                }
                break;
            }

            // Winning kinds set selectedGroup and award the current stake times a multiplier.
            // Kinds 14 and 16 pay double and 18 pays four times, so a betLevels[betIndex] of 500
            // gives 1000 or 2000.
            case 14: {
                CardAnimationListener listener = (CardAnimationListener) candidate;
                super.onAnimationEnd(var1);
                listener.holder.selectedGroup = 3;
                UpDownController.animateCoinReward(listener.holder, listener.holder.betLevels[listener.holder.betIndex] * 2);
                break;
            }

            case 15: {
                CardAnimationListener listener = (CardAnimationListener) candidate;
                super.onAnimationEnd(var1);
                SoundPlayer.getInstance(listener.holder.activity).playSound(SoundPlayer.soundLost);
                listener.holder.activity.findViewById(R.id.mi_frm_you_lost_screen).setVisibility(View.VISIBLE);

                ObjectAnimator animator = ObjectAnimator.ofFloat(listener.holder.activity.findViewById(R.id.mi_tv_you_lost_msg), View.SCALE_X, 1, 1.3F, 1F);
                animator.setDuration(1500);
                animator.start();

                ObjectAnimator animator2 = ObjectAnimator.ofFloat(listener.holder.activity.findViewById(R.id.mi_tv_you_lost_msg), View.SCALE_Y, 1, 1.3F, 1F);
                animator2.setDuration(1500);
                animator2.start();

                GameHandler rules = listener.holder.betPanel;
                if (rules != null) {
                    rules.postDelayed(new CoinRewardHolder(this, 2), 1800L);
                }
                break;
            }

            case 16: {
                CardAnimationListener listener = (CardAnimationListener) candidate;
                super.onAnimationEnd(var1);
                listener.holder.selectedGroup = 1;
                UpDownController.animateCoinReward(listener.holder, listener.holder.betLevels[listener.holder.betIndex] * 2);
                break;
            }

            case 17: {
                CardAnimationListener listener = (CardAnimationListener) candidate;
                super.onAnimationEnd(var1);
                SoundPlayer.getInstance(listener.holder.activity).playSound(SoundPlayer.soundLost);
                listener.holder.activity.findViewById(R.id.mi_frm_you_lost_screen).setVisibility(View.VISIBLE);

                ObjectAnimator animator = ObjectAnimator.ofFloat(listener.holder.activity.findViewById(R.id.mi_tv_you_lost_msg), View.SCALE_X, 1, 1.3F, 1F);
                animator.setDuration(1500);
                animator.start();

                ObjectAnimator animator2 = ObjectAnimator.ofFloat(listener.holder.activity.findViewById(R.id.mi_tv_you_lost_msg), View.SCALE_Y, 1, 1.3F, 1F);
                animator2.setDuration(1500);
                animator2.start();
                GameHandler rules = listener.holder.betPanel;
                if (rules != null) {
                    rules.postDelayed(new CoinRewardHolder(this, 3), 1800L);
                }
                break;
            }

            case 18: {
                CardAnimationListener listener = (CardAnimationListener) candidate;
                super.onAnimationEnd(var1);
                listener.holder.selectedGroup = 2;
                UpDownController.animateCoinReward(listener.holder, listener.holder.betLevels[listener.holder.betIndex] * 4);
                break;
            }
        }
    }

    /**
     * Start step: kind 0 locks the popup and settles a pending grant, and kinds 13 to 18 play the
     * card transfer sound. Every other kind only calls the adapter.
     */
    @Override
    public void onAnimationStart(Animator var1) {
        DataHolder var2;
        CardAnimationListener var3;
        Object var4 = this.target;
        switch (kind) {
            case 0: {
                InvitePopup candidate = (InvitePopup) var4;
                super.onAnimationStart(var1);
                candidate.findViewById(R.id.wp_tv_invite).setEnabled(false);
                candidate.findViewById(R.id.wp_tv_claim).setEnabled(false);
                candidate.findViewById(R.id.wp_iv_close_btn).setEnabled(false);

                boolean flag = ViewUtils.flag;

                // The grant fires only when the share count is exactly 3. The count is reset to 0,
                // then 10000 chips are added to the saved total, so 25000 becomes 35000. Setting
                // claimPending tells the end step to show the claim button.
                if (GamePreferences.getWpShareCount() == 3) {

                    GamePreferences.setWpShareCount(0);
                    GamePreferences.saveChips(GamePreferences.getChips() + 10000L);

                    candidate.claimPending = true;

                }

                break;
            }

            case 13: {
                super.onAnimationStart(var1);
                var3 = ((CardAnimationListener) var4);
                var2 = SoundPlayer.getInstance(var3.holder.activity);
                var2.playSound(SoundPlayer.soundCardTransfer);
                break;
            }

            // Winning kinds 14, 16 and 18 also reveal the mi_ud_iv_dack_card image as the card
            // moves, while losing kinds 13, 15 and 17 only play the sound.
            case 14: {
                CardAnimationListener bjr = (CardAnimationListener) var4;
                super.onAnimationStart(var1);
                bjr.holder.activity.findViewById(R.id.mi_ud_iv_dack_card).setVisibility(View.VISIBLE);
                DataHolder var2x1 = SoundPlayer.getInstance(bjr.holder.activity);
                var2x1.playSound(SoundPlayer.soundCardTransfer);
                break;
            }

            case 15: {
                var3 = ((CardAnimationListener) var4);
                super.onAnimationStart(var1);
                var2 = SoundPlayer.getInstance(var3.holder.activity);
                var2.playSound(SoundPlayer.soundCardTransfer);
                break;
            }

            case 16: {
                CardAnimationListener bjr = (CardAnimationListener) var4;
                super.onAnimationStart(var1);
                bjr.holder.activity.findViewById(R.id.mi_ud_iv_dack_card).setVisibility(View.VISIBLE);
                DataHolder var2x2 = SoundPlayer.getInstance(bjr.holder.activity);
                var2x2.playSound(SoundPlayer.soundCardTransfer);
                break;
            }

            case 17: {
                var3 = ((CardAnimationListener) var4);
                super.onAnimationStart(var1);
                var2 = SoundPlayer.getInstance(var3.holder.activity);
                var2.playSound(SoundPlayer.soundCardTransfer);
                break;
            }

            case 18: {
                CardAnimationListener bjr = (CardAnimationListener) var4;
                super.onAnimationStart(var1);
                bjr.holder.activity.findViewById(R.id.mi_ud_iv_dack_card).setVisibility(View.VISIBLE);
                DataHolder var2x3 = SoundPlayer.getInstance(bjr.holder.activity);
                var2x3.playSound(SoundPlayer.soundCardTransfer);
                break;
            }

            default:
                super.onAnimationStart(var1);
                break;
        }
    }
}
