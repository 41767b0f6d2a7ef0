/*
 * Shows an interstitial about a second after the home screen's first setup. It does nothing if the
 * avatar store was opened on this launch. It needs window focus unless a rate prompt or the
 * special offer was just shown, because those dialogs take the focus away.
 */
package com.dorlario.chinesepoker;

import dialogs.InterstitialAd;

class DelayedInterstitial implements Runnable {
    final PostCreateTask postCreateTask;
    final boolean isShowVideoAd;

    DelayedInterstitial(PostCreateTask postCreateTask, boolean isShowVideoAd) {
        this.postCreateTask = postCreateTask;
        this.isShowVideoAd = isShowVideoAd;
    }

    @Override
    public void run() {
        if (postCreateTask.avatarShown) return;
        if (postCreateTask.homeScreen.hasWindowFocus() || isShowVideoAd) {
            new InterstitialAd(postCreateTask.homeScreen);
        }
    }
}
