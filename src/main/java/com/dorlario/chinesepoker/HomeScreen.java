/*
 * Home screen of the card game: it sizes the header, footer and a snapping carousel of stake
 * tables, and routes taps to other screens and dialogs. onCreate migrates old saved data, lays out
 * views, schedules three daily notifications and posts PostCreateTask for first-launch dialogs.
 * onResume runs on every return and acts on static pending flags that other code sets before
 * coming back here. Choosing a table starts Playing with a stake of 10 to the power of its
 * position, gated by the coin balance, a saved-game prompt and a games-played counter that
 * triggers interstitials.
 */
package com.dorlario.chinesepoker;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.ironsource.mediationsdk.IronSource;

import dialogs.AdDialog;
import dialogs.CoinRewardDialog;
import dialogs.CoinSync;
import dialogs.DailyRewardDialog;
import dialogs.DialogBuilder;
import dialogs.FreeChipDialog;
import dialogs.InviteDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Objects;
import java.util.Random;

import achievement.Achievement;
import achievement.Quest;

import me.grantland.widget.AutofitTextView;

import utility.ActionCallback;
import utility.AdManager;
import utility.GameNotification;
import utility.GamePreferences;
import utility.MyImageView;
import utility.SoundEffect;

public class HomeScreen extends BaseActivity implements View.OnClickListener {
    /**
     * Index into packageNames and adImages of the promoted app shown on btnCustomeAD, or -1 when
     * none qualifies; set by findInstalledPackage in onResume.
     */
    int selectedAdIndex;
    /**
     * packageNames and adImages are parallel lists: entry i of one belongs to entry i of the
     * other.
     */
    public ArrayList<String> packageNames = new ArrayList<>(Arrays.asList("com.dorlario.tongits", "com.dorlario.ginrummy"));
    ArrayList<Integer> adImages = new ArrayList<>(Arrays.asList(R.drawable.icn_tongits_ad, R.drawable.icn_gin_rummy));
    /**
     * Static handler created in onCreate on the UI thread; PostCreateTask posts the leaderboard
     * sign-in to it.
     */
    public static Handler mainHandler;
    private final String logTag = "GamesPro";
    GoogleClass.LeaderboardManager leaderboardManager;

    /**
     * onResume reads each of these flags and clears it before acting, so one return to this screen
     * triggers each action once.
     */
    public static boolean pendingCoinSync = false;
    public static boolean pendingAdWatched = false;
    /**
     * Coin balance recorded in onPause; when pendingCoinSync is set, onResume subtracts it from
     * the current balance.
     */
    public static long coinsAtStart = 0;
    public static boolean pendingAdSkipped = false;

    /**
     * Set from the saved level-reward flag in initServices; onResume then offers the reward
     * through CoinSync.
     */
    public static boolean pendingServerSync = false;
    /**
     * Consumed by onResume only when the low-balance refill dialog is not shown, so otherwise it
     * waits for a later resume.
     */
    public static boolean pendingSpecialOffer = false;



    /**
     * Wires the auth handler, the leaderboard manager and both ad managers to this activity. It
     * must run before PostCreateTask, whose leaderboard sign-in dereferences leaderboardManager.
     */
    private void initServices() {
        getGoogleServices().authHandler = new GoogleClass.AuthHandler(this);
        leaderboardManager = new GoogleClass.LeaderboardManager(this);
        AdManager.getInstance().currentActivity = this;
        // The other version's ad manager, whose ads the spinner and the chip store show, starts
        // here as HomeScreenActivity starts it; once its ad slots exist, it loads their ads.
        GamePreferences.activeGame = new ads.AdManager(this, getApplicationContext(), new app.scale.AssetTables() {
            @Override
            public void refresh() {
                GamePreferences.activeGame.preloadReward();
                GamePreferences.activeGame.preloadInterstitial();
            }
        });
        // Both static slots refer to the same ads instance.
        GamePreferences.adsInstance = GamePreferences.activeGame;
        getActivityHelper().init(HomeScreen.this.getApplicationContext());
        pendingServerSync = GamePreferences.isLevelRewardPending();
    }

    /**
     * Counts achievements whose stored progress has reached the target but are not yet collected,
     * and shows that count on the badge, hiding it at zero. Quests are counted the same way for
     * their own badge.
     */
    private void updateBadges() {
        int achCount = 0;
        for (int i = 0; i < Achievement.values().length; i++) {
            if (GamePreferences.getProgress(Achievement.values()[i].key) >= Achievement.values()[i].target
                    && !GamePreferences.isCollected(Achievement.values()[i].key)) {
                achCount++;
            }
        }
        if (achCount > 0) {
            findViewById(R.id.tv_achievement_badge).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.tv_achievement_badge)).setText(String.valueOf(achCount));
        } else {
            findViewById(R.id.tv_achievement_badge).setVisibility(View.GONE);
        }

        int questCount = 0;
        for (int i = 0; i < Quest.values().length - 1; i++) {
            if (GamePreferences.getProgress(Quest.values()[i].key) >= Quest.values()[i].target
                    && !GamePreferences.isCollected(Quest.values()[i].key)) {
                questCount++;
            }
        }
        if (questCount > 0) {
            findViewById(R.id.tv_quest_badge).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.tv_quest_badge)).setText(String.valueOf(questCount));
        } else {
            findViewById(R.id.tv_quest_badge).setVisibility(View.GONE);
        }
    }

    /**
     * Called from PostCreateTask, not from onCreate, so the buttons react only after that task has
     * run.
     */
    final void bindClickListeners() {
        findViewById(R.id.btn_setting).setOnClickListener(this);
        findViewById(R.id.iv_user_profile).setOnClickListener(this);
        findViewById(R.id.btn_achievements).setOnClickListener(this);
        findViewById(R.id.btn_quest).setOnClickListener(this);
        findViewById(R.id.btn_chip_store).setOnClickListener(this);
        findViewById(R.id.btn_share).setOnClickListener(this);
        findViewById(R.id.btn_leaderboard).setOnClickListener(this);
        findViewById(R.id.btn_more_game).setOnClickListener(this);
        findViewById(R.id.btn_help).setOnClickListener(this);
        findViewById(R.id.frm_specialOffer).setOnClickListener(this);
        findViewById(R.id.frm_spinner).setOnClickListener(this);
        findViewById(R.id.frm_free_chip).setOnClickListener(this);
        findViewById(R.id.btnRemoveAd).setOnClickListener(this);
        findViewById(R.id.btnCustomeAD).setOnClickListener(this);
    }

    /**
     * Decides whether to show the daily reward dialog by comparing today with the last exit date
     * stored by saveLastExitDate and with the day-of-year stored by the previous call. An
     * unclaimed reward on the same day reopens at its stored day. On a new unclaimed day the next
     * day's reward is offered, restarting from day 1 unless the calls are on consecutive days.
     * Starting a new reward also resets quest progress.
     */
    final void updateDailyReward() {
        Log.d(logTag, "SetRerwardData: ");
        Calendar calendar = Calendar.getInstance();
        int current_date = calendar.get(Calendar.DATE);
        int current_month = calendar.get(Calendar.MONTH);
        int current_year = calendar.get(Calendar.YEAR);
        int current_day = calendar.get(Calendar.DAY_OF_YEAR);
        int p_day = GamePreferences.getLastDate();
        int p_month = GamePreferences.getLastMonth();
        int p_year = GamePreferences.getLastYear();
        int p_day_of_year = GamePreferences.getLastDayOfYear();
        // Stored before any test, so the consecutive-day checks below compare with the previous
        // call of this method, which may be earlier the same day.
        GamePreferences.setLastDayOfYear(current_day);
        boolean day_passed = false;
        // True when today is a later calendar date than the last exit date: a later date in the
        // same month, a later month in the same year, or any later year.
        if ((current_date > p_day) && (current_month == p_month) && (current_year == p_year) ||
                (current_date > p_day || current_date <= p_day) && (current_month > p_month) && (current_year == p_year) ||
                (current_date > p_day || current_date <= p_day) && (current_month < p_month || current_month >= p_month)
                        && (current_year > p_year)) {
            day_passed = true;
        }
        // A reward left unclaimed with no new day passed reopens at its stored day, and the rest
        // of the method is skipped.
        if (!(day_passed) && GamePreferences.isDailyRewardPending()) {
            new DailyRewardDialog(HomeScreen.this, GamePreferences.getRewardDay(), new ActionCallback() {
                @Override
                public void onAction() {
                    super.onAction();
                    // The callback reruns onResume by hand so the header and the pending-flag
                    // checks pick up the reward.
                    onResume();
                }
            });
            return;
        }
        // Reaching the next day clears the streak flag, which otherwise keeps the claimed flag
        // below from being reset.
        if (current_day == (p_day_of_year + 1) && GamePreferences.isStreakActive()) {
            GamePreferences.setStreakActive(false);
        }
        if ((current_day == p_day_of_year && calendar.getActualMaximum(Calendar.DAY_OF_YEAR) == p_day_of_year && current_day == 1) || (GamePreferences.isStreakActive())) {
        } else {
            GamePreferences.setRewardClaimed(false);
        }
        if (!GamePreferences.isRewardClaimed() && day_passed) {
            GamePreferences.setRewardReady(true);
            // The day counter restarts at 0 unless this call is on the day after the previous one,
            // or on day 1 when the stored day equals the current year's day count. E.g. stored day
            // 3 with calls on day-of-year 100 and 101 gives the day-4 reward; a gap of two days
            // gives day 1.
            if (!(current_day == (p_day_of_year + 1)) && !(calendar.getActualMaximum(Calendar.DAY_OF_YEAR) == p_day_of_year && current_day == 1)) {
                GamePreferences.setRewardDay(0);
            }
            // A reward that is still pending from earlier also restarts the count.
            if (GamePreferences.getRewardDay() != 0 && GamePreferences.isDailyRewardPending()) {
                GamePreferences.setRewardDay(0);
            }
            GamePreferences.setDailyRewardPending(true);
            new DailyRewardDialog(HomeScreen.this, GamePreferences.getRewardDay() + 1, new ActionCallback() {
                @Override
                public void onAction() {
                    super.onAction();
                    onResume();
                }
            });

            resetQuests();
        }
    }

    /**
     * Sends a plain-text share intent with the localized share message followed by this app's
     * store listing.
     */
    private void shareApp() {
        String message = getResources().getString(R.string.ShareText);
        String share = message + "\nhttp://play.google.com/store/apps/details?id=" + getPackageName();
        Intent myIntent = new Intent();
        myIntent.setAction(Intent.ACTION_SEND);
        myIntent.putExtra(Intent.EXTRA_TEXT, share);
        myIntent.putExtra(Intent.EXTRA_SUBJECT, "Chinese Poker");
        myIntent.setType("text/plain");
        startActivity(myIntent);
    }

    /**
     * onAction reruns onResume when the dialog closes; onReward refreshes the coin header and
     * restarts the countdown to the next free chip.
     */
    final void showFreeChipDialog() {
        new FreeChipDialog(HomeScreen.this, new ActionCallback() {
            @Override
            public void onAction() {
                super.onAction();
                onResume();
            }

            @Override
            public void onReward() {
                super.onReward();
                refreshHeader();
                startFreeChipTimer();
            }
        });
    }//showFreeChipDialog

    /**
     * Shows an interstitial. When it was actually shown and isReward is true, the ad counter goes
     * up, and at 3 it resets to 0 and opens the remove-ads invite. E.g. a counter of 2 becomes 3,
     * so the invite appears. With isReward false the ad is shown but never counted.
     */
    private void processAdResult(boolean isReward) {
        getAdController().showInterstitial(new GoogleClass.AdRewardCallback() {
            @Override
            public void onAdClosed(boolean isShown) {
                super.onAdClosed(isShown);
                // The result is handled on the UI thread before preferences and dialogs are
                // touched.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isShown && isReward) {
                            GamePreferences.setAdCount(GamePreferences.getAdCount() + 1);
                            if (GamePreferences.getAdCount() == 3) {
                                GamePreferences.setAdCount(0);
                                new InviteDialog(HomeScreen.this, InviteDialog.InviteAction.RemoveAds);
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Counts calls and, at the sixth call since the last prompt, shows the rate dialog to users
     * who have not rated yet. The counter resets to 0 when the prompt appears. Returns true only
     * when it shows, which PostCreateTask uses to let the delayed interstitial run without window
     * focus.
     */
    final boolean showRateDialog() {
        boolean isShow = false;
//      Rate functionality
        if (GamePreferences.getRateCounter() >= 5 && !GamePreferences.isRated()) {
            GamePreferences.setRateCounter(0);
            isShow = true;
            AlertDialog ad = null;

            AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(HomeScreen.this, R.style.HomescrennTheme));
            builder.setIcon(R.mipmap.ic_launcher).setCancelable(false).setTitle(getLocalizedString(R.string.rate_us)).setMessage(getResources().getString(R.string.RateUsText)).setPositiveButton(getLocalizedString(R.string.RateText), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    GamePreferences.setRated(true);
                    try {
                        // The market scheme opens the store app; if no app handles it,
                        // ActivityNotFoundException falls back to the web listing.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                    } catch (ActivityNotFoundException e) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                    }
                    dialog.dismiss();
                }
            }).setNegativeButton(getLocalizedString(R.string.LaterText), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            ad = builder.create();

            Window window = ad.getWindow();
            // The dialog is shown while not focusable so that it keeps the activity's immersive
            // system bars. The activity's system UI flags are copied onto it, and then focus is
            // allowed again.
            Objects.requireNonNull(window).setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            ad.getWindow().getAttributes().windowAnimations = R.style.SlideAnimation;
            ad.show();
            ad.setCancelable(false);
            ad.getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility());
            ad.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        } else {
            GamePreferences.setRateCounter(GamePreferences.getRateCounter() + 1);
        }
        return isShow;
    }

    /**
     * The one running free-chip countdown; startFreeChipTimer cancels it before creating another,
     * so two timers never write to the label.
     */
    private CountDownTimer freeChipTimer;

    private void startFreeChipTimer() {

        // Several callers restart the countdown: onResume, the free-chip reward and handler
        // message 31.
        if (freeChipTimer != null) freeChipTimer.cancel();

        ((TextView) findViewById(R.id.iv_freechip_text)).setBackground(null);
        // The background graphic is cleared so the countdown text shows. The label gets minutes
        // and seconds of the time left each second, with minutes taken modulo 60; e.g. 125000 ms
        // left shows 02 : 05.
        freeChipTimer = new CountDownTimer(getGameConfig().getFreeChipTimeLeft(), 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

                int mins = (int) ((millisUntilFinished / (1000L * 60)) % 60);
                int secs = (int) (millisUntilFinished / 1000 % 60);
                ((TextView) findViewById(R.id.iv_freechip_text)).setText(String.format("%02d : %02d", mins, secs));
            }

            // When time is up, the text is cleared and the free-chip graphic comes back as
            // background, the reverse of the clearing above.
            @Override
            public void onFinish() {
                ((TextView) findViewById(R.id.iv_freechip_text)).setText("");
                ((TextView) findViewById(R.id.iv_freechip_text)).setBackgroundResource(R.drawable.hm_free_chip_text);
            }
        }.start();
    }

    /**
     * Spins the wheel icon once per second about its centre, forever, and starts the outer ring's
     * frame animation. The early return keeps repeated onResume calls from restarting a spin that
     * is still running.
     */
    private void startSpinAnimation() {
        if (findViewById(R.id.iv_spin).getAnimation() != null) return;
        // 0 to 359 degrees, so the RESTART repeat does not show the same angle twice in a row.
        RotateAnimation animation = new RotateAnimation(0, 359, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(1000);
        animation.setInterpolator(new LinearInterpolator());
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.RESTART);
        findViewById(R.id.iv_spin).clearAnimation();
        ((ImageView) findViewById(R.id.iv_spin)).startAnimation(animation);

        ((AnimationDrawable) findViewById(R.id.iv_spin_outter).getBackground()).setVisible(true, false);
        ((AnimationDrawable) findViewById(R.id.iv_spin_outter).getBackground()).start();
    }

    /**
     * Called from onPause; clearing the animation also lets the guard in startSpinAnimation start
     * a fresh spin on the next resume.
     */
    private void stopSpinAnimation() {
        findViewById(R.id.iv_spin).clearAnimation();
        if (findViewById(R.id.iv_spin_outter).getBackground() != null)
            ((AnimationDrawable) findViewById(R.id.iv_spin_outter).getBackground()).stop();
    }

    /**
     * Replaces the placeholder avatar "img", or a default-profile avatar whose name has no
     * underscore, with a random built-in one: "a_man_" or "a_female_" plus 1 to 3, e.g.
     * a_female_2.
     */
    private void assignRandomAvatar() {
        if (GamePreferences.getAvatar().equals("img") || (GamePreferences.isDefaultProfile() && GamePreferences.getAvatar().split("_").length == 1)) {
            GamePreferences.setAvatar(((new Random().nextBoolean() ? "a_man_" : "a_female_") + (new Random().nextInt(3) + 1)), true);
        }
    }

    /**
     * Countdown on the watch-ad dialog; onStop cancels it together with watchAdDialog.
     */
    public CountDownTimer adCountdownTimer;
    AlertDialog watchAdDialog;

    /**
     * Offers a rewarded video only when one is loaded, the network is up and ads are not removed.
     * The positive button cannot be clicked and counts down instead. When the countdown ends the
     * ad starts by itself, and a reward adds 100 coins and plays the chip animation.
     */
    private void showWatchAdDialog() {
        if (!getAdController().isRewardedAvailable() || !isNetworkAvailable()) return;
        if (GamePreferences.isAdFree()) return;
        watchAdDialog = new AlertDialog.Builder(new ContextThemeWrapper(HomeScreen.this, R.style.Theme_AppCompat_Light_Dialog))
                .setTitle(getResources().getString(R.string.txt_WatchAD))
                .setCancelable(false)
                .setMessage(getResources().getString(R.string.hm_WatchToGet))
                .setIcon(R.drawable.icon_ads)
                .setPositiveButton(getResources().getString(R.string.hm_AdStart) + " 00", null)
                .setNegativeButton(getResources().getString(R.string.hm_NoThanks), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        SoundEffect.getInstance(HomeScreen.this.getApplicationContext()).play(SoundEffect.CLICK);
                        dialog.dismiss();
                    }
                }).create();
        watchAdDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                Button okButton = ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE);
                okButton.setClickable(false);
                okButton.setTextColor(Color.parseColor("#A3A3A3"));
                adCountdownTimer = new CountDownTimer(4000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        int secs = (int) (millisUntilFinished / 1000 % 60);
                        okButton.setText(getResources().getString(R.string.hm_AdStart) + String.format(" %02d", secs));
                    }

                    @Override
                    public void onFinish() {
                        // If "No thanks" dismissed the dialog before the countdown ended, this
                        // check fails and no ad plays.
                        if (((AlertDialog) dialog).isShowing()) {
                            dialog.dismiss();
                            getAdController().showRewarded(new GoogleClass.AdRewardCallback() {
                                @Override
                                public void onRewarded() {
                                    super.onRewarded();
                                    GamePreferences.addCoins(100);
                                    playSound(SoundEffect.COIN);
                                    playCoinAnimation();
                                }
                            });
                        }
                    }
                }.start();
            }
        });
        // Skipped when the activity is finishing or the dialog is already up; the focus flags
        // follow the same pattern as in showRateDialog.
        if (!isFinishing() && !watchAdDialog.isShowing()) {
            watchAdDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            watchAdDialog.show();
            watchAdDialog.getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility());
            watchAdDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            overridePendingTransition(R.anim.outfromleft, 0);
        }
    }

    /**
     * Handler bound to the looper of the thread that calls this, the UI thread in onCreate.
     * Message 5 refreshes the leaderboard manager if it exists, message 31 restarts the free-chip
     * countdown, and other codes are ignored.
     */
    @SuppressLint("HandlerLeak")
    private void createHandler() {
        mainHandler = new Handler() {
            @SuppressLint({"ClickableViewAccessibility", "WrongViewCast"})
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 5:
                        if (leaderboardManager != null) {
                            leaderboardManager.refresh();
                        }
                        break;
                    case 31:
                        startFreeChipTimer();
                        break;
                }
            }

        };
    }

    /**
     * Sizes the home-screen views from design units through scaledSize, usually deriving height
     * from width to keep each image's aspect ratio. It then builds the table carousel with its
     * page dots and scrolls it to a mode matching the balance once the view runs its posted work.
     */
    private void layoutViews() {
        ConstraintLayout.LayoutParams params;
        int size;

        {
            params = (ConstraintLayout.LayoutParams) findViewById(R.id.frm_header).getLayoutParams();
            params.height = scaledSize(92);
            params = (ConstraintLayout.LayoutParams) findViewById(R.id.frm_footer).getLayoutParams();
            params.height = scaledSize(87);

            {
                params = (ConstraintLayout.LayoutParams) findViewById(R.id.iv_user_profile).getLayoutParams();
                int avt_size = scaledSize(62);
                params.width = params.height = avt_size;
                int paddingSize = scaledSize(8);
                findViewById(R.id.iv_user_profile).setPadding(paddingSize, paddingSize, paddingSize, paddingSize);
            }
            {
                TextView tf = findViewById(R.id.tv_user_name);
                params = (ConstraintLayout.LayoutParams) tf.getLayoutParams();
                size = scaledSize(81);
                params.width = size;
                // Height and margins are fractions of the 81-unit width; e.g. if scaledSize(81) is
                // 162, the height is 40, the left margin 10 and the side padding 14.
                params.height = size * 20 / 81;
                params.leftMargin = size * 5 / 81;
                tf.setPadding(size * 7 / 81, 0, size * 7 / 81, size * 3 / 81);
                tf.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaledSize(12));
                tf.setTypeface(getGameFont());
                tf.setSelected(true);
            }
            {
                TextView tf = findViewById(R.id.tv_user_level);
                params = (ConstraintLayout.LayoutParams) tf.getLayoutParams();
                size = scaledSize(81);
                params.width = size;
                params.height = size * 20 / 81;
                params.leftMargin = size * 5 / 81;
                tf.setPadding(size * 7 / 81, 0, size * 7 / 81, size * 3 / 81);
                tf.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaledSize(12));
                tf.setTypeface(getGameFont());
            }
            {
                params = (ConstraintLayout.LayoutParams) findViewById(R.id.progressBar).getLayoutParams();
                params.width = scaledSize(77);
                // 77:11 ratio; e.g. a width of 154 gives a height of 22.
                params.height = params.width * 11 / 77;
            }
            {
                params = (ConstraintLayout.LayoutParams) findViewById(R.id.tv_level).getLayoutParams();
                int lv_size = scaledSize(15);
                params.width = params.height = lv_size;
            }
            {
                TextView tf = findViewById(R.id.btn_chip_store);
                params = (ConstraintLayout.LayoutParams) tf.getLayoutParams();
                size = scaledSize(81);
                params.width = size;
                params.height = size * 63 / 81;
                tf.setPadding(size * 2 / 81, 0, size * 2 / 81, size * 5 / 81);
                // Text starts at 16 units, and the autofit helper may shrink it to as little as 10
                // to fit the coin count.
                tf.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaledSize(16));
                ((AutofitTextView) tf).getAutofitHelper().setMinTextSize(
                        TypedValue.COMPLEX_UNIT_PX, scaledSize(10));
                tf.setTypeface(getGameFont());
            }

            {
                int s_61 = scaledSize(61);
                params = (ConstraintLayout.LayoutParams) findViewById(R.id.btn_achievements).getLayoutParams();
                params.height = s_61;
                params.width = s_61;
            }
            {
                int s_61 = scaledSize(61);
                params = (ConstraintLayout.LayoutParams) findViewById(R.id.btn_more_game).getLayoutParams();
                params.height = s_61;
                params.width = s_61;
            }
            {
                int s_61 = scaledSize(61);
                params = (ConstraintLayout.LayoutParams) findViewById(R.id.btn_share).getLayoutParams();
                params.height = s_61;
                params.width = s_61;
            }
            {
                int s_61 = scaledSize(61);
                params = (ConstraintLayout.LayoutParams) findViewById(R.id.btn_help).getLayoutParams();
                params.height = s_61;
                params.width = s_61;
            }
            {
                int s_61 = scaledSize(61);
                params = (ConstraintLayout.LayoutParams) findViewById(R.id.btn_quest).getLayoutParams();
                params.height = s_61;
                params.width = s_61;
            }
            {
                int s_61 = scaledSize(61);
                params = (ConstraintLayout.LayoutParams) findViewById(R.id.btn_setting).getLayoutParams();
                params.height = s_61;
                params.width = s_61;
            }
            {
                int s_61 = scaledSize(61);
                params = (ConstraintLayout.LayoutParams) findViewById(R.id.btn_leaderboard).getLayoutParams();
                params.height = s_61;
                params.width = s_61;

                params.rightMargin = scaledSize(12);
            }
            {
                TextView tf = findViewById(R.id.tv_leaderboard);
                params = (ConstraintLayout.LayoutParams) tf.getLayoutParams();
                params.width = scaledSize(77);
                tf.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaledSize(13));
                tf.setTypeface(getGameFont());
                tf.setSelected(true);
            } {
                TextView tf = findViewById(R.id.tv_setting);
                params = (ConstraintLayout.LayoutParams) tf.getLayoutParams();
                params.width = scaledSize(65);
                tf.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaledSize(13));
                tf.setTypeface(getGameFont());
                tf.setSelected(true);
            } {
                int s_77 = scaledSize(77);
                int ids[] = new int[]{R.id.tv_Achievement, R.id.tv_MoreGame, R.id.tv_share, R.id.tv_help, R.id.tv_quest};
                // The loop bound 5 must match the length of ids.
                for (int i = 0; i < 5; i++) {
                    TextView tf = findViewById(ids[i]);
                    params = (ConstraintLayout.LayoutParams) tf.getLayoutParams();
                    params.width = s_77;
                    tf.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaledSize(13));
                    tf.setTypeface(getGameFont());
                    tf.setSelected(true);
                }
            }
            // One badge size is used for both badges below; their margins are 50/26 of it, e.g. 52
            // gives 100.
            size = scaledSize(26);
            {
                TextView tf = findViewById(R.id.tv_achievement_badge);
                params = (ConstraintLayout.LayoutParams) tf.getLayoutParams();
                params.height = size;
                params.width = size;
                params.bottomMargin = params.leftMargin = size * 50 / 26;
                tf.setPadding(0, 0, 0, scaledSize(2));
                tf.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaledSize(16));
                tf.setTypeface(getGameFont());
            } {
                TextView tf = findViewById(R.id.tv_quest_badge);
                params = (ConstraintLayout.LayoutParams) tf.getLayoutParams();
                params.height = size;
                params.width = size;
                params.bottomMargin = params.leftMargin = size * 50 / 26;
                tf.setPadding(0, 0, 0, scaledSize(2));
                tf.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaledSize(16));
                tf.setTypeface(getGameFont());
            }
            {
                params = (ConstraintLayout.LayoutParams) findViewById(R.id.frm_specialOffer).getLayoutParams();
                params.width = scaledSize(144);
                params.height = params.width * 103 / 144;
            }
            {
                params = (ConstraintLayout.LayoutParams) findViewById(R.id.iv_so_text).getLayoutParams();
                params.width = scaledSize(113);
                params.height = params.width * 32 / 113;
            }
            {
                params = (ConstraintLayout.LayoutParams) findViewById(R.id.frm_free_chip).getLayoutParams();
                params.width = scaledSize(144);
                params.height = params.width * 95 / 144;
            }
            {
                TextView tf = findViewById(R.id.iv_freechip_text);
                params = (ConstraintLayout.LayoutParams) tf.getLayoutParams();
                params.width = scaledSize(98);
                params.height = params.width * 32 / 98;
                tf.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaledSize(20));
                tf.setTypeface(getGameFont());
            }

            {
                params = (ConstraintLayout.LayoutParams) findViewById(R.id.btnRemoveAd).getLayoutParams();
                params.width = scaledSize(63);
                params.height = params.width * 67 / 63;
            }

            {
                params = (ConstraintLayout.LayoutParams) findViewById(R.id.btnCustomeAD).getLayoutParams();
                params.width = scaledSize(63);
                params.height = params.width * 67 / 63;
                // On the call from onCreate, onResume has not yet chosen the index; onResume sets
                // this background again after choosing it.
                if (selectedAdIndex != -1) {
                    findViewById(R.id.btnCustomeAD).setBackgroundResource(adImages.get(selectedAdIndex));
                }
            }
            {
                params = (ConstraintLayout.LayoutParams) findViewById(R.id.frm_spinner).getLayoutParams();
                params.width = scaledSize(144);
                params.height = params.width * 105 / 144;
            }
            {
                params = (ConstraintLayout.LayoutParams) findViewById(R.id.iv_spin).getLayoutParams();
                size = scaledSize(58);
                params.width = params.height = size;
            }
            {
                params = (ConstraintLayout.LayoutParams) findViewById(R.id.iv_spin_outter).getLayoutParams();
                size = scaledSize(69);
                params.width = params.height = size;
            }
            {
                params = (ConstraintLayout.LayoutParams) findViewById(R.id.iv_ribbin).getLayoutParams();
                params.width = scaledSize(144);
                params.height = params.width * 70 / 144;
            }
            {
                params = (ConstraintLayout.LayoutParams) findViewById(R.id.iv_spin_text).getLayoutParams();
                params.width = scaledSize(86);
                params.height = params.width * 38 / 86;
            }
        }

        // Carousel entries in order: multiplayer at position 0, then eight tables where position p
        // plays for a stake of 10 to the power p.
        int[] gameModes = new int[]{R.drawable.btn_multiplayer,
                R.drawable.btn_tokyo, R.drawable.btn_newyork,
                R.drawable.btn_istanbul,
                R.drawable.btn_bombay, R.drawable.btn_paris,
                R.drawable.btn_london,
                R.drawable.btn_singapor, R.drawable.btn_dubai};
        // dots[i] marks carousel position i; the dots are made non-clickable, so they only reflect
        // the snapped position.
        RadioButton[] dots = new RadioButton[
                9];
        dots[0] = findViewById(R.id.dot0);
        dots[1] = findViewById(R.id.dot1);
        dots[2] = findViewById(R.id.dot2);
        dots[3] = findViewById(R.id.dot3);
        dots[4] = findViewById(R.id.dot4);
        dots[5] = findViewById(R.id.dot5);
        dots[6] = findViewById(R.id.dot6);
        dots[7] = findViewById(R.id.dot7);
        dots[8] = findViewById(R.id.dot8);
        int dotSize = scaledSize(20);
        for (int i = 0; i < 9; i++) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) dots[i].getLayoutParams();
            layoutParams.height = layoutParams.width = dotSize;
            layoutParams.rightMargin = scaledSize(7);
            dots[i].setTag(i);
            dots[i].setClickable(false);
        }

        ArrayList<Integer> arrayList = new ArrayList<>();
        for (int i = 0; i < 9; i++) {
            arrayList.add(gameModes[i]);
        }
        final RecyclerView recyclerView = findViewById(R.id.recycler_view);
        ConstraintLayout.LayoutParams scrParam = (ConstraintLayout.LayoutParams) recyclerView.getLayoutParams();

        if (GamePreferences.isAdFree()) {
            scrParam.verticalBias = 0.52f;
        }
        recyclerView.setHasFixedSize(true);
        // Horizontal list whose items shrink away from the centre; LinearSnapHelper settles each
        // fling with one item centred.
        final RecyclerView.LayoutManager layoutManager = new CenterZoomLayoutManager(HomeScreen.this.getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        ModeAdapter moAdapter = new ModeAdapter(arrayList);
        final LinearSnapHelper snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setOnFlingListener(snapHelper);
        recyclerView.setAdapter(moAdapter);
        // On each redraw the item the snap helper would centre is found and its dot is checked, so
        // the dots follow scrolling.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.onDraw(c, parent, state);
                View centerView = snapHelper.findSnapView(layoutManager);

                int pos = layoutManager.getPosition(centerView);
                dots[pos].setChecked(true);
            }

        });


        // Deferred with post so that it runs from the view's message queue after this setup code
        // returns.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                scrollToBestMode();
            }
        });
    }

    /**
     * Each block sets a daily repeating alarm that sends a broadcast to GameNotification. RTC does
     * not wake a sleeping device, so a due alarm fires at the next wake. Each alarm has its own
     * request code (0, 1, 2), so the three PendingIntents stay distinct.
     */
    private void scheduleNotifications() {
        {
            Intent notifyIntent = new Intent(HomeScreen.this, GameNotification.class);
            // From Android 12 on, a mutability flag is required; UPDATE_CURRENT replaces the
            // extras of a matching PendingIntent. Older versions pass no flags.
            PendingIntent notifyPendingIntent =
                    PendingIntent.getBroadcast(
                            HomeScreen.this,
                            0,
                            notifyIntent,
                            (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) ?
                                    PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : 0
                    );
            AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
            Calendar cal_alarm = Calendar.getInstance();
            Calendar cal_now = Calendar.getInstance();
            // HOUR is the 12-hour field, so 9 with PM is 21:00.
            cal_alarm.set(Calendar.HOUR, 9);
            cal_alarm.set(Calendar.MINUTE, 0);
            cal_alarm.set(Calendar.SECOND, 0);
            cal_alarm.set(Calendar.AM_PM, Calendar.PM);
            // If that time has already passed today, the first alarm moves to tomorrow; either way
            // it then repeats daily.
            if (cal_alarm.getTimeInMillis() < cal_now.getTimeInMillis()) {
                cal_alarm.add(Calendar.DATE, 1);
                if (alarmManager != null) {
                    // setRepeating with an equal PendingIntent replaces the earlier alarm, so each
                    // launch does not add another copy.
                    alarmManager.setRepeating(AlarmManager.RTC, cal_alarm.getTimeInMillis(), AlarmManager.INTERVAL_DAY, notifyPendingIntent);
                }
            } else {
                if (alarmManager != null) {
                    alarmManager.setRepeating(AlarmManager.RTC, cal_alarm.getTimeInMillis(), AlarmManager.INTERVAL_DAY, notifyPendingIntent);
                }
            }
        }
        {
            Intent notifyIntent = new Intent(HomeScreen.this, GameNotification.class);
            PendingIntent notifyPendingIntent =
                    PendingIntent.getBroadcast(
                            this,
                            1,
                            notifyIntent,
                            (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) ?
                                    PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : 0
                    );
            AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
            Calendar cal_alarm = Calendar.getInstance();
            Calendar cal_now = Calendar.getInstance();
            // 1 with PM is 13:00.
            cal_alarm.set(Calendar.HOUR, 1);
            cal_alarm.set(Calendar.MINUTE, 0);
            cal_alarm.set(Calendar.SECOND, 0);
            cal_alarm.set(Calendar.AM_PM, Calendar.PM);
            if (cal_alarm.getTimeInMillis() < cal_now.getTimeInMillis()) {
                cal_alarm.add(Calendar.DATE, 1);
                if (alarmManager != null) {
                    alarmManager.setRepeating(AlarmManager.RTC, cal_alarm.getTimeInMillis(), AlarmManager.INTERVAL_DAY, notifyPendingIntent);
                }
            } else {
                if (alarmManager != null) {
                    alarmManager.setRepeating(AlarmManager.RTC, cal_alarm.getTimeInMillis(), AlarmManager.INTERVAL_DAY, notifyPendingIntent);
                }
            }
        }
        {

            Intent notifyIntent = new Intent(HomeScreen.this, GameNotification.class);
            notifyIntent.putExtra("rc", 2);
            PendingIntent notifyPendingIntent =
                    PendingIntent.getBroadcast(
                            this,
                            2,
                            notifyIntent,
                            (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) ?
                                    PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : 0
                    );
            AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
            Calendar cal_alarm = Calendar.getInstance();
            Calendar cal_now = Calendar.getInstance();
            // HOUR takes 0-11: 0 with PM is 12:00 noon.
            cal_alarm.set(Calendar.HOUR, 0);
            cal_alarm.set(Calendar.MINUTE, 0);
            cal_alarm.set(Calendar.SECOND, 0);
            cal_alarm.set(Calendar.AM_PM, Calendar.PM);
            if (cal_alarm.getTimeInMillis() < cal_now.getTimeInMillis()) {
                cal_alarm.add(Calendar.DATE, 1);
                if (alarmManager != null) {
                    alarmManager.setRepeating(AlarmManager.RTC, cal_alarm.getTimeInMillis(), AlarmManager.INTERVAL_DAY, notifyPendingIntent);
                }
            } else {
                if (alarmManager != null) {
                    alarmManager.setRepeating(AlarmManager.RTC, cal_alarm.getTimeInMillis(), AlarmManager.INTERVAL_DAY, notifyPendingIntent);
                }
            }
        }

    }

    /**
     * Scrolls the carousel according to the balance, checking stakes 10^9 down to 10^2. The first
     * stake whose 100-fold fits the balance puts the carousel at position i - 1. E.g. 150000 coins
     * first pass at i = 3, since 1000 * 100 = 100000, so position 2 is shown. Under 10000 coins,
     * position 1 is used.
     */
    private void scrollToBestMode() {
        for (int i = 9; i > 1; i--) {
            long stake = 1;
            for (int j = 0; j < i; j++) {
                stake *= 10;
            }
            if ((stake * 100) <= GamePreferences.getCoins()) {
                ((RecyclerView) findViewById(R.id.recycler_view)).scrollToPosition(i - 1 > 0 ? i - 1 : i);
                return;
            }
        }
        ((RecyclerView) findViewById(R.id.recycler_view)).scrollToPosition(1);
    }

    /**
     * Clears stored progress for every quest; updateDailyReward calls it when a new daily reward
     * starts.
     */
    public static void resetQuests() {
        for (int i = 0; i < Quest.values().length; i++) {
            GamePreferences.resetProgress(Quest.values()[i].key);
        }
    }


    /**
     * Linear layout manager that scales each child by its distance from the centre after every
     * layout and scroll. A child is full size at the centre and shrinks linearly to 85% at 90% of
     * the half-size, staying at 85% beyond that.
     */
    protected class CenterZoomLayoutManager extends LinearLayoutManager {

        private final float zoomDelta = 0.15f; // Adjust this value to control the zoom magnitude
        private final float zoomFalloff = 0.90f; // Adjust this value to control the zoom falloff

        public CenterZoomLayoutManager(Context context, int orientation, boolean reverseLayout) {
            super(context, orientation, reverseLayout);
        }

        @Override
        public void onLayoutCompleted(RecyclerView.State state) {
            super.onLayoutCompleted(state);
            applyZoomForOrientation();
        }

        /**
         * Scroll requests along the other axis are refused by returning 0 as the distance
         * scrolled.
         */
        @Override
        public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
            if (getOrientation() == LinearLayoutManager.VERTICAL) {
                int scrollRange = super.scrollVerticallyBy(dy, recycler, state);
                applyVerticalZoom();
                return scrollRange;
            } else {
                return 0;
            }
        }

        @Override
        public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
            if (getOrientation() == LinearLayoutManager.HORIZONTAL) {
                int scrollRange = super.scrollHorizontallyBy(dx, recycler, state);
                applyHorizontalZoom();
                return scrollRange;
            } else {
                return 0;
            }
        }

        private void applyZoomForOrientation() {
            int orientation = getOrientation();
            if (orientation == LinearLayoutManager.VERTICAL) {
                applyVerticalZoom();
            } else if (orientation == LinearLayoutManager.HORIZONTAL) {
                applyHorizontalZoom();
            }
        }

        // Children shrink the farther they are from the centre.
        private void applyHorizontalZoom() {
            // E.g. width 1000 gives midpoint 500 and d_1 450. A child centred 225 away gets 1 -
            // 0.15 * 225 / 450 = 0.925, and one 450 or more away gets 0.85.
            float midpoint = getWidth() / 2.f;
            float d_0 = 0.f;
            float d_1 = midpoint * zoomFalloff;

            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                float childMidpoint = (getDecoratedLeft(child) + getDecoratedRight(child)) / 2.f;
                float d = Math.min(d_1, Math.abs(midpoint - childMidpoint));
                float zoom = 1.f + ((1.f - zoomDelta) - 1.f) * (d - d_0) / (d_1 - d_0);
                child.setScaleX(zoom);
                child.setScaleY(zoom);
            }
        }

        /**
         * The same rule measured along the height.
         */
        private void applyVerticalZoom() {
            float midpoint = getHeight() / 2.f;
            float d_0 = 0.f;
            float d_1 = midpoint * zoomFalloff;

            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                float childMidpoint = (getDecoratedTop(child) + getDecoratedBottom(child)) / 2.f;
                float d = Math.min(d_1, Math.abs(midpoint - childMidpoint));
                float zoom = 1.f + ((1.f - zoomDelta) - 1.f) * (d - d_0) / (d_1 - d_0);
                child.setScaleX(zoom);
                child.setScaleY(zoom);
            }
        }
    }

    /**
     * Requests the current Firebase Cloud Messaging token asynchronously; a failure is only
     * logged.
     */
    private void registerFcmToken() {

        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(@NonNull Task<String> task) {
                if (!task.isSuccessful()) {
                    Log.w(logTag, "Fetching FCM registration token failed", task.getException());
                    return;
                }
                String token = task.getResult();
            }
        });

    }

    /**
     * Binds one table image per position and handles its tap. The list comes from layoutViews in
     * carousel order.
     */
    public class ModeAdapter extends RecyclerView.Adapter<ModeAdapter.ModeViewHolder> {

        ArrayList<Integer> items;

        ModeAdapter(ArrayList<Integer> images) {
            this.items = images;
        }

        @NonNull
        @Override
        public ModeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_homescreen, parent, false);
            return new ModeViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ModeViewHolder holder, @SuppressLint("RecyclerView") final int position) {
            int item_size = scaledSize(253);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.image.getLayoutParams();
            params.width = item_size;
            params.height = item_size * 371 / 253;
            // Side padding centres the first and last items: (screenWidth - item width) / 2, e.g.
            // 1080 and 506 give 287.
            int padding = (AdManager.getInstance().screenWidth - item_size) / 2;
            // Every branch sets both margins, so a recycled view never keeps margins from an
            // earlier position.
            if (position == 0) {
                params.leftMargin = padding;
                params.rightMargin = scaledSize(20);
            } else if (position == items.size() - 1) {
                params.rightMargin = padding;
                params.leftMargin = scaledSize(20);
            } else {
                params.leftMargin = scaledSize(20);
                params.rightMargin = scaledSize(20);
            }

            holder.image.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                    // Taps within a second of the last accepted tap are ignored; this is the same
                    // lastClickTime that onClick uses.
                    if (SystemClock.elapsedRealtime() - lastClickTime < 1000) return;
                    lastClickTime = SystemClock.elapsedRealtime();
                    playSound(SoundEffect.CLICK);

                    // Position 0 opens multiplayer. Any other position plays for 10 to the power
                    // position, e.g. position 3 stakes 1000 and needs 100000 coins.
                    if (position == 0) {
                        Intent intent = new Intent(HomeScreen.this, Multiplayer.class);
                        startActivity(intent);
                    } else {
                        long stake = 1;
                        for (int j = 0; j < position; j++) {
                            stake *= 10;
                        }
                        // A saved game comes first: the flag is cleared at once, and a dialog
                        // offers to resume at the saved stake or to start a new game at the tapped
                        // stake.
                        if (GamePreferences.hasSavedGame()) {
                            GamePreferences.setHasSavedGame(false);
                            if (exitDialog != null && exitDialog.isShowing())
                                exitDialog.dismiss();
                            long finalStake = stake;
                            exitDialog = new DialogBuilder(HomeScreen.this).withTitle(R.string.Resume).withMessage(R.string.ConfimationToResume).withPositiveIcon(null).withPositiveTextSize(18).withPositiveColor(DialogBuilder.DialogColor.Green).withPositiveButton(R.string.Resume, new ActionCallback() {
                                @Override
                                public void onAction() {
                                    super.onAction();
                                    lastClickTime = SystemClock.elapsedRealtime();
                                    // Once the games-played count reaches 4, an interstitial plays
                                    // first and the count restarts at 1; otherwise the count goes
                                    // up by one. The other launch paths below follow the same
                                    // rule.
                                    if (GamePreferences.getGamesPlayed() >= 4 && !GamePreferences.isAdFree()) {
                                        getAdController().showInterstitial(new GoogleClass.AdRewardCallback() {
                                            @Override
                                            public void onAdClosed(boolean isShown) {
                                                super.onAdClosed(isShown);
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        GamePreferences.setGamesPlayed(1);
                                                        // Resuming uses the stake saved with the game, not
                                                        // the one tapped.
                                                        startActivity(new Intent(HomeScreen.this, Playing.class).putExtra("vi", GamePreferences.getSavedStake()));
                                                    }
                                                });
                                            }
                                        });
                                    } else {
                                        GamePreferences.setGamesPlayed(GamePreferences.getGamesPlayed() + 1);
                                        startActivity(new Intent(HomeScreen.this, Playing.class).putExtra("vi", GamePreferences.getSavedStake()));
                                    }
                                }
                            }).withNegativeTextSize(18).withNegativeColor(DialogBuilder.DialogColor.Yellow).withNegativeButton(R.string.New_game, new ActionCallback() {
                                @SuppressLint("ClickableViewAccessibility")
                                @Override
                                public void onAction() {
                                    super.onAction();
                                    // A new game still needs 100 times the stake; otherwise the
                                    // store opens.
                                    if (GamePreferences.getCoins() < (finalStake * 100)) {
                                        openActivity(SuperMarketActivity.class);
                                        return;
                                    }
                                    lastClickTime = SystemClock.elapsedRealtime();
                                    if (GamePreferences.getGamesPlayed() >= 4 && !GamePreferences.isAdFree()) {
                                        getAdController().showInterstitial(new GoogleClass.AdRewardCallback() {
                                            @Override
                                            public void onAdClosed(boolean isShown) {
                                                super.onAdClosed(isShown);
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        GamePreferences.setGamesPlayed(1);
                                                        GamePreferences.setGameInProgress(false);
                                                        GamePreferences.setSavedStake(finalStake);
                                                        startActivity(new Intent(HomeScreen.this, Playing.class).putExtra("vi", finalStake));
                                                    }
                                                });
                                            }
                                        });
                                    } else {
                                        GamePreferences.setGamesPlayed(GamePreferences.getGamesPlayed() + 1);
                                        GamePreferences.setGameInProgress(false);
                                        GamePreferences.setSavedStake(finalStake);
                                        startActivity(new Intent(HomeScreen.this, Playing.class).putExtra("vi", finalStake));
                                    }
                                }
                            }).display();
                            return;
                        }
                        // Without 100 times the stake in coins the store opens instead of a game.
                        if (GamePreferences.getCoins() < (stake * 100)) {
                            openActivity(SuperMarketActivity.class);
                            return;
                        }
                        if (GamePreferences.getGamesPlayed() >= 4 && !GamePreferences.isAdFree()) {
                            long finalStake = stake;
                            getAdController().showInterstitial(new GoogleClass.AdRewardCallback() {
                                @Override
                                public void onAdClosed(boolean isShown) {
                                    super.onAdClosed(isShown);
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            GamePreferences.setGamesPlayed(1);
                                            GamePreferences.setSavedStake(finalStake);
                                            startActivity(new Intent(HomeScreen.this, Playing.class).putExtra("vi", finalStake));

                                        }
                                    });
                                }
                            });
                        } else {
                            GamePreferences.setGamesPlayed(GamePreferences.getGamesPlayed() + 1);
                            GamePreferences.setSavedStake(stake);
                            startActivity(new Intent(HomeScreen.this, Playing.class).putExtra("vi", stake));
                        }
                    }

                }
            });
            holder.image.setImageResource(items.get(position));
        }


        @Override
        public int getItemCount() {
            return items.size();
        }

        class ModeViewHolder extends RecyclerView.ViewHolder {
            ImageView image;

            ModeViewHolder(View view) {
                super(view);
                image = view.findViewById(R.id.itemBtn);
            }
        }

    }

    public void openActivity(Class<?> cls) {
        startActivity(new Intent(HomeScreen.this, cls));
    }

    public void openActivityWithFlag(Class<?> cls, String key, boolean flag) {
        startActivity(new Intent(HomeScreen.this, cls).putExtra(key, flag));
    }

    // Returns the index of a randomly chosen promoted package that is not installed, or -1.
    @SuppressLint("QueryPermissionsNeeded")
    public int findInstalledPackage() {
        ArrayList<String> tempList = new ArrayList<>();
        tempList.addAll(packageNames);
        Collections.shuffle(tempList);
        while (tempList.size() > 0) {
            try {
                // getPackageInfo throws NameNotFoundException for a package that is not installed,
                // which ends the search with that package's index. Installed packages are removed
                // and the next shuffled one is tried.
                getApplicationContext().getPackageManager().getPackageInfo(tempList.get(0), PackageManager.GET_ACTIVITIES);
                tempList.remove(0);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                return packageNames.indexOf(tempList.get(0));
            }
        }
        return -1;
    }

    /**
     * Builds a 5-character code, each character chosen by coin flip as a lowercase letter (97 is
     * 'a') or a digit, then upper-cased, e.g. K3P07.
     */
    public String generateRandomCode() {
        StringBuffer codeGenerator = new StringBuffer("");
        for (int i = 0; i < 5; i++) {
            if (new Random().nextBoolean()) {
                codeGenerator.append((char) ((int) (new Random().nextInt(26) + 97)));
            } else {
                codeGenerator.append(new Random().nextInt(10));
            }
        }
        return String.valueOf(codeGenerator).toUpperCase();
    }

    /**
     * Posts its work to the UI thread, so ChipFlyEndListener and ad callbacks can call it. It
     * redraws the avatar, name, level, level progress, coins and badges. A level of 7.5 shows "lvl
     * : 7" and 50% progress. A negative balance is shown as a minus sign before the formatted
     * absolute value.
     */
    public void refreshHeader() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ((MyImageView) findViewById(R.id.iv_user_profile)).setUserProfile(HomeScreen.this);
                ((TextView) findViewById(R.id.tv_user_name)).setText(GamePreferences.getUserName());
                ((TextView) findViewById(R.id.tv_user_level)).setText("lvl : " + (int) GamePreferences.getLevel());
                ((ProgressBar) findViewById(R.id.progressBar)).setProgress((int) (100 * (GamePreferences.getLevel() - (int) GamePreferences.getLevel())));
                ((TextView) findViewById(R.id.btn_chip_store)).setText((GamePreferences.getCoins() < 0 ? "-" : "") + AdManager.formatCoins(Math.abs(GamePreferences.getCoins()), true));
                updateBadges();
            }
        });
    }

    /**
     * Stores the date, the 0-based month and the year that updateDailyReward reads. It is called
     * when the user confirms exit and when the daily reward is claimed.
     */
    public void saveLastExitDate() {
        Calendar calendar = Calendar.getInstance();
        int date = calendar.get(Calendar.DATE);
        int month = calendar.get(Calendar.MONTH);
        int year = calendar.get(Calendar.YEAR);
        GamePreferences.setLastDate(date);
        GamePreferences.setLastMonth(month);
        GamePreferences.setLastYear(year);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for request codes 1000 and 1004 go to the leaderboard manager; any exception
        // there shows a toast instead of propagating.
        if (requestCode == 1000 || requestCode == 1004) {
            try {
                Log.d("__LeaderBoardLogin__", "onActivityResult: ");
                leaderboardManager.handleResult(data, requestCode);
            } catch (Exception e) {
                Toast.makeText(HomeScreen.this, "Exception at onActivityResult", Toast.LENGTH_LONG).show();
            }
        }
    }


    /**
     * One dialog slot shared by the exit, resume and low-balance prompts; each user dismisses the
     * old one before replacing it.
     */
    private DialogBuilder exitDialog;

    @Override
    public void onBackPressed() {
        // When online, one back press in three (nextInt(3) == 0) shows the ad dialog instead of
        // the exit prompt.
        if (isNetworkAvailable() && new Random().nextInt(3) == 0) {
            new AdDialog(HomeScreen.this, false);
        } else {
            if (exitDialog != null && exitDialog.isShowing()) exitDialog.dismiss();
            exitDialog = new DialogBuilder(HomeScreen.this).withTitle(R.string.Exit_msg).withMessage(R.string.ConfimationToCloseHomescreen).withNegativeButton(R.string.NO, new ActionCallback() {
                @Override
                public void onAction() {
                    super.onAction();
                    if (GamePreferences.getInstance().musicPlayer != null)
                        GamePreferences.getInstance().musicPlayer.resume();
                }
            }).withPositiveButton(R.string.YES, new ActionCallback() {
                @Override
                public void onAction() {
                    super.onAction();
                    // Confirming exit stores the date that updateDailyReward compares against,
                    // stops the music and finishes every activity of this task.
                    saveLastExitDate();
                    if (GamePreferences.getInstance().musicPlayer != null)
                        GamePreferences.getInstance().musicPlayer.stop();
                    HomeScreen.this.finishAffinity();
                    HomeScreen.this.overridePendingTransition(0, R.anim.intoright);
                }
            }).displayExit();
        }
    }

    /**
     * Shared handler for the buttons bound in bindClickListeners, with the same one-second tap
     * debounce as the carousel.
     */
    @Override
    public void onClick(View view) {
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) return;
        lastClickTime = SystemClock.elapsedRealtime();
        playSound(SoundEffect.CLICK);

        if (view.getId() == R.id.btn_setting) {
            openActivity(HomeScreenSetting.class);
        } else if (view.getId() == R.id.iv_user_profile) {
            openActivity(UserProfileActivity.class);
        } else if (view.getId() == R.id.btn_achievements || view.getId() == R.id.btn_quest) {
            // Both buttons open the same screen; the flag is true for achievements and false for
            // quests.
            openActivityWithFlag(AchivementClass.class, "isAchievements", (view.getId() == R.id.btn_achievements));
        } else if (view.getId() == R.id.btn_chip_store) {
            openActivityWithFlag(SuperMarketActivity.class, "showads", true);
        } else if (view.getId() == R.id.frm_spinner) {

            openActivity(SpinnerActivity.class);
        } else if (view.getId() == R.id.frm_specialOffer) {
            new InviteDialog(HomeScreen.this, InviteDialog.InviteAction.SpecialOffer).setCallback(new ActionCallback() {
                @Override
                public void onAction() {
                    super.onAction();
                    onResume();
                }
            });
        } else if (view.getId() == R.id.frm_free_chip) {
            // While the next free chip is not ready, a toast is shown instead of the dialog.
            if (AdManager.getInstance().isFreeChipPending()) {
                showToast(R.string.FreechipShortly);
            } else {
                showFreeChipDialog();
            }
        } else if (view.getId() == R.id.btn_help) {
            openActivity(Help.class);
        } else if (view.getId() == R.id.btn_share) {
            shareApp();
        } else if (view.getId() == R.id.btn_leaderboard) {
            // Any exception while showing the leaderboard falls back to the sign-in.
            try {
                if (isNetworkAvailable()) {
                    if (leaderboardManager.isSignedIn()) {
                        leaderboardManager.showLeaderboard(leaderboardManager.getLeaderboardId());
                    } else {
                        leaderboardManager.signIn(false);
                    }
                } else {
                    showToast(R.string.CrosscheckConnectivity);
                }
            } catch (Exception e) {
                leaderboardManager.signIn(false);
                e.printStackTrace();
            }
        } else if (view == findViewById(R.id.btn_more_game)) {
            new AdDialog(HomeScreen.this, true);
        } else if (view == findViewById(R.id.btnRemoveAd)) {

            new InviteDialog(HomeScreen.this, InviteDialog.InviteAction.RemoveAds);

        } else if (view == findViewById(R.id.btnCustomeAD) && selectedAdIndex != -1) {

            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageNames.get(selectedAdIndex))));

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When isRestartRequired returns true, setup stops here, before any layout is set.
        if (isRestartRequired()) return;

        setContentView(R.layout.layout_homescreen);

        boolean enableAvatarStore = false;
        // Stored data below version 20 gets a one-time upgrade. It clears the in-progress game,
        // makes a new user code and replaces placeholder avatars. It copies the current level into
        // the four level achievements and sets already-collected win-streak achievements to their
        // targets. The avatar store opens only on a fresh install (version 0) with no avatar
        // chosen.
        if (20 > GamePreferences.getDataVersion()) {
            GamePreferences.setGameInProgress(false);
            GamePreferences.setUserCode(generateRandomCode());
            assignRandomAvatar();
            if (!GamePreferences.isAvatarChosen() && GamePreferences.getDataVersion() == 0) {
                openActivity(AvatarStore.class);
                // This flag, passed to PostCreateTask, stops the delayed interstitial on this
                // launch.
                enableAvatarStore = true;
            }
            GamePreferences.setDataVersion(20);
            GamePreferences.setDataMigrated(true);
            GamePreferences.setProgress(Achievement.a_Reach7Level.key, (int) GamePreferences.getLevel());
            GamePreferences.setProgress(Achievement.a_Reach25Level.key, (int) GamePreferences.getLevel());
            GamePreferences.setProgress(Achievement.a_Reach50Level.key, (int) GamePreferences.getLevel());
            GamePreferences.setProgress(Achievement.a_Reach100Level.key, (int) GamePreferences.getLevel());

            Achievement a_WinThreeGameRow = Achievement.a_WinThreeGameRow;
            if (GamePreferences.isCollected(a_WinThreeGameRow.key)) {
                GamePreferences.setProgress(a_WinThreeGameRow.key, a_WinThreeGameRow.target);
            }
            Achievement a_WinFiveGameRow = Achievement.a_WinFiveGameRow;
            if (GamePreferences.isCollected(a_WinFiveGameRow.key)) {
                GamePreferences.setProgress(a_WinFiveGameRow.key, a_WinFiveGameRow.target);
            }
            Achievement a_WinTenGameRow = Achievement.a_WinTenGameRow;
            if (GamePreferences.isCollected(a_WinTenGameRow.key)) {
                GamePreferences.setProgress(a_WinTenGameRow.key, a_WinTenGameRow.target);
            }


        }
        // initServices must come before createHandler and PostCreateTask, which use
        // leaderboardManager.
        applyFullScreen();
        initServices();
        createHandler();
        layoutViews();
        scheduleNotifications();
        registerFcmToken();

        // A post to the decor view runs once the window is attached, which happens after onResume,
        // so the first-launch dialogs come after the resume checks.
        getWindow().getDecorView().post(new PostCreateTask(this, enableAvatarStore));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // IronSource must be told when the activity pauses and resumes; onResume makes the
        // matching call.
        Log.d(logTag, "onPause: ");
        // Baseline for the coin difference shown when a game sends the player back here.
        coinsAtStart = GamePreferences.getCoins();

        IronSource.onPause(HomeScreen.this);
        stopSpinAnimation();

    }

    /**
     * The request code that onRequestPermissionsResult matches; a permission request must use this
     * value.
     */
    public int permissionRequestCode = 9876;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == permissionRequestCode) {
            // Three permissions are expected. Fewer results, such as the empty arrays of a
            // cancelled request, or any denial, show the not-granted toast.
            if (grantResults.length < 3 || grantResults[0] != PackageManager.PERMISSION_GRANTED || grantResults[1] != PackageManager.PERMISSION_GRANTED || grantResults[2] != PackageManager.PERMISSION_GRANTED) {
                showToast(R.string.PerMissionNotGrant);
            }
        }
    }


    /**
     * Runs on every return to this screen and again from dialog callbacks that call it directly.
     * It refreshes the header and ad buttons, then acts on each pending flag once, then offers a
     * refill or the special offer, then restarts the spin and the countdown.
     */
    @Override
    protected void onResume() {
        super.onResume();
        applyFullScreen();
        IronSource.onResume(HomeScreen.this);

        refreshHeader();

        AdManager.getInstance().currentActivity = this;
        getActivityHelper().onResume(this);

        ((NotificationManager) getApplicationContext().getSystemService(NOTIFICATION_SERVICE)).cancelAll();

        // A random promoted app that is not installed is chosen; with none, the custom ad button
        // is hidden.
        selectedAdIndex = findInstalledPackage();
        if (selectedAdIndex == -1) {
            findViewById(R.id.btnCustomeAD).setVisibility(View.GONE);
        } else {
            findViewById(R.id.btnCustomeAD).setVisibility(View.VISIBLE);
            if (selectedAdIndex != -1) {
                findViewById(R.id.btnCustomeAD).setBackgroundResource(adImages.get(selectedAdIndex));
            }
        }

        // With ads removed, or no remove-ad offer available, both the remove-ad button and the
        // promoted-app button are hidden, overriding the choice above.
        if (!GamePreferences.isAdFree() && AdManager.getInstance().isRemoveAdAvailable(this)) {
            findViewById(R.id.btnRemoveAd).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.btnRemoveAd).setVisibility(View.GONE);
            findViewById(R.id.btnCustomeAD).setVisibility(View.GONE);
        }

        // A watched ad counts toward the remove-ads invite; a skipped one only shows the
        // interstitial.
        if (pendingAdWatched) {
            pendingAdWatched = false;
            processAdResult(true);
        }
        if (pendingAdSkipped) {
            pendingAdSkipped = false;
            processAdResult(false);
        }

        if (pendingCoinSync) {
            pendingCoinSync = false;
            // Coin change since onPause. E.g. 5000 before a game and 7500 now shows a 2500 reward
            // dialog, followed by the free-chip dialog. With no change an interstitial is shown
            // instead.
            long diff = GamePreferences.getCoins() - coinsAtStart;

            Log.d("Coinlog", "CoinsWhenStarted: " + coinsAtStart);
            Log.d("Coinlog", "User coin " + GamePreferences.getCoins());
            Log.d("Coinlog", "diff: " + diff);

            if (diff != 0) {
                new CoinRewardDialog(HomeScreen.this, diff, new ActionCallback() {
                    @Override
                    public void onAction() {
                        super.onAction();
                        showFreeChipDialog();
                    }
                });
            } else {
                processAdResult(true);
            }
        }


        if (pendingServerSync) {
            pendingServerSync = false;
            // The dialog offers the whole level times 10000 coins, e.g. level 12.4 gives 120000.
            // The coins are added and the pending flag cleared only when the user confirms.
            new CoinSync(this)
                    .withCoins((int) GamePreferences.getLevel() * 10000L)
                    .prepare()
                    .setupViews()
                    .display(new ActionCallback() {
                        @Override
                        public void onAction() {
                            super.onAction();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    GamePreferences.setLevelRewardPending(false);
                                    GamePreferences.addCoins((int) GamePreferences.getLevel() * 10000);
                                    playCoinAnimation();
                                }
                            });
                        }
                    });
        }


        // Below 1000 coins with no saved game, a dialog offers a refill that sets the balance to
        // 10000 rather than adding to it. This takes priority over the pending special offer,
        // which then keeps its flag.
        if (GamePreferences.getCoins() < 1000 && !GamePreferences.hasSavedGame()) {
            if (exitDialog != null && exitDialog.isShowing())
                exitDialog.dismiss();
            exitDialog = new DialogBuilder(HomeScreen.this).withTitle(R.string.congrats_txt)
                    .withMessage(GamePreferences.getCoins() == 0 ? R.string.blanceisZero : R.string.blanceisLowerZero)
                    .withNegativeButton(R.string.claim, new ActionCallback() {
                        @Override
                        public void onAction() {
                            super.onAction();
                            GamePreferences.setCoins(10000L);
                            refreshHeader();
                        }
                    }).display();
        } else if (pendingSpecialOffer) {
            pendingSpecialOffer = false;
            showWatchAdDialog();
        }

        // Both are restarted on each resume; the spin guard and the timer cancel keep them from
        // running twice.
        startSpinAnimation();
        startFreeChipTimer();
    }


    @Override
    protected void onStart() {
        super.onStart();
        overridePendingTransition(R.anim.fadeout, R.anim.fadein);
    }

    @Override
    protected void onStop() {
        super.onStop();
        getActivityHelper().onStop(this);

        // Cancelling the countdown and closing the dialog keep the rewarded ad from starting while
        // the screen is stopped.
        if (adCountdownTimer != null) {
            adCountdownTimer.cancel();
        }
        if (watchAdDialog != null) {
            watchAdDialog.dismiss();
        }

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {

        super.onWindowFocusChanged(hasFocus);

        // Whenever the window regains focus, e.g. after a dialog closes, immersive full-screen
        // flags are applied again; on API 28 and later the cutout mode is set to keep content out
        // of the display cutout.
        if (Build.VERSION.SDK_INT >= 19 && hasFocus) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            if (Build.VERSION.SDK_INT >= 28) {
                WindowManager.LayoutParams lp = this.getWindow().getAttributes();
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER;
            }
        }
    }


    @Override
    public void onLanguageChange() {
        super.onLanguageChange();
        // Labels are re-read through getLocalizedString so they follow the newly chosen language.
        Log.d(logTag, "onLanguageChange: ");
        ((TextView) findViewById(R.id.tv_Achievement)).setText(getLocalizedString(R.string.Achievement));
        ((TextView) findViewById(R.id.tv_MoreGame)).setText(getLocalizedString(R.string.moreGames));
        ((TextView) findViewById(R.id.tv_share)).setText(getLocalizedString(R.string.share));
        ((TextView) findViewById(R.id.tv_help)).setText(getLocalizedString(R.string.help));
        ((TextView) findViewById(R.id.tv_quest)).setText(getLocalizedString(R.string.Quest));
        ((TextView) findViewById(R.id.tv_setting)).setText(getLocalizedString(R.string.setting));
        ((TextView) findViewById(R.id.tv_leaderboard)).setText(getLocalizedString(R.string.leaderBoard));
    }


    /**
     * Flies ten chips to the coin counter, one every 50 ms, so the last one starts 450 ms after
     * the first. Every chip shares the Path and the end point computed here.
     */
    void playCoinAnimation() {
        int animationCount = 10; // Number of chips to animate

        // Path to control the movement of the views
        Path path = new Path();

        // Get the location of the target view ONCE
        final int[] endPosition = new int[2];
        View btnChipStore = findViewById(R.id.btn_chip_store);
        btnChipStore.getLocationInWindow(endPosition);

        // Adjust end position to be the center of the target view
        endPosition[0] += (btnChipStore.getWidth() / 2) - scaledSize(15); // Assuming chip is 30x30
        // E.g. a counter at (600, 40) sized 160 by 120, with scaledSize(15) = 30, gives an end
        // point of (650, 70), so the chip's centre meets the counter's centre.
        endPosition[1] += (btnChipStore.getHeight() / 2) - scaledSize(15);

        // Launch animations with a delay between each
        for (int i = 0; i < animationCount; i++) {
            // Each Handler uses the calling thread's looper, the UI thread here; index i tells
            // ChipFlyEndListener which chip is last.
            new Handler().postDelayed(new ChipFlyAnimation(this, path, endPosition, i, animationCount), i * 50);
        }
    }

}
