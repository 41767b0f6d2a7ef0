/*
 * Answers a finished dialog by playing the shared button click sound, reaching DataHolder through
 * the stored buy listener's host activity, so that listener and its host must be non-null.
 */
package Popup;

import app.holder.DataHolder;
import callbacks.DialogCallback;

/**
 * The luxury purchase confirmation's "later" button: the alert closes itself silently, so this
 * plays the click sound.
 */
public final class ScreenOwner extends DialogCallback {
    public final BuyClickListener listener;
    public final int mode;

    public ScreenOwner(BuyClickListener listener, int mode) {
        this.listener = listener;
        this.mode = mode;
    }

    @Override
    public void onFinished() {
        DataHolder.getInstance(listener.host.activity).playSound(DataHolder.soundButtonClick);
    }
}
