/*
 * Shows a modal daily reward. The day is clamped to at least 1 and stored, the amount is picked
 * from REWARDS by day, and Claim credits it only while the reward is still pending.
 */
package dialogs;

import com.dorlario.chinesepoker.HomeScreen;
import com.dorlario.chinesepoker.R;

import utility.ActionCallback;
import utility.AdManager;
import utility.GamePreferences;

/**
 * The daily reward of streak day N (from 1; days past 7 start the week again). The day is stored
 * when shown, so a pending reward shows the same day again. Claim credits the coins once, marks
 * today as claimed (stores its date, so a return the same day pays nothing), and runs the
 * callback.
 */
public class DailyRewardDialog {
    public static final long[] REWARDS = {1000, 2000, 3000, 4000, 5000, 7500, 10000};

    public DailyRewardDialog(HomeScreen activity, int day, ActionCallback callback) {
        // A day of 0 or less is shown and stored as day 1.
        day = Math.max(1, day);
        GamePreferences.setRewardDay(day);
        // Days cycle by seven: day 9 gives index (9 - 1) % 7 = 1, so 2000 coins.
        long chips = REWARDS[(day - 1) % REWARDS.length];
        new DialogBuilder(activity).withTitle(R.string.dr_title)
                .withMessage(activity.getString(R.string.dr_day, day, AdManager.formatCoins(chips, true)))
                .withPositiveButton(R.string.claim, new ActionCallback() {
                    @Override
                    public void onAction() {
                        super.onAction();
                        // The pending flag is cleared before the coins are added, so a second
                        // Claim credits nothing.
                        if (GamePreferences.isDailyRewardPending()) {
                            GamePreferences.setDailyRewardPending(false);
                            GamePreferences.setRewardClaimed(true);
                            activity.saveLastExitDate();
                            GamePreferences.addCoins(chips);
                        }
                        // The callback runs whether or not coins were credited.
                        if (callback != null) callback.onAction();
                    }
                }).displayModal();
    }
}
