package Popup;

import android.content.DialogInterface;

import app.scale.AssetTables;
import callbacks.DialogCallback;

/**
 * Mode 0 expects target to be a DialogCallback and any other mode an AssetTables task such as
 * PokerAction. A target of the
 * wrong type throws ClassCastException on dismiss.
 */
public final class DismissListener implements DialogInterface.OnDismissListener {
    public final int mode;
    public final Object target;

    public DismissListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        switch (mode) {
            case 0:
                ((DialogCallback) target).onClosed();
                break;
            default:
                ((AssetTables) target).refresh();
        }
    }
}
