/*
 * Supplies the home screen's room list to a RecyclerView, with one row for each entry of the
 * activity's placeImages array. onCreateViewHolder inflates each row and stores its child views in
 * a ProfileItemViewHolder. onBindViewHolder then sizes and styles those views from ViewUtils.scale
 * values. It hands the eight stake ranges to a RoomRowBinder that runs on the UI thread, and it
 * attaches a click listener that carries the row position.
 */
package app.callbacks;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.dorlario.chinesepoker.HomeScreenActivity;
import com.dorlario.chinesepoker.R;

import app.scale.ViewUtils;
import utility.GamePreferences;
import utility.MyTitleTextView;
import utility.TextViewOutline;

/**
 * Keeps only the activity reference, so every size, count and language comes from the activity or
 * from shared helpers at bind time.
 */
public final class RoomsAdapter extends RecyclerView.Adapter {
    public final HomeScreenActivity activity;

    public RoomsAdapter(HomeScreenActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final int getItemCount() {
        // The row count is tied to the length of placeImages, so an empty array gives an empty
        // list.
        return this.activity.placeImages.length;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        ProfileItemViewHolder holder = (ProfileItemViewHolder) viewHolder;

        // The frame keeps a 144:220 width-to-height ratio: if scale(220) returned 440, the width
        // is 440*144/220 = 288. Integer division rounds any fractional size down.
        int frameWidth = ViewUtils.scale(220);
        FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) holder.frame.getLayoutParams();
        p.height = frameWidth;
        p.width = (frameWidth * 144) / 220;

        TextViewOutline strokedText = holder.outlineText;
        FrameLayout.LayoutParams textParams = (FrameLayout.LayoutParams) strokedText.getLayoutParams();
        textParams.topMargin = ViewUtils.scale(46);
        ViewUtils.applyOutlineStyle(14, 2, strokedText);

        // The coin row height is scale(28), and its width and top margin are 116/28 and 74/28 of
        // that height: a height of 56 gives a width of 232 and a margin of 148.
        int imageWidth = ViewUtils.scale(28);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) holder.layout.getLayoutParams();
        layoutParams.height = imageWidth;
        layoutParams.width =  (imageWidth * 116) / 28;
        layoutParams.topMargin = (imageWidth * 74) / 28;

        // The coin icon is square: with val 32 the top margin is 2 and the right margin is 4. Any
        // val below 16 makes the top margin truncate to 0.
        int val = ViewUtils.scale(16);
        LinearLayout.LayoutParams p2 = (LinearLayout.LayoutParams) holder.backgroundImage.getLayoutParams();
        p2.width = val;
        p2.height = val;
        p2.topMargin = val/16;
        p2.rightMargin = (val*2)/16;

        MyTitleTextView tvName = holder.levelText;
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tvName.getLayoutParams();
        params.leftMargin = ViewUtils.scale(3);
        params.rightMargin = ViewUtils.scale(3);
        ViewUtils.applyTitleStyle(14, 2, tvName);

        MyTitleTextView tvName1 = holder.titleText;
        ViewUtils.applyTitleStyle(16, 2, tvName1);

        tvName1.setPadding(0, ViewUtils.scale(1), 0, 0);
        MyTitleTextView tvName2 = holder.nameText;
        ViewUtils.applyTitleStyle(16, 2, tvName2);
        tvName2.setPadding(0, ViewUtils.scale(1), 0, 0);

        // The two arrays pair by index into eight stake ranges, and each maximum equals the next
        // range's minimum: index 0 spans 100 to 10,000, and index 1 starts at 10,000.
        Long[] minAmounts = {100L, 10_000L, 100_000L, 500_000L, 1_000_000L, 5_000_000L, 10_000_000L, 50_000_000L};
        Long[] maxAmounts = {10_000L, 100_000L, 500_000L, 1_000_000L, 5_000_000L, 10_000_000L, 50_000_000L, 100_000_000L};

        // Reads the stored language and passes it back to setLanguage with the activity before the
        // row text is filled.
        String language = GamePreferences.getLanguage();
        GamePreferences.setLanguage(activity, language);

        // RoomRowBinder fills the row text on the UI thread, using this position and both range
        // arrays.
        this.activity.runOnUiThread(new RoomRowBinder(this, holder, position, minAmounts, maxAmounts));
        // The listener receives the row position, the constant 2 and this adapter.
        holder.itemView.setOnClickListener(new Popup.PopupClickListener(position, 2, this));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Context ctx = viewGroup.getContext();
        LayoutInflater inflater = LayoutInflater.from(ctx);
        // attachToRoot is false because the RecyclerView adds the row itself. The parent still
        // supplies FrameLayout and LinearLayout params, and the casts in onBindViewHolder depend
        // on them.
        View view = inflater.inflate(R.layout.item_rooms_home_screen,viewGroup, false);

        // Views are looked up once per holder, so each later bind reuses the stored references
        // instead of searching the tree again.
        ProfileItemViewHolder profileItemViewHolder = new ProfileItemViewHolder(view);
        profileItemViewHolder.frame = view.findViewById(R.id.hm_var_frm);
        profileItemViewHolder.avatarImage = view.findViewById(R.id.hm_var_iv_block);
        profileItemViewHolder.outlineText = view.findViewById(R.id.hm_var_tv_prof);
        profileItemViewHolder.layout = view.findViewById(R.id.hm_var_lin_coin);
        profileItemViewHolder.backgroundImage = view.findViewById(R.id.hm_var_iv_coin);
        profileItemViewHolder.titleText = view.findViewById(R.id.hm_var_tv_value_min);
        profileItemViewHolder.levelText = view.findViewById(R.id.hm_var_tv_dash);
        profileItemViewHolder.nameText = view.findViewById(R.id.hm_var_tv_value_max);

        return profileItemViewHolder;
    }
}
