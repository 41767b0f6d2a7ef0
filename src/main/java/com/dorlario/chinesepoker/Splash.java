/*
 * Launch screen: it enables analytics and messaging and waits 1.5 s on a pausable GameHandler. It
 * then measures the main frame, stores its size ordered as landscape along with the notch offset,
 * opens HomeScreen and finishes. The handler is paused and resumed with the activity, and each
 * resume reapplies the saved language and clears the app's notifications. A granted result for
 * permission request 1002 also leads home.
 */
package com.dorlario.chinesepoker;

import android.app.NotificationManager;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.Locale;

import d.GameHandler;
import handler.Pausable;

import utility.AdManager;
import utility.GamePreferences;

public class Splash extends BaseActivity {
    final private String logTag = "__Splash__";
    /**
     * Delayed handler that triggers navigateToHome; it is set in onCreate and paused or resumed by
     * the lifecycle methods.
     */
    private GameHandler splashAd;

    /**
     * The offset is the content view's on-screen top minus its in-window top: screen y 80 and
     * window y 0 give 80, and content that starts at the screen top gives 0.
     */
    private void setNotchOffset() {
        int[] screenLoc = new int[]{0, 0};
        int[] windowLoc = new int[]{0, 0};
        getWindow().getDecorView().findViewById(android.R.id.content).getLocationInWindow(windowLoc);
        getWindow().getDecorView().findViewById(android.R.id.content).getLocationOnScreen(screenLoc);
        Log.d(this.logTag, "setNotchOffSet: loc_window  --->  " + windowLoc[0] + "  |  " + windowLoc[1]);
        Log.d(this.logTag, "setNotchOffSet: loc_screen  --->  " + screenLoc[0] + "  |  " + screenLoc[1]);
        AdManager.getInstance().notchOffset = screenLoc[1] - windowLoc[1];
        Log.d(this.logTag, "setNotchOffSet: " + AdManager.getInstance().notchOffset);
    }

    private void navigateToHome() {
        // Posting to the frame defers the size read to a later pass of the UI queue, after layout,
        // because getWidth and getHeight return 0 before the view is laid out.
        findViewById(R.id.frm_main).post(new Runnable() {
            public void run() {
                Splash.this.getAppState().screenHeight = Splash.this.findViewById(R.id.frm_main).getWidth();
                Splash.this.getAppState().screenWidth = Splash.this.findViewById(R.id.frm_main).getHeight();
                Log.d(Splash.this.logTag, "run: Height  --->   " + Splash.this.getAppState().screenHeight);
                Log.d(Splash.this.logTag, "run: Width  --->   " + Splash.this.getAppState().screenWidth);
                // Width and height are read crossed, then swapped when needed so screenWidth ends
                // as the larger side. A 1080x2200 portrait frame stores width 2200 and height
                // 1080, and a 2200x1080 landscape frame stores the same.
                if (Splash.this.getAppState().screenHeight > Splash.this.getAppState().screenWidth) {
                    int temp = Splash.this.getAppState().screenHeight;
                    Splash.this.getAppState().screenHeight = Splash.this.getAppState().screenWidth;
                    Splash.this.getAppState().screenWidth = temp;
                }
                // The other version's screens (store, profile, spinner) size their views from the
                // stored game size, which that version's splash wrote under these keys.
                GamePreferences.editor.putInt("gameWidth", Splash.this.getAppState().screenWidth);
                GamePreferences.editor.putInt("gameHeight", Splash.this.getAppState().screenHeight);
                GamePreferences.editor.apply();
                // Runs after layout and before HomeScreen opens, so both location calls see the
                // placed content view.
                Splash.this.setNotchOffset();
                Splash.this.startActivity(new Intent(Splash.this, HomeScreen.class));
                Splash.this.finish();
            }
        });
    }

    protected void onCreate(Bundle bundle) {
        GamePreferences.setProcessId(android.os.Process.myPid());
        super.onCreate(bundle);
        FirebaseAnalytics.getInstance(this).setAnalyticsCollectionEnabled(true);
        FirebaseMessaging.getInstance().setAutoInitEnabled(true);
        setContentView(R.layout.layout_splash);
        this.splashAd = new GameHandler(this, "splash");
        this.splashAd.postDelayed(new Runnable() {
            public void run() {
                Splash.this.navigateToHome();
            }
        }, 1500);
    }

    protected void onPause() {
        super.onPause();
        Pausable pausable = this.splashAd;
        if (pausable != null) {
            pausable.pause();
        }
    }

    public void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        // Only request 1002 is handled here; a denied (or cancelled, empty) result closes this task's activities,
        // a granted one goes home.
        if (i != 1002) {
            super.onRequestPermissionsResult(i, strArr, iArr);
        } else if (iArr.length == 0 || iArr[0] != 0) {
            Toast.makeText(getApplicationContext(), "READ_PHONE_STATE Denied", Toast.LENGTH_SHORT).show();
            finishAffinity();
        } else {
            navigateToHome();
        }
    }

    protected void onResume() {
        super.onResume();
        setLocale();
        Pausable pausable = this.splashAd;
        if (pausable != null) {
            pausable.resume();
        }
        ((NotificationManager) getApplicationContext().getSystemService("notification")).cancelAll();
    }

    protected void onStart() {
        super.onStart();
        overridePendingTransition(R.anim.fadeout, R.anim.fadein);
    }

    @Override
    public void setLocale() {
        Log.d(this.logTag, "setLocale: ");
        Log.d("__Locale", "UpdateStringOnLeaguageChange: --------------   " + GamePreferences.getLanguage());
        // E.g. "pt-BR" gives Locale("pt", "BR") and "en" gives Locale("en"); any parts after a
        // second dash are ignored.
        String[] lang_con = GamePreferences.getLanguage().split("-");
        Locale myLocale = lang_con.length > 1 ? new Locale(lang_con[0], lang_con[1]) : new Locale(lang_con[0]);
        Locale.setDefault(myLocale);
        Resources res = getResources();
        Configuration conf = res.getConfiguration();
        conf.setLocale(myLocale);
        res.updateConfiguration(conf, res.getDisplayMetrics());
    }
}
