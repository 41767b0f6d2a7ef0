/*
 * Runs the home screen's first-launch work once the window is attached. It binds the button
 * listeners and then may show the special offer, the rate prompt and the daily reward. Online,
 * with a balance at or below half the default coins, the special offer appears by itself. The rate
 * and offer results decide whether the delayed interstitial may run without window focus. That
 * interstitial is posted for one second later on half of launches that are online and not ad-free.
 */
package com.dorlario.chinesepoker;

import android.os.Handler;

import dialogs.InviteDialog;

import java.util.Random;

import utility.GamePreferences;

class PostCreateTask implements Runnable {
    final HomeScreen homeScreen;
    final boolean avatarShown;

    PostCreateTask(HomeScreen homeScreen, boolean avatarShown) {
        this.homeScreen = homeScreen;

        this.avatarShown = avatarShown;
    }

    @Override
    public void run() {
        // Skipped if the activity started finishing before this post ran.
        if (homeScreen.isFinishing()) return;
        homeScreen.bindClickListeners();
        long coin = GamePreferences.getCoins();
        boolean showSpecialOffer = coin <= (GamePreferences.defaultCoins / 2) && homeScreen.isNetworkAvailable();


        if (showSpecialOffer) {
            new InviteDialog(homeScreen, InviteDialog.InviteAction.SpecialOffer).setAutoShown().setCallback(new LowCoinCallback(this));
        }
        // showRateDialog is the first operand, so it runs and advances its counter even when the
        // offer was shown.
        boolean isShowVideoAd = homeScreen.showRateDialog() || showSpecialOffer;
        homeScreen.updateDailyReward();
        if (homeScreen.isNetworkAvailable() && !GamePreferences.isAdFree() && new Random().nextBoolean()) {
            new Handler(homeScreen.getMainLooper()).postDelayed(new DelayedInterstitial(this, isShowVideoAd), 1000);
        }
        if (homeScreen.isNetworkAvailable()) {
            // mainHandler is static and is created in onCreate before this task is posted.
            HomeScreen.mainHandler.postDelayed(new LeaderboardSignIn(this), 200);
        }
    }
}
