/*
 * Drives the achievements screen through Robolectric. Each test stores coins and a progress equal
 * to the target in GamePreferences, opens the screen in quest or achievement mode and presses a
 * row's claim button. The first test checks that a plain claim pays the quest's coins once and
 * hides the button, so a second press pays nothing. The second checks that Claim 2X goes through
 * the rewarded-ad dialog and pays double.
 */
package com.dorlario.chinesepoker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

import achievement.Achievement;
import achievement.Quest;
import utility.GamePreferences;

@RunWith(RobolectricTestRunner.class)
public class AchivementClassTest {

    private AchivementClass open(boolean achievements) {
        // isAchievements picks the list: true for achievements, false for quests.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AchivementClass.class).putExtra("isAchievements", achievements);
        AchivementClass screen = Robolectric.buildActivity(AchivementClass.class, intent).setup().get();
        // Two seconds of main-looper time let the list lay out and delayed work finish before rows
        // are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return screen;
    }

    private View firstRow(AchivementClass screen, int id) {
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // findViewHolderForAdapterPosition returns null for a position not laid out, so this only
        // works after the idle in open.
        return list.findViewHolderForAdapterPosition(0).itemView.findViewById(id);
    }

    @Test
    public void aQuestAtItsTargetIsClaimedOnce() {
        Quest quest = Quest.values()[0];
        GamePreferences.setCoins(1000);
        // Progress equal to the target makes the quest claimable.
        GamePreferences.setProgress(quest.key, quest.target);
        AchivementClass screen = open(false);
        // the second quest shows in the row that also holds the native ad
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.frm_item).getVisibility());

        firstRow(screen, R.id.btn_claim).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The balance rises by exactly quest.coins, and the key is marked claimed so the row hides
        // its button.
        assertEquals(1000 + quest.coins, GamePreferences.getCoins());
        assertTrue(GamePreferences.isRewardClaimed(quest.key));
        assertEquals(View.GONE, firstRow(screen, R.id.btn_claim).getVisibility());

        // A second click on the hidden button must leave the balance unchanged, proving the reward
        // is paid once.
        firstRow(screen, R.id.btn_claim).performClick();
        assertEquals(1000 + quest.coins, GamePreferences.getCoins());
    }

    @Test
    public void claim2XWatchesARewardedAdAndCreditsTwice() {
        Achievement achievement = Achievement.values()[0];
        GamePreferences.setCoins(1000);
        GamePreferences.setProgress(achievement.key, achievement.target);
        AchivementClass screen = open(true);

        firstRow(screen, R.id.btn_claim2X).performClick();
        AlertDialog watch = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Accepting the watch dialog plays the rewarded ad; its reward pays the achievement's
        // coins twice, e.g. 1000 + 2 × 100 = 1200 for an achievement worth 100.
        watch.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1000 + 2L * achievement.coins, GamePreferences.getCoins());
        assertTrue(GamePreferences.isRewardClaimed(achievement.key));
    }
}
