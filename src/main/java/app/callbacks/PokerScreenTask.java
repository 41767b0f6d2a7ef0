/*
 * Runs one stage of the poker table's screen flow, chosen by the step number given at
 * construction, so one Runnable type can be posted for every stage. Steps 0 and 5 deal cards, with
 * step 0 resetting the round first. Step 1 sets label texts and scaled font sizes, and step 2
 * restores a saved game or starts a fresh one. Steps 3, 4 and 6 chain further work with a delay,
 * step 7 hides the loading overlay, and any other value animates the first player's cards onto the
 * seat images. Chained work goes through PlayingChinesePoker.gameHandler and is skipped when that
 * handler is null.
 */
package app.callbacks;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.RectF;
import android.util.JsonReader;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import com.dorlario.chinesepoker.HomeScreenActivity;
import com.dorlario.chinesepoker.PlayingChinesePoker;
import com.dorlario.chinesepoker.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;

import Popup.IndexedAnimatorListener;
import ads.DeferredAction;
import app.scale.ViewUtils;
import data.Card;
import data.PlayerSeat;
import game.CardRules;
import storage.JsonWriterUtil;
import utility.GamePreferences;
import utility.TextViewOutline;

/**
 * Holds no state besides the target activity and the step, so a new instance is made for each
 * stage it schedules, as step 4 does for step 5.
 */
public final class PokerScreenTask implements Runnable {
    public final PlayingChinesePoker poker;
    /**
     * Selects the branch in run(); 0 to 7 have their own cases, and every other value falls
     * through to the card-to-seat animation.
     */
    public final int step;

    public PokerScreenTask(PlayingChinesePoker playingChinesePoker, int step) {
        this.step = step;
        this.poker = playingChinesePoker;
    }

    @Override
    public final void run() {
        // Set only when both reading and restoring the saved state finish without an IOException;
        // any other value makes step 2 start a new game.
        boolean loaded = false;
        PlayingChinesePoker playingChinesePoker = this.poker;
        switch (this.step) {
            case 0:
                // The reset runs before dealing, so the cards are dealt onto a cleared table; step
                // 5 deals without this reset.
                PlayingChinesePoker.resetRound(playingChinesePoker);
                PlayingChinesePoker.dealCards(playingChinesePoker);
                return;
            case 1:
                ((TextViewOutline)playingChinesePoker.findViewById(R.id.pl_tv_select_bet)).setText(playingChinesePoker.getResources().getString(R.string._TextSelectBet));
                ((TextViewOutline)playingChinesePoker.findViewById(R.id.pl_tv_continue)).setText(playingChinesePoker.getResources().getString(R.string.textContinue));
                ((TextViewOutline)playingChinesePoker.findViewById(R.id.c_tv_auto_meld)).setText(playingChinesePoker.getResources().getString(R.string.sort));
                TextView[] arrTextView = new TextView[]{(TextView)playingChinesePoker.findViewById(R.id.pl_tv_user_name_bottom), (TextView)playingChinesePoker.findViewById(R.id.pl_tv_user_name_left), (TextView)playingChinesePoker.findViewById(R.id.pl_tv_user_name_top), (TextView)playingChinesePoker.findViewById(R.id.pl_tv_user_name_right)};
                // The 4 matches the four seat views in the array, in bottom, left, top, right
                // order.
                for(int i = 0; i < 4; i++) {
                    ViewUtils.setTextSize(11, arrTextView[i]);
                }
                arrTextView = new TextView[]{(TextView)playingChinesePoker.findViewById(R.id.pl_tv_user_coin_bottom), (TextView)playingChinesePoker.findViewById(R.id.pl_tv_user_coin_left), (TextView)playingChinesePoker.findViewById(R.id.pl_tv_user_coin_top), (TextView)playingChinesePoker.findViewById(R.id.pl_tv_user_coin_right)};
                for(int i = 0; i < 4; i++) {
                    ViewUtils.setTextSize(12, arrTextView[i]);
                }
                // Each call passes a font size and a second value of 2; front-row labels use size
                // 11, while the middle and back rows below use 16.
                TextViewOutline[] arrTextViewOutline = new TextViewOutline[]{(TextViewOutline)playingChinesePoker.findViewById(R.id.pl_tv_bottomfrontset), (TextViewOutline)playingChinesePoker.findViewById(R.id.pl_tv_leftfrontset), (TextViewOutline)playingChinesePoker.findViewById(R.id.pl_tv_topfrontset), (TextViewOutline)playingChinesePoker.findViewById(R.id.pl_tv_rightfrontset)};
                for(int i = 0; i < 4; i++) {
                    ViewUtils.setOutlineTextSize(11, 2, arrTextViewOutline[i]);
                }
                arrTextViewOutline = new TextViewOutline[]{(TextViewOutline)playingChinesePoker.findViewById(R.id.pl_tv_bottommiddleset), (TextViewOutline)playingChinesePoker.findViewById(R.id.pl_tv_bottombackset), (TextViewOutline)playingChinesePoker.findViewById(R.id.pl_tv_leftmiddleset), (TextViewOutline)playingChinesePoker.findViewById(R.id.pl_tv_leftbackset), (TextViewOutline)playingChinesePoker.findViewById(R.id.pl_tv_topmiddleset), (TextViewOutline)playingChinesePoker.findViewById(R.id.pl_tv_topbackset), (TextViewOutline)playingChinesePoker.findViewById(R.id.pl_tv_rightmiddleset), (TextViewOutline)playingChinesePoker.findViewById(R.id.pl_tv_rightbackset)};
                // Eight entries cover the middle and back labels for all four seats, so the loop
                // bound must change if a seat view is added or removed.
                for(int i = 0; i < 8; i++) {
                    ViewUtils.setOutlineTextSize(16, 2, arrTextViewOutline[i]);
                }
                arrTextViewOutline = new TextViewOutline[]{(TextViewOutline)playingChinesePoker.findViewById(R.id.pl_tv_extra_hand_bottom), (TextViewOutline)playingChinesePoker.findViewById(R.id.pl_tv_extra_hand_left), (TextViewOutline)playingChinesePoker.findViewById(R.id.pl_tv_extra_hand_top), (TextViewOutline)playingChinesePoker.findViewById(R.id.pl_tv_extra_hand_right)};
                for(int i = 0; i < 4; i++) {
                    ViewUtils.setOutlineTextSize(16, 2, arrTextViewOutline[i]);
                }
                arrTextView = new TextView[]{(TextView)playingChinesePoker.findViewById(R.id.tvLeftPointCount), (TextView)playingChinesePoker.findViewById(R.id.tvLeftComma), (TextView)playingChinesePoker.findViewById(R.id.tvLeftPointValueCount), (TextView)playingChinesePoker.findViewById(R.id.tvTopPointCount), (TextView)playingChinesePoker.findViewById(R.id.tvTopComma), (TextView)playingChinesePoker.findViewById(R.id.tvTopPointValueCount), (TextView)playingChinesePoker.findViewById(R.id.tvRightPointCount), (TextView)playingChinesePoker.findViewById(R.id.tvRightComma), (TextView)playingChinesePoker.findViewById(R.id.tvRightPointValueCount)};
                // Nine entries cover a count, a comma and a value for the left, top and right
                // seats; the bottom seat has none here.
                for(int i = 0; i < 9; i++) {
                    ViewUtils.setTextSize(16, arrTextView[i]);
                }
                // Every outline label gets the win text at size 20 with 3 as its second value; the
                // language check below can override this size.
                for(TextViewOutline outline : playingChinesePoker.seatViews.outlineLabels) {
                    outline.setText(playingChinesePoker.getResources().getString(R.string._textWin));
                    ViewUtils.setOutlineTextSize(20, 3, outline);
                }
                ViewUtils.setOutlineTextSize(14, 2, ((TextViewOutline)playingChinesePoker.findViewById(R.id.pl_tv_bet_value)));
                ViewUtils.setOutlineTextSize(12, 2, ((TextViewOutline)playingChinesePoker.findViewById(R.id.pl_tv_task_counter)));
                ViewUtils.setOutlineTextSize(26, 2, ((TextViewOutline)playingChinesePoker.findViewById(R.id.c_btn_make_set)));
                ViewUtils.setOutlineTextSize(17, 2, ((TextViewOutline)playingChinesePoker.findViewById(R.id.pl_tv_select_bet)));
                // The bottom padding is scaled the same way as the text, so it stays in proportion
                // on different screens.
                playingChinesePoker.findViewById(R.id.pl_tv_select_bet).setPadding(0, 0, 0, ViewUtils.scaledSize(2));
                ViewUtils.setOutlineTextSize(17, 2, ((TextViewOutline)playingChinesePoker.findViewById(R.id.pl_tv_continue)));
                playingChinesePoker.findViewById(R.id.pl_tv_continue).setPadding(0, 0, 0, ViewUtils.scaledSize(2));
                ViewUtils.setOutlineTextSize(14, 2, ((TextViewOutline)playingChinesePoker.findViewById(R.id.c_tv_auto_meld)));
                ViewUtils.setTextSize(12, (TextView)playingChinesePoker.findViewById(R.id.pl_tv_noti_title));
                ViewUtils.setOutlineTextSize(11, 1, ((TextViewOutline)playingChinesePoker.findViewById(R.id.pl_tv_noti_desc)));
                ViewUtils.setTextSize(40, (TextView)playingChinesePoker.findViewById(R.id.pl_tv_loading));
                ViewUtils.setTextSize(22, (TextView)playingChinesePoker.findViewById(R.id.pl_tv_point_center));
                ViewUtils.setTextSize(16, (TextView)playingChinesePoker.findViewById(R.id.c_tv_set1_type));
                ViewUtils.setTextSize(16, (TextView)playingChinesePoker.findViewById(R.id.c_tv_set2_type));
                ViewUtils.setTextSize(16, (TextView)playingChinesePoker.findViewById(R.id.c_tv_set3_type));
                // For "id" and "ms" the same labels are set again at size 15, which replaces the
                // size 20 set just above.
                if(GamePreferences.getLanguage().equals("id") || GamePreferences.getLanguage().equals("ms")) {
                    for(TextViewOutline outline : playingChinesePoker.seatViews.outlineLabels) {
                        outline.setText(playingChinesePoker.getResources().getString(R.string._textWin));
                        ViewUtils.setOutlineTextSize(15, 3, outline);
                    }
                }
                return;
            case 2:
                // Restore the saved game, or start a new one if the file can't be read
                File saveFile = JsonWriterUtil.getSaveFile(playingChinesePoker);
                // Try-with-resources closes the JsonReader and the BufferedReader even when
                // loading throws, so a bad file never leaves the save file open.
                try {
                    try(BufferedReader bufferedReader$ = new BufferedReader(new FileReader(saveFile));
                        JsonReader jsonReader = new JsonReader(bufferedReader$)) {
                        // Restoring relies on the state read here, so these two calls must stay in
                        // this order.
                        PlayingChinesePoker.loadGameState(playingChinesePoker, jsonReader);
                        PlayingChinesePoker.restoreGameState(playingChinesePoker);
                    }

                    // Reached only when neither call threw, so a partial load followed by an
                    // IOException still leads to a new game.
                    loaded = true;
                }
                catch(IOException iOException) {
                    iOException.printStackTrace();
                }

                if(!loaded) {
                    HashMap hashMap = PlayingChinesePoker.players;
                    playingChinesePoker.clearTable();
                    // Falls back to a fresh game after clearing the table, so a missing or
                    // unreadable save never leaves a half-restored table.
                    playingChinesePoker.startNewGame(100, true);
                }
                return;
            case 3: {
                // Ends the current round first, then schedules deferred action 16 one second
                // later; with a null handler nothing more is scheduled.
                PlayingChinesePoker.finishRound(playingChinesePoker);
                CardRules cardRules = PlayingChinesePoker.gameHandler;
                if(cardRules != null) {
                    cardRules.postDelayed(new DeferredAction(this, 16), 1000L);
                }
                return;
            }
            case 4:
                PlayingChinesePoker.resetRound(playingChinesePoker);
                // Compares the stored chip count against seatViews.startTime; for example, 80
                // chips against a startTime of 100 sends the player home with pendingAdRetry set
                // instead of dealing.
                if(GamePreferences.getChips() < playingChinesePoker.seatViews.startTime) {
                    HomeScreenActivity.pendingAdRetry = true;
                    playingChinesePoker.exitToHome();
                }
                else {
                    // With enough chips, the game state becomes 1 and step 5 deals half a second
                    // later, giving the reset table time to show.
                    playingChinesePoker.setGameState(1);
                    CardRules cardRules = PlayingChinesePoker.gameHandler;
                    if(cardRules != null) {
                        cardRules.postDelayed(new PokerScreenTask(playingChinesePoker, 5), 500L);
                    }
                }
                return;
            case 5:
                PlayingChinesePoker.dealCards(playingChinesePoker);
                return;
            case 6:
                // Only schedules deferred action 27 after 1.5 seconds; the step itself changes no
                // views.
                if(PlayingChinesePoker.gameHandler != null) {
                    PlayingChinesePoker.gameHandler.postDelayed(new DeferredAction(this, 27), 1500L);
                }
                return;
            case 7:
                // The overlay stops taking layout space, while the text and dots keep theirs.
                playingChinesePoker.findViewById(R.id.pl_frm_loading_screen).setVisibility(View.GONE);
                playingChinesePoker.findViewById(R.id.pl_tv_loading).setVisibility(View.INVISIBLE);
                playingChinesePoker.findViewById(R.id.pl_iv_dot_1).setVisibility(View.INVISIBLE);
                playingChinesePoker.findViewById(R.id.pl_iv_dot_2).setVisibility(View.INVISIBLE);
                playingChinesePoker.findViewById(R.id.pl_iv_dot_3).setVisibility(View.INVISIBLE);
                playingChinesePoker.findViewById(R.id.pl_iv_dot_4).setVisibility(View.INVISIBLE);
                playingChinesePoker.findViewById(R.id.pl_iv_dot_5).setVisibility(View.INVISIBLE);
                return;
            default:
                // Record the bounds of each seat image, then move the first player's cards to them
                int i = 0;
                int[] location = new int[2];
                // Loops over the length of bounds but reads avatars at the same index, so avatars
                // must hold at least as many entries as bounds.
                for(int i1 = 0; i1 < playingChinesePoker.seatViews.bounds.length; i1++) {
                    playingChinesePoker.seatViews.avatars[i1].getLocationInWindow(location);
                    // Builds each rectangle from the window position and the view size; an avatar
                    // at (100, 200) that is 80 by 80 gives RectF(100, 200, 180, 280).
                    playingChinesePoker.seatViews.bounds[i1] = new RectF(((float)location[0]), ((float)location[1]), ((float)(location[0] + playingChinesePoker.seatViews.avatars[i1].getWidth())), ((float)(location[1] + playingChinesePoker.seatViews.avatars[i1].getHeight())));
                }
                // The location array is reused, and each getLocationInWindow call overwrites both
                // of its entries.
                while(i < playingChinesePoker.seatViews.avatars.length) {
                    playingChinesePoker.seatViews.avatars[i].getLocationInWindow(location);
                    // The avatar's window position is converted into the X and Y a card view is
                    // moved to.
                    int[] target = PlayingChinesePoker.getTargetLocation(playingChinesePoker, location[0], location[1]);
                    // Card i of the player at key 0 is paired with avatar i, so that player must
                    // hold at least as many cards as there are avatars.
                    View view = (Card)((PlayerSeat)PlayingChinesePoker.players.get(0)).cards.get(i);
                    // Brought to the front so the moving card is drawn above the other views while
                    // it travels.
                    view.bringToFront();
                    ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, View.X, new float[]{((float)target[0])});
                    ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(view, View.Y, new float[]{((float)target[1])});
                    // The two scale animators grow the card from full size to 1.2 times while the
                    // X and Y animators move it.
                    ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(view, View.SCALE_X, new float[]{1.0f, 1.2f});
                    ObjectAnimator objectAnimator3 = ObjectAnimator.ofFloat(view, View.SCALE_Y, new float[]{1.0f, 1.2f});
                    AnimatorSet animatorSet = new AnimatorSet();
                    animatorSet.playTogether(objectAnimator, objectAnimator1, objectAnimator2, objectAnimator3);
                    animatorSet.setInterpolator(new LinearInterpolator());
                    // All four animators share this 300 ms linear timing because they run in one
                    // AnimatorSet.
                    animatorSet.setDuration(300);
                    animatorSet.start();
                    // The listener is added after start(), but it still receives the end of the
                    // 300 ms set; each card passes its own index i with the value 7.
                    animatorSet.addListener(new IndexedAnimatorListener(i, 7, this));
                    ++i;
                }
                return;
        }
    }
}
