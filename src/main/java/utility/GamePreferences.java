/*
 * Keeps the player's settings, progress and balances in one SharedPreferences file, through static
 * getters and setters that each apply their write at once. As the Application, onCreate opens that
 * file and sets the shared prefs, editor and instance, so every static method depends on it having
 * run. Achievement and quest progress is stored under the key itself, with two derived flags: a
 * saved flag that marks completion as already reported, and a completed flag that marks the reward
 * as collected. Many methods further down are other names for the same stored keys.
 */
package utility;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import ads.AdManager;

import achievement.Achievement;
import achievement.Quest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

public class GamePreferences extends Application {
    /**
     * Both are null until onCreate runs. All writers share this one editor and apply after their
     * puts.
     */
    public static SharedPreferences prefs;
    public static SharedPreferences.Editor editor;
    /**
     * Set in onCreate. getGameWidth and getGameHeight read its resources.
     */
    public static GamePreferences instance;
    public static AdManager activeGame;
    // The name HomeActionTask reads activeGame by; HomeScreenActivity sets both to its AdManager.
    public static AdManager adsInstance;
    /**
     * Both fonts are loaded from the app's assets in onCreate.
     */
    public Typeface cardFont;
    public Typeface brandingFont;
    /**
     * Starting chip balance, the default of getChips.
     */
    public static final long defaultCoins = 100000L;
    /**
     * The music of SoundEffect, set when it is first created.
     */
    public SoundEffect musicPlayer;
    /**
     * The Google ads, sign-in and leaderboard helper, created by the first screen that needs it.
     */
    public com.dorlario.chinesepoker.GoogleClass googleClass;
    /**
     * Set by the screen that can save its game; called before leaving it.
     */
    public SaveListener saveListener;
    public ActionCallback exitListener;

    public interface SaveListener {
        void onSave();
    }

    /**
     * Returns null if called before onCreate has run.
     */
    public static GamePreferences getInstance() {
        return instance;
    }


    /**
     * Missing keys read as 0. Many counters below rely on this default.
     */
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
     * Only the returned value is cut to 10 characters, so "ABCDEFGHIJKL" shows as "ABCDEFGHIJ"
     * while the stored name stays whole.
     */
    public static String getUserName() {
        String str = prefs.getString("unme", "guest");
        if(str.length() > 10)
            return str.substring(0,10);
        return str;
    }

    /**
     * No active network gives null info and so false. A link that is still connecting already
     * counts as available.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnectedOrConnecting();

    }


    /**
     * Reads the list layout of a count under "_size" plus one entry per index. A missing entry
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
     * With key "mg" and "mg_size" 2, this reads "mg_0" and "mg_1". A missing entry becomes "".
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
     * The stored name is the given text plus "bool", so setBoolFlag("x") writes "xbool".
     */
    public static void setBoolFlag(String res) {
        editor.putBoolean(res + "bool", true);
        editor.apply();
    }

    public static boolean getBoolFlag(String res) {
        return prefs.getBoolean(res + "bool", false);
    }

    /**
     * Stores new progress for an achievement ("a…") or quest ("q…") key after checking it against
     * the target. It returns true only on the call that first reaches the target exactly. Later
     * calls return false once the saved flag is set.
     */
    public static boolean updateAchievementProgress(int newProgress, String key) {
        int maxProgress = 0;

        // Once the daily quests are drawn, a quest key counts only if its quest is among the five
        // indices in "fiveNumberQuest". For example, "0-1-2-3-4" allows Quest.values()[0..4].
        // Before any draw (the main home screen never draws) every quest counts.
        if (key.startsWith("q") && prefs.contains("fiveNumberQuest")) {
            // The indices are sorted before the scan. The loop returns false when it reaches the
            // last index without matching the quest's key.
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
                if (j == fiveNumberQuests.size() - 1) {
                    return false;
                }
            }
        }

        // After a win-streak achievement has completed, further updates neither write nor report
        // anything.
        if (key.equals(Achievement.a_Win3GameInRow.key)
                || key.equals(Achievement.a_Win4GameInRow.key)
                || key.equals(Achievement.a_Win5GameInRow.key)
                || key.equals(Achievement.a_WinTenGameRow.key)) {
            if (getBoolPref(getAchievementSavedKey(key))) return false;
        }

        // The target comes from the Quest or Achievement entry with the same key. An unknown key
        // leaves the target at 0.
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

        // For these two keys only, overshooting is capped: with target 3, a new value of 5 is
        // stored as 3 and can complete. Once the key is saved, no cap applies.
        if (key.equals(Quest.q_Earn200KCoinsFromMiniGame.key)
                || key.equals(Achievement.a_MakeFullHouse.key)) {

            if (maxProgress < newProgress
                    && !getBoolPref(getAchievementSavedKey(key))) newProgress = maxProgress;
        }

        // For other keys, a value above the target is not stored. With target 10, going from 9 to
        // 11 keeps 9 and does not complete.
        if (newProgress <= maxProgress)
            editor.putInt(key, newProgress).apply();

        // Completion needs the value to equal the target, with neither the collected flag nor the
        // saved flag set.
        boolean newJustCompleted =
                ((newProgress == maxProgress && !getBoolPref(getAchievementCompletedKey(key)))
                        && !getBoolPref(getAchievementSavedKey(key)));

        if (newJustCompleted) {
            // Marking the key saved makes later calls at the same value return false, so
            // completion is reported once.
            editor.putBoolean(getAchievementSavedKey(key), true).apply();
        }

        return newJustCompleted;
    }

    public static boolean getBoolPref(String key) {
        return prefs.getBoolean(key, false);
    }

    /**
     * Negative balances are stored as 0. The high-water mark "hgchip" rises whenever the balance
     * exceeds it, with the starting amount as its default.
     */
    public static void saveChips(long chips) {
        if (chips < 0) {
            chips = 0;
        }
        if (chips > prefs.getLong("hgchip", 100000L)) {
            editor.putLong("hgchip", chips);
            editor.apply();
        }
        editor.putLong("Uchips", chips);
        editor.apply();
    }

    public static void setGameSaved(boolean gameSave) {
        editor.putBoolean("I_GameSaved", gameSave);
        editor.apply();
    }

    public static boolean advanceAchievement(int amount, String key) {
        // Adds to the current progress, which for the level achievements starts at 1. All of
        // updateAchievementProgress's checks then apply.
        return updateAchievementProgress(getAchievementProgress(key) + amount, key);
    }

    /**
     * Removes every 'a' or 'q' and parses the rest, so "a12" gives "ac12" and "q3" gives "qc3".
     * Digits that do not parse throw NumberFormatException. Keys with any other first letter come
     * back unchanged.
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
     * Built the same way as the completed key, with "as"/"qs": "a12" gives "as12".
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
    public static int getAchievementProgress(String key) {
        int defaultValue = 0;
        // Progress for the level achievements defaults to 1, matching the default level that
        // getLevel returns.
        if (key.equals(Achievement.a_ReachLevel7.key)
                || key.equals(Achievement.a_ReachLevel25.key)
                || key.equals(Achievement.a_ReachLevel50.key)
                || key.equals(Achievement.a_Reach100Level.key)) {
            defaultValue = 1;
        }
        return prefs.getInt(key, defaultValue);
    }

    public static long getChips() {
        return prefs.getLong("Uchips", defaultCoins);
    }

    public static void setGems(long gems) {
        editor.putLong("Ugems", gems);
        editor.apply();
    }
    public static long getGems() {
        // A new player starts with 5 gems.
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
        // The level is stored as a float. setExperience treats its whole part as the level.
        return prefs.getFloat("lvel", 1);
    }

    public static void setLanguage(Activity activity, String language) {

        // "zh-TW" gives Locale("zh", "TW"), and "en" gives Locale("en"). The default locale and
        // this activity's resources are switched before the code is stored.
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
        // updateAchievementProgress checks for this key's presence first, so the default here
        // never limits quests.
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

    // Until the splash has stored the measured game size, the display's size in landscape.
    public static int getGameWidth() {
        android.util.DisplayMetrics dm = instance.getResources().getDisplayMetrics();
        // Landscape is assumed: a 1080x2340 display gives a width of 2340 and a height of 1080.
        return prefs.getInt("gameWidth", Math.max(dm.widthPixels, dm.heightPixels));
    }

    public static int getGameHeight() {
        android.util.DisplayMetrics dm = instance.getResources().getDisplayMetrics();
        return prefs.getInt("gameHeight", Math.min(dm.widthPixels, dm.heightPixels));
    }

    /**
     * Stores the magic coin timer in milliseconds.
     */
    public static void setMagicCoinTimer(long timeInMillis) {
        editor.putLong("timerOfMagicCoinMillisecond", timeInMillis);
        editor.apply();
    }

    public static void setAvatar(String response, boolean b) {
        // True means the avatar string is a drawable name, as isDefaultProfile reads it back.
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


    // ---- Names the screens use for the values above. One stored key each. ----

    public static long getCoins() {
        return getChips();
    }

    public static void setCoins(long coins) {
        saveChips(coins);
    }

    public static void setChips(long chips) {
        saveChips(chips);
    }

    public static void addCoins(long amount) {
        // Goes through saveChips, so a balance of 300 after addCoins(-500) is stored as 0, not
        // -200.
        saveChips(getChips() + amount);
    }

    public static long getHighestChips() {
        return prefs.getLong("hgchip", defaultCoins);
    }

    public static boolean isAdFree() {
        return isPurchased();
    }

    public static boolean isAdsRemoved() {
        return isPurchased();
    }

    public static int getProgress(String key) {
        return getAchievementProgress(key);
    }

    /**
     * Writes the count as given, with none of the target checks of updateAchievementProgress.
     */
    public static void setProgress(String key, int progress) {
        editor.putInt(key, progress);
        editor.apply();
    }

    /**
     * Zeroes the count and clears the saved and collected flags, so the key can complete again.
     */
    public static void resetProgress(String key) {
        editor.putInt(key, 0);
        editor.putBoolean(getAchievementSavedKey(key), false);
        editor.putBoolean(getAchievementCompletedKey(key), false);
        editor.apply();
    }

    public static boolean addProgress(String key, int amount) {
        // Returns true only when this addition completes the key. Exceeding the target leaves the
        // stored progress where it was.
        return advanceAchievement(amount, key);
    }

    public static boolean isUnlocked(String key, int amount) {
        // Adds progress exactly as addProgress does, so calling it changes the stored count.
        return advanceAchievement(amount, key);
    }

    public static boolean isCollected(String key) {
        return isAchievementRewarded(key);
    }

    public static boolean isRewardClaimed(String key) {
        return isAchievementRewarded(key);
    }

    public static void setRewardClaimed(String key, boolean claimed) {
        // Writes the same completed flag that isCollected and isRewardClaimed(String) read.
        editor.putBoolean(getAchievementCompletedKey(key), claimed);
        editor.apply();
    }

    public static String getUserAvatar() {
        return getAvatar();
    }

    /**
     * The user's own pick in the avatar store: stored like setAvatar, and marked as chosen.
     */
    public static void setUserAvatar(String avatar, boolean isResource) {
        editor.putBoolean("avtchosen", true);
        setAvatar(avatar, isResource);
    }

    public static boolean isAvatarChosen() {
        return prefs.getBoolean("avtchosen", false);
    }

    /**
     * True while the avatar is a drawable name rather than a cropped photo's path.
     */
    public static boolean isDefaultProfile() {
        return prefs.getBoolean("avttype", true);
    }

    public static boolean isAvatarUnlocked(String name) {
        // Each avatar has its own flag, "avunlock_" plus its name, and it is locked until set.
        return prefs.getBoolean("avunlock_" + name, false);
    }

    public static void setAvatarUnlocked(String name, boolean unlocked) {
        editor.putBoolean("avunlock_" + name, unlocked);
        editor.apply();
    }

    /**
     * Same layout as getStringList reads: the mini-game cards by their codes.
     */
    public static void saveCardList(ArrayList list, String name) {
        // Every element must be a data.Card, or the cast throws. Entries past the new size are
        // left stored but are not read, because the size bounds reading.
        editor.putInt(name + "_size", list.size());

        for (int i = 0; i < list.size(); i++)
            editor.putString(name + "_" + i, ((data.Card) list.get(i)).getCardsParam());
        editor.apply();
    }

    /**
     * Same layout as getStringList reads.
     */
    public static void putStringList(ArrayList<String> list, String key) {
        editor.putInt(key + "_size", list.size());
        // Writes the layout getStringList reads back. A shorter list leaves old higher entries
        // unread.
        for (int i = 0; i < list.size(); i++)
            editor.putString(key + "_" + i, list.get(i));
        editor.apply();
    }

    public static void setUserName(String name) {
        editor.putString("unme", name);
        editor.apply();
    }

    public static void setUserCode(String code) {
        editor.putString("ucode", code);
        editor.apply();
    }

    public static float getExperience() {
        return getLevel();
    }

    /**
     * Stores the level. Reaching a new whole level marks its chip reward pending and counts the
     * level toward the level achievements.
     */
    public static void setExperience(Context context, float level) {
        // Only a higher whole level triggers the reward. Going from 6.8 to 7.1 compares 7 with 6,
        // while a drop or a fractional gain does not.
        int oldLevel = (int) getLevel();
        editor.putFloat("lvel", level);
        editor.apply();
        if ((int) level > oldLevel) {
            setLevelRewardPending(true);
            // The absolute level is passed as the progress, so each level achievement compares the
            // level itself against its target.
            updateAchievementProgress((int) level, Achievement.a_ReachLevel7.key);
            updateAchievementProgress((int) level, Achievement.a_ReachLevel25.key);
            updateAchievementProgress((int) level, Achievement.a_ReachLevel50.key);
            updateAchievementProgress((int) level, Achievement.a_Reach100Level.key);
        }
    }

    public static void setRating(Context context, float level) {
        // Same effect as setExperience, including the level-up reward and the achievement updates.
        setExperience(context, level);
    }

    public static void setProcessId(int pid) {
        editor.putInt("pid", pid);
        editor.apply();
    }

    public static int getProcessId() {
        // Reads "pid", the key that setProcessId writes and getPlayerId reads.
        return getPlayerId();
    }

    public static int getCardBack() {
        return getBackCard();
    }

    public static void setCardBack(int index) {
        editor.putInt("back_card", index);
        editor.apply();
    }

    public static void setCardFace(int index) {
        editor.putInt("face_card", index);
        editor.apply();
    }

    public static int getTableTheme() {
        return getIntValue("tbclrs");
    }

    public static void setTableTheme(int index) {
        editor.putInt("tbclrs", index);
        editor.apply();
    }

    public static void setGamesPlayed(int count) {
        editor.putInt("Gplay", count);
        editor.apply();
    }

    public static int getGamesWon() {
        return getIntValue("Gwon");
    }

    public static void setGamesWon(int count) {
        editor.putInt("Gwon", count);
        editor.apply();
    }

    public static int getMultiplayerGamesPlayed() {
        return getIntValue("mGplay");
    }

    public static void setMultiplayerGamesPlayed(int count) {
        editor.putInt("mGplay", count);
        editor.apply();
    }

    public static int getRoundsPlayed() {
        return getIntValue("rounds");
    }

    public static void setRoundsPlayed(int count) {
        editor.putInt("rounds", count);
        editor.apply();
    }

    /**
     * Sound and music are on while their volume ("soundVol", "musicVol", default 50) is above 0.
     * Turning one on again keeps a volume that is already set.
     */
    public static boolean isSoundEnabled() {
        return prefs.getInt("soundVol", 50) > 0;
    }

    public static boolean getSound() {
        return isSoundEnabled();
    }

    public static void setSoundEnabled(boolean on) {
        // Writes only when the state changes. With the volume at 30, turning sound on keeps 30,
        // while turning it off stores 0 and turning it back on stores 50.
        if (on != isSoundEnabled())
            setSoundVolume(on ? 50 : 0);
    }

    public static void setSound(boolean on) {
        setSoundEnabled(on);
    }

    public static boolean isMusicEnabled() {
        return prefs.getInt("musicVol", 50) > 0;
    }

    public static void setMusicEnabled(boolean on) {
        // Same rule as setSoundEnabled, for "musicVol".
        if (on != isMusicEnabled()) {
            editor.putInt("musicVol", on ? 50 : 0);
            editor.apply();
        }
    }

    public static void setMusic(boolean on) {
        setMusicEnabled(on);
    }

    public static boolean isAutoStart() {
        return prefs.getBoolean("autostart", false);
    }

    public static void setAutoStart(boolean on) {
        editor.putBoolean("autostart", on);
        editor.apply();
    }

    /**
     * The ace rule of the table.
     */
    public static boolean isAutoPlayMode() {
        return prefs.getBoolean("acerule", false);
    }

    public static void setAutoPlayMode(boolean on) {
        editor.putBoolean("acerule", on);
        editor.apply();
    }

    public static boolean isTutorial() {
        return prefs.getBoolean("tutorial", true);
    }

    public static void setTutorial(boolean on) {
        editor.putBoolean("tutorial", on);
        editor.apply();
    }

    public static boolean isSaveGameEnabled() {
        return prefs.getBoolean("savegame", true);
    }

    public static void setSaveGameEnabled(boolean on) {
        editor.putBoolean("savegame", on);
        editor.apply();
    }

    /**
     * A game is saved and can be restored: the same flag as setGameSaved.
     */
    public static void setGameInProgress(boolean inProgress) {
        setGameSaved(inProgress);
    }

    public static boolean isGameInProgress() {
        // Reads the flag that setGameSaved and setGameInProgress write.
        return prefs.getBoolean("I_GameSaved", false);
    }

    /**
     * The home screen's one-time offer to resume the saved game.
     */
    public static boolean hasSavedGame() {
        return prefs.getBoolean("hasSaved", false);
    }

    public static void setHasSavedGame(boolean saved) {
        editor.putBoolean("hasSaved", saved);
        editor.apply();
    }

    public static long getSavedStake() {
        // A missing stake reads as 10.
        return prefs.getLong("stake", 10L);
    }

    public static void setSavedStake(long stake) {
        editor.putLong("stake", stake);
        editor.apply();
    }

    public static int getRateCounter() {
        return getIntValue("ratenum");
    }

    public static void setRateCounter(int count) {
        editor.putInt("ratenum", count);
        editor.apply();
    }

    public static boolean isRated() {
        return prefs.getBoolean("rate", false);
    }

    public static void setRated(boolean rated) {
        editor.putBoolean("rate", rated);
        editor.apply();
    }

    public static int getAdCount() {
        return getIntValue("adcount");
    }

    public static void setAdCount(int count) {
        editor.putInt("adcount", count);
        editor.apply();
    }

    /**
     * The last visit's date: day of month, 0-based month, year, day of year.
     */
    public static int getLastDate() {
        return getIntValue("_date");
    }

    public static void setLastDate(int date) {
        editor.putInt("_date", date);
        editor.apply();
    }

    public static int getLastMonth() {
        return getIntValue("_month");
    }

    public static void setLastMonth(int month) {
        editor.putInt("_month", month);
        editor.apply();
    }

    public static int getLastYear() {
        return getIntValue("_year");
    }

    public static void setLastYear(int year) {
        editor.putInt("_year", year);
        editor.apply();
    }

    public static int getLastDayOfYear() {
        return getIntValue("_dayofyear");
    }

    public static void setLastDayOfYear(int day) {
        editor.putInt("_dayofyear", day);
        editor.apply();
    }

    /**
     * Days of the daily-reward run so far.
     */
    public static int getRewardDay() {
        return getIntValue("totaldays");
    }

    public static void setRewardDay(int day) {
        editor.putInt("totaldays", day);
        editor.apply();
    }

    public static boolean isDailyRewardPending() {
        return prefs.getBoolean("dailybonus_open", false);
    }

    public static void setDailyRewardPending(boolean pending) {
        editor.putBoolean("dailybonus_open", pending);
        editor.apply();
    }

    /**
     * Today's daily reward is collected.
     */
    public static boolean isRewardClaimed() {
        // This is the flag GameNotification clears for rc 2 and checks for rc 0.
        return prefs.getBoolean("bonut", false);
    }

    public static void setRewardClaimed(boolean claimed) {
        editor.putBoolean("bonut", claimed);
        editor.apply();
    }

    public static boolean isStreakActive() {
        return prefs.getBoolean("streak", false);
    }

    public static void setStreakActive(boolean active) {
        editor.putBoolean("streak", active);
        editor.apply();
    }

    public static void setRewardReady(boolean ready) {
        editor.putBoolean("rewardready", ready);
        editor.apply();
    }

    /**
     * The level-up chip reward waits to be collected: the flag setSleep writes.
     */
    public static boolean isLevelRewardPending() {
        return prefs.getBoolean("slp", false);
    }

    public static void setLevelRewardPending(boolean pending) {
        setSleep(pending);
    }

    public static void setBonusPending(boolean pending) {
        // Shares the "slp" flag with the level reward, so setting either changes the other.
        setSleep(pending);
    }

    public static int getDataVersion() {
        return getIntValue("VCODE");
    }

    public static void setDataVersion(int version) {
        editor.putInt("VCODE", version);
        editor.apply();
    }

    public static void setDataMigrated(boolean migrated) {
        editor.putBoolean("migrated", migrated);
        editor.apply();
    }

    public static int getScreenWidth() {
        return getGameWidth();
    }

    public static int getScreenHeight() {
        return getGameHeight();
    }

    public static void setMinigamesSaved(boolean saved) {
        setMiniGamesSaved(saved);
    }

    public static int getFcNumOfCards() {
        return getCardBreakCode();
    }

    @Override
    public final void onCreate() {
        // The instance and preferences are set before anything else here, because every static
        // accessor uses them.
        super.onCreate();
        GamePreferences.instance = this;

        prefs = getSharedPreferences("com.dorlario.chinesepoker_preferences", Context.MODE_PRIVATE);
        editor = prefs.edit();
        // Applying the fresh editor before any puts writes nothing to the file.
        editor.apply();

        this.cardFont = Typeface.createFromAsset(getAssets(), "fonts/font_card_char.otf");
        this.brandingFont = Typeface.createFromAsset(getAssets(), "fonts/font_branding_sf.ttf");
    }

}
