package Popup;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import callbacks.DialogCallback;
import com.dorlario.chinesepoker.R;
import com.dorlario.chinesepoker.UserProfileActivity;

import app.callbacks.ProfileScreenUpdater;
import app.holder.DataHolder;

/**
 * Click handler shared by many screens; actionId picks both the case that runs and the type that
 * target is cast to, so the two must match or the cast throws. Action 12 is the profile tabs;
 * ActionClickListenerOther has the others.
 */
public final class ActionClickListener implements View.OnClickListener {

    public final Object target;
    public final int actionId;

    // Wraps the object the selected action works on
    public ActionClickListener(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    // Dialog variant; the callback is not used
    public ActionClickListener(Dialog dialog, DialogCallback callback, int actionId) {
        this.actionId = actionId;
        this.target = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Each actionId handles clicks for a different kind of target
        switch (actionId) {
            case 12: {
                UserProfileActivity holder = (UserProfileActivity) target;
                Activity activity = holder;

                // canClick acts as this screen's own tap gate; a refused tap plays no sound.
                if (!holder.canClick()) return;
                DataHolder.getInstance(activity).playSound(DataHolder.soundButtonClick);

                if (view == activity.findViewById(R.id.up_tv_avatar_tab)) {
                    if (holder.currentTab != holder.avatarTabIndex) {
                        holder.currentTab = holder.avatarTabIndex;
                        holder.selectTab(holder.avatarTabIndex);
                    }
                } else if (view == activity.findViewById(R.id.up_tv_frame_tab)) {
                    if (holder.currentTab != holder.frameTabIndex) {
                        holder.currentTab = holder.frameTabIndex;
                        holder.selectTab(holder.frameTabIndex);
                    }
                } else if (view == activity.findViewById(R.id.up_tv_profile_tab)) {
                    if (holder.currentTab != 0) {
                        holder.currentTab = 0;
                        holder.selectTab(0);
                    }
                } else if (view == activity.findViewById(R.id.up_tv_collections_tab)) {
                    if (holder.currentTab != holder.collectionsTabIndex) {
                        holder.currentTab = holder.collectionsTabIndex;
                        holder.selectTab(holder.collectionsTabIndex);
                        // An adapter is created on the UI thread only the first time the
                        // collections tab opens without one.
                        if (holder.collectionRecycler.getAdapter() == null) {
                            holder.runOnUiThread(new ProfileScreenUpdater(holder, 2));
                        }
                        RecyclerView rv = holder.collectionRecycler;
                        if (rv != null && rv.getAdapter() != null) {
                            int count = holder.collectionRecycler.getAdapter().getItemCount();
                            if (count >= 3) {
                                holder.collectionRecycler.smoothScrollToPosition(0);
                                holder.collectionRecycler.getAdapter().notifyDataSetChanged();
                            }
                        }
                    }
                }
                break;
            }
        }
    }
}
