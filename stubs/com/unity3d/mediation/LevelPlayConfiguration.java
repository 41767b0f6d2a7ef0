/* Stand-in for Unity LevelPlay mediation (not available here): the configuration handed to onInitSuccess. */
package com.unity3d.mediation;

public final class LevelPlayConfiguration {
}
