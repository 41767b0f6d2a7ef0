/*
 * Builds and shows an info popup for the scratch screen for one theme level. The constructor sets
 * up a transparent, non-cancelable window and sizes the main frame, box, rows, icons and arrows
 * from design sizes through ViewUtils.scaledSize. It then fills ten images and nine prize texts
 * from the asset tables for the level and wires a click handler on the root. It shows itself at
 * the end, so building the object displays it unless the activity is finishing.
 */
package Popup;

import android.app.Dialog;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorlario.chinesepoker.R;
import com.dorlario.chinesepoker.ScratchScreenActivity;
import app.scale.AssetTables;
import app.scale.ViewUtils;
import app.tasks.DelayedRunnable;
import utility.GamePreferences;
import utility.TextViewOutline;

public final class ScratchInfoDialog extends Dialog {
    public final ScratchScreenActivity activity;
    /**
     * Row index into AssetTables.themeImageIds and themePrizeTables, so it must be valid for both
     * tables.
     */
    public final int level;

    public ScratchInfoDialog(ScratchScreenActivity activity, int i) {
        super(activity, R.style.Theme_Transparent);
        // Feature 1 is Window.FEATURE_NO_TITLE, and it has to be requested before setContentView.
        requestWindowFeature(1);
        // The saved language is applied to the activity before the layout is inflated.
        GamePreferences.setLanguage(activity, GamePreferences.getLanguage());
        setContentView(R.layout.popup_scratch_screen_info);
        setCancelable(false);
        getWindow().getAttributes().windowAnimations = R.style.AlphaAnimation;
        this.activity = activity;
        this.level = i;
        getWindow().getDecorView().setSystemUiVisibility(5894);
        View decorView = getWindow().getDecorView();
        decorView.setOnSystemUiVisibilityChangeListener(new HideSystemUiListener(decorView, 16));
        if (Build.VERSION.SDK_INT >= 28) {
            // Only set on API 28 and above, where layoutInDisplayCutoutMode exists.
            getWindow().getAttributes().layoutInDisplayCutoutMode = 2;
        }
        int curHeight = GamePreferences.getGameHeight();
        if (((int) (((float) curHeight) * 1.7778f)) < GamePreferences.getGameWidth()) {
            curHeight = (int) (((float) GamePreferences.getGameWidth()) / 1.7778f);
        }
        if (curHeight >= GamePreferences.getGameHeight()) {
            GamePreferences.getGameWidth();
        }
        // The main frame is 262 design units tall and keeps a 611:262 ratio; if scaledSize(262)
        // returns 524, the width is 524*611/262 = 1222, with integer division truncating.
        int requireHeight = ViewUtils.scaledSize(262);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) findViewById(R.id.mi_sc_info_frm_main).getLayoutParams();
        params.height = requireHeight;
        params.width = (requireHeight * 611) / 262;

        // The inner box keeps a 355:158 ratio; a height of 316 gives a width of 316*355/158 = 710.
        int newHeight = ViewUtils.scaledSize(158);
        FrameLayout.LayoutParams params2 = (FrameLayout.LayoutParams) findViewById(R.id.mi_sc_info_frm_box).getLayoutParams();
        params2.height = newHeight;
        params2.width = (newHeight * 355) / 158;

        LinearLayout[] linLaySc = new LinearLayout[]{findViewById(R.id.mi_sc_info_lin_1), findViewById(R.id.mi_sc_info_lin_2), findViewById(R.id.mi_sc_info_lin_3), findViewById(R.id.mi_sc_info_lin_4), findViewById(R.id.mi_sc_info_lin_5), findViewById(R.id.mi_sc_info_lin_6), findViewById(R.id.mi_sc_info_lin_7), findViewById(R.id.mi_sc_info_lin_8), findViewById(R.id.mi_sc_info_lin_9)};
        ImageView[] imgViewSc = new ImageView[]{findViewById(R.id.mi_sc_info_iv_img_1), findViewById(R.id.mi_sc_info_iv_img_2), findViewById(R.id.mi_sc_info_iv_img_3), findViewById(R.id.mi_sc_info_iv_img_4), findViewById(R.id.mi_sc_info_iv_img_5), findViewById(R.id.mi_sc_info_iv_img_6), findViewById(R.id.mi_sc_info_iv_img_7), findViewById(R.id.mi_sc_info_iv_img_8), findViewById(R.id.mi_sc_info_iv_img_9), findViewById(R.id.mi_sc_info_iv_img_fail)};
        ImageView[] imgArrow = new ImageView[]{findViewById(R.id.mi_sc_info_iv_arrow_1), findViewById(R.id.mi_sc_info_iv_arrow_2), findViewById(R.id.mi_sc_info_iv_arrow_3), findViewById(R.id.mi_sc_info_iv_arrow_4), findViewById(R.id.mi_sc_info_iv_arrow_5), findViewById(R.id.mi_sc_info_iv_arrow_6), findViewById(R.id.mi_sc_info_iv_arrow_7), findViewById(R.id.mi_sc_info_iv_arrow_8), findViewById(R.id.mi_sc_info_iv_arrow_9), findViewById(R.id.mi_sc_info_iv_arrow_fail)};
        // Each of the nine prize rows is 40 units tall with a 118:40 ratio; a height of 80 gives a
        // width of 236.
        for (LinearLayout winLaySc : linLaySc) {
            int scratchRowHeight = ViewUtils.scaledSize(40);
            LinearLayout.LayoutParams winParamar = (LinearLayout.LayoutParams) winLaySc.getLayoutParams();
            winParamar.height = scratchRowHeight;
            winParamar.width = (118 * scratchRowHeight) / 40;
        }
        // All ten images, including the fail image, are square at 30 units.
        for (ImageView winViewSc : imgViewSc) {
            int scratchLargeSize = ViewUtils.scaledSize(30);
            LinearLayout.LayoutParams linPrama = (LinearLayout.LayoutParams) winViewSc.getLayoutParams();
            linPrama.height = scratchLargeSize;
            linPrama.width = scratchLargeSize;
        }
        // Arrows keep an 18:7 ratio with margins of 3/7 of the height on each side; an arrowSize
        // of 14 gives a width of 36 and margins of 6.
        for (ImageView view : imgArrow) {
            int arrowSize = ViewUtils.scaledSize(7);
            LinearLayout.LayoutParams scratchLinPrama = (LinearLayout.LayoutParams) view.getLayoutParams();
            scratchLinPrama.height = arrowSize;
            scratchLinPrama.width = (18 * arrowSize) / 7;
            int arrowMargin = (arrowSize * 3) / 7;
            scratchLinPrama.leftMargin = arrowMargin;
            scratchLinPrama.rightMargin = arrowMargin;
        }
        ((LinearLayout.LayoutParams) findViewById(R.id.mi_sc_info_lin_fail).getLayoutParams()).leftMargin = ViewUtils.scaledSize(10);

        // runOnUiThread runs the task at once when called on the UI thread, otherwise it posts the
        // task to that thread.
        activity.runOnUiThread(new UiUpdateTask(this, 24));
        ImageView[] scratchImage;
        scratchImage = new ImageView[]{findViewById(R.id.mi_sc_info_iv_img_1), findViewById(R.id.mi_sc_info_iv_img_2), findViewById(R.id.mi_sc_info_iv_img_3), findViewById(R.id.mi_sc_info_iv_img_4), findViewById(R.id.mi_sc_info_iv_img_5), findViewById(R.id.mi_sc_info_iv_img_6), findViewById(R.id.mi_sc_info_iv_img_7), findViewById(R.id.mi_sc_info_iv_img_8), findViewById(R.id.mi_sc_info_iv_img_9), findViewById(R.id.mi_sc_info_iv_img_fail)};
        // The level's row supplies ten image ids in the same order as scratchImage, the tenth for
        // the fail image; a shorter row throws ArrayIndexOutOfBoundsException.
        int[] scratchImg = AssetTables.themeImageIds[this.level];
        for (int i3 = 0; i3 < 10; i3++) {
            scratchImage[i3].setImageResource(scratchImg[i3]);
        }
        TextViewOutline[] textScratch = new TextViewOutline[]{findViewById(R.id.mi_sc_info_tv_value_1), findViewById(R.id.mi_sc_info_tv_value_2), findViewById(R.id.mi_sc_info_tv_value_3), findViewById(R.id.mi_sc_info_tv_value_4), findViewById(R.id.mi_sc_info_tv_value_5), findViewById(R.id.mi_sc_info_tv_value_6), findViewById(R.id.mi_sc_info_tv_value_7), findViewById(R.id.mi_sc_info_tv_value_8), findViewById(R.id.mi_sc_info_tv_value_9)};
        // The level's prize table goes with the nine value texts in row order.
        activity.runOnUiThread(new DelayedRunnable(2, AssetTables.themePrizeTables[this.level], textScratch));
        // Handler mode 13 is attached to the whole popup root.
        findViewById(R.id.mi_sc_info_main).setOnClickListener(new PopupClickHandler(this, activity, 13));
        // Showing is skipped when the activity is finishing or the dialog is already shown.
        if (!activity.isFinishing() && !isShowing()) {
            // The window is shown unfocusable and copies the activity's system UI visibility
            // before the flag is cleared, so the dialog appears with the same bar settings as the
            // activity.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            show();
            getWindow().getDecorView().setSystemUiVisibility(activity.getWindow().getDecorView().getSystemUiVisibility());
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }
    }
}
