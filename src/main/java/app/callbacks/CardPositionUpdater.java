/*
 * Runs one of three jobs for a board slot, chosen by `kind`: redraw the slot, record the slot's
 * on-screen rectangle, or move the first seat's card with the same index onto that slot. Kinds 1
 * and up read the slot view's window position and size, which only mean something once the view
 * has been laid out. Placing a card converts the window position into board coordinates before
 * moving the card.
 */
package app.callbacks;

import android.graphics.RectF;
import android.widget.ImageView;

import com.dorlario.chinesepoker.PlayingChinesePoker;
import data.Card;
import data.PlayerSeat;

public final class CardPositionUpdater implements Runnable {
    public final PlayingChinesePoker poker;
    /**
     * The same index selects a slot in `board.slotViews` and `board.slotBounds` and a card in seat
     * 0's card list.
     */
    public final int index;
    /**
     * Selects the branch in `run`: 0 redraws the slot, 1 stores its bounds, and any other value
     * places the card.
     */
    public final int kind;

    public CardPositionUpdater(PlayingChinesePoker poker, int index, int kind) {
        this.kind = kind;
        this.poker = poker;
        this.index = index;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        PlayingChinesePoker playingChinesePoker = this.poker;
        switch (kind) {
            case 0:
                int i = this.index;
                PlayingChinesePoker.updateSlot(playingChinesePoker, i, false);
                return;
            case 1:
                int[] location = new int[2];
                // Bounds are kept in window coordinates. Left and top come from the location, and
                // right and bottom are the location plus the view's width and height. For example,
                // a view at (100, 400) sized 80x120 gives RectF(100, 400, 180, 520).
                playingChinesePoker.board.slotViews[this.index].getLocationInWindow(location);
                RectF[] bounds = playingChinesePoker.board.slotBounds;
                int slot = this.index;
                float left = location[0];
                float top = location[1];
                float width = playingChinesePoker.board.slotViews[slot].getWidth() + location[0];
                ImageView[] slotViews = playingChinesePoker.board.slotViews;
                bounds[slot] = new RectF(left, top, width, location[1] + slotViews[slot].getHeight());
                return;
            default:
                int[] windowLocation = new int[2];
                playingChinesePoker.board.slotViews[this.index].getLocationInWindow(windowLocation);
                // `setX` and `setY` are relative to the card's parent, so the window point is
                // first mapped through `toBoardPosition`.
                int[] boardPosition = PlayingChinesePoker.toBoardPosition(playingChinesePoker, windowLocation[0], windowLocation[1]);
                Card card = (Card) ((PlayerSeat) PlayingChinesePoker.seats.get(0)).cards.get(this.index);
                // Brought to the front before moving, so the placed card draws above its
                // neighbours.
                card.bringToFront();
                card.setX(boardPosition[0]);
                card.setY(boardPosition[1]);
                // A scale of 1.2 enlarges the card by 20% about its pivot. The position set above
                // is not adjusted for the scaling.
                card.setScaleX(1.2f);
                card.setScaleY(1.2f);
                card.updateState();
                // After `updateState`, the card answers touches through the game's shared
                // `cardTouchListener`.
                card.setOnTouchListener(playingChinesePoker.cardTouchListener);
                return;
        }
    }
}
