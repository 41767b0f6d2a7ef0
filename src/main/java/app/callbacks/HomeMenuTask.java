/*
 * Dialog callback that forwards a finished dialog to HomeScreenActivity.onPopupConfirmed, reaching
 * the activity through the HomePagerAdapter that the owning click listener targets.
 */
package app.callbacks;

import com.dorlario.chinesepoker.HomeScreenActivity;

import callbacks.DialogCallback;

public final class HomeMenuTask extends DialogCallback {
    public final Popup.PopupClickListener owner;
    public final int mode;

    public HomeMenuTask(Popup.PopupClickListener popupClickListener, int i) {
        this.mode = i;
        this.owner = popupClickListener;
    }

    @Override
    public final void onFinished() {
        int i = this.mode;
        Popup.PopupClickListener popupClickListener = this.owner;
        // Both branches do the same thing, so mode does not change the outcome. owner.target must
        // be a HomePagerAdapter, or the cast throws.
        switch (i) {
            case 0:
                HomeScreenActivity homeScreenActivity = ((HomePagerAdapter) popupClickListener.target).activity;
                homeScreenActivity.onPopupConfirmed();
                return;
            default:
                HomeScreenActivity homeScreenActivity2 = ((HomePagerAdapter) popupClickListener.target).activity;
                homeScreenActivity2.onPopupConfirmed();
                return;
        }
    }
}
