/*
 * Builds the spin-shop item list for a SpinnerActivity from the bundled asset
 * json/spinmarket.json, then hands the result to the UI thread. Each entry of the JSON array
 * supplies a spin count and an image name. Its price comes from the matching store ProductDetails
 * when a non-empty list was passed, and from the JSON file otherwise. The finished PurchaseItem
 * list is stored on activity.pendingItems, and a SpinnerUpdater (mode 1) is posted with
 * runOnUiThread to show it.
 */
package app.callbacks;

import android.widget.Toast;

import app.billing.PurchaseItem;

import com.android.billingclient.api.ProductDetails;
import com.dorlario.chinesepoker.SpinnerActivity;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class LoadSpinMarketTask implements Runnable {
    public final RewardPurchaseCallback callback;
    public final List productDetailsList;

    public LoadSpinMarketTask(RewardPurchaseCallback callback, List productDetailsList) {
        this.callback = callback;
        this.productDetailsList = productDetailsList;
    }

    @Override
    public final void run() {
        // The callback's activity must be a SpinnerActivity, or this cast throws
        // ClassCastException.
        SpinnerActivity activity = (SpinnerActivity) this.callback.activity;
        try {
            JSONArray jsonArray;
            List list;
            String text;
            // If the activity is already finishing, nothing is read or posted.
            if (activity.isFinishing()) {
                return;
            } else {
                list = this.productDetailsList;
                try {
                    InputStream stream = activity.getAssets().open("json/spinmarket.json");
                    // Sizes the buffer with available() and reads the whole asset in one read()
                    // call before decoding it as UTF-8.
                    byte[] buffer = new byte[stream.available()];
                    stream.read(buffer);
                    stream.close();
                    text = new String(buffer, "UTF-8");
                } catch (IOException e) {
                    e.printStackTrace();
                    // A duration of 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(activity, "4", 0).show();
                    text = null;
                }
                jsonArray = new JSONArray(text);
            }
            try {
                int useJsonPrices;
                // Without store product details the prices come from the JSON file
                if (list == null || list.size() <= 0) {
                    // The same flag picks both the price text and whether each item gets a
                    // ProductDetails, so the two always come from one source.
                    useJsonPrices = 1;
                } else {
                    useJsonPrices = 0;
                }
                activity.pendingItems = new ArrayList();
                // One item is built for each entry in spinProductIds. A JSON array with fewer
                // entries raises a JSONException, which the catch below turns into a toast.
                for (int index = 0; index < activity.spinnerHelper.spinProductIds.length; index++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(index);
                    // Commas are removed before parsing, so a value of "1,500" becomes 1500.
                    int spins = Integer.parseInt(jsonObject.getString("spins").replace(",", ""));
                    if (useJsonPrices != 0) {
                        text = jsonObject.getString("price");
                    } else {
                        text = ((ProductDetails) list.get(index)).getOneTimePurchaseOfferDetails().getFormattedPrice();
                    }
                    // getIdentifier returns 0 when no drawable has that name, and 0 is stored
                    // as-is.
                    int identifier = activity.getResources().getIdentifier(jsonObject.getString("coinstackimage"), "drawable", activity.getPackageName());
                    ProductDetails productDetails = useJsonPrices != 0 ? null : (ProductDetails) list.get(index);
                    PurchaseItem purchaseItem = new PurchaseItem();
                    purchaseItem.extra = spins;
                    // The price text goes into registrationID and the drawable id into index;
                    // other code reads these fields under those names.
                    purchaseItem.registrationID = text;
                    purchaseItem.index = identifier;
                    purchaseItem.productDetails = productDetails;
                    activity.pendingItems.add(purchaseItem);
                }
                if (activity.pendingItems != null) {
                    activity.runOnUiThread(new SpinnerUpdater(activity, 1));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Toast.makeText(activity, "2", 0).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(activity, "2", 0).show();
        }
    }
}
