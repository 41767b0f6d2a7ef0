/*
 * Dialog callback for the home screen, with its behaviour fixed by an integer `mode` set at
 * construction. `onConfirm` and `onFinished` both switch on that mode. Several modes add a 10000
 * reward layout to the main frame and play a coin animation, passing a `Popup.PokerAction` that
 * carries this instance and another number. Those numbers are themselves modes of this switch: 1
 * gives 6, 2 gives 7, 7 gives 9 and 8 gives 10. The remaining modes refresh the achievement count,
 * offer the reward-ad dialog, credit the watch-ad reward, open the watch-ad popup, or release the
 * music player and close the app.
 */
package app.callbacks;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.TextView;

import android.media.MediaPlayer;
import animation.AnimatedView;
import app.holder.DataHolder;
import app.scale.ViewUtils;
import callbacks.DialogCallback;
import com.dorlario.chinesepoker.HomeScreenActivity;
import com.dorlario.chinesepoker.R;

import utility.GamePreferences;

public final class HomeScreenAction extends DialogCallback {
    public final HomeScreenActivity activity;
    public final int mode;

    /**
     * Always builds mode 4, whose `onFinished` credits the watch-ad dialog's reward amount.
     */
    public HomeScreenAction(HomeScreenActivity activity, boolean fixedMode) {
        this.mode = 4;
        this.activity = activity;
    }

    @Override // callbacks.DialogCallback
    public void onConfirm(boolean confirmed) {
        int i = this.mode;
        Activity activity = this.activity;
        // `onConfirm` acts only for modes 8 and 2, and only when `confirmed` is true. Every other
        // combination returns without doing anything.
        if (i == 8) {
            if (confirmed) {
                AnimatedView animatedView = new AnimatedView(activity, true);
                boolean enabled = ViewUtils.enabled;
                ((FrameLayout) activity.findViewById(R.id.hm_frm_main)).addView(animatedView.createRewardLayout(10000, (TextView) activity.findViewById(R.id.hm_tv_coin_value)));
                // The reward layout is added to `hm_frm_main` before the animation starts, so it
                // is in the view tree while it plays. The current chip balance from
                // `GamePreferences` is passed along with an action carrying 10.
                animatedView.playAnimation(GamePreferences.getChips(), new Popup.PokerAction(this, 10));
            }
        } else if (i == 2 && confirmed) {
            // Same sequence as mode 8, but the action passed to `playAnimation` carries 7. That
            // number is the mode whose `onFinished` plays a further reward animation.
            AnimatedView animatedView2 = new AnimatedView(activity, true);
            boolean enabled = ViewUtils.enabled;
            ((FrameLayout) activity.findViewById(R.id.hm_frm_main)).addView(animatedView2.createRewardLayout(10000, (TextView) activity.findViewById(R.id.hm_tv_coin_value)));
            animatedView2.playAnimation(GamePreferences.getChips(), new Popup.PokerAction(this, 7));
        }
    }

    @Override // callbacks.DialogCallback
    public void onFinished() {
        int i = this.mode;
        HomeScreenActivity homeScreenActivity = this.activity;
        switch (i) {
            case 0:
                // Mode 0 consumes the `pendingStoreDialog` flag. It is cleared before the check,
                // so one raise of the flag offers the reward-ad dialog at most once, and only when
                // `isPurchased` is false.
                if (HomeScreenActivity.pendingStoreDialog) {
                    HomeScreenActivity.pendingStoreDialog = false;
                    if (!GamePreferences.isPurchased()) {
                        homeScreenActivity.showRewardAdDialog();
                        return;
                    }
                    return;
                }
                return;
            case 1: {
                // Mode 1 plays the reward animation on finish, passing 6. That number is a mode
                // that only refreshes the achievement count.
                AnimatedView animatedView = new AnimatedView(homeScreenActivity, true);
                boolean enabled = ViewUtils.enabled;
                ((FrameLayout) homeScreenActivity.findViewById(R.id.hm_frm_main)).addView(animatedView.createRewardLayout(10000, (TextView) homeScreenActivity.findViewById(R.id.hm_tv_coin_value)));
                animatedView.playAnimation(GamePreferences.getChips(), new Popup.PokerAction(this, 6));
                return;
            }
            case 3:
                // Before leaving the app, release the music player in secondary and clear its slot,
                // so a later `getInstance` does not hand back a destroyed controller.
                DataHolder dataHolder = DataHolder.getInstance(homeScreenActivity);
                dataHolder.getClass();
                try {
                    MediaPlayer controller = (MediaPlayer) dataHolder.secondary;
                    if (controller != null) {
                        controller.release();
                        dataHolder.secondary = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // `finishAffinity` closes this activity and the ones below it in the same task.
                // The transition uses no enter animation and `R.anim.fadein` as the exit
                // animation.
                homeScreenActivity.finishAffinity();
                homeScreenActivity.overridePendingTransition(0, R.anim.fadein);
                return;
            case 4:
                // Mode 4 reads `watchAdDialog.rewardAmount` when `onFinished` runs, not when the
                // action is built, and passes it to `addCoinsWithAnimation`.
                HomeScreenActivity.addCoinsWithAnimation(homeScreenActivity, homeScreenActivity.watchAdDialog.rewardAmount);
                return;
            case 5: {
                boolean adShown = HomeScreenActivity.adShown;
                // Modes 5, 6, 9 and 10 share this body: each only refreshes the achievement count.
                homeScreenActivity.updateAchievementCount();
                return;
            }
            case 6: {
                boolean adShown = HomeScreenActivity.adShown;
                homeScreenActivity.updateAchievementCount();
                return;
            }
            case 7: {
                // Mode 7 plays one more reward animation, passing 9.
                AnimatedView animatedView3 = new AnimatedView(homeScreenActivity, true);
                boolean enabled = ViewUtils.enabled;
                ((FrameLayout) homeScreenActivity.findViewById(R.id.hm_frm_main)).addView(animatedView3.createRewardLayout(10000, (TextView) homeScreenActivity.findViewById(R.id.hm_tv_coin_value)));
                animatedView3.playAnimation(GamePreferences.getChips(), new Popup.PokerAction(this, 9));
                return;
            }
            case 9: {
                boolean adShown = HomeScreenActivity.adShown;
                homeScreenActivity.updateAchievementCount();
                return;
            }
            case 10: {
                boolean adShown = HomeScreenActivity.adShown;
                homeScreenActivity.updateAchievementCount();
                return;
            }
            case 11:
                // Mode 11 opens the watch-ad popup with false as its flag.
                HomeScreenActivity.showWatchAdPopup(homeScreenActivity, false);
                return;
            // Modes 2 and 8 act only in `onConfirm`. They, and any value outside 0 to 11, do
            // nothing here.
            default:
                return;
        }
    }

    /**
     * General constructor. The switches in this class use modes 0 to 11.
     */
    public HomeScreenAction(HomeScreenActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
