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

/**
 * The scratch-variation mode of ProfileItemAdapter (any mode but 0 and 1), for the mini-game screen that stays out of the build.
 * One adapter for three lists, chosen by `mode`. Mode 0 is the gift store and mode 1 the frame
 * store, both needing a `UserProfileActivity`. Any other mode is the scratch variations, needing a
 * `MiniGameActivity`. Holders and activity are cast to match, so mode, layout and activity must
 * agree.
 */
public final class ProfileItemAdapterOther extends RecyclerView.Adapter {
    public final int mode;
    public final Activity activity;
    public final ArrayList items;

    public ProfileItemAdapterOther(Activity activity, ArrayList arrayList, int i) {
        this.mode = i;
        this.activity = activity;
        this.items = arrayList;
    }

    @Override
    public final int getItemCount() {
        // Every mode shows one row per item.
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
        // Each block scales one design size and derives the others as ratios of it, so the item
        // keeps its proportions on every screen.
        switch (this.mode) {
            default:
                ShopItemHolder shopItemHolder = (ShopItemHolder) holder;
                // Scratch variation card: 220 tall and 173 wide in design units.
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
                // About one design unit: a 44-pixel icon gets a 2-pixel top margin, and small
                // sizes round down to 0.
                layoutParams11.topMargin = winCoinSize / 22;
                MyTitleTextView myTitleTextView = shopItemHolder.titleView;
                int paddingLeft = ViewUtils.scaleSize(1);
                myTitleTextView.setPadding(paddingLeft, 0, ViewUtils.scaleSize(1), 0);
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
                // Price coin margins scale too: at 28 pixels, top 2 and left 6.
                layoutParams13.topMargin = priceCoinSize / 14;
                layoutParams13.leftMargin = (priceCoinSize * 3) / 14;
                int valueHeight = ViewUtils.scaleSize(25);
                TextViewOutline textViewOutline3 = shopItemHolder.valueView;
                LinearLayout.LayoutParams layoutParams14 = (LinearLayout.LayoutParams) textViewOutline3.getLayoutParams();
                layoutParams14.height = valueHeight;
                MyTitleTextView myTitleTextView2 = shopItemHolder.subtitleView;
                int paddingLeft2 = ViewUtils.scaleSize(1);
                myTitleTextView2.setPadding(paddingLeft2, 0, ViewUtils.scaleSize(1), 0);
                ViewUtils.setOutlineTextSize(16, 2, textViewOutline3);
                ViewUtils.setOutlineTextSize(14, 2, textViewOutline2);
                ViewUtils.setTitleTextSize(20, 2, myTitleTextView);
                ViewUtils.setTitleTextSize(14, 2, myTitleTextView2);
                ((MiniGameActivity) this.activity).runOnUiThread(new Popup.ViewUpdateTask(this, shopItemHolder, i, 2));
                holder.itemView.setOnClickListener(new Popup.PopupClickListener(i, 3, this));
                return;
            default:
        }
    }

    @Override
    public final RecyclerView.ViewHolder e(ViewGroup viewGroup) {
        switch (this.mode) {
            default:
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
