/* Stand-in for Play In-App Updates (not available here): update info; no update is available. */
package com.google.android.play.core.appupdate;

import com.google.android.play.core.install.model.UpdateAvailability;

public class AppUpdateInfo {
    AppUpdateInfo() {
    }

    public int updateAvailability() {
        return UpdateAvailability.UPDATE_NOT_AVAILABLE;
    }
}
