/*
 * Holds the views of one list cell so an adapter can bind data to it without repeated lookups. The
 * constructor only passes the item view to RecyclerView, so each field stays null until the
 * adapter assigns it.
 */
package app.callbacks;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import utility.TextViewOutline;

/** RecyclerView view holder for a list item cell. */
public final class ItemViewHolder extends RecyclerView.ViewHolder {
    /**
     * Every field is public and mutable, and any field the adapter does not set is still null when
     * it is read.
     */
    public FrameLayout frameContainer;
    public ProgressBar progressBar;
    public ImageView iconView;
    public TextViewOutline nameText;
    public TextViewOutline levelText;
    public TextViewOutline statusText;
    public TextViewOutline diamText;
    public TextViewOutline coinText;
    public TextViewOutline priceText;
    public TextViewOutline bidText;
    public TextViewOutline footerText;
    public TextViewOutline extraText;
    public TextViewOutline detailText;
    public LinearLayout rowTop;
    public LinearLayout rowMiddle;
    public LinearLayout rowBottom;
    public FrameLayout frameLeft;
    public FrameLayout frameMiddle;
    public FrameLayout frameRight;

    public ItemViewHolder(View itemView) {
        super(itemView);
    }
}
