/*
 * Click listener for the two tabs of TaskActivity, driven by the activity's isFromAchievements
 * flag: mode 0 clears the flag and any other mode sets it. A click acts only when it changes the
 * flag. It then plays the button sound, updates the tabs, and, if the recycler view has an
 * adapter, scrolls to the top and replays the scale-in layout animation while rebinding every row.
 * A click on the tab that is already selected does nothing, not even the sound.
 */
package app.callbacks;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.recyclerview.widget.RecyclerView;

import app.holder.DataHolder;
import com.dorlario.chinesepoker.R;
import com.dorlario.chinesepoker.TaskActivity;

public final class TaskTabClickListener implements View.OnClickListener {
    public final TaskActivity activity;
    public final int mode;

    public TaskTabClickListener(TaskActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                TaskActivity activity = this.activity;
                if (activity.isFromAchievements) {
                    activity.isFromAchievements = false;
                    DataHolder.getInstance(activity).playSound(DataHolder.soundButtonClick);
                    // The flag has just been cleared, so this always passes 0.
                    activity.updateTabs(activity.isFromAchievements ? 1 : 0);
                    RecyclerView recyclerView = activity.recyclerView;
                    // With no recycler view or adapter, the tab still switches, but the list is
                    // neither scrolled nor animated.
                    if (recyclerView != null && recyclerView.getAdapter() != null) {
                        activity.recyclerView.scrollToPosition(0);
                        LayoutAnimationController animationController = AnimationUtils.loadLayoutAnimation(activity, R.anim.recycler_scale_in_anim_layout);
                        // The layout animation is attached before notifyDataSetChanged so the
                        // rebound rows play it. The earlier scrollToPosition(0) makes the list
                        // start from its top.
                        activity.recyclerView.setLayoutAnimation(animationController);
                        activity.recyclerView.getAdapter().notifyDataSetChanged();
                        return;
                    }
                    return;
                }
                return;
            }
            default: {
                TaskActivity activity = this.activity;
                if (!activity.isFromAchievements) {
                    activity.isFromAchievements = true;
                    // The flag has just been set, so 1 is passed directly.
                    activity.updateTabs(1);
                    DataHolder.getInstance(activity).playSound(DataHolder.soundButtonClick);
                    RecyclerView recyclerView = activity.recyclerView;
                    if (recyclerView != null && recyclerView.getAdapter() != null) {
                        activity.recyclerView.scrollToPosition(0);
                        LayoutAnimationController animationController = AnimationUtils.loadLayoutAnimation(activity, R.anim.recycler_scale_in_anim_layout);
                        activity.recyclerView.setLayoutAnimation(animationController);
                        activity.recyclerView.getAdapter().notifyDataSetChanged();
                        return;
                    }
                    return;
                }
            }
        }
    }
}
