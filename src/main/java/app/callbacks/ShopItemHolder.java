/*
 * RecyclerView view holder for shop rows that only passes the item view up; its public view fields
 * start null and must be assigned by whoever creates it before they are read.
 */
package app.callbacks;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import utility.MyTitleTextView;
import utility.TextViewOutline;

public final class ShopItemHolder extends RecyclerView.ViewHolder {
    public FrameLayout container;
    public LinearLayout leftLayout, rightLayout;
    public ImageView iconImage, arrowImage, badgeImage;
    public MyTitleTextView titleView, subtitleView;
    public TextViewOutline priceView, valueView;
    public ShopItemHolder(View item)
    {
        super( item );
    }
}
