/*
 * Runs an up-down card mini game on a MiniGameActivity's views: the player picks one of three
 * boxes, taps the deck to stake the current bet level, and the drawn card's rank picks which kinds
 * the flip listeners receive. onClick routes every tap, comparing the tapped view with views
 * looked up by id. The chip balance lives in GamePreferences: a draw deducts the stake at once,
 * and animateCoinReward adds winnings before its coins fly. A draw locks the board until
 * bindClickListeners runs again, as onRewardAnimationEnd does. The deck list is filled by
 * dealCards when empty, drawn from index 0, and emptied by resetRound.
 */
package app.callbacks;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dorlario.chinesepoker.MiniGameActivity;
import com.dorlario.chinesepoker.R;
import com.dorlario.chinesepoker.SuperMarketActivity;

import achievement.Achievement;
import achievement.Quest;
import animation.AnimatedView;
import app.holder.DataHolder;
import app.scale.ViewUtils;
import data.Card;
import d.GameHandler;
import util.AnimUtil;
import dialogs.ActivityHolder;
import animation.CoinAnimator;

import java.util.ArrayList;
import java.util.Collections;

import utility.GamePreferences;

/**
 * One instance is the click listener for every control it binds, so all taps share its bet,
 * selection and card state.
 */
public final class UpDownController implements View.OnClickListener {

    public GameHandler betPanel;
    /**
     * Stake amounts per level; betIndex indexes them, and the minus, plus, min and max taps keep
     * it between 0 and length - 1, so the array must not be empty.
     */
    public int[] betLevels;
    public int betIndex;
    /**
     * cards is the face-down deck, drawn from index 0; openedCards holds the cards turned up,
     * trimmed to one before each draw; cardNames gives one name per card dealCards builds.
     */
    public ArrayList cards, openedCards, cardNames;
    public int cardWidth, cardHeight;
    /**
     * Chooses which box's coin image animateCoinReward animates.
     */
    public int selectedGroup;
    /**
     * 0 while no box is chosen, then 6, 7 or 8 by the box tapped; a deck tap while it is 0 only
     * shows a toast.
     */
    public int selectedOption;
    public MiniGameActivity activity;
    /** activity under the name the round reset after a loss (CoinRewardHolder 1 to 3) reads. */
    public MiniGameActivity hostActivity;

    /**
     * Credits a win: the new total is saved first, then a CoinAnimator is built over the coin
     * frame, the player's coin icon and glow and the chosen box's coin, and started with a
     * CoinRewardTask carrying the same amount.
     */
    public static void animateCoinReward(UpDownController updownController, int winningAmount) {
        // Saving before the animation means the stored balance already includes the win while
        // coins are moving; 5000 chips and a 2000 win store 7000 at once.
        GamePreferences.saveChips(GamePreferences.getChips() + winningAmount);

        Activity activity2 = updownController.activity;
        ImageView coin = null;
        // Values other than 1, 2 or 3 leave coin null, and null is what CoinAnimator then
        // receives.
        if (updownController.selectedGroup == 1) {
            coin=(ImageView) activity2.findViewById(R.id.mi_ud_iv_coin_a_to_6);
        } else if (updownController.selectedGroup == 2) {
            coin=(ImageView) activity2.findViewById(R.id.mi_ud_iv_coin_7);
        } else if (updownController.selectedGroup == 3) {
            coin=(ImageView) activity2.findViewById(R.id.mi_ud_iv_coin_8_to_K);
        }


        new CoinAnimator(activity2, (FrameLayout) activity2.findViewById(R.id.mi_frmCoinParent), (ImageView) activity2.findViewById(R.id.mi_iv_user_coin), (ImageView) activity2.findViewById(R.id.mi_iv_user_coin_glow), coin).start(400, false, new CoinRewardTask(updownController, winningAmount));

    }

    /**
     * Builds one face-down Card per entry of cardNames, stacks them all at the deck image inside
     * the card frame, appends them to cards, and shuffles the list.
     */
    public final void dealCards() {
        for (int i = 0; i < this.cardNames.size(); i++) {
            String str = (String) this.cardNames.get(i);
            Card valueOf = new Card(this.activity);
            valueOf.setup(this.cardHeight, this.cardWidth, str);
            valueOf.setVisibility(View.VISIBLE);
            valueOf.showBack();
            valueOf.setX(this.activity.findViewById(R.id.mi_ud_iv_dack_card).getX());
            valueOf.setY(this.activity.findViewById(R.id.mi_ud_iv_dack_card).getY());
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(this.cardWidth, this.cardHeight);
            ((FrameLayout) this.activity.findViewById(R.id.mi_ud_frm_card_main)).addView(valueOf, layoutParams);
            this.cards.add(valueOf);
        }
        // Only the list is shuffled: the views keep the order they were added in, while draws take
        // cards.get(0), so the shuffle decides which card comes next.
        Collections.shuffle(this.cards);
        // The separate open-card image is hidden once dealt cards are on the table.
        this.activity.findViewById(R.id.mi_ud_iv_open_card).setVisibility(View.INVISIBLE);

    }

    /**
     * Registers this controller on the deck, min, max, minus, plus and the three box views, then
     * unlocks the board that a draw locked.
     */
    public final void bindClickListeners() {
        this.activity.findViewById(R.id.mi_ud_iv_dack_card).setOnClickListener(this);
        this.activity.findViewById(R.id.mi_ud_tv_min_bet).setOnClickListener(this);
        this.activity.findViewById(R.id.mi_ud_tv_max_bet).setOnClickListener(this);
        this.activity.findViewById(R.id.mi_ud_iv_btn_minus).setOnClickListener(this);
        this.activity.findViewById(R.id.mi_ud_iv_btn_plus).setOnClickListener(this);
        this.activity.findViewById(R.id.mi_ud_frm_a_to_6).setOnClickListener(this);
        this.activity.findViewById(R.id.mi_ud_frm_7).setOnClickListener(this);
        this.activity.findViewById(R.id.mi_ud_frm_8_to_K).setOnClickListener(this);

        // Turning the views back on here is what undoes the lock a draw applies before its flip.
        ViewUtils.setViewsEnabled(this.activity.findViewById(R.id.mi_frm_main), true);
        this.activity.findViewById(R.id.mi_ud_frm_a_to_6).setClickable(true);
        this.activity.findViewById(R.id.mi_ud_frm_7).setClickable(true);
        this.activity.findViewById(R.id.mi_ud_frm_8_to_K).setClickable(true);

    }

    /**
     * UpdateUiTask kind 0 is posted through runOnUiThread, so this may be called from a non-UI
     * thread.
     */
    public final void postUiUpdate() {
        activity.runOnUiThread(new UpdateUiTask(this, 0));
    }

    /**
     * After a loss (CoinRewardHolder 1 to 3): takes the deck and the opened cards off the table.
     */
    public final void resetRound() {
        // Each card is detached only if it still has a parent; clearing both lists afterwards
        // makes the next deck tap call dealCards for a full new deck.
        for (Object card : cards) {
            if (((Card) card).getParent() != null)
                ((ViewGroup) ((Card) card).getParent()).removeView((View) card);
        }
        for (Object card : openedCards) {
            if (((Card) card).getParent() != null)
                ((ViewGroup) ((Card) card).getParent()).removeView((View) card);
        }
        cards.clear();
        openedCards.clear();
    }

    /**
     * Then a new round: bet back to the first level, boxes deselected, a fresh deck dealt.
     */
    public final void startRound() {
        new UpdateUiTask(this, 1).run();
    }

    /**
     * After a win's coins have flown (UiActionTask2 1): the board, locked while the card flipped,
     * takes taps again.
     */
    public final void onRewardAnimationEnd() {
        bindClickListeners();
    }


    /**
     * A deck tap either draws, when chips cover the stake, or leads to the gem converter or the
     * store; box taps set selectedOption; minus, plus, min and max move betIndex and refresh the
     * bet and payout labels.
     */
    @Override
    public final void onClick(View view) {
        final ArrayList openedCardsList = this.openedCards;
        final Activity context = this.activity;
        // Views are matched by identity against a fresh findViewById lookup, so each branch fires
        // only for that exact view.
        if (view == this.activity.findViewById(R.id.mi_ud_iv_dack_card)) {

            // A draw needs chips at least equal to the current stake; with 900 chips and a 1000
            // stake the else branch runs instead.
            if (GamePreferences.getChips() >= betLevels[betIndex]) {
                // The deck is dealt lazily, on the first tap and after resetRound has emptied it;
                // this runs even if no box is chosen yet.
                if (this.cards.size() == 0) {
                    dealCards();
                }

                // Without a chosen box nothing is charged or locked; the tap only plays a click
                // and shows a toast.
                if (this.selectedOption == 0) {
                    DataHolder.getInstance((Activity) this.activity).playSound(DataHolder.soundButtonClick);
                    Activity context2 = this.activity;
                    Toast.makeText(context2, "Select Any Option....", 0).show();
                    return;
                }
                DataHolder.getInstance((Activity) this.activity).playSound(DataHolder.soundCardFlip);

                // The stake is deducted and saved before the card is drawn; 5000 chips and a 1000
                // stake leave 4000.
                GamePreferences.saveChips((GamePreferences.getChips() - betLevels[betIndex]));
                AnimatedView coinFloatView = new AnimatedView(context, false);
                // The floating view shows the negative stake beside the coin counter and animates
                // to the newly saved total.
                LinearLayout b = coinFloatView.createView(-betLevels[betIndex], (TextView) this.activity.findViewById(R.id.mi_tv_user_coin_value));
                ((FrameLayout) this.activity.findViewById(R.id.mi_frm_main)).addView(b);
                coinFloatView.animateTo(GamePreferences.getChips(), new AnimatorArgs(6));
                ArrayList arrayList = new ArrayList();
                ArrayList arrayList2 = new ArrayList();
                ArrayList arrayList3 = new ArrayList();
                // Each advanceAchievement call adds 1; each that returns true adds its title, icon
                // and target at the same index of the three parallel lists.
                if (GamePreferences.advanceAchievement(1, Quest.q_PlayMiniGames.key)) {
                    Quest quest = Quest.q_PlayMiniGames;
                    arrayList.add(quest.getTitle(context));
                    arrayList2.add(Integer.valueOf(quest.getIcon()));
                    arrayList3.add(Integer.valueOf(quest.getTarget()));
                }
                if (GamePreferences.advanceAchievement(1, Achievement.a_PlayMiniGames.key)) {
                    Achievement achievement2 = Achievement.a_PlayMiniGames;
                    arrayList.add(achievement2.getTitle(context));
                    arrayList2.add(Integer.valueOf(achievement2.getIcon()));
                    arrayList3.add(Integer.valueOf(achievement2.getTarget()));
                }
                // ActivityHolder is built with these lists even when both checks returned false
                // and the lists are empty.
                new ActivityHolder(this.activity, null, arrayList, arrayList2, arrayList3);


                // Locks the board for the flip so no other tap lands until bindClickListeners
                // runs.
                ViewUtils.setViewsEnabled(this.activity.findViewById(R.id.mi_frm_main), false);
                this.activity.findViewById(R.id.mi_ud_frm_a_to_6).setClickable(false);
                this.activity.findViewById(R.id.mi_ud_frm_7).setClickable(false);
                this.activity.findViewById(R.id.mi_ud_frm_8_to_K).setClickable(false);

                // Every opened card but the last is hidden and detached; with three opened cards
                // only the third stays on screen, and the list is rebuilt from the card
                // AnimUtil.getFromEnd(1, ...) returns before the new draw is appended.
                if (openedCardsList.size() > 1) {
                    for (int i = 0; i < openedCardsList.size() - 1; i++) {
                        ((Card) openedCardsList.get(i)).setVisibility(View.INVISIBLE);
                        if (((Card) openedCardsList.get(i)).getParent() != null) {
                            ((ViewGroup) ((Card) openedCardsList.get(i)).getParent()).removeView((View) openedCardsList.get(i));
                        }

                    }
                    Card card = (Card) AnimUtil.getFromEnd(1, openedCardsList);
                    openedCardsList.clear();
                    openedCardsList.add(0, card);
                }
                // The top of the shuffled list is drawn and moved from cards to openedCards.
                final Card openCard = (Card) this.cards.get(0);
                openedCardsList.add(openCard);
                this.cards.remove(openCard);
                // Only on API level 33 is the drawn card given a hardware layer (2 is
                // View.LAYER_TYPE_HARDWARE) for its rotation.
                if (Build.VERSION.SDK_INT == 33) {
                    openCard.setLayerType(2, null);
                }


                // Each box's test sends one of two pairs of kinds to CardFlipListener and
                // CardAnimationListener. For box 6, a rank above 6 other than 14 takes flip kind 5
                // and animation kind 4; ranks up to 6, and 14, take 4 and 3.
                if (this.selectedOption == 6) {
                    if (openCard.getRank() > 6 && openCard.getRank() != 14) {

                        openCard.setVisibility(View.VISIBLE);
                        openCard.setX(this.activity.findViewById(R.id.mi_ud_iv_dack_card).getX());
                        openCard.setY(this.activity.findViewById(R.id.mi_ud_iv_dack_card).getY());
                        openCard.showBack();
                        // The flip is two 200 ms halves played in sequence: the face-down card
                        // turns from 0 to -90 degrees, then from 90 back to 0, inside the set
                        // AnimUtil.newAnimatorSet(600) returns.
                        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(openCard, View.ROTATION_Y, new float[]{0.0f, -90.0f}).setDuration(200);
                        ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(openCard, View.ROTATION_Y, new float[]{90.0f, 0.0f}).setDuration(200);
                        AnimatorSet g = AnimUtil.newAnimatorSet(600);
                        g.play(ofFloat).before(ofFloat2);
                        // CardFlipListener listens on the first half only, CardAnimationListener
                        // on the whole set; the kinds they receive are the only difference between
                        // the branches.
                        ofFloat.addListener(new CardFlipListener(openCard, 5));
                        g.addListener(new CardAnimationListener(this, openCard, 4));
                        g.start();

                    } else {

                        openCard.setVisibility(View.VISIBLE);
                        openCard.setX(this.activity.findViewById(R.id.mi_ud_iv_dack_card).getX());
                        openCard.setY(this.activity.findViewById(R.id.mi_ud_iv_dack_card).getY());
                        openCard.showBack();
                        ObjectAnimator ofFloat3 = ObjectAnimator.ofFloat(openCard, View.ROTATION_Y, new float[]{0.0f, -90.0f}).setDuration(200);
                        ObjectAnimator ofFloat4 = ObjectAnimator.ofFloat(openCard, View.ROTATION_Y, new float[]{90.0f, 0.0f}).setDuration(200);
                        AnimatorSet g2 = AnimUtil.newAnimatorSet(600);
                        g2.play(ofFloat3).before(ofFloat4);
                        ofFloat3.addListener(new CardFlipListener(openCard, 4));
                        g2.addListener(new CardAnimationListener(this, openCard, 3));
                        g2.start();


                    }

                } else if (this.selectedOption == 7) {
                    // Box 7: exactly rank 7 takes flip kind 6 and animation kind 5; any other rank
                    // takes 7 and 0.
                    if (openCard.getRank() == 7) {

                        openCard.setVisibility(View.VISIBLE);
                        openCard.setX(this.activity.findViewById(R.id.mi_ud_iv_dack_card).getX());
                        openCard.setY(this.activity.findViewById(R.id.mi_ud_iv_dack_card).getY());
                        openCard.showBack();
                        ObjectAnimator ofFloat5 = ObjectAnimator.ofFloat(openCard, View.ROTATION_Y, new float[]{0.0f, -90.0f}).setDuration(200);
                        ObjectAnimator ofFloat6 = ObjectAnimator.ofFloat(openCard, View.ROTATION_Y, new float[]{90.0f, 0.0f}).setDuration(200);
                        AnimatorSet g3 = AnimUtil.newAnimatorSet(600);
                        g3.play(ofFloat5).before(ofFloat6);
                        ofFloat5.addListener(new CardFlipListener(openCard, 6));
                        g3.addListener(new CardAnimationListener(this, openCard, 5));
                        g3.start();

                    } else {

                        openCard.setVisibility(View.VISIBLE);
                        openCard.setX(this.activity.findViewById(R.id.mi_ud_iv_dack_card).getX());
                        openCard.setY(this.activity.findViewById(R.id.mi_ud_iv_dack_card).getY());
                        openCard.showBack();
                        ObjectAnimator ofFloat7 = ObjectAnimator.ofFloat(openCard, View.ROTATION_Y, new float[]{0.0f, -90.0f}).setDuration(200);
                        ObjectAnimator ofFloat8 = ObjectAnimator.ofFloat(openCard, View.ROTATION_Y, new float[]{90.0f, 0.0f}).setDuration(200);
                        AnimatorSet g4 = AnimUtil.newAnimatorSet(600);
                        g4.play(ofFloat7).before(ofFloat8);
                        ofFloat7.addListener(new CardFlipListener(openCard, 7));
                        g4.addListener(new CardAnimationListener(this, openCard, 0));
                        g4.start();


                    }

                } else if (this.selectedOption == 8) {
                    // Box 8: a rank below 8, or 14 and above, takes flip kind 3 and animation kind
                    // 2; ranks 8 to 13 take 2 and 1. Rank 14 thus falls outside this box and
                    // inside box 6's low group.
                    if (openCard.getRank() < 8 || openCard.getRank() >= 14) {

                        openCard.setVisibility(View.VISIBLE);
                        openCard.setX(this.activity.findViewById(R.id.mi_ud_iv_dack_card).getX());
                        openCard.setY(this.activity.findViewById(R.id.mi_ud_iv_dack_card).getY());
                        openCard.showBack();
                        ObjectAnimator ofFloat9 = ObjectAnimator.ofFloat(openCard, View.ROTATION_Y, new float[]{0.0f, -90.0f}).setDuration(200);
                        ObjectAnimator ofFloat10 = ObjectAnimator.ofFloat(openCard, View.ROTATION_Y, new float[]{90.0f, 0.0f}).setDuration(200);
                        AnimatorSet g5 = AnimUtil.newAnimatorSet(600);
                        g5.play(ofFloat9).before(ofFloat10);
                        ofFloat9.addListener(new CardFlipListener(openCard, 3));
                        g5.addListener(new CardAnimationListener(this, openCard, 2));
                        g5.start();

                    } else {

                        openCard.setVisibility(View.VISIBLE);
                        openCard.setX(this.activity.findViewById(R.id.mi_ud_iv_dack_card).getX());
                        openCard.setY(this.activity.findViewById(R.id.mi_ud_iv_dack_card).getY());
                        openCard.showBack();
                        ObjectAnimator ofFloat11 = ObjectAnimator.ofFloat(openCard, View.ROTATION_Y, new float[]{0.0f, -90.0f}).setDuration(200);
                        ObjectAnimator ofFloat12 = ObjectAnimator.ofFloat(openCard, View.ROTATION_Y, new float[]{90.0f, 0.0f}).setDuration(200);
                        AnimatorSet g6 = AnimUtil.newAnimatorSet(600);
                        g6.play(ofFloat11).before(ofFloat12);
                        ofFloat11.addListener(new CardFlipListener(openCard, 2));
                        g6.addListener(new CardAnimationListener(this, openCard, 1));
                        g6.start();


                    }
                }
            } else {
                // Not enough chips: the click plays, then the converter opens if chips plus gem
                // value cover the stake, else the coin store.
                DataHolder.getInstance((Activity) this.activity).playSound(DataHolder.soundButtonClick);
                // gems can be converted to coins at 20000 coins each
                if (GamePreferences.getChips() + (GamePreferences.getGems() * 20000L) >= (long) betLevels[betIndex]) {
                    Popup.CoinConverterDialog coinConverterDialog = new Popup.CoinConverterDialog(this.activity);
                    coinConverterDialog.setConvertListener(new MarketActionTask(this, 2));
                    // Gems to suggest are the shortfall over 20000, rounded up; with a 50000 stake
                    // and 12000 chips, 38000 / 20000 = 1.9 becomes 2.
                    int min = (int) Math.ceil((betLevels[betIndex] - GamePreferences.getChips()) / 20000.0f);
                    coinConverterDialog.setCoinCount(min);
                    // MarketActionTask kinds split the converter's outcomes: 2 for convert, 1
                    // wrapped in a DismissListener for dismiss, 0 for close.
                    coinConverterDialog.setOnDismissListener(new Popup.DismissListener(new MarketActionTask(this, 1), 0));
                    coinConverterDialog.setCloseListener(new MarketActionTask(this, 0));
                    return;
                }
                // Neither chips nor gems suffice: the market opens with IsCoinStore 0 and a
                // fade-in transition.
                Intent intent = new Intent(context, SuperMarketActivity.class);
                intent.putExtra("IsCoinStore", 0);
                context.startActivity(intent);
                context.overridePendingTransition(R.anim.fadein, 0);
            }
        } else if (view == this.activity.findViewById(R.id.mi_ud_frm_a_to_6)) {
            DataHolder.getInstance((Activity) this.activity).playSound(DataHolder.soundButtonClick);
            ((ImageView) this.activity.findViewById(R.id.mi_ud_iv_box_a_to_6)).setImageResource(R.drawable.mi_ud_iv_block_select);
            ((ImageView) this.activity.findViewById(R.id.mi_ud_iv_box_7)).setImageResource(R.drawable.mi_ud_iv_block_deselect);
            ((ImageView) this.activity.findViewById(R.id.mi_ud_iv_box_8_to_K)).setImageResource(R.drawable.mi_ud_iv_block_deselect);
            // Each box tap shows only its own box as selected and sets the option the deck tap
            // tests; 6, 7 and 8 match the rank checks in the draw branch.
            this.selectedOption = 6;
        } else if (view == this.activity.findViewById(R.id.mi_ud_frm_7)) {
            DataHolder.getInstance((Activity) this.activity).playSound(DataHolder.soundButtonClick);
            ((ImageView) this.activity.findViewById(R.id.mi_ud_iv_box_a_to_6)).setImageResource(R.drawable.mi_ud_iv_block_deselect);
            ((ImageView) this.activity.findViewById(R.id.mi_ud_iv_box_7)).setImageResource(R.drawable.mi_ud_iv_block_select);
            ((ImageView) this.activity.findViewById(R.id.mi_ud_iv_box_8_to_K)).setImageResource(R.drawable.mi_ud_iv_block_deselect);
            this.selectedOption = 7;
        } else if (view == this.activity.findViewById(R.id.mi_ud_frm_8_to_K)) {
            DataHolder.getInstance((Activity) this.activity).playSound(DataHolder.soundButtonClick);
            ((ImageView) this.activity.findViewById(R.id.mi_ud_iv_box_a_to_6)).setImageResource(R.drawable.mi_ud_iv_block_deselect);
            ((ImageView) this.activity.findViewById(R.id.mi_ud_iv_box_7)).setImageResource(R.drawable.mi_ud_iv_block_deselect);
            ((ImageView) this.activity.findViewById(R.id.mi_ud_iv_box_8_to_K)).setImageResource(R.drawable.mi_ud_iv_block_select);
            this.selectedOption = 8;
        } else if (view == this.activity.findViewById(R.id.mi_ud_iv_btn_minus)) {
            DataHolder.getInstance((Activity) this.activity).playSound(DataHolder.soundButtonClick);
            if (this.betIndex != 0) {
                // Minus stops at index 0. The labels show the stake and the payouts, 2x for the
                // outer boxes and 4x for 7, so a 1000 stake shows 2000, 4000 and 2000.
                this.betIndex--;
                ((TextView) this.activity.findViewById(R.id.mi_ud_tv_bet_value)).setText(ViewUtils.formatCoins(this.betLevels[this.betIndex], true));
                ((TextView) this.activity.findViewById(R.id.mi_ud_tv_coin_value_a_to_6)).setText(ViewUtils.formatCoins(this.betLevels[this.betIndex] * 2, true));
                ((TextView) this.activity.findViewById(R.id.mi_ud_tv_coin_value_7)).setText(ViewUtils.formatCoins(this.betLevels[this.betIndex] * 4, true));
                ((TextView) this.activity.findViewById(R.id.mi_ud_tv_coin_value_8_to_K)).setText(ViewUtils.formatCoins(this.betLevels[this.betIndex] * 2, true));
            }
        } else if (view == this.activity.findViewById(R.id.mi_ud_iv_btn_plus)) {
            DataHolder.getInstance((Activity) this.activity).playSound(DataHolder.soundButtonClick);
            // Plus stops at the last level, length - 1.
            if (this.betIndex != this.betLevels.length - 1) {
                this.betIndex++;
                ((TextView) this.activity.findViewById(R.id.mi_ud_tv_bet_value)).setText(ViewUtils.formatCoins(this.betLevels[this.betIndex], true));
                ((TextView) this.activity.findViewById(R.id.mi_ud_tv_coin_value_a_to_6)).setText(ViewUtils.formatCoins(this.betLevels[this.betIndex] * 2, true));
                ((TextView) this.activity.findViewById(R.id.mi_ud_tv_coin_value_7)).setText(ViewUtils.formatCoins(this.betLevels[this.betIndex] * 4, true));
                ((TextView) this.activity.findViewById(R.id.mi_ud_tv_coin_value_8_to_K)).setText(ViewUtils.formatCoins(this.betLevels[this.betIndex] * 2, true));
            }
        } else if (view == this.activity.findViewById(R.id.mi_ud_tv_min_bet)) {
            DataHolder.getInstance((Activity) this.activity).playSound(DataHolder.soundButtonClick);
            // Min and max jump straight to the first or last level and refresh the same four
            // labels.
            this.betIndex = 0;
            ((TextView) this.activity.findViewById(R.id.mi_ud_tv_bet_value)).setText(ViewUtils.formatCoins(this.betLevels[this.betIndex], true));
            ((TextView) this.activity.findViewById(R.id.mi_ud_tv_coin_value_a_to_6)).setText(ViewUtils.formatCoins(this.betLevels[this.betIndex] * 2, true));
            ((TextView) this.activity.findViewById(R.id.mi_ud_tv_coin_value_7)).setText(ViewUtils.formatCoins(this.betLevels[this.betIndex] * 4, true));
            ((TextView) this.activity.findViewById(R.id.mi_ud_tv_coin_value_8_to_K)).setText(ViewUtils.formatCoins(this.betLevels[this.betIndex] * 2, true));
        } else if (view == this.activity.findViewById(R.id.mi_ud_tv_max_bet)) {
            DataHolder.getInstance((Activity) this.activity).playSound(DataHolder.soundButtonClick);
            // The last index is length - 1, so betLevels must hold at least one level.
            this.betIndex = this.betLevels.length - 1;
            ((TextView) this.activity.findViewById(R.id.mi_ud_tv_bet_value)).setText(ViewUtils.formatCoins(this.betLevels[this.betIndex], true));
            ((TextView) this.activity.findViewById(R.id.mi_ud_tv_coin_value_a_to_6)).setText(ViewUtils.formatCoins(this.betLevels[this.betIndex] * 2, true));
            ((TextView) this.activity.findViewById(R.id.mi_ud_tv_coin_value_7)).setText(ViewUtils.formatCoins(this.betLevels[this.betIndex] * 4, true));
            ((TextView) this.activity.findViewById(R.id.mi_ud_tv_coin_value_8_to_K)).setText(ViewUtils.formatCoins(this.betLevels[this.betIndex] * 2, true));
        }

    }
}
