/*
 * Runs the full-screen dialog where the player sorts a hand of cards into three rows. The state is
 * three lists: the sorted hand, the cards marked in it, and one list per row in the order of
 * ROW_IDS and ROW_SIZES. Every tap changes these lists and then calls refresh, which rebuilds all
 * card views from them and enables Confirm only when each row holds exactly its size. update
 * resets the lists for a new deal; confirm copies the rows into seat 0's hand and notifies
 * GameTable's handler.
 */
package e;

import android.app.Activity;
import android.app.Dialog;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorlario.chinesepoker.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import g.PlayerScoreRow;
import h.RewardAnimator;
import utility.Card;
import utility.GameTable;
import utility.SoundEffects;

/**
 * The player's arrangement of 13 cards into the front (3), middle (5) and back (5) rows. Cards
 * tapped in the hand are marked; tapping a row moves the marked cards there while it has room.
 * A card tapped in a row goes back to the hand. Confirm, once all rows are full, gives the rows
 * to seat 0's hand and sends message 21 to GameTable.handler.
 */
public class PlayerScore {
    /**
     * Indexes of ROW_IDS, ROW_SIZES and rows match: row 0 holds 3 cards, rows 1 and 2 hold 5.
     */
    static final int[] ROW_IDS = {R.id.row_front, R.id.row_middle, R.id.row_back};
    static final int[] ROW_SIZES = {3, 5, 5};

    final Activity activity;
    final Dialog dialog;
    final SoundEffects soundEffects;
    final boolean aceBig;
    RewardAnimator rewardAnimator;
    final ArrayList<Card> hand = new ArrayList<>();
    final ArrayList<Card> marked = new ArrayList<>();
    final List<ArrayList<Card>> rows = new ArrayList<>();

    public PlayerScore(Activity activity, List<Card> cards, RewardAnimator rewardAnimator, boolean aceBig,
                       SoundEffects soundEffects) {
        this.activity = activity;
        this.aceBig = aceBig;
        this.soundEffects = soundEffects;
        dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_pl_arrange);
        // Not cancelable, so the back key cannot close it; only confirm, dismiss or close do.
        dialog.setCancelable(false);
        for (int i = 0; i < ROW_IDS.length; i++) {
            final int row = i;
            rows.add(new ArrayList<>());
            // The index is copied into a final local so each listener keeps its own row.
            dialog.findViewById(ROW_IDS[i]).setOnClickListener(v -> moveMarked(row));
        }
        dialog.findViewById(R.id.btn_arrange_confirm).setOnClickListener(v -> confirm());
        update(cards, rewardAnimator);
    }

    /**
     * Starts again with a new hand and shows the dialog.
     */
    public void update(List<Card> cards, RewardAnimator rewardAnimator) {
        this.rewardAnimator = rewardAnimator;
        hand.clear();
        hand.addAll(cards);
        // Sorting uses Card's natural order; it is redone whenever a card returns to the hand.
        Collections.sort(hand);
        marked.clear();
        for (ArrayList<Card> row : rows) {
            row.clear();
        }
        refresh();
        // The reward animator's message shows while arranging and is hidden again in confirm.
        if (rewardAnimator != null)
            rewardAnimator.showMessage();
        if (!activity.isFinishing())
            dialog.show();
    }

    void moveMarked(int row) {
        // Iterates over a copy because cards leave marked inside the loop. Cards move in marking
        // order until the row is full, and the rest stay marked in the hand; with 4 cards in a
        // back row of 5 and three marked, only the first marked card moves.
        for (Card card : new ArrayList<>(marked)) {
            if (rows.get(row).size() >= ROW_SIZES[row])
                break;
            hand.remove(card);
            marked.remove(card);
            rows.get(row).add(card);
        }
        play();
        refresh();
    }

    void play() {
        if (soundEffects != null)
            soundEffects.play(soundEffects.getSounds()[3]);
    }

    void refresh() {
        fill(dialog.findViewById(R.id.row_hand), hand, -1);
        for (int i = 0; i < ROW_IDS.length; i++) {
            fill(dialog.findViewById(ROW_IDS[i]), rows.get(i), i);
        }
        boolean full = true;
        for (int i = 0; i < ROW_SIZES.length; i++) {
            // Exact sizes are required; with 13 dealt cards, three full rows leave the hand empty.
            full &= rows.get(i).size() == ROW_SIZES[i];
        }
        dialog.findViewById(R.id.btn_arrange_confirm).setEnabled(full);
    }

    void fill(ViewGroup group, final ArrayList<Card> cards, final int row) {
        group.removeAllViews();
        // Card width is a sixteenth of the screen width with integer division, and height is 1.3
        // times that; 1080 px gives 67 px wide, 87 px tall, and a marked card lifted 16.75 px.
        int width = activity.getResources().getDisplayMetrics().widthPixels / 16;
        for (final Card card : cards) {
            ImageView view = new ImageView(activity);
            view.setImageResource(card.getImageId());
            view.setTag(card);
            view.setAdjustViewBounds(true);
            // Marks show only in the hand (row -1), as a lift of a quarter of the card width.
            if (row < 0 && marked.contains(card))
                view.setTranslationY(-width / 4f);
            view.setOnClickListener(v -> {
                // A card tapped in a row goes back to the hand unmarked and the hand is sorted
                // again.
                if (row >= 0) {
                    rows.get(row).remove(card);
                    hand.add(card);
                    Collections.sort(hand);
                } else if (!marked.remove(card)) {
                    marked.add(card);
                }
                play();
                refresh();
            });
            group.addView(view, new LinearLayout.LayoutParams(width, width * 13 / 10));
        }
    }

    void confirm() {
        PlayerScoreRow[] handRows = GameTable.players.get(0).getHand().getRows();
        for (int i = 0; i < handRows.length; i++) {
            // Each row is copied, so clearing rows in a later update leaves seat 0's hand as
            // given.
            handRows[i].setCards(0, new ArrayList<>(rows.get(i)));
        }
        dialog.dismiss();
        if (rewardAnimator != null)
            rewardAnimator.hideMessage();
        Message message = new Message();
        // The handler learns of the finished arrangement only through this what value; the message
        // carries no data.
        message.what = 21;
        GameTable.handler.send(message);
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void close() {
        dialog.dismiss();
    }
}
