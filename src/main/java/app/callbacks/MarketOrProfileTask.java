/*
 * Dialog callback whose effect depends on both mode and the method the dialog calls. onFinished in
 * mode 0 opens SuperMarketActivity with IsCoinStore set to 0, while onAmount in mode 1 refreshes
 * the UserProfileActivity views. Every other mode and method pairing does nothing. In both active
 * cases, owner.target must be a UserProfileAvatarAdapter.
 */
package app.callbacks;

import android.content.Intent;

import com.dorlario.chinesepoker.R;
import com.dorlario.chinesepoker.SuperMarketActivity;
import com.dorlario.chinesepoker.UserProfileActivity;

import callbacks.DialogCallback;

public final class MarketOrProfileTask extends DialogCallback {
    public final Popup.PopupClickListener owner;
    public final int mode;

    public MarketOrProfileTask(Popup.PopupClickListener popupClickListener, int i) {
        this.mode = i;
        this.owner = popupClickListener;
    }

    @Override
    public void onFinished() {
        switch (this.mode) {
            case 0:
                UserProfileAvatarAdapter userProfileAvatarAdapter = (UserProfileAvatarAdapter) this.owner.target;
                Intent intent = new Intent(userProfileAvatarAdapter.activity, SuperMarketActivity.class);
                // The IsCoinStore extra is 0 here; the receiving activity reads it.
                intent.putExtra("IsCoinStore", 0);
                userProfileAvatarAdapter.activity.startActivity(intent);
                userProfileAvatarAdapter.activity.overridePendingTransition(R.anim.fadein, 0);
                return;
            default:
                return;
        }
    }

    @Override
    public void onAmount(long j) {
        switch (this.mode) {
            case 1:
                UserProfileActivity userProfileActivity = ((UserProfileAvatarAdapter) this.owner.target).activity;
                // The amount passed to onAmount is ignored; only the refresh matters.
                userProfileActivity.updateViews();
                return;
            default:
                return;
        }
    }
}
