/*
 * Holds one seat's state and keeps its views in step. Every chip change goes through setChips,
 * which redraws the chips label and, for seat 0, saves chips plus bet to GamePreferences. setBet,
 * clearBet, addChips and applyResult only adjust chips and bet before calling it. The overloads
 * taking a seat record it first, so the save rule sees it. reset() prepares the next round's
 * cards, rows and marks, while chips, bet and score carry over.
 */
package utility;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import com.dorlario.chinesepoker.R;

import java.util.ArrayList;
import java.util.List;

import g.HandGroup;
import g.HandRank;
import g.PlayerScoreRow;

/**
 * One seat: its views, its 13 cards and arranged hand, its chips, the bet it has on the table and
 * its score over the game. The chips shown exclude the bet; seat 0 is the player, whose chips and
 * bet together are the stored balance.
 */
public class PlayerData {
    final MyImageView avatarView;
    final TextView chipsView;
    final TextView nameView;
    final TextView combinationView;
    final TextView pointView;
    final TextView resultView;
    HandGroup hand;
    /**
     * setCards copies the given list, so later changes by the caller don't reach this seat, while
     * getCards hands out this list itself.
     */
    ArrayList<Card> cards = new ArrayList<>();
    long chips;
    long bet;
    long score;
    String name = "";
    int avatarId;
    /**
     * -1 until a seat is given; any value other than 0 keeps setChips from saving the balance.
     */
    int seat = -1;
    /**
     * -1 until setSeat assigns the player's index.
     */
    int playerId = -1;
    int level;
    boolean ready;

    public PlayerData(MyImageView avatar, TextView chips, TextView name, TextView combination, TextView point,
                      TextView result, HandGroup hand) {
        this.avatarView = avatar;
        this.chipsView = chips;
        this.nameView = name;
        this.combinationView = combination;
        this.pointView = point;
        this.resultView = result;
        this.hand = hand;
    }

    public void addCard(Card card) {
        cards.add(card);
    }

    public ArrayList<Card> getCards() {
        return cards;
    }

    public void setCards(List<Card> cards) {
        this.cards = new ArrayList<>(cards);
    }

    public HandGroup getHand() {
        return hand;
    }

    /**
     * Takes the rows of another hand and keeps this seat's label views.
     */
    public void setHand(HandGroup other) {
        // The hand field is never reassigned, so a HandGroup obtained earlier from getHand stays
        // the one in use.
        hand.apply(other);
    }

    public long getChips() {
        return chips;
    }

    public void setChips(long chips) {
        this.chips = chips;
        if (chipsView != null)
            chipsView.setText(AdManager.formatChips(chips));
        // The bet is added back so chips on the table still count to the saved balance: 900 in the
        // stack and 100 bet saves 1000.
        if (seat == 0)
            GamePreferences.setChips(chips + bet);
    }

    public void setChips(long chips, int seat) {
        this.seat = seat;
        setChips(chips);
    }

    public void setCoins(long chips, int seat) {
        setChips(chips, seat);
    }

    public void addChips(long amount) {
        setChips(chips + amount);
    }

    public long getBet() {
        return bet;
    }

    /**
     * Moves chips between this seat's stack and its bet on the table.
     */
    public void setBet(long bet) {
        // The difference between old and new bet moves out of the stack: with 1000 chips and bet
        // 0, setBet(100) leaves 900; lowering it to 40 returns 60, giving 960.
        chips += this.bet - bet;
        this.bet = bet;
        setChips(chips);
    }

    /**
     * The bet leaves the table without coming back to the stack.
     */
    public void clearBet() {
        // chips is left as it is, so the bet amount is gone; setChips then saves the lower balance
        // for seat 0.
        bet = 0;
        setChips(chips);
    }

    /**
     * Settles the round: the bet comes back with the result added, and the result counts to the
     * game's score.
     */
    public void applyResult(long total, int seat) {
        this.seat = seat;
        score += total;
        // The bet is zeroed before setChips so seat 0's saved balance counts the returned bet
        // once: with 900 chips, bet 100 and total -50, chips become 950, the save is 950 and score
        // drops by 50.
        long back = bet;
        bet = 0;
        setChips(chips + back + total);
    }

    public long getScore() {
        return score;
    }

    public void setScore(long score) {
        this.score = score;
    }

    /**
     * Shows a special hand's name or, with null, the foul mark.
     */
    public void showRank(HandRank rank, Resources res) {
        // A null rank shows the foul text and leaves pointView as it was; otherwise it shows the
        // rank's name and its points with a plus sign.
        combinationView.setText(rank == null ? res.getString(R.string.pl_foul) : res.getString(rank.getType()));
        combinationView.setVisibility(View.VISIBLE);
        if (rank != null) {
            pointView.setText("+" + rank.getPoint());
            pointView.setVisibility(View.VISIBLE);
        }
    }

    public void showCards(HandRank rank, Resources res) {
        showRank(rank, res);
    }

    public MyImageView getAvatarView() {
        return avatarView;
    }

    public void setAvatar(Activity activity, int resId) {
        avatarId = resId;
        avatarView.setImageResource(resId);
    }

    /**
     * An avatar sent as Base64 image data.
     */
    public void setAvatar(String base64) {
        // The image is loaded only when the view sits in an Activity, since loadImage takes one; a
        // null string is ignored.
        if (base64 != null && avatarView.getContext() instanceof Activity)
            avatarView.loadImage((Activity) avatarView.getContext(), base64);
    }

    public int getAvatarId() {
        return avatarId;
    }

    /**
     * The box with the name and chips.
     */
    public View getDetailsView() {
        // The box is taken to be the name label's direct parent.
        return (View) nameView.getParent();
    }

    public TextView getNameView() {
        return nameView;
    }

    /**
     * The round's result; its tag holds the amount as a Long.
     */
    public TextView getResultView() {
        return resultView;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLevel(int level, int seat) {
        this.level = level;
        this.seat = seat;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * In multiplayer: the index of the player who sits here, in Multiplayer.players (0 the host,
     * clients 1..3, reached by the host as connection id - 1).
     */
    public void setSeat(int playerId) {
        this.playerId = playerId;
    }

    public int getPlayerId() {
        return playerId;
    }

    /**
     * Clears the cards, the rows and the marks for a new round; chips and score stay.
     */
    public void reset() {
        cards.clear();
        for (PlayerScoreRow row : hand.getRows()) {
            row.reset();
        }
        // The foul flags and natural bonus are cleared along with the rows, so last round's marks
        // don't carry into the next.
        hand.misSet = hand.misSetFront = hand.misSetMiddle = hand.misSetBack = false;
        hand.naturalBonus = null;
        combinationView.setVisibility(View.GONE);
        pointView.setVisibility(View.GONE);
        // ready goes back to false, so each round waits for the seat anew.
        ready = false;
    }
}
