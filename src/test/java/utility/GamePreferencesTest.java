/*
 * Runs GamePreferences under Robolectric as the application and checks that experience crossing a
 * whole level marks its reward pending and records the level, and that quest progress counts only
 * until the day's five quests are stored.
 */
package utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import achievement.Achievement;
import achievement.Quest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = GamePreferences.class)
public class GamePreferencesTest {

    @Test
    public void aNewWholeLevelLeavesItsRewardPending() {
        GamePreferences.setExperience(null, 6.9f);
        // Clearing the flag at 6.9 means only the step to 7.1, from level 6 into 7, can set it
        // again.
        GamePreferences.setLevelRewardPending(false);
        GamePreferences.setExperience(null, 7.1f);
        assertTrue(GamePreferences.isLevelRewardPending());
        // The new whole level shows as the reach-7 achievement's progress: 7.1 gives 7.
        assertEquals(7, GamePreferences.getProgress(Achievement.a_Reach7Level.key));
    }

    @Test
    public void questsCountUntilTheDailyFiveAreDrawn() {
        assertTrue(GamePreferences.addProgress(Quest.q_StraightFlush.key, 1));

        // Once a five-quest set is stored, the straight-flush quest no longer counts, even after
        // its progress is reset.
        GamePreferences.editor.putString("fiveNumberQuest", "0-1-2-3-4").apply();
        GamePreferences.resetProgress(Quest.q_StraightFlush.key);
        assertFalse(GamePreferences.addProgress(Quest.q_StraightFlush.key, 1));
        assertEquals(0, GamePreferences.getProgress(Quest.q_StraightFlush.key));
    }
}
