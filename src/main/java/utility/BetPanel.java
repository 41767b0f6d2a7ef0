/*
 * Handles one seat's bet on the shared GameTable. The bet amount itself is kept in the seat's
 * PlayerData from GameTable.players; this class only changes it and shows it. Each chip placed
 * becomes an ImageView in chipsLayout, tagged with the seat number. returnChips finds the seat's
 * chips by that tag, and collectChips flies chips to the winning seat. Bot bets run through the
 * static GameTable.handler and raise table.readyCount.
 */
package utility;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorlario.chinesepoker.R;

import java.util.Random;

/**
 * One seat's bet: the chips it puts in the middle of the table (GameTable.chipsLayout, each chip
 * tagged with its seat) and the amount in its bet box.
 */
public class BetPanel {
    /**
     * Indexed by chip button index 0..3; bot bets use image 3.
     */
    static final int[] CHIP_IMAGES = {R.drawable.pl_chip_0, R.drawable.pl_chip_1, R.drawable.pl_chip_2, R.drawable.pl_chip_3};

    final Activity activity;
    final GameTable table;
    /**
     * Index into GameTable.players, and the tag on every chip this panel throws.
     */
    final int seat;
    final View holder;
    final TextView amountView;
    /**
     * The most the player may still have on the table.
     */
    long available = Long.MAX_VALUE;
    /**
     * The bet read from a saved game, placed again by restore.
     */
    public long savedBet;

    public BetPanel(Activity activity, GameTable table, int seat, View holder, TextView amountView) {
        this.activity = activity;
        this.table = table;
        this.seat = seat;
        this.holder = holder;
        this.amountView = amountView;
    }

    /**
     * Null when no player sits in this seat, because the SparseArray has no entry for it.
     */
    PlayerData player() {
        return GameTable.players.get(seat);
    }

    public long getBet() {
        return player() == null ? 0 : player().getBet();
    }

    /**
     * A bot's bet: placed after a short wait, then the bot counts as ready and cb runs.
     */
    public void autoBet(final long amount, final ActionCallback cb) {
        // Runs after 300 to 1199 ms, so the bots do not all bet at the same moment.
        GameTable.handler.schedule(new Runnable() {
            @Override
            public void run() {
                if (player() == null)
                    return;
                // The bet is capped by the bot's chips, and negative chips count as 0. A bet of 0
                // still updates the amount shown but throws no chip.
                addBet(Math.min(amount, Math.max(0, player().getChips())), 3);
                // Counted even when the bet came to 0, so one broke bot cannot hold up the deal.
                table.readyCount++;
                if (cb != null)
                    cb.onAction();
            }
        }, 300 + new Random().nextInt(900));
    }

    /**
     * The player taps chip button index: its value goes on the table, as far as the chips reach.
     */
    public void placeBet(long playerChips, int index) {
        // Example: chip value 500, player chips 300, available 1000, bet already 800 gives
        // min(500, min(300, 200)) = 200.
        long value = Math.min(table.betValues[index], Math.min(playerChips, available - getBet()));
        if (value <= 0)
            return;
        addBet(value, index);
    }

    void addBet(long value, int chipIndex) {
        // The seat must hold a player here; callers check this or come from a tap by a seated
        // player.
        player().setBet(getBet() + value);
        showAmount();
        if (value > 0)
            throwChip(chipIndex);
    }

    void showAmount() {
        amountView.setText(AdManager.formatChips(getBet()));
        // Seat 0's box is always shown; other boxes appear once they hold a bet. This line never
        // hides a box.
        holder.setVisibility(getBet() > 0 || seat == 0 ? View.VISIBLE : holder.getVisibility());
    }

    /**
     * A chip flies from the seat's bet box to a random spot in the middle of the table.
     */
    void throwChip(int chipIndex) {
        ImageView chip = new ImageView(activity);
        chip.setImageResource(CHIP_IMAGES[chipIndex]);
        // The tag lets returnChips pick out this seat's chips from the shared layout.
        chip.setTag(seat);
        // Before the first layout the holder's height is 0, so 24 px is used instead.
        int size = holder.getHeight() > 0 ? holder.getHeight() : 24;
        table.chipsLayout.addView(chip, new FrameLayout.LayoutParams(size, size));
        int[] from = new int[2], to = new int[2];
        holder.getLocationInWindow(from);
        table.chipsLayout.getLocationInWindow(to);
        Random r = new Random();
        // Both positions are in window coordinates, so their difference places the chip over the
        // bet box inside chipsLayout.
        chip.setX(from[0] - to[0]);
        chip.setY(from[1] - to[1]);
        // The chip lands near the centre: with size 24, x varies by -36..+36 and y by -24..+24.
        chip.animate().x(table.chipsLayout.getWidth() / 2f + r.nextInt(size * 3 + 1) - size * 1.5f)
                .y(table.chipsLayout.getHeight() / 2f + r.nextInt(size * 2 + 1) - size).setDuration(300).start();
    }

    /**
     * Takes this seat's chips off the table. With the player's chips given, the bet goes back to
     * the player; with null the bet is cleared, as after the round is settled.
     */
    public void returnChips(Long chips) {
        if (player() != null) {
            if (chips != null)
                player().setBet(0);
            else
                player().clearBet();
        }
        // Goes backwards so that removing a child does not move the children still to be checked.
        for (int i = table.chipsLayout.getChildCount() - 1; i >= 0; i--) {
            View chip = table.chipsLayout.getChildAt(i);
            // Integer.equals is false for a null tag or a tag of another type, so untagged
            // children stay.
            if (Integer.valueOf(seat).equals(chip.getTag()))
                table.chipsLayout.removeViewAt(i);
        }
        amountView.setText("");
    }

    /**
     * Hides the chip buttons while the cards are dealt.
     */
    public void hideChips() {
        activity.findViewById(R.id.lin_chips).setVisibility(View.GONE);
    }

    /**
     * Caps the player's bet to the chips held; the take-back button is usable while a bet is down.
     */
    public void limitBet(long chips, View takeBack) {
        available = chips;
        // A bet above the new limit is taken back whole, to 0, and not cut down to the limit.
        if (getBet() > chips) {
            returnChips(chips);
        }
        takeBack.setEnabled(getBet() > 0);
    }

    public void setAvailable(long chips) {
        available = chips;
    }

    /**
     * Places the bet of a saved game again; a bot counts as ready.
     */
    public void restore(boolean isBot, boolean showChips) {
        // Only when nothing is already bet, so restoring twice does not place the saved bet twice.
        if (savedBet > 0 && getBet() == 0) {
            player().setBet(savedBet);
            showAmount();
            if (showChips)
                throwChip(isBot ? 3 : 0);
        }
        if (isBot)
            table.readyCount++;
    }

    /**
     * Lays the bet box out again after the ad strip changed the table's height.
     */
    public void refreshLayout() {
        holder.requestLayout();
    }

    /**
     * The winner takes count chips from the middle, from index topIndex downwards: they fly to its
     * seat and are removed.
     */
    public void collectChips(int topIndex, int count) {
        int[] from = new int[2], to = new int[2];
        holder.getLocationInWindow(to);
        table.chipsLayout.getLocationInWindow(from);
        // Visits at most count indexes from topIndex down, never below 0: topIndex 5 and count 3
        // give 5, 4, 3. An index past the current child count is skipped.
        for (int i = topIndex; i > topIndex - count && i >= 0; i--) {
            if (i >= table.chipsLayout.getChildCount())
                continue;
            final View chip = table.chipsLayout.getChildAt(i);
            // The target is the winner's bet box in chipsLayout's coordinates, worked out as in
            // throwChip.
            chip.animate().x(to[0] - from[0]).y(to[1] - from[1]).setDuration(500).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // The chip may already be gone, for example removed by returnChips, so it is
                    // removed only if it still has a parent.
                    if (chip.getParent() != null)
                        ((ViewGroup) chip.getParent()).removeView(chip);
                }
            }).start();
        }
    }
}
