/*
 * Runnable that rebuilds one of the shop's three pack lists from the market JSON for its mode: 0
 * fills coinPacks, 1 fills diamondPacks and 2 fills coinDiamondPacks. Each JSON entry becomes a
 * PurchaseItem holding parsed coin and diamond amounts, a drawable looked up by name, and a price.
 * The price comes from the billing ProductDetails when a non-empty product list was supplied, and
 * from the JSON otherwise. After a list is rebuilt, the market's loading view is updated for its
 * selected tab. A JSON error prints the stack trace and shows a short toast.
 */
package app.callbacks;

import android.widget.Toast;

import com.android.billingclient.api.ProductDetails;
import com.dorlario.chinesepoker.SuperMarketActivity;

import app.billing.PurchaseItem;
import app.scale.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ShopProductsLoader implements Runnable {
    public final SuperMarketActivity activity;
    public final int mode;
    public final List products;

    public ShopProductsLoader(SuperMarketActivity activity, int mode, List products) {
        this.activity = activity;
        this.mode = mode;
        this.products = products;
    }

    @Override
    public final void run() {
        SuperMarketActivity market = this.activity;
        // Once the activity is finishing, nothing is rebuilt and no view is touched.
        if (market.isFinishing()) {
            return;
        }
        int mode = this.mode;
        // z records whether billing products can be used. When it is cleared below, every price
        // comes from the JSON and every item's details are null.
        boolean z = true;
        List products = this.products;
        if (mode == 0) {
            try {
                // The same mode value is passed to loadMarketJson.
                String s = market.loadMarketJson(mode);
                JSONArray array = new JSONArray(s);
                if (products == null || products.size() <= 0) {
                    z = false;
                }
                // A fresh list replaces the old one on each run, so a rebuild never appends
                // duplicates.
                market.coinPacks = new ArrayList();
                // The loop stops two short of chipProductIds: with 8 ids it reads entries 0
                // through 5. The JSON array, and a non-empty product list, must each hold at least
                // that many entries. Otherwise getJSONObject throws JSONException or products.get
                // throws IndexOutOfBoundsException.
                for (int index = 0; index < market.coinPurchase.chipProductIds.length - 2; index++) {
                    JSONObject jsonObject = array.getJSONObject(index);
                    ArrayList packs = market.coinPacks;
                    String name = market.coinPurchase.chipProductIds[index];
                    long coins = SuperMarketActivity.parsePriceLong(market, jsonObject.getString("coins"));
                    int diamonds = SuperMarketActivity.parsePriceInt(market, jsonObject.getString("diam"));
                    // Billing products are paired with JSON entries by position, so both lists
                    // must be in the same order.
                    String price = z ? ((ProductDetails) products.get(index)).getOneTimePurchaseOfferDetails().getFormattedPrice() : jsonObject.getString("price");
                    // getIdentifier returns 0 when no drawable has that name, and that 0 is passed
                    // into the item unchanged.
                    int identifier = market.getResources().getIdentifier(jsonObject.getString("coinstackimage"), "drawable", market.getPackageName());
                    ProductDetails details = z ? (ProductDetails) products.get(index) : null;
                    packs.add(new PurchaseItem(coins, diamonds, price, identifier, details));
                }
                boolean initialized = ViewUtils.initialized;
                // Updates the loading view for whichever tab is selected, which may not be the tab
                // this mode just filled.
                market.setLoadingVisible(market.selectedTab);
                return;
            } catch (JSONException exception) {
                exception.printStackTrace();
                // If the failure happens partway through the loop, the list created above keeps
                // the items added before it.
                Toast.makeText(market, "1", 0).show();
                return;
            }
        }
        if (mode == 1) {
            try {
                String s = market.loadMarketJson(mode);
                JSONArray array = new JSONArray(s);
                if (products == null || products.size() <= 0) {
                    z = false;
                }
                market.diamondPacks = new ArrayList();
                // Unlike mode 0, this loop covers every gem product id.
                for (int index = 0; index < market.diamondPurchase.gemProductIds.length; index++) {
                    JSONObject jsonObject = array.getJSONObject(index);
                    ArrayList packs = market.diamondPacks;
                    String name = market.diamondPurchase.gemProductIds[index];
                    long coins = SuperMarketActivity.parsePriceLong(market, jsonObject.getString("coins"));
                    int diamonds = SuperMarketActivity.parsePriceInt(market, jsonObject.getString("diam"));
                    String price = z ? ((ProductDetails) products.get(index)).getOneTimePurchaseOfferDetails().getFormattedPrice() : jsonObject.getString("price");
                    int identifier = market.getResources().getIdentifier(jsonObject.getString("coinstackimage"), "drawable", market.getPackageName());
                    ProductDetails details = z ? (ProductDetails) products.get(index) : null;
                    packs.add(new PurchaseItem(coins, diamonds, price, identifier, details));
                }
                market.setLoadingVisible(market.selectedTab);
                return;
            } catch (JSONException exception) {
                exception.printStackTrace();
                Toast.makeText(market, "2", 0).show();
                return;
            }
        }
        // Mode 2 follows the same steps as mode 1 over all megaProductIds. A mode other than 0, 1
        // or 2 passes all three checks and does nothing.
        if (mode == 2) {
            try {
                String s = market.loadMarketJson(mode);
                JSONArray array = new JSONArray(s);
                if (products == null || products.size() <= 0) {
                    z = false;
                }
                market.coinDiamondPacks = new ArrayList();
                for (int index = 0; index < market.megaPurchase.megaProductIds.length; index++) {
                    JSONObject jsonObject = array.getJSONObject(index);
                    ArrayList packs = market.coinDiamondPacks;
                    String name = market.megaPurchase.megaProductIds[index];
                    long coins = SuperMarketActivity.parsePriceLong(market, jsonObject.getString("coins"));
                    int diamonds = SuperMarketActivity.parsePriceInt(market, jsonObject.getString("diam"));
                    String price = z ? ((ProductDetails) products.get(index)).getOneTimePurchaseOfferDetails().getFormattedPrice() : jsonObject.getString("price");
                    int identifier = market.getResources().getIdentifier(jsonObject.getString("coinstackimage"), "drawable", market.getPackageName());
                    ProductDetails details = z ? (ProductDetails) products.get(index) : null;
                    packs.add(new PurchaseItem(coins, diamonds, price, identifier, details));
                }
                market.setLoadingVisible(market.selectedTab);
                return;
            } catch (JSONException exception) {
                exception.printStackTrace();
                Toast.makeText(market, "3", 0).show();
            }
        }
    }
}
