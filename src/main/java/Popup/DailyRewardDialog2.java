/*
 * Shows a transparent, untitled, non-cancelable reward dialog as soon as it is built. It queues
 * UiUpdateTask mode 3 on the activity's thread, then one second later posts the coin animation on
 * the main looper with the three reward amounts.
 */
package Popup;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;

import com.dorlario.chinesepoker.R;

/**
 * The daily bonus being collected: the day's chips, extra chips and gems with their total
 * (UiUpdateTask 3), then after a second a full-screen coin blast of them
 * (CoinAnimationRunnable). The blast's end dismisses it (PokerAction 1); whoever listens to the
 * dismiss credits the reward.
 */
public final class DailyRewardDialog2 extends Dialog {
    public final Activity activity;
    public final long coinReward;
    public final long diamondReward;
    public final long bonusReward;

    public DailyRewardDialog2(Activity activity, long rewardAmount, long rewardType, long rewardDelay) {
        super(activity, R.style.Theme_Transparent);
        this.activity = activity;
        this.coinReward = rewardAmount;
        // diamondReward holds the fourth argument and bonusReward the third, and the runnable
        // below receives amount, fourth and third in that order.
        this.diamondReward = rewardDelay;
        this.bonusReward = rewardType;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.popup_daily_reward_coin);
        setCancelable(false);
        // Only show() is skipped for a finishing activity; the update task and the delayed
        // animation below are still queued.
        if (!activity.isFinishing()) {
            show();
        }
        activity.runOnUiThread(new UiUpdateTask(this, 3));
        // The fixed 1000 ms here times the animation; the rewardDelay argument is only passed
        // along as a value. Posting through the main looper works from any calling thread.
        new Handler(Looper.getMainLooper()).postDelayed(new CoinAnimationRunnable(this, rewardAmount, rewardDelay, rewardType), 1000L);
    }
}
