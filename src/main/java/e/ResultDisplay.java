/*
 * Shows the non-cancelable score dialog, listing every seat in GameTable.players with its
 * formatted score. All three buttons are wired once in the constructor, each dismissing the dialog
 * and then calling one method of the callback; refresh decides which are visible, Exit and
 * Continue when isFinal and Close otherwise. refresh rebuilds the list and shows the dialog, while
 * show only sets the background and shows it.
 */
package e;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorlario.chinesepoker.R;

import utility.ActionCallback;
import utility.AdManager;
import utility.GameDealer;
import utility.GameTable;

/**
 * The score card: each seat's name and score of the game so far. At the game's end (final) it
 * offers Exit (onAction) and Continue, a new game (onContinue); otherwise Close (onClose).
 */
public class ResultDisplay {
    /**
     * A seat and its score, for ranking the winners.
     */
    public static class PlayerRank {
        public Long chips;
        public int seat;

        public PlayerRank(Long chips, int seat) {
            this.chips = chips;
            this.seat = seat;
        }
    }

    /**
     * Pairs a score with a seat, shaped like PlayerRank but with the value named score.
     */
    public static class Ranking {
        public Long score;
        public int seat;

        public Ranking(Long score, int seat) {
            this.score = score;
            this.seat = seat;
        }
    }

    final Activity activity;
    final Dialog dialog;
    final ActionCallback callback;

    public ResultDisplay(Activity activity, boolean isFinal, ActionCallback callback) {
        this.activity = activity;
        this.callback = callback;
        dialog = new Dialog(activity, androidx.appcompat.R.style.Theme_AppCompat_Light_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_pl_score);
        dialog.setCancelable(false);
        dialog.findViewById(R.id.btn_score_exit).setOnClickListener(v -> {
            dialog.dismiss();
            // The callback is called without a null check, so the constructor needs a non-null
            // one.
            callback.onAction();
        });
        dialog.findViewById(R.id.btn_score_continue).setOnClickListener(v -> {
            dialog.dismiss();
            callback.onContinue();
        });
        dialog.findViewById(R.id.btn_score_close).setOnClickListener(v -> {
            dialog.dismiss();
            callback.onClose();
        });
        refresh(isFinal);
    }

    /**
     * Fills in the scores and shows the card.
     */
    public void refresh(boolean isFinal) {
        LinearLayout rows = dialog.findViewById(R.id.score_rows);
        rows.removeAllViews();
        // Rows are rebuilt from scratch on each call, so changed names or scores appear on
        // refresh.
        for (int i = 0; i < GameTable.players.size(); i++) {
            TextView row = new TextView(activity);
            // Opaque white text.
            row.setTextColor(0xffffffff);
            row.setText(GameTable.players.get(i).getName() + "   "
                    + AdManager.formatAmount(GameTable.players.get(i).getScore(), true));
            rows.addView(row);
        }
        dialog.findViewById(R.id.btn_score_exit).setVisibility(isFinal ? View.VISIBLE : View.GONE);
        dialog.findViewById(R.id.btn_score_continue).setVisibility(isFinal ? View.VISIBLE : View.GONE);
        dialog.findViewById(R.id.btn_score_close).setVisibility(isFinal ? View.GONE : View.VISIBLE);
        if (!activity.isFinishing())
            dialog.show();
    }

    /**
     * Shows the card on the table's colour.
     */
    public void show(GameDealer dealer) {
        // The background comes from the dealer's table images at its current theme index; the
        // score rows are not rebuilt here.
        dialog.findViewById(R.id.score_root).setBackgroundResource(dealer.tableImages[dealer.themeIndex]);
        if (!activity.isFinishing())
            dialog.show();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void close() {
        dialog.dismiss();
    }
}
