/*
 * When a dialog finishes, plays a coin animation toward the player's coin counter and then updates
 * the mini-game earnings quest. The animation layout is added to the main frame and starts from
 * the current chip count, with a UiActionTask2 handed to it. The quest advances by the net gain:
 * the amount minus the host's current bet level.
 */
package app.callbacks;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorlario.chinesepoker.R;

import animation.AnimatedView;
import callbacks.DialogCallback;

import achievement.Quest;
import dialogs.ActivityHolder;
import utility.GamePreferences;

import java.util.ArrayList;

public final class CoinRewardTask extends DialogCallback {
    public final UpDownController host;
    public final int amount;

    public CoinRewardTask(UpDownController host, int amount) {
        this.host = host;
        this.amount = amount;
    }

    @Override
    public final void onFinished() {
        UpDownController host = this.host;
        Activity activity = host.activity;
        AnimatedView animationView = new AnimatedView(activity, false);
        int amount = this.amount;
        int viewId = R.id.mi_tv_user_coin_value;
        TextView coinsTextView = (TextView) activity.findViewById(viewId);
        LinearLayout layout = animationView.createLayout(amount, coinsTextView);

        int parentId = R.id.mi_frm_main;
        FrameLayout parent = (FrameLayout) activity.findViewById(parentId);
        parent.addView(layout);

        long currentChips = GamePreferences.getChips();
        UiActionTask2 task = new UiActionTask2(this, 1);
        animationView.animateCoins(currentChips, task);

        int[] betLevels = host.betLevels;
        int betIndex = host.betIndex;
        int betAmount = betLevels[betIndex];
        // The net gain uses the bet selected by betIndex. For example, an amount of 5000 against a
        // bet of 1000 gives 4000; an amount below the bet gives a negative delta.
        int delta = amount - betAmount;

        ArrayList titles = new ArrayList();
        ArrayList icons = new ArrayList();
        ArrayList targets = new ArrayList();

        Quest quest = Quest.q_Earn200KCoinsFromMiniGame;
        if (GamePreferences.advanceAchievement(delta, quest.key)) {
            titles.add(quest.getTitle(activity));
            icons.add(quest.getIcon());
            targets.add(quest.getTarget());
        }

        Activity hostActivity = host.activity;
        // The three lists stay index-aligned and are empty unless advanceAchievement returned
        // true.
        new ActivityHolder(hostActivity, null, titles, icons, targets);
    }
}
