/*
 * Feeds the profile screen's avatar grid from lists chosen by mode. In mode 1 both the count and
 * item lookup use ownedItems. In any other mode the count comes from the activity's
 * femaleAvatarItems and items come from storeItems. Each row reuses the avatar store's item layout
 * with its store cell hidden. Binding scales every size from fixed design units, loads the avatar
 * drawable by name, runs a ViewUpdateTask and sets a click listener carrying the position.
 */
package app.callbacks;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.dorlario.chinesepoker.R;
import com.dorlario.chinesepoker.UserProfileActivity;

import app.scale.ViewUtils;

import java.util.ArrayList;

public final class UserProfileAvatarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

   /**
    * Raw lists whose elements getItem casts to ProfileParams, so they must hold only that type.
    */
   public final ArrayList ownedItems;
   public final ArrayList storeItems;
   public final UserProfileActivity activity;
   /**
    * Starts at 1. Changing it switches both the count source and the item source, and the list
    * must be refreshed before rows rebind to the new source.
    */
   public int mode;

   public UserProfileAvatarAdapter(UserProfileActivity activity, ArrayList ownedItems, ArrayList storeItems) {

      this.activity = activity;
      this.ownedItems = ownedItems;
      this.storeItems = storeItems;
      this.mode = 1;

   }

   @Override
   public final int getItemCount() {

      // In modes other than 1, positions up to femaleAvatarItems.size() - 1 are looked up in
      // storeItems, so storeItems needs at least as many entries.
      return (this.mode == 1 ? this.ownedItems : this.activity.femaleAvatarItems).size();

   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

      SlotViewHolder holder_ = (SlotViewHolder) holder;
      int scaledDimension = ViewUtils.scale(92);
      FrameLayout.LayoutParams frameParams = (FrameLayout.LayoutParams) holder_.frame.getLayoutParams();
      frameParams.height = scaledDimension;
      // The frame keeps the 71:92 design ratio: if scale(92) gives 184, the width is 184*71/92 =
      // 142.
      frameParams.width = scaledDimension * 71 / 92;

      int avatarSize = ViewUtils.scale(58);
      FrameLayout.LayoutParams avatarParams = (FrameLayout.LayoutParams) holder_.avatarImage.getLayoutParams();
      avatarParams.width = avatarSize;
      avatarParams.height = avatarSize;
      // The bottom margin is 10/58 of the avatar size: with scale(58) at 116 it is 20, and integer
      // division drops any fraction.
      avatarParams.bottomMargin = avatarSize * 10 / 58;

      int ringSize = ViewUtils.scale(60);
      FrameLayout.LayoutParams ringParams = (FrameLayout.LayoutParams) holder_.ringImage.getLayoutParams();
      ringParams.width = ringSize;
      ringParams.height = ringSize;
      // The same rule with 10/60 of the ring size: with scale(60) at 120 the margin is 20.
      ringParams.bottomMargin = ringSize * 10 / 60;

      FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) holder_.iconLayout.getLayoutParams();
      layoutParams.bottomMargin = ViewUtils.scale(6);
      layoutParams.rightMargin = ViewUtils.scale(1);

      int coinSize = ViewUtils.scale(16);
      LinearLayout.LayoutParams coinParams = (LinearLayout.LayoutParams) holder_.coinImage.getLayoutParams();
      coinParams.width = coinSize;
      coinParams.height = coinSize;
      ViewUtils.scaleText(13, holder_.title);

      // Each item carries its own activity, used for resource lookup instead of this.activity.
      ProfileParams avatarData = this.getItem(position);
      UserProfileActivity context = avatarData.profileActivity;
      // getIdentifier returns 0 when no drawable has that name, and setImageResource(0) then
      // clears the image.
      holder_.avatarImage.setImageResource(context.getResources().getIdentifier(avatarData.profileName, "drawable", context.getPackageName()));

      Popup.ViewUpdateTask rix = new Popup.ViewUpdateTask(this, position, holder_, 4);
      // onBindViewHolder already runs on the UI thread, so runOnUiThread executes the task at
      // once, before the click listener below is set.
      this.activity.runOnUiThread(rix);
      holder_.itemView.setOnClickListener(new Popup.PopupClickListener(position, 6, this));

   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

      View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_avatar_store, parent, false);
      // The layout also holds the avatar store's cell (frm_main and its price pill), which this
      // list never fills.
      itemView.findViewById(R.id.frm_main).setVisibility(View.GONE);
      // Every view field is filled here from the shared layout's up_avatar_item ids before the
      // holder is returned.
      SlotViewHolder holder = new SlotViewHolder(itemView);
      holder.ringImage = itemView.findViewById(R.id.up_avatar_item_iv_user_image_ring);
      holder.frame = itemView.findViewById(R.id.up_avatar_item_frm_main);
      holder.avatarImage = itemView.findViewById(R.id.up_avatar_item_iv_user_image);
      holder.backgroundImage = itemView.findViewById(R.id.up_avatar_item_iv_bg);
      holder.coinImage = itemView.findViewById(R.id.up_avatar_item_iv_coin);
      holder.iconLayout = itemView.findViewById(R.id.up_avatar_item_lin_coin);
      holder.title = itemView.findViewById(R.id.up_avatar_item_tv_coin);

      return holder;

   }

   /**
    * No bounds check: a position outside the chosen list throws IndexOutOfBoundsException.
    */
   public final ProfileParams getItem(int position) {

      return (ProfileParams) (this.mode == 1 ? this.ownedItems : this.storeItems).get(position);

   }

}
