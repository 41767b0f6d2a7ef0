/*
 * Asks the given activity's ad controller to show an interstitial, passing null, as soon as it is
 * constructed.
 */
package dialogs;

import com.dorlario.chinesepoker.BaseActivity;

/** The interstitial shown a moment after the home screen opens. */
public class InterstitialAd {
    public InterstitialAd(BaseActivity activity) {
        activity.getAdController().showInterstitial(null);
    }
}
