/*
 * Handles a tap on a shop item: after several guards it asks the user to confirm the purchase in a
 * PopupDialog. Item data comes from the host dialog's itemLists, indexed by section and then by
 * item. The host's lastActionTime and pendingFlag, and its primary and secondary dialogs, are
 * shared state that is checked and updated here.
 */
package Popup;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;

import com.dorlario.chinesepoker.R;

import java.util.ArrayList;

import app.holder.DataHolder;
import app.scale.AssetTables;
import utility.GamePreferences;

public final class BuyClickListener implements View.OnClickListener {
    public final LuxuryShopDialog host;
    public final int item;
    public final int section;

    public BuyClickListener(LuxuryShopDialog host, int section, int item) {
        this.host = host;
        this.section = section;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        LuxuryShopDialog board = this.host;
        Activity act = board.activity;
        String itemKey = ((PopupItemInfo) ((ArrayList) board.itemLists.get(this.section)).get(this.item)).prefKey;
        // A stored count above zero under the item's preference key means the item is owned
        // already, so the tap does nothing.
        if (GamePreferences.prefs.getInt(itemKey, 0) > 0) {
            return;
        }
        if (board.pendingFlag) {
            return;
        }
        Dialog secondary = board.secondaryHelper;
        if (secondary != null && secondary.isShowing()) {
            return;
        }
        // Taps less than 700 ms after the last accepted one are ignored; for example, a tap at
        // 1500 ms after one at 1000 ms is dropped.
        if (SystemClock.elapsedRealtime() - board.lastActionTime < 700L) {
            return;
        }
        board.lastActionTime = SystemClock.elapsedRealtime();
        DataHolder.getInstance(act).playSound(DataHolder.soundButtonClick);
        if (board.primaryHelper != null && board.primaryHelper.isShowing())
            board.primaryHelper.dismiss();
        String itemName = ((PopupItemInfo) ((ArrayList) board.itemLists.get(this.section)).get(this.item)).name;
        String nComate = "";

        // For the "eg" language, the article is "an" when the name's first character is a vowel
        // and "a" otherwise. Other languages leave it empty, so the title then has two spaces
        // where the article would be.
        if (GamePreferences.getLanguage().equals("eg")) {
            String s1 = itemName.split("")[0].toLowerCase();
            nComate = "a";
            if (s1.equals("a") || s1.equals("e") || s1.equals("i") || s1.equals("o") || s1.equals("u")) {
                nComate = "an";
            }
        }
        String suffix = act.getResources().getString(AssetTables.itemNameIds[this.section][this.item]);
        PopupDialog dialog = new PopupDialog(act, 1);
        dialog.setDescription(act.getResources().getString(R.string.buy));
        dialog.setTitleText(act.getResources().getString(R.string.textAreYouSurePurchase) + " " + nComate + " " + ((PopupItemInfo) ((ArrayList) board.itemLists.get(this.section)).get(this.item)).name + suffix + " ?");
        dialog.setLeftButton(act.getResources().getString(R.string.later), R.drawable.click_iv_pink_btn, new ScreenOwner(this, 0));
        dialog.setRightButton(act.getResources().getString(R.string.buy), new PurchaseTask(this, nComate, suffix));
        // Kept on the host so the next accepted tap dismisses this dialog before it opens another.
        board.primaryHelper = dialog;
        dialog.showWindow();
    }
}
