/*
 * Holds one loaded interstitial and one loaded rewarded ad. Both loads start in the constructor
 * and restart after each ad closes or fails to show. A show call takes the ad out of its field,
 * displays it on the activity stored in AdManager, and reports through AdRewardCallback. The
 * nested LeaderboardManager checks Play Games sign-in asynchronously, submits the coin total as a
 * score and opens the leaderboard screen.
 */
package com.dorlario.chinesepoker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.games.AuthenticationResult;
import com.google.android.gms.games.PlayGames;
import com.google.android.gms.games.PlayGamesSdk;
import com.google.android.gms.tasks.Task;

import utility.AdManager;
import utility.GamePreferences;

/**
 * Google services of the main version: full-screen ads (interstitial and rewarded, over Google
 * Mobile Ads) and Play Games sign-in and leaderboard.
 */
public class GoogleClass {
    /**
     * The application context, so this long-lived object never keeps a screen alive.
     */
    final Context context;
    /**
     * Not set anywhere in this class; callers assign it.
     */
    public AuthHandler authHandler;
    /**
     * Null whenever no interstitial is ready: before the first load finishes, after a failed load,
     * and while one is being shown.
     */
    private InterstitialAd interstitialAd;
    private RewardedAd rewardedAd;

    public GoogleClass(Context context) {
        this.context = context.getApplicationContext();
        // Both loads are asynchronous, so the fields stay null until the SDK calls back.
        loadInterstitial();
        loadRewarded();
    }

    static void init(Context context) {
        PlayGamesSdk.initialize(context);
    }

    private void loadInterstitial() {
        // The ad unit id comes from a string resource. A failed load is not retried here; the next
        // showAd or closeAd starts a new one.
        InterstitialAd.load(context, context.getString(R.string.id_google_interstitial_ad), new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        interstitialAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError error) {
                        interstitialAd = null;
                    }
                });
    }

    private void loadRewarded() {
        RewardedAd.load(context, context.getString(R.string.id_google_reward_ad), new AdRequest.Builder().build(),
                new RewardedAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull RewardedAd ad) {
                        rewardedAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError error) {
                        rewardedAd = null;
                    }
                });
    }

    /**
     * Shows a loaded interstitial on the current activity. The callback hears onAdClosed(true)
     * after a shown ad and onAdClosed(false) when none could be shown.
     */
    public void showAd(AdRewardCallback callback) {
        Activity activity = AdManager.getInstance().currentActivity;
        // Gives up when there is no ad, no current activity, the user is ad-free, or AdManager
        // refuses ads for this activity.
        if (interstitialAd == null || activity == null || GamePreferences.isAdFree() || !AdManager.getInstance().canShowAds(activity)) {
            // Reloads only a missing ad, so a ready ad skipped because of ad-free status or a
            // missing activity is kept for later.
            if (interstitialAd == null) loadInterstitial();
            // Reported synchronously, before showAd returns.
            if (callback != null) callback.onAdClosed(false);
            return;
        }
        InterstitialAd ad = interstitialAd;
        // Taking the ad out of its field before showing makes it single-use, and a second call
        // during display finds null and reports false.
        interstitialAd = null;
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // The next interstitial starts loading as soon as this one is dismissed, before
                // the caller hears the outcome.
                loadInterstitial();
                if (callback != null) callback.onAdClosed(true);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError error) {
                loadInterstitial();
                if (callback != null) callback.onAdClosed(false);
            }
        });
        // Shown on the activity read at the start of the call.
        ad.show(activity);
    }

    public void showInterstitial(AdRewardCallback callback) {
        showAd(callback);
    }

    public boolean isRewardedAvailable() {
        return rewardedAd != null;
    }

    /** Shows a rewarded ad; onAdRewarded runs when the user earned the reward, then onAdClosed. */
    public void showRewardedAd(AdRewardCallback callback) {
        Activity activity = AdManager.getInstance().currentActivity;
        // Unlike showAd, this does not check ad-free status or canShowAds; only a missing ad or
        // activity stops it.
        if (rewardedAd == null || activity == null) {
            if (rewardedAd == null) loadRewarded();
            if (callback != null) callback.onAdClosed(false);
            return;
        }
        RewardedAd ad = rewardedAd;
        rewardedAd = null;
        // A one-element array, because the reward lambda and the anonymous callback can only
        // capture effectively final locals, yet both must share this flag.
        final boolean[] earned = {false};
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                loadRewarded();
                // Reports true only if the reward callback ran first, so closing early reads as
                // false.
                if (callback != null) callback.onAdClosed(earned[0]);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError error) {
                loadRewarded();
                if (callback != null) callback.onAdClosed(false);
            }
        });
        ad.show(activity, rewardItem -> {
            // Set before onAdRewarded so the later dismissal reports true even if that callback
            // throws nothing back.
            earned[0] = true;
            if (callback != null) callback.onAdRewarded();
        });
    }

    public void showRewarded(AdRewardCallback callback) {
        showRewardedAd(callback);
    }

    /** No native ad is served here: the callback gets null and the caller keeps its placeholder. */
    public void loadNativeAd(NativeCallback callback) {
        // Answers synchronously, inside the caller's own call.
        if (callback != null) callback.onNativeAdLoaded(null);
    }

    /** Drops the full-screen ads held for the closing screen and loads fresh ones. */
    public void closeAd() {
        // Starts a load only for a slot that is empty; a slot that already holds an ad keeps it.
        if (interstitialAd == null) loadInterstitial();
        if (rewardedAd == null) loadRewarded();
    }

    /**
     * Full-screen ad outcome. onAdClosed and onFinished are one event under two names, as are
     * onAdRewarded and onRewarded: the ad calls the first of each pair, whose default runs the
     * second.
     */
    public static class AdRewardCallback {
        /**
         * Each first name calls its partner by default, so a subclass may override either name of
         * a pair. Overriding the first one replaces the call to the second.
         */
        public void onAdClosed(boolean isShown) {
            onFinished(isShown);
        }

        public void onFinished(boolean isShown) {
        }

        public void onAdRewarded() {
            onRewarded();
        }

        public void onRewarded() {
        }
    }

    public interface NativeCallback {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    /** Play Games set-up for the home screen. */
    public static class AuthHandler {
        final Activity activity;

        public AuthHandler(Activity activity) {
            this.activity = activity;
            // Initialises the Play Games SDK with the application context as soon as the handler
            // is made.
            init(activity.getApplicationContext());
        }
    }

    /** Play Games sign-in, score submission and the leaderboard screen (request 1004). */
    public static class LeaderboardManager {
        final Activity activity;
        /**
         * The result of the last completed check; it stays false until the first asynchronous
         * check finishes.
         */
        boolean signedIn;

        public LeaderboardManager(Activity activity) {
            this.activity = activity;
        }

        /** Checks the sign-in; when not signed in and not silent, asks the user to sign in. */
        public void signIn(boolean silent) {
            // The check finishes later on a listener, so isSignedIn reads false until then.
            PlayGames.getGamesSignInClient(activity).isAuthenticated().addOnCompleteListener(task -> {
                signedIn = isAuthenticated(task);
                if (signedIn) {
                    refresh();
                } else if (!silent) {
                    // The interactive prompt appears only when not silent. A successful sign-in
                    // submits the score and opens the leaderboard straight away.
                    PlayGames.getGamesSignInClient(activity).signIn().addOnCompleteListener(result -> {
                        signedIn = isAuthenticated(result);
                        if (signedIn) {
                            refresh();
                            showLeaderboard(getLeaderboardId());
                        }
                    });
                }
            });
        }

        private static boolean isAuthenticated(Task<AuthenticationResult> task) {
            // A failed task or a null result counts as not signed in, the same as an explicit "not
            // authenticated".
            return task.isSuccessful() && task.getResult() != null && task.getResult().isAuthenticated();
        }

        public boolean isSignedIn() {
            return signedIn;
        }

        public String getLeaderboardId() {
            return activity.getString(R.string.google_leaderboard_id);
        }

        /** Submits the coin total as the score. */
        public void refresh() {
            if (signedIn) {
                // The score is GamePreferences.getCoins() at the moment of the call; nothing is
                // sent while signed out.
                PlayGames.getLeaderboardsClient(activity).submitScore(getLeaderboardId(), GamePreferences.getCoins());
            }
        }

        public void showLeaderboard(String leaderboardId) {
            // Only the success path is handled, so a failed intent request opens nothing. Request
            // code 1004 identifies the leaderboard result in handleResult.
            PlayGames.getLeaderboardsClient(activity).getLeaderboardIntent(leaderboardId)
                    .addOnSuccessListener(intent -> activity.startActivityForResult(intent, 1004));
        }

        /** Back from the sign-in (1000) or the leaderboard (1004): the sign-in is checked again. */
        public void handleResult(Intent data, int requestCode) {
            // Neither argument is read. The check is always silent, so coming back from a screen
            // never opens a second sign-in prompt.
            signIn(true);
        }
    }
}
