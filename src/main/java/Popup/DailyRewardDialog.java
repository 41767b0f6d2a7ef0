/*
 * Daily-reward popup that is built and shown entirely by its constructor. The constructor records
 * today's date in preferences and picks the reward amount, type and delay for the streak day from
 * three parallel tables. It then gathers each day slot's views into arrays and scales their sizes
 * and margins through ViewUtils.getScaledSize. Finally it posts two DailyRewardUpdater runs and
 * shows itself. The first six slots share one sizing rule, while day 7 gets its own larger sizes.
 * startPulse is a static helper that beats one or two views and keeps the AnimatorSets on the
 * dialog, each with an AnimationListener tagged by the view it drives.
 */
package Popup;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.scale.ViewUtils;

import com.dorlario.chinesepoker.HomeScreenActivity;
import com.dorlario.chinesepoker.R;

import java.util.Calendar;

import utility.GamePreferences;
import utility.TextViewOutline;

/**
 * Daily-reward popup for a seven-day streak. Every per-day view array holds 7 entries in day
 * order, except sparkleIcons, which holds 8 because day 7 has two sparkles.
 */
public final class DailyRewardDialog extends Dialog {
    /**
     * Chip amount labels per day. The constructor gives only indexes 0..5 an outline text size.
     */
    public final TextViewOutline[] coinValues;
    public final ImageView[] completeIcons;
    /**
     * Coin stack frames. The first six get a top margin of 8; day 7 gets a 90-unit height with a
     * 106:90 width.
     */
    public final FrameLayout[] coinStacks;
    public final ImageView[] dayBlockIcons;
    /**
     * Day tiles. Indexes 0..5 get the small tile size and index 6 gets the tall day-7 size.
     */
    public final FrameLayout[] dayBlocks;
    public final TextViewOutline[] dayCounts;
    public final TextViewOutline[] dayTexts;
    /**
     * Indexed by the 0-based day, in step with the local rewardTypes and freeSpinRewardDelays
     * arrays in the constructor.
     */
    public final long[] rewardAmounts;
    public final LinearLayout[] dayRows;
    public final ImageView[] plusIcons;
    public final ImageView[] sparkleIcons;
    public final ImageView[] stackBagIcons;
    
    /**
     * Stack images. The first six are 58 units high with a 69:58 width; day 7 is 130 high.
     */
    public final ImageView[] stackIcons;
    public final LinearLayout[] stackRows;
    
    /**
     * The home screen that hosts the popup, used to post the updaters and to check whether show()
     * may run.
     */
    public final HomeScreenActivity activity;
       
    /**
     * 0-based: 0 is the first day. Values of 7 or more select the day-7 entry; a negative value
     * throws ArrayIndexOutOfBoundsException in the constructor.
     */
    public int day;
    /**
     * Filled once by the constructor from the day tables; the 0 defaults are seen only before
     * that.
     */
    public long rewardAmount = 0L;
    public long rewardType = 0L;
    public long rewardDelay = 0L;
    /**
     * Both sets start empty, so they are never null before startPulse replaces them.
     */
    public AnimatorSet primaryScaleSet = new AnimatorSet();
    public AnimatorSet secondaryScaleSet = new AnimatorSet();

    /**
     * Builds, sizes and shows the dialog from the constructor, so creating an instance is enough
     * to display it.
     */
    public DailyRewardDialog(HomeScreenActivity activity, int day) {
        super(activity, R.style.Theme_Transparent);
        // Chip amounts per day, kept as a field while the type and delay tables stay local. Day 0
        // gets 10000 and day 6 gets 250000.
        this.rewardAmounts = new long[]{10000L, 25000L, 50000L, 75000L, 100000L, 150000L, 250000L};
        // The three tables share one index per day: day 4 gives 100000 with type 1 and delay 0;
        // day 6 gives 250000 with type 2 and delay 0.
        long[] freeSpinRewardDelays = new long[]{2000L, 6000L, 12000L, 18000L, 0, 37000L, 0L};
        // Reward types per day; only days 4 and 6 differ from type 0.
        long[] rewardTypes = new long[]{0L, 0L, 0L, 0L, 1L, 0L, 2L};
        
        // Window features must be requested before content is added, so this call comes ahead of
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        String currentLanguage = GamePreferences.getLanguage();
        // Re-applies the stored language before setContentView inflates the layout below.
        GamePreferences.setLanguage(activity, currentLanguage);
        setContentView(R.layout.popup_daily_reward);
        // The back button and outside taps do not dismiss the popup.
        setCancelable(false);
        getWindow().getAttributes().windowAnimations = R.style.AlphaAnimation;
        this.activity = activity;
        // Stored before the reward lookup below, which reads this.day rather than the parameter.
        this.day = day;
        getWindow().getDecorView().setSystemUiVisibility(5894);
        View decorView = getWindow().getDecorView();
        decorView.setOnSystemUiVisibilityChangeListener(new HideSystemUiListener(decorView, 3));
        // The layoutInDisplayCutoutMode field exists only from API 28, hence the version check.
        if (Build.VERSION.SDK_INT >= 28) {
            getWindow().getAttributes().layoutInDisplayCutoutMode = 2;
        }

        
        // Initialize date preferences
        Calendar calendar = Calendar.getInstance();
        // DAY_OF_MONTH runs from 1 to 31, so the stored date names a day only together with the
        // month and year keys.
        int day1 = calendar.get(Calendar.DAY_OF_MONTH);
        // Stores today's date when the popup is built, before the reward is chosen. Each apply()
        // writes asynchronously, and the three keys are written separately.
        GamePreferences.editor.putInt("_date", day1);
        GamePreferences.editor.apply();
        
        // Calendar.MONTH is 0-based, so "_month" holds 0 for January.
        int month = calendar.get(Calendar.MONTH);
        GamePreferences.editor.putInt("_month", month);
        GamePreferences.editor.apply();
        
        int year = calendar.get(Calendar.YEAR);
        // YEAR is the full calendar year. Together the three keys hold the local date at the time
        // the popup was built.
        GamePreferences.editor.putInt("_year", year);
        GamePreferences.editor.apply();

        // Clamps any streak past the table to the last entry: day 9 takes index 6, giving 250000,
        // type 2, delay 0.
        if (this.day >= 7) {
            this.rewardAmount = this.rewardAmounts[6];
            this.rewardType = rewardTypes[6];
            this.rewardDelay = freeSpinRewardDelays[6];
        } else {
            // For days 0 to 6 the day is the index itself: day 2 gives 50000, type 0 and delay
            // 12000.
            this.rewardAmount = this.rewardAmounts[this.day];
            this.rewardType = rewardTypes[this.day];
            this.rewardDelay = freeSpinRewardDelays[this.day];
        }

        // Initialize UI components
        this.dayTexts = new TextViewOutline[]{
                findViewById(R.id.db_tv_day_1),
                findViewById(R.id.db_tv_day_2),
                findViewById(R.id.db_tv_day_3),
                findViewById(R.id.db_tv_day_4),
                findViewById(R.id.db_tv_day_5),
                findViewById(R.id.db_tv_day_6),
                findViewById(R.id.db_tv_day_7)
        };

        // In every per-day array, index i is day i + 1. Each id must exist in popup_daily_reward;
        // otherwise findViewById returns null and the sizing below throws NullPointerException.
        this.dayBlocks = new FrameLayout[]{
                findViewById(R.id.db_frm_block_1),
                findViewById(R.id.db_frm_block_2),
                findViewById(R.id.db_frm_block_3),
                findViewById(R.id.db_frm_block_4),
                findViewById(R.id.db_frm_block_5),
                findViewById(R.id.db_frm_block_6),
                findViewById(R.id.db_frm_block_7)
        };

        // The block icons, like completeIcons and dayTexts, are gathered here but not resized by
        // this constructor.
        this.dayBlockIcons = new ImageView[]{
                findViewById(R.id.db_iv_block_1),
                findViewById(R.id.db_iv_block_2),
                findViewById(R.id.db_iv_block_3),
                findViewById(R.id.db_iv_block_4),
                findViewById(R.id.db_iv_block_5),
                findViewById(R.id.db_iv_block_6),
                findViewById(R.id.db_iv_block_7)
        };

        this.dayCounts = new TextViewOutline[]{
                findViewById(R.id.db_tv_day_count_1),
                findViewById(R.id.db_tv_day_count_2),
                findViewById(R.id.db_tv_day_count_3),
                findViewById(R.id.db_tv_day_count_4),
                findViewById(R.id.db_tv_day_count_5),
                findViewById(R.id.db_tv_day_count_6),
                findViewById(R.id.db_tv_day_count_7)
        };

        this.dayRows = new LinearLayout[]{
                findViewById(R.id.db_lin_day_1),
                findViewById(R.id.db_lin_day_2),
                findViewById(R.id.db_lin_day_3),
                findViewById(R.id.db_lin_day_4),
                findViewById(R.id.db_lin_day_5),
                findViewById(R.id.db_lin_day_6),
                findViewById(R.id.db_lin_day_7)
        };

        this.stackRows = new LinearLayout[]{
                findViewById(R.id.db_lin_stack_1),
                findViewById(R.id.db_lin_stack_2),
                findViewById(R.id.db_lin_stack_3),
                findViewById(R.id.db_lin_stack_4),
                findViewById(R.id.db_lin_stack_5),
                findViewById(R.id.db_lin_stack_6),
                findViewById(R.id.db_lin_stack_7)
        };

        this.coinStacks = new FrameLayout[]{
                findViewById(R.id.db_frm_coin_stack_1),
                findViewById(R.id.db_frm_coin_stack_2),
                findViewById(R.id.db_frm_coin_stack_3),
                findViewById(R.id.db_frm_coin_stack_4),
                findViewById(R.id.db_frm_coin_stack_5),
                findViewById(R.id.db_frm_coin_stack_6),
                findViewById(R.id.db_frm_coin_stack_7)
        };

        this.stackIcons = new ImageView[]{
                findViewById(R.id.db_iv_stack_1),
                findViewById(R.id.db_iv_stack_2),
                findViewById(R.id.db_iv_stack_3),
                findViewById(R.id.db_iv_stack_4),
                findViewById(R.id.db_iv_stack_5),
                findViewById(R.id.db_iv_stack_6),
                findViewById(R.id.db_iv_stack_7)
        };

        this.plusIcons = new ImageView[]{
                findViewById(R.id.db_iv_plus_1),
                findViewById(R.id.db_iv_plus_2),
                findViewById(R.id.db_iv_plus_3),
                findViewById(R.id.db_iv_plus_4),
                findViewById(R.id.db_iv_plus_5),
                findViewById(R.id.db_iv_plus_6),
                findViewById(R.id.db_iv_plus_7)
        };

        this.stackBagIcons = new ImageView[]{
                findViewById(R.id.db_iv_stack_bag_1),
                findViewById(R.id.db_iv_stack_bag_2),
                findViewById(R.id.db_iv_stack_bag_3),
                findViewById(R.id.db_iv_stack_bag_4),
                findViewById(R.id.db_iv_stack_bag_5),
                findViewById(R.id.db_iv_stack_bag_6),
                findViewById(R.id.db_iv_stack_bag_7)
        };

        this.completeIcons = new ImageView[]{
                findViewById(R.id.db_iv_complete_1),
                findViewById(R.id.db_iv_complete_2),
                findViewById(R.id.db_iv_complete_3),
                findViewById(R.id.db_iv_complete_4),
                findViewById(R.id.db_iv_complete_5),
                findViewById(R.id.db_iv_complete_6),
                findViewById(R.id.db_iv_complete_7)
        };

        // Eight entries: the last two are the day-7 sparkles, and the sizing loop gives them their
        // own margins by position from the end.
        this.sparkleIcons = new ImageView[]{
                findViewById(R.id.db_iv_sparkle_1),
                findViewById(R.id.db_iv_sparkle_2),
                findViewById(R.id.db_iv_sparkle_3),
                findViewById(R.id.db_iv_sparkle_4),
                findViewById(R.id.db_iv_sparkle_5),
                findViewById(R.id.db_iv_sparkle_6),
                findViewById(R.id.db_iv_sparkle_71),
                findViewById(R.id.db_iv_sparkle_72)
        };

        this.coinValues = new TextViewOutline[]{
                findViewById(R.id.db_tv_coin_value_1),
                findViewById(R.id.db_tv_coin_value_2),
                findViewById(R.id.db_tv_coin_value_3),
                findViewById(R.id.db_tv_coin_value_4),
                findViewById(R.id.db_tv_coin_value_5),
                findViewById(R.id.db_tv_coin_value_6),
                findViewById(R.id.db_tv_coin_value_7)
        };

        // Close button
        int closeBtnHeight = (ViewUtils.getScaledSize(39));
        View closeBtn = findViewById(R.id.db_iv_close_btn);
        // getLayoutParams returns the view's own params object, so editing its fields in place
        // takes effect at the first layout pass after show(). Each cast must match the type of the
        // view's parent, or it throws ClassCastException.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) closeBtn.getLayoutParams();
        params.height = closeBtnHeight;
        // Widths and margins keep the design ratio. Multiplying before dividing keeps integer
        // precision: a scaled height of 50 gives width 50 * 78 / 39 = 100 and topMargin 150 / 39 =
        // 3.
        params.width = closeBtnHeight * 78 / 39;
        params.topMargin = closeBtnHeight * 3 / 39;

        // Title
        int titleHeight = ViewUtils.getScaledSize(54);
        View titleImage = findViewById(R.id.db_iv_title);
        // The title's params are LinearLayout ones while the close button's are FrameLayout ones,
        // following their parents.
        LinearLayout.LayoutParams titleParams = (LinearLayout.LayoutParams) titleImage.getLayoutParams();
        titleParams.height = titleHeight;
        // A scaled height of 81 gives 81 * 467 / 54 = 700.5, truncated to 700.
        titleParams.width = titleHeight * 467 / 54;
        // A scaled height of 81 gives a bottom margin of 810 / 54 = 15.
        titleParams.bottomMargin = titleHeight * 10 / 54;

        // Tap to collect text
        View tapText = findViewById(R.id.db_tv_tap_to_collect);
        LinearLayout.LayoutParams tapParams = (LinearLayout.LayoutParams) tapText.getLayoutParams();
        // Only the top margin changes; the text view keeps its other layout values.
        tapParams.topMargin = ViewUtils.getScaledSize(5);

        // Day blocks (first 6)
        for (int i = 0; i < dayBlocks.length - 1; i++) {
            // Scaled inside the loop, so each pass computes the same value. The loop stops at
            // length - 1, so day 7 keeps the separate size set below.
            int blockHeight = ViewUtils.getScaledSize(104);
            LinearLayout.LayoutParams blockParams = (LinearLayout.LayoutParams) dayBlocks[i].getLayoutParams();
            blockParams.height = blockHeight;
            // Keeps the 152:104 tile shape with a 10:104 gap: a scaled height of 52 gives width 76
            // and right margin 5.
            blockParams.width = blockHeight * 152 / 104;
            blockParams.rightMargin = blockHeight * 10 / 104;
        }

        // Day rows (first 6)
        for (int i = 0; i < dayRows.length - 1; i++) {
            // Day 7's row later gets the same formula, so all seven rows end up the same size.
            int rowHeight = ViewUtils.getScaledSize(30);
            FrameLayout.LayoutParams rowParams = (FrameLayout.LayoutParams) dayRows[i].getLayoutParams();
            rowParams.height = rowHeight;
            // A scaled height of 45 gives width 150 and top margin 6.
            rowParams.width = rowHeight * 100 / 30;
            rowParams.topMargin = rowHeight * 4 / 30;
        }

        // Day counts (first 6)
        for (int i = 0; i < dayCounts.length - 1; i++) {
            LinearLayout.LayoutParams countParams = (LinearLayout.LayoutParams) dayCounts[i].getLayoutParams();
            // Day 7's count gets the same 5-unit left margin further down, after being looked up
            // again by id.
            countParams.leftMargin = ViewUtils.getScaledSize(5);
        }

        // Stack rows (first 6)
        for (int i = 0; i < stackRows.length - 1; i++) {
            FrameLayout.LayoutParams stackParams = (FrameLayout.LayoutParams) stackRows[i].getLayoutParams();
            // The first six stack rows get a left margin, while day 7's stack row gets a top
            // margin of 10 instead.
            stackParams.leftMargin = ViewUtils.getScaledSize(4);
        }

        // Coin stacks (first 6)
        for (int i = 0; i < coinStacks.length - 1; i++) {
            LinearLayout.LayoutParams coinParams = (LinearLayout.LayoutParams) coinStacks[i].getLayoutParams();
            // Day 7's coin stack gets a size instead of this margin.
            coinParams.topMargin = ViewUtils.getScaledSize(8);
        }

        // Stack icons (first 6)
        for (int i = 0; i < stackIcons.length - 1; i++) {
            int iconHeight = ViewUtils.getScaledSize(58);
            FrameLayout.LayoutParams iconParams = (FrameLayout.LayoutParams) stackIcons[i].getLayoutParams();
            iconParams.height = iconHeight;
            // A scaled height of 116 gives width 116 * 69 / 58 = 138.
            iconParams.width = iconHeight * 69 / 58;
        }

        // Coin values (first 6)
        for (int i = 0; i < coinValues.length - 1; i++) {
            FrameLayout.LayoutParams valueParams = (FrameLayout.LayoutParams) coinValues[i].getLayoutParams();
            valueParams.topMargin = ViewUtils.getScaledSize(20);
            // Text size is applied per view here, and only to the first six values; the day-7
            // value only gets a margin.
            ViewUtils.applyOutlineTextSize(15, 2, coinValues[i]);
        }

        // Plus icons (first 6)
        for (int i = 0; i < plusIcons.length - 1; i++) {
            int plusHeight = ViewUtils.getScaledSize(13);
            LinearLayout.LayoutParams plusParams = (LinearLayout.LayoutParams) plusIcons[i].getLayoutParams();
            plusParams.height = plusHeight;
            plusParams.width = plusHeight * 12 / 13;
            // A scaled height of 26 gives width 24, top margin 36 and right margin 10.
            plusParams.topMargin = plusHeight * 18 / 13;
            plusParams.rightMargin = plusHeight * 5 / 13;
        }

        // Stack bag icons (first 6)
        for (int i = 0; i < stackBagIcons.length - 1; i++) {
            int bagHeight = ViewUtils.getScaledSize(54);
            LinearLayout.LayoutParams bagParams = (LinearLayout.LayoutParams) stackBagIcons[i].getLayoutParams();
            bagParams.height = bagHeight;
            // Square at the scaled height, with a 16:54 top margin: a height of 108 gives a margin
            // of 32.
            bagParams.width = bagHeight;
            bagParams.topMargin = bagHeight * 16 / 54;
        }

        // Day 7 block
        int day7BlockHeight = ViewUtils.getScaledSize(214);
        // The same view as dayBlocks[6], looked up again.
        FrameLayout day7Block = findViewById(R.id.db_frm_block_7);
        // Sized after the loops above skipped index 6, so nothing overwrites these values.
        LinearLayout.LayoutParams day7BlockParams = (LinearLayout.LayoutParams) day7Block.getLayoutParams();
        day7BlockParams.height = day7BlockHeight;
        // The day-7 tile is tall and narrow: a scaled height of 428 gives width 428 * 109 / 214 =
        // 218.
        day7BlockParams.width = day7BlockHeight * 109 / 214;

        // Day 7 row
        int day7RowHeight = ViewUtils.getScaledSize(30);
        // Day 7's views are looked up again by id instead of read from index 6 of the arrays. Both
        // refer to the same views.
        LinearLayout day7Row = findViewById(R.id.db_lin_day_7);
        FrameLayout.LayoutParams day7RowParams = (FrameLayout.LayoutParams) day7Row.getLayoutParams();
        day7RowParams.height = day7RowHeight;
        day7RowParams.width = day7RowHeight * 100 / 30;
        day7RowParams.topMargin = day7RowHeight * 4 / 30;

        // Day 7 count
        TextViewOutline day7Count = findViewById(R.id.db_tv_day_count_7);
        LinearLayout.LayoutParams day7CountParams = (LinearLayout.LayoutParams) day7Count.getLayoutParams();
        day7CountParams.leftMargin = ViewUtils.getScaledSize(5);

        // Day 7 stack
        LinearLayout day7Stack = findViewById(R.id.db_lin_stack_7);
        FrameLayout.LayoutParams day7StackParams = (FrameLayout.LayoutParams) day7Stack.getLayoutParams();
        day7StackParams.topMargin = ViewUtils.getScaledSize(10);

        // Day 7 coin stack
        int day7CoinStackHeight = ViewUtils.getScaledSize(90);
        FrameLayout day7CoinStack = findViewById(R.id.db_frm_coin_stack_7);
        LinearLayout.LayoutParams day7CoinStackParams = (LinearLayout.LayoutParams) day7CoinStack.getLayoutParams();
        day7CoinStackParams.height = day7CoinStackHeight;
        // A scaled height of 180 gives width 212.
        day7CoinStackParams.width = day7CoinStackHeight * 106 / 90;

        // Day 7 stack icon
        int day7StackIconHeight = ViewUtils.getScaledSize(130);
        ImageView day7StackIcon = findViewById(R.id.db_iv_stack_7);
        FrameLayout.LayoutParams day7StackIconParams = (FrameLayout.LayoutParams) day7StackIcon.getLayoutParams();
        day7StackIconParams.height = day7StackIconHeight;
        // Unlike the coin stack, the day-7 stack icon is taller than it is wide: 260 gives 260 *
        // 106 / 130 = 212.
        day7StackIconParams.width = day7StackIconHeight * 106 / 130;

        // Day 7 coin value
        TextViewOutline day7CoinValue = findViewById(R.id.db_tv_coin_value_7);
        FrameLayout.LayoutParams day7CoinValueParams = (FrameLayout.LayoutParams) day7CoinValue.getLayoutParams();
        // A deeper top margin: 25, against 20 for the other six values.
        day7CoinValueParams.topMargin = ViewUtils.getScaledSize(25);

        // Day 7 plus icon
        int day7PlusHeight = ViewUtils.getScaledSize(13);
        ImageView day7PlusIcon = findViewById(R.id.db_iv_plus_7);
        LinearLayout.LayoutParams day7PlusParams = (LinearLayout.LayoutParams) day7PlusIcon.getLayoutParams();
        day7PlusParams.height = day7PlusHeight;
        // Same 12:13 shape as the first six plus icons: a height of 26 gives width 24.
        day7PlusParams.width = day7PlusHeight * 12 / 13;
        // Unlike the first six plus icons, day 7 uses a bottom margin and has no top or right
        // margin.
        day7PlusParams.bottomMargin = day7PlusHeight * 5 / 13;

        // Day 7 stack bag icon
        int day7BagHeight = ViewUtils.getScaledSize(60);
        ImageView day7BagIcon = findViewById(R.id.db_iv_stack_bag_7);
        LinearLayout.LayoutParams day7BagParams = (LinearLayout.LayoutParams) day7BagIcon.getLayoutParams();
        day7BagParams.height = day7BagHeight;
        // Wider than tall, unlike the square bags of the first six days: 60 gives 70, and 120
        // gives 140.
        day7BagParams.width = day7BagHeight * 70 / 60;

        // Sparkle icons
        for (int i = 0; i < sparkleIcons.length; i++) {
            // All eight sparkles are square at size 60; the two day-7 sparkles then get extra
            // margins by position.
            int sparkleHeight = ViewUtils.getScaledSize(60);
            FrameLayout.LayoutParams sparkleParams = (FrameLayout.LayoutParams) sparkleIcons[i].getLayoutParams();
            sparkleParams.height = sparkleHeight;
            sparkleParams.width = sparkleHeight;

            // The last sparkle is the second day-7 one. Its negative left margin truncates toward
            // zero: a height of 90 gives -450 / 60 = -7.
            if (i == sparkleIcons.length - 1) {
                // A scaled height of 90 gives a top margin of 12.
                sparkleParams.topMargin = sparkleHeight * 8 / 60;
                sparkleParams.leftMargin = sparkleHeight * -5 / 60;
            }

            // The first day-7 sparkle is pushed up and in from the right.
            if (i == sparkleIcons.length - 2) {
                // A scaled height of 90 gives bottom margin 2250 / 60 = 37 and right margin 7.
                sparkleParams.bottomMargin = sparkleHeight * 25 / 60;
                sparkleParams.rightMargin = sparkleHeight * 5 / 60;
            }
        }

        // Update UI
        activity.runOnUiThread(new DailyRewardUpdater(this, 0));
        // Posted after kind 0, so it runs after it.
        activity.runOnUiThread(new DailyRewardUpdater(this, 1));

        // Show dialog
        if (!activity.isFinishing() && !isShowing()) {
            // FLAG_NOT_FOCUSABLE is set only around show(), while the activity's current system UI visibility
            // is copied onto the dialog's decor view. It is cleared right after, so it stays off
            // once the dialog is visible.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            // Reached only when the activity is not finishing and the dialog is not already
            // showing. Otherwise the dialog stays built but hidden.
            show();
            getWindow().getDecorView().setSystemUiVisibility(activity.getWindow().getDecorView().getSystemUiVisibility());
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }
    }

    /**
     * Pulses up to two views at once. Null views are skipped. secondaryView drives
     * secondaryScaleSet with listener tag 0, and tertiaryView drives primaryScaleSet with listener
     * tag 1.
     */
    public static void startPulse(DailyRewardDialog dialog, ImageView tertiaryView, ImageView secondaryView) {
        // The secondary view starts first, then the tertiary one; both pulses run together with
        // the same timing.
        if (secondaryView != null) {
            // Made visible first, so a hidden view appears as its pulse starts.
            secondaryView.setVisibility(View.VISIBLE);
            // Six keyframes over 1000 ms with a linear interpolator give five 200 ms segments: a
            // beat to 1.45, a 200 ms hold at 1.0, then a smaller beat to 1.35.
            ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(secondaryView, View.SCALE_X, 
                    new float[]{1.0F, 1.45F, 1.0F, 1.0F, 1.35F, 1.0F});
            // Both axes use the same keyframes and duration, so the view scales uniformly.
            scaleXAnim.setDuration(1000L);
            
            ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(secondaryView, View.SCALE_Y, 
                    new float[]{1.0F, 1.45F, 1.0F, 1.0F, 1.35F, 1.0F});
            scaleYAnim.setDuration(1000L);
            
            // Each call replaces the dialog's AnimatorSet field with a new set, so the field
            // always refers to the most recently started pulse.
            dialog.secondaryScaleSet = new AnimatorSet();
            // playTogether starts both axis animators at once, so the whole set also lasts 1000
            // ms.
            dialog.secondaryScaleSet.playTogether(scaleXAnim, scaleYAnim);
            // The set's interpolator is applied to both child animators, so every keyframe segment
            // runs at constant speed.
            dialog.secondaryScaleSet.setInterpolator(new LinearInterpolator());
            // Tag 0 tells the AnimationListener that it is handling secondaryView.
            dialog.secondaryScaleSet.addListener(new AnimationListener(dialog, secondaryView, 0));
            dialog.secondaryScaleSet.start();
        }

        if (tertiaryView != null) {
            tertiaryView.setVisibility(View.VISIBLE);
            ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(tertiaryView, View.SCALE_X, 
                    new float[]{1.0F, 1.45F, 1.0F, 1.0F, 1.35F, 1.0F});
            scaleXAnim.setDuration(1000L);
            
            ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(tertiaryView, View.SCALE_Y, 
                    new float[]{1.0F, 1.45F, 1.0F, 1.0F, 1.35F, 1.0F});
            scaleYAnim.setDuration(1000L);
            
            // Same keyframes and timing as the secondary pulse; only the field and the listener
            // tag differ.
            dialog.primaryScaleSet = new AnimatorSet();
            dialog.primaryScaleSet.playTogether(scaleXAnim, scaleYAnim);
            dialog.primaryScaleSet.setInterpolator(new LinearInterpolator());
            // Tag 1 tells the AnimationListener that it is handling tertiaryView.
            dialog.primaryScaleSet.addListener(new AnimationListener(dialog, tertiaryView, 1));
            // Each listener is tied to its own set, so the two pulses report their events
            // separately.
            dialog.primaryScaleSet.start();
        }
    }
}
