/*
 * Holds an AdManager, an activity, a context and an AssetTables object. On v() it posts a
 * DeferredAction of kind 0 to the activity's UI thread, but only while the activity exists and is
 * not finishing.
 */
package ads;

import android.app.Activity;
import android.content.Context;

import com.bumptech.glide.c_2;

import app.scale.AssetTables;

public final class ActivityUiTask extends c_2 {
    public final AdManager owner;
    public final Activity activity;
    public final Context context;
    public final AssetTables callback;

    public ActivityUiTask(AdManager owner, Activity activity, Context context, AssetTables callback) {
        this.owner = owner;
        this.activity = activity;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final void v() {
        // A null or finishing activity drops the call; nothing is queued or retried.
        if (this.activity == null) return;
        if (this.activity.isFinishing()) return;
        this.activity.runOnUiThread(new DeferredAction(this, 0));
    }
}
