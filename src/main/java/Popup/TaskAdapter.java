/*
 * Fills a RecyclerView of games inside a PopupDialog. onCreateViewHolder inflates item_moregames
 * and sizes each child from a few scaled base lengths, and onBindViewHolder puts a GameItem's
 * name, icon and click handlers on the row. The shown constructor always sets mode 0. Both methods
 * cast context to PopupDialog and its activity to HomeScreenActivity, so the dialog must belong to
 * that activity, and items must hold GameItem objects.
 */
package Popup;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dorlario.chinesepoker.HomeScreenActivity;
import com.dorlario.chinesepoker.R;

import java.util.ArrayList;

import app.scale.ViewUtils;
import utility.TextViewOutline;

/**
 * Backs two lists. Mode 0 shows game entries in a PopupDialog. Mode 1 shows task rewards in a
 * TaskActivity, where isFromAchievements picks one of two lists. Mode 1, the missing task screen's,
 * is in TaskAdapterOther.
 */
public final class TaskAdapter extends RecyclerView.Adapter {
    public final int mode;
    public final Object context;
    public final ArrayList items;
    // In mode 0 this field is reused to hold the layout params being adjusted
    public Object extraItems;

    public TaskAdapter(PopupDialog dialog, ArrayList items) {
        this.mode = 0;
        this.context = dialog;
        // The list is kept by reference, so it is the caller's list that the adapter reads and
        // counts.
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        ItemViewHolder viewHolder3 = (ItemViewHolder) holder;
        final Activity activity =
                ((HomeScreenActivity)
                        (((PopupDialog) context)).activity);
        // onBindViewHolder runs on the UI thread, and runOnUiThread runs the task at once when
        // called there, so the task finishes before the name is set.
        activity.runOnUiThread(new ViewUpdateTask(this, position, viewHolder3, 0));
        // Name
        viewHolder3.nameText.setText(((GameItem) items.get(position)).gameName);
        // Icon Load
        if (!activity.isFinishing()) {
            // Loads through the application context. Memory caching is skipped, so every
            // bind re-fetches the icon from the network.
            Glide.with(activity.getApplicationContext())
                    .load(((GameItem) items.get(position)).iconUrl)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .listener(new OwnerHolder(viewHolder3))
                    .into(viewHolder3.iconView);

            // Install Button
            viewHolder3.installButton.setOnClickListener(new ItemClickListener(this, position, 0));
            // Setting a listener replaces the one from the holder's previous binding, so a
            // recycled row reports its new position.
            viewHolder3.itemView.setOnClickListener(new ItemClickListener(this, position, 1));

        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_moregames, parent, false);
        ItemViewHolder itemViewHolder = new ItemViewHolder(itemView);

        // Views
        itemViewHolder.frameLayout = itemView.findViewById(R.id.mg_item_cl_main);
        itemViewHolder.iconView = itemView.findViewById(R.id.mg_item_iv_icon);
        ImageView iconRing = itemView.findViewById(R.id.mg_item_iv_icon_ring);
        itemViewHolder.nameText = itemView.findViewById(R.id.mg_item_tv_game_name);
        itemViewHolder.installButton = itemView.findViewById(R.id.mg_item_btn_install);
        itemViewHolder.progressBar = itemView.findViewById(R.id.mg_item_progress);

        // Item frame
        int itemHeight = ViewUtils.scale(66);
        LinearLayout.LayoutParams itemParams = (LinearLayout.LayoutParams) itemViewHolder.frameLayout.getLayoutParams();
        itemParams.width = itemHeight * 187 / 66;
        itemParams.height = itemHeight;

        // Icon
        int iconSize = ViewUtils.scale(56);
        FrameLayout.LayoutParams iconParams = (FrameLayout.LayoutParams) itemViewHolder.iconView.getLayoutParams();
        extraItems = iconParams;
        iconParams.width = iconSize;
        iconParams.height = iconSize;
        // A base of 56 gives a right margin of 60 and a bottom margin of 1. Below 56 the bottom
        // margin truncates to 0; for example, 42 gives 45 and 0.
        iconParams.rightMargin = (60 * iconSize) / 56;
        iconParams.bottomMargin = iconSize / 56;

        // ring
        int ringSize = ViewUtils.scale(56);
        FrameLayout.LayoutParams ringParams = (FrameLayout.LayoutParams) iconRing.getLayoutParams();
        extraItems = ringParams;
        ringParams.width = ringSize;
        ringParams.height = ringSize;
        ringParams.rightMargin = (60 * ringSize) / 56;
        // Uses the same size and margins as the icon, so the ring sits exactly over it.
        ringParams.bottomMargin = (1 * ringSize) / 56;

        // Game Name (tv_game_name)
        int textPadding = ViewUtils.scale(25);
        FrameLayout.LayoutParams textParams = (FrameLayout.LayoutParams) itemViewHolder.nameText.getLayoutParams();
        extraItems = textParams;
        // At a base of 25 the text box is 115 by 25, with margins of 32 on the left and 18 at the
        // bottom.
        textParams.width = textPadding * 115 / 25;
        textParams.height = textPadding;
        textParams.leftMargin = textPadding * 32 / 25;
        textParams.bottomMargin = textPadding * 18 / 25;
        ViewUtils.setTextSize(16, itemViewHolder.nameText);

        // Install Button (mg_item_btn_install)
        int installButtonSize = ViewUtils.scale(31);
        FrameLayout.LayoutParams installButtonParams = (FrameLayout.LayoutParams) itemViewHolder.installButton.getLayoutParams();
        extraItems = installButtonParams;
        // At a base of 31 the button is 114 by 31, with margins of 30 on the left and 10 at the
        // top.
        installButtonParams.width = installButtonSize * 114 / 31;
        installButtonParams.height = installButtonSize;
        installButtonParams.leftMargin = installButtonSize * 30 / 31;
        installButtonParams.topMargin = installButtonSize * 10 / 31;
        itemViewHolder.installButton.setPadding(0,0,0, ViewUtils.scale(2));
        ViewUtils.styleOutline(
                16,
                2,
                itemViewHolder.installButton
        );
        itemViewHolder.installButton.setText(
                ((HomeScreenActivity) ((PopupDialog) context).activity)
                        .getResources().getString(R.string._txtInstall));


        // Progress Bar (mg_item_progress)
        int progressSize = ViewUtils.scale(30);
        FrameLayout.LayoutParams progressParams = (FrameLayout.LayoutParams) itemViewHolder.progressBar.getLayoutParams();
        // After this, extraItems keeps the progress bar's params until the next view holder is
        // created.
        extraItems = progressParams;
        progressParams.width = progressSize;
        progressParams.height = progressSize;
        // The right margin comes from the install button's base, not from progressSize: it is
        // twice that base, so 31 gives 62.
        progressParams.rightMargin = (60 * installButtonSize) / 30;
        return itemViewHolder;
    }
}
