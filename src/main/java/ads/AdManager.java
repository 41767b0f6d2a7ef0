/*
 * Loads and shows Google interstitial, rewarded and rewarded interstitial ads, and uses LevelPlay
 * interstitial and rewarded ads as fallbacks. Each Google format keeps its state in a holder. The
 * holder's ad field is the ready ad, and its loading flag blocks a second request while one is in
 * flight; the load callbacks fill the holder and clear the flag. Show methods try the Google ad
 * first, then a ready LevelPlay ad, and otherwise call back at once and start a preload. The
 * static ViewUtils.adShowing flag is raised while an ad is on screen, and both show methods return
 * early while it is set.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.dorlario.chinesepoker.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.unity3d.mediation.LevelPlay;
import com.unity3d.mediation.LevelPlayInitRequest;
import com.unity3d.mediation.interstitial.LevelPlayInterstitialAd;
import com.unity3d.mediation.rewarded.LevelPlayRewardedAd;

import animation.cache.LottieCacheManager;
import app.holder.DataHolder;
import app.scale.AssetTables;
import app.scale.ViewUtils;
import utility.GamePreferences;

public final class AdManager {
    public final Context context;
    public final Activity activity;
    /**
     * The constructor assigns none of these holders, and its setup runs on a separate thread, so
     * they can still be null after it returns. Every use in this class checks for null first.
     */
    public InterstitialHolder interstitialHolder;
    public RewardedInterstitialHolder rewardedInterstitialHolder;
    public RewardHolder rewardHolder;
    /**
     * For the LevelPlay bridges, the holder field is cast to the LevelPlay ad type and source is
     * cast to the Activity passed to showAd.
     */
    public AppBridge levelPlayRewardedHolder;
    public AppBridge levelPlayInterstitialHolder;

    /**
     * Runs the setup task on a background thread.
     */
    public AdManager(Activity activity, Context context, AssetTables homeDialogTask) {
        this.activity = activity;
        this.context = context;
        ActivityUiTask cb = new ActivityUiTask(this, activity, context, homeDialogTask);
        new Thread(new DispatchRunnable(0, AdManager.this, cb)).start();
    }

    public final void loadRewardedInterstitialAd() {
        // Does nothing when the holder is absent. This load has no result callback, so the outcome
        // shows only later, through rewardedInterstitialHolder.ad.
        if (rewardedInterstitialHolder == null) return;
        Context context = rewardedInterstitialHolder.context;
        if (GamePreferences.isNetworkAvailable(context) && rewardedInterstitialHolder.ad == null
                && !rewardedInterstitialHolder.loading && !GamePreferences.isPurchased()) {
            // The flag is set before the request so a repeat call during the load is skipped by
            // the check above. RewardedInterstitialLoadCallback clears it on either outcome.
            rewardedInterstitialHolder.loading = true;
            RewardedInterstitialAd.load(context,
                    rewardedInterstitialHolder.activity.getString(R.string.id_google_reward_interstitial_ad),
                    new AdRequest.Builder().build(), new RewardedInterstitialLoadCallback(rewardedInterstitialHolder));
        }
    }

    public final void showInterstitialAd(com.bumptech.glide.d_2 callback) {
        // Example: for a purchased user, nothing is shown, u(false) fires right away and no
        // preload starts. A null callback is allowed and simply gets no signal.
        if (GamePreferences.isPurchased() || !GamePreferences.isNetworkAvailable(context) || ViewUtils.adShowing) {
            if (callback != null) callback.u(false);
            return;
        }
        // Try Google first
        if (interstitialHolder != null && interstitialHolder.ad != null) {
            AdStateListener adStateListener = new AdStateListener(2, AdManager.this, callback);
            Log.d("__ShowLoadGoogleInterstitialAd__", "ShowInterstitialAd: ");
            interstitialHolder.ad.show(interstitialHolder.activity);
            // InterstitialFullScreenCallback clears holder.ad and the adShowing flag on dismissal
            // or on a failure to show, then passes the result to the AdStateListener (kind 2 here,
            // kind 3 on the LevelPlay path).
            interstitialHolder.ad.setFullScreenContentCallback(
                    new InterstitialFullScreenCallback(interstitialHolder, adStateListener));
            return;
        }

        // Then try IronSource
        if (levelPlayInterstitialHolder != null) {
            LevelPlayInterstitialAd ad = (LevelPlayInterstitialAd) levelPlayInterstitialHolder.holder;
            // A LevelPlay interstitial is used only if the bridge holds an ad that reports
            // isAdReady.
            if (ad != null && ad.isAdReady()) {
                AdStateListener adStateListener = new AdStateListener(3, AdManager.this, callback);
                ((LevelPlayInterstitialAd) levelPlayInterstitialHolder.holder)
                        .setListener(new DataHolder(10, levelPlayInterstitialHolder, adStateListener));
                ((LevelPlayInterstitialAd) levelPlayInterstitialHolder.holder)
                        .showAd((Activity) levelPlayInterstitialHolder.source);
                return;
            }
        }

        // Fallback: nothing ready
        if (callback != null) callback.u(false);
        // Reached when neither network has an ad ready. preloadInterstitial fetches a Google
        // interstitial so a later call can succeed.
        preloadInterstitial();
    }

    /**
     * Unlike showInterstitialAd, this does not check purchase status. It also calls callback
     * without a null check, so callback must be non-null. Every failure path calls t() and shows a
     * toast.
     */
    public final void showRewardAd(com.bumptech.glide.d_2 callback) {
        Context context = this.context;
        if (!GamePreferences.isNetworkAvailable(context) || ViewUtils.adShowing) {
            callback.t();
            Toast.makeText(context, context.getResources().getString(R.string.__CrosscheckConnectivity), Toast.LENGTH_SHORT).show();
            return;
        }
        // Try Google first
        if (rewardHolder != null && rewardHolder.ad != null) {
            AdStateListener adStateListener = new AdStateListener(0, AdManager.this, callback);
            Log.d("__ShowLoadGoogleRewardAd__", "ShowRewardAd: ");
            // A one-slot array shared by the show listener and RewardFullScreenCallback. At
            // dismissal, the callback treats a non-null items[0] as an earned reward and calls
            // onRewarded instead of t.
            RewardItem[] items = {null};
            rewardHolder.ad.show(rewardHolder.activity, new DataHolder(8, rewardHolder, items));
            rewardHolder.ad.setFullScreenContentCallback(new RewardFullScreenCallback(rewardHolder, items, adStateListener));
            return;
        }

        // Then try IronSource
        if (levelPlayRewardedHolder != null) {
            LevelPlayRewardedAd ad = (LevelPlayRewardedAd) levelPlayRewardedHolder.holder;
            if (ad != null && ad.isAdReady()) {
                AdStateListener adStateListener = new AdStateListener(1, AdManager.this, callback);
                Log.d("__ShowLoadIronSourceRewardAd__", "ShowRewardAd: ");
                // The value is held in an array so the listener it is given can change it, which a
                // captured local boolean would not allow.
                boolean[] rewarded = {false};
                // Set before showing so a second show request during this ad hits the guard above.
                // On the Google path, the full screen callback sets the flag instead.
                ViewUtils.adShowing = true;
                ((LevelPlayRewardedAd) levelPlayRewardedHolder.holder).setListener(
                        new LevelPlayRewardListener(levelPlayRewardedHolder, rewarded, adStateListener));
                ((LevelPlayRewardedAd) levelPlayRewardedHolder.holder)
                        .showAd((Activity) levelPlayRewardedHolder.source);
                return;
            }
        }

        // Nothing ready
        Toast.makeText(context, context.getResources().getString(R.string.__TextVideonotavsavailable), Toast.LENGTH_SHORT).show();
        callback.t();
        preloadReward();
    }

    public final void initLevelPlay(com.bumptech.glide.c_2 loadResultCallback) {
        LevelPlayInitRequest initRequest = new LevelPlayInitRequest.Builder(
                activity.getResources().getString(R.string.id_Ironsource_App_key))
                .build();
        // LottieCacheManager is the LevelPlay init listener and is given this manager and the
        // caller's callback.
        LottieCacheManager initListener = new LottieCacheManager(AdManager.this, loadResultCallback);
        LevelPlay.init(context, initRequest, initListener);
    }

    /**
     * No holder calls loadResultCallback.u directly. A load already in flight returns with no
     * callback at all. Offline or purchased calls u on the PassThroughTask (kind 2). A cached ad
     * calls v at once. Otherwise a new load starts, and InterstitialLoadCallback calls onLoaded or
     * onFailed.
     */
    public final void loadInterstitialAd(com.bumptech.glide.c_2 loadResultCallback) {
        InterstitialHolder holder = this.interstitialHolder;
        if (holder == null) {
            loadResultCallback.u();
            return;
        }
        PassThroughTask adLoadListener = new PassThroughTask(loadResultCallback, 2);
        Context context = holder.context;
        if (holder.loading) {
            return;
        }
        if (GamePreferences.isNetworkAvailable(context) && !GamePreferences.isPurchased()) {
            if (holder.ad != null) {
                Log.d("__INTERSTITIAL__", "onAdLoaded: google interstitial");
                adLoadListener.v();
                return;
            }
            // InterstitialLoadCallback clears this flag on both success and failure, so a failed
            // load does not block later ones.
            holder.loading = true;
            InterstitialAd.load(context, holder.activity.getString(R.string.id_google_interstitial_ad),
                    new AdRequest.Builder().build(), new InterstitialLoadCallback(holder, adLoadListener));
            return;
        }
        Log.d("__INTERSTITIAL__", "onAdFailedToLoad: google interstitial");
        adLoadListener.u();
    }

    /**
     * Same flow as loadInterstitialAd, with PassThroughTask kind 0, except that only connectivity
     * gates the load, not purchase status.
     */
    public final void loadRewardAd(com.bumptech.glide.c_2 loadResultCallback) {
        RewardHolder holder = this.rewardHolder;
        if (holder == null) {
            loadResultCallback.u();
            return;
        }
        PassThroughTask adLoadListener = new PassThroughTask(loadResultCallback, 0);
        Context context = holder.context;
        if (holder.loading) {
            return;
        }
        if (!GamePreferences.isNetworkAvailable(context)) {
            Log.d("__INTERSTITIAL__", "onAdFailedToLoad: google reward");
            adLoadListener.u();
            return;
        }
        if (holder.ad != null) {
            Log.d("__INTERSTITIAL__", "onAdLoaded: google reward");
            adLoadListener.v();
            return;
        }
        holder.loading = true;
        RewardedAd.load(context, holder.activity.getString(R.string.id_google_reward_ad), new AdRequest.Builder().build(),
                new RewardLoadCallback(holder, adLoadListener));
    }

    /**
     * Does nothing when the user has purchased or is offline. ScheduleTask kind 1 receives the
     * load result.
     */
    public final void preloadInterstitial() {
        if (GamePreferences.isPurchased() || !GamePreferences.isNetworkAvailable(context)) return;
        com.bumptech.glide.c_2 loadCallback = new ScheduleTask(AdManager.this, 1);
        loadInterstitialAd(loadCallback);
    }

    /**
     * If the LevelPlay interstitial bridge is absent, LevelPlay is initialized first and
     * InterstitialSdkInitTask (kind 0) wraps the caller's callback. Otherwise the bridge loads
     * with PassThroughTask kind 3.
     */
    public final void loadLevelPlayInterstitial(com.bumptech.glide.c_2 loadResultCallback) {
        if (levelPlayInterstitialHolder != null) {
            PassThroughTask listener = new PassThroughTask(loadResultCallback, 3);
            levelPlayInterstitialHolder.loadInterstitial(listener);
        } else {
            com.bumptech.glide.c_2 initTask = new InterstitialSdkInitTask(AdManager.this, loadResultCallback, 0);
            initLevelPlay(initTask);
        }
    }

    /**
     * Rewarded counterpart of loadLevelPlayInterstitial, using kind 1 for both the init task and
     * the PassThroughTask.
     */
    public final void loadLevelPlayRewarded(com.bumptech.glide.c_2 loadResultCallback) {
        if (levelPlayRewardedHolder != null) {
            PassThroughTask listener = new PassThroughTask(loadResultCallback, 1);
            levelPlayRewardedHolder.loadRewardedAd(listener);
        } else {
            com.bumptech.glide.c_2 initTask = new InterstitialSdkInitTask(AdManager.this, loadResultCallback, 1);
            initLevelPlay(initTask);
        }
    }

    /**
     * Unlike preloadInterstitial, this still runs for purchased users. ScheduleTask kind 0
     * receives the result.
     */
    public final void preloadReward() {
        if (!GamePreferences.isNetworkAvailable(context)) return;
        com.bumptech.glide.c_2 loadResultCallback = new ScheduleTask(AdManager.this, 0);
        loadRewardAd(loadResultCallback);
    }

    // The other names the callers use for the show calls above.
    public final void showInterstitial(com.bumptech.glide.d_2 callback) { showInterstitialAd(callback); }
    public final void show(com.bumptech.glide.d_2 callback) { showInterstitialAd(callback); }
    public final void connect(com.bumptech.glide.d_2 callback) { showInterstitialAd(callback); }
    public final void show() { showInterstitialAd(null); }
    public final void start() { showInterstitialAd(null); }
    /**
     * This alias goes to showRewardAd, not the interstitial path, so its callback must not be
     * null.
     */
    public final void showAd(com.bumptech.glide.d_2 callback) { showRewardAd(callback); }
}
