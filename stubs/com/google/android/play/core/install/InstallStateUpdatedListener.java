/* Stand-in for Play In-App Updates (not available here): told of install progress (never, here). */
package com.google.android.play.core.install;

public interface InstallStateUpdatedListener {
    void onStateUpdate(InstallState state);
}
