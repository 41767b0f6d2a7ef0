package animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.dorlario.chinesepoker.PlayingChinesePoker;

/**
 * onAnimationStart of MultiAnimListener kind 2, which stays out of the build: the points text of
 * the other version's game screen (PlayingChinesePoker).
 */
public final class MultiAnimListenerOther extends AnimatorListenerAdapter {
    public final int kind;
    public final Object target;
    public final Object arg;

    public MultiAnimListenerOther(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        switch (kind) {
            case 2: {
                super.onAnimationStart(animator);
                PlayingChinesePoker game = (PlayingChinesePoker) target;
                game.gameViews.pointsText.setText("+0");
                return;
            }
        }
    }
}
