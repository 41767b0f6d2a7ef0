package com.dorlario.chinesepoker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import utility.GamePreferences;

/** The avatar store's opening from home (held until HomeScreen joins the build). */
@RunWith(RobolectricTestRunner.class)
public class AvatarStoreHomeTest {

    @Test
    public void aFreshInstallOpensTheStoreFromHome() {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        GamePreferences.setProcessId(android.os.Process.myPid());
        HomeScreen home = Robolectric.buildActivity(HomeScreen.class).setup().get();
        assertEquals(AvatarStore.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
