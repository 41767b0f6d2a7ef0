/*
 * Shows one of two purchase offers and runs a Google Play Billing purchase for it. The constructor
 * builds and displays the dialog at once; setCallback afterwards still takes effect, because the
 * Close and purchase handlers read the callback field only when they run. Buy calls purchase,
 * which connects a new billing client, looks up the single in-app product and launches the billing
 * flow on the UI thread. Play then reports to onPurchasesUpdated, which grants the offer for each
 * purchased item, acknowledges it, ends the connection and runs the callback.
 */
package dialogs;

import android.app.Activity;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.dorlario.chinesepoker.HomeScreen;
import com.dorlario.chinesepoker.R;

import java.util.Collections;
import java.util.List;

import utility.ActionCallback;
import utility.GamePreferences;

/**
 * The two in-app offers: the special chip offer and remove-ads. Buy starts the Play purchase;
 * only a purchased result grants the offer. Close (or the end of the purchase) runs the callback;
 * closing the special offer also marks the home screen's watch-ad offer as pending.
 */
public class InviteDialog implements PurchasesUpdatedListener {
    public enum InviteAction {SpecialOffer, RemoveAds}

    public static final long SPECIAL_OFFER_CHIPS = 1000000;

    final Activity activity;
    final InviteAction action;
    ActionCallback callback;
    boolean autoShown;
    BillingClient billingClient;

    public InviteDialog(Activity activity, InviteAction action) {
        this.activity = activity;
        this.action = action;
        boolean offer = action == InviteAction.SpecialOffer;
        new DialogBuilder(activity).withTitle(offer ? R.string.so_title : R.string.ra_title)
                .withMessage(offer ? R.string.so_message : R.string.ra_message)
                .withPositiveButton(R.string.buy, new ActionCallback() {
                    @Override
                    public void onAction() {
                        super.onAction();
                        // The two offers differ only in the product id passed here.
                        purchase(offer ? "chinesepokerspecialoffer" : "chinesepokerremoveads");
                    }
                })
                .withNegativeButton(R.string.close, new ActionCallback() {
                    @Override
                    public void onAction() {
                        super.onAction();
                        // Only closing, not buying, sets the home screen's pending flag; the
                        // callback runs after it.
                        if (offer) HomeScreen.pendingSpecialOffer = true;
                        if (callback != null) callback.onAction();
                    }
                }).display();
    }

    /** Opened by the game itself (low coins) rather than by the player. */
    public InviteDialog setAutoShown() {
        autoShown = true;
        return this;
    }

    public InviteDialog setCallback(ActionCallback callback) {
        this.callback = callback;
        return this;
    }

    void purchase(String productId) {
        // A new client per purchase with this object as its listener, so onPurchasesUpdated
        // receives the outcome; pending one-time purchases are enabled on the builder.
        billingClient = BillingClient.newBuilder(activity)
                .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                .setListener(this)
                .build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // On a failed setup the attempt stops here: no flow is launched, and
                // onPurchasesUpdated, and with it the callback, is not reached.
                if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) return;
                QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder()
                        .setProductList(Collections.singletonList(QueryProductDetailsParams.Product.newBuilder()
                                .setProductId(productId).setProductType(BillingClient.ProductType.INAPP).build()))
                        .build();
                billingClient.queryProductDetailsAsync(params, (result, details) -> {
                    // A missing or empty product list likewise ends the attempt without a flow or
                    // callback.
                    if (details.getProductDetailsList() == null || details.getProductDetailsList().isEmpty()) return;
                    BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                            .setProductDetailsParamsList(Collections.singletonList(BillingFlowParams.ProductDetailsParams.newBuilder()
                                    .setProductDetails(details.getProductDetailsList().get(0)).build()))
                            .build();
                    // Posted so the launch runs on the UI thread whichever thread delivers the
                    // details.
                    activity.runOnUiThread(() -> billingClient.launchBillingFlow(activity, flowParams));
                });
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // Cancelled or failed results skip granting but still reach the end of the connection and
        // the callback.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (Purchase purchase : purchases) {
                // Purchases in any other state, such as pending, are not granted.
                if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) continue;
                if (action == InviteAction.RemoveAds) {
                    GamePreferences.setPurchased();
                } else {
                    GamePreferences.addCoins(SPECIAL_OFFER_CHIPS);
                }
                // The grant above happens before the acknowledgement and whatever its result; the
                // result handler is empty.
                billingClient.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken()).build(), result -> {
                });
            }
        }
        billingClient.endConnection();
        // The callback runs on the UI thread whatever the purchase result was.
        if (callback != null) activity.runOnUiThread(() -> callback.onAction());
    }
}
