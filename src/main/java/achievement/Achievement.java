/*
 * Holds the game's thirty achievements as enum constants, each fixing a coin and diamond reward, a
 * progress target, an icon drawable and a description string. Callers read the public fields or
 * the getters. getTitle is the only member that needs an Activity, since it resolves the title
 * through the app's resources. The static aliases below the constants give second names to
 * existing constants and add no enum values.
 */
package achievement;

import android.app.Activity;

import com.dorlario.chinesepoker.R;

/**
 * Each constant lists index, key, coin reward, diamond reward, target count, icon and description.
 * The index picks the title from R.array.achievement_arry, so indices 0 to 29 must follow that
 * array's order. Keys are separate from the index: "a2" is index 1 but "a23" is index 2.
 */
public enum Achievement {


    /**
     * Reading a row: index 0, key "a1", 10000 coins, 0 diamonds and a target of 1.
     */
    a_WelcomeToChinesePoker(0, "a1", 10000, 0, 1, R.drawable.ac_iv_icon_1, R.string.ac_des1),
    a_Win3GameInRow(1, "a2", 25000, 1, 3, R.drawable.ac_iv_icon_2, R.string.ac_des2),
    a_Win4GameInRow(2, "a23", 50000, 2, 4, R.drawable.ac_iv_icon_3, R.string.ac_des3),
    a_Win5GameInRow(3, "a3", 100000, 5, 5, R.drawable.ac_iv_icon_4, R.string.ac_des4),
    a_WinChinesePoker(4, "a5", 1000000, 5, 100, R.drawable.ac_iv_icon_5, R.string.ac_des5),
    a_MakeStraight(5, "a24", 100000, 3, 100, R.drawable.ac_iv_icon_6, R.string.ac_des6),
    a_MakeFlush(6, "a25", 100000, 3, 100, R.drawable.ac_iv_icon_7, R.string.ac_des7),
    a_MakeFullHouse(7, "a21", 250000, 3, 100, R.drawable.ac_iv_icon_8, R.string.ac_des8),
    a_MakeFourOfKind(8, "a20", 250000, 3, 100, R.drawable.ac_iv_icon_9, R.string.ac_des9),
    a_MakeStraightFlush(9, "a22", 500000, 3, 100, R.drawable.ac_iv_icon_10, R.string.ac_des10),
    /**
     * The target is 50, half the 100 used by the other hand-making rows.
     */
    a_MakeRoyalFlush(10, "a19", 500000, 3, 50, R.drawable.ac_iv_icon_11, R.string.ac_des11),
    a_GetSpecialHand(11, "a26", 250000, 5, 25, R.drawable.ac_iv_icon_12, R.string.ac_des12),
    a_RedealCards(12, "a27", 100000, 2, 100, R.drawable.ac_iv_icon_13, R.string.ac_des13),
    a_CompleteMagicChipsStreak(13, "a28", 1000000, 5, 100, R.drawable.ac_iv_icon_14, R.string.ac_des14),
    a_PlayMiniGames(14, "a29", 1000000, 5, 100, R.drawable.ac_iv_icon_15, R.string.ac_des15),
    a_ReachLevel7(15, "a9", 100000, 1, 7, R.drawable.ac_iv_icon_16, R.string.ac_des16),
    a_ReachLevel25(16, "a11", 500000, 3, 25, R.drawable.ac_iv_icon_17, R.string.ac_des17),
    a_ReachLevel50(17, "a12", 1000000, 5, 50, R.drawable.ac_iv_icon_18, R.string.ac_des18),
    a_InviteFriends(18, "a17", 100000, 5, 100, R.drawable.ac_iv_icon_19, R.string.ac_des19),
    a_CollectPiggyBankChips(19, "a30", 250000, 3, 25, R.drawable.ac_iv_icon_20, R.string.ac_des20),
    a_CompleteFreeCoinsStreak(20, "a31", 250000, 5, 100, R.drawable.ac_iv_icon_21, R.string.ac_des21),
    a_SpinWheel(21, "a14", 250000, 5, 100, R.drawable.ac_iv_icon_22, R.string.ac_des22),
    a_PurchaseAny15Items(22, "a32", 100000, 5, 15, R.drawable.ac_iv_icon_23, R.string.ac_des23),
    a_UnlockAllTheme(23, "a33", 25000, 2, 14, R.drawable.ac_iv_icon_24, R.string.ac_des24),
    a_RemoveAds(24, "a15", 25000, 1, 1, R.drawable.ac_iv_icon_25, R.string.ac_des25),
    /**
     * Shares ac_iv_icon_5 with a_WinChinesePoker and a_Won500Games, so icons are not unique per
     * achievement; only the description id tells these rows apart visually.
     */
    a_Won250Games(25, "a6", 2500000, 5, 250, R.drawable.ac_iv_icon_5, R.string.ac_des26),
    a_Won500Games(26, "a7", 5000000, 5, 500, R.drawable.ac_iv_icon_5, R.string.ac_des27),
    /**
     * Reuses ac_iv_icon_4 from a_Win5GameInRow.
     */
    a_WinTenGameRow(27, "a4", 250000, 5, 10, R.drawable.ac_iv_icon_4, R.string.ac_des28),
    a_Reach100Level(28, "a13", 2500000, 5, 100, R.drawable.ac_iv_icon_18, R.string.ac_des29),
    /**
     * The semicolon ends the constants. A new achievement goes before it with the next index, 30,
     * and needs an entry at that position in achievement_arry, or getTitle throws
     * ArrayIndexOutOfBoundsException.
     */
    a_WatchAds(29, "a16", 100000, 2, 100, R.drawable.ac_iv_icon_25, R.string.ac_des30);

    // The same achievements under the names the main version's screens use.
    public static final Achievement a_WelcomeToGame = a_WelcomeToChinesePoker;
    /**
     * Each alias is a static reference to an existing constant, not a new value. values() still
     * returns thirty entries, a_Won100Games == a_WinChinesePoker holds, and its target is that
     * constant's 100.
     */
    public static final Achievement a_Won100Games = a_WinChinesePoker;
    public static final Achievement a_WinThreeGameRow = a_Win3GameInRow;
    public static final Achievement a_WinFiveGameRow = a_Win5GameInRow;
    public static final Achievement a_RoyalFlush = a_MakeRoyalFlush;
    public static final Achievement a_StraightFlush = a_MakeStraightFlush;
    public static final Achievement a_FourOfKind = a_MakeFourOfKind;
    public static final Achievement a_FullHouse = a_MakeFullHouse;
    public static final Achievement a_Reach7Level = a_ReachLevel7;
    public static final Achievement a_Reach25Level = a_ReachLevel25;
    public static final Achievement a_Reach50Level = a_ReachLevel50;
    public static final Achievement a_ShareViaViber = a_InviteFriends;
    public static final Achievement a_SpinTheWheel = a_SpinWheel;


    /**
     * The fields are public and not final, so any assignment changes the shared constant for every
     * caller in the process.
     */
    public String key;
    public int index;
    public int coins;
    public int diamond;
    public int target;
    public int icon;
    public int idDes;

    Achievement(int index, String key, int coins, int diamond, int target, int iconId, int idDes) {
        this.key = key;
        this.index = index;
        this.coins = coins;
        this.diamond = diamond;
        this.target = target;
        this.icon = iconId;
        this.idDes = idDes;
    }

    public int getDesId() {
        return this.idDes;
    }
    public int getIcon() {
        return this.icon;
    }

    public int getTarget() {
        return this.target;
    }

    public String getTitle(Activity activity)
    {
        // Puts the "a-" prefix before the array entry at index. For a_Win4GameInRow, index 2, the
        // result is "a-" followed by the third entry.
        return "a-"+activity.getResources().getStringArray(R.array.achievement_arry)[index];
    }

    @Override
    public String toString() {
        // The icon and description ids are left out of this text.
        return "GAchievements{" +
                "index=" + index +
                ", key='" + key + '\'' +
                ", coins=" + coins +
                ", diamond=" + diamond +
                ", target=" + target +
                '}';
    }
}
