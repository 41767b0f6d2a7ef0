/*
 * One RecyclerView adapter serves three lists, chosen by the mode given at construction. Mode 0 is
 * the gift items and mode 1 the frame store, both on `UserProfileActivity`; any other value is the
 * scratch-card variations on `MiniGameActivity`. `onCreateViewHolder` inflates that mode's layout
 * and fills the matching holder's fields. `onBindViewHolder` casts the holder back to that type,
 * scales every child from a design size through `ViewUtils.scaleSize`, and binds the data. The
 * activity is cast to the screen its mode expects, so the mode and the activity passed in must
 * agree.
 */
package app.callbacks;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.scale.ViewUtils;
import com.dorlario.chinesepoker.MiniGameActivity;
import com.dorlario.chinesepoker.R;
import com.dorlario.chinesepoker.UserProfileActivity;

import java.util.ArrayList;

import utility.MyTitleTextView;
import utility.TextViewOutline;

public final class ProfileItemAdapter extends RecyclerView.Adapter {
    /**
     * Final, so one adapter instance always creates and binds a single holder type.
     */
    public final int mode;
    public final Activity activity;
    /**
     * Raw list whose elements are cast to `ValueHolder` in mode 0. In the other modes it only
     * supplies the item count.
     */
    public final ArrayList items;

    public ProfileItemAdapter(Activity activity, ArrayList arrayList, int i) {
        this.mode = i;
        this.activity = activity;
        this.items = arrayList;
    }

    @Override
    public final int getItemCount() {
        // Every branch returns the list size, so the list length sets the row count in all modes,
        // including those that bind from activity arrays.
        switch (this.mode) {
            case 0:
                return this.items.size();
            case 1:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        switch (this.mode) {
            case 0:
                GiftStoreItemHolder giftStoreItemHolder = (GiftStoreItemHolder) holder;
                // Sizes come from a 143-unit design height: width is size*110/143 and each side
                // margin is size*5/143, truncated by integer division. For example, if
                // `scaleSize(143)` returns 286, the width is 220 and each margin is 10.
                int frameSize = ViewUtils.scaleSize(143);
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) giftStoreItemHolder.frame.getLayoutParams();
                layoutParams.height = frameSize;
                layoutParams.width = (frameSize * 110) / 143;
                layoutParams.leftMargin = (frameSize * 5) / 143;
                layoutParams.rightMargin = (frameSize * 5) / 143;
                // The icon keeps its 75:70 design ratio, with a top margin of 10/70 of its height.
                int iconSize = ViewUtils.scaleSize(70);
                ImageView imageView = giftStoreItemHolder.icon;
                FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) imageView.getLayoutParams();
                layoutParams2.height = iconSize;
                layoutParams2.width = (iconSize * 75) / 70;
                layoutParams2.topMargin = (iconSize * 10) / 70;
                // The name label is 4 times as wide as it is high (100/25), with a bottom margin
                // of 0.8 of its height (20/25).
                int nameSize = ViewUtils.scaleSize(25);
                TextViewOutline textViewOutline = giftStoreItemHolder.nameText;
                FrameLayout.LayoutParams layoutParams3 = (FrameLayout.LayoutParams) textViewOutline.getLayoutParams();
                layoutParams3.height = nameSize;
                layoutParams3.width = (nameSize * 100) / 25;
                layoutParams3.bottomMargin = (nameSize * 20) / 25;
                ViewUtils.setOutlineTextSize(12, 2, textViewOutline);
                ArrayList arrayList = this.items;
                // `ValueHolder.amount` is used as a drawable resource id, and `label` as the text.
                imageView.setImageResource(((ValueHolder) arrayList.get(i)).amount);
                textViewOutline.setText(((ValueHolder) arrayList.get(i)).label);
                ImageView imageView2 = giftStoreItemHolder.lockIcon;
                int[] frameIds = ((UserProfileActivity) this.activity).luxuryFrameResIds;
                // `i % length` wraps the position, so the list may be longer than
                // `luxuryFrameResIds`. With 3 ids, position 4 uses ids[1]. An empty array would
                // throw `ArithmeticException`.
                imageView2.setImageResource(frameIds[i % frameIds.length]);
                return;
            case 1:
                StoreItemViewHolder storeItemViewHolder = (StoreItemViewHolder) holder;
                // The item frame is 71/92 as wide as it is high.
                int itemSize = ViewUtils.scaleSize(92);
                FrameLayout.LayoutParams layoutParams4 = (FrameLayout.LayoutParams) storeItemViewHolder.frame.getLayoutParams();
                layoutParams4.height = itemSize;
                layoutParams4.width = (itemSize * 71) / 92;
                // The avatar is square, with a bottom margin of 10/55 of its side.
                int avatarSize = ViewUtils.scaleSize(55);
                ImageView imageView3 = storeItemViewHolder.avatarImage;
                FrameLayout.LayoutParams layoutParams5 = (FrameLayout.LayoutParams) imageView3.getLayoutParams();
                layoutParams5.width = avatarSize;
                layoutParams5.height = avatarSize;
                layoutParams5.bottomMargin = (avatarSize * 10) / 55;
                FrameLayout.LayoutParams layoutParams6 = (FrameLayout.LayoutParams) storeItemViewHolder.coinLayout.getLayoutParams();
                // These margins are plain scaled design values, not ratios of another size.
                layoutParams6.bottomMargin = ViewUtils.scaleSize(6);
                layoutParams6.rightMargin = ViewUtils.scaleSize(1);
                int coinSize = ViewUtils.scaleSize(16);
                LinearLayout.LayoutParams layoutParams7 = (LinearLayout.LayoutParams) storeItemViewHolder.coinImage.getLayoutParams();
                layoutParams7.height = coinSize;
                layoutParams7.width = coinSize;
                ViewUtils.setTextSize(13, storeItemViewHolder.coinText);
                // The ring is 28/30 as wide as it is high, with a bottom margin of a third of its
                // height.
                int ringSize = ViewUtils.scaleSize(30);
                ImageView imageView4 = storeItemViewHolder.ringImage;
                FrameLayout.LayoutParams layoutParams8 = (FrameLayout.LayoutParams) imageView4.getLayoutParams();
                layoutParams8.height = ringSize;
                layoutParams8.width = (ringSize * 28) / 30;
                layoutParams8.bottomMargin = (ringSize * 10) / 30;
                Activity activity = this.activity;
                ImageView imageView5 = storeItemViewHolder.avatarImage;
                // `frameResIds` is indexed directly by position, with no wrap, so in this mode the
                // list must not be longer than that array.
                imageView5.setImageResource(((UserProfileActivity) activity).frameResIds[i]);
                // Binding is on the UI thread, so `runOnUiThread` runs the update task
                // immediately. The task receives the adapter, the position, the holder and 5.
                activity.runOnUiThread(new Popup.ViewUpdateTask(this, i, storeItemViewHolder, 5));
                // The listener captures position `i` at bind time. When a row is rebound to
                // another position, it gets a new listener.
                holder.itemView.setOnClickListener(new Popup.PopupClickListener(i, 7, this));
                return;
            default:
                ShopItemHolder shopItemHolder = (ShopItemHolder) holder;
                // The container is 173/220 as wide as it is high.
                int containerSize = ViewUtils.scaleSize(220);
                FrameLayout.LayoutParams layoutParams9 = (FrameLayout.LayoutParams) shopItemHolder.container.getLayoutParams();
                layoutParams9.height = containerSize;
                layoutParams9.width = (containerSize * 173) / 220;
                FrameLayout.LayoutParams layoutParams10 = (FrameLayout.LayoutParams) shopItemHolder.leftLayout.getLayoutParams();
                layoutParams10.topMargin = ViewUtils.scaleSize(42);
                int winCoinSize = ViewUtils.scaleSize(22);
                ImageView imageView6 = shopItemHolder.iconImage;
                LinearLayout.LayoutParams layoutParams11 = (LinearLayout.LayoutParams) imageView6.getLayoutParams();
                layoutParams11.width = winCoinSize;
                layoutParams11.height = winCoinSize;
                // One design unit of top margin. It truncates to 0 when `scaleSize(22)` is below
                // 22.
                layoutParams11.topMargin = winCoinSize / 22;
                MyTitleTextView myTitleTextView = shopItemHolder.titleView;
                int paddingLeft = ViewUtils.scaleSize(1);
                myTitleTextView.setPadding(paddingLeft, 0, ViewUtils.scaleSize(1), 0);
                // The price row has a bottom margin of 15/24 of its height.
                int priceHeight = ViewUtils.scaleSize(24);
                FrameLayout.LayoutParams layoutParams12 = (FrameLayout.LayoutParams) shopItemHolder.rightLayout.getLayoutParams();
                layoutParams12.height = priceHeight;
                layoutParams12.bottomMargin = (priceHeight * 15) / 24;
                TextViewOutline textViewOutline2 = shopItemHolder.priceView;
                int paddingHorizontal = ViewUtils.scaleSize(2);
                textViewOutline2.setPadding(paddingHorizontal, 0, ViewUtils.scaleSize(2), 0);
                int priceCoinSize = ViewUtils.scaleSize(14);
                LinearLayout.LayoutParams layoutParams13 = (LinearLayout.LayoutParams) shopItemHolder.arrowImage.getLayoutParams();
                layoutParams13.width = priceCoinSize;
                layoutParams13.height = priceCoinSize;
                // The coin next to the price gets a top margin of 1/14 and a left margin of 3/14
                // of its size.
                layoutParams13.topMargin = priceCoinSize / 14;
                layoutParams13.leftMargin = (priceCoinSize * 3) / 14;
                int valueHeight = ViewUtils.scaleSize(25);
                TextViewOutline textViewOutline3 = shopItemHolder.valueView;
                LinearLayout.LayoutParams layoutParams14 = (LinearLayout.LayoutParams) textViewOutline3.getLayoutParams();
                layoutParams14.height = valueHeight;
                MyTitleTextView myTitleTextView2 = shopItemHolder.subtitleView;
                int paddingLeft2 = ViewUtils.scaleSize(1);
                myTitleTextView2.setPadding(paddingLeft2, 0, ViewUtils.scaleSize(1), 0);
                // Text sizes are applied after padding and layout params, all before the row is
                // drawn.
                ViewUtils.setOutlineTextSize(16, 2, textViewOutline3);
                ViewUtils.setOutlineTextSize(14, 2, textViewOutline2);
                ViewUtils.setTitleTextSize(20, 2, myTitleTextView);
                ViewUtils.setTitleTextSize(14, 2, myTitleTextView2);
                ((MiniGameActivity) this.activity).runOnUiThread(new Popup.ViewUpdateTask(this, shopItemHolder, i, 2));
                // The update task posted just above takes the holder before the position, with 2.
                // This click listener carries the position and 3.
                holder.itemView.setOnClickListener(new Popup.PopupClickListener(i, 3, this));
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The holder type depends only on `mode`, never on `viewType`, so every row in one adapter
        // uses the same layout.
        switch (this.mode) {
            case 0:
                // `attachToRoot` is false because RecyclerView adds the item view itself. The
                // parent is still passed so the root's layout params are resolved.
                GiftStoreItemHolder giftStoreItemHolder = new GiftStoreItemHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_gift_store_profile, viewGroup, false));
                giftStoreItemHolder.frame = (FrameLayout) giftStoreItemHolder.itemView.findViewById(R.id.up_item_frm_main_gsp);
                giftStoreItemHolder.icon = (ImageView) giftStoreItemHolder.itemView.findViewById(R.id.up_item_iv_icn_gsp);
                giftStoreItemHolder.nameText = (TextViewOutline) giftStoreItemHolder.itemView.findViewById(R.id.up_item_tv_name_gsp);
                // `lockIcon` is bound in `onBindViewHolder` to a luxury frame image chosen by
                // position.
                giftStoreItemHolder.lockIcon = (ImageView) giftStoreItemHolder.itemView.findViewById(R.id.up_item_iv_block);
                return giftStoreItemHolder;
            case 1:
                StoreItemViewHolder storeItemViewHolder = new StoreItemViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_frame_store, viewGroup, false));
                storeItemViewHolder.avatarImage = (ImageView) storeItemViewHolder.itemView.findViewById(R.id.up_frame_item_iv_user_image_frame);
                storeItemViewHolder.frame = (FrameLayout) storeItemViewHolder.itemView.findViewById(R.id.up_frame_item_frm_main);
                storeItemViewHolder.backgroundImage = (ImageView) storeItemViewHolder.itemView.findViewById(R.id.up_frame_item_iv_bg);
                storeItemViewHolder.coinImage = (ImageView) storeItemViewHolder.itemView.findViewById(R.id.up_frame_item_iv_coin);
                ImageView imageView = (ImageView) storeItemViewHolder.itemView.findViewById(R.id.up_frame_item_iv_deselect);
                // `ringImage` is looked up by the lock view id and sized as the ring in binding.
                storeItemViewHolder.ringImage = (ImageView) storeItemViewHolder.itemView.findViewById(R.id.up_iv_frame_item_lock);
                storeItemViewHolder.coinLayout = (LinearLayout) storeItemViewHolder.itemView.findViewById(R.id.up_frame_item_lin_coin);
                storeItemViewHolder.coinText = (TextView) storeItemViewHolder.itemView.findViewById(R.id.up_frame_item_tv_coin);
                return storeItemViewHolder;
            default:
                // Any mode other than 0 or 1 inflates the scratch-card variation layout.
                ShopItemHolder shopItemHolder = new ShopItemHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_scratch_variation, viewGroup, false));
                shopItemHolder.container = (FrameLayout) shopItemHolder.itemView.findViewById(R.id.item_mi_sc_frm_main);
                shopItemHolder.badgeImage = (ImageView) shopItemHolder.itemView.findViewById(R.id.item_mi_sc_iv_var);
                shopItemHolder.leftLayout = (LinearLayout) shopItemHolder.itemView.findViewById(R.id.item_mi_sc_lin_win);
                shopItemHolder.valueView = (TextViewOutline) shopItemHolder.itemView.findViewById(R.id.item_mi_sc_tv_win_upto);
                shopItemHolder.iconImage = (ImageView) shopItemHolder.itemView.findViewById(R.id.item_mi_sc_iv_win_coin);
                shopItemHolder.titleView = (MyTitleTextView) shopItemHolder.itemView.findViewById(R.id.item_mi_sc_iv_win_coin_value);
                shopItemHolder.rightLayout = (LinearLayout) shopItemHolder.itemView.findViewById(R.id.item_mi_sc_lin_price);
                shopItemHolder.priceView = (TextViewOutline) shopItemHolder.itemView.findViewById(R.id.item_mi_sc_tv_price);
                shopItemHolder.arrowImage = (ImageView) shopItemHolder.itemView.findViewById(R.id.item_mi_sc_iv_price_coin);
                shopItemHolder.subtitleView = (MyTitleTextView) shopItemHolder.itemView.findViewById(R.id.item_mi_sc_iv_price_coin_value);
                return shopItemHolder;
        }
    }
}
