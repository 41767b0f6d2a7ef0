/*
 * Runs an ad step from the home screen when either callback, u or v, fires. Mode 0 asks the home
 * screen to show an ad if one is ready. Any other mode requests a new interstitial through the
 * shared AdManager and reports through PlaceholderTask mode 4. The two callbacks share the same
 * body, so the outcome does not depend on which one fires.
 */
package app.callbacks;

import ads.PlaceholderTask;
import ads.AdManager;
import app.scale.ViewUtils;
import com.dorlario.chinesepoker.HomeScreenActivity;
import utility.GamePreferences;

/** Callback task: showAdIfReady (mode 0) or loadLevelPlayInterstitial (other modes). */
public final class HomeActionTask extends com.bumptech.glide.c_2 {

    public final HomeScreenActivity activity;
    public final int mode;

    public HomeActionTask(HomeScreenActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    /**
     * Mode 0 shows an ad only if one is ready. Any other mode requests a new LevelPlay
     * interstitial, reported through a PlaceholderTask of mode 4.
     */
    @Override public void u() {
        switch (mode) {
            case 0: {
                boolean debug = ViewUtils.debug;
                HomeScreenActivity.showAdIfReady(activity);
                break;
            }
            default: {
                boolean debug = ViewUtils.debug;
                boolean retryPending = HomeScreenActivity.pendingAdRetry;
                AdManager ads2 = GamePreferences.adsInstance;
                // With no AdManager instance the request is skipped silently, and the
                // PlaceholderTask is never created.
                if (ads2 != null) {
                    ads2.loadLevelPlayInterstitial(new PlaceholderTask(activity, 4));
                }
                break;
            }
        }
    }

    /**
     * Same body as u, so the effect is the same whichever callback the base class invokes.
     */
    @Override public void v() {
        switch (mode) {
            case 0: {
                boolean debug = ViewUtils.debug;
                HomeScreenActivity.showAdIfReady(activity);
                break;
            }
            default: {
                boolean debug = ViewUtils.debug;
                boolean retryPending = HomeScreenActivity.pendingAdRetry;
                AdManager ads = GamePreferences.adsInstance;
                if (ads != null) {
                    ads.loadLevelPlayInterstitial(new PlaceholderTask(activity, 4));
                }
                break;
            }
        }
    }
}
