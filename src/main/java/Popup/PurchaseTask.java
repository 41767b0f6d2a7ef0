/*
 * Completes a luxury-shop purchase once its confirming dialog finishes. The item's price is read
 * from the host dialog's itemLists, using the listener's section and position. If chips cover the
 * price, the owned count goes up, a congratulation popup appears, chips are deducted, the home
 * screen is messaged and the collect-15 achievement advances. If chips fall short but gems
 * converted at 20000 chips each would cover the price, a coin converter dialog is set up instead.
 * Otherwise the coin store activity opens.
 */
package Popup;

import android.content.Intent;
import android.os.Message;

import com.dorlario.chinesepoker.HomeScreenActivity;
import com.dorlario.chinesepoker.R;
import com.dorlario.chinesepoker.SuperMarketActivity;

import java.util.ArrayList;
import java.util.Arrays;

import achievement.Achievement;
import callbacks.DialogCallback;
import app.holder.DataHolder;
import dialogs.ActivityHolder;
import utility.GamePreferences;

/**
 * Built from the buy listener that carries the host dialog, section and position, plus the item
 * name and a suffix that frame the popup title.
 */
public final class PurchaseTask
        extends DialogCallback {
    public final BuyClickListener item;
    public final String itemName;
    public final String suffix;

    public PurchaseTask(BuyClickListener buyClickListener, String itemName, String suffix) {
        this.item = buyClickListener;
        this.itemName = itemName;
        this.suffix = suffix;
    }

    @Override
    public final void onFinished() {
        BuyClickListener item = this.item;
        LuxuryShopDialog luxuryShopDialog = item.host;
        ArrayList itemLists = luxuryShopDialog.itemLists;
        int section = item.section;
        ArrayList list = (ArrayList) itemLists.get(section);
        int position = item.item;
        long price = ((RewardItem2) list.get(position)).price;
        long chips = GamePreferences.getChips();
        boolean unlocked = false;
        // A price equal to the balance still buys, leaving zero chips.
        if (price <= chips) {
            DataHolder.getInstance(luxuryShopDialog.activity).playSound(DataHolder.soundPurchaseItem);
            String id = ((RewardItem2) ((ArrayList) luxuryShopDialog.itemLists.get(section)).get(position)).id;
            String countKey = ((RewardItem2) ((ArrayList) luxuryShopDialog.itemLists.get(section)).get(position)).id;
            // The owned count is kept under the item's id and starts from 0 when absent, so each
            // purchase adds one.
            int count = GamePreferences.prefs.getInt(countKey, 0) + 1;
            GamePreferences.editor.putInt(id, count);
            GamePreferences.editor.apply();
            luxuryShopDialog.activity.runOnUiThread(new PanelUpdateTask(luxuryShopDialog, section, 0));
            PopupDialog popupDialog = new PopupDialog(luxuryShopDialog.activity, 1);
            popupDialog.setDescription(luxuryShopDialog.activity.getResources().getString(R.string.textCongrats));
            popupDialog.setTitleText(luxuryShopDialog.activity.getResources().getString(R.string.textCongratulationsPurchased) + " " + this.itemName + " "
                    + ((RewardItem2) ((ArrayList) luxuryShopDialog.itemLists.get(section)).get(position)).displayName + this.suffix);
            // The popup is stored in the host's secondaryHelper before it is shown, so the host
            // keeps a reference to it.
            popupDialog.setRightButton(luxuryShopDialog.activity.getResources().getString(R.string._txtOk), new StoreAction(this, 0));
            luxuryShopDialog.secondaryHelper = popupDialog;
            luxuryShopDialog.secondaryHelper.showWindow();
            // Chips are read again here and reduced by the price. For example, 50000 chips and a
            // 30000 price saves 20000.
            GamePreferences.saveChips(GamePreferences.getChips() - ((RewardItem2) ((ArrayList) luxuryShopDialog.itemLists.get(section)).get(position)).price);
            if (HomeScreenActivity.localBroadcastManager != null) {
                Message message = new Message();
                message.what = 1;
                HomeScreenActivity.localBroadcastManager.sendMessage(message);
            }
            String itemId = ((RewardItem2) ((ArrayList) luxuryShopDialog.itemLists.get(section)).get(position)).id;
            ArrayList titles = new ArrayList<>();
            ArrayList icons = new ArrayList<>();
            ArrayList targets = new ArrayList<>();
            // Luxury5Collection is a comma-separated list of item ids. Only an id not yet in it
            // advances the achievement, so buying the same item again adds nothing here.
            if (!Arrays.asList(GamePreferences.prefs.getString("Luxury5Collection", "").split(",")).contains(itemId)) {
                // An empty stored string counts as zero. Otherwise the count is the number of
                // comma-split entries.
                int collected = GamePreferences.prefs.getString("Luxury5Collection", "").isEmpty() ? 0
                        : GamePreferences.prefs.getString("Luxury5Collection", "").split(",").length;
                Achievement purchaseAny15Items = Achievement.a_PurchaseAny15Items;
                GamePreferences.advanceAchievement(1, purchaseAny15Items.key);
                String collection = GamePreferences.prefs.getString("Luxury5Collection", "").concat(itemId + ",");
                int newCount = collected + 1;
                // The list stops growing at fifteen ids, but the achievement is still advanced for
                // each new id.
                if (newCount <= 15) {
                    GamePreferences.editor.putString("Luxury5Collection", collection);
                    GamePreferences.editor.apply();
                }
                // Unlocks only on exactly the fifteenth distinct item, and only if the achievement
                // is not already rewarded; its saved flag is then set to true.
                if (newCount == 15 && !GamePreferences.isAchievementRewarded(purchaseAny15Items.key)) {
                    unlocked = true;
                }
                if (unlocked) {
                    String savedKey = GamePreferences.getAchievementSavedKey(purchaseAny15Items.key);
                    GamePreferences.editor.putBoolean(savedKey, true).apply();
                }
            }
            if (unlocked) {
                Achievement purchaseAny15Items = Achievement.a_PurchaseAny15Items;
                titles.add(purchaseAny15Items.getTitle(luxuryShopDialog.activity));
                icons.add(Integer.valueOf(purchaseAny15Items.getIcon()));
                targets.add(Integer.valueOf(purchaseAny15Items.getTarget()));
                // The ActivityHolder is built and not kept. It receives the achievement's title,
                // icon and target as parallel one-element lists.
                new ActivityHolder(luxuryShopDialog.activity, luxuryShopDialog.getWindow(), titles, icons, targets);
            }
            return;
        }
        DataHolder.getInstance(luxuryShopDialog.activity).playSound(DataHolder.soundButtonClick);
        long currentChips = GamePreferences.getChips();
        // Gems can be converted at 20000 chips each to cover the price.
        if (GamePreferences.getGems() * 20000L + currentChips >= ((RewardItem2) ((ArrayList) luxuryShopDialog.itemLists.get(section)).get(position)).price) {
            CoinConverterDialog coinConverterDialog = new CoinConverterDialog(luxuryShopDialog.activity);
            // Converting runs GameEventTask 2, dismissing runs GameEventTask 1 through a
            // DismissListener, and closing runs StoreAction 1 holding this task.
            coinConverterDialog.setConvertListener(new GameEventTask(2));
            // The gems asked for are the shortfall divided by 20000, rounded up. For example, a
            // price of 45000 with 10000 chips gives 35000 / 20000 = 1.75, so 2.
            coinConverterDialog.setCoinCount((int) Math.ceil((((RewardItem2) ((ArrayList) luxuryShopDialog.itemLists.get(section)).get(position)).price - GamePreferences.getChips()) / 20000.0F));
            GameEventTask dismissTask = new GameEventTask(1);
            coinConverterDialog.setOnDismissListener(new DismissListener(dismissTask, 0));
            coinConverterDialog.setCloseListener(new StoreAction(this, 1));
            return;
        }
        // Reached only when chips plus all gems together fall short. It opens the store with
        // IsCoinStore 0 and a fade-in transition.
        Intent intent = new Intent(luxuryShopDialog.activity, SuperMarketActivity.class);
        intent.putExtra("IsCoinStore", 0);
        luxuryShopDialog.activity.startActivity(intent);
        luxuryShopDialog.activity.overridePendingTransition(R.anim.fadein, 0);
    }
}
