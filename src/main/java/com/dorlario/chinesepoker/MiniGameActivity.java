/*
 * Hosts three mini-game screens (high-low, scratch and up-down) in one layout and switches between
 * them with tabs, above a footer that holds the coin and diamond boxes. onCreate builds a
 * HighLowGame and an UpDownController by filling their public fields directly. It then sizes
 * almost every view from fixed design numbers through ViewUtils.scaledSize, posts delayed tasks
 * for the loading dots and later UI updates, and finally selects the tab named by the
 * "IK_MINI_TYPE" intent extra. The static instance field points at the live activity; onCreate and
 * onResume set it and closeActivity clears it. The close button tears down whichever game screen
 * is visible before finishing, and both onCreate and onResume restart from Splash when the stored
 * process id differs from the running one.
 */
package com.dorlario.chinesepoker;

import Popup.ActionClickListener;
import Popup.ActionRouter;
import Popup.HideSystemUiListener;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.scale.ViewUtils;

import app.callbacks.BalanceUpdateTask;
import app.callbacks.HighLowGame;
import app.callbacks.ImageVisibilityTask;
import app.callbacks.MiniGameUiUpdater;
import app.callbacks.UpDownController;
import app.callbacks.UpdateUiTask;

import data.Card;

import java.util.ArrayList;

import app.holder.DataHolder;

import utility.GamePreferences;
import utility.MyTitleTextView;

/**
 * Handles the close and store clicks itself; the three tab images share tabClickListener instead.
 */
public class MiniGameActivity extends Activity implements View.OnClickListener
{
    /**
     * Index into the three parallel view arrays in selectTab: 0 high-low, 1 scratch, 2 up-down.
     * onCreate fills it from the intent extra and maps -1 to 0.
     */
    public int selectedTab = 0;
    /**
     * One listener instance is shared by all three tab images; the activity and the number are
     * passed to it unchanged.
     */
    public final ActionClickListener tabClickListener = new ActionClickListener(this, 10);
    /**
     * Static handle to the running activity. onCreate and onResume assign it, and closeActivity
     * sets it to null before finishing.
     */
    public static MiniGameActivity instance;
    /**
     * Matches the scratch views' position in the arrays built by selectTab.
     */
    public final int scratchTabIndex = 1;
    /**
     * Final but assigned in the constructor rather than here; the value 2 matches the up-down
     * views' position in selectTab.
     */
    public final int upDownTabIndex;
    /** The tab clicks (ActionClickListener 10) name scratchTabIndex and upDownTabIndex so. */
    public final int modeOne = scratchTabIndex, modeTwo = 2;
    /**
     * Created and configured in onCreate; the close handler calls clearCards on it when the
     * high-low screen is visible.
     */
    public HighLowGame highLowGame;
    public RecyclerView recyclerView;
    /**
     * Its cards and openedCards lists are emptied, and their views detached, when the up-down
     * screen is closed.
     */
    public UpDownController upDownGame;

    /**
     * A final field with no initializer must be assigned exactly once before the constructor
     * returns, so upDownTabIndex is set here.
     */
    public MiniGameActivity()
    {
        upDownTabIndex = 2;
    }

    /**
     * Ends the activity with a custom exit animation.
     */
    public final void closeActivity()
    {
        // The static reference is cleared first, so nothing reading instance afterwards gets an
        // activity that is finishing.
        instance = null;
        finish();
        // Enter animation 0 means none; the leaving activity fades out with R.anim.fadeout.
        overridePendingTransition(0, R.anim.fadeout);
    }

    // Restarts from the splash screen when the saved process id belongs to another process.
    public final boolean restartIfProcessChanged()
    {
        // A stored id of 0 counts as unset and never triggers a restart. Otherwise the stored id
        // is compared with android.os.Process.myPid(). For example, a stored 1234 while the
        // process runs as 5678 restarts the app.
        if(GamePreferences.getPlayerId() != 0 && GamePreferences.getPlayerId() != android.os.Process.myPid())
        {
            boolean isDebug = ViewUtils.isDebug;
            // finishAffinity closes every activity in this task before Splash is started, so the
            // user cannot navigate back into the old screens.
            finishAffinity();
            startActivity(new Intent(this, Splash.class));
            // Returning true tells onCreate and onResume to skip the rest of their setup.
            return true;
        }
        return false;
    }

    /**
     * Highlights the tab at tabIndex and shows its screen while dimming and hiding the other two.
     * An index outside 0..2 matches no entry, so all three tabs are deselected and all three
     * screens hidden.
     */
    public final void selectTab(final int tabIndex)
    {
        // The three arrays are parallel and must keep the same order (high-low, scratch, up-down)
        // for one index to address one tab's image, label and screen.
        final ImageView[] imageViews = new ImageView[]{(ImageView)findViewById(R.id.mi_iv_high_low_tab),
        (ImageView)findViewById(R.id.mi_iv_scratch_tab),
        (ImageView)findViewById(R.id.mi_iv_up_down_tab)};

        final TextView[] textViews = new TextView[]{(TextView)findViewById(R.id.mi_tv_high_low_tab), (TextView)findViewById(R.id.mi_tv_scratch_tab),
        (TextView)findViewById(R.id.mi_tv_up_down_tab)};

        final FrameLayout[] frameLayouts = new FrameLayout[]{(FrameLayout)findViewById(R.id.mi_frm_high_low_screen), (FrameLayout)findViewById(R.id.mi_frm_scratch_win_screen),
        (FrameLayout)findViewById(R.id.mi_frm_up_down_screen)};

        // The loop runs exactly three times and assumes each findViewById above found its view; a
        // missing id would throw when the loop dereferences it.
        for(int i = 0; i < 3; i++)
        {
            if(i == tabIndex)
            {
                // The selected tab gets the select drawable and text color, and its screen becomes
                // visible.
                imageViews[i].setImageResource(R.drawable.sm_iv_select_tab);
                textViews[i].setTextColor(getColor(R.color.tab_select_text));
                frameLayouts[i].setVisibility(View.VISIBLE);
            }
            else
            {
                imageViews[i].setImageResource(R.drawable.sm_iv_deselect_tab);
                textViews[i].setTextColor(getColor(R.color.tab_deselect_text));
                // INVISIBLE keeps the hidden screens in the layout, so they keep their size and
                // position. The close handler later checks which screen is VISIBLE to decide what
                // to tear down.
                frameLayouts[i].setVisibility(View.INVISIBLE);
            }
        }
    }

    // Sizes the background to a 16:9 area covering the whole game screen.
    public final void resizeBackground()
    {
        int gameHeight = GamePreferences.getGameHeight();
        // The first attempt fixes the height and derives the width. For a 2400x1080 game area,
        // 1080 * 1.7778 = 1920.02, which truncates to 1920.
        int gameWidth = (int)(gameHeight * 1.7778f);
        // When the derived width falls short, the width is fixed instead. Continuing the example,
        // 1920 < 2400, so the width becomes 2400 and the height becomes (int)(2400 / 1.7778) =
        // 1349, which still covers 1080.
        if(gameWidth < GamePreferences.getGameWidth())
        {
            gameWidth = GamePreferences.getGameWidth();
            gameHeight = (int)(gameWidth / 1.7778f);
        }

        // The new size is written only when it covers the game area on both axes. Otherwise the
        // background keeps the layout params it already has.
        if(gameHeight >= GamePreferences.getGameHeight() && gameWidth >= GamePreferences.getGameWidth())
        {
            FrameLayout.LayoutParams bg_layout = (FrameLayout.LayoutParams)findViewById(R.id.mi_iv_bg).getLayoutParams();
            bg_layout.height = gameHeight;
            bg_layout.width = gameWidth;
        }
    }

    /**
     * Empty handler with the (View) signature that android:onClick requires; calling it consumes a
     * tap without doing anything.
     */
    public void mi_nothingdo(View v){}

    /**
     * Back presses are swallowed, so the close button is the only way shown here to leave the
     * screen.
     */
    @Override
    public final void onBackPressed(){}

    @Override
    public void onClick(View view)
    {
        // Debounce shared through the static ViewUtils.lastClickTime. A click at 10,000 ms records
        // that time; a second click at 10,500 ms (500 < 700) is dropped silently, with no sound. A
        // click at 10,700 ms or later is accepted.
        if(SystemClock.elapsedRealtime() - ViewUtils.lastClickTime >= 700L)
        {
            ViewUtils.lastClickTime = SystemClock.elapsedRealtime();
            // The click sound plays only for accepted clicks, and before the button is identified.
            DataHolder.getInstance(this).playSound(DataHolder.soundButtonClick);

            int viewId = view.getId();
            // The close button is matched by id, while the two store boxes below are matched by
            // comparing view identity with findViewById.
            if(viewId == R.id.mi_iv_close_btn)
            {
                View frmMain = findViewById(R.id.mi_frm_main);
                // All views under the main frame are disabled so no further taps arrive while a
                // game screen is being torn down.
                ViewUtils.setViewsEnabled(frmMain, false);
                // Visible screens are checked in a fixed order: scratch, then up-down, then
                // high-low. The scratch screen needs no cleanup here, so the activity simply
                // closes.
                if(findViewById(R.id.mi_frm_scratch_win_screen).getVisibility() == View.VISIBLE)
                {
                    closeActivity();
                    return;
                }
                else if(findViewById(R.id.mi_frm_up_down_screen).getVisibility() == View.VISIBLE)
                {
                    // The up-down screen is hidden before its card views are dismantled.
                    findViewById(R.id.mi_frm_up_down_screen).setVisibility(View.INVISIBLE);
                    UpDownController upDown = upDownGame;
                    // list is the same ArrayList object as upDown.openedCards, so clearing it
                    // further down empties the controller's list too.
                    ArrayList list = upDown.openedCards;
                    int i = 0;
                    // Each dealt card is hidden and removed from its parent when it has one. Cards
                    // that are not attached are only hidden, because removeView needs the parent.
                    while(i < upDown.cards.size())
                    {
                        ((Card)upDown.cards.get(i)).setVisibility(View.INVISIBLE);
                        if(((Card)upDown.cards.get(i)).getParent() != null)
                            ((ViewGroup)((Card)upDown.cards.get(i)).getParent()).removeView((View)upDown.cards.get(i));

                        i++;
                    }
                    // After every card view is detached, the controller's cards list is emptied.
                    upDown.cards.clear();
                    i = 0;
                    // The same hide-and-detach pass then runs over the opened cards.
                    while(i < list.size())
                    {
                        ((Card)list.get(i)).setVisibility(View.INVISIBLE);
                        if(((Card)list.get(i)).getParent() != null)
                            ((ViewGroup)((Card)list.get(i)).getParent()).removeView((Card)list.get(i));

                        i++;
                    }
                    list.clear();
                    // onResume is run by hand here: it reapplies language, music, background size
                    // and the play-button visibility before the views are re-enabled and the
                    // activity closes.
                    onResume();
                    ViewUtils.setViewsEnabled(frmMain, true);
                    closeActivity();
                    return;
                }
                else if(findViewById(R.id.mi_frm_high_low_screen).getVisibility() == View.VISIBLE)
                {
                    findViewById(R.id.mi_frm_high_low_screen).setVisibility(View.INVISIBLE);
                    // The high-low branch delegates card cleanup to clearCards and re-enables the
                    // views before calling onResume, the reverse of the up-down order.
                    highLowGame.clearCards();
                    ViewUtils.setViewsEnabled(frmMain, true);
                    onResume();
                    closeActivity();
                    return;
                }
                else
                {
                    closeActivity();
                    return;
                }
            }
            else if(view == findViewById(R.id.mi_iv_user_coin_box))
            {
                Intent it = new Intent(this, SuperMarketActivity.class);
                it.putExtra("IsCoinStore", 0);
                startActivity(it);
                // The store fades in and the exit animation is none (0).
                overridePendingTransition(R.anim.fadein, 0);
            }
            else if(view == findViewById(R.id.mi_iv_user_diam_box))
            {
                Intent it1 = new Intent(this, SuperMarketActivity.class);
                it1.putExtra("IsCoinStore", 1);
                startActivity(it1);
                overridePendingTransition(R.anim.fadein, 0);
            }
            // Clicks on any other view fall through here with only the click sound played.
            return;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        // On API 26 (O) and above the Transparent11 style is added to the theme before
        // super.onCreate, so it is in place before any content is inflated.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
			getTheme().applyStyle(R.style.Transparent11, true);
		super.onCreate(savedInstanceState);
		// When a restart is triggered, onCreate stops here without setting any content view.
		if(restartIfProcessChanged())
			return;
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// Reapplies the stored language before setContentView, so whatever it configures is in
		// effect when the layout is inflated.
		GamePreferences.setLanguage(this, GamePreferences.getLanguage());
		setContentView(R.layout.activity_mini_game);
		
		// The same system UI flag value is applied again in onWindowFocusChanged.
		// HideSystemUiListener is attached to the decor view to respond to visibility changes.
		getWindow().getDecorView().setSystemUiVisibility(5894);
		View decorView2 = getWindow().getDecorView();
		decorView2.setOnSystemUiVisibilityChangeListener (new HideSystemUiListener(decorView2, 22));
		// On API 28 and above the cutout mode is set through ActionRouter; onWindowFocusChanged
		// repeats the call.
		if (Build.VERSION.SDK_INT >= 28)
			ActionRouter.setLayoutInDisplayCutoutMode(getWindow().getAttributes(), 2);
		instance = this;
		// The loading screen is shown and raised above its siblings so it covers the game screens
		// while they are being sized.
		findViewById(R.id.mi_frm_loading_screen).setVisibility(View.VISIBLE);
		findViewById(R.id.mi_frm_loading_screen).bringToFront();
		final ImageView[] imageViewArray = {(ImageView)findViewById(R.id.mi_iv_dot_1),
				(ImageView)findViewById(R.id.mi_iv_dot_2), (ImageView)findViewById(R.id.mi_iv_dot_3),
				(ImageView)findViewById(R.id.mi_iv_dot_4), (ImageView)findViewById(R.id.mi_iv_dot_5),
		};
		// Five tasks are posted at 0, 200, 400, 600 and 800 ms; each receives the whole dot array
		// and its own index.
		for (int i = 0; i < 5; i++) {
			new Handler().postDelayed(
					new ImageVisibilityTask(imageViewArray, i), (long) (i * 200));

		}
		// Mode 3 of MiniGameUiUpdater runs 1700 ms after onCreate, later than the last dot task at
		// 800 ms.
		new Handler().postDelayed(new MiniGameUiUpdater(this, 3),
				1700);
		int highLowCardHeight;
		int[] rewardValues;
		HighLowGame highLow = new HighLowGame();

		// HighLowGame is configured entirely through public fields rather than a constructor.
		highLow.lastClickTime = 0;
		highLow.dealtCards = new ArrayList<>();
		highLow.userCards = new ArrayList<>();
		// Twenty values: 1000 to 19000 in steps of 1000, then a final 25000.
		rewardValues = new int[]{1000, 2000, 3000, 4000, 5000, 6000, 7000, 8000, 9000, 10000, 11000, 12000, 13000, 14000, 15000, 16000, 17000, 18000, 19000, 25000};
		// cardValues and rewardTable reference the same array object, so a write through one field
		// is seen through the other.
		highLow.cardValues = rewardValues;
		highLow.rewardTable = rewardValues;
		highLow.savedPosition = 0;
		highLow.activity = this;
		// activity and root both reference this activity.
		highLow.root = this;
		// The high-low game itself is the click listener for the play button.
		findViewById(R.id.mi_lin_play_for_1_hl_btn).setOnClickListener(highLow);
		// The card height comes from design size 189, and the width is 0.7374 of that height. If
		// scaledSize returned 189 unchanged, the width would be (int)(189 * 0.7374) = (int)139.37
		// = 139.
		highLowCardHeight = ViewUtils.scaledSize(189);
		highLow.cardHeight = highLowCardHeight;
		highLow.cardWidth = (int)(highLowCardHeight * 0.7374f);
		int cardHeight1 = ViewUtils.scaledSize(247);
		// Each block below follows one pattern: scale one design length, then derive the other
		// sizes as height * designValue / designHeight. Multiplying before dividing keeps integer
		// precision. For example, if the scaled height were 494, the width would be 494 * 621 /
		// 247 = 1242 and the top margin 494 * 5 / 247 = 10.
		FrameLayout.LayoutParams frmInnerParams = (FrameLayout.LayoutParams) findViewById(R.id.mi_hl_frm_inner).getLayoutParams();
		frmInnerParams.height = cardHeight1;
		frmInnerParams.width = cardHeight1 * 621 / 247;
		frmInnerParams.topMargin = cardHeight1 * 5 / 247;
		int cardHeight2 = ViewUtils.scaledSize(189);
		FrameLayout.LayoutParams leftCardBaseParams = (FrameLayout.LayoutParams) findViewById(R.id.mi_hl_frm_card_base_left).getLayoutParams();
		leftCardBaseParams.height = cardHeight2;
		leftCardBaseParams.width = cardHeight2 * 140 / 189;
		// The left and right card bases mirror each other: the same 212-unit margin is applied on
		// the right for one and on the left for the other.
		leftCardBaseParams.rightMargin = cardHeight2 * 212 / 189;
		leftCardBaseParams.topMargin = cardHeight2 * 5 / 189;
		int cardHeight3 = ViewUtils.scaledSize(189);
		FrameLayout.LayoutParams rightCardBaseParams = (FrameLayout.LayoutParams) findViewById(R.id.mi_hl_frm_card_base_right).getLayoutParams();
		rightCardBaseParams.height = cardHeight3;
		rightCardBaseParams.width = cardHeight3 * 140 / 189;
		rightCardBaseParams.leftMargin = cardHeight3 * 212 / 189;
		rightCardBaseParams.topMargin = cardHeight3 * 5 / 189;
		int cardHeight4 = ViewUtils.scaledSize(189);
		FrameLayout.LayoutParams leftCardParams = (FrameLayout.LayoutParams) findViewById(R.id.mi_hl_iv_card_left).getLayoutParams();
		// The card images take their size from highLow.cardHeight and cardWidth, so the layout and
		// the game object agree on the card dimensions.
		leftCardParams.height = highLow.cardHeight;
		leftCardParams.width = highLow.cardWidth;
		// The two card images use different side offsets, 214 on the left and 210 on the right.
		leftCardParams.rightMargin = cardHeight4 * 214 / 189;
		leftCardParams.topMargin = cardHeight4 * 7 / 189;
		int cardHeight5 = ViewUtils.scaledSize(189);
		FrameLayout.LayoutParams rightCardParams = (FrameLayout.LayoutParams) findViewById(R.id.mi_hl_iv_card_right).getLayoutParams();
		rightCardParams.height = highLow.cardHeight;
		rightCardParams.width = highLow.cardWidth;
		rightCardParams.leftMargin = cardHeight5 * 210 / 189;
		rightCardParams.topMargin = cardHeight5 * 7 / 189;
		int cardHeight6 = ViewUtils.scaledSize(80);
		FrameLayout.LayoutParams highBtnParams = (FrameLayout.LayoutParams) findViewById(R.id.mi_hl_iv_btn_high).getLayoutParams();
		highBtnParams.height = cardHeight6;
		highBtnParams.width = cardHeight6 * 153 / 80;
		highBtnParams.bottomMargin = cardHeight6 * 74 / 80;
		// For margins like height / 80, any scaled height below 80 truncates to 0, and 160 gives
		// 2.
		highBtnParams.rightMargin = cardHeight6 / 80;
		int cardHeight7 = ViewUtils.scaledSize(80);
		// The disabled high button gets exactly the same geometry as the active one, so one can
		// stand in place of the other.
		FrameLayout.LayoutParams highBtnDisableParams = (FrameLayout.LayoutParams) findViewById(R.id.mi_hl_iv_btn_high_disable).getLayoutParams();
		highBtnDisableParams.height = cardHeight7;
		highBtnDisableParams.width = cardHeight7 * 153 / 80;
		highBtnDisableParams.bottomMargin = cardHeight7 * 74 / 80;
		highBtnDisableParams.rightMargin = cardHeight7 / 80;
		int cardHeight8 = ViewUtils.scaledSize(80);
		FrameLayout.LayoutParams lowBtnParams = (FrameLayout.LayoutParams) findViewById(R.id.mi_hl_iv_btn_low).getLayoutParams();
		lowBtnParams.height = cardHeight8;
		lowBtnParams.width = cardHeight8 * 153 / 80;
		// The low buttons use a top margin where the high buttons use a bottom margin of the same
		// 74 units, placing them on opposite sides of the center.
		lowBtnParams.topMargin = cardHeight8 * 74 / 80;
		lowBtnParams.rightMargin = cardHeight8 / 80;
		int cardHeight9 = ViewUtils.scaledSize(80);
		FrameLayout.LayoutParams lowBtnDisableParams = (FrameLayout.LayoutParams) findViewById(R.id.mi_hl_iv_btn_low_disable).getLayoutParams();
		lowBtnDisableParams.height = cardHeight9;
		lowBtnDisableParams.width = cardHeight9 * 153 / 80;
		lowBtnDisableParams.topMargin = cardHeight9 * 74 / 80;
		lowBtnDisableParams.rightMargin = cardHeight9 / 80;
		int cardHeight10 = ViewUtils.scaledSize(43);
		FrameLayout.LayoutParams winCoinParams = (FrameLayout.LayoutParams) findViewById(R.id.mi_hl_lin_win_coin).getLayoutParams();
		winCoinParams.height = cardHeight10;
		winCoinParams.width = cardHeight10 * 145 / 43;
		winCoinParams.rightMargin = cardHeight10 / 43;
		findViewById(R.id.mi_hl_lin_win_coin).setPadding(0, 0, 0, ViewUtils.scaledSize(4));
		int cardHeight11 = ViewUtils.scaledSize(24);
		LinearLayout.LayoutParams winCoinIconParams = (LinearLayout.LayoutParams) findViewById(R.id.mi_hl_iv_win_coin).getLayoutParams();
		winCoinIconParams.height = cardHeight11;
		winCoinIconParams.width = cardHeight11;
		findViewById(R.id.mi_hl_tv_win_coin_value).setPadding(ViewUtils.scaledSize(5), 0, ViewUtils.scaledSize(5), 0);
		int cardHeight12 = ViewUtils.scaledSize(24);
		LinearLayout.LayoutParams diamondIconParams = (LinearLayout.LayoutParams) findViewById(R.id.mi_iv_play_for_1_diam_hl).getLayoutParams();
		diamondIconParams.height = cardHeight12;
		diamondIconParams.width = cardHeight12;
		diamondIconParams.leftMargin = cardHeight12 * 3 / 24;
		int cardHeight13 = ViewUtils.scaledSize(47);
		LinearLayout.LayoutParams playAgainBtnParams = (LinearLayout.LayoutParams) findViewById(R.id.mi_lin_play_again_for_1_hl).getLayoutParams();
		playAgainBtnParams.height = cardHeight13;
		playAgainBtnParams.width = cardHeight13 * 147 / 47;
		int cardHeight14 = ViewUtils.scaledSize(47);
		LinearLayout.LayoutParams playLaterBtnParams = (LinearLayout.LayoutParams) findViewById(R.id.mi_tv_play_later_hl).getLayoutParams();
		playLaterBtnParams.height = cardHeight14;
		playLaterBtnParams.width = cardHeight14 * 147 / 47;
		// Posted with a 1 ms delay, so it runs on a later pass of the main looper, after onCreate
		// has returned.
		new Handler().postDelayed(new BalanceUpdateTask(highLow, 0), 1);
		// The field is assigned only after the whole high-low block is configured.
		highLowGame = highLow;
		UpDownController upDown = new UpDownController();
		upDown.cards = new ArrayList<>();
		upDown.openedCards = new ArrayList<>();
		// Twelve bet levels from 1000 to 100000. betIndex 0 starts the bet at 1000.
		upDown.betLevels = new int[]{1000, 5000, 10000, 20000, 30000, 40000, 50000, 60000, 70000, 80000, 90000, 100000};
		upDown.selectedOption = 0;
		// selectedGroup starts at 1 and selectedOption at 0, unchanged from the values written
		// here.
		upDown.selectedGroup = 1;
		upDown.betIndex = 0;
		upDown.activity = this;
		upDown.hostActivity = this;
		// Up-down cards are 103 design units high, with the width at 0.7368 of that height. For
		// example, a height of 103 gives (int)75.89 = 75.
		upDown.cardHeight = ViewUtils.scaledSize(103);
		upDown.cardWidth = (int) (upDown.cardHeight * 0.7368f);
		int marginValue = ViewUtils.scaledSize(5);
		((FrameLayout.LayoutParams) findViewById(R.id.mi_frm_up_down_screen).getLayoutParams()).setMargins(marginValue, marginValue, marginValue, marginValue);
		LinearLayout.LayoutParams paramsLinearLayout = (LinearLayout.LayoutParams) findViewById(R.id.mi_ud_lin_box_main).getLayoutParams();
		paramsLinearLayout.topMargin = ViewUtils.scaledSize(3);
		paramsLinearLayout.bottomMargin = ViewUtils.scaledSize(8);
		int switchButtonHeight = ViewUtils.scaledSize(25);
		LinearLayout.LayoutParams switchButtonParams = (LinearLayout.LayoutParams) findViewById(R.id.mi_ud_tv_select_any_option).getLayoutParams();
		switchButtonParams.height = switchButtonHeight;
		int buttonHeight = ViewUtils.scaledSize(96);
		LinearLayout.LayoutParams button1Params = (LinearLayout.LayoutParams) findViewById(R.id.mi_ud_frm_a_to_6).getLayoutParams();
		button1Params.height = buttonHeight;
		button1Params.width = buttonHeight * 159 / 96;
		int buttonTextHeight = ViewUtils.scaledSize(28);
		FrameLayout.LayoutParams button1TextParams = (FrameLayout.LayoutParams) findViewById(R.id.mi_ud_tv_a_to_6).getLayoutParams();
		button1TextParams.height = buttonTextHeight;
		button1TextParams.width = buttonTextHeight * 104 / 28;
		button1TextParams.topMargin = buttonTextHeight * 2 / 28;
		button1TextParams.rightMargin = buttonTextHeight / 28;
		FrameLayout.LayoutParams bonusButton1Params = (FrameLayout.LayoutParams) findViewById(R.id.mi_ud_tv_2x_a_to_6).getLayoutParams();
		bonusButton1Params.topMargin = ViewUtils.scaledSize(11);
		bonusButton1Params.rightMargin = ViewUtils.scaledSize(51);
		// Unit 0 in setTextSize is TypedValue.COMPLEX_UNIT_PX, so the scaled value is used
		// directly as pixels with no further density scaling.
		final int multiplierTextSize = 27;
		((MyTitleTextView) findViewById(R.id.mi_ud_tv_2x_a_to_6)).setTextSize(0, ViewUtils.scaledSize(multiplierTextSize));
		int winText1Height = ViewUtils.scaledSize(20);
		FrameLayout.LayoutParams winText1Params = (FrameLayout.LayoutParams) findViewById(R.id.mi_ud_tv_win_a_to_6).getLayoutParams();
		winText1Params.height = winText1Height;
		winText1Params.width = winText1Height * 86 / 20;
		winText1Params.leftMargin = winText1Height * 27 / 20;
		winText1Params.bottomMargin = winText1Height * 2 / 20;
		int coin1Height = ViewUtils.scaledSize(23);
		FrameLayout.LayoutParams coin1Params = (FrameLayout.LayoutParams) findViewById(R.id.mi_ud_lin_coin_a_to_6).getLayoutParams();
		coin1Params.height = coin1Height;
		coin1Params.width = coin1Height * 86 / 23;
		coin1Params.leftMargin = coin1Height * 27 / 23;
		coin1Params.topMargin = coin1Height * 22 / 23;
		int coin1IconHeight = ViewUtils.scaledSize(16);
		LinearLayout.LayoutParams coin1IconParams = (LinearLayout.LayoutParams) findViewById(R.id.mi_ud_iv_coin_a_to_6).getLayoutParams();
		coin1IconParams.height = coin1IconHeight;
		coin1IconParams.width = coin1IconHeight;
		findViewById(R.id.mi_ud_tv_coin_value_a_to_6).setPadding(ViewUtils.scaledSize(2), 0, ViewUtils.scaledSize(2), 0);
		int button2Height = ViewUtils.scaledSize(96);
		LinearLayout.LayoutParams button2Params = (LinearLayout.LayoutParams) findViewById(R.id.mi_ud_frm_7).getLayoutParams();
		button2Params.height = button2Height;
		button2Params.width = button2Height * 159 / 96;
		// Only the middle button gets side margins, set equal on both sides by chained assignment,
		// which spaces it from its two neighbors.
		button2Params.rightMargin = button2Params.leftMargin = button2Height * 20 / 96;
		int button2TextHeight = ViewUtils.scaledSize(28);
		FrameLayout.LayoutParams button2TextParams = (FrameLayout.LayoutParams) findViewById(R.id.mi_ud_tv_7).getLayoutParams();
		button2TextParams.height = button2TextHeight;
		button2TextParams.width = button2TextHeight * 104 / 28;
		button2TextParams.topMargin = button2TextHeight * 2 / 28;
		button2TextParams.rightMargin = button2TextHeight / 28;
		FrameLayout.LayoutParams bonusButton2Params = (FrameLayout.LayoutParams) findViewById(R.id.mi_ud_tv_2x_7).getLayoutParams();
		bonusButton2Params.topMargin = ViewUtils.scaledSize(11);
		bonusButton2Params.rightMargin = ViewUtils.scaledSize(51);
		((MyTitleTextView) findViewById(R.id.mi_ud_tv_2x_7)).setTextSize(0, ViewUtils.scaledSize(multiplierTextSize));
		int winText2Height = ViewUtils.scaledSize(20);
		FrameLayout.LayoutParams winText2Params = (FrameLayout.LayoutParams) findViewById(R.id.mi_ud_tv_win_7).getLayoutParams();
		winText2Params.height = winText2Height;
		winText2Params.width = winText2Height * 86 / 20;
		winText2Params.leftMargin = winText2Height * 27 / 20;
		winText2Params.bottomMargin = winText2Height * 2 / 20;
		int coin2Height = ViewUtils.scaledSize(23);
		FrameLayout.LayoutParams coin2Params = (FrameLayout.LayoutParams) findViewById(R.id.mi_ud_lin_coin_7).getLayoutParams();
		coin2Params.height = coin2Height;
		coin2Params.width = coin2Height * 86 / 23;
		coin2Params.leftMargin = coin2Height * 27 / 23;
		coin2Params.topMargin = coin2Height * 22 / 23;
		int coin2IconHeight = ViewUtils.scaledSize(16);
		LinearLayout.LayoutParams coin2IconParams = (LinearLayout.LayoutParams) findViewById(R.id.mi_ud_iv_coin_7).getLayoutParams();
		coin2IconParams.height = coin2IconHeight;
		coin2IconParams.width = coin2IconHeight;
		findViewById(R.id.mi_ud_tv_coin_value_7).setPadding(ViewUtils.scaledSize(2), 0, ViewUtils.scaledSize(2), 0);
		int button3Height = ViewUtils.scaledSize(96);
		LinearLayout.LayoutParams button3Params = (LinearLayout.LayoutParams) findViewById(R.id.mi_ud_frm_8_to_K).getLayoutParams();
		button3Params.height = button3Height;
		button3Params.width = button3Height * 159 / 96;
		int button3TextHeight = ViewUtils.scaledSize(28);
		FrameLayout.LayoutParams button3TextParams = (FrameLayout.LayoutParams) findViewById(R.id.mi_ud_tv_8_to_K).getLayoutParams();
		button3TextParams.height = button3TextHeight;
		button3TextParams.width = button3TextHeight * 104 / 28;
		button3TextParams.topMargin = button3TextHeight * 2 / 28;
		button3TextParams.rightMargin = button3TextHeight / 28;
		FrameLayout.LayoutParams bonusButton3Params = (FrameLayout.LayoutParams) findViewById(R.id.mi_ud_tv_2x_8_to_K).getLayoutParams();
		bonusButton3Params.topMargin = ViewUtils.scaledSize(11);
		bonusButton3Params.rightMargin = ViewUtils.scaledSize(51);
		int winText3Height = ViewUtils.scaledSize(20);
		FrameLayout.LayoutParams winText3Params = (FrameLayout.LayoutParams) findViewById(R.id.mi_ud_tv_win_8_to_K).getLayoutParams();
		winText3Params.height = winText3Height;
		winText3Params.width = winText3Height * 86 / 20;
		winText3Params.leftMargin = winText3Height * 27 / 20;
		winText3Params.bottomMargin = winText3Height * 2 / 20;
		int coin3Height = ViewUtils.scaledSize(23);
		FrameLayout.LayoutParams coin3Params = (FrameLayout.LayoutParams) findViewById(R.id.mi_ud_lin_coin_8_to_K).getLayoutParams();
		coin3Params.height = coin3Height;
		coin3Params.width = coin3Height * 86 / 23;
		coin3Params.leftMargin = coin3Height * 27 / 23;
		coin3Params.topMargin = coin3Height * 22 / 23;
		int coin3IconHeight = ViewUtils.scaledSize(16);
		LinearLayout.LayoutParams coin3IconParams = (LinearLayout.LayoutParams) findViewById(R.id.mi_ud_iv_coin_8_to_K).getLayoutParams();
		coin3IconParams.height = coin3IconHeight;
		coin3IconParams.width = coin3IconHeight;
		findViewById(R.id.mi_ud_tv_coin_value_8_to_K).setPadding(ViewUtils.scaledSize(2), 0, ViewUtils.scaledSize(2), 0);
		int betSelectHeight = ViewUtils.scaledSize(141);
		LinearLayout.LayoutParams betSelectParams = (LinearLayout.LayoutParams) findViewById(R.id.mi_ud_lin_bet_select).getLayoutParams();
		betSelectParams.height = betSelectHeight;
		betSelectParams.width = betSelectHeight * 253 / 141;
		betSelectParams.rightMargin = betSelectHeight * 15 / 141;
		int betValueHeight = ViewUtils.scaledSize(37);
		FrameLayout.LayoutParams betValueParams = (FrameLayout.LayoutParams) findViewById(R.id.mi_ud_lin_bet_value).getLayoutParams();
		betValueParams.height = betValueHeight;
		betValueParams.width = betValueHeight * 203 / 37;
		// The chained assignment gives the bet value box equal top and bottom margins of 10 design
		// units.
		betValueParams.bottomMargin = betValueParams.topMargin = betValueHeight * 10 / 37;
		int coinIconHeight = ViewUtils.scaledSize(26);
		LinearLayout.LayoutParams coinIconParams = (LinearLayout.LayoutParams) findViewById(R.id.mi_ud_iv_coin).getLayoutParams();
		coinIconParams.width = coinIconHeight;
		coinIconParams.height = coinIconHeight;
		coinIconParams.rightMargin = coinIconHeight * 5 / 26;
		int minusBtnHeight = ViewUtils.scaledSize(44);
		FrameLayout.LayoutParams minusBtnParams = (FrameLayout.LayoutParams) findViewById(R.id.mi_ud_iv_btn_minus).getLayoutParams();
		minusBtnParams.height = minusBtnHeight;
		minusBtnParams.width = minusBtnHeight;
		// The minus and plus buttons sit 96 design units from center on opposite sides, mirroring
		// each other.
		minusBtnParams.rightMargin = minusBtnHeight * 96 / 44;
		int plusBtnHeight = ViewUtils.scaledSize(44);
		FrameLayout.LayoutParams plusBtnParams = (FrameLayout.LayoutParams) findViewById(R.id.mi_ud_iv_btn_plus).getLayoutParams();
		plusBtnParams.height = plusBtnHeight;
		plusBtnParams.width = plusBtnHeight;
		plusBtnParams.leftMargin = plusBtnHeight * 96 / 44;
		int minBetHeight = ViewUtils.scaledSize(43);
		LinearLayout.LayoutParams minBetParams = (LinearLayout.LayoutParams) findViewById(R.id.mi_ud_tv_min_bet).getLayoutParams();
		minBetParams.height = minBetHeight;
		minBetParams.width = minBetHeight * 116 / 43;
		minBetParams.rightMargin = minBetHeight * 5 / 43;
		findViewById(R.id.mi_ud_tv_min_bet).setPadding(0, 0, 0, ViewUtils.scaledSize(4));
		int maxBetHeight = ViewUtils.scaledSize(43);
		LinearLayout.LayoutParams maxBetParams = (LinearLayout.LayoutParams) findViewById(R.id.mi_ud_tv_max_bet).getLayoutParams();
		maxBetParams.height = maxBetHeight;
		maxBetParams.width = maxBetHeight * 116 / 43;
		findViewById(R.id.mi_ud_tv_max_bet).setPadding(0, 0, 0, ViewUtils.scaledSize(4));
		int cardMainHeight = ViewUtils.scaledSize(141);
		LinearLayout.LayoutParams cardMainParams = (LinearLayout.LayoutParams) findViewById(R.id.mi_ud_frm_card_main).getLayoutParams();
		cardMainParams.height = cardMainHeight;
		cardMainParams.width = cardMainHeight * 253 / 141;
		cardMainParams.leftMargin = cardMainHeight * 15 / 141;
		int selectCardHeight = ViewUtils.scaledSize(25);
		FrameLayout.LayoutParams selectCardParams = (FrameLayout.LayoutParams) findViewById(R.id.mi_ud_tv_select_card).getLayoutParams();
		selectCardParams.height = selectCardHeight;
		selectCardParams.topMargin = ViewUtils.scaledSize(5);
		int openCardBaseHeight = ViewUtils.scaledSize(104);
		FrameLayout.LayoutParams openCardBaseParams = (FrameLayout.LayoutParams) findViewById(R.id.mi_ud_frm_open_card_base).getLayoutParams();
		openCardBaseParams.height = openCardBaseHeight;
		openCardBaseParams.width = openCardBaseHeight * 77 / 104;
		openCardBaseParams.topMargin = openCardBaseHeight * 10 / 104;
		openCardBaseParams.rightMargin = openCardBaseHeight * 52 / 104;
		int deckCardBaseHeight = ViewUtils.scaledSize(104);
		FrameLayout.LayoutParams deckCardBaseParams = (FrameLayout.LayoutParams) findViewById(R.id.mi_ud_frm_dack_card_base).getLayoutParams();
		deckCardBaseParams.height = deckCardBaseHeight;
		deckCardBaseParams.width = deckCardBaseHeight * 77 / 104;
		deckCardBaseParams.topMargin = deckCardBaseHeight * 10 / 104;
		deckCardBaseParams.leftMargin = deckCardBaseHeight * 52 / 104;
		int openCardHeight = ViewUtils.scaledSize(103);
		FrameLayout.LayoutParams openCardParams = (FrameLayout.LayoutParams) findViewById(R.id.mi_ud_iv_open_card).getLayoutParams();
		// The open and deck card images reuse upDown.cardHeight and cardWidth, while their margins
		// are derived from a separate scaled 103.
		openCardParams.height = upDown.cardHeight;
		openCardParams.width = upDown.cardWidth;
		openCardParams.topMargin = openCardHeight * 11 / 103;
		openCardParams.rightMargin = openCardHeight * 53 / 103;
		int deckCardHeight = ViewUtils.scaledSize(103);
		FrameLayout.LayoutParams deckCardParams = (FrameLayout.LayoutParams) findViewById(R.id.mi_ud_iv_dack_card).getLayoutParams();
		deckCardParams.height = upDown.cardHeight;
		deckCardParams.width = upDown.cardWidth;
		deckCardParams.topMargin = deckCardHeight * 11 / 103;
		deckCardParams.leftMargin = deckCardHeight * 51 / 103;
		// UpdateUiTask is posted 1 ms out, like the balance task, so it runs after setup
		// completes.
		new Handler().postDelayed(new UpdateUiTask(upDown, 1), 1);
		upDownGame = upDown;
		// The extra defaults to 0 (high-low). -1 is mapped to 0, and any other value goes to
		// selectTab unchanged.
		int selectedTabParam = getIntent().getIntExtra("IK_MINI_TYPE", 0);
		selectedTab = selectedTabParam;
		if (selectedTabParam == -1) {
			selectedTab = 0;
		}
		// The background is sized once here; onResume sizes it again each time the activity
		// resumes.
		resizeBackground();
		int headerHeight = ViewUtils.scaledSize(35);
		((FrameLayout.LayoutParams) findViewById(R.id.mi_frm_header).getLayoutParams()).height = headerHeight;
		int headerButtonsHeight = ViewUtils.scaledSize(28);
		FrameLayout.LayoutParams headerButtonsParams = (FrameLayout.LayoutParams) findViewById(R.id.mi_frm_header_buttons).getLayoutParams();
		headerButtonsParams.height = headerButtonsHeight;
		headerButtonsParams.width = headerButtonsHeight * 471 / 28;
		headerButtonsParams.leftMargin = headerButtonsHeight * 10 / 28;
		int highLowHeaderHeight = ViewUtils.scaledSize(28);
		FrameLayout.LayoutParams highLowHeaderParams = (FrameLayout.LayoutParams) findViewById(R.id.mi_frm_high_low_header).getLayoutParams();
		highLowHeaderParams.height = highLowHeaderHeight;
		highLowHeaderParams.width = highLowHeaderHeight * 157 / 28;
		int scratchHeaderHeight = ViewUtils.scaledSize(28);
		FrameLayout.LayoutParams scratchHeaderParams = (FrameLayout.LayoutParams) findViewById(R.id.mi_frm_scratch_header).getLayoutParams();
		scratchHeaderParams.height = scratchHeaderHeight;
		scratchHeaderParams.width = scratchHeaderHeight * 157 / 28;
		// The three tab headers are 157 units wide and start at 0, 140 and 280 units, so
		// neighboring headers overlap by 17 units.
		scratchHeaderParams.leftMargin = scratchHeaderHeight * 140 / 28;
		int upDownHeaderHeight = ViewUtils.scaledSize(28);
		FrameLayout.LayoutParams upDownHeaderParams = (FrameLayout.LayoutParams) findViewById(R.id.mi_frm_up_down_header).getLayoutParams();
		upDownHeaderParams.height = upDownHeaderHeight;
		upDownHeaderParams.width = upDownHeaderHeight * 157 / 28;
		upDownHeaderParams.leftMargin = upDownHeaderHeight * 280 / 28;
		int closeBtnHeight = ViewUtils.scaledSize(39);
		FrameLayout.LayoutParams closeBtnParams = (FrameLayout.LayoutParams) findViewById(R.id.mi_iv_close_btn).getLayoutParams();
		closeBtnParams.height = closeBtnHeight;
		closeBtnParams.width = closeBtnHeight * 78 / 39;
		closeBtnParams.topMargin = closeBtnHeight * 3 / 39;
		int footerHeight = ViewUtils.scaledSize(45);
		((FrameLayout.LayoutParams) findViewById(R.id.mi_frm_footer).getLayoutParams()).height = footerHeight;
		int userCoinHeight = ViewUtils.scaledSize(41);
		LinearLayout.LayoutParams userCoinParams = (LinearLayout.LayoutParams) findViewById(R.id.mi_frm_user_coin).getLayoutParams();
		userCoinParams.height = userCoinHeight;
		userCoinParams.width = userCoinHeight * 145 / 41;
		userCoinParams.rightMargin = userCoinHeight * 6 / 41;
		int userCoinGlowHeight = ViewUtils.scaledSize(56);
		FrameLayout.LayoutParams userCoinGlowParams = (FrameLayout.LayoutParams) findViewById(R.id.mi_iv_user_coin_glow).getLayoutParams();
		userCoinGlowParams.height = userCoinGlowHeight;
		userCoinGlowParams.width = userCoinGlowHeight * 59 / 56;
		// The glow images use a negative margin so they extend past the box's left edge. Integer
		// division truncates toward zero: a height of 60 gives -600 / 56 = -10.
		userCoinGlowParams.leftMargin = userCoinGlowHeight * -10 / 56;
		int userCoinIconHeight = ViewUtils.scaledSize(36);
		FrameLayout.LayoutParams userCoinIconParams = (FrameLayout.LayoutParams) findViewById(R.id.mi_iv_user_coin).getLayoutParams();
		userCoinIconParams.height = userCoinIconHeight;
		userCoinIconParams.width = userCoinIconHeight;
		userCoinIconParams.leftMargin = userCoinIconHeight * 2 / 36;
		userCoinIconParams.bottomMargin = userCoinIconHeight / 36;
		int userCoinValueHeight = ViewUtils.scaledSize(21);
		FrameLayout.LayoutParams userCoinValueParams = (FrameLayout.LayoutParams) findViewById(R.id.mi_tv_user_coin_value).getLayoutParams();
		userCoinValueParams.height = userCoinValueHeight;
		userCoinValueParams.width = userCoinValueHeight * 75 / 21;
		userCoinValueParams.leftMargin = userCoinValueHeight * 7 / 21;
		userCoinValueParams.bottomMargin = userCoinValueHeight * 2 / 21;
		int userDiamHeight = ViewUtils.scaledSize(41);
		LinearLayout.LayoutParams userDiamParams = (LinearLayout.LayoutParams) findViewById(R.id.mi_frm_user_diam).getLayoutParams();
		userDiamParams.height = userDiamHeight;
		userDiamParams.width = userDiamHeight * 137 / 41;
		userDiamParams.leftMargin = userDiamHeight * 6 / 41;
		int userDiamGlowHeight = ViewUtils.scaledSize(56);
		FrameLayout.LayoutParams userDiamGlowParams = (FrameLayout.LayoutParams) findViewById(R.id.mi_iv_user_diam_glow).getLayoutParams();
		userDiamGlowParams.height = userDiamGlowHeight;
		userDiamGlowParams.width = userDiamGlowHeight * 59 / 56;
		userDiamGlowParams.leftMargin = userDiamGlowHeight * -10 / 56;
		int userDiamIconHeight = ViewUtils.scaledSize(36);
		FrameLayout.LayoutParams userDiamIconParams = (FrameLayout.LayoutParams) findViewById(R.id.mi_iv_user_diam).getLayoutParams();
		userDiamIconParams.height = userDiamIconHeight;
		userDiamIconParams.width = userDiamIconHeight;
		userDiamIconParams.leftMargin = userDiamIconHeight * 2 / 36;
		userDiamIconParams.bottomMargin = userDiamIconHeight / 36;
		int userDiamValueHeight = ViewUtils.scaledSize(21);
		FrameLayout.LayoutParams userDiamValueParams = (FrameLayout.LayoutParams) findViewById(R.id.mi_tv_user_diam_value).getLayoutParams();
		userDiamValueParams.height = userDiamValueHeight;
		userDiamValueParams.width = userDiamValueHeight * 65 / 21;
		userDiamValueParams.leftMargin = userDiamValueHeight * 7 / 21;
		userDiamValueParams.bottomMargin = userDiamValueHeight * 2 / 21;
		FrameLayout.LayoutParams mainInnerParams = (FrameLayout.LayoutParams) findViewById(R.id.mi_frm_main_inner).getLayoutParams();
		// The top and bottom margins match the scaled header height (35) and footer height (45),
		// so the game area sits between them.
		mainInnerParams.topMargin = ViewUtils.scaledSize(35);
		mainInnerParams.bottomMargin = ViewUtils.scaledSize(45);
		int playBtnHeight = ViewUtils.scaledSize(43);
		FrameLayout.LayoutParams playBtnParams = (FrameLayout.LayoutParams) findViewById(R.id.mi_lin_play_for_1_hl_btn).getLayoutParams();
		playBtnParams.height = playBtnHeight;
		playBtnParams.width = playBtnHeight * 145 / 43;
		playBtnParams.topMargin = playBtnHeight * 5 / 43;
		playBtnParams.rightMargin = playBtnHeight / 43;
		findViewById(R.id.mi_lin_play_for_1_hl_btn).setPadding(0, 0, 0, ViewUtils.scaledSize(3));
		int diamondHeight = ViewUtils.scaledSize(22);
		LinearLayout.LayoutParams diamondParams = (LinearLayout.LayoutParams) findViewById(R.id.mi_iv_play_for_1_diam_high_low).getLayoutParams();
		diamondParams.height = diamondHeight;
		diamondParams.width = diamondHeight;
		diamondParams.leftMargin = diamondHeight * 3 / 22;
		int mainFrameHeight = ViewUtils.scaledSize(250);
		FrameLayout.LayoutParams mainFrmParams = (FrameLayout.LayoutParams) findViewById(R.id.mi_sc_frm_main).getLayoutParams();
		mainFrmParams.height = mainFrameHeight;
		mainFrmParams.leftMargin = mainFrameHeight * 30 / 250;
		mainFrmParams.topMargin = mainFrameHeight * 5 / 250;
		mainFrmParams.rightMargin = mainFrameHeight * 30 / 250;
		int gameOverHeight = ViewUtils.scaledSize(80);
		FrameLayout.LayoutParams gameOverParams = (FrameLayout.LayoutParams) findViewById(R.id.mi_tv_you_lost_msg).getLayoutParams();
		gameOverParams.height = gameOverHeight;
		int tvHL = ViewUtils.scaledSize(80);
		LinearLayout.LayoutParams tvHLParams = (LinearLayout.LayoutParams) findViewById(R.id.mi_tv_game_over_hl).getLayoutParams();
		tvHLParams.height = tvHL;
		tvHLParams.bottomMargin = tvHL * 5 / 80;
		int orTextHeight = ViewUtils.scaledSize(35);
		LinearLayout.LayoutParams orTextParams = (LinearLayout.LayoutParams) findViewById(R.id.mi_tv_or_hl).getLayoutParams();
		orTextParams.height = orTextHeight;
		// runOnUiThread runs the action at once when called on the UI thread, as onCreate is. So
		// mode 1 runs before the listeners are attached, and mode 0 runs after the tab is
		// selected.
		runOnUiThread(new MiniGameUiUpdater(this, 1));
		// The close button and the two store boxes route to this activity's onClick; the tab
		// images route to tabClickListener.
		findViewById(R.id.mi_iv_close_btn).setOnClickListener(this);
		findViewById(R.id.mi_iv_high_low_tab).setOnClickListener(tabClickListener);
		findViewById(R.id.mi_iv_scratch_tab).setOnClickListener(tabClickListener);
		findViewById(R.id.mi_iv_up_down_tab).setOnClickListener(tabClickListener);
		findViewById(R.id.mi_iv_user_coin_box).setOnClickListener(this);
		findViewById(R.id.mi_iv_user_diam_box).setOnClickListener(this);
		// The tab is selected after all sizing, so the visible screen already has its final layout
		// params.
		selectTab(selectedTab);
		runOnUiThread(new MiniGameUiUpdater(this, 0));
    }

    @Override
    public final void onResume()
    {
        // The process-id check follows super.onResume, and a restart skips the rest of this
        // method.
        super.onResume();
        if(restartIfProcessChanged())
            return;
        GamePreferences.setLanguage(this, GamePreferences.getLanguage());
        // Music is started or stopped on every resume according to the shared
        // ViewUtils.isMusicStopped flag.
        if(!ViewUtils.isMusicStopped)
            DataHolder.getInstance(this).playMusic();
        else
            DataHolder.getInstance(this).stopMusic();

        // instance is reassigned here, which restores it whenever this activity comes back to the
        // foreground.
        instance = this;
        resizeBackground();

        runOnUiThread(new MiniGameUiUpdater(this, 2));

        // The preference is read with a default of false. When it is false, the play button and
        // the disabled high and low overlays are shown; when true, all three are set to GONE and
        // take no layout space.
        if(!GamePreferences.prefs.getBoolean("getISminigamesSaved", false))
        {
            findViewById(R.id.mi_lin_play_for_1_hl_btn).setVisibility(View.VISIBLE);
            findViewById(R.id.mi_hl_iv_btn_high_disable).setVisibility(View.VISIBLE);
            findViewById(R.id.mi_hl_iv_btn_low_disable).setVisibility(View.VISIBLE);
        }
        else
        {
            findViewById(R.id.mi_lin_play_for_1_hl_btn).setVisibility(View.GONE);
            findViewById(R.id.mi_hl_iv_btn_high_disable).setVisibility(View.GONE);
            findViewById(R.id.mi_hl_iv_btn_low_disable).setVisibility(View.GONE);
        }
    }

    @Override
    public final void onStart()
    {
        super.onStart();
        // Sets the fade-in and fade-out transition each time the activity starts.
        overridePendingTransition(R.anim.fadein, R.anim.fadeout);
    }
    @Override
    public final void onWindowFocusChanged(boolean hasFocus)
    {
        super.onWindowFocusChanged(hasFocus);
        // Only gaining focus matters: the system UI flags and the cutout mode are reapplied then,
        // and losing focus changes nothing.
        if (hasFocus) {
            getWindow().getDecorView().setSystemUiVisibility(5894);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                WindowManager.LayoutParams attributes = getWindow().getAttributes();
                ActionRouter.setLayoutInDisplayCutoutMode(attributes, 2);
            }
        }
    }
}
