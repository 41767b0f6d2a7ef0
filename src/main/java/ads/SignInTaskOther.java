/*
 * Continuation that checks a finished task's Integer result. On Android O or later with a result
 * of exactly 402, it binds the stored intent through ServiceBinder with the stored option and
 * returns that new task; in every other case it passes the original task on unchanged. The
 * context, intent and flag given to the constructor are read back from target, payload and option.
 */
package ads;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.util.PlatformVersion;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import concurrent.TaskExecutor;

import logging.Logger;

import messaging.ServiceBinder;

/**
 * The continuation role of SignInTask, which stays out of the build, moved here verbatim: it
 * rebinds a messaging service (Firebase Messaging internals create it; no game code does). The
 * build's SignInTask is the sign-in completion listener.
 */
public final class SignInTaskOther implements Continuation {
    public final Object target;
    public final boolean option;
    public final Object payload;

    @Override
    public final Object then(Task task) {
        Context context = (Context) this.target;
        Intent intent = (Intent) this.payload;
        // Below Android O, or for any result other than 402, the original task is returned
        // unchanged.
        if (!PlatformVersion.isAtLeastO() || ((Integer) task.getResult()).intValue() != 402) {
            return task;
        }
        return ServiceBinder.bind(context, intent, this.option).continueWith(new TaskExecutor(0), new Logger(14));
    }

    public SignInTaskOther(Context context, Intent intent, boolean option) {
        this.target = context;
        this.payload = intent;
        this.option = option;
    }
}
