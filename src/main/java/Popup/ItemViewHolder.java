/*
 * Holds references to the views of one list row for a RecyclerView adapter. The constructor only
 * passes the row view to the superclass, so every field stays null until something outside this
 * class assigns it.
 */
package Popup;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import utility.TextViewOutline;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public FrameLayout frameLayout;
    public ImageView iconView;
    public TextView nameText;
    public ProgressBar progressBar;
    public TextViewOutline installButton;

    public ItemViewHolder(View v) {
        super(v);
    }
}
