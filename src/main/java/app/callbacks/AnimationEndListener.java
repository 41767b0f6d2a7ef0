/*
 * Reacts only to the end of an animation: for a given step it shows the play options on the
 * HighLowGame owner, then schedules a follow-up runnable on its cardRules view 350 ms later. The
 * start, repeat and cancel callbacks do nothing.
 */
package app.callbacks;

import android.animation.Animator;

import ads.DeferredAction;

public final class AnimationEndListener implements Animator.AnimatorListener {
    public final HighLowGame owner;
    public final int step;
    public AnimationEndListener(HighLowGame fragment, int step) {
        this.step = step;
        this.owner = fragment;
    }
    @Override
    public final void onAnimationStart(Animator animator) {
    }
    @Override
    public final void onAnimationRepeat(Animator animator) {
    }
    @Override
    public final void onAnimationCancel(Animator animator) {
    }
    @Override
    public final void onAnimationEnd(Animator animator) {
        final HighLowGame local = owner;
        // Step 0 queues a DeferredAction with code 29; every other step queues a CoinRewardHolder
        // with code 0.
        switch (step) {
            case 0:
                local.showPlayOptions();
                // Without cardRules the play options still appear, but no follow-up runs.
                if (local.cardRules != null)
                    local.cardRules.postDelayed(new DeferredAction(this, 29), 350);
                break;
            default:
                local.showPlayOptions();
                if (local.cardRules != null)
                    local.cardRules.postDelayed(new CoinRewardHolder(this, 0), 350);
                break;
        }
    }
    
    private void onScaleOut(Animator animation){
    }
    private void onFadeIn(Animator animation){
    }
    private void onFadeOut(Animator animation){
    }
    private void onSlideIn(Animator animation){
    }
    private void onSlideOut(Animator animation){
    }
    private void onScaleIn(Animator animation){
    }
}
