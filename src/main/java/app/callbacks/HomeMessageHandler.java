/*
 * Turns messages posted from other screens into home screen updates, running on the main thread
 * because every case touches the activity's views or fields. A message that arrives after the
 * activity has begun finishing is dropped.
 */
package app.callbacks;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.ImageView;

import com.dorlario.chinesepoker.HomeScreenActivity;
import com.dorlario.chinesepoker.R;

import Popup.LuxuryShopDialog;
import utility.GamePreferences;
import utility.MyImageView;

/**
 * The home screen's messages from the other screens: 1 the balances changed, 2 the avatar or
 * frame changed, 10 the profile's "buy now" opens the luxury shop. 3 (a task row's claim) comes
 * only from the task screen, which this program has no place for.
 */
public final class HomeMessageHandler extends Handler {
    public final HomeScreenActivity activity;

    public HomeMessageHandler(HomeScreenActivity activity) {
        // The main looper makes handleMessage run on the UI thread, so the view lookups below need
        // no extra thread switch.
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        HomeScreenActivity home = activity;
        // Once finishing, the views may already be torn down, so every message code is ignored.
        if (home.isFinishing()) {
            return;
        }
        switch (message.what) {
            case 1:
                // The handler already runs on the UI thread, so runOnUiThread runs the updater at
                // once, before the achievement count is refreshed.
                home.runOnUiThread(new HomeScreenUpdater(home, 2));
                home.updateAchievementCount();
                return;
            case 2:
                ((MyImageView) home.findViewById(R.id.hm_iv_user_image)).setUserProfile(home);
                ((ImageView) home.findViewById(R.id.hm_iv_user_frame)).setImageResource(home.avatarFrames[GamePreferences.getFrame()]);
                return;
            case 10:
                // Replaces any earlier promoDialog reference with the newly created shop dialog.
                home.promoDialog = new LuxuryShopDialog(home);
                return;
            // Code 3 and any unknown code land here and change nothing.
            default:
                return;
        }
    }
}
