/*
 * Relays an interstitial's full-screen events to a mediation listener. Dismissal becomes
 * onAdClosed and showing becomes onAdOpened, and each passes the adapter back with the event. The
 * constructor puts the listener in owner and the adapter in target, and both handlers cast them
 * back in that pairing, so swapping them would throw ClassCastException at the first event.
 */
package ads;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;

/**
 * Kind 1 of InterstitialFullScreenCallback, which stays out of the build, moved here verbatim: it
 * forwards to a Mobile Ads mediation listener (the SDK's own adapter creates it; no game code does).
 */
public final class InterstitialFullScreenCallbackOther extends FullScreenContentCallback {
    /**
     * 0 serves an InterstitialHolder and 1 a mediation listener. It decides how owner and target
     * are cast.
     */
    public final int kind;
    public final Object owner;
    public final Object target;

    /**
     * kind is always 1 from this constructor, so both switches below run their default branch.
     */
    public InterstitialFullScreenCallbackOther(AbstractAdViewAdapter adapter, MediationInterstitialListener listener) {
        super();
        kind = 0x1;
        target = adapter;
        owner = listener;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (kind) {
            default: {
                ((MediationInterstitialListener) owner).onAdClosed((AbstractAdViewAdapter) target);
            }
            break;
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        switch (kind) {
            default: {
                ((MediationInterstitialListener) owner).onAdOpened((AbstractAdViewAdapter) target);
            }
            break;
        }
    }
}
