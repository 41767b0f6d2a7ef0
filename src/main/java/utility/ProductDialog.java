/*
 * Strips the one-letter type prefix from each title and joins the rest one per line into a dialog
 * with a fixed title. The dialog is shown at once from the constructor, and the dialog field stays
 * null when nothing is shown.
 */
package utility;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.Window;
import android.widget.TextView;

import com.dorlario.chinesepoker.R;

import java.util.ArrayList;

/**
 * Lists the achievements and quests just completed ("a-Title" / "q-Title"); nothing is shown
 * for an empty list. OK closes it and runs the callback.
 */
public class ProductDialog {
    Dialog dialog;

    public ProductDialog(Activity activity, ArrayList<String> titles, ActionCallback callback) {
        // A finishing activity is skipped too, so no dialog opens on a closing screen.
        if (titles == null || titles.isEmpty() || activity.isFinishing())
            return;
        ArrayList<String> names = new ArrayList<>();
        for (String title : titles) {
            // Only a title longer than two characters with '-' second loses its first two:
            // "q-Daily" becomes "Daily", while "q-" or "Daily" stay as given.
            names.add(title.length() > 2 && title.charAt(1) == '-' ? title.substring(2) : title);
        }
        dialog = new Dialog(activity, androidx.appcompat.R.style.Theme_AppCompat_Light_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_pl_message);
        ((TextView) dialog.findViewById(R.id.dlg_pl_title)).setText(R.string.pl_unlocked);
        ((TextView) dialog.findViewById(R.id.dlg_pl_message)).setText(TextUtils.join("\n", names));
        dialog.findViewById(R.id.dlg_pl_ok).setOnClickListener(v -> {
            dialog.dismiss();
            // callback may be null; the dialog still closes.
            if (callback != null)
                callback.onAction();
        });
        dialog.show();
    }
}
