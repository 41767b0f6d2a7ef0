/*
 * Watches in-app update progress and, once the update is downloaded, asks the home screen's update
 * manager to complete it.
 */
package app.callbacks;

import com.dorlario.chinesepoker.HomeScreenActivity;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;

/**
 * Registered as a listener, it receives every install state change but acts on only one.
 */
public final class UpdateChecker implements InstallStateUpdatedListener {
    public final HomeScreenActivity activity;

    public UpdateChecker(HomeScreenActivity activity) { this.activity = activity; }

    @Override
    public void onStateUpdate(InstallState state) {
            // install status 11: the update has been downloaded
            if (state.installStatus() == InstallStatus.DOWNLOADED) {
                // Other statuses, such as pending or failed, are ignored here.
                activity.updateManager.completeUpdate();
            }
        }

    }
