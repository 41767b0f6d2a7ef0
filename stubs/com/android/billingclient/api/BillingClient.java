/*
 * Stand-in for Google Play Billing (not available here). startConnection succeeds;
 * queryProductDetailsAsync answers one ProductDetails per product id asked, with a plain price,
 * ordered by product id (ProductQueryListener's reordering and the remove-ads and special-offer
 * listeners' picks, size()-2 and size()-1, count on that order);
 * launchBillingFlow answers the PurchasesUpdatedListener with USER_CANCELED and no purchase, so
 * nothing is ever paid. Only a test may make the next purchase paid, with
 * setNextPurchasePaidForTest(true). Every answer is posted on the main looper.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class BillingClient {
    private static boolean nextPurchasePaid;
    private static int tokenCount;

    /** Purchases made through this client and not consumed yet. */
    private final List<Purchase> owned = new ArrayList<>();
    private final Set<String> acknowledged = new HashSet<>();

    private final PurchasesUpdatedListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /** Test hook, never called by the app: makes the next launchBillingFlow a paid purchase. */
    public static void setNextPurchasePaidForTest(boolean paid) {
        nextPurchasePaid = paid;
    }

    /**
     * The context is ignored here; the library binds to the Play Store service through it.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(BillingClientStateListener stateListener) {
        main.post(() -> stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK)));
    }

    /**
     * Does nothing here, unlike the library, which closes the service connection and leaves the
     * client unusable afterwards.
     */
    public void endConnection() {
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        List<ProductDetails> list = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.productList) {
            list.add(new ProductDetails(product.productId));
        }
        list.sort((a, b) -> a.productId.compareTo(b.productId));
        main.post(() -> responseListener.onProductDetailsResponse(new BillingResult(BillingResponseCode.OK),
                new QueryProductDetailsResult(list)));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        String productId = params.productDetailsParamsList.get(0).productDetails.productId;
        boolean alreadyOwned = false;
        for (Purchase purchase : owned) {
            alreadyOwned |= purchase.getProducts().contains(productId);
        }
        final BillingResult result;
        final List<Purchase> purchases;
        if (alreadyOwned) {
            result = new BillingResult(BillingResponseCode.ITEM_ALREADY_OWNED);
            purchases = null;
        } else if (nextPurchasePaid) {
            nextPurchasePaid = false;
            Purchase purchase = new Purchase(productId, "test-token-" + (++tokenCount));
            owned.add(purchase);
            result = new BillingResult(BillingResponseCode.OK);
            purchases = new ArrayList<>();
            purchases.add(purchase);
        } else {
            result = new BillingResult(BillingResponseCode.USER_CANCELED);
            purchases = null;
        }
        main.post(() -> listener.onPurchasesUpdated(result, purchases));
        return new BillingResult(BillingResponseCode.OK);
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        boolean ok = ownedPurchase(params.purchaseToken) != null && acknowledged.add(params.purchaseToken);
        main.post(() -> responseListener.onAcknowledgePurchaseResponse(
                new BillingResult(ok ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED)));
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener responseListener) {
        boolean ok = owned.remove(ownedPurchase(params.purchaseToken));
        main.post(() -> responseListener.onConsumeResponse(
                new BillingResult(ok ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED), params.purchaseToken));
    }

    private Purchase ownedPurchase(String token) {
        for (Purchase purchase : owned) {
            if (purchase.getPurchaseToken().equals(token)) return purchase;
        }
        return null;
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        private Builder() {
        }

        /**
         * The argument is ignored; the library's build throws when pending purchases were not
         * enabled.
         */
        public Builder enablePendingPurchases(PendingPurchasesParams params) {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * A null listener is accepted here, whereas the library's build throws
         * IllegalArgumentException without one.
         */
        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public interface BillingResponseCode {
        int OK = 0;
        int USER_CANCELED = 1;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }

    public interface ProductType {
        String INAPP = "inapp";
    }
}
