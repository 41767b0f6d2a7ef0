/*
 * Binds one item's views on demand, as a Runnable, for several screens: mini game entries, avatar
 * frames, avatars, home pager images, more-games install buttons and plain typeface changes. Each
 * constructor stores a target, a source, a position into the source's items and a kind. run()
 * reads these and picks its branch by kind. Stored preferences decide the price or free labels and
 * the in-use highlight.
 */
package Popup;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.callbacks.DataRecord;
import app.callbacks.ProfileItemAdapter;
import app.callbacks.SlotViewHolder;
import app.callbacks.ShopItemHolder;
import app.callbacks.TimedCounter;
import app.callbacks.StoreItemViewHolder;
import app.callbacks.UserProfileAvatarAdapter;
import app.scale.ViewUtils;

import com.dorlario.chinesepoker.HomeScreenActivity;
import com.dorlario.chinesepoker.MiniGameActivity;
import com.dorlario.chinesepoker.R;
import com.dorlario.chinesepoker.UserProfileActivity;

import java.util.ArrayList;

import utility.GamePreferences;
import android.view.ViewGroup;
import app.callbacks.HomePagerAdapter;

/**
 * Runs one of several view updates, chosen by kind. Target and source are cast to different types
 * in each branch, so the objects passed must match the kind, or run() throws ClassCastException.
 * Kinds 0 (more-games item), 1 (home banner pager), 2 and 4 to 6 are here; ViewUpdateTaskOther has the others.
 */
public final class ViewUpdateTask
        implements Runnable {
    // Selects which update run() performs.
    public final int kind;
    /**
     * The object the update writes to: a view holder, a TextView or a pager page ViewGroup,
     * depending on kind.
     */
    public final Object target;
    /**
     * The object the update reads from: usually the adapter whose items are indexed by position,
     * or a Typeface for kind 6.
     */
    public final Object source;
    /**
     * An index into the source's items or into the gameIcons array; for kind 6 it is passed as the
     * typeface style instead.
     */
    public final int position;

    /**
     * Fixes the kind at 6, where position carries a style constant such as Typeface.BOLD rather
     * than an index.
     */
    public ViewUpdateTask(TextView target, Typeface source, int position) {
        this.kind = 6;
        this.target = target;
        this.source = source;
        this.position = position;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        int position = this.position;
        Object target = this.target;
        Object source = this.source;
        // Kinds without a case here fall through the switch, and run() does nothing.
        switch (kind) {
            case 2: {
                ShopItemHolder holder = (ShopItemHolder) target;
                TextView valueView = holder.valueView;
                ProfileItemAdapter adapter = (ProfileItemAdapter) source;
                // The adapter's activity must be a MiniGameActivity here, or the cast throws.
                Context miniGameActivity = (MiniGameActivity) adapter.activity;
                valueView.setText(miniGameActivity.getResources().getString(R.string.win_upto));
                holder.priceView.setText(miniGameActivity.getResources().getString(R.string.entry));
                ImageView badgeImage = holder.badgeImage;
                ArrayList items = adapter.items;
                // The entry's count is used as a drawable resource id, and startMillis and
                // endMillis are shown as formatted numbers with a leading space.
                badgeImage.setImageResource(((TimedCounter) items.get(position)).count);
                holder.titleView.setText(" " + ViewUtils.formatNumber(((TimedCounter) items.get(position)).startMillis, false));
                holder.subtitleView.setText(" " + ViewUtils.formatNumber(((TimedCounter) items.get(position)).endMillis, false));
                return;
            }
            case 6: {
                ((TextView) target).setTypeface((Typeface) source, position);
                return;
            }
            case 5: {
                StoreItemViewHolder holder = (StoreItemViewHolder) target;
                ImageView coinImage = holder.coinImage;
                ImageView backgroundImage = holder.backgroundImage;
                TextView textView = holder.coinText;
                ProfileItemAdapter adapter = (ProfileItemAdapter) source;
                UserProfileActivity userProfileActivity = (UserProfileActivity) adapter.activity;
                ArrayList items = adapter.items;
                // A timestamp of 0, or a true preference under the frame's label, shows the free
                // text in white. Otherwise the formatted amount appears beside the coin icon.
                if (((DataRecord) items.get(position)).timestamp != 0L) {
                    String label = ((DataRecord) items.get(position)).label;
                    if (!GamePreferences.prefs.getBoolean(label, false)) {
                        coinImage.setVisibility(View.VISIBLE);
                        textView.setText(" " + ViewUtils.formatCoins(((DataRecord) items.get(position)).timestamp, true));
                        textView.setTextColor(userProfileActivity.getColor(R.color.avatar_coin_text));
                    } else {
                        coinImage.setVisibility(View.GONE);
                        textView.setText(userProfileActivity.getResources().getString(R.string.ep_free));
                        textView.setTextColor(userProfileActivity.getColor(R.color.white));
                    }
                } else {
                    coinImage.setVisibility(View.GONE);
                    textView.setText(userProfileActivity.getResources().getString(R.string.ep_free));
                    textView.setTextColor(userProfileActivity.getColor(R.color.white));
                }
                // The background is reset first, so only the frame whose count equals the stored
                // current_frame (default 0) ends up selected and labelled in use.
                backgroundImage.setImageResource(R.drawable.up_iv_avatar_bg_deselect);
                if (((DataRecord) items.get(position)).count == GamePreferences.prefs.getInt("current_frame", 0)) {
                    backgroundImage.setImageResource(R.drawable.up_iv_avatar_bg_select);
                    textView.setText(userProfileActivity.getResources().getString(R.string.ep_inuse));
                    textView.setTextColor(userProfileActivity.getColor(R.color.white));
                    return;
                }
                // Other frames keep the price or free text set above and end with the deselected
                // background.
                textView.requestLayout();
                backgroundImage.setImageResource(R.drawable.up_iv_avatar_bg_deselect);
                return;
            }
            case 4: {
                UserProfileAvatarAdapter adapter = (UserProfileAvatarAdapter) source;
                UserProfileActivity userProfileActivity = adapter.activity;
                SlotViewHolder holder = (SlotViewHolder) target;
                ImageView imageB = holder.backgroundImage;
                ImageView imageC = holder.coinImage;
                ImageView imageD = holder.ringImage;
                TextView textView = holder.title;
                // Position 0 is the gallery slot: it has no coin icon and shows the gallery label
                // instead of a price.
                if (position == 0) {
                    imageC.setVisibility(View.GONE);
                    textView.setText(userProfileActivity.getResources().getString(R.string.ep_gallery));
                    textView.setTextColor(userProfileActivity.getColor(R.color.white));
                } else if (adapter.getItem(position).profileValue != 0L) {
                    String label = adapter.getItem(position).profileName;
                    if (!GamePreferences.prefs.getBoolean(label, false)) {
                        imageC.setVisibility(View.VISIBLE);
                        textView.setText(" " + ViewUtils.formatCoins(adapter.getItem(position).profileValue, true));
                        textView.setTextColor(userProfileActivity.getColor(R.color.avatar_coin_text));
                    } else {
                        imageC.setVisibility(View.GONE);
                        textView.setText(userProfileActivity.getResources().getString(R.string.ep_free));
                        textView.setTextColor(userProfileActivity.getColor(R.color.white));
                    }
                } else {
                    imageC.setVisibility(View.GONE);
                    textView.setText(userProfileActivity.getResources().getString(R.string.ep_free));
                    textView.setTextColor(userProfileActivity.getColor(R.color.white));
                }
                imageB.setImageResource(R.drawable.up_iv_avatar_bg_deselect);
                imageD.setImageResource(R.drawable.up_iv_avatar_ring_deselect);
                // With avttype true, which is its default, the avatar whose profileName equals
                // current_avatar (defaulting to getAvatar()) is highlighted and labelled in use.
                // Every other avatar gets the deselected images.
                if (GamePreferences.prefs.getBoolean("avttype", true)) {
                    if (adapter.getItem(position).profileName.equals(GamePreferences.prefs.getString("current_avatar", GamePreferences.getAvatar()))) {
                        imageB.setImageResource(R.drawable.up_iv_avatar_bg_select);
                        imageD.setImageResource(R.drawable.up_iv_avatar_ring_select);
                        textView.setText(userProfileActivity.getResources().getString(R.string.ep_inuse));
                        textView.setTextColor(userProfileActivity.getColor(R.color.white));
                        return;
                    }
                    imageB.setImageResource(R.drawable.up_iv_avatar_bg_deselect);
                    imageD.setImageResource(R.drawable.up_iv_avatar_ring_deselect);
                    return;
                }
                // With avttype false, no avatar is highlighted. Non-gallery slots get deselected
                // images, and position 0 keeps the images set above.
                if (position != 0) {
                    textView.requestLayout();
                    imageB.setImageResource(R.drawable.up_iv_avatar_bg_deselect);
                    imageD.setImageResource(R.drawable.up_iv_avatar_ring_deselect);
                    return;
                }
                return;
            }
            // The pager page's hm_iv_pager_item image takes the icon resource at
            // gameIcons[position] of the adapter's activity.
            case 1: {
                ((ImageView) ((ViewGroup) target).findViewById(R.id.hm_iv_pager_item))
                        .setImageResource(((HomePagerAdapter) source).activity.gameIcons[position]);
                return;
            }
            case 0: {
                // getClass() on the item at position throws NullPointerException if that entry is
                // null. The button then shows the install text, taken from the home screen
                // activity reached through the adapter's PopupDialog context.
                TaskAdapter adapter = (TaskAdapter) source;
                ((GameItem) adapter.items.get(position)).getClass();
                Context context = (HomeScreenActivity) ((PopupDialog) adapter.context).activity;
                ((ItemViewHolder) target).installButton.setText(context.getResources().getString(R.string._txtInstall));
                return;
            }
        }
    }

    /**
     * The two generic constructors take the same four values in different argument orders. Source
     * and target are both Object, so a caller must match the order or the casts in run() fail.
     */
    public ViewUpdateTask(Object source, Object target, int position, int kind) {
        this.kind = kind;
        this.source = source;
        this.target = target;
        this.position = position;
    }

    public ViewUpdateTask(Object source, int position, Object target, int kind) {
        this.kind = kind;
        this.source = source;
        this.position = position;
        this.target = target;
    }
}
