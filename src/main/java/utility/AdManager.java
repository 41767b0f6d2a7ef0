/*
 * Holds app-wide state in one lazily created instance from getInstance. Screens write the screen
 * size, notch offset, front activity and free-chip time into it and read them back. The ad checks
 * combine GamePreferences' ad-free flag and network check. The static formatAmount turns chip and
 * coin amounts into display text; formatChips and formatCoins pass straight to it.
 */
package utility;

import android.app.Activity;
import android.content.Context;

import java.text.NumberFormat;
import java.util.Locale;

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

    /**
     * Created on the first call and reused after that; every caller gets the same fields.
     */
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

    public boolean isBannerEnabled(Context context) {
        // Same test as canShowAds, but it takes any Context rather than an Activity.
        return !GamePreferences.isAdFree() && GamePreferences.isNetworkAvailable(context);
    }

    /**
     * The remove-ads offer needs the store, so it is shown only online.
     */
    public boolean isRemoveAdAvailable(Activity activity) {
        return GamePreferences.isNetworkAvailable(activity);
    }

    public long getFreeChipTimeLeft() {
        // Clamped at 0 so a past time never gives a negative wait. A freeChipTime that was never
        // set (0) gives 0, so no chips are pending.
        return Math.max(0L, freeChipTime - System.currentTimeMillis());
    }

    public boolean isFreeChipPending() {
        return getFreeChipTimeLeft() > 0;
    }

    /**
     * Chips and coins as shown on the tables. With fullNumber, amounts below a billion keep all
     * digits in groups ("1,250,000"); otherwise from 1000 on a suffix with one truncated decimal,
     * left out when zero: 1500 gives "1.5K", 2000000 gives "2M", 1999999 gives "1.9M". The same
     * form as the other version's ViewUtils.formatAmount.
     */
    public static String formatAmount(long amount, boolean fullNumber) {
        // 999 and any negative amount are always written out in full. With fullNumber,
        // 2,500,000,000 still gets a suffix because it is not below a billion.
        if (amount < 1000L || (fullNumber && amount < 1000000000L))
            return NumberFormat.getNumberInstance(Locale.US).format(amount);
        long[] units = {1000000000000L, 1000000000L, 1000000L, 1000L};
        String[] suffixes = {"T", "B", "M", "K"};
        int i = 0;
        // The amount is at least 1000 here, so the loop ends on the largest unit not above it, at
        // the latest on index 3 (K).
        while (amount < units[i])
            i++;
        // Integer division truncates and never rounds: 2,500,000,000 gives 25 tenths of a billion,
        // so the result is "2.5B".
        long tenths = amount / (units[i] / 10);
        return (tenths / 10) + (tenths % 10 == 0 ? "" : "." + (tenths % 10)) + suffixes[i];
    }

    public static String formatAmount(long amount) {
        return formatAmount(amount, false);
    }

    public static String formatChips(long amount) {
        return formatAmount(amount, false);
    }

    public static String formatChips(long amount, boolean fullNumber) {
        return formatAmount(amount, fullNumber);
    }

    public static String formatCoins(long amount) {
        return formatAmount(amount, false);
    }

    public static String formatCoins(long amount, boolean fullNumber) {
        return formatAmount(amount, fullNumber);
    }
}
