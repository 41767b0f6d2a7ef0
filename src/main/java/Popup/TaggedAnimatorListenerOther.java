/*
 * Routes every animator event of one listener through an integer kind, which chooses both the
 * action and how the untyped target is cast. Several kinds chain. Kinds 4 and 6 end by starting a
 * shrink whose new listener, kind 3 or 5, wraps this one and reaches the timer state through its
 * target, counting the amount up on start and detaching the view on end. Kind 9 chains to kind 8,
 * which hands each scoring seat to SwapAnimationListener. Kinds 24 to 29 and the default reset or
 * reapply state on library objects. Only cancel, end and start are overridden; repeat uses the
 * adapter's empty method.
 */
package Popup;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.res.ColorStateList;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.ActionBarOverlayLayout;
import androidx.fragment.app.l_2;

import animation.AmountUpdateListener;
import animation.AnimatedView;
import animation.LongEvaluator;
import animation.TimerEndListener;
import animation.TimerHolder;
import animation.TimerState;

import app.callbacks.CardAnimationListener;
import app.callbacks.MultiTaskRunnable;
import app.callbacks.NotificationEndListener;
import app.callbacks.PopupFadeListener;
import app.callbacks.SwapAnimationListener;
import app.callbacks.UpDownController;
import holder.SoundPlayer;
import app.scale.AssetTables;
import scale.ViewUtils;

import achievement.ProgressUpdateListener;

import rules.CardRules;

import tint.TintItem;
import tint.TintState;

import com.dorlario.chinesepoker.PlayingChinesePoker;
import com.dorlario.chinesepoker.R;
import com.dorlario.chinesepoker.SpinnerActivity;
import com.google.android.gms.internal.ads.n21;
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;
import com.google.android.material.behavior.HideViewOnScrollBehavior;

import data.SeatViews;

import controller.AnimationController;

import lists.AnimatedList;

import drawable.TintableView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Random;

import utility.GamePreferences;

/**
 * The kinds of TaggedAnimatorListener that stay out of the build: 1 to 12 (magic coins, reward, coin counter and game popups) and the kinds that only library internals use (24 to 29 and the defaults: AnimationController, appcompat, material, tint).
 * Shared animator listener; {@code kind} selects what happens for {@code target}.
 */
public final class TaggedAnimatorListenerOther extends AnimatorListenerAdapter {
    /**
     * The runtime type of target must match what the chosen kind casts it to. Kinds 3, 5 and 20
     * expect another TaggedAnimatorListenerOther and read its target. Kind 10 expects an ActivityPopup
     * whose listener is a TaggedAnimatorListenerOther.
     */
    public final Object target;
    /**
     * Selects the branch in each callback; any value without its own case falls to that callback's
     * default, which in onAnimationEnd treats target as a TintableView.
     */
    public final int kind;

    public TaggedAnimatorListenerOther(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAnimationCancel(Animator var1) {
        // Only kind 25 reacts to cancel. Android follows onAnimationCancel with onAnimationEnd, so
        // the same reset runs again in the end handler. Both set fixed values, so the repeat
        // changes nothing further.
        switch (kind) {
            case 25: {
                ActionBarOverlayLayout me = (ActionBarOverlayLayout) target;
                me.w = null;
                me.j = false;
                break;
            }
            default:
                // For every other kind the adapter's cancel method is empty, so nothing happens
                // here, and their end handler still runs after the cancel.
                super.onAnimationCancel(var1);
                break;
        }
    }

    @Override
    public final void onAnimationEnd(Animator var1) {
        // Read once so every case casts the same reference; each case relies on the caller having
        // passed the type it casts to, and a mismatch throws ClassCastException.
        Object candidate = target;

        switch (kind) {
            case 1: {
                // Kind 1 ignores its target, and the delayed task receives this listener itself.
                super.onAnimationEnd(var1);
                // new Handler() binds to the calling thread's Looper, which animator callbacks run
                // on. The task runs on that same thread 500 ms later.
                new Handler().postDelayed(new UiUpdateTask(this, 14), 500L);
                break;
            }
            case 2: {
                // Kind 2 expects the result popup; any other target makes the cast throw.
                ResultPopupDialog candidate2 = (ResultPopupDialog) candidate;
                super.onAnimationEnd(var1);
                // Input on the main frame comes back only once the popup animation has ended.
                ViewUtils.setViewsEnabled(candidate2.findViewById(R.id.cr_frm_main), true);

                // Turns the reward shimmer on once the popup's animation has ended.
                ResultPopupDialog.updateRewardShimmer(candidate2, true);

                float[] var2;
                // Peak scales for the sparkles; one is drawn for each sparkle, so both may land on
                // the same value.
                var2 = new float[]{1.5f, 1.7f, 1.9f, 2.1f, 2.3f};

                ImageView[] var4 = new ImageView[]{candidate2.findViewById(R.id.cr_iv_sparkle_1), (ImageView) candidate2.findViewById(R.id.cr_iv_sparkle_2)};

                // The list is copied from the array, so the shuffle below reorders the list
                // without touching var4.
                ArrayList<ImageView> imgList = new ArrayList<>(Arrays.asList(var4));
                // Shuffling decides which sparkle goes first.
                Collections.shuffle(imgList);
                // Every sparkle is hidden before any set is built; the next loop shows each one
                // again as its own set is created.
                for (int index = 0; index < imgList.size(); ++index) {
                    imgList.get(index).setVisibility(View.INVISIBLE);
                }

                for (int index = 0; index < imgList.size(); ++index) {

                    imgList.get(index).setVisibility(View.VISIBLE);

                    // Picks one of the five peak scales at random, from 1.5 to 2.3 in steps of
                    // 0.2.
                    int pos = new Random().nextInt(5);

                    float var5 = var2[pos];
                    AnimatorSet var3 = new AnimatorSet();

                    var3.playTogether(ObjectAnimator.ofFloat(imgList.get(index), View.SCALE_X, 0.0f, var5, 0.0f), ObjectAnimator.ofFloat(imgList.get(index), View.SCALE_Y, 0.0f, var5, 0.0f));
                    var3.setInterpolator(new LinearInterpolator());
                    var3.setDuration(500);
                    // Sparkles start 250 ms apart: the first at once, the second at 250 ms. Each
                    // grows from 0 to its peak and back to 0 in 500 ms.
                    var3.setStartDelay((long) (index * 250));
                    // ActivityPopup mode 2 receives this sparkle's position in the shuffled list
                    // along with the list itself, and runs when this sparkle's set ends.
                    var3.addListener(new ActivityPopup(index, 2, (ArrayList<ImageView>) imgList));
                    var3.start();
                }

                break;
            }
            case 3: {
                // Kind 3's target is the kind 4 listener, so the TimerState sits two casts away; a
                // bare TimerState target would fail here.
                TimerState timerState = ((TimerState) ((TaggedAnimatorListenerOther) candidate).target);

                super.onAnimationEnd(var1);

                View var2 = ((AnimatedView) timerState.view).view;

                // A null view or one already detached is left alone, so a second call does
                // nothing.
                if (var2 != null) {
                    if (((AnimatedView) timerState.view).view.getParent() != null)
                        ((ViewGroup) ((AnimatedView) timerState.view).view.getParent()).removeView(((AnimatedView) timerState.view).view);
                }
                break;
            }
            case 4: {
                // Kind 4 gets the TimerState directly and passes it on by wrapping itself as kind
                // 3's target.
                TimerState timerState = (TimerState) candidate;
                super.onAnimationEnd(var1);

                AnimatedView animatedView = (AnimatedView) timerState.view;
                // Shrinks the view to nothing in 200 ms, after a 200 ms pause.
                ObjectAnimator var3 = ObjectAnimator.ofFloat(animatedView.view, View.SCALE_X, 1.0f, 0.0f);
                ObjectAnimator var4 = ObjectAnimator.ofFloat(animatedView.view, View.SCALE_Y, 1.0f, 0.0f);
                AnimatorSet var2;
                var2 = new AnimatorSet();
                var2.playTogether(var3, var4);
                var2.setDuration(200);
                var2.setStartDelay(200);
                var2.setInterpolator(new LinearInterpolator());
                // Kind 3 takes this listener as its target and reaches the TimerState through it.
                // Its start handler runs the count-up, and its end handler detaches the view.
                var2.addListener(new TaggedAnimatorListenerOther(this, 3));
                var2.start();
                break;

            }
            case 5: {
                super.onAnimationEnd(var1);
                // Same shape as kind 3, but the holder's view field is already an AnimatedView, so
                // only the holder itself needs a cast.
                TimerHolder timerHolder = (TimerHolder) ((TaggedAnimatorListenerOther) candidate).target;

                View var2 = timerHolder.view.view;
                // A null view or one already detached is left alone, so a second call does
                // nothing.
                if (var2 != null) {
                    if (timerHolder.view.view.getParent() != null)
                        ((ViewGroup) timerHolder.view.view.getParent()).removeView(timerHolder.view.view);
                }
                break;
            }
            case 6: {
                // Kind 6 gets the TimerHolder directly and, like kind 4, wraps itself as the next
                // listener's target.
                TimerHolder timerHolder = (TimerHolder) candidate;
                super.onAnimationEnd(var1);

                AnimatedView animatedView = timerHolder.view;
                ObjectAnimator var3 = ObjectAnimator.ofFloat(animatedView.view, View.SCALE_X, 1.0f, 0.0f);
                ObjectAnimator var4 = ObjectAnimator.ofFloat(animatedView.view, View.SCALE_Y, 1.0f, 0.0f);
                AnimatorSet var2;
                var2 = new AnimatorSet();
                var2.playTogether(var3, var4);
                var2.setDuration(200);
                var2.setStartDelay(200);
                var2.setInterpolator(new LinearInterpolator());
                // Kind 5 reaches the TimerHolder through this listener. Its start handler counts
                // from start to end, and its end handler detaches the view.
                var2.addListener(new TaggedAnimatorListenerOther(this, 5));
                var2.start();
                break;

            }
            case 7: {
                super.onAnimationEnd(var1);
                // INVISIBLE keeps the layout's space in its parent, so nothing around it shifts
                // when it hides.
                PopupFadeListener callback = (PopupFadeListener) candidate;
                callback.layout.setVisibility(View.INVISIBLE);
                break;
            }
            case 8: {
                // Kind 8 reads the game activity from its target and the players from the static
                // list; seat index i in players also indexes every seatViews array.
                l_2 activityPopup = (l_2) candidate;
                super.onAnimationEnd(var1);
                AnimatorSet var2;

                // Reveal the result views of every seat that scored
                for (int i = 0; i < PlayingChinesePoker.players.size(); i++) {
                    // Only seats with a positive score are revealed. The result sound plays once
                    // for each such seat.
                    if (PlayingChinesePoker.players.get(i).score > 0) {
                        // The cast sits inside the loop, so when no seat scored the target's field
                        // is never cast.
                        PlayingChinesePoker playingChinesePoker = (PlayingChinesePoker) activityPopup.f;

                        // A new PokerAction in mode 25 is built for each scoring seat and handed
                        // to that seat's SwapAnimationListener.
                        PokerAction var3 = new PokerAction(this, 25);
                        SoundPlayer.getInstance(playingChinesePoker).playSound(SoundPlayer.soundShowResult);
                        SeatViews seatViews = playingChinesePoker.seatViews;
                        View resultView = seatViews.resultViews[i];
                        ImageView leftView = seatViews.leftViews[i];
                        ImageView rightView = seatViews.rightViews[i];
                        resultView.setVisibility(View.VISIBLE);
                        // Visible but at scale 0, the result view shows nothing until the 450 ms
                        // pop grows it to full size.
                        resultView.setScaleX(0.0f);
                        resultView.setScaleY(0.0f);
                        float leftX = leftView.getX();
                        float rightX = rightView.getX();
                        // Both side images start stacked at their midpoint and hidden. For
                        // example, with left at 100 and right at 300, both start at 200. The
                        // original x values go to SwapAnimationListener.
                        float centerX = (leftX + rightX) / 2.0f;
                        leftView.setX(centerX);
                        rightView.setX(centerX);
                        leftView.setAlpha(0.0f);
                        rightView.setAlpha(0.0f);
                        // The seat's card slots are hidden while its result view pops in.
                        for (int j = 0; j < playingChinesePoker.seatViews.cardSlots.get(i).length; j++) {
                            playingChinesePoker.seatViews.cardSlots.get(i)[j].setAlpha(0.0f);
                        }
                        ObjectAnimator scaleX = ObjectAnimator.ofFloat(resultView, View.SCALE_X, 0.0f, 1.0f);
                        ObjectAnimator scaleY = ObjectAnimator.ofFloat(resultView, View.SCALE_Y, 0.0f, 1.0f);
                        var2 = new AnimatorSet();
                        var2.playTogether(scaleX, scaleY);
                        // Every scoring seat's pop starts at once, so all seats grow together over
                        // 450 ms.
                        var2.setDuration(450);
                        var2.start();
                        // Added after start() with no start delay, so the start callback has
                        // already fired. This listener sees only the end.
                        var2.addListener(new SwapAnimationListener(playingChinesePoker, leftView, leftX, rightView, rightX, i, var3));
                    }
                }

                break;
            }
            case 9: {
                l_2 activityPopup = (l_2) candidate;
                super.onAnimationEnd(var1);

                // getLocationInWindow fills index 0 with the dummy view's x and index 1 with its
                // y.
                int[] posLoc = new int[2];

                ((PlayingChinesePoker)activityPopup.f).findViewById(R.id.frmBottomPointCountDummy).getLocationInWindow(posLoc);
                // The label moves from wherever it is to the dummy's spot, offset by a scaled 8
                // across and 3 down.
                TextView remarkLabel = (TextView) activityPopup.d;
                // X and Y are set to window coordinates. These line up with the target only while
                // the label's parent sits at the window origin.
                ObjectAnimator var21 = ObjectAnimator.ofFloat(remarkLabel, View.X, (float) posLoc[0] + ViewUtils.scaleSize(8));
                ObjectAnimator var41 = ObjectAnimator.ofFloat(remarkLabel, View.Y, (float) posLoc[1] + ViewUtils.scaleSize(3));
                // Each axis rises to 1.3, then settles at 1.16 across and 1.2 down.
                ObjectAnimator var9 = ObjectAnimator.ofFloat(remarkLabel, View.SCALE_X, remarkLabel.getScaleY(), 1.3f, 1.16f);
                ObjectAnimator var10 = ObjectAnimator.ofFloat(remarkLabel, View.SCALE_Y, remarkLabel.getScaleX(), 1.3f, 1.2f);
                AnimatorSet var5;
                var5 = new AnimatorSet();

                var5.playTogether(var21, var41, var9, var10);
                var5.setInterpolator(new LinearInterpolator());
                var5.setDuration(500);
                // Move and scale run together for 500 ms after a 200 ms pause, so the label lands
                // 700 ms after this end.
                var5.setStartDelay(200);

                var5.start();
                // Kind 8 runs when this set ends and reveals the scoring seats.
                var5.addListener(new TaggedAnimatorListenerOther(this, 8));
                break;
            }
            case 10: {
                super.onAnimationEnd(var1);
                // Kind 10 goes through three casts: the ActivityPopup, its listener as this class,
                // and that listener's target as a SwapAnimationListener, whose callback then runs.
                SwapAnimationListener callback = ((SwapAnimationListener) ((TaggedAnimatorListenerOther) ((ActivityPopup) candidate).listener).target);
                callback.callback.execute();
                break;
            }
            case 11: {
                SwapAnimationListener callback = (SwapAnimationListener) candidate;
                // The seat index and game come from the SwapAnimationListener that kind 8 built
                // for that seat.
                int index = callback.index;
                PlayingChinesePoker game = callback.poker;

                super.onAnimationEnd(var1);
                // Each card is reset to invisible and zero size first, so it always grows from
                // nothing, even if it was showing.
                for (int i = 0; i < game.seatViews.cardSlots.get(index).length; i++) {
                    game.seatViews.cardSlots.get(index)[i].setAlpha(0);
                    game.seatViews.cardSlots.get(index)[i].setScaleX(0);
                    game.seatViews.cardSlots.get(index)[i].setScaleY(0);

                    ObjectAnimator animator6 = ObjectAnimator.ofFloat(game.seatViews.cardSlots.get(index)[i], View.ALPHA, 0.0f, 1);
                    ObjectAnimator animator7 = ObjectAnimator.ofFloat(game.seatViews.cardSlots.get(index)[i], View.SCALE_X, 0.0f, 1);
                    ObjectAnimator animator8 = ObjectAnimator.ofFloat(game.seatViews.cardSlots.get(index)[i], View.SCALE_Y, 0.0f, 1);

                    AnimatorSet var2 = new AnimatorSet();
                    var2.playTogether(animator7, animator8, animator6);
                    var2.setDuration(250);
                    // Cards pop in 100 ms apart, 250 ms each. Card 0 starts at 0 ms, and card 2
                    // starts at 200 ms and finishes at 450 ms.
                    var2.setStartDelay(i * 100);
                    var2.start();
                    // Each card's set reports its end to ActivityPopup mode 6, which gets the card
                    // index and this listener.
                    var2.addListener(new ActivityPopup(i, 6, this));
                }
                break;

            }
            case 12: {
                n21 listener = (n21) candidate;
                super.onAnimationEnd(var1);

                // The same activity serves as the sound context and as the host for
                // ProgressUpdateListener mode 1.
                PlayingChinesePoker activity = (PlayingChinesePoker) listener.g;
                SoundPlayer.getInstance(activity).playSound(SoundPlayer.soundAchievementUnlock);
                PokerAction action = new PokerAction(this, 28);
                // Drives progress from 0 to 100 over 700 ms.
                ValueAnimator valueAnimator = ValueAnimator.ofInt(0, 100);
                valueAnimator.setDuration(700);

                valueAnimator.addUpdateListener(new ProgressUpdateListener(activity, valueAnimator, 1));

                // NotificationEndListener mode 1 receives PokerAction mode 28 and runs when the
                // 700 ms fill ends.
                valueAnimator.addListener(new NotificationEndListener(action, 1));
                valueAnimator.start();

                break;
            }
            case 24: {
                // prepareAnimation runs before every restart. Because this listener restarts the
                // controller's animator each time it ends, the animator keeps looping.
                AnimationController controller = (AnimationController) candidate;
                controller.prepareAnimation();
                controller.animator.start();
                break;
            }
            case 25: {
                // Same reset as in onAnimationCancel, so a cancelled animation and a finished one
                // leave the same state.
                ActionBarOverlayLayout me = (ActionBarOverlayLayout) candidate;
                me.w = null;
                me.j = false;
                break;
            }

            case 26: {
                HideBottomViewOnScrollBehavior p = (HideBottomViewOnScrollBehavior) candidate;
                // Clears the behavior's k once the animation ends; kind 27 does the same for the
                // other behavior type.
                p.k = null;
                break;
            }
            case 27: {
                HideViewOnScrollBehavior p = (HideViewOnScrollBehavior) candidate;
                p.k = null;
                break;
            }
            case 28: {
                AnimatedList as = (AnimatedList) candidate;
                as.finishAnimation();
                // Detaches after the first end, so a later run of the same animator does not call
                // finishAnimation again.
                var1.removeListener(this);
                break;
            }
            default: {

                // Every kind not listed above ends here, including 29, so target must be a
                // TintableView.
                TintableView target = (TintableView) candidate;
                // Iterates over a copy of items. Each non-null color list replaces the one set
                // before it, so the last item with colors decides the tint.
                ArrayList items = new ArrayList(target.items);
                int i = 0;
                for (int size = items.size(); i < size; i++) {
                    final TintState tintState = ((TintItem) items.get(i)).state;
                    ColorStateList colorStateList = tintState.colors;
                    if (colorStateList != null) {
                        // Example: with three items whose colors are A, null and B, the tint is
                        // set to A and then to B, and B stays.
                        target.setTintList(colorStateList);
                    }
                }
                break;
            }
        }
    }

    @Override
    public void onAnimationStart(Animator var1) {
        SoundPlayer var2;
        CardAnimationListener var3;
        Object var4 = this.target;
        switch (kind) {
            default:
                // The adapter's start method is empty, so every kind without its own case does
                // nothing on start.
                super.onAnimationStart(var1);
                break;
            case 3: {
                // Same two casts as kind 3's end handler, through the wrapping kind 4 listener.
                TimerState var5 = ((TimerState) ((TaggedAnimatorListenerOther) var4).target);
                super.onAnimationStart(var1);

                // The offset comes from the AnimatedView, while the end value comes from the
                // TimerState.
                long offset = ((AnimatedView) var5.view).offset;

                AssetTables var4x;

                var4x = var5.tables;

                // Counts up over only the last |offset| units, so the sign of offset does not
                // matter. With end 1500 and offset -300 or 300, the value animates from 1200 to
                // 1500.
                long end = var5.end - Math.abs(offset);
                // LongEvaluator mode 1 steps between the two long values, and AmountUpdateListener
                // mode 1 receives each frame's value for the view.
                ValueAnimator valueAnimatorLayoutExp5 = ValueAnimator.ofObject(new LongEvaluator(1), end, var5.end);
                valueAnimatorLayoutExp5.setDuration(700);

                valueAnimatorLayoutExp5.addUpdateListener(new AmountUpdateListener((AnimatedView) var5.view, 1));
                // TimerEndListener mode 0 gets the state's AssetTables and runs when the count-up
                // ends.
                valueAnimatorLayoutExp5.addListener(new TimerEndListener(var4x, 0));
                valueAnimatorLayoutExp5.start();
                break;
            }
            case 5: {
                // Kind 5 counts the whole range from start to end, unlike kind 3, which counts
                // only the last |offset| units.
                TimerHolder spinnerTimerState = (TimerHolder) ((TaggedAnimatorListenerOther) var4).target;
                super.onAnimationStart(var1);
                AnimatedView view = spinnerTimerState.view;
                long startTime = spinnerTimerState.start;
                long endTime = spinnerTimerState.end;
                // Counts from start to end over 700 ms.
                ValueAnimator valueAnimator = ValueAnimator.ofObject(new LongEvaluator(0), startTime, endTime);
                valueAnimator.setDuration(700);
                valueAnimator.addUpdateListener(new AmountUpdateListener(view, 0));
                // This count uses LongEvaluator and AmountUpdateListener mode 0 where kind 3 uses
                // mode 1, and its end goes to AnimationCancelListener mode 2.
                valueAnimator.addListener(new AnimationCancelListener(2));
                valueAnimator.start();
                break;
            }
            // Last case of the switch, so no break is needed; kind 29 sets single colors on start,
            // and its end falls into the default branch, which sets whole color lists.
            case 29: {

                TintableView target = (TintableView) var4;
                ArrayList items = new ArrayList(target.items);
                int i = 0;
                for (int size = items.size(); i < size; i++) {
                    TintState tintState = ((TintItem) items.get(i)).state;
                    ColorStateList colorStateList = tintState.colors;
                    // Uses the color for the item's state set, or the list's default color when
                    // nothing matches. As in the end handler, the last item with colors wins.
                    if (colorStateList != null)
                        target.setTint(colorStateList.getColorForState(tintState.stateSet, colorStateList.getDefaultColor()));
                }
            }
        }
    }
}
