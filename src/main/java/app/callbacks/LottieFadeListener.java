/*
 * Shows the text-animation overlay when an animation starts and calls the stored callback when it
 * ends. On start the meld-name view is raised, the Lottie frame is made visible and opaque, and a
 * UiUpdateTask mode 28 is posted to the UI thread. That task is built from a TaggedHolder made
 * from the game activity, the Lottie view and the index.
 */
package app.callbacks;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import app.core2.TaggedHolder;
import app.holder.DataHolder;
import app.scale.AssetTables;
import com.airbnb.lottie.LottieAnimationView;
import com.dorlario.chinesepoker.PlayingChinesePoker;
import com.dorlario.chinesepoker.R;
import Popup.UiUpdateTask;

/** Shows the lottie overlay when the animation starts and runs the callback when it ends. */
public final class LottieFadeListener extends AnimatorListenerAdapter {

    public final PlayingChinesePoker poker;
    public final FrameLayout layout;
    /**
     * The Lottie view; inside onAnimationStart the parameter of the same name hides it, so
     * this.animation is used to reach it.
     */
    public final LottieAnimationView animation;
    public final int index;
    public final AssetTables callback;

    public LottieFadeListener(PlayingChinesePoker poker, FrameLayout layout, LottieAnimationView animation, int index, AssetTables callback) {
        this.poker = poker;
        this.layout = layout;
        this.animation = animation;
        this.index = index;
        this.callback = callback;
    }

    @Override public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        Activity activity = poker;
        activity.findViewById(R.id.pl_meld_name).bringToFront();
        View frameLayoutTextAnimLottie = layout;
        frameLayoutTextAnimLottie.setVisibility(View.VISIBLE);
        // Alpha is set back to 1 so the frame shows fully even if an earlier change had faded it.
        frameLayoutTextAnimLottie.setAlpha(1.0F);
        // The TaggedHolder's dataProvider must be a DataHolder and its secondary an Activity, or
        // these casts throw ClassCastException.
        DataHolder dataHolder = (DataHolder) new TaggedHolder(activity, this.animation, index).dataProvider;
        ((Activity) dataHolder.secondary).runOnUiThread(new UiUpdateTask(dataHolder, 28));
    }

    @Override public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        AssetTables r = callback;
        // A null callback is allowed, and then the end does nothing more.
        if (r != null) {
            r.refresh();
        }
    }
}
