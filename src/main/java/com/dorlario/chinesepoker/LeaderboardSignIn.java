/*
 * Starts the leaderboard sign-in with argument true; PostCreateTask posts it to mainHandler 200 ms
 * after setup when the network is up.
 */
package com.dorlario.chinesepoker;

class LeaderboardSignIn implements Runnable {
    final PostCreateTask postCreateTask;

    LeaderboardSignIn(PostCreateTask postCreateTask) {
        this.postCreateTask = postCreateTask;
    }

    @Override
    public void run() {
        postCreateTask.homeScreen.leaderboardManager.signIn(true);
    }
}
