/*
 * Turns the two given cards back on as controls when refresh runs, primary first, then secondary;
 * nothing else is changed.
 */
package app.callbacks;

import app.scale.AssetTables;
import data.Card;

public final class EnableButtonsTask extends AssetTables {

    public final Card primaryButton;
    public final Card secondaryButton;

    public EnableButtonsTask(Card card, Card card1) {
        this.primaryButton = card;
        this.secondaryButton = card1;
    }

    @Override
    public final void refresh() {

        this.primaryButton.setEnabled(true);
        this.secondaryButton.setEnabled(true);
    }
}
