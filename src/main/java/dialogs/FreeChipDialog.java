/*
 * Shows the free-chip dialog, choosing by AdManager's pending flag between a wait message and a
 * collect offer. Collecting adds the chips, sets AdManager's freeChipTime to now plus the interval
 * and calls onReward; Close is added in both cases and calls onAction.
 */
package dialogs;

import android.app.Activity;

import com.dorlario.chinesepoker.R;

import utility.ActionCallback;
import utility.AdManager;
import utility.GamePreferences;

/**
 * Free chips every half hour. When due, Collect credits them, starts the next wait and runs
 * onReward; Close runs onAction.
 */
public class FreeChipDialog {
    public static final long FREE_CHIPS = 5000;
    /**
     * 30 × 60 × 1000 = 1,800,000 ms.
     */
    public static final long FREE_CHIP_INTERVAL = 30 * 60 * 1000L;

    public FreeChipDialog(Activity activity, ActionCallback callback) {
        DialogBuilder builder = new DialogBuilder(activity).withTitle(R.string.fc_title);
        if (AdManager.getInstance().isFreeChipPending()) {
            builder.withMessage(R.string.FreechipShortly);
        } else {
            builder.withMessage(activity.getString(R.string.fc_collect, AdManager.formatCoins(FREE_CHIPS, true)))
                    .withPositiveButton(R.string.collect, new ActionCallback() {
                        @Override
                        public void onAction() {
                            super.onAction();
                            GamePreferences.addCoins(FREE_CHIPS);
                            AdManager.getInstance().freeChipTime = System.currentTimeMillis() + FREE_CHIP_INTERVAL;
                            // The dialog is already dismissed here; Collect calls onReward only,
                            // never onAction.
                            if (callback != null) callback.onReward();
                        }
                    });
        }
        builder.withNegativeButton(R.string.close, callback).display();
    }
}
