/*
 * Builds a popup alert on a transparent theme from the popup_alert layout, with each view sized
 * from design numbers passed through ViewUtils.scale so the proportions hold on any screen. The
 * constructor hides the note, the close icon and both buttons, and the setters show a button while
 * adding its text, background and a DialogClickListener that carries the caller's DialogCallback.
 * Text changes are posted to the activity's UI thread as TextUpdater tasks. The type 1 constructor
 * must run before any setter, because the setters look up the al_ view ids of that layout;
 * showWindow then displays the dialog.
 */
package Popup;

import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import callbacks.DialogCallback;
import com.dorlario.chinesepoker.R;
import app.scale.ViewUtils;

import utility.GamePreferences;

/**
 * One dialog class serving several popups. The constructor argument picks the layout, and the
 * setters assume the matching view ids are present. This one builds the alert; PopupDialogOther
 * has the others.
 */
public class PopupDialog extends Dialog {
    /**
     * Passing this value to the two-argument constructor reaches its default branch, which throws.
     */
    public static final int DEFAULT_TYPE = 0;
    public final Activity activity;
    public long lastClickTime = 0;

    /**
     * Eleven ascending coin amounts, from 10,000 up to 1,000,000, kept as long values.
     */
    public static final long[] COIN_THRESHOLDS = {
            10000L,
            25000L,
            50000L,
            100000L,
            150000L,
            200000L,
            250000L,
            300000L,
            500000L,
            750000L,
            1000000L
    };

    /**
     * type 1 builds the alert layout; PopupDialogOther builds 2 the luxury shop note, 3 the piggy
     * bank note, and any other value, including DEFAULT_TYPE, the piggy bank. Every branch must assign the final activity
     * field.
     */
    /**
     * For PopupDialogOther, which builds the other popups (piggy bank, notes, more games) as a PopupDialog.
     */
    protected PopupDialog(Activity activity1) {
        super(activity1, R.style.Theme_Transparent);
        // Only the activity is stored here, so the subclass chooses the layout and sizing, while
        // showWindow and the setters can still reach the activity.
        this.activity = activity1;
    }

    public PopupDialog(Activity activity1, int type) {
        super(activity1, R.style.Theme_Transparent);
        int size;
        int spacing;
        switch (type) {
            case 1: {
                this.requestWindowFeature(1);
                // This runs before setContentView, so any language it applies is already set when
                // the layout is inflated.
                GamePreferences.setLanguage(activity1, GamePreferences.getLanguage());
                this.setContentView(R.layout.popup_alert);
                // With cancelable off, the back key does not dismiss the alert; the caller
                // supplies the way out through the button callbacks.
                this.setCancelable(false);
                this.getWindow().getAttributes().windowAnimations = R.style.PopupOpen;
                // The final field is assigned inside the branch; the compiler accepts this only
                // because the default branch throws instead of returning.
                this.activity = activity1;
                this.getWindow().getDecorView().setSystemUiVisibility(5894);
                View decorView = this.getWindow().getDecorView();
                // The listener is registered on the same decor view whose visibility flags were
                // set just above, so later visibility changes are passed to it.
                decorView.setOnSystemUiVisibilityChangeListener(new HideSystemUiListener(decorView, 0));
                if (Build.VERSION.SDK_INT >= 28) {
                    //setLayoutInDisplayCutoutMode has been introduced in API level 28, Build.VERSION_CODES.P
                    ActionRouter.setLayoutInDisplayCutoutMode(this.getWindow().getAttributes(), 2);
                }

                // Each block scales one design height, then derives width and margins from the
                // same ratio; for example, if scale(298) gives 596, the width is 596 * 412 / 298 =
                // 824, with integer division truncating.
                size = ViewUtils.scale(298);
                FrameLayout.LayoutParams mainLayoutParams = (FrameLayout.LayoutParams) this.findViewById(R.id.al_frm_popup_main).getLayoutParams();
                mainLayoutParams.height = size;
                mainLayoutParams.width = size * 412 / 298;

                size = ViewUtils.scale(14);
                FrameLayout.LayoutParams titleLayoutParams = (FrameLayout.LayoutParams) this.findViewById(R.id.al_tv_title).getLayoutParams();
                titleLayoutParams.topMargin = size;

                size = ViewUtils.scale(240);
                FrameLayout.LayoutParams centerLayoutParams = (FrameLayout.LayoutParams) this.findViewById(R.id.al_lin_center).getLayoutParams();
                centerLayoutParams.height = size;
                centerLayoutParams.width = size * 412 / 240;
                centerLayoutParams.topMargin = size * 19 / 240;

                size = ViewUtils.scale(150);
                LinearLayout.LayoutParams descLayoutParams = (LinearLayout.LayoutParams) this.findViewById(R.id.al_lin_desc).getLayoutParams();
                descLayoutParams.height = size;
                descLayoutParams.width = size * 380 / 150;
                descLayoutParams.topMargin = size * 10 / 150;

                this.findViewById(R.id.al_lin_desc).setPadding(ViewUtils.scale(7), ViewUtils.scale(7), ViewUtils.scale(7), ViewUtils.scale(7));
                LinearLayout.LayoutParams noteLayoutParams = (LinearLayout.LayoutParams) this.findViewById(R.id.al_lin_note).getLayoutParams();
                spacing = ViewUtils.scale(5);
                noteLayoutParams.rightMargin = spacing;
                noteLayoutParams.leftMargin = spacing;
                noteLayoutParams.topMargin = spacing;
                // The note row is sized here even though it is hidden next, so it keeps these
                // dimensions if it is ever shown.
                noteLayoutParams.height = ViewUtils.scale(15);

                this.findViewById(R.id.al_lin_note).setVisibility(View.GONE);

                LinearLayout.LayoutParams buttonLayoutParams = (LinearLayout.LayoutParams) this.findViewById(R.id.al_lin_buttons).getLayoutParams();
                buttonLayoutParams.topMargin = ViewUtils.scale(5);

                size = ViewUtils.scale(41);
                LinearLayout.LayoutParams leftButtonLayoutParams = (LinearLayout.LayoutParams) this.findViewById(R.id.al_tv_left).getLayoutParams();
                leftButtonLayoutParams.height = size;
                leftButtonLayoutParams.width = size * 126 / 41;
                leftButtonLayoutParams.rightMargin = size * 10 / 41;

                size = ViewUtils.scale(41);
                LinearLayout.LayoutParams rightButtonLayoutParams = (LinearLayout.LayoutParams) this.findViewById(R.id.al_tv_right).getLayoutParams();
                rightButtonLayoutParams.height = size;
                rightButtonLayoutParams.width = size * 126 / 41;

                size = ViewUtils.scale(39);
                FrameLayout.LayoutParams closeButtonLayoutParams = (FrameLayout.LayoutParams) this.findViewById(R.id.al_iv_close).getLayoutParams();
                closeButtonLayoutParams.height = size;
                closeButtonLayoutParams.width = size * 55 / 39;
                closeButtonLayoutParams.topMargin = size * 9 / 39;
                closeButtonLayoutParams.rightMargin = size * 10 / 39;

                // Both buttons stay GONE until setLeftButton, setRightButton or setWideRightButton
                // makes one visible, so an alert with no setter called shows only its text.
                this.findViewById(R.id.al_iv_close).setVisibility(View.GONE);
                this.findViewById(R.id.al_tv_left).setVisibility(View.GONE);
                this.findViewById(R.id.al_tv_right).setVisibility(View.GONE);
                // If the constructor is already on the UI thread, runOnUiThread runs the task at
                // once; otherwise the task is queued.
                activity1.runOnUiThread(new UiUpdateTask(this, 0));
                return;
            }
            default:
                throw new IllegalArgumentException("PopupDialogOther builds type " + type);
        }
    }

    public void showWindow() {
        // Calling this on a finishing activity or an already visible dialog does nothing, so
        // repeated calls are harmless.
        if (!this.activity.isFinishing() && !this.isShowing()) {
            // The window is not focusable while it appears and takes on the activity's system UI
            // visibility, and only then is focus restored, so the dialog's first focus follows the
            // activity's bar state.
            this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            this.show();
            this.getWindow().getDecorView().setSystemUiVisibility(this.activity.getWindow().getDecorView().getSystemUiVisibility());
            this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }
    }


    public void setTitleText(String body) {
        // Only posts the text change, so the caller may be on any thread.
        activity.runOnUiThread(new TextUpdater(this, body, 3));
    }

    public void setLeftButton(String str, int imageResID, DialogCallback callback) {
        // Visibility, background and listener are set on the calling thread and only the text is
        // posted, so this must be called on the UI thread.
        this.findViewById(R.id.al_tv_left).setVisibility(View.VISIBLE);
        activity.runOnUiThread(new TextUpdater(this, str, 5));
        ((TextView) this.findViewById(R.id.al_tv_left)).setBackgroundResource(imageResID);
        this.findViewById(R.id.al_tv_left).setOnClickListener(new DialogClickListener(this, callback, 3));
    }

    public void setRightButton(String body, DialogCallback callback) {
        this.findViewById(R.id.al_tv_right).setVisibility(View.VISIBLE);
        this.activity.runOnUiThread(new TextUpdater(this, body, 4));
        ((TextView) this.findViewById(R.id.al_tv_right)).setBackgroundResource(R.drawable.click_iv_btn_green);
        this.findViewById(R.id.al_tv_right).setOnClickListener(new DialogClickListener(this, callback, 2));
    }

    public void setWideRightButton(String body, boolean visible, DialogCallback callback) {
        int size = ViewUtils.scale(41);
        LinearLayout.LayoutParams rightButtonLayoutParams = (LinearLayout.LayoutParams) this.findViewById(R.id.al_tv_right).getLayoutParams();
        rightButtonLayoutParams.height = size;
        // Wider than the standard button: if scale(41) gives 82, the width is 82 * 165 / 41 = 330,
        // against 252 from the 126 ratio.
        rightButtonLayoutParams.width = size * 165 / 41;
        if (visible) {
            this.findViewById(R.id.al_tv_right).setVisibility(View.VISIBLE);
        } else {
            // Even when hidden, the button still gets its text, background and click listener
            // below, so showing it later needs no second call.
            this.findViewById(R.id.al_tv_right).setVisibility(View.GONE);
        }

        this.activity.runOnUiThread(new TextUpdater(this, body, 0));
        ((TextView) this.findViewById(R.id.al_tv_right)).setBackgroundResource(R.drawable.click_iv_btn_green_long);
        this.findViewById(R.id.al_tv_right).setOnClickListener(new DialogClickListener(this, callback, 0));
    }

    public void setDescription(String body) {
        // Posted like the title, so it may be called from any thread.
        activity.runOnUiThread(new TextUpdater(this, body, 2));
    }

}
