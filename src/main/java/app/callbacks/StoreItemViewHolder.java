/*
 * Keeps one store row's views: the avatar with its ring and background, plus a coin icon and
 * amount text inside a coin layout. The constructor leaves them unset for the creating adapter to
 * fill.
 */
package app.callbacks;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class StoreItemViewHolder extends RecyclerView.ViewHolder {
   public ImageView ringImage;
   public TextView coinText;
   public FrameLayout frame;
   public ImageView avatarImage;
   public ImageView backgroundImage;
   public ImageView coinImage;
   public LinearLayout coinLayout;

   public StoreItemViewHolder(View view) {
      super(view);
   }
}
