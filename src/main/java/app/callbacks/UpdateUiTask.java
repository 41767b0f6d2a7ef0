/*
 * Updates the up/down screen on the UI thread. Mode 0 refreshes the coin and diamond labels from
 * saved totals. Any other mode resets the board to its first bet level, clears the open card and
 * selections, rebuilds the deck names and deals a new hand. The reset relies on the holder's
 * fields being replaced before dealCards runs.
 */
package app.callbacks;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;
import app.scale.ViewUtils;
import com.dorlario.chinesepoker.R;
import data.Card;
import d.GameHandler;
import java.util.ArrayList;
import java.util.Arrays;
import utility.GamePreferences;

/** Refreshes the main-screen coin/diamond labels (mode 0) or resets the up/down board (other modes). */
public final class UpdateUiTask implements Runnable {

    public final UpDownController holder;
    public final int mode;

    public UpdateUiTask(UpDownController holder, int mode) {
        this.holder = holder;
        this.mode = mode;
    }

    @Override public void run() {
        switch (mode) {
            case 0: {
                Activity a = holder.activity;
                TextView coin = a.findViewById(R.id.mi_tv_user_coin_value);
                // false is passed to formatAmount here, while the bet labels below pass true.
                coin.setText(ViewUtils.formatAmount(GamePreferences.getChips(), false));
                TextView diam = a.findViewById(R.id.mi_tv_user_diam_value);
                diam.setText(ViewUtils.formatAmount(GamePreferences.getGems(), false));
                break;
            }
            default: {
                holder.cards = new ArrayList<>();
                // Reset before the labels below are filled, so they all read betLevels[0].
                holder.betIndex = 0;
                holder.bindClickListeners();

                Activity c = holder.activity;

                ImageView Rewardcard = c.findViewById(R.id.mi_ud_iv_open_card);
                // Resource 0 clears the image, leaving the open-card slot empty.
                Rewardcard.setImageResource(0);

                TextView coinValue_1_6 = c.findViewById(R.id.mi_ud_tv_coin_value_a_to_6);
                // With betLevels[0] equal to 100, the A–6 and 8–K labels show 200, the 7 label 400
                // and the bet label 100.
                coinValue_1_6.setText(ViewUtils.formatAmount(holder.betLevels[holder.betIndex] * 2, true));
                TextView coinValue_7 = c.findViewById(R.id.mi_ud_tv_coin_value_7);
                coinValue_7.setText(ViewUtils.formatAmount(holder.betLevels[holder.betIndex] * 4, true));
                TextView coinValue_8_K = c.findViewById(R.id.mi_ud_tv_coin_value_8_to_K);
                coinValue_8_K.setText(ViewUtils.formatAmount(holder.betLevels[holder.betIndex] * 2, true));
                TextView coinBetvalue = c.findViewById(R.id.mi_ud_tv_bet_value);
                coinBetvalue.setText(ViewUtils.formatAmount(holder.betLevels[holder.betIndex], true));

                ImageView svBox1 = c.findViewById(R.id.mi_ud_iv_box_a_to_6);
                svBox1.setImageResource(R.drawable.mi_ud_iv_block_deselect);
                ImageView svBox7 = c.findViewById(R.id.mi_ud_iv_box_7);
                svBox7.setImageResource(R.drawable.mi_ud_iv_block_deselect);
                ImageView svBox8K = c.findViewById(R.id.mi_ud_iv_box_8_to_K);
                svBox8K.setImageResource(R.drawable.mi_ud_iv_block_deselect);

                // 0 together with all three boxes set to deselect means no option is chosen for
                // the new round.
                holder.selectedOption = 0;
                ViewUtils.setViewEnabled(c.findViewById(R.id.mi_frm_main), true);

                holder.betPanel = new GameHandler();
                // Copied into a new ArrayList because Arrays.asList is fixed-size and backed by
                // CARD_NAMES; the copy can be changed without touching the shared array.
                holder.cardNames = new ArrayList<>(Arrays.asList(Card.CARD_NAMES));

                // Runs after the deck names and GameHandler are replaced, so the deal starts from
                // a full fresh deck.
                holder.dealCards();
                holder.postUiUpdate();
                break;
            }
        }
    }
}
