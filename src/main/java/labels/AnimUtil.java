/*
 * Returns a plain View, so the caller must cast it to TextViewOutline to pass it on;
 * Dialog.findViewById gives null when nextId is not in the dialog.
 */
package labels;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import utility.TextViewOutline;

/**
 * Label chain of the settings popup (UiUpdateTask 25): each call writes one string into its
 * view and hands back the dialog's next view for the call around it.
 */
public final class AnimUtil {
    public static View applyLabel(Context context, int strRes, TextViewOutline view, Dialog dialog, int nextId) {
        view.setText(context.getResources().getString(strRes));
        return dialog.findViewById(nextId);
    }
}
