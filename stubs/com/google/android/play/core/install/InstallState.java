/* Stand-in for Play In-App Updates (not available here): an install's progress. */
package com.google.android.play.core.install;

public abstract class InstallState {
    public abstract int installStatus();
}
