/*
 * Performs a deferred step chosen by tag, either crediting a wheel spin's reward or filling prize
 * labels; any other tag does nothing.
 */
package app.tasks;

import android.widget.TextView;

import achievement.Achievement;
import achievement.Quest;
import app.callbacks.SpinnerStartListener;
import app.callbacks.UiActionTask2;
import app.scale.ViewUtils;
import com.dorlario.chinesepoker.SpinnerActivity;
import utility.GamePreferences;

/**
 * A step run a while after an animation. Tag 14 ends a spin of the wheel: second is the spin's
 * SpinnerStartListener (the reward in startTime, the angle in count), first its animator. The
 * reward is stored once, as chips from 100 up and as gems below, and then shown flying to its
 * balance.
 */
public final class DelayedRunnable implements Runnable {
    public final Object first;
    public final Object second;
    public final int tag;
    public final boolean flag;

    /**
     * Argument order is second then first, unlike the three-argument constructor; flag is stored
     * but run never reads it.
     */
    public DelayedRunnable(Object second, Object first, int tag, boolean flag) {
        this.second = second;
        this.first = first;
        this.tag = tag;
        this.flag = flag;
    }

    // Tag 2 (the scratch info dialog): first is a prize table, second the value views it fills.
    public DelayedRunnable(int tag, Object first, Object second) {
        this(second, first, tag, false);
    }

    @Override
    public final void run() {
        if (tag == 14) {
            SpinnerStartListener listener = (SpinnerStartListener) second;
            SpinnerActivity activity = listener.activity;
            long reward = listener.startTime;
            // The threshold is inclusive: a reward of 100 goes to chips, while 99 goes to gems.
            boolean isCoin = reward >= 100;
            if (isCoin) {
                // The balance is read and rewritten in one step, so the stored total is the old
                // value plus the reward.
                GamePreferences.saveChips(GamePreferences.getChips() + reward);
            } else {
                GamePreferences.setGems(GamePreferences.getGems() + reward);
            }
            // The achievement and the quest each advance by one per spin, whatever the reward
            // type.
            GamePreferences.advanceAchievement(1, Achievement.a_SpinWheel.key);
            GamePreferences.advanceAchievement(1, Quest.q_SpinWheel.key);
            activity.playRewardAnimation(isCoin, reward, new UiActionTask2(this, 3));
        } else if (tag == 2) {
            long[] prizes = (long[]) first;
            TextView[] views = (TextView[]) second;
            // The loop runs over the views array, so prizes must have at least as many entries or
            // indexing throws.
            for (int i = 0; i < views.length; i++) {
                views[i].setText(ViewUtils.formatAmount(prizes[i], false));
            }
        }
    }
}
