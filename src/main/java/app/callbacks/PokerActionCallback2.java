/*
 * Routes dialog and popup results back into a PlayingChinesePoker game, with the action code given
 * at construction picking the behaviour in each callback. onResult handles codes 2 to 4, onAmount
 * code 6 and onConfirm codes 0, 5, 7 and 8; a code that a callback does not list does nothing
 * there. Some branches chain further work through new callbacks, such as the quit dialog whose
 * save button is this class with code 8. showBonusPanel separately credits a reward to the first
 * seat and animates it.
 */
package app.callbacks;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.dorlario.chinesepoker.HomeScreenActivity;
import com.dorlario.chinesepoker.PlayingChinesePoker;
import com.dorlario.chinesepoker.R;

import achievement.Achievement;
import achievement.Quest;
import ads.DeferredAction;
import animation.AnimatedView;
import app.holder.DataHolder;
import app.scale.ViewUtils;
import callbacks.DialogCallback;
import data.PlayerSeat;
import utility.GamePreferences;

import java.util.ArrayList;
import java.util.Random;

public final class PokerActionCallback2 extends DialogCallback {
    public final PlayingChinesePoker poker;
    public final int action;
    public PokerActionCallback2(PlayingChinesePoker poker, int action) {
        this.action = action;
        this.poker = poker;
    }
    @Override
    public final void onResult(boolean isActionClick) {
        PlayingChinesePoker activity = poker;
        switch (action) {
            // For codes 2 and 3 the confirm step runs only on an action click, but the runnable is
            // posted to the UI thread either way.
            case 2:
                if (isActionClick) PlayingChinesePoker.onDialogConfirmed(activity);
                activity.runOnUiThread(new androidx.emoji2.text.n_2(2));
                break;
            case 3:
                if (isActionClick) PlayingChinesePoker.onDialogConfirmed(activity);
                activity.runOnUiThread(new androidx.emoji2.text.n_2(3));
                break;
            // Code 4 always starts a new game, whether or not the action button was pressed.
            case 4:
                if (isActionClick) {
                    PlayingChinesePoker.onDialogConfirmed(activity);
                }
                activity.startNewGame();
                break;
        }
    }

    @Override
    public final void onAmount(long reward) {
        PlayingChinesePoker activity = poker;
        switch (action) {
            // Code 6 records the chosen bet, blocks touches on the main frame, then shows the ad
            // helper with a dismiss callback built with code 4.
            case 6:
                activity.gameInfo.betAmount = reward;
                ViewUtils.setTouchEnabled(activity.findViewById( R.id.pl_frm_main ), false);
                ViewUtils.getAdHelper(activity, activity.getApplicationContext()).show(new Popup.PopupDismissCallback( this, 4));
                break;
        }
    }

    @Override
    public final void onConfirm() {
        PlayingChinesePoker activity = poker;
        switch (action) {
            // Code 7 sets the ad retry flag before leaving for the home screen.
            case 7:
                DataHolder.getInstance(activity).playSound(DataHolder.soundButtonClick);
                HomeScreenActivity.pendingAdRetry = true;
                activity.exitToHome();
                break;
            case 5:
                if (activity.activeDialog != null && activity.activeDialog.isShowing()) {
                    activity.activeDialog.dismiss();
                }
                long reward;
                // With the game over, nothing is saved and the three win-streak achievements are
                // reset to 0 progress before exiting.
                if (PlayingChinesePoker.isGameFinished) {
                    HomeScreenActivity.pendingAdShow = true;
                    GamePreferences.setGameSaved(false);
                    GamePreferences.updateAchievementProgress(0, Achievement.a_Win3GameInRow.key);
                    GamePreferences.updateAchievementProgress(0, Achievement.a_Win4GameInRow.key);
                    GamePreferences.updateAchievementProgress(0, Achievement.a_Win5GameInRow.key);
                    activity.exitToHome();
                }
                else {
                    // leaving a running game: ask before the chips are lost
                    reward = activity.gameInfo.betAmount * 10;
                        // The chips at stake are ten times the bet, so a bet of 500 puts 5000, as
                        // formatted by formatAmount, in the message.
                        String str = activity.getResources().getString(R.string._txtquit_desc_1) + " " + "\"" + ViewUtils.formatAmount(reward, false) + "\"" + " " + activity.getResources().getString(R.string.chips) + ", " + (activity.getResources().getString(R.string._txtquit_desc_2));
                    // The game is paused while the prompt is open; Exit passes the stake to
                    // QuitActionListener, Save and Exit reuses this class with code 8, and the
                    // close icon runs GameEventTask code 19.
                    PlayingChinesePoker.setPaused(true);
                    Popup.PopupDialog dialog = new Popup.PopupDialog(activity, 1);
                    dialog.setDescription(activity.getResources().getString(R.string._txtAlert));
                    dialog.setTitleText(str);
                    dialog.setLeftButton(activity.getResources().getString(R.string._txtExit), R.drawable.click_iv_pink_btn, new QuitActionListener(activity, reward, 0));
                    dialog.setWideRightButton( activity.getResources().getString(R.string._txtSaveExit), !PlayingChinesePoker.isGameFinished, new PokerActionCallback2( activity, 8 ));
                    Popup.GameEventTask call = new Popup.GameEventTask(activity, 19);
                    dialog.findViewById(R.id.al_iv_close).setVisibility(View.VISIBLE);
                    dialog.findViewById(R.id.al_iv_close).setOnClickListener(new Popup.DialogClickListener(dialog, call, 1));
                    activity.quitDialog = dialog;
                    dialog.showWindow();
                }
                break;
            // Code 8 marks the game as saved and flags the home screen for refresh, both before
            // exitToHome runs.
            case 8:
                HomeScreenActivity.pendingRefresh = true;
                GamePreferences.setGameSaved(true);
                activity.exitToHome();
                break;
            // Code 0 redeals, marks the redeal as done and redraws the table before counting the
            // redeal toward its achievement and quest.
            case 0:
                PlayingChinesePoker.redealCards(activity);
                activity.redealDone = true;
                activity.updateTable();
                // The four lists are parallel: each unlock adds its title, description, icon and
                // target at the same index, so they must grow together.
                ArrayList<String> l = activity.achievementTitles;
                ArrayList<String> l0 = activity.achievementDescriptions;
                ArrayList<Integer> l1 = activity.achievementIcons;
                ArrayList<Integer> l2 = activity.achievementTargets;
                Achievement a = Achievement.a_RedealCards;
                // advanceAchievement adds 1, and only a true result appends an entry to announce.
                if  (GamePreferences.advanceAchievement( 1,a.key )){
                    l.add( a.getTitle( activity ) );
                    l0.add( activity.getResources().getString(a.getDesId() ));
                    l1.add( a.getIcon() );
                    l2.add( a.getTarget() );
                }
                Quest q = Quest.q_RedealCards;
                if  (GamePreferences.advanceAchievement( 1,q.key )){
                    l.add( q.getTitle( activity ) );
                    l0.add( activity.getResources().getString(q.getDesId() ));
                    l1.add( q.getIcon() );
                    l2.add( q.getTarget() );
                }
                activity.showAchievementUnlocks(l,l0,l1,l2);
                // A follow-up DeferredAction with code 13 runs 500 ms later, but only when the
                // shared task handler exists.
                if (PlayingChinesePoker.taskHandler != null) {
                    PlayingChinesePoker.taskHandler.postDelayed(new DeferredAction(this, 13), 500);
                }
                break;
        }
    }

    /**
     * Credits the reward to seat 0, rolls a new magic bonus into the last magic bonus slot, shows
     * the reward layout built from that seat's coin view and animates the balance to the stored
     * chip total.
     */
    public final void showBonusPanel(int reward) {
        PlayingChinesePoker activity = poker;
        PlayerSeat seat = PlayingChinesePoker.playerSeats.get(0);
        seat.addCoins(0, reward);
        // The bonus is (nextInt(25) + 1) * 1000 + 25000, so 26000 to 50000 in steps of 1000; a
        // roll of 4 gives 5 * 1000 + 25000 = 30000.
        ViewUtils.magicBonus = (new Random()).nextInt(25) + 1;
        ViewUtils.magicBonus *= 1000;
        ViewUtils.magicBonus += 25000;
        ViewUtils.magicBonusValues[ViewUtils.magicBonusValues.length - 1] = ViewUtils.magicBonus;
        AnimatedView obj = new AnimatedView(activity, false);
        LinearLayout layout = obj.buildRewardLayout(reward, (PlayingChinesePoker.playerSeats.get(0).coinView));
        ((FrameLayout) activity.findViewById(R.id.pl_frm_main)).addView(layout);
        obj.animateBalance(GamePreferences.getChips(), null);
        // The streak achievement and quest advance only when the magic coin count is exactly 4,
        // using the same parallel-list pattern as the redeal case.
        if (GamePreferences.getMagicCoinCount() == 4) {
            ArrayList<String> l = activity.achievementTitles;
            ArrayList<String> l0 = activity.achievementDescriptions;
            ArrayList<Integer> l1 = activity.achievementIcons;
            ArrayList<Integer> l2 = activity.achievementTargets;
            Achievement a = Achievement.a_CompleteMagicChipsStreak;
            if  (GamePreferences.advanceAchievement( 1,a.key )){
                l.add( a.getTitle( activity ) );
                l0.add( activity.getResources().getString(a.getDesId() ));
                l1.add( a.getIcon() );
                l2.add( a.getTarget() );
            }
            Quest q = Quest.q_CompleteMagicChipsStreak;
            if  (GamePreferences.advanceAchievement( 1,q.key )){
                l.add( q.getTitle( activity ) );
                l0.add( activity.getResources().getString(q.getDesId() ));
                l1.add( q.getIcon() );
                l2.add( q.getTarget() );
            }
            activity.showAchievementUnlocks(l,l0,l1,l2);
        }
    }
}
