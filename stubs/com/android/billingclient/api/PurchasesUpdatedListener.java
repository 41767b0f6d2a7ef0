/* Stand-in for Google Play Billing (not available here): told the outcome of launchBillingFlow. */
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
