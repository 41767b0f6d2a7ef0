package utility;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.util.Base64;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

public class MyImageView extends AppCompatImageView {
    public MyImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
    }

    /**
     * str must be Base64 image data, decoded with default flags. Nothing loads while the activity
     * is null, finishing or destroyed.
     */
    public final void loadImage(Activity activity, String str) {
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            byte[] imageBytes = Base64.decode(str, 0);
            // Neither cache keeps the avatar, so a changed picture shows at once.
            Glide.with(activity.getApplicationContext()).load(imageBytes)
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true))
                    .into(this);
        }
    }

    /**
     * Shows the player's own avatar: a picture file chosen from the gallery, the name of one of
     * the game's avatar drawables, or the Base64 image data that the profile's avatar list stores.
     */
    public final void setUserProfile(Activity activity) {
        String avatar = GamePreferences.getUserAvatar();
        if (avatar != null && new File(avatar).isFile()) {
            setImageBitmap(BitmapFactory.decodeFile(avatar));
        } else {
            int id = avatar == null ? 0 : activity.getResources().getIdentifier(avatar, "drawable", activity.getPackageName());
            if (id != 0) {
                setImageResource(id);
            } else if (avatar != null) {
                try {
                    byte[] imageBytes = Base64.decode(avatar, 0);
                    setImageBitmap(BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length));
                } catch (IllegalArgumentException e) {
                    // Not Base64 image data, such as a gallery file that is no longer there.
                }
            }
        }
    }
}
