/*
 * Builds and at once shows a non-cancelable popup for converting gems into chips, sized from
 * design values through ViewUtils.scaledSize. The constructor applies the saved language before
 * inflating the layout, then scales each child. It posts UiRunnable2 tasks of kinds 0 and 1, sets
 * the plus and minus button states, and shows the window if the activity is still alive. Callers
 * then wire the buttons with setCloseListener and setConvertListener and change the amount with
 * setCoinCount. CoinConvertClickListener reads and writes coinCount and lastClickTime.
 */
package Popup;

import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import callbacks.DialogCallback;
import com.dorlario.chinesepoker.R;
import app.scale.ViewUtils;

import utility.GamePreferences;

public final class CoinConverterDialog extends Dialog {
    public final Activity activity;
    /**
     * Number of gems chosen for conversion; it starts at 0 and changes through setCoinCount.
     */
    public int coinCount = 0;
    /**
     * Time of the last accepted button tap, from SystemClock.elapsedRealtime. Both buttons'
     * listeners use it for their shared 800 ms throttle.
     */
    public long lastClickTime = 0;

    public CoinConverterDialog(Activity activity) {
        super(activity, R.style.Theme_Transparent);
        this.requestWindowFeature(1);
        // Runs before setContentView, so whatever it configures is already in place when the
        // layout inflates.
        GamePreferences.setLanguage(activity, GamePreferences.getLanguage());
        this.setContentView(R.layout.popup_coin_converter);
        // Not cancelable, so the back key and taps outside don't close it; only the buttons'
        // listeners dismiss it.
        this.setCancelable(false);
        this.getWindow().getAttributes().windowAnimations = R.style.PopupOpen;

        this.activity = activity;
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        // Sets a fixed set of system UI flags on the dialog's decor view. The listener below is
        // handed that same view for when the flags change.
        this.getWindow().getDecorView().setSystemUiVisibility(5894);
        View decorView = this.getWindow().getDecorView();
        decorView.setOnSystemUiVisibilityChangeListener(new HideSystemUiListener(decorView, 2));
        // The cutout-mode setter is called only on API 28 and above, where that window attribute
        // exists.
        if (Build.VERSION.SDK_INT >= 28) {
            ActionRouter.setLayoutInDisplayCutoutMode(lp, 2);
        }


        // Sizes are design values scaled by ViewUtils.scaledSize, and derived sizes keep the
        // design ratios with integer division. If 253 scales to 506, the main frame is 506 high
        // and 506 * 350 / 253 = 700 wide.
        int size = ViewUtils.scaledSize(253);
        FrameLayout.LayoutParams frmPopupMainLp = (FrameLayout.LayoutParams) this.findViewById(R.id.cc_frm_popup_main).getLayoutParams();
        frmPopupMainLp.height = size;
        frmPopupMainLp.width = size * 350 / 253;
        FrameLayout.LayoutParams tvTitleLp = (FrameLayout.LayoutParams) this.findViewById(R.id.cc_tv_title).getLayoutParams();
        tvTitleLp.topMargin = ViewUtils.scaledSize(12);
        int centerSize = ViewUtils.scaledSize(200);
        FrameLayout.LayoutParams linCenterLp = (FrameLayout.LayoutParams) this.findViewById(R.id.cc_lin_center).getLayoutParams();
        linCenterLp.height = centerSize;
        // The top margin keeps a 19:200 ratio to the center block's height, so a 400-pixel center
        // gets a 38-pixel margin.
        linCenterLp.topMargin = centerSize * 19 / 200;
        LinearLayout.LayoutParams linCoinDescLp = (LinearLayout.LayoutParams) this.findViewById(R.id.cc_lin_coin_desc).getLayoutParams();
        linCoinDescLp.bottomMargin = ViewUtils.scaledSize(5);
        int iconSize = ViewUtils.scaledSize(24);
        LinearLayout.LayoutParams ivCoinLp = (LinearLayout.LayoutParams) this.findViewById(R.id.cc_iv_coin).getLayoutParams();
        ivCoinLp.width = iconSize;
        ivCoinLp.height = iconSize;
        // Margins are fractions of the icon size: a 48-pixel icon gets 12 on the left and 6 on the
        // right.
        ivCoinLp.leftMargin = iconSize * 6 / 24;
        ivCoinLp.rightMargin = iconSize * 3 / 24;
        LinearLayout.LayoutParams frmDiamLp = (LinearLayout.LayoutParams) this.findViewById(R.id.cc_frm_diam).getLayoutParams();
        frmDiamLp.bottomMargin = ViewUtils.scaledSize(5);
        int diamSize = ViewUtils.scaledSize(37);
        FrameLayout.LayoutParams linDiamValueLp = (FrameLayout.LayoutParams) this.findViewById(R.id.cc_lin_diam_value).getLayoutParams();
        linDiamValueLp.height = diamSize;
        linDiamValueLp.width = diamSize * 203 / 37;
        this.findViewById(R.id.cc_lin_diam_value).setPadding(0, 0, 0, ViewUtils.scaledSize(2));
        int diamIconSize = ViewUtils.scaledSize(25);
        LinearLayout.LayoutParams ivDiamLp = (LinearLayout.LayoutParams) this.findViewById(R.id.cc_iv_diam).getLayoutParams();
        ivDiamLp.width = diamIconSize;
        ivDiamLp.height = diamIconSize;
        ivDiamLp.rightMargin = diamIconSize * 3 / 25;
        int arrowSize = ViewUtils.scaledSize(44);
        FrameLayout.LayoutParams ivMinusLp = (FrameLayout.LayoutParams) this.findViewById(R.id.cc_iv_minus).getLayoutParams();
        ivMinusLp.width = arrowSize;
        ivMinusLp.height = arrowSize;
        ivMinusLp.rightMargin = arrowSize * 96 / 44;
        // The plus button repeats the 44-unit size so both arrows match. Minus gets a right margin
        // and plus a left margin of the same 96/44 ratio.
        arrowSize = ViewUtils.scaledSize(44);
        FrameLayout.LayoutParams ivPlusLp = (FrameLayout.LayoutParams) this.findViewById(R.id.cc_iv_plus).getLayoutParams();
        ivPlusLp.width = arrowSize;
        ivPlusLp.height = arrowSize;
        ivPlusLp.leftMargin = arrowSize * 96 / 44;
        LinearLayout.LayoutParams tvDescLp = (LinearLayout.LayoutParams) this.findViewById(R.id.cc_tv_desc).getLayoutParams();
        tvDescLp.bottomMargin = ViewUtils.scaledSize(15);
        int convertBtnHeight = ViewUtils.scaledSize(41);
        LinearLayout.LayoutParams tvConvertLp = (LinearLayout.LayoutParams) this.findViewById(R.id.cc_tv_convert).getLayoutParams();
        tvConvertLp.height = convertBtnHeight;
        tvConvertLp.width = convertBtnHeight * 126 / 41;
        this.findViewById(R.id.cc_tv_convert).setPadding(0, 0, 0, ViewUtils.scaledSize(2));
        int closeSize = ViewUtils.scaledSize(33);
        FrameLayout.LayoutParams ivCloseLp = (FrameLayout.LayoutParams) this.findViewById(R.id.cc_iv_close).getLayoutParams();
        ivCloseLp.height = closeSize;
        // The close icon is 47:33 wide to high, with top and right margins of 8/33 of its height.
        // At a scaled height of 66 that gives 94 wide and 16-pixel margins.
        ivCloseLp.width = closeSize * 47 / 33;
        ivCloseLp.topMargin = closeSize * 8 / 33;
        ivCloseLp.rightMargin = closeSize * 8 / 33;

        // When the constructor runs on the UI thread, runOnUiThread executes these tasks
        // immediately, so they finish before updateButtons. From another thread they are only
        // queued.
        activity.runOnUiThread(new UiRunnable2(this, 0));
        activity.runOnUiThread(new UiRunnable2(this, 1));
        this.updateButtons();

        // Shown only while the activity isn't finishing and the dialog isn't already visible,
        // since adding a window for a finishing activity can throw.
        if (!activity.isFinishing() && !this.isShowing()) {
            // The window is shown while not focusable and given the activity's system UI flags,
            // then made focusable. This makes the dialog appear with the same system bar state as
            // the activity.
            this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            this.show();
            this.getWindow().getDecorView().setSystemUiVisibility(activity.getWindow().getDecorView().getSystemUiVisibility());
            this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            activity.overridePendingTransition(R.anim.fadein, 0);
        }
    }

    /**
     * The close and convert views get their listeners only through these two setters, each with
     * its own mode of CoinConvertClickListener and the caller's callback.
     */
    public void setCloseListener(DialogCallback dialogCallback) {
        this.findViewById(R.id.cc_iv_close).setOnClickListener(new CoinConvertClickListener(this, dialogCallback, 0));
    }

    public void setConvertListener(DialogCallback dialogCallback) {
        this.findViewById(R.id.cc_tv_convert).setOnClickListener(new CoinConvertClickListener(this, dialogCallback, 1));
    }

    /**
     * Stores the new amount before posting UiRunnable2 kind 2 to the UI thread, so the field is
     * already set when that task runs.
     */
    public void setCoinCount(int coin) {
        this.coinCount = coin;
        UiRunnable2 b = new UiRunnable2(this, 2);
        this.activity.runOnUiThread(b);
    }

    /**
     * Checks run in order: a count of 1 disables minus, a count equal to the gem balance disables
     * plus, and anything else enables both. With 1 gem and a count of 1 the first branch wins and
     * plus stays enabled. A count of 0 with gems above 0 falls to the last branch.
     */
    public void updateButtons() {
        if (this.coinCount == 1) {
            ((ImageView) this.findViewById(R.id.cc_iv_plus)).setImageResource(R.drawable.mi_ud_click_iv_btn_plus);
            ((ImageView) this.findViewById(R.id.cc_iv_minus)).setEnabled(false);
            ((ImageView) this.findViewById(R.id.cc_iv_plus)).setEnabled(true);
        } else if (this.coinCount == GamePreferences.getGems()) {
            ((ImageView) this.findViewById(R.id.cc_iv_minus)).setImageResource(R.drawable.mi_ud_click_iv_btn_minus);
            ((ImageView) this.findViewById(R.id.cc_iv_minus)).setEnabled(true);
            ((ImageView) this.findViewById(R.id.cc_iv_plus)).setEnabled(false);
        } else {
            ((ImageView) this.findViewById(R.id.cc_iv_minus)).setImageResource(R.drawable.mi_ud_click_iv_btn_minus);
            ((ImageView) this.findViewById(R.id.cc_iv_plus)).setImageResource(R.drawable.mi_ud_click_iv_btn_plus);
            ((ImageView) this.findViewById(R.id.cc_iv_minus)).setEnabled(true);
            ((ImageView) this.findViewById(R.id.cc_iv_plus)).setEnabled(true);
        }
    }
}
