/*
 * Grants a task reward. apply2 adds the stored coins and diamonds to the saved totals, multiplied
 * by 2 when doubled is true. It marks the task's achievement key as completed and, if the game
 * screen's handler exists, sends it message 2.
 */
package app.callbacks;

import android.content.SharedPreferences;
import android.os.Message;
import com.dorlario.chinesepoker.PlayingChinesePoker;
import com.dorlario.chinesepoker.TaskActivity;
import utility.GamePreferences;

/** Credits coins and gems to the wallet (doubled on request) and marks the task as completed. */
public final class RewardGrant {

    public final TaskActivity activity;
    public final int kind;
    public final String prefKey;
    public final String label;
    public final long coins;
    public final long diamonds;
    public final int bonus;

    public RewardGrant(TaskActivity activity, int kind, String prefKey, String label, long coins, int diamonds, int bonus) {
        this.activity = activity;
        this.kind = kind;
        this.prefKey = prefKey;
        this.label = label;
        this.coins = coins;
        this.diamonds = diamonds;
        this.bonus = bonus;
    }

    /**
     * With coins 500 and doubled true, chips rise by 1000; with false, by 500.
     */
    public void apply2(boolean doubled) {
        long chips = GamePreferences.getChips();
        long step = doubled ? 2L : 1L;
        GamePreferences.saveChips(chips + coins * step);

        long gems = GamePreferences.getGems();
        step = doubled ? 2L : 1L;
        // The sum is cast to int, so a total beyond the int range wraps around.
        GamePreferences.setGems((int) (gems + diamonds * step));

        SharedPreferences.Editor editor = GamePreferences.editor;
        // apply writes asynchronously; the in-memory value is updated at once.
        editor.putBoolean(GamePreferences.getAchievementCompletedKey(prefKey), true).apply();

        // Without a live game handler the message is skipped, but the reward above is already
        // saved.
        if (PlayingChinesePoker.uiHandler !=null) {
            Message msg = new Message();
            msg.what = 2;
            PlayingChinesePoker.uiHandler.sendMessage(msg);
        }
    }
}
