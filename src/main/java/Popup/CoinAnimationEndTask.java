package Popup;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import com.dorlario.chinesepoker.R;

import animation.CoinBlastView;
import app.scale.AssetTables;

/**
 * Ends a coin animation: hides the animation frame, detaches the blast view, then runs the next
 * task. Kind 0 targets MagicChipDialog; any other kind targets PopupDialog.
 * Kind 0 is in CoinAnimationEndTaskOther, out of the build.
 */
public final class CoinAnimationEndTask extends AssetTables {
    public final int kind;

    public final Dialog dialog;
    public final CoinBlastView view;
    public final AssetTables nextTask;

    public CoinAnimationEndTask(Dialog dialog, CoinBlastView coinBlastView, AssetTables assetTables, int i) {
        super();
        this.kind = i;
        this.dialog = dialog;
        this.view = coinBlastView;
        this.nextTask = assetTables;
    }

    @Override
    public final void refresh() {
        switch (this.kind) {
            default:
                this.dialog.findViewById(R.id.pg_frm_main_coin_anim).setVisibility(View.GONE);
                if (this.view.getParent() != null) {
                    ((ViewGroup) this.view.getParent()).removeView(this.view);
                }
                this.nextTask.refresh();
                return;
        }
    }
}
