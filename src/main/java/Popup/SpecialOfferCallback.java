/*
 * Billing callback bound to one SpecialOfferDialog that turns billing results into game state and
 * popups on that dialog. onProductDetailsLoaded fills the dialog's product, which the dialog's
 * purchase button needs before it will launch anything. onPurchaseCompleted credits gems and
 * chips, advances an achievement and shows a congratulation popup that it stores in the dialog's
 * alertDialog, while onPurchaseFailed shows an alert popup. The remove-ads and already-owned
 * callbacks do nothing.
 */
package Popup;

import android.widget.TextView;

import com.android.billingclient.api.ProductDetails;
import com.dorlario.chinesepoker.HomeScreenActivity;
import com.dorlario.chinesepoker.R;

import achievement.Achievement;
import dialogs.ActivityHolder;
import app.billing.BillingPurchaseHelper;
import app.billing.PurchaseItem;
import app.scale.ViewUtils;

import java.util.List;

import utility.GamePreferences;

public final class SpecialOfferCallback extends BillingPurchaseHelper {

    public final SpecialOfferDialog dialog;

    @Override
    public final void onPurchaseFailed() {
        SpecialOfferDialog specialOfferDialog = this.dialog;
        boolean z = ViewUtils.debugMode;
        HomeScreenActivity homeScreenActivity = specialOfferDialog.activity;
        String string = homeScreenActivity.getResources().getString(R.string._txtAlert);
        String unableText = homeScreenActivity.getResources().getString(R.string.__txtUnableToPurchase);
        // The failure popup is not stored in alertDialog, so a later successful purchase does not
        // dismiss it.
        PopupDialog popupDialog = new PopupDialog(homeScreenActivity, 1);
        popupDialog.setDescription(string);
        popupDialog.setTitleText(unableText.toUpperCase());
        popupDialog.setLeftButton(homeScreenActivity.getResources().getString(R.string._txtOk), R.drawable.click_iv_btn_green, new PopupActionTask(specialOfferDialog, 3));
        popupDialog.showWindow();
    }

    @Override
    public final void onRemoveAdsPurchased() {
    }

    @Override
    public final void onPurchaseCompleted(PurchaseItem purchaseItem, int i) {
        SpecialOfferDialog specialOfferDialog = this.dialog;
        boolean z = ViewUtils.debugMode;
        GamePreferences.setPurchased();
        // Rewards scale with the quantity i. With a grantCount of 100 and i of 2, the player gains
        // 200 gems, and the same product appears in the popup text.
        GamePreferences.setGems(GamePreferences.getGems() + (i * purchaseItem.grantCount));
        // The cast to long comes before the multiply, so the chip total is computed in long
        // arithmetic. This one value is used both for saving the chips and for the message text.
        long purchasedChips = ((long) i) * purchaseItem.grantAmount;
        GamePreferences.saveChips(GamePreferences.getChips() + purchasedChips);
        HomeScreenActivity homeScreenActivity = specialOfferDialog.activity;
        java.util.ArrayList arrayList = new java.util.ArrayList();
        java.util.ArrayList arrayList2 = new java.util.ArrayList();
        java.util.ArrayList arrayList3 = new java.util.ArrayList();
        Achievement achievement = Achievement.a_RemoveAds;
        // The three lists are parallel, holding title, icon and target at the same index. They
        // stay empty when advanceAchievement returns false, and ActivityHolder is still created
        // with them.
        if (GamePreferences.advanceAchievement(1, achievement.key)) {
            arrayList.add(achievement.getTitle(homeScreenActivity));
            arrayList2.add(Integer.valueOf(achievement.getIcon()));
            arrayList3.add(Integer.valueOf(achievement.getTarget()));
        }
        new ActivityHolder(specialOfferDialog.activity, specialOfferDialog.getWindow(), arrayList, arrayList2, arrayList3);
        PopupDialog popupDialog = specialOfferDialog.alertDialog;
        // Any popup already stored in alertDialog is dismissed before the new one replaces it, so
        // the new popup does not stack on top of the stored one.
        if (popupDialog != null && popupDialog.isShowing()) {
            specialOfferDialog.alertDialog.dismiss();
        }
        PopupDialog popupDialog2 = new PopupDialog(homeScreenActivity, 1);
        popupDialog2.setDescription(homeScreenActivity.getResources().getString(R.string._txtAlert));
        popupDialog2.setTitleText(homeScreenActivity.getResources().getString(R.string._txtCongratulations_msg) + " " + ViewUtils.formatAmount(purchasedChips, false) + " " + homeScreenActivity.getResources().getString(R.string.chips) + " " + homeScreenActivity.getResources().getString(R.string.and) + " " + (purchaseItem.grantCount * i) + " " + homeScreenActivity.getResources().getString(R.string.gems) + " " + homeScreenActivity.getResources().getString(R.string._txtSpecialOfferText));
        popupDialog2.setRightButton(homeScreenActivity.getResources().getString(R.string._txtOk), new PopupActionTask(this, 2));
        specialOfferDialog.alertDialog = popupDialog2;
        popupDialog2.showWindow();
    }

    @Override
    public final void onItemAlreadyOwned() {
    }

    @Override
    public final void onProductDetailsLoaded(List list) {
        SpecialOfferDialog specialOfferDialog = this.dialog;
        // Details that arrive after the dialog has closed are ignored, and product keeps its
        // previous value.
        if (!specialOfferDialog.isShowing()) {
            return;
        }
        boolean z = ViewUtils.debugMode;
        // Only the last entry of the list is used. The formatted price of its one-time purchase
        // offer goes into the new PurchaseItem together with the details object itself.
        ProductDetails productDetails = (ProductDetails) list.get(list.size() - 1);
        String productPrice = productDetails.getOneTimePurchaseOfferDetails().getFormattedPrice();
        specialOfferDialog.product = new PurchaseItem(30000000L, 100, productPrice, 0, productDetails);

        ((TextView) specialOfferDialog.findViewById(R.id.so_tv_purchase)).setText(String.valueOf(specialOfferDialog.product.productId));
    }

    public SpecialOfferCallback(SpecialOfferDialog specialOfferDialog) {
        this.dialog = specialOfferDialog;
    }
}
