/*
 * Fills the views of a hand-information dialog, running in one of two modes chosen at
 * construction. Mode 0 sets the localized section titles. It also scales text for the tabs, the
 * front, middle and back rows with their labels and values, and the seven special-hand rows. Any
 * other mode sets the suit icons, the straight-rank text, and the special-hand names and points.
 * It then restores the selected tab and attaches the tab click listeners. All state comes from the
 * host TableInfoDialog: its activity, isFromTable, showHandDetails and selectedTab. Every
 * findViewById result is cast with no null check, so the host's layout must already hold all these
 * ids.
 */
package Popup;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import app.scale.ViewUtils;
import com.dorlario.chinesepoker.R;

/**
 * Both fields are fixed at construction, so each run takes the same branch and reads the host's
 * current fields at the time it runs.
 */
public final class HandDetailsUpdater implements Runnable {
    /**
     * Picks the branch in run: 0 for labels and text sizes, any other value for content and
     * listeners.
     */
    public final int mode;
    /**
     * The dialog whose views and fields are read. The tab listeners also reach it through this
     * updater, which is passed to them.
     */
    public final TableInfoDialog host;

    public HandDetailsUpdater(TableInfoDialog host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void run() {
        final int mode = this.mode;
        final TableInfoDialog host = this.host;
        // Mode 0 sets the localized labels and text sizes; any other mode fills icons, values and tab listeners.
        switch (mode) {
            case 0:
                TextView hi_tv_hand_details_tab = (TextView) host.findViewById(R.id.hi_tv_hand_details_tab);
                // The dialog's activity supplies the Resources for every string lookup in this
                // branch.
                final Context context = host.activity;
                hi_tv_hand_details_tab.setText(context.getResources().getString(R.string.titleHandDetails));
                ((TextView) host.findViewById(R.id.hi_tv_special_hand_tab)).setText(context.getResources().getString(R.string.titleSpecialHand));
                ((TextView) host.findViewById(R.id.hi_tv_suit_rank)).setText(context.getResources().getString(R.string.hiSuitRank));
                ((TextView) host.findViewById(R.id.hi_tv_straight_rank)).setText(context.getResources().getString(R.string.hiStraightRank));
                ((TextView) host.findViewById(R.id.hi_tv_front)).setText(context.getResources().getString(R.string.hiFront));
                ((TextView) host.findViewById(R.id.hi_tv_middle)).setText(context.getResources().getString(R.string.hiMiddle));
                ((TextView) host.findViewById(R.id.hi_tv_back)).setText(context.getResources().getString(R.string.hiBack));
                ((TextView) host.findViewById(R.id.hi_tv_f_threeOfKind)).setText(context.getResources().getString(R.string.THREE_OF_KIND));
                ((TextView) host.findViewById(R.id.hi_tv_f_other)).setText(context.getResources().getString(R.string.hiOther));
                ((TextView) host.findViewById(R.id.hi_tv_m_other)).setText(context.getResources().getString(R.string.hiOther));
                ((TextView) host.findViewById(R.id.hi_tv_b_other)).setText(context.getResources().getString(R.string.hiOther));
                ((TextView) host.findViewById(R.id.hi_tv_m_royalFlush)).setText(context.getResources().getString(R.string.ROYAL_FLUSH));
                ((TextView) host.findViewById(R.id.hi_tv_b_royalFlush)).setText(context.getResources().getString(R.string.ROYAL_FLUSH));
                ((TextView) host.findViewById(R.id.hi_tv_m_strFlush)).setText(context.getResources().getString(R.string.STRAIGHT_FLUSH));
                ((TextView) host.findViewById(R.id.hi_tv_b_strFlush)).setText(context.getResources().getString(R.string.STRAIGHT_FLUSH));
                ((TextView) host.findViewById(R.id.hi_tv_m_fourOfKind)).setText(context.getResources().getString(R.string.FOUR_OF_KIND));
                ((TextView) host.findViewById(R.id.hi_tv_b_fourOfKind)).setText(context.getResources().getString(R.string.FOUR_OF_KIND));
                ((TextView) host.findViewById(R.id.hi_tv_m_fullHouse)).setText(context.getResources().getString(R.string.FULL_HOUSE));
                // These six arrays group views by base text size. The loops below use fixed bounds
                // (3, 3, 22, 7, 7, 7) equal to the array lengths. If an id is added or removed
                // here, the matching bound must change too, or a view is skipped or an
                // ArrayIndexOutOfBoundsException is thrown.
                TextView[] textViewArr = {(TextView) host.findViewById(R.id.hi_tv_arrow_1), (TextView) host.findViewById(R.id.hi_tv_arrow_2), (TextView) host.findViewById(R.id.hi_tv_arrow_3)};
                TextView[] textViewArr2 = {(TextView) host.findViewById(R.id.hi_tv_front), (TextView) host.findViewById(R.id.hi_tv_middle), (TextView) host.findViewById(R.id.hi_tv_back)};
                // Pairs each label with its _value view in front, middle, back order: 4 front, 10
                // middle and 8 back entries make 22.
                TextView[] textViewArr3 = {(TextView) host.findViewById(R.id.hi_tv_f_threeOfKind), (TextView) host.findViewById(R.id.hi_tv_f_threeOfKind_value), (TextView) host.findViewById(R.id.hi_tv_f_other), (TextView) host.findViewById(R.id.hi_tv_f_other_value), (TextView) host.findViewById(R.id.hi_tv_m_royalFlush), (TextView) host.findViewById(R.id.hi_tv_m_royalFlush_value), (TextView) host.findViewById(R.id.hi_tv_m_strFlush), (TextView) host.findViewById(R.id.hi_tv_m_strFlush_value), (TextView) host.findViewById(R.id.hi_tv_m_fourOfKind), (TextView) host.findViewById(R.id.hi_tv_m_fourOfKind_value), (TextView) host.findViewById(R.id.hi_tv_m_fullHouse), (TextView) host.findViewById(R.id.hi_tv_m_fullHouse_value), (TextView) host.findViewById(R.id.hi_tv_m_other), (TextView) host.findViewById(R.id.hi_tv_m_other_value), (TextView) host.findViewById(R.id.hi_tv_b_royalFlush), (TextView) host.findViewById(R.id.hi_tv_b_royalFlush_value), (TextView) host.findViewById(R.id.hi_tv_b_strFlush), (TextView) host.findViewById(R.id.hi_tv_b_strFlush_value), (TextView) host.findViewById(R.id.hi_tv_b_fourOfKind), (TextView) host.findViewById(R.id.hi_tv_b_fourOfKind_value), (TextView) host.findViewById(R.id.hi_tv_b_other), (TextView) host.findViewById(R.id.hi_tv_b_other_value)};
                TextView[] textViewArr4 = {(TextView) host.findViewById(R.id.hi_tv_sp_1), (TextView) host.findViewById(R.id.hi_tv_sp_2), (TextView) host.findViewById(R.id.hi_tv_sp_3), (TextView) host.findViewById(R.id.hi_tv_sp_4), (TextView) host.findViewById(R.id.hi_tv_sp_5), (TextView) host.findViewById(R.id.hi_tv_sp_6), (TextView) host.findViewById(R.id.hi_tv_sp_7)};
                TextView[] textViewArr5 = {(TextView) host.findViewById(R.id.hi_tv_special_1_text), (TextView) host.findViewById(R.id.hi_tv_special_2_text), (TextView) host.findViewById(R.id.hi_tv_special_3_text), (TextView) host.findViewById(R.id.hi_tv_special_4_text), (TextView) host.findViewById(R.id.hi_tv_special_5_text), (TextView) host.findViewById(R.id.hi_tv_special_6_text), (TextView) host.findViewById(R.id.hi_tv_special_7_text)};
                TextView[] textViewArr6 = {(TextView) host.findViewById(R.id.hi_tv_special_1_point), (TextView) host.findViewById(R.id.hi_tv_special_2_point), (TextView) host.findViewById(R.id.hi_tv_special_3_point), (TextView) host.findViewById(R.id.hi_tv_special_4_point), (TextView) host.findViewById(R.id.hi_tv_special_5_point), (TextView) host.findViewById(R.id.hi_tv_special_6_point), (TextView) host.findViewById(R.id.hi_tv_special_7_point)};
                // Arrow views get base size 25, the largest passed to ViewUtils.scaleTextSize
                // here.
                for (int i = 0; i < 3; i++) {
                    ViewUtils.scaleTextSize(25, textViewArr[i]);
                }
                for (int i2 = 0; i2 < 3; i2++) {
                    ViewUtils.scaleTextSize(16, textViewArr2[i2]);
                }
                for (int i3 = 0; i3 < 22; i3++) {
                    ViewUtils.scaleTextSize(16, textViewArr3[i3]);
                }
                // The special-hand index, name and point columns all use base size 20.
                for (int i4 = 0; i4 < 7; i4++) {
                    ViewUtils.scaleTextSize(20, textViewArr4[i4]);
                }
                for (int i5 = 0; i5 < 7; i5++) {
                    ViewUtils.scaleTextSize(20, textViewArr5[i5]);
                }
                for (int i6 = 0; i6 < 7; i6++) {
                    ViewUtils.scaleTextSize(20, textViewArr6[i6]);
                }
                // Tab titles and rank headers take 16, while the straight-rank value alone takes
                // 22. It is looked up again here because no array above holds it.
                ViewUtils.scaleTextSize(16, (TextView) host.findViewById(R.id.hi_tv_hand_details_tab));
                ViewUtils.scaleTextSize(16, (TextView) host.findViewById(R.id.hi_tv_special_hand_tab));
                ViewUtils.scaleTextSize(16, (TextView) host.findViewById(R.id.hi_tv_suit_rank));
                ViewUtils.scaleTextSize(16, (TextView) host.findViewById(R.id.hi_tv_straight_rank));
                ViewUtils.scaleTextSize(22, (TextView) host.findViewById(R.id.hi_tv_straight_rank_value));
                return;
            default:
                // isFromTable reverses the suit order. From the table, hi_iv_suit_1 to 4 show
                // diamond, club, heart, spade; otherwise they show spade, heart, club, diamond.
                int[] iArr = host.isFromTable ? new int[]{R.drawable.ps_iv_diamond_icn, R.drawable.ps_iv_club_icn, R.drawable.ps_iv_heart_icn, R.drawable.ps_iv_spade_icn} : new int[]{R.drawable.ps_iv_spade_icn, R.drawable.ps_iv_heart_icn, R.drawable.ps_iv_club_icn, R.drawable.ps_iv_diamond_icn};
                ImageView[] ivArr = {(ImageView) host.findViewById(R.id.hi_iv_suit_1), (ImageView) host.findViewById(R.id.hi_iv_suit_2), (ImageView) host.findViewById(R.id.hi_iv_suit_3), (ImageView) host.findViewById(R.id.hi_iv_suit_4)};
                for (int i7 = 0; i7 < 4; i7++) {
                    ivArr[i7].setImageResource(iArr[i7]);
                }
                // showHandDetails picks the straight-rank text: textRankBigAce when true,
                // textRankSmallAce when false.
                if (host.showHandDetails) {
                    ((TextView) host.findViewById(R.id.hi_tv_straight_rank_value)).setText(R.string.textRankBigAce);
                } else {
                    ((TextView) host.findViewById(R.id.hi_tv_straight_rank_value)).setText(R.string.textRankSmallAce);
                }
                TextView[] textViewArr7 = {(TextView) host.findViewById(R.id.hi_tv_special_1_text), (TextView) host.findViewById(R.id.hi_tv_special_2_text), (TextView) host.findViewById(R.id.hi_tv_special_3_text), (TextView) host.findViewById(R.id.hi_tv_special_4_text), (TextView) host.findViewById(R.id.hi_tv_special_5_text), (TextView) host.findViewById(R.id.hi_tv_special_6_text), (TextView) host.findViewById(R.id.hi_tv_special_7_text)};
                // iArr2 and iArr3 are parallel: index i of each goes to special row i+1.
                // Reordering one without the other pairs a name with the wrong points.
                int[] iArr2 = {R.string.singleUniqueSuit, R.string.singleUniqueCard, R.string.singleOneColor, R.string.singleThreeStr, R.string.singleNoFace, R.string.singleSixPair, R.string.singleThreeFlush};
                for (int i8 = 0; i8 < 7; i8++) {
                    textViewArr7[i8].setText(iArr2[i8]);
                }
                TextView[] textViewArr8 = {(TextView) host.findViewById(R.id.hi_tv_special_1_point), (TextView) host.findViewById(R.id.hi_tv_special_2_point), (TextView) host.findViewById(R.id.hi_tv_special_3_point), (TextView) host.findViewById(R.id.hi_tv_special_4_point), (TextView) host.findViewById(R.id.hi_tv_special_5_point), (TextView) host.findViewById(R.id.hi_tv_special_6_point), (TextView) host.findViewById(R.id.hi_tv_special_7_point)};
                int[] iArr3 = {26, 13, 8, 4, 3, 3, 3};
                for (int i9 = 0; i9 < 7; i9++) {
                    // Points get a leading plus sign, so row 1 reads "+26" and rows 5 to 7 each
                    // read "+3".
                    textViewArr8[i9].setText("+" + iArr3[i9]);
                }
                // Shows the tab stored in host.selectedTab before the listeners are attached, so
                // the dialog opens on that tab.
                TableInfoDialog.selectTab(host, host.selectedTab);
                // The listeners go on the hi_iv tab images, not the hi_tv labels. Index 0 is the
                // hand-details tab and 1 is the special-hand tab.
                host.findViewById(R.id.hi_iv_hand_details_tab).setOnClickListener(new HandTabClickListener(this, 0));
                host.findViewById(R.id.hi_iv_special_hand_tab).setOnClickListener(new HandTabClickListener(this, 1));
                return;
        }
    }
}
