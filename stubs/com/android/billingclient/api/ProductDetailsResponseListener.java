/* Stand-in for Google Play Billing (not available here): the queryProductDetailsAsync listener. */
package com.android.billingclient.api;

public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(BillingResult billingResult, QueryProductDetailsResult productDetailsResult);
}
