/*
 * A single-method interface, so callers may pass a lambda.
 */
package utility;

/**
 * Runs when a rewarded ad has earned its reward (the achievements screen's Claim 2X).
 */
public interface RewardCallback {
    void onReward();
}
