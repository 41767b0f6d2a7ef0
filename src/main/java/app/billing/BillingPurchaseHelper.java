/*
 * Sets up a billing connection for one product category, shows a progress overlay over the
 * activity, launches a one-time purchase and turns the result into subclass callbacks.
 * startPurchaseCategory picks the ID array and calls startBillingConnection, which builds the
 * overlay and the client. ProductQueryListener then fills productDetailsList and reports it
 * through onProductDetailsLoaded. launchPurchase needs that list to be non-empty and an item that
 * carries ProductDetails. It stores the item in pendingItem and sets purchasePending.
 * onPurchasesUpdated reads and clears both before calling onRemoveAdsPurchased,
 * onPurchaseCompleted, onItemAlreadyOwned or onPurchaseFailed.
 */
package app.billing;

import Popup.ClickBlocker;

import com.google.common.collect.ImmutableList;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.dorlario.chinesepoker.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ads.DeferredAction;

import app.holder.DataHolder;

import app.scale.ViewUtils;

import utility.GamePreferences;

/**
 * Base class owning a BillingClient for one-time INAPP purchases.
 */
public abstract class BillingPurchaseHelper implements PurchasesUpdatedListener {

    public final String[] chipProductIds = {"chipspacksmall", "chipspackmedium", "chipspacklarge", "chipspackextralarge", "chinesepokerchipspack5", "chinesepokerremoveads", "chinesepokerspecialoffer"};
    public final String[] gemProductIds = {"chinesepokergemspack1", "chinesepokergemspack2", "chinesepokergemspack3", "chinesepokergemspack4", "chinesepokergemspack5"};
    public final String[] megaProductIds = {"chinesepokermegapack1", "chinesepokermegapack2", "chinesepokermegapack3", "chinesepokermegapack4", "chinesepokermegapack5"};
    public final String[] spinProductIds = {"chinesepokermegicspin1", "chinesepokermegicspin2", "chinesepokermegicspin3"};
    /**
     * These are aliases, not copies: coinProductIds is the same array object as chipProductIds,
     * and diamondProductIds is the same object as gemProductIds.
     */
    public final String[] coinProductIds = chipProductIds, diamondProductIds = gemProductIds;

    /**
     * Null until startBillingConnection runs and again after endConnection; ProductQueryListener
     * reads it to run the product query.
     */
    public BillingClient billingClient;
    public FrameLayout overlay;


    /**
     * Set once launchBillingFlow has been called and cleared by the first onPurchasesUpdated;
     * while it is false, purchase updates produce no subclass callback.
     */
    public boolean purchasePending = false;

    /**
     * The item whose flow was last launched; onPurchasesUpdated passes it to onPurchaseCompleted
     * rather than mapping the purchased product ID back to an item.
     */
    public PurchaseItem pendingItem;
    public Activity activity;

    /**
     * Assigned by ProductQueryListener straight from the query result, so for category 0 it holds
     * the reordered list; launchPurchase does nothing while it is null or empty.
     */
    public List productDetailsList;

    /**
     * Called when a non-remove-ads purchase succeeds.
     */
    public abstract void onPurchaseCompleted(PurchaseItem item, int quantity);

    /**
     * Called when remove-ads purchase succeeds. Default no-op.
     */
    public void onRemoveAdsPurchased() {
    }


    /**
     * Called when product details are loaded. Subclasses can update UI (e.g. show prices).
     */
    public abstract void onProductDetailsLoaded(List<ProductDetails> list);

    public final void endConnection() {
        boolean debug = ViewUtils.debugLogging;
        if (billingClient != null) {
            billingClient.endConnection();
            // Clearing the field makes a second call do nothing.
            billingClient = null;
        }
    }

    /**
     * Categories 0 to 3 select chips, gems, mega packs and spins; any other value starts no
     * connection and leaves all fields unchanged.
     */
    public final void startPurchaseCategory(Activity activity, int category) {

        if (category == 0) {
            startBillingConnection(activity, chipProductIds, category);
        } else if (category == 1) {
            startBillingConnection(activity, gemProductIds, category);
        } else if (category == 2) {
            startBillingConnection(activity, megaProductIds, category);
        } else if (category == 3) {
            startBillingConnection(activity, spinProductIds, category);
        }
    }


    /**
     * Each call replaces activity, overlay and billingClient; the category goes on to
     * ProductQueryListener, which picks the ID array again from that category.
     */
    public final void startBillingConnection(Activity activity, String[] productList, int category) {
        this.activity = activity;

        List<String> products = new ArrayList<>(Arrays.asList(productList));

        overlay = new FrameLayout(this.activity);

        overlay.setBackgroundColor(this.activity.getColor(R.color.LoadingTransparent));
        this.activity.addContentView(overlay, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ProgressBar p = new ProgressBar(this.activity);

        // The spinner is scaled to the reference height, multiplying before dividing so integer
        // division loses less; a game height of 1080 and a reference height of 720 give a 75 by 75
        // square.
        int width = GamePreferences.getGameHeight() * 50 / ViewUtils.referenceHeight();
        overlay.addView(p, new FrameLayout.LayoutParams(width, width, Gravity.CENTER));

        // The overlay starts hidden and becomes visible only in launchPurchase; setting a click
        // listener makes it clickable, so while visible it takes taps that would otherwise reach
        // the views beneath.
        overlay.setVisibility(View.GONE);
        overlay.setOnClickListener(new ClickBlocker(4));


        // Pending one-time purchases are enabled and this helper is the update listener, so every
        // purchase result arrives in onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(activity)
                .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                .setListener(this)
                .build();
        // The connection is asynchronous; the product query, and then onProductDetailsLoaded,
        // follow only after setup finishes with OK.
        billingClient.startConnection(new ProductQueryListener(this, category));
    }

    public abstract void onPurchaseFailed();

    /**
     * Called when BillingClient reports ITEM_ALREADY_OWNED.
     */
    public void onItemAlreadyOwned() {
    }

    public final void launchPurchase(PurchaseItem item) {
        boolean debug = ViewUtils.debugLogging;
        // Returns silently, without showing the overlay or making any callback, until product
        // details have loaded.
        if (productDetailsList == null || productDetailsList.size() == 0) {
            return;
        }

        if (item == null || item.productDetails == null) {
            return;
        }
        ProductDetails productDetailsVar = item.productDetails;
        if (productDetailsVar != null) {
            if (overlay != null) {
                overlay.setVisibility(View.VISIBLE);
            }
            // Stored before the launch so that the result callback knows which item was bought.
            pendingItem = item;

            ImmutableList<BillingFlowParams.ProductDetailsParams> productDetailsParamsList =
                    ImmutableList.of(
                            BillingFlowParams.ProductDetailsParams.newBuilder()
                                    .setProductDetails(productDetailsVar)
                                    .build()
                    );

            BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(productDetailsParamsList)
                    .build();

            BillingResult billingResult = billingClient.launchBillingFlow(activity, billingFlowParams);
            // Set whatever launch result is returned here.
            purchasePending = true;
        }
    }





    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List purchases) {

        // Schedules DeferredAction type 7 on the main thread 500 ms later on every update,
        // including updates that arrive while no purchase is pending.
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new DeferredAction(this, 7), 500L);

        if (purchasePending == true) {
            // Cleared before dispatch, so only the first update after a launch is handled.
            purchasePending = false;
            boolean debug = ViewUtils.debugLogging;
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null && purchases.size() > 0) {
                // Only the last purchase in the list, and only the first product ID of that
                // purchase, are read; a purchase in any state other than PURCHASED, such as
                // pending, triggers none of the callbacks.
                Purchase purchase = (Purchase) purchases.get(purchases.size() - 1);
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    String skuPurchased = (String) purchase.getProducts().get(0);
                    PurchaseItem item = pendingItem;

                    if (skuPurchased.contentEquals("chinesepokerremoveads")) {
                        onRemoveAdsPurchased();
                    } else {
                        // The grant is reported before acknowledgement is requested; the
                        // acknowledgement result goes to a DataHolder built with 26, this helper
                        // and the purchase.
                        onPurchaseCompleted(item, purchase.getQuantity());
                    }

                    billingClient.acknowledgePurchase(
                            AcknowledgePurchaseParams.newBuilder()
                                    .setPurchaseToken(purchase.getPurchaseToken())
                                    .build(),
                            new DataHolder(26, this, purchase)
                    );
                }
            } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
                onItemAlreadyOwned();
            } else {
                onPurchaseFailed();
            }
        }
    }

    // The other names the callers use for startPurchaseCategory.
    public final void connect(Activity activity, int category) {
        startPurchaseCategory(activity, category);
    }

    public final void register(Activity activity, int category) {
        startPurchaseCategory(activity, category);
    }
}
