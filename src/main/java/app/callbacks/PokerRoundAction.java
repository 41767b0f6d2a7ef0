/*
 * Animation-chain step that adds index to the game's points and animates the change, continuing
 * with PokerAction mode 21 when done.
 */
package app.callbacks;

import com.dorlario.chinesepoker.PlayingChinesePoker;

import app.scale.AssetTables;

public final class PokerRoundAction extends AssetTables {
    public final Popup.PokerAction owner;
    public final int index;

    public PokerRoundAction(Popup.PokerAction pokerAction, int i) {
        this.owner = pokerAction;
        this.index = i;
    }

    @Override
    public final void refresh() {
        // The payload must be a PokerRoundStep whose owner targets a PokerAction carrying a
        // RobotAnimationTask; that task supplies the game.
        PokerRoundStep pokerRoundStep = (PokerRoundStep) this.owner.payload;
        PlayingChinesePoker.addPoints(((RobotAnimationTask) ((Popup.PokerAction) pokerRoundStep.owner.target).payload).poker, this.index);
        PlayingChinesePoker.animatePoints(((RobotAnimationTask) ((Popup.PokerAction) pokerRoundStep.owner.target).payload).poker, this.index, new Popup.PokerAction(this, 21));
    }
}
