/*
 * Settles chips after a chinese poker game result, chosen by kind. Kind 0 charges for a game and
 * restarts it: it resets win-streak progress, clears the saved game and, outside free play, counts
 * the game and takes the amount from the chips. Kind 1 pays twice the amount and any other kind
 * pays it once; both clear the pending reward and animate a floating amount toward the player's
 * coin counter.
 */
package app.callbacks;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import achievement.Achievement;
import animation.AnimatedView;
import app.holder.DataHolder;

import com.dorlario.chinesepoker.HomeScreenActivity;
import com.dorlario.chinesepoker.PlayingChinesePoker;
import com.dorlario.chinesepoker.R;

import utility.GamePreferences;

public final class GameResultTask extends data.cache.scale.callbacks.DialogCallback {

    public final int kind;
    public final PlayingChinesePoker poker;
    public final long amount;

    public GameResultTask(PlayingChinesePoker poker, long amount, int i) {
        super();
        this.kind = i;
        this.poker = poker;
        this.amount = amount;
    }

    @Override
    public final void onResult() {

        int i = this.kind;
        PlayingChinesePoker activity = this.poker;
        long amount = this.amount;

        switch (i) {
            case 0:
                DataHolder.getInstance(activity).playSound(
                        DataHolder.soundButtonClick);

                HomeScreenActivity.pendingAdShow = true;
                GamePreferences.setGameSaved(false);
                // Setting progress to 0 for the three, four and five in-a-row achievements breaks
                // any running win streak.
                GamePreferences.updateAchievementProgress(0,
                        Achievement.a_Win3GameInRow.key);
                GamePreferences.updateAchievementProgress(0,
                        Achievement.a_Win4GameInRow.key);
                GamePreferences.updateAchievementProgress(0,
                        Achievement.a_Win5GameInRow.key);

                // Free play leaves the play count and chips untouched. Otherwise the count stored
                // under Gplay becomes the current count plus one, and amount is subtracted from
                // chips: 1200 chips with amount 200 leave 1000, and nothing here stops the total
                // going below zero.
                if (!PlayingChinesePoker.isFreePlay) {
                    int playCount = GamePreferences.getGamesPlayed() + 1;
                    GamePreferences.editor.putInt("Gplay",
                            playCount);
                    GamePreferences.editor.apply();
                    GamePreferences.saveChips(GamePreferences.getChips() - amount);
                    HomeScreenActivity.lastActionTime = HomeScreenActivity.lastActionTime
                            - amount;
                }
                activity.restartGame();

                break;
            case 1:
                // Pays double: amount 500 adds 1000 chips, and the same doubled value is shown in
                // the floating view.
                GamePreferences.saveChips(GamePreferences.getChips() + (amount * 2));
                GamePreferences.setRewardPending(false);

                AnimatedView animatedView = new AnimatedView(
                        activity, false);
                // The amount view is built against the bottom coin text and added to the main
                // frame before animateTo runs, so it is already in the layout when it moves.
                LinearLayout linearLayout = animatedView.createAmountView(amount * 2,
                        (TextView) activity
                                .findViewById(R.id.pl_tv_user_coin_bottom));
                FrameLayout mainLayout = (FrameLayout) activity
                        .findViewById(R.id.pl_frm_main);
                mainLayout.addView(linearLayout);
                // getChips is read after the save, so the counter animates toward the new total.
                animatedView.animateTo(GamePreferences.getChips(),
                        new AnimatorArgs(2));

                break;
            default:
                // Any kind other than 0 or 1 pays the amount once and passes animator args 3
                // instead of 2.
                GamePreferences.saveChips(GamePreferences.getChips() + amount);
                GamePreferences.setRewardPending(false);

                AnimatedView animatedView1 = new AnimatedView(
                        activity, false);
                LinearLayout linearLayout1 = animatedView1.createAmountView(amount,
                        (TextView) activity
                                .findViewById(R.id.pl_tv_user_coin_bottom));
                FrameLayout mainLayout1 = (FrameLayout) activity
                        .findViewById(R.id.pl_frm_main);
                mainLayout1.addView(linearLayout1);
                animatedView1.animateTo(GamePreferences.getChips(),
                        new AnimatorArgs(3));

                break;
        }
    }
}
