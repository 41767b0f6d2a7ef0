/* Stand-in for Unity LevelPlay mediation (not available here): the reward handed to onAdRewarded. */
package com.unity3d.mediation.rewarded;

public final class LevelPlayReward {
}
