package Popup;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorlario.chinesepoker.R;

import app.scale.ViewUtils;
import utility.GamePreferences;

// Runs one of several deferred actions; kind selects which one and how target is read.
public final class DeferredPopupAction implements Runnable {
    /**
     * Selects the branch in run(): 0 level popup, 1 win/loss dialog, 2, 3 coin animation, 4
     * TimestampEvent, anything else TimestampTask.
     */
    public final int kind;
    public final long value;
    public final Object target;

    /**
     * The tag is stored unchecked: it must match target's type, or the cast in run() throws
     * ClassCastException.
     */
    public DeferredPopupAction(Object target, long param, int tag) {
        this.kind = tag;
        this.target = target;
        this.value = param;
    }

    @Override
    public final void run() {
        long idx = this.value;
        Object obj = this.target;

        switch (this.kind) {
            case 0: {
                int v = (int) GamePreferences.getLevel();
                // For kind 0, value is the coin amount and the level is read fresh from
                // preferences at run time.
                Dialog d = (ResultPopupDialog) obj;
                ((TextView) d.findViewById(R.id.lu_tv_level)).setText(v + "");
                ((TextView) d.findViewById(R.id.lu_tv_coin_value)).setText(ViewUtils.formatCoins(idx, false));
            }
            break;
            case 1: {
                WinLossDialog dialog = (WinLossDialog) obj;
                // The sign of value drives the layout: positive shows the hilo, scratch and updown
                // frames; zero or negative shows store, coins and spinner.
                if (idx > 0) {
                    dialog.findViewById(R.id.wl_frm_store).setVisibility(View.GONE);
                    dialog.findViewById(R.id.wl_frm_coins).setVisibility(View.GONE);
                    dialog.findViewById(R.id.wl_frm_spinner).setVisibility(View.GONE);
                    dialog.findViewById(R.id.wl_frm_hilo).setVisibility(View.VISIBLE);
                    dialog.findViewById(R.id.wl_frm_scratch).setVisibility(View.VISIBLE);
                    dialog.findViewById(R.id.wl_frm_updown).setVisibility(View.VISIBLE);

                    // Glow views are swapped together with the frames, so imageViews always
                    // matches the visible set.
                    dialog.imageViews = new ImageView[]{
                            dialog.findViewById(R.id.wl_iv_glow_shop),
                            dialog.findViewById(R.id.wl_iv_glow_hilo),
                            dialog.findViewById(R.id.wl_iv_glow_updown),
                            dialog.findViewById(R.id.wl_iv_glow_scratch)
                    };
                } else {
                    dialog.findViewById(R.id.wl_frm_store).setVisibility(View.VISIBLE);
                    dialog.findViewById(R.id.wl_frm_coins).setVisibility(View.VISIBLE);
                    dialog.findViewById(R.id.wl_frm_spinner).setVisibility(View.VISIBLE);
                    dialog.findViewById(R.id.wl_frm_hilo).setVisibility(View.GONE);
                    dialog.findViewById(R.id.wl_frm_scratch).setVisibility(View.GONE);
                    dialog.findViewById(R.id.wl_frm_updown).setVisibility(View.GONE);

                    dialog.imageViews = new ImageView[]{
                            dialog.findViewById(R.id.wl_iv_glow_shop),
                            dialog.findViewById(R.id.wl_iv_glow_store),
                            dialog.findViewById(R.id.wl_iv_glow_coins),
                            dialog.findViewById(R.id.wl_iv_glow_spinner)
                    };
                }
                if (idx > 0) {
                    dialog.findViewById(R.id.wl_iv_title_congrats).setVisibility(View.VISIBLE);
                    dialog.findViewById(R.id.wl_iv_title_oops).setVisibility(View.GONE);

                    ((TextView) dialog.findViewById(R.id.wl_tv_desc_1)).setText(R.string.textYouWon);
                    ((TextView) dialog.findViewById(R.id.wl_tv_coin_value)).setText(ViewUtils.formatCoins(idx, false) + "");
                } else if (idx < 0) {
                    dialog.findViewById(R.id.wl_iv_title_congrats).setVisibility(View.GONE);
                    dialog.findViewById(R.id.wl_iv_title_oops).setVisibility(View.VISIBLE);

                    ((TextView) dialog.findViewById(R.id.wl_tv_desc_1)).setText(R.string.textYouLost);
                    ((TextView) dialog.findViewById(R.id.wl_tv_coin_value)).setText("-" + ViewUtils.formatCoins(Math.abs(idx), false));
                } else if (idx == 0) {
                    dialog.findViewById(R.id.wl_iv_title_congrats).setVisibility(View.GONE);
                    dialog.findViewById(R.id.wl_iv_title_oops).setVisibility(View.VISIBLE);

                    ((TextView) dialog.findViewById(R.id.wl_tv_desc_1)).setText(R.string._txtDesc_out_of_chips);
                    dialog.findViewById(R.id.wl_tv_coin_value).setVisibility(View.GONE);
                    dialog.findViewById(R.id.wl_iv_coin).setVisibility(View.GONE);
                }
            }
            break;
        }
    }
}
