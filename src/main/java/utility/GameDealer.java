/*
 * Manages the table's look and the picker panel. init reads the stored choices, clamps each to a
 * valid index and wires the picker buttons. Table buttons update themeIndex at once and tell the
 * listener. Card back and face buttons only tell the listener, which decides when the change
 * shows. The image arrays are indexed by theme or back index.
 */
package utility;

import android.app.Activity;
import android.view.View;
import android.widget.RadioButton;

import com.dorlario.chinesepoker.R;

/**
 * The table's looks: table image, avatar frames, card backs and card faces, and the picker panel
 * (frm_theme_picker in layout_playing) that changes them. Choices go to the GameEventListener.
 */
public class GameDealer {
    final Activity activity;
    final GameEventListener listener;
    public int cardBackIndex;
    public int cardFaceIndex;
    public int themeIndex;
    /**
     * A card back or face was chosen while the cards were on the table; it shows from the next deal.
     */
    public boolean pendingChange;
    public int[] tableImages = {R.drawable.pl_table_0, R.drawable.pl_table_1, R.drawable.pl_table_2, R.drawable.pl_table_3};
    public int[] avatarFrameImages = {R.drawable.pl_avatar_frame_0, R.drawable.pl_avatar_frame_1,
            R.drawable.pl_avatar_frame_2, R.drawable.pl_avatar_frame_3};
    public int[] avatarBgImages = {R.drawable.pl_avatar_bg_0, R.drawable.pl_avatar_bg_1, R.drawable.pl_avatar_bg_2,
            R.drawable.pl_avatar_bg_3};
    final int[] cardBacks = {R.drawable.pl_card_back_0, R.drawable.pl_card_back_1, R.drawable.pl_card_back_2,
            R.drawable.pl_card_back_3};
    static final int[] TABLE_BUTTONS = {R.id.rbTableGreen, R.id.rbTableRed, R.id.rbTablePink, R.id.rbTableBlue};
    static final int[] BACK_BUTTONS = {R.id.iv_back0, R.id.iv_back1, R.id.iv_back2, R.id.iv_back3};
    static final int[] FACE_BUTTONS = {R.id.iv_face0, R.id.iv_face1};

    public GameDealer(Activity activity, GameEventListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * Reads the stored choices and wires the picker.
     */
    public void init() {
        // Stored indexes are clamped from above: a stored face 3 becomes 1, the last face button.
        // Negative values are passed through.
        cardBackIndex = Math.min(GamePreferences.getCardBack(), cardBacks.length - 1);
        cardFaceIndex = Math.min(GamePreferences.getFaceCard(), FACE_BUTTONS.length - 1);
        themeIndex = Math.min(GamePreferences.getTableTheme(), tableImages.length - 1);
        for (int i = 0; i < TABLE_BUTTONS.length; i++) {
            final int index = i;
            // Tapping a table choice sets themeIndex before the listener hears of it, so
            // showPicker marks the new table next time.
            activity.findViewById(TABLE_BUTTONS[i]).setOnClickListener(v -> {
                themeIndex = index;
                listener.onTableThemeChanged(index);
            });
        }
        for (int i = 0; i < BACK_BUTTONS.length; i++) {
            final int index = i;
            // No index is stored here; the listener receives the tapped index and handles it.
            activity.findViewById(BACK_BUTTONS[i]).setOnClickListener(v -> listener.onCardBackChanged(index));
        }
        for (int i = 0; i < FACE_BUTTONS.length; i++) {
            final int index = i;
            activity.findViewById(FACE_BUTTONS[i]).setOnClickListener(v -> listener.onCardFaceChanged(index));
        }
        activity.findViewById(R.id.btn_picker_close).setOnClickListener(v -> closePanels());
    }

    /**
     * Same as init; calling it twice only sets the same click listeners again.
     */
    public void start() {
        init();
    }

    public int[] getCardBacks() {
        return cardBacks;
    }

    public void showPicker() {
        // Marks the current table's radio button before the panel appears.
        setTheme(themeIndex);
        activity.findViewById(R.id.frm_theme_picker).setVisibility(View.VISIBLE);
    }

    /**
     * Marks the table's button in the picker.
     */
    public void setTheme(int index) {
        // index must be 0..3, the size of TABLE_BUTTONS.
        themeIndex = index;
        ((RadioButton) activity.findViewById(TABLE_BUTTONS[index])).setChecked(true);
    }

    public void closePanels() {
        activity.findViewById(R.id.frm_theme_picker).setVisibility(View.GONE);
    }
}
