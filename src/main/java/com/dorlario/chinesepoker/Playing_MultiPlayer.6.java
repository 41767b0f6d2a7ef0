package com.dorlario.chinesepoker;

import SquareTurnAnimation.ProgressPieView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import me.grantland.widget.AutofitTextView;
import utility.AdManager;
import utility.GameTable;
import utility.GameEventListener;

public class Playing_MultiPlayer extends BaseActivity implements View.OnClickListener, ProgressPieView.ProgressListener, GameEventListener {
    /**
     * Holds the seat views, card views and chip amounts that layoutViews sizes. layoutViews only
     * reads it.
     */
    GameTable playerViews;
    int clickCount = 0;

    /**
     * Sizes and positions every table view from scaled pixel values. Each view's existing
     * LayoutParams object is edited in place, and the edits take effect on the next layout pass.
     * The per-seat blocks look alike but differ in a few numbers, so edit each seat on its own
     * instead of copying one block over another.
     */
    void layoutViews() {
        int chipWidth;
        int chipHeight;
        int chipMargin;
        int width;
        int width2;
        // Everything read from table (chipAmounts, playerCards, chatTexts, overlayViews) must be
        // filled before this runs. A null field or null element fails here with a
        // NullPointerException.
        GameTable table = this.playerViews;
        TextView textView = (TextView) findViewById(R.id.tv_loading);
        // Unit 0 is TypedValue.COMPLEX_UNIT_PX. Every text size in this method is raw pixels from
        // getScaledSize and is not scaled again by the user's font setting.
        textView.setTextSize(0, (float) getScaledSize(30));
        textView.setTypeface(getGameTypeface());
        TextView textView2 = (TextView) findViewById(R.id.tv_loading_dot);
        textView2.setTextSize(0, (float) getScaledSize(30));
        textView2.setTypeface(getGameTypeface());
        // The cast must match the parent's layout type. Moving one of these views into a different
        // container makes the cast throw ClassCastException. findViewById returns null for ids
        // outside the current content view, so this method must run after the content view is set.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) findViewById(R.id.bottom_set1_text).getLayoutParams();
        width = getScaledSize(149);
        layoutParams.width = width;
        // Each block takes one base width and derives the other sizes as width * n / base, so a
        // view keeps its proportions at any scale. With width 298, height is 298*35/149 = 70,
        // leftMargin -20 and topMargin -60.
        layoutParams.height = (width * 35) / 149;
        // Integer division truncates toward zero, negatives included. With width 150, -1500/149
        // gives -10, not -11, so mirrored margins can differ by a pixel from a rounded value.
        layoutParams.leftMargin = (width * -10) / 149;
        layoutParams.topMargin = (width * -30) / 149;
        layoutParams = (FrameLayout.LayoutParams) findViewById(R.id.bottom_set2_text).getLayoutParams();
        width = getScaledSize(149);
        layoutParams.width = width;
        layoutParams.height = (width * 35) / 149;
        layoutParams.leftMargin = (width * -10) / 149;
        layoutParams.topMargin = (width * 8) / 149;
        layoutParams = (FrameLayout.LayoutParams) findViewById(R.id.bottom_set3_text).getLayoutParams();
        width = getScaledSize(149);
        layoutParams.width = width;
        layoutParams.height = (width * 35) / 149;
        layoutParams.leftMargin = (width * -10) / 149;
        layoutParams.topMargin = (width * 47) / 149;
        layoutParams = (FrameLayout.LayoutParams) findViewById(R.id.left_set1_text).getLayoutParams();
        width = getScaledSize(149);
        layoutParams.width = width;
        layoutParams.height = (width * 35) / 149;
        layoutParams.leftMargin = (width * -10) / 149;
        layoutParams.topMargin = (width * -33) / 149;
        layoutParams = (FrameLayout.LayoutParams) findViewById(R.id.left_set2_text).getLayoutParams();
        width = getScaledSize(149);
        layoutParams.width = width;
        layoutParams.height = (width * 35) / 149;
        layoutParams.leftMargin = (width * -10) / 149;
        layoutParams.topMargin = (width * 7) / 149;
        layoutParams = (FrameLayout.LayoutParams) findViewById(R.id.left_set3_text).getLayoutParams();
        width = getScaledSize(149);
        layoutParams.width = width;
        layoutParams.height = (width * 35) / 149;
        layoutParams.leftMargin = (width * -10) / 149;
        layoutParams.topMargin = (width * 49) / 149;
        layoutParams = (FrameLayout.LayoutParams) findViewById(R.id.top_set1_text).getLayoutParams();
        width = getScaledSize(149);
        layoutParams.width = width;
        layoutParams.height = (width * 35) / 149;
        layoutParams.leftMargin = (width * -10) / 149;
        layoutParams.topMargin = (width * -33) / 149;
        layoutParams = (FrameLayout.LayoutParams) findViewById(R.id.top_set2_text).getLayoutParams();
        width = getScaledSize(149);
        layoutParams.width = width;
        layoutParams.height = (width * 35) / 149;
        layoutParams.leftMargin = (width * -10) / 149;
        layoutParams.topMargin = (width * 7) / 149;
        layoutParams = (FrameLayout.LayoutParams) findViewById(R.id.top_set3_text).getLayoutParams();
        width = getScaledSize(149);
        layoutParams.width = width;
        layoutParams.height = (width * 35) / 149;
        layoutParams.leftMargin = (width * -10) / 149;
        layoutParams.topMargin = (width * 49) / 149;
        layoutParams = (FrameLayout.LayoutParams) findViewById(R.id.right_set1_text).getLayoutParams();
        width = getScaledSize(149);
        layoutParams.width = width;
        layoutParams.height = (width * 35) / 149;
        layoutParams.leftMargin = (width * -10) / 149;
        layoutParams.topMargin = (width * -33) / 149;
        layoutParams = (FrameLayout.LayoutParams) findViewById(R.id.right_set2_text).getLayoutParams();
        width = getScaledSize(149);
        layoutParams.width = width;
        layoutParams.height = (width * 35) / 149;
        layoutParams.leftMargin = (width * -10) / 149;
        layoutParams.topMargin = (width * 7) / 149;
        layoutParams = (FrameLayout.LayoutParams) findViewById(R.id.right_set3_text).getLayoutParams();
        width = getScaledSize(149);
        layoutParams.width = width;
        layoutParams.height = (width * 35) / 149;
        layoutParams.leftMargin = (width * -10) / 149;
        layoutParams.topMargin = (width * 49) / 149;
        layoutParams = (FrameLayout.LayoutParams) findViewById(R.id.chip_anim_reference).getLayoutParams();
        layoutParams.width = getScaledSize(140);
        // The animation reference keeps a 140:200 ratio, so a 280 px width gives a 400 px height.
        layoutParams.height = (layoutParams.width * 200) / 140;
        layoutParams = (FrameLayout.LayoutParams) findViewById(R.id.btn_newRound).getLayoutParams();
        width = getScaledSize(57);
        layoutParams.height = width;
        layoutParams.width = width;
        // With a 114 px button, the bottom margin is 60 px.
        layoutParams.bottomMargin = (width * 30) / 57;
        TextView textView3 = (TextView) findViewById(R.id.notification);
        ((FrameLayout.LayoutParams) textView3.getLayoutParams()).bottomMargin = getScaledSize(100);
        textView3.setTextSize(0, (float) getScaledSize(18));
        textView3.setTypeface(getGameTypeface());
        textView3.setPadding(getScaledSize(10), getScaledSize(5), getScaledSize(10), getScaledSize(5));
        TextView textView4 = (TextView) findViewById(R.id.bottomCombinatoin_tv);
        FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) textView4.getLayoutParams();
        width = getScaledSize(143);
        layoutParams2.width = width;
        layoutParams2.height = (width * 26) / 143;
        // The bottom seat's combination label uses a 2/143 bottom margin plus a right margin,
        // while the other seats use 8/143 and no right margin.
        layoutParams2.bottomMargin = (width * 2) / 143;
        layoutParams2.rightMargin = (width * 7) / 143;
        // The right padding is a fixed getScaledSize(30), not a fraction of the width, so text
        // stays clear of the right end. The bottom padding reads layoutParams2.width, which equals
        // width at this point.
        textView4.setPadding((width * 5) / 143, 0, getScaledSize(30), (layoutParams2.width * 2) / 143);
        textView4.setTextSize(0, (float) getScaledSize(14));
        textView4.setTypeface(getGameTypeface());
        TextView textView5 = (TextView) findViewById(R.id.bottomPoint_tv);
        layoutParams2 = (FrameLayout.LayoutParams) textView5.getLayoutParams();
        width = getScaledSize(32);
        layoutParams2.width = width;
        layoutParams2.height = (width * 33) / 32;
        layoutParams2.bottomMargin = (width * 5) / 32;
        // The bottom seat's point badge uses margins of 5/32 and -3/32, while the top, right and
        // left seats use 8/32 and -10/32.
        layoutParams2.rightMargin = (width * -3) / 32;
        textView5.setTextSize(0, (float) getScaledSize(14));
        textView5.setTypeface(getGameTypeface());
        TextView textView6 = (TextView) findViewById(R.id.bottomfrontset_tv);
        layoutParams2 = (FrameLayout.LayoutParams) textView6.getLayoutParams();
        width = getScaledSize(37);
        width2 = width;
        // The three set badges share size and right margin and differ only in topMargin (-7, 40
        // and 87 out of 37), which stacks them vertically. With width 74 their tops sit at -14, 80
        // and 174.
        layoutParams2.height = width2;
        layoutParams2.width = width2;
        layoutParams2.rightMargin = (width * -25) / 37;
        layoutParams2.topMargin = (width * -7) / 37;
        textView6.setTextSize(0, (float) getScaledSize(17));
        textView6.setTypeface(getGameTypeface());
        TextView textView7 = (TextView) findViewById(R.id.bottommiddleset_tv);
        layoutParams2 = (FrameLayout.LayoutParams) textView7.getLayoutParams();
        width = getScaledSize(37);
        width2 = width;
        layoutParams2.height = width2;
        layoutParams2.width = width2;
        layoutParams2.rightMargin = (width * -25) / 37;
        layoutParams2.topMargin = (width * 40) / 37;
        textView7.setTextSize(0, (float) getScaledSize(17));
        textView7.setTypeface(getGameTypeface());
        TextView textView8 = (TextView) findViewById(R.id.bottombackset_tv);
        layoutParams2 = (FrameLayout.LayoutParams) textView8.getLayoutParams();
        width = getScaledSize(37);
        width2 = width;
        layoutParams2.height = width2;
        layoutParams2.width = width2;
        layoutParams2.rightMargin = (width * -25) / 37;
        layoutParams2.topMargin = (width * 87) / 37;
        textView8.setTextSize(0, (float) getScaledSize(17));
        textView8.setTypeface(getGameTypeface());
        layoutParams2 = (FrameLayout.LayoutParams) findViewById(R.id.frm_bottomUser_main).getLayoutParams();
        width = getScaledSize(210);
        layoutParams2.width = width;
        layoutParams2.height = (width * 170) / 210;
        layoutParams2.bottomMargin = (width * 100) / 210;
        layoutParams2.rightMargin = (width * 15) / 210;
        layoutParams2 = (FrameLayout.LayoutParams) findViewById(R.id.lin_MainbottomCards).getLayoutParams();
        // These card container margins come straight from getScaledSize, not from a base width, so
        // they do not follow any sibling's size.
        layoutParams2.topMargin = getScaledSize(-30);
        layoutParams2.rightMargin = getScaledSize(-15);
        layoutParams2 = (FrameLayout.LayoutParams) findViewById(R.id.linbottomchips).getLayoutParams();
        layoutParams2.width = getScaledSize(73);
        layoutParams2.height = (layoutParams2.width * 24) / 73;
        findViewById(R.id.linbottomchips).setPadding(0, 0, 0, getScaledSize(1));
        LinearLayout.LayoutParams lvp = (LinearLayout.LayoutParams) findViewById(R.id.chipsbottom).getLayoutParams();
        width = getScaledSize(16);
        lvp.height = width;
        lvp.width = width;
        lvp.rightMargin = (width * 5) / 16;
        layoutParams2 = (FrameLayout.LayoutParams) findViewById(R.id.bottom_rightSign).getLayoutParams();
        width = getScaledSize(22);
        layoutParams2.height = width;
        layoutParams2.width = width;
        layoutParams2.rightMargin = (width * -23) / 22;
        lvp = (LinearLayout.LayoutParams) findViewById(R.id.frm_profile).getLayoutParams();
        // The chained assignment keeps the profile frame square.
        lvp.width = lvp.height = getScaledSize(58);
        layoutParams2 = (FrameLayout.LayoutParams) findViewById(R.id.bottomWinAnim).getLayoutParams();
        // The bottom seat's win animation is 250 square, while the other three seats use 150.
        width = getScaledSize(250);
        layoutParams2.width = width;
        layoutParams2.height = width;
        width = getScaledSize(9);
        findViewById(R.id.bottomUser_iv).setPadding(width, width, width, width);
        lvp = (LinearLayout.LayoutParams) findViewById(R.id.frm_userbottom_details).getLayoutParams();
        width = getScaledSize(73);
        lvp.width = width;
        lvp.height = (width * 38) / 73;
        lvp.topMargin = (width * -15) / 73;
        // Padding is 6/73 of the frame width on three sides and 5/73 at the bottom. With width 146
        // that is 12 px padding and a 10 px bottom.
        width2 = (width * 6) / 73;
        findViewById(R.id.frm_userbottom_details).setPadding(width2, width2, width2, (lvp.width * 5) / 73);
        TextView textView9 = (TextView) findViewById(R.id.bottomUsername_tv);
        textView9.setTextSize(0, (float) getScaledSize(12));
        textView9.setTypeface(getGameTypeface());
        // A TextView whose ellipsize is set to marquee only scrolls while selected. Without this,
        // a long name stays cut off.
        textView9.setSelected(true);

        textView9 = (TextView) findViewById(R.id.bottomchips_tv);
        textView9.setTextSize(0, (float) getScaledSize(12));
        textView9.setTypeface(getGameTypeface());
        lvp = (LinearLayout.LayoutParams) findViewById(R.id.iv_userbottom_chips).getLayoutParams();
        // The bottom seat's chip icon is 10 wide with no top margin. The other seats use 8 wide
        // with a 1 px top margin.
        width = getScaledSize(10);
        lvp.height = width;
        lvp.width = width;
        lvp.rightMargin = (width * 2) / 10;
        textView9 = (TextView) findViewById(R.id.bottomfinalbid_tv);
        textView9.setPadding(0, 0, 0, getScaledSize(2));
        textView9.setTextSize(0, (float) getScaledSize(18));
        textView9.setTypeface(getGameTypeface());
        layoutParams2 = (FrameLayout.LayoutParams) findViewById(R.id.anim_bottom_iv).getLayoutParams();
        width = getScaledSize(50);
        layoutParams2.height = width;
        layoutParams2.width = width;
        layoutParams2.topMargin = (width * 4) / 50;
        layoutParams2 = (FrameLayout.LayoutParams) findViewById(R.id.bankericon_bottom).getLayoutParams();
        width = getScaledSize(33);
        layoutParams2.height = width;
        layoutParams2.width = width;
        layoutParams2.leftMargin = (width * -35) / 33;
        layoutParams2.topMargin = (width * 8) / 33;
        textView4 = (TextView) findViewById(R.id.topCombinatoin_tv);
        layoutParams2 = (FrameLayout.LayoutParams) textView4.getLayoutParams();
        width = getScaledSize(143);
        layoutParams2.width = width;
        layoutParams2.height = (width * 26) / 143;
        layoutParams2.bottomMargin = (width * 8) / 143;
        textView4.setPadding((width * 5) / 143, 0, getScaledSize(30), (layoutParams2.width * 2) / 143);
        textView4.setTextSize(0, (float) getScaledSize(14));
        textView4.setTypeface(getGameTypeface());
        textView5 = (TextView) findViewById(R.id.topPoint_tv);
        layoutParams2 = (FrameLayout.LayoutParams) textView5.getLayoutParams();
        width = getScaledSize(32);
        layoutParams2.width = width;
        layoutParams2.height = (width * 33) / 32;
        layoutParams2.bottomMargin = (width * 8) / 32;
        layoutParams2.rightMargin = (width * -10) / 32;
        textView5.setTextSize(0, (float) getScaledSize(14));
        textView5.setTypeface(getGameTypeface());
        textView6 = (TextView) findViewById(R.id.topfrontset_tv);
        layoutParams2 = (FrameLayout.LayoutParams) textView6.getLayoutParams();
        width = getScaledSize(37);
        width2 = width;
        layoutParams2.height = width2;
        layoutParams2.width = width2;
        layoutParams2.rightMargin = (width * -25) / 37;
        layoutParams2.topMargin = (width * -7) / 37;
        textView6.setTextSize(0, (float) getScaledSize(17));
        textView6.setTypeface(getGameTypeface());
        textView7 = (TextView) findViewById(R.id.topmiddleset_tv);
        layoutParams2 = (FrameLayout.LayoutParams) textView7.getLayoutParams();
        width = getScaledSize(37);
        width2 = width;
        layoutParams2.height = width2;
        layoutParams2.width = width2;
        layoutParams2.rightMargin = (width * -25) / 37;
        layoutParams2.topMargin = (width * 40) / 37;
        textView7.setTextSize(0, (float) getScaledSize(17));
        textView7.setTypeface(getGameTypeface());
        textView8 = (TextView) findViewById(R.id.topbackset_tv);
        layoutParams2 = (FrameLayout.LayoutParams) textView8.getLayoutParams();
        width = getScaledSize(37);
        width2 = width;
        layoutParams2.height = width2;
        layoutParams2.width = width2;
        layoutParams2.rightMargin = (width * -25) / 37;
        layoutParams2.topMargin = (width * 87) / 37;
        textView8.setTextSize(0, (float) getScaledSize(17));
        textView8.setTypeface(getGameTypeface());
        layoutParams2 = (FrameLayout.LayoutParams) findViewById(R.id.lin_MaintopCards).getLayoutParams();
        layoutParams2.topMargin = getScaledSize(-20);
        layoutParams2.rightMargin = getScaledSize(-20);
        layoutParams2 = (FrameLayout.LayoutParams) findViewById(R.id.frm_TopUser_main).getLayoutParams();
        width = getScaledSize(210);
        layoutParams2.width = width;
        layoutParams2.height = (width * 170) / 210;
        layoutParams2.topMargin = (width * 25) / 210;
        layoutParams2.rightMargin = (width * 15) / 210;
        layoutParams2 = (FrameLayout.LayoutParams) findViewById(R.id.lintopchips).getLayoutParams();
        width = getScaledSize(73);
        layoutParams2.width = width;
        layoutParams2.height = (width * 24) / 73;
        layoutParams2.topMargin = (width * 5) / 73;
        findViewById(R.id.lintopchips).setPadding(0, 0, 0, getScaledSize(1));
        lvp = (LinearLayout.LayoutParams) findViewById(R.id.chipstop).getLayoutParams();
        width = getScaledSize(16);
        lvp.height = width;
        lvp.width = width;
        lvp.rightMargin = (width * 5) / 16;
        layoutParams2 = (FrameLayout.LayoutParams) findViewById(R.id.top_rightSign).getLayoutParams();
        width = getScaledSize(22);
        layoutParams2.height = width;
        layoutParams2.width = width;
        layoutParams2.rightMargin = (width * -23) / 22;
        lvp = (LinearLayout.LayoutParams) findViewById(R.id.frm_profile_top).getLayoutParams();
        lvp.width = lvp.height = getScaledSize(58);
        layoutParams2 = (FrameLayout.LayoutParams) findViewById(R.id.topWinAnim).getLayoutParams();
        width = getScaledSize(150);
        layoutParams2.width = width;
        layoutParams2.height = width;
        width = getScaledSize(9);
        findViewById(R.id.topUser_iv).setPadding(width, width, width, width);
        lvp = (LinearLayout.LayoutParams) findViewById(R.id.frm_usertop_details).getLayoutParams();
        width = getScaledSize(73);
        lvp.width = width;
        lvp.height = (width * 38) / 73;
        lvp.topMargin = (width * -15) / 73;
        width2 = (width * 6) / 73;
        findViewById(R.id.frm_usertop_details).setPadding(width2, width2, width2, (lvp.width * 5) / 73);
        textView9 = (TextView) findViewById(R.id.topUsername_tv);
        textView9.setTextSize(0, (float) getScaledSize(12));
        textView9.setTypeface(getGameTypeface());
        textView9.setSelected(true);
        textView9 = (TextView) findViewById(R.id.topchips_tv);
        textView9.setTextSize(0, (float) getScaledSize(12));
        textView9.setTypeface(getGameTypeface());
        lvp = (LinearLayout.LayoutParams) findViewById(R.id.iv_userTop_chips).getLayoutParams();
        width = getScaledSize(8);
        lvp.height = width;
        lvp.width = width;
        lvp.rightMargin = (width * 2) / 8;
        lvp.topMargin = getScaledSize(1);
        textView9 = (TextView) findViewById(R.id.topfinalbid_tv);
        textView9.setPadding(0, 0, 0, getScaledSize(2));
        textView9.setTextSize(0, (float) getScaledSize(18));
        textView9.setTypeface(getGameTypeface());
        layoutParams2 = (FrameLayout.LayoutParams) findViewById(R.id.anim_top_iv).getLayoutParams();
        width = getScaledSize(50);
        layoutParams2.height = width;
        layoutParams2.width = width;
        layoutParams2.topMargin = (width * 4) / 50;
        layoutParams2 = (FrameLayout.LayoutParams) findViewById(R.id.bankericon_top).getLayoutParams();
        width = getScaledSize(33);
        layoutParams2.height = width;
        layoutParams2.width = width;
        layoutParams2.leftMargin = (width * -35) / 33;
        layoutParams2.topMargin = (width * 8) / 33;
        textView4 = (TextView) findViewById(R.id.rightCombinatoin_tv);
        layoutParams2 = (FrameLayout.LayoutParams) textView4.getLayoutParams();
        width = getScaledSize(143);
        layoutParams2.width = width;
        layoutParams2.height = (width * 26) / 143;
        layoutParams2.bottomMargin = (width * 8) / 143;
        textView4.setPadding((width * 5) / 143, 0, getScaledSize(30), (layoutParams2.width * 2) / 143);
        textView4.setTextSize(0, (float) getScaledSize(14));
        textView4.setTypeface(getGameTypeface());
        textView5 = (TextView) findViewById(R.id.rightPoint_tv);
        layoutParams2 = (FrameLayout.LayoutParams) textView5.getLayoutParams();
        width = getScaledSize(32);
        layoutParams2.width = width;
        layoutParams2.height = (width * 33) / 32;
        layoutParams2.bottomMargin = (width * 8) / 32;
        layoutParams2.rightMargin = (width * -10) / 32;
        textView5.setTextSize(0, (float) getScaledSize(14));
        textView5.setTypeface(getGameTypeface());
        textView6 = (TextView) findViewById(R.id.rightfrontset_tv);
        layoutParams2 = (FrameLayout.LayoutParams) textView6.getLayoutParams();
        width = getScaledSize(37);
        width2 = width;
        layoutParams2.height = width2;
        layoutParams2.width = width2;
        layoutParams2.rightMargin = (width * -25) / 37;
        layoutParams2.topMargin = (width * -7) / 37;
        textView6.setTextSize(0, (float) getScaledSize(17));
        textView6.setTypeface(getGameTypeface());
        textView7 = (TextView) findViewById(R.id.rightmiddleset_tv);
        layoutParams2 = (FrameLayout.LayoutParams) textView7.getLayoutParams();
        width = getScaledSize(37);
        width2 = width;
        layoutParams2.height = width2;
        layoutParams2.width = width2;
        layoutParams2.rightMargin = (width * -25) / 37;
        layoutParams2.topMargin = (width * 40) / 37;
        textView7.setTextSize(0, (float) getScaledSize(17));
        textView7.setTypeface(getGameTypeface());
        textView8 = (TextView) findViewById(R.id.rightbackset_tv);
        layoutParams2 = (FrameLayout.LayoutParams) textView8.getLayoutParams();
        width = getScaledSize(37);
        width2 = width;
        layoutParams2.height = width2;
        layoutParams2.width = width2;
        layoutParams2.rightMargin = (width * -25) / 37;
        // On the right and left seats the third badge uses 85/37, not the 87/37 used by the bottom
        // and top seats.
        layoutParams2.topMargin = (width * 85) / 37;
        textView8.setTextSize(0, (float) getScaledSize(17));
        textView8.setTypeface(getGameTypeface());
        layoutParams2 = (FrameLayout.LayoutParams) findViewById(R.id.frm_RightUser_main).getLayoutParams();
        width = getScaledSize(130);
        layoutParams2.width = width;
        layoutParams2.height = (width * 260) / 130;
        layoutParams2.rightMargin = (width * 30) / 130;
        layoutParams2.bottomMargin = (width * 35) / 130;
        layoutParams2 = (FrameLayout.LayoutParams) findViewById(R.id.linrightchips).getLayoutParams();
        width = getScaledSize(73);
        layoutParams2.width = width;
        layoutParams2.height = (width * 24) / 73;
        layoutParams2.topMargin = (width * 5) / 73;
        findViewById(R.id.linrightchips).setPadding(0, 0, 0, getScaledSize(1));
        lvp = (LinearLayout.LayoutParams) findViewById(R.id.chipsright).getLayoutParams();
        width = getScaledSize(18);
        lvp.height = width;
        lvp.width = width;
        lvp.rightMargin = (width * 5) / 18;
        layoutParams2 = (FrameLayout.LayoutParams) findViewById(R.id.right_rightSign).getLayoutParams();
        width = getScaledSize(22);
        layoutParams2.height = width;
        layoutParams2.width = width;
        layoutParams2.rightMargin = (width * -23) / 22;
        lvp = (LinearLayout.LayoutParams) findViewById(R.id.frm_profile_right).getLayoutParams();
        lvp.width = lvp.height = getScaledSize(58);
        layoutParams2 = (FrameLayout.LayoutParams) findViewById(R.id.rightWinAnim).getLayoutParams();
        width = getScaledSize(150);
        layoutParams2.width = width;
        layoutParams2.height = width;
        width = getScaledSize(9);
        findViewById(R.id.rightUser_iv).setPadding(width, width, width, width);
        lvp = (LinearLayout.LayoutParams) findViewById(R.id.frm_userRight_details).getLayoutParams();
        width = getScaledSize(73);
        lvp.width = width;
        lvp.height = (width * 38) / 73;
        lvp.topMargin = (width * -15) / 73;
        width2 = (width * 6) / 73;
        findViewById(R.id.frm_userRight_details).setPadding(width2, width2, width2, (lvp.width * 5) / 73);
        textView9 = (TextView) findViewById(R.id.rightUsername_tv);
        textView9.setTextSize(0, (float) getScaledSize(12));
        textView9.setTypeface(getGameTypeface());
        textView9.setSelected(true);
        textView9 = (TextView) findViewById(R.id.rightchips_tv);
        textView9.setTextSize(0, (float) getScaledSize(12));
        textView9.setTypeface(getGameTypeface());
        lvp = (LinearLayout.LayoutParams) findViewById(R.id.iv_userRight_chips).getLayoutParams();
        width = getScaledSize(8);
        lvp.height = width;
        lvp.width = width;
        lvp.rightMargin = (width * 2) / 8;
        lvp.topMargin = getScaledSize(1);
        textView9 = (TextView) findViewById(R.id.rightfinalbid_tv);
        textView9.setPadding(0, 0, 0, getScaledSize(2));
        textView9.setTextSize(0, (float) getScaledSize(18));
        textView9.setTypeface(getGameTypeface());
        layoutParams2 = (FrameLayout.LayoutParams) findViewById(R.id.anim_right_iv).getLayoutParams();
        width = getScaledSize(50);
        layoutParams2.height = width;
        layoutParams2.width = width;
        layoutParams2.topMargin = (width * 4) / 50;
        layoutParams2 = (FrameLayout.LayoutParams) findViewById(R.id.bankericon_right).getLayoutParams();
        width = getScaledSize(33);
        layoutParams2.height = width;
        layoutParams2.width = width;
        // The right seat mirrors the banker icon with rightMargin where the other seats use
        // leftMargin. -35/33 of the width is slightly more than the icon itself: at width 66 the
        // margin is -70, so the icon sits fully past that edge.
        layoutParams2.rightMargin = (width * -35) / 33;
        layoutParams2.topMargin = (width * 8) / 33;
        textView4 = (TextView) findViewById(R.id.leftCombinatoin_tv);
        layoutParams2 = (FrameLayout.LayoutParams) textView4.getLayoutParams();
        width = getScaledSize(143);
        layoutParams2.width = width;
        layoutParams2.height = (width * 26) / 143;
        layoutParams2.bottomMargin = (width * 8) / 143;
        textView4.setPadding((width * 5) / 143, 0, getScaledSize(30), (layoutParams2.width * 2) / 143);
        textView4.setTextSize(0, (float) getScaledSize(14));
        textView4.setTypeface(getGameTypeface());
        textView5 = (TextView) findViewById(R.id.leftPoint_tv);
        layoutParams2 = (FrameLayout.LayoutParams) textView5.getLayoutParams();
        width = getScaledSize(32);
        layoutParams2.width = width;
        layoutParams2.height = (width * 33) / 32;
        layoutParams2.bottomMargin = (width * 8) / 32;
        layoutParams2.rightMargin = (width * -10) / 32;
        textView5.setTextSize(0, (float) getScaledSize(14));
        textView5.setTypeface(getGameTypeface());
        textView6 = (TextView) findViewById(R.id.leftfrontset_tv);
        layoutParams2 = (FrameLayout.LayoutParams) textView6.getLayoutParams();
        width = getScaledSize(37);
        width2 = width;
        layoutParams2.height = width2;
        layoutParams2.width = width2;
        layoutParams2.rightMargin = (width * -25) / 37;
        layoutParams2.topMargin = (width * -7) / 37;
        textView6.setTextSize(0, (float) getScaledSize(17));
        textView6.setTypeface(getGameTypeface());
        textView7 = (TextView) findViewById(R.id.leftmiddleset_tv);
        layoutParams2 = (FrameLayout.LayoutParams) textView7.getLayoutParams();
        width = getScaledSize(37);
        width2 = width;
        layoutParams2.height = width2;
        layoutParams2.width = width2;
        layoutParams2.rightMargin = (width * -25) / 37;
        layoutParams2.topMargin = (width * 40) / 37;
        textView7.setTextSize(0, (float) getScaledSize(17));
        textView7.setTypeface(getGameTypeface());
        textView8 = (TextView) findViewById(R.id.leftbackset_tv);
        layoutParams2 = (FrameLayout.LayoutParams) textView8.getLayoutParams();
        width = getScaledSize(37);
        width2 = width;
        layoutParams2.height = width2;
        layoutParams2.width = width2;
        layoutParams2.rightMargin = (width * -25) / 37;
        layoutParams2.topMargin = (width * 85) / 37;
        textView8.setTextSize(0, (float) getScaledSize(17));
        textView8.setTypeface(getGameTypeface());
        layoutParams2 = (FrameLayout.LayoutParams) findViewById(R.id.frm_LeftUser_main).getLayoutParams();
        width = getScaledSize(130);
        layoutParams2.width = width;
        layoutParams2.height = (width * 260) / 130;
        layoutParams2.leftMargin = (width * 30) / 130;
        layoutParams2.bottomMargin = (width * 35) / 130;
        layoutParams2 = (FrameLayout.LayoutParams) findViewById(R.id.linleftchips).getLayoutParams();
        width = getScaledSize(73);
        layoutParams2.width = width;
        layoutParams2.height = (width * 24) / 73;
        layoutParams2.topMargin = (width * 5) / 73;
        findViewById(R.id.linleftchips).setPadding(0, 0, 0, getScaledSize(1));
        lvp = (LinearLayout.LayoutParams) findViewById(R.id.chipsleft).getLayoutParams();
        width = getScaledSize(16);
        lvp.height = width;
        lvp.width = width;
        lvp.rightMargin = (width * 5) / 16;
        layoutParams2 = (FrameLayout.LayoutParams) findViewById(R.id.left_rightSign).getLayoutParams();
        width = getScaledSize(22);
        layoutParams2.height = width;
        layoutParams2.width = width;
        layoutParams2.rightMargin = (width * -23) / 22;
        lvp = (LinearLayout.LayoutParams) findViewById(R.id.frm_profile_left).getLayoutParams();
        lvp.width = lvp.height = getScaledSize(58);
        layoutParams2 = (FrameLayout.LayoutParams) findViewById(R.id.leftWinAnim).getLayoutParams();
        width = getScaledSize(150);
        layoutParams2.width = width;
        layoutParams2.height = width;
        width = getScaledSize(9);
        findViewById(R.id.leftUser_iv).setPadding(width, width, width, width);
        lvp = (LinearLayout.LayoutParams) findViewById(R.id.frm_userLeft_details).getLayoutParams();
        width = getScaledSize(73);
        lvp.width = width;
        lvp.height = (width * 38) / 73;
        lvp.topMargin = (width * -15) / 73;
        width2 = (width * 6) / 73;
        findViewById(R.id.frm_userLeft_details).setPadding(width2, width2, width2, (lvp.width * 5) / 73);
        textView9 = (TextView) findViewById(R.id.leftUsername_tv);
        textView9.setTextSize(0, (float) getScaledSize(12));
        textView9.setTypeface(getGameTypeface());
        textView9.setSelected(true);
        textView9 = (TextView) findViewById(R.id.leftchips_tv);
        textView9.setTextSize(0, (float) getScaledSize(12));
        textView9.setTypeface(getGameTypeface());
        lvp = (LinearLayout.LayoutParams) findViewById(R.id.iv_userLeft_chips).getLayoutParams();
        width = getScaledSize(8);
        lvp.height = width;
        lvp.width = width;
        lvp.rightMargin = (width * 2) / 8;
        lvp.topMargin = getScaledSize(1);
        textView9 = (TextView) findViewById(R.id.leftfinalbid_tv);
        textView9.setPadding(0, 0, 0, getScaledSize(2));
        textView9.setTextSize(0, (float) getScaledSize(18));
        textView9.setTypeface(getGameTypeface());
        layoutParams2 = (FrameLayout.LayoutParams) findViewById(R.id.anim_left_iv).getLayoutParams();
        width = getScaledSize(50);
        layoutParams2.height = width;
        layoutParams2.width = width;
        layoutParams2.topMargin = (width * 4) / 50;
        layoutParams2 = (FrameLayout.LayoutParams) findViewById(R.id.bankericon_left).getLayoutParams();
        width = getScaledSize(33);
        layoutParams2.height = width;
        layoutParams2.width = width;
        layoutParams2.leftMargin = (width * -35) / 33;
        layoutParams2.topMargin = (width * 8) / 33;
        textView9 = (TextView) findViewById(R.id.Buy_in_iv);
        lvp = (LinearLayout.LayoutParams) textView9.getLayoutParams();
        width = getScaledSize(97);
        lvp.width = width;
        lvp.height = (width * 32) / 97;
        lvp.rightMargin = (width * 10) / 97;
        textView9.setTextSize(0, (float) getScaledSize(16));
        textView9.setTypeface(getGameTypeface());
        lvp = (LinearLayout.LayoutParams) findViewById(R.id.lin_chips_Main).getLayoutParams();
        lvp.height = getScaledSize(70);
        // This margin is derived from the height rather than a width. With a height of 140, the
        // right margin is -6.
        lvp.rightMargin = (lvp.height * -3) / 70;
        findViewById(R.id.lin_chips_Main).setPadding(0, getScaledSize(5), 0, 0);
        TextView textView10 = (TextView) findViewById(R.id.selectSeat_tv);
        textView10.setTextSize(0, (float) getScaledSize(20));
        textView10.setTypeface(getGameTypeface());
        // There are exactly four chip buttons. table.chipAmounts needs at least four entries, and
        // calling longValue() on a null element throws.
        int[] tv_chip = new int[]{R.id.tv_chips1, R.id.tv_chips2, R.id.tv_chips3, R.id.tv_chips4};
        for (int i2 = 0; i2 < 4; i2++) {
            TextView textView11 = (TextView) findViewById(tv_chip[i2]);
            LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) textView11.getLayoutParams();
            chipMargin = getScaledSize(60);
            layoutParams3.width = chipMargin;
            layoutParams3.height = (chipMargin * 62) / 60;
            // Only chips after the first get a left gap, so the row starts flush and spacing
            // appears only between chips. With 120 px chips, each one is 124 px tall and each gap
            // is 10 px.
            if (i2 != 0) {
                layoutParams3.leftMargin = (chipMargin * 5) / 60;
            }
            chipMargin = getScaledSize(20);
            // Bottom padding is scaled from 22 while the other sides use 20, so the label sits
            // slightly above centre.
            textView11.setPadding(chipMargin, chipMargin, chipMargin, getScaledSize(22));
            ((AutofitTextView) textView11).getAutofitHelper().p(0, getScaledSize(13));
            textView11.setTypeface(getGameTypeface());
            textView11.setText(AdManager.formatAmount(table.chipAmounts[i2].longValue()));
        }
        LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) findViewById(R.id.iv_takeback).getLayoutParams();
        chipWidth = getScaledSize(57);
        layoutParams3.height = chipWidth;
        layoutParams3.width = chipWidth;
        layoutParams3.leftMargin = (chipWidth * 5) / 57;
        // The done button takes the same 57 base and 5/57 left gap as the take-back button, so the
        // two stay the same size and spacing.
        LinearLayout.LayoutParams lvp2 = (LinearLayout.LayoutParams) findViewById(R.id.done_iv).getLayoutParams();
        chipMargin = getScaledSize(57);
        lvp2.height = chipMargin;
        lvp2.width = chipMargin;
        lvp2.leftMargin = (chipMargin * 5) / 57;
        // Card offsets of the 3-5-5 hand rows, relative to a card width of 50
        int[] ax = new int[]{20, 40, 60, 0, 20, 40, 60, 80, 0, 20, 40, 60, 80};
        int[] ay = new int[]{-5, -8, -3, 44, 36, 34, 38, 48, 90, 80, 77, 80, 90};
        FrameLayout.LayoutParams layoutParams4 = null;
        // If playerCards is empty the loop is skipped and no card is sized.
        int i3 = table.playerCards.size();
        // chipHeight holds the card width here, not a chip size. Every card offset and height
        // below is scaled against it.
        chipHeight = getScaledSize(50);
        // Each card's position in its player's array indexes ax and ay, so every array in
        // playerCards must hold at most 13 views or this throws ArrayIndexOutOfBoundsException. By
        // the numbers, indexes 0-2 form the upper row, 3-7 the middle row and 8-12 the lower row.
        for (int i2 = 0; i2 < i3; i2++) {
            ImageView[] bottomArr = table.playerCards.get(i2);
            for (int i4 = 0; i4 < bottomArr.length; i4++) {
                layoutParams4 = (FrameLayout.LayoutParams) bottomArr[i4].getLayoutParams();
                layoutParams4.width = chipHeight;
                // Card height is 65/50 of its width, so a 100 px card is 130 px tall.
                layoutParams4.height = (chipHeight * 65) / 50;
                // With a card width of 100, card 0 lands at left 40, top -10 and card 3 at left 0,
                // top 88. The whole hand scales with the card width, with no separate constants
                // per screen.
                layoutParams4.leftMargin = (ax[i4] * chipHeight) / 50;
                layoutParams4.topMargin = (ay[i4] * chipHeight) / 50;
            }
        }
        layoutParams4 = (FrameLayout.LayoutParams) findViewById(R.id.frmchat_bottom).getLayoutParams();
        width = getScaledSize(200);
        layoutParams4.width = width;
        layoutParams4.height = (width * 140) / 200;
        layoutParams4.leftMargin = (width * 45) / 200;
        layoutParams4.bottomMargin = (width * 100) / 200;
        layoutParams4 = (FrameLayout.LayoutParams) findViewById(R.id.frmchat_left).getLayoutParams();
        width = getScaledSize(200);
        layoutParams4.width = width;
        layoutParams4.height = (width * 140) / 200;
        layoutParams4.leftMargin = (width * 5) / 200;
        layoutParams4.bottomMargin = (width * 75) / 200;
        layoutParams4 = (FrameLayout.LayoutParams) findViewById(R.id.frmchat_top).getLayoutParams();
        width = getScaledSize(200);
        layoutParams4.width = width;
        layoutParams4.height = (width * 140) / 200;
        layoutParams4.leftMargin = (width * 45) / 200;
        layoutParams4.topMargin = (width * 50) / 200;
        layoutParams4 = (FrameLayout.LayoutParams) findViewById(R.id.frmchat_right).getLayoutParams();
        width = getScaledSize(200);
        layoutParams4.width = width;
        layoutParams4.height = (width * 140) / 200;
        // The right chat frame mirrors the left one with rightMargin in place of leftMargin at the
        // same 5/200 and 75/200.
        layoutParams4.rightMargin = (width * 5) / 200;
        layoutParams4.bottomMargin = (width * 75) / 200;
        // Minimum sizes are in pixels, like the text size. An empty chatTexts array simply skips
        // the loop.
        for (int i5 = 0; i5 < table.chatTexts.length; i5++) {
            table.chatTexts[i5].setTextSize(0, (float) getScaledSize(16));
            table.chatTexts[i5].setTypeface(getGameTypeface());
            table.chatTexts[i5].setMinWidth(getScaledSize(70));
            table.chatTexts[i5].setMinHeight(getScaledSize(40));
        }
        FrameLayout.LayoutParams layoutParams5 = (FrameLayout.LayoutParams) findViewById(R.id.frm_emojibottom).getLayoutParams();
        width = getScaledSize(58);
        layoutParams5.width = width;
        layoutParams5.height = (width * 45) / 58;
        layoutParams5.rightMargin = (width * 15) / 58;
        layoutParams5.bottomMargin = (width * 160) / 58;
        findViewById(R.id.frm_emojibottom).setPadding(getScaledSize(15), 0, 0, 0);
        layoutParams5 = (FrameLayout.LayoutParams) findViewById(R.id.frm_emojileft).getLayoutParams();
        width = getScaledSize(58);
        layoutParams5.width = width;
        layoutParams5.height = (width * 45) / 58;
        layoutParams5.leftMargin = (width * 135) / 58;
        layoutParams5.topMargin = (width * 15) / 58;
        findViewById(R.id.frm_emojileft).setPadding(getScaledSize(15), 0, 0, 0);
        layoutParams5 = (FrameLayout.LayoutParams) findViewById(R.id.frm_emojitop).getLayoutParams();
        width = getScaledSize(58);
        layoutParams5.width = width;
        layoutParams5.height = (width * 45) / 58;
        layoutParams5.rightMargin = (width * 15) / 58;
        layoutParams5.topMargin = (width * 90) / 58;
        findViewById(R.id.frm_emojitop).setPadding(getScaledSize(15), 0, 0, 0);
        layoutParams5 = (FrameLayout.LayoutParams) findViewById(R.id.frm_emojiright).getLayoutParams();
        width = getScaledSize(58);
        layoutParams5.width = width;
        layoutParams5.height = (width * 45) / 58;
        layoutParams5.rightMargin = (width * 135) / 58;
        layoutParams5.topMargin = (width * 15) / 58;
        // The right seat's emoji frame pads on the right, while the other three pad on the left,
        // mirroring the content toward the inside of the table.
        findViewById(R.id.frm_emojiright).setPadding(0, 0, getScaledSize(15), 0);
        layoutParams5 = (FrameLayout.LayoutParams) findViewById(R.id.trunAnim_view).getLayoutParams();
        // The turn animation view is kept square.
        layoutParams5.width = layoutParams5.height = getScaledSize(150);
        // A FrameLayout child's margin only moves it on the edges its layout_gravity aligns to.
        // Each star sets just two margins, so changing a star's gravity changes which of these
        // values has any effect.
        layoutParams5 = (FrameLayout.LayoutParams) findViewById(R.id.star1).getLayoutParams();
        width = getScaledSize(28);
        layoutParams5.height = width;
        layoutParams5.width = width;
        layoutParams5.rightMargin = (width * 48) / 28;
        layoutParams5.topMargin = (width * 15) / 28;
        layoutParams5 = (FrameLayout.LayoutParams) findViewById(R.id.star2).getLayoutParams();
        width = getScaledSize(28);
        layoutParams5.height = width;
        layoutParams5.width = width;
        layoutParams5.rightMargin = (width * 55) / 28;
        layoutParams5.bottomMargin = (width * 15) / 28;
        layoutParams5 = (FrameLayout.LayoutParams) findViewById(R.id.star3).getLayoutParams();
        width = getScaledSize(28);
        layoutParams5.height = width;
        layoutParams5.width = width;
        layoutParams5.rightMargin = (width * 45) / 28;
        layoutParams5.bottomMargin = (width * 25) / 28;
        layoutParams5 = (FrameLayout.LayoutParams) findViewById(R.id.star4).getLayoutParams();
        width = getScaledSize(28);
        layoutParams5.height = width;
        layoutParams5.width = width;
        layoutParams5.rightMargin = (width * 35) / 28;
        layoutParams5.bottomMargin = (width * 45) / 28;
        layoutParams5 = (FrameLayout.LayoutParams) findViewById(R.id.star5).getLayoutParams();
        width = getScaledSize(28);
        layoutParams5.height = width;
        layoutParams5.width = width;
        layoutParams5.rightMargin = (width * 15) / 28;
        layoutParams5.bottomMargin = (width * 50) / 28;
        layoutParams5 = (FrameLayout.LayoutParams) findViewById(R.id.star6).getLayoutParams();
        width = getScaledSize(28);
        layoutParams5.height = width;
        layoutParams5.width = width;
        layoutParams5.leftMargin = (width * 15) / 28;
        layoutParams5.bottomMargin = (width * 55) / 28;
        layoutParams5 = (FrameLayout.LayoutParams) findViewById(R.id.star7).getLayoutParams();
        width = getScaledSize(28);
        layoutParams5.height = width;
        layoutParams5.width = width;
        layoutParams5.leftMargin = (width * 30) / 28;
        layoutParams5.bottomMargin = (width * 43) / 28;
        layoutParams5 = (FrameLayout.LayoutParams) findViewById(R.id.star8).getLayoutParams();
        width = getScaledSize(28);
        layoutParams5.height = width;
        layoutParams5.width = width;
        layoutParams5.leftMargin = (width * 45) / 28;
        layoutParams5.bottomMargin = (width * 30) / 28;
        layoutParams5 = (FrameLayout.LayoutParams) findViewById(R.id.star9).getLayoutParams();
        width = getScaledSize(28);
        layoutParams5.height = width;
        layoutParams5.width = width;
        layoutParams5.leftMargin = (width * 50) / 28;
        layoutParams5.bottomMargin = (width * 10) / 28;
        layoutParams5 = (FrameLayout.LayoutParams) findViewById(R.id.star10).getLayoutParams();
        width = getScaledSize(28);
        layoutParams5.height = width;
        layoutParams5.width = width;
        layoutParams5.leftMargin = (width * 50) / 28;
        layoutParams5.topMargin = (width * 10) / 28;
        for (int i6 = 0; i6 < table.overlayViews.size(); i6++) {
            for (int i7 = 0; i7 < table.overlayViews.get(i6).length; i7++) {
                // 4 is View.INVISIBLE. These views keep their measured space, so showing them
                // later does not shift their neighbours.
                table.overlayViews.get(i6)[i7].setVisibility(4);
            }
        }
    }
}
