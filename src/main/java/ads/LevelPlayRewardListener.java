/*
 * Follows one rewarded show from display to close. Display pauses music through DataHolder, using
 * holder.config as the Context, and raises the shared ViewUtils.adShowing flag; the reward event
 * only sets rewarded[0]; close or display failure lowers the flag and reports to listener.
 * rewarded is a one-element array owned by the caller, so both sides read the same flag; a close
 * after a reward calls v, and any other ending calls t.
 */
package ads;

import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;
import com.unity3d.mediation.rewarded.LevelPlayReward;
import com.unity3d.mediation.rewarded.LevelPlayRewardedAdListener;

import app.holder.DataHolder;
import app.scale.ViewUtils;

/**
 * Show listener of a LevelPlay rewarded ad: the reward is recorded in rewarded[0] and reported to
 * the listener once the ad closes.
 */
public final class LevelPlayRewardListener implements LevelPlayRewardedAdListener {
    public final AppBridge holder;
    public final boolean[] rewarded;
    public final AdStateListener listener;

    public LevelPlayRewardListener(AppBridge holder, boolean[] rewarded, AdStateListener listener) {
        this.holder = holder;
        this.rewarded = rewarded;
        this.listener = listener;
    }

    @Override
    public void onAdDisplayed(LevelPlayAdInfo adInfo) {
        DataHolder.getInstance((android.content.Context) holder.config).stopMusic();
        ViewUtils.adShowing = true;
    }

    @Override
    public void onAdRewarded(LevelPlayReward reward, LevelPlayAdInfo adInfo) {
        // Nothing is reported yet; onAdClosed reads this flag to choose between v and t.
        rewarded[0] = true;
    }

    @Override
    public void onAdClosed(LevelPlayAdInfo adInfo) {
        // holder.holder is cleared before the outcome is reported, so listener already sees it as
        // null.
        holder.holder = null;
        ViewUtils.adShowing = false;
        if (rewarded[0]) {
            listener.v();
        } else {
            listener.t();
        }
    }

    @Override
    public void onAdDisplayFailed(LevelPlayAdError adError, LevelPlayAdInfo adInfo) {
        ViewUtils.adShowing = false;
        listener.t();
    }

    @Override
    public void onAdLoaded(LevelPlayAdInfo adInfo) {
    }

    @Override
    public void onAdLoadFailed(LevelPlayAdError adError) {
    }

    @Override
    public void onAdClicked(LevelPlayAdInfo adInfo) {
    }

    @Override
    public void onAdInfoChanged(LevelPlayAdInfo adInfo) {
    }
}
