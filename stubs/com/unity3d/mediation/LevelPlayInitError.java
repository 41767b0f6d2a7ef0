/* Stand-in for Unity LevelPlay mediation (not available here): an init error (init here always succeeds). */
package com.unity3d.mediation;

public final class LevelPlayInitError {
}
