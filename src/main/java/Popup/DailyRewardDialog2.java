package Popup;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;

import com.dorlario.chinesepoker.R;

/**
 * The daily bonus being collected: a full-screen coin blast of the day's chips, bonus chips and
 * gems (CoinAnimationRunnable). The blast's end dismisses it (PokerAction 1); whoever listens to
 * the dismiss credits the reward.
 */
public final class DailyRewardDialog2 extends Dialog {
    public final Activity activity;

    public DailyRewardDialog2(Activity activity, long rewardAmount, long rewardType, long rewardDelay) {
        super(activity, R.style.Theme_Transparent);
        this.activity = activity;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.popup_daily_reward_coin);
        setCancelable(false);
        if (!activity.isFinishing()) {
            show();
        }
        activity.runOnUiThread(new CoinAnimationRunnable(this, rewardAmount, rewardDelay, rewardType));
    }
}
