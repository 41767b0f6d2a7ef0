/*
 * Runnable started from a popup dismiss callback whose target is a LevelPlayHolder, doing one of
 * two table updates chosen by mode. Mode 0 hides the scorecard button, empties the bottom point
 * frame and clears the table. It then resets the other seats to the default avatar, frame, name
 * and coin text, and shows the switch-table message. Any other mode shows seatViews.startTime as
 * the coin text and starts the next round.
 */
package app.callbacks;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.View;
import android.widget.FrameLayout;

import app.scale.ViewUtils;
import com.dorlario.chinesepoker.PlayingChinesePoker;
import com.dorlario.chinesepoker.R;

import data.PlayerSeat;
import data.SeatViews;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;

import utility.MyImageView;

public final class TableResetTask implements Runnable {
    public final int mode;
    public final Popup.PopupDismissCallback owner;

    public TableResetTask(Popup.PopupDismissCallback owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        Popup.PopupDismissCallback owner = this.owner;
        if (mode == 0) {
            LevelPlayHolder holder = (LevelPlayHolder) owner.target;
            holder.game.findViewById(R.id.pl_frm_scorecard_btn).setVisibility(View.INVISIBLE);
            FrameLayout frmBottomPoint = holder.game.findViewById(R.id.pl_frm_bottomPoint);
            frmBottomPoint.removeAllViews();
            PlayingChinesePoker poker = holder.game;
            HashMap map = PlayingChinesePoker.seats;
            poker.clearTable();
            // Starting at 1 leaves seat 0 untouched. Keys 1 to size minus one are looked up, so
            // with four seats, seats 1, 2 and 3 are reset.
            for (int i = 1; i < PlayingChinesePoker.seats.size(); i++) {
                PlayerSeat player = (PlayerSeat) PlayingChinesePoker.seats.get(i);
                player.imageIndex = R.drawable.iv_default_user;
                MyImageView myImageView = player.avatar;
                PlayingChinesePoker poke = player.game;
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                // The default avatar drawable is decoded, compressed to JPEG at quality 100 and
                // Base64-encoded, because loadImage takes the image as a string here.
                BitmapFactory.decodeResource(poke.getResources(), R.drawable.iv_default_user).compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
                myImageView.loadImage(poke, Base64.encodeToString(byteArrayOutputStream.toByteArray(), 0));
                // The frame index and the frame image shown are both set to the same default
                // drawable, so the stored index matches what the seat displays.
                player.frameIndex = R.drawable.a_frame_20;
                player.frameImage.setImageResource(R.drawable.a_frame_20);
                player.setName("");
                player.coinView.setText("");
            }
            poker.showMessage(poker.getResources().getString(R.string.switchTable));
            return;
        }
        LevelPlayHolder poker2 = (LevelPlayHolder) owner.target;
        SeatViews seatViews = poker2.game.seatViews;
        // startTime is formatted as a plain amount before the next round starts, with 1000 and
        // true passed to startNextRound.
        seatViews.coinText.setText(ViewUtils.formatAmount(seatViews.startTime, false));
        poker2.game.startNextRound(1000, true);
    }
}
