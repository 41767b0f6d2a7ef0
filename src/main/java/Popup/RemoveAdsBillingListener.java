/*
 * Billing callbacks that update a RemoveAdsDialog. When product details arrive and the dialog is
 * showing, the second-to-last product becomes the dialog's productInfo and fills the purchase
 * label. A successful purchase and an already-owned item both mark the purchase in
 * GamePreferences, advance the remove-ads achievement through populateBenefits, and show a
 * confirmation alert. A failed purchase shows an error alert, and onPurchaseCompleted does
 * nothing.
 */
package Popup;

import android.widget.TextView;

import app.billing.BillingPurchaseHelper;
import app.billing.PurchaseItem;
import app.scale.ViewUtils;

import com.android.billingclient.api.ProductDetails;
import com.dorlario.chinesepoker.R;

import java.util.Objects;

import java.util.List;

import utility.GamePreferences;

public final class RemoveAdsBillingListener extends BillingPurchaseHelper {
    public final RemoveAdsDialog dialog;

    public RemoveAdsBillingListener(RemoveAdsDialog removeAdsDialog) {
        this.dialog = removeAdsDialog;
    }

    @Override
    public final void onProductDetailsLoaded(List list) {
        RemoveAdsDialog removeAdsDialog = this.dialog;
        // If the dialog has already closed, the product is not stored or shown.
        if (removeAdsDialog.isShowing()) {
            boolean enabled = ViewUtils.enabled;
            // Takes the second-to-last product: the chip products in ProductQueryListener's order
            // end with the remove-ads and special-offer products.
            ProductDetails productDetails = (ProductDetails) list.get(list.size() - 2);
            Objects.requireNonNull(removeAdsDialog.billingListener);
            String formattedPrice = productDetails.getOneTimePurchaseOfferDetails().getFormattedPrice();
            // Setting productInfo is what enables the purchase button: RemoveAdsDialog.onClick
            // shows an error toast while productInfo or its productDetails is null.
            removeAdsDialog.productInfo = new PurchaseItem(0L, 0, formattedPrice, 0, productDetails);
            ((TextView) removeAdsDialog.findViewById(R.id.ra_tv_purchase)).setText(String.valueOf(removeAdsDialog.productInfo.productId));
        }
    }

    @Override
    public final void onPurchaseCompleted(PurchaseItem purchaseItem, int reqId) {
        boolean enabled = ViewUtils.enabled;
    }

    @Override
    public final void onPurchaseFailed() {
        boolean enabled = ViewUtils.enabled;
        RemoveAdsDialog removeAdsDialog = this.dialog;
        // showAlertDialog puts its first text in the description and its second, uppercased, in
        // the title. Here the alert heading becomes the description and the failure message
        // becomes the title.
        RemoveAdsDialog.showAlertDialog(removeAdsDialog, removeAdsDialog.activity.getResources().getString(R.string._txtAlert), removeAdsDialog.activity.getResources().getString(R.string.__txtUnableToPurchase));
    }

    @Override
    public final void onRemoveAdsPurchased() {
        boolean enabled = ViewUtils.enabled;
        // The purchase is recorded before populateBenefits and the alert run. The already-owned
        // path below repeats these steps and differs only in the message text.
        GamePreferences.setPurchased();
        RemoveAdsDialog removeAdsDialog = this.dialog;
        RemoveAdsDialog.populateBenefits(removeAdsDialog);
        RemoveAdsDialog.showAlertDialog(removeAdsDialog, removeAdsDialog.activity.getResources().getString(R.string.enjoy), removeAdsDialog.activity.getResources().getString(R.string.__txtAddRemovedsuccessfully));
    }

    @Override
    public final void onItemAlreadyOwned() {
        boolean enabled = ViewUtils.enabled;
        GamePreferences.setPurchased();
        RemoveAdsDialog removeAdsDialog = this.dialog;
        RemoveAdsDialog.populateBenefits(removeAdsDialog);
        RemoveAdsDialog.showAlertDialog(removeAdsDialog, removeAdsDialog.activity.getResources().getString(R.string.enjoy), removeAdsDialog.activity.getResources().getString(R.string.__txtAddAlreadyOwnRemovedsuccessfully));
    }
}
