/*
 * Checks that picking a language row in the settings activity changes text in activities built
 * after the click. For each of three rows in turn it taps the row, builds a fresh home screen and
 * a fresh table, and compares one label on each with that language's expected text. All three
 * choices run against the same settings instance, so the test ends with rb_lang_eg chosen. The
 * preferences written first and the cleared network info shape the environment every activity here
 * is built in.
 */
package com.dorlario.chinesepoker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import utility.GamePreferences;

/** A language chosen in the settings screen shows on the home screen and at the table opened after it. */
@RunWith(RobolectricTestRunner.class)
public class LanguageTest {
    @Test
    public void chosenLanguageShowsOnHomeAndTable() {
        Context context = RuntimeEnvironment.getApplication();
        // With no active network info, the connectivity manager reports no connection to every
        // activity this test builds.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        GamePreferences.setProcessId(android.os.Process.myPid());
        GamePreferences.setDataVersion(20);
        GamePreferences.setTutorial(false);
        HomeScreenSetting settings = Robolectric.buildActivity(HomeScreenSetting.class).setup().get();
        choose(settings, R.id.rb_lang_th, "ตั้งค่า", "แตะที่นั่งเพื่อเลือกเจ้ามือ");
        choose(settings, R.id.rb_lang_zh_tw, "設定", "點擊座位選擇莊家");
        choose(settings, R.id.rb_lang_eg, "Settings", "Tap a seat to choose the banker");
    }

    static void choose(HomeScreenSetting settings, int languageRow, String homeText, String tableText) {
        // Advances the main looper a second before each tap, so messages posted by the previous
        // step have run and the row is clicked on a settled screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        settings.findViewById(languageRow).performClick();
        // A new home screen is built after each click because the label is compared on an activity
        // created after the language changed, not on one already showing.
        HomeScreen home = HomeScreenTest.launch().get();
        assertEquals(homeText, ((TextView) home.findViewById(R.id.tv_setting)).getText().toString());
        Playing table = Robolectric.buildActivity(Playing.class, new Intent().putExtra("vi", 100L)).setup().get();
        assertEquals(tableText, ((TextView) table.findViewById(R.id.selectSeat_tv)).getText().toString());
    }
}
