/*
 * Handles both the connection callback and the product-query callback for one category. When setup
 * succeeds, it rebuilds that category's ID list from the owner's arrays and queries the IDs as
 * one-time products. A new listener of the same category receives the response; it reorders
 * category 0, stores the list on the owner and calls onProductDetailsLoaded. A failed setup or a
 * disconnect does nothing, so no details load and launchPurchase stays inert.
 */
package app.billing;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryProductDetailsResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.scale.ViewUtils;

/**
 * Listener for BillingClient connection state and product detail queries.
 */
public final class ProductQueryListener implements BillingClientStateListener, ProductDetailsResponseListener {
    public final int category;
    public final BillingPurchaseHelper owner;

    public ProductQueryListener(BillingPurchaseHelper bph, int category) {
        owner = bph;
        this.category = category;
    }

    @Override
    public void onBillingSetupFinished(
            @NonNull BillingResult billingResult) {
        boolean debug = ViewUtils.debugLogging;
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            // The BillingClient is ready. You can query product details here.

            List<String> idList = null;

            if (category == 0) {
                idList = new ArrayList<>(Arrays.asList(owner.chipProductIds));
            } else if (category == 1) {
                idList = new ArrayList<>(Arrays.asList(owner.gemProductIds));
            } else if (category == 2) {
                idList = new ArrayList<>(Arrays.asList(owner.megaProductIds));
            } else if (category == 3) {
                idList = new ArrayList<>(Arrays.asList(owner.spinProductIds));
            }

            List<QueryProductDetailsParams.Product> o = new ArrayList<>();

            for (String id : idList) {
                o.add(QueryProductDetailsParams.Product
                        .newBuilder()
                        .setProductId(id)
                        .setProductType(BillingClient.ProductType.INAPP)
                        .build());
            }

            QueryProductDetailsParams queryProductDetailsParams =
                    QueryProductDetailsParams.newBuilder()
                            .setProductList(o)
                            .build();

            // A fresh listener receives the response; it has the same owner and category, so it
            // behaves exactly as this one would.
            owner.billingClient.queryProductDetailsAsync(queryProductDetailsParams, new ProductQueryListener(owner, category));
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        boolean debug = ViewUtils.debugLogging;
    }

    @Override
    public void onProductDetailsResponse(BillingResult billingResult, QueryProductDetailsResult productDetailsResult) {
        // A null list returns early and leaves the owner's previous productDetailsList untouched;
        // an empty list is still stored and reported.
        if (productDetailsResult.getProductDetailsList() == null) {
            boolean debug = ViewUtils.debugLogging;
            return;
        }

        if (!productDetailsResult.getProductDetailsList().isEmpty()) {

            if (category == 0) {
                // Reverses the list, then moves index 5 and then index 4 to the end, which needs
                // at least six entries. If the list arrived as A B C D E F G, reversing gives G F
                // E D C B A. Removing index 5 gives G F E D C A B, and removing index 4 then gives
                // G F E D A B C.
                Collections.reverse(productDetailsResult.getProductDetailsList());

                productDetailsResult.getProductDetailsList().add(productDetailsResult.getProductDetailsList().remove(5));
                productDetailsResult.getProductDetailsList().add(productDetailsResult.getProductDetailsList().remove(4));
            }
        }

        boolean debug = ViewUtils.debugLogging;

        owner.productDetailsList = productDetailsResult.getProductDetailsList();

        owner.onProductDetailsLoaded(productDetailsResult.getProductDetailsList());
    }
}
