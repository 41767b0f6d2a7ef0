/* Stand-in for Unity LevelPlay mediation (not available here): the init request (app key). */
package com.unity3d.mediation;

public final class LevelPlayInitRequest {
    private LevelPlayInitRequest() {
    }

    public static final class Builder {
        /**
         * The app key is ignored here, unlike the real builder, which keeps it for LevelPlay.init.
         */
        public Builder(String appKey) {
        }

        public LevelPlayInitRequest build() {
            return new LevelPlayInitRequest();
        }
    }
}
