/*
 * Touch listener with two behaviours chosen by mode. Mode 0 handles dragging, dropping and
 * tap-selecting a card on the poker board held in target. Any other mode treats target as a
 * PopupHolder and arms or cancels its delayed dismiss. For cards, ACTION_DOWN records the origin
 * slot and a timestamp, and ACTION_MOVE makes the card follow the finger once 100 ms have passed.
 * ACTION_UP hit-tests the slot bounds to return, swap or select the card, then re-checks whether
 * the three rows allow submitting. The touch, drag, origin-slot, timestamp, selection and
 * wiggle-animator state all lives on the activity and its seatViews, shared across events.
 */
package app.callbacks;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Handler;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.dorlario.chinesepoker.PlayingChinesePoker;
import com.dorlario.chinesepoker.R;

import ads.DeferredAction;
import app.holder.DataHolder;
import app.scale.ViewUtils;
import data.Card;
import data.PlayerSeat;
import data.SeatViews;
import game.CardRules;
import popup.DismissRunnable;
import popup.PopupHolder;

import java.util.ArrayList;
import java.util.HashMap;

public final class GameTouchListener implements View.OnTouchListener {

    /**
     * Picks the branch in onTouch: 0 for board cards, any other value for the popup.
     */
    public final int mode;
    /**
     * The PlayingChinesePoker activity when mode is 0, otherwise a PopupHolder. It is cast without
     * checks in onTouch.
     */
    public final Object target;

    public GameTouchListener(Object view, int targetType) {
        this.mode = targetType;
        this.target = view;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(final View view, MotionEvent motionEvent) {
        switch (this.mode) {
            case 0:
                // Compared below as raw MotionEvent codes: 0 down, 1 up, 2 move, 3 cancel, 4
                // outside.
                int actionMasked = motionEvent.getActionMasked();
                final Card card = (Card) view;
                final PlayingChinesePoker playingChinesePoker = (PlayingChinesePoker) this.target;
                ArrayList animators = playingChinesePoker.wiggleAnimators;
                HashMap players = PlayingChinesePoker.players;
                int[] contentInWindow = new int[2];
                int[] contentOnScreen = new int[2];
                playingChinesePoker.getWindow().getDecorView().findViewById(android.R.id.content).getLocationInWindow(contentInWindow);
                playingChinesePoker.getWindow().getDecorView().findViewById(android.R.id.content).getLocationOnScreen(contentOnScreen);
                // The gap between the content view's screen and window x is subtracted from raw
                // screen x wherever it is compared with slot bounds or used to place the card. For
                // example, content at screen x 120 and window x 0 gives an offset of 120, so a raw
                // x of 400 is treated as 280.
                playingChinesePoker.screenOffsetX = contentOnScreen[0] - contentInWindow[0];
                boolean dialogShowing = ViewUtils.isDialogShowing;
                if (actionMasked != 0) {
                    if (actionMasked == 1) {
                        // Cleared before the slot scan so that the next ACTION_DOWN can start a
                        // new touch, whichever branch below ends this one.
                        playingChinesePoker.seatViews.isTouching = false;
                        int slot = 0;
                        // Slots are tested in index order, and the first one containing the
                        // adjusted release point decides the outcome. Running past the last slot
                        // means the card was released over none of them.
                        while (true) {
                            if (slot >= playingChinesePoker.seatViews.slotBounds.length) {
                                // Dropped outside every slot: send the card back to where it came from
                                int originIndex = playingChinesePoker.draggedCardIndex;
                                int[] location = new int[2];
                                playingChinesePoker.seatViews.slotViews[originIndex].getLocationInWindow(location);
                                // The origin slot view's window location goes through
                                // toLocalPosition before moveCardTo animates the card back into
                                // draggedCardIndex, with no completion callback.
                                int[] pos = PlayingChinesePoker.toLocalPosition(playingChinesePoker, location[0], location[1]);
                                PlayingChinesePoker.moveCardTo(playingChinesePoker, card, pos[0], pos[1], playingChinesePoker.draggedCardIndex, false, null);
                                // The set-type label is raised after each card move so that it
                                // stays above the card views in the stacking order.
                                playingChinesePoker.findViewById(R.id.pl_lin_settype_tv).bringToFront();
                                break;
                            }
                            // The release point is inside this slot, and the slot is not the one
                            // the card came from. Releasing over the origin slot falls through to
                            // the tap branch below instead.
                            if (playingChinesePoker.seatViews.slotBounds[slot].contains(((int) motionEvent.getRawX()) - playingChinesePoker.screenOffsetX, (int) motionEvent.getRawY()) && slot != playingChinesePoker.draggedCardIndex) {
                                // Dropped on another slot: swap with the card already placed there
                                Card swapCard = null;
                                // Slots 0 to 2 map to hands[0], 3 to 7 to hands[1], and 8 and
                                // above to hands[2], matching rows of 3, 5 and 5. Within that row
                                // of the seat stored under key 0, the card whose index equals slot
                                // is looked up.
                                if (slot < 3) {
                                    for (int j = 0; j < ((PlayerSeat) PlayingChinesePoker.players.get(0)).userSets.hands[0].cards.size(); j++) {
                                        if (((Card) ((PlayerSeat) PlayingChinesePoker.players.get(0)).userSets.hands[0].cards.get(j)).getCardIndex() == slot) {
                                            swapCard = (Card) ((PlayerSeat) PlayingChinesePoker.players.get(0)).userSets.hands[0].cards.get(j);
                                            break;
                                        }
                                    }
                                } else if (slot < 8) {
                                    for (int j = 0; j < ((PlayerSeat) PlayingChinesePoker.players.get(0)).userSets.hands[1].cards.size(); j++) {
                                        if (((Card) ((PlayerSeat) PlayingChinesePoker.players.get(0)).userSets.hands[1].cards.get(j)).getCardIndex() == slot) {
                                            swapCard = (Card) ((PlayerSeat) PlayingChinesePoker.players.get(0)).userSets.hands[1].cards.get(j);
                                            break;
                                        }
                                    }
                                } else {
                                    for (int j = 0; j < ((PlayerSeat) PlayingChinesePoker.players.get(0)).userSets.hands[2].cards.size(); j++) {
                                        if (((Card) ((PlayerSeat) PlayingChinesePoker.players.get(0)).userSets.hands[2].cards.get(j)).getCardIndex() == slot) {
                                            swapCard = (Card) ((PlayerSeat) PlayingChinesePoker.players.get(0)).userSets.hands[2].cards.get(j);
                                            break;
                                        }
                                    }
                                }
                                PlayingChinesePoker.swapCards(playingChinesePoker, card, swapCard);
                                // previousIndex keeps the dragged card's origin so the displaced
                                // card can be sent there. cardIndex is read from swapCard after
                                // swapCards has run.
                                int previousIndex = playingChinesePoker.draggedCardIndex;
                                int cardIndex = swapCard.getCardIndex();
                                int[] location2 = new int[2];
                                playingChinesePoker.seatViews.slotViews[cardIndex].getLocationInWindow(location2);
                                int[] pos2 = PlayingChinesePoker.toLocalPosition(playingChinesePoker, location2[0], location2[1]);
                                DataHolder.getInstance(playingChinesePoker).playSound(DataHolder.soundCardSwapPopup);
                                // Only the dragged card's move carries an EnableButtonsTask built
                                // from both cards. The displaced card's move gets no callback.
                                PlayingChinesePoker.moveCardTo(playingChinesePoker, card, pos2[0], pos2[1], cardIndex, false, new EnableButtonsTask(card, swapCard));
                                playingChinesePoker.seatViews.slotViews[previousIndex].getLocationInWindow(location2);
                                int[] pos3 = PlayingChinesePoker.toLocalPosition(playingChinesePoker, location2[0], location2[1]);
                                playingChinesePoker.refreshBoard();
                                PlayingChinesePoker.moveCardTo(playingChinesePoker, swapCard, pos3[0], pos3[1], previousIndex, true, null);
                                // Any pending tap selection is dropped: each wiggle animator is
                                // cancelled and its card's rotation reset to 0. The loop relies on
                                // animators and selectedCards having the same order and length.
                                for (int k = 0; k < playingChinesePoker.selectedCards.size(); k++) {
                                    ((AnimatorSet) animators.get(k)).cancel();
                                    ((Card) playingChinesePoker.selectedCards.get(k)).setRotation(0.0f);
                                }
                                animators.clear();
                                playingChinesePoker.selectedCards.clear();
                                // Submit is enabled only when player 0's rows hold exactly 3, 5
                                // and 5 cards and isArrangementValid accepts them. In every other
                                // case it is disabled.
                                if (((PlayerSeat) PlayingChinesePoker.players.get(0)).userSets.hands[0].cards.size() == 3 && ((PlayerSeat) PlayingChinesePoker.players.get(0)).userSets.hands[1].cards.size() == 5 && ((PlayerSeat) PlayingChinesePoker.players.get(0)).userSets.hands[2].cards.size() == 5 && PlayingChinesePoker.isArrangementValid()) {
                                    playingChinesePoker.setSubmitEnabled(true);
                                } else {
                                    playingChinesePoker.setSubmitEnabled(false);
                                }
                                playingChinesePoker.findViewById(R.id.pl_lin_settype_tv).bringToFront();
                                // Returning false here skips the DeferredAction posted at the end
                                // of the method.
                                return false;
                            }
                            if (playingChinesePoker.seatViews.slotBounds[slot].contains(((int) motionEvent.getRawX()) - playingChinesePoker.screenOffsetX, (int) motionEvent.getRawY())) {
                                // Tapped in its own slot: select it, and swap once two cards are selected
                                boolean dialogShowing2 = ViewUtils.isDialogShowing;
                                // The card is re-enabled and snapped back into its own slot before
                                // the code decides whether this counts as a selection.
                                view.setEnabled(true);
                                int[] location3 = new int[2];
                                playingChinesePoker.seatViews.slotViews[slot].getLocationInWindow(location3);
                                int[] pos4 = PlayingChinesePoker.toLocalPosition(playingChinesePoker, location3[0], location3[1]);
                                playingChinesePoker.refreshBoard();
                                PlayingChinesePoker.moveCardTo(playingChinesePoker, (Card) view, pos4[0], pos4[1], slot, false, null);
                                // A release after a drag, or a tap on a card that is already
                                // selected, clears the whole selection instead of adding to it.
                                if (playingChinesePoker.seatViews.isDragging || playingChinesePoker.selectedCards.contains(card)) {
                                    ArrayList selected = playingChinesePoker.selectedCards;
                                    if (selected != null && selected.size() > 0) {
                                        for (int k = 0; k < playingChinesePoker.selectedCards.size(); k++) {
                                            ((AnimatorSet) animators.get(k)).cancel();
                                            ((Card) playingChinesePoker.selectedCards.get(k)).setRotation(0.0f);
                                        }
                                        animators.clear();
                                        playingChinesePoker.selectedCards.clear();
                                    }
                                } else {
                                    playingChinesePoker.selectedCards.add(card);
                                    // The wiggle rotates through 0, 5, 0, -5 and 0 degrees over
                                    // 300 ms. Repeat count -1 (INFINITE) with mode 1 (RESTART)
                                    // keeps it running until cancelled.
                                    ValueAnimator rotation = ObjectAnimator.ofFloat(card, View.ROTATION, 0.0f, 5.0f, 0.0f, -5.0f, 0.0f);
                                    rotation.setRepeatCount(-1);
                                    rotation.setRepeatMode(1);
                                    AnimatorSet animatorSet = new AnimatorSet();
                                    animatorSet.playTogether(rotation);
                                    animatorSet.setInterpolator(new LinearInterpolator());
                                    animatorSet.setDuration(300);
                                    animatorSet.start();
                                    // The animator is appended at the same position as its card in
                                    // selectedCards, which the cancel loops depend on.
                                    animators.add(animatorSet);
                                    // Once two cards are selected, they are swapped and each is
                                    // animated to the other's slot. Card 0 goes to
                                    // slotViews[cardIndex3] and card 1 to slotViews[cardIndex2],
                                    // with both indexes read after swapCards. Then the selection
                                    // and wiggles are cleared.
                                    if (playingChinesePoker.selectedCards.size() == 2) {
                                        PlayingChinesePoker.swapCards(playingChinesePoker, (Card) playingChinesePoker.selectedCards.get(0), (Card) playingChinesePoker.selectedCards.get(1));
                                        int cardIndex2 = ((Card) playingChinesePoker.selectedCards.get(0)).getCardIndex();
                                        int cardIndex3 = ((Card) playingChinesePoker.selectedCards.get(1)).getCardIndex();
                                        int[] location4 = new int[2];
                                        playingChinesePoker.seatViews.slotViews[cardIndex3].getLocationInWindow(location4);
                                        int[] pos5 = PlayingChinesePoker.toLocalPosition(playingChinesePoker, location4[0], location4[1]);
                                        DataHolder.getInstance(playingChinesePoker).playSound(DataHolder.soundCardSwapPopup);
                                        PlayingChinesePoker.moveCardTo(playingChinesePoker, (Card) playingChinesePoker.selectedCards.get(0), pos5[0], pos5[1], cardIndex3, true, null);
                                        int[] location5 = new int[2];
                                        playingChinesePoker.seatViews.slotViews[cardIndex2].getLocationInWindow(location5);
                                        int[] pos6 = PlayingChinesePoker.toLocalPosition(playingChinesePoker, location5[0], location5[1]);
                                        playingChinesePoker.refreshBoard();
                                        PlayingChinesePoker.moveCardTo(playingChinesePoker, (Card) playingChinesePoker.selectedCards.get(1), pos6[0], pos6[1], cardIndex2, true, null);
                                        for (int k = 0; k < playingChinesePoker.selectedCards.size(); k++) {
                                            ((AnimatorSet) animators.get(k)).cancel();
                                            ((Card) playingChinesePoker.selectedCards.get(k)).setRotation(0.0f);
                                        }
                                        animators.clear();
                                        playingChinesePoker.selectedCards.clear();
                                    }
                                }
                                // The same 3/5/5 and validity check as after a drop, so a tap or
                                // swap also updates the submit button.
                                if (((PlayerSeat) PlayingChinesePoker.players.get(0)).userSets.hands[0].cards.size() == 3 && ((PlayerSeat) PlayingChinesePoker.players.get(0)).userSets.hands[1].cards.size() == 5 && ((PlayerSeat) PlayingChinesePoker.players.get(0)).userSets.hands[2].cards.size() == 5 && PlayingChinesePoker.isArrangementValid()) {
                                    playingChinesePoker.setSubmitEnabled(true);
                                } else {
                                    playingChinesePoker.setSubmitEnabled(false);
                                }
                                playingChinesePoker.findViewById(R.id.pl_lin_settype_tv).bringToFront();
                                return false;
                            }
                            slot++;
                        }
                    } else if (actionMasked != 2) {
                        // Cancel (3) and outside (4) only end the touch and leave the card where
                        // it is. Any other unhandled action does nothing here.
                        if (actionMasked != 3) {
                            if (actionMasked == 4) {
                                playingChinesePoker.seatViews.isTouching = false;
                            }
                        } else {
                            playingChinesePoker.seatViews.isTouching = false;
                        }
                    } else if (Math.abs(SystemClock.elapsedRealtime() - playingChinesePoker.lastTouchTime) >= 100) {
                        // A card with no parent is attached to the c_frmCards frame before it is
                        // positioned.
                        if (view.getParent() == null) {
                            ((FrameLayout) playingChinesePoker.findViewById(R.id.c_frmCards)).addView(view);
                        }
                        // isDragging makes a later release over the origin slot clear the
                        // selection rather than select this card.
                        playingChinesePoker.seatViews.isDragging = true;
                        // The card is centred horizontally on the finger, with 80% of its height
                        // above the touch point. For example, a 100 by 140 px card at raw (500,
                        // 900) with offset 0 is placed at x 450, y 788.
                        float width = view.getWidth() / 2.0f;
                        view.setX((motionEvent.getRawX() - width) - playingChinesePoker.screenOffsetX);
                        view.setY(motionEvent.getRawY() - (view.getHeight() * 0.8f));
                        // The card is enlarged to 1.4 times its size while it follows the finger.
                        view.setScaleX(1.4f);
                        view.setScaleY(1.4f);
                        view.getParent().bringChildToFront(view);
                        ((ViewGroup) view.getParent()).bringToFront();
                        playingChinesePoker.findViewById(R.id.pl_lin_settype_tv).bringToFront();
                    }
                } else {
                    // A down within 250 ms of the previous accepted down is rejected without
                    // updating lastTouchTime.
                    if (SystemClock.elapsedRealtime() - playingChinesePoker.lastTouchTime < 250) {
                        return false;
                    }
                    playingChinesePoker.lastTouchTime = SystemClock.elapsedRealtime();
                    // A down that arrives while isTouching is still set is rejected, so only one
                    // card touch is tracked at a time.
                    if (!playingChinesePoker.seatViews.isTouching) {
                        // The origin slot is recorded so that a miss can return the card, and a
                        // drop swap knows where to send the displaced card.
                        playingChinesePoker.draggedCardIndex = card.getCardIndex();
                        SeatViews seatViews = playingChinesePoker.seatViews;
                        seatViews.isTouching = true;
                        seatViews.isDragging = false;
                        if (view.getParent() == null) {
                            ((FrameLayout) playingChinesePoker.findViewById(R.id.c_frmCards)).addView(view);
                        }
                        motionEvent.getRawX();
                        motionEvent.getRawY();
                        playingChinesePoker.findViewById(R.id.pl_lin_settype_tv).bringToFront();
                    } else {
                        return false;
                    }
                }
                // Every path that has not returned yet gets here: an accepted down, any move, an
                // up over no slot, cancel and outside. Each one posts a DeferredAction with code
                // 15 on gameRules 250 ms later, but only if gameRules is set.
                CardRules cardRules = PlayingChinesePoker.gameRules;
                if (cardRules != null) {
                    cardRules.postDelayed(new DeferredAction(this, 15), 250L);
                }
                // Returning true on the down keeps this view receiving the rest of the gesture.
                return true;
            default:
                PopupHolder popupHolder = (PopupHolder) this.target;
                DismissRunnable dismissRunnable = popupHolder.dismissRunnable;
                Handler handler = popupHolder.handler;
                PopupWindow popupWindow = popupHolder.popupWindow;
                int action = motionEvent.getAction();
                int x = (int) motionEvent.getX();
                int y = (int) motionEvent.getY();
                // A down inside the popup's width and height, in the touched view's local
                // coordinates, schedules dismissRunnable 250 ms later. An up before then removes
                // it, so only a press held for at least 250 ms dismisses the popup.
                if (action == 0 && popupWindow != null && popupWindow.isShowing() && x >= 0 && x < popupWindow.getWidth() && y >= 0 && y < popupWindow.getHeight()) {
                    handler.postDelayed(dismissRunnable, 250L);
                } else if (action == 1) {
                    handler.removeCallbacks(dismissRunnable);
                }
                // Returning false leaves the event to the view's own handling.
                return false;
        }
    }
}
