/*
 * Sets a string resource on one TextView and returns the next view by id, so help text setup can
 * chain from one view to the next.
 */
package text;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

/**
 * Help screen text setter: sets textId on view, then returns the view with nextId.
 */
public final class HelpTexts {
    public static View setTextAndFind(Activity activity, int textId, TextView view, int nextId) {
        view.setText(textId);
        return activity.findViewById(nextId);
    }
}
