/*
 * Listener that toggles table UI around an animation, according to a phase fixed at construction.
 * Phase 0 shows the magic-coin badge when the animation starts, phase 1 hides it when an animation
 * ends, and phase 2 turns touch back on for the main frame at the end. Every other phase only
 * calls the adapter's default handlers.
 */
package app.callbacks;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import app.scale.ViewUtils;
import com.dorlario.chinesepoker.PlayingChinesePoker;
import com.dorlario.chinesepoker.R;

public final class PokerAnimationListener extends AnimatorListenerAdapter {
    public final int phase;
    public final PlayingChinesePoker poker;

    public PokerAnimationListener(PlayingChinesePoker poker, int phase) {
        this.phase = phase;
        this.poker = poker;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        switch (phase) {
            case 1:
                super.onAnimationEnd(animator);
                // GONE also takes the badge out of layout, so it no longer takes up space.
                poker.findViewById(R.id.pl_tv_magic_coin_bedge).setVisibility(View.GONE);
                return;
            case 2:
                super.onAnimationEnd(animator);
                // Touch on the whole main frame comes back only once this animation has ended.
                ViewUtils.setTouchEnabled(poker.findViewById(R.id.pl_frm_main), true);
                return;
            default:
                super.onAnimationEnd(animator);
                return;
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        switch (phase) {
            case 0:
                super.onAnimationStart(animator);
                // Phase 0 is the only phase that does anything on start.
                poker.findViewById(R.id.pl_tv_magic_coin_bedge).setVisibility(View.VISIBLE);
                return;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }
}
