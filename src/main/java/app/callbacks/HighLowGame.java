/*
 * Runs a high-low card mini-game in which the player guesses whether the next face-down card
 * outranks the face-up one. initGame either restores a saved game or deals a shuffled deck, and
 * onClick resolves each guess. dealtCards is the face-down pile, and userCards holds the revealed
 * cards. The pile's first card is compared with the card getFromEnd(1, userCards) returns.
 * saveState persists both lists and savedPosition through GamePreferences so initGame can rebuild
 * them. An empty pile ends the round with achievement dialogs and a game-over panel. activity,
 * cardValues, cardHeight and cardWidth must be set before initGame runs.
 */
package app.callbacks;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorlario.chinesepoker.MiniGameActivity;
import com.dorlario.chinesepoker.R;
import com.dorlario.chinesepoker.SuperMarketActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import achievement.Achievement;
import achievement.Quest;
import animation.AnimatedView;
import app.holder.DataHolder;
import app.scale.ViewUtils;
import data.Card;
import animation.CoinAnimator;
import util.AnimUtil;
import dialogs.ActivityHolder;
import d.GameHandler;
import utility.GamePreferences;

/**
 * Acts as the click listener for the two guess buttons, the play-for-1, play-again, game-over and
 * play-later views, all registered in initGame.
 */
public final class HighLowGame implements View.OnClickListener {

    /**
     * Host activity used for every view lookup, sound and dialog in this class.
     */
    public MiniGameActivity activity;
    /** activity under the name the win counter (AnimatorUpdateDispatcher 3) reads. */
    public MiniGameActivity root;
    public GameHandler cardRules;
    /**
     * Card image names copied from Card.cardNames; dealNextCard builds one Card per name.
     */
    public ArrayList deckNames;
    /**
     * Face-down draw pile; index 0 is the card revealed by the next guess, persisted under
     * distributeCards.
     */
    public ArrayList dealtCards;
    /**
     * Revealed cards, persisted under UserCards; its last-picked card is the rank each guess is
     * compared against.
     */
    public ArrayList userCards;
    /**
     * Base reward values, assigned to rewardTable at init and again on play-again.
     */
    public int[] cardValues;
    /**
     * Indexed by savedPosition for the chips credited and shown, so savedPosition must stay within
     * its length.
     */
    public int[] rewardTable;
    /**
     * Height and width given to Card.setup and to each card's FrameLayout params.
     */
    public int cardHeight;
    public int cardWidth;
    /**
     * Index into rewardTable; set to 0 on a fresh game or a wrong guess and stored as savepos.
     */
    public int savedPosition;
    /**
     * Elapsed-realtime stamp of the last accepted click, used for the 700 ms debounce in onClick.
     */
    public long lastClickTime;

    /**
     * Resets the game state, wires the listeners, then restores a saved game or deals a fresh
     * deck, and shows the current reward.
     */
    public final void initGame() {
        rewardTable = cardValues;
        savedPosition = 0;
        // Fresh lists drop the old card references, so callers that reinitialize run clearCards
        // first to take the old views out of the layout.
        deckNames = new ArrayList();
        dealtCards = new ArrayList();
        this.userCards = new ArrayList();
        Activity act = activity;
        cardRules = new GameHandler();
        act.findViewById(R.id.mi_hl_iv_btn_high).setOnClickListener(this);
        act.findViewById(R.id.mi_hl_iv_btn_low).setOnClickListener(this);
        act.findViewById(R.id.mi_lin_play_for_1_hl_btn).setOnClickListener(this);
        act.findViewById(R.id.mi_lin_play_again_for_1_hl).setOnClickListener(this);
        act.findViewById(R.id.mi_lin_game_over_hl).setOnClickListener(this);
        act.findViewById(R.id.mi_tv_play_later_hl).setOnClickListener(this);
        // Guess buttons start disabled; the restore path enables them here, while a fresh deal
        // waits for the play-for-1 button.
        act.findViewById(R.id.mi_hl_iv_btn_high).setClickable(false);
        act.findViewById(R.id.mi_hl_iv_btn_low).setClickable(false);
        // Arrays.asList gives a fixed-size view of the array, so it is copied into a growable
        // ArrayList.
        List asList = Arrays.asList(Card.cardNames);
        deckNames = new ArrayList(asList);
        // Restore path: each stored name becomes a Card again, face down on the right slot for the
        // pile and face up on the left for revealed cards.
        if (GamePreferences.prefs.getBoolean("getISminigamesSaved", false)) {
            ArrayList arrayList = new ArrayList();
            ArrayList arrayList2 = new ArrayList();
            arrayList.addAll(GamePreferences.getStringList("distributeCards"));
            arrayList2.addAll(GamePreferences.getStringList("UserCards"));
            // 10 is used only when no savepos value was ever stored.
            savedPosition = GamePreferences.prefs.getInt("savepos", 10);
            for (int i = 0; i < arrayList.size(); i++) {
                dealtCards.add(createCard((String) arrayList.get(i), true));
            }
            for (int i2 = 0; i2 < arrayList2.size(); i2++) {
                userCards.add(createCard((String) arrayList2.get(i2), false));
            }
            // Only the last revealed card is forced visible and raised, so it is drawn above
            // earlier ones sharing the left slot.
            if (userCards.size() > 0) {
                ((Card) AnimUtil.getFromEnd(1, userCards)).setVisibility(View.VISIBLE);
                ((Card) AnimUtil.getFromEnd(1, userCards)).bringToFront();
            }
            act.findViewById(R.id.mi_hl_iv_btn_high).setClickable(true);
            act.findViewById(R.id.mi_hl_iv_btn_low).setClickable(true);
            ((TextView) act.findViewById(R.id.mi_hl_tv_win_coin_value)).setText("" + ViewUtils.formatCoins(rewardTable[savedPosition], true));
        } else {
            // Fresh path: build and shuffle a full deck and reveal its first card.
            dealNextCard();
            ((TextView) act.findViewById(R.id.mi_hl_tv_win_coin_value)).setText("" + ViewUtils.formatCoins(rewardTable[savedPosition], true));
        }
        // runOnUiThread runs the task at once when already on the UI thread, otherwise it queues
        // it.
        act.runOnUiThread(new BalanceUpdateTask(this, 1));
    }

    /**
     * Handles each click only after the debounce passes, then branches by the clicked view.
     * Guesses lock input before any animation. Purchase buttons spend one gem or open the store.
     */
    @Override
    public final void onClick(View viewClicked) {
        Activity act = activity;
        // Clicks within 700 ms of the last accepted one are dropped; e.g. accepted at 1000 ms, a
        // click at 1500 ms is ignored since 500 < 700.
        if (SystemClock.elapsedRealtime() - lastClickTime >= 700) {
            lastClickTime = SystemClock.elapsedRealtime();
            if (viewClicked == act.findViewById(R.id.mi_hl_iv_btn_high)) {
                // All touch and both guess buttons are locked first, so no second guess can start
                // while a card flips.
                ViewUtils.setTouchEnabled(act.findViewById(R.id.mi_frm_main), false);
                act.findViewById(R.id.mi_hl_iv_btn_high).setClickable(false);
                act.findViewById(R.id.mi_hl_iv_btn_low).setClickable(false);
                act.findViewById(R.id.mi_iv_close_btn).setClickable(false);
                // An empty pile ends the round. It advances the play achievements, plays the lost
                // sound, fades the game-over panel in over 100 ms and restores touch.
                if (dealtCards.size() == 0) {
                    showPlayOptions();
                    DataHolder.getInstance(act).playSound(DataHolder.soundLost);
                    ObjectAnimator.ofFloat(act.findViewById(R.id.mi_lin_game_over_hl), View.ALPHA, new float[]{0.0f, 1.0f}).setDuration(100).start();
                    act.findViewById(R.id.mi_lin_game_over_hl).setVisibility(View.VISIBLE);
                    ViewUtils.setTouchEnabled(act.findViewById(R.id.mi_frm_main), true);
                } else if (dealtCards.size() == 0) {
                    showPlayOptions();
                    DataHolder.getInstance(act).playSound(DataHolder.soundLost);
                    ObjectAnimator.ofFloat(act.findViewById(R.id.mi_lin_game_over_hl), View.ALPHA, new float[]{0.0f, 1.0f}).setDuration(100).start();
                    act.findViewById(R.id.mi_lin_game_over_hl).setVisibility(View.VISIBLE);
                    ViewUtils.setTouchEnabled(act.findViewById(R.id.mi_frm_main), true);
                } else {
                    // Skip cards with the same rank as the current one
                    while (((Card) dealtCards.get(0)).getRank() == ((Card) AnimUtil.getFromEnd(1, userCards)).getRank()) {
                        // Equal ranks are discarded so a guess is never a tie; e.g. current rank 7
                        // with pile 7, 7, 9 drops both 7s and compares against 9.
                        dealtCards.remove(dealtCards.get(0));
                        if (dealtCards.size() == 0) {
                            break;
                        }
                    }
                    // Discarding ties can empty the pile, which also ends the round.
                    if (dealtCards.size() == 0) {
                        showPlayOptions();
                        DataHolder.getInstance(act).playSound(DataHolder.soundLost);
                        ObjectAnimator.ofFloat(act.findViewById(R.id.mi_lin_game_over_hl), View.ALPHA, new float[]{0.0f, 1.0f}).setDuration(100).start();
                        act.findViewById(R.id.mi_lin_game_over_hl).setVisibility(View.VISIBLE);
                        ViewUtils.setTouchEnabled(act.findViewById(R.id.mi_frm_main), true);
                    } else if (((Card) dealtCards.get(0)).getRank() > ((Card) AnimUtil.getFromEnd(1, userCards)).getRank()) {
                        // Higher rank wins: the chips from rewardTable[savedPosition] are credited
                        // first, and the same amount feeds the earn-coins quest.
                        GamePreferences.saveChips(GamePreferences.getChips() + rewardTable[savedPosition]);
                        showEarnCoinsDialog(rewardTable[savedPosition]);
                        // Earlier revealed cards are removed so only the current one remains
                        // before the new card is appended.
                        keepLastFaceUpCard();
                        Card card = (Card) dealtCards.get(0);
                        userCards.add(card);
                        dealtCards.remove(card);
                        // Saved after the card moves, so a restore resumes with the new card
                        // revealed.
                        GamePreferences.setMinigamesSaved(true);
                        saveState();
                        card.setVisibility(View.VISIBLE);
                        // The card starts face down on the right slot and flips in place.
                        card.setX(act.findViewById(R.id.mi_hl_iv_card_right).getX());
                        card.setY(act.findViewById(R.id.mi_hl_iv_card_right).getY());
                        card.showBack();
                        // Hardware layer for the flip on API 33
                        if (Build.VERSION.SDK_INT == 33) {
                            card.setLayerType(2, null);
                        }
                        DataHolder.getInstance(act).playSound(DataHolder.soundCardFlip);
                        // Flip in two halves: 0 to -90 degrees, then 90 to 0, so the second half
                        // starts edge-on. Listener modes 0 and 1 hang on the first half and on the
                        // whole set.
                        final ObjectAnimator ofFloat = ObjectAnimator.ofFloat(card, View.ROTATION_Y, new float[]{0.0f, -90.0f}).setDuration(200);
                        ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(card, View.ROTATION_Y, new float[]{90.0f, 0.0f}).setDuration(200);
                        AnimatorSet flipSet = AnimUtil.newAnimatorSet(500);
                        AnimatorSet animatorSet = flipSet;
                        animatorSet.play(ofFloat).before(ofFloat2);
                        ofFloat.addListener(new CardAnimationListener2(this, card, 0));
                        flipSet.addListener(new CardAnimationListener2(this, card, 1));
                        flipSet.start();
                    } else {
                        // Wrong guess: the reward index resets and the saved flag clears, so this
                        // lost game is not restored. The card still flips with mode-1 listeners.
                        savedPosition = 0;
                        GamePreferences.setMinigamesSaved(false);
                        act.findViewById(R.id.mi_hl_iv_btn_high).setClickable(false);
                        act.findViewById(R.id.mi_hl_iv_btn_low).setClickable(false);
                        act.findViewById(R.id.mi_iv_close_btn).setClickable(false);
                        final Card card3 = (Card) dealtCards.get(0);
                        userCards.add(card3);
                        dealtCards.remove(card3);
                        card3.setVisibility(View.VISIBLE);
                        card3.setX(act.findViewById(R.id.mi_hl_iv_card_right).getX());
                        card3.setY(act.findViewById(R.id.mi_hl_iv_card_right).getY());
                        card3.showBack();
                        if (Build.VERSION.SDK_INT == 33) {
                            card3.setLayerType(2, null);
                        }
                        DataHolder.getInstance(act).playSound(DataHolder.soundCardFlip);
                        final ObjectAnimator ofFloat3 = ObjectAnimator.ofFloat(card3, View.ROTATION_Y, new float[]{0.0f, -90.0f}).setDuration(200);
                        ObjectAnimator ofFloat4 = ObjectAnimator.ofFloat(card3, View.ROTATION_Y, new float[]{90.0f, 0.0f}).setDuration(200);
                        AnimatorSet flipSet2 = AnimUtil.newAnimatorSet(500);
                        AnimatorSet animatorSet2 = flipSet2;
                        animatorSet2.play(ofFloat3).before(ofFloat4);
                        ofFloat3.addListener(new CardFlipListener(card3, 1));
                        flipSet2.addListener(new AnimationEndListener(this, 1));
                        flipSet2.start();
                    }
                }
            } else if (viewClicked == act.findViewById(R.id.mi_hl_iv_btn_low)) {
                // Low guess mirrors the high branch with the comparison reversed, but here the
                // game-over panel appears without the fade.
                ViewUtils.setTouchEnabled(act.findViewById(R.id.mi_frm_main), false);
                act.findViewById(R.id.mi_hl_iv_btn_high).setClickable(false);
                act.findViewById(R.id.mi_hl_iv_btn_low).setClickable(false);
                act.findViewById(R.id.mi_iv_close_btn).setClickable(false);
                if (dealtCards.size() == 0) {
                    showPlayOptions();
                    DataHolder.getInstance(act).playSound(DataHolder.soundLost);
                    act.findViewById(R.id.mi_lin_game_over_hl).setVisibility(View.VISIBLE);
                    ViewUtils.setTouchEnabled(act.findViewById(R.id.mi_frm_main), true);
                } else if (dealtCards.size() == 0) {
                    showPlayOptions();
                    DataHolder.getInstance(act).playSound(DataHolder.soundLost);
                    act.findViewById(R.id.mi_lin_game_over_hl).setVisibility(View.VISIBLE);
                    ViewUtils.setTouchEnabled(act.findViewById(R.id.mi_frm_main), true);
                } else {
                    // Skip cards with the same rank as the current one
                    while (((Card) dealtCards.get(0)).getRank() == ((Card) AnimUtil.getFromEnd(1, userCards)).getRank()) {
                        dealtCards.remove(dealtCards.get(0));
                        if (dealtCards.size() == 0) {
                            break;
                        }
                    }
                    if (dealtCards.size() == 0) {
                        showPlayOptions();
                        DataHolder.getInstance(act).playSound(DataHolder.soundLost);
                        act.findViewById(R.id.mi_lin_game_over_hl).setVisibility(View.VISIBLE);
                        ViewUtils.setTouchEnabled(act.findViewById(R.id.mi_frm_main), true);
                    } else if (((Card) dealtCards.get(0)).getRank() < ((Card) AnimUtil.getFromEnd(1, userCards)).getRank()) {
                        // Lower rank wins, e.g. a current 9 and a next card of 4.
                        GamePreferences.saveChips(GamePreferences.getChips() + rewardTable[savedPosition]);
                        showEarnCoinsDialog(rewardTable[savedPosition]);
                        keepLastFaceUpCard();
                        Card card4 = (Card) dealtCards.get(0);
                        userCards.add(card4);
                        dealtCards.remove(card4);
                        GamePreferences.setMinigamesSaved(true);
                        saveState();
                        card4.setVisibility(View.VISIBLE);
                        card4.setX(act.findViewById(R.id.mi_hl_iv_card_right).getX());
                        card4.setY(act.findViewById(R.id.mi_hl_iv_card_right).getY());
                        card4.showBack();
                        if (Build.VERSION.SDK_INT == 33) {
                            card4.setLayerType(2, null);
                        }
                        DataHolder.getInstance(act).playSound(DataHolder.soundCardFlip);
                        ObjectAnimator ofFloat5 = ObjectAnimator.ofFloat(card4, View.ROTATION_Y, new float[]{0.0f, -90.0f}).setDuration(200);
                        ObjectAnimator ofFloat6 = ObjectAnimator.ofFloat(card4, View.ROTATION_Y, new float[]{90.0f, 0.0f}).setDuration(200);
                        AnimatorSet flipSet3 = AnimUtil.newAnimatorSet(500);
                        AnimatorSet animatorSet3 = flipSet3;
                        animatorSet3.play(ofFloat5).before(ofFloat6);
                        // Listener modes 2 and 3 are used for the low guess, against 0 and 1 for
                        // the high guess.
                        ofFloat5.addListener(new CardAnimationListener2(this, card4, 2));
                        flipSet3.addListener(new CardAnimationListener2(this, card4, 3));
                        flipSet3.start();
                    } else {
                        // Wrong low guess: same reset as the high branch, with mode-0 flip
                        // listeners instead of mode 1.
                        GamePreferences.setMinigamesSaved(false);
                        savedPosition = 0;
                        Card card6 = (Card) dealtCards.get(0);
                        userCards.add(card6);
                        dealtCards.remove(card6);
                        card6.setVisibility(View.VISIBLE);
                        card6.setX(act.findViewById(R.id.mi_hl_iv_card_right).getX());
                        card6.setY(act.findViewById(R.id.mi_hl_iv_card_right).getY());
                        card6.showBack();
                        if (Build.VERSION.SDK_INT == 33) {
                            card6.setLayerType(2, null);
                        }
                        DataHolder.getInstance(act).playSound(DataHolder.soundCardFlip);
                        ObjectAnimator ofFloat7 = ObjectAnimator.ofFloat(card6, View.ROTATION_Y, new float[]{0.0f, -90.0f}).setDuration(200);
                        ObjectAnimator ofFloat8 = ObjectAnimator.ofFloat(card6, View.ROTATION_Y, new float[]{90.0f, 0.0f}).setDuration(200);
                        AnimatorSet flipSet4 = AnimUtil.newAnimatorSet(500);
                        AnimatorSet animatorSet4 = flipSet4;
                        animatorSet4.play(ofFloat7).before(ofFloat8);
                        ofFloat7.addListener(new CardFlipListener(card6, 0));
                        flipSet4.addListener(new AnimationEndListener(this, 0));
                        flipSet4.start();
                    }
                }
            } else if (viewClicked.getId() == R.id.mi_lin_play_for_1_hl_btn) {
                // Play-for-1 costs one gem and unlocks the guess buttons; with fewer than one gem
                // it opens the store instead.
                DataHolder.getInstance(act).playSound(DataHolder.soundButtonClick);
                if (GamePreferences.getGems() >= 1) {
                    // The balance drops before the animation, so animateTo targets the new gem
                    // total.
                    GamePreferences.setGems(GamePreferences.getGems() - 1);
                    AnimatedView coinFloatView = new AnimatedView(act, false);
                    ((FrameLayout) act.findViewById(R.id.mi_frm_main)).addView(coinFloatView.createView(-1, (TextView) act.findViewById(R.id.mi_tv_user_diam_value)));
                    coinFloatView.animateTo(GamePreferences.getGems(), new AnimatorArgs(4));
                    // Saved flag set here, so leaving now lets initGame restore this dealt game.
                    GamePreferences.setMinigamesSaved(true);
                    saveState();
                    act.findViewById(R.id.mi_lin_play_for_1_hl_btn).setVisibility(View.GONE);
                    act.findViewById(R.id.mi_hl_iv_btn_high_disable).setVisibility(View.GONE);
                    act.findViewById(R.id.mi_hl_iv_btn_low_disable).setVisibility(View.GONE);
                    act.findViewById(R.id.mi_hl_iv_btn_high).setClickable(true);
                    act.findViewById(R.id.mi_hl_iv_btn_low).setClickable(true);
                    return;
                }
                // Not enough gems: opens the store with IsCoinStore set to 1, fading it in.
                Intent intent = new Intent(act, SuperMarketActivity.class);
                intent.putExtra("IsCoinStore", 1);
                act.startActivity(intent);
                act.overridePendingTransition(R.anim.fadein, 0);
            } else if (viewClicked == act.findViewById(R.id.mi_lin_play_again_for_1_hl)) {
                // Play again resets rewards and charges one gem. It then re-enables input, deals a
                // new deck, hides the game-over panel and saves.
                DataHolder.getInstance(act).playSound(DataHolder.soundButtonClick);
                rewardTable = cardValues;
                if (GamePreferences.getGems() >= 1) {
                    GamePreferences.setGems(GamePreferences.getGems() - 1);
                    AnimatedView coinFloatView2 = new AnimatedView(act, false);
                    ((FrameLayout) act.findViewById(R.id.mi_frm_main)).addView(coinFloatView2.createView(-1, (TextView) act.findViewById(R.id.mi_tv_user_diam_value)));
                    coinFloatView2.animateTo(GamePreferences.getGems(), new Popup.PokerAction(this, 29));
                    act.findViewById(R.id.mi_lin_play_for_1_hl_btn).setVisibility(View.GONE);
                    act.findViewById(R.id.mi_hl_iv_btn_high_disable).setVisibility(View.GONE);
                    act.findViewById(R.id.mi_hl_iv_btn_low_disable).setVisibility(View.GONE);
                    act.findViewById(R.id.mi_hl_iv_btn_low).setClickable(true);
                    act.findViewById(R.id.mi_hl_iv_btn_high).setClickable(true);
                    act.findViewById(R.id.mi_iv_close_btn).setClickable(true);
                    ViewUtils.setTouchEnabled(act.findViewById(R.id.mi_frm_main), true);
                    // clearCards runs before dealNextCard so old Card views leave the layout
                    // before new ones are added.
                    clearCards();
                    GamePreferences.setMinigamesSaved(true);
                    dealNextCard();
                    ((ImageView) act.findViewById(R.id.mi_hl_iv_card_right)).setImageResource(Card.backImages[GamePreferences.getBackCard()]);
                    act.findViewById(R.id.mi_lin_game_over_hl).setVisibility(View.INVISIBLE);
                    saveState();
                    return;
                }
                Intent intent2 = new Intent(act, SuperMarketActivity.class);
                intent2.putExtra("IsCoinStore", 1);
                act.startActivity(intent2);
                act.overridePendingTransition(R.anim.fadein, 0);
            } else if (viewClicked.getId() == R.id.mi_tv_play_later_hl) {
                // Play later locks the guess buttons and shows the play-for-1 prompt. With the
                // saved flag cleared, initGame then deals a fresh deck.
                DataHolder.getInstance(act).playSound(DataHolder.soundButtonClick);
                act.findViewById(R.id.mi_hl_iv_btn_low).setClickable(false);
                act.findViewById(R.id.mi_hl_iv_btn_high).setClickable(false);
                act.findViewById(R.id.mi_iv_close_btn).setClickable(true);
                ViewUtils.setTouchEnabled(act.findViewById(R.id.mi_frm_main), true);
                act.findViewById(R.id.mi_lin_game_over_hl).setVisibility(View.GONE);
                act.findViewById(R.id.mi_lin_play_for_1_hl_btn).setVisibility(View.VISIBLE);
                act.findViewById(R.id.mi_hl_iv_btn_high_disable).setVisibility(View.VISIBLE);
                act.findViewById(R.id.mi_hl_iv_btn_low_disable).setVisibility(View.VISIBLE);
                GamePreferences.setMinigamesSaved(false);
                clearCards();
                initGame();
            }
        }
    }

    /**
     * Hides every card in both lists, detaches it from its parent and empties both lists; the null
     * check skips cards that are not attached.
     */
    public final void clearCards() {
        for (int i2 = 0; i2 < dealtCards.size(); i2++) {
            ((Card) dealtCards.get(i2)).setVisibility(View.INVISIBLE);
            if (((Card) dealtCards.get(i2)).getParent() != null) {
                ((ViewGroup) ((Card) dealtCards.get(i2)).getParent()).removeView((Card) dealtCards.get(i2));
            }
        }
        dealtCards.clear();
        for (int i3 = 0; i3 < userCards.size(); i3++) {
            ((Card) userCards.get(i3)).setVisibility(View.INVISIBLE);
            if (((Card) userCards.get(i3)).getParent() != null) {
                ((ViewGroup) ((Card) userCards.get(i3)).getParent()).removeView((Card) userCards.get(i3));
            }
        }
        userCards.clear();
    }

    /**
     * Appends one new face-down card per deck name to dealtCards, keeping any already there, and
     * shuffles. It then moves the top card to userCards, face up on the left slot.
     */
    public final void dealNextCard() {
        Activity act = activity;
        for (int i2 = 0; i2 < deckNames.size(); i2++) {
            dealtCards.add(createCard((String) deckNames.get(i2), true));
        }
        Collections.shuffle(dealtCards);
        // The top card joins userCards before it is removed, and remove(Object) drops its first
        // match in dealtCards.
        userCards.add(dealtCards.get(0));
        Card card = (Card) dealtCards.get(0);
        dealtCards.remove(dealtCards.get(0));
        card.setX(act.findViewById(R.id.mi_hl_iv_card_left).getX());
        card.setY(act.findViewById(R.id.mi_hl_iv_card_left).getY());
        card.showFace();
        card.setVisibility(View.VISIBLE);
        card.bringToFront();
        // The left slot placeholder is hidden since the Card view now covers it.
        act.findViewById(R.id.mi_hl_iv_card_left).setVisibility(View.INVISIBLE);
    }

    /**
     * Builds a Card of the stored size and image, places it on a slot and adds it to the high-low
     * frame. Covered cards go face down on the right, others face up on the left. Positions come
     * from the slot views' X and Y at call time.
     */
    public final Card createCard(String imageName, boolean isCardCovered) {
        Activity act = activity;

        Card card = new Card(act);
        card.setup(cardHeight, cardWidth, imageName);
        card.setVisibility(View.VISIBLE);
        if (isCardCovered) {
            // Face down on the right card slot
            card.showBack();
            card.setX(act.findViewById(R.id.mi_hl_iv_card_right).getX());
            card.setY(act.findViewById(R.id.mi_hl_iv_card_right).getY());
        } else {
            // Face up on the left card slot
            card.showFace();
            card.setX(act.findViewById(R.id.mi_hl_iv_card_left).getX());
            card.setY(act.findViewById(R.id.mi_hl_iv_card_left).getY());
        }
        FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(cardWidth, cardHeight);
        ((FrameLayout) act.findViewById(R.id.mi_frm_high_low_screen)).addView(card, param);
        return card;
    }

    /**
     * Starts a CoinAnimator over the coin views with duration 500, passing a PopupActionTask in
     * mode 10 for this game.
     */
    public static void showCoinAnimation(HighLowGame game) {
        Activity act = game.activity;
        new CoinAnimator(act, (FrameLayout) act.findViewById(R.id.mi_frmCoinParent), (ImageView) act.findViewById(R.id.mi_iv_user_coin), (ImageView) act.findViewById(R.id.mi_iv_user_coin_glow), (ImageView) act.findViewById(R.id.mi_hl_iv_win_coin)).start(500, false, new Popup.PopupActionTask(game, 10));
    }

    /**
     * Removes every revealed card but the one getFromEnd(1, ...) returns, from the layout and from
     * the list. With three cards, two are detached and one is left. With zero or one it does
     * nothing.
     */
    public final void keepLastFaceUpCard() {
        if (userCards.size() > 1) {
            for (int i3 = 0; i3 < userCards.size() - 1; i3++) {
                ((Card) userCards.get(i3)).setVisibility(View.INVISIBLE);
                if (((Card) userCards.get(i3)).getParent() != null) {
                    ((ViewGroup) ((Card) userCards.get(i3)).getParent()).removeView((Card) userCards.get(i3));
                }
            }
            Card card = (Card) AnimUtil.getFromEnd(1, userCards);
            userCards.clear();
            userCards.add(card);
        }
    }

    /**
     * Writes both card lists and savedPosition. apply() commits in the background, and any
     * exception is only printed.
     */
    public final void saveState() {
        try {
            GamePreferences.saveCardList(dealtCards, "distributeCards");
            GamePreferences.saveCardList(userCards, "UserCards");
            int i2 = savedPosition;
            GamePreferences.editor.putInt("savepos", i2);
            GamePreferences.editor.apply();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Advances the play-mini-games quest and achievement by one each. Those for which
     * advanceAchievement returns true go to an ActivityHolder as parallel title, icon and target
     * lists, which may be empty.
     */
    public final void showPlayOptions() {
        MiniGameActivity act = activity;
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        ArrayList arrayList3 = new ArrayList();
        Quest playQuest = Quest.q_PlayMiniGames;
        if (GamePreferences.advanceAchievement(1, playQuest.key)) {
            arrayList.add(playQuest.getTitle(act));
            arrayList2.add(Integer.valueOf(playQuest.getIcon()));
            arrayList3.add(Integer.valueOf(playQuest.getTarget()));
        }
        Achievement playAchievement = Achievement.a_PlayMiniGames;
        if (GamePreferences.advanceAchievement(1, playAchievement.key)) {
            arrayList.add(playAchievement.getTitle(act));
            arrayList2.add(Integer.valueOf(playAchievement.getIcon()));
            arrayList3.add(Integer.valueOf(playAchievement.getTarget()));
        }
        new ActivityHolder(activity, null, arrayList, arrayList2, arrayList3);
    }

    /**
     * Advances the earn-coins quest by the amount just won and hands it to an ActivityHolder only
     * when advanceAchievement returns true.
     */
    public final void showEarnCoinsDialog(int coinsEarned) {
        ArrayList titles = new ArrayList();
        ArrayList icons = new ArrayList();
        ArrayList targets = new ArrayList();
        Quest earnQuest = Quest.q_Earn200KCoinsFromMiniGame;
        if (GamePreferences.advanceAchievement(coinsEarned, earnQuest.key)) {
            titles.add(earnQuest.getTitle(activity));
            icons.add(Integer.valueOf(earnQuest.getIcon()));
            targets.add(Integer.valueOf(earnQuest.getTarget()));
        }
        new ActivityHolder(activity, null, titles, icons, targets);
    }
}
