/*
 * Click handler for two InvitePopup buttons, with mode choosing the action: 0 passes the popup's
 * claimPending value to onClaim, and any other value calls openCoinStore. Both branches follow the
 * same order. They check the popup's lastTick against a 700 ms debounce, play the click sound,
 * stop the shimmer with updateShimmer(false) and call the callback. Only then do they dismiss the
 * popup, and only if the activity is not finishing.
 */
package Popup;

import android.app.Activity;
import android.os.SystemClock;
import android.view.View;

import app.holder.DataHolder;

import callbacks.DialogCallback;

public final class DialogButtonClickListener implements View.OnClickListener {
    public final DialogCallback action;
    public final InvitePopup dialog;
    /**
     * Mode 0 is the claim button; any other value is the store button.
     */
    public final int mode;

    public DialogButtonClickListener(InvitePopup invitePopup, DialogCallback dialogCallback, int i) {
        this.mode = i;
        this.dialog = invitePopup;
        this.action = dialogCallback;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                DialogCallback dialogCallback = this.action;
                InvitePopup invitePopup = this.dialog;
                // The debounce timestamp is kept on the popup, so it is shared by every listener
                // attached to the same InvitePopup.
                if (SystemClock.elapsedRealtime() - invitePopup.lastTick >= 700) {
                    Activity c = invitePopup.activity;
                    invitePopup.lastTick = SystemClock.elapsedRealtime();
                    DataHolder.getInstance(c).playSound(DataHolder.soundButtonClick);
                    // The shimmer is stopped before the callback runs, so it does not keep
                    // animating after the popup closes.
                    InvitePopup.updateShimmer(invitePopup, false);
                    // The callback runs before dismiss, so claimPending is read while the popup is
                    // still open.
                    dialogCallback.onClaim(invitePopup.claimPending);
                    if (!c.isFinishing() && invitePopup.isShowing()) {
                        invitePopup.dismiss();
                        return;
                    }
                    return;
                }
                return;
            default:
                DialogCallback dialogCallback2 = this.action;
                InvitePopup invitePopup2 = this.dialog;
                if (SystemClock.elapsedRealtime() - invitePopup2.lastTick >= 700) {
                    Activity c2 = invitePopup2.activity;
                    invitePopup2.lastTick = SystemClock.elapsedRealtime();
                    DataHolder.getInstance(c2).playSound(DataHolder.soundButtonClick);
                    InvitePopup.updateShimmer(invitePopup2, false);
                    dialogCallback2.openCoinStore();
                    if (!c2.isFinishing() && invitePopup2.isShowing()) {
                        invitePopup2.dismiss();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
