package ads;

import android.app.Activity;

import com.bumptech.glide.c_2;

/**
 * Load callback of the LevelPlay interstitial that the home screen requests when no rewarded ad
 * came (HomeActionTask). The loaded ad waits in AdManager's holder for the next show, so neither
 * result needs an action here.
 */
public final class AdLoadListener extends c_2 {
    public final Activity activity;
    public final int tag;

    public AdLoadListener(Activity activity, int tag) {
        this.activity = activity;
        this.tag = tag;
    }
}
