package utility;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Message;
import android.util.Log;

import ads.AdManager;

import com.dorlario.chinesepoker.HomeScreenActivity;

import data.Card;

import achievement.Achievement;
import achievement.Quest;

import multidex.MultiDexInstaller;

import app.scale.ViewUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Locale;

/**
 * Application subclass that owns the static preferences store and the single shared editor. Both
 * are null until onCreate runs, so the static helpers must not be called earlier.
 */
public class GamePreferences extends Application {
    public static SharedPreferences prefs;
    public static SharedPreferences.Editor editor;
    public static GamePreferences instance;
    public static AdManager activeGame;
    public Typeface cardFont;
    public Typeface brandingFont;


    public static int getIntValue(String key) {
        return prefs.getInt(key, 0);
    }

    public static String getAvatar() {
        return prefs.getString("avtar", "img");
    }
    public static int getFrame() {
        return prefs.getInt("frme", 0);
    }

    /**
     * Names longer than 10 characters are cut to their first 10.
     */
    public static String getUserName() {
        String str = prefs.getString("unme", "guest");
        if(str.length() > 10)
            return str.substring(0,10);
        return str;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnectedOrConnecting();

    }


    /**
     * Lists are stored as a "_size" count plus entries "_0", "_1", and so on. A missing entry
     * comes back as null.
     */
    public static ArrayList getCameraGalleryAvatars() {
        int size = getIntValue("cameraGalleryAvatar_size");
        ArrayList userCameraGalleryAvatars = new ArrayList();

        for (int i = 0; i < size; i++)
            userCameraGalleryAvatars.add(prefs.getString("cameraGalleryAvatar_" + i, null));

        return userCameraGalleryAvatars;
    }

    /**
     * Same layout as above, but missing entries come back as "".
     */
    public static ArrayList getStringList(String key) {
        ArrayList cards = new ArrayList();
        ArrayList cardUris = new ArrayList();

        int size = getIntValue(key + "_size");

        for (int i = 0; i < size; i++) {
            cardUris.add(prefs.getString(key + "_" + i, ""));
            cards.add(cardUris.get(i));
        }
        return cards;
    }

    /**
     * Every element must be a Card, or the cast throws. Entries past the new size stay stored, but
     * reads stop at "_size".
     */
    public static void saveCardList(ArrayList list, String name) {
        editor.putInt(name + "_size", list.size());

        for (int i = 0; i < list.size(); i++)
            editor.putString(name + "_" + i, ((Card) list.get(i)).getCardsParam());
        editor.apply();
    }

    public static void setBoolFlag(String res) {
        editor.putBoolean(res + "bool", true);
        editor.apply();
    }

    public static boolean getBoolFlag(String res) {
        return prefs.getBoolean(res + "bool", false);
    }

    /**
     * Returns true only the first time a key's progress lands exactly on its target. The saved
     * flag then blocks later completions.
     */
    public static boolean updateAchievementProgress(int newProgress, String key) {
        int maxProgress = 0;

        // A quest key counts only if its quest is among the five indices in "fiveNumberQuest". For
        // example, "0-1-2-3-4" allows Quest.values()[0..4].
        if (key.startsWith("q")) {
            String[] fiveNumberQuest = GamePreferences.getFiveNumberQuest().split("-");
            ArrayList<Integer> fiveNumberQuests = new ArrayList<>();
            for (int i = 0; i < fiveNumberQuest.length; i++) {
                fiveNumberQuests.add(Integer.valueOf(fiveNumberQuest[i]));
            }
            Collections.sort(fiveNumberQuests);
            for (int j = 0; j < fiveNumberQuests.size(); j++) {
                if (Quest.values()[fiveNumberQuests.get(j)].key.equals(key)) {
                    break;
                }
                // Reaching the last index with no match means the quest is not active.
                if (j == fiveNumberQuests.size() - 1) {
                    return false;
                }
            }
        }

        // Win-in-a-row achievements stop tracking once saved.
        if (key.equals(Achievement.a_Win3GameInRow.key)
                || key.equals(Achievement.a_Win4GameInRow.key)
                || key.equals(Achievement.a_Win5GameInRow.key)) {
            if (getBoolPref(getAchievementSavedKey(key))) return false;
        }

        // An unknown key leaves maxProgress at 0.
        if (key.startsWith("q")) {
            for (int i = 0; i < Quest.values().length; i++) {
                if (Quest.values()[i].key.equals(key)) {
                    maxProgress = Quest.values()[i].target;
                    break;
                }
            }
        } else {
            for (int i = 0; i < Achievement.values().length; i++) {
                if (Achievement.values()[i].key.equals(key)) {
                    maxProgress = Achievement.values()[i].target;
                    break;
                }
            }
        }

        // These two keys clamp overshoot to the target until saved. For example, with a target of
        // 5, a progress of 7 is stored as 5.
        if (key.equals(Quest.q_Earn200KCoinsFromMiniGame.key)
                || key.equals(Achievement.a_MakeFullHouse.key)) {

            if (maxProgress < newProgress
                    && !getBoolPref(getAchievementSavedKey(key))) newProgress = maxProgress;
        }

        // For other keys, a value above the target is not stored and cannot complete, so the old
        // progress stays.
        if (newProgress <= maxProgress)
            editor.putInt(key, newProgress).apply();

        boolean newJustCompleted =
                ((newProgress == maxProgress && !getBoolPref(getAchievementCompletedKey(key)))
                        && !getBoolPref(getAchievementSavedKey(key)));

        if (newJustCompleted) {
            editor.putBoolean(getAchievementSavedKey(key), true).apply();
        }

        return newJustCompleted;
    }

    public static boolean getBoolPref(String key) {
        return prefs.getBoolean(key, false);
    }

    /**
     * Negative amounts clamp to 0. A new high above "hgchip" (default 100000) is recorded, and the
     * home screen is sent message 0.
     */
    public static void saveChips(long chips) {
        if (chips < 0) {
            chips = 0;
        }
        if (chips > prefs.getLong("hgchip", 100000L)) {
            editor.putLong("hgchip", chips);
            editor.apply();

            boolean enabled = ViewUtils.enabled;
            if (HomeScreenActivity.localBroadcastManager != null) {
                Message message = new Message();
                message.what = 0;
                HomeScreenActivity.localBroadcastManager.sendMessage(message);
            }
        }
        editor.putLong("Uchips", chips);
        editor.apply();
    }

    public static void setGameSaved(boolean gameSave) {
        editor.putBoolean("I_GameSaved", gameSave);
        editor.apply();
    }

    public static boolean advanceAchievement(int amount, String key) {
        return updateAchievementProgress(getAchievementProgress(key) + amount, key);
    }

    /**
     * For example, "a12" becomes "ac12" and "q3" becomes "qc3". Every 'a' or 'q' is removed before
     * parsing, so any other non-digit in the key throws. Other keys are returned unchanged.
     */
    public static String getAchievementCompletedKey(String key) {
        if (key.startsWith("a")) {
            return "ac"
                    + Integer.parseInt(key.replaceAll("a", ""));
        } else if (key.startsWith("q")) {
            return "qc"
                    + Integer.parseInt(key.replaceAll("q", ""));
        }
        return key;
    }

    /**
     * Same mapping as the completed key, with the "as" and "qs" prefixes.
     */
    public static String getAchievementSavedKey(String key) {
        if (key.startsWith("a")) {
            return "as"
                    + Integer.parseInt(key.replaceAll("a", ""));
        } else if (key.startsWith("q")) {
            return "qs"
                    + Integer.parseInt(key.replaceAll("q", ""));
        }
        return key;
    }

    public static boolean isAchievementRewarded(String key) {
        return getBoolPref(getAchievementCompletedKey(key));
    }
    /**
     * Level achievements default to 1, matching the default level of 1.
     */
    public static int getAchievementProgress(String key) {
        int defaultValue = 0;
        if (key.equals(Achievement.a_ReachLevel7.key)
                || key.equals(Achievement.a_ReachLevel25.key)
                || key.equals(Achievement.a_ReachLevel50.key)) {
            defaultValue = 1;
        }
        return prefs.getInt(key, defaultValue);
    }

    public static long getChips() {
        return prefs.getLong("Uchips", 100000L);
    }

    public static void setGems(long gems) {
        editor.putLong("Ugems", gems);
        editor.apply();
    }
    public static long getGems() {
        return prefs.getLong("Ugems", 5L);
    }


    public static int getGamesPlayed() {
        return getIntValue("Gplay");
    }

    public static void setPurchased() {
        editor.putBoolean("prchs", true);
        editor.apply();
    }

    public static boolean isPurchased() {

        return prefs.getBoolean("prchs", false);
    }

    public static void setMiniGamesSaved(boolean saved) {
        editor.putBoolean("getISminigamesSaved", saved);
        editor.apply();
    }

    public static String getLanguage() {
        return prefs.getString("lage", "eg");
    }

    public static float getLevel() {
        return prefs.getFloat("lvel", 1);
    }

    /**
     * "en-US" becomes Locale("en", "US"). Parts after the second are ignored. The raw string is
     * stored as given.
     */
    public static void setLanguage(Activity activity, String language) {

        boolean enabled = ViewUtils.enabled;
        String[] languageCode = language.split("-");
        Locale myLocale;
        if (languageCode.length > 1) {
            myLocale = new Locale(languageCode[0], languageCode[1]);
        } else {
            myLocale = new Locale(languageCode[0]);
        }
        Locale.setDefault(myLocale);
        Resources res = activity.getResources();
        Configuration conf = res.getConfiguration();
        conf.setLocale(myLocale);
        res.updateConfiguration(conf, res.getDisplayMetrics());
        editor.putString("lage", language);
        editor.apply();
    }

    /**
     * Return which region is selected.
     */
    public static int getRegion() {
        return prefs.getInt("regionName", 0);
    }

    public static int getCardBreakCode() {
        return prefs.getInt("fc_noc", 0);
    }

    /**
     * Return which magic spinner is selected.
     */
    public static int getMagicSpinner() {
        return prefs.getInt("magicSpinner", 0);
    }

    public static void setCurrentSpinner(int current) {
        editor.putInt("currentSpinner", current);
        editor.apply();
    }

    /**
     * Return number of shares the user has done.
     */
    public static int getWpShareCount() {
        return getIntValue("NumOfWpShare");
    }

    public static void setWpShareCount(int count) {
        editor.putInt("NumOfWpShare", count);
        editor.apply();
    }

    public static int getMagicCoinCount() {
        return getIntValue("I_K_PL_NumOfMegicCoin");
    }

    public static int getBackCard() {
        return getIntValue("back_card");
    }

    public static int getFaceCard() {
        return getIntValue("face_card");
    }

    public static String getFiveNumberQuest() {
        return prefs.getString("fiveNumberQuest", "0-1-2-3-4");
    }

    public static void setSleep(boolean b) {
        editor.putBoolean("slp", b);
        editor.apply();
    }

    public static void setSoundVolume(int i) {
        editor.putInt("soundVol", i);
        editor.apply();
    }

    public static int getGameWidth() {
        return prefs.getInt("gameWidth", 1280);
    }

    public static int getGameHeight() {
        return prefs.getInt("gameHeight", 720);
    }

    /**
     * Stores the magic coin timer in milliseconds.
     */
    public static void setMagicCoinTimer(long timeInMillis) {
        editor.putLong("timerOfMagicCoinMillisecond", timeInMillis);
        editor.apply();
    }

    public static void setAvatar(String response, boolean b) {
        editor.putBoolean("avttype", b);
        editor.putString("avtar", response);
        editor.apply();
    }


    public static int getPiggyCoinsArray(){
        return getIntValue("PiggyCoinsArray");
    }

    public static long getPiggyCoins(){
        return prefs.getLong("PiggyCoins", 0);
    }

    public static int getPlayerId() {
        return getIntValue("pid");
    }

    /**
     * Multidex setup runs before any other work. It skips when the VM already supports multidex or
     * when no ApplicationInfo is available. Any other failure is rethrown, which stops startup.
     */
    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        HashSet installedApks = MultiDexInstaller.installedApks;
        Log.i("MultiDex", "Installing application");
        if (MultiDexInstaller.vmMultidexCapable) {
            Log.i("MultiDex", "VM has multidex support, MultiDex support library is disabled.");
            return;
        }
        try {
            ApplicationInfo applicationInfo;
            try {
                applicationInfo = getApplicationInfo();
            } catch (RuntimeException e) {
                Log.w("MultiDex",
                        "Failure while trying to obtain ApplicationInfo from Context. Must be running in test mode. Skip patching.",
                        e);
                applicationInfo = null;
            }
            if (applicationInfo == null) {
                Log.i("MultiDex",
                        "No ApplicationInfo available, i.e. running on a test Context: MultiDex support library is disabled.");
                return;
            }
            MultiDexInstaller.doInstallation(this, new File(applicationInfo.sourceDir), new File(applicationInfo.dataDir));
        } catch (Exception e) {
            Log.e("MultiDex", "MultiDex installation failure", e);
            throw new RuntimeException("MultiDex installation failed (" + e.getMessage() + ").");
        }
        Log.i("MultiDex", "install done");
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        GamePreferences.instance = this;

        // Every static setter shares this one editor, so an apply() from any caller also commits
        // edits that others have left pending.
        prefs = getSharedPreferences("com.dorlario.chinesepoker_preferences", Context.MODE_PRIVATE);
        editor = prefs.edit();
        editor.apply();

        this.cardFont = Typeface.createFromAsset(getAssets(), "fonts/font_card_char.otf");
        this.brandingFont = Typeface.createFromAsset(getAssets(), "fonts/font_branding_sf.ttf");
    }

}
