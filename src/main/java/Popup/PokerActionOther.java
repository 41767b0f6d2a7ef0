/*
 * Runs one queued step of the card screen or its popups, picked by caseId, and reads that step's
 * input by casting payload along a fixed path. The coin cases update the saved magic coin count
 * and its timer before telling the popup. The animation cases start an AnimatorSet or
 * ValueAnimator and attach listeners that receive this instance. The showdown cases move, reveal
 * and compare cards. A step continues only by handing a new PokerAction around itself as the
 * callback of its last move or reveal. The counters they share (indices[0], positions[0], wonRows,
 * lostRows, scoopCheck) live on the handler and activity objects, so the order of steps decides
 * which values each comparison sees.
 */
package Popup;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dorlario.chinesepoker.HomeScreenActivity;
import com.dorlario.chinesepoker.PlayingChinesePoker;
import com.dorlario.chinesepoker.R;

import achievement.DismissAnimationListener;
import ads.DeferredAction;
import animation.LongEvaluator;
import app.callbacks.BalanceUpdateTask;
import app.callbacks.CardPackAnimationHandler;
import app.callbacks.CoinCounterListener;
import app.callbacks.DealCardsTask;
import app.callbacks.DelayedRobotStart;
import app.callbacks.HighLowGame;
import app.callbacks.HomeScreenAction;
import app.callbacks.HomeScreenUpdater;
import app.callbacks.NotificationEndListener;
import app.callbacks.PokerRoundAction;
import app.callbacks.PokerRoundStep;
import app.scale.AssetTables;
import app.scale.ViewUtils;
import app.shimmer.AnimatorUpdateDispatcher;
import data.PlayerSeat;
import data.SeatViews;
import holder.ContextHolder;
import screen.ScreenHolder;
import utility.GamePreferences;

/**
 * The kinds of PokerAction that stay out of the build: 0 to 28, the steps of the other version's
 * home screen (HomeScreenActivity), its popups and its game screen (PlayingChinesePoker). Each case
 * casts payload to its own type. Chained steps pass a new PokerAction wrapping this
 * as the callback, so later cases reach the first data through one more payload unwrap per
 * link. The chains are 13 to 12 to 11, 15 to 14, 18 to 17 to 16, 21 to 20 to 19, and 23 to 22.
 */
public final class PokerActionOther extends AssetTables {
    /**
     * Selects the branch in refresh. The switch has no default, so values with no case, such as 0
     * to 2 or 6 to 10, make refresh return without doing anything.
     */
    public final int caseId;
    /**
     * Holds the input whose concrete type each case expects. A wrong type throws
     * ClassCastException at that case's first cast. A null passes the casts but fails at the first
     * field access. Cases 24, 27 and 28 never read it.
     */
    public final Object payload;

    /**
     * Stores both arguments as given, with no checks. The payload comes first and the case number
     * second.
     */
    public PokerActionOther(Object obj, int kase) {
        this.caseId = kase;
        this.payload = obj;
    }

    /**
     * Each case ends in return, so only one branch runs per call. No case calls refresh again
     * itself; a step continues only through the callbacks it hands to the card, animation and
     * handler helpers.
     */
    @Override
    public final void refresh() {
        switch (caseId) {
            case 3: {
                // The count is read before the increment and passed on, so onCoinSelected sees the
                // old value.
                int i = GamePreferences.getMagicCoinCount();
                // The stored value is the current count plus one; e.g. a count of 2 becomes 3, and
                // the timer check below then reads 3.
                GamePreferences.editor.putInt("I_K_PL_NumOfMegicCoin", GamePreferences.getMagicCoinCount() + 1);
                GamePreferences.editor.apply();
                // Once the new count is 5, no timer is set. Otherwise the wait is magicCoinMinutes
                // at the new count, converted to ms; e.g. 10 minutes gives 600000.
                if (GamePreferences.getMagicCoinCount() != 5) {
                    GamePreferences.setMagicCoinTimer(ViewUtils.magicCoinMinutes[GamePreferences.getMagicCoinCount()] *
                            60000);
                }
                // The popup is reached by taking the UiUpdateTask target as a ContextHolder, its
                // context as a PopupClickHandler, and that handler's holder as the MagicCoinPopup.
                MagicCoinPopup.onCoinSelected((MagicCoinPopup) ((PopupClickHandler) ((ContextHolder)
                        ((UiUpdateTask) payload).target).context).holder, i);
                return;
            }
            case 4: {
                // Case 4 does the same count and timer update as case 3, but takes the
                // PopupClickHandler straight from the UiUpdateTask target and then also connects
                // billing.
                PopupClickHandler aViewClickHandler = (PopupClickHandler) ((UiUpdateTask) payload).target;
                int i = GamePreferences.getMagicCoinCount();
                GamePreferences.editor.putInt("I_K_PL_NumOfMegicCoin", GamePreferences.getMagicCoinCount() + 1);
                GamePreferences.editor.apply();
                if (GamePreferences.getMagicCoinCount() != 5) {
                    GamePreferences.setMagicCoinTimer(ViewUtils.magicCoinMinutes[GamePreferences.getMagicCoinCount()] *
                            60000);
                }
                MagicCoinPopup.onCoinSelected((MagicCoinPopup) aViewClickHandler.holder, i);
                // The activity comes from the popup that was just updated, so billing is requested
                // for that same PlayingChinesePoker screen and its application context.
                PlayingChinesePoker discoverSpinnerTabData = ((MagicCoinPopup) aViewClickHandler.holder).activity;
                // After the coin is handled, billing is connected with a callback that does
                // nothing.
                ViewUtils.getBilling(discoverSpinnerTabData, discoverSpinnerTabData.getApplicationContext())
                        .connect(new NoOpPopupCallback());
                return;
            }
            case 5: {
                PopupActionTask actVis = (PopupActionTask) payload;
                // The frame moves from 0 to minus distance on the Y axis, so a positive distance
                // slides it upward.
                ObjectAnimator alb =
                        ObjectAnimator.ofFloat((FrameLayout) ((androidx.fragment.app.r1_2) actVis.holder).d,
                                View.TRANSLATION_Y, 0f, -actVis.distance);
                // Wrapping the single animator in a set lets the set's duration and interpolator
                // apply to it.
                AnimatorSet alps = new AnimatorSet();
                alps.playTogether(alb);
                alps.setDuration(1000);
                alps.setInterpolator(new LinearInterpolator());
                // When the set runs, the listener gets this step and mode 0.
                alps.addListener(new DismissAnimationListener(this, 0));
                alps.start();
                return;
            }
            case 11: {
                // Reached through case 12, so payload is the case-12 step, which wraps the case-13
                // step, which wraps the DealCardsTask. Case 12 has already advanced indices[0], so
                // it is only read here.
                DelayedRobotStart verificationPopupClickHandler = (DelayedRobotStart)
                        ((DealCardsTask) ((PokerAction) ((PokerAction) payload).payload).payload).parent.target;
                int[] iArr = verificationPopupClickHandler.indices;
                boolean z = verificationPopupClickHandler.animate;
                PlayingChinesePoker luckyWheelOuterClassPopup = verificationPopupClickHandler.poker;
                // When animate is false, comparison restarts at row 2 for the new indices[0];
                // otherwise compareOpponent gets that index and true.
                if (!z) {
                    PlayingChinesePoker.compareRow(luckyWheelOuterClassPopup, iArr[0], 2);
                } else {
                    PlayingChinesePoker.compareOpponent(luckyWheelOuterClassPopup, iArr[0], true);
                }
                return;
            }
            case 12: {
                DealCardsTask botDelayPokerAction = (DealCardsTask) ((PokerAction) payload).payload;
                DelayedRobotStart verificationPopupClickHandler = (DelayedRobotStart) botDelayPokerAction.parent.target;
                // indices[0] is advanced before the reveals, and case 11 compares at this new
                // value.
                verificationPopupClickHandler.indices[0]++;
                SeatViews timerVisibilityHelper = verificationPopupClickHandler.poker.seatViews;
                // Seat 0 is revealed with no callback, and only the reveal of seat count continues
                // the chain. The third argument is true only for seat 0.
                PlayingChinesePoker.revealSeat(timerVisibilityHelper.frames[0], timerVisibilityHelper.cardViews[0], true, null);
                // The target is fetched again, but it is the same DelayedRobotStart as above, so
                // count names the seat whose reveal carries case 11.
                DelayedRobotStart robotStart = (DelayedRobotStart) botDelayPokerAction.parent.target;
                SeatViews resultNavigationHelper = robotStart.poker.seatViews;
                // With count 0, seat 0 is revealed twice, and the second reveal also gets true and
                // the callback.
                int seat = robotStart.count;
                PlayingChinesePoker.revealSeat(resultNavigationHelper.frames[seat],
                        resultNavigationHelper.cardViews[seat], seat == 0, new PokerAction(this,
                        11));
                return;
            }
            case 13: {
                // This is the first step of its chain, so payload is the DealCardsTask itself with
                // no PokerAction around it. The case-12 step built at the end wraps this instance.
                DeferredAction dealAction = ((DealCardsTask) payload).parent;
                DelayedRobotStart robotStart = (DelayedRobotStart) dealAction.target;
                PlayingChinesePoker homeSelectorClickListener = robotStart.poker;
                // Only the last of the six moves carries a callback, so case 12 follows the final
                // firstHands move. The secondHands all go to panel 0, and the firstHands go to the
                // panel of seat count.
                PlayingChinesePoker.moveCards(robotStart.secondHands[0].cards,
                        homeSelectorClickListener.seatViews.panels[0], true, null);
                DelayedRobotStart robotStart1 = (DelayedRobotStart) dealAction.target;
                PlayingChinesePoker means = robotStart1.poker;
                PlayingChinesePoker.moveCards(robotStart1.secondHands[1].cards,
                        means.seatViews.panels[0], true, null);
                DelayedRobotStart robotStart2 = (DelayedRobotStart) dealAction.target;
                PlayingChinesePoker aIOnClickListener = robotStart2.poker;
                PlayingChinesePoker.moveCards(robotStart2.secondHands[2].cards,
                        aIOnClickListener.seatViews.panels[0], true, null);
                DelayedRobotStart robotStart3 = (DelayedRobotStart) dealAction.target;
                // The third argument is true only when count is 0, matching the panel-0 moves of
                // the secondHands above.
                int seat = robotStart3.count;
                PlayingChinesePoker.moveCards(robotStart3.firstHands[0].cards,
                        robotStart3.poker.seatViews.panels[seat], seat == 0, null);
                DelayedRobotStart robotStart4 = (DelayedRobotStart) dealAction.target;
                int seat1 = robotStart4.count;
                PlayingChinesePoker.moveCards(robotStart4.firstHands[1].cards,
                        robotStart4.poker.seatViews.panels[seat1], seat1 == 0, null);
                DelayedRobotStart robotStart5 = (DelayedRobotStart) dealAction.target;
                PlayingChinesePoker dynamicWheelOuterClass = robotStart5.poker;
                int seat2 = robotStart5.count;
                PlayingChinesePoker.moveCards(robotStart5.firstHands[2].cards,
                        dynamicWheelOuterClass.seatViews.panels[seat2], seat2 == 0, new PokerAction(this,
                        12));
                return;
            }
            case 14: {
                // One PokerAction layer is removed to reach the DealCardsTask, whose parent target
                // holds the DelayedRobotStart.
                DealCardsTask botDelayPokerAction = (DealCardsTask) ((PokerAction) payload).payload;
                DelayedRobotStart verificationPopupClickHandler = (DelayedRobotStart) botDelayPokerAction.parent.target;
                int[] iArr = verificationPopupClickHandler.indices;
                // Unlike case 11, this step advances indices[0] itself and compares at the new
                // value; e.g. 0 becomes 1 and compareRow gets 1.
                int next = iArr[0] + 1;
                iArr[0] = next;
                boolean z = verificationPopupClickHandler.animate;
                PlayingChinesePoker luckyWheelOuterClassPopup = verificationPopupClickHandler.poker;
                // The branch on animate is the same as in case 11 but uses the freshly advanced
                // index.
                if (!z) {
                    PlayingChinesePoker.compareRow(luckyWheelOuterClassPopup, next, 2);
                } else {
                    PlayingChinesePoker.compareOpponent(luckyWheelOuterClassPopup, next, true);
                }
                return;
            }
            case 15: {
                // First step of the 15-to-14 chain: payload is the DealCardsTask, and its parent
                // target holds the poker screen and the seat count.
                DeferredAction humanDealAction = ((DealCardsTask) payload).parent;
                SeatViews svgReplaceHelper = ((DelayedRobotStart) humanDealAction.target).poker.seatViews;
                // This is the same double reveal as case 12, but it continues into case 14.
                PlayingChinesePoker.revealSeat(svgReplaceHelper.frames[0], svgReplaceHelper.cardViews[0], true, null);
                DelayedRobotStart robotStart = (DelayedRobotStart) humanDealAction.target;
                SeatViews seatViews = robotStart.poker.seatViews;
                // As in case 12, a count of 0 reveals seat 0 twice, and only the second reveal
                // carries case 14.
                int seat = robotStart.count;
                PlayingChinesePoker.revealSeat(seatViews.frames[seat], seatViews.cardViews[seat],
                        seat == 0, new PokerAction(this,
                        14));
                return;
            }
            case 16: {
                CardPackAnimationHandler pokerAdapter =
                        (CardPackAnimationHandler) ((PokerAction) ((PokerRoundStep) ((PokerAction)
                                ((PokerAction) payload).payload).payload).owner.target).payload;
                // payload is the case-17 step, wrapping the case-18 step, wrapping a
                // PokerRoundStep. That step's owner target is the PokerAction holding the handler.
                // positions[0] is advanced and comparison restarts at row 2.
                int aIOpponentCardIndex = pokerAdapter.positions[0] + 1;
                pokerAdapter.positions[0] = aIOpponentCardIndex;
                // E.g. positions[0] at 4 becomes 5, and compareRow starts position 5 at row 2.
                PlayingChinesePoker.compareRow(pokerAdapter.poker, aIOpponentCardIndex, 2);
                return;
            }
            case 17: {
                // One PokerAction layer is removed to reach the PokerRoundStep. Its owner target
                // is the PokerAction whose payload is the handler.
                PokerRoundStep climbActivity = (PokerRoundStep) ((PokerAction) payload).payload;
                CardPackAnimationHandler climbBridge = (CardPackAnimationHandler) ((PokerAction) climbActivity.owner.target).payload;
                int opponent = climbBridge.opponentIndex;
                PlayingChinesePoker fhOnClickListener = climbBridge.poker;
                // index picks the next row to compare. opponent is passed as the second compareRow
                // argument for every row.
                int i = climbBridge.index;
                // Rows are compared from index 2 down to 0. After row 0, both seats are revealed
                // and case 16 moves on to the next position. Any other index does nothing and ends
                // the chain.
                if (i == 2) {
                    // Row 2 was compared, so row 1 is compared next for the same opponent.
                    PlayingChinesePoker.compareRow(fhOnClickListener, opponent, 1);
                } else if (i == 1) {
                    // Row 1 was compared, so row 0 is the last row of this set.
                    PlayingChinesePoker.compareRow(fhOnClickListener, opponent, 0);
                } else if (i == 0) {
                    SeatViews gameHandler = fhOnClickListener.seatViews;
                    PlayingChinesePoker.revealSeat(gameHandler.frames[0], gameHandler.cardViews[0], true, null);
                    // The handler is fetched again along the same path, so it is the same object
                    // as climbBridge.
                    CardPackAnimationHandler robotPokerAdapter =
                            (CardPackAnimationHandler) ((PokerAction) climbActivity.owner.target).payload;
                    SeatViews timeboundActivity = robotPokerAdapter.poker.seatViews;
                    int seat = robotPokerAdapter.opponentIndex;
                    PlayingChinesePoker.revealSeat(timeboundActivity.frames[seat], timeboundActivity.cardViews[seat],
                            seat == 0, new PokerAction(this, 16));
                }
                return;
            }
            case 18: {
                // First step of the 18-to-17-to-16 chain: payload is the PokerRoundStep. Its owner
                // is a DeferredAction whose target is a PokerAction carrying the handler.
                DeferredAction botDelayAction = ((PokerRoundStep) payload).owner;
                CardPackAnimationHandler robotHandler = (CardPackAnimationHandler) ((PokerAction) botDelayAction.target).payload;
                PlayingChinesePoker dynamicGameHandler = robotHandler.poker;
                // The robot hand goes to frame row 0 and the opponent hand to frame row
                // opponentIndex, both at column index. Only the second move continues into case
                // 17.
                PlayingChinesePoker.moveCards(robotHandler.robotPlayers[robotHandler.index].cards,
                        ((FrameLayout[]) dynamicGameHandler.seatViews.frameRows.get(0))[((CardPackAnimationHandler) ((PokerAction) botDelayAction.target).payload).index],
                        false, null);
                // The handler is read once more from the same owner, so opponentIndex and index
                // match the values used for the robot move.
                CardPackAnimationHandler opponentHandler = (CardPackAnimationHandler) ((PokerAction) botDelayAction.target).payload;
                PlayingChinesePoker gameHandler = opponentHandler.poker;
                // The third argument is false for both moves here, unlike the reveals, where it
                // depends on the seat.
                PlayingChinesePoker.moveCards(opponentHandler.opponentPlayers[opponentHandler.index].cards,
                        ((FrameLayout[]) gameHandler.seatViews.frameRows.get(opponentHandler.opponentIndex))[((CardPackAnimationHandler) ((PokerAction) botDelayAction.target).payload).index],
                        false, new PokerAction(this, 17));
                return;
            }
            case 19: {
                // Two PokerAction layers are removed to reach the PokerRoundAction. Its owner
                // payload is a PokerRoundStep, whose owner target is the PokerAction holding the
                // handler.
                CardPackAnimationHandler playerPokerAdapter =
                        (CardPackAnimationHandler) ((PokerAction) ((PokerRoundStep) ((PokerRoundAction)
                                ((PokerAction) ((PokerAction) payload).payload).payload).owner.payload).owner.target).payload;
                PlayingChinesePoker poker = playerPokerAdapter.poker;
                // The scoop flag and both row tallies are cleared before comparing, so counts from
                // the previous comparison do not carry into the next scoop check.
                poker.scoopCheck = false;
                poker.lostRows = 0;
                poker.wonRows = 0;
                // E.g. positions[0] 1 becomes 2, and position 2 is compared from row 2.
                int dpe = playerPokerAdapter.positions[0] + 1;
                playerPokerAdapter.positions[0] = dpe;
                PlayingChinesePoker.compareRow(poker, dpe, 2);
                return;
            }
            case 20: {
                // One PokerAction layer is removed to reach the PokerRoundAction. The handler is
                // then found through the same owner path as in case 19.
                PokerRoundAction dpeOpponentAction = (PokerRoundAction) ((PokerAction) payload).payload;
                SeatViews touchAnimationHelper1 = ((CardPackAnimationHandler) ((PokerAction) ((PokerRoundStep)
                        dpeOpponentAction.owner.payload).owner.target).payload).poker.seatViews;
                PlayingChinesePoker.revealSeat(touchAnimationHelper1.frames[0], touchAnimationHelper1.cardViews[0], true, null);
                CardPackAnimationHandler opponentHandler = (CardPackAnimationHandler) ((PokerAction) ((PokerRoundStep)
                        dpeOpponentAction.owner.payload).owner.target).payload;
                SeatViews animationHelper = opponentHandler.poker.seatViews;
                // If opponentIndex is 0, seat 0 is revealed twice and the second reveal gets true
                // and case 19.
                int seat = opponentHandler.opponentIndex;
                PlayingChinesePoker.revealSeat(animationHelper.frames[seat],
                        animationHelper.cardViews[seat],
                        seat == 0, new PokerAction(this,
                        19));
                return;
            }
            case 21: {
                // payload is the PokerRoundAction itself. The handler sits on the PokerAction that
                // is the owner target of the PokerRoundStep in its owner payload.
                CardPackAnimationHandler botAction = (CardPackAnimationHandler) ((PokerAction) ((PokerRoundStep)
                        ((PokerRoundAction) payload).owner.payload).owner.target).payload;
                PlayingChinesePoker androidThreadExecutor = botAction.poker;
                int player = 0;
                // opponentIndex indexes both the static players list and the panels array, so it
                // has to be in range for both.
                int dpeWinnerAdapter = botAction.opponentIndex;
                // The callback is built before the moves but handed only to the sixth.
                PokerAction dice = new PokerAction(this, 20);
                // Seat 0 is fixed here. All three rows of seat 0 and of opponentIndex are moved,
                // and only the last move carries case 20.
                PlayingChinesePoker.moveCards(((PlayerSeat) PlayingChinesePoker.players.get((player))).hand.rows[0].cards, androidThreadExecutor.seatViews.panels[player],
                        false, null);
                PlayingChinesePoker.moveCards(((PlayerSeat) PlayingChinesePoker.players.get((player))).hand.rows[1].cards, androidThreadExecutor.seatViews.panels[player],
                        false, null);
                PlayingChinesePoker.moveCards(((PlayerSeat) PlayingChinesePoker.players.get((player))).hand.rows[2].cards, androidThreadExecutor.seatViews.panels[player],
                        false, null);
                PlayingChinesePoker.moveCards(((PlayerSeat) PlayingChinesePoker.players.get((dpeWinnerAdapter))).hand.rows[0].cards,
                        androidThreadExecutor.seatViews.panels[(dpeWinnerAdapter)], false, null);
                PlayingChinesePoker.moveCards(((PlayerSeat) PlayingChinesePoker.players.get((dpeWinnerAdapter))).hand.rows[1].cards,
                        androidThreadExecutor.seatViews.panels[(dpeWinnerAdapter)], false, null);
                PlayingChinesePoker.moveCards(((PlayerSeat) PlayingChinesePoker.players.get((dpeWinnerAdapter))).hand.rows[2].cards,
                        androidThreadExecutor.seatViews.panels[(dpeWinnerAdapter)], false, dice);
                return;
            }
            case 22: {
                // One PokerAction layer sits over the PokerRoundStep whose owner target holds the
                // handler.
                CardPackAnimationHandler playerPokerAdapter =
                        (CardPackAnimationHandler) ((PokerAction) ((PokerRoundStep) ((PokerAction) payload).payload).owner.target).payload;
                PlayingChinesePoker poker = playerPokerAdapter.poker;
                // This resets the row tallies but, unlike case 19, leaves scoopCheck as it is.
                poker.lostRows = 0;
                poker.wonRows = 0;
                // E.g. positions[0] 3 becomes 4, and position 4 is compared from row 2.
                int yoke = playerPokerAdapter.positions[0] + 1;
                playerPokerAdapter.positions[0] = yoke;
                PlayingChinesePoker.compareRow(poker, yoke, 2);
                return;
            }
            case 23: {
                int player = 0;
                // First step of the 23-to-22 chain: payload is the PokerRoundStep, and its owner
                // target is the PokerAction carrying the handler.
                DeferredAction orderProcess = ((PokerRoundStep) payload).owner;
                CardPackAnimationHandler pokerOrderProcess = (CardPackAnimationHandler) ((PokerAction) orderProcess.target).payload;
                // opponentIndex names the seat compared against seat 0 in every branch below.
                int aiOnTouchListener = pokerOrderProcess.opponentIndex;
                PlayingChinesePoker aiOnLongClickListener = pokerOrderProcess.poker;
                int i = pokerOrderProcess.index;
                // Index 0 ends a set of rows. Indexes 2 and 1 compare the next lower row, as in
                // case 17.
                if (i == 0) {
                    if (aiOnLongClickListener.scoopCheck) {
                        // Three rows lost or won gives a scoop of -3 or 3.
                        int spin;
                        // lostRows is checked first, so if both tallies were 3 the result would be
                        // -3.
                        if (aiOnLongClickListener.lostRows == 3) {
                            spin = -3;
                        } else if (aiOnLongClickListener.wonRows == 3) {
                            spin = 3;
                        } else {
                            spin = 0;
                        }
                        // The PokerRoundAction carries this step and spin. Only the -3 and 3
                        // branches below pass it on, as the callback of the second animation.
                        PokerRoundAction discoverTutorWheelOuterClass = new PokerRoundAction(this, spin);
                        // All six rows are collected whatever spin is.
                        PlayingChinesePoker.collectCards(((PlayerSeat) PlayingChinesePoker.players.get((player))).hand.rows[0].cards, null);
                        PlayingChinesePoker.collectCards(((PlayerSeat) PlayingChinesePoker.players.get((player))).hand.rows[1].cards, null);
                        PlayingChinesePoker.collectCards(((PlayerSeat) PlayingChinesePoker.players.get((player))).hand.rows[2].cards, null);
                        PlayingChinesePoker.collectCards(((PlayerSeat) PlayingChinesePoker.players.get((aiOnTouchListener))).hand.rows[0].cards, null);
                        PlayingChinesePoker.collectCards(((PlayerSeat) PlayingChinesePoker.players.get((aiOnTouchListener))).hand.rows[1].cards, null);
                        PlayingChinesePoker.collectCards(((PlayerSeat) PlayingChinesePoker.players.get((aiOnTouchListener))).hand.rows[2].cards, null);
                        // The first seat animated gets 3 and no callback. The second gets 2 and
                        // the PokerRoundAction, so the round continues after the second animation.
                        // With -3 seat 0 goes first; with 3 the opponent does.
                        if (spin == -3) {
                            SeatViews panelAnimations = aiOnLongClickListener.seatViews;
                            // The -1 and false arguments are the same for both calls. Only the
                            // seat, the 3 or 2, and the callback differ.
                            aiOnLongClickListener.playScoopAnimation(panelAnimations.panels[(player)],
                                    panelAnimations.animations[(player)],
                                    panelAnimations.outlinedTexts[(player)], -1, spin, 3, false, null);
                            SeatViews animationHelper = aiOnLongClickListener.seatViews;
                            aiOnLongClickListener.playScoopAnimation(animationHelper.panels[(aiOnTouchListener)],
                                    animationHelper.animations[(aiOnTouchListener)],
                                    animationHelper.outlinedTexts[(aiOnTouchListener)], -1, spin, 2, false
                                    , discoverTutorWheelOuterClass);
                        } else if (spin == 3) {
                            SeatViews panelAnimations = aiOnLongClickListener.seatViews;
                            aiOnLongClickListener.playScoopAnimation(panelAnimations.panels[(aiOnTouchListener)],
                                    panelAnimations.animations[(aiOnTouchListener)],
                                    panelAnimations.outlinedTexts[(aiOnTouchListener)], -1, spin, 3, false, null);
                            SeatViews animationHelper = aiOnLongClickListener.seatViews;
                            aiOnLongClickListener.playScoopAnimation(animationHelper.panels[(player)],
                                    animationHelper.animations[(player)],
                                    animationHelper.outlinedTexts[(player)], -1, spin, 2, false,
                                    discoverTutorWheelOuterClass);
                        }
                    } else {
                        // Without a scoop check, both seats are revealed and the chain continues
                        // into case 22.
                        SeatViews discoverPixGiftAdapter = aiOnLongClickListener.seatViews;
                        // This is the same double reveal as in cases 12 and 15. With opponentIndex
                        // 0, seat 0 is revealed twice.
                        PlayingChinesePoker.revealSeat(discoverPixGiftAdapter.frames[(player)],
                                discoverPixGiftAdapter.cardViews[(player)], true, null);
                        CardPackAnimationHandler opponentHandler = (CardPackAnimationHandler) ((PokerAction) orderProcess.target).payload;
                        SeatViews robotAnimationHelper = opponentHandler.poker.seatViews;
                        int seat = opponentHandler.opponentIndex;
                        PlayingChinesePoker.revealSeat(robotAnimationHelper.frames[seat],
                                robotAnimationHelper.cardViews[seat], seat == 0,
                                new PokerAction(this, 22));
                    }
                } else if (i == 2) {
                    // Row 2 was compared, so row 1 of the same opponent comes next.
                    PlayingChinesePoker.compareRow(aiOnLongClickListener, aiOnTouchListener
                            , 1);
                } else if (i == 1) {
                    // Row 1 was compared, so row 0 comes next; its callback brings this case back
                    // with index 0.
                    PlayingChinesePoker.compareRow(aiOnLongClickListener, aiOnTouchListener
                            , 0);
                }
                return;
            }
            // Neither case 24 nor case 27 reads payload. The DeferredAction is built around this
            // instance with the next case number.
            case 24:
                if (PlayingChinesePoker.handler != null) {
                    // A null handler skips the post and ends the chain. Otherwise case 19 runs
                    // after 150 ms.
                    PlayingChinesePoker.handler.postDelayed(new DeferredAction(this, 19),
                            150);
                }
                return;
            case 25: {
                // payload is a TaggedAnimatorListener whose target is another
                // TaggedAnimatorListener. That one's target is cast to androidx.fragment.app.l_2,
                // and its f is cast to the activity.
                TaggedAnimatorListener gestureAnimationHelper =
                        (TaggedAnimatorListener) ((TaggedAnimatorListener) payload).target;
                PlayingChinesePoker playingChinesePoker =
                        (PlayingChinesePoker) ((androidx.fragment.app.l_2) gestureAnimationHelper.target).f;
                // The flag is cleared before the animators start, so a second call cannot settle
                // the same round twice.
                if (playingChinesePoker.settlePending) {
                    playingChinesePoker.settlePending = false;
                    long previousTotal = HomeScreenActivity.lastActionTime;
                    // Only seat 0 feeds lastActionTime, adding score times pointValue to the old
                    // value; e.g. score -2 with pointValue 500 turns 10000 into 9000.
                    HomeScreenActivity.lastActionTime = ((PlayerSeat) PlayingChinesePoker.players.get(0)).score
                            * ((PlayingChinesePoker) ((androidx.fragment.app.l_2) gestureAnimationHelper.target).f).seatViews.pointValue
                            + previousTotal;
                    // Every seat in players gets its own animator, so all the seat counters run at
                    // the same time.
                    for (int i = 0; i < PlayingChinesePoker.players.size(); i++) {
                        // Both values come from the same coins field, so each counter starts at
                        // the seat's current coins.
                        long startCoins = ((PlayerSeat) PlayingChinesePoker.players.get(i)).coins;
                        long baseCoins = ((PlayerSeat) PlayingChinesePoker.players.get(i)).coins;
                        // Each seat counts from its coins to coins plus score times pointValue
                        // over 400 ms; e.g. 5000 coins, score 3 and pointValue 100 end at 5300.
                        long endCoins = ((PlayerSeat) PlayingChinesePoker.players.get(i)).score
                                * ((PlayingChinesePoker) ((androidx.fragment.app.l_2) gestureAnimationHelper.target).f).seatViews.pointValue
                                + baseCoins;
                        // The animator counts Long values from startCoins to endCoins, with
                        // LongEvaluator built with 3.
                        ValueAnimator udImpl = ValueAnimator.ofObject(new LongEvaluator(3), startCoins, endCoins);
                        udImpl.setDuration(400);
                        udImpl.setInterpolator(new LinearInterpolator());
                        // The update listener gets this step and the seat index i. The listener
                        // added next gets i, 5 and this, so each knows which seat it serves.
                        udImpl.addUpdateListener(new CoinCounterListener(this, i));
                        udImpl.addListener(new ActivityPopupOther(i, 5, this));
                        udImpl.start();
                    }
                }
                return;
            }
            // Unwraps a DeferredAction to a DeferredPopupAction whose target is the activity, then
            // sets the text of the pl_tv_piggy_dummy view in that activity.
            case 26:
                ((TextView) ((PlayingChinesePoker) ((DeferredPopupAction) ((DeferredAction) payload).target).target).findViewById(R.id.pl_tv_piggy_dummy)).setText("");
                return;
            case 27:
                if (PlayingChinesePoker.handler != null) {
                    // This works as case 24 does, but runs case 22 after 700 ms.
                    PlayingChinesePoker.handler.postDelayed(new DeferredAction(this, 22),
                            700);
                }
                return;
            case 28: {
                // Counts 406 down to 0 over 500 ms after a 500 ms delay, handing each frame to
                // dispatcher mode 2.
                ValueAnimator anim = ValueAnimator.ofInt(406, 0);
                // Every frame goes to AnimatorUpdateDispatcher in mode 2, and
                // NotificationEndListener in mode 0 is attached as the listener. Both receive this
                // instance.
                anim.addUpdateListener(new AnimatorUpdateDispatcher(this, 2));
                // The start delay is added before the 500 ms run, so the count ends about 1000 ms
                // after start is called.
                anim.setStartDelay(500);
                anim.setDuration(500);
                anim.addListener(new NotificationEndListener(this, 0));
                anim.start();
                return;
            }
        }
    }
}
