/*
 * Counts down four seconds on a dialog button, relabelling it each second, then dismisses the
 * dialog and tries to show a rewarded interstitial ad. The owner supplies the home activity, which
 * is used both for string resources and for getting the ad manager. If the dialog was already
 * closed before the timer ends, nothing further happens. The ad path runs only when ads are not
 * removed, no purchase is recorded and the network is available. A loaded ad is shown; otherwise a
 * new one is requested.
 */
package app.callbacks;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.CountDownTimer;
import android.widget.Button;

import ads.AdManager;
import ads.RewardFullScreenCallback;
import ads.RewardedInterstitialHolder;
import animation.cache.ActivityResultHandler;
import app.scale.ViewUtils;
import com.dorlario.chinesepoker.HomeScreenActivity;
import com.dorlario.chinesepoker.R;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;

import utility.GamePreferences;

public final class AdCountdownTimer extends CountDownTimer {
    public final ButtonDelayOnShowListener owner;
    public final Button button;
    public final DialogInterface dialog;

    public AdCountdownTimer(ButtonDelayOnShowListener owner, Button button, DialogInterface dialog) {
        // Four seconds in total with a tick every second: CountDownTimer calls onTick once per
        // interval and onFinish once at the end.
        super(4000L, 1000L);
        this.owner = owner;
        this.button = button;
        this.dialog = dialog;
    }

    @Override
    public final void onFinish() {
        DialogInterface di = dialog;
        // The cast requires the dialog passed in to be an AlertDialog; any other DialogInterface
        // throws a ClassCastException here.
        AlertDialog alertDialog = (AlertDialog) di;

        if (alertDialog.isShowing()) {
            di.dismiss();

            // Both ViewUtils.adsRemoved and GamePreferences.isPurchased are checked, and either
            // one alone blocks the ad.
            if (!ViewUtils.adsRemoved) {
                HomeScreenActivity activity = owner.homeActivity;
                Context appCtx = activity.getApplicationContext();
                AdManager adManager = ViewUtils.getAdManager(activity, appCtx);

                Popup.PopupDismissCallback callback = new Popup.PopupDismissCallback(this, 3);

                // Show the loaded rewarded interstitial, or request a new one when none is ready
                if (!GamePreferences.isPurchased()) {
                    Context ctx = adManager.context;
                    boolean networkAvailable = GamePreferences.isNetworkAvailable(ctx);
                    if (networkAvailable) {
                        RewardedInterstitialHolder rewardedHolder = adManager.rewardedInterstitialHolder;
                        if (rewardedHolder != null) {
                            RewardedInterstitialAd ad = rewardedHolder.ad;
                            if (ad != null) {
                                // Holds the earned reward, if any, for the full-screen callback
                                RewardItem[] rewardItemArr = new RewardItem[]{null};

                                Activity act = rewardedHolder.activity;
                                // The same one-slot array goes to both the show handler and the
                                // full-screen callback, so both see the same reward slot.
                                ad.show(act, new ActivityResultHandler(rewardItemArr, 4));

                                RewardFullScreenCallback fullscreenCb = new RewardFullScreenCallback(rewardedHolder, callback, rewardItemArr);
                                rewardedHolder.ad.setFullScreenContentCallback(fullscreenCb);
                                // Returning here skips the load below, so a new request is made
                                // only when there is no holder or no loaded ad.
                                return;
                            }
                        }
                        // Reached when the network is up but nothing is ready to show; the ad is
                        // only requested, and nothing is displayed on this run.
                        adManager.loadRewardedInterstitialAd();
                    }
                }
            }
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // The modulo by a minute and the division give whole seconds. For example, 2980 ms gives
        // 2, shown as the label followed by " 02"; values under a minute, as here, pass the modulo
        // unchanged.
        long total = millisUntilFinished % 60000L;
        int seconds = (int)(total / 1000L);

        Resources res = owner.homeActivity.getResources();
        String base = res.getString(R.string.hs_AdStart);
        StringBuilder sb = new StringBuilder();
        sb.append(" ");
        sb.append(String.format("%02d", seconds));
        String extra = sb.toString();
        sb.setLength(0);
        sb.append(base);
        sb.append(extra);
        String text = sb.toString();

        Button b = button;
        b.setText(text);
    }
}
