/*
 * Animator listener tied to a ResultPopupDialog, where mode picks extra work. Mode 0 plays the
 * popup-open sound when the animation starts. Mode 1 re-enables the level layout and turns its
 * shimmer on when the animation ends, and mode 2 does the same for the reward layout.
 */
package Popup;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.dorlario.chinesepoker.R;
import app.holder.DataHolder;
import app.scale.ViewUtils;

/**
 * Mode 0 adds a sound at start, modes 1 and 2 add work at end; other modes behave like the plain
 * adapter.
 */
public final class DialogAnimationListener extends AnimatorListenerAdapter {
    public final ResultPopupDialog dialog;
    public final int mode;

    public DialogAnimationListener(ResultPopupDialog dialog, int i) {
        this.mode = i;
        this.dialog = dialog;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        switch (this.mode) {
            case 0:
                super.onAnimationStart(animation);
                // The DataHolder instance is fetched with the dialog's activity as context.
                DataHolder.getInstance(this.dialog.activity).playSound(DataHolder.soundCollectionPopupOpen);
                return;
            default:
                super.onAnimationStart(animation);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        switch (this.mode) {
            case 1:
                super.onAnimationEnd(animation);
                // The level layout is enabled only after the animation has finished, then its
                // shimmer is started.
                ViewUtils.setViewEnabled(dialog.findViewById(R.id.lu_frm_main), true);
                ResultPopupDialog.updateLevelShimmer(dialog, true);
                return;
            case 2:
                super.onAnimationEnd(animation);
                // The reward layout's counterpart of mode 1.
                ViewUtils.setViewEnabled(dialog.findViewById(R.id.cr_frm_main), true);
                ResultPopupDialog.updateRewardShimmer(dialog, true);
                return;
            default:
                super.onAnimationEnd(animation);
        }
    }

}
