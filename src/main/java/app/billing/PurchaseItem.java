package app.billing;

import com.android.billingclient.api.ProductDetails;

public final class PurchaseItem {

    public long chips;
    public int cents;
    public int extra;
    public String registrationID;
    public int index;
    public ProductDetails productDetails;


    public PurchaseItem(long chips, int cents, String registrationID, int index, ProductDetails pd) {
        this.chips = chips;
        this.cents = cents;
        this.registrationID = registrationID;
        this.index = index;
        this.productDetails = pd;
    }

    public PurchaseItem() {
    }


}
