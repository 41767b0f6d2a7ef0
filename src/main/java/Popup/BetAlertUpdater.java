/*
 * Runnable that makes the ladder entry at index both the bet to play and the chip goal, then
 * redraws the dialog through BetDialogUpdater kind 1.
 */
package Popup;

/**
 * After the bet slider moves: the picked bet becomes the one to play (and the one the chips are
 * checked against), and the dialog's values are shown again. kind 0 while dragging, 1 on release.
 */
public final class BetAlertUpdater implements Runnable {
    public final VolumeSeekListener listener;
    public final int index;
    public final int kind;

    public BetAlertUpdater(VolumeSeekListener listener, int index, int kind) {
        this.listener = listener;
        this.index = index;
        this.kind = kind;
    }

    @Override
    public void run() {
        // listener.dialog must be a BetPopup, and index must lie within its betValues.
        BetPopup popup = (BetPopup) listener.dialog;
        popup.betValue = popup.betValues.get(index);
        popup.coinTarget = popup.betValue;
        new BetDialogUpdater(popup, 1).run();
    }
}
