/*
 * Billing client callback for a finished consume call; it holds an int given at construction and
 * does nothing with the result.
 */
package model;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;

/**
 * Result of consuming a purchase; nothing follows it.
 */
public final class ConsumeListener implements ConsumeResponseListener {
    public final int kind;

    public ConsumeListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
    }
}
