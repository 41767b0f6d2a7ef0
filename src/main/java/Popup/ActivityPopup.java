/*
 * Runs the per-element steps of several popup animations from one shared animator listener. The
 * mode field chooses how payload is cast, and index names the animated element. In mode 3, a start
 * reveals one image of a win/loss dialog. In modes 0 and 1, an end reveals a main frame once the
 * last element finishes; mode 1 also refreshes categories and starts shimmers.
 */
package Popup;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.dorlario.chinesepoker.R;

import app.scale.ViewUtils;

// Shared animator listener; mode selects which screen's animation it finishes.
public final class ActivityPopup extends AnimatorListenerAdapter {
    public final int mode;
    /**
     * Its type depends on mode: a WinLossDialog for 3, an AnimatorEndListener for 0, a
     * PanelUpdateTask for 1.
     */
    public final Object payload;
    /**
     * Position of the animated element, used as an image index in mode 3 and compared with a last
     * position in modes 0 and 1.
     */
    public final int index;
    public ActivityPopup(int index, int mode, Object payload) {
        this.mode = mode;
        this.payload = payload;
        this.index = index;
    }
    @Override
    public void onAnimationStart(Animator animation) {
        switch (mode) {
            case 0:
                super.onAnimationStart(animation);
                break;
            case 1:
                super.onAnimationStart(animation);
                break;
            case 3:
                super.onAnimationStart(animation);
                WinLossDialog popup = (WinLossDialog) payload;
                // Skips the reveal if the activity is closing or the dialog is no longer showing.
                if (popup.activity.isFinishing() || !popup.isShowing()) {
                    break;
                }
                popup.imageViews[index].setVisibility(View.VISIBLE);
                break;
            default:
                super.onAnimationStart(animation);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        switch (mode) {
            case 0:
                super.onAnimationEnd(animation);
                // Only the animation with index 4 shows the main frame, so it acts as the last of
                // its sequence.
                if (index == 4) {
                    ViewUtils.setVisible(((CoinStoreLauncher) ((AnimatorEndListener) payload).context).findViewById(R.id.fc_frm_main), true);
                }
                break;
            case 1:
                super.onAnimationEnd(animation);
                PanelUpdateTask listener = (PanelUpdateTask) payload;
                LuxuryShopDialog context = listener.holder;
                // Acts only for the panel's last slot frame; for example, with 5 frames only index
                // 4 runs this block.
                if (index == context.emptySlotFrames[listener.index].length - 1) {

                    context.updateCategoryVisibility();

                    ViewUtils.setVisible(((LuxuryShopDialog) ((PanelUpdateTask) payload).holder).findViewById(R.id.gs_frm_main), true);

                    ((LuxuryShopDialog) ((PanelUpdateTask) payload).holder).pendingFlag = false;
                    // Every shimmer frame of that panel gets a duration of 1500, a 30 dp width and
                    // the shimmer colour, then starts.
                    for (int i1 = 0; i1 < ((LuxuryShopDialog) ((PanelUpdateTask) payload).holder).shimmerFrames[((PanelUpdateTask) payload).index].length; i1++) {
                        ((LuxuryShopDialog) ((PanelUpdateTask) payload).holder).shimmerFrames[((PanelUpdateTask) payload).index][i1].setDuration(1500);
                        ((LuxuryShopDialog) ((PanelUpdateTask) payload).holder).shimmerFrames[((PanelUpdateTask) payload).index][i1].setShimmerWidth(ViewUtils.dp(30));
                        ((LuxuryShopDialog) ((PanelUpdateTask) payload).holder).shimmerFrames[((PanelUpdateTask) payload).index][i1].setShimmerColor(((LuxuryShopDialog) ((PanelUpdateTask) payload).holder).activity.getColor(R.color.shimmer_color50));
                        ((LuxuryShopDialog) ((PanelUpdateTask) payload).holder).shimmerFrames[((PanelUpdateTask) payload).index][i1].startShimmer(null);
                    }
                }

                break;
            case 3:
                super.onAnimationEnd(animation);
                break;
            default:
                super.onAnimationEnd(animation);
        }
    }
}
