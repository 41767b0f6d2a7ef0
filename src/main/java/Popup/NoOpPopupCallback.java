/*
 * Extends d_2 with an empty u, so calls to it do nothing.
 */
package Popup;

public final class NoOpPopupCallback extends com.bumptech.glide.d_2 {
    @Override
    public final void u(boolean z) {}

    public NoOpPopupCallback() {
        super(0);
    }
}
