/*
 * Exercises the avatar store: opening it on a fresh install, buying grid avatars with coins or
 * being sent to the chip store, switching tabs, and turning a gallery pick plus crop into the
 * avatar. All state passes through GamePreferences, which each test reads back after its taps. The
 * tap helper waits, then clicks a grid cell by adapter position. The gallery test feeds both
 * activity results by hand and writes the crop's output file itself. It then checks the name field
 * and that the home and profile screens load that picture.
 */
package com.dorlario.chinesepoker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.time.Duration;

import utility.GamePreferences;

@RunWith(RobolectricTestRunner.class)
public class AvatarStoreTest {

    private void tap(AvatarStore store, int position) {
        // The wait lets the grid bind its cells; findViewHolderForAdapterPosition returns null for
        // a position that is not laid out, and the click would then throw.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        RecyclerView grid = store.findViewById(R.id.recyclerView);
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Runs what the click posted, so the caller's assertions see the purchase, the avatar
        // change or the started activity.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aFreshInstallOpensTheStoreFromHome() {
        Context context = RuntimeEnvironment.getApplication();
        // With no active network, the first activity the home screen starts is the avatar store.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // The process id is set as in HomeScreenTest's setup, but no data version is set; that
        // missing version is what makes this a fresh install there.
        GamePreferences.setProcessId(android.os.Process.myPid());
        HomeScreen home = Robolectric.buildActivity(HomeScreen.class).setup().get();
        assertEquals(AvatarStore.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anAvatarOfEitherTabIsBoughtWithCoinsOrSendsToTheChipStore() {
        // 700 coins cover the 500-coin avatar and leave 200, which then falls short of the
        // 1000-coin one.
        GamePreferences.setCoins(700);
        AvatarStore store = Robolectric.buildActivity(AvatarStore.class).setup().get();

        tap(store, 4); // a_man_4 costs 500
        assertEquals(200, GamePreferences.getCoins());
        assertTrue(GamePreferences.isAvatarUnlocked("a_man_4"));
        assertEquals("a_man_4", GamePreferences.getUserAvatar());

        tap(store, 8); // a_man_8 costs 1000
        assertEquals(200, GamePreferences.getCoins());
        // The coins stay at 200, and the tap starts the chip store instead of buying.
        assertEquals(SuperMarketActivity.class.getName(), shadowOf(store).getNextStartedActivity().getComponent().getClassName());

        // rb_2 switches the grid to the second tab; position 1 there costs nothing.
        store.findViewById(R.id.rb_2).performClick();
        tap(store, 1); // a_female_1 is free
        assertEquals("a_female_1", GamePreferences.getUserAvatar());
        assertEquals(200, GamePreferences.getCoins());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the real decoder reads the picture file
    public void theGalleryCropBecomesTheAvatarOnHomeAndProfileAndABlankNameIsRefused() throws Exception {
        AvatarStore store = Robolectric.buildActivity(AvatarStore.class).setup().get();

        // Position 0 is the gallery cell, which asks for a picture with ACTION_GET_CONTENT.
        tap(store, 0);
        Intent pick = shadowOf(store).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // The picked content URI comes back as the result's data, and the store answers by
        // starting a crop that carries an EXTRA_OUTPUT.
        shadowOf(store).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://picked/1")));
        Intent crop = shadowOf(store).getNextStartedActivityForResult().intent;
        Uri output = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // the crop screen writes its picture to the output it was given
        try (FileOutputStream file = new FileOutputStream(output.getPath())) {
            // A 7 by 5 bitmap, so the width checks of 7 below prove this file was loaded and not
            // some other drawable.
            Bitmap.createBitmap(7, 5, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, file);
        }
        // The crop result hands back the same output URI; its file path, not the URI string, is
        // stored as the avatar.
        shadowOf(store).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, output));
        assertEquals(output.getPath(), GamePreferences.getUserAvatar());

        ((EditText) store.findViewById(R.id.mEditText)).setText("  ");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // A name of only spaces is refused with a toast, and the store stays open.
        store.findViewById(R.id.btn_close).performClick();
        assertEquals(store.getString(R.string._TextEnterName), ShadowToast.getTextOfLatestToast());
        assertFalse(store.isFinishing());

        ((EditText) store.findViewById(R.id.mEditText)).setText("Ann");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // A real name is stored, and the close then finishes the store.
        store.findViewById(R.id.btn_close).performClick();
        assertEquals("Ann", GamePreferences.getUserName());
        assertTrue(store.isFinishing());

        // the home screen (as Splash opens it) and the profile show the picture
        GamePreferences.setProcessId(android.os.Process.myPid());
        HomeScreen home = Robolectric.buildActivity(HomeScreen.class).setup().get();
        // Width 7 shows the home screen decoded the file written above.
        assertEquals(7, ((BitmapDrawable) ((ImageView) home.findViewById(R.id.iv_user_profile)).getDrawable()).getBitmap().getWidth());
        UserProfileActivity profile = Robolectric.buildActivity(UserProfileActivity.class).setup().get();
        // The profile screen reads the same stored path.
        assertEquals(7, ((BitmapDrawable) ((ImageView) profile.findViewById(R.id.up_iv_user_image)).getDrawable()).getBitmap().getWidth());
    }
}
