package animation.cache;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import com.dorlario.chinesepoker.UserProfileActivity;

/**
 * Receives an activity result for owner. Kind 13: the photo the player picked on the profile
 * screen goes to the crop screen; nothing is picked when the uri is null.
 */
public final class ActivityResultHandler implements ActivityResultCallback<Uri> {
    public final Object owner;
    public final int kind;

    public ActivityResultHandler(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Uri uri) {
        if (kind == 13 && uri != null) {
            ((UserProfileActivity) owner).startCrop(uri);
        }
    }
}
