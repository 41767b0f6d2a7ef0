/*
 * Full-screen special offer popup for the home screen. It sizes its artwork from scaled units,
 * opens a billing connection for one product and shows itself from the constructor. Its
 * SpecialOfferCallback fills product once details arrive; onClick launches a purchase only when
 * product and its details are present, and the callback's success path keeps its popup in
 * alertDialog. setShimmerActive starts or stops the shimmer on so_shimmer.
 */
package Popup;

import android.app.Dialog;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.dorlario.chinesepoker.HomeScreenActivity;
import com.dorlario.chinesepoker.R;

import shimmer.ShimmerFrameLayout;

import app.billing.PurchaseItem;
import app.scale.ViewUtils;
import app.holder.DataHolder;

import utility.GamePreferences;

public final class SpecialOfferDialog extends Dialog implements View.OnClickListener {

    public final HomeScreenActivity activity;

    /**
     * Holds the popup from the last completed purchase; it stays null until SpecialOfferCallback
     * replaces it.
     */
    public PopupDialog alertDialog;

    /**
     * Null until SpecialOfferCallback.onProductDetailsLoaded runs, and onClick treats null as not
     * ready to buy.
     */
    public PurchaseItem product;

    public SpecialOfferCallback callback;
    public long lastClickTime = 0;

    public SpecialOfferDialog(HomeScreenActivity activity, boolean z) {
        super(activity, R.style.Theme_Transparent);
        requestWindowFeature(1);

        setContentView(R.layout.popup_special_offer);
        setCancelable(false);
        getWindow().getAttributes().windowAnimations = R.style.AlphaAnimation;
        this.activity = activity;
        getWindow().getDecorView().setSystemUiVisibility(5894);
        final View decorView = getWindow().getDecorView();
        decorView.setOnSystemUiVisibilityChangeListener(new HideSystemUiListener(decorView, 18));
        if (Build.VERSION.SDK_INT >= 28) {
            getWindow().getAttributes().layoutInDisplayCutoutMode = 2;
        }
        int gameHeight = GamePreferences.getGameHeight();
        // The glow is fit to a box of width 1.7778 times height that covers the game area. With a
        // height of 1080 the width is 1920. If the game width is larger, say 2400, the width
        // becomes 2400 and the height becomes 2400 / 1.7778, truncated to 1349.
        int i = (int) (gameHeight * 1.7778f);
        if (i < GamePreferences.getGameWidth()) {
            i = GamePreferences.getGameWidth();
            gameHeight = (int) (i / 1.7778f);
        }
        // The glow is resized only when the box is at least as large as the game area in both
        // directions; otherwise it keeps its layout size.
        if (gameHeight >= GamePreferences.getGameHeight() && i >= GamePreferences.getGameWidth()) {
            FrameLayout.LayoutParams glowParams = (FrameLayout.LayoutParams) findViewById(R.id.so_iv_glow).getLayoutParams();
            glowParams.height = gameHeight;
            glowParams.width = i;
        }
        // Each element takes a scaled height and derives its width and margins from it with fixed
        // integer ratios, so proportions hold at any scale. For example, a scaled icon height of
        // 292 gives a width of 292 * 464 / 292 = 464. Multiplying before dividing keeps integer
        // precision.
        final int iconSize = ViewUtils.scaledSize(292);
        FrameLayout.LayoutParams iconParams = (FrameLayout.LayoutParams) findViewById(R.id.so_iv_icon).getLayoutParams();
        iconParams.height = iconSize;
        iconParams.width = iconSize * 464 / 292;
        final int titleSize = ViewUtils.scaledSize(75);
        FrameLayout.LayoutParams titleParams = (FrameLayout.LayoutParams) findViewById(R.id.so_iv_title).getLayoutParams();
        titleParams.height = titleSize;
        titleParams.width = titleSize * 350 / 75;
        titleParams.leftMargin = titleSize * 7 / 75;
        titleParams.bottomMargin = titleSize * 125 / 75;
        final int hotDealSize = ViewUtils.scaledSize(53);
        FrameLayout.LayoutParams hotDealParams = (FrameLayout.LayoutParams) findViewById(R.id.so_iv_hotDeal).getLayoutParams();
        hotDealParams.height = hotDealSize;
        hotDealParams.width = hotDealSize * 150 / 53;
        hotDealParams.topMargin = hotDealSize * 15 / 53;
        hotDealParams.rightMargin = hotDealSize * 90 / 53;
        final int valueSize = ViewUtils.scaledSize(68);
        FrameLayout.LayoutParams valueParams = (FrameLayout.LayoutParams) findViewById(R.id.so_iv_value).getLayoutParams();
        valueParams.height = valueSize;
        valueParams.width = valueSize * 265 / 68;
        valueParams.bottomMargin = valueSize * 45 / 68;
        final int moreSize = ViewUtils.scaledSize(32);
        FrameLayout.LayoutParams moreParams = (FrameLayout.LayoutParams) findViewById(R.id.so_lin_more).getLayoutParams();
        moreParams.height = moreSize;
        moreParams.width = moreSize * 53 / 32;
        moreParams.rightMargin = moreSize * 205 / 32;
        moreParams.bottomMargin = moreSize * 90 / 32;
        FrameLayout.LayoutParams moreValueParams = (FrameLayout.LayoutParams) findViewById(R.id.so_tv_more_value).getLayoutParams();
        moreValueParams.bottomMargin = ViewUtils.scaledSize(6);
        FrameLayout.LayoutParams moreTextParams = (FrameLayout.LayoutParams) findViewById(R.id.so_tv_more).getLayoutParams();
        moreTextParams.topMargin = ViewUtils.scaledSize(6);
        final int descSize = ViewUtils.scaledSize(70);
        FrameLayout.LayoutParams descParams = (FrameLayout.LayoutParams) findViewById(R.id.so_lin_desc).getLayoutParams();
        descParams.height = descSize;
        descParams.width = descSize * 170 / 70;
        descParams.leftMargin = descSize * 65 / 70;
        descParams.topMargin = descSize * 37 / 70;
        final int purchaseSize = ViewUtils.scaledSize(39);
        FrameLayout.LayoutParams purchaseParams = (FrameLayout.LayoutParams) findViewById(R.id.so_tv_purchase).getLayoutParams();
        purchaseParams.height = purchaseSize;
        purchaseParams.width = purchaseSize * 132 / 39;
        findViewById(R.id.so_tv_purchase).setPadding(0, 0, 0, ViewUtils.scaledSize(1));
        FrameLayout.LayoutParams shimmerParams = (FrameLayout.LayoutParams) findViewById(R.id.so_shimmer).getLayoutParams();
        shimmerParams.leftMargin = ViewUtils.scaledSize(75);
        shimmerParams.topMargin = ViewUtils.scaledSize(95);
        final int closeSize = ViewUtils.scaledSize(39);
        FrameLayout.LayoutParams closeParams = (FrameLayout.LayoutParams) findViewById(R.id.so_iv_close_btn).getLayoutParams();
        closeParams.height = closeSize;
        closeParams.width = closeSize * 78 / 39;
        closeParams.topMargin = closeSize * 3 / 39;
        activity.runOnUiThread(new SpecialOfferUpdater(this, 1));
        // Billing starts through the callback itself for the single product id given here. Its
        // details later land in product through onProductDetailsLoaded.
        this.callback = new SpecialOfferCallback(this);
        this.callback.startBillingConnection(activity, new String[]{"chinesepokerspecialoffer"}, 0);
        findViewById(R.id.so_tv_purchase).setOnClickListener(this);
        // The second updater run, with kind 0, is posted on a Handler of the constructing thread.
        // It waits 500 ms when z is true and 1000 ms when z is false, after the kind 1 run queued
        // above.
        new Handler().postDelayed(new SpecialOfferUpdater(this, 0), z ? 500 : 1000);
        if (HomeScreenActivity.pendingStoreDialog) {
            ViewUtils.forActivity(activity, activity.getApplicationContext()).start();
        }
        // The dialog is shown with FLAG_NOT_FOCUSABLE set, then the activity's UI visibility
        // is copied and the flag cleared, so showing the dialog does not bring back the system
        // bars. Nothing is shown if the activity is finishing.
        if (!activity.isFinishing() && !isShowing()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            show();
            getWindow().getDecorView().setSystemUiVisibility(activity.getWindow().getDecorView().getSystemUiVisibility());
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }
    }

    /**
     * Passing false only stops the shimmer. Passing true sets a scaled width, a 1200 ms duration
     * and the color, then starts the shimmer with a DelayedDismissTask built from the dialog and
     * the flag.
     */
    public static void setShimmerActive(SpecialOfferDialog specialOfferDialog, boolean z) {
        if (!z) {
            ((ShimmerFrameLayout) specialOfferDialog.findViewById(R.id.so_shimmer)).stopShimmer();
            return;
        }
        ((ShimmerFrameLayout) specialOfferDialog.findViewById(R.id.so_shimmer)).setShimmerWidth(ViewUtils.scaledSize(35));
        ((ShimmerFrameLayout) specialOfferDialog.findViewById(R.id.so_shimmer)).setDuration(1200L);
        ((ShimmerFrameLayout) specialOfferDialog.findViewById(R.id.so_shimmer)).setShimmerColor(specialOfferDialog.activity.getColor(R.color.shimmer_color50));
        ((ShimmerFrameLayout) specialOfferDialog.findViewById(R.id.so_shimmer)).startShimmer(new DelayedDismissTask(specialOfferDialog, z, 6));
    }

    @Override
    public final void onClick(View view) {
        // The timestamp is checked and updated before the view id test, so any click routed here
        // opens a new 600 ms window. A tap 400 ms after the last accepted one is ignored.
        if (SystemClock.elapsedRealtime() - lastClickTime < 600L) { return; }
        lastClickTime = SystemClock.elapsedRealtime();
        DataHolder.getInstance(activity).playSound(DataHolder.soundButtonClick);
        if (view.getId() != R.id.so_tv_purchase) return;
        // Without a network no purchase is attempted. With a network but no loaded product, for
        // example before details arrive, the generic error toast is shown instead.
        if (!GamePreferences.isNetworkAvailable(activity)) {
            android.widget.Toast.makeText(activity, activity.getResources().getString(R.string.__CrosscheckConnectivity), 0).show();
        } else if (callback != null && product != null && product.productDetails != null) {
            boolean z = ViewUtils.debugMode;
            callback.launchPurchase(product);
        } else {
            android.widget.Toast.makeText(activity, activity.getResources().getString(R.string.__SomethingWrong), 0).show();
        }
    }
}
