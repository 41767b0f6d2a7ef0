/*
 * Builds one of two transparent popups inside the constructor: a reward popup (cr_ ids) or a
 * level-up popup (lu_ ids). Each branch inflates its layout and hides the system bars. It then
 * resizes every view from design values through ViewUtils.getScaledSize, queues a UiUpdateTask,
 * and starts a chained AnimatorSet entry sequence. Last, it shows the window. The static shimmer
 * helpers and the show methods act on views that already exist, so each must be called on a dialog
 * built with the matching layout. findViewById returns null for ids from the other layout.
 * DialogAnimationListener objects watch the entry sequence, and the shimmer helpers pass a
 * DelayedDismissTask to startShimmer.
 */
package Popup;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorlario.chinesepoker.R;

import java.util.Objects;

import shimmer.ShimmerFrameLayout;

import app.scale.ViewUtils;

import callbacks.DialogCallback;

import easing.EaseInterpolator;

import utility.GamePreferences;
import utility.MyTitleTextView;
import utility.TextViewOutline;

/**
 * Transparent full-screen popup with two layouts chosen by the constructor's type. Every view is
 * sized from ViewUtils.getScaledSize design values. The dialog starts its entry animation and
 * shows itself from the constructor.
 */
public final class ResultPopupDialog extends Dialog {
    /**
     * Kept for the shimmer colours in the static helpers and for posting reward tasks to the UI
     * thread.
     */
    public final Activity activity;

    // type 1 shows the reward popup, any other value the level-up popup
    public ResultPopupDialog(Activity activity, int i) {
        // The activity is the dialog's context, so the dialog window uses that activity's window
        // token.
        super(activity, R.style.Theme_Transparent);

        // Only 1 selects the reward layout. 0, 2 or any other int builds the level-up layout.
        if (i != 1) {
            // Must come before setContentView. Android rejects window features requested after
            // content has been added.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Runs before setContentView, so the layout is inflated after the stored language is
            // applied.
            GamePreferences.setLanguage(activity, GamePreferences.getLanguage());
            // Every findViewById below depends on this call. Before it, Dialog.findViewById finds
            // no views and returns null.
            setContentView(R.layout.popup_level_up);
            // With cancelling off, the back key and outside touches do not close the popup, so
            // only code can dismiss it.
            setCancelable(false);
            // The window animation style has to be set before show() to take effect on entry.
            Objects.requireNonNull(getWindow()).getAttributes().windowAnimations = R.style.AlphaAnimation;

            // The final field is assigned in each branch, because Java requires it to be
            // definitely assigned on every path.
            this.activity = activity;

            // Same immersive flags as a full-screen activity, so opening the dialog does not bring
            // back the status and navigation bars.
            Objects.requireNonNull(getWindow()).getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            // The decor view is fetched once and given both to the listener and as the view that
            // receives it.
            View rootView = getWindow().getDecorView();
            // The listener receives the decor view and index 0. The reward branch registers the
            // same listener type with index 1.
            rootView.setOnSystemUiVisibilityChangeListener(new HideSystemUiListener(rootView, 0));
            // The display-cutout mode only exists from API 28 (P). Older devices skip it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // The level-up branch sets the cutout mode through ActionRouter, while the reward
                // branch assigns the field directly. Both pass NEVER.
                ActionRouter.setLayoutInDisplayCutoutMode(getWindow().getAttributes(), WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER);
            }

            int gameWidth, gameHeight;

            // The two locals start from the stored game height and are then reworked into a 16:9
            // frame at least as large as the game area.
            gameHeight = GamePreferences.getGameHeight();
            // Fits a 16:9 frame (1.7778) to the game area so the background covers it. For
            // example, a height of 1000 gives a width of 1777. If the game width is 1920, that is
            // too narrow, so the width becomes 1920 and the height (int)(1920 / 1.7778) = 1079.
            gameWidth = (int) (gameHeight * 1.7778f);
            // An equal width keeps the height-driven frame. Only a strictly narrower result
            // switches to width-driven sizing.
            if (gameWidth < GamePreferences.getGameWidth()) {
                gameWidth = GamePreferences.getGameWidth();
                gameHeight = (int) (gameWidth / 1.7778f);
            }
            // The background is resized only when the derived frame covers both game dimensions.
            // If float truncation leaves it short, the size from the layout is kept.
            if (gameHeight >= GamePreferences.getGameHeight() && gameWidth >= GamePreferences.getGameWidth()) {
                ((FrameLayout.LayoutParams)findViewById(R.id.lu_iv_bg).getLayoutParams()).width = gameWidth;
                ((FrameLayout.LayoutParams)findViewById(R.id.lu_iv_bg).getLayoutParams()).height = gameHeight;
            }

            ((LinearLayout.LayoutParams)findViewById(R.id.lu_frm_top_linear).getLayoutParams()).height = ViewUtils.getScaledSize(250);

            {//ribbon
                // This resizes the ribbon frame lu_frm_patti_pink. The image lu_iv_patti_pink is a
                // separate view, and it is the one the pop animation scales later.
                FrameLayout.LayoutParams layoutParams;
                int height = ViewUtils.getScaledSize(111);
                layoutParams = (FrameLayout.LayoutParams) findViewById(R.id.lu_frm_patti_pink).getLayoutParams();
                layoutParams.height = height;
                // Width follows the scaled height at the art's 487:111 ratio. Multiplying before
                // dividing keeps precision. For a height of 100, 100 * 487 / 111 = 438, while 100
                // / 111 * 487 would give 0.
                layoutParams.width = height * 487 / 111;
            }

            {//stars
                // Every lookup here is cast to FrameLayout.LayoutParams. Each of these views must
                // have a FrameLayout parent, or the cast throws ClassCastException.
                FrameLayout.LayoutParams layoutParams;
                int height = ViewUtils.getScaledSize(42);
                layoutParams = (FrameLayout.LayoutParams) findViewById(R.id.lu_iv_star_big_1).getLayoutParams();
                layoutParams.height = height;
                // The star art is 40:42, so a scaled height of 42 gives a width of 40, and 84
                // gives 80.
                layoutParams.width = height * 40 / 42;
                // Margins are derived from the same scaled height, so the star's offset keeps its
                // proportion at every screen size. For a height of 42, the left margin is 77 and
                // the bottom margin is 5.
                layoutParams.leftMargin = height * 77 / 42;
                layoutParams.bottomMargin = height * 5 / 42;

                {
                    // The glow is a square with a 24 design px side. At a height of 24 its margins
                    // are 50 and 35. At 48 they are 100 and 70.
                    height = ViewUtils.getScaledSize(24);
                    layoutParams = (FrameLayout.LayoutParams) findViewById(R.id.lu_iv_star_glow_1).getLayoutParams();
                    layoutParams.height = height;
                    layoutParams.width = height;
                    layoutParams.leftMargin = height * 50 / 24;
                    layoutParams.bottomMargin = height * 35 / 24;
                }

                // The 42 base is read again because the glow block changed height to the 24 base.
                // Without this, star 2 would take the glow's size.
                height = ViewUtils.getScaledSize(42);
                layoutParams = (FrameLayout.LayoutParams) findViewById(R.id.lu_iv_star_big_2).getLayoutParams();
                layoutParams.height = height;
                layoutParams.width = height * 40 / 42;
                // Star 2 is placed with top and right margins, where star 1 uses left and bottom.
                // At a height of 42 the top margin is 10.
                layoutParams.topMargin = height * 10 / 42;
                // 42 / 42 makes the right margin equal to the star's height.
                layoutParams.rightMargin = height * 42 / 42;

                {
                    height = ViewUtils.getScaledSize(24);
                    layoutParams = (FrameLayout.LayoutParams) findViewById(R.id.lu_iv_star_glow_2).getLayoutParams();
                    layoutParams.height = height;
                    layoutParams.width = height;
                    layoutParams.topMargin = height * 35 / 24;
                    // At a height of 24 the top margin is 35 and the right margin 80.
                    layoutParams.rightMargin = height * 80 / 24;
                }
            }

            {//text
                FrameLayout.LayoutParams layoutParams;
                layoutParams = (FrameLayout.LayoutParams) findViewById(R.id.lu_lin_center_text).getLayoutParams();
                // These margins are scaled directly from design values, not derived from a height
                // as in the blocks around them.
                layoutParams.leftMargin = ViewUtils.getScaledSize(5);
                layoutParams.topMargin = ViewUtils.getScaledSize(8);

                {
                    int height = ViewUtils.getScaledSize(18);
                    // This cast needs a LinearLayout parent. A scaled height of 18 gives a width
                    // of 16 and a left margin of 10. At 36 they are 32 and 20.
                    LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) findViewById(R.id.lu_iv_level_star).getLayoutParams();
                    layoutParams1.height = height;
                    layoutParams1.width = height * 16 / 18;
                    layoutParams1.leftMargin = height * 10 / 18;
                }

                ((TextViewOutline) findViewById(R.id.lu_tv_level)).setPadding(ViewUtils.getScaledSize(5), 0, ViewUtils.getScaledSize(5), 0);

                {
                    // lu_lin_coin gets a fixed scaled width instead of a ratio. It is also one of
                    // the views the text-pop step later scales from 0.
                    LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) findViewById(R.id.lu_lin_coin).getLayoutParams();
                    layoutParams1.width = ViewUtils.getScaledSize(248);
                    layoutParams1.rightMargin = ViewUtils.getScaledSize(2);
                    findViewById(R.id.lu_lin_coin).setPadding(0, 0, ViewUtils.getScaledSize(15), 0);

                    {
                        // The coin glow is 47:50, so a height of 50 gives 47 wide and 100 gives
                        // 94. The top padding moves its content down by 5 scaled px.
                        int height = ViewUtils.getScaledSize(50);
                        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) findViewById(R.id.lu_frm_coin_glow).getLayoutParams();
                        layoutParams2.height = height;
                        layoutParams2.width = height * 47 / 50;
                        findViewById(R.id.lu_frm_coin_glow).setPadding(0, ViewUtils.getScaledSize(5), 0, 0);

                        {
                            // One value serves as both height and width, so the coin icon is a
                            // square with a 36 design px side.
                            int width = ViewUtils.getScaledSize(36);
                            FrameLayout.LayoutParams layoutParams3 = (FrameLayout.LayoutParams) findViewById(R.id.lu_iv_coin).getLayoutParams();
                            layoutParams3.height = width;
                            layoutParams3.width = width;
                        }

                        ((MyTitleTextView) findViewById(R.id.lu_tv_coin_value)).setPadding(ViewUtils.getScaledSize(2), 0, ViewUtils.getScaledSize(2), 0);
                    }
                }

                {
                    // Only the width and bottom margin change here. The height stays as inflated.
                    layoutParams = (FrameLayout.LayoutParams) findViewById(R.id.lu_frm_top_layer).getLayoutParams();
                    layoutParams.width = ViewUtils.getScaledSize(180);
                    layoutParams.bottomMargin = ViewUtils.getScaledSize(27);
                }
            }

            {//bottom layer
                FrameLayout.LayoutParams layoutParams;
                // The bottom margin is 45/85 of the height. At a height of 85 it is 45, and at 170
                // it is 90.
                int height = ViewUtils.getScaledSize(85);
                layoutParams = (FrameLayout.LayoutParams) findViewById(R.id.lu_frm_stars).getLayoutParams();
                layoutParams.height = height;
                layoutParams.bottomMargin = height * 45 / 85;
            }

            {//stars
                {
                    // The centre star is 77:60, so a height of 60 gives 77 wide and 120 gives 154.
                    int height = ViewUtils.getScaledSize(60);
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) findViewById(R.id.lu_iv_star_center).getLayoutParams();
                    layoutParams.height = height;
                    layoutParams.width = height * 77 / 60;
                }

                {
                    // The left and right stars share size and top margin. The left one is offset
                    // with a right margin and the right one with a left margin, both 65/42 of the
                    // height, which is 65 at a height of 42.
                    int height = ViewUtils.getScaledSize(42);
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) findViewById(R.id.lu_iv_star_left).getLayoutParams();
                    layoutParams.height = height;
                    layoutParams.width = height * 38 / 42;
                    layoutParams.topMargin = height * 20 / 42;
                    layoutParams.rightMargin = height * 65 / 42;
                }

                {
                    int height = ViewUtils.getScaledSize(42);
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) findViewById(R.id.lu_iv_star_right).getLayoutParams();
                    layoutParams.height = height;
                    layoutParams.width = height * 38 / 42;
                    layoutParams.topMargin = height * 20 / 42;
                    layoutParams.leftMargin = height * 65 / 42;
                }
            }

            {//level
                {
                    FrameLayout.LayoutParams layoutParams1;
                    int height = ViewUtils.getScaledSize(40);
                    // At a height of 40 the level image is 125 wide. At 80 it is 250 wide.
                    layoutParams1 = (FrameLayout.LayoutParams) findViewById(R.id.lu_iv_level).getLayoutParams();
                    layoutParams1.height = height;
                    layoutParams1.width = height * 125 / 40;
                    // The margin is height / 40, so it is 1 for heights from 40 to 79 and 0 for
                    // any height under 40.
                    layoutParams1.leftMargin = height / 40;
                }

                {
                    FrameLayout.LayoutParams layoutParams1;
                    int height = ViewUtils.getScaledSize(53);
                    // The completed image is 248:53 and sits 40/53 of its height down. At a height
                    // of 53 that is 248 wide with a 40 margin.
                    layoutParams1 = (FrameLayout.LayoutParams) findViewById(R.id.lu_iv_completed).getLayoutParams();
                    layoutParams1.height = height;
                    layoutParams1.width = height * 248 / 53;
                    layoutParams1.topMargin = height * 40 / 53;
                }
            }

            {//button
                LinearLayout.LayoutParams linearLayoutParams;

                {
                    // The button row is a LinearLayout child, while the two buttons use
                    // FrameLayout parameters, so their parents are frames.
                    linearLayoutParams = (LinearLayout.LayoutParams) findViewById(R.id.lu_lin_buttons).getLayoutParams();
                    linearLayoutParams.topMargin = ViewUtils.getScaledSize(5);

                    int height = ViewUtils.getScaledSize(51);
                    FrameLayout.LayoutParams layoutParams;
                    layoutParams = (FrameLayout.LayoutParams) findViewById(R.id.lu_btn_collect).getLayoutParams();
                    layoutParams.height = height;
                    // Both collect buttons get the same 139:51 size. At a scaled height of 51 each
                    // is 139 wide, and at 102 each is 278 wide.
                    layoutParams.width = height * 139 / 51;

                    ((TextViewOutline) findViewById(R.id.lu_tv_or)).setPadding(ViewUtils.getScaledSize(5), 0, ViewUtils.getScaledSize(5), 0);

                    height = ViewUtils.getScaledSize(51);
                    layoutParams = (FrameLayout.LayoutParams) findViewById(R.id.lu_btn_collect_2x).getLayoutParams();
                    layoutParams.height = height;
                    layoutParams.width = height * 139 / 51;
                }
            }

            // runOnUiThread runs the task at once when the constructor is already on the UI
            // thread, and posts it otherwise.
            activity.runOnUiThread(new UiUpdateTask(this, 9));

            // This is called once, on the root frame, after all the LayoutParams edits above. Any
            // later size edit would come after this pass.
            ViewUtils.prepareLayout(findViewById(R.id.lu_frm_main), false);

            // The drop-in views are pushed a full game height above their place before the first
            // frame. Otherwise they would sit at rest during the 500 ms start delay.
            findViewById(R.id.lu_iv_level).setTranslationY(-GamePreferences.getGameHeight());
            findViewById(R.id.lu_iv_completed).setTranslationY(-GamePreferences.getGameHeight());
            findViewById(R.id.lu_frm_stars).setTranslationY(-GamePreferences.getGameHeight());

            // Translations are in pixels, like the getScaledSize results, so the overshoot grows
            // with the screen.
            ObjectAnimator level, completed, stars, shimmerCollect, shimmerCollect2x;

            // Drops from above, overshoots 15 scaled px below its place, then settles at 0.
            level = ObjectAnimator.ofFloat(findViewById(R.id.lu_iv_level), View.TRANSLATION_Y, -GamePreferences.getGameHeight(), ViewUtils.getScaledSize(15), 0);
            // All three drop animators share the same keyframes, so the level image, the completed
            // image and the lower star frame land together.
            completed = ObjectAnimator.ofFloat(findViewById(R.id.lu_iv_completed), View.TRANSLATION_Y, -GamePreferences.getGameHeight(), ViewUtils.getScaledSize(15), 0);
            stars = ObjectAnimator.ofFloat(findViewById(R.id.lu_frm_stars), View.TRANSLATION_Y, -GamePreferences.getGameHeight(), ViewUtils.getScaledSize(15), 0);

            // The two shimmers start on opposite sides, one to the left and one to the right. The
            // extra 50 scaled px puts each one fully past the edge of the game width.
            findViewById(R.id.lu_shimmer_collect).setTranslationX(-(GamePreferences.getGameWidth() + ViewUtils.getScaledSize(50)));
            // With a single value, the animator runs from the translation set above to 0.
            shimmerCollect = ObjectAnimator.ofFloat(findViewById(R.id.lu_shimmer_collect), View.TRANSLATION_X, 0);
            // The 2x shimmer starts on the right. With a game width of 1920 and a scaled 50 of 50,
            // it sits at +1970 px.
            findViewById(R.id.lu_shimmer_collect_2x).setTranslationX(GamePreferences.getGameWidth() + ViewUtils.getScaledSize(50));
            // Like the main shimmer, only the end value 0 is given, so the start is the
            // translation just set.
            shimmerCollect2x = ObjectAnimator.ofFloat(findViewById(R.id.lu_shimmer_collect_2x), View.TRANSLATION_X, 0);

            AnimatorSet animatorSetLevel;
            animatorSetLevel = new AnimatorSet();
            // The shimmers slide in during the same 300 ms step as the drops, because all five
            // play together.
            animatorSetLevel.playTogether(shimmerCollect, shimmerCollect2x, level, completed, stars);
            animatorSetLevel.setDuration(300);
            // With three keyframes, the 15 px overshoot falls at the midpoint of the eased
            // fraction, not at the midpoint in time.
            animatorSetLevel.setInterpolator(new EaseInterpolator(1));

            {
                // Scale is zeroed before the sequence starts, so these stay hidden until their pop
                // step plays.
                findViewById(R.id.lu_tv_or).setScaleX(0f);
                findViewById(R.id.lu_tv_or).setScaleY(0f);
                findViewById(R.id.lu_lin_level_desc).setScaleX(0f);
                findViewById(R.id.lu_lin_level_desc).setScaleY(0f);
                findViewById(R.id.lu_lin_coin).setScaleX(0f);
                findViewById(R.id.lu_lin_coin).setScaleY(0f);

                ObjectAnimator orX, orY, levelDescX, levelDescY, levelCoinsX, levelCoinsY;

                // Pops from 0 past full size to 1.2, then back to 1.0, over the set's 200 ms.
                orX = ObjectAnimator.ofFloat(findViewById(R.id.lu_tv_or), View.SCALE_X, 0f, 1.2f, 1.0f);
                // X and Y get identical keyframes so the pop keeps the view's proportions.
                // Animating one axis alone would stretch it.
                orY = ObjectAnimator.ofFloat(findViewById(R.id.lu_tv_or), View.SCALE_Y, 0f, 1.2f, 1.0f);
                levelDescX = ObjectAnimator.ofFloat(findViewById(R.id.lu_lin_level_desc), View.SCALE_X, 0f, 1.2f, 1.0f);
                levelDescY = ObjectAnimator.ofFloat(findViewById(R.id.lu_lin_level_desc), View.SCALE_Y, 0f, 1.2f, 1.0f);
                levelCoinsX = ObjectAnimator.ofFloat(findViewById(R.id.lu_lin_coin), View.SCALE_X, 0f, 1.2f, 1.0f);
                levelCoinsY = ObjectAnimator.ofFloat(findViewById(R.id.lu_lin_coin), View.SCALE_Y, 0f, 1.2f, 1.0f);

                AnimatorSet animatorSetAllTexts;
                animatorSetAllTexts = new AnimatorSet();
                animatorSetAllTexts.playTogether(orX, orY, levelDescX, levelDescY, levelCoinsX, levelCoinsY);
                animatorSetAllTexts.setDuration(200);
                // Linear timing puts the 1.2 peak at 100 ms of the 200 ms step.
                animatorSetAllTexts.setInterpolator(new LinearInterpolator());

                // The ribbon image is hidden by zero scale as well. Its pop is the first step, so
                // it starts growing right after the start delay.
                findViewById(R.id.lu_iv_patti_pink).setScaleX(0f);
                findViewById(R.id.lu_iv_patti_pink).setScaleY(0f);

                ObjectAnimator ribbonX = ObjectAnimator.ofFloat(findViewById(R.id.lu_iv_patti_pink), View.SCALE_X, 0f, 1.2f, 1.0f);
                ObjectAnimator ribbonY = ObjectAnimator.ofFloat(findViewById(R.id.lu_iv_patti_pink), View.SCALE_Y, 0f, 1.2f, 1.0f);

                AnimatorSet animatorSetEffects = new AnimatorSet();
                animatorSetEffects.playTogether(ribbonX, ribbonY);
                // At 150 ms with linear timing, the ribbon reaches its 1.2 peak after 75 ms.
                animatorSetEffects.setDuration(150);
                animatorSetEffects.setInterpolator(new LinearInterpolator());

                // Alpha is zeroed before the sequence starts, so the stars stay invisible until
                // the last step fades them in.
                findViewById(R.id.lu_iv_star_big_1).setAlpha(0f);
                findViewById(R.id.lu_iv_star_glow_1).setAlpha(0f);
                findViewById(R.id.lu_iv_star_big_2).setAlpha(0f);
                findViewById(R.id.lu_iv_star_glow_2).setAlpha(0f);

                // These are plain two-value fades, so alpha rises evenly from 0 to 1 across the
                // 300 ms step.
                ObjectAnimator star1Alpha = ObjectAnimator.ofFloat(findViewById(R.id.lu_iv_star_big_1), View.ALPHA, 0f, 1f);
                ObjectAnimator star1GlowAlpha = ObjectAnimator.ofFloat(findViewById(R.id.lu_iv_star_glow_1), View.ALPHA, 0f, 1f);
                ObjectAnimator star2Alpha = ObjectAnimator.ofFloat(findViewById(R.id.lu_iv_star_big_2), View.ALPHA, 0f, 1f);
                ObjectAnimator star2GlowAlpha = ObjectAnimator.ofFloat(findViewById(R.id.lu_iv_star_glow_2), View.ALPHA, 0f, 1f);

                AnimatorSet animatorSetStar = new AnimatorSet();
                animatorSetStar.playTogether(star1Alpha, star1GlowAlpha, star2Alpha, star2GlowAlpha);
                animatorSetStar.setDuration(300);
                animatorSetStar.setInterpolator(new LinearInterpolator());
                // Attached to the star set alone, so it fires when the last step ends. The
                // listener on the whole sequence is added separately below.
                animatorSetStar.addListener(new DialogAnimationListener(this, 0));

                AnimatorSet animatorSet;
                animatorSet = new AnimatorSet();
                // Order is ribbon pop, then the text pops, then the level drop with the button
                // shimmers sliding in, then the star fade. Each child keeps its own duration.
                animatorSet.playSequentially(animatorSetEffects, animatorSetAllTexts, animatorSetLevel, animatorSetStar);
                animatorSet.setStartDelay(500);
                // Index 1 watches the whole sequence. Because the star step is last, this set ends
                // at the same moment as the star set watched by index 0.
                animatorSet.addListener(new DialogAnimationListener(this, 1));
                // The set is started before show(). The 500 ms start delay gives the window time
                // to appear before the first step plays. Total run is 150 + 200 + 300 + 300 = 950
                // ms, ending about 1450 ms after this call.
                animatorSet.start();

                // Showing on a finishing activity would attach a window to a dying token, and a
                // second show() is skipped. The animator set is already running either way, so
                // when the dialog is not shown the views still animate off screen.
                if (!activity.isFinishing() && !this.isShowing()) {

                    // FLAG_NOT_FOCUSABLE is set around show() so the new window does not take
                    // focus while it appears, which would pull the system bars back over the
                    // immersive activity. The activity's current UI flags are then copied onto the
                    // dialog, and the flag is cleared so the dialog can take focus and key input.
                    Objects.requireNonNull(getWindow()).setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

                    // show() is only reached at the end of the constructor, so the caller gets a
                    // dialog that is either already visible or never shown.
                    this.show();

                    // This copy uses the activity's flags at this moment and overrides the fixed
                    // set applied earlier in the constructor.
                    getWindow().getDecorView().setSystemUiVisibility(activity.getWindow().getDecorView().getSystemUiVisibility());

                    // The flag is cleared only after the UI flags are copied, so the window stays
                    // unfocused while they change.
                    Objects.requireNonNull(getWindow()).clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                }

            }
        } else {
            // Must come before setContentView. Android rejects window features requested after
            // content has been added.
            requestWindowFeature(Window.FEATURE_NO_TITLE);

            // Runs before setContentView, so the layout is inflated after the stored language is
            // applied.
            GamePreferences.setLanguage(activity, GamePreferences.getLanguage());
            // From here on, every lookup uses cr_ ids from the reward layout.
            setContentView(R.layout.popup_reward);
            setCancelable(false);
            // Both branches use the same AlphaAnimation window style.
            Objects.requireNonNull(getWindow()).getAttributes().windowAnimations = R.style.AlphaAnimation;

            this.activity = activity;

            // Same immersive flags as a full-screen activity, so opening the dialog does not bring
            // back the status and navigation bars.
            Objects.requireNonNull(getWindow()).getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

            {
                View rootView = getWindow().getDecorView();
                // Index 1 here, while the level-up branch passes 0 with its own decor view.
                rootView.setOnSystemUiVisibilityChangeListener(new HideSystemUiListener(rootView, 1));
                // The display-cutout mode only exists from API 28 (P). Older devices skip it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                    getWindow().getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER;
            }

            // This is the same 16:9 cover calculation as the level-up branch, applied to cr_iv_bg.
            // A height of 1080 gives (int)(1080 * 1.7778) = 1920, so a 1920x1080 game area keeps
            // exactly its own size.
            int gameWidth, gameHeight;
            gameHeight = GamePreferences.getGameHeight();
            gameWidth = (int) (gameHeight * 1.7778f);
            if (gameWidth < GamePreferences.getGameWidth()) {
                gameWidth = GamePreferences.getGameWidth();
                gameHeight = (int) (gameWidth / 1.7778f);
            }
            if (gameHeight >= GamePreferences.getGameHeight() && gameWidth >= GamePreferences.getGameWidth()) {
                ((FrameLayout.LayoutParams)findViewById(R.id.cr_iv_bg).getLayoutParams()).width = gameWidth;
                ((FrameLayout.LayoutParams)findViewById(R.id.cr_iv_bg).getLayoutParams()).height = gameHeight;
            }

            {
                {
                    FrameLayout.LayoutParams layoutParams;
                    // The ribbon cr_iv_patti is 518:252. A scaled height of 252 gives 518, and 126
                    // gives 259.
                    int height = ViewUtils.getScaledSize(252);
                    layoutParams = (FrameLayout.LayoutParams) findViewById(R.id.cr_iv_patti).getLayoutParams();
                    layoutParams.height = height;
                    layoutParams.width = height * 518 / 252;
                }

                {
                    int height = ViewUtils.getScaledSize(75);
                    // The rewards text is 275:75 with a bottom margin of 100/75 of its height. At
                    // 75 that is 275 wide with a 100 margin. At 150 it is 550 and 200.
                    FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) findViewById(R.id.cr_iv_rewards_text).getLayoutParams();
                    layoutParams1.height = height;
                    layoutParams1.width = height * 275 / 75;
                    layoutParams1.bottomMargin = height * 100 / 75;
                }
                {
                    int height = ViewUtils.getScaledSize(90);
                    // At a height of 90 this gives 370 wide, right margin 5 and bottom margin 23.
                    // At 45 it gives 185, 2 (from 2.5) and 11 (from 11.5), because integer
                    // division truncates.
                    FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) findViewById(R.id.cr_frm_cd_value).getLayoutParams();
                    layoutParams1.height = height;
                    layoutParams1.width = height * 370 / 90;
                    layoutParams1.rightMargin = height * 5 / 90;
                    layoutParams1.bottomMargin = height * 23 / 90;
                }
                // These are paddings, not margins. cr_frm_cd_value moves its content right by 20
                // scaled px, and cr_lin_cd keeps 55 scaled px free on its right.
                findViewById(R.id.cr_frm_cd_value).setPadding(ViewUtils.getScaledSize(20), 0, 0, 0);
                findViewById(R.id.cr_lin_cd).setPadding(0, 0, ViewUtils.getScaledSize(55), 0);

                {
                    int height = ViewUtils.getScaledSize(42);
                    // The coin label image is 90:42 at a 42 base, and the gem label below is
                    // 120:38 at a 38 base. Each has its own small top margin.
                    LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) findViewById(R.id.cr_iv_cd_coins_text).getLayoutParams();
                    layoutParams1.height = height;
                    layoutParams1.width = height * 90 / 42;
                    layoutParams1.topMargin = height * 2 / 42;
                }

                {
                    ((TextViewOutline) findViewById(R.id.cr_tv_plus_cd)).setPadding(ViewUtils.getScaledSize(10), 0, 0, 0);
                    int height = ViewUtils.getScaledSize(38);
                    LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) findViewById(R.id.cr_iv_cd_gems_text).getLayoutParams();
                    layoutParams1.height = height;
                    layoutParams1.width = height * 120 / 38;
                    layoutParams1.topMargin = height * 6 / 38;
                }

                {
                    int height = ViewUtils.getScaledSize(42);
                    // These use the same ratios as the cd labels above but are offset with left
                    // margins. showCoinReward shows cr_iv_coins_text and hides cr_iv_gems_text.
                    LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) findViewById(R.id.cr_iv_coins_text).getLayoutParams();
                    layoutParams1.height = height;
                    layoutParams1.width = height * 90 / 42;
                    layoutParams1.leftMargin = height * 10 / 42;
                }

                {
                    int height = ViewUtils.getScaledSize(38);
                    LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) findViewById(R.id.cr_iv_gems_text).getLayoutParams();
                    layoutParams1.height = height;
                    layoutParams1.width = height * 120 / 38;
                    layoutParams1.leftMargin = height * 10 / 38;
                }

                {
                    // The collect shimmer is placed by margins only. Its size comes from the
                    // layout.
                    FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) findViewById(R.id.cr_shimmer_collect).getLayoutParams();
                    layoutParams1.topMargin = ViewUtils.getScaledSize(62);
                    layoutParams1.rightMargin = ViewUtils.getScaledSize(7);

                    {
                        int height = ViewUtils.getScaledSize(50);
                        // The same local is reused for the collect text. At a height of 50 it is
                        // 134 wide, and at 100 it is 268 wide.
                        layoutParams1 = (FrameLayout.LayoutParams) findViewById(R.id.cr_tv_collect).getLayoutParams();
                        layoutParams1.height = height;
                        layoutParams1.width = height * 134 / 50;

                        ((TextView) findViewById(R.id.cr_tv_collect)).setPadding(0, 0, 0, ViewUtils.getScaledSize(4));
                    }
                }

                {
                    int height = ViewUtils.getScaledSize(41);
                    // The coin counter frame is 125:41, and the gem frame further down is 114:41.
                    // Both use the same 5/41 top and 10/41 right margins.
                    LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) findViewById(R.id.cr_frm_user_coin).getLayoutParams();
                    layoutParams1.height = height;
                    layoutParams1.width = height * 125 / 41;
                    layoutParams1.topMargin = height * 5 / 41;
                    layoutParams1.rightMargin = height * 10 / 41;
                }

                {
                    int height = ViewUtils.getScaledSize(56);
                    FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) findViewById(R.id.cr_iv_user_coin_glow).getLayoutParams();
                    layoutParams1.height = height;
                    layoutParams1.width = height * 59 / 56;
                    // Negative margin pulls the glow left over its neighbour. Java integer
                    // division truncates toward zero. For a height of 50, -500 / 56 = -8, not -9.
                    layoutParams1.leftMargin = height * -10 / 56;
                }

                {
                    {
                        int height = ViewUtils.getScaledSize(35);
                        // The coin icon is square. At 35 its left margin is 3 and its bottom
                        // margin 1. Any height under 35 truncates the bottom margin to 0, and at
                        // 34 the left margin is 2.
                        FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) findViewById(R.id.cr_iv_user_coin).getLayoutParams();
                        layoutParams1.height = height;
                        layoutParams1.width = height;
                        layoutParams1.leftMargin = height * 3 / 35;
                        layoutParams1.bottomMargin = height * 1 / 35;
                    }

                    {
                        int height = ViewUtils.getScaledSize(21);
                        // The value box is 75:21. At a height of 21 it is 75 wide, with a left
                        // margin of 15 and a bottom margin of 2. The gem value box further down is
                        // narrower at 65:21.
                        FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) findViewById(R.id.cr_tv_user_coin_value).getLayoutParams();
                        layoutParams1.height = height;
                        layoutParams1.width = height * 75 / 21;
                        layoutParams1.leftMargin = height * 15 / 21;
                        layoutParams1.bottomMargin = height * 2 / 21;
                    }
                }

                {
                    int height = ViewUtils.getScaledSize(41);
                    LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) findViewById(R.id.cr_frm_user_diam).getLayoutParams();
                    layoutParams1.height = height;
                    layoutParams1.width = height * 114 / 41;
                    layoutParams1.topMargin = height * 5 / 41;
                    layoutParams1.rightMargin = height * 10 / 41;
                }

                {
                    int height = ViewUtils.getScaledSize(56);
                    FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) findViewById(R.id.cr_iv_user_diam_glow).getLayoutParams();
                    layoutParams1.height = height;
                    layoutParams1.width = height * 59 / 56;
                    // This is the same negative margin as the coin glow. At a height of 56, -560 /
                    // 56 = -10.
                    layoutParams1.leftMargin = height * -10 / 56;
                }

                {
                    {
                        int height = ViewUtils.getScaledSize(35);
                        // The gem icon and value box repeat the coin sizes and margins, apart from
                        // the value box width.
                        FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) findViewById(R.id.cr_iv_user_diam).getLayoutParams();
                        layoutParams1.height = height;
                        layoutParams1.width = height;
                        layoutParams1.leftMargin = height * 3 / 35;
                        layoutParams1.bottomMargin = height * 1 / 35;
                    }

                    {
                        int height = ViewUtils.getScaledSize(21);
                        FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) findViewById(R.id.cr_tv_user_diam_value).getLayoutParams();
                        layoutParams1.height = height;
                        layoutParams1.width = height * 65 / 21;
                        layoutParams1.leftMargin = height * 15 / 21;
                        layoutParams1.bottomMargin = height * 2 / 21;
                    }
                }

                {
                    {
                        int height = ViewUtils.getScaledSize(70);
                        // The two square sparkles are placed on opposite sides. Sparkle 1 is
                        // 140/70 of its height from the right and sparkle 2 the same from the
                        // left, so at 70 each is 140 away. Their top margins differ, 20 and 50.
                        FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) findViewById(R.id.cr_iv_sparkle_1).getLayoutParams();
                        layoutParams1.height = height;
                        layoutParams1.width = height;

                        layoutParams1.topMargin = height * 20 / 70;
                        layoutParams1.rightMargin = height * 140 / 70;
                    }

                    {
                        int height = ViewUtils.getScaledSize(70);
                        FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) findViewById(R.id.cr_iv_sparkle_2).getLayoutParams();
                        layoutParams1.height = height;
                        layoutParams1.width = height;

                        layoutParams1.leftMargin = height * 140 / 70;
                        layoutParams1.topMargin = height * 50 / 70;
                    }
                }

                {
                    int height = ViewUtils.getScaledSize(20);
                    // cr_animStart is a square with a 20 design px side.
                    FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) findViewById(R.id.cr_animStart).getLayoutParams();
                    layoutParams1.height = height;
                    layoutParams1.width = height;
                    // The bottom margin equals the view's own scaled height.
                    layoutParams1.bottomMargin = height;
                }
            }

            // runOnUiThread runs the task at once when the constructor is already on the UI
            // thread, and posts it otherwise.
            activity.runOnUiThread(new UiUpdateTask(this, 23));

            // As in the level-up branch, this runs once, after every size edit in this branch.
            ViewUtils.prepareLayout(findViewById(R.id.cr_frm_main), false);

            // Only the ribbon is moved off screen in this branch. The texts and the button are
            // hidden by zero scale instead.
            findViewById(R.id.cr_iv_patti).setTranslationY(-GamePreferences.getGameHeight());

            // Drops from a full game height above, overshoots 15 scaled px, then settles at 0.
            ObjectAnimator patti = ObjectAnimator.ofFloat(findViewById(R.id.cr_iv_patti), View.TRANSLATION_Y, -GamePreferences.getGameHeight(), ViewUtils.getScaledSize(15), 0);

            AnimatorSet animatorSetPatti;
            animatorSetPatti = new AnimatorSet();
            // A set holding one animator still lets the duration and interpolator be set on the
            // set, the same way as in the other branch.
            animatorSetPatti.playTogether(patti);
            animatorSetPatti.setDuration(300);
            animatorSetPatti.setInterpolator(new EaseInterpolator(1));

            {
                // The rewards text and value frame also start at zero scale, and all three pop
                // together in the second step.
                findViewById(R.id.cr_iv_rewards_text).setScaleX(0f);
                findViewById(R.id.cr_iv_rewards_text).setScaleY(0f);
                findViewById(R.id.cr_frm_cd_value).setScaleX(0f);
                findViewById(R.id.cr_frm_cd_value).setScaleY(0f);
                // Scale is zeroed before the sequence starts, so the collect button stays hidden
                // until its pop step plays.
                findViewById(R.id.cr_shimmer_collect).setScaleX(0f);
                findViewById(R.id.cr_shimmer_collect).setScaleY(0f);

                ObjectAnimator rewardsTextX, rewardsTextY, rewardsValueX, rewardsValueY, shimmerCollectX, shimmerCollectY;

                rewardsTextX = ObjectAnimator.ofFloat(findViewById(R.id.cr_iv_rewards_text), View.SCALE_X, 0f, 1.2f, 1.0f);
                rewardsTextY = ObjectAnimator.ofFloat(findViewById(R.id.cr_iv_rewards_text), View.SCALE_Y, 0f, 1.2f, 1.0f);
                rewardsValueX = ObjectAnimator.ofFloat(findViewById(R.id.cr_frm_cd_value), View.SCALE_X, 0f, 1.2f, 1.0f);
                rewardsValueY = ObjectAnimator.ofFloat(findViewById(R.id.cr_frm_cd_value), View.SCALE_Y, 0f, 1.2f, 1.0f);
                shimmerCollectX = ObjectAnimator.ofFloat(findViewById(R.id.cr_shimmer_collect), View.SCALE_X, 0f, 1.2f, 1.0f);
                shimmerCollectY = ObjectAnimator.ofFloat(findViewById(R.id.cr_shimmer_collect), View.SCALE_Y, 0f, 1.2f, 1.0f);

                AnimatorSet animatorSetAllTexts;
                animatorSetAllTexts = new AnimatorSet();
                animatorSetAllTexts.playTogether(rewardsTextX, rewardsTextY, rewardsValueX, rewardsValueY, shimmerCollectX, shimmerCollectY);
                // Linear timing puts the 1.2 peak at 100 ms of this 200 ms step.
                animatorSetAllTexts.setDuration(200);
                animatorSetAllTexts.setInterpolator(new LinearInterpolator());

                AnimatorSet animatorSet;
                animatorSet = new AnimatorSet();
                // The ribbon drops for 300 ms, then the texts and collect button pop for 200 ms.
                // After the 300 ms start delay, the sequence ends about 800 ms after this call.
                animatorSet.playSequentially(animatorSetPatti, animatorSetAllTexts);
                // The start delay is shorter than the level-up branch's 500 ms.
                animatorSet.setStartDelay(300);
                // Index 2 watches the whole sequence. No listener is attached to a single step in
                // this branch.
                animatorSet.addListener(new DialogAnimationListener(this, 2));
                animatorSet.start();

                // If this is skipped, the entry sequence started above still scales the texts and
                // button in on the unshown dialog.
                if (!activity.isFinishing() && !this.isShowing()) {

                    Objects.requireNonNull(getWindow()).setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

                    this.show();

                    // This matches the activity's current bars after show(), replacing the fixed
                    // flags set earlier.
                    getWindow().getDecorView().setSystemUiVisibility(activity.getWindow().getDecorView().getSystemUiVisibility());

                    Objects.requireNonNull(getWindow()).clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                }

            }
        }
    }

    /**
     * Expects the level-up layout, because its views are looked up by lu_ ids without null checks.
     * The 2x shimmer follows the visibility of the 2x button at the moment of each call. Call
     * showDoubleCollectButton first if that shimmer should run.
     */
    public static void updateLevelShimmer(final ResultPopupDialog coinCollectDialog, final boolean show) {
        // The colour lookup uses the stored activity. Context.getColor(int) needs API 23 or later.
        Context mContext = coinCollectDialog.activity;
        // true configures and starts. false only stops. Each true call reapplies the settings and
        // passes a new DelayedDismissTask with index 2.
        if (show) {
            ((ShimmerFrameLayout) coinCollectDialog.findViewById(R.id.lu_shimmer_collect)).setShimmerWidth(ViewUtils.getScaledSize(35));
            ((ShimmerFrameLayout) coinCollectDialog.findViewById(R.id.lu_shimmer_collect)).setDuration(1200L);
            ((ShimmerFrameLayout) coinCollectDialog.findViewById(R.id.lu_shimmer_collect)).setShimmerColor(mContext.getColor(R.color.shimmer_color50));
            // The 2x shimmer is started before the main one and gets no end task. Only the main
            // shimmer carries the follow-up task.
            if (coinCollectDialog.findViewById(R.id.lu_btn_collect_2x).getVisibility() == View.VISIBLE) {
                ((ShimmerFrameLayout) coinCollectDialog.findViewById(R.id.lu_shimmer_collect_2x)).setShimmerWidth(ViewUtils.getScaledSize(35));
                ((ShimmerFrameLayout) coinCollectDialog.findViewById(R.id.lu_shimmer_collect_2x)).setDuration(1200L);
                ((ShimmerFrameLayout) coinCollectDialog.findViewById(R.id.lu_shimmer_collect_2x)).setShimmerColor(mContext.getColor(R.color.shimmer_color50));
                ((ShimmerFrameLayout) coinCollectDialog.findViewById(R.id.lu_shimmer_collect_2x)).startShimmer(null);
            }
            ((ShimmerFrameLayout) coinCollectDialog.findViewById(R.id.lu_shimmer_collect)).startShimmer(new DelayedDismissTask(coinCollectDialog, show, 2));
        } else {
            ((ShimmerFrameLayout) coinCollectDialog.findViewById(R.id.lu_shimmer_collect)).stopShimmer();
            // The stop is skipped while the 2x button is hidden, matching the start branch.
            if (coinCollectDialog.findViewById(R.id.lu_btn_collect_2x).getVisibility() == View.VISIBLE)
                ((ShimmerFrameLayout) coinCollectDialog.findViewById(R.id.lu_shimmer_collect_2x)).stopShimmer();
        }
    }

    /**
     * Reward-layout counterpart of updateLevelShimmer. It has a single collect shimmer and no 2x
     * check.
     */
    public static void updateRewardShimmer(final ResultPopupDialog coinCollectDialog, boolean show) {
        // This uses index 5 where the level-up helper uses 2. Both pass the show flag to the task.
        if (show) {
            ((ShimmerFrameLayout) coinCollectDialog.findViewById(R.id.cr_shimmer_collect)).setShimmerWidth(ViewUtils.getScaledSize(35));
            ((ShimmerFrameLayout) coinCollectDialog.findViewById(R.id.cr_shimmer_collect)).setDuration(1200L);
            ((ShimmerFrameLayout) coinCollectDialog.findViewById(R.id.cr_shimmer_collect)).setShimmerColor(coinCollectDialog.activity.getColor(R.color.shimmer_color50));
            ((ShimmerFrameLayout) coinCollectDialog.findViewById(R.id.cr_shimmer_collect)).startShimmer(new DelayedDismissTask(coinCollectDialog, show, 5));
        } else {
            ((ShimmerFrameLayout) coinCollectDialog.findViewById(R.id.cr_shimmer_collect)).stopShimmer();
        }
    }

    /**
     * Acts on the reward layout only. The collect view becomes visible and hands the callback to
     * its click handler.
     */
    public void showCollectButton(DialogCallback callback) {
        // Visibility is set before the listener. A second call replaces the earlier listener,
        // since a view keeps only one click listener.
        findViewById(R.id.cr_tv_collect).setVisibility(View.VISIBLE);
        // The handler receives this dialog, the callback and index 12.
        findViewById(R.id.cr_tv_collect).setOnClickListener(new PopupClickHandler(this, callback, 12));
    }

    /**
     * Acts on the level-up layout. The "or" label and the 2x button are revealed together, so the
     * row reads as two choices.
     */
    public void showDoubleCollectButton(DialogCallback callback) {
        // On a reward-layout dialog these lu_ lookups return null, so this call would throw
        // NullPointerException.
        findViewById(R.id.lu_tv_or).setVisibility(View.VISIBLE);
        findViewById(R.id.lu_btn_collect_2x).setVisibility(View.VISIBLE);
        // The listener receives this dialog, the callback and index 1.
        findViewById(R.id.lu_btn_collect_2x).setOnClickListener(new RewardClickListener(this, callback, 1));
    }

    /**
     * Coin-only reward. The combined coin-and-gem row and the gem counter are hidden before the
     * animation task runs.
     */
    public void showCoinReward(final long cash_points_won, boolean isChipsOrCoins)
    {
        // The views are set in pairs, and each pair makes one of two alternatives visible. All
        // three pairs are set on every call, so this undoes what an earlier showGemReward call
        // showed.
        findViewById(R.id.cr_lin_coin).setVisibility(View.VISIBLE);
        findViewById(R.id.cr_lin_cd).setVisibility(View.GONE);

        findViewById(R.id.cr_iv_coins_text).setVisibility(View.VISIBLE);
        findViewById(R.id.cr_iv_gems_text).setVisibility(View.GONE);

        // Only the coin counter stays visible. The gem counter frame is hidden.
        findViewById(R.id.cr_frm_user_coin).setVisibility(View.VISIBLE);
        findViewById(R.id.cr_frm_user_diam).setVisibility(View.GONE);

        // The task receives the amount and the flag. runOnUiThread runs it at once on the UI
        // thread, or posts it otherwise, so the visibility changes above are already made when it
        // starts.
        CoinAnimationTask coinAnimationTask = new CoinAnimationTask(this, cash_points_won, isChipsOrCoins);
        activity.runOnUiThread(coinAnimationTask);
    }

    /**
     * Mixed reward. The combined row replaces the coin-only row, and both the coin and gem
     * counters are shown.
     */
    public void showGemReward(final long cash_points_won, final long extra_points_won, final boolean isChipsOrGems)
    {
        // This mirrors showCoinReward, but cr_iv_coins_text and cr_iv_gems_text are not set here.
        // They keep whatever an earlier call left.
        findViewById(R.id.cr_lin_coin).setVisibility(View.GONE);
        findViewById(R.id.cr_lin_cd).setVisibility(View.VISIBLE);

        findViewById(R.id.cr_frm_user_coin).setVisibility(View.VISIBLE);
        findViewById(R.id.cr_frm_user_diam).setVisibility(View.VISIBLE);

        // Both amounts and the flag go to CoinCountdownUpdater. It is run at once or posted in the
        // same way as the coin task.
        CoinCountdownUpdater gemStartingTask = new CoinCountdownUpdater(this, cash_points_won, extra_points_won, isChipsOrGems);
        activity.runOnUiThread(gemStartingTask);
    }
}
