/*
 * Task run at the end of a coin blast. For kind 0, refresh hides the dialog's coin animation
 * frame, removes the blast view from its parent, then runs the chained nextTask. The dialog is
 * cast to MagicChipDialog, so for kind 0 it must be one.
 */
package Popup;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import com.dorlario.chinesepoker.R;

import animation.CoinBlastView;
import app.scale.AssetTables;

/**
 * Kind 0 of CoinAnimationEndTask, the end of the magic chips' coin blast (MagicChipDialog, a popup
 * of the other version's game screen), which stays out of the build.
 */
public final class CoinAnimationEndTaskOther extends AssetTables {
    public final int kind;

    public final Dialog dialog;
    public final CoinBlastView view;
    public final AssetTables nextTask;

    public CoinAnimationEndTaskOther(Dialog dialog, CoinBlastView coinBlastView, AssetTables assetTables, int i) {
        super();
        this.kind = i;
        this.dialog = dialog;
        this.view = coinBlastView;
        // nextTask must be non-null, because kind 0 calls it without a check.
        this.nextTask = assetTables;
    }

    @Override
    public final void refresh() {
        // Only kind 0 has a case; any other kind makes refresh do nothing, and nextTask does not
        // run.
        switch (this.kind) {
            case 0:
                ((MagicChipDialog) this.dialog).findViewById(R.id.mc_frm_main_coin_anim).setVisibility(View.GONE);
                CoinBlastView coinBlastView = this.view;
                // The parent check lets this run even if the view was already detached.
                if (coinBlastView.getParent() != null) {
                    ((ViewGroup) coinBlastView.getParent()).removeView(coinBlastView);
                }
                // The next task runs only after the blast view is removed.
                this.nextTask.refresh();
                return;
        }
    }
}
