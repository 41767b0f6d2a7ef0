/*
 * Holds two robot hand arrays, a count, an index array and an animate flag for a later step. When
 * `refresh` runs, it hands itself to the shared card-rules scheduler as a `DeferredAction` tagged
 * 18, with 150L as the schedule argument.
 */
package app.callbacks;

import app.scale.AssetTables;
import ads.DeferredAction;
import rules.CardRules;
import com.dorlario.chinesepoker.PlayingChinesePoker;

public final class DelayedRobotStart extends AssetTables {
    public final PlayingChinesePoker poker;
    public final BrivoZa.RobotClass.RobotCardSet[] firstHands;
    public final BrivoZa.RobotClass.RobotCardSet[] secondHands;
    public final int count;
    public final int[] indices;
    public final boolean animate;

    public DelayedRobotStart(PlayingChinesePoker poker, BrivoZa.RobotClass.RobotCardSet[] firstHands, BrivoZa.RobotClass.RobotCardSet[] secondHands, int count, int[] indices, boolean animate) {
        this.poker = poker;
        this.firstHands = firstHands;
        this.secondHands = secondHands;
        this.count = count;
        this.indices = indices;
        this.animate = animate;
    }

    @Override
    public final void refresh() {
        CardRules rules = PlayingChinesePoker.cardRules;
        // If the static `cardRules` is null, `refresh` does nothing and no action is scheduled.
        if (rules != null) {
            rules.schedule(new DeferredAction(this, 18), 150L);
        }
    }
}
