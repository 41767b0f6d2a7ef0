/*
 * Opens the help screen, checks that its pager holds five pages, and moves to each later page
 * without smooth scrolling. After each move the matching dot must be checked, and dot 0 must end
 * unchecked. Finally the close button, tapped after a wait, finishes the activity.
 */
package com.dorlario.chinesepoker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.RadioButton;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HelpTest {

    @Test
    public void pagesSwipeWithTheirDotAndCloseFinishes() {
        Help help = Robolectric.buildActivity(Help.class).setup().get();
        ViewPager pager = help.findViewById(R.id.viewpager);
        assertEquals(5, pager.getAdapter().getCount());

        int[] dots = {R.id.dot0, R.id.dot1, R.id.dot2, R.id.dot3, R.id.dot4};
        // The loop starts at page 1 because dot 0 is the starting state; the idle lets any posted
        // page-change work run before the check.
        for (int page = 1; page < 5; page++) {
            pager.setCurrentItem(page, false);
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(((RadioButton) help.findViewById(dots[page])).isChecked());
        }
        assertFalse(((RadioButton) help.findViewById(R.id.dot0)).isChecked());

        // Two seconds pass before the close tap, as in the other screens' tests.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        help.findViewById(R.id.btn_close).performClick();
        assertTrue(help.isFinishing());
    }
}
