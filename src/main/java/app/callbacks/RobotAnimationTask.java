/*
 * Animation-chain step that shows the evaluated result of one hand row for both the player and one
 * opponent. It looks up that row's card frame, Lottie animation and outline label in the game's
 * tableViews lists, and passes each side's set type and points to showHandResult.
 */
package app.callbacks;

import android.widget.FrameLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.dorlario.chinesepoker.PlayingChinesePoker;

import app.scale.AssetTables;
import utility.TextViewOutline;

public final class RobotAnimationTask extends AssetTables {
    /**
     * Row of the hand being shown; it indexes both robot card-set arrays and each per-side view
     * array.
     */
    public final int index;
    public final BrivoZa.RobotClass.RobotCardSet[] opponentRobots;
    /**
     * Index into the tableViews lists for the opponent's side; index 0 is the player's side.
     */
    public final int opponentIndex;
    public final BrivoZa.RobotClass.RobotCardSet[] playerRobots;
    public final PlayingChinesePoker poker;
    public final int[] positions;

    public RobotAnimationTask(PlayingChinesePoker playingChinesePoker, int i, BrivoZa.RobotClass.RobotCardSet[] playerSets, BrivoZa.RobotClass.RobotCardSet[] opponentSets, int opponentIndex, int[] positions) {
        this.poker = playingChinesePoker;
        this.index = i;
        this.playerRobots = playerSets;
        this.opponentRobots = opponentSets;
        this.opponentIndex = opponentIndex;
        this.positions = positions;
    }

    @Override
    public final void refresh() {
        PlayingChinesePoker playingChinesePoker = this.poker;
        FrameLayout frameLayout = ((FrameLayout[]) playingChinesePoker.tableViews.cardFrames.get(0))[this.index];
        LottieAnimationView lottieAnimationView = ((LottieAnimationView[]) playingChinesePoker.tableViews.resultAnimations.get(0))[this.index];
        TextViewOutline textViewOutline = ((TextViewOutline[]) playingChinesePoker.tableViews.resultLabels.get(0))[this.index];
        int playerSetType = this.playerRobots[this.index].setType;
        BrivoZa.RobotClass.RobotCardSet[] opponentSets = this.opponentRobots;
        // The player's result gets no completion callback. Only the opponent's call below carries
        // PokerAction mode 24, which continues the chain.
        PlayingChinesePoker.showHandResult(playingChinesePoker, frameLayout, lottieAnimationView, textViewOutline, playerSetType, this.playerRobots[this.index].setPoint, playingChinesePoker.playerSide, null);
        PlayingChinesePoker playingChinesePoker2 = this.poker;
        PlayingChinesePoker.showHandResult(playingChinesePoker2, ((FrameLayout[]) playingChinesePoker2.tableViews.cardFrames.get(this.opponentIndex))[this.index], ((LottieAnimationView[]) this.poker.tableViews.resultAnimations.get(this.opponentIndex))[this.index], ((TextViewOutline[]) this.poker.tableViews.resultLabels.get(this.opponentIndex))[this.index], opponentSets[this.index].setType, opponentSets[this.index].setPoint, this.poker.opponentSide, new Popup.PokerAction(this, 24));
    }
}
