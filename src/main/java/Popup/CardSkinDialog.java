/*
 * Builds and shows a full-screen, non-cancelable settings dialog over the game activity, with
 * three tabs (menu options, front card skins, back card skins) and a set of table choices. The
 * constructor inflates the layout and collects related views into index-aligned arrays. It then
 * sizes every view from scaled reference lengths, loads saved preferences into the controls,
 * attaches listeners, and finally shows the dialog itself. The refresh methods hand the dialog to
 * SettingsViewUpdater runnables and post them to the activity's UI thread. showTab switches which
 * of the three sections is visible.
 */
package Popup;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dorlario.chinesepoker.PlayingChinesePoker;
import com.dorlario.chinesepoker.R;

import scale.ViewUtils;
import utility.GamePreferences;

public final class CardSkinDialog extends Dialog {
    /**
     * The owning activity. It serves as the dialog context, the source of resources and colors,
     * and the thread target for every posted SettingsViewUpdater.
     */
    public final PlayingChinesePoker game;
    public final int menuTab;
    public final int defaultTab;
    /**
     * Passed to showTab when the dialog is built, so 0 opens the first tab and section, the menu.
     * showTab never writes this field back, so code that switches tabs must update it separately
     * if it needs to stay current.
     */
    public int currentTab = 0;
    /**
     * Five table indicators, paired by index with tableSelectImages. The loop that restores the
     * saved table indexes both arrays with one counter, so the two arrays must stay the same
     * length.
     */
    public ImageView[] tableSelectIndicators;
    public ImageView[] tableSelectImages;
    /**
     * The name arrays have the same lengths as the matching view arrays: five table entries, and
     * six each for face and back cards.
     */
    public final String[] blockNames = {"b1", "b2", "b3", "b4", "b5"};
    public final String[] faceCardNames = {"fc1","fc2","fc3","fc4","fc5","fc6"};
    public final String[] backCardNames = {"bc1","bc2","bc3","bc4","bc5","bc6"};
    /**
     * One level value per slot, with each array matching the length of its name array above.
     */
    public final int[] tableLevels = {0, 1, 1, 2, 2};
    public final int[] faceCardLevels = {0, 1, 1, 2, 2, 3};
    public final int[] backCardLevels = {0, 1, 1, 2, 2, 3};
    /**
     * Selection markers, one per face or back card. The constructor gives every marker the
     * deselected image except the one whose index equals the stored choice.
     */
    public final ImageView[] blockFaceImages;
    public final ImageView[] blockBackImages;
    /**
     * These ad-prefixed views are resolved once from the layout and sized by the constructor.
     * Nothing in this class sets their content.
     */
    public final ImageView[] adTableImages;
    public final ImageView[] adFaceImages;
    public final ImageView[] adBackImages;
    public final TextView[] adCounterFaceTexts;
    public final TextView[] adCounterBackTexts;
    public final TextView[] adCounterTableTexts;
    public final LinearLayout[] adFaceLayouts;
    public final LinearLayout[] adBackLayouts;
    public final LinearLayout[] adTableLayouts;
    public long lastClickTime = 0L;

    public CardSkinDialog(final PlayingChinesePoker playingchinesepoker) {
        // The dialog is themed with the app's transparent style, so only the inflated layout is
        // drawn over the game.
        super(playingchinesepoker, R.style.Theme_Transparent);

        defaultTab = 1;
        menuTab = 2;
        // Android only accepts window feature requests before content is added, so this call must
        // stay ahead of setContentView.
        requestWindowFeature(1);
        GamePreferences.setLanguage(playingchinesepoker, GamePreferences.getLanguage());
        setContentView(R.layout.popup_menu);
        // Neither the back key nor an outside touch dismisses the dialog; closing it has to be
        // done from code.
        setCancelable(false);
        // The animation style is written into the window attributes before show(), so it already
        // applies when the dialog first appears.
        getWindow().getAttributes().windowAnimations = R.style.AlphaAnimation;
        game = playingchinesepoker;

        getWindow().getDecorView().setSystemUiVisibility(5894);

        final View decorView = getWindow().getDecorView();
        decorView.setOnSystemUiVisibilityChangeListener(new HideSystemUiListener(decorView, 11));

        // The layoutInDisplayCutoutMode field exists only from API 28. Without this check, older
        // devices would fail when the field is accessed.
        if (Build.VERSION.SDK_INT >= 28) {
            getWindow().getAttributes().layoutInDisplayCutoutMode = 2;
        }

        // findViewById returns null for an id missing from popup_menu. The loops below dereference
        // every element, so each listed id must exist in that layout.
        tableSelectIndicators = new ImageView[]{
                findViewById(R.id.m_iv_table_right_1),
                findViewById(R.id.m_iv_table_right_2),
                findViewById(R.id.m_iv_table_right_3),
                findViewById(R.id.m_iv_table_right_4),
                findViewById(R.id.m_iv_table_right_5)
        };

        tableSelectImages = new ImageView[]{
                findViewById(R.id.m_iv_table_select_1),
                findViewById(R.id.m_iv_table_select_2),
                findViewById(R.id.m_iv_table_select_3),
                findViewById(R.id.m_iv_table_select_4),
                findViewById(R.id.m_iv_table_select_5)
        };

        blockFaceImages = new ImageView[]{
                findViewById(R.id.m_iv_block_face_card_1),
                findViewById(R.id.m_iv_block_face_card_2),
                findViewById(R.id.m_iv_block_face_card_3),
                findViewById(R.id.m_iv_block_face_card_4),
                findViewById(R.id.m_iv_block_face_card_5),
                findViewById(R.id.m_iv_block_face_card_6)
        };

        blockBackImages = new ImageView[]{
                findViewById(R.id.m_iv_block_back_card_1),
                findViewById(R.id.m_iv_block_back_card_2),
                findViewById(R.id.m_iv_block_back_card_3),
                findViewById(R.id.m_iv_block_back_card_4),
                findViewById(R.id.m_iv_block_back_card_5),
                findViewById(R.id.m_iv_block_back_card_6)
        };

        adTableImages = new ImageView[]{
                findViewById(R.id.m_iv_ad_table_1),
                findViewById(R.id.m_iv_ad_table_2),
                findViewById(R.id.m_iv_ad_table_3),
                findViewById(R.id.m_iv_ad_table_4),
                findViewById(R.id.m_iv_ad_table_5)
        };

        adFaceImages = new ImageView[]{
                findViewById(R.id.m_iv_ad_face_1),
                findViewById(R.id.m_iv_ad_face_2),
                findViewById(R.id.m_iv_ad_face_3),
                findViewById(R.id.m_iv_ad_face_4),
                findViewById(R.id.m_iv_ad_face_5),
                findViewById(R.id.m_iv_ad_face_6)
        };

        adBackImages = new ImageView[]{
                findViewById(R.id.m_iv_ad_back_1),
                findViewById(R.id.m_iv_ad_back_2),
                findViewById(R.id.m_iv_ad_back_3),
                findViewById(R.id.m_iv_ad_back_4),
                findViewById(R.id.m_iv_ad_back_5),
                findViewById(R.id.m_iv_ad_back_6)
        };

        adCounterFaceTexts = new TextView[]{
                findViewById(R.id.m_tv_ad_counter_face_1),
                findViewById(R.id.m_tv_ad_counter_face_2),
                findViewById(R.id.m_tv_ad_counter_face_3),
                findViewById(R.id.m_tv_ad_counter_face_4),
                findViewById(R.id.m_tv_ad_counter_face_5),
                findViewById(R.id.m_tv_ad_counter_face_6)
        };

        adCounterBackTexts = new TextView[]{
                findViewById(R.id.m_tv_ad_counter_back_1),
                findViewById(R.id.m_tv_ad_counter_back_2),
                findViewById(R.id.m_tv_ad_counter_back_3),
                findViewById(R.id.m_tv_ad_counter_back_4),
                findViewById(R.id.m_tv_ad_counter_back_5),
                findViewById(R.id.m_tv_ad_counter_back_6)
        };

        adCounterTableTexts = new TextView[]{
                findViewById(R.id.m_tv_ad_counter_table_1),
                findViewById(R.id.m_tv_ad_counter_table_2),
                findViewById(R.id.m_tv_ad_counter_table_3),
                findViewById(R.id.m_tv_ad_counter_table_4),
                findViewById(R.id.m_tv_ad_counter_table_5)
        };

        adFaceLayouts = new LinearLayout[]{
                findViewById(R.id.m_lin_ad_face_1),
                findViewById(R.id.m_lin_ad_face_2),
                findViewById(R.id.m_lin_ad_face_3),
                findViewById(R.id.m_lin_ad_face_4),
                findViewById(R.id.m_lin_ad_face_5),
                findViewById(R.id.m_lin_ad_face_6)
        };

        adBackLayouts = new LinearLayout[]{
                findViewById(R.id.m_lin_ad_back_1),
                findViewById(R.id.m_lin_ad_back_2),
                findViewById(R.id.m_lin_ad_back_3),
                findViewById(R.id.m_lin_ad_back_4),
                findViewById(R.id.m_lin_ad_back_5),
                findViewById(R.id.m_lin_ad_back_6)
        };

        adTableLayouts = new LinearLayout[]{
                findViewById(R.id.m_lin_ad_table_1),
                findViewById(R.id.m_lin_ad_table_2),
                findViewById(R.id.m_lin_ad_table_3),
                findViewById(R.id.m_lin_ad_table_4),
                findViewById(R.id.m_lin_ad_table_5)
        };

        // The background is stretched to a 1.7778 width-to-height ratio that covers the whole game
        // area. For a 2400x1080 game: 1080*1.7778 gives 1920, which is less than 2400. Width then
        // becomes 2400 and height becomes 2400/1.7778, truncated to 1349, so the image overflows
        // vertically instead of leaving gaps.
        int height = GamePreferences.getGameHeight();
        int width = (int) (height * 1.7778f);
        if (width < GamePreferences.getGameWidth()) {
            width = GamePreferences.getGameWidth();
            height = (int) (width / 1.7778f);
        }
        // Resizes the background only when both computed sides reach the game size. Otherwise the
        // layout's own size is kept.
        if (height >= GamePreferences.getGameHeight() && width >= GamePreferences.getGameWidth()) {
            FrameLayout.LayoutParams frm = (FrameLayout.LayoutParams) findViewById(R.id.m_iv_bg).getLayoutParams();
            frm.height = height;
            frm.width = width;
        }

        // Each block below follows the same rule. One scaled reference length is taken, and every
        // other size is derived from design ratios in integer math: multiply first, then divide,
        // so truncation happens only once. For example, if scale(39) gives 58, width is
        // 58*78/39=116 and topMargin is 174/39, which truncates to 4.
        int m50 = ViewUtils.scale(39);
        FrameLayout.LayoutParams layParam = (FrameLayout.LayoutParams) findViewById(R.id.m_iv_close_btn).getLayoutParams();
        layParam.height = m50;
        layParam.width = m50 * 78 / 39;
        layParam.topMargin = m50 * 3 / 39;

        // The header bar keeps its own scaled height and is independent of the button strip inside
        // it.
        FrameLayout.LayoutParams layParamMFrmHeader = (FrameLayout.LayoutParams) findViewById(R.id.m_frm_header).getLayoutParams();
        int m_fl_header_height = ViewUtils.scale(35);
        layParamMFrmHeader.height = m_fl_header_height;

        // The button strip is 471/28 times its height wide, with a left inset of 10/28 of its
        // height.
        int header_buttons_height = ViewUtils.scale(28);
        layParamMFrmHeader = (FrameLayout.LayoutParams) findViewById(R.id.m_frm_header_buttons).getLayoutParams();
        layParamMFrmHeader.height = header_buttons_height;
        layParamMFrmHeader.width = header_buttons_height * 471 / 28;
        layParamMFrmHeader.leftMargin = header_buttons_height * 10 / 28;

        // The three tab headers share one size and are placed at multiples of the tab height. With
        // tab_height 42, each tab is 42*157/28=235 wide, and the front and back tabs start at 210
        // and 420. Since the width exceeds the spacing, neighbouring tabs overlap slightly.
        int tab_height = ViewUtils.scale(28);
        layParamMFrmHeader = (FrameLayout.LayoutParams) findViewById(R.id.m_frm_menu_header).getLayoutParams();
        layParamMFrmHeader.height = tab_height;
        layParamMFrmHeader.width = tab_height * 157 / 28;

        layParamMFrmHeader = (FrameLayout.LayoutParams) findViewById(R.id.m_frm_front_card_header).getLayoutParams();
        layParamMFrmHeader.height = tab_height;
        layParamMFrmHeader.width = tab_height * 157 / 28;
        layParamMFrmHeader.leftMargin = tab_height * 140 / 28;

        layParamMFrmHeader = (FrameLayout.LayoutParams) findViewById(R.id.m_frm_back_card_header).getLayoutParams();
        layParamMFrmHeader.height = tab_height;
        layParamMFrmHeader.width = tab_height * 157 / 28;
        layParamMFrmHeader.leftMargin = tab_height * 280 / 28;

        // Pushes the tab content area down below the header.
        FrameLayout.LayoutParams m_iv_main_frm_inner = (FrameLayout.LayoutParams) findViewById(R.id.m_frm_main_inner).getLayoutParams();
        m_iv_main_frm_inner.topMargin = ViewUtils.scale(40);

        // Each getLayoutParams cast must match the parent view type in popup_menu. Changing a
        // parent in the XML without changing the cast here throws ClassCastException.
        FrameLayout.LayoutParams linFace = (FrameLayout.LayoutParams) findViewById(R.id.m_lin_face).getLayoutParams();
        linFace.setMargins(ViewUtils.scale(13), ViewUtils.scale(10), ViewUtils.scale(13), ViewUtils.scale(10));

        // These six face card frames sit in a LinearLayout and are sized 147 tall by 162 wide in
        // design units.
        FrameLayout[] m_iv_section_item = new FrameLayout[]{
                findViewById(R.id.m_frm_face_card_1),
                findViewById(R.id.m_frm_face_card_2),
                findViewById(R.id.m_frm_face_card_3),
                findViewById(R.id.m_frm_face_card_4),
                findViewById(R.id.m_frm_face_card_5),
                findViewById(R.id.m_frm_face_card_6)
        };

        // The scaled value is recomputed on each pass. This gives the same number every time, so
        // every frame ends up identical.
        for (FrameLayout m_iv_profile_pic : m_iv_section_item) {
            int m25 = ViewUtils.scale(147);
            LinearLayout.LayoutParams m_iv_profile_pic_lLayput = (LinearLayout.LayoutParams) m_iv_profile_pic.getLayoutParams();
            m_iv_profile_pic_lLayput.height = m25;
            m_iv_profile_pic_lLayput.width = m25 * 162 / 147;
        }

        ImageView[] m_iv_section_item_pic = new ImageView[]{
                findViewById(R.id.m_iv_face_card_1),
                findViewById(R.id.m_iv_face_card_2),
                findViewById(R.id.m_iv_face_card_3),
                findViewById(R.id.m_iv_face_card_4),
                findViewById(R.id.m_iv_face_card_5),
                findViewById(R.id.m_iv_face_card_6)
        };
        // The left card image in each frame is 109 by 80, lifted 17 and inset 38 from the left
        // edge.
        for (ImageView m_iv_section_item_pic1 : m_iv_section_item_pic) {
            int m25 = ViewUtils.scale(109);
            FrameLayout.LayoutParams m_iv_profile_pic_lLayput = (FrameLayout.LayoutParams) m_iv_section_item_pic1.getLayoutParams();
            m_iv_profile_pic_lLayput.height = m25;
            m_iv_profile_pic_lLayput.width = m25 * 80 / 109;
            m_iv_profile_pic_lLayput.leftMargin = m25 * 38 / 109;
            m_iv_profile_pic_lLayput.bottomMargin = m25 * 17 / 109;
        }

        ImageView[] m_iv_section_item_pic_right = new ImageView[]{
                findViewById(R.id.m_iv_face_card_11),
                findViewById(R.id.m_iv_face_card_22),
                findViewById(R.id.m_iv_face_card_33),
                findViewById(R.id.m_iv_face_card_44),
                findViewById(R.id.m_iv_face_card_55),
                findViewById(R.id.m_iv_face_card_66)
        };
        // The right-hand images mirror the left ones but use a 39 right margin instead of 38, so
        // the pair is not exactly symmetric after rounding.
        for (ImageView item_iv_section_item_pic_right : m_iv_section_item_pic_right) {
            int m25 = ViewUtils.scale(109);
            FrameLayout.LayoutParams item_iv_profile_pic_lLayput = (FrameLayout.LayoutParams) item_iv_section_item_pic_right.getLayoutParams();
            item_iv_profile_pic_lLayput.height = m25;
            item_iv_profile_pic_lLayput.width = m25 * 80 / 109;
            item_iv_profile_pic_lLayput.rightMargin = m25 * 39 / 109;
            item_iv_profile_pic_lLayput.bottomMargin = m25 * 17 / 109;
        }

        // These are the same views as adFaceLayouts, looked up again. Each bar is 36 tall with a
        // small bottom lift.
        LinearLayout[] m_iv_section_item_ad = new LinearLayout[]{
                findViewById(R.id.m_lin_ad_face_1),
                findViewById(R.id.m_lin_ad_face_2),
                findViewById(R.id.m_lin_ad_face_3),
                findViewById(R.id.m_lin_ad_face_4),
                findViewById(R.id.m_lin_ad_face_5),
                findViewById(R.id.m_lin_ad_face_6)
        };
        for (LinearLayout item_iv_section_item_ad_pic1 : m_iv_section_item_ad) {
            int m25 = ViewUtils.scale(36);
            FrameLayout.LayoutParams item_iv_profile_pic_lLayput = (FrameLayout.LayoutParams) item_iv_section_item_ad_pic1.getLayoutParams();
            item_iv_profile_pic_lLayput.height = m25;
            item_iv_profile_pic_lLayput.bottomMargin = m25 * 2 / 36;
        }

        ImageView[] m_iv_section_item_ad_pic = new ImageView[]{
                findViewById(R.id.m_iv_ad_face_1),
                findViewById(R.id.m_iv_ad_face_2),
                findViewById(R.id.m_iv_ad_face_3),
                findViewById(R.id.m_iv_ad_face_4),
                findViewById(R.id.m_iv_ad_face_5),
                findViewById(R.id.m_iv_ad_face_6)
        };
        // Each ad icon is 24 by 32 with a right gap of 4 in design units, and lives inside the ad
        // bar's LinearLayout.
        for (ImageView item_iv_section_item_ad_pic1 : m_iv_section_item_ad_pic) {
            int m25 = ViewUtils.scale(24);
            LinearLayout.LayoutParams item_iv_profile_pic_lLayput = (LinearLayout.LayoutParams) item_iv_section_item_ad_pic1.getLayoutParams();
            item_iv_profile_pic_lLayput.height = m25;
            item_iv_profile_pic_lLayput.width = m25 * 32 / 24;
            item_iv_profile_pic_lLayput.rightMargin = m25 * 4 / 24;
        }

        // The back card tab repeats the face card sizing with the same numbers, so both card grids
        // line up when switching tabs.
        FrameLayout.LayoutParams linBack = (FrameLayout.LayoutParams) findViewById(R.id.m_lin_back).getLayoutParams();
        linBack.setMargins(ViewUtils.scale(13), ViewUtils.scale(10), ViewUtils.scale(13), ViewUtils.scale(10));


        FrameLayout[] m_iv_section_item_b = new FrameLayout[]{
                findViewById(R.id.m_frm_back_card_1),
                findViewById(R.id.m_frm_back_card_2),
                findViewById(R.id.m_frm_back_card_3),
                findViewById(R.id.m_frm_back_card_4),
                findViewById(R.id.m_frm_back_card_5),
                findViewById(R.id.m_frm_back_card_6)
        };

        for (FrameLayout m_iv_profile_pic1 : m_iv_section_item_b) {
            int m36 = ViewUtils.scale(147);
            LinearLayout.LayoutParams m_iv_profile_pic1_lLayput = (LinearLayout.LayoutParams) m_iv_profile_pic1.getLayoutParams();
            m_iv_profile_pic1_lLayput.height = m36;
            m_iv_profile_pic1_lLayput.width = m36 * 162 / 147;
        }

        ImageView[] m_iv_section_item_pic_b = new ImageView[]{
                findViewById(R.id.m_iv_back_card_1),
                findViewById(R.id.m_iv_back_card_2),
                findViewById(R.id.m_iv_back_card_3),
                findViewById(R.id.m_iv_back_card_4),
                findViewById(R.id.m_iv_back_card_5),
                findViewById(R.id.m_iv_back_card_6)
        };
        for (ImageView m_iv_section_item_pic1 : m_iv_section_item_pic_b) {
            int m25 = ViewUtils.scale(109);
            FrameLayout.LayoutParams m_iv_profile_pic_lLayput = (FrameLayout.LayoutParams) m_iv_section_item_pic1.getLayoutParams();
            m_iv_profile_pic_lLayput.height = m25;
            m_iv_profile_pic_lLayput.width = m25 * 80 / 109;
            m_iv_profile_pic_lLayput.leftMargin = m25 * 38 / 109;
            m_iv_profile_pic_lLayput.bottomMargin = m25 * 17 / 109;
        }

        ImageView[] m_iv_back_card_right = new ImageView[]{
                findViewById(R.id.m_iv_back_card_11),
                findViewById(R.id.m_iv_back_card_22),
                findViewById(R.id.m_iv_back_card_33),
                findViewById(R.id.m_iv_back_card_44),
                findViewById(R.id.m_iv_back_card_55),
                findViewById(R.id.m_iv_back_card_66)
        };
        for (ImageView bck_card_right : m_iv_back_card_right) {
            int m25 = ViewUtils.scale(109);
            FrameLayout.LayoutParams m_iv_profile_pic_lLayput = (FrameLayout.LayoutParams) bck_card_right.getLayoutParams();
            m_iv_profile_pic_lLayput.height = m25;
            m_iv_profile_pic_lLayput.width = m25 * 80 / 109;
            m_iv_profile_pic_lLayput.rightMargin = m25 * 39 / 109;
            m_iv_profile_pic_lLayput.bottomMargin = m25 * 17 / 109;
        }

        LinearLayout[] m_iv_section_item_bback_ad = new LinearLayout[]{
                findViewById(R.id.m_lin_ad_back_1),
                findViewById(R.id.m_lin_ad_back_2),
                findViewById(R.id.m_lin_ad_back_3),
                findViewById(R.id.m_lin_ad_back_4),
                findViewById(R.id.m_lin_ad_back_5),
                findViewById(R.id.m_lin_ad_back_6)
        };
        for (LinearLayout back_ad : m_iv_section_item_bback_ad) {
            int m25 = ViewUtils.scale(36);
            FrameLayout.LayoutParams item_iv_profile_pic_lLayput = (FrameLayout.LayoutParams) back_ad.getLayoutParams();
            item_iv_profile_pic_lLayput.height = m25;
            item_iv_profile_pic_lLayput.bottomMargin = m25 * 2 / 36;
        }

        ImageView[] m_iv_section_item_bback_ad_pic = new ImageView[]{
                findViewById(R.id.m_iv_ad_back_1),
                findViewById(R.id.m_iv_ad_back_2),
                findViewById(R.id.m_iv_ad_back_3),
                findViewById(R.id.m_iv_ad_back_4),
                findViewById(R.id.m_iv_ad_back_5),
                findViewById(R.id.m_iv_ad_back_6)
        };
        for (ImageView back_ad_pic : m_iv_section_item_bback_ad_pic) {
            int m25 = ViewUtils.scale(24);
            LinearLayout.LayoutParams item_iv_profile_pic_lLayput = (LinearLayout.LayoutParams) back_ad_pic.getLayoutParams();
            item_iv_profile_pic_lLayput.height = m25;
            item_iv_profile_pic_lLayput.width = m25 * 32 / 24;
            item_iv_profile_pic_lLayput.rightMargin = m25 * 4 / 24;
        }

        // The menu section uses smaller vertical margins (5) than the card sections (10).
        FrameLayout.LayoutParams params2 = (FrameLayout.LayoutParams) findViewById(R.id.m_lin_menu).getLayoutParams();
        params2.setMargins(ViewUtils.scale(13), ViewUtils.scale(5), ViewUtils.scale(13), ViewUtils.scale(5));

        // The button row is 80 tall with a bottom margin of 25.
        LinearLayout.LayoutParams layoutparams1 = (LinearLayout.LayoutParams) findViewById(R.id.m_frm_buttons).getLayoutParams();

        layoutparams1.height = ViewUtils.scale(80);
        layoutparams1.bottomMargin = ViewUtils.scale(25);
        int m89 = ViewUtils.scale(71);
        // The leave button is 71 tall and 160 wide in design units, nudged 3 down and 10 in.
        LinearLayout.LayoutParams layoutparams11 = (LinearLayout.LayoutParams) findViewById(R.id.m_frm_btn_leave).getLayoutParams();
        layoutparams11.height = m89;
        layoutparams11.width = m89 * 160 / 71;
        layoutparams11.topMargin = m89 * 3 / 71;
        layoutparams11.leftMargin = m89 * 10 / 71;

        // The leave label gets a fixed scaled width and is offset from the button's right and
        // bottom edges.
        FrameLayout.LayoutParams layoutparams2 = (FrameLayout.LayoutParams) findViewById(R.id.m_tv_btn_leave).getLayoutParams();
        layoutparams2.width = ViewUtils.scale(85);
        layoutparams2.rightMargin = ViewUtils.scale(20);
        layoutparams2.bottomMargin = ViewUtils.scale(3);
        int m17 = ViewUtils.scale(66);
        // The separator is a thin bar 3 wide and 66 tall, with equal margins of 10 on both sides.
        LinearLayout.LayoutParams layoutparams = (LinearLayout.LayoutParams) findViewById(R.id.m_iv_sep).getLayoutParams();
        layoutparams.height = m17;
        layoutparams.width = m17 * 3 / 66;
        layoutparams.rightMargin = layoutparams.leftMargin = m17 * 10 / 66;

        // The sound row gets a 5-unit gap on each side.
        int m_frm_sound_height = ViewUtils.scale(5);
        LinearLayout.LayoutParams m_frm_sound_params = (LinearLayout.LayoutParams) findViewById(R.id.m_lin_sound).getLayoutParams();
        m_frm_sound_params.rightMargin = m_frm_sound_height;
        m_frm_sound_params.leftMargin = m_frm_sound_height;

        // Both sound icons are square and 23 units each.
        int m_iv_sound_off_height = ViewUtils.scale(23);
        LinearLayout.LayoutParams m_iv_sound_off_params = (LinearLayout.LayoutParams) findViewById(R.id.m_iv_sound_off).getLayoutParams();
        m_iv_sound_off_params.width = m_iv_sound_off_height;
        m_iv_sound_off_params.height = m_iv_sound_off_height;
        int m_iv_sound_on_height = ViewUtils.scale(23);
        LinearLayout.LayoutParams m_iv_sound_on__params = (LinearLayout.LayoutParams) findViewById(R.id.m_iv_sound_on).getLayoutParams();
        m_iv_sound_on__params.width = m_iv_sound_on_height;
        m_iv_sound_on__params.height = m_iv_sound_on_height;

        // The seek bar's frame is 170 by 30, and the seek bar inside it is 156 by 16.
        int m_frm_seekbar_sound_height = ViewUtils.scale(30);
        LinearLayout.LayoutParams m_frm_seekbar_sound_params = (LinearLayout.LayoutParams) findViewById(R.id.m_frm_seekbar_sound).getLayoutParams();
        m_frm_seekbar_sound_params.height = m_frm_seekbar_sound_height;
        m_frm_seekbar_sound_params.width = m_frm_seekbar_sound_height * 170 / 30;
        m_frm_seekbar_sound_params.leftMargin = m_frm_seekbar_sound_params.rightMargin = m_frm_seekbar_sound_height * 5 / 30;


        int m_frm_sound_seekbar_params_height = ViewUtils.scale(16);
        FrameLayout.LayoutParams m_frm_sound_seekbar_params = (FrameLayout.LayoutParams) findViewById(R.id.m_seekbar_sound).getLayoutParams();
        m_frm_sound_seekbar_params.height = m_frm_sound_seekbar_params_height;
        m_frm_sound_seekbar_params.width = m_frm_sound_seekbar_params_height * 156 / 16;

        // The thumb bitmap is decoded from resources and, when scaled, becomes 20 by 22 units. The
        // scaled copy is then wrapped in a BitmapDrawable for the seek bar.
        Bitmap src = BitmapFactory.decodeResource(game.getResources(), R.drawable.ps_iv_thumb);
        Bitmap scaledBitmap = src;
        // When the stored game width is not positive, the thumb keeps the resource's own pixel
        // size, and no scaled copy is made.
        if (GamePreferences.getGameWidth() > 0) {
            scaledBitmap = Bitmap.createScaledBitmap(src, ViewUtils.scale(20), ViewUtils.scale(22), true);
        }
        BitmapDrawable thumbBitmap = new BitmapDrawable(game.getResources(), scaledBitmap);

        ((SeekBar) findViewById(R.id.m_seekbar_sound)).setThumb(thumbBitmap);
        ((SeekBar) findViewById(R.id.m_seekbar_sound)).setThumbOffset(ViewUtils.scale(4));

        // Redeal and vibrate checkboxes share one size: 25 tall, 90 wide, with a top margin of 5.
        CheckBox[] m_checkBox = new CheckBox[]{findViewById(R.id.m_cb_redeal), findViewById(R.id.m_cb_vibrate)};

        for (CheckBox m : m_checkBox) {
            int height1 = ViewUtils.scale(25);
            LinearLayout.LayoutParams lparam1 = (LinearLayout.LayoutParams) m.getLayoutParams();
            lparam1.height = (int) (height1);
            lparam1.width = height1 * 90 / 25;
            lparam1.topMargin = (int) (height1 * 5 / 25);
        }

        // The title background is 27 tall and 164 wide.
        int title_height = ViewUtils.scale(27);
        FrameLayout.LayoutParams lparam_title = (FrameLayout.LayoutParams) findViewById(R.id.m_frm_title_background).getLayoutParams();
        lparam_title.height = title_height;
        lparam_title.width = title_height * 164 / 27;

        // The middle button block is 177 tall with a top margin of 24, and is given 5 units of
        // inner padding on every side.
        int middle_btn_height = ViewUtils.scale(177);
        FrameLayout.LayoutParams lparam_action = (FrameLayout.LayoutParams) findViewById(R.id.m_lin_middle_btn).getLayoutParams();
        lparam_action.height = middle_btn_height;
        lparam_action.topMargin = middle_btn_height * 24 / 177;
        findViewById(R.id.m_lin_middle_btn).setPadding(ViewUtils.scale(5), ViewUtils.scale(5), ViewUtils.scale(5), ViewUtils.scale(5));

        // Table preview frames are 138 tall by 108 wide.
        FrameLayout[] m_iv_section_table = new FrameLayout[]{
                findViewById(R.id.m_frm_table_1),
                findViewById(R.id.m_frm_table_2),
                findViewById(R.id.m_frm_table_3),
                findViewById(R.id.m_frm_table_4),
                findViewById(R.id.m_frm_table_5)
        };

        for (FrameLayout m_iv_profile_pic1 : m_iv_section_table) {
            int m36 = ViewUtils.scale(138);
            FrameLayout.LayoutParams m_iv_profile_pic1_fLayput = (FrameLayout.LayoutParams) m_iv_profile_pic1.getLayoutParams();
            m_iv_profile_pic1_fLayput.height = m36;
            m_iv_profile_pic1_fLayput.width = m36 * 108 / 138;
        }

        // The table ad bars are shorter than the card ones, at 26 units tall.
        LinearLayout[] m_iv_section_tbl_ad = new LinearLayout[]{
                findViewById(R.id.m_lin_ad_table_1),
                findViewById(R.id.m_lin_ad_table_2),
                findViewById(R.id.m_lin_ad_table_3),
                findViewById(R.id.m_lin_ad_table_4),
                findViewById(R.id.m_lin_ad_table_5)
        };
        for (LinearLayout m_ad1 : m_iv_section_tbl_ad) {
            int m21 = ViewUtils.scale(26);
            FrameLayout.LayoutParams m_ad1_fLayput = (FrameLayout.LayoutParams) m_ad1.getLayoutParams();
            m_ad1_fLayput.height = m21;
            m_ad1_fLayput.bottomMargin = m21 * 2 / 26;
        }

        ImageView[] m_iv_section_tbl_ad_pic = new ImageView[]{
                findViewById(R.id.m_iv_ad_table_1),
                findViewById(R.id.m_iv_ad_table_2),
                findViewById(R.id.m_iv_ad_table_3),
                findViewById(R.id.m_iv_ad_table_4),
                findViewById(R.id.m_iv_ad_table_5)
        };
        // The table ad icons are 17 by 22 with a 4-unit right gap.
        for (ImageView m_ad1_pic : m_iv_section_tbl_ad_pic) {
            int m17Item = ViewUtils.scale(17);
            LinearLayout.LayoutParams m_ad1_pic_lLayput = (LinearLayout.LayoutParams) m_ad1_pic.getLayoutParams();
            m_ad1_pic_lLayput.height = m17Item;
            m_ad1_pic_lLayput.width = m17Item * 22 / 17;
            m_ad1_pic_lLayput.rightMargin = m17Item * 4 / 17;
        }

        // Table selection indicators are 51 tall by 63 wide.
        for (ImageView item_iv : tableSelectIndicators) {
            int m = ViewUtils.scale(51);
            FrameLayout.LayoutParams lparam_item = (FrameLayout.LayoutParams) item_iv.getLayoutParams();
            lparam_item.height = m;
            lparam_item.width = m * 63 / 51;
        }

        // Activity.runOnUiThread runs the updater immediately if the caller is already on the UI
        // thread, and queues it otherwise. In the queued case it may run after the lines below.
        game.runOnUiThread(new SettingsViewUpdater(this, 3));

        // Opens the tab held in currentTab, which is 0 (the menu section) on a new dialog.
        showTab(currentTab);

        ((SeekBar) findViewById(R.id.m_seekbar_sound)).setProgress(GamePreferences.prefs.getInt("soundVol", 50));
        ((CheckBox) findViewById(R.id.m_cb_vibrate)).setChecked(GamePreferences.prefs.getBoolean("vibration", true));
        ((CheckBox) findViewById(R.id.m_cb_redeal)).setChecked(GamePreferences.prefs.getBoolean("redeal", true));

        // Every marker is reset before the stored index is marked. An index outside 0 to 5 leaves
        // all six deselected. The matching marker is set twice, and the second call wins.
        for (int i = 0; i < blockFaceImages.length; i++) {
            blockFaceImages[i].setImageResource(R.drawable.m_iv_block_deselect);
            if (GamePreferences.getFaceCard() == i) {
                blockFaceImages[i].setImageResource(R.drawable.m_iv_block_select);
            }
        }

        // This loop follows the same rule for back card markers, using the stored back card index.
        for (int index = 0; index < blockBackImages.length; index++) {
            blockBackImages[index].setImageResource(R.drawable.m_iv_block_deselect);
            if (GamePreferences.getBackCard() == index) {
                blockBackImages[index].setImageResource(R.drawable.m_iv_block_select);
            }
        }

        // Both the image and the indicator for each table start hidden. Only the index saved under
        // "tbclrs" (default 0) is shown, and a value outside 0 to 4 shows none.
        for (int i = 0; i < tableSelectImages.length; i++) {
            tableSelectImages[i].setVisibility(View.INVISIBLE);
            tableSelectIndicators[i].setVisibility(View.INVISIBLE);
            if (GamePreferences.prefs.getInt("tbclrs", 0) == i) {
                tableSelectImages[i].setVisibility(View.VISIBLE);
                tableSelectIndicators[i].setVisibility(View.VISIBLE);
            }
        }

        // Each refresh posts its own SettingsViewUpdater, so they follow the same run-now-or-queue
        // rule as the update above.
        refreshBlockCards();
        refreshTableCards();
        refreshSoundPanel();
        // Listeners are attached only after the saved sound volume, vibrate and redeal states have
        // been set. As a result, restoring those values does not fire the listeners or write them
        // back. Each sound icon gets its own OptionClickListener, told apart only by its integer
        // argument.
        findViewById(R.id.m_iv_sound_off).setOnClickListener(new OptionClickListener(this, 1));
        findViewById(R.id.m_iv_sound_on).setOnClickListener(new OptionClickListener(this, 2));
        ((SeekBar) findViewById(R.id.m_seekbar_sound)).setOnSeekBarChangeListener(new OnRedealSwitchListener(0));
        ((CheckBox) findViewById(R.id.m_cb_redeal)).setOnCheckedChangeListener(new SettingsToggleListener(this, 0));
        ((CheckBox) findViewById(R.id.m_cb_vibrate)).setOnCheckedChangeListener(new SettingsToggleListener(this, 1));
        // Each tab header gets its own OptionClickListener instance, again differing only by the
        // integer argument.
        findViewById(R.id.m_iv_menu_tab).setOnClickListener(new OptionClickListener(this, 3));
        findViewById(R.id.m_iv_front_card_tab).setOnClickListener(new OptionClickListener(this, 4));
        findViewById(R.id.m_iv_back_card_tab).setOnClickListener(new OptionClickListener(this, 5));

        // The dialog shows itself only while the activity is still alive and the dialog is not
        // already up. Callers therefore do not call show() after constructing it.
        if (!playingchinesepoker.isFinishing() && !isShowing()) {
            // shown unfocusable so the immersive UI flags can be copied before focus is taken
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            show();
            getWindow().getDecorView().setSystemUiVisibility(playingchinesepoker.getWindow().getDecorView().getSystemUiVisibility());
            // Clearing the flag makes the shown dialog focusable again, so it receives touch and
            // key input normally.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }
    }

    /**
     * Posts a table view update to the UI thread and returns without waiting for it. Any view
     * state it changes is not yet applied when this method returns.
     */
    public final void refreshTableCards() {
        Runnable x = new SettingsViewUpdater(this, 1);
        game.runOnUiThread(x);
    }

    /**
     * The three local arrays are index-aligned: 0 is the menu, 1 the front card tab, 2 the back
     * card tab. An id outside 0 to 2 deselects every tab and hides all three sections.
     */
    public final void showTab(int id) {
        ImageView[] tabImage = new ImageView[]{
                findViewById(R.id.m_iv_menu_tab),
                findViewById(R.id.m_iv_front_card_tab),
                findViewById(R.id.m_iv_back_card_tab)
        };

        TextView[] tabText = new TextView[]{
                findViewById(R.id.m_tv_menu_tab),
                findViewById(R.id.m_tv_front_card_tab),
                findViewById(R.id.m_tv_back_card_tab)
        };

        FrameLayout[] section = new FrameLayout[]{
                findViewById(R.id.m_frm_menu),
                findViewById(R.id.m_frm_face_card),
                findViewById(R.id.m_frm_back_card)
        };

        // Unselected sections use GONE rather than INVISIBLE, so they take no space and the
        // visible section fills the content area.
        for (int i = 0; i < 3; i++) {
            Context context = game;
            if (i == id) {
                tabImage[i].setImageResource(R.drawable.sm_iv_select_tab);
                // Context.getColor(int) needs API level 23 or later.
                tabText[i].setTextColor(context.getColor(R.color.tab_select_text));
                section[i].setVisibility(View.VISIBLE);
            } else {
                tabImage[i].setImageResource(R.drawable.sm_iv_deselect_tab);
                tabText[i].setTextColor(context.getColor(R.color.tab_deselect_text));
                section[i].setVisibility(View.GONE);
            }
        }
    }

    /**
     * Posts a marker update for the card grids to the UI thread and returns without waiting for
     * it.
     */
    public final void refreshBlockCards() {
        Runnable x = new SettingsViewUpdater(this, 0);
        game.runOnUiThread(x);
    }

    /**
     * Posts the sound panel update to the UI thread. It runs now when called on that thread and is
     * queued otherwise.
     */
    public final void refreshSoundPanel() {
        Runnable x = new SettingsViewUpdater(this, 2);
        game.runOnUiThread(x);
    }
}
