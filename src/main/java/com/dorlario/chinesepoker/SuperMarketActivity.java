/*
 * Runs the in-game store screen, which has three tabs of five purchase slots each: coin packs,
 * diamond packs and combined coin-and-diamond packs, selected by tab index 0, 1 and 2. onCreate
 * looks up every slot view and groups them into two-dimensional arrays indexed by tab, then slot.
 * It starts one RewardPurchaseCallback per category, scales every view from a base size through
 * ViewUtils.scale, and pops the chosen tab's cards in. Spinners stay up until coinPacks,
 * diamondPacks and coinDiamondPacks are all non-null; setLoadingVisible then plays a one-time star
 * animation and passes the tab to an ActionRunnable. The close button ends billing, cancels the
 * stored animators, finishes the activity and runs the static game callback at most once.
 */
package com.dorlario.chinesepoker;

import Popup.AnimatorEndListener;
import Popup.ActionRunnable;
import Popup.ActionRouter;
import Popup.HideSystemUiListener;
import Popup.PokerAnimListener;
import Popup.PopupActionTask;
import Popup.PopupClickListener;
import Popup.PopupDialog;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import app.billing.PurchaseItem;

import app.callbacks.RewardPurchaseCallback;
import app.callbacks.TabAnimationEndListener;
import app.callbacks.TabClickListener;
import app.callbacks.TextRefresher;

import app.holder.DataHolder;

import app.scale.AssetTables;
import app.scale.ViewUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import shimmer.ShimmerFrameLayout;

import utility.ActionCallback;
import utility.GamePreferences;

/**
 * Implements View.OnClickListener only for the close button; tab labels and buy buttons get their
 * own listener objects in onCreate.
 */
public class SuperMarketActivity extends Activity implements View.OnClickListener {

    /**
     * Index of the current tab (0 coin, 1 diamond, 2 coin-and-diamond), used by getPackForTab to
     * pick a pack list. onCreate reads its starting tab from the "IsCoinStore" extra, defaulting
     * to 0, and that index must be 0 to 2 because it indexes mainLayouts, itemFrames and
     * progressBars.
     */
    public int selectedTab = 2;
    /**
     * True until setLoadingVisible first finds all three pack lists loaded; that call builds and
     * starts the star animations and clears the flag, so later calls only hide spinners.
     */
    public boolean introPending = true;
    /**
     * One star-pop AnimatorSet per particle pair, filled in tab-major order by setLoadingVisible:
     * tab 1, slot 2 lands at index 1*5+2 = 7, and three tabs of five fill all 15. Entries stay
     * null until then, and the close handler cancels whichever are set.
     */
    public final AnimatorSet[] animators = new AnimatorSet[15];

    /**
     * One row per tab, in coin, diamond, combined order, with five slot frames per row, so
     * [tab][slot] addresses one card's stack image.
     */
    public FrameLayout[][] stackFrames;
    /**
     * Per-tab rows of card icons, indexed [tab][slot] like stackFrames.
     */
    public ImageView[][] iconImages;
    /**
     * Rows here are not tabs: coin icons on the coin tab, coin icons on the combined tab, diamond
     * icons on the diamond tab, then diamond icons on the combined tab. Only the sizing loop walks
     * it.
     */
    public ImageView[][] coinImages;
    /**
     * Per-tab rows of the value containers, indexed [tab][slot].
     */
    public LinearLayout[][] valueLayouts;
    /**
     * Four rows: coin tab, diamond tab, combined-tab coin amounts and combined-tab diamond
     * amounts. Rows 2 and 3 both belong to tab 2, so this array must not be indexed by tab number.
     */
    public TextView[][] valueTexts;

    /**
     * Static pointer to the live store, set in onCreate and again in each onResume, and set to
     * null by the close handler.
     */
    public static SuperMarketActivity instance = null;
    /**
     * Set by a game before it opens the store with "isPlaying"; run once when the store closes.
     */
    public static ActionCallback callback;
    /**
     * Read from the "isPlaying" extra, defaulting to false. The close handler runs callback only
     * when this is true.
     */
    public boolean isPlaying;
    /**
     * Raw lists whose elements getPackForTab casts to PurchaseItem. All three start null and are
     * not filled by the code here, and setLoadingVisible treats any null list as still loading.
     */
    public ArrayList coinPacks;
    public ArrayList diamondPacks;
    public ArrayList coinDiamondPacks;

    /**
     * Whole card containers per [tab][slot]. animateItemsIn scales them up from 0, and showItems
     * scales them down to 0.
     */
    public FrameLayout[][] itemFrames;
    public FrameLayout[] dummyFrames;
    /**
     * Thin line under each card, sized at a 121:2 ratio in applyLayoutSizes.
     */
    public ImageView[][] separatorImages;
    /**
     * Buy labels per [tab][slot]. Each one gets a PopupClickListener that is built with its slot
     * number only.
     */
    public TextView[][] buyButtons;
    /**
     * Loading spinners per [tab][slot], shown while any pack list is null and hidden once all
     * three are loaded.
     */
    public ProgressBar[][] progressBars;
    public ShimmerFrameLayout[][] shimmerLayouts;
    /**
     * Base star images per [tab][slot]. setLoadingVisible walks this array and
     * starParticlesOverlay with the same indexes, so both must keep the same shape.
     */
    public ImageView[][] starParticles;
    public ImageView[][] starParticlesOverlay;
    /**
     * One content column per tab, in tab order. onCreate hides all three, and animateItemsIn or
     * showItems shows the one for the given tab.
     */
    public LinearLayout[] mainLayouts;
    /**
     * Set to true by showItems, which also disables the views under sm_main; no code here sets it
     * back to false.
     */
    public boolean isShowing = false;

    public TextView[] coinValueTexts;
    /**
     * Only two rows, coin tab and diamond tab. The combined tab has no such texts, so index 2 does
     * not exist here.
     */
    public TextView[][] cancelledValueTexts;
    /**
     * Coin amount rows on the coin tab. They are sized with a larger bottom margin than the coin
     * rows on the combined tab.
     */
    public LinearLayout[] coinLayouts;

    public TextView[] diamondValueTexts;
    public LinearLayout[] diamondLayouts;

    /**
     * One billing callback per category (0 coin, 1 diamond, 2 combined), each started in onCreate.
     * The close handler ends each connection and nulls its field, so a repeated close skips the
     * ones already ended.
     */
    public RewardPurchaseCallback coinPurchase;
    public RewardPurchaseCallback diamondPurchase;
    public RewardPurchaseCallback megaPurchase;

    /**
     * Coin amounts on the combined tab, also reachable as valueTexts[2].
     */
    public TextView[] coinDiamondValueTexts;
    /**
     * The combined tab has two amount rows per card. The coin row gets a small bottom margin and
     * the diamond row gets none.
     */
    public LinearLayout[] coinDiamondCoinLayouts;
    public LinearLayout[] coinDiamondDiamondLayouts;
    /**
     * Diamond amounts on the combined tab, also reachable as valueTexts[3].
     */
    public TextView[] coinDiamondDiamondValueTexts;

    /**
     * Builds the store in a fixed order: theme, restart check, window setup, language, content
     * view, intent extras, view lookups, billing callbacks, sizing, then tab selection and the
     * entrance animation. View lookups need setContentView first, and applyLayoutSizes needs the
     * lookups first because it walks the arrays filled here.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Apply theme for API 26+ if needed
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On API 26 and later, an extra style is layered onto the theme before super.onCreate
            // and before any view is inflated, so the inflated views pick it up.
            getTheme().applyStyle(R.style.Transparent11, true);
        }

        super.onCreate(savedInstanceState);

        // A true result means the task has already been finished and the app relaunched, so none
        // of the setup below runs.
        if (checkProcessRestart()) return;

        // Keep screen on and hide UI elements
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Applying the language before setContentView makes the inflated layout resolve its
        // strings in the saved language.
        GamePreferences.setLanguage(this, GamePreferences.getLanguage());
        setContentView(R.layout.activity_supermarket);
        // The same flags are set again in onWindowFocusChanged whenever the window regains focus.
        getWindow().getDecorView().setSystemUiVisibility(5894);
        View decor = getWindow().getDecorView();
        // Registers a listener, given the decor view and 27, for later system UI visibility
        // changes.
        decor.setOnSystemUiVisibilityChangeListener(new HideSystemUiListener(decor, 27));

        // API 28+ display cutout mode
        if (android.os.Build.VERSION.SDK_INT >= 28) {
            // Cutout mode is applied again in onWindowFocusChanged each time focus returns.
            ActionRouter.setLayoutInDisplayCutoutMode(getWindow().getAttributes(), 2);
        }

        // Initialize instance and selected tab
        instance = this;
        // The "IsCoinStore" extra is read as an int tab index, not a boolean.
        selectedTab = getIntent().getIntExtra("IsCoinStore", 0);
        isPlaying = getIntent().getBooleanExtra("isPlaying", false);

        GamePreferences.getScreenWidth();
        ViewUtils.scale(20);

        // Called from the main thread, runOnUiThread runs the refresher immediately rather than
        // queueing it.
        runOnUiThread(new TextRefresher(this, 0));

        // An interstitial is shown only when the home screen opens the store with "showads".
        if (getIntent().getBooleanExtra("showads", false)) {
            ViewUtils.getAdManager(this, getApplicationContext()).showInterstitialAd(null);
        }

        // Initialize UI elements for each tab
        // Coin tab views
        FrameLayout[] coinItemFrames = new FrameLayout[]{
                findViewById(R.id.sm_frm_empty_c_1),
                findViewById(R.id.sm_frm_empty_c_2),
                findViewById(R.id.sm_frm_empty_c_3),
                findViewById(R.id.sm_frm_empty_c_4),
                findViewById(R.id.sm_frm_empty_c_5)
        };

        // In every lookup array, index 0 holds the view with suffix _1 and index 4 the one with
        // suffix _5. Keeping that order makes [tab][slot] line up across all arrays and with buy
        // button j.
        FrameLayout[] coinStackFrames = new FrameLayout[]{
                findViewById(R.id.sm_frm_coin_stack_c_1),
                findViewById(R.id.sm_frm_coin_stack_c_2),
                findViewById(R.id.sm_frm_coin_stack_c_3),
                findViewById(R.id.sm_frm_coin_stack_c_4),
                findViewById(R.id.sm_frm_coin_stack_c_5)
        };

        ImageView[] coinIconImages = new ImageView[]{
                findViewById(R.id.sm_iv_icn_c_1),
                findViewById(R.id.sm_iv_icn_c_2),
                findViewById(R.id.sm_iv_icn_c_3),
                findViewById(R.id.sm_iv_icn_c_4),
                findViewById(R.id.sm_iv_icn_c_5)
        };

        ImageView[] coinSeparators = new ImageView[]{
                findViewById(R.id.sm_iv_sep_c_1),
                findViewById(R.id.sm_iv_sep_c_2),
                findViewById(R.id.sm_iv_sep_c_3),
                findViewById(R.id.sm_iv_sep_c_4),
                findViewById(R.id.sm_iv_sep_c_5)
        };

        LinearLayout[] coinValueLayts = new LinearLayout[]{
                findViewById(R.id.sm_lin_value_main_c_1),
                findViewById(R.id.sm_lin_value_main_c_2),
                findViewById(R.id.sm_lin_value_main_c_3),
                findViewById(R.id.sm_lin_value_main_c_4),
                findViewById(R.id.sm_lin_value_main_c_5)
        };

        // Coin-specific elements
        coinLayouts = new LinearLayout[]{
                findViewById(R.id.sm_lin_coin_c_1),
                findViewById(R.id.sm_lin_coin_c_2),
                findViewById(R.id.sm_lin_coin_c_3),
                findViewById(R.id.sm_lin_coin_c_4),
                findViewById(R.id.sm_lin_coin_c_5)
        };

        ImageView[] coinImageViews = new ImageView[]{
                findViewById(R.id.sm_iv_coin_c_1),
                findViewById(R.id.sm_iv_coin_c_2),
                findViewById(R.id.sm_iv_coin_c_3),
                findViewById(R.id.sm_iv_coin_c_4),
                findViewById(R.id.sm_iv_coin_c_5)
        };

        coinValueTexts = new TextView[]{
                findViewById(R.id.sm_tv_coin_value_c_1),
                findViewById(R.id.sm_tv_coin_value_c_2),
                findViewById(R.id.sm_tv_coin_value_c_3),
                findViewById(R.id.sm_tv_coin_value_c_4),
                findViewById(R.id.sm_tv_coin_value_c_5)
        };

        TextView[] coinBuyButtons = new TextView[]{
                findViewById(R.id.sm_tv_buy_btn_c_1),
                findViewById(R.id.sm_tv_buy_btn_c_2),
                findViewById(R.id.sm_tv_buy_btn_c_3),
                findViewById(R.id.sm_tv_buy_btn_c_4),
                findViewById(R.id.sm_tv_buy_btn_c_5)
        };

        ProgressBar[] coinProgressBars = new ProgressBar[]{
                findViewById(R.id.sm_progressBar_c_1),
                findViewById(R.id.sm_progressBar_c_2),
                findViewById(R.id.sm_progressBar_c_3),
                findViewById(R.id.sm_progressBar_c_4),
                findViewById(R.id.sm_progressBar_c_5)
        };

        ShimmerFrameLayout[] coinShimmers = new ShimmerFrameLayout[]{
                findViewById(R.id.sm_shimmer_c_1),
                findViewById(R.id.sm_shimmer_c_2),
                findViewById(R.id.sm_shimmer_c_3),
                findViewById(R.id.sm_shimmer_c_4),
                findViewById(R.id.sm_shimmer_c_5)
        };

        ImageView[] coinParticleImages = new ImageView[]{
                findViewById(R.id.sm_iv_star_partical_c_1),
                findViewById(R.id.sm_iv_star_partical_c_2),
                findViewById(R.id.sm_iv_star_partical_c_3),
                findViewById(R.id.sm_iv_star_partical_c_4),
                findViewById(R.id.sm_iv_star_partical_c_5)
        };

        ImageView[] coinOverlayImages = new ImageView[]{
                findViewById(R.id.sm_iv_star_partical_2_c_1),
                findViewById(R.id.sm_iv_star_partical_2_c_2),
                findViewById(R.id.sm_iv_star_partical_2_c_3),
                findViewById(R.id.sm_iv_star_partical_2_c_4),
                findViewById(R.id.sm_iv_star_partical_2_c_5)
        };

        // Only the coin and diamond tabs have cancelled-value texts; the combined tab has no such
        // views.
        TextView[] coinCancelledTexts = new TextView[]{
                findViewById(R.id.sm_tv_coin_value_cancelled_c_1),
                findViewById(R.id.sm_tv_coin_value_cancelled_c_2),
                findViewById(R.id.sm_tv_coin_value_cancelled_c_3),
                findViewById(R.id.sm_tv_coin_value_cancelled_c_4),
                findViewById(R.id.sm_tv_coin_value_cancelled_c_5)
        };

        // Diamond tab views
        FrameLayout[] diamItemFrames = new FrameLayout[]{
                findViewById(R.id.sm_frm_empty_d_1),
                findViewById(R.id.sm_frm_empty_d_2),
                findViewById(R.id.sm_frm_empty_d_3),
                findViewById(R.id.sm_frm_empty_d_4),
                findViewById(R.id.sm_frm_empty_d_5)
        };

        FrameLayout[] diamStackFrames = new FrameLayout[]{
                findViewById(R.id.sm_frm_diam_stack_d_1),
                findViewById(R.id.sm_frm_diam_stack_d_2),
                findViewById(R.id.sm_frm_diam_stack_d_3),
                findViewById(R.id.sm_frm_diam_stack_d_4),
                findViewById(R.id.sm_frm_diam_stack_d_5)
        };

        ImageView[] diamIconImages = new ImageView[]{
                findViewById(R.id.sm_iv_icn_d_1),
                findViewById(R.id.sm_iv_icn_d_2),
                findViewById(R.id.sm_iv_icn_d_3),
                findViewById(R.id.sm_iv_icn_d_4),
                findViewById(R.id.sm_iv_icn_d_5)
        };

        ImageView[] diamSeparators = new ImageView[]{
                findViewById(R.id.sm_iv_sep_d_1),
                findViewById(R.id.sm_iv_sep_d_2),
                findViewById(R.id.sm_iv_sep_d_3),
                findViewById(R.id.sm_iv_sep_d_4),
                findViewById(R.id.sm_iv_sep_d_5)
        };

        LinearLayout[] diamValueLayouts = new LinearLayout[]{
                findViewById(R.id.sm_lin_value_main_d_1),
                findViewById(R.id.sm_lin_value_main_d_2),
                findViewById(R.id.sm_lin_value_main_d_3),
                findViewById(R.id.sm_lin_value_main_d_4),
                findViewById(R.id.sm_lin_value_main_d_5)
        };

        // Diamond-specific elements
        diamondLayouts = new LinearLayout[]{
                findViewById(R.id.sm_lin_diam_d_1),
                findViewById(R.id.sm_lin_diam_d_2),
                findViewById(R.id.sm_lin_diam_d_3),
                findViewById(R.id.sm_lin_diam_d_4),
                findViewById(R.id.sm_lin_diam_d_5)
        };

        ImageView[] diamImageViews = new ImageView[]{
                findViewById(R.id.sm_iv_diam_d_1),
                findViewById(R.id.sm_iv_diam_d_2),
                findViewById(R.id.sm_iv_diam_d_3),
                findViewById(R.id.sm_iv_diam_d_4),
                findViewById(R.id.sm_iv_diam_d_5)
        };

        diamondValueTexts = new TextView[]{
                findViewById(R.id.sm_tv_diam_value_d_1),
                findViewById(R.id.sm_tv_diam_value_d_2),
                findViewById(R.id.sm_tv_diam_value_d_3),
                findViewById(R.id.sm_tv_diam_value_d_4),
                findViewById(R.id.sm_tv_diam_value_d_5)
        };

        TextView[] diamBuyButtons = new TextView[]{
                findViewById(R.id.sm_tv_buy_btn_d_1),
                findViewById(R.id.sm_tv_buy_btn_d_2),
                findViewById(R.id.sm_tv_buy_btn_d_3),
                findViewById(R.id.sm_tv_buy_btn_d_4),
                findViewById(R.id.sm_tv_buy_btn_d_5)
        };

        ProgressBar[] diamProgressBars = new ProgressBar[]{
                findViewById(R.id.sm_progressBar_d_1),
                findViewById(R.id.sm_progressBar_d_2),
                findViewById(R.id.sm_progressBar_d_3),
                findViewById(R.id.sm_progressBar_d_4),
                findViewById(R.id.sm_progressBar_d_5)
        };

        ShimmerFrameLayout[] diamShimmers = new ShimmerFrameLayout[]{
                findViewById(R.id.sm_shimmer_d_1),
                findViewById(R.id.sm_shimmer_d_2),
                findViewById(R.id.sm_shimmer_d_3),
                findViewById(R.id.sm_shimmer_d_4),
                findViewById(R.id.sm_shimmer_d_5)
        };

        ImageView[] diamParticleImages = new ImageView[]{
                findViewById(R.id.sm_iv_star_partical_d_1),
                findViewById(R.id.sm_iv_star_partical_d_2),
                findViewById(R.id.sm_iv_star_partical_d_3),
                findViewById(R.id.sm_iv_star_partical_d_4),
                findViewById(R.id.sm_iv_star_partical_d_5)
        };

        ImageView[] diamOverlayImages = new ImageView[]{
                findViewById(R.id.sm_iv_star_partical_2_d_1),
                findViewById(R.id.sm_iv_star_partical_2_d_2),
                findViewById(R.id.sm_iv_star_partical_2_d_3),
                findViewById(R.id.sm_iv_star_partical_2_d_4),
                findViewById(R.id.sm_iv_star_partical_2_d_5)
        };

        TextView[] diamCancelledTexts = new TextView[]{
                findViewById(R.id.sm_tv_diam_value_cancelled_d_1),
                findViewById(R.id.sm_tv_diam_value_cancelled_d_2),
                findViewById(R.id.sm_tv_diam_value_cancelled_d_3),
                findViewById(R.id.sm_tv_diam_value_cancelled_d_4),
                findViewById(R.id.sm_tv_diam_value_cancelled_d_5)
        };

        // Coin + Diamond tab views
        FrameLayout[] coinDiamItemFrames = new FrameLayout[]{
                findViewById(R.id.sm_frm_empty_cd_1),
                findViewById(R.id.sm_frm_empty_cd_2),
                findViewById(R.id.sm_frm_empty_cd_3),
                findViewById(R.id.sm_frm_empty_cd_4),
                findViewById(R.id.sm_frm_empty_cd_5)
        };

        FrameLayout[] coinDiamStackFrames = new FrameLayout[]{
                findViewById(R.id.sm_frm_coin_diam_stack_cd_1),
                findViewById(R.id.sm_frm_coin_diam_stack_cd_2),
                findViewById(R.id.sm_frm_coin_diam_stack_cd_3),
                findViewById(R.id.sm_frm_coin_diam_stack_cd_4),
                findViewById(R.id.sm_frm_coin_diam_stack_cd_5)
        };

        ImageView[] coinDiamIconImages = new ImageView[]{
                findViewById(R.id.sm_iv_icn_cd_1),
                findViewById(R.id.sm_iv_icn_cd_2),
                findViewById(R.id.sm_iv_icn_cd_3),
                findViewById(R.id.sm_iv_icn_cd_4),
                findViewById(R.id.sm_iv_icn_cd_5)
        };

        ImageView[] coinDiamSeparators = new ImageView[]{
                findViewById(R.id.sm_iv_sep_cd_1),
                findViewById(R.id.sm_iv_sep_cd_2),
                findViewById(R.id.sm_iv_sep_cd_3),
                findViewById(R.id.sm_iv_sep_cd_4),
                findViewById(R.id.sm_iv_sep_cd_5)
        };

        LinearLayout[] coinDiamValueLayouts = new LinearLayout[]{
                findViewById(R.id.sm_lin_value_main_cd_1),
                findViewById(R.id.sm_lin_value_main_cd_2),
                findViewById(R.id.sm_lin_value_main_cd_3),
                findViewById(R.id.sm_lin_value_main_cd_4),
                findViewById(R.id.sm_lin_value_main_cd_5)
        };

        // Coin + Diamond combined elements
        coinDiamondCoinLayouts = new LinearLayout[]{
                findViewById(R.id.sm_lin_coin_cd_1),
                findViewById(R.id.sm_lin_coin_cd_2),
                findViewById(R.id.sm_lin_coin_cd_3),
                findViewById(R.id.sm_lin_coin_cd_4),
                findViewById(R.id.sm_lin_coin_cd_5)
        };

        ImageView[] coinDiamCoinImages = new ImageView[]{
                findViewById(R.id.sm_iv_coin_cd_1),
                findViewById(R.id.sm_iv_coin_cd_2),
                findViewById(R.id.sm_iv_coin_cd_3),
                findViewById(R.id.sm_iv_coin_cd_4),
                findViewById(R.id.sm_iv_coin_cd_5)
        };

        coinDiamondValueTexts = new TextView[]{
                findViewById(R.id.sm_tv_coin_value_cd_1),
                findViewById(R.id.sm_tv_coin_value_cd_2),
                findViewById(R.id.sm_tv_coin_value_cd_3),
                findViewById(R.id.sm_tv_coin_value_cd_4),
                findViewById(R.id.sm_tv_coin_value_cd_5)
        };

        coinDiamondDiamondLayouts = new LinearLayout[]{
                findViewById(R.id.sm_lin_diam_cd_1),
                findViewById(R.id.sm_lin_diam_cd_2),
                findViewById(R.id.sm_lin_diam_cd_3),
                findViewById(R.id.sm_lin_diam_cd_4),
                findViewById(R.id.sm_lin_diam_cd_5)
        };

        ImageView[] coinDiamDiamondImages = new ImageView[]{
                findViewById(R.id.sm_iv_diam_cd_1),
                findViewById(R.id.sm_iv_diam_cd_2),
                findViewById(R.id.sm_iv_diam_cd_3),
                findViewById(R.id.sm_iv_diam_cd_4),
                findViewById(R.id.sm_iv_diam_cd_5)
        };

        coinDiamondDiamondValueTexts = new TextView[]{
                findViewById(R.id.sm_tv_diam_value_cd_1),
                findViewById(R.id.sm_tv_diam_value_cd_2),
                findViewById(R.id.sm_tv_diam_value_cd_3),
                findViewById(R.id.sm_tv_diam_value_cd_4),
                findViewById(R.id.sm_tv_diam_value_cd_5)
        };

        TextView[] coinDiamBuyButtons = new TextView[]{
                findViewById(R.id.sm_tv_buy_btn_cd_1),
                findViewById(R.id.sm_tv_buy_btn_cd_2),
                findViewById(R.id.sm_tv_buy_btn_cd_3),
                findViewById(R.id.sm_tv_buy_btn_cd_4),
                findViewById(R.id.sm_tv_buy_btn_cd_5)
        };

        ProgressBar[] coinDiamProgressBars = new ProgressBar[]{
                findViewById(R.id.sm_progressBar_cd_1),
                findViewById(R.id.sm_progressBar_cd_2),
                findViewById(R.id.sm_progressBar_cd_3),
                findViewById(R.id.sm_progressBar_cd_4),
                findViewById(R.id.sm_progressBar_cd_5)
        };

        ShimmerFrameLayout[] coinDiamShimmers = new ShimmerFrameLayout[]{
                findViewById(R.id.sm_shimmer_cd_1),
                findViewById(R.id.sm_shimmer_cd_2),
                findViewById(R.id.sm_shimmer_cd_3),
                findViewById(R.id.sm_shimmer_cd_4),
                findViewById(R.id.sm_shimmer_cd_5)
        };

        ImageView[] coinDiamParticleImages = new ImageView[]{
                findViewById(R.id.sm_iv_star_partical_cd_1),
                findViewById(R.id.sm_iv_star_partical_cd_2),
                findViewById(R.id.sm_iv_star_partical_cd_3),
                findViewById(R.id.sm_iv_star_partical_cd_4),
                findViewById(R.id.sm_iv_star_partical_cd_5)
        };

        ImageView[] coinDiamOverlayImages = new ImageView[]{
                findViewById(R.id.sm_iv_star_partical_2_cd_1),
                findViewById(R.id.sm_iv_star_partical_2_cd_2),
                findViewById(R.id.sm_iv_star_partical_2_cd_3),
                findViewById(R.id.sm_iv_star_partical_2_cd_4),
                findViewById(R.id.sm_iv_star_partical_2_cd_5)
        };

        // Organize UI elements into multi-dimensional arrays
        itemFrames = new FrameLayout[][]{coinItemFrames, diamItemFrames, coinDiamItemFrames};
        // Rows must stay in coin, diamond, combined order so that row index equals tab index.
        // valueTexts, cancelledValueTexts and coinImages below follow their own row layouts.
        stackFrames = new FrameLayout[][]{coinStackFrames, diamStackFrames, coinDiamStackFrames};
        separatorImages = new ImageView[][]{coinSeparators, diamSeparators, coinDiamSeparators};
        iconImages = new ImageView[][]{coinIconImages, diamIconImages, coinDiamIconImages};
        valueLayouts = new LinearLayout[][]{coinValueLayts, diamValueLayouts, coinDiamValueLayouts};
        buyButtons = new TextView[][]{coinBuyButtons, diamBuyButtons, coinDiamBuyButtons};
        progressBars = new ProgressBar[][]{coinProgressBars, diamProgressBars, coinDiamProgressBars};
        shimmerLayouts = new ShimmerFrameLayout[][]{coinShimmers, diamShimmers, coinDiamShimmers};
        // Both combined-tab amount columns appear, as rows 2 and 3, so the sizing loop reaches
        // every amount text.
        valueTexts = new TextView[][]{coinValueTexts, diamondValueTexts, coinDiamondValueTexts, coinDiamondDiamondValueTexts};
        cancelledValueTexts = new TextView[][]{coinCancelledTexts, diamCancelledTexts};
        // Groups icons by currency rather than by tab; only the square sizing loop in
        // applyLayoutSizes reads it.
        coinImages = new ImageView[][]{coinImageViews, coinDiamCoinImages, diamImageViews, coinDiamDiamondImages};
        starParticles = new ImageView[][]{coinParticleImages, diamParticleImages, coinDiamParticleImages};
        starParticlesOverlay = new ImageView[][]{coinOverlayImages, diamOverlayImages, coinDiamOverlayImages};

        // Order must match tab index, because animateItemsIn(tab) and showItems show
        // mainLayouts[tab].
        mainLayouts = new LinearLayout[]{
                findViewById(R.id.sm_lin_main_coin),
                findViewById(R.id.sm_lin_main_diam),
                findViewById(R.id.sm_lin_main_coin_diam)
        };

        dummyFrames = new FrameLayout[]{
                findViewById(R.id.sm_frm_dummy_1),
                findViewById(R.id.sm_frm_dummy_2),
                findViewById(R.id.sm_frm_dummy_3),
                findViewById(R.id.sm_frm_dummy_4),
                findViewById(R.id.sm_frm_dummy_5)
        };

        // Initialize purchase callbacks
        coinPurchase = new RewardPurchaseCallback(this, 0);
        // Each category gets its own callback, built with this activity and its category number
        // and started at once.
        coinPurchase.startPurchaseCategory(this, 0);

        // Category 1 is the diamond category, matching tab index 1.
        diamondPurchase = new RewardPurchaseCallback(this, 1);
        diamondPurchase.startPurchaseCategory(this, 1);

        // Category 2 is the combined coin-and-diamond category, matching tab index 2.
        megaPurchase = new RewardPurchaseCallback(this, 2);
        megaPurchase.startPurchaseCategory(this, 2);

        // Apply layout sizing
        applyLayoutSizes();
        // The second refresher pass, with 1, runs after the sizes above are applied. Being on the
        // main thread, it runs immediately.
        runOnUiThread(new TextRefresher(this, 1));

        // Hide all tab contents initially
        for (LinearLayout mainLayout : mainLayouts) {
            // All columns are hidden first, so only the one later made visible by animateItemsIn
            // is shown.
            mainLayout.setVisibility(View.GONE);
        }

        // Set initial tab selection
        highlightTab(selectedTab);
        // Spinners appear now if any pack list is still null. onCreate then ends by showing this
        // tab's column and popping its cards in after a 500 ms delay.
        setLoadingVisible(selectedTab);

        // Add click listeners
        findViewById(R.id.sm_iv_close_btn).setOnClickListener(this);
        // Each tab label gets its own TabClickListener with a number, so tab switching does not
        // pass through this activity's onClick.
        findViewById(R.id.sm_tv_coin_tab).setOnClickListener(new TabClickListener(this, 1));
        findViewById(R.id.sm_tv_diamond_tab).setOnClickListener(new TabClickListener(this, 2));
        findViewById(R.id.sm_tv_mega_pack_tab).setOnClickListener(new TabClickListener(this, 0));

        // Add click listeners to buy buttons
        for (int i = 0; i < buyButtons.length; i++) {
            // Only the slot index j and the activity reach each PopupClickListener, so the tab a
            // press refers to must come from activity state such as selectedTab, which
            // getPackForTab reads.
            for (int j = 0; j < buyButtons[i].length; j++) {
                buyButtons[i][j].setOnClickListener(new PopupClickListener(j, 5, this));
            }
        }

        // Animate items with delay
        animateItemsIn(selectedTab, 500L);
    }

    /**
     * Compares the process id saved in GamePreferences with the current one. A saved id of 0, or a
     * match, returns false and lets the caller carry on. Any other id finishes the whole task,
     * starts the launcher intent and returns true. Example: saved 4120 and current 5377 gives a
     * relaunch.
     */
    public final boolean checkProcessRestart() {
        if (GamePreferences.getProcessId() == 0 || GamePreferences.getProcessId() == android.os.Process.myPid()) {
            return false;
        }
        boolean flag = ViewUtils.isRestarting;
        finishAffinity();
        startActivity(getPackageManager().getLaunchIntentForPackage(getPackageName()));
        return true;
    }

    /**
     * Left empty so the back key does nothing. Leaving goes only through the close button, where
     * billing ends and the game callback runs.
     */
    @Override
    public final void onBackPressed() {
    }

    /**
     * Runs on every return to the foreground. It repeats the restart check, reapplies the
     * language, starts or stops music per ViewUtils.musicOff, points instance at this activity and
     * resizes the background from the current screen values.
     */
    @Override
    public final void onResume() {
        super.onResume();
        // Stops here after a relaunch so no music or layout work runs in a task that is being
        // finished.
        if (this.checkProcessRestart()) return;
        GamePreferences.setLanguage(this, GamePreferences.getLanguage());
        // Music follows the shared ViewUtils.musicOff flag on every resume, not just on first
        // creation.
        if (!ViewUtils.musicOff) {
            DataHolder.getInstance(this).playMusic();
        } else {
            DataHolder.getInstance(this).stopMusic();
        }
        // Reassigned on each resume so instance points at the store that is currently in front.
        SuperMarketActivity.instance = this;
        this.resizeBackground();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Applied in onStart, so the fade-in also plays when the store comes back from another
        // activity.
        this.overridePendingTransition(R.anim.fadein, 0);
    }

    /**
     * Reapplies onCreate's system UI flags and cutout mode each time the window gains focus, so
     * they hold after focus is lost and regained.
     */
    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            this.getWindow().getDecorView().setSystemUiVisibility(5894);
            if (Build.VERSION.SDK_INT >= 28) {
                ActionRouter.setLayoutInDisplayCutoutMode(this.getWindow().getAttributes(), 2);
            }
        }
    }

    /**
     * Handles only the close button. Clicks within 700 ms of the last accepted one are ignored
     * using the shared ViewUtils.lastClickTime: after a click accepted at 10,000 ms, a click at
     * 10,500 ms is dropped and one at 10,700 ms goes through. The click sound plays for every
     * accepted click.
     */
    @Override
    public void onClick(View view) {
        if (SystemClock.elapsedRealtime() - ViewUtils.lastClickTime < 700L) return;
        ViewUtils.lastClickTime = SystemClock.elapsedRealtime();
        DataHolder.getInstance(this).playSound(DataHolder.soundButtonClick);
        if (view.getId() == R.id.sm_iv_close_btn) {
            // If any endConnection throws, the rest of this block is skipped, the trace is printed
            // and closing continues.
            try {
                if (coinPurchase != null) {
                    coinPurchase.endConnection();
                    coinPurchase = null;
                }
                if (diamondPurchase != null) {
                    diamondPurchase.endConnection();
                    diamondPurchase = null;
                }
                if (megaPurchase != null) {
                    megaPurchase.endConnection();
                    megaPurchase = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Clearing instance before finish stops other code from reaching this activity, and
            // cancelling the stored star animators keeps none running after finish.
            instance = null;
            for (int i = 0; i < animators.length; i++) {
                AnimatorSet animator = animators[i];
                if (animator != null) {
                    animator.cancel();
                }
            }
            this.finish();
            // The fade-out is set right after finish so it governs the closing transition.
            this.overridePendingTransition(0, R.anim.fadeout);
            // The game's callback runs once, after the store has closed.
            ActionCallback gameCallback = callback;
            // The static field is cleared before the callback runs, so the callback is dropped
            // even when isPlaying is false. A callback that registers a new one through
            // setCallback keeps the new one.
            callback = null;
            if (isPlaying && gameCallback != null) {
                gameCallback.onAction();
            }
        }
    }

    /**
     * Stores the game's callback in the static field. A later call replaces an earlier one, and
     * null clears it.
     */
    public static void setCallback(ActionCallback actionCallback) {
        callback = actionCallback;
    }

    /**
     * Sizes sm_iv_bg to a 16:9 box that covers the screen. It first tries the full screen height
     * and widens to the screen width if that box is too narrow. For a 2400×1080 screen, height
     * 1080 gives width 1920, which is under 2400, so the width becomes 2400 and the height
     * (int)(2400/1.7778) = 1349. For 1920×1200, width 2133 is kept.
     */
    public final void resizeBackground() {
        int width, height;

        int screenWidth = GamePreferences.getScreenWidth();
        int screenHeight = GamePreferences.getScreenHeight();
        float aspectRatio = 1.7778F; // 16:9

        height = screenHeight;
        width = (int) (height * aspectRatio);

        if (width < screenWidth) {
            width = screenWidth;
            height = (int) (width / aspectRatio);
        }

        // Returns without touching the params if rounding leaves either side short of the screen.
        if (height < screenHeight || width < screenWidth) {
            return;
        }

        View bgView = findViewById(R.id.sm_iv_bg);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) bgView.getLayoutParams();
        layoutParams.height = height;
        layoutParams.width = width;
    }

    /**
     * Sizes every fixed view from a base size passed through ViewUtils.scale, deriving the other
     * sides from fixed ratios. Multiplying before dividing keeps integer truncation to a single
     * step. It edits the existing LayoutParams in place; onCreate calls it before the first layout
     * pass, so the values apply on first measure. It also hides all star particles, which
     * setLoadingVisible later shows.
     */
    public final void applyLayoutSizes() {
        // Resize background image
        this.resizeBackground();

        // --- Header ---
        LinearLayout.LayoutParams headerLayoutParams = (LinearLayout.LayoutParams) findViewById(R.id.sm_frm_header).getLayoutParams();
        headerLayoutParams.height = ViewUtils.scale(35);

        FrameLayout.LayoutParams headerTitleParams = (FrameLayout.LayoutParams) findViewById(R.id.sm_frm_header_buttons).getLayoutParams();
        int headerTitleHeight = ViewUtils.scale(28);
        headerTitleParams.height = headerTitleHeight;
        // The width keeps the 471:28 artwork ratio. If scale(28) returns 30, the width is
        // 30*471/28 = 504 (504.6 truncated) and the left margin is 300/28 = 10.
        headerTitleParams.width = headerTitleHeight * 471 / 28;
        headerTitleParams.leftMargin = headerTitleHeight * 10 / 28;

        FrameLayout.LayoutParams coinButtonParams = (FrameLayout.LayoutParams) findViewById(R.id.sm_frm_coin_header).getLayoutParams();
        int coinButtonHeight = ViewUtils.scale(28);
        coinButtonParams.height = coinButtonHeight;
        // The three header buttons share the 157:28 size and are placed by left margins of 0, 140
        // and 280 units of the same height.
        coinButtonParams.width = coinButtonHeight * 157 / 28;

        FrameLayout.LayoutParams diamondButtonParams = (FrameLayout.LayoutParams) findViewById(R.id.sm_frm_diamond_header).getLayoutParams();
        int diamondButtonHeight = ViewUtils.scale(28);
        diamondButtonParams.height = diamondButtonHeight;
        diamondButtonParams.width = diamondButtonHeight * 157 / 28;
        diamondButtonParams.leftMargin = diamondButtonHeight * 140 / 28;

        FrameLayout.LayoutParams megaButtonParams = (FrameLayout.LayoutParams) findViewById(R.id.sm_frm_mega_pack_header).getLayoutParams();
        int megaButtonHeight = ViewUtils.scale(28);
        megaButtonParams.height = megaButtonHeight;
        megaButtonParams.width = megaButtonHeight * 157 / 28;
        megaButtonParams.leftMargin = megaButtonHeight * 280 / 28;

        FrameLayout.LayoutParams closeButtonParams = (FrameLayout.LayoutParams) findViewById(R.id.sm_iv_close_btn).getLayoutParams();
        int closeHeight = ViewUtils.scale(39);
        closeButtonParams.height = closeHeight;
        // The close button is twice as wide as it is high. For scale(39) = 78, the width is 156
        // and the top margin is 6.
        closeButtonParams.width = closeHeight * 78 / 39;
        closeButtonParams.topMargin = closeHeight * 3 / 39;

        // --- Footer ---
        LinearLayout.LayoutParams footerParams = (LinearLayout.LayoutParams) findViewById(R.id.sm_frm_footer).getLayoutParams();
        // The footer holds the player's coin and diamond panels sized below.
        footerParams.height = ViewUtils.scale(45);

        View footerInner = findViewById(R.id.sm_frm_footer_inner);
        footerInner.setPadding(0, ViewUtils.scale(3), 0, 0);

        FrameLayout.LayoutParams coinValueParams = (FrameLayout.LayoutParams) findViewById(R.id.sm_frm_coin).getLayoutParams();
        int coinValueHeight = ViewUtils.scale(41);
        coinValueParams.height = coinValueHeight;
        coinValueParams.width = coinValueHeight * 125 / 41;
        coinValueParams.rightMargin = coinValueHeight * 65 / 41;

        FrameLayout.LayoutParams coinGlowParams = (FrameLayout.LayoutParams) findViewById(R.id.sm_iv_user_coin_glow).getLayoutParams();
        int coinGlowHeight = ViewUtils.scale(56);
        coinGlowParams.height = coinGlowHeight;
        coinGlowParams.width = coinGlowHeight * 59 / 56;
        // The negative left margin pulls the glow past its parent's left edge. Integer division
        // truncates toward zero, so scale(56) = 60 gives 60*-10/56 = -10, not -11.
        coinGlowParams.leftMargin = coinGlowHeight * -10 / 56;

        FrameLayout.LayoutParams coinIconParams = (FrameLayout.LayoutParams) findViewById(R.id.sm_iv_user_coin).getLayoutParams();
        int coinIconHeight = ViewUtils.scale(36);
        coinIconParams.height = coinIconHeight;
        coinIconParams.width = coinIconHeight;
        coinIconParams.leftMargin = coinIconHeight * 2 / 36;
        // Equals coinIconHeight/36, which is 1 for heights 36 to 71 and 0 below 36.
        coinIconParams.bottomMargin = coinIconHeight / 36;

        FrameLayout.LayoutParams coinTextParams = (FrameLayout.LayoutParams) findViewById(R.id.sm_tv_coin_value).getLayoutParams();
        int coinTextHeight = ViewUtils.scale(21);
        coinTextParams.height = coinTextHeight;
        coinTextParams.width = coinTextHeight * 75 / 21;
        coinTextParams.leftMargin = coinTextHeight * 15 / 21;
        coinTextParams.bottomMargin = coinTextHeight * 2 / 21;

        FrameLayout.LayoutParams diamondValueParams = (FrameLayout.LayoutParams) findViewById(R.id.sm_frm_diam).getLayoutParams();
        int diamondValueHeight = ViewUtils.scale(41);
        diamondValueParams.height = diamondValueHeight;
        diamondValueParams.width = diamondValueHeight * 114 / 41;
        // Mirrors the coin panel, using a 65-unit left margin where the coin panel uses a 65-unit
        // right margin.
        diamondValueParams.leftMargin = diamondValueHeight * 65 / 41;

        FrameLayout.LayoutParams diamondGlowParams = (FrameLayout.LayoutParams) findViewById(R.id.sm_iv_user_diam_glow).getLayoutParams();
        int diamondGlowHeight = ViewUtils.scale(56);
        diamondGlowParams.height = diamondGlowHeight;
        diamondGlowParams.width = diamondGlowHeight * 59 / 56;
        diamondGlowParams.leftMargin = diamondGlowHeight * -10 / 56;

        FrameLayout.LayoutParams diamondIconParams = (FrameLayout.LayoutParams) findViewById(R.id.sm_iv_user_diam).getLayoutParams();
        int diamondIconHeight = ViewUtils.scale(36);
        diamondIconParams.height = diamondIconHeight;
        diamondIconParams.width = diamondIconHeight;
        diamondIconParams.leftMargin = diamondIconHeight * 2 / 36;
        diamondIconParams.bottomMargin = diamondIconHeight / 36;

        FrameLayout.LayoutParams diamondTextParams = (FrameLayout.LayoutParams) findViewById(R.id.sm_tv_diam_value).getLayoutParams();
        int diamondTextHeight = ViewUtils.scale(21);
        diamondTextParams.height = diamondTextHeight;
        diamondTextParams.width = diamondTextHeight * 65 / 21;
        diamondTextParams.leftMargin = diamondTextHeight * 15 / 21;
        diamondTextParams.bottomMargin = diamondTextHeight * 2 / 21;

        // --- Star Particles ---
        FrameLayout.LayoutParams star1c1Params = (FrameLayout.LayoutParams) findViewById(R.id.sm_iv_star_partical_c_1).getLayoutParams();
        // Each star and overlay is a 29-unit square with hand-set margins per slot. For scale(29)
        // = 58, this star gets a left margin of 50 and a bottom margin of 48.
        int star1c1Size = ViewUtils.scale(29);
        star1c1Params.width = star1c1Size;
        star1c1Params.height = star1c1Size;
        star1c1Params.leftMargin = star1c1Size * 25 / 29;
        star1c1Params.bottomMargin = star1c1Size * 24 / 29;

        FrameLayout.LayoutParams star1c1OverlayParams = (FrameLayout.LayoutParams) findViewById(R.id.sm_iv_star_partical_2_c_1).getLayoutParams();
        int star1c1OverlaySize = ViewUtils.scale(29);
        star1c1OverlayParams.width = star1c1OverlaySize;
        star1c1OverlayParams.height = star1c1OverlaySize;
        star1c1OverlayParams.topMargin = star1c1OverlaySize * 30 / 29;
        star1c1OverlayParams.leftMargin = star1c1OverlaySize * 15 / 29;

        FrameLayout.LayoutParams star1c2Params = (FrameLayout.LayoutParams) findViewById(R.id.sm_iv_star_partical_c_2).getLayoutParams();
        int star1c2Size = ViewUtils.scale(29);
        star1c2Params.width = star1c2Size;
        star1c2Params.height = star1c2Size;
        star1c2Params.topMargin = star1c2Size * 13 / 29;
        star1c2Params.rightMargin = star1c2Size * 5 / 29;

        FrameLayout.LayoutParams star1c2OverlayParams = (FrameLayout.LayoutParams) findViewById(R.id.sm_iv_star_partical_2_c_2).getLayoutParams();
        int star1c2OverlaySize = ViewUtils.scale(29);
        star1c2OverlayParams.width = star1c2OverlaySize;
        star1c2OverlayParams.height = star1c2OverlaySize;
        star1c2OverlayParams.topMargin = star1c2OverlaySize * 35 / 29;

        FrameLayout.LayoutParams star1c3Params = (FrameLayout.LayoutParams) findViewById(R.id.sm_iv_star_partical_c_3).getLayoutParams();
        int star1c3Size = ViewUtils.scale(29);
        star1c3Params.width = star1c3Size;
        star1c3Params.height = star1c3Size;
        star1c3Params.topMargin = star1c3Size * 21 / 29;
        star1c3Params.rightMargin = star1c3Size * 7 / 29;

        FrameLayout.LayoutParams star1c3OverlayParams = (FrameLayout.LayoutParams) findViewById(R.id.sm_iv_star_partical_2_c_3).getLayoutParams();
        int star1c3OverlaySize = ViewUtils.scale(29);
        star1c3OverlayParams.width = star1c3OverlaySize;
        star1c3OverlayParams.height = star1c3OverlaySize;
        star1c3OverlayParams.leftMargin = star1c3OverlaySize * 19 / 29;
        star1c3OverlayParams.topMargin = star1c3OverlaySize * 31 / 29;

        FrameLayout.LayoutParams star1c4Params = (FrameLayout.LayoutParams) findViewById(R.id.sm_iv_star_partical_c_4).getLayoutParams();
        int star1c4Size = ViewUtils.scale(29);
        star1c4Params.width = star1c4Size;
        star1c4Params.height = star1c4Size;
        // The chained assignment gives the right and top margins the same value.
        star1c4Params.rightMargin = star1c4Params.topMargin = star1c4Size * 20 / 29;

        FrameLayout.LayoutParams star1c4OverlayParams = (FrameLayout.LayoutParams) findViewById(R.id.sm_iv_star_partical_2_c_4).getLayoutParams();
        int star1c4OverlaySize = ViewUtils.scale(29);
        star1c4OverlayParams.width = star1c4OverlaySize;
        star1c4OverlayParams.height = star1c4OverlaySize;
        star1c4OverlayParams.leftMargin = star1c4OverlaySize * 30 / 29;
        star1c4OverlayParams.topMargin = star1c4OverlaySize * 20 / 29;

        FrameLayout.LayoutParams star1c5Params = (FrameLayout.LayoutParams) findViewById(R.id.sm_iv_star_partical_c_5).getLayoutParams();
        int star1c5Size = ViewUtils.scale(29);
        star1c5Params.width = star1c5Size;
        star1c5Params.height = star1c5Size;
        star1c5Params.leftMargin = star1c5Size * 32 / 29;
        star1c5Params.topMargin = star1c5Size * 20 / 29;

        FrameLayout.LayoutParams star1c5OverlayParams = (FrameLayout.LayoutParams) findViewById(R.id.sm_iv_star_partical_2_c_5).getLayoutParams();
        int star1c5OverlaySize = ViewUtils.scale(29);
        star1c5OverlayParams.width = star1c5OverlaySize;
        star1c5OverlayParams.height = star1c5OverlaySize;
        star1c5OverlayParams.topMargin = star1c5OverlaySize * 40 / 29;
        star1c5OverlayParams.rightMargin = star1c5OverlaySize * 20 / 29;

        // Star particle module d1 parameters
        FrameLayout.LayoutParams star2d1Params = (FrameLayout.LayoutParams) findViewById(R.id.sm_iv_star_partical_d_1).getLayoutParams();
        // Diamond-tab stars follow the same 29-unit scheme, with their own offsets per slot.
        int star2d1Size = ViewUtils.scale(29);
        star2d1Params.width = star2d1Size;
        star2d1Params.height = star2d1Size;
        star2d1Params.leftMargin = star2d1Size * 26 / 29;
        star2d1Params.bottomMargin = star2d1Size * 22 / 29;

        FrameLayout.LayoutParams star2d1OverlayParams = (FrameLayout.LayoutParams) findViewById(R.id.sm_iv_star_partical_2_d_1).getLayoutParams();
        int star2d1OverlaySize = ViewUtils.scale(29);
        star2d1OverlayParams.width = star2d1OverlaySize;
        star2d1OverlayParams.height = star2d1OverlaySize;
        star2d1OverlayParams.topMargin = star2d1OverlaySize * 35 / 29;
        star2d1OverlayParams.leftMargin = star2d1OverlaySize * 10 / 29;

        FrameLayout.LayoutParams star2d2Params = (FrameLayout.LayoutParams) findViewById(R.id.sm_iv_star_partical_d_2).getLayoutParams();
        int star2d2Size = ViewUtils.scale(29);
        star2d2Params.width = star2d2Size;
        star2d2Params.height = star2d2Size;
        star2d2Params.leftMargin = star2d2Size * 11 / 29;
        star2d2Params.topMargin = star2d2Size * 20 / 29;

        FrameLayout.LayoutParams star2d2OverlayParams = (FrameLayout.LayoutParams) findViewById(R.id.sm_iv_star_partical_2_d_2).getLayoutParams();
        int star2d2OverlaySize = ViewUtils.scale(29);
        star2d2OverlayParams.width = star2d2OverlaySize;
        star2d2OverlayParams.height = star2d2OverlaySize;
        star2d2OverlayParams.topMargin = star2d2OverlaySize * 21 / 29;
        star2d2OverlayParams.leftMargin = star2d2OverlaySize * 7 / 29;

        FrameLayout.LayoutParams star2d3Params = (FrameLayout.LayoutParams) findViewById(R.id.sm_iv_star_partical_d_3).getLayoutParams();
        int star2d3Size = ViewUtils.scale(29);
        star2d3Params.width = star2d3Size;
        star2d3Params.height = star2d3Size;
        star2d3Params.topMargin = star2d3Size * 27 / 29;
        star2d3Params.rightMargin = star2d3Size * 20 / 29;

        FrameLayout.LayoutParams star2d3OverlayParams = (FrameLayout.LayoutParams) findViewById(R.id.sm_iv_star_partical_2_d_3).getLayoutParams();
        int star2d3OverlaySize = ViewUtils.scale(29);
        star2d3OverlayParams.width = star2d3OverlaySize;
        star2d3OverlayParams.height = star2d3OverlaySize;
        star2d3OverlayParams.leftMargin = star2d3OverlaySize * 12 / 29;
        star2d3OverlayParams.topMargin = star2d3OverlaySize * 32 / 29;

        FrameLayout.LayoutParams star2d4Params = (FrameLayout.LayoutParams) findViewById(R.id.sm_iv_star_partical_d_4).getLayoutParams();
        int star2d4Size = ViewUtils.scale(29);
        star2d4Params.width = star2d4Size;
        star2d4Params.height = star2d4Size;
        star2d4Params.rightMargin = star2d4Params.topMargin = star2d4Size * 20 / 29;

        FrameLayout.LayoutParams star2d4OverlayParams = (FrameLayout.LayoutParams) findViewById(R.id.sm_iv_star_partical_2_d_4).getLayoutParams();
        int star2d4OverlaySize = ViewUtils.scale(29);
        star2d4OverlayParams.width = star2d4OverlaySize;
        star2d4OverlayParams.height = star2d4OverlaySize;
        star2d4OverlayParams.leftMargin = star2d4OverlaySize * 30 / 29;
        star2d4OverlayParams.topMargin = star2d4OverlaySize * 27 / 29;

        FrameLayout.LayoutParams star2d5Params = (FrameLayout.LayoutParams) findViewById(R.id.sm_iv_star_partical_d_5).getLayoutParams();
        int star2d5Size = ViewUtils.scale(29);
        star2d5Params.width = star2d5Size;
        star2d5Params.height = star2d5Size;
        // 29/29 makes the left margin equal to the star size.
        star2d5Params.leftMargin = star2d5Size * 29 / 29;
        star2d5Params.topMargin = star2d5Size * 30 / 29;

        FrameLayout.LayoutParams star2d5OverlayParams = (FrameLayout.LayoutParams) findViewById(R.id.sm_iv_star_partical_2_d_5).getLayoutParams();
        int star2d5OverlaySize = ViewUtils.scale(29);
        star2d5OverlayParams.width = star2d5OverlaySize;
        star2d5OverlayParams.height = star2d5OverlaySize;
        star2d5OverlayParams.topMargin = star2d5OverlaySize * 39 / 29;
        star2d5OverlayParams.rightMargin = star2d5OverlaySize * 20 / 29;

        // Star particle module cd1 parameters
        FrameLayout.LayoutParams star3cd1Params = (FrameLayout.LayoutParams) findViewById(R.id.sm_iv_star_partical_cd_1).getLayoutParams();
        // Combined-tab stars use the same 29-unit scheme with their own offsets.
        int star3cd1Size = ViewUtils.scale(29);
        star3cd1Params.width = star3cd1Size;
        star3cd1Params.height = star3cd1Size;
        star3cd1Params.leftMargin = star3cd1Size * 30 / 29;
        star3cd1Params.bottomMargin = star3cd1Size * 23 / 29;

        FrameLayout.LayoutParams star3cd1OverlayParams = (FrameLayout.LayoutParams) findViewById(R.id.sm_iv_star_partical_2_cd_1).getLayoutParams();
        int star3cd1OverlaySize = ViewUtils.scale(29);
        star3cd1OverlayParams.width = star3cd1OverlaySize;
        star3cd1OverlayParams.height = star3cd1OverlaySize;
        star3cd1OverlayParams.rightMargin = star3cd1OverlayParams.topMargin = star3cd1OverlaySize * 30 / 29;

        FrameLayout.LayoutParams star3cd2Params = (FrameLayout.LayoutParams) findViewById(R.id.sm_iv_star_partical_cd_2).getLayoutParams();
        int star3cd2Size = ViewUtils.scale(29);
        star3cd2Params.width = star3cd2Size;
        star3cd2Params.height = star3cd2Size;
        star3cd2Params.topMargin = star3cd2Size * 15 / 29;
        star3cd2Params.rightMargin = star3cd2Size * 9 / 29;

        FrameLayout.LayoutParams star3cd2OverlayParams = (FrameLayout.LayoutParams) findViewById(R.id.sm_iv_star_partical_2_cd_2).getLayoutParams();
        int star3cd2OverlaySize = ViewUtils.scale(29);
        star3cd2OverlayParams.width = star3cd2OverlaySize;
        star3cd2OverlayParams.height = star3cd2OverlaySize;
        star3cd2OverlayParams.topMargin = star3cd2OverlaySize * 35 / 29;

        FrameLayout.LayoutParams star3cd3Params = (FrameLayout.LayoutParams) findViewById(R.id.sm_iv_star_partical_cd_3).getLayoutParams();
        int star3cd3Size = ViewUtils.scale(29);
        star3cd3Params.width = star3cd3Size;
        star3cd3Params.height = star3cd3Size;
        star3cd3Params.topMargin = star3cd3Size * 24 / 29;
        star3cd3Params.rightMargin = star3cd3Size * 20 / 29;

        FrameLayout.LayoutParams star3cd3OverlayParams = (FrameLayout.LayoutParams) findViewById(R.id.sm_iv_star_partical_2_cd_3).getLayoutParams();
        int star3cd3OverlaySize = ViewUtils.scale(29);
        star3cd3OverlayParams.width = star3cd3OverlaySize;
        star3cd3OverlayParams.height = star3cd3OverlaySize;
        star3cd3OverlayParams.topMargin = star3cd3OverlayParams.leftMargin = star3cd3OverlaySize * 30 / 29;

        FrameLayout.LayoutParams star3cd4Params = (FrameLayout.LayoutParams) findViewById(R.id.sm_iv_star_partical_cd_4).getLayoutParams();
        int star3cd4Size = ViewUtils.scale(29);
        star3cd4Params.width = star3cd4Size;
        star3cd4Params.height = star3cd4Size;
        star3cd4Params.rightMargin = star3cd4Params.topMargin = star3cd4Size * 20 / 29;

        FrameLayout.LayoutParams star3cd4OverlayParams = (FrameLayout.LayoutParams) findViewById(R.id.sm_iv_star_partical_2_cd_4).getLayoutParams();
        int star3cd4OverlaySize = ViewUtils.scale(29);
        star3cd4OverlayParams.width = star3cd4OverlaySize;
        star3cd4OverlayParams.height = star3cd4OverlaySize;
        star3cd4OverlayParams.leftMargin = star3cd4OverlaySize * 32 / 29;
        star3cd4OverlayParams.topMargin = star3cd4OverlaySize * 20 / 29;

        FrameLayout.LayoutParams star3cd5Params = (FrameLayout.LayoutParams) findViewById(R.id.sm_iv_star_partical_cd_5).getLayoutParams();
        int star3cd5Size = ViewUtils.scale(29);
        star3cd5Params.width = star3cd5Size;
        star3cd5Params.height = star3cd5Size;
        star3cd5Params.leftMargin = star3cd5Size * 30 / 29;
        star3cd5Params.topMargin = star3cd5Size * 20 / 29;

        FrameLayout.LayoutParams star3cd5OverlayParams = (FrameLayout.LayoutParams) findViewById(R.id.sm_iv_star_partical_2_cd_5).getLayoutParams();
        int star3cd5OverlaySize = ViewUtils.scale(29);
        star3cd5OverlayParams.width = star3cd5OverlaySize;
        star3cd5OverlayParams.height = star3cd5OverlaySize;
        star3cd5OverlayParams.topMargin = star3cd5OverlaySize * 40 / 29;
        star3cd5OverlayParams.rightMargin = star3cd5OverlaySize * 20 / 29;

        // Set initial visibility for star particle arrays
        for (ImageView[] starParticle : starParticles) {
            for (ImageView aStarParticle : starParticle) {
                aStarParticle.setVisibility(View.INVISIBLE);
            }
        }

        for (ImageView[] starParticleOverlay : starParticlesOverlay) {
            for (ImageView aStarParticleOverlay : starParticleOverlay) {
                aStarParticleOverlay.setVisibility(View.INVISIBLE);
            }
        }

        // --- Item Main Margins ---
        FrameLayout.LayoutParams itemMainParams = (FrameLayout.LayoutParams) findViewById(R.id.sm_frm_item_main).getLayoutParams();
        // Gives the item area 20 scaled units of side margin on each side.
        itemMainParams.leftMargin = ViewUtils.scale(20);
        itemMainParams.rightMargin = ViewUtils.scale(20);

        // Item Frames (Main item containers for each tab)
        for (FrameLayout[] itemFrame : itemFrames) {
            for (FrameLayout layouts : itemFrame) {
                int itemHeight = ViewUtils.scale(224);
                LinearLayout.LayoutParams linItemMainParams = (LinearLayout.LayoutParams) layouts.getLayoutParams();
                linItemMainParams.height = itemHeight;
                // Cards keep a 140:224 ratio. For scale(224) = 448, the width is 280 and each side
                // margin is 10.
                linItemMainParams.width = itemHeight * 140 / 224;
                linItemMainParams.rightMargin = linItemMainParams.leftMargin = itemHeight * 5 / 224;
            }
        }

        // Item stack frames
        for (FrameLayout[] stackFrame : stackFrames) {
            for (FrameLayout layouts : stackFrame) {
                int stackHeight = ViewUtils.scale(181);
                FrameLayout.LayoutParams stackParams = (FrameLayout.LayoutParams) layouts.getLayoutParams();
                stackParams.height = stackHeight;
                stackParams.width = stackHeight * 184 / 181;
                // The negative top margin raises the stack image above the card's top edge. For
                // scale(181) = 362, the width is 362*184/181 = 368 and the top margin is -80.
                stackParams.topMargin = stackHeight * -40 / 181;
            }
        }

        // Item icons
        for (ImageView[] iconImage : iconImages) {
            for (ImageView imageView : iconImage) {
                int iconSize = ViewUtils.scale(115);
                FrameLayout.LayoutParams iconParams = (FrameLayout.LayoutParams) imageView.getLayoutParams();
                iconParams.width = iconSize;
                iconParams.height = iconSize;
                // Icons are square, with a bottom margin of 10/115 of their size.
                iconParams.bottomMargin = iconSize * 10 / 115;
            }
        }

        // Item Below Separator View
        for (ImageView[] separatorImage : separatorImages) {
            for (ImageView imageView : separatorImage) {
                int separatorHeight = ViewUtils.scale(2);
                LinearLayout.LayoutParams linearHorSeperatorParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                linearHorSeperatorParams.height = separatorHeight;
                // For scale(2) = 4, the width is 4*121/2 = 242 and the bottom margin is 10.
                linearHorSeperatorParams.width = separatorHeight * 121 / 2;
                linearHorSeperatorParams.bottomMargin = separatorHeight * 5 / 2;
            }
        }

        // Value Layout (Main LinearLayout for value and icon)
        for (LinearLayout[] valueLayout : valueLayouts) {
            for (LinearLayout linearLayout : valueLayout) {
                int layoutWidth = ViewUtils.scale(110);
                int topMargin = ViewUtils.scale(20);
                FrameLayout.LayoutParams linearParams = (FrameLayout.LayoutParams) linearLayout.getLayoutParams();
                linearParams.width = layoutWidth;
                // Only the width and top margin are set; the height stays as defined in the
                // layout.
                linearParams.topMargin = topMargin;
            }
        }

        // Item Shimmer (Animation Layout)
        for (ShimmerFrameLayout[] shimmerLayout : shimmerLayouts) {
            for (ShimmerFrameLayout frameLayout : shimmerLayout) {
                int bottomMargin = ViewUtils.scale(8);
                FrameLayout.LayoutParams shimmerParams = (FrameLayout.LayoutParams) frameLayout.getLayoutParams();
                // Shimmer layouts only get a bottom margin here.
                shimmerParams.bottomMargin = bottomMargin;
            }
        }

        // Buy Now Button
        for (TextView[] buyButton : buyButtons) {
            for (TextView view : buyButton) {
                int buyHeight = ViewUtils.scale(41);
                FrameLayout.LayoutParams buyNowParams = (FrameLayout.LayoutParams) view.getLayoutParams();
                buyNowParams.height = buyHeight;
                // Buy buttons keep a 126:41 ratio; for scale(41) = 82, the width is 252.
                buyNowParams.width = buyHeight * 126 / 41;
            }
        }

        // Progress Bar (Loading Spinner)
        for (ProgressBar[] progressBar : progressBars) {
            for (ProgressBar bar : progressBar) {
                int bottomMargin = ViewUtils.scale(20);
                FrameLayout.LayoutParams progressParams = (FrameLayout.LayoutParams) bar.getLayoutParams();
                // Spinners only get a bottom margin; their size stays as defined in the layout.
                progressParams.bottomMargin = bottomMargin;
            }
        }

        // Value Icon (e.g., Coin or Diamond Image)
        for (ImageView[] coinImage : coinImages) {
            // All four icon rows get the same 20-unit square. The margins use 2/22 of that size,
            // so scale(20) = 40 gives 80/22 = 3.
            for (ImageView imageView : coinImage) {
                int iconSize = ViewUtils.scale(20);
                LinearLayout.LayoutParams coinImageParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                coinImageParams.height = iconSize;
                coinImageParams.width = iconSize;
                coinImageParams.bottomMargin = coinImageParams.rightMargin = iconSize * 2 / 22;
            }
        }

        // Value Text (e.g., Coin or Diamond Value)
        for (TextView[] valueTextArray : valueTexts) {
            for (TextView textView : valueTextArray) {
                LinearLayout.LayoutParams valueParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
                // Covers all four value-text rows, including both combined-tab rows.
                valueParams.bottomMargin = ViewUtils.scale(3);
                textView.setPadding(ViewUtils.scale(2), 0, ViewUtils.scale(2), 0);
            }
        }

        // Cancelled value texts
        for (TextView[] cancelledValueText : cancelledValueTexts) {
            for (TextView textView : cancelledValueText) {
                FrameLayout.LayoutParams valueParams1 = (FrameLayout.LayoutParams) textView.getLayoutParams();
                // Only two rows exist, so only the coin and diamond tabs get this offset.
                valueParams1.topMargin = ViewUtils.scale(45);
            }
        }

        // --- Coin-Specific Stylings ---
        for (LinearLayout coinLayout : coinLayouts) {
            // Coin and diamond tab amount rows are 123:33 with a 20-unit bottom margin. The
            // combined-tab rows below use a 2-unit margin on the coin row and none on the diamond
            // row, so the two rows sit close together.
            int tabHeight = ViewUtils.scale(33);
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) coinLayout.getLayoutParams();
            linearParams.height = tabHeight;
            linearParams.width = tabHeight * 123 / 33;
            linearParams.rightMargin = tabHeight * 4 / 33;
            linearParams.bottomMargin = tabHeight * 20 / 33;
        }

        // --- Diamond-Specific Stylings ---
        for (LinearLayout diamondLayout : diamondLayouts) {
            int tabHeight = ViewUtils.scale(33);
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) diamondLayout.getLayoutParams();
            linearParams.height = tabHeight;
            linearParams.width = tabHeight * 123 / 33;
            linearParams.rightMargin = tabHeight * 4 / 33;
            linearParams.bottomMargin = tabHeight * 20 / 33;
        }

        // --- Coin and Diamond: Coin Section ---
        for (LinearLayout layout : coinDiamondCoinLayouts) {
            int tabHeight = ViewUtils.scale(33);
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) layout.getLayoutParams();
            linearParams.height = tabHeight;
            linearParams.width = tabHeight * 123 / 33;
            linearParams.rightMargin = tabHeight * 4 / 33;
            // The small margin here keeps the coin row just above the diamond row on combined
            // cards.
            linearParams.bottomMargin = tabHeight * 2 / 33;
        }

        // --- Coin and Diamond: Diamond Section ---
        for (LinearLayout layout : coinDiamondDiamondLayouts) {
            int tabHeight = ViewUtils.scale(33);
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) layout.getLayoutParams();
            linearParams.height = tabHeight;
            linearParams.width = tabHeight * 123 / 33;
            // The diamond row on combined cards gets no bottom margin.
            linearParams.rightMargin = tabHeight * 4 / 33;
        }
    }

    /**
     * Gives the tab at activeIndex the selected image and text color, and the other two the
     * deselected ones. Index order is coin, diamond, mega pack, matching selectedTab; an index
     * outside 0 to 2 leaves all three deselected. Context.getColor(int) needs API 23 or later.
     */
    public final void highlightTab(int activeIndex) {
        ImageView[] tabs = {
                (ImageView) findViewById(R.id.sm_iv_coin_tab),
                (ImageView) findViewById(R.id.sm_iv_diamond_tab),
                (ImageView) findViewById(R.id.sm_iv_mega_pack_tab)
        };

        TextView[] tabLabels = {
                (TextView) findViewById(R.id.sm_tv_coin_tab),
                (TextView) findViewById(R.id.sm_tv_diamond_tab),
                (TextView) findViewById(R.id.sm_tv_mega_pack_tab)
        };

        for (int i = 0; i < tabs.length; i++) {
            if (i == activeIndex) {
                tabs[i].setImageResource(R.drawable.sm_iv_select_tab);
                tabLabels[i].setTextColor(getColor(R.color.tab_select_text));
            } else {
                tabs[i].setImageResource(R.drawable.sm_iv_deselect_tab);
                tabLabels[i].setTextColor(getColor(R.color.tab_deselect_text));
            }
        }

    }

    /**
     * Shows the tab's column and pops its five cards in together after the delay. Scales are set
     * to 0 first, so cards stay hidden during the delay instead of showing at full size. Keyframes
     * 0, 1, 1 split the 400 ms evenly, so each card reaches full size at 200 ms and holds; with
     * delay 500, a card is full at 700 ms. These sets are not stored in animators, so closing does
     * not cancel them.
     */
    public final void animateItemsIn(int tab, long delay) {
        mainLayouts[tab].setVisibility(View.VISIBLE);
        for (int i = itemFrames[tab].length - 1; i >= 0; i--) {
            itemFrames[tab][i].setScaleX(0);
            itemFrames[tab][i].setScaleY(0);
        }
        for (int i = 0; i < itemFrames[tab].length; i++) {
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(itemFrames[tab][i], View.SCALE_X, 0, 1f, 1f);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(itemFrames[tab][i], View.SCALE_Y, 0, 1f, 1f);

            AnimatorSet itemPop = new AnimatorSet();
            itemPop.playTogether(scaleX, scaleY);
            itemPop.setDuration(400);
            itemPop.setStartDelay(delay);
            itemPop.setInterpolator(new LinearInterpolator());
            // Each set's end listener receives the slot, the tab and the number 1.
            itemPop.addListener(new TabAnimationEndListener(this, i, tab, 1));
            itemPop.start();

        }

    }

    /**
     * Reads the market JSON asset for a tab index (0 coin, 1 diamond, 2 combined) into a String.
     * available() sizes one buffer, a single read fills it, and the bytes are decoded as UTF-8. On
     * IOException, such as a missing asset, it prints the trace, shows a short toast and returns
     * null, so callers must handle null. The parameter shadows the field of the same name.
     */
    public final String loadMarketJson(int selectedTab) {
        String json = null;
        InputStream is;
        try {
            if (selectedTab == 0)
                is = getAssets().open("json/coinmarket.json");
            else if (selectedTab == 1)
                is = getAssets().open("json/dimondmarket.json");
            else if (selectedTab == 2)
                is = getAssets().open("json/coinanddimondmarket.json");
            else
                is = null;

            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            // Decoding uses UTF-8 explicitly, so the result does not depend on the device's
            // default charset.
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            Toast.makeText(this, "4", Toast.LENGTH_SHORT).show();
            return null;
        }
        return json;
    }

    /**
     * Shows spinners for tabIndex while any pack list is null. Once all three are non-null, the
     * first call creates a star-pop set for each particle pair, stores them in animators and
     * starts them. Every loaded call then hides that tab's spinners and runs ActionRunnable with
     * tabIndex and 12. Calling it again after the lists are filled switches the tab from spinners
     * to content.
     */
    public final void setLoadingVisible(int tabIndex) {
        if (diamondPacks == null || coinPacks == null || coinDiamondPacks == null) {
            // Only the given tab's spinners change; the other tabs keep whatever state they had.
            for (ProgressBar progressBar : progressBars[tabIndex]) {
                progressBar.setVisibility(View.VISIBLE);
            }
        } else {
            if (introPending) {
                introPending = false;
                int index = 0;
                for (int i = 0; i < starParticles.length; i++) {
                    for (int j = 0; j < starParticles[i].length; j++) {
                        starParticles[i][j].setVisibility(View.VISIBLE);
                        starParticlesOverlay[i][j].setVisibility(View.VISIBLE);
                        // Six keyframes over 1000 ms give five 200 ms steps: scale 1.45 at 200 ms,
                        // back to 1 at 400, held until 600, 1.35 at 800 and 1 at 1000. X and Y of
                        // the base star and its overlay share this curve, so each pair pulses as
                        // one.
                        ObjectAnimator starPop = ObjectAnimator.ofFloat(starParticles[i][j], View.SCALE_X, 1.0f, 1.45f, 1f, 1f, 1.35f, 1.0f);
                        ObjectAnimator starPop1 = ObjectAnimator.ofFloat(starParticlesOverlay[i][j], View.SCALE_X, 1.0f, 1.45f, 1f, 1f, 1.35f, 1.0f);
                        ObjectAnimator starPop2 = ObjectAnimator.ofFloat(starParticles[i][j], View.SCALE_Y, 1.0f, 1.45f, 1f, 1f, 1.35f, 1.0f);
                        ObjectAnimator starPop3 = ObjectAnimator.ofFloat(starParticlesOverlay[i][j], View.SCALE_Y, 1.0f, 1.45f, 1f, 1f, 1.35f, 1.0f);
                        AnimatorSet starPop4 = new AnimatorSet();
                        starPop4.playTogether(starPop, starPop2, starPop1, starPop3);
                        starPop4.setDuration(1000);
                        starPop4.setInterpolator(new LinearInterpolator());
                        // Each set's end listener receives the tab row i and the set itself.
                        starPop4.addListener(new AnimatorEndListener(this, i, starPop4));
                        animators[index] = starPop4;
                        index++;
                    }
                }
                // Starting only after the build loop means all 15 sets exist, with three rows of
                // five filling every slot.
                for (AnimatorSet animator : animators) {
                    animator.start();
                }
            }
            for (ProgressBar progressBar : progressBars[tabIndex]) {
                progressBar.setVisibility(View.GONE);
            }
            // Called on the main thread, runOnUiThread runs this immediately; from another thread
            // it is posted to the main thread.
            runOnUiThread(new ActionRunnable(tabIndex, 12, this));
        }
    }

    /**
     * Returns the pack at position from the list for the activity's current selectedTab, not for a
     * tab passed in. Any other tab value falls back to coinPacks. A null list throws
     * NullPointerException and a bad position throws IndexOutOfBoundsException. Example:
     * selectedTab 1 and position 3 gives the fourth diamond pack.
     */
    public static PurchaseItem getPackForTab(SuperMarketActivity activity, int position) {
        if (activity.selectedTab == 0) {
            return (PurchaseItem) activity.coinPacks.get(position);
        } else if (activity.selectedTab == 1) {
            return (PurchaseItem) activity.diamondPacks.get(position);
        } else if (activity.selectedTab == 2) {
            return (PurchaseItem) activity.coinDiamondPacks.get(position);
        } else {
            return (PurchaseItem) activity.coinPacks.get(position);
        }
    }

    /**
     * Builds a PopupDialog created with 1, sets its two texts, adds one green OK button carrying
     * PopupActionTask(activity, 13), and shows it. This method does not wait for the dialog to
     * close.
     */
    public static void showMessageDialog(SuperMarketActivity activity, String title, String message) {
        PopupDialog popup = new PopupDialog(activity, 1);
        popup.setDescription(title);
        popup.setTitleText(message);
        popup.setLeftButton(activity.getResources().getString(R.string._txtOk), R.drawable.click_iv_btn_green, new PopupActionTask(activity, 13));
        popup.showWindow();
    }

    /**
     * Disables every view under sm_main, sets isShowing, shows the tab's column, then shrinks each
     * card away. Keyframes 1, 1, 0 over 400 ms hold full size until 200 ms and reach 0 at 400 ms.
     * Each set's PokerAnimListener receives the slot, tab, asset table and 2; nothing in this
     * method re-enables the views, and the sets are not stored in animators.
     */
    public static void showItems(SuperMarketActivity activity, int tabIndex, AssetTables assetTable) {
        ViewUtils.setViewsEnabled(activity.findViewById(R.id.sm_main), false);
        activity.isShowing = true;
        activity.mainLayouts[tabIndex].setVisibility(View.VISIBLE);
        for (int i = 0; i < activity.itemFrames[tabIndex].length; i++) {
            ObjectAnimator starPop = ObjectAnimator.ofFloat(activity.itemFrames[tabIndex][i], View.SCALE_X, 1.0f, 1.0f, 0f);
            ObjectAnimator starPop1 = ObjectAnimator.ofFloat(activity.itemFrames[tabIndex][i], View.SCALE_Y, 1.0f, 1.0f, 0f);
            AnimatorSet starPop2 = new AnimatorSet();
            starPop2.playTogether(starPop, starPop1);
            starPop2.setDuration(400);
            starPop2.setInterpolator(new LinearInterpolator());
            starPop2.addListener(new PokerAnimListener(activity, i, tabIndex, assetTable, 2));
            starPop2.start();
        }
    }

    /**
     * Converts a displayed amount to a number. "RemoveAds" and "Watch & Earn", compared ignoring
     * case, give 0; other text has its commas stripped and is parsed, so "1,250,000" gives
     * 1250000. Text with spaces, a decimal point or a currency sign throws NumberFormatException,
     * and null throws NullPointerException.
     */
    public static long parsePriceLong(SuperMarketActivity activity, String priceRaw) {
        if (priceRaw.equalsIgnoreCase("RemoveAds") || priceRaw.equalsIgnoreCase("Watch & Earn")) {
            return 0L;
        }
        return Long.parseLong(priceRaw.replace(",", ""));
    }

    /**
     * Same rules as parsePriceLong but returns an int, so amounts above 2,147,483,647, such as
     * "3,000,000,000", throw NumberFormatException; use the long version for such values.
     */
    public static int parsePriceInt(SuperMarketActivity activity, String priceRaw) {
        if (priceRaw.equalsIgnoreCase("RemoveAds") || priceRaw.equalsIgnoreCase("Watch & Earn")) {
            return 0;
        }
        return Integer.parseInt(priceRaw.replace(",", ""));
    }
}
