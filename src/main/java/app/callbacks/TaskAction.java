/*
 * Callback that marks the holder's task item at its position as not claimable, refreshes the
 * adapter and updates the TaskActivity counters. The mode-0 case and the default run the same
 * steps.
 */
package app.callbacks;

import com.dorlario.chinesepoker.TaskActivity;

import callbacks.DialogCallback;

public final class TaskAction extends DialogCallback {
    public final PopupClickListener holder;
    public final int mode;

    public TaskAction(PopupClickListener popupClickListener, int i2) {
        this.mode = i2;
        this.holder = popupClickListener;
    }

    @Override
    public final void execute() {
        switch (this.mode) {
            case 0:
                PopupClickListener popupClickListener = this.holder;
                Popup.TaskAdapter taskAdapter = popupClickListener.popup;
                taskAdapter.getItem(popupClickListener.position).setClaimable(false);
                taskAdapter.refresh();
                ((TaskActivity) taskAdapter.context).updateCounters();
                return;
            default:
                PopupClickListener popupClickListener2 = this.holder;
                Popup.TaskAdapter taskAdapter2 = popupClickListener2.popup;
                taskAdapter2.getItem(popupClickListener2.position).setClaimable(false);
                taskAdapter2.refresh();
                ((TaskActivity) taskAdapter2.context).updateCounters();
                return;
        }
    }
}
