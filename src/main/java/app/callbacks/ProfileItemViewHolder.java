/*
 * Keeps the views of one profile row so an adapter can fill them without repeated lookups. The
 * constructor assigns none of them, so the creating code must set each field before binding.
 */
package app.callbacks;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import utility.MyTitleTextView;
import utility.TextViewOutline;

public final class ProfileItemViewHolder extends RecyclerView.ViewHolder {
   public LinearLayout layout;
   public MyTitleTextView titleText;
   public FrameLayout frame;
   public TextViewOutline outlineText;
   public ImageView backgroundImage;
   public ImageView avatarImage;
   public MyTitleTextView levelText;
   public MyTitleTextView nameText;

   public ProfileItemViewHolder(View view) {
      super(view);
   }
}
