/*
 * Finds the launcher activity through the package manager and builds it. It prints the screen's
 * visible view tree, then follows whichever activity that screen started next. The chain ends when
 * a screen starts nothing within three looper seconds, when the started intent has no component,
 * or after five screens.
 */
package com.dorlario.chinesepoker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.time.Duration;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Not a test (its name doesn't match surefire's *Test pattern): starts the program under Robolectric,
 *  the manifest's launcher activity first, then each screen it opens, printing what each shows.
 *  mvn -q test -Dtest=StartLauncher -Dsurefire.failIfNoSpecifiedTests=false */
@RunWith(RobolectricTestRunner.class)
public class StartLauncher {
    @Test
    public void start() throws Exception {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(intent, 0);
        String name = found.get(0).activityInfo.name;
        // At most five screens, so two screens that keep opening each other cannot loop forever.
        for (int screen = 0; screen < 5 && name != null; screen++) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
            // The first screen gets the launcher intent; each later one is built from the intent
            // its predecessor started, extras included.
            Activity a = Robolectric.buildActivity(cls, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("== Screen: " + name);
            dump(a.getWindow().getDecorView(), "");
            // Three looper seconds let timed starts, such as a start screen moving on, fire before
            // the next intent is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            intent = shadowOf(a).getNextStartedActivity();
            name = intent == null || intent.getComponent() == null ? null : intent.getComponent().getClassName();
        }
    }

    private static void dump(View v, String indent) {
        // Hidden and gone views are left out, together with all their children.
        if (v.getVisibility() != View.VISIBLE) return;
        // Text is appended in quotes only for a TextView whose text is not empty.
        String text = v instanceof TextView && ((TextView) v).getText().length() > 0 ? " \"" + ((TextView) v).getText() + "\"" : "";
        System.out.println(indent + v.getClass().getSimpleName()
                + (v.getId() != View.NO_ID && v.getId() > 0x7f000000 ? " #" + v.getResources().getResourceEntryName(v.getId()) : "") + text);
        if (v instanceof ViewGroup) {
            // Each level of children is indented two more spaces.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent + "  ");
        }
    }
}
