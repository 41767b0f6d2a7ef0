/*
 * Performs the action for a dialog's onFinished callback, picked by the mode fixed at construction
 * and applied to the single target object. Mode 0 plays the click sound for a coin reward holder's
 * activity, mode 4 refreshes the home screen achievement count, mode 8 refreshes an optional asset
 * delegate, and every other mode grants the daily quest bonus on the task screen. Target is recast
 * on each call, so nothing is cached between calls.
 */
package Popup;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorlario.chinesepoker.HomeScreenActivity;
import com.dorlario.chinesepoker.PlayingChinesePoker;
import com.dorlario.chinesepoker.R;
import com.dorlario.chinesepoker.SpinnerActivity;
import com.dorlario.chinesepoker.SuperMarketActivity;
import com.dorlario.chinesepoker.TaskActivity;

import animation.AnimatedView;
import ads.AdStateListener;
import app.callbacks.AnimatorArgs;
import app.callbacks.HighLowGame;
import app.callbacks.HomeDialogTask;
import app.callbacks.HomeHolder2;
import app.callbacks.HomeScreenUpdater;
import app.callbacks.RewardPurchaseCallback;
import app.callbacks.TaskScreenUpdater;
import app.callbacks.UiActionTask2;
import app.holder.SoundPlayer;
import app.scale.AssetTables;
import app.scale.ViewUtils;
import app.shimmer.AnimatorUpdateDispatcher;

import callbacks.DialogCallback;

import utility.GamePreferences;

/**
 * The modes of PopupActionTask that stay out of the build: 0, 4 and 8 (no class in the tree
 * creates them) and the default (the task screen's daily quest bonus).
 * One callback class whose action depends on mode. The target must be of the type that mode casts
 * it to, or onCallback throws ClassCastException.
 */
public final class PopupActionTaskOther extends DialogCallback {

    // selects which action runs and how target is interpreted
    public final int mode;
    public final Object target;

    /**
     * super() runs first; mode and target are then fixed for the life of the callback, so one
     * instance always performs the same action.
     */
    public PopupActionTaskOther(Object target, int mode) {
        super();

        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onFinished() {
        // Modes 0–13 have their own cases; any other value falls to the default, which claims the
        // daily quest bonus.
        switch(mode) {
            case 0:
            CoinRewardHolder h0 = (CoinRewardHolder)target;
            // The sound player is looked up from the holder's owner activity each time the
            // callback finishes.
            SoundPlayer.getInstance(h0.owner.activity).playSound(SoundPlayer.soundButtonClick);
            return;
            case 4:
            androidx.localbroadcastmanager.content.a_2 h4 = (androidx.localbroadcastmanager.content.a_2)target;
            // b of the holder must be the HomeScreenActivity, otherwise this cast throws
            // ClassCastException.
            HomeScreenActivity ha4 = (HomeScreenActivity)h4.b;
            ha4.updateAchievementCount();
            return;
            case 8:
            PopupRefHolder h8 = (PopupRefHolder)target;
            AdStateListener l8 = (AdStateListener)h8.listener;
            // The delegate may be null, and refresh runs only when it is set.
            AssetTables a8 = (AssetTables)l8.delegate;
            if (a8 != null)
                a8.refresh();
            return;
            default:
            // Any mode other than 0, 4 and 8 reaches this branch, negative values included.
            TaskScreenUpdater h14 = (TaskScreenUpdater)target;
            TaskActivity ha14 = h14.activity;
            // Adds 10000 chips and sets the "dQuestBonusClaim" flag. The claim control is then
            // made unclickable and its label hidden, so this screen cannot claim twice. apply()
            // writes the preferences asynchronously.
            GamePreferences.saveChips(GamePreferences.getChips() + 10000L);
            GamePreferences.editor.putBoolean("dQuestBonusClaim", true);
            GamePreferences.editor.apply();
            // stopClaimAnimation runs first, then the frame and label change, and
            // updateClaimButton runs last, after the chip total and flag are already written.
            ha14.stopClaimAnimation();
            ha14.findViewById(R.id.ta_frm_cliam).setClickable(false);
            ha14.findViewById(R.id.ta_tv_claim).setVisibility(View.INVISIBLE);
            ha14.updateClaimButton();
        }
    }
}
