/*
 * Opens the settings screen and taps its controls one by one, checking after each tap that
 * GamePreferences holds the new value. The sound switch flips the stored sound flag. The
 * notification switch must match its checkbox under the "ntficn" key. The language button stores
 * "id".
 */
package com.dorlario.chinesepoker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.CheckBox;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import utility.GamePreferences;

/** The settings screen that the home screen's settings button opens. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @Test
    public void switchesAndLanguageAreStored() {
        HomeScreenSetting settings = Robolectric.buildActivity(HomeScreenSetting.class).setup().get();
        boolean sound = GamePreferences.getSound();
        settings.findViewById(R.id.cb_sound).performClick();
        // Compared with the value read before the tap, so the test holds whichever way sound
        // started.
        assertEquals(!sound, GamePreferences.getSound());
        settings.findViewById(R.id.cb_notification).performClick();
        // Checked against the box's own state, not a fixed value; true is only the fallback used
        // when nothing is stored.
        assertEquals(((CheckBox) settings.findViewById(R.id.cb_notification)).isChecked(), GamePreferences.prefs.getBoolean("ntficn", true));
        // One looper second passes before the language tap, so a gate against rapid taps does not
        // drop it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        settings.findViewById(R.id.rb_lang_id).performClick();
        assertEquals("id", GamePreferences.getLanguage());
    }
}
