/*
 * Handles a refresh on the playing screen according to the mode given at construction. Modes 0 and
 * 1 close the popup and resume play. Any other mode schedules a DeferredAction on the shared
 * CardRules after 500 ms.
 */
package app.callbacks;

import app.scale.AssetTables;
import ads.DeferredAction;
import game.CardRules;
import com.dorlario.chinesepoker.PlayingChinesePoker;

public final class PokerActionCallback extends AssetTables {
    public final int mode;
    public final PlayingChinesePoker poker;

    public PokerActionCallback(PlayingChinesePoker poker, int mode) {
        this.mode = mode;
        this.poker = poker;
    }

    @Override
    public final void refresh() {
        PlayingChinesePoker poker = this.poker;
        switch (mode) {
            case 0: {
                // The popup-closed step runs before the resume.
                PlayingChinesePoker.onPopupClosed(poker);
                PlayingChinesePoker.resumeGame(poker);
                return;
            }
            case 1: {
                PlayingChinesePoker.onPopupClosed(poker);
                PlayingChinesePoker.resumeGame(poker);
                return;
            }
            default: {
                CardRules rules = PlayingChinesePoker.cardRules;
                // If no CardRules instance exists, the other modes do nothing at all.
                if (rules != null) {
                    DeferredAction cb = new DeferredAction(this, 28);
                    rules.runDelayed(cb, 500L);
                }
                return;
            }
        }
    }
}
