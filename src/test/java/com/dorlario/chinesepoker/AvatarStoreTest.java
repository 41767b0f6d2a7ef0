package com.dorlario.chinesepoker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import utility.GamePreferences;

@RunWith(RobolectricTestRunner.class)
public class AvatarStoreTest {

    private void tap(AvatarStore store, int position) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        RecyclerView grid = store.findViewById(R.id.recyclerView);
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aFreshInstallOpensTheStoreFromHome() {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        GamePreferences.setProcessId(android.os.Process.myPid());
        HomeScreen home = Robolectric.buildActivity(HomeScreen.class).setup().get();
        assertEquals(AvatarStore.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anAvatarOfEitherTabIsBoughtWithCoinsOrSendsToTheChipStore() {
        GamePreferences.setCoins(700);
        AvatarStore store = Robolectric.buildActivity(AvatarStore.class).setup().get();

        tap(store, 4); // a_man_4 costs 500
        assertEquals(200, GamePreferences.getCoins());
        assertTrue(GamePreferences.isAvatarUnlocked("a_man_4"));
        assertEquals("a_man_4", GamePreferences.getUserAvatar());

        tap(store, 8); // a_man_8 costs 1000
        assertEquals(200, GamePreferences.getCoins());
        assertEquals(SuperMarketActivity.class.getName(), shadowOf(store).getNextStartedActivity().getComponent().getClassName());

        store.findViewById(R.id.rb_2).performClick();
        tap(store, 1); // a_female_1 is free
        assertEquals("a_female_1", GamePreferences.getUserAvatar());
        assertEquals(200, GamePreferences.getCoins());
    }

    @Test
    public void theGalleryCropBecomesTheAvatarAndABlankNameIsRefused() {
        AvatarStore store = Robolectric.buildActivity(AvatarStore.class).setup().get();

        tap(store, 0);
        Intent pick = shadowOf(store).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(store).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://picked/1")));
        Intent crop = shadowOf(store).getNextStartedActivityForResult().intent;
        Uri output = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        shadowOf(store).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, output));
        assertEquals(output.getPath(), GamePreferences.getUserAvatar());

        ((EditText) store.findViewById(R.id.mEditText)).setText("  ");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        store.findViewById(R.id.btn_close).performClick();
        assertEquals(store.getString(R.string._TextEnterName), ShadowToast.getTextOfLatestToast());
        assertFalse(store.isFinishing());

        ((EditText) store.findViewById(R.id.mEditText)).setText("Ann");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        store.findViewById(R.id.btn_close).performClick();
        assertEquals("Ann", GamePreferences.getUserName());
        assertTrue(store.isFinishing());
    }
}
