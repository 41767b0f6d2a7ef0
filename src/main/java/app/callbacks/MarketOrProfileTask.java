package app.callbacks;

import android.content.Intent;
import android.os.Message;

import com.dorlario.chinesepoker.HomeScreenActivity;
import com.dorlario.chinesepoker.R;
import com.dorlario.chinesepoker.SuperMarketActivity;
import com.dorlario.chinesepoker.UserProfileActivity;

import callbacks.DialogCallback;

/**
 * One class serves two roles. Mode 0 acts only on a positive click, and mode 1 only on a result.
 * Any other pairing does nothing.
 */
public final class MarketOrProfileTask extends DialogCallback {
    public final Popup.PopupClickListener owner;
    public final int mode;

    public MarketOrProfileTask(Popup.PopupClickListener popupClickListener, int i) {
        this.mode = i;
        this.owner = popupClickListener;
    }

    @Override
    public void onPositiveClick() {
        switch (this.mode) {
            case 0:
                // owner.target must be a UserProfileAvatarAdapter, or the cast fails.
                UserProfileAvatarAdapter userProfileAvatarAdapter = (UserProfileAvatarAdapter) this.owner.target;
                Intent intent = new Intent(userProfileAvatarAdapter.activity, SuperMarketActivity.class);
                // The market is opened with IsCoinStore set to 0.
                intent.putExtra("IsCoinStore", 0);
                userProfileAvatarAdapter.activity.startActivity(intent);
                userProfileAvatarAdapter.activity.overridePendingTransition(R.anim.fadein, 0);
                return;
            default:
                return;
        }
    }

    @Override
    public void onResult(long j) {
        switch (this.mode) {
            case 1:
                UserProfileActivity userProfileActivity = ((UserProfileAvatarAdapter) this.owner.target).activity;
                userProfileActivity.updateViews();
                // The home screen gets a message with what set to 1 only when its static manager
                // exists. Otherwise only the profile views are refreshed.
                if (HomeScreenActivity.localBroadcastManager != null) {
                    Message message = new Message();
                    message.what = 1;
                    HomeScreenActivity.localBroadcastManager.sendMessage(message);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
