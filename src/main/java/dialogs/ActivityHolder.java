/*
 * Shows one short Toast per entry of titles, in list order, each with its String.valueOf text.
 */
package dialogs;

import android.app.Activity;
import android.view.Window;
import android.widget.Toast;

import java.util.ArrayList;

/**
 * Tells the player of the achievements and quests just completed: one short note per title.
 * Nothing shows when the lists are empty.
 */
public final class ActivityHolder {
    public ActivityHolder(Activity activity, Window window, ArrayList titles, ArrayList icons, ArrayList targets) {
        for (Object title : titles) {
            Toast.makeText(activity, String.valueOf(title), Toast.LENGTH_SHORT).show();
        }
    }
}
