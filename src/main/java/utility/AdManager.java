package utility;

import android.app.Activity;
import android.content.Context;

/**
 * State of the running app that the screens share: the screen size that Splash measures, the
 * notch offset, the activity in front, the ad flags and the free-chip countdown. Not the ad
 * loader of the other version (ads.AdManager).
 */
public class AdManager {
    private static AdManager instance;

    /**
     * Table themes, the index GamePreferences.getTableTheme stores.
     */
    public static final int TABLE_GREEN = 0;
    public static final int TABLE_RED = 1;
    public static final int TABLE_PINK = 2;
    public static final int TABLE_BLUE = 3;

    /**
     * Set while no interstitial may be shown between rounds.
     */
    public static boolean skipInterstitial;

    /**
     * Landscape size of the screen in pixels: screenWidth is the longer side.
     */
    public int screenWidth;
    public int screenHeight;
    public int notchOffset;
    public Activity currentActivity;
    public boolean gameExited;
    public boolean overlayOpen;
    /**
     * Wall-clock time (ms) at which the next free chips can be taken.
     */
    public long freeChipTime;

    public static AdManager getInstance() {
        if (instance == null)
            instance = new AdManager();
        return instance;
    }

    /**
     * Ads load only for users who have not removed them, and only online.
     */
    public boolean canShowAds(Activity activity) {
        return !GamePreferences.isAdFree() && GamePreferences.isNetworkAvailable(activity);
    }

    public boolean canShowAd(Activity activity) {
        return canShowAds(activity);
    }

    public boolean canLoadAd(Activity activity) {
        return canShowAds(activity);
    }

    public boolean shouldLoadAds(Activity activity) {
        return canShowAds(activity);
    }

    public boolean isBannerEnabled(Context context) {
        return !GamePreferences.isAdFree() && GamePreferences.isNetworkAvailable(context);
    }

    public boolean canShowBanner(Context context) {
        return isBannerEnabled(context);
    }

    /**
     * The remove-ads offer needs the store, so it is shown only online.
     */
    public boolean isRemoveAdAvailable(Activity activity) {
        return GamePreferences.isNetworkAvailable(activity);
    }

    public long getFreeChipTimeLeft() {
        return Math.max(0L, freeChipTime - System.currentTimeMillis());
    }

    public boolean isFreeChipPending() {
        return getFreeChipTimeLeft() > 0;
    }
}
