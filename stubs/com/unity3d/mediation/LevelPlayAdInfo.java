/* Stand-in for Unity LevelPlay mediation (not available here): the ad info handed to the ad listeners. */
package com.unity3d.mediation;

public final class LevelPlayAdInfo {
}
