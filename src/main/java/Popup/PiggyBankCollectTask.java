/*
 * Completes a piggy bank collection. refresh() adds the stored amount to the chip balance, raises
 * the saved piggy level by one with a cap of 10 and empties the piggy coin store. It then advances
 * one achievement and one quest by 1 each, passes whichever advanced to a new ActivityHolder, and
 * refreshes the piggy dialog. The owner's target must be a Router whose target is a
 * PiggyBankClickListener holding a PopupDialogOther, or the casts fail.
 */
package Popup;

import android.app.Activity;

import java.util.ArrayList;

import achievement.Achievement;
import achievement.Quest;
import dialogs.ActivityHolder;
import app.core.Router;
import app.scale.AssetTables;
import utility.GamePreferences;

public final class PiggyBankCollectTask extends AssetTables {
	
	public final UiUpdateTask owner;
	public final long amount;
	
	public PiggyBankCollectTask (
		UiUpdateTask owner,
		long total
	) {
        this.amount = total;
        this.owner = owner;
    }
	
	@Override
	public final void refresh() {
		Router router = (Router) this.owner.target;
        GamePreferences.saveChips(GamePreferences.getChips() + this.amount);
		GamePreferences.editor.putInt("PiggyCoinsArray", GamePreferences.getPiggyCoinsArray() + 1).apply();
		
		int piggyIndex = GamePreferences.getPiggyCoinsArray();
		// Cap the piggy bank level at 10.
		if (piggyIndex > 10) {
            GamePreferences.editor.putInt("PiggyCoinsArray", 10).apply();
        }
		
		GamePreferences.editor.putLong("PiggyCoins", 0L).apply();
		PiggyBankClickListener holder = (PiggyBankClickListener) router.target;
		PopupDialog popup = holder.popup;
		final Activity activity = popup.activity;
		final ArrayList<String> list00 = new ArrayList<String>();
        final ArrayList<Integer> list01 = new ArrayList<>();
        final ArrayList<Integer> list02 = new ArrayList<>();
		final Achievement collectPiggyBankChips = Achievement.a_CollectPiggyBankChips;
		
		// The three lists stay parallel: each success adds a title, icon and target at the same
		// index, so ActivityHolder gets zero, one or two rows.
		if (GamePreferences.advanceAchievement(1, collectPiggyBankChips.key)) {
            list00.add(collectPiggyBankChips.getTitle(activity));
            list01.add(collectPiggyBankChips.getIcon());
            list02.add(collectPiggyBankChips.getTarget());
        }
		
		final Quest collectPiggyBankChips1 = Quest.q_CollectPiggyBankChips;
		
		if (GamePreferences.advanceAchievement(1, collectPiggyBankChips1.key)) {
            list00.add(collectPiggyBankChips1.getTitle(activity));
            list01.add(collectPiggyBankChips1.getIcon());
            list02.add(collectPiggyBankChips1.getTarget());
        }
		
		new ActivityHolder(popup.activity, popup.getWindow(), list00, list01, list02);
		((PopupDialogOther) holder.popup).updatePiggyBankState();
		holder.popup.activity.runOnUiThread(new PiggyBankUpdateTask(holder.popup, 1));
    }
}
