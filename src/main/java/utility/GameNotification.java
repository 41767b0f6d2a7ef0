/*
 * Posts a reminder notification when its broadcast arrives, unless the "rc" extra asks only for a
 * reset or the game is on screen. The text is a random line from the notification array, or the
 * daily-reward text when rc is 0 and today's reward is not collected. Tapping the notification
 * opens Splash. It reads and writes the shared preferences held by GamePreferences, so that
 * application must have started first.
 */
package utility;

import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.dorlario.chinesepoker.R;
import com.dorlario.chinesepoker.Splash;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import androidx.core.app.NotificationCompat;

public class GameNotification extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        // A missing extra counts as 0. The value 2 only clears the collected flag of the daily
        // reward and posts nothing.
        int rc= intent.getIntExtra("rc",0);
        if(rc == 2) {
            GamePreferences.editor.putBoolean("bonut", false);
            GamePreferences.editor.apply();
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // While the game is on screen, existing notifications are cleared and no new one is posted.
        if (AdManager.getInstance().currentActivity != null) {
            manager.cancelAll();
            return;
        }
        List<String> strings = Arrays.asList(context.getResources().getStringArray(R.array.notification));
        ArrayList<String> arrayList = new ArrayList<>(strings);
        Random random = new Random();
        // Each line of the array is equally likely. The array must not be empty, because
        // nextInt(0) throws.
        int index = random.nextInt(arrayList.size());
        String msg= arrayList.get(index);

        Intent i = new Intent(context, Splash.class);

        // Below API 31 no flags are passed, so the pending intent has the platform's default
        // mutability.
        int flag = 0;
        if (Build.VERSION.SDK_INT >= 31) {
            flag = PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;
        }

        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, i, flag);

        // For example, rc 0 with "bonut" false swaps the random line for the daily-reward text,
        // while rc 1 always keeps the random line.
        if(rc == 0 && !GamePreferences.prefs.getBoolean("bonut", false)) {
            msg=context.getResources().getString(R.string.drCliam);
        }

        // The channel is created again on every post from Android O on, and the builder below
        // posts to the same channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = "General Notification";
            String description = "General Notifications send by system";
            int importance = NotificationManager.IMPORTANCE_HIGH;
            @SuppressLint("WrongConstant") NotificationChannel mChannel = new NotificationChannel(context.getResources().getString(R.string.Notify_channelId), name, importance);
            mChannel.setDescription(description);
            manager = context.getSystemService(NotificationManager.class);
            manager.createNotificationChannel(mChannel);
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, context.getResources().getString(R.string.Notify_channelId));
        builder.setSmallIcon(R.mipmap.ic_launcher);
        builder.setContentTitle(context.getString(R.string.app_name));
        NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
        style.bigText(msg);
        builder.setStyle(style);
        builder.setContentIntent(pendingIntent);
        builder.setPriority(NotificationCompat.PRIORITY_HIGH);
        builder.setAutoCancel(true);
        // The fixed id 0 makes each post replace the previous one. A missing "ntficn" setting
        // counts as on.
        if (GamePreferences.prefs.getBoolean("ntficn", true))
            manager.notify(0, builder.build());
    }
}
