/*
 * Plays the free-coin unlock sound and posts a FreeCoinsTask with mode 3 for the host to the host
 * activity's UI thread once the dialog callback finishes; mode 0 and every other mode take the
 * same steps.
 */
package Popup;

import android.app.Activity;

import app.holder.SoundPlayer;

import callbacks.DialogCallback;

public final class ActivityFinishTask extends DialogCallback {
    public final int mode;
    public final CoinStoreLauncher host;

    public ActivityFinishTask(CoinStoreLauncher host,  int mode) {
        super();
        this.mode=mode;
        this.host = host;
    }

    @Override
    public final void onFinished() {
        if(mode==0)
        {
            Activity activity = host.activity;
            // runOnUiThread runs the task at once when already on the UI thread and otherwise
            // queues it.
            activity.runOnUiThread(new FreeCoinsTask(host, 3));
            SoundPlayer.getInstance(activity).playSound(SoundPlayer.soundFreeCoinUnlock);
        }
        else {
            Activity activity = host.activity;
            activity.runOnUiThread(new FreeCoinsTask(host, 3));
            SoundPlayer.getInstance(activity).playSound(SoundPlayer.soundFreeCoinUnlock);
        }
    }
}
