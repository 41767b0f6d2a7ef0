/*
 * Runs one twelve-round table of a four-seat card game in which the user sits at seat 0 (bottom)
 * and three bots fill the left, top and right seats, with one seat acting as banker each round.
 * Each round goes from seat choice to bets, thirteen cards per seat, the user's arrangement
 * dialog, the banker reveal, scoring, and the chip transfer, with a winner display and score card
 * after round 12. The int gamePhase records the step reached and is saved through
 * statusPanel.savePhase after each change, so that startGamePhase can resume a restored game from
 * that step. Seat state lives in the static GameTable.players map (keys 0 to 3), and the timed
 * steps are queued on gameHandler. Other classes reach the activity through integer message codes
 * sent to GameTable.handler. A banner ad is shown only in some phases, and the adView tag records
 * whether it has loaded.
 */
package com.dorlario.chinesepoker;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.BaseInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import b.ProfileLoader;
import b.StatusPanel;

import com.github.jinatonic.confetti.ConfettiManager;
import com.github.jinatonic.confetti.ConfettiSource;
import com.github.jinatonic.confetti.ConfettoGenerator;
import com.github.jinatonic.confetti.confetto.BitmapConfetto;
import com.github.jinatonic.confetti.confetto.Confetto;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import d.GameHandler;

import dialogs.DialogBuilder;

import e.BuyInDialog;
import e.PlayerScore;
import e.ResultDisplay;

import g.HandGroup;
import g.HandRank;
import g.HandRanker;
import g.HandScorer;
import g.HandSorter;
import g.PlayerScoreRow;
import g.ScoreCalculator;

import h.RewardAnimator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Random;


import me.grantland.widget.AutofitTextView;

import org.json.JSONObject;

import achievement.Achievement;
import achievement.Quest;

import utility.ActionCallback;
import utility.AdManager;
import utility.BetPanel;
import utility.Card;
import utility.GameDealer;
import utility.GameEventListener;
import utility.GamePreferences;
import utility.GameTable;
import utility.MyImageView;
import utility.PlayerData;
import utility.ProductDialog;
import utility.SoundEffect;
import utility.SoundEffects;

/**
 * Also acts as the click listener for the buy-in, done, take-back, profile and new-round buttons
 * wired in setupListeners. The theme callbacks near the end are overrides that redraw the table
 * when a card back, card face or table theme is picked.
 */
public class Playing extends BaseActivity implements View.OnClickListener,
		GameEventListener {
	/**
	 * Counts wins in this activity: initViews zeroes it, awardAchievements adds one on a win and
	 * sets it back to zero on a loss.
	 */
	public static int winCount;
	/**
	 * Read from preferences in onCreate, where the preference is cleared at once, so the tutorial
	 * runs only on that launch. Message 21 sets it back to false. While it is true, every
	 * rewardAnimator call is made on the object created in onCreate.
	 */
	public static boolean isTutorial;
	// The running game, for screens that check whether one is up (HomeScreenActivity).
	public static Playing instance;

	/**
	 * Made in onCreate before any view setup, and set to null by exitGame. showBankerCards and
	 * resetScreen return early when it is null.
	 */
	public GameTable table;
	StatusPanel statusPanel;
	/**
	 * Created in setupListeners, not in onCreate. It holds the chosen card back and face indices
	 * and the theme image arrays, and its pendingChange flag is set when a theme change cannot be
	 * drawn in the current phase.
	 */
	GameDealer themeManager;
	DialogBuilder dialog;
	ResultDisplay scoreDialog;
	BuyInDialog buyInDialog;
	PlayerScore resultDialog;
	RewardAnimator rewardAnimator;
	/**
	 * Set by updateAdVisibility and cleared while the winner display runs. onResume and resumeAd
	 * show no banner while it is false.
	 */
	boolean showAds;
	ValueAnimator menuAnimator;
	Handler loadingHandler;
	public static Handler handler; // the other version's game-screen message handler (magic chip timer ticks); none listens here
	AdView adView;
	/**
	 * Queue for all the timed game steps. onPause pauses it and onResume resumes it, and exitGame
	 * drops every task still waiting on it, so that no step runs after the activity finishes.
	 */
	public GameHandler gameHandler;
	SoundEffect soundManager;
	SoundEffects soundEffects;
	ArrayList<View> menuButtons;
	String logTag = "__Playing__";
	/**
	 * Pool of avatar indices still unused in this game. drawSeatIndex takes from it and refills it
	 * with every index once it is empty.
	 */
	ArrayList<Integer> drawnSequence = new ArrayList<Integer>();
	/**
	 * Seat index of the banker, 0 to 3, where 0 is the user. Its three score rows are compared
	 * against every other seat, and its bet holder stays hidden.
	 */
	public int currentSeat = 0;
	/**
	 * Runs from 1 to 12 and is shown as "n/12". startNewRound increments it, and it is set back to
	 * 0 when round 12 ends.
	 */
	public int roundNumber = 1;
	/**
	 * Game step values set in this class: 2 is seat choice, 3 is betting, 4 is cards dealt with
	 * the arrangement dialog open, 5 is the banker reveal, 6 is a round scored, and 7 is the end
	 * of round 12. startGamePhase treats 1, 2 and 7 alike and starts a fresh seat choice for them.
	 */
	public int gamePhase = 1;
	/**
	 * Read from the "vi" intent extra and defaults to 10. When a restored game has any other
	 * value, the chip button labels are rewritten from table.betValues.
	 */
	public long baseBet = 10L;
	boolean isShowingWinner = false;
	/**
	 * Passed to ScoreCalculator, HandScorer and the arrangement dialog. It is reloaded from
	 * preferences on create and at each new round, so a changed setting takes effect from the next
	 * round.
	 */
	public boolean autoPlayMode = true;
	int stepCount = 0;

	/**
	 * Handles a tap on one of the seat buttons that enableSeatSelection shows. It fixes the
	 * banker, stops the pulsing, fills in the seats and starts the bets.
	 */
	View.OnClickListener seatClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Taps less than 1000 ms after the previous one are ignored. lastClickTime is shared
			// with the menu and onClick, so a fast tap on any of these buttons blocks the others
			// too.
			if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
				return;
			}
			lastClickTime = SystemClock.elapsedRealtime();

			GamePreferences.setRoundsPlayed(GamePreferences.getRoundsPlayed() + 1);
			soundManager.play(SoundEffect.CLICK);
			// The tag is the Integer seat index that enableSeatSelection stored. In the mapping
			// below, tag 1 becomes seat 3, tag 3 becomes seat 1, and tags 0 and 2 stay as they
			// are.
			int value = (Integer) v.getTag();

			// seats 1 and 3 are swapped on screen
			currentSeat = value != 3 ? (value == 1 ? 3 : value) : 1;

			// enableSeatSelection showed only the bottom banker icon. It is hidden here before the
			// icon of the chosen seat is shown, so that exactly one icon stays visible even when
			// seat 0 is chosen again.
			table.bankerIcons[0].setVisibility(View.GONE);
			table.bankerIcons[currentSeat].setVisibility(View.VISIBLE);

			// Each avatar view's tag holds the pulsing AnimatorSet started for its seat. It is
			// cancelled and the tag cleared. In the tutorial seat 3 never gets an animation, so
			// its null tag throws inside the try, and the catch keeps the loop going.
			for (int i = 0; i < GameTable.players.size(); i++) {
				table.seatButtons[i].setVisibility(View.GONE);
				try {
					((AnimatorSet) (GameTable.players.get(i)
							.getAvatarView().getTag())).cancel();
					GameTable.players.get(i)
							.getAvatarView()
							.setTag(null);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			// The UI work is posted as a Runnable so that it runs after the tap handler has
			// returned.
			runOnUiThread(new Runnable() {

				@Override
				public void run() {
					findViewById(R.id.selectSeat_tv).setVisibility(View.GONE);

					// startHumanPhase returns true only when the user is not the banker. Only then
					// is the chip picker shown, with done and take-back disabled until a chip has
					// been placed.
					if (startHumanPhase()) {
						findViewById(R.id.lin_chips).setVisibility(View.VISIBLE);
						findViewById(R.id.done_iv).setEnabled(false);
						findViewById(R.id.iv_takeback).setEnabled(false);
					}
					closeMenu();
					// Fills in names, chips and avatars before autoSelectBets, which relies on the
					// bet panels of the seats it fills.
					setupPlayerSeats();

					autoSelectBets();

					// In the tutorial the overlay is hidden for 3 seconds while the bots bet. It
					// then comes back with the pointer on the fourth chip button, and the
					// pointer's callback taps that chip on the user's behalf.
					if (isTutorial) {
						rewardAnimator.hideOverlay();
						rewardAnimator.hideMessage();
						gameHandler.schedule(new Runnable() {
							@Override
							public void run() {
								rewardAnimator.showOverlay();
								rewardAnimator.showMessage();
								rewardAnimator.resetPointer();
								rewardAnimator.pointTo(
										findViewById(R.id.tv_chips4),
										new int[] { scale(-1), 0, 0, 0 },
										new ActionCallback() {
											@Override
											public void onAction() {
												super.onAction();
												findViewById(R.id.tv_chips4)
														.performClick();

											}
										});

							}
						}, 3000);

					}
					// This runs after startHumanPhase. For the banker seat 0, the phase-4 save
					// made there is kept.
					if (currentSeat != 0) {
						gamePhase = 3;
						statusPanel.savePhase(gamePhase);
					}

					if (currentSeat != 0)
						findViewById(R.id.lin_bottmChipstv).setVisibility(View.VISIBLE);
				}
			});

		}
	};

	// Menu

	View.OnClickListener menuClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {

			soundManager.play(SoundEffect.CLICK);
			if (v.getId() == R.id.Menu_iv || v.getId() == R.id.click_closemenu) {
				// The Menu_iv tag holds the menu state, and "open" means the menu is expanded.
				// When the tag is "close", toggleMenu(true) expands it, and the tag then flips to
				// the other value. The same tag is read by closeMenu.
				String dt = (String) findViewById(R.id.Menu_iv).getTag();
				toggleMenu(dt.equals("close"));

				findViewById(R.id.Menu_iv).setTag(
						(dt.equals("open")) ? "close" : "open");

			} else if (v.getId() == R.id.Sound_cb) {
				GamePreferences
						.setSound(((CheckBox) findViewById(R.id.Sound_cb)).isChecked());

			} else if (v.getId() == R.id.Music_cb) {
				// The music setting is saved first and then applied at once, by pausing or
				// starting the background music.
				boolean b = ((CheckBox) findViewById(R.id.Music_cb))
						.isChecked();
				GamePreferences.setMusic(b);
				if (!b)
					soundManager.pauseMusic(Playing.this);
				else
					soundManager.playMusic(Playing.this);

			} else if (v.getId() == R.id.tableSelect_iv) {

				// Opens the theme picker that setupListeners built.
				themeManager.showPicker();

			} else if (v.getId() == R.id.btnScorcard) {

				// Uses the same 1000 ms debounce as the seat buttons. The score card is then
				// opened as an in-game view (false), not as the end-of-game card.
				if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
					return;
				}
				lastClickTime = SystemClock.elapsedRealtime();
				closeMenu();

				showScoreCard(false);

			} else if (v.getId() == R.id.backHome_iv) {

				if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
					return;
				}
				lastClickTime = SystemClock.elapsedRealtime();
				closeMenu();

				// Any dialog still showing is dismissed first, so that only one dialog is open at
				// a time.
				if (dialog != null && dialog.isShowing()) {
					dialog.dismiss();
				}

				// The leave prompt uses a different message once gamePhase is above 3, that is,
				// after cards have been dealt. It uses a smaller text size when saving is enabled,
				// and its negative button turns into "Save & Exit" in that case.
				dialog = new DialogBuilder(Playing.this)
						.title(R.string.Leave)
						.message(gamePhase <= 3 ? R.string.ConfirmationToLeave
								: R.string.ConfirmationToLeave_Save).onDismissAction(new ActionCallback() {

							// Dismissing the dialog also triggers the save listener, so the
							// current state is stored even when the user backs out of the prompt.
							@Override
							public void onAction() {
								super.onAction();
								if (GamePreferences
										.getInstance().saveListener != null) {
									GamePreferences
											.getInstance().saveListener
											.onSave();
								}
							}
						})
						.positive(R.string.Exit, new ActionCallback() {
							// Leaving marks the game as not in progress, asks the home screen for
							// a coin sync, saves, and finishes the activity. It then resets the
							// three win-streak achievements to 0, so leaving counts as breaking
							// the streak.
							@Override
							public void onAction() {
								super.onAction();

								AdManager.getInstance().gameExited = true;
								GamePreferences.setGameInProgress(false);

								HomeScreen.pendingCoinSync = true;
								if (GamePreferences
										.getInstance().saveListener != null) {
									GamePreferences
											.getInstance().saveListener
											.onSave();
								}
								// exitGame calls finish, which does not end this method, so the
								// streak resets below still run after it.
								exitGame();
								GamePreferences
										.setProgress(Achievement.a_WinThreeGameRow.key,
												0);
								GamePreferences
										.setProgress(Achievement.a_WinFiveGameRow.key, 0);
								GamePreferences
										.setProgress(Achievement.a_WinTenGameRow.key, 0);

							}
						})
						.textSize(GamePreferences.isSaveGameEnabled() ? 16 : 22)
						.negative(GamePreferences.isSaveGameEnabled() ? R.string.Save_Exit
								: R.string.Cancel, new ActionCallback() {

							@Override
							public void onAction() {
								super.onAction();
								if (GamePreferences.isSaveGameEnabled()) {
									if (GamePreferences
											.getInstance().saveListener != null) {
										GamePreferences
												.getInstance().saveListener
												.onSave();
									}

									// Save & Exit sets pendingAdWatched and leaves pendingCoinSync
									// false, unlike the plain Exit path. Without saving enabled,
									// this button is only Cancel and does nothing beyond closing
									// the dialog.
									HomeScreen.pendingAdWatched = true;
									HomeScreen.pendingCoinSync = false;
									exitGame();
								}
							}
						}).display();
				if (!GamePreferences.isSaveGameEnabled())
					dialog.singleButton();

			} else if (v.getId() == R.id.Autostart_iv) {
				// The toast reports the new state, so the old value picks the word: if auto-start
				// was on, it is now off and the toast says "off".
				boolean isAutoStartOn = GamePreferences.isAutoStart();
				GamePreferences.setAutoStart(!isAutoStartOn);

				Toast.makeText(
						Playing.this,
						getResources().getString(R.string.Auto_roundStarts)
								+ (isAutoStartOn ? getResources().getString(
										R.string.off) : getResources().getString(
										R.string.on)), Toast.LENGTH_SHORT).show();

			}

		}
	};

	/**
	 * True from the moment a saved game is found until 1 second after startGamePhase runs. The
	 * loading dots keep animating while it is set.
	 */
	boolean isLoadingData = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// Set before needsRestart, so the static reference exists even when setup stops early.
		// onDestroy clears it only if it still points to this activity.
		instance = this;
		if (needsRestart()) {
			return;
		}
		setContentView(R.layout.layout_playing);

		baseBet = getIntent().getLongExtra("vi", baseBet);
		// GameTable must exist before updateAdVisibility, initViews and applyLayoutSizes, because
		// these read its bet values and views.
		table = new GameTable(Playing.this, baseBet);

		updateAdVisibility();

		autoPlayMode = GamePreferences.isAutoPlayMode();

		// Created before initGameScreen because the saved-game restore in there schedules its
		// steps on this handler.
		gameHandler = new GameHandler(Playing.this, "GameHandler");
		isTutorial = GamePreferences.isTutorial();
		if (isTutorial) {
			// Created only for the tutorial. Every later use is guarded by isTutorial, except
			// message 21, which null-checks it.
			rewardAnimator = new RewardAnimator(this);
		}

		initGameScreen();
		if (isTutorial) {

			// The preference is cleared before the tutorial starts, so even an interrupted
			// tutorial is not shown again.
			GamePreferences.setTutorial(false);
			// After 100 ms the tutorial deals and shows the seat buttons through
			// enableSeatSelection, then plays the intro on the right seat's details. When the
			// intro is done, it taps anim_right_iv 50 ms later.
			gameHandler.schedule(new Runnable() {

				@Override
				public void run() {
					rewardAnimator.begin();
					rewardAnimator.resetPointer();

					enableSeatSelection();
					rewardAnimator.showIntro(findViewById(R.id.lin_rightUser_details),
							findViewById(R.id.anim_right_iv), getWindow(),
							new ActionCallback() {
								@Override
								public void onAction() {
									super.onAction();
									gameHandler.schedule(new Runnable() {

										@Override
										public void run() {
											findViewById(R.id.anim_right_iv)
													.performClick();
										}
									}, 50);

								}

							});

				}
			}, 100);

		}

		adView = findViewById(R.id.adView);

		// The Boolean tag means "banner loaded". It starts as FALSE here, and loadAd's listener
		// sets it, so pauseAd only pauses a banner that has loaded and resumeAd loads one when
		// needed.
		adView.setTag(Boolean.FALSE);
	}

	void initGameScreen() {

		// The order matters here. initViews must set chipButtons before applyLayoutSizes sizes
		// them, setupListeners creates themeManager, which the card-back lookup below needs, and
		// initSeatViews must fill GameTable.players before the loops over it.
		initViews();
		applyLayoutSizes();
		setupMenu();
		setupListeners();
		initHandler();

		initSeatViews();
		// Every card view starts face down with the chosen card back.
		int cardBack = themeManager.getCardBacks()[themeManager.cardBackIndex];

		for (int j = 0; j < GameTable.players.size(); j++) {
			ImageView[] cards = table.cardViews.get(j);
			for (int i = 0; i < cards.length; i++) {
				cards[i].setImageResource(cardBack);
			}
		}

		// The table image, the avatar frames and the avatar backgrounds all come from arrays
		// indexed by the saved table theme.
		table.tableImage.setImageResource(themeManager.tableImages[GamePreferences.getTableTheme()]);
		for (int i = 0; i < table.avatarViews.length; i++) {
			table.avatarViews[i].setBackgroundResource(themeManager.avatarFrameImages[GamePreferences.getTableTheme()]);
			table.avatarFrames[i].setBackgroundResource(themeManager.avatarBgImages[GamePreferences.getTableTheme()]);
		}

		AdManager.getInstance().gameExited = false;
		boolean startGame = true;

		// When saving is enabled and ProfileLoader returns a JSON state, the fresh start is
		// skipped. The state is restored and the saved phase is resumed from startGamePhase,
		// behind a loading overlay.
		if (GamePreferences.isSaveGameEnabled()) {
			JSONObject response = new ProfileLoader().load(Playing.this);
			if (response != null && gameHandler != null) {

				isLoadingData = true;
				startLoadingAnimation();
				startGame = false;
				runOnUiThread(new Runnable() {

					@Override
					public void run() {
						statusPanel.restore(response);
						// 100 ms after the restore, the chip labels are rewritten for a
						// non-default base bet. startGamePhase is then posted through the decor
						// view and then the table's root view, so it runs on later passes of the
						// main loop, after the restored views have been set up.
						gameHandler.schedule(new Runnable() {

							@Override
							public void run() {
								if (baseBet != 10) {

									for (int i = 0; i < table.chipButtons.length; i++) {
										table.chipButtons[i].setText(AdManager.formatChips(table.betValues[i].longValue()));
									}
								}
								getWindow().getDecorView().post(new Runnable() {

									@Override
									public void run() {
										table.rootView.post(new Runnable() {
											@Override
											public void run() {
												startGamePhase();
												// isLoadingData is cleared only 1 second after the
												// phase resumes, so the loading overlay stays over
												// the first redraw.
												gameHandler.schedule(new Runnable() {

													@Override
													public void run() {
														isLoadingData = false;
													}
												}, 1000);

											}
										});

									}
								});

							}
						}, 100);

					}
				});

			}
		}

		// A new game starts seat choice at once, unless the tutorial is running, which starts its
		// own after 100 ms, or a saved game is being restored.
		if (!isTutorial) {
			if (startGame) {
				Log.d("PLAYING_TAG", "SetResume: ");
				enableSeatSelection();
			}
		}

	}

	void initViews() {
		// The win counter is reset for each new game screen.
		Playing.winCount = 0;
		soundManager = SoundEffect.getInstance(getApplicationContext());
		soundEffects = new SoundEffects(Playing.this);

		statusPanel = new StatusPanel(Playing.this);

		// The four chip buttons are kept in the same order as table.betValues, so index i of one
		// matches index i of the other.
		table.chipButtons = new AutofitTextView[] { findViewById(R.id.tv_chips1),
				findViewById(R.id.tv_chips2), findViewById(R.id.tv_chips3),
				findViewById(R.id.tv_chips4) };

	}

	@SuppressLint("HandlerLeak")
	private void initHandler() {
		// Message codes on the shared game handler: 15 starts the next round, 26 returns a bet in
		// msg.obj (a Long) to the user, 14 exits, 21 ends the tutorial and reveals the hands, and
		// 30 adds the stored chip balance to seat 0.
		GameTable.handler = new GameHandler(this, "PlayingHandler") {
			@Override
			public void handleMessage(Message msg) {

				// Message 15 is sent after the interstitial in the score card's continue path. It
				// counts one more round played before dealing.
				if (msg.what == 15) {
					GamePreferences.setRoundsPlayed(GamePreferences.getRoundsPlayed() + 1);
					startNewRound(false);
				} else if (msg.what == 26) {
					// The returned amount goes back to seat 0's chips, its chips on the table are
					// cleared, and its ready mark is hidden so that it can bet again.
					long bid = (Long) msg.obj;

					GameTable.players.get(0).addChips(bid);
					table.betPanels[0].returnChips(null);

					table.readyMarks[0].setVisibility(View.GONE);
				} else if (msg.what == 14) {
					HomeScreen.pendingCoinSync = true;
					exitGame();
				} else if (msg.what == 21) {
					// Ending the tutorial releases the animator and moves straight to phase 5. The
					// phase is saved first, so a restore from this point also starts at the
					// reveal.
					isTutorial = false;
					if (rewardAnimator != null) {
						rewardAnimator.release();
						rewardAnimator = null;
					}
					gamePhase = 5;
					statusPanel.savePhase(gamePhase);
					showBankerCards();

				} else if (msg.what == 30) {
					GameTable.players.get(0).addChips(GamePreferences.getChips());
					TextView mainChips = findViewById(R.id.bottomchips_tv);
					mainChips.setText(AdManager
							.formatChips(GamePreferences.getChips()));

				}

			}
		};
	}

	private void applyLayoutSizes() {

		// Every size in this method is scale(base), and its other dimensions are derived as value
		// × ratio / base, so the shapes keep their proportions on any screen. With scale(149) =
		// 300, for example, the height is 300 × 35 / 149 = 70, because the integer division drops
		// the .47, and the left margin is 300 × -10 / 149 = -20.
		TextView loadingText = findViewById(R.id.tv_loading);
		loadingText.setTextSize(TypedValue.COMPLEX_UNIT_PX, scale(30));
		loadingText.setTypeface(getGameFont());

		TextView loadingDotText = findViewById(R.id.tv_loading_dot);
		loadingDotText.setTextSize(TypedValue.COMPLEX_UNIT_PX, scale(30));
		loadingDotText.setTypeface(getGameFont());

		final FrameLayout.LayoutParams bottomSet1Text = (FrameLayout.LayoutParams) findViewById(
				R.id.bottom_set1_text).getLayoutParams();
		// Each seat has three row-score labels stacked at different top margins. The bottom seat
		// uses -30, 8 and 47 in units of 149, and the other seats use about -33, 7 and 49.
		int dtr = scale(149);
		bottomSet1Text.width = dtr;
		bottomSet1Text.height = dtr * 35 / 149;
		bottomSet1Text.leftMargin = dtr * -10 / 149;
		bottomSet1Text.topMargin = dtr * -30 / 149;

		final FrameLayout.LayoutParams bottomSet2Text = (FrameLayout.LayoutParams) findViewById(
				R.id.bottom_set2_text).getLayoutParams();
		dtr = scale(149);
		bottomSet2Text.width = dtr;
		bottomSet2Text.height = dtr * 35 / 149;
		bottomSet2Text.leftMargin = dtr * -10 / 149;
		bottomSet2Text.topMargin = dtr * 8 / 149;

		final FrameLayout.LayoutParams bottomSet3Text = (FrameLayout.LayoutParams) findViewById(
				R.id.bottom_set3_text).getLayoutParams();
		dtr = scale(149);
		bottomSet3Text.width = dtr;
		bottomSet3Text.height = dtr * 35 / 149;
		bottomSet3Text.leftMargin = dtr * -10 / 149;
		bottomSet3Text.topMargin = dtr * 47 / 149;

		final FrameLayout.LayoutParams leftSet1Text = (FrameLayout.LayoutParams) findViewById(
				R.id.left_set1_text).getLayoutParams();
		dtr = scale(149);
		leftSet1Text.width = dtr;
		leftSet1Text.height = dtr * 35 / 149;
		leftSet1Text.leftMargin = dtr * -10 / 149;
		leftSet1Text.topMargin = dtr * -33 / 149;

		final FrameLayout.LayoutParams leftSet2Text = (FrameLayout.LayoutParams) findViewById(
				R.id.left_set2_text).getLayoutParams();
		dtr = scale(149);
		leftSet2Text.width = dtr;
		leftSet2Text.height = dtr * 35 / 149;
		leftSet2Text.leftMargin = dtr * -10 / 149;
		leftSet2Text.topMargin = dtr * 7 / 149;

		final FrameLayout.LayoutParams leftSet3Text = (FrameLayout.LayoutParams) findViewById(
				R.id.left_set3_text).getLayoutParams();
		dtr = scale(149);
		leftSet3Text.width = dtr;
		leftSet3Text.height = dtr * 35 / 149;
		leftSet3Text.leftMargin = dtr * -10 / 149;
		leftSet3Text.topMargin = dtr * 49 / 149;

		final FrameLayout.LayoutParams topSet1Text = (FrameLayout.LayoutParams) findViewById(
				R.id.top_set1_text).getLayoutParams();
		dtr = scale(149);
		topSet1Text.width = dtr;
		topSet1Text.height = dtr * 35 / 149;
		topSet1Text.leftMargin = dtr * -10 / 149;
		topSet1Text.topMargin = dtr * -33 / 149;

		final FrameLayout.LayoutParams topSet2Text = (FrameLayout.LayoutParams) findViewById(
				R.id.top_set2_text).getLayoutParams();
		dtr = scale(149);
		topSet2Text.width = dtr;
		topSet2Text.height = dtr * 35 / 149;
		topSet2Text.leftMargin = dtr * -10 / 149;
		topSet2Text.topMargin = dtr * 7 / 149;

		final FrameLayout.LayoutParams topSet3Text = (FrameLayout.LayoutParams) findViewById(
				R.id.top_set3_text).getLayoutParams();
		dtr = scale(149);
		topSet3Text.width = dtr;
		topSet3Text.height = dtr * 35 / 149;
		topSet3Text.leftMargin = dtr * -10 / 149;
		topSet3Text.topMargin = dtr * 49 / 149;

		final FrameLayout.LayoutParams rightSet1Text = (FrameLayout.LayoutParams) findViewById(
				R.id.right_set1_text).getLayoutParams();
		dtr = scale(149);
		rightSet1Text.width = dtr;
		rightSet1Text.height = dtr * 35 / 149;
		rightSet1Text.leftMargin = dtr * -10 / 149;
		rightSet1Text.topMargin = dtr * -33 / 149;

		final FrameLayout.LayoutParams rightSet2Text = (FrameLayout.LayoutParams) findViewById(
				R.id.right_set2_text).getLayoutParams();
		dtr = scale(149);
		rightSet2Text.width = dtr;
		rightSet2Text.height = dtr * 35 / 149;
		rightSet2Text.leftMargin = dtr * -10 / 149;
		rightSet2Text.topMargin = dtr * 7 / 149;

		final FrameLayout.LayoutParams rightSet3Text = (FrameLayout.LayoutParams) findViewById(
				R.id.right_set3_text).getLayoutParams();
		dtr = scale(149);
		rightSet3Text.width = dtr;
		rightSet3Text.height = dtr * 35 / 149;
		rightSet3Text.leftMargin = dtr * -10 / 149;
		rightSet3Text.topMargin = dtr * 49 / 149;

		FrameLayout.LayoutParams frm_chip_anim_reference = (FrameLayout.LayoutParams) findViewById(
				R.id.chip_anim_reference).getLayoutParams();
		// The chip animation reference keeps a 140:200 width to height ratio.
		frm_chip_anim_reference.width = scale(140);
		frm_chip_anim_reference.height = frm_chip_anim_reference.width * 200
				/ 140;

		// btn_newRound Button
		FrameLayout.LayoutParams btn_newround = (FrameLayout.LayoutParams) findViewById(
				R.id.btn_newRound).getLayoutParams();
		// The new-round button is square, and its bottom margin is 30/57 of its side.
		btn_newround.height = scale(57);
		btn_newround.width = btn_newround.height;
		btn_newround.bottomMargin = btn_newround.height * 30 / 57;

		TextView tv_notification = findViewById(R.id.notification);
		FrameLayout.LayoutParams lyp_Notification = (FrameLayout.LayoutParams) tv_notification
				.getLayoutParams();
		lyp_Notification.bottomMargin = scale(100);

		tv_notification.setTextSize(TypedValue.COMPLEX_UNIT_PX, scale(18));
		tv_notification.setTypeface(getGameFont());
		tv_notification.setPadding(scale(10), scale(5), scale(10), scale(5));

		TextView tv = findViewById(R.id.bottomCombinatoin_tv);
		FrameLayout.LayoutParams bottomRankTextParam = (FrameLayout.LayoutParams) tv
				.getLayoutParams();
		// The hand-name label is 143 units wide with a 26:143 height. Its right padding comes from
		// a separate scale(30), not from the ratio.
		int dtev = scale(143);
		bottomRankTextParam.width = dtev;
		bottomRankTextParam.height = dtev * 26 / 143;
		bottomRankTextParam.bottomMargin = dtev * 2 / 143;
		bottomRankTextParam.rightMargin = dtev * 7 / 143;

		tv.setPadding(dtev * 5 / 143, 0, scale(30),
				bottomRankTextParam.width * 2 / 143);
		tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, scale(14));
		tv.setTypeface(getGameFont());

		tv = findViewById(R.id.bottomPoint_tv);
		bottomRankTextParam = (FrameLayout.LayoutParams) tv.getLayoutParams();
		dtev = scale(32);
		bottomRankTextParam.width = dtev;
		bottomRankTextParam.height = dtev * 33 / 32;
		bottomRankTextParam.bottomMargin = dtev * 5 / 32;
		bottomRankTextParam.rightMargin = dtev * -3 / 32;

		tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, scale(14));
		tv.setTypeface(getGameFont());

		tv = findViewById(R.id.bottomfrontset_tv);
		bottomRankTextParam = (FrameLayout.LayoutParams) tv.getLayoutParams();
		dtev = scale(37);
		bottomRankTextParam.height = dtev;
		bottomRankTextParam.width = dtev;
		bottomRankTextParam.rightMargin = dtev * -25 / 37;
		bottomRankTextParam.topMargin = dtev * -7 / 37;

		tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, scale(17));
		tv.setTypeface(getGameFont());

		tv = findViewById(R.id.bottommiddleset_tv);
		bottomRankTextParam = (FrameLayout.LayoutParams) tv.getLayoutParams();
		dtev = scale(37);
		bottomRankTextParam.height = dtev;
		bottomRankTextParam.width = dtev;
		bottomRankTextParam.rightMargin = dtev * -25 / 37;
		bottomRankTextParam.topMargin = dtev * 40 / 37;

		tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, scale(17));
		tv.setTypeface(getGameFont());

		tv = findViewById(R.id.bottombackset_tv);
		bottomRankTextParam = (FrameLayout.LayoutParams) tv.getLayoutParams();
		dtev = scale(37);
		bottomRankTextParam.height = dtev;
		bottomRankTextParam.width = dtev;
		bottomRankTextParam.rightMargin = dtev * -25 / 37;
		bottomRankTextParam.topMargin = dtev * 87 / 37;

		tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, scale(17));
		tv.setTypeface(getGameFont());

		View rl = findViewById(R.id.frm_bottomUser_main);
		FrameLayout.LayoutParams frm_bottomUser_main = (FrameLayout.LayoutParams) rl
				.getLayoutParams();
		// The bottom player's frame is 210 by 170 units and is lifted by 100 units from the bottom
		// edge.
		int s = scale(210);
		frm_bottomUser_main.width = s;
		frm_bottomUser_main.height = s * 170 / 210;
		frm_bottomUser_main.bottomMargin = s * 100 / 210;
		frm_bottomUser_main.rightMargin = s * 15 / 210;

		View mainBottomCards = findViewById(R.id.lin_MainbottomCards);
		FrameLayout.LayoutParams lin_MainbottomCards = (FrameLayout.LayoutParams) mainBottomCards
				.getLayoutParams();

		lin_MainbottomCards.topMargin = scale(-30);
		lin_MainbottomCards.rightMargin = scale(-15);

		View linchips = findViewById(R.id.linbottomchips);
		FrameLayout.LayoutParams linchipsparam = (FrameLayout.LayoutParams) linchips
				.getLayoutParams();
		linchipsparam.width = scale(73);
		linchipsparam.height = linchipsparam.width * 24 / 73;

		linchips.setPadding(0, 0, 0, scale(1));

		View iv = findViewById(R.id.chipsbottom);
		LinearLayout.LayoutParams chipsbottomParam = (LinearLayout.LayoutParams) iv
				.getLayoutParams();
		dtev = scale(16);
		chipsbottomParam.height = dtev;
		chipsbottomParam.width = dtev;
		chipsbottomParam.rightMargin = dtev * 5 / 16;

		View bottom_rightSign = findViewById(R.id.bottom_rightSign);
		FrameLayout.LayoutParams bottom_rightSignParam = (FrameLayout.LayoutParams) bottom_rightSign
				.getLayoutParams();
		int a = scale(22);
		bottom_rightSignParam.height = a;
		bottom_rightSignParam.width = a;
		bottom_rightSignParam.rightMargin = a * -23 / 22;

		rl = findViewById(R.id.frm_profile);
		LinearLayout.LayoutParams frm_profile = (LinearLayout.LayoutParams) rl
				.getLayoutParams();
		frm_profile.width = scale(58);
		frm_profile.height = frm_profile.width;

		View bottomWinAnim = findViewById(R.id.bottomWinAnim);
		FrameLayout.LayoutParams bottomWinAnimParam = (FrameLayout.LayoutParams) bottomWinAnim
				.getLayoutParams();

		bottomWinAnimParam.width = scale(250);
		bottomWinAnimParam.height = bottomWinAnimParam.width;

		MyImageView userbottom_iv = findViewById(R.id.bottomUser_iv);
		dtev = scale(9);
		userbottom_iv.setPadding(dtev, dtev, dtev, dtev);

		rl = findViewById(R.id.frm_userbottom_details);
		LinearLayout.LayoutParams frm_userbottom_details = (LinearLayout.LayoutParams) rl
				.getLayoutParams();
		dtev = scale(73);
		frm_userbottom_details.width = dtev;
		frm_userbottom_details.height = dtev * 38 / 73;
		frm_userbottom_details.topMargin = dtev * -15 / 73;

		rl.setPadding(dtev * 6 / 73, dtev * 6 / 73, dtev * 6 / 73,
				frm_userbottom_details.width * 5 / 73);

		tv = findViewById(R.id.bottomUsername_tv);
		tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, scale(12));
		tv.setTypeface(getGameFont());
		tv.setSelected(true);

		tv = findViewById(R.id.bottomchips_tv);
		tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, scale(12));
		tv.setTypeface(getGameFont());

		View bottomchips_iv = findViewById(R.id.iv_userbottom_chips);
		LinearLayout.LayoutParams bottomchips_ivParam = (LinearLayout.LayoutParams) bottomchips_iv
				.getLayoutParams();
		dtev = scale(10);
		bottomchips_ivParam.height = dtev;
		bottomchips_ivParam.width = dtev;
		bottomchips_ivParam.rightMargin = (dtev * 2 / 10);

		tv = findViewById(R.id.bottomfinalbid_tv);
		tv.setPadding(0, 0, 0, scale(2));
		tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, scale(18));
		tv.setTypeface(getGameFont());

		bottomchips_iv = findViewById(R.id.anim_bottom_iv);
		FrameLayout.LayoutParams bottomanimParam = (FrameLayout.LayoutParams) bottomchips_iv
				.getLayoutParams();
		dtev = scale(50);
		bottomanimParam.height = dtev;
		bottomanimParam.width = dtev;
		bottomanimParam.topMargin = dtev * 4 / 50;

		bottomchips_iv = findViewById(R.id.bankericon_bottom);
		FrameLayout.LayoutParams bottomBankerParam = (FrameLayout.LayoutParams) bottomchips_iv
				.getLayoutParams();
		dtev = scale(33);
		bottomBankerParam.height = dtev;
		bottomBankerParam.width = dtev;
		bottomBankerParam.leftMargin = dtev * -35 / 33;
		bottomBankerParam.topMargin = dtev * 8 / 33;

		// top seat

		TextView to_tv = findViewById(R.id.topCombinatoin_tv);
		FrameLayout.LayoutParams op_tv_Param = (FrameLayout.LayoutParams) to_tv
				.getLayoutParams();
		// The top seat repeats the bottom seat's sizes, with slightly different margins on the
		// hand name and the point label.
		dtev = scale(143);
		op_tv_Param.width = dtev;
		op_tv_Param.height = dtev * 26 / 143;
		op_tv_Param.bottomMargin = dtev * 8 / 143;

		to_tv.setPadding(dtev * 5 / 143, 0, scale(30),
				op_tv_Param.width * 2 / 143);
		to_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, scale(14));
		to_tv.setTypeface(getGameFont());

		to_tv = findViewById(R.id.topPoint_tv);
		op_tv_Param = (FrameLayout.LayoutParams) to_tv.getLayoutParams();
		dtev = scale(32);
		op_tv_Param.width = dtev;
		op_tv_Param.height = dtev * 33 / 32;
		op_tv_Param.bottomMargin = dtev * 8 / 32;
		op_tv_Param.rightMargin = dtev * -10 / 32;

		to_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, scale(14));
		to_tv.setTypeface(getGameFont());

		to_tv = findViewById(R.id.topfrontset_tv);
		op_tv_Param = (FrameLayout.LayoutParams) to_tv.getLayoutParams();
		dtev = scale(37);
		op_tv_Param.height = dtev;
		op_tv_Param.width = dtev;
		op_tv_Param.rightMargin = dtev * -25 / 37;
		op_tv_Param.topMargin = dtev * -7 / 37;

		to_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, scale(17));
		to_tv.setTypeface(getGameFont());

		to_tv = findViewById(R.id.topmiddleset_tv);
		op_tv_Param = (FrameLayout.LayoutParams) to_tv.getLayoutParams();
		dtev = scale(37);
		op_tv_Param.height = dtev;
		op_tv_Param.width = dtev;
		op_tv_Param.rightMargin = dtev * -25 / 37;
		op_tv_Param.topMargin = dtev * 40 / 37;

		to_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, scale(17));
		to_tv.setTypeface(getGameFont());

		to_tv = findViewById(R.id.topbackset_tv);
		op_tv_Param = (FrameLayout.LayoutParams) to_tv.getLayoutParams();
		dtev = scale(37);
		op_tv_Param.height = dtev;
		op_tv_Param.width = dtev;
		op_tv_Param.rightMargin = dtev * -25 / 37;
		op_tv_Param.topMargin = dtev * 87 / 37;

		to_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, scale(17));
		to_tv.setTypeface(getGameFont());

		View mainTopCards = findViewById(R.id.lin_MaintopCards);
		FrameLayout.LayoutParams lin_MainTopCards = (FrameLayout.LayoutParams) mainTopCards
				.getLayoutParams();

		lin_MainTopCards.topMargin = scale(-20);
		lin_MainTopCards.rightMargin = scale(-20);

		rl = findViewById(R.id.frm_TopUser_main);
		FrameLayout.LayoutParams frm_TopUser_main = (FrameLayout.LayoutParams) rl
				.getLayoutParams();
		// The top player's frame uses the same 210 by 170 box as the bottom one, but with a top
		// margin instead of a bottom margin.
		int r = scale(210);
		frm_TopUser_main.width = r;
		frm_TopUser_main.height = r * 170 / 210;

		frm_TopUser_main.topMargin = r * 25 / 210;
		frm_TopUser_main.rightMargin = r * 15 / 210;

		View linchips_1 = findViewById(R.id.lintopchips);
		FrameLayout.LayoutParams lintopchipsparam = (FrameLayout.LayoutParams) linchips_1
				.getLayoutParams();
		dtr = scale(73);
		lintopchipsparam.width = dtr;
		lintopchipsparam.height = dtr * 24 / 73;
		lintopchipsparam.topMargin = dtr * 5 / 73;
		linchips_1.setPadding(0, 0, 0, scale(1));

		iv = findViewById(R.id.chipstop);
		LinearLayout.LayoutParams chipstopParam = (LinearLayout.LayoutParams) iv
				.getLayoutParams();
		dtev = scale(16);
		chipstopParam.height = dtev;
		chipstopParam.width = dtev;
		chipstopParam.rightMargin = dtev * 5 / 16;

		View top_rightSign = findViewById(R.id.top_rightSign);
		FrameLayout.LayoutParams top_rightSignParam = (FrameLayout.LayoutParams) top_rightSign
				.getLayoutParams();
		a = scale(22);
		top_rightSignParam.height = a;
		top_rightSignParam.width = a;
		top_rightSignParam.rightMargin = a * -23 / 22;

		rl = findViewById(R.id.frm_profile_top);
		LinearLayout.LayoutParams frm_profile_top = (LinearLayout.LayoutParams) rl
				.getLayoutParams();
		frm_profile_top.width = scale(58);
		frm_profile_top.height = frm_profile_top.width;

		View topWinAnim = findViewById(R.id.topWinAnim);
		FrameLayout.LayoutParams topWinAnimParam = (FrameLayout.LayoutParams) topWinAnim
				.getLayoutParams();

		topWinAnimParam.width = scale(150);
		topWinAnimParam.height = topWinAnimParam.width;

		MyImageView usertop_iv = findViewById(R.id.topUser_iv);
		dtev = scale(9);
		usertop_iv.setPadding(dtev, dtev, dtev, dtev);

		rl = findViewById(R.id.frm_usertop_details);
		LinearLayout.LayoutParams frm_usertop_details = (LinearLayout.LayoutParams) rl
				.getLayoutParams();
		dtev = scale(73);
		frm_usertop_details.width = dtev;
		frm_usertop_details.height = dtev * 38 / 73;
		frm_usertop_details.topMargin = dtev * -15 / 73;

		rl.setPadding(dtev * 6 / 73, dtev * 6 / 73, dtev * 6 / 73,
				frm_usertop_details.width * 5 / 73);

		tv = findViewById(R.id.topUsername_tv);
		tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, scale(12));
		tv.setTypeface(getGameFont());
		tv.setSelected(true);

		tv = findViewById(R.id.topchips_tv);
		tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, scale(12));
		tv.setTypeface(getGameFont());

		View topchips_iv = findViewById(R.id.iv_userTop_chips);
		LinearLayout.LayoutParams topchips_ivParam = (LinearLayout.LayoutParams) topchips_iv
				.getLayoutParams();
		dtev = scale(8);
		topchips_ivParam.height = dtev;
		topchips_ivParam.width = dtev;
		topchips_ivParam.rightMargin = (dtev * 2 / 8);
		topchips_ivParam.topMargin = scale(1);

		tv = findViewById(R.id.topfinalbid_tv);
		tv.setPadding(0, 0, 0, scale(2));
		tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, scale(18));
		tv.setTypeface(getGameFont());

		topchips_iv = findViewById(R.id.anim_top_iv);
		FrameLayout.LayoutParams topanimParam = (FrameLayout.LayoutParams) topchips_iv
				.getLayoutParams();
		dtev = scale(50);
		topanimParam.height = dtev;
		topanimParam.width = dtev;
		topanimParam.topMargin = dtev * 4 / 50;

		topchips_iv = findViewById(R.id.bankericon_top);
		FrameLayout.LayoutParams topBankerParam = (FrameLayout.LayoutParams) topchips_iv
				.getLayoutParams();
		dtev = scale(33);
		topBankerParam.height = dtev;
		topBankerParam.width = dtev;
		topBankerParam.leftMargin = dtev * -35 / 33;
		topBankerParam.topMargin = dtev * 8 / 33;

		// right seat
		TextView ro_tv = findViewById(R.id.rightCombinatoin_tv);
		FrameLayout.LayoutParams ro_tv_Param = (FrameLayout.LayoutParams) ro_tv
				.getLayoutParams();
		dtev = scale(143);
		ro_tv_Param.width = dtev;
		ro_tv_Param.height = dtev * 26 / 143;
		ro_tv_Param.bottomMargin = dtev * 8 / 143;

		ro_tv.setPadding(dtev * 5 / 143, 0, scale(30),
				ro_tv_Param.width * 2 / 143);
		ro_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, scale(14));
		ro_tv.setTypeface(getGameFont());

		ro_tv = findViewById(R.id.rightPoint_tv);
		ro_tv_Param = (FrameLayout.LayoutParams) ro_tv.getLayoutParams();
		dtev = scale(32);
		ro_tv_Param.width = dtev;
		ro_tv_Param.height = dtev * 33 / 32;
		ro_tv_Param.bottomMargin = dtev * 8 / 32;
		ro_tv_Param.rightMargin = dtev * -10 / 32;

		ro_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, scale(14));
		ro_tv.setTypeface(getGameFont());

		ro_tv = findViewById(R.id.rightfrontset_tv);
		ro_tv_Param = (FrameLayout.LayoutParams) ro_tv.getLayoutParams();
		dtev = scale(37);
		ro_tv_Param.height = dtev;
		ro_tv_Param.width = dtev;
		ro_tv_Param.rightMargin = dtev * -25 / 37;
		ro_tv_Param.topMargin = dtev * -7 / 37;

		ro_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, scale(17));
		ro_tv.setTypeface(getGameFont());

		ro_tv = findViewById(R.id.rightmiddleset_tv);
		ro_tv_Param = (FrameLayout.LayoutParams) ro_tv.getLayoutParams();
		dtev = scale(37);
		ro_tv_Param.height = dtev;
		ro_tv_Param.width = dtev;
		ro_tv_Param.rightMargin = dtev * -25 / 37;
		ro_tv_Param.topMargin = dtev * 40 / 37;

		ro_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, scale(17));
		ro_tv.setTypeface(getGameFont());

		ro_tv = findViewById(R.id.rightbackset_tv);
		ro_tv_Param = (FrameLayout.LayoutParams) ro_tv.getLayoutParams();
		dtev = scale(37);
		ro_tv_Param.height = dtev;
		ro_tv_Param.width = dtev;
		ro_tv_Param.rightMargin = dtev * -25 / 37;
		ro_tv_Param.topMargin = dtev * 85 / 37;

		ro_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, scale(17));
		ro_tv.setTypeface(getGameFont());

		rl = findViewById(R.id.frm_RightUser_main);
		FrameLayout.LayoutParams frm_RightUser_main = (FrameLayout.LayoutParams) rl
				.getLayoutParams();
		// The side seats use a tall frame, 130 wide and 260 high, because their cards sit beside
		// the avatar and not above it.
		dtr = scale(130);
		frm_RightUser_main.width = dtr;
		frm_RightUser_main.height = dtr * 260 / 130;

		frm_RightUser_main.rightMargin = dtr * 30 / 130;
		frm_RightUser_main.bottomMargin = dtr * 35 / 130;

		linchips = findViewById(R.id.linrightchips);
		lintopchipsparam = (FrameLayout.LayoutParams) linchips
				.getLayoutParams();
		dtr = scale(73);
		lintopchipsparam.width = dtr;
		lintopchipsparam.height = dtr * 24 / 73;
		lintopchipsparam.topMargin = dtr * 5 / 73;
		linchips.setPadding(0, 0, 0, scale(1));

		iv = findViewById(R.id.chipsright);
		chipstopParam = (LinearLayout.LayoutParams) iv.getLayoutParams();
		dtev = scale(18);
		chipstopParam.height = dtev;
		chipstopParam.width = dtev;
		chipstopParam.rightMargin = dtev * 5 / 18;

		top_rightSign = findViewById(R.id.right_rightSign);
		top_rightSignParam = (FrameLayout.LayoutParams) top_rightSign
				.getLayoutParams();
		a = scale(22);
		top_rightSignParam.height = a;
		top_rightSignParam.width = a;
		top_rightSignParam.rightMargin = a * -23 / 22;

		rl = findViewById(R.id.frm_profile_right);
		LinearLayout.LayoutParams frm_profile_right = (LinearLayout.LayoutParams) rl
				.getLayoutParams();
		frm_profile_right.width = scale(58);
		frm_profile_right.height = frm_profile_right.width;

		View rightWinAnim = findViewById(R.id.rightWinAnim);
		FrameLayout.LayoutParams rightWinAnimParam = (FrameLayout.LayoutParams) rightWinAnim
				.getLayoutParams();

		rightWinAnimParam.width = scale(150);
		rightWinAnimParam.height = rightWinAnimParam.width;

		MyImageView userright_iv = findViewById(R.id.rightUser_iv);
		dtev = scale(9);
		userright_iv.setPadding(dtev, dtev, dtev, dtev);

		rl = findViewById(R.id.frm_userRight_details);
		LinearLayout.LayoutParams frm_userRight_details = (LinearLayout.LayoutParams) rl
				.getLayoutParams();
		dtev = scale(73);
		frm_userRight_details.width = dtev;
		frm_userRight_details.height = dtev * 38 / 73;
		frm_userRight_details.topMargin = dtev * -15 / 73;

		rl.setPadding(dtev * 6 / 73, dtev * 6 / 73, dtev * 6 / 73,
				frm_userRight_details.width * 5 / 73);

		tv = findViewById(R.id.rightUsername_tv);
		tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, scale(12));
		tv.setTypeface(getGameFont());
		tv.setSelected(true);

		tv = findViewById(R.id.rightchips_tv);
		tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, scale(12));
		tv.setTypeface(getGameFont());

		View rightchips_iv = findViewById(R.id.iv_userRight_chips);
		LinearLayout.LayoutParams rightchips_ivParam = (LinearLayout.LayoutParams) rightchips_iv
				.getLayoutParams();
		dtev = scale(8);
		rightchips_ivParam.height = dtev;
		rightchips_ivParam.width = dtev;
		rightchips_ivParam.rightMargin = (dtev * 2 / 8);
		rightchips_ivParam.topMargin = scale(1);

		tv = findViewById(R.id.rightfinalbid_tv);
		tv.setPadding(0, 0, 0, scale(2));
		tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, scale(18));
		tv.setTypeface(getGameFont());

		rightchips_iv = findViewById(R.id.anim_right_iv);
		FrameLayout.LayoutParams rightanimParam = (FrameLayout.LayoutParams) rightchips_iv
				.getLayoutParams();
		dtev = scale(50);
		rightanimParam.height = dtev;
		rightanimParam.width = dtev;
		rightanimParam.topMargin = dtev * 4 / 50;

		rightchips_iv = findViewById(R.id.bankericon_right);
		FrameLayout.LayoutParams rightBankerParam = (FrameLayout.LayoutParams) rightchips_iv
				.getLayoutParams();
		dtev = scale(33);
		rightBankerParam.height = dtev;
		rightBankerParam.width = dtev;
		rightBankerParam.leftMargin = dtev * -35 / 33;
		rightBankerParam.topMargin = dtev * 8 / 33;

		// left seat

		TextView le_tv = findViewById(R.id.leftCombinatoin_tv);
		FrameLayout.LayoutParams le_tv_Param = (FrameLayout.LayoutParams) le_tv
				.getLayoutParams();
		dtev = scale(143);
		le_tv_Param.width = dtev;
		le_tv_Param.height = dtev * 26 / 143;
		le_tv_Param.bottomMargin = dtev * 8 / 143;

		le_tv.setPadding(dtev * 5 / 143, 0, scale(30),
				le_tv_Param.width * 2 / 143);
		le_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, scale(14));
		le_tv.setTypeface(getGameFont());

		le_tv = findViewById(R.id.leftPoint_tv);
		le_tv_Param = (FrameLayout.LayoutParams) le_tv.getLayoutParams();
		dtev = scale(32);
		le_tv_Param.width = dtev;
		le_tv_Param.height = dtev * 33 / 32;
		le_tv_Param.bottomMargin = dtev * 8 / 32;
		le_tv_Param.rightMargin = dtev * -10 / 32;

		le_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, scale(14));
		le_tv.setTypeface(getGameFont());

		le_tv = findViewById(R.id.leftfrontset_tv);
		le_tv_Param = (FrameLayout.LayoutParams) le_tv.getLayoutParams();
		dtev = scale(37);
		le_tv_Param.height = dtev;
		le_tv_Param.width = dtev;
		le_tv_Param.rightMargin = dtev * -25 / 37;
		le_tv_Param.topMargin = dtev * -7 / 37;

		le_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, scale(17));
		le_tv.setTypeface(getGameFont());

		le_tv = findViewById(R.id.leftmiddleset_tv);
		le_tv_Param = (FrameLayout.LayoutParams) le_tv.getLayoutParams();
		dtev = scale(37);
		le_tv_Param.height = dtev;
		le_tv_Param.width = dtev;
		le_tv_Param.rightMargin = dtev * -25 / 37;
		le_tv_Param.topMargin = dtev * 40 / 37;

		le_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, scale(17));
		le_tv.setTypeface(getGameFont());

		le_tv = findViewById(R.id.leftbackset_tv);
		le_tv_Param = (FrameLayout.LayoutParams) le_tv.getLayoutParams();
		dtev = scale(37);
		le_tv_Param.height = dtev;
		le_tv_Param.width = dtev;
		le_tv_Param.rightMargin = dtev * -25 / 37;
		le_tv_Param.topMargin = dtev * 85 / 37;

		le_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, scale(17));
		le_tv.setTypeface(getGameFont());

		rl = findViewById(R.id.frm_LeftUser_main);
		FrameLayout.LayoutParams frm_LeftUser_main = (FrameLayout.LayoutParams) rl
				.getLayoutParams();
		dtr = scale(130);
		frm_LeftUser_main.width = dtr;
		frm_LeftUser_main.height = dtr * 260 / 130;

		frm_LeftUser_main.leftMargin = dtr * 30 / 130;
		frm_LeftUser_main.bottomMargin = dtr * 35 / 130;

		linchips = findViewById(R.id.linleftchips);
		lintopchipsparam = (FrameLayout.LayoutParams) linchips
				.getLayoutParams();
		dtr = scale(73);
		lintopchipsparam.width = dtr;
		lintopchipsparam.height = dtr * 24 / 73;
		lintopchipsparam.topMargin = dtr * 5 / 73;
		linchips.setPadding(0, 0, 0, scale(1));

		iv = findViewById(R.id.chipsleft);
		chipstopParam = (LinearLayout.LayoutParams) iv.getLayoutParams();
		dtev = scale(16);
		chipstopParam.height = dtev;
		chipstopParam.width = dtev;
		chipstopParam.rightMargin = dtev * 5 / 16;

		top_rightSign = findViewById(R.id.left_rightSign);
		top_rightSignParam = (FrameLayout.LayoutParams) top_rightSign
				.getLayoutParams();
		a = scale(22);
		top_rightSignParam.height = a;
		top_rightSignParam.width = a;
		top_rightSignParam.rightMargin = a * -23 / 22;

		rl = findViewById(R.id.frm_profile_left);
		LinearLayout.LayoutParams frm_profile_left = (LinearLayout.LayoutParams) rl
				.getLayoutParams();
		frm_profile_left.width = scale(58);
		frm_profile_left.height = frm_profile_left.width;

		View leftWinAnim = findViewById(R.id.leftWinAnim);
		FrameLayout.LayoutParams leftWinAnimParam = (FrameLayout.LayoutParams) leftWinAnim
				.getLayoutParams();

		leftWinAnimParam.width = scale(150);
		leftWinAnimParam.height = leftWinAnimParam.width;

		MyImageView userleft_iv = findViewById(R.id.leftUser_iv);
		dtev = scale(9);
		userleft_iv.setPadding(dtev, dtev, dtev, dtev);

		rl = findViewById(R.id.frm_userLeft_details);
		LinearLayout.LayoutParams frm_userLeft_details = (LinearLayout.LayoutParams) rl
				.getLayoutParams();
		dtev = scale(73);
		frm_userLeft_details.width = dtev;
		frm_userLeft_details.height = dtev * 38 / 73;
		frm_userLeft_details.topMargin = dtev * -15 / 73;

		rl.setPadding(dtev * 6 / 73, dtev * 6 / 73, dtev * 6 / 73,
				frm_userLeft_details.width * 5 / 73);

		tv = findViewById(R.id.leftUsername_tv);
		tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, scale(12));
		tv.setTypeface(getGameFont());
		tv.setSelected(true);

		tv = findViewById(R.id.leftchips_tv);
		tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, scale(12));
		tv.setTypeface(getGameFont());

		View leftchips_iv = findViewById(R.id.iv_userLeft_chips);
		LinearLayout.LayoutParams leftchips_ivParam = (LinearLayout.LayoutParams) leftchips_iv
				.getLayoutParams();
		dtev = scale(8);
		leftchips_ivParam.height = dtev;
		leftchips_ivParam.width = dtev;
		leftchips_ivParam.rightMargin = (dtev * 2 / 8);
		leftchips_ivParam.topMargin = scale(1);

		tv = findViewById(R.id.leftfinalbid_tv);
		tv.setPadding(0, 0, 0, scale(2));
		tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, scale(18));
		tv.setTypeface(getGameFont());

		leftchips_iv = findViewById(R.id.anim_left_iv);
		FrameLayout.LayoutParams leftanimParam = (FrameLayout.LayoutParams) leftchips_iv
				.getLayoutParams();
		dtev = scale(50);
		leftanimParam.height = dtev;
		leftanimParam.width = dtev;
		leftanimParam.topMargin = dtev * 4 / 50;

		leftchips_iv = findViewById(R.id.bankericon_left);
		FrameLayout.LayoutParams leftBankerParam = (FrameLayout.LayoutParams) leftchips_iv
				.getLayoutParams();
		dtev = scale(33);
		leftBankerParam.height = dtev;
		leftBankerParam.width = dtev;
		leftBankerParam.leftMargin = dtev * -35 / 33;
		leftBankerParam.topMargin = dtev * 8 / 33;

		// buy-in button
		tv = findViewById(R.id.Buy_in_iv);
		LinearLayout.LayoutParams Buy_in_ivParam = (LinearLayout.LayoutParams) tv
				.getLayoutParams();
		// The buy-in button is 97 by 32 units.
		dtev = scale(97);
		Buy_in_ivParam.width = dtev;
		Buy_in_ivParam.height = dtev * 32 / 97;
		Buy_in_ivParam.rightMargin = dtev * 10 / 97;

		tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, scale(16));
		tv.setTypeface(getGameFont());

		// chips option bottom
		View lin_chips_Main = findViewById(R.id.lin_chips_Main);
		LinearLayout.LayoutParams lin_chips_MainParam = (LinearLayout.LayoutParams) lin_chips_Main
				.getLayoutParams();
		dtr = scale(70);
		lin_chips_MainParam.height = dtr;
		lin_chips_MainParam.rightMargin = dtr * -3 / 70;
		lin_chips_Main.setPadding(0, scale(5), 0, 0);

		tv = findViewById(R.id.selectSeat_tv);
		tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, scale(20));
		tv.setTypeface(getGameFont());

		int cid[] = { R.id.tv_chips1, R.id.tv_chips2, R.id.tv_chips3,
				R.id.tv_chips4 };
		// The first chip button gets no left margin so that the row starts flush. Each label shows
		// the matching bet value formatted by AdManager.formatChips.
		for (int i = 0; i < cid.length; i++) {
			AutofitTextView iv_chips = findViewById(cid[i]);
			LinearLayout.LayoutParams iv_chipsParam = (LinearLayout.LayoutParams) iv_chips
					.getLayoutParams();
			dtev = scale(60);
			iv_chipsParam.width = dtev;
			iv_chipsParam.height = dtev * 62 / 60;
			if (i != 0)
				iv_chipsParam.leftMargin = dtev * 5 / 60;

			dtev = scale(20);
			iv_chips.setPadding(dtev, dtev, dtev, scale(22));
			iv_chips.getAutofitHelper().setMaxTextSize(TypedValue.COMPLEX_UNIT_PX, scale(13));
			iv_chips.setTypeface(getGameFont());

			iv_chips.setText(AdManager
					.formatChips(table.betValues[i].longValue()));
		}

		// take Back
		LinearLayout.LayoutParams iv_takebackParam = (LinearLayout.LayoutParams) findViewById(R.id.iv_takeback)
				.getLayoutParams();
		dtev = scale(57);
		iv_takebackParam.height = dtev;
		iv_takebackParam.width = dtev;
		iv_takebackParam.leftMargin = dtev * 5 / 57;

		// Done Button
		LinearLayout.LayoutParams done_ivParam = (LinearLayout.LayoutParams) findViewById(R.id.done_iv)
				.getLayoutParams();
		dtev = scale(57);
		done_ivParam.height = dtev;
		done_ivParam.width = dtev;
		done_ivParam.leftMargin = dtev * 5 / 57;

		// card offsets of the three rows, in units of a 50 px card
		int leftMargins[] = { 20, 40, 60, 0, 20, 40, 60, 80, 0, 20, 40, 60, 80 };
		int topMargins[] = { -5, -8, -3, 44, 36, 34, 38, 48, 90, 80, 77, 80, 90 };

		// Each card view gets its offset from the two arrays. Indices 0–2 are the front row, 3–7
		// the middle row and 8–12 the back row, the same split that animateCards uses. With
		// scale(50) = 100, card 4 gets leftMargin 20 × 100 / 50 = 40 and topMargin 36 × 100 / 50 =
		// 72.
		int size = table.cardViews.size();
		dtev = scale(50);
		for (int j = 0; j < size; j++) {
			ImageView cards[] = table.cardViews.get(j);
			for (int i = 0; i < cards.length; i++) {
				FrameLayout.LayoutParams imageParams = (FrameLayout.LayoutParams) cards[i]
						.getLayoutParams();
				imageParams.width = dtev;
				imageParams.height = dtev * 65 / 50;
				imageParams.leftMargin = leftMargins[i] * dtev / 50;
				imageParams.topMargin = topMargins[i] * dtev / 50;
			}
		}

		// The extra card views start invisible.
		for (int i = 0; i < table.extraCardViews.size(); i++) {
			for (int j = 0; j < table.extraCardViews.get(i).length; j++) {
				table.extraCardViews.get(i)[j].setVisibility(View.INVISIBLE);
			}
		}

	}

	void revealPlayerCards(final int roundCount, final int playerToReveal) {
		// Reveals one row (roundCount 0 to 2) for the four seats, walking from the banker and
		// wrapping past seat 3 to 0. Seats with a foul or special hand were already shown face up
		// in showBankerCards, so they are skipped and the delay counter is stepped back.
		int seat = currentSeat;
		int timeCount = 0;
		for (int i = 0; i < 4; i++) {
			if (seat >= GameTable.players.size()) {
				seat = 0;
			}

			if (GameTable.players.get(seat).getHand().getSpecialRank() != null
					|| GameTable.players.get(seat).getHand().isFoul()) {
				// With the step back, the next shown seat keeps a 1-second gap. For example, with
				// the banker at 2 and seat 3 special, seat 2 is shown at 0 ms, seat 0 at 1000 ms
				// and seat 1 at 2000 ms.
				timeCount--;
				if (i == 3) {
					// This method schedules the next row, or showHandResults after row 2, only
					// when the last seat of the walk is one that was skipped. The delay is 1.5
					// seconds after the last reveal. With the banker at 0 and only seat 3 skipped,
					// timeCount reaches 3, drops to 2, and the follow-up runs at 2 × 1000 + 1500 =
					// 3500 ms.
					gameHandler.schedule(new Runnable() {
						@Override
						public void run() {
							if (roundCount + 1 < 3) {
								revealPlayerCards(roundCount + 1, playerToReveal);
							} else if (!isFinishing()) {
								showHandResults();
							}
						}
					}, timeCount * 1000 + 1500);
				}
			} else {
				// A DealRound task is queued for each seat to show, with its seat, row, place in
				// the walk and the count of hands still to reveal.
				gameHandler.schedule(new DealRound(this, seat, roundCount, i,
						playerToReveal), timeCount * 1000);
			}
			seat++;
			timeCount++;
		}

	}

	void awardAchievements(boolean iswin) {
		// A win adds to the session and total win counts and adds 0.2 experience. Each addProgress
		// call that returns true adds that achievement's or quest's title to the list shown in the
		// ProductDialog.
		if (iswin) {
			Playing.winCount = Playing.winCount + 1;
			GamePreferences.setGamesWon(GamePreferences.getGamesWon() + 1);

			GamePreferences.setExperience(this, GamePreferences.getExperience() + 0.2f);

			ArrayList<String> list = new ArrayList<String>();
			if (GamePreferences.addProgress(
					Achievement.a_WelcomeToGame.key, 1))
				list.add(Achievement.a_WelcomeToGame.getTitle(this));
			if (GamePreferences.addProgress(
					Achievement.a_Won100Games.key, 1))
				list.add(Achievement.a_Won100Games.getTitle(this));
			if (GamePreferences.addProgress(
					Achievement.a_Won250Games.key, 1))
				list.add(Achievement.a_Won250Games.getTitle(this));
			if (GamePreferences.addProgress(
					Achievement.a_Won500Games.key, 1))
				list.add(Achievement.a_Won500Games.getTitle(this));

			if (GamePreferences.addProgress(
					Achievement.a_WinThreeGameRow.key, 1))
				list.add(Achievement.a_WinThreeGameRow.getTitle(this));
			if (GamePreferences.addProgress(
					Achievement.a_WinFiveGameRow.key, 1))
				list.add(Achievement.a_WinFiveGameRow.getTitle(this));
			if (GamePreferences.addProgress(
					Achievement.a_WinTenGameRow.key, 1))
				list.add(Achievement.a_WinTenGameRow.getTitle(this));

			if (GamePreferences.addProgress(Quest.q_WinGame.key, 1))
				list.add(Quest.q_WinGame.getTitle(this));

			new ProductDialog(this, list, new ActionCallback() {

				@Override
				public void onAction() {
					super.onAction();
				}

			});
		} else {
			// A loss adds 0.1 experience and resets the progress of the three win-streak
			// achievements to 0.
			Playing.winCount = 0;

			GamePreferences.setExperience(this, GamePreferences.getExperience() + 0.1f);

			GamePreferences.setProgress(
					Achievement.a_WinThreeGameRow.key, 0);
			GamePreferences.setProgress(Achievement.a_WinFiveGameRow.key,
					0);
			GamePreferences.setProgress(Achievement.a_WinTenGameRow.key,
					0);

		}
	}

	void showHandResults() {

		// Hand achievements count only for a hand that is not foul. Both the back row (index 2)
		// and the middle row (index 1) must have the same rank type: 9, 8, 7 or 6, checked against
		// the RoyalFlush, StraightFlush, FourOfKind and FullHouse entries.
		if (!GameTable.players.get(0).getHand().isFoul()) {
			ArrayList<String> list = new ArrayList<String>();
			if (GameTable.players.get(0).getHand().getRows()[2].getRankType() == 9
					&& GameTable.players.get(0).getHand().getRows()[1].getRankType() == 9) {

				if (GamePreferences.addProgress(
						Achievement.a_RoyalFlush.key, 1))
					list.add(Achievement.a_RoyalFlush.getTitle(this));
			}

			if (GameTable.players.get(0).getHand().getRows()[2].getRankType() == 8
					&& GameTable.players.get(0).getHand().getRows()[1].getRankType() == 8) {

				if (GamePreferences.addProgress(
						Achievement.a_StraightFlush.key, 1))
					list.add(Achievement.a_StraightFlush
							.getTitle(this));
				if (GamePreferences.addProgress(Quest.q_StraightFlush.key,
						1))
					list.add(Quest.q_StraightFlush.getTitle(this));
			}
			if (GameTable.players.get(0).getHand().getRows()[2].getRankType() == 7
					&& GameTable.players.get(0).getHand().getRows()[1].getRankType() == 7) {
				if (GamePreferences.addProgress(
						Achievement.a_FourOfKind.key, 1))
					list.add(Achievement.a_FourOfKind
							.getTitle(this));
				if (GamePreferences.addProgress(Quest.q_FourOfKind.key, 1))
					list.add(Quest.q_FourOfKind.getTitle(this));

			}

			if (GameTable.players.get(0).getHand().getRows()[2].getRankType() == 6
					&& GameTable.players.get(0).getHand().getRows()[1].getRankType() == 6) {
				if (GamePreferences.addProgress(
						Achievement.a_FullHouse.key, 1))
					list.add(Achievement.a_FullHouse.getTitle(this));
				if (GamePreferences.addProgress(Quest.q_FullHouse.key, 1))
					list.add(Quest.q_FullHouse.getTitle(this));
			}

			new ProductDialog(this, list, new ActionCallback() {

				@Override
				public void onAction() {
					super.onAction();
				}

			});
		}

		// Case where the banker holds a special hand and is not foul. Each other seat scores only
		// on its first row: it gets its own special points when its special rank index is at least
		// the banker's, and otherwise minus the banker's special points. Rows 1 and 2 are set to
		// 0.
		if (!GameTable.players.get(currentSeat).getHand().isFoul()
				&& GameTable.players.get(currentSeat).getHand().getSpecialRank() != null) {
			// the banker holds a special hand
			for (int i = 0; i < GameTable.players.size(); i++) {
				if (i != currentSeat) {
					HandRank rank = GameTable.players.get(i).getHand().getSpecialRank();
					int tPoint;
					if (!GameTable.players.get(i).getHand().isFoul()
							&& rank != null
							&& rank.getIndex() >= GameTable.players.get(currentSeat)
									.getHand().getSpecialRank().getIndex()) {
						tPoint = GameTable.players.get(i).getHand().getSpecialRank()
								.getPoint();
					} else {
						// Example: the banker has a special hand worth 3 and a seat has no special
						// hand, so that seat's first row is -3, and the other rows are shown as
						// "+0" on the neutral background.
						tPoint = 0 - GameTable.players.get(currentSeat).getHand()
								.getSpecialRank().getPoint();
					}

					PlayerScoreRow[] tRow = GameTable.players.get(i)
							.getHand().getRows();
					for (int j = 0; j < tRow.length; j++) {

						if (j == 0) {
							tRow[j].setPoint(tPoint);
							tRow[j].setBackgroundId(getScoreBackground(0));
							String pointText = tPoint > 0 ? "+" : "";
							pointText += tPoint;
							tRow[j].getPointView()
									.setText(pointText);
						} else {
							tRow[j].setPoint(0);
							tRow[j].setBackgroundId(getScoreBackground(-1));
							tRow[j].getPointView().setText(
									"+0");
						}
					}
				}
			}
		} else {
			// Case where the banker holds no special hand, or is foul. Each seat is checked in
			// this order: its own special hand (not foul) scores its special points, its own foul
			// scores -3, a foul banker gives it +3, and in every other case ScoreCalculator
			// compares the rows one by one.
			boolean isMainDead = GameTable.players.get(currentSeat).getHand()
					.isFoul();
			for (int i = 0; i < GameTable.players.size(); i++) {
				if (i != currentSeat) {
					// A seat with a special hand wins those points even when the banker is foul,
					// because this branch is checked first. When both the seat and the banker are
					// foul, the seat's own foul comes first and it gets -3.
					if (!GameTable.players.get(i).getHand().isFoul()
							&& GameTable.players.get(i).getHand().getSpecialRank() != null) {
						int tPoint = GameTable.players.get(i).getHand().getSpecialRank()
								.getPoint();
						PlayerScoreRow[] tRow = GameTable.players.get(i)
								.getHand().getRows();
						for (int j = 0; j < tRow.length; j++) {

							if (j == 0)
								tRow[j].setPoint(tPoint);
							else
								tRow[j].setPoint(0);
						}
					} else if (GameTable.players.get(i).getHand().isFoul()) {
						PlayerScoreRow[] tRow = GameTable.players.get(i)
								.getHand().getRows();
						for (int j = 0; j < tRow.length; j++) {
							if (j == 0)
								tRow[j].setPoint(-3);
							else
								tRow[j].setPoint(0);
						}
					} else if (isMainDead) {
						PlayerScoreRow[] tRow = GameTable.players.get(i)
								.getHand().getRows();
						for (int j = 0; j < tRow.length; j++) {
							if (j == 0)
								tRow[j].setPoint(3);
							else
								tRow[j].setPoint(0);
						}
					} else {

						// If the comparison throws, the rows keep whatever points they already
						// held, and the scores shown below use those values.
						try {
							new ScoreCalculator(GameTable.players.get(currentSeat).getHand(),
									GameTable.players.get(i).getHand(),
									autoPlayMode).calculate();
						} catch (Exception e) {
							e.printStackTrace();
						}

						PlayerScoreRow[] playerRows = GameTable.players.get(i).getHand().getRows();

						for (int j = 0; j < playerRows.length; j++) {
							playerRows[j].showPoint(playerRows[j].getPoint());
							playerRows[j].setBackgroundId(getScoreBackground(playerRows[j].getPoint()));
						}

					}
				}
			}
		}
		// updateRoundScores must run before applyResult, because applyResult reads the Long total
		// that it stores in each result view's tag.
		soundEffects.play(soundEffects.soundScore);
		updateRoundScores();

		if (GameTable.players != null) {
			for (int i = 0; i < GameTable.players.size(); i++) {
				GameTable.players.get(i).applyResult(
						(Long) GameTable.players.get(i).getResultView().getTag(), i);
			}
		}
		soundEffects.play(soundEffects.soundChips);

		// Phase 7 marks the last round, so that a game restored at this point starts a new seat
		// choice instead of another round.
		gamePhase = roundNumber == 12 ? 7 : 6;
		statusPanel.savePhase(gamePhase);

		// 3.5 seconds later, after round 12 the round counter is reset and the winner display
		// starts. Otherwise the new-round button is shown when auto-start is off and the user can
		// still afford the smallest bet, and in every other case it is tapped at once.
		// startNewRound then shows the out-of-chips dialog when the chips are short.
		gameHandler.schedule(new Runnable() {
			@Override
			public void run() {
				if (isFinishing()) {
					return;
				}
				if (roundNumber == 12) {
					roundNumber = 0;
					gamePhase = 7;
					statusPanel.savePhase(gamePhase);
					showWinnerAnimation();
				} else {
					if (!GamePreferences.isAutoStart() &&
							GamePreferences.getChips() >= table.betValues[0])
						findViewById(R.id.btn_newRound).setVisibility(
								View.VISIBLE);
					else
						findViewById(R.id.btn_newRound).performClick();
				}
			}
		}, 3500);

	}

	void autoSelectBets() {
		// Only the bots, seats other than 0 and other than the banker, place a bet: a random entry
		// of table.betOptions. The user's bet holder is shown but left empty, and the banker's
		// holder is hidden.
		for (int i = 0; i < GameTable.players.size(); i++) {
			if (i != currentSeat) {
				final int seat = i;
				table.betHolders[i].setVisibility(View.VISIBLE);
				if (i != 0) {
					table.betPanels[i].autoBet(table.betOptions.get(new Random().nextInt(table.betOptions
							.size())).longValue(), new ActionCallback() {

						@Override
						public void onAction() {
							// Each bot's callback shows its ready mark and saves the phase once
							// its chips have landed. It returns early if the activity is finishing
							// by then.
							super.onAction();
							if (isFinishing())
								return;
							table.readyMarks[seat].setVisibility(View.VISIBLE);
							statusPanel.savePhase(gamePhase);

						}
					});
				}

			} else {
				table.betHolders[i].setVisibility(View.INVISIBLE);
			}
		}
	}

	public void enableSeatSelection() {
		// Cards are dealt before any seat is chosen, so that every hand already exists once the
		// round starts.
		dealNewCards();
		gamePhase = 2;
		statusPanel.savePhase(gamePhase);

		soundManager.play(SoundEffect.SHUFFLE);

		findViewById(R.id.bankericon_bottom).setVisibility(View.VISIBLE);

		for (int i = 0; i < GameTable.players.size(); i++) {
			View vi = table.seatButtons[i];
			vi.setVisibility(View.VISIBLE);
			vi.setOnClickListener(seatClickListener);
			vi.setTag(Integer.valueOf(i));

			// Each seat button pulses between 1.2 and 1.5 scale forever in a 900 ms cycle. The
			// AnimatorSet is stored in the seat's avatar view tag so that the seat tap can cancel
			// it. The tutorial leaves seat 3 still.
			if (!isTutorial || i != 3) {
				ObjectAnimator firstAnim = ObjectAnimator.ofFloat(vi,
						View.SCALE_X, new float[] { 1.2f, 1.5f, 1.2f });
				ObjectAnimator firstAnim1 = ObjectAnimator.ofFloat(vi,
						View.SCALE_Y, new float[] { 1.2f, 1.5f, 1.2f });
				firstAnim.setRepeatCount(ValueAnimator.INFINITE);
				firstAnim1.setRepeatCount(ValueAnimator.INFINITE);

				AnimatorSet animSet1 = new AnimatorSet();
				animSet1.playTogether(firstAnim, firstAnim1);
				animSet1.setDuration(900);
				animSet1.start();
				GameTable.players.get(i).getAvatarView().setTag(animSet1);
			}

		}

	}

	boolean startHumanPhase() {

		// When the user is the banker, no betting controls are shown. A task checks every 500 ms
		// until table.readyCount reaches 3, which here is always the target because currentSeat is
		// 0. It then deals the cards and opens the arrangement dialog with no tutorial animator.
		if (currentSeat == 0) {
			gamePhase = 4;
			statusPanel.savePhase(gamePhase);

			findViewById(R.id.lin_bottom).setVisibility(View.GONE);

			gameHandler.schedule(new Runnable() {
				@Override
				public void run() {
					if (table.readyCount != (currentSeat == 0 ? 3
							: 2)) {
						gameHandler.schedule(this, 500);
						return;
					}
					dealCards(new ActionCallback() {
						@Override
						public void onAction() {
							super.onAction();
							gamePhase = 4;
							statusPanel.savePhase(gamePhase);
							showResultDialog(null);

						}
					});
				}
			}, 1000);
			// The false return tells the caller not to show the chip picker.
			return false;
		}
		// When the user bets against another banker, this plays the third sound of the set and
		// returns true, so the caller shows the chip picker.
		soundEffects.play(soundEffects.getSounds()[2]);
		return true;
	}

	void dealNewCards() {
		ArrayList<String> cards;
		// The tutorial uses its fixed card order. Otherwise a shuffled copy of Card.DECK is used,
		// so the deck constant itself is never reordered.
		if (isTutorial) {
			cards = new ArrayList<String>(Arrays.asList(rewardAnimator.tutorialCards));
		} else {

			cards = new ArrayList<String>(Arrays.asList(Card.DECK));
			Collections.shuffle(cards);
		}

		ArrayList<Card> newCards = new ArrayList<Card>();
		for (String s : cards) {
			newCards.add(createCard(s));
		}

		// The seats take consecutive blocks of 13 from the front of the list: seat 0 gets cards
		// 0–12, seat 1 gets 13–25, and so on, so the list needs at least 52 entries.
		for (int i = 0; i < GameTable.players.size(); i++) {
			GameTable.players.get(i).getCards().clear();
			for (int j = 0; j < 13; j++) {
				GameTable.players.get(i).addCard(newCards.get(0));
				newCards.remove(0);
			}
		}

	}

	private Card createCard(String s) {
		Card pc = new Card();
		pc.setCode(s);
		// A new card takes the card face chosen at the time of the deal.
		pc.setStyle(themeManager.cardFaceIndex);
		return pc;

	}

	public void donothing(View v) {

	}

	void setupListeners() {

		findViewById(R.id.iv_takeback).setOnClickListener(this);
		findViewById(R.id.done_iv).setOnClickListener(this);
		findViewById(R.id.Buy_in_iv).setOnClickListener(this);

		findViewById(R.id.btn_newRound).setOnClickListener(this);
		findViewById(R.id.lin_bottomUser_details).setOnClickListener(this);

		findViewById(R.id.frmChatbtn).setVisibility(View.GONE);

		// GameDealer is built here and gets this activity twice, once as context and once as its
		// event listener, before init.
		themeManager = new GameDealer(this, this);
		themeManager.init();

		for (int j = 0; j < table.chipButtons.length; j++) {
			final int seat = j;
			table.chipButtons[j].setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Chip taps only count when the user is not the banker. Each tap enables done
					// and take-back and adds that chip's value through placeBet, which is limited
					// by seat 0's current chips.
					if (currentSeat != 0) {

						soundManager.play(SoundEffect.CLICK);

						closeMenu();
						findViewById(R.id.done_iv).setEnabled(true);
						findViewById(R.id.iv_takeback).setEnabled(true);

						// In the tutorial, 600 ms after the chip tap, the pointer moves to done
						// and taps it after another second.
						if (isTutorial) {
							gameHandler.schedule(new Runnable() {
								@Override
								public void run() {
									rewardAnimator.resetPointer();
									rewardAnimator.pointTo(findViewById(R.id.done_iv),
											new int[] { scale(-1), 0, 0, 0 },
											new ActionCallback() {
												@Override
												public void onAction() {
													super.onAction();

													gameHandler
															.schedule(new Runnable() {
																@Override
																public void run() {
																	findViewById(R.id.done_iv)
																			.performClick();

																}
															}, 1000);

												}
											});
								}
							}, 600);
						}

						table.betPanels[0].placeBet(GameTable.players.get(0).getChips(), seat);

						// Once seat 0 has no chips left, the tapped chip button and take-back are
						// disabled.
						if (GameTable.players.get(0).getChips() <= 0) {
							table.chipButtons[seat].setEnabled(false);
							findViewById(R.id.iv_takeback).setEnabled(false);

						}

					}
				}
			});
		}

	}

	@Override
	protected void onResume() {
		super.onResume();

		// AdManager is told which activity is in front.
		AdManager.getInstance().currentActivity = this;

		soundManager.pauseMusic(Playing.this);
		// Both handlers are resumed, so the steps paused in onPause go on from where they stopped.
		if (gameHandler != null) {
			gameHandler.resume();
		}
		if (GameTable.handler != null) {
			GameTable.handler.resume();
		}

		// The banner is paused instead of resumed in the tutorial, for ad-free users, when ads are
		// off, or when canShowAds refuses.
		if (isFinishing() || isTutorial || !showAds ||
				GamePreferences.isAdFree() || !canShowAds()) {
			pauseAd();
			return;
		}

		// The banner comes back on resume only during the banker reveal, phase 5.
		if (gamePhase == 5) {
			resumeAd();
		}

	}

	public void resumeAd() {
		// When ads are not allowed, the banner is destroyed, not just paused.
		if (isFinishing() || isTutorial || !showAds ||
				GamePreferences.isAdFree() || !canShowAds()) {
			if (adView != null) adView.destroy();
			return;
		}
		// A loaded banner (tag TRUE) is resumed and shown with its frame. Otherwise a load is
		// started, and loadAd's listener calls back here once it succeeds.
		if (adView != null && (Boolean) adView.getTag()) {

			adView.resume();
			adView.setVisibility(View.VISIBLE);
			findViewById(R.id.frmAdView).setVisibility(View.VISIBLE);

		} else {
			loadAd();
		}
	}

	void setupMenu() {
		menuButtons = new ArrayList<View>();
		menuButtons.add(findViewById(R.id.Menu_iv));
		menuButtons.add(findViewById(R.id.backHome_iv));
		menuButtons.add(findViewById(R.id.Sound_cb));
		menuButtons.add(findViewById(R.id.Music_cb));
		menuButtons.add(findViewById(R.id.tableSelect_iv));
		menuButtons.add(findViewById(R.id.Autostart_iv));

		FrameLayout.LayoutParams lin_Menubtns = (FrameLayout.LayoutParams) findViewById(
				R.id.lin_Menubtns).getLayoutParams();
		// The menu column is 65 units wide and 430 units tall.
		int dtev = scale(65);

		lin_Menubtns.width = dtev;
		lin_Menubtns.height = dtev * 430 / 65;
		lin_Menubtns.topMargin = dtev * 5 / 65;
		lin_Menubtns.leftMargin = dtev * 5 / 65;
		FrameLayout.LayoutParams menuBgParam = (FrameLayout.LayoutParams) findViewById(R.id.iv_menu_bg).getLayoutParams();
		menuBgParam.topMargin = scale(-5);
		LinearLayout.LayoutParams menuMainParam = (LinearLayout.LayoutParams) findViewById(R.id.btnScorcard).getLayoutParams();

		dtev = scale(55);
		menuMainParam.height = dtev;
		menuMainParam.width = dtev;
		menuMainParam.topMargin = dtev * 5 / 55;
		menuMainParam.rightMargin = dtev * 5 / 55;

		LinearLayout.LayoutParams roundLin = (LinearLayout.LayoutParams) findViewById(R.id.lin_round_info).getLayoutParams();

		dtev = scale(64);
		roundLin.height = dtev;
		roundLin.width = dtev;
		roundLin.topMargin = dtev * 10 / 64;

		((TextView) findViewById(R.id.tv_round_text)).setTextSize(TypedValue.COMPLEX_UNIT_PX, scale(14));
		((TextView) findViewById(R.id.tv_round_text)).setTypeface(getGameFont());

		((TextView) findViewById(R.id.Roundnum_tv)).setTextSize(TypedValue.COMPLEX_UNIT_PX, scale(14));
		((TextView) findViewById(R.id.Roundnum_tv)).setTypeface(getGameFont());
		((TextView) findViewById(R.id.Roundnum_tv)).setText(roundNumber + "/12");

		// All six menu buttons share one 55-unit square size and the menu listener. The score
		// card, close area and menu background get the same listener, which sorts taps by view id.
		dtev = scale(55);
		for (int i = 0; i < menuButtons.size(); i++) {
			FrameLayout.LayoutParams cb = (FrameLayout.LayoutParams) menuButtons
					.get(i).getLayoutParams();
			cb.height = dtev;
			cb.width = dtev;
			menuButtons.get(i).setOnClickListener(menuClickListener);
		}
		findViewById(R.id.btnScorcard).setOnClickListener(menuClickListener);
		findViewById(R.id.backHome_iv).setOnClickListener(menuClickListener);
		findViewById(R.id.click_closemenu).setOnClickListener(menuClickListener);
		findViewById(R.id.iv_menu_bg).setOnClickListener(menuClickListener);

		((CheckBox) findViewById(R.id.Sound_cb))
				.setChecked(GamePreferences.getSound());
		((CheckBox) findViewById(R.id.Music_cb)).setChecked(GamePreferences.isMusicEnabled());

		((CheckBox) findViewById(R.id.Autostart_iv)).setChecked(GamePreferences.isAutoStart());

		// The radius of 200 on all eight corner values rounds the ends of the menu background into
		// a pill shape.
		GradientDrawable shape = new GradientDrawable();
		shape.setShape(GradientDrawable.RECTANGLE);
		shape.setCornerRadii(new float[] { 200, 200, 200, 200, 200, 200, 200, 200 });
		shape.setColor(getResources().getColor(R.color.menu_inner_bg));
		shape.setStroke(scale(1), getResources().getColor(R.color.menu_inner_bg_stroke));
		findViewById(R.id.iv_menu_bg).setBackground(shape);
	}

	void toggleMenu(boolean visible) {

		// Opening moves button i down by scale(60) × i with an overshoot. Closing moves every
		// button back to 0 with an anticipate curve. Both take 400 ms.
		int dtVar = scale(60);
		BaseInterpolator interpolator = visible ? new OvershootInterpolator(
				1.5f) : new AnticipateInterpolator(1.5f);
		for (int i = 0; i < menuButtons.size(); i++) {

			ObjectAnimator xTranslate = ObjectAnimator.ofFloat(menuButtons
					.get(i), View.Y, visible ? dtVar * i : 0f);
			xTranslate.setDuration(400);
			xTranslate.setInterpolator(interpolator);
			xTranslate.start();

		}

		// A running height animation is cancelled so that two of them never fight over the
		// background's height.
		if (menuAnimator != null)
			menuAnimator.cancel();

		findViewById(R.id.iv_menu_bg).setVisibility(View.VISIBLE);
		findViewById(R.id.click_closemenu).setVisibility(visible ? View.VISIBLE : View.GONE);

		// With six buttons the open height is scale(6 × 61 = 366) and the closed height is
		// scale(70). The background becomes GONE only when a close animation ends.
		final int bounceHeight = menuButtons.size() * 61;
		menuAnimator = ValueAnimator.ofInt(
				findViewById(R.id.iv_menu_bg).getMeasuredHeight(), scale(visible ? bounceHeight : 70));
		menuAnimator
				.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
					@Override
					public void onAnimationUpdate(ValueAnimator animation) {
						int val = (Integer) animation.getAnimatedValue();
						ViewGroup.LayoutParams layoutParams = findViewById(R.id.iv_menu_bg)
								.getLayoutParams();
						layoutParams.height = val;
						findViewById(R.id.iv_menu_bg).setLayoutParams(
								layoutParams);

					}

				});
		menuAnimator.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				super.onAnimationEnd(animation);
				if (!visible) {

					findViewById(R.id.iv_menu_bg).setVisibility(View.GONE);
				}
			}
		});
		menuAnimator.setInterpolator(interpolator);
		menuAnimator.setDuration(400);
		menuAnimator.start();

	}

	void updateRoundScores() {
		// Each non-banker seat's total is the sum of its row points times its own bet. The banker
		// gets the negated sum of all seats. For example, with a bet of 50 and rows +1, -1, +2,
		// the seat gets +100 and the banker -100 from that seat.
		ArrayList<Integer> blist = new ArrayList<Integer>();
		long mainTotal = 0;
		for (int i = 0; i < GameTable.players.size(); i++) {
			if (i != currentSeat) {
				PlayerScoreRow[] row = GameTable.players.get(i).getHand().getRows();
				long total = 0;
				for (int j = 0; j < row.length; j++) {
					total += (row[j].getPoint() * table.betPanels[i].getBet());
				}
				GameTable.players.get(i)
						.getResultView()
						.setText((total >= 0 ? "+"
								: "-")
								+ AdManager.formatChips(Math.abs(total)));
				GameTable.players.get(i)
						.getResultView()
						.setTag(Long.valueOf(total));
				// Seats with a positive total are collected as winners, and so is the banker if
				// its total is positive. A total of exactly 0 is shown as "+0".
				mainTotal += -total;
				if (total > 0) {
					blist.add(i);
				}
			}

		}
		GameTable.players.get(currentSeat).getResultView()
				.setText((mainTotal >= 0 ? "+" : "-") + AdManager.formatChips(Math.abs(mainTotal)));
		GameTable.players.get(currentSeat).getResultView().setTag(Long.valueOf(mainTotal));
		if (mainTotal > 0) {
			blist.add(currentSeat);
		}
		// With no winner, no chips move.
		if (blist.size() == 0) {
			return;
		}

		final ArrayList<Integer> winners = blist;
		// One second later, the chips on the table are moved to the winners.
		gameHandler.schedule(new Runnable() {
			@Override
			public void run() {
				int remaining = table.chipsLayout.getChildCount();
				// The chips on the table are split evenly between winners, and the last one takes
				// whatever the integer division leaves. Example: 10 chips and 3 winners give step
				// 3. The calls are collectChips(9, 3), then (6, 3), then (3, 4) for the last
				// winner.
				final int step = remaining / winners.size();
				gameHandler.schedule(new Runnable() {
					@Override
					public void run() {
						getSoundPlayer().play(SoundEffect.CHIPS);
					}
				}, 200);

				for (int i = 0; i < winners.size(); i++) {
					BetPanel panel = table.betPanels[winners.get(i)];
					panel.collectChips(remaining - 1,
							i == winners.size() - 1 ? remaining : step);
					remaining -= step;

				}
			}
		}, 1000);
	}

	void startNewRound(boolean isGameEnd) {

		// Before anything is reset, a user who cannot afford the smallest bet is given the
		// out-of-chips dialog.
		if (GamePreferences.getChips() < table.betValues[0]) {
			showKickOutDialog(false);
			return;
		}

		table.readyCount = 0;

		findViewById(R.id.btn_newRound).setVisibility(View.GONE);
		table.readyMarks[0].setVisibility(View.GONE);

		findViewById(R.id.iv_takeback).setEnabled(true);
		findViewById(R.id.iv_takeback).setAlpha(1f);
		autoPlayMode = GamePreferences.isAutoPlayMode();

		int cardBack = themeManager.getCardBacks()[themeManager.cardBackIndex];
		// Every seat's cards are hidden and turned back to the card back, its ready mark is
		// hidden, and its bet chips are returned before its hand is reset.
		for (int i = 0; i < GameTable.players.size(); i++) {
			table.cardHolders[i].setVisibility(View.GONE);

			table.readyMarks[i].setVisibility(View.INVISIBLE);
			table.betPanels[i].returnChips(null);

			ImageView cards[] = table.cardViews.get(i);
			for (int j = 0; j < cards.length; j++) {
				cards[j].setImageResource(cardBack);
			}
			GameTable.players.get(i).reset();
			GameTable.players.get(i).getResultView().setText("0");
		}
		findViewById(R.id.done_iv).setEnabled(table.betPanels[0].getBet() > 0);
		findViewById(R.id.iv_takeback).setEnabled(table.betPanels[0].getBet() > 0);
		roundNumber++;
		((TextView) findViewById(R.id.Roundnum_tv)).setText(roundNumber + "/12");
		// The banker moves at the start of rounds 4, 7 and 10, so each seat keeps the bank for
		// three rounds (1–3, 4–6, 7–9, 10–12). Seat 3 wraps around to 0. An interstitial ad is
		// shown at the change, except on a restored round (isGameEnd true) or when
		// skipInterstitial is set.
		if (roundNumber == 4 || roundNumber == 7 || roundNumber == 10) {

			// the banker moves to the next seat
			table.bankerIcons[currentSeat].setVisibility(View.GONE);
			currentSeat = currentSeat == 3 ? 0 : currentSeat + 1;
			table.bankerIcons[currentSeat].setVisibility(View.VISIBLE);
			if (!isGameEnd && !AdManager.skipInterstitial)
				getGoogleClass().showAd(null);

		}

		dealNewCards();
		autoSelectBets();
		gamePhase = 3;
		// When the user is not the banker, the bet is limited to the user's chips if they are
		// below the largest bet value, and the chip picker and bottom controls are shown again.
		if (startHumanPhase()) {

			if (GameTable.players.get(0).getChips() < table.betValues[table.betValues.length - 1]) {
				table.betPanels[0].limitBet(GameTable.players.get(0).getChips(), findViewById(R.id.iv_takeback));
			}
			findViewById(R.id.lin_chips).setVisibility(View.VISIBLE);

			findViewById(R.id.lin_bottom).setVisibility(View.VISIBLE);
		}

		Runtime.getRuntime().gc();
		System.gc();

	}

	void showKickOutDialog(boolean shouldRebuy) {
		Log.d(logTag, "ShowKickOutPopup: ");

		// Running out of chips ends the game, so it is marked as exited and no longer in progress
		// before the modal dialog opens.
		AdManager.getInstance().gameExited = true;
		GamePreferences.setGameInProgress(false);

		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}

		// Exit resets the win streaks as on the leave path. Buy Chips hands shouldRebuy to
		// CoinMarketPrompt, and shouldRebuy is true when the dialog comes from the score card's
		// continue path.
		dialog = new DialogBuilder(Playing.this)
				.title(R.string.Out_of_chips_msg)
				.message(R.string.kickouttext)
				.positive(R.string.Exit, new ActionCallback() {
					@Override
					public void onAction() {
						super.onAction();
						HomeScreen.pendingCoinSync = true;
						exitGame();
						GamePreferences
								.setProgress(Achievement.a_WinThreeGameRow.key, 0);
						GamePreferences.setProgress(Achievement.a_WinFiveGameRow.key, 0);
						GamePreferences
								.setProgress(Achievement.a_WinTenGameRow.key, 0);
					}
				})
				.negative(R.string.Buy_chips,
						new CoinMarketPrompt(this, shouldRebuy))
				.displayModal();
	}

	void showResultDialog(RewardAnimator rewardAnimator) {

		// The dialog opens after 600 ms when a tutorial animator is passed, and at once otherwise.
		// The parameter shadows the field, so only the passed value reaches the dialog.
		gameHandler.schedule(new Runnable() {
			@Override
			public void run() {
				if (dialog != null && dialog.isShowing()) {
					dialog.dismiss();
				}

				// One PlayerScore dialog is kept and updated with the new cards each round. It is
				// created only the first time.
				if (resultDialog != null) {
					resultDialog.update(
							GameTable.players.get(0).getCards(),
							rewardAnimator);
				} else {
					resultDialog = new PlayerScore(Playing.this,
							GameTable.players.get(0).getCards(),
							rewardAnimator, autoPlayMode, soundEffects);

				}
				// Ad visibility is checked again 200 ms after the dialog appears.
				gameHandler.schedule(new Runnable() {

					@Override
					public void run() {
						updateAdVisibility();
					}
				}, 200);
			}
		}, rewardAnimator == null ? 0 : 600);

	}

	void closeMenu() {
		String dt = (String) findViewById(R.id.Menu_iv).getTag();
		// The menu is closed only when its tag says "open". The tag then becomes "close".
		if (dt.equals("open")) {
			toggleMenu(dt.equals("close"));

			findViewById(R.id.Menu_iv).setTag(
					(dt.equals("open")) ? "close" : "open");
		}

	}

	void animateCards(HandGroup group, ImageView[] cards) {
		try {
			// Card views 0–2 show the first row, 3–7 the second and 8–12 the third. For example, i
			// = 9 flips to the second card of row 2. Any failure, such as a row with fewer cards,
			// shows a toast and stops the flips left.
			for (int i = 0; i < cards.length; i++) {
				if (i < 3) {
					flipCard(cards[i], ((Card) group.getRows()[0].getCards().get(
							i)).getImageId());
				} else if (i < 8) {
					flipCard(cards[i], ((Card) group.getRows()[1].getCards().get(
							i - 3)).getImageId());
				} else {
					flipCard(cards[i], ((Card) group.getRows()[2].getCards().get(
							i - 8)).getImageId());
				}

			}
		} catch (Exception e) {
			Toast.makeText(this, "Get Error While Update Imges",
					Toast.LENGTH_SHORT).show();
			e.printStackTrace();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Pausing stops the music, both task queues and the banner, and onResume reverses this.
		soundManager.pauseMusic(Playing.this);
		if (gameHandler != null)
			gameHandler.pause();
		if (GameTable.handler != null)
			GameTable.handler.pause();
		Log.d("LogAdVie", "Ad is pause at OnPause");
		pauseAd();
	}

	@Override
	public void onBackPressed() {

		// Back is ignored during the tutorial. Otherwise it toggles the menu like the menu button.
		if (isTutorial) {
			return;
		}

		findViewById(R.id.Menu_iv).performClick();

	}

	@Override
	protected void onStart() {
		super.onStart();
		overridePendingTransition(R.anim.fadeout, R.anim.fadein);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (adView != null)
			adView.destroy();
		// Only this activity's own reference is cleared, so a newer instance that has already set
		// the static is left alone.
		if (instance == this)
			instance = null;
	}

	@Override
	public void onCardBackChanged(int imgId) {
		// The choice is saved at once. It is drawn only before phase 4, while every card still
		// shows its back. Later, themeManager.pendingChange is set instead.
		themeManager.cardBackIndex = imgId;
		GamePreferences.setCardBack(imgId);

		if (gamePhase < 4) {
			int cardBack = themeManager.getCardBacks()[GamePreferences
					.getCardBack()];
			for (int i = 0; i < GameTable.players.size(); i++) {
				ImageView cards[] = table.cardViews.get(i);
				for (int j = 0; j < cards.length; j++) {
					cards[j].setImageResource(cardBack);
				}
			}
		} else
			themeManager.pendingChange = true;
	}

	@Override
	public void onCardFaceChanged(int imgId) {
		// A new card face is drawn at once only from phase 6 on, when the scored hands are face up
		// and a seat's first row has cards. In the other phases pendingChange is set.
		themeManager.cardFaceIndex = imgId;
		GamePreferences.setCardFace(imgId);

		if (gamePhase >= 6) {
			for (int k = 0; k < GameTable.players.size(); k++) {
				HandGroup gr = GameTable.players.get(k).getHand();
				if (gr.getRows()[0].getCards().size() > 0) {
					ImageView cards[] = table.cardViews.get(k);
					for (int i = 0; i < cards.length; i++) {
						if (i < 3) {
							cards[i].setImageResource(((Card) gr
									.getRows()[0].getCards().get(i))
									.getImageId());
						} else if (i < 8) {
							cards[i].setImageResource(((Card) gr
									.getRows()[1].getCards().get(i - 3))
									.getImageId());
						} else {
							cards[i].setImageResource(((Card) gr
									.getRows()[2].getCards().get(i - 8))
									.getImageId());
						}

					}
				}

			}
		} else
			themeManager.pendingChange = true;
	}

	@Override
	public void onTableThemeChanged(int imgId) {

		soundManager.play(SoundEffect.CLICK);
		// The table theme has no phase rule and is applied to the table and all avatar frames at
		// once.
		GamePreferences.setTableTheme(imgId);

		table.tableImage
				.setImageResource(themeManager.tableImages[GamePreferences.getTableTheme()]);
		for (int i = 0; i < table.avatarViews.length; i++) {
			table.avatarViews[i]
					.setBackgroundResource(themeManager.avatarFrameImages[GamePreferences.getTableTheme()]);

			table.avatarFrames[i]
					.setBackgroundResource(themeManager.avatarBgImages[GamePreferences.getTableTheme()]);
		}
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);

		// On API 19 and later, window focus turns on sticky immersive full screen. On API 28 and
		// later the layout is also kept out of display cutouts.
		if (Build.VERSION.SDK_INT >= 19 && hasFocus) {
			getWindow()
					.getDecorView()
					.setSystemUiVisibility(
							View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
									| View.SYSTEM_UI_FLAG_LAYOUT_STABLE
									| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
									| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
									| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
									| View.SYSTEM_UI_FLAG_FULLSCREEN);

			if (Build.VERSION.SDK_INT >= 28) {
				getWindow().getAttributes().layoutInDisplayCutoutMode =
						WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER;
			}
		}

		// The banner follows window focus, so it pauses under dialogs and resumes when the game
		// screen has focus again.
		if (hasFocus)
			resumeAd();
		else
			pauseAd();

	}

	void flipCard(ImageView iv, int cardId) {
		// The flip turns the card from -180° to -90° in 100 ms, swaps the image when it is edge-on
		// at the end of that half, and then turns it to 0° in another 100 ms.
		ObjectAnimator firstAnim = ObjectAnimator.ofFloat(iv, View.ROTATION_Y,
				new float[] { -180, -90 });
		firstAnim.setDuration(100);
		ObjectAnimator secondAnim = ObjectAnimator.ofFloat(iv,
				View.ROTATION_Y, new float[] { 0 });
		secondAnim.setDuration(100);

		AnimatorSet animSet = new AnimatorSet();
		animSet.playSequentially(firstAnim, secondAnim);
		firstAnim.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				super.onAnimationEnd(animation);
				iv.setImageResource(cardId);
			}

		});
		animSet.start();

	}

	final void showMeldText(final ImageView tv, int rid) {
		// Meld images 8, 3 and 7 are drawn at 90% scale. The image is cleared before the new one
		// is set, and cleared again and hidden when the rise animation ends.
		boolean isBig = rid == 8 || rid == 3 || rid == 7;
		tv.setScaleX(isBig ? 0.9f : 1f);
		tv.setScaleY(isBig ? 0.9f : 1f);
		tv.setImageResource(0);
		tv.setImageResource(table.meldImages[rid]);
		tv.setVisibility(View.VISIBLE);
		Animation animation = AnimationUtils.loadAnimation(
				getApplicationContext(), R.anim.anim_pl_meldtext_up);

		animation.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation arg0) {

			}

			@Override
			public void onAnimationRepeat(Animation arg0) {

			}

			@Override
			public void onAnimationEnd(Animation arg0) {
				tv.setImageResource(0);
				tv.setVisibility(View.INVISIBLE);

			}
		});
		tv.startAnimation(animation);

	}

	private void dealCards(final ActionCallback completion) {
		// The user's bet chips are hidden while cards are dealt.
		table.betPanels[0].hideChips();
		for (int i = 0; i < GameTable.players.size(); i++) {
			final ImageView cards[] = table.cardViews.get(i);
			final int ii = i;
			// Each seat has its own counter array, so the repeated task can change it inside the
			// Runnable.
			final int count[] = { 0 };
			for (int j = 0; j < cards.length; j++) {

				cards[j].setVisibility(View.INVISIBLE);
			}
			// Every 700 ms a seat's task shows one row. Tick 0 shows the back row (8–12), tick 1
			// the middle row (3–7) and tick 2 the front row (0–2). Tick 3 shows nothing and ends
			// the cycle.
			gameHandler.schedule(new Runnable() {
				@Override
				public void run() {
					table.cardHolders[ii].setVisibility(View.VISIBLE);
					// back row first, then middle, then front
					for (int j = 0; j < cards.length; j++) {

						if (count[0] == 2 && j < 3)
							cards[j].setVisibility(View.VISIBLE);
						else if (count[0] == 1 && j >= 3 && j < 8)
							cards[j].setVisibility(View.VISIBLE);
						else if (count[0] == 0 && j >= 8)
							cards[j].setVisibility(View.VISIBLE);

					}
					// The task runs four times, for counts 0 to 3, and stops when the count
					// reaches 4. All seats start at 700 ms, so the last seat's run at 2800 ms is
					// the one that calls completion, and it calls it once.
					count[0]++;
					if (count[0] <= 3) {
						gameHandler.schedule(this, 700);
					} else {
						if (ii == GameTable.players.size() - 1) {
							if (completion != null) {
								completion.onAction();
							}
						}
					}
				}
			}, 700);
		}
	}

	public void pauseAd() {
		// Only a loaded banner is paused. Its tag stays TRUE, so the next resume resumes it; it is
		// destroyed in onDestroy.
		if (adView != null && (Boolean) adView.getTag()) {
			adView.pause();
			adView.setVisibility(View.INVISIBLE);
		}
	}

	private void updateAdVisibility() {
		// The banner frame is scaleHeight(55) tall when ads may show and 0 otherwise. The bet
		// panels refresh their layout because the space around them changes.
		showAds = !GamePreferences.isAdFree() && canShowAds()
				&& AdManager.getInstance().isBannerEnabled(getApplicationContext());
		((LinearLayout.LayoutParams) findViewById(R.id.frmAdView)
				.getLayoutParams()).height = scaleHeight(showAds ? 55 : 0);
		if (table != null) {
			for (int j = 0; j < table.betPanels.length; j++) {
				table.betPanels[j].refreshLayout();
			}
		}
	}

	private void showWinnerAnimation() {

		// The win sound plays 300 ms after the display starts.
		gameHandler.schedule(new Runnable() {
			@Override
			public void run() {
				playSound(SoundEffect.WIN);
			}
		}, 300);

		if (scoreDialog != null && scoreDialog.isShowing()) {
			scoreDialog.dismiss();
		}

		// getWinners returns every seat tied for the top score.
		ArrayList<ResultDisplay.PlayerRank> arrayList = getWinners();

		// Ads stop for the display, and isShowingWinner keeps the score card from opening until it
		// ends.
		pauseAd();
		showAds = false;

		isShowingWinner = true;
		// The user counts as a winner when the top score equals seat 0's score, so a tie for first
		// counts as a win.
		awardAchievements(arrayList.get(0).chips.longValue() == GameTable.players.get(0).getScore());

		final List<Bitmap> cardImages = createCardBitmaps();
		final int n = cardImages.size();
		ConfettoGenerator colors = new ConfettoGenerator() {

			@Override
			public Confetto generateConfetto(Random random) {
				return new BitmapConfetto(
						cardImages.get(random.nextInt(n)));
			}

		};

		int[] screenLocation = new int[2];

		// A winner tag is placed for each winning seat, centered on its frame horizontally and 5
		// units below its center. It pulses in scale between 1.0 and 0.9 every 300 ms.
		for (int i = 0; i < arrayList.size(); i++) {
			ViewGroup win = table.playerFrames[arrayList.get(i).seat];

			win.getLocationInWindow(screenLocation);
			screenLocation[0] += (win.getWidth() / 2);
			screenLocation[1] += (win.getHeight() / 2);

			final ImageView iv = new ImageView(getApplicationContext());

			addContentView(iv, new FrameLayout.LayoutParams(scale(105), scale(44)));

			iv.setX(screenLocation[0] - (scale(105) / 2));
			iv.setY(screenLocation[1] + scale(5));
			iv.setImageResource(R.drawable.winner_tag);
			ObjectAnimator scaleDown = ObjectAnimator.ofFloat(iv, View.SCALE_X, new float[] { 1.0f, 0.9f }).setDuration(300);
			scaleDown.setRepeatMode(ObjectAnimator.REVERSE);
			scaleDown.setRepeatCount(ObjectAnimator.INFINITE);
			scaleDown.start();

			scaleDown = ObjectAnimator.ofFloat(iv, View.SCALE_Y, new float[] { 1.0f, 0.9f }).setDuration(300);
			scaleDown.setRepeatMode(ObjectAnimator.REVERSE);
			scaleDown.setRepeatCount(ObjectAnimator.INFINITE);
			scaleDown.start();

			// Four confetti emitters per winner fire from the frame's center in four different
			// velocity directions for 4.5 seconds. Their pieces fade out over 700 ms.
			ConfettiSource demoPoint = new ConfettiSource(win.getWidth() / 2, win.getHeight() / 2);
			long duration = 4500;

			new ConfettiManager(Playing.this, colors, demoPoint,
					win).setEmissionDuration(duration)
					.setEmissionRate(35)
					.setVelocityX(-100, 100)
					.setVelocityY(-100, 100)
					.setRotationalVelocity(180, 180).enableFadeOut(new LinearInterpolator()).setTTL(700).animate();
			new ConfettiManager(Playing.this, colors, demoPoint,
					win).setEmissionDuration(duration)
					.setEmissionRate(35)
					.setVelocityX(100, -100)
					.setVelocityY(100, -100)
					.setRotationalVelocity(180, 180).enableFadeOut(new LinearInterpolator()).setTTL(700).animate();
			new ConfettiManager(Playing.this, colors, demoPoint,
					win).setEmissionDuration(duration)
					.setEmissionRate(35)
					.setVelocityX(-100, -100)
					.setVelocityY(100, 100)
					.setRotationalVelocity(180, 180).enableFadeOut(new LinearInterpolator()).setTTL(700).animate();
			// Only the fourth emitter has a listener. It removes the winner tag when its animation
			// ends.
			new ConfettiManager(Playing.this, colors, demoPoint,
					win).setEmissionDuration(duration)
					.setEmissionRate(35)
					.setVelocityX(100, 100)
					.setVelocityY(-100, -100)
					.setRotationalVelocity(180, 180).enableFadeOut(new LinearInterpolator()).setTTL(700).animate()
					.setConfettiAnimationListener(new ConfettiManager.ConfettiAnimationListenerAdapter() {
						@Override
						public void onAnimationEnd(ConfettiManager p) {
							super.onAnimationEnd(p);

							try {
								iv.setVisibility(View.GONE);
								((ViewGroup) iv.getParent()).removeView(iv);
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					});

		}
		// After 4.7 seconds, just past the 4.5-second emission, the table is cleared, the block is
		// lifted and the end-of-game score card opens.
		gameHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				resetScreen();
				isShowingWinner = false;
				showScoreCard(true);
			}
		}, 4700);

	}

	/**
	 * Clears the table after the game: card holders, ready marks and meld texts are hidden.
	 */
	@Override
	public void resetScreen() {
		super.resetScreen();
		// After exitGame has set table to null, there are no views left to clear.
		if (table == null) {
			return;
		}
		for (int i = 0; i < GameTable.players.size(); i++) {
			table.cardHolders[i].setVisibility(View.GONE);
			table.readyMarks[i].setVisibility(View.INVISIBLE);
			for (ImageView meld : table.meldViews.get(i)) {
				meld.setImageResource(0);
				meld.setVisibility(View.INVISIBLE);
			}
		}
	}

	private List<Bitmap> createCardBitmaps() {
		List<Bitmap> cardImages = new ArrayList<Bitmap>();

		// Twelve of the confetti images are scaled to 10 units square, and the last one to 15.
		cardImages.add(Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
				getResources(), R.drawable.cf0), scale(10), scale(10), true));

		cardImages.add(Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
				getResources(), R.drawable.cf1), scale(10), scale(10), true));

		cardImages.add(Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
				getResources(), R.drawable.cf2), scale(10), scale(10), true));

		cardImages.add(Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
				getResources(), R.drawable.cf3), scale(10), scale(10), true));

		cardImages.add(Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
				getResources(), R.drawable.cf4), scale(10), scale(10), true));

		cardImages.add(Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
				getResources(), R.drawable.cf5), scale(10), scale(10), true));

		cardImages.add(Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
				getResources(), R.drawable.cf6), scale(10), scale(10), true));

		cardImages.add(Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
				getResources(), R.drawable.cf7), scale(10), scale(10), true));

		cardImages.add(Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
				getResources(), R.drawable.cf8), scale(10), scale(10), true));

		cardImages.add(Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
				getResources(), R.drawable.cf9), scale(10), scale(10), true));

		cardImages.add(Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
				getResources(), R.drawable.cf10), scale(10), scale(10), true));

		cardImages.add(Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
				getResources(), R.drawable.cf11), scale(10), scale(10), true));

		cardImages.add(Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
				getResources(), R.drawable.cf12), scale(15), scale(15), true));

		// The table is cleared here, so the cards disappear as the confetti starts.
		resetScreen();

		return cardImages;
	}

	final void exitGame() {
		// Dialogs are closed first, then the table reference is dropped and the sounds released,
		// and every queued message and task on both handlers is removed so that no scheduled step
		// runs after finish.
		if (scoreDialog != null) {
			scoreDialog.close();
		}
		if (buyInDialog != null) {
			buyInDialog.close();
		}
		if (resultDialog != null) {
			resultDialog.close();
		}
		table = null;
		if (soundEffects != null) {
			soundEffects.release();
		}
		if (GameTable.handler != null) {
			GameTable.handler.removeCallbacksAndMessages(null);
		}
		if (gameHandler != null) {
			gameHandler.removeCallbacksAndMessages(null);
		}
		finish();
		overridePendingTransition(R.anim.fadeout, R.anim.fadein);
	}

	@Override
	public void onClick(final View view) {

		// Uses the same 1000 ms debounce as the seat buttons, and any open menu is closed before
		// the tapped action runs.
		if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
			return;
		}
		lastClickTime = SystemClock.elapsedRealtime();

		closeMenu();

		soundManager.play(SoundEffect.CLICK);

		// The buy-in dialog gets the largest bet option and seat 0's chips. It is created once and
		// updated on later taps.
		if (view.getId() == R.id.Buy_in_iv) {

			if (buyInDialog != null) {
				buyInDialog.update(table.betOptions.get(table.betOptions
						.size() - 1).longValue(), GameTable.players.get(0).getChips());
			} else {
				buyInDialog = new BuyInDialog(Playing.this,
						table.betOptions.get(table.betOptions
								.size() - 1), GameTable.players.get(0).getChips());

			}
		} else if (view.getId() == R.id.done_iv) {

			// Done polls every 500 ms until table.readyCount reaches 2, the two bots when the user
			// is not banker. A bet of 0 from a non-banker user stops the polling with a toast.
			// Otherwise the controls are hidden and the ready mark shown while it waits.
			gameHandler.schedule(new Runnable() {

				@Override
				public void run() {

					if (table.readyCount != (currentSeat == 0 ?
							3 : 2)) {
						if (currentSeat != 0
								&& table.betPanels[0].getBet() <= 0) {
							Toast.makeText(Playing.this,
									"Please Select Any Amount", Toast.LENGTH_SHORT)
									.show();
						} else {
							findViewById(R.id.lin_bottom).setVisibility(View.GONE);
							table.readyMarks[0]
									.setVisibility(View.VISIBLE);
							gameHandler.schedule(this, 500);
						}

					} else {
						if (currentSeat != 0
								&& table.betPanels[0].getBet() <= 0) {
							Toast.makeText(Playing.this,
									"Please Select Any Amount", Toast.LENGTH_SHORT)
									.show();
						} else {
							findViewById(R.id.lin_bottom).setVisibility(View.GONE);
							table.readyMarks[0]
									.setVisibility(View.VISIBLE);

							// Once everyone is ready, the tutorial overlay is hidden and the cards
							// are dealt. The dialog then opens with rewardAnimator, which is null
							// outside the tutorial.
							if (isTutorial) {
								rewardAnimator.hideMessage();
								rewardAnimator.hideOverlay();
							}

							dealCards(new ActionCallback() {
								@Override
								public void onAction() {
									super.onAction();
									gamePhase = 4;
									statusPanel.savePhase(gamePhase);
									showResultDialog(rewardAnimator);

								}
							});
						}

					}
				}
			}, 0);

		} else if (view.getId() == R.id.iv_takeback) {

			// Take-back returns the bet against seat 0's current chips and disables done and
			// take-back until a chip is placed again.
			if (GameTable.players.get(0).getChips() > 0)
				table.betPanels[0].returnChips(GameTable.players
						.get(0).getChips());
			table.readyMarks[0].setVisibility(View.GONE);
			findViewById(R.id.done_iv).setEnabled(false);
			findViewById(R.id.iv_takeback).setEnabled(false);

		} else if (view.getId() == R.id.lin_bottomUser_details) {

			// The profile opens only after seat choice, once gamePhase is past 2.
			if (gamePhase > 2) {
				startActivity(new Intent(Playing.this, UserProfileActivity.class)
						.putExtra("isFromPlaying", true));
			}
		}

		else if (view.getId() == R.id.btn_newRound) {
			startNewRound(false);
		}

	}

	private void setupPlayerSeats() {
		// User Details
		GameTable.players.get(0).setChips(GamePreferences.getChips(), 0);
		// Seat 0 takes the stored chips and user name. Each bot gets a buy-in from randomBuyIn and
		// a name and avatar at an index drawn from drawSeatIndex, so no two bots share an index
		// before the pool runs out.
		GameTable.players.get(0).setName(GamePreferences.getUserName());
		GameTable.players.get(0).getDetailsView().setVisibility(View.VISIBLE);

		GameTable.players.get(0).getAvatarView().setUserProfile(Playing.this);

		GameTable.players.get(0).getNameView().setText(GamePreferences.getUserName());

		for (int i = 1; i < GameTable.players.size(); i++) {
			int idx = drawSeatIndex();
			GameTable.players.get(i).setChips(randomBuyIn(), i);
			GameTable.players.get(i).setName(table.botNames[idx]);
			GameTable.players.get(i).getAvatarView().setImageResource(0);

			GameTable.players.get(i).setAvatar(Playing.this,
					table.avatarIds[idx]);
			GameTable.players.get(i).getDetailsView().setVisibility(View.VISIBLE);
			GameTable.players.get(i).getNameView().setText(
					String.valueOf(GameTable.players.get(i).getName()));
		}
	}

	private void initSeatViews() {
		// Each seat's HandGroup gets its front, middle and back score labels, in that row order.
		HandGroup group1 = new HandGroup(
				(TextView) findViewById(R.id.bottomfrontset_tv),
				(TextView) findViewById(R.id.bottommiddleset_tv),
				(TextView) findViewById(R.id.bottombackset_tv));
		HandGroup group2 = new HandGroup(
				(TextView) findViewById(R.id.leftfrontset_tv),
				(TextView) findViewById(R.id.leftmiddleset_tv),
				(TextView) findViewById(R.id.leftbackset_tv));
		HandGroup group3 = new HandGroup(
				(TextView) findViewById(R.id.topfrontset_tv),
				(TextView) findViewById(R.id.topmiddleset_tv),
				(TextView) findViewById(R.id.topbackset_tv));
		HandGroup group4 = new HandGroup(
				(TextView) findViewById(R.id.rightfrontset_tv),
				(TextView) findViewById(R.id.rightmiddleset_tv),
				(TextView) findViewById(R.id.rightbackset_tv));

		// Seat keys are 0 for the bottom (the user), 1 for the left, 2 for the top and 3 for the
		// right. Every other lookup by index in this class uses this mapping.
		GameTable.players.put(0, new PlayerData(
				(MyImageView) findViewById(R.id.bottomUser_iv),
				(TextView) findViewById(R.id.bottomchips_tv),
				(TextView) findViewById(R.id.bottomUsername_tv),
				(TextView) findViewById(R.id.bottomCombinatoin_tv),
				(TextView) findViewById(R.id.bottomPoint_tv),
				(TextView) findViewById(R.id.bottomfinalbid_tv), group1));
		GameTable.players.put(1, new PlayerData(
				(MyImageView) findViewById(R.id.leftUser_iv),
				(TextView) findViewById(R.id.leftchips_tv),
				(TextView) findViewById(R.id.leftUsername_tv),
				(TextView) findViewById(R.id.leftCombinatoin_tv),
				(TextView) findViewById(R.id.leftPoint_tv),
				(TextView) findViewById(R.id.leftfinalbid_tv), group2));
		GameTable.players.put(2, new PlayerData(
				(MyImageView) findViewById(R.id.topUser_iv),
				(TextView) findViewById(R.id.topchips_tv),
				(TextView) findViewById(R.id.topUsername_tv),
				(TextView) findViewById(R.id.topCombinatoin_tv),
				(TextView) findViewById(R.id.topPoint_tv),
				(TextView) findViewById(R.id.topfinalbid_tv), group3));
		GameTable.players.put(3, new PlayerData(
				(MyImageView) findViewById(R.id.rightUser_iv),
				(TextView) findViewById(R.id.rightchips_tv),
				(TextView) findViewById(R.id.rightUsername_tv),
				(TextView) findViewById(R.id.rightCombinatoin_tv),
				(TextView) findViewById(R.id.rightPoint_tv),
				(TextView) findViewById(R.id.rightfinalbid_tv), group4));

	}

	private int drawSeatIndex() {
		// An empty pool is refilled with every avatar index, shuffled, and its first entry
		// removed. With 10 avatars, for example, ten draws give ten different indices before any
		// repeats.
		if (drawnSequence.size() <= 0) {
			for (int i = 0; i < table.avatarIds.length; i++) {
				drawnSequence.add(Integer.valueOf(i));
			}
		}
		Collections.shuffle(drawnSequence);
		return drawnSequence.remove(0).intValue();
	}

	void startLoadingAnimation() {

		// Every 300 ms the dots label shows the first counter[0] characters of "....." and the
		// counter then increases.
		findViewById(R.id.frm_Loading).setVisibility(View.VISIBLE);
		final int counter[] = { 0 };
		if (loadingHandler == null)
			loadingHandler = new Handler(getMainLooper());
		loadingHandler.postDelayed(new Runnable() {

			@Override
			public void run() {

				((TextView) findViewById(R.id.tv_loading_dot)).setText(".....".subSequence(0, counter[0]++));

				// The overlay hides only once loading is finished and at least four ticks have
				// passed. While loading, the counter wraps to 0 once it passes 5, so the dots go
				// from none to five and start again.
				if (!isLoadingData && counter[0] >= 4) {
					findViewById(R.id.frm_Loading).setVisibility(View.GONE);
					if (loadingHandler != null) {
						loadingHandler.removeCallbacks(null);
					}
				} else {
					if (counter[0] > ".....".length())
						counter[0] = 0;
					loadingHandler.postDelayed(this, 300);
				}

			}
		}, 0);
	}

	void startGamePhase() {
		Log.d("PLAYING_TAG", "StartGamePhaseWise: " + gamePhase);
		// Resumes a restored game at its saved phase, rebuilding only the views that phase needs.
		switch (gamePhase) {
		// Phases 1, 2 and 7 start a fresh seat choice and deal.
		case 1:
		case 7:
		case 2:
			enableSeatSelection();
			break;
		// Phase 3 restores every seat's bet except the banker's. Seat 0's panel also gets the
		// stored chips as its limit, and done and take-back are enabled only if a bet was already
		// placed.
		case 3:
			refreshSeatDisplay();
			for (int i = 0; i < GameTable.players.size(); i++) {
				if (i != currentSeat) {
					table.betHolders[i].setVisibility(View.VISIBLE);
					table.betPanels[i].restore(i != 0, true);
					if (i == 0)
						table.betPanels[i].setAvailable(GamePreferences.getChips());
				} else {
					table.betHolders[i].setVisibility(View.INVISIBLE);
				}
			}
			findViewById(R.id.done_iv).setEnabled(table.betPanels[0].getBet() > 0);
			findViewById(R.id.iv_takeback).setEnabled(table.betPanels[0].getBet() > 0);
			findViewById(R.id.lin_chips).setVisibility(View.VISIBLE);

			soundEffects.play(soundEffects.getSounds()[2]);
			break;
		// Phase 4 restores the bets, waits 1.5 seconds, deals the cards again and reopens the
		// arrangement dialog.
		case 4:

			refreshSeatDisplay();

			for (int i = 0; i < GameTable.players.size(); i++) {
				if (i != currentSeat) {
					table.betHolders[i].setVisibility(View.VISIBLE);
					table.betPanels[i].restore(i != 0, true);
				} else {
					table.betHolders[i].setVisibility(View.INVISIBLE);
				}
			}

			findViewById(R.id.lin_bottom).setVisibility(View.GONE);

			gameHandler.schedule(new Runnable() {
				@Override
				public void run() {
					dealCards(new ActionCallback() {
						@Override
						public void onAction() {
							super.onAction();
							gamePhase = 4;
							statusPanel.savePhase(gamePhase);
							showResultDialog(null);

						}
					});
				}
			}, 1500);
			break;
		// Phase 5 restores the bets with false as the second argument, hides the user's chips and
		// starts the banker reveal after 1.5 seconds.
		case 5:
			refreshSeatDisplay();
			for (int i = 0; i < GameTable.players.size(); i++) {
				if (i != currentSeat) {
					table.betHolders[i].setVisibility(View.VISIBLE);
					table.betPanels[i].restore(i != 0, false);
				} else {
					table.betHolders[i].setVisibility(View.INVISIBLE);
				}
			}

			table.betPanels[0].hideChips();

			findViewById(R.id.lin_bottom).setVisibility(View.GONE);

			gameHandler.schedule(new Runnable() {
				@Override
				public void run() {
					showBankerCards();

				}
			}, 1500);

			break;
		// Phase 6 goes straight to the next round with isGameEnd true, so no interstitial is shown
		// at a banker change.
		case 6:
			refreshSeatDisplay();
			startNewRound(true);
			break;

		default:
			break;
		}
	}

	void showBankerCards() {

		Log.d(logTag, "ShowBankerCards: ");

		// Returns if the game has already exited and table has been set to null.
		if (table == null) {
			return;
		}

		soundEffects.play(soundEffects.getSounds()[0]);

		findViewById(R.id.lin_bottom).setVisibility(View.GONE);

		// Every seat's cards and bet holder are shown. Each non-banker seat's result label shows
		// its bet until the scores replace it.
		for (int i = 0; i < GameTable.players.size(); i++) {
			table.readyMarks[i].setVisibility(View.INVISIBLE);

			table.cardHolders[i].setVisibility(View.VISIBLE);
			table.betHolders[i].setVisibility(View.VISIBLE);

			if (i != currentSeat)
				GameTable.players.get(i)
						.getResultView()
						.setText(AdManager.formatAmount(table.betPanels[i].getBet(), false));

			// The bots' hands are arranged by HandRanker and sorted by HandSorter. The user's hand
			// is left as arranged in the dialog. HandScorer evaluates all four, with a flag
			// marking seat 0.
			if (i != 0)
				new HandRanker(GameTable.players.get(i).getCards(), i)
						.arrange();

			new HandScorer(GameTable.players.get(i).getHand(), i == 0,
					autoPlayMode).evaluate();

			if (i != 0)
				GameTable.players.get(i).getHand()
						.apply(
								new HandSorter(GameTable.players.get(i).getHand(),
										true).sort());

		}

		// After 800 ms the seats are walked from the banker around the table. Foul hands show the
		// foul rank and special hands show their special rank, and each of the two sounds plays at
		// most once.
		gameHandler.schedule(new Runnable() {
			@Override
			public void run() {
				int cardCount = GameTable.players.size();
				boolean foulSoundPlayed = false;
				boolean specialSoundPlayed = false;
				int tLoc = currentSeat;

				for (int i = 0; i < GameTable.players.size(); i++) {

					if (tLoc >= GameTable.players.size()) {
						tLoc = 0;
					}

					if (GameTable.players.get(tLoc).getHand().isFoul()) {

						GameTable.players.get(tLoc)
								.showRank(null, getResources());

						if (!foulSoundPlayed) {
							soundEffects.play(soundEffects.getSounds()[1]);
							foulSoundPlayed = true;
						}

					} else if (GameTable.players.get(tLoc).getHand().getSpecialRank() != null) {
						GameTable.players.get(tLoc)
								.showRank(
										GameTable.players.get(tLoc).getHand().getSpecialRank(),
										getResources());

						if (!specialSoundPlayed) {
							soundEffects.play(soundEffects.soundReveal);
							specialSoundPlayed = true;
						}

					}
					// Foul and special hands are flipped face up now and taken off the count. That
					// count, the number of hands still to reveal, is passed to revealPlayerCards
					// 500 ms later.
					if (GameTable.players.get(tLoc).getHand().getSpecialRank() != null
							|| GameTable.players.get(tLoc).getHand().isFoul()) {
						animateCards(GameTable.players.get(tLoc).getHand(),
								table.cardViews.get(tLoc));
						cardCount--;
					}

					tLoc++;
				}
				final int counter = cardCount;

				gameHandler.schedule(new Runnable() {
					@Override
					public void run() {
						revealPlayerCards(0, counter);
					}
				}, 500);
			}
		}, 800);

	}

	void refreshSeatDisplay() {
		findViewById(R.id.selectSeat_tv).setVisibility(View.GONE);

		for (int i = 0; i < GameTable.players.size(); i++) {

			// Seat 0's chips come from preferences. The bots keep the chips already in their
			// restored data.
			if (i == 0)
				GameTable.players.get(i).setChips(GamePreferences.getChips(), i);
			else
				GameTable.players.get(i).setChips(GameTable.players.get(i).getChips(), i);

			GameTable.players.get(i).getAvatarView().setImageResource(0);

			GameTable.players.get(i).setAvatar(Playing.this,
					GameTable.players.get(i).getAvatarId());
			GameTable.players.get(i).getDetailsView().setVisibility(View.VISIBLE);

			GameTable.players.get(i).getNameView().setText(
					String.valueOf(GameTable.players.get(i).getName()));

		}

		// Seat 0's avatar and name are redrawn from the user profile after the loop, so they
		// override whatever the loop set.
		GameTable.players.get(0).getAvatarView().setUserProfile(Playing.this);
		GameTable.players.get(0).getNameView().setText(GamePreferences.getUserName());
		table.bankerIcons[currentSeat].setVisibility(View.VISIBLE);
		findViewById(R.id.selectSeat_tv).setVisibility(View.GONE);
		((TextView) findViewById(R.id.Roundnum_tv)).setText(roundNumber + "/12");
	}

	ArrayList<ResultDisplay.PlayerRank> getWinners() {

		ArrayList<ResultDisplay.PlayerRank> ranks = new ArrayList<ResultDisplay.PlayerRank>();
		for (int i = 0; i < GameTable.players.size(); i++) {
			long score = GameTable.players.get(i).getScore();
			ranks.add(new ResultDisplay.PlayerRank(Long.valueOf(score), i));
		}
		// Scores are sorted from highest to lowest, then every entry below the top is removed from
		// the end backwards. For example, scores 120, 300, 300 and -50 for seats 0 to 3 leave
		// seats 1 and 2.
		Collections.sort(ranks, new Comparator<ResultDisplay.PlayerRank>() {
			@Override
			public int compare(ResultDisplay.PlayerRank a, ResultDisplay.PlayerRank b) {
				return b.chips.compareTo(a.chips);
			}
		});
		long max = ranks.get(0).chips;
		for (int i = ranks.size() - 1; i >= 0; i--) {
			if (ranks.get(i).chips.longValue() != max) {
				ranks.remove(i);
			}
		}
		return ranks;
	}

	void replaceBrokePlayers() {
		// Any seat with no chips left gets a fresh buy-in and a new name and avatar from the pool.
		for (int i = 0; i < GameTable.players.size(); i++) {
			if (GameTable.players.get(i).getChips() <= 0) {
				int idx = drawSeatIndex();
				GameTable.players.get(i).setChips(randomBuyIn(), i);
				GameTable.players.get(i).setName(table.botNames[idx]);
				GameTable.players.get(i).getAvatarView().setImageResource(0);
				GameTable.players.get(i)
						.setAvatar(Playing.this,
								table.avatarIds[idx]);
				GameTable.players.get(i).getDetailsView()
						.setVisibility(View.VISIBLE);
				GameTable.players.get(i).getNameView().setText(
						String.valueOf(GameTable.players.get(i).getName()));
			}
		}
	}

	private long randomBuyIn() {
		// nextInt(19) + 40 gives 40 to 58, which is multiplied by the largest bet value. With a
		// largest bet of 100, a bot starts with 4,000 to 5,800 chips.
		long i = new Random().nextInt(19) + 40;
		return i * table.betValues[table.betValues.length - 1];
	}

	private void showScoreCard(boolean isShowing) {
		// There is no score card before bets are placed (phase 2 or lower), nor during round 1
		// until its scores exist (phase 6). Round 1 in phase 5, for example, shows the message.
		if (gamePhase <= 2 || (roundNumber == 1 && gamePhase < 6)) {
			showMessage(R.string.ScoreNotAvai);

			return;
		}

		// Taps are ignored while the winner display runs, because it opens the card itself when it
		// ends.
		if (isShowingWinner)
			return;

		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}

		// A score dialog that already exists is dismissed if showing and then refreshed in the
		// requested mode instead of being built again.
		if (scoreDialog != null) {

			if (scoreDialog.isShowing())
				scoreDialog.dismiss();

			scoreDialog.refresh(isShowing);
			return;
		}

		scoreDialog = new ResultDisplay(
				Playing.this,
				isShowing,
				new ActionCallback() {

					@Override
					public void onAction() {
						super.onAction();
						HomeScreen.pendingCoinSync = true;
						exitGame();
					}

					// Continue refreshes ad visibility and replaces broke seats. A user short of
					// the smallest bet gets the out-of-chips dialog with rebuy. Otherwise an ad is
					// shown, and its callback sends message 15 to start the next round.
					@Override
					public void onContinue() {
						super.onContinue();
						updateAdVisibility();
						replaceBrokePlayers();

						if (GamePreferences.getChips() < table.betValues[0]) {
							showKickOutDialog(true);
							return;
						}

						getGoogleClass().showAd(new GoogleClass.AdRewardCallback() {
							@Override
							public void onFinished(boolean isVideoComplete) {
								super.onFinished(isVideoComplete);
								try {
									Message msg = new Message();
									msg.what = 15;
									GameTable.handler.send(msg);
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
						});
					}

					// On close, seat 0's chips are reset from the stored count, and onResume is
					// run again to restore handlers and the banner.
					@Override
					public void onClose() {
						super.onClose();

						// the coin count may have changed while the ad was shown
						if (GameTable.players != null && GameTable.players.size() > 0)
							GameTable.players.get(0).setChips(GamePreferences.getChips(),
									0);

						onResume();
					}

				});

	}

	void loadAd() {
		// Loads only when the activity is not finishing, the user is not ad-free and AdManager
		// allows a load. The listener then records the result in the adView tag.
		if (!isFinishing() && !GamePreferences.isAdFree()
				&& AdManager.getInstance().canLoadAd(this)) {

			if (adView == null)
				return;

			adView.loadAd(new AdRequest.Builder().build());
			adView.setAdListener(new AdListener() {
				@Override
				public void onAdFailedToLoad(LoadAdError p0) {
					super.onAdFailedToLoad(p0);
					adView.setTag(Boolean.FALSE);
				}

				@Override
				public void onAdLoaded() {
					super.onAdLoaded();

					// A loaded banner is resumed or paused to match the window's current focus, so
					// one that loads under a dialog stays hidden.
					adView.setTag(Boolean.TRUE);

					if (hasWindowFocus())
						resumeAd();
					else
						pauseAd();
				}
			});
		}

	}

	int getScoreBackground(int point) {
		// Maps a point value to its background: positive, negative or zero.
		if (point > 0) {

			return R.drawable.bkg_positive_score;
		} else if (point < 0) {
			return R.drawable.bkg_nagative_score;
		} else if (point == 0) {
			return R.drawable.bkg_null_score;
		}
		return R.drawable.bkg_positive_score;
	}

}
