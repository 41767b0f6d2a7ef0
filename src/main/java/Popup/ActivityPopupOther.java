/*
 * Acts as the end-of-animation step for several game-screen animations. Each instance is attached
 * to an animator and, when that animator ends, runs the branch its mode selects, using payload and
 * index. Some branches start further animations and hand this instance, or a wrapper holding it,
 * to the new listeners, so effects chain from one animation to the next. The end-of-game and
 * controls branches run their bookkeeping only in the instance whose index is the last, so it
 * happens once. Shared state lives in static fields of PlayingChinesePoker and in GamePreferences,
 * which several branches read and write.
 */
package Popup;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dorlario.chinesepoker.HomeScreenActivity;
import com.dorlario.chinesepoker.PlayingChinesePoker;
import com.dorlario.chinesepoker.R;

import java.util.ArrayList;

import utility.GamePreferences;

import achievement.Achievement;
import achievement.DismissAnimationListener;
import achievement.ProgressUpdateListener;
import achievement.Quest;
import app.callbacks.GameResultTask;
import app.callbacks.PokerScreenTask;
import app.callbacks.SwapAnimationListener;
import app.holder.SoundPlayer;
import app.host.ActivityHolder;
import app.rules.CardRules;
import app.scale.ViewUtils;
import androidx.fragment.app.FragmentHolder;
import androidx.fragment.app.FragmentState;

// Shared animator listener; mode selects which screen's animation it finishes.
/**
 * The modes of ActivityPopup that only the game and achievement screens (out of the build) create:
 * 2 hide a card, 4 achievement circle, 5 end of game, 6 card swap, 7 show the playing controls.
 */
public final class ActivityPopupOther extends AnimatorListenerAdapter {
    /**
     * mode picks the switch branch, and each branch casts payload to its own type, so a mode
     * paired with the wrong payload fails with ClassCastException. index means something different
     * per mode: a seat, a card or a frame position.
     */
    public final int mode;
    /**
     * Its runtime type must match the branch: an ImageView list for 2, FragmentHolder for 4,
     * PokerAction for 5, TaggedAnimatorListener for 6 and PokerScreenTask for 7.
     */
    public final Object payload;
    /**
     * For modes 5 and 7 it is also compared with the last position, to decide whether the
     * once-only work runs.
     */
    public final int index;
    /**
     * Parameters come in the order index, mode, payload, which differs from the field order.
     */
    public ActivityPopupOther(int index, int mode, Object payload) {
        this.mode = mode;
        this.payload = payload;
        this.index = index;
    }
    @Override
    public void onAnimationStart(Animator animation) {
        // Every mode only calls the adapter's empty start method, so nothing happens when any
        // animation starts.
        switch (mode) {
            case 2:
                super.onAnimationStart(animation);
                break;
            case 4:
                super.onAnimationStart(animation);
                break;
            case 5:
                super.onAnimationStart(animation);
                break;
            case 6:
                super.onAnimationStart(animation);
                break;
            default:
                super.onAnimationStart(animation);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        switch (mode) {
            // index must be a valid position in the list, or get throws IndexOutOfBoundsException.
            case 2:
                super.onAnimationEnd(animation);
                // The payload is the list of card views, and index selects the one hidden here.
                // INVISIBLE keeps its layout space, so the others do not shift.
                ImageView currentCardView = ((ArrayList<ImageView>) payload).get(index);
                currentCardView.setVisibility(View.INVISIBLE);
                break;
            case 4:
                super.onAnimationEnd(animation);
                FragmentHolder fragment = (FragmentHolder) payload;
                // The sound plays first. Then the circle is driven from 0 to 100 over 1000 ms, and
                // the chained listener takes over when that ends.
                SoundPlayer.getInstance((Activity) ((ActivityHolder) fragment.owner).activity).playSound(SoundPlayer.achievementSound);
                // The holder's frame must be a FrameLayout. The progress listener receives it
                // together with the animator and 0.
                FrameLayout validationCircle = (FrameLayout) fragment.frame;
                // The wrapper holds this listener with 5 and is handed to DismissAnimationListener
                // with 1, so the chained listener keeps a reference to this instance.
                PokerAction holder = new PokerAction(this, 5);
                ValueAnimator animator = ValueAnimator.ofInt(0, 100);
                animator.setDuration(1000);
                animator.addUpdateListener(new ProgressUpdateListener(validationCircle,animator,0));
                animator.addListener(new DismissAnimationListener(holder,1));
                // start() runs last, after both listeners are attached, so the first update and
                // the end are both delivered.
                animator.start();
                break;
            // Mode 5 runs once per seat. index picks the seat to pay and is also passed to
            // addCoins.
            case 5:
                super.onAnimationEnd(animation);
                // Each seat is credited its score times the table multiplier, for example a score
                // of 4 at multiplier 50 adds 200.
                PlayingChinesePoker.seats.get(index).addCoins((int) index, PlayingChinesePoker.seats.get(index).score * ((PlayingChinesePoker) ((FragmentState) ((TaggedAnimatorListener) ((TaggedAnimatorListener) ((PokerAction) payload).payload).target).target).host).table.payoutMultiplier);
                // End-of-game bookkeeping runs only from the last seat's animation, so it happens
                // once per game after every seat is paid.
                if (index == PlayingChinesePoker.seats.size() - 1) {
                    // The saved game is cleared and the "Gplay" count goes up by one. apply()
                    // writes in the background.
                    GamePreferences.setGameSaved(false);
                    // The count is read through getGamesPlayed and written straight to "Gplay".
                    // For example, 12 games played becomes 13.
                    int gamePlayed = GamePreferences.getGamesPlayed() + 1;
                    GamePreferences.editor.putInt("Gplay", gamePlayed);
                    GamePreferences.editor.apply();
                    // gameOver is set before the win or loss branch runs, whatever the result.
                    PlayingChinesePoker.gameOver = true;
                    // The won flag, and the host used below, are reached by one chain: the
                    // payload's PokerAction payload, then two TaggedAnimatorListener targets, down
                    // to a FragmentState.
                    if (((FragmentState) ((TaggedAnimatorListener) ((TaggedAnimatorListener) ((PokerAction) payload).payload).target).target).won) {
                        // The count is read with default 0, so the first recorded win stores 1.
                        int gameWon = GamePreferences.prefs.getInt("Gwon", 0) + 1;
                        GamePreferences.editor.putInt("Gwon", gameWon);
                        GamePreferences.editor.apply();


                        PlayingChinesePoker context1 = (PlayingChinesePoker) ((FragmentState) ((TaggedAnimatorListener) ((TaggedAnimatorListener) ((PokerAction) payload).payload).target).target).host;
                        // These lists belong to the host, so what is added here stays on it and is
                        // then passed to showAchievements.
                        ArrayList<String> titles = context1.rewardTitles;
                        ArrayList<String> descs = context1.rewardDescriptions;
                        ArrayList<Integer> icons = context1.rewardIcons;
                        ArrayList<Integer> targets = context1.rewardTargets;


                        // Each entry that advanceAchievement reports as reached adds one item to
                        // all four lists, so the lists stay aligned by position for
                        // showAchievements.
                        if (GamePreferences.advanceAchievement(1, Achievement.a_WelcomeToChinesePoker.key)) {
                            // The title comes from getTitle with the host, and the description
                            // from the string resource getDesId names. The icon and target follow.
                            titles.add(Achievement.a_WelcomeToChinesePoker.getTitle(context1));
                            descs.add(context1.getResources().getString(Achievement.a_WelcomeToChinesePoker.getDesId()));
                            icons.add(Achievement.a_WelcomeToChinesePoker.getIcon());
                            targets.add(Achievement.a_WelcomeToChinesePoker.getTarget());
                        }
                        if (GamePreferences.advanceAchievement(1, Achievement.a_WinChinesePoker.key)) {
                            titles.add(Achievement.a_WinChinesePoker.getTitle(context1));
                            descs.add(context1.getResources().getString(Achievement.a_WinChinesePoker.getDesId()));
                            icons.add(Achievement.a_WinChinesePoker.getIcon());
                            targets.add(Achievement.a_WinChinesePoker.getTarget());
                        }
                        if (GamePreferences.advanceAchievement(1, Quest.q_WinChinesePoker.key)) {
                            titles.add(Quest.q_WinChinesePoker.getTitle(context1));
                            descs.add(context1.getResources().getString(Quest.q_WinChinesePoker.getDesId()));
                            icons.add(Quest.q_WinChinesePoker.getIcon());
                            targets.add(Quest.q_WinChinesePoker.getTarget());
                        }

                        // On a win, each in-row counter advances by one. A loss resets all three
                        // to 0 below.
                        if (GamePreferences.advanceAchievement(1, Achievement.a_Win3GameInRow.key)) {
                            titles.add(Achievement.a_Win3GameInRow.getTitle(context1));
                            descs.add(context1.getResources().getString(Achievement.a_Win3GameInRow.getDesId()));
                            icons.add(Achievement.a_Win3GameInRow.getIcon());
                            targets.add(Achievement.a_Win3GameInRow.getTarget());
                        }
                        if (GamePreferences.advanceAchievement(1, Achievement.a_Win4GameInRow.key)) {
                            titles.add(Achievement.a_Win4GameInRow.getTitle(context1));
                            descs.add(context1.getResources().getString(Achievement.a_Win4GameInRow.getDesId()));
                            icons.add(Achievement.a_Win4GameInRow.getIcon());
                            targets.add(Achievement.a_Win4GameInRow.getTarget());
                        }
                        if (GamePreferences.advanceAchievement(1, Achievement.a_Win5GameInRow.key)) {
                            titles.add(Achievement.a_Win5GameInRow.getTitle(context1));
                            descs.add(context1.getResources().getString(Achievement.a_Win5GameInRow.getDesId()));
                            icons.add(Achievement.a_Win5GameInRow.getIcon());
                            targets.add(Achievement.a_Win5GameInRow.getTarget());
                        }
                        ((PlayingChinesePoker) ((FragmentState) ((TaggedAnimatorListener) ((TaggedAnimatorListener) ((PokerAction) payload).payload).target).target).host).setBackgroundAlpha(0.2f);
                        ((PlayingChinesePoker) ((FragmentState) ((TaggedAnimatorListener) ((TaggedAnimatorListener) ((PokerAction) payload).payload).target).target).host).showAchievements(titles, descs, icons, targets);
                        // The same host as context1, reached again through the payload chain.
                        PlayingChinesePoker context2 = (PlayingChinesePoker) ((FragmentState) ((TaggedAnimatorListener) ((TaggedAnimatorListener) ((PokerAction) payload).payload).target).target).host;
                        // Seat 0's score times the multiplier, as in the payout above. For
                        // example, 6 at 100 gives 600.
                        long l3 = PlayingChinesePoker.seats.get(0).score * ((PlayingChinesePoker) ((FragmentState) ((TaggedAnimatorListener) ((TaggedAnimatorListener) ((PokerAction) payload).payload).target).target).host).table.payoutMultiplier;
                        context2.getClass();
                        // The piggy popup is queued only while "IsPiggyFull" is false and the
                        // rules object exists. It carries seat 0's payout and is posted 100 ms
                        // later.
                        if (!GamePreferences.prefs.getBoolean("IsPiggyFull", false)) {
                            // cardRules is a static field of the game screen, read once into a
                            // local before the null check.
                            CardRules cardRules = PlayingChinesePoker.cardRules;
                            if (cardRules != null) {
                                // DeferredPopupAction in mode 3 gets the host and the payout
                                // amount.
                                cardRules.postDelayed(new DeferredPopupAction(context2, l3, 3), 100L);
                            }
                        }

                    } else {
                        ((PlayingChinesePoker) ((FragmentState) ((TaggedAnimatorListener) ((TaggedAnimatorListener) ((PokerAction) payload).payload).target).target).host).setBackgroundAlpha(0.1f);
                        // A loss resets the win-in-a-row progress to 0.
                        GamePreferences.updateAchievementProgress(0, Achievement.a_Win3GameInRow.key);
                        GamePreferences.updateAchievementProgress(0, Achievement.a_Win4GameInRow.key);
                        GamePreferences.updateAchievementProgress(0, Achievement.a_Win5GameInRow.key);

                    }

                    // The won flag is read again through the payload chain, this time to decide
                    // the "bigHandWon" update.
                    if (((FragmentState) ((TaggedAnimatorListener) ((TaggedAnimatorListener) ((PokerAction) payload).payload).target).target).won) {
                        // Seat 0's lastUpdate is added to lastActionTime whether the game was won
                        // or lost.
                        HomeScreenActivity.lastActionTime += PlayingChinesePoker.seats.get(0).lastUpdate;
                        // "bigHandWon" only ever grows: it keeps the largest seat 0 value seen on
                        // a win.
                        if (PlayingChinesePoker.seats.get(0).lastUpdate > GamePreferences.prefs.getLong("bigHandWon", 0)) {
                            long v = PlayingChinesePoker.seats.get(0).lastUpdate;
                            // The stored value is read a second time before writing. For example,
                            // with 500 stored, a lastUpdate of 800 writes 800 and 300 writes
                            // nothing.
                            if (v > GamePreferences.prefs.getLong("bigHandWon", 0)) {
                                GamePreferences.editor.putLong("bigHandWon", v);
                                GamePreferences.editor.apply();
                            }
                        }

                    } else {

                        // A loss adds the same lastUpdate but leaves "bigHandWon" untouched.
                        HomeScreenActivity.lastActionTime += PlayingChinesePoker.seats.get(0).lastUpdate;
                    }

                    PlayingChinesePoker context3 = (PlayingChinesePoker) ((FragmentState) ((TaggedAnimatorListener) ((TaggedAnimatorListener) ((PokerAction) payload).payload).target).target).host;
                    context3.getClass();
                    // When "slp" is set, a reward popup worth level times 10000 is shown, for
                    // example level 7 gives 70000. Collect and double-collect get separate
                    // GameResultTask modes, 2 and 1.
                    if (GamePreferences.prefs.getBoolean("slp", false)) {
                        // The level is cast to int and widened to long, so the product with 10000
                        // is computed in long and cannot overflow int.
                        long key = (int) GamePreferences.getLevel();
                        boolean value = ViewUtils.isTablet;
                        long amount = key * 10000;
                        // The popup is built with mode 0. Its activity plays the opening sound and
                        // runs the display step on the UI thread.
                        ResultPopupDialog popup = (new ResultPopupDialog(context3, 0));
                        Activity activity = popup.activity;
                        SoundPlayer.getInstance(activity).playSound(SoundPlayer.popupOpenSound);
                        activity.runOnUiThread(new DeferredPopupAction(popup, amount, 0));
                        GameResultTask callback = new GameResultTask(context3, amount, 2);
                        ((View) popup.findViewById(R.id.lu_btn_collect)).setVisibility(View.VISIBLE);
                        ((View) popup.findViewById(R.id.lu_btn_collect)).setOnClickListener(new RewardClickListener(popup, callback, 0));
                        popup.showDoubleCollectButton(new GameResultTask(context3, amount, 1));

                    }


                    ((PokerAction) ((FragmentState) ((TaggedAnimatorListener) ((TaggedAnimatorListener) ((PokerAction) payload).payload).target).target).action).refresh();
                }
                // Whether or not this was the last seat, mode 5 ends here after paying its seat.
                break;
            case 6:
                super.onAnimationEnd(animation);
                // The payload's target is the SwapAnimationListener. Its poker gives the table and
                // its index picks the row in cardViews, while this instance's index picks the card
                // in that row.
                SwapAnimationListener callback = (SwapAnimationListener) ((TaggedAnimatorListener) payload).target;
                // All three animators target the same card in row callback.index, so it fades and
                // shrinks to nothing in one motion.
                ObjectAnimator alpha = ObjectAnimator.ofFloat((callback.poker.table.cardViews.get(callback.index)[index]), View.ALPHA, 1f, 0f);
                ObjectAnimator scaleX = ObjectAnimator.ofFloat((callback.poker.table.cardViews.get(callback.index)[index]), View.SCALE_X, 1f, 0f);
                ObjectAnimator scaleY = ObjectAnimator.ofFloat((callback.poker.table.cardViews.get(callback.index)[index]), View.SCALE_Y, 1f, 0f);
                AnimatorSet currentCentralAnimation = new AnimatorSet();
                currentCentralAnimation.playTogether(scaleX, scaleY, alpha);
                currentCentralAnimation.setDuration(250);
                // Cards leave in sequence, 100 ms apart: index 2 starts after 200 ms.
                currentCentralAnimation.setStartDelay(index * 100);
                currentCentralAnimation.start();
                // The end listener, a TaggedAnimatorListener with 10 wrapping this instance, is
                // added after start(). The set ends only after its start delay and 250 ms, so the
                // end still reaches it.
                currentCentralAnimation.addListener(new TaggedAnimatorListener(this, 10));
                break;
            case 7:
                super.onAnimationEnd(animation);
                // The payload's poker is the game screen whose table and views are changed below.
                PlayingChinesePoker context4 = ((PokerScreenTask) payload).poker;
                // Only the last slot's animation restores the playing controls, once every slot
                // has finished.
                if (index == context4.table.slots.length - 1) {
                    // The main frame goes through ViewUtils.setVisible, while the other three
                    // views are set to VISIBLE directly.
                    ViewUtils.setVisible(context4.findViewById(R.id.pl_frm_main), true);
                    context4.findViewById(R.id.c_lin_card_set_box).setVisibility(View.VISIBLE);
                    context4.findViewById(R.id.c_frm_sort_btn).setVisibility(View.VISIBLE);
                    context4.findViewById(R.id.pl_lin_settype_tv).setVisibility(View.VISIBLE);

                    // Every label in the table's labels array is shown, whatever state it was in.
                    for (int i = 0; i < context4.table.labels.length; i++) {
                        context4.table.labels[i].setVisibility(View.VISIBLE);
                    }
                    // The seat index works out to 0, the first seat. Sorting is enabled only when
                    // its rows hold 3, 5 and 5 cards and isSpecialHand() is true.
                    if (PlayingChinesePoker.seats.get(PlayingChinesePoker.seats.size() - PlayingChinesePoker.seats.size()).userSets.sets[0].cards.size() == 3
                            && PlayingChinesePoker.seats.get(PlayingChinesePoker.seats.size() - PlayingChinesePoker.seats.size()).userSets.sets[1].cards.size() == 5
                            && PlayingChinesePoker.seats.get(PlayingChinesePoker.seats.size() - PlayingChinesePoker.seats.size()).userSets.sets[2].cards.size() == 5
                            && PlayingChinesePoker.isSpecialHand()) {

                        context4.setSortEnabled(true);

                    } else {
                        // Any other row size, or a false isSpecialHand(), turns sorting off.
                        context4.setSortEnabled(false);
                    }

                    // The score is refreshed after the sort state is set and before the type label
                    // is raised.
                    context4.updateScore();

                    // bringToFront makes the type label draw above its siblings in its parent.
                    context4.findViewById(R.id.pl_lin_settype_tv).bringToFront();
                    // Sorting through the table is switched off once the controls are shown.
                    context4.table.sortable = false;

                    // Step 3 is shown last, after every control is visible and sortable is false.
                    context4.showStep(3);

                }
                break;

            default:
                // A mode without a case, including 3, only runs the adapter's empty end method.
                super.onAnimationEnd(animation);
        }
    }
}
