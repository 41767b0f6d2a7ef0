/*
 * Shared base for the app's screens. On create it applies the stored language, and on resume it
 * reapplies the language and calls onLanguageChange when another screen changed it. Sizes are
 * scaled from a 1280 x 720 design, using the app state's stored screen size when present. The font
 * is cached once per process. Many alias methods lead to the same few helpers: scale, the game
 * font, the GoogleClass held in GamePreferences, and one static SessionHelper that tracks the
 * activity full-screen ads are shown on.
 */
package com.dorlario.chinesepoker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

import utility.AdManager;
import utility.GamePreferences;
import utility.SoundEffect;

/**
 * Base of every main-version screen: sizes from design units, the game font, sounds, the app
 * state, the language, toasts, the restart check, the Google helper and the ad/session helper.
 */
public class BaseActivity extends AppCompatActivity {
    /** Shared one-second tap debounce of the screen. */
    public long lastClickTime;
    /**
     * Static, so the first screen that asks creates it and every later screen reuses that object
     * for the life of the process.
     */
    private static Typeface gameFont;
    /**
     * One static instance serves every screen, so all getters below return the same helper.
     */
    private static final SessionHelper sessionHelper = new SessionHelper();
    /**
     * The language in force when this screen last applied its locale, compared in onResume to
     * detect a change made elsewhere.
     */
    private String language;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        language = GamePreferences.getLanguage();
        // Runs after super.onCreate but before subclasses set their content, so their layouts and
        // strings resolve in the stored language.
        setLocale();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A language chosen on another screen is applied when this one comes back.
        if (!GamePreferences.getLanguage().equals(language)) {
            language = GamePreferences.getLanguage();
            setLocale();
            // Runs after setLocale, so subclasses that relabel here already read strings in the
            // new language.
            onLanguageChange();
        }
    }

    /** Applies the stored "ll-CC" language to this screen's resources. */
    public void setLocale() {
        String[] lang_con = GamePreferences.getLanguage().split("-");
        // Only the first two parts of the stored value are used: "pt-BR" gives Locale("pt", "BR")
        // and "en" gives Locale("en").
        Locale myLocale = lang_con.length > 1 ? new Locale(lang_con[0], lang_con[1]) : new Locale(lang_con[0]);
        // Changes the default for the whole process, not just this screen, so later formatting
        // anywhere uses the new locale.
        Locale.setDefault(myLocale);
        Resources res = getResources();
        Configuration conf = res.getConfiguration();
        conf.setLocale(myLocale);
        // Updates this activity's resources in place, so getString calls made after this point use
        // the new locale.
        res.updateConfiguration(conf, res.getDisplayMetrics());
    }

    /** Called after the language changed; screens relabel their texts. */
    public void onLanguageChange() {
    }

    public AdManager getAppState() {
        return AdManager.getInstance();
    }

    // Design units are a 1280 x 720 landscape screen.
    private int screenWidth() {
        // A stored width from the app state wins when it is positive. Otherwise the longer display
        // side is taken as the width, so a screen measured in portrait still maps onto the
        // landscape design.
        if (getAppState().screenWidth > 0) return getAppState().screenWidth;
        DisplayMetrics dm = getResources().getDisplayMetrics();
        return Math.max(dm.widthPixels, dm.heightPixels);
    }

    private int screenHeight() {
        // Mirrors screenWidth: a positive stored height wins, otherwise the shorter display side
        // is used.
        if (getAppState().screenHeight > 0) return getAppState().screenHeight;
        DisplayMetrics dm = getResources().getDisplayMetrics();
        return Math.min(dm.widthPixels, dm.heightPixels);
    }

    public int scale(int size) {
        // One factor for both axes, taken from the tighter side, and truncated by the int cast. On
        // 1920 x 1080 both ratios are 1.5, so scale(100) is 150. On 2400 x 1080 the ratios are
        // 1.875 and 1.5, so scale(100) is still 150 and the layout keeps its aspect ratio.
        return (int) (size * Math.min(screenWidth() / 1280f, screenHeight() / 720f));
    }

    /**
     * This and the aliases below all use the uniform factor from scale; only getScaledHeight goes
     * through the height-only rule.
     */
    public int scaledSize(int size) {
        return scale(size);
    }

    public int scaleWidth(int size) {
        return scale(size);
    }

    public int getScaledSize(int size) {
        return scale(size);
    }

    public int scaleSize(int size) {
        return scale(size);
    }

    public int getScaledWidth(int size) {
        return scale(size);
    }

    public int getScaledHeight(int size) {
        return scaleHeight(size);
    }

    public Typeface getGameTypeface() {
        return getGameFont();
    }

    public int scaleHeight(int size) {
        // Height ratio only, in integer math, multiplying before dividing. On 1280 x 900,
        // scaleHeight(100) is 100 * 900 / 720 = 125, while scale(100) stays 100 because the width
        // ratio of 1.0 is smaller.
        return size * screenHeight() / 720;
    }

    public Typeface getGameFont() {
        // Resolved once. The branding font from GamePreferences.instance is taken when it is set.
        // Otherwise the bundled asset is loaded, and that result is kept even if a branding font
        // appears later.
        if (gameFont == null) {
            gameFont = GamePreferences.instance != null && GamePreferences.instance.brandingFont != null
                    ? GamePreferences.instance.brandingFont
                    : Typeface.createFromAsset(getAssets(), "fonts/font_branding_sf.ttf");
        }
        return gameFont;
    }

    public Typeface typeface() {
        return getGameFont();
    }

    public Typeface getAppTypeface() {
        return getGameFont();
    }

    public Typeface getTypeface() {
        return getGameFont();
    }

    public SoundEffect getSoundPlayer() {
        // Passes the application context rather than this activity to the shared sound player.
        return SoundEffect.getInstance(getApplicationContext());
    }

    public void playSound(int sound) {
        getSoundPlayer().play(sound);
    }

    public String getLocalizedString(int id) {
        return getResources().getString(id);
    }

    public String getLocalized(int id) {
        return getLocalizedString(id);
    }

    public void showMessage(int id) {
        // Resolves the text through this screen's resources, so the locale applied by setLocale
        // decides the language of the toast.
        Toast.makeText(this, getLocalizedString(id), Toast.LENGTH_SHORT).show();
    }

    public void showMessage(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    public void logError(String text) {
        // The log tag is the runtime subclass's simple name, so messages show which screen logged
        // them.
        Log.e(getClass().getSimpleName(), text);
    }

    public void showToast(int id) {
        showMessage(id);
    }

    public boolean isNetworkAvailable() {
        return GamePreferences.isNetworkAvailable(this);
    }

    public boolean canShowAds() {
        return AdManager.getInstance().canShowAds(this);
    }

    /**
     * A process started again by the system on this screen (the stored process id is not ours)
     * goes back through the launcher screen, Splash. Returns true when this screen is finishing for
     * that.
     */
    public boolean needsRestart() {
        // A match means this process has already run the launch path; any other stored id makes
        // the screen hand off to the launch intent below.
        if (GamePreferences.getProcessId() == android.os.Process.myPid()) return false;
        // CLEAR_TASK with NEW_TASK removes every screen in the task before the launcher screen
        // starts. Callers should return as soon as this method gives true, because this screen is
        // already finishing.
        startActivity(getPackageManager().getLaunchIntentForPackage(getPackageName()).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK));
        finish();
        return true;
    }

    public boolean isRestartRequired() {
        return needsRestart();
    }

    /** Hides the status and navigation bars. */
    public void applyFullScreen() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // IMMERSIVE_STICKY lets a swipe show the bars briefly, after which they hide again without
        // changing the layout, since the LAYOUT flags keep content under the bars.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        // Display cutout modes exist only from API 28. NEVER keeps the window out of the cutout
        // area on those devices.
        if (Build.VERSION.SDK_INT >= 28) {
            getWindow().getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER;
        }
    }

    /** After a full-screen animation or dialog: the bars are hidden again. */
    public void resetScreen() {
        applyFullScreen();
    }

    public GoogleClass getGoogleClass() {
        // The client is kept in GamePreferences and built once from the application context, so it
        // outlives any single screen. Its constructor starts both ad loads on first use.
        if (GamePreferences.getInstance().googleClass == null) {
            GamePreferences.getInstance().googleClass = new GoogleClass(getApplicationContext());
        }
        return GamePreferences.getInstance().googleClass;
    }

    public GoogleClass getGoogleServices() {
        return getGoogleClass();
    }

    public GoogleClass getAdController() {
        return getGoogleClass();
    }

    public SessionHelper getActivityHelper() {
        return sessionHelper;
    }

    public SessionHelper getAdHelper() {
        return sessionHelper;
    }

    public SessionHelper getSession() {
        return sessionHelper;
    }

    /** The free chip clock lives in the app state. */
    public AdManager getGameConfig() {
        return AdManager.getInstance();
    }

    /** Keeps AdManager's current activity, which full-screen ads are shown on. */
    public static class SessionHelper {
        /**
         * Only initialises Play Games through GoogleClass.init; ad loading starts when the
         * GoogleClass instance is first created.
         */
        public void init(Context context) {
            GoogleClass.init(context);
        }

        public void register(Activity activity) {
            // The activity stored here is the one GoogleClass shows full-screen ads on.
            AdManager.getInstance().currentActivity = activity;
        }

        public void onResume(Activity activity) {
            register(activity);
        }

        public void onStop(Activity activity) {
            // Clears the reference only if it still points at this activity. When one screen opens
            // another, the new screen's onResume runs before the old one's onStop, and that newer
            // registration must survive.
            if (AdManager.getInstance().currentActivity == activity) AdManager.getInstance().currentActivity = null;
        }
    }
}
