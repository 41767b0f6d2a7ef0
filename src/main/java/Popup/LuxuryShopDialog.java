/*
 * Builds a full-screen shop of nine item categories, each shown as a row of five slots. The
 * constructor inflates the layout and binds every view into parallel [category][slot] tables. It
 * then resizes them from scaled base sizes, fills itemLists from AssetTables, selects the first
 * tab and wires the tab, info and buy listeners before showing the window. Refreshes run through
 * PanelRefreshTask and PanelUpdateTask, posted on the UI thread, on a view or on delayed handlers.
 * selectedIndex is the shared state that decides which category frame stays visible.
 */
package Popup;

import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.scale.AssetTables;
import app.scale.ViewUtils;
import callbacks.DialogCallback;

import com.dorlario.chinesepoker.R;

import java.util.ArrayList;

import shimmer.ShimmerFrameLayout;

import utility.GamePreferences;

/**
 * Transparent, non-cancelable dialog holding nine categories of five item slots each. Every
 * per-slot view table is indexed [category][slot].
 */
public final class LuxuryShopDialog extends Dialog {
    /**
     * The host passed to the constructor, kept for the tasks and listeners that receive this
     * dialog; the constructor itself reads its parameter.
     */
    public final Activity activity;
    /**
     * Both arrays hold nine entries in category order. categoryIcons only get a width in the
     * constructor, while tabIcons receive click listeners and have their backgrounds repainted by
     * selectTab.
     */
    public ImageView[] categoryIcons, tabIcons;
    /**
     * Nine-by-five text tables filled by bindViews. nameViews, buyButtons and purchasedLabels are
     * sized in the constructor, only buyButtons get listeners, and coinValueViews is bound but
     * neither sized nor written here.
     */
    public TextView[][] nameViews, buyButtons, coinValueViews, purchasedLabels;
    /**
     * innerLayouts become scaled squares with a bottom margin, while coinLayouts only get a top
     * margin; both are indexed [category][slot].
     */
    public LinearLayout[][] innerLayouts, coinLayouts;
    /**
     * iconViews and coinIcons are resized in the constructor, while disabledIcons is only bound;
     * all three are indexed [category][slot].
     */
    public ImageView[][] iconViews, coinIcons, disabledIcons;
    /**
     * One container per category in tab order; updateCategoryVisibility leaves only the one at
     * selectedIndex visible and hides the rest.
     */
    public FrameLayout[] categoryFrames;
    /**
     * Starts at 0. fadeInCategory and the category arrays index with it directly, so any value
     * stored here must stay within 0..8.
     */
    public int selectedIndex;
    /**
     * Empty slots get the one-fifth column width and are set to alpha 0 by fadeInCategory, while
     * main slots get the fixed 112:171 box; both are [category][slot].
     */
    public FrameLayout[][] emptySlotFrames, mainSlotFrames;
    /**
     * Five column placeholders, one per slot position; the last one is the view through which the
     * mode-1 PanelRefreshTask is posted.
     */
    public FrameLayout[] dummyFrames;
    /**
     * Bound per slot by bindViews; the constructor neither sizes nor starts these.
     */
    public ShimmerFrameLayout[][] shimmerFrames;
    public PopupDialog primaryHelper, secondaryHelper;
    public long lastActionTime = 0L;
    public boolean pendingFlag = false;
    /**
     * One ArrayList<PopupItemInfo> per category, added in category order by the constructor.
     */
    public final ArrayList itemLists = new ArrayList<>();

    /**
     * Builds, wires and shows the dialog in one call, so it must run on the UI thread. Until
     * bindCloseButton or open is called, the close button has no listener from this class, and the
     * dialog is not cancelable.
     */
    public LuxuryShopDialog(Activity activity) {
        // The transparent theme is applied at construction, because a dialog's theme cannot be
        // changed afterwards.
        super(activity, R.style.Theme_Transparent);
        // Must come before setContentView. Requesting a window feature after content is set throws
        // AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Runs before setContentView, so any locale it applies is in place when the layout's
        // strings are inflated.
        GamePreferences.setLanguage(activity, GamePreferences.getLanguage());
        // Inflates popup_luxury_shop, and every lookup below, bindViews included, searches only
        // this layout.
        setContentView(R.layout.popup_luxury_shop);
        // Back presses and outside touches do not dismiss. The close handler bound by
        // bindCloseButton is the way out.
        setCancelable(false);
        // Set before show() so the opening animation applies to the first appearance.
        getWindow().getAttributes().windowAnimations = R.style.LuxuryPopupOpen;
        // Stored before any task is queued, so every task that receives this dialog already sees
        // the activity.
        this.activity = activity;
        // Category 0 is the opening tab. selectTab, fadeInCategory and the first PanelUpdateTask
        // all start from this value.
        selectedIndex = 0;

        // Used only for the column width below; the aspect check further down reads
        // GamePreferences again rather than this local.
        int gameWidth = GamePreferences.getGameWidth();
        // Width of one slot column when five slots share the game width minus a scaled 20 margin.
        // For example, a width of 1280 with scale(20) returning 20 gives (1280 - 20) / 5 = 252.
        // Integer division drops the remainder.
        int dynamic = (gameWidth - ViewUtils.scale(20)) / 5;

        // This bitmask goes on the dialog's own decor view. A dialog window does not inherit the
        // activity's system UI state.
        getWindow().getDecorView().setSystemUiVisibility(5894);

        // Kept final so the same decor view goes both to the listener, with mode 8, and to the
        // call that registers it.
        final View v = getWindow().getDecorView();
        // The listener watches the same decor view so it can react when the system bars'
        // visibility changes after this point.
        v.setOnSystemUiVisibilityChangeListener(new HideSystemUiListener(v, 8));
        // The display cutout mode attribute only exists from API 28, so older releases skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ActionRouter.setLayoutInDisplayCutoutMode(getWindow().getAttributes(), 2);
        }
        // bindViews must run before any of the sizing loops below, because every view array stays
        // null until it is filled there.
        bindViews();

        int gameHeight = GamePreferences.getGameHeight();
        if (((int) (gameHeight * 1.7778F) < GamePreferences.getGameWidth()
                ? (int) (GamePreferences.getGameWidth() / 1.7778F) : gameHeight)
                >= GamePreferences.getGameHeight()) {
            GamePreferences.getGameWidth();
        }

        // Each cast names the parent layout type from the inflated XML. If a view is moved under a
        // different container type, its cast throws ClassCastException.
        LinearLayout.LayoutParams closeParams = (LinearLayout.LayoutParams)
                findViewById(R.id.gs_lin_close_btn).getLayoutParams();
        // Only the close row's bottom margin changes; its width and height stay as inflated. The
        // cast needs a LinearLayout parent.
        closeParams.bottomMargin = ViewUtils.scale(5);

        int infoSize = ViewUtils.scale(39);
        LinearLayout.LayoutParams infoParams = (LinearLayout.LayoutParams)
                findViewById(R.id.gs_iv_info_btn).getLayoutParams();
        infoParams.height = infoSize;
        // The button keeps a 55:39 width-to-height ratio. If scale(39) returns 78, the width is 78
        // * 55 / 39 = 110. Multiplying first keeps integer precision.
        infoParams.width = infoSize * 55 / 39;

        int closeSize = ViewUtils.scale(39);
        LinearLayout.LayoutParams closeBtnParams = (LinearLayout.LayoutParams)
                findViewById(R.id.gs_iv_close_btn).getLayoutParams();
        closeBtnParams.height = closeSize;
        // Same 55:39 ratio as the info button, so both header buttons match.
        closeBtnParams.width = closeSize * 55 / 39;

        // The header container must sit in a FrameLayout. Only its height changes, and at a 1:1
        // scale it is 41, two more than the 39-high info and close buttons.
        FrameLayout.LayoutParams headerParams = (FrameLayout.LayoutParams)
                findViewById(R.id.gs_lin_header_buttons).getLayoutParams();
        headerParams.height = ViewUtils.scale(41);

        // Each of the nine category pictures gets a width of scale(69) and keeps its inflated
        // height; a non-FrameLayout parent makes the cast throw.
        for (ImageView mView : categoryIcons) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mView.getLayoutParams();
            params.width = ViewUtils.scale(69);
        }

        int bottomHeight = ViewUtils.scale(198);
        FrameLayout.LayoutParams bottomMain = (FrameLayout.LayoutParams)
                findViewById(R.id.gs_frm_bottom_main).getLayoutParams();
        bottomMain.height = bottomHeight;
        // The top margin stays at 37/198 of the panel height. At a scaled height of 198 that is
        // 37, and at 396 it is 74.
        bottomMain.topMargin = bottomHeight * 37 / 198;

        // Insets the item area by a scaled 5 left and right and 15 top and bottom. At a scale of 2
        // that is 10 and 30.
        FrameLayout.LayoutParams itemMainParams = (FrameLayout.LayoutParams)
                findViewById(R.id.gs_frm_item_main).getLayoutParams();
        itemMainParams.leftMargin = ViewUtils.scale(5);
        itemMainParams.topMargin = ViewUtils.scale(15);
        itemMainParams.rightMargin = ViewUtils.scale(5);
        itemMainParams.bottomMargin = ViewUtils.scale(15);

        for (FrameLayout mView : dummyFrames) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mView.getLayoutParams();
            // Every dummy column gets the same one-fifth width, so five of them span the game
            // width minus the margin.
            params.width = dynamic;
        }

        // These five views are found here rather than in bindViews, and are typed as ImageView.
        // Each id must name an ImageView under a FrameLayout, or the array assignment or the cast
        // below throws ClassCastException.
        ImageView[] frames = {
                findViewById(R.id.gs_frm_main_dummy_1),
                findViewById(R.id.gs_frm_main_dummy_2),
                findViewById(R.id.gs_frm_main_dummy_3),
                findViewById(R.id.gs_frm_main_dummy_4),
                findViewById(R.id.gs_frm_main_dummy_5)
        };
        for (ImageView mView : frames) {
            // The height is scale(171), and the width follows a 112:171 ratio. At 171 the width is
            // 112, and at 342 it is 224.
            int h1 = ViewUtils.scale(179 - 8);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mView.getLayoutParams();
            params.height = h1;
            params.width = h1 * 112 / 171;
        }
        // Every category's empty slots are sized now, visible or not, so changing tabs later needs
        // no new layout pass.
        for (FrameLayout[] row : emptySlotFrames) {
            for (FrameLayout mView : row) {
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mView.getLayoutParams();
                // Empty slots share the dummy columns' width, so each slot lines up over its
                // column.
                params.width = dynamic;
            }
        }
        // All 45 main slot frames, nine categories by five slots, are resized here whether or not
        // their category is showing.
        for (FrameLayout[] row : mainSlotFrames) {
            for (FrameLayout mView : row) {
                // Same 171-high, 112:171 box as the main dummy frames, so real slots and
                // placeholders match in size.
                int h1 = ViewUtils.scale(179 - 8);
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mView.getLayoutParams();
                params.height = h1;
                params.width = h1 * 112 / 171;
            }
        }

        // Only the label boxes are sized; no text is written into nameViews in this class.
        for (TextView[] row : nameViews) {
            for (TextView mView : row) {
                int h1 = ViewUtils.scale(22);
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mView.getLayoutParams();
                params.height = h1;
                // The name label keeps a 96:22 ratio. A scaled height of 44 gives a width of 192.
                params.width = h1 * 96 / 22;
            }
        }

        // The view is a LinearLayout, but its params are cast to FrameLayout ones, so each inner
        // body must sit directly inside a FrameLayout.
        for (LinearLayout[] row : innerLayouts) {
            for (LinearLayout mLayout : row) {
                int h1 = ViewUtils.scale(95);
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mLayout.getLayoutParams();
                params.height = h1;
                params.width = h1;
                // The square is 95 on a side, with a bottom margin of 13/95 of that. At 190 the
                // margin is 26.
                params.bottomMargin = h1 * 13 / 95;
            }
        }

        for (ImageView[] row : iconViews) {
            for (ImageView mView : row) {
                int h1 = ViewUtils.scale(80 - 10);
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mView.getLayoutParams();
                params.height = h1;
                // 75/75 keeps the icon square at scale(70).
                params.width = h1 * 75 / 75;
            }
        }

        // Only the top margin moves, by scale(3); size stays as inflated. These params are
        // LinearLayout ones, so each coin row's parent must be a LinearLayout.
        for (LinearLayout[] row : coinLayouts) {
            for (LinearLayout mLayout : row) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mLayout.getLayoutParams();
                params.topMargin = ViewUtils.scale(3);
            }
        }

        // Coin icons are square at scale(18). Their params are LinearLayout ones, matching a
        // LinearLayout parent.
        for (ImageView[] row : coinIcons) {
            for (ImageView mView : row) {
                int h1 = ViewUtils.scale(18);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mView.getLayoutParams();
                params.width = h1;
                params.height = h1;
                // The margins are 3/18 and 1/18 of the coin size. At 18 they are 3 and 1. Integer
                // division makes the top margin 0 whenever the scaled size is below 18.
                params.rightMargin = h1 * 3 / 18;
                params.topMargin = h1 / 18;
            }
        }

        // Buy buttons in all nine categories are sized here. Their click listeners are attached
        // later in this constructor, once itemLists is filled.
        for (TextView[] row : buyButtons) {
            for (TextView mView : row) {
                int h1 = ViewUtils.scale(36);
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mView.getLayoutParams();
                params.height = h1;
                // Buy buttons are 101:36 with a 9/36 bottom margin. At 72 high that gives 202 wide
                // and an 18 margin.
                params.width = h1 * 101 / 36;
                params.bottomMargin = h1 * 9 / 36;
                // A bottom padding of 4 lifts the label inside the button. The purchased label
                // below uses 2.
                mView.setPadding(0, 0, 0, ViewUtils.scale(4));
            }
        }

        // Purchased labels get the same sizing pass as the buy buttons, slot for slot across all
        // nine categories.
        for (TextView[] row : purchasedLabels) {
            for (TextView mView : row) {
                int h1 = ViewUtils.scale(36);
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mView.getLayoutParams();
                params.height = h1;
                // Same box as the buy buttons, so a purchased label can take a buy button's place
                // without a layout shift.
                params.width = h1 * 101 / 36;
                params.bottomMargin = h1 * 9 / 36;
                mView.setPadding(0, 0, 0, ViewUtils.scale(2));
            }
        }

        // View.post queues the task on this frame's message queue, so it runs once the view is
        // attached rather than mid-construction. It uses the last dummy frame, after its width was
        // set to the slot width above.
        dummyFrames[dummyFrames.length - 1].post(new PanelRefreshTask(this, 1));

        // This is queued before itemLists is filled below, so the task must not rely on the item
        // lists when it runs.
        activity.runOnUiThread(new PanelRefreshTask(this, 0));

        // This builds one list per category, in the same order as the rows built in bindViews:
        // goggle, watch, bike, ring, car, boat, house, plane, island. Index ci of itemLists, of
        // every AssetTables array and of every view array must name the same category. The bound 9
        // must match categoryFrames.length, and AssetTables needs at least 9 rows or this throws.
        for (int ci = 0; ci < 9; ci++) {
            // itemLists is final and starts empty, so after this loop it holds exactly nine lists
            // and itemLists.get(ci) matches category ci.
            ArrayList ic = itemLists;
            // A fresh list for each category, typed with PopupItemInfo even though itemLists
            // itself is a raw ArrayList.
            ArrayList<PopupItemInfo> il = new ArrayList<>();
            // The inner length comes from itemNames alone. The image, prize and style-name rows
            // for a category must be at least as long, or the lookups below go out of bounds.
            for (int counter = 0; counter < AssetTables.itemNames[ci].length; counter++) {
                // For category ci and slot counter, the icon resource id, price, style string id
                // and raw name all come from the same [ci][counter] cell. For example, ci 2 and
                // counter 0 read the first bike entry of each table.
                int img_res = AssetTables.itemImageIds[ci][counter];
                long prize_res = AssetTables.prizeAmounts[ci][counter];
                // styleNameIds holds string resource ids resolved through the activity's
                // resources; an id absent there makes getString throw Resources.NotFoundException.
                String st_name = activity.getResources().getString(AssetTables.styleNameIds[ci][counter]);
                String it_name = AssetTables.itemNames[ci][counter];
                PopupItemInfo info = new PopupItemInfo();
                info.iconRes = img_res;
                info.price = prize_res;
                // name and displayName receive the same resolved string.
                info.name = info.displayName = st_name;
                // prefKey and id share the raw itemNames entry, taken as is rather than looked up
                // in resources.
                info.prefKey = info.id = it_name;
                il.add(info);
            }
            // Appended in loop order, which is what keeps itemLists.get(ci) aligned with row ci of
            // the view tables.
            ic.add(il);
        }
        // The index is captured once, so the task uses the category selected at this point even if
        // selectedIndex changes before it runs.
        final int i = selectedIndex;
        // This runs after itemLists is populated, so the task for the initially selected category
        // sees all nine lists.
        activity.runOnUiThread(new PanelUpdateTask(this, i, 0));
        // selectedIndex is 0 here, so tab 0 is painted selected and tabs 1 to 8 deselected.
        // updateCategoryVisibility then shows frame 0, hides frames 1 to 8 and queues one mode-2
        // refresh.
        selectTab(selectedIndex);

        // The info button listener is bound here. The close button is bound separately through
        // bindCloseButton.
        findViewById(R.id.gs_iv_info_btn).setOnClickListener(new ActionClickListener(this, 3));
        // One PopupClickListener per tab, each built with mode 0, the tab's index and this dialog.
        // tabIcons has nine entries, so indices 0 to 8 are bound.
        for (int index = 0; index < tabIcons.length; index++) {
            // A copy per iteration, so each listener gets its own tab index.
            int finalIndex = index;
            tabIcons[index].setOnClickListener(new PopupClickListener(finalIndex, 0, this));
        }

        // Binds 45 listeners, nine categories by five slots, and reads each row's length so a
        // shorter row would simply get fewer.
        for (int categoryIndex = 0; categoryIndex < buyButtons.length; categoryIndex++) {
            for (int slotIndex = 0; slotIndex < buyButtons[categoryIndex].length; slotIndex++) {
                // Each listener carries its own category and slot indices. The buttons hold no
                // index of their own.
                buyButtons[categoryIndex][slotIndex].setOnClickListener(
                        new BuyClickListener(this, categoryIndex, slotIndex));
            }
        }
        // Together with the one queued by selectTab above, two mode-2 refreshes are pending 500 ms
        // after construction.
        new Handler().postDelayed(new PanelRefreshTask(this, 2), 500L);
        // The first category's empty slots go transparent now, and the mode-1 update follows 200
        // ms later.
        fadeInCategory(selectedIndex, 200L);

        // Everything above is already wired even when this returns early. Only show() is skipped
        // for a finishing activity, since a dialog cannot be attached to a window that is going
        // away. It is also skipped when the dialog is already showing.
        if (activity.isFinishing() || isShowing()) return;
        // FLAG_NOT_FOCUSABLE is held only while show() runs and the activity's visibility is copied
        // over. It is cleared afterwards, so the shown window keeps its usual behaviour.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        // Showing while FLAG_NOT_FOCUSABLE is set keeps the new window from taking input focus as
        // it first appears.
        show();
        // Match the activity's system UI visibility.
        getWindow().getDecorView().setSystemUiVisibility(
                activity.getWindow().getDecorView().getSystemUiVisibility()
        );
        // From here the dialog window can take input focus again, so taps and keys reach it as
        // usual.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

    }

    /**
     * This only repaints the tab backgrounds from index. Which category frame shows is decided by
     * selectedIndex in updateCategoryVisibility, so callers must set selectedIndex before calling.
     * An index outside 0..tabIcons.length-1 leaves every tab deselected.
     */
    public final void selectTab(int index) {
        // Every tab is repainted on each call, so the previously selected one turns deselected
        // without any record of which it was.
        for (int i = 0; i < tabIcons.length; i++) {
            if (i == index) {
                tabIcons[i].setBackgroundResource(R.drawable.gs_iv_select);  //select active
            } else {
                tabIcons[i].setBackgroundResource(R.drawable.gs_iv_deselect);  //select inactive
            }
        }
        // This reads selectedIndex, not the index argument.
        updateCategoryVisibility();
    }

    /**
     * This fills every view array as [category][slot]: nine category rows, each with five slots.
     * Row order is goggle, watch, bike, ring, car, boat, house, plane, island, and it must match
     * itemLists and AssetTables. findViewById returns null for an id absent from the inflated
     * layout, and that null fails later in the sizing loops.
     */
    public final void bindViews() {
        // Goggle is row 0: these views land at index 0 of every table, tabIcons[0] selects it and
        // itemLists.get(0) holds its items. Each local's declared type fixes what findViewById
        // returns, so an id naming another view type throws ClassCastException at its assignment.
        FrameLayout emptyGoggle1 = findViewById(R.id.gs_frm_empty_goggle_1);
        FrameLayout emptyGoggle2 = findViewById(R.id.gs_frm_empty_goggle_2);
        FrameLayout emptyGoggle3 = findViewById(R.id.gs_frm_empty_goggle_3);
        FrameLayout emptyGoggle4 = findViewById(R.id.gs_frm_empty_goggle_4);
        FrameLayout emptyGoggle5 = findViewById(R.id.gs_frm_empty_goggle_5);

        // Main frames are the slot boxes that the constructor sizes to scale(171) high with a
        // 112:171 width.
        FrameLayout mainGoggle1 = findViewById(R.id.gs_frm_main_goggle_1);
        FrameLayout mainGoggle2 = findViewById(R.id.gs_frm_main_goggle_2);
        FrameLayout mainGoggle3 = findViewById(R.id.gs_frm_main_goggle_3);
        FrameLayout mainGoggle4 = findViewById(R.id.gs_frm_main_goggle_4);
        FrameLayout mainGoggle5 = findViewById(R.id.gs_frm_main_goggle_5);

        // Item icons for slots 1 to 5; they become columns 0 to 4 of iconViews.
        ImageView iconGoggle1 = findViewById(R.id.gs_iv_icn_goggle_1);
        ImageView iconGoggle2 = findViewById(R.id.gs_iv_icn_goggle_2);
        ImageView iconGoggle3 = findViewById(R.id.gs_iv_icn_goggle_3);
        ImageView iconGoggle4 = findViewById(R.id.gs_iv_icn_goggle_4);
        ImageView iconGoggle5 = findViewById(R.id.gs_iv_icn_goggle_5);

        // Name labels, sized to a 96:22 box in the constructor and given no text in this class.
        TextView nameGoggle1 = findViewById(R.id.gs_tv_name_goggle_1);
        TextView nameGoggle2 = findViewById(R.id.gs_tv_name_goggle_2);
        TextView nameGoggle3 = findViewById(R.id.gs_tv_name_goggle_3);
        TextView nameGoggle4 = findViewById(R.id.gs_tv_name_goggle_4);
        TextView nameGoggle5 = findViewById(R.id.gs_tv_name_goggle_5);

        // Inner bodies are declared LinearLayout, while the constructor casts their params to
        // FrameLayout ones, so each must sit directly in a FrameLayout.
        LinearLayout innerGoggle1 = findViewById(R.id.gs_lin_inner_goggle_1);
        LinearLayout innerGoggle2 = findViewById(R.id.gs_lin_inner_goggle_2);
        LinearLayout innerGoggle3 = findViewById(R.id.gs_lin_inner_goggle_3);
        LinearLayout innerGoggle4 = findViewById(R.id.gs_lin_inner_goggle_4);
        LinearLayout innerGoggle5 = findViewById(R.id.gs_lin_inner_goggle_5);

        // Coin rows; the constructor only gives each a top margin of scale(3).
        LinearLayout coinGoggle1 = findViewById(R.id.gs_lin_coin_goggle_1);
        LinearLayout coinGoggle2 = findViewById(R.id.gs_lin_coin_goggle_2);
        LinearLayout coinGoggle3 = findViewById(R.id.gs_lin_coin_goggle_3);
        LinearLayout coinGoggle4 = findViewById(R.id.gs_lin_coin_goggle_4);
        LinearLayout coinGoggle5 = findViewById(R.id.gs_lin_coin_goggle_5);

        // Coin icons are found by their own ids, not through the coin rows, and the constructor
        // expects each to sit in a LinearLayout.
        ImageView coinIconGoggle1 = findViewById(R.id.gs_iv_coin_goggle_1);
        ImageView coinIconGoggle2 = findViewById(R.id.gs_iv_coin_goggle_2);
        ImageView coinIconGoggle3 = findViewById(R.id.gs_iv_coin_goggle_3);
        ImageView coinIconGoggle4 = findViewById(R.id.gs_iv_coin_goggle_4);
        ImageView coinIconGoggle5 = findViewById(R.id.gs_iv_coin_goggle_5);

        // Coin value texts are bound here but get neither size nor text from this class.
        TextView coinValueGoggle1 = findViewById(R.id.gs_tv_coin_value_goggle_1);
        TextView coinValueGoggle2 = findViewById(R.id.gs_tv_coin_value_goggle_2);
        TextView coinValueGoggle3 = findViewById(R.id.gs_tv_coin_value_goggle_3);
        TextView coinValueGoggle4 = findViewById(R.id.gs_tv_coin_value_goggle_4);
        TextView coinValueGoggle5 = findViewById(R.id.gs_tv_coin_value_goggle_5);

        // Goggle buy buttons; the one in slot 3 later gets a BuyClickListener built with category
        // 0 and slot index 2.
        TextView buyBtnGoggle1 = findViewById(R.id.gs_tv_buy_btn_goggle_1);
        TextView buyBtnGoggle2 = findViewById(R.id.gs_tv_buy_btn_goggle_2);
        TextView buyBtnGoggle3 = findViewById(R.id.gs_tv_buy_btn_goggle_3);
        TextView buyBtnGoggle4 = findViewById(R.id.gs_tv_buy_btn_goggle_4);
        TextView buyBtnGoggle5 = findViewById(R.id.gs_tv_buy_btn_goggle_5);

        // Purchased labels for the same five slots, one per buy button position.
        TextView purchasedGoggle1 = findViewById(R.id.gs_tv_purchased_goggle_1);
        TextView purchasedGoggle2 = findViewById(R.id.gs_tv_purchased_goggle_2);
        TextView purchasedGoggle3 = findViewById(R.id.gs_tv_purchased_goggle_3);
        TextView purchasedGoggle4 = findViewById(R.id.gs_tv_purchased_goggle_4);
        TextView purchasedGoggle5 = findViewById(R.id.gs_tv_purchased_goggle_5);

        // Disabled-state icons use ids of the form gs_iv_icn_goggle_disable_N, with the slot
        // number after the word disable.
        ImageView diableIconGoggle1 = findViewById(R.id.gs_iv_icn_goggle_disable_1);
        ImageView diableIconGoggle2 = findViewById(R.id.gs_iv_icn_goggle_disable_2);
        ImageView diableIconGoggle3 = findViewById(R.id.gs_iv_icn_goggle_disable_3);
        ImageView diableIconGoggle4 = findViewById(R.id.gs_iv_icn_goggle_disable_4);
        ImageView diableIconGoggle5 = findViewById(R.id.gs_iv_icn_goggle_disable_5);

        // These ids keep the gs_iv_ prefix, yet each must be a ShimmerFrameLayout for the
        // assignment to succeed.
        ShimmerFrameLayout shimmerGoggle1 = findViewById(R.id.gs_iv_shimmer_goggle_1);
        ShimmerFrameLayout shimmerGoggle2 = findViewById(R.id.gs_iv_shimmer_goggle_2);
        ShimmerFrameLayout shimmerGoggle3 = findViewById(R.id.gs_iv_shimmer_goggle_3);
        ShimmerFrameLayout shimmerGoggle4 = findViewById(R.id.gs_iv_shimmer_goggle_4);
        ShimmerFrameLayout shimmerGoggle5 = findViewById(R.id.gs_iv_shimmer_goggle_5);

        // Watch is row 1: its views fill index 1 of each table, tabIcons[1] selects it and
        // itemLists.get(1) is built from AssetTables row 1.
        FrameLayout emptyWatch1 = findViewById(R.id.gs_frm_empty_watch_1);
        FrameLayout emptyWatch2 = findViewById(R.id.gs_frm_empty_watch_2);
        FrameLayout emptyWatch3 = findViewById(R.id.gs_frm_empty_watch_3);
        FrameLayout emptyWatch4 = findViewById(R.id.gs_frm_empty_watch_4);
        FrameLayout emptyWatch5 = findViewById(R.id.gs_frm_empty_watch_5);

        FrameLayout mainWatch1 = findViewById(R.id.gs_frm_main_watch_1);
        FrameLayout mainWatch2 = findViewById(R.id.gs_frm_main_watch_2);
        FrameLayout mainWatch3 = findViewById(R.id.gs_frm_main_watch_3);
        FrameLayout mainWatch4 = findViewById(R.id.gs_frm_main_watch_4);
        FrameLayout mainWatch5 = findViewById(R.id.gs_frm_main_watch_5);

        ImageView iconWatch1 = findViewById(R.id.gs_iv_icn_watch_1);
        ImageView iconWatch2 = findViewById(R.id.gs_iv_icn_watch_2);
        ImageView iconWatch3 = findViewById(R.id.gs_iv_icn_watch_3);
        ImageView iconWatch4 = findViewById(R.id.gs_iv_icn_watch_4);
        ImageView iconWatch5 = findViewById(R.id.gs_iv_icn_watch_5);

        TextView nameWatch1 = findViewById(R.id.gs_tv_name_watch_1);
        TextView nameWatch2 = findViewById(R.id.gs_tv_name_watch_2);
        TextView nameWatch3 = findViewById(R.id.gs_tv_name_watch_3);
        TextView nameWatch4 = findViewById(R.id.gs_tv_name_watch_4);
        TextView nameWatch5 = findViewById(R.id.gs_tv_name_watch_5);

        LinearLayout innerWatch1 = findViewById(R.id.gs_lin_inner_watch_1);
        LinearLayout innerWatch2 = findViewById(R.id.gs_lin_inner_watch_2);
        LinearLayout innerWatch3 = findViewById(R.id.gs_lin_inner_watch_3);
        LinearLayout innerWatch4 = findViewById(R.id.gs_lin_inner_watch_4);
        LinearLayout innerWatch5 = findViewById(R.id.gs_lin_inner_watch_5);

        LinearLayout coinWatch1 = findViewById(R.id.gs_lin_coin_watch_1);
        LinearLayout coinWatch2 = findViewById(R.id.gs_lin_coin_watch_2);
        LinearLayout coinWatch3 = findViewById(R.id.gs_lin_coin_watch_3);
        LinearLayout coinWatch4 = findViewById(R.id.gs_lin_coin_watch_4);
        LinearLayout coinWatch5 = findViewById(R.id.gs_lin_coin_watch_5);

        ImageView coinIconWatch1 = findViewById(R.id.gs_iv_coin_watch_1);
        ImageView coinIconWatch2 = findViewById(R.id.gs_iv_coin_watch_2);
        ImageView coinIconWatch3 = findViewById(R.id.gs_iv_coin_watch_3);
        ImageView coinIconWatch4 = findViewById(R.id.gs_iv_coin_watch_4);
        ImageView coinIconWatch5 = findViewById(R.id.gs_iv_coin_watch_5);

        TextView coinValueWatch1 = findViewById(R.id.gs_tv_coin_value_watch_1);
        TextView coinValueWatch2 = findViewById(R.id.gs_tv_coin_value_watch_2);
        TextView coinValueWatch3 = findViewById(R.id.gs_tv_coin_value_watch_3);
        TextView coinValueWatch4 = findViewById(R.id.gs_tv_coin_value_watch_4);
        TextView coinValueWatch5 = findViewById(R.id.gs_tv_coin_value_watch_5);

        // buyButtons[1][0] to [1][4]: a tap on the first of these reaches a BuyClickListener built
        // with category 1 and slot 0.
        TextView buyBtnWatch1 = findViewById(R.id.gs_tv_buy_btn_watch_1);
        TextView buyBtnWatch2 = findViewById(R.id.gs_tv_buy_btn_watch_2);
        TextView buyBtnWatch3 = findViewById(R.id.gs_tv_buy_btn_watch_3);
        TextView buyBtnWatch4 = findViewById(R.id.gs_tv_buy_btn_watch_4);
        TextView buyBtnWatch5 = findViewById(R.id.gs_tv_buy_btn_watch_5);

        TextView purchasedWatch1 = findViewById(R.id.gs_tv_purchased_watch_1);
        TextView purchasedWatch2 = findViewById(R.id.gs_tv_purchased_watch_2);
        TextView purchasedWatch3 = findViewById(R.id.gs_tv_purchased_watch_3);
        TextView purchasedWatch4 = findViewById(R.id.gs_tv_purchased_watch_4);
        TextView purchasedWatch5 = findViewById(R.id.gs_tv_purchased_watch_5);

        ImageView diableIconWatch1 = findViewById(R.id.gs_iv_icn_watch_disable_1);
        ImageView diableIconWatch2 = findViewById(R.id.gs_iv_icn_watch_disable_2);
        ImageView diableIconWatch3 = findViewById(R.id.gs_iv_icn_watch_disable_3);
        ImageView diableIconWatch4 = findViewById(R.id.gs_iv_icn_watch_disable_4);
        ImageView diableIconWatch5 = findViewById(R.id.gs_iv_icn_watch_disable_5);

        ShimmerFrameLayout shimmerWatch1 = findViewById(R.id.gs_iv_shimmer_watch_1);
        ShimmerFrameLayout shimmerWatch2 = findViewById(R.id.gs_iv_shimmer_watch_2);
        ShimmerFrameLayout shimmerWatch3 = findViewById(R.id.gs_iv_shimmer_watch_3);
        ShimmerFrameLayout shimmerWatch4 = findViewById(R.id.gs_iv_shimmer_watch_4);
        ShimmerFrameLayout shimmerWatch5 = findViewById(R.id.gs_iv_shimmer_watch_5);

        // Bike is row 2: categoryFrames[2] shows it, and its five items come from row 2 of
        // itemNames, itemImageIds, prizeAmounts and styleNameIds.
        FrameLayout emptyBike1 = findViewById(R.id.gs_frm_empty_bike_1);
        FrameLayout emptyBike2 = findViewById(R.id.gs_frm_empty_bike_2);
        FrameLayout emptyBike3 = findViewById(R.id.gs_frm_empty_bike_3);
        FrameLayout emptyBike4 = findViewById(R.id.gs_frm_empty_bike_4);
        FrameLayout emptyBike5 = findViewById(R.id.gs_frm_empty_bike_5);

        FrameLayout mainBike1 = findViewById(R.id.gs_frm_main_bike_1);
        FrameLayout mainBike2 = findViewById(R.id.gs_frm_main_bike_2);
        FrameLayout mainBike3 = findViewById(R.id.gs_frm_main_bike_3);
        FrameLayout mainBike4 = findViewById(R.id.gs_frm_main_bike_4);
        FrameLayout mainBike5 = findViewById(R.id.gs_frm_main_bike_5);

        ImageView iconBike1 = findViewById(R.id.gs_iv_icn_bike_1);
        ImageView iconBike2 = findViewById(R.id.gs_iv_icn_bike_2);
        ImageView iconBike3 = findViewById(R.id.gs_iv_icn_bike_3);
        ImageView iconBike4 = findViewById(R.id.gs_iv_icn_bike_4);
        ImageView iconBike5 = findViewById(R.id.gs_iv_icn_bike_5);

        TextView nameBike1 = findViewById(R.id.gs_tv_name_bike_1);
        TextView nameBike2 = findViewById(R.id.gs_tv_name_bike_2);
        TextView nameBike3 = findViewById(R.id.gs_tv_name_bike_3);
        TextView nameBike4 = findViewById(R.id.gs_tv_name_bike_4);
        TextView nameBike5 = findViewById(R.id.gs_tv_name_bike_5);

        LinearLayout innerBike1 = findViewById(R.id.gs_lin_inner_bike_1);
        LinearLayout innerBike2 = findViewById(R.id.gs_lin_inner_bike_2);
        LinearLayout innerBike3 = findViewById(R.id.gs_lin_inner_bike_3);
        LinearLayout innerBike4 = findViewById(R.id.gs_lin_inner_bike_4);
        LinearLayout innerBike5 = findViewById(R.id.gs_lin_inner_bike_5);

        LinearLayout coinBike1 = findViewById(R.id.gs_lin_coin_bike_1);
        LinearLayout coinBike2 = findViewById(R.id.gs_lin_coin_bike_2);
        LinearLayout coinBike3 = findViewById(R.id.gs_lin_coin_bike_3);
        LinearLayout coinBike4 = findViewById(R.id.gs_lin_coin_bike_4);
        LinearLayout coinBike5 = findViewById(R.id.gs_lin_coin_bike_5);

        ImageView coinIconBike1 = findViewById(R.id.gs_iv_coin_bike_1);
        ImageView coinIconBike2 = findViewById(R.id.gs_iv_coin_bike_2);
        ImageView coinIconBike3 = findViewById(R.id.gs_iv_coin_bike_3);
        ImageView coinIconBike4 = findViewById(R.id.gs_iv_coin_bike_4);
        ImageView coinIconBike5 = findViewById(R.id.gs_iv_coin_bike_5);

        TextView coinValueBike1 = findViewById(R.id.gs_tv_coin_value_bike_1);
        TextView coinValueBike2 = findViewById(R.id.gs_tv_coin_value_bike_2);
        TextView coinValueBike3 = findViewById(R.id.gs_tv_coin_value_bike_3);
        TextView coinValueBike4 = findViewById(R.id.gs_tv_coin_value_bike_4);
        TextView coinValueBike5 = findViewById(R.id.gs_tv_coin_value_bike_5);

        // Bike buy buttons, sized like every other row to a 101:36 box with a bottom padding of
        // scale(4).
        TextView buyBtnBike1 = findViewById(R.id.gs_tv_buy_btn_bike_1);
        TextView buyBtnBike2 = findViewById(R.id.gs_tv_buy_btn_bike_2);
        TextView buyBtnBike3 = findViewById(R.id.gs_tv_buy_btn_bike_3);
        TextView buyBtnBike4 = findViewById(R.id.gs_tv_buy_btn_bike_4);
        TextView buyBtnBike5 = findViewById(R.id.gs_tv_buy_btn_bike_5);

        TextView purchasedBike1 = findViewById(R.id.gs_tv_purchased_bike_1);
        TextView purchasedBike2 = findViewById(R.id.gs_tv_purchased_bike_2);
        TextView purchasedBike3 = findViewById(R.id.gs_tv_purchased_bike_3);
        TextView purchasedBike4 = findViewById(R.id.gs_tv_purchased_bike_4);
        TextView purchasedBike5 = findViewById(R.id.gs_tv_purchased_bike_5);

        ImageView diableIconBike1 = findViewById(R.id.gs_iv_icn_bike_disable_1);
        ImageView diableIconBike2 = findViewById(R.id.gs_iv_icn_bike_disable_2);
        ImageView diableIconBike3 = findViewById(R.id.gs_iv_icn_bike_disable_3);
        ImageView diableIconBike4 = findViewById(R.id.gs_iv_icn_bike_disable_4);
        ImageView diableIconBike5 = findViewById(R.id.gs_iv_icn_bike_disable_5);

        ShimmerFrameLayout shimmerBike1 = findViewById(R.id.gs_iv_shimmer_bike_1);
        ShimmerFrameLayout shimmerBike2 = findViewById(R.id.gs_iv_shimmer_bike_2);
        ShimmerFrameLayout shimmerBike3 = findViewById(R.id.gs_iv_shimmer_bike_3);
        ShimmerFrameLayout shimmerBike4 = findViewById(R.id.gs_iv_shimmer_bike_4);
        ShimmerFrameLayout shimmerBike5 = findViewById(R.id.gs_iv_shimmer_bike_5);

        // Ring is row 3: with selectedIndex 3, updateCategoryVisibility shows this category's
        // frame and hides the other eight.
        FrameLayout emptyRing1 = findViewById(R.id.gs_frm_empty_ring_1);
        FrameLayout emptyRing2 = findViewById(R.id.gs_frm_empty_ring_2);
        FrameLayout emptyRing3 = findViewById(R.id.gs_frm_empty_ring_3);
        FrameLayout emptyRing4 = findViewById(R.id.gs_frm_empty_ring_4);
        FrameLayout emptyRing5 = findViewById(R.id.gs_frm_empty_ring_5);

        FrameLayout mainRing1 = findViewById(R.id.gs_frm_main_ring_1);
        FrameLayout mainRing2 = findViewById(R.id.gs_frm_main_ring_2);
        FrameLayout mainRing3 = findViewById(R.id.gs_frm_main_ring_3);
        FrameLayout mainRing4 = findViewById(R.id.gs_frm_main_ring_4);
        FrameLayout mainRing5 = findViewById(R.id.gs_frm_main_ring_5);

        ImageView iconRing1 = findViewById(R.id.gs_iv_icn_ring_1);
        ImageView iconRing2 = findViewById(R.id.gs_iv_icn_ring_2);
        ImageView iconRing3 = findViewById(R.id.gs_iv_icn_ring_3);
        ImageView iconRing4 = findViewById(R.id.gs_iv_icn_ring_4);
        ImageView iconRing5 = findViewById(R.id.gs_iv_icn_ring_5);

        TextView nameRing1 = findViewById(R.id.gs_tv_name_ring_1);
        TextView nameRing2 = findViewById(R.id.gs_tv_name_ring_2);
        TextView nameRing3 = findViewById(R.id.gs_tv_name_ring_3);
        TextView nameRing4 = findViewById(R.id.gs_tv_name_ring_4);
        TextView nameRing5 = findViewById(R.id.gs_tv_name_ring_5);

        LinearLayout innerRing1 = findViewById(R.id.gs_lin_inner_ring_1);
        LinearLayout innerRing2 = findViewById(R.id.gs_lin_inner_ring_2);
        LinearLayout innerRing3 = findViewById(R.id.gs_lin_inner_ring_3);
        LinearLayout innerRing4 = findViewById(R.id.gs_lin_inner_ring_4);
        LinearLayout innerRing5 = findViewById(R.id.gs_lin_inner_ring_5);

        LinearLayout coinRing1 = findViewById(R.id.gs_lin_coin_ring_1);
        LinearLayout coinRing2 = findViewById(R.id.gs_lin_coin_ring_2);
        LinearLayout coinRing3 = findViewById(R.id.gs_lin_coin_ring_3);
        LinearLayout coinRing4 = findViewById(R.id.gs_lin_coin_ring_4);
        LinearLayout coinRing5 = findViewById(R.id.gs_lin_coin_ring_5);

        ImageView coinIconRing1 = findViewById(R.id.gs_iv_coin_ring_1);
        ImageView coinIconRing2 = findViewById(R.id.gs_iv_coin_ring_2);
        ImageView coinIconRing3 = findViewById(R.id.gs_iv_coin_ring_3);
        ImageView coinIconRing4 = findViewById(R.id.gs_iv_coin_ring_4);
        ImageView coinIconRing5 = findViewById(R.id.gs_iv_coin_ring_5);

        TextView coinValueRing1 = findViewById(R.id.gs_tv_coin_value_ring_1);
        TextView coinValueRing2 = findViewById(R.id.gs_tv_coin_value_ring_2);
        TextView coinValueRing3 = findViewById(R.id.gs_tv_coin_value_ring_3);
        TextView coinValueRing4 = findViewById(R.id.gs_tv_coin_value_ring_4);
        TextView coinValueRing5 = findViewById(R.id.gs_tv_coin_value_ring_5);

        TextView buyBtnRing1 = findViewById(R.id.gs_tv_buy_btn_ring_1);
        TextView buyBtnRing2 = findViewById(R.id.gs_tv_buy_btn_ring_2);
        TextView buyBtnRing3 = findViewById(R.id.gs_tv_buy_btn_ring_3);
        TextView buyBtnRing4 = findViewById(R.id.gs_tv_buy_btn_ring_4);
        TextView buyBtnRing5 = findViewById(R.id.gs_tv_buy_btn_ring_5);

        TextView purchasedRing1 = findViewById(R.id.gs_tv_purchased_ring_1);
        TextView purchasedRing2 = findViewById(R.id.gs_tv_purchased_ring_2);
        TextView purchasedRing3 = findViewById(R.id.gs_tv_purchased_ring_3);
        TextView purchasedRing4 = findViewById(R.id.gs_tv_purchased_ring_4);
        TextView purchasedRing5 = findViewById(R.id.gs_tv_purchased_ring_5);

        ImageView diableIconRing1 = findViewById(R.id.gs_iv_icn_ring_disable_1);
        ImageView diableIconRing2 = findViewById(R.id.gs_iv_icn_ring_disable_2);
        ImageView diableIconRing3 = findViewById(R.id.gs_iv_icn_ring_disable_3);
        ImageView diableIconRing4 = findViewById(R.id.gs_iv_icn_ring_disable_4);
        ImageView diableIconRing5 = findViewById(R.id.gs_iv_icn_ring_disable_5);

        ShimmerFrameLayout shimmerRing1 = findViewById(R.id.gs_iv_shimmer_ring_1);
        ShimmerFrameLayout shimmerRing2 = findViewById(R.id.gs_iv_shimmer_ring_2);
        ShimmerFrameLayout shimmerRing3 = findViewById(R.id.gs_iv_shimmer_ring_3);
        ShimmerFrameLayout shimmerRing4 = findViewById(R.id.gs_iv_shimmer_ring_4);
        ShimmerFrameLayout shimmerRing5 = findViewById(R.id.gs_iv_shimmer_ring_5);

        // Car is row 4, the middle category: index 4 in categoryFrames, tabIcons, categoryIcons
        // and every slot table.
        FrameLayout emptyCar1 = findViewById(R.id.gs_frm_empty_car_1);
        FrameLayout emptyCar2 = findViewById(R.id.gs_frm_empty_car_2);
        FrameLayout emptyCar3 = findViewById(R.id.gs_frm_empty_car_3);
        FrameLayout emptyCar4 = findViewById(R.id.gs_frm_empty_car_4);
        FrameLayout emptyCar5 = findViewById(R.id.gs_frm_empty_car_5);

        FrameLayout mainCar1 = findViewById(R.id.gs_frm_main_car_1);
        FrameLayout mainCar2 = findViewById(R.id.gs_frm_main_car_2);
        FrameLayout mainCar3 = findViewById(R.id.gs_frm_main_car_3);
        FrameLayout mainCar4 = findViewById(R.id.gs_frm_main_car_4);
        FrameLayout mainCar5 = findViewById(R.id.gs_frm_main_car_5);

        ImageView iconCar1 = findViewById(R.id.gs_iv_icn_car_1);
        ImageView iconCar2 = findViewById(R.id.gs_iv_icn_car_2);
        ImageView iconCar3 = findViewById(R.id.gs_iv_icn_car_3);
        ImageView iconCar4 = findViewById(R.id.gs_iv_icn_car_4);
        ImageView iconCar5 = findViewById(R.id.gs_iv_icn_car_5);

        TextView nameCar1 = findViewById(R.id.gs_tv_name_car_1);
        TextView nameCar2 = findViewById(R.id.gs_tv_name_car_2);
        TextView nameCar3 = findViewById(R.id.gs_tv_name_car_3);
        TextView nameCar4 = findViewById(R.id.gs_tv_name_car_4);
        TextView nameCar5 = findViewById(R.id.gs_tv_name_car_5);

        LinearLayout innerCar1 = findViewById(R.id.gs_lin_inner_car_1);
        LinearLayout innerCar2 = findViewById(R.id.gs_lin_inner_car_2);
        LinearLayout innerCar3 = findViewById(R.id.gs_lin_inner_car_3);
        LinearLayout innerCar4 = findViewById(R.id.gs_lin_inner_car_4);
        LinearLayout innerCar5 = findViewById(R.id.gs_lin_inner_car_5);

        LinearLayout coinCar1 = findViewById(R.id.gs_lin_coin_car_1);
        LinearLayout coinCar2 = findViewById(R.id.gs_lin_coin_car_2);
        LinearLayout coinCar3 = findViewById(R.id.gs_lin_coin_car_3);
        LinearLayout coinCar4 = findViewById(R.id.gs_lin_coin_car_4);
        LinearLayout coinCar5 = findViewById(R.id.gs_lin_coin_car_5);

        ImageView coinIconCar1 = findViewById(R.id.gs_iv_coin_car_1);
        ImageView coinIconCar2 = findViewById(R.id.gs_iv_coin_car_2);
        ImageView coinIconCar3 = findViewById(R.id.gs_iv_coin_car_3);
        ImageView coinIconCar4 = findViewById(R.id.gs_iv_coin_car_4);
        ImageView coinIconCar5 = findViewById(R.id.gs_iv_coin_car_5);

        TextView coinValueCar1 = findViewById(R.id.gs_tv_coin_value_car_1);
        TextView coinValueCar2 = findViewById(R.id.gs_tv_coin_value_car_2);
        TextView coinValueCar3 = findViewById(R.id.gs_tv_coin_value_car_3);
        TextView coinValueCar4 = findViewById(R.id.gs_tv_coin_value_car_4);
        TextView coinValueCar5 = findViewById(R.id.gs_tv_coin_value_car_5);

        TextView buyBtnCar1 = findViewById(R.id.gs_tv_buy_btn_car_1);
        TextView buyBtnCar2 = findViewById(R.id.gs_tv_buy_btn_car_2);
        TextView buyBtnCar3 = findViewById(R.id.gs_tv_buy_btn_car_3);
        TextView buyBtnCar4 = findViewById(R.id.gs_tv_buy_btn_car_4);
        TextView buyBtnCar5 = findViewById(R.id.gs_tv_buy_btn_car_5);

        TextView purchasedCar1 = findViewById(R.id.gs_tv_purchased_car_1);
        TextView purchasedCar2 = findViewById(R.id.gs_tv_purchased_car_2);
        TextView purchasedCar3 = findViewById(R.id.gs_tv_purchased_car_3);
        TextView purchasedCar4 = findViewById(R.id.gs_tv_purchased_car_4);
        TextView purchasedCar5 = findViewById(R.id.gs_tv_purchased_car_5);

        ImageView diableIconCar1 = findViewById(R.id.gs_iv_icn_car_disable_1);
        ImageView diableIconCar2 = findViewById(R.id.gs_iv_icn_car_disable_2);
        ImageView diableIconCar3 = findViewById(R.id.gs_iv_icn_car_disable_3);
        ImageView diableIconCar4 = findViewById(R.id.gs_iv_icn_car_disable_4);
        ImageView diableIconCar5 = findViewById(R.id.gs_iv_icn_car_disable_5);

        ShimmerFrameLayout shimmerCar1 = findViewById(R.id.gs_iv_shimmer_car_1);
        ShimmerFrameLayout shimmerCar2 = findViewById(R.id.gs_iv_shimmer_car_2);
        ShimmerFrameLayout shimmerCar3 = findViewById(R.id.gs_iv_shimmer_car_3);
        ShimmerFrameLayout shimmerCar4 = findViewById(R.id.gs_iv_shimmer_car_4);
        ShimmerFrameLayout shimmerCar5 = findViewById(R.id.gs_iv_shimmer_car_5);

        // Boat is row 5: fadeInCategory(5, delay) would set emptySlotFrames[5][4] down to [5][0]
        // to alpha 0 and queue PanelUpdateTask for index 5.
        FrameLayout emptyBoat1 = findViewById(R.id.gs_frm_empty_boat_1);
        FrameLayout emptyBoat2 = findViewById(R.id.gs_frm_empty_boat_2);
        FrameLayout emptyBoat3 = findViewById(R.id.gs_frm_empty_boat_3);
        FrameLayout emptyBoat4 = findViewById(R.id.gs_frm_empty_boat_4);
        FrameLayout emptyBoat5 = findViewById(R.id.gs_frm_empty_boat_5);

        FrameLayout mainBoat1 = findViewById(R.id.gs_frm_main_boat_1);
        FrameLayout mainBoat2 = findViewById(R.id.gs_frm_main_boat_2);
        FrameLayout mainBoat3 = findViewById(R.id.gs_frm_main_boat_3);
        FrameLayout mainBoat4 = findViewById(R.id.gs_frm_main_boat_4);
        FrameLayout mainBoat5 = findViewById(R.id.gs_frm_main_boat_5);

        ImageView iconBoat1 = findViewById(R.id.gs_iv_icn_boat_1);
        ImageView iconBoat2 = findViewById(R.id.gs_iv_icn_boat_2);
        ImageView iconBoat3 = findViewById(R.id.gs_iv_icn_boat_3);
        ImageView iconBoat4 = findViewById(R.id.gs_iv_icn_boat_4);
        ImageView iconBoat5 = findViewById(R.id.gs_iv_icn_boat_5);

        TextView nameBoat1 = findViewById(R.id.gs_tv_name_boat_1);
        TextView nameBoat2 = findViewById(R.id.gs_tv_name_boat_2);
        TextView nameBoat3 = findViewById(R.id.gs_tv_name_boat_3);
        TextView nameBoat4 = findViewById(R.id.gs_tv_name_boat_4);
        TextView nameBoat5 = findViewById(R.id.gs_tv_name_boat_5);

        LinearLayout innerBoat1 = findViewById(R.id.gs_lin_inner_boat_1);
        LinearLayout innerBoat2 = findViewById(R.id.gs_lin_inner_boat_2);
        LinearLayout innerBoat3 = findViewById(R.id.gs_lin_inner_boat_3);
        LinearLayout innerBoat4 = findViewById(R.id.gs_lin_inner_boat_4);
        LinearLayout innerBoat5 = findViewById(R.id.gs_lin_inner_boat_5);

        LinearLayout coinBoat1 = findViewById(R.id.gs_lin_coin_boat_1);
        LinearLayout coinBoat2 = findViewById(R.id.gs_lin_coin_boat_2);
        LinearLayout coinBoat3 = findViewById(R.id.gs_lin_coin_boat_3);
        LinearLayout coinBoat4 = findViewById(R.id.gs_lin_coin_boat_4);
        LinearLayout coinBoat5 = findViewById(R.id.gs_lin_coin_boat_5);

        ImageView coinIconBoat1 = findViewById(R.id.gs_iv_coin_boat_1);
        ImageView coinIconBoat2 = findViewById(R.id.gs_iv_coin_boat_2);
        ImageView coinIconBoat3 = findViewById(R.id.gs_iv_coin_boat_3);
        ImageView coinIconBoat4 = findViewById(R.id.gs_iv_coin_boat_4);
        ImageView coinIconBoat5 = findViewById(R.id.gs_iv_coin_boat_5);

        TextView coinValueBoat1 = findViewById(R.id.gs_tv_coin_value_boat_1);
        TextView coinValueBoat2 = findViewById(R.id.gs_tv_coin_value_boat_2);
        TextView coinValueBoat3 = findViewById(R.id.gs_tv_coin_value_boat_3);
        TextView coinValueBoat4 = findViewById(R.id.gs_tv_coin_value_boat_4);
        TextView coinValueBoat5 = findViewById(R.id.gs_tv_coin_value_boat_5);

        TextView buyBtnBoat1 = findViewById(R.id.gs_tv_buy_btn_boat_1);
        TextView buyBtnBoat2 = findViewById(R.id.gs_tv_buy_btn_boat_2);
        TextView buyBtnBoat3 = findViewById(R.id.gs_tv_buy_btn_boat_3);
        TextView buyBtnBoat4 = findViewById(R.id.gs_tv_buy_btn_boat_4);
        TextView buyBtnBoat5 = findViewById(R.id.gs_tv_buy_btn_boat_5);

        TextView purchasedBoat1 = findViewById(R.id.gs_tv_purchased_boat_1);
        TextView purchasedBoat2 = findViewById(R.id.gs_tv_purchased_boat_2);
        TextView purchasedBoat3 = findViewById(R.id.gs_tv_purchased_boat_3);
        TextView purchasedBoat4 = findViewById(R.id.gs_tv_purchased_boat_4);
        TextView purchasedBoat5 = findViewById(R.id.gs_tv_purchased_boat_5);

        ImageView diableIconBoat1 = findViewById(R.id.gs_iv_icn_boat_disable_1);
        ImageView diableIconBoat2 = findViewById(R.id.gs_iv_icn_boat_disable_2);
        ImageView diableIconBoat3 = findViewById(R.id.gs_iv_icn_boat_disable_3);
        ImageView diableIconBoat4 = findViewById(R.id.gs_iv_icn_boat_disable_4);
        ImageView diableIconBoat5 = findViewById(R.id.gs_iv_icn_boat_disable_5);

        ShimmerFrameLayout shimmerBoat1 = findViewById(R.id.gs_iv_shimmer_boat_1);
        ShimmerFrameLayout shimmerBoat2 = findViewById(R.id.gs_iv_shimmer_boat_2);
        ShimmerFrameLayout shimmerBoat3 = findViewById(R.id.gs_iv_shimmer_boat_3);
        ShimmerFrameLayout shimmerBoat4 = findViewById(R.id.gs_iv_shimmer_boat_4);
        ShimmerFrameLayout shimmerBoat5 = findViewById(R.id.gs_iv_shimmer_boat_5);

        // House is row 6, and the order of these lookups does not matter; only the row each
        // variable is placed in decides its category.
        FrameLayout emptyHouse1 = findViewById(R.id.gs_frm_empty_house_1);
        FrameLayout emptyHouse2 = findViewById(R.id.gs_frm_empty_house_2);
        FrameLayout emptyHouse3 = findViewById(R.id.gs_frm_empty_house_3);
        FrameLayout emptyHouse4 = findViewById(R.id.gs_frm_empty_house_4);
        FrameLayout emptyHouse5 = findViewById(R.id.gs_frm_empty_house_5);

        FrameLayout mainHouse1 = findViewById(R.id.gs_frm_main_house_1);
        FrameLayout mainHouse2 = findViewById(R.id.gs_frm_main_house_2);
        FrameLayout mainHouse3 = findViewById(R.id.gs_frm_main_house_3);
        FrameLayout mainHouse4 = findViewById(R.id.gs_frm_main_house_4);
        FrameLayout mainHouse5 = findViewById(R.id.gs_frm_main_house_5);

        ImageView iconHouse1 = findViewById(R.id.gs_iv_icn_house_1);
        ImageView iconHouse2 = findViewById(R.id.gs_iv_icn_house_2);
        ImageView iconHouse3 = findViewById(R.id.gs_iv_icn_house_3);
        ImageView iconHouse4 = findViewById(R.id.gs_iv_icn_house_4);
        ImageView iconHouse5 = findViewById(R.id.gs_iv_icn_house_5);

        TextView nameHouse1 = findViewById(R.id.gs_tv_name_house_1);
        TextView nameHouse2 = findViewById(R.id.gs_tv_name_house_2);
        TextView nameHouse3 = findViewById(R.id.gs_tv_name_house_3);
        TextView nameHouse4 = findViewById(R.id.gs_tv_name_house_4);
        TextView nameHouse5 = findViewById(R.id.gs_tv_name_house_5);

        LinearLayout innerHouse1 = findViewById(R.id.gs_lin_inner_house_1);
        LinearLayout innerHouse2 = findViewById(R.id.gs_lin_inner_house_2);
        LinearLayout innerHouse3 = findViewById(R.id.gs_lin_inner_house_3);
        LinearLayout innerHouse4 = findViewById(R.id.gs_lin_inner_house_4);
        LinearLayout innerHouse5 = findViewById(R.id.gs_lin_inner_house_5);

        LinearLayout coinHouse1 = findViewById(R.id.gs_lin_coin_house_1);
        LinearLayout coinHouse2 = findViewById(R.id.gs_lin_coin_house_2);
        LinearLayout coinHouse3 = findViewById(R.id.gs_lin_coin_house_3);
        LinearLayout coinHouse4 = findViewById(R.id.gs_lin_coin_house_4);
        LinearLayout coinHouse5 = findViewById(R.id.gs_lin_coin_house_5);

        ImageView coinIconHouse1 = findViewById(R.id.gs_iv_coin_house_1);
        ImageView coinIconHouse2 = findViewById(R.id.gs_iv_coin_house_2);
        ImageView coinIconHouse3 = findViewById(R.id.gs_iv_coin_house_3);
        ImageView coinIconHouse4 = findViewById(R.id.gs_iv_coin_house_4);
        ImageView coinIconHouse5 = findViewById(R.id.gs_iv_coin_house_5);

        TextView coinValueHouse1 = findViewById(R.id.gs_tv_coin_value_house_1);
        TextView coinValueHouse2 = findViewById(R.id.gs_tv_coin_value_house_2);
        TextView coinValueHouse3 = findViewById(R.id.gs_tv_coin_value_house_3);
        TextView coinValueHouse4 = findViewById(R.id.gs_tv_coin_value_house_4);
        TextView coinValueHouse5 = findViewById(R.id.gs_tv_coin_value_house_5);

        TextView buyBtnHouse1 = findViewById(R.id.gs_tv_buy_btn_house_1);
        TextView buyBtnHouse2 = findViewById(R.id.gs_tv_buy_btn_house_2);
        TextView buyBtnHouse3 = findViewById(R.id.gs_tv_buy_btn_house_3);
        TextView buyBtnHouse4 = findViewById(R.id.gs_tv_buy_btn_house_4);
        TextView buyBtnHouse5 = findViewById(R.id.gs_tv_buy_btn_house_5);

        TextView purchasedHouse1 = findViewById(R.id.gs_tv_purchased_house_1);
        TextView purchasedHouse2 = findViewById(R.id.gs_tv_purchased_house_2);
        TextView purchasedHouse3 = findViewById(R.id.gs_tv_purchased_house_3);
        TextView purchasedHouse4 = findViewById(R.id.gs_tv_purchased_house_4);
        TextView purchasedHouse5 = findViewById(R.id.gs_tv_purchased_house_5);

        ImageView diableIconHouse1 = findViewById(R.id.gs_iv_icn_house_disable_1);
        ImageView diableIconHouse2 = findViewById(R.id.gs_iv_icn_house_disable_2);
        ImageView diableIconHouse3 = findViewById(R.id.gs_iv_icn_house_disable_3);
        ImageView diableIconHouse4 = findViewById(R.id.gs_iv_icn_house_disable_4);
        ImageView diableIconHouse5 = findViewById(R.id.gs_iv_icn_house_disable_5);

        ShimmerFrameLayout shimmerHouse1 = findViewById(R.id.gs_iv_shimmer_house_1);
        ShimmerFrameLayout shimmerHouse2 = findViewById(R.id.gs_iv_shimmer_house_2);
        ShimmerFrameLayout shimmerHouse3 = findViewById(R.id.gs_iv_shimmer_house_3);
        ShimmerFrameLayout shimmerHouse4 = findViewById(R.id.gs_iv_shimmer_house_4);
        ShimmerFrameLayout shimmerHouse5 = findViewById(R.id.gs_iv_shimmer_house_5);

        // Plane is row 7: its PopupItemInfo list is itemLists.get(7), built from AssetTables row
        // 7.
        FrameLayout emptyPlane1 = findViewById(R.id.gs_frm_empty_plane_1);
        FrameLayout emptyPlane2 = findViewById(R.id.gs_frm_empty_plane_2);
        FrameLayout emptyPlane3 = findViewById(R.id.gs_frm_empty_plane_3);
        FrameLayout emptyPlane4 = findViewById(R.id.gs_frm_empty_plane_4);
        FrameLayout emptyPlane5 = findViewById(R.id.gs_frm_empty_plane_5);

        FrameLayout mainPlane1 = findViewById(R.id.gs_frm_main_plane_1);
        FrameLayout mainPlane2 = findViewById(R.id.gs_frm_main_plane_2);
        FrameLayout mainPlane3 = findViewById(R.id.gs_frm_main_plane_3);
        FrameLayout mainPlane4 = findViewById(R.id.gs_frm_main_plane_4);
        FrameLayout mainPlane5 = findViewById(R.id.gs_frm_main_plane_5);

        ImageView iconPlane1 = findViewById(R.id.gs_iv_icn_plane_1);
        ImageView iconPlane2 = findViewById(R.id.gs_iv_icn_plane_2);
        ImageView iconPlane3 = findViewById(R.id.gs_iv_icn_plane_3);
        ImageView iconPlane4 = findViewById(R.id.gs_iv_icn_plane_4);
        ImageView iconPlane5 = findViewById(R.id.gs_iv_icn_plane_5);

        TextView namePlane1 = findViewById(R.id.gs_tv_name_plane_1);
        TextView namePlane2 = findViewById(R.id.gs_tv_name_plane_2);
        TextView namePlane3 = findViewById(R.id.gs_tv_name_plane_3);
        TextView namePlane4 = findViewById(R.id.gs_tv_name_plane_4);
        TextView namePlane5 = findViewById(R.id.gs_tv_name_plane_5);

        LinearLayout innerPlane1 = findViewById(R.id.gs_lin_inner_plane_1);
        LinearLayout innerPlane2 = findViewById(R.id.gs_lin_inner_plane_2);
        LinearLayout innerPlane3 = findViewById(R.id.gs_lin_inner_plane_3);
        LinearLayout innerPlane4 = findViewById(R.id.gs_lin_inner_plane_4);
        LinearLayout innerPlane5 = findViewById(R.id.gs_lin_inner_plane_5);

        LinearLayout coinPlane1 = findViewById(R.id.gs_lin_coin_plane_1);
        LinearLayout coinPlane2 = findViewById(R.id.gs_lin_coin_plane_2);
        LinearLayout coinPlane3 = findViewById(R.id.gs_lin_coin_plane_3);
        LinearLayout coinPlane4 = findViewById(R.id.gs_lin_coin_plane_4);
        LinearLayout coinPlane5 = findViewById(R.id.gs_lin_coin_plane_5);

        ImageView coinIconPlane1 = findViewById(R.id.gs_iv_coin_plane_1);
        ImageView coinIconPlane2 = findViewById(R.id.gs_iv_coin_plane_2);
        ImageView coinIconPlane3 = findViewById(R.id.gs_iv_coin_plane_3);
        ImageView coinIconPlane4 = findViewById(R.id.gs_iv_coin_plane_4);
        ImageView coinIconPlane5 = findViewById(R.id.gs_iv_coin_plane_5);

        TextView coinValuePlane1 = findViewById(R.id.gs_tv_coin_value_plane_1);
        TextView coinValuePlane2 = findViewById(R.id.gs_tv_coin_value_plane_2);
        TextView coinValuePlane3 = findViewById(R.id.gs_tv_coin_value_plane_3);
        TextView coinValuePlane4 = findViewById(R.id.gs_tv_coin_value_plane_4);
        TextView coinValuePlane5 = findViewById(R.id.gs_tv_coin_value_plane_5);

        TextView buyBtnPlane1 = findViewById(R.id.gs_tv_buy_btn_plane_1);
        TextView buyBtnPlane2 = findViewById(R.id.gs_tv_buy_btn_plane_2);
        TextView buyBtnPlane3 = findViewById(R.id.gs_tv_buy_btn_plane_3);
        TextView buyBtnPlane4 = findViewById(R.id.gs_tv_buy_btn_plane_4);
        TextView buyBtnPlane5 = findViewById(R.id.gs_tv_buy_btn_plane_5);

        TextView purchasedPlane1 = findViewById(R.id.gs_tv_purchased_plane_1);
        TextView purchasedPlane2 = findViewById(R.id.gs_tv_purchased_plane_2);
        TextView purchasedPlane3 = findViewById(R.id.gs_tv_purchased_plane_3);
        TextView purchasedPlane4 = findViewById(R.id.gs_tv_purchased_plane_4);
        TextView purchasedPlane5 = findViewById(R.id.gs_tv_purchased_plane_5);

        ImageView diableIconPlane1 = findViewById(R.id.gs_iv_icn_plane_disable_1);
        ImageView diableIconPlane2 = findViewById(R.id.gs_iv_icn_plane_disable_2);
        ImageView diableIconPlane3 = findViewById(R.id.gs_iv_icn_plane_disable_3);
        ImageView diableIconPlane4 = findViewById(R.id.gs_iv_icn_plane_disable_4);
        ImageView diableIconPlane5 = findViewById(R.id.gs_iv_icn_plane_disable_5);

        ShimmerFrameLayout shimmerPlane1 = findViewById(R.id.gs_iv_shimmer_plane_1);
        ShimmerFrameLayout shimmerPlane2 = findViewById(R.id.gs_iv_shimmer_plane_2);
        ShimmerFrameLayout shimmerPlane3 = findViewById(R.id.gs_iv_shimmer_plane_3);
        ShimmerFrameLayout shimmerPlane4 = findViewById(R.id.gs_iv_shimmer_plane_4);
        ShimmerFrameLayout shimmerPlane5 = findViewById(R.id.gs_iv_shimmer_plane_5);

        // Island is row 8, the last category; AssetTables must have at least nine rows for the
        // constructor's loop to reach it.
        FrameLayout emptyIsland1 = findViewById(R.id.gs_frm_empty_island_1);
        FrameLayout emptyIsland2 = findViewById(R.id.gs_frm_empty_island_2);
        FrameLayout emptyIsland3 = findViewById(R.id.gs_frm_empty_island_3);
        FrameLayout emptyIsland4 = findViewById(R.id.gs_frm_empty_island_4);
        FrameLayout emptyIsland5 = findViewById(R.id.gs_frm_empty_island_5);

        FrameLayout mainIsland1 = findViewById(R.id.gs_frm_main_island_1);
        FrameLayout mainIsland2 = findViewById(R.id.gs_frm_main_island_2);
        FrameLayout mainIsland3 = findViewById(R.id.gs_frm_main_island_3);
        FrameLayout mainIsland4 = findViewById(R.id.gs_frm_main_island_4);
        FrameLayout mainIsland5 = findViewById(R.id.gs_frm_main_island_5);

        ImageView iconIsland1 = findViewById(R.id.gs_iv_icn_island_1);
        ImageView iconIsland2 = findViewById(R.id.gs_iv_icn_island_2);
        ImageView iconIsland3 = findViewById(R.id.gs_iv_icn_island_3);
        ImageView iconIsland4 = findViewById(R.id.gs_iv_icn_island_4);
        ImageView iconIsland5 = findViewById(R.id.gs_iv_icn_island_5);

        TextView nameIsland1 = findViewById(R.id.gs_tv_name_island_1);
        TextView nameIsland2 = findViewById(R.id.gs_tv_name_island_2);
        TextView nameIsland3 = findViewById(R.id.gs_tv_name_island_3);
        TextView nameIsland4 = findViewById(R.id.gs_tv_name_island_4);
        TextView nameIsland5 = findViewById(R.id.gs_tv_name_island_5);

        LinearLayout innerIsland1 = findViewById(R.id.gs_lin_inner_island_1);
        LinearLayout innerIsland2 = findViewById(R.id.gs_lin_inner_island_2);
        LinearLayout innerIsland3 = findViewById(R.id.gs_lin_inner_island_3);
        LinearLayout innerIsland4 = findViewById(R.id.gs_lin_inner_island_4);
        LinearLayout innerIsland5 = findViewById(R.id.gs_lin_inner_island_5);

        LinearLayout coinIsland1 = findViewById(R.id.gs_lin_coin_island_1);
        LinearLayout coinIsland2 = findViewById(R.id.gs_lin_coin_island_2);
        LinearLayout coinIsland3 = findViewById(R.id.gs_lin_coin_island_3);
        LinearLayout coinIsland4 = findViewById(R.id.gs_lin_coin_island_4);
        LinearLayout coinIsland5 = findViewById(R.id.gs_lin_coin_island_5);

        ImageView coinIconIsland1 = findViewById(R.id.gs_iv_coin_island_1);
        ImageView coinIconIsland2 = findViewById(R.id.gs_iv_coin_island_2);
        ImageView coinIconIsland3 = findViewById(R.id.gs_iv_coin_island_3);
        ImageView coinIconIsland4 = findViewById(R.id.gs_iv_coin_island_4);
        ImageView coinIconIsland5 = findViewById(R.id.gs_iv_coin_island_5);

        TextView coinValueIsland1 = findViewById(R.id.gs_tv_coin_value_island_1);
        TextView coinValueIsland2 = findViewById(R.id.gs_tv_coin_value_island_2);
        TextView coinValueIsland3 = findViewById(R.id.gs_tv_coin_value_island_3);
        TextView coinValueIsland4 = findViewById(R.id.gs_tv_coin_value_island_4);
        TextView coinValueIsland5 = findViewById(R.id.gs_tv_coin_value_island_5);

        TextView buyBtnIsland1 = findViewById(R.id.gs_tv_buy_btn_island_1);
        TextView buyBtnIsland2 = findViewById(R.id.gs_tv_buy_btn_island_2);
        TextView buyBtnIsland3 = findViewById(R.id.gs_tv_buy_btn_island_3);
        TextView buyBtnIsland4 = findViewById(R.id.gs_tv_buy_btn_island_4);
        TextView buyBtnIsland5 = findViewById(R.id.gs_tv_buy_btn_island_5);

        TextView purchasedIsland1 = findViewById(R.id.gs_tv_purchased_island_1);
        TextView purchasedIsland2 = findViewById(R.id.gs_tv_purchased_island_2);
        TextView purchasedIsland3 = findViewById(R.id.gs_tv_purchased_island_3);
        TextView purchasedIsland4 = findViewById(R.id.gs_tv_purchased_island_4);
        TextView purchasedIsland5 = findViewById(R.id.gs_tv_purchased_island_5);

        ImageView diableIconIsland1 = findViewById(R.id.gs_iv_icn_island_disable_1);
        ImageView diableIconIsland2 = findViewById(R.id.gs_iv_icn_island_disable_2);
        ImageView diableIconIsland3 = findViewById(R.id.gs_iv_icn_island_disable_3);
        ImageView diableIconIsland4 = findViewById(R.id.gs_iv_icn_island_disable_4);
        ImageView diableIconIsland5 = findViewById(R.id.gs_iv_icn_island_disable_5);

        ShimmerFrameLayout shimmerIsland1 = findViewById(R.id.gs_iv_shimmer_island_1);
        ShimmerFrameLayout shimmerIsland2 = findViewById(R.id.gs_iv_shimmer_island_2);
        ShimmerFrameLayout shimmerIsland3 = findViewById(R.id.gs_iv_shimmer_island_3);
        ShimmerFrameLayout shimmerIsland4 = findViewById(R.id.gs_iv_shimmer_island_4);
        // This last lookup completes the 108 island views; the tables below can then be assembled
        // in one pass.
        ShimmerFrameLayout shimmerIsland5 = findViewById(R.id.gs_iv_shimmer_island_5);

        // All of these tables must keep the same row order and five entries per row. Click
        // listeners and sizing loops index them in parallel.
        emptySlotFrames = new FrameLayout[][]{{emptyGoggle1, emptyGoggle2, emptyGoggle3, emptyGoggle4, emptyGoggle5}, {emptyWatch1, emptyWatch2, emptyWatch3, emptyWatch4, emptyWatch5}, {emptyBike1, emptyBike2, emptyBike3, emptyBike4, emptyBike5}, {emptyRing1, emptyRing2, emptyRing3, emptyRing4, emptyRing5}, {emptyCar1, emptyCar2, emptyCar3, emptyCar4, emptyCar5}, {emptyBoat1, emptyBoat2, emptyBoat3, emptyBoat4, emptyBoat5}, {emptyHouse1, emptyHouse2, emptyHouse3, emptyHouse4, emptyHouse5}, {emptyPlane1, emptyPlane2, emptyPlane3, emptyPlane4, emptyPlane5}, {emptyIsland1, emptyIsland2, emptyIsland3, emptyIsland4, emptyIsland5}};
        // mainSlotFrames[ci][s] lines up with emptySlotFrames[ci][s]. Mains get the 112:171 box,
        // while empties get the one-fifth column width.
        mainSlotFrames = new FrameLayout[][]{{mainGoggle1, mainGoggle2, mainGoggle3, mainGoggle4, mainGoggle5}, {mainWatch1, mainWatch2, mainWatch3, mainWatch4, mainWatch5}, {mainBike1, mainBike2, mainBike3, mainBike4, mainBike5}, {mainRing1, mainRing2, mainRing3, mainRing4, mainRing5}, {mainCar1, mainCar2, mainCar3, mainCar4, mainCar5}, {mainBoat1, mainBoat2, mainBoat3, mainBoat4, mainBoat5}, {mainHouse1, mainHouse2, mainHouse3, mainHouse4, mainHouse5}, {mainPlane1, mainPlane2, mainPlane3, mainPlane4, mainPlane5}, {mainIsland1, mainIsland2, mainIsland3, mainIsland4, mainIsland5}};
        // iconViews rows are resized in the constructor to square scale(70) icons.
        iconViews = new ImageView[][]{{iconGoggle1, iconGoggle2, iconGoggle3, iconGoggle4, iconGoggle5}, {iconWatch1, iconWatch2, iconWatch3, iconWatch4, iconWatch5}, {iconBike1, iconBike2, iconBike3, iconBike4, iconBike5}, {iconRing1, iconRing2, iconRing3, iconRing4, iconRing5}, {iconCar1, iconCar2, iconCar3, iconCar4, iconCar5}, {iconBoat1, iconBoat2, iconBoat3, iconBoat4, iconBoat5}, {iconHouse1, iconHouse2, iconHouse3, iconHouse4, iconHouse5}, {iconPlane1, iconPlane2, iconPlane3, iconPlane4, iconPlane5}, {iconIsland1, iconIsland2, iconIsland3, iconIsland4, iconIsland5}};
        // nameViews[ci] holds category ci's five labels, columns in slot order 1 to 5.
        nameViews = new TextView[][]{{nameGoggle1, nameGoggle2, nameGoggle3, nameGoggle4, nameGoggle5}, {nameWatch1, nameWatch2, nameWatch3, nameWatch4, nameWatch5}, {nameBike1, nameBike2, nameBike3, nameBike4, nameBike5}, {nameRing1, nameRing2, nameRing3, nameRing4, nameRing5}, {nameCar1, nameCar2, nameCar3, nameCar4, nameCar5}, {nameBoat1, nameBoat2, nameBoat3, nameBoat4, nameBoat5}, {nameHouse1, nameHouse2, nameHouse3, nameHouse4, nameHouse5}, {namePlane1, namePlane2, namePlane3, namePlane4, namePlane5}, {nameIsland1, nameIsland2, nameIsland3, nameIsland4, nameIsland5}};
        // innerLayouts become squares of side scale(95) in every category.
        innerLayouts = new LinearLayout[][]{{innerGoggle1, innerGoggle2, innerGoggle3, innerGoggle4, innerGoggle5}, {innerWatch1, innerWatch2, innerWatch3, innerWatch4, innerWatch5}, {innerBike1, innerBike2, innerBike3, innerBike4, innerBike5}, {innerRing1, innerRing2, innerRing3, innerRing4, innerRing5}, {innerCar1, innerCar2, innerCar3, innerCar4, innerCar5}, {innerBoat1, innerBoat2, innerBoat3, innerBoat4, innerBoat5}, {innerHouse1, innerHouse2, innerHouse3, innerHouse4, innerHouse5}, {innerPlane1, innerPlane2, innerPlane3, innerPlane4, innerPlane5}, {innerIsland1, innerIsland2, innerIsland3, innerIsland4, innerIsland5}};
        // coinLayouts only receive a top margin in the constructor.
        coinLayouts = new LinearLayout[][]{{coinGoggle1, coinGoggle2, coinGoggle3, coinGoggle4, coinGoggle5}, {coinWatch1, coinWatch2, coinWatch3, coinWatch4, coinWatch5}, {coinBike1, coinBike2, coinBike3, coinBike4, coinBike5}, {coinRing1, coinRing2, coinRing3, coinRing4, coinRing5}, {coinCar1, coinCar2, coinCar3, coinCar4, coinCar5}, {coinBoat1, coinBoat2, coinBoat3, coinBoat4, coinBoat5}, {coinHouse1, coinHouse2, coinHouse3, coinHouse4, coinHouse5}, {coinPlane1, coinPlane2, coinPlane3, coinPlane4, coinPlane5}, {coinIsland1, coinIsland2, coinIsland3, coinIsland4, coinIsland5}};
        // coinIcons receive a square size and small right and top margins scaled from 18.
        coinIcons = new ImageView[][]{{coinIconGoggle1, coinIconGoggle2, coinIconGoggle3, coinIconGoggle4, coinIconGoggle5}, {coinIconWatch1, coinIconWatch2, coinIconWatch3, coinIconWatch4, coinIconWatch5}, {coinIconBike1, coinIconBike2, coinIconBike3, coinIconBike4, coinIconBike5}, {coinIconRing1, coinIconRing2, coinIconRing3, coinIconRing4, coinIconRing5}, {coinIconCar1, coinIconCar2, coinIconCar3, coinIconCar4, coinIconCar5}, {coinIconBoat1, coinIconBoat2, coinIconBoat3, coinIconBoat4, coinIconBoat5}, {coinIconHouse1, coinIconHouse2, coinIconHouse3, coinIconHouse4, coinIconHouse5}, {coinIconPlane1, coinIconPlane2, coinIconPlane3, coinIconPlane4, coinIconPlane5}, {coinIconIsland1, coinIconIsland2, coinIconIsland3, coinIconIsland4, coinIconIsland5}};
        // coinValueViews is the one text table that the constructor neither sizes nor writes.
        coinValueViews = new TextView[][]{{coinValueGoggle1, coinValueGoggle2, coinValueGoggle3, coinValueGoggle4, coinValueGoggle5}, {coinValueWatch1, coinValueWatch2, coinValueWatch3, coinValueWatch4, coinValueWatch5}, {coinValueBike1, coinValueBike2, coinValueBike3, coinValueBike4, coinValueBike5}, {coinValueRing1, coinValueRing2, coinValueRing3, coinValueRing4, coinValueRing5}, {coinValueCar1, coinValueCar2, coinValueCar3, coinValueCar4, coinValueCar5}, {coinValueBoat1, coinValueBoat2, coinValueBoat3, coinValueBoat4, coinValueBoat5}, {coinValueHouse1, coinValueHouse2, coinValueHouse3, coinValueHouse4, coinValueHouse5}, {coinValuePlane1, coinValuePlane2, coinValuePlane3, coinValuePlane4, coinValuePlane5}, {coinValueIsland1, coinValueIsland2, coinValueIsland3, coinValueIsland4, coinValueIsland5}};
        // buyButtons is walked by the constructor's listener loop, so its row and column positions
        // are the category and slot each BuyClickListener carries.
        buyButtons = new TextView[][]{{buyBtnGoggle1, buyBtnGoggle2, buyBtnGoggle3, buyBtnGoggle4, buyBtnGoggle5}, {buyBtnWatch1, buyBtnWatch2, buyBtnWatch3, buyBtnWatch4, buyBtnWatch5}, {buyBtnBike1, buyBtnBike2, buyBtnBike3, buyBtnBike4, buyBtnBike5}, {buyBtnRing1, buyBtnRing2, buyBtnRing3, buyBtnRing4, buyBtnRing5}, {buyBtnCar1, buyBtnCar2, buyBtnCar3, buyBtnCar4, buyBtnCar5}, {buyBtnBoat1, buyBtnBoat2, buyBtnBoat3, buyBtnBoat4, buyBtnBoat5}, {buyBtnHouse1, buyBtnHouse2, buyBtnHouse3, buyBtnHouse4, buyBtnHouse5}, {buyBtnPlane1, buyBtnPlane2, buyBtnPlane3, buyBtnPlane4, buyBtnPlane5}, {buyBtnIsland1, buyBtnIsland2, buyBtnIsland3, buyBtnIsland4, buyBtnIsland5}};
        // purchasedLabels share the buy buttons' positions, so [ci][s] in both tables refers to
        // the same slot.
        purchasedLabels = new TextView[][]{{purchasedGoggle1, purchasedGoggle2, purchasedGoggle3, purchasedGoggle4, purchasedGoggle5}, {purchasedWatch1, purchasedWatch2, purchasedWatch3, purchasedWatch4, purchasedWatch5}, {purchasedBike1, purchasedBike2, purchasedBike3, purchasedBike4, purchasedBike5}, {purchasedRing1, purchasedRing2, purchasedRing3, purchasedRing4, purchasedRing5}, {purchasedCar1, purchasedCar2, purchasedCar3, purchasedCar4, purchasedCar5}, {purchasedBoat1, purchasedBoat2, purchasedBoat3, purchasedBoat4, purchasedBoat5}, {purchasedHouse1, purchasedHouse2, purchasedHouse3, purchasedHouse4, purchasedHouse5}, {purchasedPlane1, purchasedPlane2, purchasedPlane3, purchasedPlane4, purchasedPlane5}, {purchasedIsland1, purchasedIsland2, purchasedIsland3, purchasedIsland4, purchasedIsland5}};
        // disabledIcons is bound here, but nothing in this class sizes or shows it.
        disabledIcons = new ImageView[][]{{diableIconGoggle1, diableIconGoggle2, diableIconGoggle3, diableIconGoggle4, diableIconGoggle5}, {diableIconWatch1, diableIconWatch2, diableIconWatch3, diableIconWatch4, diableIconWatch5}, {diableIconBike1, diableIconBike2, diableIconBike3, diableIconBike4, diableIconBike5}, {diableIconRing1, diableIconRing2, diableIconRing3, diableIconRing4, diableIconRing5}, {diableIconCar1, diableIconCar2, diableIconCar3, diableIconCar4, diableIconCar5}, {diableIconBoat1, diableIconBoat2, diableIconBoat3, diableIconBoat4, diableIconBoat5}, {diableIconHouse1, diableIconHouse2, diableIconHouse3, diableIconHouse4, diableIconHouse5}, {diableIconPlane1, diableIconPlane2, diableIconPlane3, diableIconPlane4, diableIconPlane5}, {diableIconIsland1, diableIconIsland2, diableIconIsland3, diableIconIsland4, diableIconIsland5}};
        // Same category order as the view tables above.
        categoryFrames = new FrameLayout[]{findViewById(R.id.gs_lin_goggle), findViewById(R.id.gs_lin_watch), findViewById(R.id.gs_lin_bike), findViewById(R.id.gs_lin_ring), findViewById(R.id.gs_lin_car), findViewById(R.id.gs_lin_boat), findViewById(R.id.gs_lin_house), findViewById(R.id.gs_lin_plane), findViewById(R.id.gs_lin_island)};
        // Five placeholders, one per slot column, each sized to the slot width in the constructor.
        dummyFrames = new FrameLayout[]{findViewById(R.id.gs_frm_dummy_1), findViewById(R.id.gs_frm_dummy_2), findViewById(R.id.gs_frm_dummy_3), findViewById(R.id.gs_frm_dummy_4), findViewById(R.id.gs_frm_dummy_5)};
        // shimmerFrames completes the per-slot tables in the same nine-row order.
        shimmerFrames = new ShimmerFrameLayout[][]{{shimmerGoggle1, shimmerGoggle2, shimmerGoggle3, shimmerGoggle4, shimmerGoggle5}, {shimmerWatch1, shimmerWatch2, shimmerWatch3, shimmerWatch4, shimmerWatch5}, {shimmerBike1, shimmerBike2, shimmerBike3, shimmerBike4, shimmerBike5}, {shimmerRing1, shimmerRing2, shimmerRing3, shimmerRing4, shimmerRing5}, {shimmerCar1, shimmerCar2, shimmerCar3, shimmerCar4, shimmerCar5}, {shimmerBoat1, shimmerBoat2, shimmerBoat3, shimmerBoat4, shimmerBoat5}, {shimmerHouse1, shimmerHouse2, shimmerHouse3, shimmerHouse4, shimmerHouse5}, {shimmerPlane1, shimmerPlane2, shimmerPlane3, shimmerPlane4, shimmerPlane5}, {shimmerIsland1, shimmerIsland2, shimmerIsland3, shimmerIsland4, shimmerIsland5}};

        // Same category order as categoryFrames and tabIcons.
        categoryIcons = new ImageView[]{
                findViewById(R.id.gs_iv_goggles),
                findViewById(R.id.gs_iv_watch),
                findViewById(R.id.gs_iv_bike),
                findViewById(R.id.gs_iv_ring),
                findViewById(R.id.gs_iv_car),
                findViewById(R.id.gs_iv_boat),
                findViewById(R.id.gs_iv_house),
                findViewById(R.id.gs_iv_plane),
                findViewById(R.id.gs_iv_island)
        };

        // Tab i selects category i, so this order must match categoryFrames.
        tabIcons = new ImageView[]{
                findViewById(R.id.gs_iv_goggles_tab),
                findViewById(R.id.gs_iv_watch_tab),
                findViewById(R.id.gs_iv_bike_tab),
                findViewById(R.id.gs_iv_ring_tab),
                findViewById(R.id.gs_iv_car_tab),
                findViewById(R.id.gs_iv_boat_tab),
                findViewById(R.id.gs_iv_house_tab),
                findViewById(R.id.gs_iv_plane_tab),
                findViewById(R.id.gs_iv_island_tab)
        };
    }

    /**
     * This shows the category frame and makes all of its empty slots fully transparent. It then
     * schedules the mode-1 update after delay milliseconds. index must be 0..8, the row range of
     * categoryFrames and emptySlotFrames.
     */
    public final void fadeInCategory(int index, long delay) {
        // This makes only this frame VISIBLE and leaves the others and selectedIndex as they are.
        // Called for an index other than selectedIndex, it leaves two frames visible until
        // updateCategoryVisibility runs.
        categoryFrames[index].setVisibility(View.VISIBLE);
        // This walks from the last slot down to the first. Every slot ends at alpha 0 no matter
        // the order.
        for (int i = emptySlotFrames[index].length - 1; i >= 0; i--) {
            // From the constructor, fadeInCategory(0, 200) sets emptySlotFrames[0][4] down to
            // [0][0] to alpha 0, and PanelUpdateTask(this, 0, 1) fires 200 ms later.
            emptySlotFrames[index][i].setAlpha(0f);

        }
        // Each call posts through a fresh Handler bound to the calling thread's looper. A pending
        // update is not cancelled if another category is faded in before it fires.
        new Handler().postDelayed(new PanelUpdateTask(this, index, 1), delay);
    }

    /**
     * This replaces any close listener set earlier. Only the latest onDismiss reaches
     * PopupClickHandler.
     */
    public final void bindCloseButton(final DialogCallback onDismiss) {
        // PopupClickHandler is built with this dialog, the given callback and mode 4, and the
        // listener is attached to the close button only.
        findViewById(R.id.gs_iv_close_btn).setOnClickListener(new PopupClickHandler(this, onDismiss, 4));
    }

    /** WinLossDialog's name for bindCloseButton. */
    public final void open(DialogCallback onDismiss) { bindCloseButton(onDismiss); }

    /**
     * Exactly one frame, the one at selectedIndex, is left VISIBLE. The rest are INVISIBLE rather
     * than GONE, so they keep their space and the panel does not reflow when the tab changes.
     */
    public final void updateCategoryVisibility() {
        // With selectedIndex 3, frames 0 to 2 and 4 to 8 become INVISIBLE and frame 3 VISIBLE, and
        // exactly one refresh is queued per call.
        for (int i = 0; i < categoryFrames.length; i++) {
            if (selectedIndex == i) {
                categoryFrames[i].setVisibility(View.VISIBLE);
                // Each call queues a new mode-2 refresh 500 ms later. Earlier queued ones are not
                // cancelled, so rapid tab changes can leave several pending at once.
                new Handler().postDelayed(new PanelRefreshTask(this, 2), 500L);
            } else {
                categoryFrames[i].setVisibility(View.INVISIBLE);
            }
        }
    }
}
