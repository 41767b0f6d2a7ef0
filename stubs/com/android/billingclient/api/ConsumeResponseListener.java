/* Stand-in for Google Play Billing (not available here): the consumeAsync listener. */
package com.android.billingclient.api;

public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
