/*
 * RecyclerView holder whose public view fields the constructor leaves null, so they must be
 * assigned before use.
 */
package app.callbacks;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class SlotViewHolder extends RecyclerView.ViewHolder {
    public ImageView avatarImage;
    public ImageView backgroundImage;
    public ImageView coinImage;
    public ImageView ringImage;
    public LinearLayout iconLayout;
    public FrameLayout frame;
    public TextView title;

    public SlotViewHolder(View view) {
        super(view);
    }
}
