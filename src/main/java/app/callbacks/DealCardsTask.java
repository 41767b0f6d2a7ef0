/*
 * Runs one of two deal steps when refresh() is called, reading round state from the
 * DelayedRobotStart held in parent.target. Mode 0 applies and shows the first hand's negated set
 * points; any other mode lays out the second hands, then the first hands, passing a
 * Popup.PokerAction to the final call.
 */
package app.callbacks;

import android.widget.FrameLayout;

import com.dorlario.chinesepoker.PlayingChinesePoker;

import ads.DeferredAction;
import app.scale.AssetTables;

import java.util.ArrayList;

public final class DealCardsTask extends AssetTables {
    /**
     * 0 picks the points step; every other value picks the card-laying step.
     */
    public final int mode;
    public final DeferredAction parent;

    public DealCardsTask(DeferredAction poker, int i) {
        this.mode = i;
        this.parent = poker;
    }

    @Override
    public final void refresh() {
        switch (this.mode) {
            case 0:
                // The cast assumes parent.target is a DelayedRobotStart; any other target throws
                // ClassCastException here.
                DelayedRobotStart start = (DelayedRobotStart) parent.target;
                PlayingChinesePoker fragmentPoker = start.poker;
                // Both calls get the same negated value: a setPoint of 3 applies -3 and shows -3,
                // with PokerAction kind 13 passed to showPoints.
                PlayingChinesePoker.applyPoints(fragmentPoker,
                        -1 * start.firstHands[0].setPoint);
                PlayingChinesePoker.showPoints(start.poker, start.firstHands[0].setPoint * -1, new Popup.PokerAction(this, 13));
                break;
            default:
                DelayedRobotStart start2 = (DelayedRobotStart) parent.target;
                // All three second hands go to handFrames[0] with the flag true, whatever count
                // is.
                PlayingChinesePoker.placeCards(start2.secondHands[0].cards, start2.poker.views.handFrames[0], true,
                        null);
                DelayedRobotStart robotStart = start2;
                PlayingChinesePoker.placeCards(robotStart.secondHands[1].cards, robotStart.poker.views.handFrames[0], true, null);
                DelayedRobotStart robotStart2 = start2;
                PlayingChinesePoker.placeCards(robotStart2.secondHands[2].cards, robotStart2.poker.views.handFrames[0], true, null);
                DelayedRobotStart robotStart3 = start2;
                ArrayList firstCards = robotStart3.firstHands[0].cards;
                FrameLayout[] frames = robotStart3.poker.views.handFrames;
                // First hands go to the frame at index count, and the flag is true only when count
                // is 0; with count 2, frame 2 gets them with false.
                PlayingChinesePoker.placeCards(firstCards,
                        frames[robotStart3.count], robotStart3.count == 0, null);
                DelayedRobotStart robotStart4 = start2;
                PlayingChinesePoker.placeCards(robotStart4.firstHands[1].cards,
                        robotStart4.poker.views.handFrames[robotStart4.count], robotStart4.count == 0,
                        null);
                DelayedRobotStart robotStart5 = start2;
                // Only this third placement is given an action, kind 15; the five earlier
                // placements pass null.
                PlayingChinesePoker.placeCards(robotStart5.firstHands[2].cards,
                        robotStart5.poker.views.handFrames[robotStart5.count], robotStart5.count == 0,
                        new Popup.PokerAction(this, 15));
                break;
        }
    }
}
