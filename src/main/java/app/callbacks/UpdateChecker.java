package app.callbacks;

import android.util.Log;
import androidx.emoji2.text.q_2;
import com.dorlario.chinesepoker.HomeScreenActivity;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.install.zza;
import connection.ServiceConnector;
import errors.UpdateError;
import update.ResultHandler;
import update.UpdateRequest;
import update.UpdateService;

public final class UpdateChecker {
    public final HomeScreenActivity activity;

    public UpdateChecker(HomeScreenActivity activity) { this.activity = activity; }

    /**
     * Only install status 11 is acted on; any other status returns with no effect.
     */
    public void completeUpdate2(zza result) {
            // install status 11: the update has been downloaded
            if(result.a == 11) {
                ResultHandler um     = activity.updateManager;
                UpdateService manager = um.service;
                String pkg = um.context.getPackageName();
                ServiceConnector s = manager.connector;
                // Without a service connector, error -9 is logged at Log.ERROR level only when
                // loggable. The failed task is built but not returned, so the caller gets no
                // signal.
                if(s ==null) {
                    final q_2 e = UpdateService.logger;
                    Object[] args = new Object[0x1];
                    args[0x0] = Integer.valueOf(-0x9);
                    if (Log.isLoggable("PlayCore", 6)) {
                        Log.e("PlayCore", q_2.g(e.a, "onError(%d)", args));
                    }
                    Tasks.forException(new UpdateError(-0x9));
                    return;
                }
                UpdateService.logger.f("completeUpdate(%s)", pkg);
                TaskCompletionSource source = new TaskCompletionSource<>();
                UpdateRequest request = new UpdateRequest(manager, source, source, pkg, 1);
                UpdateRequest r = new UpdateRequest(s, source, source, request, 2);
                // The request runs later on the connector's handler thread. The task is not
                // returned, so success or failure cannot be seen here.
                s.getHandler().post(r);
                source.getTask();
            }
        }

    }
