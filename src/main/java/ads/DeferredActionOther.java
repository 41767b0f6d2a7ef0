/*
 * A Runnable that performs one step, chosen by kind, on a target given at construction. The
 * game-screen cases share state through PlayingChinesePoker's static players map and gameHandler,
 * through the activity's seatViews, and through GamePreferences. Several cases link up with later
 * steps, either by scheduling a new action on gameHandler with a delay or by handing this instance
 * to a continuation object such as DealCardsTask, PokerRoundStep or PokerAction. When gameHandler
 * is null, the scheduled follow-ups are skipped and the chain stops at that step. Kinds with no
 * case do nothing.
 */
package ads;

import Popup.DeferredPopupAction;
import Popup.PokerAction;
import Popup.PokerAnimListener;
import Popup.PopupDialog;
import Popup.PopupDismissCallback;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import animation.AnimatedView;
import app.billing.BillingPurchaseHelper;
import app.callbacks.AdCountdownTimer;
import app.callbacks.AnimationEndListener;
import app.callbacks.BringToFrontListener;
import app.callbacks.CardAnimationEndListener;
import app.callbacks.DealCardsTask;
import app.callbacks.CoinCollectDialog;
import app.callbacks.DelayedRobotStart;
import app.callbacks.GameTouchListener;
import app.callbacks.HighLowGame;
import app.callbacks.HomeActionTask;
import app.callbacks.HomeDialogTask;
import app.callbacks.PokerActionCallback;
import app.callbacks.PokerActionCallback2;
import app.callbacks.PokerAnimationListener;
import app.callbacks.PokerRoundStep;
import app.callbacks.PokerScreenTask;
import app.callbacks.RobotAnimationTask;
import app.callbacks.TabAnimationEndListener;

import com.airbnb.lottie.LottieAnimationView;
import com.dorlario.chinesepoker.Help;
import com.dorlario.chinesepoker.HomeScreenActivity;
import com.dorlario.chinesepoker.PlayingChinesePoker;
import com.dorlario.chinesepoker.R;
import com.valnomex.loopingviewpager.scroller.AutoScroller;

import game.CardRules;
import app.holder.DataHolder;

import java.util.Objects;

import java.util.HashMap;

import model.PlayerInfo;
import data.SeatViews;
import app.scale.AssetTables;
import app.scale.ViewUtils;
import text.HelpTexts;
import utility.GamePreferences;
import utility.TextViewOutline;
import viewpager.LoopingPagerAdapter;
import viewpager.LoopingViewPager2;

import appset.AppSetIdHelper;
import com.google.android.gms.common.util.DefaultClock;
import widget.ProgressCallback;

/**
 * Runs one deferred step chosen by kind. The target must have the type that the matching case
 * casts it to, otherwise run() throws ClassCastException. Several cases pass this instance as the
 * target of the next step, so later cases unwrap it again.
 * These are the kinds of DeferredAction that stay out of the build: 13 to 28 (the other version's
 * game screen, PlayingChinesePoker), and 2-5 and 8, which only run library internals (pager
 * scroll state, progress callback, Glide, Play Games, the AppSet id); no game code creates those.
 */
public final class DeferredActionOther implements Runnable{
    /**
     * Its runtime type must match what the case for kind casts it to. Nothing is checked until
     * run.
     */
    public final Object target;
    public final int kind;

    /**
     * The arguments are stored without any check, so a wrong target only fails when run executes.
     */
    public DeferredActionOther(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Runs on whatever thread posted it. Most cases touch views, so they are expected on the UI
     * thread.
     */
    @Override
    public final void run() {
        // Kinds not listed below, such as 0, 1, 6, 7 and 9 to 12, fall through the switch and the
        // run does nothing.
        int kind=this.kind;
        Object target=this.target;
        switch (kind){
            case 2: {
                LoopingViewPager2 pager2 = (LoopingViewPager2) target;
                // Resets the scroll state to 0 before the pages are rebuilt.
                pager2.setScrollState(0);
                // The pages are rebuilt after the state change, so the rebuild starts from state
                // 0.
                pager2.refreshPages();
                break;
            }
            // Sets the callback's state to 0. No other value is used on this path.
            case 3:
                ((ProgressCallback) target).setState(0);
                break;
            case 4: {
                com.bumptech.glide.o_2 glideTarget = (com.bumptech.glide.o_2) target;
                glideTarget.c.f(glideTarget);
                break;
            }
            case 5:
                ((com.google.android.gms.internal.games_v2.b_2) target).zzd();
                break;
            case 8: {
                AppSetIdHelper appSetIdHelper = (AppSetIdHelper) target;

                Context context22 = appSetIdHelper.context;
                // The stored time is read with -1 as the default, so a missing entry and a stored
                // -1 are treated the same way.
                long lastUsed = AppSetIdHelper.getStorage(context22).getLong("app_set_id_last_used_time", -1L);
                // -1 means no last-used time was recorded, and then the ID never expires here.
                // 33696000000 ms is 390 days after the last use.
                long expiry = lastUsed != -1 ? lastUsed + 33696000000L : -1L;
                // For example, if lastUsed is 1000000000000, the expiry is 1033696000000, and the
                // ID and its time are cleared only once the clock passes that value. When both are
                // -1 the condition is false and nothing changes.
                if (expiry != -1 && DefaultClock.getInstance().currentTimeMillis() > expiry) {
                    // Each removal is committed synchronously, and a failure is only logged. The
                    // time entry is removed even if clearing the ID failed.
                    if (!AppSetIdHelper.getStorage(context22).edit().remove("app_set_id").commit()) {
                        String valueOf = String.valueOf(context22.getPackageName());
                        // The package name is appended to the message. If it is empty, only the
                        // message prefix is logged.
                        Log.e("AppSet", valueOf.length() != 0
                                ? "Failed to clear app set ID generated for App ".concat(valueOf)
                                : new String("Failed to clear app set ID generated for App "));
                    }
                    // Mode 0 is Context.MODE_PRIVATE.
                    if (!context22.getSharedPreferences("app_set_id_storage", 0).edit().remove("app_set_id_last_used_time").commit()) {
                        String valueOf2 = String.valueOf(context22.getPackageName());
                        Log.e("AppSet", valueOf2.length() != 0
                                ? "Failed to clear app set ID last used time for App ".concat(valueOf2)
                                : new String("Failed to clear app set ID last used time for App "));
                    }
                }
                break;
            }
            case 13: {
                PokerActionCallback2 popupCallback = (PokerActionCallback2) target;
                // The screen task is built with the activity taken from the callback, and with 0,
                // before the handler check. It is simply discarded when no handler exists.
                PlayingChinesePoker poker = popupCallback.poker;
                CardRules cardHandler = PlayingChinesePoker.gameHandler;
                // Without a gameHandler, the delayed screen task is silently dropped.
                if (cardHandler != null) {
                    cardHandler.schedule(new PokerScreenTask(poker, 0), 100L);
                }
                break;
            }
            case 14: {
                // The listener's target must itself be the PlayingChinesePoker activity, otherwise
                // the cast throws.
                PlayingChinesePoker poker1 = (PlayingChinesePoker) ((PopupDismissCallback) target).target;
                HashMap users = PlayingChinesePoker.players;
                // Restarts with the arguments 100 and false. Case 27 uses the same call with true,
                // after clearing the table.
                poker1.restartGame(100, false);
                break;
            }
            case 15: {
                PlayingChinesePoker poker2 = (PlayingChinesePoker) ((GameTouchListener) target).target;
                HashMap users = PlayingChinesePoker.players;
                // The touch listener's target must be the activity. It is asked to handle step 3.
                poker2.handleStep(3);
                break;
            }
            case 16: {
                PokerScreenTask screenTask = (PokerScreenTask) target;

                // Plays a turn for seat 1 with mode 2 on the activity that the screen task
                // carries.
                PlayingChinesePoker.playTurn(screenTask.poker, 1, 2);
                break;
            }
            case 17:
                ((BringToFrontListener) target).card.bringToFront();
                break;
            case 18: {
                DelayedRobotStart robotStart = (DelayedRobotStart) target;

                // Only the first hand's setPoint is used. For example, a setPoint of 50 deducts 50
                // and then animates -50.
                g.PlayerScoreRow[] cards = robotStart.firstHands;
                PlayingChinesePoker poker3 = robotStart.poker;
                // When the seat layout is hidden, the point animation is skipped and variant 0 of
                // the continuation runs. Otherwise the points are deducted first and then
                // animated, and variant 1 follows.
                if (poker3.seatViews.rootLayout.getVisibility() != View.VISIBLE) {
                    // The continuation receives this action, so it can reach the DelayedRobotStart
                    // again through target.
                    PlayingChinesePoker.skipPointAnimation(poker3, new DealCardsTask(this, 0));
                } else {
                    PlayingChinesePoker.addPoints(poker3, -cards[0].setPoint);
                    PlayingChinesePoker.animatePoints(poker3, -cards[0].setPoint, new DealCardsTask(this, 1));
                }
                break;
            }
            case 19: {
                // The target is a PokerAction whose payload must be the RobotAnimationTask.
                // Passing this to PokerRoundStep keeps that chain reachable.
                RobotAnimationTask task2 = (RobotAnimationTask) ((PokerAction) target).payload;
                // Same split as case 18, for the robot at task2.index: variant 0 skips the
                // animation, and variant 1 follows the deduction and animation.
                if (task2.poker.seatViews.rootLayout.getVisibility() != View.VISIBLE) {
                    PlayingChinesePoker.skipPointAnimation(task2.poker, new PokerRoundStep(this, 0));
                } else {
                    PlayingChinesePoker.addPoints(task2.poker, -task2.opponentRobots[task2.index].setPoint);
                    PlayingChinesePoker.animatePoints(task2.poker, -task2.opponentRobots[task2.index].setPoint, new PokerRoundStep(this, 1));
                }
                break;
            }
            case 20:
                // The listener's activity field must be the PlayingChinesePoker screen.
                PlayingChinesePoker.showScoreboard((PlayingChinesePoker) ((TabAnimationEndListener) target).activity);
                break;
            case 21: {
                DeferredPopupAction deferredAction = (DeferredPopupAction) target;
                // The popup action's own target must be the game activity, which is used below
                // both for view lookups and as the context of the animated view.
                Activity activity1 = (PlayingChinesePoker) deferredAction.target;
                // Ten percent of the value, rounded down by integer division, for example 1234
                // gives 123.
                long j2 = deferredAction.value * 10L / 100L;
                long[] ranks = PopupDialog.COIN_THRESHOLDS;
                // The amount is capped at the room left at the current piggy level. With a
                // threshold of 5000, 4900 coins already stored and a value of 2000, j2 becomes 200
                // and is capped to 100, and the piggy is marked full. The cap must be read before
                // PiggyCoins is updated below.
                if (j2 >= ranks[GamePreferences.getPiggyLevel()] - GamePreferences.getPiggyCoins()) {
                    j2 = ranks[GamePreferences.getPiggyLevel()] - GamePreferences.getPiggyCoins();
                    GamePreferences.editor.putBoolean("IsPiggyFull", true);
                    GamePreferences.editor.apply();
                }
                ((PlayerInfo) PlayingChinesePoker.players.get(0)).addCoins(0, -j2);
                AnimatedView animatedView2 = new AnimatedView(activity1, false);
                // The coin view shows the capped amount. It is created with the piggy dummy text
                // view, which the animation uses as its reference.
                LinearLayout view = animatedView2.createCoinView(j2, (TextView) activity1.findViewById(R.id.pl_tv_piggy_dummy));
                // Stores the capped amount, so PiggyCoins never exceeds the level threshold on
                // this path.
                GamePreferences.editor.putLong("PiggyCoins", GamePreferences.getPiggyCoins() + j2);
                GamePreferences.editor.apply();
                ((FrameLayout) activity1.findViewById(R.id.pl_frm_main)).addView(view);
                // When the coins reach the chips display, a PokerAction of kind 26 runs with this
                // action as its target.
                animatedView2.animateTo(GamePreferences.getChips(), new PokerAction(this, 26));
                break;
            }
            case 22: {
                // The target is a PokerAction whose payload is a DeferredAction, and that action's
                // target must be a CardAnimationEndListener holding the activity.
                DeferredAction proceedPopLister1 = (DeferredAction) ((PokerAction) target).payload;

                HashMap users = PlayingChinesePoker.players;
                ((CardAnimationEndListener) proceedPopLister1.target).poker.resetTable();
                PlayingChinesePoker poker8 = ((CardAnimationEndListener) proceedPopLister1.target).poker;
                // The table is no longer busy once it has been reset and before the scorecard
                // button fades in.
                poker8.isBusy = false;
                poker8.findViewById(R.id.pl_frm_scorecard_btn).setVisibility(View.VISIBLE);
                // Alpha is set to 0 before the fade so the button appears from fully transparent
                // instead of flashing at full opacity.
                poker8.findViewById(R.id.pl_frm_scorecard_btn).setAlpha(0f);
                // A 250 ms fade from 0 to 1 alpha. When it ends, PokerAnimationListener kind 2
                // runs for the same activity.
                ObjectAnimator propertyValuesHolderPropertyAnim = ObjectAnimator.ofFloat(poker8.findViewById(R.id.pl_frm_scorecard_btn), View.ALPHA, 0, 1f);
                propertyValuesHolderPropertyAnim.setDuration(250);
                propertyValuesHolderPropertyAnim.addListener(new PokerAnimationListener(poker8, 2));
                propertyValuesHolderPropertyAnim.start();
                break;
            }
            case 23: {
                // Shows every seat's round result as points and coins, adds those coins to each
                // player's lastUpdate, then turns the centre panel edge-on and hands the new
                // seat-0 label to the rotation listener.
                CardAnimationEndListener o1 = (CardAnimationEndListener) target;

                PlayingChinesePoker poker9 = o1.poker;
                PokerAction scoreTask = new PokerAction(this, 27);
                HashMap users1 = PlayingChinesePoker.players;
                // Index 0 is left null in these arrays because seat 0 is shown in the centre view
                // built below. The loop starts at 1, and the arrays allow at most four players.
                TextView[] textViewPointCount = {null, (TextView) poker9.findViewById(R.id.tvLeftPointCount), (TextView) poker9.findViewById(R.id.tvTopPointCount), (TextView) poker9.findViewById(R.id.tvRightPointCount)};
                TextView[] tvSeatPointCount = {null, (TextView) poker9.findViewById(R.id.tvLeftPointValueCount), (TextView) poker9.findViewById(R.id.tvTopPointValueCount), (TextView) poker9.findViewById(R.id.tvRightPointValueCount)};
                TextView[] comma = {null, (TextView) poker9.findViewById(R.id.tvLeftComma), (TextView) poker9.findViewById(R.id.tvTopComma), (TextView) poker9.findViewById(R.id.tvRightComma)};
                ImageView[] imgSeatPointCount = {null, (ImageView) poker9.findViewById(R.id.ivLeftPoinCount), (ImageView) poker9.findViewById(R.id.ivTopPoinCount), (ImageView) poker9.findViewById(R.id.ivRightPoinCount)};
                FrameLayout[] frmSeatPointCount = {null, (FrameLayout) poker9.findViewById(R.id.frmLeftPointCount), (FrameLayout) poker9.findViewById(R.id.frmTopPointCount), (FrameLayout) poker9.findViewById(R.id.frmRightPointCount)};
                // Seats 1 and up are handled here. With two players only the left seat is shown,
                // and the top and right frames keep their current visibility.
                for (int k = 1; k < PlayingChinesePoker.players.size(); k++) {
                    frmSeatPointCount[k].setVisibility(View.VISIBLE);
                    frmSeatPointCount[k].bringToFront();
                    // The point text, comma and coin text of a seat are recoloured together, so
                    // all three share one colour per result.
                    TextView[] texts = {textViewPointCount[k], comma[k], tvSeatPointCount[k]};
                    if (((PlayerInfo) PlayingChinesePoker.players.get(k)).score > 0) {
                        TextView textView = textViewPointCount[k];
                        textView.setText("+" + ((PlayerInfo) PlayingChinesePoker.players.get(k)).score);
                        // The coin amount is score times seatViews.startTime; for example, a score
                        // of 3 with 500 gives +3 and +1500 before formatting.
                        tvSeatPointCount[k].setText("+" + ViewUtils.formatCoins(((PlayerInfo) PlayingChinesePoker.players.get(k)).score * poker9.seatViews.startTime, false));
                        imgSeatPointCount[k].setImageResource(0);
                        imgSeatPointCount[k].setImageResource(R.drawable.pl_iv_plus_pt_bg_big);
                        for (TextView texts1 : texts) {
                            texts1.setTextColor(poker9.getColor(R.color.pl_plus_pt));
                        }
                    } else if (((PlayerInfo) PlayingChinesePoker.players.get(k)).score < 0) {
                        TextView textView = textViewPointCount[k];
                        textView.setText("" + ((PlayerInfo) PlayingChinesePoker.players.get(k)).score);
                        // Math.abs is used so the sign is written once; a score of -3 shows "-3"
                        // and "-" followed by the formatted 1500.
                        tvSeatPointCount[k].setText("-" + ViewUtils.formatCoins(Math.abs(((PlayerInfo) PlayingChinesePoker.players.get(k)).score * poker9.seatViews.startTime), false));
                        imgSeatPointCount[k].setImageResource(0);
                        imgSeatPointCount[k].setImageResource(R.drawable.pl_iv_minus_pt_bg_big);
                        for (TextView texts1 : texts) {
                            texts1.setTextColor(poker9.getColor(R.color.pl_minus_pt));
                        }
                    } else if (((PlayerInfo) PlayingChinesePoker.players.get(k)).score== 0) {
                        TextView textView = textViewPointCount[k];
                        textView.setText("" + ((PlayerInfo) PlayingChinesePoker.players.get(k)).score);
                        tvSeatPointCount[k].setText(ViewUtils.formatCoins(((PlayerInfo) PlayingChinesePoker.players.get(k)).score * poker9.seatViews.startTime, false));
                        imgSeatPointCount[k].setImageResource(0);
                        imgSeatPointCount[k].setImageResource(R.drawable.pl_iv_zero_pt_bg_big);
                        for (TextView texts1 : texts) {
                            texts1.setTextColor(poker9.getColor(R.color.pl_zero_pt));
                        }
                    }
                    ((PlayerInfo) PlayingChinesePoker.players.get(k)).lastUpdate += ((PlayerInfo) PlayingChinesePoker.players.get(k)).score * poker9.seatViews.startTime;
                }
                // The label height is 30 units scaled for the screen, and the width is derived
                // from it below.
                int f = ViewUtils.scaled(30);
                int[] location = new int[2];
                // The new label is placed at the window position of the centre point frame, but it
                // is added to the bottom point frame.
                poker9.findViewById(R.id.pl_frm_point_center).getLocationInWindow(location);
                TextView pointCount = new TextView(poker9);
                pointCount.setX(location[0]);
                pointCount.setY(location[1]);
                pointCount.setGravity(Gravity.CENTER);
                pointCount.setTextColor(poker9.getColor(R.color.white));
                pointCount.setTypeface(GamePreferences.instance.brandingFont);
                pointCount.setTextSize(TypedValue.COMPLEX_UNIT_PX, ViewUtils.scaled(14));
                pointCount.setPadding(0, 0, 0, ViewUtils.scaled(5));
                // The label is added while invisible and is handed to the rotation listener
                // together with the centre view.
                pointCount.setVisibility(View.INVISIBLE);
                ((FrameLayout) poker9.findViewById(R.id.pl_frm_bottomPoint)).addView(pointCount);
                // The width is 104/30 of the height; with f = 30 the view is 104 by 30 pixels.
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(f * 104 / 30, f);
                pointCount.setLayoutParams(layoutParams);
                // Only a positive score for seat 0 sets this flag. It is handed to the rotation
                // listener along with the new view.
                boolean centerPointToTop = false;
                if (((PlayerInfo) PlayingChinesePoker.players.get(0)).score > 0) {
                    centerPointToTop = true;
                    pointCount.setBackgroundResource(R.drawable.pl_iv_plus_pt_bg);
                    pointCount.setTextColor(poker9.getColor(R.color.pl_plus_pt));
                    pointCount.setText("+" + ((PlayerInfo) PlayingChinesePoker.players.get(0)).score + "/+" + ViewUtils.formatCoins(((PlayerInfo) PlayingChinesePoker.players.get(0)).score * poker9.seatViews.startTime, false));
                } else if (((PlayerInfo) PlayingChinesePoker.players.get(0)).score < 0) {
                    pointCount.setBackgroundResource(R.drawable.pl_iv_minus_pt_bg);
                    pointCount.setTextColor(poker9.getColor(R.color.pl_minus_pt));
                    // For example, a score of -2 with a startTime of 500 shows "-2/-" followed by
                    // the formatted 1000.
                    pointCount.setText("-" + Math.abs(((PlayerInfo) PlayingChinesePoker.players.get(0)).score) + "/-" + ViewUtils.formatCoins(Math.abs(((PlayerInfo) PlayingChinesePoker.players.get(0)).score * poker9.seatViews.startTime), false));
                } else if (((PlayerInfo) PlayingChinesePoker.players.get(0)).score == 0) {
                    pointCount.setBackgroundResource(R.drawable.pl_iv_zero_pt_bg);
                    pointCount.setTextColor(poker9.getColor(R.color.pl_zero_pt));
                    pointCount.setText("" + ((PlayerInfo) PlayingChinesePoker.players.get(0)).score+ "/" + ViewUtils.formatCoins(((PlayerInfo) PlayingChinesePoker.players.get(0)).score * poker9.seatViews.startTime, false));
                }
                ((PlayerInfo) PlayingChinesePoker.players.get(0)).lastUpdate += ((PlayerInfo) PlayingChinesePoker.players.get(0)).score * poker9.seatViews.startTime;
                View view = poker9.findViewById(R.id.pl_frm_point_center);
                // The hardware layer is applied on API 33 only, before the Y-rotation starts.
                if (Build.VERSION.SDK_INT == 33) {
                    view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                }
                // The rotation goes from 0 to 90 degrees about the Y axis in 250 ms at constant
                // speed, leaving the centre panel edge-on when it ends.
                ObjectAnimator rotationAnimator = ObjectAnimator.ofFloat(view, View.ROTATION_Y, 0f, 90f);
                rotationAnimator.setDuration(250);
                rotationAnimator.setInterpolator(new LinearInterpolator());
                rotationAnimator.start();
                // The listener is added after start(); it still gets the end callback because both
                // happen on this thread before the first frame. It then chains scoreTask (kind
                // 27).
                rotationAnimator.addListener(new androidx.fragment.app.l_2(poker9, view, pointCount, centerPointToTop, scoreTask));
                break;
            }
            case 24: {
                // The target is the kind-25 action, whose own target is the kind-26 action;
                // b1.target is therefore the CoinCollectDialog that started the chain. This
                // unwrapping depends on the scheduling order in cases 26 and 25.
                DeferredAction b1 = (DeferredAction) ((DeferredAction) target).target;
                // Starts turn 1 with true on the activity that owns the dialog's listener.
                PlayingChinesePoker.startTurn((PlayingChinesePoker) ((CoinCollectDialog) b1.target).target.owner, 1, true);
                break;
            }
            case 25: {
                // The target is the kind-26 action that scheduled this one, so its target is the
                // CoinCollectDialog.
                CoinCollectDialog task3 = (CoinCollectDialog) ((DeferredAction) target).target;
                // The dialog's target is a PokerAnimListener whose owner must be the game
                // activity.
                PlayingChinesePoker.revealCards((PlayingChinesePoker) task3.target.owner);
                CardRules cardHandler2 = PlayingChinesePoker.gameHandler;
                if (cardHandler2 != null) {
                    // Passes this action as the target so kind 24 can reach the CoinCollectDialog
                    // through two unwraps.
                    cardHandler2.schedule(new DeferredAction(this, 24), 500L);
                }
                break;
            }
            case 26: {
                CoinCollectDialog task = (CoinCollectDialog) target;
                PokerAnimListener listener = task.target;
                PlayingChinesePoker activity = (PlayingChinesePoker) listener.owner;
                SeatViews seatViews = activity.seatViews;
                HashMap users = PlayingChinesePoker.players;
                FrameLayout frameLayout = seatViews.panels[0];
                LottieAnimationView lottieAnimationView = seatViews.animations[0];
                TextViewOutline textViewOutline = seatViews.outlinedTexts[0];
                // The index and point value of seat 0's hand type are passed to the hand animation
                // together with 2 and true, shown in seat 0's panel, animation view and outlined
                // text.
                int i1 = ((PlayerInfo) PlayingChinesePoker.players.get(0)).userSets.handType.getIndex();
                int i2 = ((PlayerInfo) PlayingChinesePoker.players.get(0)).userSets.handType.getPoint();
                Objects.requireNonNull(((PlayingChinesePoker) listener.owner).seatViews);
                activity.showHandAnimation(frameLayout, lottieAnimationView, textViewOutline, i1, i2, 2, true, null);
                CardRules cardHandler4 = PlayingChinesePoker.gameHandler;
                if (cardHandler4 != null) {
                    // This starts a chain: 26 shows the hand animation, 25 runs 1000 ms later and
                    // reveals cards, and 24 runs 500 ms after that and starts turn 1. Each step
                    // passes itself as the next target.
                    cardHandler4.schedule(new DeferredAction(this, 25), 1000L);
                }
                break;
            }
            case 27: {
                PokerScreenTask task1 = (PokerScreenTask) target;
                PlayingChinesePoker activity2 = task1.poker;
                // seatViews.level chooses the next step: -1 restarts, 1 finishes the round, 2
                // shows the scoreboard, 4 and 5 continue play from turnIndex, and 3 only
                // re-enables touches. Any other value does nothing.
                if(activity2.seatViews.level == -1){
                    activity2.clearTable();
                    activity2.restartGame(100, true);
                }
                else if(activity2.seatViews.level == 1){
                    PlayingChinesePoker.finishRound(activity2);
                }
                else if(activity2.seatViews.level == 2){
                    PlayingChinesePoker.showScoreboard(activity2);
                }
                else if(activity2.seatViews.level == 4){
                    // Touches on the main frame are re-enabled before the turn starts.
                    ViewUtils.setClickEnabled(activity2.findViewById(R.id.pl_frm_main),true);
                    HashMap users = PlayingChinesePoker.players;
                    // turnIndex is read when this case runs, not when the action was created, so a
                    // change made in the meantime is honoured.
                    int t=activity2.seatViews.turnIndex;
                    PlayingChinesePoker.startTurn(activity2,t,true);
                }
                else if(activity2.seatViews.level == 5){
                    // Cards are hidden before the turn is played.
                    activity2.hideCards();
                    HashMap users = PlayingChinesePoker.players;
                    // Plays the turn for the current turnIndex with mode 2, the same mode case 16
                    // uses for seat 1.
                    PlayingChinesePoker.playTurn(activity2,activity2.seatViews.turnIndex,2);
                }
                else if(activity2.seatViews.level == 3){
                    // Level 3 only re-enables touches on the main frame and schedules nothing
                    // further.
                    ViewUtils.setClickEnabled(activity2.findViewById(R.id.pl_frm_main),true);
                }
                break;
            }

            case 28: {
                PokerActionCallback popupAction3 = (PokerActionCallback) target;
                // The callback's poker field must be the game activity. Its seatViews supplies the
                // vibrator used below.
                PlayingChinesePoker tienLenActivity1 = popupAction3.poker;
                HashMap users = PlayingChinesePoker.players;
                // Vibration is on unless the preference has been set to false.
                if (GamePreferences.prefs.getBoolean("vibration", true)) {
                    // Vibrates for 100 ms before the card sets and hand labels are refreshed.
                    tienLenActivity1.seatViews.vibrator.vibrate(100L);
                }
                tienLenActivity1.updateCardSets();
                tienLenActivity1.updateHandLabels();
                // The card-set panel is faded in only when it is GONE, so repeated calls do not
                // restart the animation.
                if (tienLenActivity1.findViewById(R.id.c_llcardsetsmain).getVisibility() == View.GONE) {
                    tienLenActivity1.findViewById(R.id.c_llcardsetsmain).setVisibility(View.VISIBLE);
                    tienLenActivity1.findViewById(R.id.c_llcardsetsmain).bringToFront();
                    Animation animation11 = AnimationUtils.loadAnimation(tienLenActivity1, R.anim.fadein);
                    tienLenActivity1.findViewById(R.id.c_llcardsetsmain).startAnimation(animation11);
                }
                CardRules cardHandler3 = PlayingChinesePoker.gameHandler;
                // If gameHandler is null, the follow-up screen task is not scheduled.
                if (cardHandler3 != null) {
                    // After 100 ms, a PokerScreenTask of kind 8 runs on the same activity.
                    cardHandler3.schedule(new PokerScreenTask(tienLenActivity1, 8), 100L);
                }
                break;
            }

        }
    }
}
