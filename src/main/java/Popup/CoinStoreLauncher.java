/*
 * Builds and shows a non-cancellable, full-screen popup with five side-by-side slots, each with a
 * frame, a chip stack, an amount text, a watch button, a lock icon and a shimmer. The constructor
 * inflates the layout, keeps the window immersive, sizes every view from design units through
 * ViewUtils.scaleSize, and runs FreeCoinsTask steps 1, 2 and 3 and then step 0 after a 50 ms
 * delay. It shows itself only while the activity is still running. The owner must then call
 * setCloseListener (or its alias launch or bindCloseButton), because the close button gets no
 * listener in the constructor. applyShimmer and its aliases start or stop the shimmer on one slot.
 */
package Popup;

import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorlario.chinesepoker.R;

import app.scale.ViewUtils;

import callbacks.DialogCallback;

import shimmer.ShimmerFrameLayout;

import utility.GamePreferences;
import utility.TextViewOutline;

public final class CoinStoreLauncher extends Dialog {

    /**
     * Needed for runOnUiThread, for resources and for copying the activity's system UI flags onto
     * this window.
     */
    public final Activity activity;
    public final FrameLayout[] mainFrames;
    public final FrameLayout[] buttonFrames;
    public final TextViewOutline[] watchButtons;
    public final ImageView[] blockDoneIcons;
    public final ImageView[] stackIcons;
    public final TextViewOutline[] coinValueViews;
    public final ShimmerFrameLayout[] shimmerFrames;
    public long lastClickTime = 0L;

    /**
     * Chip amount per slot, one value for each of the five slots in order.
     */
    public final int[] coinThresholds = new int[]{10000, 25000, 50000, 75000, 100000};
    /**
     * All five start at 0; the constructor sets only the last slot to 1.
     */
    public final int[] claimFlags = new int[5];
    /** The names the callers use: the chips per slot and the gems per slot (claimFlags). */
    public final int[] amounts = coinThresholds, chipAmounts = coinThresholds, coinAmounts = coinThresholds, bonuses = claimFlags, gemAmounts = claimFlags;
    /** The callers' names for mainFrames, coinValueViews, blockDoneIcons and shimmerFrames. */
    public final FrameLayout[] slots;
    public final TextViewOutline[] amountViews;
    public final ImageView[] lockIcons;
    public final ShimmerFrameLayout[] blockViews, shimmerLayouts;

    /**
     * The order matters: language, then layout, then window setup, then view sizing, then the
     * FreeCoinsTask steps, then show().
     */
    public CoinStoreLauncher(Activity context) {
        super(context, R.style.Theme_Transparent);


        claimFlags[4] = 1;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Runs before setContentView, so the layout is inflated only after the language has been
        // applied.
        GamePreferences.setLanguage(context, GamePreferences.getLanguage());

        setContentView(R.layout.popup_freecoin);

        // Back and outside taps do not close the dialog, so the close button wired by
        // setCloseListener is the only way out that this class provides.
        setCancelable(false);
        getWindow().getAttributes().windowAnimations = R.style.AlphaAnimation;

        activity = context;


        // Hides both system bars and lays the content out behind them so the popup fills the
        // screen.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);

        View decorView = getWindow().getDecorView();
        // Keep immersive mode when the system bars come back
        decorView.setOnSystemUiVisibilityChangeListener(i -> decorView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN));

        // layoutInDisplayCutoutMode exists only from API 28, so older devices skip this step.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            getWindow().getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER;
        }

        // The whole panel starts invisible, and nothing in this constructor makes it visible
        // again.
        findViewById(R.id.fc_frm_main).setVisibility(View.INVISIBLE);

        // Index i of each of these arrays belongs to the same slot, so all of them must list the
        // five ids in the same order.
        mainFrames = new FrameLayout[]{findViewById(R.id.fc_frm_main_1), findViewById(R.id.fc_frm_main_2), findViewById(R.id.fc_frm_main_3), findViewById(R.id.fc_frm_main_4), findViewById(R.id.fc_frm_main_5)};
        buttonFrames = new FrameLayout[]{findViewById(R.id.fc_frm_btn_1), findViewById(R.id.fc_frm_btn_2), findViewById(R.id.fc_frm_btn_3), findViewById(R.id.fc_frm_btn_4), findViewById(R.id.fc_frm_btn_5)};
        watchButtons = new TextViewOutline[]{findViewById(R.id.fc_tv_watch_btn_1), findViewById(R.id.fc_tv_watch_btn_2), findViewById(R.id.fc_tv_watch_btn_3), findViewById(R.id.fc_tv_watch_btn_4), findViewById(R.id.fc_tv_watch_btn_5)};
        blockDoneIcons = new ImageView[]{findViewById(R.id.fc_iv_block_done_1), findViewById(R.id.fc_iv_block_done_2), findViewById(R.id.fc_iv_block_done_3), findViewById(R.id.fc_iv_block_done_4), findViewById(R.id.fc_iv_block_done_5)};
        stackIcons = new ImageView[]{findViewById(R.id.fc_iv_stack_1), findViewById(R.id.fc_iv_stack_2), findViewById(R.id.fc_iv_stack_3), findViewById(R.id.fc_iv_stack_4), findViewById(R.id.fc_iv_stack_5)};
        coinValueViews = new TextViewOutline[]{findViewById(R.id.fc_tv_coin_value_1), findViewById(R.id.fc_tv_coin_value_2), findViewById(R.id.fc_tv_coin_value_3), findViewById(R.id.fc_tv_coin_value_4), findViewById(R.id.fc_tv_coin_value_5)};
        shimmerFrames = new ShimmerFrameLayout[]{findViewById(R.id.fc_shimmer_1), findViewById(R.id.fc_shimmer_2), findViewById(R.id.fc_shimmer_3), findViewById(R.id.fc_shimmer_4), findViewById(R.id.fc_shimmer_5)};
        // The aliases are the same array objects, so a change made through either name shows
        // through the other.
        slots = mainFrames; amountViews = coinValueViews; lockIcons = blockDoneIcons; blockViews = shimmerLayouts = shimmerFrames;
        // Size the glow to a 16:9 area covering the whole screen
        int totalHeight = GamePreferences.getGameHeight();
        // The glow is sized to a 16:9 box from the game height; for example, a height of 1080
        // gives 1080 × 1.7778 = 1920.02, truncated to a width of 1920.
        int totalWidth = (int) (totalHeight * 1.7778f);

        // If that is still narrower than the game, width drives instead: a width of 2400 gives a
        // height of 2400 / 1.7778, truncated to 1349.
        if (totalWidth < GamePreferences.getGameWidth()) {
            totalWidth = GamePreferences.getGameWidth();
            totalHeight = (int) (totalWidth / 1.7778f);
        }

        // The glow size is changed only when the box reaches or exceeds the game size on both
        // axes; otherwise the layout's own size stays.
        if (totalHeight >= GamePreferences.getGameHeight() && totalWidth >= GamePreferences.getGameWidth()) {
            FrameLayout.LayoutParams iv_glowLayoutParam = (FrameLayout.LayoutParams) findViewById(R.id.fc_iv_glow).getLayoutParams();
            iv_glowLayoutParam.height = totalHeight;
            iv_glowLayoutParam.width = totalWidth;
        }

        int scaledSize = 0;
        FrameLayout.LayoutParams iv_close_btnLayoutParam = (FrameLayout.LayoutParams) findViewById(R.id.fc_iv_close_btn).getLayoutParams();
        // Each view follows the same pattern: one design dimension is scaled, and the others are
        // kept in proportion to it; if scaleSize(39) returned 39, the close button would be 78
        // wide with a 3 top margin.
        scaledSize = ViewUtils.scaleSize(39);
        iv_close_btnLayoutParam.height = scaledSize;
        iv_close_btnLayoutParam.width = scaledSize * 78 / 39;
        iv_close_btnLayoutParam.topMargin = scaledSize * 3 / 39;


        FrameLayout.LayoutParams iv_particle_glowLayoutParam = (FrameLayout.LayoutParams) findViewById(R.id.fc_iv_particle_glow).getLayoutParams();
        scaledSize = ViewUtils.scaleSize(127);
        iv_particle_glowLayoutParam.height = scaledSize;
        iv_particle_glowLayoutParam.width = scaledSize * 222 / 127;
        iv_particle_glowLayoutParam.rightMargin = scaledSize * 5 / 127;
        iv_particle_glowLayoutParam.bottomMargin = scaledSize * 60 / 127;


        LinearLayout.LayoutParams frmTitleLayoutParam = (LinearLayout.LayoutParams) findViewById(R.id.fc_frm_title).getLayoutParams();
        frmTitleLayoutParam.bottomMargin = ViewUtils.scaleSize(15);
        FrameLayout.LayoutParams iv_titleLayoutParam = (FrameLayout.LayoutParams) findViewById(R.id.fc_iv_title).getLayoutParams();
        scaledSize = ViewUtils.scaleSize(90);
        iv_titleLayoutParam.height = scaledSize;
        iv_titleLayoutParam.width = scaledSize * 350 / 90;


        FrameLayout.LayoutParams frm_star_1LayoutParam = (FrameLayout.LayoutParams) findViewById(R.id.fc_frm_star_1).getLayoutParams();
        frm_star_1LayoutParam.topMargin = ViewUtils.scaleSize(25);
        frm_star_1LayoutParam.rightMargin = ViewUtils.scaleSize(180);
        FrameLayout.LayoutParams iv_star_big_1LayoutParam = (FrameLayout.LayoutParams) findViewById(R.id.fc_iv_star_big_1).getLayoutParams();
        scaledSize = ViewUtils.scaleSize(42);
        iv_star_big_1LayoutParam.height = scaledSize;
        // The multiply and divide by the same number leave width equal to height, so the star
        // stays square.
        iv_star_big_1LayoutParam.width = scaledSize * 42 / 42;


        FrameLayout.LayoutParams iv_star_small_1LayoutParam = (FrameLayout.LayoutParams) findViewById(R.id.fc_iv_star_small_1).getLayoutParams();
        scaledSize = ViewUtils.scaleSize(42);
        iv_star_small_1LayoutParam.height = scaledSize;
        iv_star_small_1LayoutParam.width = scaledSize * 42 / 42;


        FrameLayout.LayoutParams iv_glow_star_1LayoutParam = (FrameLayout.LayoutParams) findViewById(R.id.fc_iv_glow_star_1).getLayoutParams();
        scaledSize = ViewUtils.scaleSize(24);
        iv_glow_star_1LayoutParam.height = scaledSize;
        iv_glow_star_1LayoutParam.width = scaledSize;
        iv_glow_star_1LayoutParam.topMargin = scaledSize * 5 / 24;
        iv_glow_star_1LayoutParam.rightMargin = scaledSize * 210 / 24;


        FrameLayout.LayoutParams frm_star_2LayoutParam = (FrameLayout.LayoutParams) findViewById(R.id.fc_frm_star_2).getLayoutParams();
        frm_star_2LayoutParam.topMargin = ViewUtils.scaleSize(12);
        frm_star_2LayoutParam.leftMargin = ViewUtils.scaleSize(190);
        FrameLayout.LayoutParams iv_star_big_2LayoutParam = (FrameLayout.LayoutParams) findViewById(R.id.fc_iv_star_big_2).getLayoutParams();
        scaledSize = ViewUtils.scaleSize(42);
        iv_star_big_2LayoutParam.height = scaledSize;
        iv_star_big_2LayoutParam.width = scaledSize * 42 / 42;


        FrameLayout.LayoutParams iv_star_small_2LayoutParam = (FrameLayout.LayoutParams) findViewById(R.id.fc_iv_star_small_2).getLayoutParams();
        scaledSize = ViewUtils.scaleSize(42);
        iv_star_small_2LayoutParam.height = scaledSize;
        iv_star_small_2LayoutParam.width = scaledSize * 42 / 42;


        FrameLayout.LayoutParams iv_glow_star_2LayoutParam = (FrameLayout.LayoutParams) findViewById(R.id.fc_iv_glow_star_2).getLayoutParams();
        scaledSize = ViewUtils.scaleSize(24);
        iv_glow_star_2LayoutParam.height = scaledSize;
        iv_glow_star_2LayoutParam.width = scaledSize;
        iv_glow_star_2LayoutParam.topMargin = scaledSize * 25 / 24;
        iv_glow_star_2LayoutParam.leftMargin = scaledSize * 160 / 24;


        FrameLayout.LayoutParams frm_main_1LayoutParam = (FrameLayout.LayoutParams) findViewById(R.id.fc_frm_main_1).getLayoutParams();
        // All five slot frames share the 132:197 shape.
        scaledSize = ViewUtils.scaleSize(197);
        frm_main_1LayoutParam.height = scaledSize;
        frm_main_1LayoutParam.width = scaledSize * 132 / 197;
        // Slots 1 and 2 get right margins of 250 and 125 design units, slots 4 and 5 get left
        // margins of 125 and 250, and slot 3 gets none, so the row is spaced symmetrically.
        frm_main_1LayoutParam.rightMargin = scaledSize * 250 / 197;


        FrameLayout.LayoutParams frm_main_2LayoutParam = (FrameLayout.LayoutParams) findViewById(R.id.fc_frm_main_2).getLayoutParams();
        scaledSize = ViewUtils.scaleSize(197);
        frm_main_2LayoutParam.height = scaledSize;
        frm_main_2LayoutParam.width = scaledSize * 132 / 197;
        frm_main_2LayoutParam.rightMargin = scaledSize * 125 / 197;


        FrameLayout.LayoutParams frm_main_3LayoutParam = (FrameLayout.LayoutParams) findViewById(R.id.fc_frm_main_3).getLayoutParams();
        scaledSize = ViewUtils.scaleSize(197);
        frm_main_3LayoutParam.height = scaledSize;
        frm_main_3LayoutParam.width = scaledSize * 132 / 197;


        FrameLayout.LayoutParams frm_main_4LayoutParam = (FrameLayout.LayoutParams) findViewById(R.id.fc_frm_main_4).getLayoutParams();
        scaledSize = ViewUtils.scaleSize(197);
        frm_main_4LayoutParam.height = scaledSize;
        frm_main_4LayoutParam.width = scaledSize * 132 / 197;
        frm_main_4LayoutParam.leftMargin = scaledSize * 125 / 197;


        FrameLayout.LayoutParams frm_main_5LayoutParam = (FrameLayout.LayoutParams) findViewById(R.id.fc_frm_main_5).getLayoutParams();
        scaledSize = ViewUtils.scaleSize(197);
        frm_main_5LayoutParam.height = scaledSize;
        frm_main_5LayoutParam.width = scaledSize * 132 / 197;
        frm_main_5LayoutParam.leftMargin = scaledSize * 250 / 197;


        for (ImageView stackIcon : stackIcons) {
            FrameLayout.LayoutParams stackIconLayoutParam = (FrameLayout.LayoutParams) stackIcon.getLayoutParams();
            // scaleSize(80) is recomputed on each pass but gives the same value, so every stack
            // icon is the same 97:80 size.
            scaledSize = ViewUtils.scaleSize(80);
            stackIconLayoutParam.height = scaledSize;
            stackIconLayoutParam.width = scaledSize * 97 / 80;
        }


        for (TextViewOutline coinValueView : coinValueViews) {
            FrameLayout.LayoutParams valueTextLayoutParam = (FrameLayout.LayoutParams) coinValueView.getLayoutParams();
            valueTextLayoutParam.topMargin = ViewUtils.scaleSize(30);
        }


        for (FrameLayout buttonFrame : buttonFrames) {
            FrameLayout.LayoutParams btnFrameLayoutParam = (FrameLayout.LayoutParams) buttonFrame.getLayoutParams();
            scaledSize = ViewUtils.scaleSize(34);
            btnFrameLayoutParam.height = scaledSize;
            // Button frames are 100:34, while the watch buttons inside them are narrower at 88:34.
            btnFrameLayoutParam.width = scaledSize * 100 / 34;
            btnFrameLayoutParam.rightMargin = scaledSize * 2 / 34;
            btnFrameLayoutParam.bottomMargin = scaledSize * 17 / 34;
        }


        for (TextViewOutline watchButton : watchButtons) {
            FrameLayout.LayoutParams watchBtnLayoutParam = (FrameLayout.LayoutParams) watchButton.getLayoutParams();
            scaledSize = ViewUtils.scaleSize(34);
            watchBtnLayoutParam.height = scaledSize;
            watchBtnLayoutParam.width = scaledSize * 88 / 34;
        }

        // When the constructor runs on the UI thread, runOnUiThread executes each task at once, so
        // steps 1, 2 and 3 run inline, in order, interleaved with the loops between them.
        activity.runOnUiThread(new FreeCoinsTask(this, 1));
        for (int i = 0; i < blockDoneIcons.length; i++) {
            // Every lock icon is made visible between FreeCoinsTask steps 1 and 2.
            blockDoneIcons[i].setVisibility(View.VISIBLE);
        }
        activity.runOnUiThread(new FreeCoinsTask(this, 2));
        for (int i = 0; i < watchButtons.length; i++) {
            // Each watch button gets its own ActionClickListener of kind 0 bound to this dialog,
            // and each lock icon gets a ClickBlocker(1) as its listener.
            watchButtons[i].setOnClickListener(new ActionClickListener(this, 0));
            blockDoneIcons[i].setOnClickListener(new ClickBlocker(1));
        }

        activity.runOnUiThread(new FreeCoinsTask(this, 3));


        // new Handler() binds to the constructing thread's Looper, so step 0 runs about 50 ms
        // later on that thread, after the show() below.
        new Handler().postDelayed(new FreeCoinsTask(this, 0), 50L);

        // If the activity is finishing, the dialog is fully built but never shown.
        if (!context.isFinishing() && !this.isShowing()) {
            // FLAG_NOT_FOCUSABLE is set before show() and cleared only after the activity's system UI
            // visibility has been copied onto this window. Keep these three steps in this order.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            show();
            // Copies the activity's current bar flags so the dialog matches the screen it covers.
            getWindow().getDecorView().setSystemUiVisibility(context.getWindow().getDecorView().getSystemUiVisibility());
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }
    }

    /**
     * Each call replaces the close button's listener with a PopupClickHandler of kind 2 that holds
     * this dialog and the callback.
     */
    public final void setCloseListener(DialogCallback callback) {
        findViewById(R.id.fc_iv_close_btn).setOnClickListener(new PopupClickHandler(this, callback, 2));
    }

    /** WinLossDialog's and PopupClickListener's names for setCloseListener. */
    public final void launch(DialogCallback callback) { setCloseListener(callback); }

    /**
     * Same as setCloseListener, under another caller's name.
     */
    public final void bindCloseButton(DialogCallback callback) { setCloseListener(callback); }

    /**
     * Only forwards to applyShimmer with the same arguments.
     */
    public static void startShimmer(CoinStoreLauncher store, ShimmerFrameLayout shimmer, boolean active) {
        applyShimmer(store, shimmer, active);
    }

    /**
     * With active false, shimmer.c() is called and nothing is configured; with active true, the
     * shimmer band is set to a scaled 25 width, a 1200 ms duration and the shimmer_color50 color,
     * and a ShimmerDelayTask carrying the same three arguments is passed to shimmer.b.
     */
    public static void applyShimmer(CoinStoreLauncher store, ShimmerFrameLayout shimmer, boolean active) {
        if (!active) {
            shimmer.c();
            return;
        }

        shimmer.setShimmerWidth(ViewUtils.scaleSize(25));
        shimmer.setDuration(1200L);
        // The color is read through store.activity, so the store must still hold its activity when
        // this is called.
        shimmer.setShimmerColor(store.activity.getColor(R.color.shimmer_color50));
        shimmer.b(new ShimmerDelayTask(store, shimmer, active));

    }

    /** FreeCoinsTask's and UiUpdateTask's names for applyShimmer. */
    public static void highlightBlock(CoinStoreLauncher store, ShimmerFrameLayout shimmer, boolean active) { applyShimmer(store, shimmer, active); }


}
