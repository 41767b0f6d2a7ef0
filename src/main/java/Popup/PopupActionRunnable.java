package Popup;

import android.app.Dialog;
import android.widget.TextView;

import com.dorlario.chinesepoker.R;

import app.scale.ViewUtils;

/**
 * Runnable whose kind picks the action. Target and payload are cast per kind, so each constructor
 * must pair them with a matching kind, or run throws ClassCastException.
 * Kinds 0 and 1 are here; 2 to 6, which only library internals use, are in PopupActionRunnableOther.
 */
public final class PopupActionRunnable implements Runnable {
    public final int kind;
    public final Object payload;
    public final Object target;
    public final long value;

    /**
     * General constructor: the first argument becomes target and the second becomes payload.
     */
    public PopupActionRunnable(Object obj, long j, Object obj2, int i) {
        this.kind = i;
        this.target = obj;
        this.value = j;
        this.payload = obj2;
    }

    /**
     * The comparable becomes target and the string becomes payload.
     */
    public PopupActionRunnable(Comparable comparable, String str, long j, int i) {
        this.kind = i;
        this.payload = str;
        this.value = j;
        this.target = comparable;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Object obj = this.payload;
        Object obj2 = this.target;
        long j = this.value;
        switch (i) {
            // Kinds 0 and 1 fill the same three note lines on PopupDialog and BetPopup. The amount
            // comes from value and the trailing text from payload.
            case 0: {
                Dialog dialog = (PopupDialog) obj2;
                ((TextView) dialog.findViewById(R.id.al_tv_note_1)).setText("*");
                ((TextView) dialog.findViewById(R.id.al_tv_coin_value_note)).setText(" " + ViewUtils.formatShortAmount(j, false));
                ((TextView) dialog.findViewById(R.id.al_tv_note_2)).setText((String) obj);
                return;
            }
            case 1: {
                Dialog dialog = (BetPopup) obj2;
                ((TextView) dialog.findViewById(R.id.bv_tv_note_1)).setText("*");
                ((TextView) dialog.findViewById(R.id.bv_tv_coin_value_note)).setText(" " + ViewUtils.formatShortAmount(j, false));
                ((TextView) dialog.findViewById(R.id.bv_tv_note_2)).setText((String) obj);
                return;
            }
        }
    }
}
