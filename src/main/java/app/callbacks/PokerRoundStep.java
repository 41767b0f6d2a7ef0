/*
 * Animation-chain step for one hand row of a round. It reaches the game state through the
 * RobotAnimationTask carried by its owner's PokerAction. Step 0 subtracts the opponent hand's
 * setPoint from the points and animates it, continuing with PokerAction mode 18. Any other step
 * reveals both hands' cards for the row, continuing with mode 23 after the opponent's cards.
 */
package app.callbacks;

import android.widget.FrameLayout;

import com.dorlario.chinesepoker.PlayingChinesePoker;

import ads.DeferredAction;
import app.scale.AssetTables;

public final class PokerRoundStep extends AssetTables {
    public final DeferredAction owner;
    public final int step;

    public PokerRoundStep(DeferredAction deferredAction, int i) {
        this.step = i;
        this.owner = deferredAction;
    }

    @Override
    public final void refresh() {
        int i = this.step;
        DeferredAction deferredAction = this.owner;
        switch (i) {
            case 0:
                // The subtraction is done by passing a negative value: an opponent setPoint of 3
                // calls addPoints(..., -3). The same value then drives animatePoints.
                PlayingChinesePoker.addPoints(((RobotAnimationTask) ((Popup.PokerAction) deferredAction.target).payload).poker, -((RobotAnimationTask) ((Popup.PokerAction) deferredAction.target).payload).opponentRobots[((RobotAnimationTask) ((Popup.PokerAction) deferredAction.target).payload).index].setPoint);
                PlayingChinesePoker.animatePoints(((RobotAnimationTask) ((Popup.PokerAction) deferredAction.target).payload).poker, -((RobotAnimationTask) ((Popup.PokerAction) deferredAction.target).payload).opponentRobots[((RobotAnimationTask) ((Popup.PokerAction) deferredAction.target).payload).index].setPoint, new Popup.PokerAction(this, 18));
                return;
            default:
                RobotAnimationTask robotAnimationTask = (RobotAnimationTask) ((Popup.PokerAction) deferredAction.target).payload;
                // cardFrames entry 0 holds the player's frames and entry opponentIndex holds the
                // opponent's. Only the second showCards call gets a callback, so the chain
                // continues once the opponent's cards are shown.
                PlayingChinesePoker.showCards(robotAnimationTask.playerRobots[robotAnimationTask.index].cards, ((FrameLayout[]) robotAnimationTask.poker.tableViews.cardFrames.get(0))[((RobotAnimationTask) ((Popup.PokerAction) deferredAction.target).payload).index], false, null);
                RobotAnimationTask robotAnimationTask2 = (RobotAnimationTask) ((Popup.PokerAction) deferredAction.target).payload;
                PlayingChinesePoker.showCards(robotAnimationTask2.opponentRobots[robotAnimationTask2.index].cards, ((FrameLayout[]) robotAnimationTask2.poker.tableViews.cardFrames.get(robotAnimationTask2.opponentIndex))[((RobotAnimationTask) ((Popup.PokerAction) deferredAction.target).payload).index], false, new Popup.PokerAction(this, 23));
                return;
        }
    }
}
