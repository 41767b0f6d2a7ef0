/* Stand-in for Unity LevelPlay mediation (not available here): an ad error (loads and shows here succeed). */
package com.unity3d.mediation;

public final class LevelPlayAdError {
}
