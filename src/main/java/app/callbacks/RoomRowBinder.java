/*
 * Binds one row of the rooms list from arrays that share the row's position as index. The row
 * reuses a profile-item holder, so the avatar image shows the place and the text fields hold the
 * bet range.
 */
package app.callbacks;

import com.dorlario.chinesepoker.R;

import app.scale.ViewUtils;

/**
 * Fills one room row of the home screen: the city picture and the room's minimum and maximum
 * bets.
 */
public final class RoomRowBinder implements Runnable {
    public final RoomsAdapter adapter;
    public final ProfileItemViewHolder holder;
    public final int position;
    public final Long[] minAmounts;
    public final Long[] maxAmounts;

    public RoomRowBinder(RoomsAdapter adapter, ProfileItemViewHolder holder, int position, Long[] minAmounts, Long[] maxAmounts) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
        this.minAmounts = minAmounts;
        this.maxAmounts = maxAmounts;
    }

    @Override
    public void run() {
        // The position must be a valid index into placeImages, minAmounts and maxAmounts alike.
        holder.avatarImage.setImageResource(adapter.activity.placeImages[position]);
        holder.outlineText.setText(R.string.room_bet);
        holder.titleText.setText(ViewUtils.formatAmount(minAmounts[position], true));
        // The dash sits between the minimum (titleText) and maximum (nameText), so the row reads
        // as a range.
        holder.levelText.setText("-");
        holder.nameText.setText(ViewUtils.formatAmount(maxAmounts[position], true));
    }
}
