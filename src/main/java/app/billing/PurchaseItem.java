/*
 * Describes one purchasable pack: its amounts, price text, category and the ProductDetails needed
 * to launch its purchase flow.
 */
package app.billing;

import com.android.billingclient.api.ProductDetails;

public final class PurchaseItem {

    public long chips;
    public int cents;
    public int extra;
    public String registrationID;
    public int index;
    public ProductDetails productDetails;
    // The other names the callers use: the amount granted, the bonus count, the price text and
    // the icon; ownedCount is the spin count of a spin pack.
    public long grantAmount, amount;
    public int grantCount, bonusAmount;
    public String productId, price;
    public int category, iconRes;
    public int ownedCount;


    public PurchaseItem(long chips, int cents, String registrationID, int index, ProductDetails pd) {
        this.chips = chips;
        this.cents = cents;
        this.registrationID = registrationID;
        this.index = index;
        this.productDetails = pd;
        // Each alias pair is filled once here from the same argument; later writes to one field
        // leave its partner unchanged, and the no-argument constructor leaves every field zero or
        // null.
        this.grantAmount = this.amount = chips;
        this.grantCount = this.bonusAmount = cents;
        this.productId = this.price = registrationID;
        this.category = this.iconRes = index;
    }

    public PurchaseItem() {
    }


}
