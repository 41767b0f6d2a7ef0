/*
 * RecyclerView holder whose four view fields start null. The adapter fills them right after
 * inflation, then sizes and binds them in `onBindViewHolder`.
 */
package app.callbacks;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import utility.TextViewOutline;

public final class GiftStoreItemHolder extends RecyclerView.ViewHolder {
    public FrameLayout frame;
    public ImageView icon;
    public TextViewOutline nameText;
    public ImageView lockIcon;

    public GiftStoreItemHolder(View view) {
        super(view);
    }
}
