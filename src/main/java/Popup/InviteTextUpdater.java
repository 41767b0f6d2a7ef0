/*
 * Runnable bound to an InvitePopup that in one mode hands the popup to InvitePopup.updateShimmer.
 * In every other mode it writes five localized strings into the popup's labels and applies text
 * size 14 to three of them. The popup's layout must already be set, since every label is found
 * through findViewById.
 */
package Popup;

import android.content.Context;
import android.widget.TextView;

import com.dorlario.chinesepoker.R;

import app.scale.ViewUtils;

/** Mode 0 turns the invite shimmer on; any other mode sets the invite texts. */
public final class InviteTextUpdater implements Runnable {
    public final int mode;
    public final InvitePopup popup;

    public InviteTextUpdater(InvitePopup popup, int mode) {
        this.mode = mode;
        this.popup = popup;
    }

    @Override
    public final void run() {
        if (mode == 0) {
            InvitePopup.updateShimmer(popup, true);
            return;
        }
        // The strings are resolved through the popup's activity, so they follow that context's
        // current resources.
        Context context = popup.activity;
        ((TextView) popup.findViewById(R.id.wp_tv_in)).setText(context.getString(R.string.wp_in));
        ((TextView) popup.findViewById(R.id.wp_tv_new)).setText(context.getString(R.string.wp_new));
        ((TextView) popup.findViewById(R.id.wp_tv_friends)).setText(context.getString(R.string.wp_friends));
        ((TextView) popup.findViewById(R.id.wp_tv_invite)).setText(context.getString(R.string.share));
        ((TextView) popup.findViewById(R.id.wp_tv_claim)).setText(context.getString(R.string.claim));
        // Only these three labels are resized; the invite and claim labels receive text but keep
        // their inflated size.
        ViewUtils.applyTextSize(14, (TextView) popup.findViewById(R.id.wp_tv_in));
        ViewUtils.applyTextSize(14, (TextView) popup.findViewById(R.id.wp_tv_new));
        ViewUtils.applyTextSize(14, (TextView) popup.findViewById(R.id.wp_tv_friends));
    }
}
