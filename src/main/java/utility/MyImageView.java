package utility;

import request.BaseImageOptions;
import request.ImageOptions;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Base64;

import com.bumptech.glide.b_2;
import com.bumptech.glide.m_2;
import com.bumptech.glide.o_2;

import cache.CacheStrategy;

import widget.CompatImageView;

public class MyImageView extends CompatImageView {
    public MyImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
    }

    /**
     * str must be Base64 image data, decoded with default flags. Nothing loads while the activity
     * is null, finishing or destroyed.
     */
    public final void loadImage(Activity activity, String str) {
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            o_2 requestManager = b_2.d(activity.getApplicationContext());
            byte[] imageBytes = Base64.decode(str, 0);
            m_2 request = new m_2(requestManager.a, requestManager, Drawable.class, requestManager.b).z(imageBytes);
            // Apply the default cache options unless the request already sets them.
            boolean cacheStrategySet = BaseImageOptions.isSet(request.a, 4);
            CacheStrategy cacheStrategy = CacheStrategy.NONE;
            if (!cacheStrategySet) {
                request = request.a((ImageOptions) new ImageOptions().diskCacheStrategy(cacheStrategy));
            }
            // The skip-memory-cache options are built once and shared. Locking them with
            // auto-clone makes later changes work on a copy, not the shared instance.
            if (!BaseImageOptions.isSet(request.a, 256)) {
                if (ImageOptions.skipMemoryCacheOptions == null) {
                    ImageOptions options = (ImageOptions) new ImageOptions().skipMemoryCache(true);
                    if (options.locked && !options.autoCloneEnabled) {
                        Popup.Checks.fail("You cannot auto lock an already locked options object, try clone() first");
                        return;
                    }
                    options.autoCloneEnabled = true;
                    options.locked = true;
                    ImageOptions.skipMemoryCacheOptions = options;
                }
                request = request.a(ImageOptions.skipMemoryCacheOptions);
            }
            ((m_2) ((m_2) ((m_2) ((m_2) request.j()).e()).d(cacheStrategy)).o(true)).w(this);
        }
    }
}
