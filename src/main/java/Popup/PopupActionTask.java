/*
 * Runs a follow-up action chosen by mode when a dialog callback finishes. Most modes only play the
 * button-click sound through SoundPlayer or DataHolder, using an activity reached through target.
 * The other modes refresh a screen, start the game activity, or build coin animations. Those
 * animations chain on to further callbacks, each created with its own mode number: UiActionTask2,
 * PokerAction, AnimatorUpdateDispatcher and AnimationCancelListener. Each case reads everything it
 * needs from target, apart from the static values HomeScreenActivity.lastActionTime,
 * Playing.instance and GamePreferences.getChips().
 */
package Popup;


import com.dorlario.chinesepoker.SpinnerActivity;
import com.dorlario.chinesepoker.SuperMarketActivity;

import app.callbacks.RewardPurchaseCallback;
import app.callbacks.UiActionTask2;
import app.holder.DataHolder;

import callbacks.DialogCallback;
import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.dorlario.chinesepoker.HomeScreenActivity;
import com.dorlario.chinesepoker.R;
import animation.AnimatedView;
import app.callbacks.HomeDialogTask;
import app.callbacks.HomeScreenUpdater;
import app.holder.SoundPlayer;
import utility.GamePreferences;
import android.content.Intent;
import com.dorlario.chinesepoker.Playing;
import app.callbacks.RoomsAdapter;
import android.animation.ValueAnimator;
import app.callbacks.AnimatorArgs;
import app.callbacks.HighLowGame;
import app.scale.ViewUtils;
import app.shimmer.AnimatorUpdateDispatcher;


/**
 * One callback class whose action depends on mode. The target must be of the type that mode casts
 * it to, or onFinished throws ClassCastException.
 */
public final class PopupActionTask extends DialogCallback {

    // selects which action runs and how target is interpreted
    public final int mode;
    /**
     * Holds the object each case casts and then walks through to reach the activity it works on,
     * such as h11.activity, h5.activity or h9.target.activity.
     */
    public final Object target;

    public PopupActionTask(Object target, int mode) {
        super();

        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onFinished() {
        // Modes 1–3, 5–7 and 9 belong to the home screen and its popups, 10 to the high-low game,
        // 11–13 to the store screens;
        // PopupActionTaskOther has the others.
        switch(mode) {
            // The spinner screen is refreshed in every case. Only when spinnerType is not 2 does
            // it also click and run the hide animation, which gets UiActionTask2 with this task
            // and mode 6 as its follow-up.
            case 11:
            RewardPurchaseCallback h11 = (RewardPurchaseCallback)target;
            SpinnerActivity ha11= (SpinnerActivity)h11.activity;
            ha11.refreshUi();
            if (ha11.spinnerType != 2) {
                DataHolder.getInstance(ha11).playSound(DataHolder.soundButtonClick);
                SpinnerActivity.playHideAnimation(ha11, new UiActionTask2(this,  6));
            }
            return;
            case 12:
            SpinnerActivity h12 = (SpinnerActivity)target;
            DataHolder.getInstance(h12).playSound(DataHolder.soundButtonClick);
            return;
            case 13:
            SuperMarketActivity h13 = (SuperMarketActivity)target;
            DataHolder.getInstance(h13).playSound(DataHolder.soundButtonClick);
            return;
            case 1:
            RemoveAdsDialog h1 = (RemoveAdsDialog)target;
            SoundPlayer.getInstance(h1.activity).playSound(SoundPlayer.soundButtonClick);
            return;

            case 2:
            SpecialOfferCallback h2 = (SpecialOfferCallback)target;
            SoundPlayer.getInstance(h2.dialog.activity).playSound(SoundPlayer.soundButtonClick);
            return;

            case 3:
            SpecialOfferDialog h3 = (SpecialOfferDialog) target;
            SoundPlayer.getInstance(h3.activity).playSound(SoundPlayer.soundButtonClick);
            return;

            case 5:
            HomeDialogTask h5 = (HomeDialogTask)target;
            // Case 5 opens the watch-ad popup only while the static lastActionTime is zero or
            // negative, whereas case 6 below opens it every time.
            HomeScreenActivity ha5 = h5.activity;
            ha5.updateAchievementCount();
            if(HomeScreenActivity.lastActionTime <= 0)
                HomeScreenActivity.showWatchAdPopup(ha5, true);
            return;

            case 6:
            HomeDialogTask h6 = (HomeDialogTask)target;
            HomeScreenActivity ha6 = h6.activity;
            ha6.updateAchievementCount();
            HomeScreenActivity.showWatchAdPopup(ha6, true);
            return;

            case 7:
            HomeScreenUpdater h7 = (HomeScreenUpdater)target;
            Activity ha7 = h7.activity;
            AnimatedView av = new AnimatedView(ha7, true);
            // The coin overlay is bound to the home screen's coin text view and added to the main
            // frame layout, so it draws over the screen while animateTo runs.
            LinearLayout animationView = av.buildCoinView(10000L, (TextView) ha7.findViewById(R.id.hm_tv_coin_value));
            ((FrameLayout) ha7.findViewById(R.id.hm_frm_main)).addView(animationView);
            // The coin animation counts toward the stored chip total; when it finishes it hands
            // over to PokerAction with mode 8.
            av.animateTo(GamePreferences.getChips(), new PokerAction(this, 8));
            return;
            case 9:
            PopupClickListener h9 = (PopupClickListener)target;
            RoomsAdapter ha9 = (RoomsAdapter)h9.target;
            Activity gameActivity = Playing.instance;
            // A new Playing activity starts only when no instance is recorded or the recorded one
            // is finishing. This keeps a tap from launching a second game screen while one is
            // live.
            if (gameActivity == null || gameActivity.isFinishing()) {
                SoundPlayer.getInstance(ha9.activity).playSound(SoundPlayer.soundButtonClick);
                Intent loadGame = new Intent(ha9.activity, Playing.class);
                ha9.activity.startActivity(loadGame);
                // Called right after startActivity, so the fade animations replace the default
                // transition for this launch.
                ha9.activity.overridePendingTransition(R.anim.fadein, R.anim.fadeout);
            }
            return;
            case 10:
            HighLowGame ha10 = (HighLowGame)target;
            AnimatedView av10 = new AnimatedView(ha10.activity, false);
            // savedPosition counts from 1, so the current reward is rewardTable[savedPosition -
            // 1]; for example, savedPosition 3 reads rewardTable[2].
            LinearLayout animationView10 = av10.buildRewardView(ha10.rewardTable[ha10.savedPosition - 1], (TextView) ha10.activity.findViewById(R.id.mi_tv_user_coin_value));
            FrameLayout frameLayout = (FrameLayout) ha10.activity.findViewById(R.id.mi_frm_main);
            frameLayout.addView(animationView10);
            av10.animateTo(GamePreferences.getChips(), new UiActionTask2(this, 0));
            AnimatorArgs h10 = new AnimatorArgs( 5);
            // When the current reward is not the last entry, the animator runs for one second from
            // the current reward to the next one. Its values go to AnimatorUpdateDispatcher mode
            // 3, and its end goes to AnimationCancelListener with AnimatorArgs mode 5. On the last
            // entry there is no next reward, so the win text is set directly. With a table of
            // length 5 and savedPosition 5, index 4 equals length minus 1, so the else branch
            // runs.
            if(ha10.savedPosition - 1 != ha10.rewardTable.length - 1) {
                ValueAnimator animator = new ValueAnimator();
                animator.setObjectValues(new Object[]{ha10.rewardTable[ha10.savedPosition - 1], ha10.rewardTable[ha10.savedPosition]});
                animator.addUpdateListener(new AnimatorUpdateDispatcher(ha10, 3));
                animator.setDuration(1000L);
                animator.start();
                animator.addListener(new AnimationCancelListener(h10, 4));
            } else
                ((TextView) ha10.activity.findViewById(R.id.mi_hl_tv_win_coin_value)).setText("" + ViewUtils.formatAmount(ha10.rewardTable[ha10.savedPosition - 1], true));
            return;
        }
    }
}
