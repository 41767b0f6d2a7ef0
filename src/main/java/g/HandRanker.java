/*
 * Lets a RobotHand built for one seat arrange that seat's hand.
 */
package g;

import BrivoZa.RobotClass.RobotHand;

import java.util.ArrayList;

import utility.GameTable;

/**
 * A robot arranging its 13 cards into its seat's rows.
 */
public class HandRanker {
    final RobotHand robot;

    /**
     * Works on a copy, so the player's own card list keeps all 13 cards.
     */
    public HandRanker(ArrayList cards, int seat) {
        robot = new RobotHand(seat, new ArrayList(cards));
    }

    public void arrange() {
        // The robot's position must be a valid index into GameTable.players.
        robot.arrangeHand(GameTable.players.get(robot.position).getHand());
    }
}
