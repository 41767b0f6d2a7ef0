/*
 * Looks up the views of the playing layout by building id names from seat and role at runtime, and
 * keeps one array per role with four slots indexed by seat. The constructor also works out the
 * table's data from the stake and clears the shared players table. BetPanel reads players,
 * handler, chipsLayout, betValues and readyCount from here. A name with no matching id in the
 * layout leaves its slot null.
 */
package utility;

import android.app.Activity;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorlario.chinesepoker.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import d.GameHandler;
import me.grantland.widget.AutofitTextView;

/**
 * The views of layout_playing, gathered per seat (0 bottom, 1 left, 2 top, 3 right), and the
 * table's data: the four chip values made from the stake, the bot names and avatars, the meld
 * images and names. Shared by Playing and Playing_MultiPlayer.
 */
public class GameTable {
    /**
     * The seated players by seat.
     */
    public static SparseArray<PlayerData> players = new SparseArray<>();
    /**
     * The game's message handler, set by the activity on start.
     */
    public static GameHandler handler;

    /**
     * Name parts put into view id names, in seat order.
     */
    static final String[] SEATS = {"bottom", "left", "top", "right"};

    public View rootView;
    public ImageView tableImage;
    public ViewGroup chipsLayout;
    public ViewGroup[] playerFrames;
    public View[] bankerIcons;
    /**
     * The seat buttons of banker selection; on screen seats 1 and 3 change places, so button 1 is
     * on the right and button 3 on the left.
     */
    public View[] seatButtons;
    public View[] readyMarks;
    public View[] betHolders;
    public View[] cardHolders;
    public View[] avatarFrames;
    public MyImageView[] avatarViews;
    public AutofitTextView[] chipButtons;
    /**
     * One array of 13 card views per seat, added in seat order.
     */
    public List<ImageView[]> cardViews = new ArrayList<>();
    public List<View[]> extraCardViews = new ArrayList<>();
    public List<ImageView[]> meldViews = new ArrayList<>();
    public BetPanel[] betPanels;

    // views that only the multiplayer table uses
    public View[] nameLabels;
    public View[] gifContainers;
    public View[] gifOverlays;
    public View[] messageViews;
    public View[] popupViews;
    public ImageView[] readyTags;
    public ImageView[] gifImages;
    public TextView[] coinTexts;
    public TextView[] nameViews;
    public TextView[] messageTexts;

    /**
     * The four chip values, ascending: 1, 2, 5 and 10 times the stake.
     */
    public Long[] betValues;
    /**
     * The bets a bot chooses from.
     */
    public ArrayList<Long> betOptions;
    /**
     * Bots waiting at the table that have placed their bet; the deal starts when all have.
     */
    public int readyCount;
    /**
     * Meld image and name of each row rank, 0 high card to 9 royal flush.
     */
    public int[] meldImages = {R.drawable.pl_meld_0, R.drawable.pl_meld_1, R.drawable.pl_meld_2, R.drawable.pl_meld_3,
            R.drawable.pl_meld_4, R.drawable.pl_meld_5, R.drawable.pl_meld_6, R.drawable.pl_meld_7, R.drawable.pl_meld_8,
            R.drawable.pl_meld_9};
    public String[] meldNames;
    public String[] botNames;
    public int[] avatarIds = {R.drawable.pl_bot_1, R.drawable.pl_bot_2, R.drawable.pl_bot_3, R.drawable.pl_bot_4,
            R.drawable.pl_bot_5, R.drawable.pl_bot_6, R.drawable.pl_bot_7, R.drawable.pl_bot_8};

    public GameTable(Activity activity, long stake) {
        // players is static, so the seats of an earlier table are cleared before this one fills
        // it.
        players.clear();
        rootView = activity.findViewById(R.id.frm_root);
        tableImage = activity.findViewById(R.id.iv_table);
        chipsLayout = activity.findViewById(R.id.chips_layout);
        // A stake of 100 gives 100, 200, 500 and 1000. Stakes near Long.MAX_VALUE / 10 would
        // overflow the larger values.
        betValues = new Long[]{stake, stake * 2, stake * 5, stake * 10};
        // A separate copy of the values: adding to or removing from betOptions leaves betValues
        // unchanged.
        betOptions = new ArrayList<>(Arrays.asList(betValues));
        meldNames = activity.getResources().getStringArray(R.array.pl_meld_names);
        botNames = activity.getResources().getStringArray(R.array.pl_bot_names);

        playerFrames = new ViewGroup[4];
        bankerIcons = new View[4];
        seatButtons = new View[4];
        readyMarks = new View[4];
        betHolders = new View[4];
        cardHolders = new View[4];
        avatarFrames = new View[4];
        avatarViews = new MyImageView[4];
        betPanels = new BetPanel[4];
        nameLabels = new View[4];
        gifContainers = new View[4];
        gifOverlays = new View[4];
        messageViews = new View[4];
        popupViews = new View[4];
        readyTags = new ImageView[4];
        gifImages = new ImageView[4];
        coinTexts = new TextView[4];
        nameViews = new TextView[4];
        messageTexts = new TextView[4];
        String[] mains = {"frm_bottomUser_main", "frm_LeftUser_main", "frm_TopUser_main", "frm_RightUser_main"};
        String[] profiles = {"frm_profile", "frm_profile_left", "frm_profile_top", "frm_profile_right"};
        String[] chats = {"frmchat_bottom", "frmchat_left", "frmchat_top", "frmchat_right"};
        String[] emojis = {"frm_emojibottom", "frm_emojileft", "frm_emojitop", "frm_emojiright"};
        String[] betBoxes = {"linbottomchips", "linleftchips", "lintopchips", "linrightchips"};
        String[] cardBoxes = {"lin_MainbottomCards", "lin_MainleftCards", "lin_MaintopCards", "lin_MainrightCards"};
        // Carries out the button swap described on seatButtons: slot 1 gets the right seat's
        // button and slot 3 the left seat's.
        int[] buttonSeats = {0, 3, 2, 1};
        for (int i = 0; i < 4; i++) {
            String s = SEATS[i];
            playerFrames[i] = find(activity, mains[i]);
            bankerIcons[i] = find(activity, "bankericon_" + s);
            seatButtons[i] = find(activity, "anim_" + SEATS[buttonSeats[i]] + "_iv");
            readyMarks[i] = find(activity, s + "_rightSign");
            betHolders[i] = find(activity, betBoxes[i]);
            cardHolders[i] = find(activity, cardBoxes[i]);
            avatarFrames[i] = find(activity, profiles[i]);
            avatarViews[i] = find(activity, s + "User_iv");
            nameLabels[i] = find(activity, s + "_name_label");
            gifContainers[i] = find(activity, emojis[i]);
            gifOverlays[i] = find(activity, s + "_emoji_overlay");
            gifImages[i] = find(activity, s + "_emoji_iv");
            messageViews[i] = find(activity, chats[i]);
            // The same view objects as messageViews, not copies.
            popupViews[i] = messageViews[i];
            messageTexts[i] = find(activity, s + "_msg_tv");
            readyTags[i] = find(activity, s + "_ready_tag");
            coinTexts[i] = find(activity, s + "chips_tv");
            nameViews[i] = find(activity, s + "Username_tv");
            ImageView[] cards = new ImageView[13];
            for (int j = 0; j < 13; j++) {
                // Ids are numbered from 1: "bottom_card1" to "bottom_card13".
                cards[j] = find(activity, s + "_card" + (j + 1));
            }
            cardViews.add(cards);
            meldViews.add(new ImageView[]{find(activity, s + "_set1_text"), find(activity, s + "_set2_text"),
                    find(activity, s + "_set3_text")});
            extraCardViews.add(new View[]{find(activity, s + "WinAnim")});
            // Each seat's BetPanel gets its own bet box and its own amount text.
            betPanels[i] = new BetPanel(activity, this, i, betHolders[i], (TextView) find(activity, s + "bet_tv"));
        }
    }

    @SuppressWarnings("unchecked")
    static <T extends View> T find(Activity activity, String name) {
        // getIdentifier looks the id up by name on every call and gives 0 for an unknown name, so
        // no view is found. A view of the wrong type fails with ClassCastException where the
        // result is assigned.
        return (T) activity.findViewById(activity.getResources().getIdentifier(name, "id", activity.getPackageName()));
    }
}
