/*
 * Sets a task row's footer label from string resources: kind 0 shows the completed text and any
 * other kind shows the running text. The adapter's context must be a TaskActivity, since the
 * resources are fetched through that cast.
 */
package app.callbacks;

import com.dorlario.chinesepoker.R;
import com.dorlario.chinesepoker.TaskActivity;

public final class TaskLabelUpdater implements Runnable {

    public final int kind;
    public final Popup.TaskAdapter holder;
    public final ItemViewHolder viewHolder;

    public TaskLabelUpdater(Popup.TaskAdapter taskAdapter, ItemViewHolder itemViewHolder, int i) {
        this.kind = i;
        this.holder = taskAdapter;
        this.viewHolder = itemViewHolder;
    }

    @Override
    public final void run() {

        switch (kind) {
            case 0:
                viewHolder.footerText.setText(
                        ((TaskActivity) holder.context).getResources().getString(R.string.completed));
                break;
            default:
                viewHolder.footerText.setText(
                        ((TaskActivity) holder.context).getResources().getString(R.string.running));
                break;
        }
    }
}
