/*
 * Handler that maps message codes to actions on the poker table activity. Codes 8 and 9 leave the
 * table, and code 8 also sets HomeScreenActivity.pendingAdShow first. Code 2 reloads the bottom
 * user's avatar, frame and chip count from GamePreferences. Codes 5 and 6 turn the waiting state
 * on and off. Code 7 and any unlisted code do nothing.
 */
package app.callbacks;

import android.os.Message;
import android.widget.ImageView;

import app.handler.CardRules;
import com.dorlario.chinesepoker.HomeScreenActivity;
import com.dorlario.chinesepoker.PlayingChinesePoker;
import com.dorlario.chinesepoker.R;

import data.PlayerSeat;
import utility.GamePreferences;
import utility.MyImageView;

public final class PokerMessageHandler extends CardRules {
    public final PlayingChinesePoker activity;

    public PokerMessageHandler(PlayingChinesePoker activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        int what = message.what;
        PlayingChinesePoker activity = this.activity;
        // Code 9 is checked first and falls through to the leaveTable call at the end. Every other
        // code returns inside this block.
        if (what != 9) {
            if (what == 8) {
                // The flag is already true by the time leaveTable starts running.
                HomeScreenActivity.pendingAdShow = true;
                activity.leaveTable();
                return;
            }
            if (what == 7) {
                return;
            }
            if (what == 2) {
                ((MyImageView) activity.findViewById(R.id.pl_iv_user_image_bottom)).loadImage(activity, GamePreferences.getAvatar());
                ((ImageView) activity.findViewById(R.id.pl_iv_user_frame_bottom)).setImageResource(activity.seatViews.frameImages[GamePreferences.getFrame()]);
                ((PlayerSeat) PlayingChinesePoker.seats.get(0)).setCoins(GamePreferences.getChips());
                return;
            }
            if (what == 5) {
                PlayingChinesePoker.setWaiting(activity, true);
                return;
            }
            if (what == 6) {
                PlayingChinesePoker.setWaiting(activity, false);
                return;
            }
            return;
        }
        activity.leaveTable();
    }
}
