/*
 * Runs the spinning reward wheel screen: it picks one of three wheels from stored spin counters,
 * sizes and animates that wheel, spins it to a random slot, and shows coins or diamonds flying to
 * the counters. onCreate first calls redirectIfStale. It then lets updateFreeSpinTimer possibly
 * add a free spin, chooses spinnerType, and calls bindViewsForType, layoutViews and
 * playOpenAnimation in that order, because the later steps read the fields bindViewsForType fills.
 * Taps arrive in onClick, which debounces them, spends a free or magic spin from GamePreferences
 * or offers an ad, and then calls startSpin. Two handlers keep separate schedules: mainHandler
 * carries the chain of rim-light blink steps, and timerHandler carries refreshTask while free-spin
 * time remains. Helper classes built with this activity and a numeric tag share state through the
 * public fields and the static instance.
 */
package com.dorlario.chinesepoker;

import Popup.ActionRouter;
import Popup.DelayedDismissTask;
import Popup.HideSystemUiListener;
import Popup.PopupClickListener;
import Popup.TaggedAnimatorListener;

import animation.LoopAnimListener;
import animation.MultiAnimListener;
import animation.ViewRemoveListener;

import ads.DispatchRunnable;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Path;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import Popup.ActionRunnable;

import app.scale.AssetTables;
import app.scale.ViewUtils;

import app.callbacks.CoinDisplayTask;
import app.callbacks.RewardPurchaseCallback;
import app.callbacks.SpinnerStartListener;
import app.callbacks.SpinnerTask;
import app.callbacks.SpinnerUpdater;
import app.billing.PurchaseItem;
import app.callbacks.UiActionTask2;

import java.util.ArrayList;
import java.util.Random;

import easing.EaseInterpolator;

import app.holder.DataHolder;

import motion.AnimUtils;

import shimmer.ShimmerFrameLayout;

import animation.CoinAnimator;

import utility.GamePreferences;
import utility.TextViewOutline;

import app.core2.TaggedHolder;

/**
 * The activity is its own OnClickListener, so one onClick handles the close, store and spin
 * buttons, while the three price panels get separate PopupClickListener objects and never reach
 * onClick.
 */
public class SpinnerActivity extends Activity implements View.OnClickListener {
    /**
     * Static handle to the live screen, set in onCreate and onResume and cleared by the close
     * button; it is null between closing and the next creation or resume.
     */
    public static SpinnerActivity instance = null;
    /**
     * These four tables point at the free, ad or magic set chosen by bindViewsForType. startSpin
     * reads rewardValues[i] with rewardAngles[i], and rewardWeights[i] with rewardWeightAngles[i],
     * so each pair must keep equal lengths.
     */
    public long[] rewardValues;
    public long[] rewardWeights;
    public int[] rewardAngles;
    public int[] rewardWeightAngles;
    public ArrayList<PurchaseItem> pendingItems;
    public AnimationDrawable animationDrawable;
    public RewardPurchaseCallback spinnerHelper;
    public FrameLayout[] pricePanels;
    public TextViewOutline[] valueLabels;
    public TextViewOutline[] priceLabels;
    public FrameLayout spinnerFrame;
    public ImageView wheelImage;
    public ImageView wheelBlurImage;
    public ImageView wheelHighlightImage;
    public ImageView spinButtonImage;
    public ImageView baseImage;
    public ImageView titleLightImage;
    public ObjectAnimator blinkAnimator;
    public ObjectAnimator pulseAnimator;
    public FrameLayout lightFrame;
    public FrameLayout titleFrame;
    public ImageView[] lightImages;
    /**
     * startSpin replaces this with a new set on every spin; the empty set only keeps the field
     * non-null before the first spin.
     */
    public AnimatorSet spinAnimatorSet = new AnimatorSet();
    /**
     * Main-looper handler that this class uses only for light blink steps, so resetLights can drop
     * every pending step with a single removeCallbacksAndMessages(null).
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * True while the rim lights should keep blinking. showLights sets it, resetLights clears it,
     * and startLightBlink stops scheduling further passes once it is false.
     */
    public boolean visible = false;
    /**
     * Chooses the half of the lights for the next blink pass: true takes indices 0, 2, ..., 16 and
     * false takes 1, 3, ..., 17 of the 18 lights.
     */
    public boolean evenPhase = true;
    /**
     * Final and never reassigned in this class; the close button cancels it, and cancelling a set
     * that was never started has no effect.
     */
    public final AnimatorSet idleAnimatorSet = new AnimatorSet();
    public ShimmerFrameLayout shimmerLayout;
    /**
     * Holds 0, 1 or 2 as chosen in onCreate. It decides which tables and views bindViewsForType
     * binds, whether the spin button shows the ad image, and which cleanup steps close and
     * playHideAnimation run.
     */
    public int spinnerType;
    /**
     * Eighteen slots at 20 degrees each: the value at index i sits at freeAngles[i] = i * 20, so
     * index 4 (50000) lies at 80 degrees and index 17 (3000) at 340.
     */
    public final long[] freeValues = {14000, 9000, 16000, 12000, 50000, 18000, 4000, 30000, 5000, 21000, 6000, 25000, 1000, 10000, 7000, 2000, 40000, 3000};
    public final int[] freeAngles = {0, 20, 40, 60, 80, 100, 120, 140, 160, 180, 200, 220, 240, 260, 280, 300, 320, 340};
    /**
     * Each entry equals the freeValues slot at the matching angle in freeWeightAngles; for example
     * 4000 at 120 degrees is freeValues[6]. Slots missing here, such as 50000 at 80 degrees, can
     * only come up through the first table in startSpin.
     */
    public final long[] freeWeights = {14000, 4000, 5000, 6000, 1000, 10000, 7000, 2000, 3000};
    public final int[] freeWeightAngles = {0, 120, 160, 200, 240, 260, 280, 300, 340};
    /**
     * Uses the same 18-slot layout as the free wheel, with adAngles holding i * 20 for index i.
     */
    public final long[] adValues = {75000, 70000, 100000, 10000, 65000, 18000, 50000, 35000, 2, 90000, 27000, 45000, 81000, 22000, 59000, 39000, 1, 12000};
    public final int[] adAngles = {0, 20, 40, 60, 80, 100, 120, 140, 160, 180, 200, 220, 240, 260, 280, 300, 320, 340};

    /**
     * Nine of the 18 ad slots; each value matches adValues at the same angle, so 10000 at 60
     * degrees is adValues[3] and 12000 at 340 is adValues[17].
     */
    public final long[] adWeights = {10000, 18000, 50000, 35000, 27000, 45000, 22000, 39000, 12000};
    public final int[] adWeightAngles = {60, 100, 120, 140, 200, 220, 260, 300, 340};
    /**
     * Magic slots in the same 20-degree layout. magicWeights repeats nine of them at their angles,
     * for example 90000 at 0 degrees (index 0) and 120000 at 320 degrees (index 16).
     */
    public final long[] magicValues = {90000, 150000, 3, 65000, 110000, 45000, 135000, 10, 95000, 200000, 40000, 250000, 70000, 5, 180000, 25000, 120000, 210000};
    public final int[] magicAngles = {0, 20, 40, 60, 80, 100, 120, 140, 160, 180, 200, 220, 240, 260, 280, 300, 320, 340};
    public final long[] magicWeights = {90000, 65000, 110000, 45000, 95000, 40000, 70000, 25000, 120000};
    public final int[] magicWeightAngles = {0, 60, 80, 100, 160, 200, 240, 300, 320};
    /**
     * Milliseconds left on the free-spin countdown as last computed by updateFreeSpinTimer; the
     * value is zero or negative once the countdown has run out.
     */
    public long remainingMillis = 0;
    /**
     * 24 * 60 * 60 * 1000 = 86,400,000 ms. The int product stays below Integer.MAX_VALUE and
     * widens to long on assignment.
     */
    public final long oneDayMillis = 24 * 60 * 60 * 1000;
    /**
     * Built with the no-argument constructor during field setup, so it binds to the looper of the
     * thread creating the activity. In this class it only carries refreshTask.
     */
    public final Handler timerHandler = new Handler();
    /**
     * One instance is reused so that removeCallbacks(refreshTask) can find and drop the pending
     * post before a new one is queued.
     */
    public final SpinnerUpdater refreshTask = new SpinnerUpdater(this, 0);
    public int spareIndexU;
    public int spareIndexT;
    /**
     * startSpin sets this flag and this class never clears it; once it is true,
     * updateShimmer(true) no longer starts the shimmer.
     */
    public boolean hasSpun = false;
    public int spareIndexS;

    /**
     * Slides the wheel away again: the frame and base drop by the game height, the title shrinks
     * and fades, and the wheel turns to -360, all over 600 ms after a 500 ms delay with
     * EaseInterpolator(1). The lights stop first, so no blink step fires on views that are
     * leaving. Types 0 and 1 also hide the coin animation frame; type 2 leaves it as it is.
     * MultiAnimListener with tag 3 and the callback receives the set's events.
     */
    public static void playHideAnimation(SpinnerActivity activity, AssetTables callback) {
        activity.resetLights();
        if (activity.spinnerType != 2) {
            activity.findViewById(R.id.sp_frm_coin_animation).setVisibility(View.INVISIBLE);
        }

        AnimatorSet animatorSet = new AnimatorSet();
        // The two translation animators get a single target value, so they run from each view's
        // current translation. The frames end exactly one game height below their laid-out place,
        // whatever offset they had before.
        animatorSet.playTogether(ObjectAnimator.ofFloat(activity.titleFrame, View.SCALE_Y, 1f, 0f), ObjectAnimator.ofFloat(activity.titleFrame, View.SCALE_X, 1f, 0f), ObjectAnimator.ofFloat(activity.titleFrame, View.ALPHA, 1f, 0f), ObjectAnimator.ofFloat(activity.wheelImage, View.ROTATION, activity.wheelImage.getRotation(), -360f), ObjectAnimator.ofFloat(activity.spinnerFrame, View.TRANSLATION_Y, new float[]{(float) GamePreferences.getGameHeight()}), ObjectAnimator.ofFloat(activity.baseImage, View.TRANSLATION_Y, new float[]{(float) GamePreferences.getGameHeight()}));
        animatorSet.setDuration(600);
        animatorSet.setStartDelay(500);
        animatorSet.setInterpolator(new EaseInterpolator(1));
        animatorSet.addListener(new MultiAnimListener(3, activity, callback));
        animatorSet.start();
    }

    /**
     * The visible check stops a second call from starting a parallel blink chain. Each light is
     * made visible at alpha 0, the frame is shown at 0.7 alpha, and evenPhase is reset, so the
     * first pass always lights the even indices.
     */
    public static void showLights(SpinnerActivity activity) {
        if (!activity.visible) {
            ImageView[] imageViewArr = activity.lightImages;
            for (ImageView imageView : imageViewArr) {
                imageView.setAlpha(0f);
                imageView.setVisibility(View.VISIBLE);
            }
            activity.lightFrame.setVisibility(View.VISIBLE);
            activity.lightFrame.setAlpha(0.7f);
            activity.visible = true;
            activity.evenPhase = true;
            activity.startLightBlink();
        }
    }

    /**
     * Empty and without a call to super, so the system back key leaves this screen open; the close
     * button is the way out.
     */
    @Override
    public final void onBackPressed() {
    }

    @Override
    public void onClick(View v) {
        // Every tap shares one 700 ms debounce through the static ViewUtils.lastClickTime. A tap
        // at 10,000 ms after one at 9,500 ms is dropped because 500 < 700, while a tap at 10,200
        // passes and becomes the new reference time.
        if (SystemClock.elapsedRealtime() - ViewUtils.lastClickTime >= 700) {
            ViewUtils.lastClickTime = SystemClock.elapsedRealtime();
            DataHolder.getInstance(this).playSound(DataHolder.soundButtonClick);
            // Closing stops everything that could still fire after finish: the pending timer
            // refresh, the static instance, blinking lights, the idle set and the shimmer. Types 1
            // and 2 also cancel the title pulse and hide titleLightImage, which bindViewsForType
            // assigns only for those two types.
            if (v.getId() == R.id.sp_iv_close) {
                this.timerHandler.removeCallbacks(this.refreshTask);
                instance = null;
                resetLights();
                if (this.idleAnimatorSet != null) {
                    this.idleAnimatorSet.cancel();
                }

                this.updateShimmer(false);
                if (this.spinnerType == 1 || this.spinnerType == 2) {
                    if (this.pulseAnimator != null && this.pulseAnimator.isRunning()) {
                        this.pulseAnimator.cancel();
                    }

                    this.titleLightImage.setVisibility(View.GONE);
                }

                this.finish();
                this.overridePendingTransition(0, R.anim.fadeout);
            } else if (v.getId() == R.id.sp_iv_user_coin_box) {
                Intent intent = new Intent(this, SuperMarketActivity.class);
                // The IsCoinStore extra is 0 here and 1 for the diamond box below; both taps open
                // the same store activity with a fade-in transition.
                intent.putExtra("IsCoinStore", 0);
                startActivity(intent);
                overridePendingTransition(R.anim.fadein, 0);
            } else if (v.getId() == R.id.sp_iv_user_diam_box) {
                Intent intent = new Intent(this, SuperMarketActivity.class);
                intent.putExtra("IsCoinStore", 1);
                startActivity(intent);
                overridePendingTransition(R.anim.fadein, 0);
            } else if (v.getId() == R.id.sp_iv_spin_btn_free) {
                // The count defaults to 1 when the key is absent, so a first visit gets one free
                // spin. The decremented count is saved before the spin starts. With a count of 0
                // the tap only plays the click sound.
                if (GamePreferences.prefs.getInt("freeSpinner", 1) > 0) {
                    int remainingSpins = GamePreferences.prefs.getInt("freeSpinner", 1) - 1;
                    if (remainingSpins >= 0) {
                        GamePreferences.editor.putInt("freeSpinner", remainingSpins);
                        GamePreferences.editor.apply();
                    }

                    startSpin(new SpinnerTask(this, 1));
                }
            } else if (v.getId() == R.id.sp_iv_spin_btn_ad) {
                // The tap is ignored while ViewUtils.adShowing is set. Otherwise a dialog opens
                // with the localized watch-ad text and title, and TaggedHolder with tag 11 is
                // passed to it. No spin starts in this branch.
                if (!ViewUtils.adShowing) {
                    String s = SpinnerActivity.this.getResources().getString(R.string.hsWatchAdSpin);
                    String s1 = SpinnerActivity.this.getResources().getString(R.string.hsTitleSpin);
                    var adCallback = new TaggedHolder(SpinnerActivity.this, 11);

                    ViewUtils.showWatchAdDialog(SpinnerActivity.this, s, s1, adCallback);
                }
            } else if (v.getId() == R.id.sp_iv_spin_btn_magic && GamePreferences.getMagicSpinner() > 0) {
                int remainingSpins = GamePreferences.getMagicSpinner() - 1;
                if (remainingSpins >= 0) {
                    GamePreferences.editor.putInt("magicSpinner", remainingSpins);
                    GamePreferences.editor.apply();
                }

                refreshUi();
                startSpin(new SpinnerTask(this, 0));
            }
        }
    }

    /**
     * Setup order matters here. The stale-process check comes before any view work.
     * bindViewsForType must run before anything reads wheelImage, rewardAngles or lightImages. The
     * label and panel arrays must exist before layoutViews, which sizes them.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The style is applied before super.onCreate and setContentView, so it is in place when
        // the window and its views are created; this happens only from API level 26 up.
        if (Build.VERSION.SDK_INT >= 26) {
            this.getTheme().applyStyle(R.style.Transparent11, true);
        }

        super.onCreate(savedInstanceState);
        // When redirectIfStale returns true, the task has already been finished and relaunched, so
        // the rest of setup is skipped.
        if (!this.redirectIfStale()) {
            this.getWindow().addFlags(128);
            // The stored language is applied before setContentView, so whatever setLanguage
            // changes is already in place when the layout is inflated.
            GamePreferences.setLanguage(this, GamePreferences.getLanguage());
            this.setContentView(R.layout.activity_spinner);
            // onWindowFocusChanged sets the same visibility flags again whenever focus returns,
            // and the listener on the decor view is handed later visibility changes.
            this.getWindow().getDecorView().setSystemUiVisibility(5894);
            View decorView = this.getWindow().getDecorView();
            decorView.setOnSystemUiVisibilityChangeListener(new HideSystemUiListener(decorView, 25));
            if (Build.VERSION.SDK_INT >= 28) {
                ActionRouter.setLayoutInDisplayCutoutMode(((Activity) this).getWindow().getAttributes(), 2);
            }

            instance = this;
            // The timer check runs before the type is chosen, because a finished, unclaimed
            // countdown adds one to freeSpinner, and that then makes the free wheel the one shown.
            this.updateFreeSpinTimer();
            // The stored currentSpinner (default 1) is used only when no free or magic spin is
            // available. Any free spin switches to 0, and any magic spin switches to 2 even when
            // free spins remain. Example: freeSpinner 1 with magicSpinner 3 gives type 2.
            this.spinnerType = GamePreferences.prefs.getInt("currentSpinner", 1);
            if (GamePreferences.prefs.getInt("freeSpinner", 1) > 0) {
                this.spinnerType = 0;
            }

            if (GamePreferences.getMagicSpinner() > 0) {
                this.spinnerType = 2;
            }

            this.bindViewsForType(this.spinnerType);
            // The wheel starts on a random slot angle. The index is drawn from rewardValues.length
            // but applied to rewardAngles, which holds because every set has 18 entries in both
            // arrays. The blur copy gets the same rotation so the two images stay aligned.
            this.wheelImage.setRotation((float) this.rewardAngles[(new Random()).nextInt(this.rewardValues.length)]);
            this.wheelBlurImage.setRotation(this.wheelImage.getRotation());
            this.findViewById(R.id.sp_frm_timer_magic).setVisibility(View.GONE);
            this.findViewById(R.id.sp_frm_coin_animation).setVisibility(View.INVISIBLE);
            // These three arrays follow one index order, 1 to 3, and layoutViews loops over all of
            // them, so they are built before that call.
            this.pricePanels = new FrameLayout[]{(FrameLayout) this.findViewById(R.id.sp_frm_spin_price_1), (FrameLayout) this.findViewById(R.id.sp_frm_spin_price_2), (FrameLayout) this.findViewById(R.id.sp_frm_spin_price_3)};
            this.valueLabels = new TextViewOutline[]{(TextViewOutline) this.findViewById(R.id.sp_tv_spin_value_1), (TextViewOutline) this.findViewById(R.id.sp_tv_spin_value_2), (TextViewOutline) this.findViewById(R.id.sp_tv_spin_value_3)};
            this.priceLabels = new TextViewOutline[]{(TextViewOutline) this.findViewById(R.id.sp_tv_spin_price_1), (TextViewOutline) this.findViewById(R.id.sp_tv_spin_price_2), (TextViewOutline) this.findViewById(R.id.sp_tv_spin_price_3)};
            this.layoutViews();
            // onCreate already runs on the UI thread, so runOnUiThread runs SpinnerUpdater tag 2
            // at once, before the spin button image is chosen.
            this.runOnUiThread(new SpinnerUpdater(this, 2));
            this.updateSpinButtonImage();
            // The same tag 3 goes to the RewardPurchaseCallback constructor and to
            // startPurchaseCategory, called with this activity.
            this.spinnerHelper = new RewardPurchaseCallback(this, 3);
            this.spinnerHelper.startPurchaseCategory(this, 3);
            this.findViewById(R.id.sp_iv_close).setOnClickListener(this);
            this.findViewById(R.id.sp_iv_user_coin_box).setOnClickListener(this);
            this.findViewById(R.id.sp_iv_user_diam_box).setOnClickListener(this);
            this.findViewById(R.id.sp_iv_spin_btn_free).setOnClickListener(this);
            this.findViewById(R.id.sp_iv_spin_btn_ad).setOnClickListener(this);
            this.findViewById(R.id.sp_iv_spin_btn_magic).setOnClickListener(this);
            this.findViewById(R.id.sp_tv_skip_ad).setOnClickListener(this);

            // Each price panel gets a listener that carries its own index, 0 to 2, and the tag 4.
            for (int index = 0; index < this.pricePanels.length; ++index) {
                this.pricePanels[index].setOnClickListener(new PopupClickListener(index, 4, this));
            }

            this.refreshUi();
            // The main content and close button start fully transparent, and both counters start
            // turned edge-on (rotationY 90) around pivotY 50; introSet brings them to alpha 1 and
            // rotation 0.
            this.findViewById(R.id.sp_frm_main_inner).setAlpha(0f);
            this.findViewById(R.id.sp_iv_close).setAlpha(0f);
            // Only on API level 33, the counters get layer type 2 before their 3D rotation;
            // playRewardAnimation gives each diamond the same treatment on that level.
            if (Build.VERSION.SDK_INT == 33) {
                this.findViewById(R.id.sp_frm_user_coin).setLayerType(2, null);
                this.findViewById(R.id.sp_frm_user_diam).setLayerType(2, null);
            }

            this.findViewById(R.id.sp_frm_user_coin).setRotationY(90f);
            this.findViewById(R.id.sp_frm_user_diam).setRotationY(90f);
            this.findViewById(R.id.sp_frm_user_coin).setPivotY(50f);
            this.findViewById(R.id.sp_frm_user_diam).setPivotY(50f);
            AnimatorSet introSet = new AnimatorSet();
            introSet.playTogether(ObjectAnimator.ofFloat(this.findViewById(R.id.sp_iv_close), View.ALPHA, 1f), ObjectAnimator.ofFloat(this.findViewById(R.id.sp_frm_main_inner), View.ALPHA, 1f), ObjectAnimator.ofFloat(this.findViewById(R.id.sp_frm_user_coin), View.ROTATION_Y, 0f), ObjectAnimator.ofFloat(this.findViewById(R.id.sp_frm_user_diam), View.ROTATION_Y, 0f));
            // This set uses the same 600 ms duration, 500 ms delay and EaseInterpolator(1) as
            // playOpenAnimation, which starts right after it, so the fade-in and the wheel's slide
            // run in step.
            introSet.setDuration(600);
            introSet.setStartDelay(500);
            introSet.setInterpolator(new EaseInterpolator(1));
            introSet.start();
            this.playOpenAnimation();
        }
    }

    /**
     * Runs on every return to this screen, including from the store. It repeats the stale-process
     * check, matches music to the mute flag, restores instance, re-sizes the background, restarts
     * the timer refresh and refreshes the UI.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (!this.redirectIfStale()) {
            GamePreferences.setLanguage(this, GamePreferences.getLanguage());
            if (!ViewUtils.musicMuted) {
                DataHolder.getInstance(this).playMusic();
            } else {
                DataHolder.getInstance(this).stopMusic();
            }

            // instance is restored here because the close button clears it, and code that reads
            // the static field expects the resumed screen.
            instance = this;
            this.resizeBackground();
            if (instance != null) {
                // Re-running the timer picks up time that passed while the screen was away, and it
                // can add a free spin if the countdown ended in the meantime.
                this.updateFreeSpinTimer();
            }

            this.refreshUi();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Sets fade-in and fade-out as the pending transition each time the activity starts,
        // including on returns from the store.
        this.overridePendingTransition(R.anim.fadein, R.anim.fadeout);
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Whenever the window regains focus, for example after the ad dialog or the store, the
        // onCreate visibility flags and, from API 28, the cutout mode value 2 are applied again.
        if (hasFocus) {
            this.getWindow().getDecorView().setSystemUiVisibility(5894);
            if (Build.VERSION.SDK_INT >= 28) {
                ActionRouter.setLayoutInDisplayCutoutMode(((Activity) this).getWindow().getAttributes(), 2);
            }
        }
    }

    /**
     * Stops the blink chain in two ways: visible = false makes any later startLightBlink call
     * return at once, and clearing mainHandler drops the light steps and the next-pass step
     * already queued. It runs before hiding, before each spin and on close.
     */
    public final void resetLights() {
        ImageView[] imageViewArr = this.lightImages;
        for (ImageView imageView : imageViewArr) {
            imageView.setAlpha(0f);
            imageView.setVisibility(View.INVISIBLE);
        }
        this.visible = false;
        this.mainHandler.removeCallbacksAndMessages(null);
    }

    /**
     * With isCoin true, the whole flight goes to CoinAnimator.start with 700 and a CoinDisplayTask
     * tagged 0. With false, the diamond flight is built here: the CoinAnimator supplies the
     * container and is handed to the listeners, and the display task is tagged 1. rewardAmount and
     * callback reach the display task in both cases.
     */
    public final void playRewardAnimation(boolean isCoin, long rewardAmount, UiActionTask2 callback) {
        if (isCoin) {
            CoinAnimator coinAnimator = new CoinAnimator(this, (FrameLayout) this.findViewById(R.id.sp_frmCoinParent), (ImageView) this.findViewById(R.id.sp_iv_user_coin), (ImageView) this.findViewById(R.id.sp_iv_user_coin_glow), this.spinButtonImage);
            coinAnimator.start(700, false, new CoinDisplayTask(this, rewardAmount, callback, 0));
        } else {
            ImageView diamondIcon;
            ImageView startView;
            CoinAnimator diamondAnimator = new CoinAnimator(this, (FrameLayout) this.findViewById(R.id.sp_frmCoinParent), diamondIcon = (ImageView) this.findViewById(R.id.sp_iv_user_diam), (ImageView) this.findViewById(R.id.sp_iv_user_diam_glow), startView = this.spinButtonImage);
            CoinDisplayTask displayTask = new CoinDisplayTask(this, rewardAmount, callback, 1);
            ArrayList diamonds = new ArrayList<>();
            // The collection sound plays once when the diamond flight starts, not once per
            // diamond.
            DataHolder.getInstance(this).playSound(DataHolder.soundCoinCollection);
            Path path = new Path();
            // create the diamonds hidden on top of the spin button
            for (int i = 0; i < 30; i++) {
                // The button position is read inside the loop, but all 30 diamonds start at the
                // same point, scaledSize(60) right of and below the button's top-left window
                // corner. They start at half scale and alpha 0, so they stay unseen until their
                // own alpha animator runs.
                int[] location = new int[2];
                startView.getLocationInWindow(location);
                int startX = ViewUtils.scaledSize(60) + location[0];
                int startY = ViewUtils.scaledSize(60) + location[1];
                ImageView diamond = new ImageView(this);
                diamond.setImageResource(R.drawable.iv_diam_anim);
                ((FrameLayout) diamondAnimator.container).addView(diamond, new FrameLayout.LayoutParams(ViewUtils.scaledSize(13), ViewUtils.scaledSize(13)));
                diamond.setX(startX);
                diamond.setY(startY);
                diamond.setScaleY(0.5f);
                diamond.setScaleX(0.5f);
                diamond.setAlpha(0f);
                diamonds.add(diamond);
            }
            // Two identical pulses scale the diamond counter icon to 1.7 and back over 200 ms. The
            // first goes to a LoopAnimListener with tag 2. The second goes to one with tag 3 and
            // to every diamond's ViewRemoveListener. Neither pulse is started in this method.
            ObjectAnimator pulseX = ObjectAnimator.ofFloat(diamondIcon, View.SCALE_X, 1f, 1.7f, 1f);
            ObjectAnimator pulseY = ObjectAnimator.ofFloat(diamondIcon, View.SCALE_Y, 1f, 1.7f, 1f);
            AnimatorSet pulseSet = AnimUtils.animatorSetWithDuration(200L);
            pulseSet.playTogether(pulseX, pulseY);
            pulseSet.setInterpolator(new LinearInterpolator());
            pulseSet.addListener(new LoopAnimListener(diamondAnimator, pulseSet, 2));
            ObjectAnimator finalPulseX = ObjectAnimator.ofFloat(diamondIcon, View.SCALE_X, 1f, 1.7f, 1f);
            ObjectAnimator finalPulseY = ObjectAnimator.ofFloat(diamondIcon, View.SCALE_Y, 1f, 1.7f, 1f);
            AnimatorSet finalPulseSet = AnimUtils.animatorSetWithDuration(200L);
            finalPulseSet.playTogether(finalPulseX, finalPulseY);
            finalPulseSet.setInterpolator(new LinearInterpolator());
            finalPulseSet.addListener(new LoopAnimListener(diamondAnimator, finalPulseSet, 3));
            // each diamond hovers near the spin button, then flies along a curve to the diamond counter
            for (int i = diamonds.size() - 1; i >= 0; i--) {
                // Target and origin are read again for each diamond. The hover point is origin +
                // scaledSize(60), shifted on each axis by AnimUtils.randomInt(90), which
                // randomBoolean negates or leaves as it is.
                int[] target = {0, 0};
                diamondIcon.getLocationInWindow(target);
                int[] origin = new int[2];
                startView.getLocationInWindow(origin);
                int offsetX = origin[0] + (AnimUtils.randomBoolean() ? -AnimUtils.randomInt(90) : AnimUtils.randomInt(90));
                int startX = ViewUtils.scaledSize(60) + offsetX;
                int offsetY = origin[1] + (AnimUtils.randomBoolean() ? -AnimUtils.randomInt(90) : AnimUtils.randomInt(90));
                int startY = ViewUtils.scaledSize(60) + offsetY;
                ImageView diamond = (ImageView) diamonds.get(i);
                ((ImageView) diamonds.get(i)).bringToFront();
                diamond.setImageResource(R.drawable.iv_diam_anim);
                // One Path object is reset and rebuilt per diamond. The curve starts at the hover
                // point, is pulled toward the left edge at half the game height through the second
                // control point, and ends scaledSize(2) and scaledSize(3) past the counter icon's
                // top-left.
                path.reset();
                float fromX = startX;
                float fromY = startY;
                path.moveTo(fromX, fromY);
                // getGameHeight() / 2 is integer division before the float conversion, so an odd
                // height such as 1081 gives 540.
                float midY = GamePreferences.getGameHeight() / 2;
                path.cubicTo(fromX, fromY, 0f, midY, ViewUtils.scaledSize(2) + target[0], ViewUtils.scaledSize(3) + target[1]);
                path.setFillType(Path.FillType.EVEN_ODD);
                if (Build.VERSION.SDK_INT == 33) {
                    diamond.setLayerType(2, null);
                }
                AnimatorSet flySet = new AnimatorSet();
                // Over 700 ms the diamond follows the path. It holds scale 3 through the middle
                // keyframe and then shrinks to 1.5, while it turns to random rotation, rotationX
                // and rotationY targets.
                ObjectAnimator moveAlongPath = ObjectAnimator.ofFloat(diamond, View.X, View.Y, path);
                ObjectAnimator flyScaleX = ObjectAnimator.ofFloat(diamond, View.SCALE_X, 3f, 3f, 1.5f);
                ObjectAnimator flyScaleY = ObjectAnimator.ofFloat(diamond, View.SCALE_Y, 3f, 3f, 1.5f);
                float rotation = AnimUtils.randomBoolean() ? -AnimUtils.randomInt(90) : AnimUtils.randomInt(90);
                ObjectAnimator flyRotation = ObjectAnimator.ofFloat(diamond, View.ROTATION, rotation);
                float rotationX = AnimUtils.randomBoolean() ? -AnimUtils.randomInt(90) : AnimUtils.randomInt(90);
                ObjectAnimator flyRotationX = ObjectAnimator.ofFloat(diamond, View.ROTATION_X, rotationX);
                float rotationY = AnimUtils.randomBoolean() ? -AnimUtils.randomInt(90) : AnimUtils.randomInt(90);
                ObjectAnimator flyRotationY = ObjectAnimator.ofFloat(diamond, View.ROTATION_Y, rotationY);
                // This fade starts at once and belongs to no set, so it runs 2900 ms from now
                // whatever the diamond's start delay. With keyframes 1, 1, 0 the diamond stays
                // opaque for 1450 ms and then fades. The last diamond, delayed 29 * 30 = 870 ms,
                // ends its flight at 870 + 1000 + 700 = 2570 ms, already partly faded.
                ObjectAnimator.ofFloat(diamond, View.ALPHA, 1f, 1f, 0f).setDuration(2900L).start();
                flySet.playTogether(moveAlongPath, flyScaleX, flyScaleY, flyRotation, flyRotationX, flyRotationY);
                flySet.setInterpolator(new EaseInterpolator(1));
                flySet.setDuration(700L);
                // The hover lasts 1000 ms. It grows the diamond from scale 1 to 3, adds random
                // rotations, and moves it through its current value, the hover point, a point
                // shifted by 0 or plus or minus scaledSize(10), and back to the hover point.
                AnimatorSet hoverSet = new AnimatorSet();
                ObjectAnimator growX = ObjectAnimator.ofFloat(diamond, View.SCALE_X, 1f, 3f);
                ObjectAnimator growY = ObjectAnimator.ofFloat(diamond, View.SCALE_Y, 1f, 3f);
                float currentY = diamond.getY();
                // The first randomBoolean picks no shift; otherwise a second one picks the sign,
                // giving startY, startY + scaledSize(10) or startY - scaledSize(10).
                float bounceY = startY - (AnimUtils.randomBoolean() ? 0 : AnimUtils.randomBoolean() ? -ViewUtils.scaledSize(10) : ViewUtils.scaledSize(10));
                ObjectAnimator hoverY = ObjectAnimator.ofFloat(diamond, View.TRANSLATION_Y, currentY, fromY, bounceY, fromY);
                float currentX = diamond.getX();
                int shiftX;
                if (AnimUtils.randomBoolean()) {
                    shiftX = 0;
                } else {
                    boolean negative = AnimUtils.randomBoolean();
                    shiftX = ViewUtils.scaledSize(10);
                    if (negative) {
                        shiftX = -shiftX;
                    }
                }
                // Same choice as for y: shiftX is 0 or plus or minus scaledSize(10), subtracted
                // from startX.
                float bounceX = startX - shiftX;
                hoverSet.playTogether(ObjectAnimator.ofFloat(diamond, View.TRANSLATION_X, currentX, fromX, bounceX, fromX), hoverY,
                        growX, growY, ObjectAnimator.ofFloat(diamond, View.ALPHA, 1f, 1f),
                        ObjectAnimator.ofFloat(diamond, View.ROTATION, AnimUtils.randomInt(90)),
                        ObjectAnimator.ofFloat(diamond, View.ROTATION_X, new Random().nextInt(20) + 5),
                        ObjectAnimator.ofFloat(diamond, View.ROTATION_Y, new Random().nextInt(20) + 5));
                hoverSet.setInterpolator(new LinearInterpolator());
                hoverSet.setDuration(1000L);
                // The stagger uses the list index, not the loop order. The loop runs from 29 down
                // to 0, so the first diamond handled waits 870 ms and index 0, handled last,
                // starts at once.
                hoverSet.setStartDelay(i * 30);
                AnimatorSet sequence = new AnimatorSet();
                // The hover plays first and the flight after it. The outer set also gets
                // EaseInterpolator(1), and ViewRemoveListener with tag 1 receives its events
                // together with the diamond, the shared list, the final pulse and the display
                // task.
                sequence.playSequentially(hoverSet, flySet);
                sequence.setInterpolator(new EaseInterpolator(1));
                sequence.addListener(new ViewRemoveListener(diamondAnimator, diamond, diamonds, finalPulseSet, displayTask, 1));
                sequence.start();
            }
        }
    }

    public final boolean redirectIfStale() {
        // A stored player id of 0 means none is recorded. Any other value that differs from this
        // process's pid finishes the whole task and restarts at the launcher screen. Returning true
        // tells onCreate and onResume to skip their setup.
        if (GamePreferences.getPlayerId() != 0 && GamePreferences.getPlayerId() != android.os.Process.myPid()) {
            boolean adShowing = ViewUtils.adShowing;
            this.finishAffinity();
            this.startActivity(getPackageManager().getLaunchIntentForPackage(getPackageName()));
            return true;
        } else {
            return false;
        }
    }

    /**
     * Locks the screen for one spin. Lights and shimmer stop; the highlight, ad arrow and blur
     * image are hidden; and sp_frm_main is disabled, so no second tap can start another spin
     * during this one. The chosen value, its angle and the callback go to SpinnerStartListener,
     * which receives the 6000 ms set's events.
     */
    public final void startSpin(AssetTables callback) {
        this.resetLights();
        this.hasSpun = true;
        this.updateShimmer(false);
        this.wheelHighlightImage.setVisibility(View.INVISIBLE);
        this.findViewById(R.id.sp_iv_arrow_ad).setVisibility(View.INVISIBLE);
        this.wheelBlurImage.setVisibility(View.INVISIBLE);
        ViewUtils.setViewEnabled(this.findViewById(R.id.sp_frm_main), false);
        // nextInt(20) returns 0 to 19. On the free wheel, 14000 at 0 degrees is in both tables, so
        // its chance is 0.4 / 18 + 0.6 / 9, about 8.9%. 50000 at 80 degrees is only in the first
        // table and comes up 0.4 / 18, about 2.2% of spins.
        int roll = (new Random()).nextInt(20);
        long rewardValue = this.rewardValues[0];
        int rewardAngle;
        // 8 in 20 spins pick from the first table, the rest from the second one
        if (roll < 8) {
            int index = (new Random()).nextInt(this.rewardAngles.length);
            rewardValue = this.rewardValues[index];
            rewardAngle = this.rewardAngles[index];
        } else {
            int index = (new Random()).nextInt(this.rewardWeightAngles.length);
            rewardValue = this.rewardWeights[index];
            rewardAngle = this.rewardWeightAngles[index];
        }

        Random random = new Random();
        random.nextBoolean();
        random.nextInt(8);
        ImageView wheel = this.wheelImage;
        float startRotation = wheel.getRotation();
        // 2880 degrees is eight full turns, so the wheel ends exactly on the slot's angle after
        // passing it eight times. For angle 140 the target is 3020, and from the -360 rest left by
        // playOpenAnimation the wheel turns 3380 degrees.
        float targetRotation = rewardAngle + 2880L;

        Animator wheelSpin = ObjectAnimator.ofFloat(wheel, View.ROTATION, startRotation, targetRotation);
        ImageView blur = this.wheelBlurImage;

        Animator blurSpin = ObjectAnimator.ofFloat(blur, View.ROTATION, blur.getRotation(), targetRotation);
        // Nine alpha keyframes spread evenly over the animation fraction: the value rises to 1 by
        // the first eighth, holds to the half, then falls to 0.8, 0.5 and 0 by seven eighths.
        Animator blurFade = ObjectAnimator.ofFloat(this.wheelBlurImage, View.ALPHA, 0.0F, 1.0F, 1.0F, 1.0F, 1.0F, 0.8F, 0.5F, 0.0F, 0.0F);

        this.spinAnimatorSet = new AnimatorSet();
        this.spinAnimatorSet.playTogether(wheelSpin, blurSpin, blurFade);
        this.spinAnimatorSet.setDuration(6000L);
        // Both rotations share the same target and interpolator, so the wheel and its blur copy
        // stay aligned. DecelerateInterpolator slows the spin to a stop on the target angle, so
        // only the speed curve changes, never where it lands.
        this.spinAnimatorSet.setInterpolator(new DecelerateInterpolator());
        this.spinAnimatorSet.addListener(new SpinnerStartListener(this, rewardValue, rewardAngle, callback));
        this.spinAnimatorSet.start();
    }

    /**
     * The stored key holds the time the countdown ends. A value more than one day ahead is moved
     * back to now plus one day, and the claim flag is cleared. Example: an end 25 hours ahead is
     * 90,000,000 ms, which is more than 86,400,000, so remaining becomes exactly one day.
     */
    public final void updateFreeSpinTimer() {
        long now = System.currentTimeMillis();
        long remaining = GamePreferences.prefs.getLong("timerFreeSpinner", 0L) - now;
        if (remaining > oneDayMillis) {
            long resetTime = System.currentTimeMillis() + oneDayMillis;

            GamePreferences.editor.putLong("timerFreeSpinner", resetTime);
            GamePreferences.editor.apply();
            GamePreferences.editor.putBoolean("claimFreeSpinner", false);
            GamePreferences.editor.apply();
            remaining = oneDayMillis;
        }

        this.remainingMillis = remaining;
        // While time remains, refreshTask is posted again 60 ms out. Removing it first keeps
        // back-to-back calls, such as onCreate followed by onResume, from queuing two copies.
        if (remaining > 0L) {
            this.timerHandler.removeCallbacks(this.refreshTask);
            this.timerHandler.postDelayed(this.refreshTask, 60L);
        } else if (!GamePreferences.prefs.getBoolean("claimFreeSpinner", true)) {
            int freeSpins = GamePreferences.prefs.getInt("freeSpinner", 1) + 1;
            if (freeSpins >= 0) {
                GamePreferences.editor.putInt("freeSpinner", freeSpins);
                GamePreferences.editor.apply();
            }

            GamePreferences.editor.putBoolean("claimFreeSpinner", true);
            GamePreferences.editor.apply();
        }
    }

    /**
     * Places the chosen wheel off-screen and slides it in. Input on sp_frm_main is turned off, the
     * frame and base start one game height below their place, and both wheel images turn from
     * their current rotation to -360 while rising. Title scale and alpha and the highlight's alpha
     * are zeroed but not animated by this set. TaggedAnimatorListener with tag 21 receives the
     * set's events.
     */
    public final void playOpenAnimation() {
        ViewUtils.setViewEnabled(this.findViewById(R.id.sp_frm_main), false);
        this.spinnerFrame.setVisibility(View.VISIBLE);
        this.lightFrame.setVisibility(View.INVISIBLE);
        this.titleFrame.setScaleX(0f);
        this.titleFrame.setScaleY(0f);
        this.titleFrame.setAlpha(0f);
        this.wheelHighlightImage.setAlpha(0f);
        this.spinnerFrame.setTranslationY(GamePreferences.getGameHeight());
        this.baseImage.setTranslationY(GamePreferences.getGameHeight());
        AnimatorSet openSet = new AnimatorSet();
        openSet.playTogether(ObjectAnimator.ofFloat(this.wheelBlurImage, View.ROTATION, this.wheelBlurImage.getRotation(), -360f), ObjectAnimator.ofFloat(this.wheelImage, View.ROTATION, this.wheelImage.getRotation(), -360f), ObjectAnimator.ofFloat(this.spinnerFrame, View.TRANSLATION_Y, new float[]{0f}), ObjectAnimator.ofFloat(this.baseImage, View.TRANSLATION_Y, new float[]{0f}));
        openSet.setDuration(600);
        openSet.setStartDelay(500);
        openSet.setInterpolator(new EaseInterpolator(1));
        openSet.addListener(new TaggedAnimatorListener(this, 21));
        openSet.start();
    }

    public final void resizeBackground() {
        // scale the background to 16:9 so that it covers the whole screen
        int height = GamePreferences.getGameHeight();
        // Example: a game 1080 high gives width (int)(1080 * 1.7778) = 1920. On a game 2400 wide
        // that is too narrow, so width becomes 2400 and height (int)(2400 / 1.7778) = 1349, more
        // than the game height.
        int width = (int) ((float) height * 1.7778F);
        if (width < GamePreferences.getGameWidth()) {
            width = GamePreferences.getGameWidth();
            height = (int) ((float) width / 1.7778F);
        }

        // The layout params are written only when both sides cover the game area; otherwise the
        // background keeps its current size.
        if (height >= GamePreferences.getGameHeight() && width >= GamePreferences.getGameWidth()) {
            ViewGroup.LayoutParams params = this.findViewById(R.id.sp_iv_bg).getLayoutParams();
            ((FrameLayout.LayoutParams) params).height = height;
            ((FrameLayout.LayoutParams) params).width = width;
        }
    }

    /**
     * Runs one blink pass. It collects the indices of the current parity, posts one ActionRunnable
     * (tag 3) per index 50 ms apart, then posts a DispatchRunnable tagged 26 with the same list.
     * With 18 lights a pass has 9 steps at 0, 50, ..., 400 ms, and the follow-up comes at 9 * 50 +
     * 200 = 650 ms.
     */
    public final void startLightBlink() {
        if (this.visible) {

            ArrayList indexList = new ArrayList();
            for (int i = 0; i < this.lightImages.length; i++) {
                if (this.evenPhase && i % 2 == 0) {
                    indexList.add(Integer.valueOf(i));
                } else if (!this.evenPhase && i % 2 != 0) {
                    indexList.add(Integer.valueOf(i));
                }
            }


            for (int i = 0; i < indexList.size(); i++) {
                int index = ((Integer) indexList.get(i)).intValue();
                this.mainHandler.postDelayed(new ActionRunnable(index, 3, this), (long) (i * 50));
            }

            int nextPhaseDelay = indexList.size() * 50 + 200;
            this.mainHandler.postDelayed(new DispatchRunnable(26, this, indexList), (long) (nextPhaseDelay));
        }
    }

    /**
     * Callable from any thread: runOnUiThread runs SpinnerUpdater tag 3 at once on the UI thread
     * and posts it from other threads.
     */
    public final void refreshUi() {
        this.runOnUiThread(new SpinnerUpdater(this, 3));
    }

    /**
     * Sizes the views of all three wheels, not only the chosen one. Each block sets size =
     * ViewUtils.scaledSize(n) for a reference dimension n and derives the rest as size * design /
     * n, so elements keep their design proportions. Multiplying before dividing keeps integer
     * precision: for size 100, 100 * 3 / 39 is 7, while 3 / 39 alone would be 0.
     */
    public final void layoutViews() {
        // The background is sized first here, and onResume sizes it again on each return.
        this.resizeBackground();
        FrameLayout freeSpinFrame = (FrameLayout) this.findViewById(R.id.sp_frm_free_spin);
        FrameLayout adSpinFrame = (FrameLayout) this.findViewById(R.id.sp_frm_ad_spin);
        FrameLayout magicSpinFrame = (FrameLayout) this.findViewById(R.id.sp_frm_magic_spin);
        FrameLayout[] spinFrames = new FrameLayout[]{freeSpinFrame, adSpinFrame, magicSpinFrame};

        // All three wheel frames are hidden; playOpenAnimation later shows only spinnerFrame, so
        // the other two stay hidden.
        for (FrameLayout spinFrame : spinFrames) {
            ((FrameLayout) spinFrame).setVisibility(View.GONE);
        }

        // Example: if scaledSize(39) returned 78, the close button would be 78 high and 156 wide,
        // with a top margin of 78 * 3 / 39 = 6.
        int size = ViewUtils.scaledSize(39);
        ViewGroup.LayoutParams params = this.findViewById(R.id.sp_iv_close).getLayoutParams();
        ((FrameLayout.LayoutParams) params).height = size;
        ((FrameLayout.LayoutParams) params).width = size * 78 / 39;
        ((FrameLayout.LayoutParams) params).topMargin = size * 3 / 39;
        size = ViewUtils.scaledSize(88);
        // A negative design value gives a negative margin, and Java integer division truncates
        // toward zero, so size 176 gives 176 * -5 / 88 = -10.
        params = this.findViewById(R.id.sp_iv_base_ad).getLayoutParams();
        ((FrameLayout.LayoutParams) params).height = size;
        ((FrameLayout.LayoutParams) params).width = size * 325 / 88;
        ((FrameLayout.LayoutParams) params).bottomMargin = size * -5 / 88;
        size = ViewUtils.scaledSize(88);
        params = this.findViewById(R.id.sp_iv_base_free).getLayoutParams();
        ((FrameLayout.LayoutParams) params).height = size;
        ((FrameLayout.LayoutParams) params).width = size * 325 / 88;
        ((FrameLayout.LayoutParams) params).topMargin = size * 172 / 88;
        size = ViewUtils.scaledSize(115);
        // The title, inner frame, wheel, button, pin and light blocks repeat the same numbers for
        // the free, ad and magic sets, so a change to one wheel's geometry must be copied to the
        // other two.
        params = this.findViewById(R.id.sp_frm_title_free).getLayoutParams();
        ((FrameLayout.LayoutParams) params).height = size;
        ((FrameLayout.LayoutParams) params).width = size * 350 / 115;
        ((FrameLayout.LayoutParams) params).bottomMargin = size * 127 / 115;
        ((FrameLayout.LayoutParams) params).rightMargin = size * 4 / 115;
        size = ViewUtils.scaledSize(298);
        params = this.findViewById(R.id.sp_frm_inner_free).getLayoutParams();
        ((FrameLayout.LayoutParams) params).height = size;
        ((FrameLayout.LayoutParams) params).width = size;
        ((FrameLayout.LayoutParams) params).topMargin = size * 14 / 298;
        // The wheel, its blur copy, its highlight and the light frame all use the same square
        // scaledSize(253), so they overlap exactly while turning together.
        size = ViewUtils.scaledSize(253);
        params = this.findViewById(R.id.sp_iv_spin_wheel_free).getLayoutParams();
        ((FrameLayout.LayoutParams) params).height = size;
        ((FrameLayout.LayoutParams) params).width = size;
        size = ViewUtils.scaledSize(253);
        params = this.findViewById(R.id.sp_iv_spin_wheel_blur_free).getLayoutParams();
        ((FrameLayout.LayoutParams) params).height = size;
        ((FrameLayout.LayoutParams) params).width = size;
        size = ViewUtils.scaledSize(253);
        params = this.findViewById(R.id.sp_iv_spin_wheel_highlight_free).getLayoutParams();
        ((FrameLayout.LayoutParams) params).height = size;
        ((FrameLayout.LayoutParams) params).width = size;
        size = ViewUtils.scaledSize(117);
        params = this.findViewById(R.id.sp_iv_spin_btn_free_shadow).getLayoutParams();
        ((FrameLayout.LayoutParams) params).height = size;
        ((FrameLayout.LayoutParams) params).width = size;
        params = this.findViewById(R.id.sp_shimmer_free).getLayoutParams();
        ((FrameLayout.LayoutParams) params).topMargin = ViewUtils.scaledSize(2);
        size = ViewUtils.scaledSize(84);
        params = this.findViewById(R.id.sp_iv_spin_btn_free).getLayoutParams();
        ((FrameLayout.LayoutParams) params).height = size;
        ((FrameLayout.LayoutParams) params).width = size;
        size = ViewUtils.scaledSize(38);
        // The pin stays 38 high and 24/38 as wide; its negative top margin, -4/38 of the size,
        // raises it slightly above the frame edge.
        params = this.findViewById(R.id.sp_iv_spin_pin_free).getLayoutParams();
        ((FrameLayout.LayoutParams) params).height = size;
        ((FrameLayout.LayoutParams) params).width = size * 24 / 38;
        ((FrameLayout.LayoutParams) params).topMargin = size * -4 / 38;
        size = ViewUtils.scaledSize(253);
        params = this.findViewById(R.id.sp_frm_light_free).getLayoutParams();
        ((FrameLayout.LayoutParams) params).height = size;
        ((FrameLayout.LayoutParams) params).width = size;
        // The 18 lights form a ring set by margins. Lights 2 to 9 use left margins and 11 to 18
        // mirror them with right margins; light 2 and light 18 both use size 119, width 62/119 and
        // margins 33/119 and 68/119. Lights 1 and 10 sit near the centre line.
        size = ViewUtils.scaledSize(121);
        params = this.findViewById(R.id.sp_iv_l_1_free).getLayoutParams();
        ((FrameLayout.LayoutParams) params).height = size;
        ((FrameLayout.LayoutParams) params).width = size * 43 / 121;
        ((FrameLayout.LayoutParams) params).bottomMargin = size * 70 / 121;
        size = ViewUtils.scaledSize(119);
        params = this.findViewById(R.id.sp_iv_l_2_free).getLayoutParams();
        ((FrameLayout.LayoutParams) params).height = size;
        ((FrameLayout.LayoutParams) params).width = size * 62 / 119;
        ((FrameLayout.LayoutParams) params).leftMargin = size * 33 / 119;
        ((FrameLayout.LayoutParams) params).bottomMargin = size * 68 / 119;
        size = ViewUtils.scaledSize(105);
        params = this.findViewById(R.id.sp_iv_l_3_free).getLayoutParams();
        ((FrameLayout.LayoutParams) params).height = size;
        ((FrameLayout.LayoutParams) params).width = size * 92 / 105;
        ((FrameLayout.LayoutParams) params).leftMargin = size * 51 / 105;
        ((FrameLayout.LayoutParams) params).bottomMargin = size * 59 / 105;
        size = ViewUtils.scaledSize(79);
        params = this.findViewById(R.id.sp_iv_l_4_free).getLayoutParams();
        ((FrameLayout.LayoutParams) params).height = size;
        ((FrameLayout.LayoutParams) params).width = size * 114 / 79;
        ((FrameLayout.LayoutParams) params).leftMargin = size * 64 / 79;
        ((FrameLayout.LayoutParams) params).bottomMargin = size * 44 / 79;
        size = ViewUtils.scaledSize(44);
        params = this.findViewById(R.id.sp_iv_l_5_free).getLayoutParams();
        ((FrameLayout.LayoutParams) params).height = size;
        ((FrameLayout.LayoutParams) params).width = size * 121 / 44;
        ((FrameLayout.LayoutParams) params).leftMargin = size * 69 / 44;
        ((FrameLayout.LayoutParams) params).bottomMargin = size * 23 / 44;
        size = ViewUtils.scaledSize(43);
        params = this.findViewById(R.id.sp_iv_l_6_free).getLayoutParams();
        ((FrameLayout.LayoutParams) params).height = size;
        ((FrameLayout.LayoutParams) params).width = size * 121 / 43;
        ((FrameLayout.LayoutParams) params).leftMargin = size * 69 / 43;
        ((FrameLayout.LayoutParams) params).topMargin = size * 22 / 43;
        size = ViewUtils.scaledSize(78);
        params = this.findViewById(R.id.sp_iv_l_7_free).getLayoutParams();
        ((FrameLayout.LayoutParams) params).height = size;
        ((FrameLayout.LayoutParams) params).width = size * 114 / 78;
        ((FrameLayout.LayoutParams) params).leftMargin = size * 64 / 78;
        ((FrameLayout.LayoutParams) params).topMargin = size * 43 / 78;
        size = ViewUtils.scaledSize(105);
        params = this.findViewById(R.id.sp_iv_l_8_free).getLayoutParams();
        ((FrameLayout.LayoutParams) params).height = size;
        ((FrameLayout.LayoutParams) params).width = size * 93 / 105;
        ((FrameLayout.LayoutParams) params).leftMargin = size * 52 / 105;
        ((FrameLayout.LayoutParams) params).topMargin = size * 59 / 105;
        size = ViewUtils.scaledSize(118);
        params = this.findViewById(R.id.sp_iv_l_9_free).getLayoutParams();
        ((FrameLayout.LayoutParams) params).height = size;
        ((FrameLayout.LayoutParams) params).width = size * 62 / 118;
        ((FrameLayout.LayoutParams) params).leftMargin = size * 34 / 118;
        ((FrameLayout.LayoutParams) params).topMargin = size * 68 / 118;
        size = ViewUtils.scaledSize(122);
        // size / 122 is the design value 1, so at size 122 this margin is 1 pixel.
        params = this.findViewById(R.id.sp_iv_l_10_free).getLayoutParams();
        ((FrameLayout.LayoutParams) params).height = size;
        ((FrameLayout.LayoutParams) params).width = size * 45 / 122;
        ((FrameLayout.LayoutParams) params).leftMargin = size / 122;
        ((FrameLayout.LayoutParams) params).topMargin = size * 69 / 122;
        size = ViewUtils.scaledSize(120);
        params = this.findViewById(R.id.sp_iv_l_11_free).getLayoutParams();
        ((FrameLayout.LayoutParams) params).height = size;
        ((FrameLayout.LayoutParams) params).width = size * 61 / 120;
        ((FrameLayout.LayoutParams) params).topMargin = size * 68 / 120;
        ((FrameLayout.LayoutParams) params).rightMargin = size * 34 / 120;
        size = ViewUtils.scaledSize(105);
        params = this.findViewById(R.id.sp_iv_l_12_free).getLayoutParams();
        ((FrameLayout.LayoutParams) params).height = size;
        ((FrameLayout.LayoutParams) params).width = size * 93 / 105;
        ((FrameLayout.LayoutParams) params).topMargin = size * 59 / 105;
        ((FrameLayout.LayoutParams) params).rightMargin = size * 53 / 105;
        size = ViewUtils.scaledSize(79);
        params = this.findViewById(R.id.sp_iv_l_13_free).getLayoutParams();
        ((FrameLayout.LayoutParams) params).height = size;
        ((FrameLayout.LayoutParams) params).width = size * 114 / 79;
        ((FrameLayout.LayoutParams) params).topMargin = size * 43 / 79;
        ((FrameLayout.LayoutParams) params).rightMargin = size * 64 / 79;
        size = ViewUtils.scaledSize(43);
        params = this.findViewById(R.id.sp_iv_l_14_free).getLayoutParams();
        ((FrameLayout.LayoutParams) params).height = size;
        ((FrameLayout.LayoutParams) params).width = size * 121 / 43;
        ((FrameLayout.LayoutParams) params).topMargin = size * 22 / 43;
        ((FrameLayout.LayoutParams) params).rightMargin = size * 69 / 43;
        size = ViewUtils.scaledSize(44);
        params = this.findViewById(R.id.sp_iv_l_15_free).getLayoutParams();
        ((FrameLayout.LayoutParams) params).height = size;
        ((FrameLayout.LayoutParams) params).width = size * 121 / 44;
        ((FrameLayout.LayoutParams) params).rightMargin = size * 69 / 44;
        ((FrameLayout.LayoutParams) params).bottomMargin = size * 22 / 44;
        size = ViewUtils.scaledSize(78);
        params = this.findViewById(R.id.sp_iv_l_16_free).getLayoutParams();
        ((FrameLayout.LayoutParams) params).height = size;
        ((FrameLayout.LayoutParams) params).width = size * 113 / 78;
        ((FrameLayout.LayoutParams) params).rightMargin = size * 64 / 78;
        ((FrameLayout.LayoutParams) params).bottomMargin = size * 44 / 78;
        size = ViewUtils.scaledSize(106);
        params = this.findViewById(R.id.sp_iv_l_17_free).getLayoutParams();
        ((FrameLayout.LayoutParams) params).height = size;
        ((FrameLayout.LayoutParams) params).width = size * 93 / 106;
        ((FrameLayout.LayoutParams) params).rightMargin = size * 52 / 106;
        ((FrameLayout.LayoutParams) params).bottomMargin = size * 59 / 106;
        size = ViewUtils.scaledSize(119);
        params = this.findViewById(R.id.sp_iv_l_18_free).getLayoutParams();
        ((FrameLayout.LayoutParams) params).height = size;
        ((FrameLayout.LayoutParams) params).width = size * 62 / 119;
        ((FrameLayout.LayoutParams) params).rightMargin = size * 33 / 119;
        ((FrameLayout.LayoutParams) params).bottomMargin = size * 68 / 119;
        size = ViewUtils.scaledSize(88);
        params = this.findViewById(R.id.sp_iv_base_ad).getLayoutParams();
        ((FrameLayout.LayoutParams) params).height = size;
        ((FrameLayout.LayoutParams) params).width = size * 325 / 88;
        ((FrameLayout.LayoutParams) params).topMargin = size * 172 / 88;
        size = ViewUtils.scaledSize(115);
        params = this.findViewById(R.id.sp_frm_title_ad).getLayoutParams();
        ((FrameLayout.LayoutParams) params).height = size;
        ((FrameLayout.LayoutParams) params).width = size * 350 / 115;
        ((FrameLayout.LayoutParams) params).bottomMargin = size * 127 / 115;
        ((FrameLayout.LayoutParams) params).rightMargin = size * 4 / 115;
        size = ViewUtils.scaledSize(298);
        params = this.findViewById(R.id.sp_frm_inner_ad).getLayoutParams();
        ((FrameLayout.LayoutParams) params).height = size;
        ((FrameLayout.LayoutParams) params).width = size;
        ((FrameLayout.LayoutParams) params).topMargin = size * 14 / 298;
        size = ViewUtils.scaledSize(253);
        params = this.findViewById(R.id.sp_iv_spin_wheel_ad).getLayoutParams();
        ((FrameLayout.LayoutParams) params).height = size;
        ((FrameLayout.LayoutParams) params).width = size;
        size = ViewUtils.scaledSize(253);
        params = this.findViewById(R.id.sp_iv_spin_wheel_blur_ad).getLayoutParams();
        ((FrameLayout.LayoutParams) params).height = size;
        ((FrameLayout.LayoutParams) params).width = size;
        size = ViewUtils.scaledSize(253);
        params = this.findViewById(R.id.sp_iv_spin_wheel_highlight_ad).getLayoutParams();
        ((FrameLayout.LayoutParams) params).height = size;
        ((FrameLayout.LayoutParams) params).width = size;
        size = ViewUtils.scaledSize(117);
        params = this.findViewById(R.id.sp_iv_spin_btn_ad_shadow).getLayoutParams();
        ((FrameLayout.LayoutParams) params).height = size;
        ((FrameLayout.LayoutParams) params).width = size;
        params = this.findViewById(R.id.sp_shimmer_ad).getLayoutParams();
        ((FrameLayout.LayoutParams) params).topMargin = ViewUtils.scaledSize(2);
        size = ViewUtils.scaledSize(84);
        params = this.findViewById(R.id.sp_iv_spin_btn_ad).getLayoutParams();
        ((FrameLayout.LayoutParams) params).height = size;
        ((FrameLayout.LayoutParams) params).width = size;
        size = ViewUtils.scaledSize(36);
        // The ad pin is narrower in ratio than the free one, 27/36 against 24/38, with the same
        // small raise.
        params = this.findViewById(R.id.sp_iv_spin_pin_ad).getLayoutParams();
        ((FrameLayout.LayoutParams) params).height = size;
        ((FrameLayout.LayoutParams) params).width = size * 27 / 36;
        ((FrameLayout.LayoutParams) params).topMargin = size * -4 / 36;
        size = ViewUtils.scaledSize(159);
        params = this.findViewById(R.id.sp_iv_arrow_ad).getLayoutParams();
        ((FrameLayout.LayoutParams) params).height = size;
        ((FrameLayout.LayoutParams) params).width = size * 163 / 159;
        ((FrameLayout.LayoutParams) params).leftMargin = size * 120 / 159;
        ((FrameLayout.LayoutParams) params).bottomMargin = size * 39 / 159;
        // The arrow is sized and then hidden; startSpin hides it again when a spin begins.
        this.findViewById(R.id.sp_iv_arrow_ad).setVisibility(View.INVISIBLE);
        size = ViewUtils.scaledSize(121);
        params = this.findViewById(R.id.sp_iv_l_1_ad).getLayoutParams();
        ((FrameLayout.LayoutParams) params).height = size;
        ((FrameLayout.LayoutParams) params).width = size * 43 / 121;
        ((FrameLayout.LayoutParams) params).bottomMargin = size * 70 / 121;
        size = ViewUtils.scaledSize(119);
        params = this.findViewById(R.id.sp_iv_l_2_ad).getLayoutParams();
        ((FrameLayout.LayoutParams) params).height = size;
        ((FrameLayout.LayoutParams) params).width = size * 62 / 119;
        ((FrameLayout.LayoutParams) params).leftMargin = size * 33 / 119;
        ((FrameLayout.LayoutParams) params).bottomMargin = size * 68 / 119;
        size = ViewUtils.scaledSize(105);
        params = this.findViewById(R.id.sp_iv_l_3_ad).getLayoutParams();
        ((FrameLayout.LayoutParams) params).height = size;
        ((FrameLayout.LayoutParams) params).width = size * 92 / 105;
        ((FrameLayout.LayoutParams) params).leftMargin = size * 51 / 105;
        ((FrameLayout.LayoutParams) params).bottomMargin = size * 59 / 105;
        size = ViewUtils.scaledSize(79);
        params = this.findViewById(R.id.sp_iv_l_4_ad).getLayoutParams();
        ((FrameLayout.LayoutParams) params).height = size;
        ((FrameLayout.LayoutParams) params).width = size * 114 / 79;
        ((FrameLayout.LayoutParams) params).leftMargin = size * 64 / 79;
        ((FrameLayout.LayoutParams) params).bottomMargin = size * 44 / 79;
        size = ViewUtils.scaledSize(44);
        params = this.findViewById(R.id.sp_iv_l_5_ad).getLayoutParams();
        ((FrameLayout.LayoutParams) params).height = size;
        ((FrameLayout.LayoutParams) params).width = size * 121 / 44;
        ((FrameLayout.LayoutParams) params).leftMargin = size * 69 / 44;
        ((FrameLayout.LayoutParams) params).bottomMargin = size * 23 / 44;
        size = ViewUtils.scaledSize(43);
        params = this.findViewById(R.id.sp_iv_l_6_ad).getLayoutParams();
        ((FrameLayout.LayoutParams) params).height = size;
        ((FrameLayout.LayoutParams) params).width = size * 121 / 43;
        ((FrameLayout.LayoutParams) params).leftMargin = size * 69 / 43;
        ((FrameLayout.LayoutParams) params).topMargin = size * 22 / 43;
        size = ViewUtils.scaledSize(78);
        params = this.findViewById(R.id.sp_iv_l_7_ad).getLayoutParams();
        ((FrameLayout.LayoutParams) params).height = size;
        ((FrameLayout.LayoutParams) params).width = size * 114 / 78;
        ((FrameLayout.LayoutParams) params).leftMargin = size * 64 / 78;
        ((FrameLayout.LayoutParams) params).topMargin = size * 43 / 78;
        size = ViewUtils.scaledSize(105);
        params = this.findViewById(R.id.sp_iv_l_8_ad).getLayoutParams();
        ((FrameLayout.LayoutParams) params).height = size;
        ((FrameLayout.LayoutParams) params).width = size * 93 / 105;
        ((FrameLayout.LayoutParams) params).leftMargin = size * 52 / 105;
        ((FrameLayout.LayoutParams) params).topMargin = size * 59 / 105;
        size = ViewUtils.scaledSize(118);
        params = this.findViewById(R.id.sp_iv_l_9_ad).getLayoutParams();
        ((FrameLayout.LayoutParams) params).height = size;
        ((FrameLayout.LayoutParams) params).width = size * 62 / 118;
        ((FrameLayout.LayoutParams) params).leftMargin = size * 34 / 118;
        ((FrameLayout.LayoutParams) params).topMargin = size * 68 / 118;
        size = ViewUtils.scaledSize(122);
        params = this.findViewById(R.id.sp_iv_l_10_ad).getLayoutParams();
        ((FrameLayout.LayoutParams) params).height = size;
        ((FrameLayout.LayoutParams) params).width = size * 45 / 122;
        ((FrameLayout.LayoutParams) params).leftMargin = size / 122;
        ((FrameLayout.LayoutParams) params).topMargin = size * 69 / 122;
        size = ViewUtils.scaledSize(120);
        params = this.findViewById(R.id.sp_iv_l_11_ad).getLayoutParams();
        ((FrameLayout.LayoutParams) params).height = size;
        ((FrameLayout.LayoutParams) params).width = size * 61 / 120;
        ((FrameLayout.LayoutParams) params).topMargin = size * 68 / 120;
        ((FrameLayout.LayoutParams) params).rightMargin = size * 34 / 120;
        size = ViewUtils.scaledSize(105);
        params = this.findViewById(R.id.sp_iv_l_12_ad).getLayoutParams();
        ((FrameLayout.LayoutParams) params).height = size;
        ((FrameLayout.LayoutParams) params).width = size * 93 / 105;
        ((FrameLayout.LayoutParams) params).topMargin = size * 59 / 105;
        ((FrameLayout.LayoutParams) params).rightMargin = size * 53 / 105;
        size = ViewUtils.scaledSize(79);
        params = this.findViewById(R.id.sp_iv_l_13_ad).getLayoutParams();
        ((FrameLayout.LayoutParams) params).height = size;
        ((FrameLayout.LayoutParams) params).width = size * 114 / 79;
        ((FrameLayout.LayoutParams) params).topMargin = size * 43 / 79;
        ((FrameLayout.LayoutParams) params).rightMargin = size * 64 / 79;
        size = ViewUtils.scaledSize(43);
        params = this.findViewById(R.id.sp_iv_l_14_ad).getLayoutParams();
        ((FrameLayout.LayoutParams) params).height = size;
        ((FrameLayout.LayoutParams) params).width = size * 121 / 43;
        ((FrameLayout.LayoutParams) params).topMargin = size * 22 / 43;
        ((FrameLayout.LayoutParams) params).rightMargin = size * 69 / 43;
        size = ViewUtils.scaledSize(44);
        params = this.findViewById(R.id.sp_iv_l_15_ad).getLayoutParams();
        ((FrameLayout.LayoutParams) params).height = size;
        ((FrameLayout.LayoutParams) params).width = size * 121 / 44;
        ((FrameLayout.LayoutParams) params).rightMargin = size * 69 / 44;
        ((FrameLayout.LayoutParams) params).bottomMargin = size * 22 / 44;
        size = ViewUtils.scaledSize(78);
        params = this.findViewById(R.id.sp_iv_l_16_ad).getLayoutParams();
        ((FrameLayout.LayoutParams) params).height = size;
        ((FrameLayout.LayoutParams) params).width = size * 113 / 78;
        ((FrameLayout.LayoutParams) params).rightMargin = size * 64 / 78;
        ((FrameLayout.LayoutParams) params).bottomMargin = size * 44 / 78;
        size = ViewUtils.scaledSize(106);
        params = this.findViewById(R.id.sp_iv_l_17_ad).getLayoutParams();
        ((FrameLayout.LayoutParams) params).height = size;
        ((FrameLayout.LayoutParams) params).width = size * 93 / 106;
        ((FrameLayout.LayoutParams) params).rightMargin = size * 52 / 106;
        ((FrameLayout.LayoutParams) params).bottomMargin = size * 59 / 106;
        size = ViewUtils.scaledSize(119);
        params = this.findViewById(R.id.sp_iv_l_18_ad).getLayoutParams();
        ((FrameLayout.LayoutParams) params).height = size;
        ((FrameLayout.LayoutParams) params).width = size * 62 / 119;
        ((FrameLayout.LayoutParams) params).rightMargin = size * 33 / 119;
        ((FrameLayout.LayoutParams) params).bottomMargin = size * 68 / 119;
        size = ViewUtils.scaledSize(34);
        // The skip label's margins, 15/34 right and 25/34 bottom, keep it off the frame's corner
        // at any scale.
        params = this.findViewById(R.id.sp_tv_skip_ad).getLayoutParams();
        ((FrameLayout.LayoutParams) params).height = size;
        ((FrameLayout.LayoutParams) params).width = size * 116 / 34;
        ((FrameLayout.LayoutParams) params).rightMargin = size * 15 / 34;
        ((FrameLayout.LayoutParams) params).bottomMargin = size * 25 / 34;
        size = ViewUtils.scaledSize(88);
        params = this.findViewById(R.id.sp_iv_base_magic).getLayoutParams();
        ((FrameLayout.LayoutParams) params).height = size;
        ((FrameLayout.LayoutParams) params).width = size * 325 / 88;
        ((FrameLayout.LayoutParams) params).topMargin = size * 172 / 88;
        size = ViewUtils.scaledSize(115);
        params = this.findViewById(R.id.sp_frm_title_magic).getLayoutParams();
        ((FrameLayout.LayoutParams) params).height = size;
        ((FrameLayout.LayoutParams) params).width = size * 350 / 115;
        ((FrameLayout.LayoutParams) params).bottomMargin = size * 127 / 115;
        ((FrameLayout.LayoutParams) params).rightMargin = size * 4 / 115;
        size = ViewUtils.scaledSize(298);
        params = this.findViewById(R.id.sp_frm_inner_magic).getLayoutParams();
        ((FrameLayout.LayoutParams) params).height = size;
        ((FrameLayout.LayoutParams) params).width = size;
        ((FrameLayout.LayoutParams) params).topMargin = size * 14 / 298;
        size = ViewUtils.scaledSize(253);
        params = this.findViewById(R.id.sp_iv_spin_wheel_magic).getLayoutParams();
        ((FrameLayout.LayoutParams) params).height = size;
        ((FrameLayout.LayoutParams) params).width = size;
        size = ViewUtils.scaledSize(253);
        params = this.findViewById(R.id.sp_iv_spin_wheel_blur_magic).getLayoutParams();
        ((FrameLayout.LayoutParams) params).height = size;
        ((FrameLayout.LayoutParams) params).width = size;
        size = ViewUtils.scaledSize(253);
        params = this.findViewById(R.id.sp_iv_spin_wheel_highlight_magic).getLayoutParams();
        ((FrameLayout.LayoutParams) params).height = size;
        ((FrameLayout.LayoutParams) params).width = size;
        size = ViewUtils.scaledSize(117);
        params = this.findViewById(R.id.sp_iv_spin_btn_magic_shadow).getLayoutParams();
        ((FrameLayout.LayoutParams) params).height = size;
        ((FrameLayout.LayoutParams) params).width = size;
        params = this.findViewById(R.id.sp_shimmer_magic).getLayoutParams();
        ((FrameLayout.LayoutParams) params).topMargin = ViewUtils.scaledSize(2);
        size = ViewUtils.scaledSize(84);
        params = this.findViewById(R.id.sp_iv_spin_btn_magic).getLayoutParams();
        ((FrameLayout.LayoutParams) params).height = size;
        ((FrameLayout.LayoutParams) params).width = size;
        size = ViewUtils.scaledSize(36);
        params = this.findViewById(R.id.sp_iv_spin_pin_magic).getLayoutParams();
        ((FrameLayout.LayoutParams) params).height = size;
        ((FrameLayout.LayoutParams) params).width = size * 27 / 36;
        size = ViewUtils.scaledSize(121);
        params = this.findViewById(R.id.sp_iv_l_1_magic).getLayoutParams();
        ((FrameLayout.LayoutParams) params).height = size;
        ((FrameLayout.LayoutParams) params).width = size * 43 / 121;
        ((FrameLayout.LayoutParams) params).bottomMargin = size * 70 / 121;
        size = ViewUtils.scaledSize(119);
        params = this.findViewById(R.id.sp_iv_l_2_magic).getLayoutParams();
        ((FrameLayout.LayoutParams) params).height = size;
        ((FrameLayout.LayoutParams) params).width = size * 62 / 119;
        ((FrameLayout.LayoutParams) params).leftMargin = size * 33 / 119;
        ((FrameLayout.LayoutParams) params).bottomMargin = size * 68 / 119;
        size = ViewUtils.scaledSize(105);
        params = this.findViewById(R.id.sp_iv_l_3_magic).getLayoutParams();
        ((FrameLayout.LayoutParams) params).height = size;
        ((FrameLayout.LayoutParams) params).width = size * 92 / 105;
        ((FrameLayout.LayoutParams) params).leftMargin = size * 51 / 105;
        ((FrameLayout.LayoutParams) params).bottomMargin = size * 59 / 105;
        size = ViewUtils.scaledSize(79);
        params = this.findViewById(R.id.sp_iv_l_4_magic).getLayoutParams();
        ((FrameLayout.LayoutParams) params).height = size;
        ((FrameLayout.LayoutParams) params).width = size * 114 / 79;
        ((FrameLayout.LayoutParams) params).leftMargin = size * 64 / 79;
        ((FrameLayout.LayoutParams) params).bottomMargin = size * 44 / 79;
        size = ViewUtils.scaledSize(44);
        params = this.findViewById(R.id.sp_iv_l_5_magic).getLayoutParams();
        ((FrameLayout.LayoutParams) params).height = size;
        ((FrameLayout.LayoutParams) params).width = size * 121 / 44;
        ((FrameLayout.LayoutParams) params).leftMargin = size * 69 / 44;
        ((FrameLayout.LayoutParams) params).bottomMargin = size * 23 / 44;
        size = ViewUtils.scaledSize(43);
        params = this.findViewById(R.id.sp_iv_l_6_magic).getLayoutParams();
        ((FrameLayout.LayoutParams) params).height = size;
        ((FrameLayout.LayoutParams) params).width = size * 121 / 43;
        ((FrameLayout.LayoutParams) params).leftMargin = size * 69 / 43;
        ((FrameLayout.LayoutParams) params).topMargin = size * 22 / 43;
        size = ViewUtils.scaledSize(78);
        params = this.findViewById(R.id.sp_iv_l_7_magic).getLayoutParams();
        ((FrameLayout.LayoutParams) params).height = size;
        ((FrameLayout.LayoutParams) params).width = size * 114 / 78;
        ((FrameLayout.LayoutParams) params).leftMargin = size * 64 / 78;
        ((FrameLayout.LayoutParams) params).topMargin = size * 43 / 78;
        size = ViewUtils.scaledSize(105);
        params = this.findViewById(R.id.sp_iv_l_8_magic).getLayoutParams();
        ((FrameLayout.LayoutParams) params).height = size;
        ((FrameLayout.LayoutParams) params).width = size * 93 / 105;
        ((FrameLayout.LayoutParams) params).leftMargin = size * 52 / 105;
        ((FrameLayout.LayoutParams) params).topMargin = size * 59 / 105;
        size = ViewUtils.scaledSize(118);
        params = this.findViewById(R.id.sp_iv_l_9_magic).getLayoutParams();
        ((FrameLayout.LayoutParams) params).height = size;
        ((FrameLayout.LayoutParams) params).width = size * 62 / 118;
        ((FrameLayout.LayoutParams) params).leftMargin = size * 34 / 118;
        ((FrameLayout.LayoutParams) params).topMargin = size * 68 / 118;
        size = ViewUtils.scaledSize(122);
        params = this.findViewById(R.id.sp_iv_l_10_magic).getLayoutParams();
        ((FrameLayout.LayoutParams) params).height = size;
        ((FrameLayout.LayoutParams) params).width = size * 45 / 122;
        ((FrameLayout.LayoutParams) params).leftMargin = size / 122;
        ((FrameLayout.LayoutParams) params).topMargin = size * 69 / 122;
        size = ViewUtils.scaledSize(120);
        params = this.findViewById(R.id.sp_iv_l_11_magic).getLayoutParams();
        ((FrameLayout.LayoutParams) params).height = size;
        ((FrameLayout.LayoutParams) params).width = size * 61 / 120;
        ((FrameLayout.LayoutParams) params).topMargin = size * 68 / 120;
        ((FrameLayout.LayoutParams) params).rightMargin = size * 34 / 120;
        size = ViewUtils.scaledSize(105);
        params = this.findViewById(R.id.sp_iv_l_12_magic).getLayoutParams();
        ((FrameLayout.LayoutParams) params).height = size;
        ((FrameLayout.LayoutParams) params).width = size * 93 / 105;
        ((FrameLayout.LayoutParams) params).topMargin = size * 59 / 105;
        ((FrameLayout.LayoutParams) params).rightMargin = size * 53 / 105;
        size = ViewUtils.scaledSize(79);
        params = this.findViewById(R.id.sp_iv_l_13_magic).getLayoutParams();
        ((FrameLayout.LayoutParams) params).height = size;
        ((FrameLayout.LayoutParams) params).width = size * 114 / 79;
        ((FrameLayout.LayoutParams) params).topMargin = size * 43 / 79;
        ((FrameLayout.LayoutParams) params).rightMargin = size * 64 / 79;
        size = ViewUtils.scaledSize(43);
        params = this.findViewById(R.id.sp_iv_l_14_magic).getLayoutParams();
        ((FrameLayout.LayoutParams) params).height = size;
        ((FrameLayout.LayoutParams) params).width = size * 121 / 43;
        ((FrameLayout.LayoutParams) params).topMargin = size * 22 / 43;
        ((FrameLayout.LayoutParams) params).rightMargin = size * 69 / 43;
        size = ViewUtils.scaledSize(44);
        params = this.findViewById(R.id.sp_iv_l_15_magic).getLayoutParams();
        ((FrameLayout.LayoutParams) params).height = size;
        ((FrameLayout.LayoutParams) params).width = size * 121 / 44;
        ((FrameLayout.LayoutParams) params).rightMargin = size * 69 / 44;
        ((FrameLayout.LayoutParams) params).bottomMargin = size * 22 / 44;
        size = ViewUtils.scaledSize(78);
        params = this.findViewById(R.id.sp_iv_l_16_magic).getLayoutParams();
        ((FrameLayout.LayoutParams) params).height = size;
        ((FrameLayout.LayoutParams) params).width = size * 113 / 78;
        ((FrameLayout.LayoutParams) params).rightMargin = size * 64 / 78;
        ((FrameLayout.LayoutParams) params).bottomMargin = size * 44 / 78;
        size = ViewUtils.scaledSize(106);
        params = this.findViewById(R.id.sp_iv_l_17_magic).getLayoutParams();
        ((FrameLayout.LayoutParams) params).height = size;
        ((FrameLayout.LayoutParams) params).width = size * 93 / 106;
        ((FrameLayout.LayoutParams) params).rightMargin = size * 52 / 106;
        ((FrameLayout.LayoutParams) params).bottomMargin = size * 59 / 106;
        size = ViewUtils.scaledSize(119);
        params = this.findViewById(R.id.sp_iv_l_18_magic).getLayoutParams();
        ((FrameLayout.LayoutParams) params).height = size;
        ((FrameLayout.LayoutParams) params).width = size * 62 / 119;
        ((FrameLayout.LayoutParams) params).rightMargin = size * 33 / 119;
        ((FrameLayout.LayoutParams) params).bottomMargin = size * 68 / 119;
        size = ViewUtils.scaledSize(40);
        params = this.findViewById(R.id.sp_frm_timer_magic).getLayoutParams();
        ((FrameLayout.LayoutParams) params).leftMargin = size;
        ((FrameLayout.LayoutParams) params).bottomMargin = size;
        size = ViewUtils.scaledSize(50);
        params = this.findViewById(R.id.sp_iv_timer_magic).getLayoutParams();
        ((FrameLayout.LayoutParams) params).height = size;
        ((FrameLayout.LayoutParams) params).width = size * 116 / 50;
        size = ViewUtils.scaledSize(25);
        params = this.findViewById(R.id.sp_tv_free_spin_text).getLayoutParams();
        ((FrameLayout.LayoutParams) params).height = size;
        ((FrameLayout.LayoutParams) params).width = size * 116 / 25;
        ((FrameLayout.LayoutParams) params).bottomMargin = size * 18 / 25;
        size = ViewUtils.scaledSize(27);
        params = this.findViewById(R.id.sp_tv_free_spin_timer_magic).getLayoutParams();
        ((FrameLayout.LayoutParams) params).height = size;
        ((FrameLayout.LayoutParams) params).width = size * 84 / 27;
        ((FrameLayout.LayoutParams) params).leftMargin = size * 12 / 27;
        ((FrameLayout.LayoutParams) params).topMargin = size * 8 / 27;
        size = ViewUtils.scaledSize(288);
        // rightMargin and topMargin get the same value, size * 20 / 288, through one chained
        // assignment.
        params = this.findViewById(R.id.sp_frm_box_magic).getLayoutParams();
        ((FrameLayout.LayoutParams) params).height = size;
        ((FrameLayout.LayoutParams) params).width = size * 148 / 288;
        ((FrameLayout.LayoutParams) params).rightMargin = ((FrameLayout.LayoutParams) params).topMargin = size * 20 / 288;
        size = ViewUtils.scaledSize(25);
        params = this.findViewById(R.id.sp_tv_boosters_magic).getLayoutParams();
        ((FrameLayout.LayoutParams) params).height = size;
        ((FrameLayout.LayoutParams) params).width = size * 100 / 25;
        ((FrameLayout.LayoutParams) params).topMargin = size * 3 / 25;
        // The inner magic box pads 35 at the top to clear the box's heading, 2 on the right and 10
        // at the bottom, all scaled.
        this.findViewById(R.id.sp_lin_box_inner_magic).setPadding(0, ViewUtils.scaledSize(35), ViewUtils.scaledSize(2), ViewUtils.scaledSize(10));
        // These children sit in a LinearLayout, so their params are cast to
        // LinearLayout.LayoutParams; a cast that does not match the parent in activity_spinner
        // throws ClassCastException at startup.
        params = this.findViewById(R.id.sp_tv_you_have_magic).getLayoutParams();
        ((LinearLayout.LayoutParams) params).width = ViewUtils.scaledSize(100);
        ((LinearLayout.LayoutParams) params).leftMargin = ViewUtils.scaledSize(10);
        size = ViewUtils.scaledSize(40);
        params = this.findViewById(R.id.sp_frm_spinner_value).getLayoutParams();
        ((LinearLayout.LayoutParams) params).height = size;
        ((LinearLayout.LayoutParams) params).width = size * 125 / 40;
        size = ViewUtils.scaledSize(30);
        params = this.findViewById(R.id.sp_tv_magic_spinner_value).getLayoutParams();
        ((FrameLayout.LayoutParams) params).height = size;
        ((FrameLayout.LayoutParams) params).width = size * 80 / 30;
        ((FrameLayout.LayoutParams) params).leftMargin = size * 15 / 30;
        ((FrameLayout.LayoutParams) params).bottomMargin = size * 2 / 30;
        // valueLabels, pricePanels and priceLabels are the arrays built in onCreate just before
        // this call; they must be assigned before layoutViews runs.
        TextViewOutline[] values = this.valueLabels;

        for (TextViewOutline label : values) {
            params = label.getLayoutParams();
            ((LinearLayout.LayoutParams) params).width = ViewUtils.scaledSize(100);
            ViewUtils.applyTextStyle(13, 2, label);
        }

        FrameLayout[] panels = this.pricePanels;

        for (FrameLayout panel : panels) {
            params = panel.getLayoutParams();
            // Each panel is a LinearLayout child sized 40 high and 127/40 as wide, while its price
            // label inside it uses FrameLayout params.
            size = ViewUtils.scaledSize(40);
            ((LinearLayout.LayoutParams) params).height = size;
            ((LinearLayout.LayoutParams) params).width = size * 127 / 40;
        }

        TextViewOutline[] prices = this.priceLabels;

        for (TextViewOutline label : prices) {
            size = ViewUtils.scaledSize(30);
            params = label.getLayoutParams();
            ((FrameLayout.LayoutParams) params).height = size;
            ((FrameLayout.LayoutParams) params).width = size * 80 / 30;
            ((FrameLayout.LayoutParams) params).leftMargin = size * 15 / 30;
            ((FrameLayout.LayoutParams) params).bottomMargin = size * 2 / 30;
            ViewUtils.applyTextStyle(17, 1, label);
        }

        // The eight sparkles are sized and placed, then parked at scale 0, which hides them
        // without changing their visibility.
        size = ViewUtils.scaledSize(70);
        params = this.findViewById(R.id.sp_iv_sparkle_1).getLayoutParams();
        ((FrameLayout.LayoutParams) params).height = size;
        ((FrameLayout.LayoutParams) params).width = size;
        ((FrameLayout.LayoutParams) params).rightMargin = size * 60 / 70;
        ((FrameLayout.LayoutParams) params).bottomMargin = size * 90 / 70;
        this.findViewById(R.id.sp_iv_sparkle_1).setScaleX(0f);
        this.findViewById(R.id.sp_iv_sparkle_1).setScaleY(0f);
        size = ViewUtils.scaledSize(70);
        params = this.findViewById(R.id.sp_iv_sparkle_2).getLayoutParams();
        ((FrameLayout.LayoutParams) params).height = size;
        ((FrameLayout.LayoutParams) params).width = size;
        ((FrameLayout.LayoutParams) params).leftMargin = size * 50 / 70;
        ((FrameLayout.LayoutParams) params).bottomMargin = size * 118 / 70;
        this.findViewById(R.id.sp_iv_sparkle_2).setScaleX(0f);
        this.findViewById(R.id.sp_iv_sparkle_2).setScaleY(0f);
        size = ViewUtils.scaledSize(70);
        params = this.findViewById(R.id.sp_iv_sparkle_3).getLayoutParams();
        ((FrameLayout.LayoutParams) params).height = size;
        ((FrameLayout.LayoutParams) params).width = size;
        ((FrameLayout.LayoutParams) params).topMargin = size * 138 / 70;
        this.findViewById(R.id.sp_iv_sparkle_3).setScaleX(0f);
        this.findViewById(R.id.sp_iv_sparkle_3).setScaleY(0f);
        size = ViewUtils.scaledSize(70);
        params = this.findViewById(R.id.sp_iv_sparkle_4).getLayoutParams();
        ((FrameLayout.LayoutParams) params).height = size;
        ((FrameLayout.LayoutParams) params).width = size;
        ((FrameLayout.LayoutParams) params).rightMargin = size * 35 / 70;
        this.findViewById(R.id.sp_iv_sparkle_4).setScaleX(0f);
        this.findViewById(R.id.sp_iv_sparkle_4).setScaleY(0f);
        size = ViewUtils.scaledSize(70);
        params = this.findViewById(R.id.sp_iv_sparkle_5).getLayoutParams();
        ((FrameLayout.LayoutParams) params).height = size;
        ((FrameLayout.LayoutParams) params).width = size;
        ((FrameLayout.LayoutParams) params).leftMargin = size * 120 / 70;
        this.findViewById(R.id.sp_iv_sparkle_5).setScaleX(0f);
        this.findViewById(R.id.sp_iv_sparkle_5).setScaleY(0f);
        size = ViewUtils.scaledSize(70);
        params = this.findViewById(R.id.sp_iv_sparkle_6).getLayoutParams();
        ((FrameLayout.LayoutParams) params).height = size;
        ((FrameLayout.LayoutParams) params).width = size;
        ((FrameLayout.LayoutParams) params).leftMargin = size * 110 / 70;
        ((FrameLayout.LayoutParams) params).topMargin = size * 90 / 70;
        this.findViewById(R.id.sp_iv_sparkle_6).setScaleX(0f);
        this.findViewById(R.id.sp_iv_sparkle_6).setScaleY(0f);
        size = ViewUtils.scaledSize(70);
        params = this.findViewById(R.id.sp_iv_sparkle_7).getLayoutParams();
        ((FrameLayout.LayoutParams) params).height = size;
        ((FrameLayout.LayoutParams) params).width = size;
        ((FrameLayout.LayoutParams) params).rightMargin = size * 130 / 70;
        ((FrameLayout.LayoutParams) params).bottomMargin = size * 20 / 70;
        this.findViewById(R.id.sp_iv_sparkle_7).setScaleX(0f);
        this.findViewById(R.id.sp_iv_sparkle_7).setScaleY(0f);
        size = ViewUtils.scaledSize(70);
        params = this.findViewById(R.id.sp_iv_sparkle_8).getLayoutParams();
        ((FrameLayout.LayoutParams) params).height = size;
        ((FrameLayout.LayoutParams) params).width = size;
        ((FrameLayout.LayoutParams) params).leftMargin = size * 35 / 70;
        this.findViewById(R.id.sp_iv_sparkle_8).setScaleX(0f);
        this.findViewById(R.id.sp_iv_sparkle_8).setScaleY(0f);
        size = ViewUtils.scaledSize(41);
        // The coin and diamond counters are LinearLayout children of identical size; onCreate
        // flips them in from rotationY 90.
        params = this.findViewById(R.id.sp_frm_user_coin).getLayoutParams();
        ((LinearLayout.LayoutParams) params).height = size;
        ((LinearLayout.LayoutParams) params).width = size * 145 / 41;
        ((LinearLayout.LayoutParams) params).topMargin = ((LinearLayout.LayoutParams) params).leftMargin = size * 5 / 41;
        size = ViewUtils.scaledSize(56);
        params = this.findViewById(R.id.sp_iv_user_coin_glow).getLayoutParams();
        ((FrameLayout.LayoutParams) params).height = size;
        ((FrameLayout.LayoutParams) params).width = size * 59 / 56;
        ((FrameLayout.LayoutParams) params).leftMargin = size * -10 / 56;
        size = ViewUtils.scaledSize(36);
        params = this.findViewById(R.id.sp_iv_user_coin).getLayoutParams();
        ((FrameLayout.LayoutParams) params).height = size;
        ((FrameLayout.LayoutParams) params).width = size;
        ((FrameLayout.LayoutParams) params).leftMargin = size * 2 / 36;
        ((FrameLayout.LayoutParams) params).bottomMargin = size / 36;
        size = ViewUtils.scaledSize(21);
        params = this.findViewById(R.id.sp_tv_user_coin_value).getLayoutParams();
        ((FrameLayout.LayoutParams) params).height = size;
        ((FrameLayout.LayoutParams) params).width = size * 75 / 21;
        ((FrameLayout.LayoutParams) params).leftMargin = size * 7 / 21;
        ((FrameLayout.LayoutParams) params).bottomMargin = size * 2 / 21;
        size = ViewUtils.scaledSize(41);
        params = this.findViewById(R.id.sp_frm_user_diam).getLayoutParams();
        ((LinearLayout.LayoutParams) params).height = size;
        ((LinearLayout.LayoutParams) params).width = size * 145 / 41;
        ((LinearLayout.LayoutParams) params).topMargin = ((LinearLayout.LayoutParams) params).leftMargin = size * 5 / 41;
        size = ViewUtils.scaledSize(56);
        params = this.findViewById(R.id.sp_iv_user_diam_glow).getLayoutParams();
        ((FrameLayout.LayoutParams) params).height = size;
        ((FrameLayout.LayoutParams) params).width = size * 59 / 56;
        ((FrameLayout.LayoutParams) params).leftMargin = size * -10 / 56;
        size = ViewUtils.scaledSize(36);
        params = this.findViewById(R.id.sp_iv_user_diam).getLayoutParams();
        ((FrameLayout.LayoutParams) params).height = size;
        ((FrameLayout.LayoutParams) params).width = size;
        ((FrameLayout.LayoutParams) params).leftMargin = size * 2 / 36;
        ((FrameLayout.LayoutParams) params).bottomMargin = size / 36;
        size = ViewUtils.scaledSize(21);
        params = this.findViewById(R.id.sp_tv_user_diam_value).getLayoutParams();
        ((FrameLayout.LayoutParams) params).height = size;
        ((FrameLayout.LayoutParams) params).width = size * 75 / 21;
        ((FrameLayout.LayoutParams) params).leftMargin = size * 7 / 21;
        ((FrameLayout.LayoutParams) params).bottomMargin = size * 2 / 21;
        // Every light of the chosen wheel is set transparent last, which needs lightImages from
        // bindViewsForType.
        ImageView[] lights = this.lightImages;

        for (ImageView imageView : lights) {
            imageView.setAlpha(0f);
        }
    }

    /**
     * Picks the spin button drawable by the stored language code and by type: type 1 gets the ad
     * variant, types 0 and 2 the plain one. Codes other than the six listed leave the layout's
     * image unchanged. It writes spinButtonImage, so bindViewsForType must have run first.
     */
    public final void updateSpinButtonImage() {
        if (GamePreferences.getLanguage().equals("eg")) {
            this.spinButtonImage.setImageResource(this.spinnerType == 1 ? R.drawable.sp_click_iv_btn_spin_ad_eng : R.drawable.sp_click_iv_btn_spin_eng);
        } else if (GamePreferences.getLanguage().equals("id")) {
            this.spinButtonImage.setImageResource(this.spinnerType == 1 ? R.drawable.sp_click_iv_btn_spin_ad_indo : R.drawable.sp_click_iv_btn_spin_indo);
        } else if (GamePreferences.getLanguage().equals("ms")) {
            this.spinButtonImage.setImageResource(this.spinnerType == 1 ? R.drawable.sp_click_iv_btn_spin_ad_mal : R.drawable.sp_click_iv_btn_spin_mal);
        } else if (GamePreferences.getLanguage().equals("th")) {
            this.spinButtonImage.setImageResource(this.spinnerType == 1 ? R.drawable.sp_click_iv_btn_spin_ad_thai : R.drawable.sp_click_iv_btn_spin_thai);
        } else if (GamePreferences.getLanguage().equals("zh")) {
            this.spinButtonImage.setImageResource(this.spinnerType == 1 ? R.drawable.sp_click_iv_btn_spin_ad_ch_si : R.drawable.sp_click_iv_btn_spin_ch_si);
        } else if (GamePreferences.getLanguage().equals("zh-TW")) {
            this.spinButtonImage.setImageResource(this.spinnerType == 1 ? R.drawable.sp_click_iv_btn_spin_ad_ch_td : R.drawable.sp_click_iv_btn_spin_ch_td);
        }
    }

    /**
     * Points every shared field at one wheel: the four reward tables plus that wheel's frame,
     * base, wheel, blur, highlight, title, button, shimmer and 18 lights. The tables are assigned,
     * not copied, so they refer to the final per-type arrays. titleLightImage is set only for
     * types 1 and 2, and an index outside 0 to 2 leaves every field as it was.
     */
    public final void bindViewsForType(int typeIndex) {
        if (typeIndex == 0) {
            this.rewardValues = this.freeValues;
            this.rewardWeights = this.freeWeights;
            this.rewardAngles = this.freeAngles;
            this.rewardWeightAngles = this.freeWeightAngles;
            this.spinnerFrame = this.findViewById(R.id.sp_frm_free_spin);
            this.lightFrame = this.findViewById(R.id.sp_frm_light_free);
            this.baseImage = this.findViewById(R.id.sp_iv_base_free);
            this.wheelImage = this.findViewById(R.id.sp_iv_spin_wheel_free);
            this.wheelBlurImage = this.findViewById(R.id.sp_iv_spin_wheel_blur_free);
            this.wheelHighlightImage = this.findViewById(R.id.sp_iv_spin_wheel_highlight_free);
            this.titleFrame = this.findViewById(R.id.sp_frm_title_free);
            this.spinButtonImage = this.findViewById(R.id.sp_iv_spin_btn_free);
            this.shimmerLayout = this.findViewById(R.id.sp_shimmer_free);
            // The array follows the light numbers 1 to 18, so the parity split in startLightBlink
            // alternates between neighbouring numbered lights.
            this.lightImages = new ImageView[]{this.findViewById(R.id.sp_iv_l_1_free), this.findViewById(R.id.sp_iv_l_2_free), this.findViewById(R.id.sp_iv_l_3_free), this.findViewById(R.id.sp_iv_l_4_free), this.findViewById(R.id.sp_iv_l_5_free), this.findViewById(R.id.sp_iv_l_6_free), this.findViewById(R.id.sp_iv_l_7_free), this.findViewById(R.id.sp_iv_l_8_free), this.findViewById(R.id.sp_iv_l_9_free), this.findViewById(R.id.sp_iv_l_10_free), this.findViewById(R.id.sp_iv_l_11_free), this.findViewById(R.id.sp_iv_l_12_free), this.findViewById(R.id.sp_iv_l_13_free), this.findViewById(R.id.sp_iv_l_14_free), this.findViewById(R.id.sp_iv_l_15_free), this.findViewById(R.id.sp_iv_l_16_free), this.findViewById(R.id.sp_iv_l_17_free), this.findViewById(R.id.sp_iv_l_18_free)};
        } else if (typeIndex == 1) {
            this.rewardValues = this.adValues;
            this.rewardWeights = this.adWeights;
            this.rewardAngles = this.adAngles;
            this.rewardWeightAngles = this.adWeightAngles;
            this.spinnerFrame = this.findViewById(R.id.sp_frm_ad_spin);
            this.lightFrame = this.findViewById(R.id.sp_frm_light_ad);
            this.baseImage = this.findViewById(R.id.sp_iv_base_ad);
            this.wheelImage = this.findViewById(R.id.sp_iv_spin_wheel_ad);
            this.wheelBlurImage = this.findViewById(R.id.sp_iv_spin_wheel_blur_ad);
            this.wheelHighlightImage = this.findViewById(R.id.sp_iv_spin_wheel_highlight_ad);
            this.titleFrame = this.findViewById(R.id.sp_frm_title_ad);
            this.titleLightImage = this.findViewById(R.id.sp_iv_title_light_on_ad);
            this.spinButtonImage = this.findViewById(R.id.sp_iv_spin_btn_ad);
            this.shimmerLayout = this.findViewById(R.id.sp_shimmer_ad);
            this.lightImages = new ImageView[]{this.findViewById(R.id.sp_iv_l_1_ad), this.findViewById(R.id.sp_iv_l_2_ad), this.findViewById(R.id.sp_iv_l_3_ad), this.findViewById(R.id.sp_iv_l_4_ad), this.findViewById(R.id.sp_iv_l_5_ad), this.findViewById(R.id.sp_iv_l_6_ad), this.findViewById(R.id.sp_iv_l_7_ad), this.findViewById(R.id.sp_iv_l_8_ad), this.findViewById(R.id.sp_iv_l_9_ad), this.findViewById(R.id.sp_iv_l_10_ad), this.findViewById(R.id.sp_iv_l_11_ad), this.findViewById(R.id.sp_iv_l_12_ad), this.findViewById(R.id.sp_iv_l_13_ad), this.findViewById(R.id.sp_iv_l_14_ad), this.findViewById(R.id.sp_iv_l_15_ad), this.findViewById(R.id.sp_iv_l_16_ad), this.findViewById(R.id.sp_iv_l_17_ad), this.findViewById(R.id.sp_iv_l_18_ad)};
        } else if (typeIndex == 2) {
            this.rewardValues = this.magicValues;
            this.rewardWeights = this.magicWeights;
            this.rewardAngles = this.magicAngles;
            this.rewardWeightAngles = this.magicWeightAngles;
            this.spinnerFrame = this.findViewById(R.id.sp_frm_magic_spin);
            this.lightFrame = this.findViewById(R.id.sp_frm_light_magic);
            this.baseImage = this.findViewById(R.id.sp_iv_base_magic);
            this.wheelImage = this.findViewById(R.id.sp_iv_spin_wheel_magic);
            this.wheelBlurImage = this.findViewById(R.id.sp_iv_spin_wheel_blur_magic);
            this.wheelHighlightImage = this.findViewById(R.id.sp_iv_spin_wheel_highlight_magic);
            this.titleFrame = this.findViewById(R.id.sp_frm_title_magic);
            this.titleLightImage = this.findViewById(R.id.sp_iv_title_light_on_magic);
            this.spinButtonImage = this.findViewById(R.id.sp_iv_spin_btn_magic);
            this.shimmerLayout = this.findViewById(R.id.sp_shimmer_magic);
            this.lightImages = new ImageView[]{this.findViewById(R.id.sp_iv_l_1_magic), this.findViewById(R.id.sp_iv_l_2_magic), this.findViewById(R.id.sp_iv_l_3_magic), this.findViewById(R.id.sp_iv_l_4_magic), this.findViewById(R.id.sp_iv_l_5_magic), this.findViewById(R.id.sp_iv_l_6_magic), this.findViewById(R.id.sp_iv_l_7_magic), this.findViewById(R.id.sp_iv_l_8_magic), this.findViewById(R.id.sp_iv_l_9_magic), this.findViewById(R.id.sp_iv_l_10_magic), this.findViewById(R.id.sp_iv_l_11_magic), this.findViewById(R.id.sp_iv_l_12_magic), this.findViewById(R.id.sp_iv_l_13_magic), this.findViewById(R.id.sp_iv_l_14_magic), this.findViewById(R.id.sp_iv_l_15_magic), this.findViewById(R.id.sp_iv_l_16_magic), this.findViewById(R.id.sp_iv_l_17_magic), this.findViewById(R.id.sp_iv_l_18_magic)};
        }

    }

    /**
     * Starts the shimmer only when it is asked for and no spin has happened. It sets the width to
     * scaledSize(35), the duration to 1200 ms and the shimmer_color50 colour, then calls b() with
     * a DelayedDismissTask carrying the flag and tag 7. Every other call, including enabled = true
     * after hasSpun is set, calls c().
     */
    public final void updateShimmer(boolean enabled) {
        if (enabled && !this.hasSpun) {
            this.shimmerLayout.setShimmerWidth(ViewUtils.scaledSize(35));
            this.shimmerLayout.setDuration(1200L);
            this.shimmerLayout.setShimmerColor(this.getColor(R.color.shimmer_color50));
            this.shimmerLayout.b(new DelayedDismissTask(this, enabled, 7));
        } else {
            this.shimmerLayout.c();
        }

    }
}
