/*
 * Checks the daily reminders in two parts. Building HomeScreen must schedule alarms that repeat
 * once a day and trigger at three distinct hours. The GameNotification receiver, called directly,
 * must post one notification for a plain intent and none when its "rc" extra is 2. Hours are read
 * from each alarm's trigger time in the default time zone.
 */
package com.dorlario.chinesepoker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import utility.AdManager;
import utility.GameNotification;
import utility.GamePreferences;

/** The three daily reminders the home screen schedules, and the receiver that posts them. */
@RunWith(RobolectricTestRunner.class)
public class NotificationTest {
    @Test
    public void threeDailyAlarmsAt9pm1pmAndNoon() {
        GamePreferences.setProcessId(android.os.Process.myPid());
        GamePreferences.setDataVersion(20);
        Robolectric.buildActivity(HomeScreen.class).setup();
        AlarmManager alarms = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        Set<Integer> hours = new HashSet<>();
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
            Calendar at = Calendar.getInstance();
            at.setTimeInMillis(alarm.getTriggerAtMs());
            // Only distinct hours are kept, so the check below tests which hours occur, not how
            // many alarms there are.
            hours.add(at.get(Calendar.HOUR_OF_DAY));
            assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        }
        assertEquals(Set.of(21, 13, 12), hours);
    }

    @Test
    public void reminderIsPostedExceptForTheNoonAlarm() {
        Context context = RuntimeEnvironment.getApplication();
        // Clears currentActivity on the shared AdManager instance, so no activity left by another
        // test is set when the receiver runs.
        AdManager.getInstance().currentActivity = null;
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        new GameNotification().onReceive(context, new Intent(context, GameNotification.class).putExtra("rc", 2));
        // With "rc" set to 2, the receiver posts nothing.
        assertEquals(0, shadowOf(manager).size());
        new GameNotification().onReceive(context, new Intent(context, GameNotification.class));
        assertEquals(1, shadowOf(manager).size());
    }
}
