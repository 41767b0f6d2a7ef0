/*
 * Handles the end of a hide animation and then runs a follow-up step: mode 0 serves a shop dialog,
 * and any other mode serves a supermarket activity's rows of item frames. When the deciding
 * animator of a group finishes, that group's frame or layout is made invisible and the stored
 * target's refresh() is called. The next step therefore starts only after the hide completes.
 */
package Popup;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.FrameLayout;

import app.scale.AssetTables;
import com.dorlario.chinesepoker.SuperMarketActivity;

// Animator listener whose behaviour is chosen by mode (1, the game screen's, is in PokerAnimListenerOther).
public final class PokerAnimListener extends AnimatorListenerAdapter {
    /**
     * Selects the branch in onAnimationEnd. Owner and target must match the casts in that branch.
     */
    public final int mode;
    public final Object owner;
    /**
     * index is the animated item's position, and count selects the frame or row it belongs to.
     */
    public final int index;
    public final int count;
    public final Object target;

    public PokerAnimListener(Object owner, int index, int count,
                             Object target, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.index = index;
        this.count = count;
        this.target = target;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (mode) {
            case 0:
                super.onAnimationEnd(animator);
                // In mode 0 only the listener with index 0 acts, so the hide and refresh happen
                // once per group. For example, count 2 hides categoryFrames[2].
                if (index == 0) {
                    final LuxuryShopDialog shopDialog = (LuxuryShopDialog) owner;
                    shopDialog.categoryFrames[count].setVisibility(View.INVISIBLE);
                    ((PokerAction) target).refresh();
                }
                break;

            default: {
                super.onAnimationEnd(animator);
                SuperMarketActivity activity = (SuperMarketActivity) owner;
                FrameLayout[][] itemFrames = activity.itemFrames;
                int row = count;
                // Only the row's last item acts. With 4 frames in itemFrames[row], index 3 hides
                // mainLayouts[row] and runs the target, and indices 0 to 2 do nothing.
                if (index == itemFrames[row].length -
                        1) {
                    activity.mainLayouts[row].setVisibility(View.INVISIBLE);
                    ((AssetTables) target).refresh();
                }
            }
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        // Every mode only defers to the adapter here.
        switch (mode) {
            default:
                super.onAnimationStart(animator);
        }
    }
}
