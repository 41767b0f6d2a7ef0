/*
 * An empty click handler: set on an overlay, it makes that view take the taps so nothing beneath
 * it reacts.
 */
package Popup;

import android.view.View;

/**
 * Swallows taps on an overlay (a coin blast, a purchase in progress) so the views under it get
 * none. kind only tells the call sites apart.
 */
public final class ClickBlocker implements View.OnClickListener {
    public final int kind;

    public ClickBlocker(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
    }
}
