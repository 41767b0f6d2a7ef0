/* Stand-in for Google Play Billing (not available here): the acknowledgePurchase listener. */
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
