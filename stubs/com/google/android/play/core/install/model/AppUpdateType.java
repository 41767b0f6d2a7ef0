/* Stand-in for Play In-App Updates (not available here): update flow types. */
package com.google.android.play.core.install.model;

public final class AppUpdateType {
    public static final int IMMEDIATE = 1;

    private AppUpdateType() {
    }
}
