/*
 * Offers a reward for watching an ad on the home screen, as a transparent, untitled,
 * non-cancelable dialog. It copies the current bonus value into rewardAmount and applies the 5894
 * visibility bitmask, with a HideSystemUiListener in mode 7 on the same decor view. It then queues
 * UiUpdateTask mode 6 on the activity's thread and, unless the activity is finishing, shows itself
 * and configures the watch-button shimmer.
 */
package Popup;

import android.app.Dialog;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.dorlario.chinesepoker.HomeScreenActivity;
import com.dorlario.chinesepoker.R;

import app.scale.ViewUtils;
import shimmer.ShimmerFrameLayout;

/**
 * "Watch an ad for free chips" on the home screen. Its watch button (PopupClickHandler 3) shows a
 * rewarded ad, whose reward credits rewardAmount (HomeScreenAction 4); the close button
 * (ActionClickListener 1) dismisses it. It shows itself on creation.
 */
public final class FreeRewardPopup extends Dialog {
    public final HomeScreenActivity activity;
    public long timestamp;
    /**
     * Copied once from ViewUtils.bonusValue at construction, so later changes to that static value
     * do not reach an open popup.
     */
    public long rewardAmount;

    public FreeRewardPopup(HomeScreenActivity activity) {
        super(activity, R.style.Theme_Transparent);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.popup_free_reward);
        setCancelable(false);
        getWindow().getAttributes().windowAnimations = R.style.AlphaAnimation;
        this.activity = activity;
        this.rewardAmount = ViewUtils.bonusValue;
        getWindow().getDecorView().setSystemUiVisibility(5894);
        View decorView = getWindow().getDecorView();
        decorView.setOnSystemUiVisibilityChangeListener(new HideSystemUiListener(decorView, 7));
        // The cutout attribute is set only on API 28 and later; older releases keep the window's
        // default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
            ActionRouter.setLayoutInDisplayCutoutMode(getWindow().getAttributes(), WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER);
        activity.runOnUiThread(new UiUpdateTask(this, 6));
        if (!activity.isFinishing()) {
            show();
            // The shimmer is configured only when the dialog is actually shown, so a finishing
            // activity gets neither.
            updateShimmer(true);
        }
    }

    /**
     * Starts the shimmer on the watch button (re-armed every 3 s through DelayedDismissTask 0)
     * or stops it.
     */
    public void updateShimmer(boolean start) {
        ShimmerFrameLayout shimmer = (ShimmerFrameLayout) findViewById(R.id.fr_shimmer);
        if (start) {
            // Width is scaled from 35 and the duration is 1200 ms, with the colour read from the
            // activity's resources. Only after this setup is a DelayedDismissTask in mode 0 handed
            // to b.
            shimmer.setShimmerWidth(ViewUtils.scaledSize(35));
            shimmer.setDuration(1200);
            shimmer.setShimmerColor(activity.getColor(R.color.shimmer_color50));
            shimmer.b(new DelayedDismissTask(this, true, 0));
        } else {
            shimmer.c();
        }
    }
}
