/*
 * Switches a table info dialog's tab on click: mode 0 selects tab 0, and any other mode selects
 * the tab index held in stepCount.
 */
package Popup;

import android.view.View;

import app.holder.DataHolder;

public final class ToggleClickListener
        implements View.OnClickListener {

    public final int mode;
    public final HandDetailsUpdater owner;

    public ToggleClickListener(HandDetailsUpdater owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                TableInfoDialog host = this.owner.host;
                // Clicking the tab already shown does nothing: no click sound plays and selectTab
                // is not called.
                if (host.selectedTab != 0) {
                    DataHolder.getInstance(host.activity).playSound(DataHolder.soundButtonClick);
                    host.selectedTab = 0;
                    TableInfoDialog.selectTab(host, 0);
                }
                return;
            }
            default: {
                TableInfoDialog host = this.owner.host;
                if (host.selectedTab != host.stepCount) {
                    DataHolder.getInstance(host.activity).playSound(DataHolder.soundButtonClick);
                    // The assignment updates selectedTab before selectTab receives the same value.
                    TableInfoDialog.selectTab(host, host.selectedTab = host.stepCount);
                }
                return;
            }
        }
    }
}
