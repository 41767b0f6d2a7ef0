/* Stand-in for Unity LevelPlay mediation (not available here): the LevelPlay.init listener. */
package com.unity3d.mediation;

public interface LevelPlayInitListener {
    void onInitFailed(LevelPlayInitError error);

    void onInitSuccess(LevelPlayConfiguration configuration);
}
