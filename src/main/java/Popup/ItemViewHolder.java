package Popup;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import utility.TextViewOutline;

/**
 * Fields are left unset by the constructor and must be assigned by whoever binds the row.
 */
public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public FrameLayout itemFrame;
    public ImageView itemIcon;
    public TextView itemName;
    public ProgressBar progressBar;
    public TextViewOutline priceView;

    public ItemViewHolder(View v) {
        super(v);
    }
}
