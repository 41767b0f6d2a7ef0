/*
 * Shows a five-page swipeable help screen in a full-screen activity, with a row of dot indicators,
 * a close button and an optional banner ad. onCreate inflates the layout, sizes the fixed parts in
 * initViews and then wires the ViewPager in initPager. The adapter inflates one layout per
 * HelpPage constant, and bindPageLayout sizes and restyles it by position before it is attached.
 * Sizes go through scale(...), heights are derived from widths to keep aspect ratios, and text
 * gets typeface(). The ad view's tag holds a Boolean saying whether an ad is loaded:
 * loadBannerAd's listener writes it, and focus changes drive resumeAd and pauseAd, which read it.
 */
package com.dorlario.chinesepoker;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import me.grantland.widget.AutofitTextView;

import utility.AdManager;
import utility.GamePreferences;
import utility.SoundEffect;

public class Help extends BaseActivity implements View.OnClickListener {

    /**
     * Banner view found in onCreate. Its tag is the loaded flag that pauseAd and resumeAd read:
     * false from onCreate or a failed load, true after onAdLoaded. The tag must hold a Boolean
     * before either method runs, because both unbox it directly.
     */
    AdView adView;

    /**
     * Declaration order is page order: the adapter indexes values() by pager position, and
     * bindPageLayout picks a styling method with the same index. The five constants must stay in
     * step with the five dot views in initPager and initViews.
     */
    public enum HelpPage {
        Help1(R.layout.help1),
        Help2(R.layout.help2),
        Help3(R.layout.help3),
        Help4(R.layout.help4),
        Help5(R.layout.help5);

        protected int mLayoutResId;

        HelpPage(int layoutResId) {
            mLayoutResId = layoutResId;
        }

        public int getLayoutResId() {
            return mLayoutResId;
        }
    }

    /**
     * Finishes first and then overrides the transition, so the exit uses scale_alpha_out with no
     * enter animation for the screen underneath.
     */
    private void closeActivity() {
        finish();
        overridePendingTransition(0, R.anim.scale_alpha_out);
    }

    /**
     * Must run after setContentView, because it looks up the close button, dots and pager in the
     * inflated layout.
     */
    private void initPager() {

        findViewById(R.id.btn_close).setOnClickListener(this);

        // The array has a fixed size of 5 and is indexed by pager position, so adding a HelpPage
        // constant without a matching dot would throw ArrayIndexOutOfBoundsException when that
        // page is selected.
        final RadioButton[] dots = new RadioButton[5];

        dots[0] = findViewById(R.id.dot0);
        dots[1] = findViewById(R.id.dot1);
        dots[2] = findViewById(R.id.dot2);
        dots[3] = findViewById(R.id.dot3);
        dots[4] = findViewById(R.id.dot4);

        ViewPager viewPager = findViewById(R.id.viewpager);
        HelpPagerAdapter helpPagerAdapter = new HelpPagerAdapter(this);
        viewPager.setAdapter(helpPagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Only checks the dot for the new page. The dots are made non-clickable in
                // initViews, so swiping is the only thing that changes them.
                dots[position].setChecked(true);

            }
        });
    }

    /**
     * Creates each page on demand from its HelpPage layout and uses the inflated view itself as
     * the page key.
     */
    public class HelpPagerAdapter extends PagerAdapter {

        protected Context context;

        public HelpPagerAdapter(Context context) {
            this.context = context;
        }

        @Override
        public Object instantiateItem(ViewGroup collection, int position) {
            // Position indexes values() directly, so a position outside 0..getCount()-1 would
            // throw. ViewPager stays within getCount().
            HelpPage customPagerEnum = HelpPage.values()[position];
            LayoutInflater inflater = LayoutInflater.from(this.context);
            // Inflated with attachToRoot false so that bindPageLayout can change the layout params
            // before the view is added. Those changes are then used when the view is added and
            // laid out, without a separate layout request.
            ViewGroup layout = (ViewGroup) inflater.inflate(customPagerEnum.getLayoutResId(), collection, false);
            bindPageLayout(position, layout);
            collection.addView(layout);
            return layout;
        }

        @Override
        public void destroyItem(ViewGroup collection, int position, Object view) {
            // The object passed back is the same view that instantiateItem returned, so it can be
            // removed directly.
            collection.removeView((View) view);
        }

        @Override
        public int getCount() {
            return HelpPage.values().length;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // Identity comparison works because instantiateItem returns the page view itself as
            // its key object.
            return arg0 == arg1;
        }
    }

    /**
     * Sizes and styles the first help page. Each card in a fanned row is scale(27) wide and has a
     * 27:40 aspect ratio. Its left offset is the table value times width/27, so consecutive cards
     * shift by 13/27 of a card width and overlap.
     */
    void styleHelpPage1(ViewGroup rel) {
        //Help 1
        TextView title = rel.findViewById(R.id.title);
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, scale(20));
        title.setTypeface(typeface());
        SpannableString helpTitle = new SpannableString(title.getText());
        // Underlines the whole current title text. A zero-length title gives an empty span range
        // and no underline.
        helpTitle.setSpan(new UnderlineSpan(), 0, helpTitle.length(), 0);
        title.setText(helpTitle);

        TextView tv1 = rel.findViewById(R.id.tv1);
        tv1.setTextSize(TypedValue.COMPLEX_UNIT_PX, scale(15));
        tv1.setTypeface(typeface());
        tv1.setPadding(0, scale(5), 0, 0);

        int cardIds[] = {
                R.id.iv1, R.id.iv2, R.id.iv3, R.id.iv4,
                R.id.iv5, R.id.iv6, R.id.iv7, R.id.iv8,
                R.id.iv9, R.id.iv10, R.id.iv11, R.id.iv12,
                R.id.iv13
        };
        // Offsets in units of 1/27 card width, one entry per id above. The two arrays must have
        // the same length, and the loop reads both by the same index.
        int cardWidths[] = {
                0, 13, 26, 39,
                52, 65, 78, 91,
                104, 117, 130, 143,
                156
        };
        int width;

        // The same card width is reused for the three smaller hands further down, so every card on
        // this page has the same size.
        width = scale(27);

        for (int i = 0; i < cardIds.length; i++) {
            View card = rel.findViewById(cardIds[i]);
            FrameLayout.LayoutParams cardParam1 = (FrameLayout.LayoutParams) card.getLayoutParams();
            cardParam1.width = width;
            // Worked example: if scale(27) returns 54, the height is 54*40/27 = 80, and the card
            // at index 2 gets a left margin of 26*54/27 = 52. Integer division truncates, so
            // rounding can differ by a pixel between cards.
            cardParam1.height = width * 40 / 27;
            cardParam1.leftMargin = cardWidths[i] * width / 27;
        }


        TextView tv2 = rel.findViewById(R.id.tv2);
        tv2.setTextSize(TypedValue.COMPLEX_UNIT_PX, scale(15));
        tv2.setTypeface(typeface());
        tv2.setPadding(0, scale(5), 0, 0);

        TextView tv3 = rel.findViewById(R.id.tv3);
        tv3.setTextSize(TypedValue.COMPLEX_UNIT_PX, scale(15));
        tv3.setTypeface(typeface());
        tv3.setPadding(0, scale(5), 0, 0);

        LinearLayout.LayoutParams cardsParam = (LinearLayout.LayoutParams) rel.findViewById(R.id.frm_cards).getLayoutParams();
        cardsParam.topMargin = scale(3);

        View imgPoker = rel.findViewById(R.id.iv_bg_1);
        FrameLayout.LayoutParams imgParam = (FrameLayout.LayoutParams) imgPoker.getLayoutParams();
        imgParam.width = scale(205);
        // Keeps the 205:55 aspect ratio of the image whatever scale returns.
        imgParam.height = imgParam.width * 55 / 205;

        LinearLayout.LayoutParams helpFrm1Param = (LinearLayout.LayoutParams) rel.findViewById(R.id.frm1).getLayoutParams();
        helpFrm1Param.width = scale(200);

        View imgPair = rel.findViewById(R.id.iv_bg_2);
        FrameLayout.LayoutParams imgPairParam = (FrameLayout.LayoutParams) imgPair.getLayoutParams();
        imgPairParam.width = scale(230);
        // Height follows width at 230:150.
        imgPairParam.height = imgPairParam.width * 150 / 230;

        TextView tvFrm1 = rel.findViewById(R.id.frm1tv);
        tvFrm1.setTextSize(TypedValue.COMPLEX_UNIT_PX, scale(14));
        tvFrm1.setTypeface(typeface());

        FrameLayout.LayoutParams frm1frmParam = (FrameLayout.LayoutParams) rel.findViewById(R.id.frm1frm).getLayoutParams();
        frm1frmParam.rightMargin = scale(15);

        int cardIds1[] = {R.id.frm1c1, R.id.frm1c2, R.id.frm1c3};
        int cardWidths1[] = {0, 13, 26};

        for (int i = 0; i < cardIds1.length; i++) {
            View card = rel.findViewById(cardIds1[i]);
            FrameLayout.LayoutParams cardParam1 = (FrameLayout.LayoutParams) card.getLayoutParams();
            cardParam1.width = width;
            cardParam1.height = width * 40 / 27;
            cardParam1.leftMargin = cardWidths1[i] * width / 27;
        }

        // Shared width for frm2 and frm3. Their top margin comes out as 5/200 of it, so it scales
        // with the frame.
        int width1 = scale(200);
        LinearLayout.LayoutParams helpFrm2Param = (LinearLayout.LayoutParams) rel.findViewById(R.id.frm2).getLayoutParams();
        helpFrm2Param.width = width1;
        helpFrm2Param.topMargin = (width1 * 5 / 200);

        TextView tvFrm2 = rel.findViewById(R.id.frm2tv);
        tvFrm2.setTextSize(TypedValue.COMPLEX_UNIT_PX, scale(14));
        tvFrm2.setTypeface(typeface());

        int cardIds2[] = {
                R.id.frm2c1, R.id.frm2c2, R.id.frm2c3, R.id.frm2c4,
                R.id.frm2c5
        };
        int cardWidths2[] = {
                0, 13, 26, 39,
                52
        };

        for (int i = 0; i < cardIds2.length; i++) {
            View card = rel.findViewById(cardIds2[i]);
            FrameLayout.LayoutParams cardParam1 = (FrameLayout.LayoutParams) card.getLayoutParams();
            cardParam1.width = width;
            cardParam1.height = width * 40 / 27;
            cardParam1.leftMargin = cardWidths2[i] * width / 27;
        }

        LinearLayout.LayoutParams helpFrm3Param = (LinearLayout.LayoutParams) rel.findViewById(R.id.frm3).getLayoutParams();
        helpFrm3Param.width = width1;
        helpFrm3Param.topMargin = width1 * 5 / 200;

        TextView tvFrm3 = rel.findViewById(R.id.frm3tv);
        tvFrm3.setTextSize(TypedValue.COMPLEX_UNIT_PX, scale(14));
        tvFrm3.setTypeface(typeface());

        int cardIds3[] = {
                R.id.frm3c1, R.id.frm3c2, R.id.frm3c3, R.id.frm3c4,
                R.id.frm3c5
        };
        int cardWidths3[] = {
                0, 13, 26, 39,
                52
        };

        for (int i = 0; i < cardIds3.length; i++) {
            View card = rel.findViewById(cardIds3[i]);
            FrameLayout.LayoutParams cardParam1 = (FrameLayout.LayoutParams) card.getLayoutParams();
            cardParam1.width = width;
            cardParam1.height = width * 40 / 27;
            cardParam1.leftMargin = cardWidths3[i] * width / 27;
        }
    }

    /**
     * Sizes and styles the second help page. Each of its three example rows shows a pair of hands,
     * and the lower hand copies the upper hand's card geometry.
     */
    void styleHelpPage2(ViewGroup rel) {
        TextView title = rel.findViewById(R.id.title);
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, scale(20));
        title.setTypeface(typeface());
        SpannableString helpTitle = new SpannableString(title.getText());
        helpTitle.setSpan(new UnderlineSpan(), 0, helpTitle.length(), 0);
        title.setText(helpTitle);

        TextView tv1 = rel.findViewById(R.id.tv1);
        tv1.setTextSize(TypedValue.COMPLEX_UNIT_PX, scale(16));
        tv1.setTypeface(typeface());
        tv1.setPadding(0, scale(5), 0, 0);

        int width;

        LinearLayout.LayoutParams helpFrm1Param = (LinearLayout.LayoutParams) rel.findViewById(R.id.frm1).getLayoutParams();
        // Both frames on this page are 270 units wide. The top margin of 10/270 of that width
        // keeps spacing proportional.
        width = scale(270);
        helpFrm1Param.width = width;
        helpFrm1Param.topMargin = width * 10 / 270;

        View imgPoker = rel.findViewById(R.id.iv_bg_1);
        FrameLayout.LayoutParams imgParam = (FrameLayout.LayoutParams) imgPoker.getLayoutParams();
        imgParam.width = scale(290);
        // Image height keeps a 290:175 ratio, and its top margin is 5/290 of its width.
        imgParam.height = imgParam.width * 175 / 290;
        imgParam.topMargin = imgParam.width * 5 / 290;

        TextView frm1tv1 = rel.findViewById(R.id.frm1tv1);
        frm1tv1.setTextSize(TypedValue.COMPLEX_UNIT_PX, scale(15));
        frm1tv1.setTypeface(typeface());

        TextView frm1tv2 = rel.findViewById(R.id.frm1tv2);
        frm1tv2.setTextSize(TypedValue.COMPLEX_UNIT_PX, scale(15));
        frm1tv2.setTypeface(typeface());

        LinearLayout.LayoutParams helpFrm2Param = (LinearLayout.LayoutParams) rel.findViewById(R.id.frm2).getLayoutParams();
        width = scale(270);
        helpFrm2Param.width = width;
        helpFrm2Param.topMargin = width * 15 / 270;

        TextView frm2tv1 = rel.findViewById(R.id.frm2tv1);
        frm2tv1.setTextSize(TypedValue.COMPLEX_UNIT_PX, scale(15));
        frm2tv1.setTypeface(typeface());

        FrameLayout.LayoutParams frm1frmParam = (FrameLayout.LayoutParams) rel.findViewById(R.id.frm2frm2).getLayoutParams();
        frm1frmParam.rightMargin = scale(15);

        int cardIds1[] = {R.id.frm2frm1c1, R.id.frm2frm1c2, R.id.frm2frm1c3};
        int cardIds2[] = {R.id.frm2frm2c1, R.id.frm2frm2c2, R.id.frm2frm2c3};
        // Offset table shared by all three row loops on this page. The loops read only as many
        // entries as each id array has, 3 or 5.
        int cardWidths1[] = {0, 13, 26, 39, 52, 65, 78, 91, 104, 117, 130, 143, 156};

        width = scale(27);

        for (int i = 0; i < cardIds1.length; i++) {
            View card = rel.findViewById(cardIds1[i]);
            FrameLayout.LayoutParams cardParam1 = (FrameLayout.LayoutParams) card.getLayoutParams();
            cardParam1.width = width;
            cardParam1.height = width * 40 / 27;
            cardParam1.leftMargin = cardWidths1[i] * width / 27;
            // Hands the same LayoutParams instance to the matching card in the second hand. Both
            // views then share one object, so they always get identical size and offset, and a
            // later change to one changes both.
            rel.findViewById(cardIds2[i]).setLayoutParams(cardParam1);
        }

        LinearLayout.LayoutParams helpFrm3Param = (LinearLayout.LayoutParams) rel.findViewById(R.id.frm3).getLayoutParams();
        width = scale(270);
        helpFrm3Param.width = width;
        helpFrm3Param.topMargin = width * 5 / 270;

        TextView tvFrm3 = rel.findViewById(R.id.frm3tv);
        tvFrm3.setTextSize(TypedValue.COMPLEX_UNIT_PX, scale(15));
        tvFrm3.setTypeface(typeface());


        int cardIds3[] = {R.id.frm3frm1c1, R.id.frm3frm1c2, R.id.frm3frm1c3, R.id.frm3frm1c4,R.id.frm3frm1c5};
        int cardIds4[] = {R.id.frm3frm2c1, R.id.frm3frm2c2, R.id.frm3frm2c3, R.id.frm3frm2c4, R.id.frm3frm2c5};

        width = scale(27);

        for (int i = 0; i < cardIds3.length; i++) {
            View card = rel.findViewById(cardIds3[i]);
            FrameLayout.LayoutParams cardParam1 = (FrameLayout.LayoutParams) card.getLayoutParams();
            cardParam1.width = width;
            cardParam1.height = width * 40 / 27;
            cardParam1.leftMargin = cardWidths1[i] * width / 27;
            // Same sharing as above: each card in the second five-card hand reuses the params
            // object of its counterpart in the first hand.
            rel.findViewById(cardIds4[i]).setLayoutParams(cardParam1);
        }

        LinearLayout.LayoutParams helpFrm4Param = (LinearLayout.LayoutParams) rel.findViewById(R.id.frm4).getLayoutParams();
        width = scale(270);
        helpFrm4Param.width = width;
        helpFrm4Param.topMargin = width * 5 / 270;

        TextView tvFrm4 = rel.findViewById(R.id.frm4tv);
        tvFrm4.setTextSize(TypedValue.COMPLEX_UNIT_PX, scale(15));
        tvFrm4.setTypeface(typeface());


        int cardIds5[] = {R.id.frm4frm1c1, R.id.frm4frm1c2, R.id.frm4frm1c3, R.id.frm4frm1c4,R.id.frm4frm1c5};
        int cardIds6[] = {R.id.frm4frm2c1, R.id.frm4frm2c2, R.id.frm4frm2c3, R.id.frm4frm2c4, R.id.frm4frm2c5};

        width = scale(27);

        for (int i = 0; i < cardIds5.length; i++) {
            View card = rel.findViewById(cardIds5[i]);
            FrameLayout.LayoutParams cardParam1 = (FrameLayout.LayoutParams) card.getLayoutParams();
            cardParam1.width = width;
            cardParam1.height = width * 40 / 27;
            cardParam1.leftMargin = cardWidths1[i] * width / 27;
            // Again shares the params object, so the two hands in frm4 line up card for card.
            rel.findViewById(cardIds6[i]).setLayoutParams(cardParam1);
        }


        TextView tv2 = rel.findViewById(R.id.tv2);
        tv2.setTextSize(TypedValue.COMPLEX_UNIT_PX, scale(16));
        tv2.setTypeface(typeface());
        tv2.setPadding(0, scale(15), 0, 0);

        TextView tv3 = rel.findViewById(R.id.tv3);
        tv3.setTextSize(TypedValue.COMPLEX_UNIT_PX, scale(16));
        tv3.setTypeface(typeface());
        tv3.setPadding(0, scale(15), 0, 0);

        TextView tv4 = rel.findViewById(R.id.tv4);
        tv4.setTextSize(TypedValue.COMPLEX_UNIT_PX, scale(16));
        tv4.setTypeface(typeface());
        tv4.setPadding(0, scale(15), 0, 0);
    }

    /**
     * Sizes and styles the third help page, a table of six rows. Here the title is the view with
     * id tv1.
     */
    void styleHelpPage3(ViewGroup rel) {
        TextView title = rel.findViewById(R.id.tv1);
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, scale(20));
        title.setTypeface(typeface());
        SpannableString helpTitle = new SpannableString(title.getText());
        helpTitle.setSpan(new UnderlineSpan(), 0, helpTitle.length(), 0);
        title.setText(helpTitle);

        TextView tv2 = rel.findViewById(R.id.tv2);
        tv2.setTextSize(TypedValue.COMPLEX_UNIT_PX, scale(16));
        tv2.setTypeface(typeface());
        tv2.setPadding(0, scale(5), 0, 0);

        LinearLayout.LayoutParams tableParam = (LinearLayout.LayoutParams) rel.findViewById(R.id.lintable).getLayoutParams();
        tableParam.topMargin = scale(15);

        int linIds[] = {R.id.lin1, R.id.lin2, R.id.lin3, R.id.lin4, R.id.lin5, R.id.lin6};

        int lW = scale(290);

        for (int i = 0; i < linIds.length; i++) {
            View lin = rel.findViewById(linIds[i]);
            LinearLayout.LayoutParams parameL = (LinearLayout.LayoutParams) lin.getLayoutParams();
            parameL.width = lW;
            // Each row keeps a 290:30 ratio. For example, if scale(290) returns 580, every row is
            // 580 wide and 60 tall.
            parameL.height = lW * 30 / 290;
        }


        int tvIds[] = {
                R.id.lin1tv1, R.id.lin1tv2,
                R.id.lin1tv3, R.id.lin1tv4
        };

        for (int i = 0; i < tvIds.length; i++) {
            TextView tvItem1 = rel.findViewById(tvIds[i]);
            tvItem1.setTextSize(TypedValue.COMPLEX_UNIT_PX, scale(16));
            tvItem1.setTypeface(typeface());
        }


        // Cells set to 14 units. lin5tv1 is in this list, and the autofit bounds below then govern
        // it.
        int tvIds1[] = {
                R.id.lin2tv1, R.id.lin2tv2,
                R.id.lin3tv1, R.id.lin3tv3,
                R.id.lin4tv1, R.id.lin4tv3, R.id.lin4tv4,
                R.id.lin5tv1, R.id.lin5tv3, R.id.lin5tv4,
                R.id.lin6tv1, R.id.lin6tv3, R.id.lin6tv4
        };

        for (int i = 0; i < tvIds1.length; i++) {
            TextView tvItem1 = rel.findViewById(tvIds1[i]);
            tvItem1.setTextSize(TypedValue.COMPLEX_UNIT_PX, scale(14));
            tvItem1.setTypeface(typeface());
        }

        // lin5tv1 must be an AutofitTextView in the layout or this cast throws ClassCastException.
        // The text may shrink from 14 down to 10 units to fit its cell.
        AutofitTextView tvAutoFit = rel.findViewById(R.id.lin5tv1);
        tvAutoFit.setMaxTextSize(TypedValue.COMPLEX_UNIT_PX, scale(14));
        tvAutoFit.setMinTextSize(TypedValue.COMPLEX_UNIT_PX, scale(10));
    }

    /**
     * Sizes and styles the fourth help page, a table of eight rows, 310 units wide, with
     * column-specific text sizes.
     */
    void styleHelpPage4(ViewGroup rel) {
        TextView title = (TextView) rel.findViewById(R.id.tv1);
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, scale(20));
        title.setTypeface(typeface());
        SpannableString helpTitle = new SpannableString(title.getText());
        helpTitle.setSpan(new UnderlineSpan(), 0, helpTitle.length(), 0);
        title.setText(helpTitle);

        TextView tv2 = (TextView) rel.findViewById(R.id.tv2);
        tv2.setTextSize(TypedValue.COMPLEX_UNIT_PX, scale(16));
        tv2.setTypeface(typeface());
        tv2.setPadding(0, scale(5), 0, 0);

        LinearLayout.LayoutParams tableParam = (LinearLayout.LayoutParams) rel.findViewById(R.id.lintable).getLayoutParams();
        tableParam.topMargin = scale(10);

        int linIds[] = {R.id.lin1, R.id.lin2, R.id.lin3, R.id.lin4,
                R.id.lin5, R.id.lin6, R.id.lin7, R.id.lin8};

        int lW = scale(310);

        for (int i = 0; i < linIds.length; i++) {
            View lin = rel.findViewById(linIds[i]);
            LinearLayout.LayoutParams parameL = (LinearLayout.LayoutParams) lin.getLayoutParams();
            parameL.width = lW;
            // Row height is 30/310 of the row width.
            parameL.height = lW * 30 / 310;
        }


        int tvIds[] = {
                R.id.lin1tv1, R.id.lin1tv2,
                R.id.lin1tv3
        };

        int tvIds1[] = {
                R.id.lin6tv2, R.id.lin7tv2, R.id.lin8tv2
        };

        // One loop covers two lists by the same index. tvIds and tvIds1 must therefore have equal
        // length (3 here), or the shorter one will throw.
        for (int i = 0; i < tvIds.length; i++) {
            TextView tvItem1 = rel.findViewById(tvIds[i]);
            tvItem1.setTypeface(typeface());
            tvItem1.setTextSize(TypedValue.COMPLEX_UNIT_PX, scale(12));

            TextView tvItem2 = rel.findViewById(tvIds1[i]);
            tvItem2.setTypeface(typeface());
            tvItem2.setTextSize(TypedValue.COMPLEX_UNIT_PX, scale(10));
            tvItem2.setPadding(scale(2),0,scale(2),0);
            // setLetterSpacing exists only from API 21 (Lollipop), so older devices keep the
            // default spacing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                tvItem2.setLetterSpacing(0.03f);
            }
        }

        // lin6tv2 and lin8tv2 were set to 10 units above. Here they are allowed to shrink to 6
        // units to fit, and both must be AutofitTextView in the layout.
        AutofitTextView tvAutoFit = rel.findViewById(R.id.lin6tv2);
        tvAutoFit.setMaxTextSize(TypedValue.COMPLEX_UNIT_PX, scale(10));
        tvAutoFit.setMinTextSize(TypedValue.COMPLEX_UNIT_PX, scale(6));

        AutofitTextView tvAutoFit1 = rel.findViewById(R.id.lin8tv2);
        tvAutoFit1.setMaxTextSize(TypedValue.COMPLEX_UNIT_PX, scale(10));
        tvAutoFit1.setMinTextSize(TypedValue.COMPLEX_UNIT_PX, scale(6));


        int tvIds2[] = {
                R.id.lin2tv1, R.id.lin3tv1,
                R.id.lin4tv1, R.id.lin5tv1,
                R.id.lin6tv1, R.id.lin7tv1, R.id.lin8tv1
        };
        for (int i = 0; i < tvIds2.length; i++) {
            TextView tvItem1 = rel.findViewById(tvIds2[i]);
            tvItem1.setTypeface(typeface());
            tvItem1.setTextSize(TypedValue.COMPLEX_UNIT_PX, scale(11));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                tvItem1.setLetterSpacing(0.03f);
            }
        }

        // lin5tv1 was set to 11 units in the loop above and may shrink to 8 units to fit.
        AutofitTextView tvAutoFit2 = rel.findViewById(R.id.lin5tv1);
        tvAutoFit2.setMaxTextSize(TypedValue.COMPLEX_UNIT_PX, scale(11));
        tvAutoFit2.setMinTextSize(TypedValue.COMPLEX_UNIT_PX, scale(8));

        int tvIds3[] = {
                R.id.lin2tv2, R.id.lin3tv2,
                R.id.lin4tv2, R.id.lin5tv2
        };
        for (int i = 0; i < tvIds3.length; i++) {
            TextView tvItem1 = rel.findViewById(tvIds3[i]);
            tvItem1.setTypeface(typeface());
            tvItem1.setTextSize(TypedValue.COMPLEX_UNIT_PX, scale(11));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                tvItem1.setLetterSpacing(0.02f);
            }
        }

        int tvIds4[] = {
                R.id.lin2tv3, R.id.lin3tv3,
                R.id.lin4tv3, R.id.lin5tv3,
                R.id.lin6tv3, R.id.lin7tv3, R.id.lin8tv3
        };
        for (int i = 0; i < tvIds4.length; i++) {
            TextView tvItem1 = rel.findViewById(tvIds4[i]);
            tvItem1.setTypeface(typeface());
            tvItem1.setTextSize(TypedValue.COMPLEX_UNIT_PX, scale(14));
        }
    }

    /**
     * Styles the fifth help page, which has only an underlined title and one body text.
     */
    void styleHelpPage5(ViewGroup rel){
        TextView title = rel.findViewById(R.id.tv1);
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX,scale(20));
        title.setTypeface(typeface());
        SpannableString helpTitle = new SpannableString(title.getText());
        helpTitle.setSpan(new UnderlineSpan(),0,helpTitle.length(),0);
        title.setText(helpTitle);

        TextView tv2 = rel.findViewById(R.id.tv2);
        tv2.setTextSize(TypedValue.COMPLEX_UNIT_PX,scale(16));
        tv2.setTypeface(typeface());
        tv2.setPadding(0,scale(10),0,0);
    }

    /**
     * Sizes the activity's fixed parts: background, close button, title, pager, dots and ad frame.
     * Each height is derived from the width so the proportions hold on any screen.
     */
    void initViews() {
        ConstraintLayout.LayoutParams IvBgLayoutParam = (ConstraintLayout.LayoutParams) findViewById(R.id.iv_background).getLayoutParams();
        IvBgLayoutParam.width = scale(356);
        // Height keeps the background's 356:583 ratio.
        IvBgLayoutParam.height = IvBgLayoutParam.width * 583 / 356;

        ConstraintLayout.LayoutParams btnCloseParam = (ConstraintLayout.LayoutParams) findViewById(R.id.btn_close).getLayoutParams();
        btnCloseParam.width = scale(47);
        btnCloseParam.height = btnCloseParam.width;

        TextView tvTitle = findViewById(R.id.tv_title);
        ConstraintLayout.LayoutParams tvTitleParam = (ConstraintLayout.LayoutParams) tvTitle.getLayoutParams();
        tvTitleParam.width = scale(200);
        tvTitleParam.height = tvTitleParam.width * 60 / 200;
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, scale(24));
        tvTitle.setTypeface(typeface());

        ConstraintLayout.LayoutParams viewPageParam = (ConstraintLayout.LayoutParams) findViewById(R.id.viewpager).getLayoutParams();
        viewPageParam.width = scale(310);
        // The pager keeps a 310:440 ratio. bindPageLayout sizes each page's content at 320:440
        // inside it.
        viewPageParam.height = viewPageParam.width * 440 / 310;

        final RadioButton[] dots = new RadioButton[5];

        dots[0] = findViewById(R.id.dot0);
        dots[1] = findViewById(R.id.dot1);
        dots[2] = findViewById(R.id.dot2);
        dots[3] = findViewById(R.id.dot3);
        dots[4] = findViewById(R.id.dot4);

        int dW = scale(20);
        for (int i = 0; i < dots.length; i++) {
            LinearLayout.LayoutParams dotLayoutParam = (LinearLayout.LayoutParams) dots[i].getLayoutParams();
            dotLayoutParam.height = dW;
            dotLayoutParam.width = dW;
            dotLayoutParam.rightMargin = dW * 7 / 20;
            // Sets each dot's index as its tag and makes it non-clickable, so tapping a dot does
            // nothing and only onPageSelected changes the checked dot.
            dots[i].setTag(i);
            dots[i].setClickable(false);
        }

        FrameLayout.LayoutParams adParam = (FrameLayout.LayoutParams) findViewById(R.id.frmAdView).getLayoutParams();
        // Reserves exactly one standard banner height in pixels, so the ad frame does not resize
        // when an ad arrives.
        adParam.height= AdSize.BANNER.getHeightInPixels(getApplicationContext());
    }

    @Override
    public void onClick(View view) {
        // Ignores clicks less than 1000 ms after the last accepted one. For example, a second tap
        // 400 ms later returns before any sound or action, and lastClickTime is not updated.
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000)
            return;
        lastClickTime = SystemClock.elapsedRealtime();

        playSound(SoundEffect.BUTTON_CLICK);

        // Only the close button is registered with this listener, so btn_close is the only case.
        switch (view.getId()) {
            case R.id.btn_close:
                closeActivity();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before adView and the other views can be looked up.
        setContentView(R.layout.layout_help);

        adView = findViewById(R.id.adView);
        // Sets the loaded flag to false before any focus callback can call resumeAd or pauseAd,
        // which unbox this tag.
        adView.setTag(false);

        // initViews runs before initPager, so the fixed sizes are set before the pager creates its
        // first pages.
        initViews();
        initPager();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Immersive flags need API 19, and they are applied again on every focus gain. The
        // display-cutout setting further down is applied only on API 28 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && hasFocus) {
            int UI_OPTIONS = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            getWindow().getDecorView().setSystemUiVisibility(UI_OPTIONS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                getWindow().getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER;
        }

        // Focus decides the ad state: gaining focus shows or loads the banner, and losing it
        // pauses a loaded banner.
        if (hasFocus) {
            resumeAd();
        } else {
            pauseAd();
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, not only the first, and plays the enter animation with no exit
        // animation for the screen underneath.
        overridePendingTransition(R.anim.scale_alpha_in, 0);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Registers the activity with the session on every resume.
        getSession().register(Help.this);
    }

    /**
     * Requests a banner unless one of the guards applies, in this order: the activity is
     * finishing, ads are removed in preferences, AdManager refuses, or there is no ad view.
     */
    void loadBannerAd() {
        if (isFinishing()) return;

        if (GamePreferences.isAdsRemoved()) return;

        if (!AdManager.getInstance().canShowAd(this)) return;

        if (adView == null)
            return;

        final AdRequest adRequest;
        adRequest = new AdRequest.Builder().build();
        // The listener is attached after loadAd is called. Its callbacks are the only place the
        // tag becomes true, or false again after a failure.
        adView.loadAd(adRequest);

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // Marks the ad as loaded, then shows or hides it depending on focus. A load that
                // ends while another window has focus stays paused until focus returns. resumeAd
                // then takes its loaded branch and does not reload.
                adView.setTag(true);
                if (Help.this.hasWindowFocus())
                    resumeAd();
                else
                    pauseAd();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                // Resets the flag, so the next resumeAd (on the next focus gain) requests a new
                // banner.
                adView.setTag(false);
            }
        });
    }

    public void pauseAd() {

        // Pausing only pauses and hides the loaded ad and keeps the tag. The next resumeAd then
        // resumes this ad in place.
        if (adView == null || !(Boolean) adView.getTag())
            return;

        // Pauses the view and makes it invisible. The frame's reserved space stays because
        // INVISIBLE still takes layout space.
        adView.pause();
        adView.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onDestroy() {
        // Destroys the ad view, if there is one, before the activity's own teardown.
        if (adView != null)
            adView.destroy();
        super.onDestroy();
    }

    /**
     * Called on focus gain and from onAdLoaded. It either shows an ad that is already loaded or
     * starts a load.
     */
    public void resumeAd() {

        // When AdManager refuses, the ad view is destroyed and no load is tried.
        if (!AdManager.getInstance().canShowAd(this)) {
            if (adView != null)
                adView.destroy();
            return;
        }

        // A true tag means an ad is already loaded. It is resumed and made visible together with
        // its frame, and the frame is shown only in this branch.
        if (adView != null && (Boolean) adView.getTag()) {
            adView.resume();
            adView.setVisibility(View.VISIBLE);
            findViewById(R.id.frmAdView).setVisibility(View.VISIBLE);
        } else {
            // Taken with no loaded ad, including the first focus gain after onCreate, when the tag
            // is still false.
            loadBannerAd();
        }
    }

    /**
     * Called by the adapter before the page view is attached. It sizes the page's linmainhelp
     * container, which every page layout must contain, then applies the page-specific styling
     * chosen by position.
     */
    void bindPageLayout(int position, ViewGroup rel) {
        View linHelp = rel.findViewById(R.id.linmainhelp);
        int width = scale(320);
        linHelp.getLayoutParams().width = width;
        // Page content keeps a 320:440 ratio. For example, if scale(320) returns 640, the content
        // is 640 wide and 880 tall.
        linHelp.getLayoutParams().height = width * 440 / 320;

        //Help 1
        if (position == 0) {
            styleHelpPage1(rel);
        }
        //Help 2
        else if (position == 1) {
            styleHelpPage2(rel);
            //Help 3
        } else if (position == 2) {
            styleHelpPage3(rel);
        }
        //Help 4
        else if (position == 3) {

            styleHelpPage4(rel);
        }
        //Help 5
        else if (position == 4) {
            styleHelpPage5(rel);
        }
    }
}
