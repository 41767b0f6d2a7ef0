package achievement;

import android.app.Activity;

import com.dorlario.chinesepoker.R;

/**
 * Same layout as Achievement, with indices 0 to 14 picking titles from R.array.quest_arry. Icons
 * reuse the matching achievement drawables; for example, q_MakeStraight and a_MakeStraight both
 * use ac_iv_icon_6.
 */
public enum Quest {

    q_WinChinesePoker(0, "q2", 20000, 1, 5, R.drawable.ac_iv_icon_1, R.string.qs_des1),
    q_GetSpecialHand(1, "q9", 25000, 1, 1, R.drawable.ac_iv_icon_12, R.string.qs_des2),
    q_CollectPiggyBankChips(2, "q10", 25000, 1, 1, R.drawable.ac_iv_icon_20, R.string.qs_des3),
    q_MakeStraight(3, "q11", 20000, 1, 5, R.drawable.ac_iv_icon_6, R.string.qs_des4),
    q_MakeFlush(4, "q12", 20000, 1, 5, R.drawable.ac_iv_icon_7, R.string.qs_des5),
    q_MakeFullHouse(5, "q7", 20000, 1, 5, R.drawable.ac_iv_icon_8, R.string.qs_des6),
    q_MakeFourOfKind(6, "q6", 50000, 1, 2, R.drawable.ac_iv_icon_9, R.string.qs_des7),
    q_MakeStraightFlush(7, "q1", 50000, 1, 1, R.drawable.ac_iv_icon_10, R.string.qs_des8),
    q_RedealCards(8, "q13", 10000, 1, 5, R.drawable.ac_iv_icon_13, R.string.qs_des9),
    q_CompleteMagicChipsStreak(9, "q14", 20000, 1, 3, R.drawable.ac_iv_icon_14, R.string.qs_des10),
    q_PlayMiniGames(10, "q15", 20000, 1, 5, R.drawable.ac_iv_icon_15, R.string.qs_des11),
    q_CompleteFreeCoinStreak(11, "q16", 20000, 1, 3, R.drawable.ac_iv_icon_21, R.string.qs_des12),
    q_SpinWheel(12, "q5", 20000, 1, 5, R.drawable.ac_iv_icon_22, R.string.qs_des13),
    /**
     * Here the target is a coin amount of 200000, not a small count like the other quests.
     */
    q_Earn200KCoinsFromMiniGame(13,"q17",20000,1,200000,R.drawable.ac_iv_icon_15,R.string.qs_des14),
    /**
     * Counts the other quests that are done, so it must stay the last constant. The target is the
     * main version's four table quests.
     */
    q_CompleteAll(14, "q3", 50000, 2, 4, R.drawable.ac_iv_icon_1, R.string.qs_des15);

    // The same quests under the names the main version's screens use.
    public static final Quest q_WinGame = q_WinChinesePoker;
    public static final Quest q_StraightFlush = q_MakeStraightFlush;
    public static final Quest q_FourOfKind = q_MakeFourOfKind;
    public static final Quest q_FullHouse = q_MakeFullHouse;


    public int index;
    public String key;
    public int coins;
    public int diamond;
    public int target;
    public int icon;
    public int idDes;

    Quest(int index, String key, int coins, int diamond, int target, int iconId, int idDes) {
        this.index = index;
        this.key = key;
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

    /**
     * Prefixes "q-". index must be within quest_arry's length.
     */
    public String getTitle(Activity activity) {
        return "q-" + activity.getResources().getStringArray(R.array.quest_arry)[index];
    }

    @Override
    public String toString() {
        return "GQuests{" +
                "index=" + index +
                ", key='" + key + '\'' +
                ", coins=" + coins +
                ", diamond=" + diamond +
                ", target=" + target +
                '}';
    }
}
