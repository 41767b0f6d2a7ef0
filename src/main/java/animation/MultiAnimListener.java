/*
 * Runs an end action, and for kind 3 also a start action, chosen by kind on an untyped target and
 * arg. Kind 0 treats target as a CoinBlastView, plays a sound and posts a delayed
 * Popup.UiUpdateTask. Kinds 1 to 3 refresh an AssetTables held in arg, after hiding an ImageView
 * for kind 1 or resetting a SpinnerActivity wheel for kind 3. Other kinds do nothing on end.
 */
package animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import app.holder.DataHolder;
import app.scale.AssetTables;

import com.dorlario.chinesepoker.R;
import com.dorlario.chinesepoker.SpinnerActivity;

// kind selects which target and argument types the callbacks work on
public final class MultiAnimListener extends AnimatorListenerAdapter {
    public final int kind;
    public final Object target;
    public final Object arg;

    public MultiAnimListener(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (kind) {
            case 0: {
                super.onAnimationEnd(animator);
                CoinBlastView cv = (CoinBlastView) target;
                DataHolder.getInstance(cv.activity).playSound(DataHolder.soundCoinCollection);
                // new Handler() binds to the calling thread's Looper, so the task runs on the
                // thread that ended the animation, 1000 ms later.
                new Handler().postDelayed(
                        new Popup.UiUpdateTask(this, 27),
                        1000L);
                return;
            }
            case 1: {
                super.onAnimationEnd(animator);
                ((ImageView) target).setVisibility(View.INVISIBLE);
                AssetTables assets = (AssetTables) arg;
                // Only kind 1 accepts a null arg; kinds 2 and 3 call refresh directly and throw
                // NullPointerException on null.
                if (assets != null) {
                    assets.refresh();
                    return;
                }
                return;
            }
            case 2: {
                super.onAnimationEnd(animator);
                ((AssetTables) arg).refresh();
                return;
            }
            case 3: {
                super.onAnimationEnd(animator);
                SpinnerActivity sa = (SpinnerActivity) target;
                sa.spinnerFrame.setVisibility(View.GONE);
                // Zeroing the wheel rotation makes the next spin start from the same position.
                sa.wheelImage.setRotation(0.0f);
                ((AssetTables) arg).refresh();
                return;
            }
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        switch (kind) {
            // Kind 2 (the other version's game screen) is in MultiAnimListenerOther.
            case 3: {
                super.onAnimationStart(animator);
                SpinnerActivity sa = (SpinnerActivity) target;
                sa.findViewById(R.id.sp_iv_arrow_ad).setVisibility(View.INVISIBLE);
                sa.findViewById(R.id.sp_frm_sparkle).setVisibility(View.INVISIBLE);
                return;
            }
            default: {
                super.onAnimationStart(animator);
                return;
            }
        }
    }

    /**
     * Same fields as the other constructor, with arguments in the order arg, target, kind and
     * target typed as View.
     */
    public MultiAnimListener(Object arg, View target, int kind) {
        this.kind = kind;
        this.arg = arg;
        this.target = target;
    }
}
