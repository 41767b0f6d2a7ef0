/*
 * Full-screen remove-ads offer dialog. The constructor inflates the layout, sets the window's
 * system UI flags, and sizes each view from design dimensions through ViewUtils.scaleValue. It
 * then starts a billing connection whose RemoveAdsBillingListener later fills productInfo and the
 * purchase label, and shows itself. A click on the purchase button is debounced and checks the
 * network; the purchase launches only once product details have arrived. The static helpers
 * showAlertDialog and populateBenefits are called from the billing listener.
 */
package Popup;

import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import achievement.Achievement;

import app.billing.PurchaseItem;
import app.holder.DataHolder;
import app.scale.ViewUtils;
import dialogs.ActivityHolder;

import callbacks.DialogCallback;

import com.dorlario.chinesepoker.R;

import java.util.ArrayList;

import shimmer.ShimmerFrameLayout;

import utility.GamePreferences;

public final class RemoveAdsDialog extends Dialog implements View.OnClickListener {
    public final Activity activity;
    /**
     * Created in the constructor; also used to launch the purchase in onClick.
     */
    public RemoveAdsBillingListener billingListener;
    /**
     * Timestamp of the last accepted click, used for the 700 ms debounce.
     */
    public long lastClickTime = 0;
    /**
     * Stays null until the billing listener delivers product details; onClick refuses the purchase
     * until then.
     */
    public PurchaseItem productInfo;

    public RemoveAdsDialog(Activity activity2) {
        super(activity2, R.style.Theme_Transparent);
        // Requesting a window feature has to come before setContentView, or the Android framework
        // throws.
        requestWindowFeature(1);
        GamePreferences.setLanguage(activity2, GamePreferences.getLanguage());
        setContentView(R.layout.popup_remove_ads);
        setCancelable(false);
        getWindow().getAttributes().windowAnimations = R.style.AlphaAnimation;
        this.activity = activity2;
        getWindow().getDecorView().setSystemUiVisibility(5894);
        View decorView = getWindow().getDecorView();
        decorView.setOnSystemUiVisibilityChangeListener(new HideSystemUiListener(decorView, 15));
        if (Build.VERSION.SDK_INT >= 28) {
            // Guarded because layoutInDisplayCutoutMode exists only from API 28.
            getWindow().getAttributes().layoutInDisplayCutoutMode = 2;
        }
        // Size the background to 16:9 so that it covers the whole screen
        int gameHeight = GamePreferences.getGameHeight();
        // Example: a game height of 1080 gives a width of 1920. If the game width is 2400, the
        // width becomes 2400 and the height 1349, so the overflow is on the height and no bars are
        // left.
        int i = (int) (((float) gameHeight) * 1.7778f);
        if (i < GamePreferences.getGameWidth()) {
            i = GamePreferences.getGameWidth();
            gameHeight = (int) (((float) i) / 1.7778f);
        }
        // The computed size is applied only when it reaches the game size in both directions;
        // otherwise the layout's own size stays.
        if (gameHeight >= GamePreferences.getGameHeight() && i >= GamePreferences.getGameWidth()) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) findViewById(R.id.ra_iv_bg).getLayoutParams();
            layoutParams.height = gameHeight;
            layoutParams.width = i;
        }
        // Each element is scaled from its design height, and its width and margins keep the design
        // ratios; the icon, for example, is 304 tall by 463 wide. Integer division truncates each
        // result.
        int i2 = ViewUtils.scaleValue(304);
        FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) findViewById(R.id.ra_iv_icon).getLayoutParams();
        layoutParams2.height = i2;
        layoutParams2.width = i2 * 463 / 304;
        int i3 = ViewUtils.scaleValue(95);
        FrameLayout.LayoutParams layoutParams3 = (FrameLayout.LayoutParams) findViewById(R.id.ra_iv_title).getLayoutParams();
        layoutParams3.height = i3;
        layoutParams3.width = i3 * 370 / 95;
        layoutParams3.leftMargin = i3 * 5 / 95;
        layoutParams3.bottomMargin = i3 * 115 / 95;
        int i4 = ViewUtils.scaleValue(65);
        FrameLayout.LayoutParams layoutParams4 = (FrameLayout.LayoutParams) findViewById(R.id.ra_lin_desc).getLayoutParams();
        layoutParams4.height = i4;
        layoutParams4.width = i4 * 190 / 65;
        layoutParams4.leftMargin = i4 * 68 / 65;
        layoutParams4.bottomMargin = i4 * 20 / 65;
        int i5 = ViewUtils.scaleValue(49);
        FrameLayout.LayoutParams layoutParams5 = (FrameLayout.LayoutParams) findViewById(R.id.ra_tv_purchase).getLayoutParams();
        layoutParams5.height = i5;
        layoutParams5.width = i5 * 132 / 49;
        findViewById(R.id.ra_tv_purchase).setPadding(0, 0, 0, ViewUtils.scaleValue(1));
        FrameLayout.LayoutParams layoutParams6 = (FrameLayout.LayoutParams) findViewById(R.id.ra_shimmer).getLayoutParams();
        layoutParams6.leftMargin = ViewUtils.scaleValue(85);
        layoutParams6.topMargin = ViewUtils.scaleValue(70);
        int i6 = ViewUtils.scaleValue(39);
        FrameLayout.LayoutParams layoutParams7 = (FrameLayout.LayoutParams) findViewById(R.id.ra_iv_close_btn).getLayoutParams();
        layoutParams7.height = i6;
        layoutParams7.width = i6 * 78 / 39;
        layoutParams7.topMargin = i6 * 3 / 39;
        activity2.runOnUiThread(new RuleDialogUpdater(this, 1));
        RemoveAdsBillingListener removeAdsBillingListener = new RemoveAdsBillingListener(this);
        this.billingListener = removeAdsBillingListener;
        String[] productIds = {"chinesepokerremoveads"};
        // Product details for the single remove-ads id arrive later in
        // RemoveAdsBillingListener.onProductDetailsLoaded.
        removeAdsBillingListener.startBillingConnection(activity2, productIds, 0);
        findViewById(R.id.ra_tv_purchase).setOnClickListener(this);
        // Posted on a Handler bound to the constructing thread's looper, so it runs 500 ms later
        // on that thread.
        new Handler().postDelayed(new RuleDialogUpdater(this, 0), 500);
        // Shown as not focusable so the system bars stay hidden. Focus returns once the
        // activity's system UI flags are copied over.
        if (!activity2.isFinishing() && !isShowing()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            show();
            getWindow().getDecorView().setSystemUiVisibility(activity2.getWindow().getDecorView().getSystemUiVisibility());
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }
    }

    /**
     * The first text becomes the description and the second, uppercased, becomes the title;
     * callers pass the heading first.
     */
    public static void showAlertDialog(RemoveAdsDialog removeAdsDialog, String str, String str2) {
        PopupDialog popupDialog = new PopupDialog(removeAdsDialog.activity, 1);
        popupDialog.setDescription(str);
        popupDialog.setTitleText(str2.toUpperCase());
        popupDialog.setLeftButton(removeAdsDialog.activity.getResources().getString(R.string._txtOk), R.drawable.click_iv_btn_green, new PopupActionTask(removeAdsDialog, 1));
        popupDialog.showWindow();
    }

    /**
     * Advances the remove-ads achievement by 1. Its title, icon and target go into the lists only
     * when advanceAchievement returns true, but the ActivityHolder is built either way, with empty
     * lists if the achievement was not advanced.
     */
    public static void populateBenefits(RemoveAdsDialog removeAdsDialog) {
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        ArrayList arrayList3 = new ArrayList();
        Achievement achievement = Achievement.a_RemoveAds;
        if (GamePreferences.advanceAchievement(1, achievement.key)) {
            arrayList.add(achievement.getTitle(removeAdsDialog.activity));
            arrayList2.add(Integer.valueOf(achievement.getIcon()));
            arrayList3.add(Integer.valueOf(achievement.getTarget()));
        }
        new ActivityHolder(removeAdsDialog.activity, removeAdsDialog.getWindow(), arrayList, arrayList2, arrayList3);
    }

    /**
     * The close button stays in its layout state until this call makes it visible and attaches the
     * handler.
     */
    public final void setCloseListener(DialogCallback dialogCallback) {
        findViewById(R.id.ra_iv_close_btn).setVisibility(View.VISIBLE);
        findViewById(R.id.ra_iv_close_btn).setOnClickListener(new PopupClickHandler(this, dialogCallback, 11));
    }

    /**
     * Passing false stops the shimmer and returns. Passing true sets a scaled width of 35, a 1200
     * ms duration and the colour, then hands a DelayedDismissTask carrying the same flag to the
     * layout.
     */
    public static void setShimmerEnabled(RemoveAdsDialog removeAdsDialog, boolean z) {
        if (!z) {
            ((ShimmerFrameLayout) removeAdsDialog.findViewById(R.id.ra_shimmer)).c();
            return;
        }
        ((ShimmerFrameLayout) removeAdsDialog.findViewById(R.id.ra_shimmer)).setShimmerWidth(ViewUtils.scaleValue(35));
        ((ShimmerFrameLayout) removeAdsDialog.findViewById(R.id.ra_shimmer)).setDuration(1200);
        ((ShimmerFrameLayout) removeAdsDialog.findViewById(R.id.ra_shimmer)).setShimmerColor(removeAdsDialog.activity.getColor(R.color.shimmer_color50));
        ((ShimmerFrameLayout) removeAdsDialog.findViewById(R.id.ra_shimmer)).b(new DelayedDismissTask(removeAdsDialog, z, 4));
    }

    @Override
    public final void onClick(View view) {
        // The click sound plays for any accepted click, but only the purchase button leads to an
        // action.
        if (SystemClock.elapsedRealtime() - this.lastClickTime >= 700) {
            this.lastClickTime = SystemClock.elapsedRealtime();
            DataHolder.getInstance(this.activity).playSound(DataHolder.soundButtonClick);
            if (view.getId() == R.id.ra_tv_purchase) {
                // The network is checked first, so an offline player sees the connectivity message
                // even if the product has not loaded.
                if (!GamePreferences.isNetworkAvailable(this.activity)) {
                    Activity activity2 = this.activity;
                    Toast.makeText(activity2, activity2.getResources().getString(R.string.__CrosscheckConnectivity), 0).show();
                } else if (this.billingListener == null || this.productInfo == null || this.productInfo.productDetails == null) {
                    Activity activity3 = this.activity;
                    Toast.makeText(activity3, activity3.getResources().getString(R.string.__SomethingWrong), 0).show();
                } else {
                    this.billingListener.launchPurchase(this.productInfo);
                }
            }
        }
    }
}
