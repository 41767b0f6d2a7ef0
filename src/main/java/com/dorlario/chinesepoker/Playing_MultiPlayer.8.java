package com.dorlario.chinesepoker;

import SquareTurnAnimation.ProgressPieView;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import connection.AvatarProvider;
import connection.Bot;
import connection.Session;

import dialogs.BuyInDialog;
import dialogs.DialogBuilder;
import dialogs.GameDialog;
import dialogs.RoundController;

import game.CardGroup;
import game.HandSet;

import java.util.ArrayList;

import lib.json.convert.GameState;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timer.DelayHandler;

import utility.Achievement;
import utility.ActionCallback;
import utility.AdManager;
import utility.GameDealer;
import utility.GameEventListener;
import utility.GamePreferences;
import utility.GameTable;
import utility.LayoutHelper;
import utility.ProductDialog;
import utility.Quest;
import utility.SoundEffect;
import utility.TableManager;

public class Playing_MultiPlayer extends BaseActivity implements View.OnClickListener, ProgressPieView.ProgressListener, GameEventListener {

	GameTable playerViews;
	GameDealer dealer;

	AvatarProvider avatarProvider;
	LayoutHelper gameHelper;

	TableManager tableManager;
	CountDownTimer actionTimer;

	ArrayList<Object> animatorSets = new ArrayList<>();

	private int mySeat = 0;
	int gamePhase = -1;
	private int roundNumber = 1;
	int revealIndex = 0;

	int doneCount = 0;
	int playerCount = 0;

	boolean adVisible;
	boolean adPending;

	ArrayList<Integer> pendingIndexes = new ArrayList<>();
	/**
	 * Maps a seat to a player index; -1 means the seat is free.
	 */
	int[] seatPlayerIds = new int[]{-1, -1, -1, -1};
	/**
	 * Maps a player index to a seat view; -1 means the player has no seat.
	 */
	int[] lastChoices = new int[]{-1, -1, -1, -1};
	boolean[] flags;
	AdView adView;

	boolean canPlay = true;
	boolean seatChosen = false;
	boolean aceBig;
	boolean initialized = false;
	boolean roundStarted = false;

	public DelayHandler delayHandler;
	DialogBuilder dialogBuilder;
	GameDialog gameDialog;
	BuyInDialog buyInDialog;
	RoundController chatManager;

	SoundEffect soundPlayer;

	void startSeatCountdown() {
		// The seat window lasts 7 seconds and ticks once a second; the header shows the remaining
		// whole seconds as two digits, so 6400 ms left shows as "06".
		actionTimer = new CountDownTimer(7000, 1000) {
			@Override
			public void onTick(long millisUntilFinished) {
				int seconds = (int) ((millisUntilFinished / 1000) % 60);
				TextView tvSeatHeader = findViewById(R.id.selectSeat_tv);
				String timeText = String.format("%02d", seconds);
				tvSeatHeader.setText((seatChosen ? getStringRes(R.string.waitforother) : getStringRes(R.string.choose_seat_m)) + timeText);
			}

			@Override
			public void onFinish() {
				// Skips view updates once the activity is closing.
				if (isFinishing()) return;

				((TextView) findViewById(R.id.selectSeat_tv)).setText(getStringRes(R.string.waitforother));
				for (int i = 0; i < playerViews.seatViews.length; i++) {
					playerViews.seatViews[i].setVisibility(View.GONE);
				}
				// Only the host assigns seats, and only while the game is still in phase -1 or 4,
				// so a late timer cannot reseat a table that has already moved on.
				if (Multiplayer.isHost) {
					if (gamePhase == -1 || gamePhase == 4) {
						delayHandler.postDelayed(new Runnable() {
							@Override
							public void run() {
								assignRandomSeats();
							}
						}, 1500);
					}
				}
			}
		}.start();
	}

	/**
	 * A win counts toward the streak and adds 0.2 to the rating. A loss still adds 0.1 but resets
	 * the win streak and the streak achievement counters.
	 */
	void recordGameResult(boolean isWin) {
		if (isWin) {
			Playing.winCount++;
			GamePreferences.setGamesPlayed(GamePreferences.getGamesPlayed() + 1);
			GamePreferences.setRating(this, GamePreferences.getRating() + 0.2f);

			final ArrayList<String> unlockedItems = new ArrayList<>();
			if (GamePreferences.isUnlocked(Achievement.a_WelcomeToGame.key, 1))
				unlockedItems.add(Achievement.a_WelcomeToGame.getTitle(this));
			if (GamePreferences.isUnlocked(Achievement.a_Won100Games.key, 1))
				unlockedItems.add(Achievement.a_Won100Games.getTitle(this));
			if (GamePreferences.isUnlocked(Achievement.a_Won250Games.key, 1))
				unlockedItems.add(Achievement.a_Won250Games.getTitle(this));
			if (GamePreferences.isUnlocked(Achievement.a_Won500Games.key, 1))
				unlockedItems.add(Achievement.a_Won500Games.getTitle(this));
			if (GamePreferences.isUnlocked(Achievement.a_WinThreeGameRow.key, 1))
				unlockedItems.add(Achievement.a_WinThreeGameRow.getTitle(this));
			if (GamePreferences.isUnlocked(Achievement.a_WinFiveGameRow.key, 1))
				unlockedItems.add(Achievement.a_WinFiveGameRow.getTitle(this));
			if (GamePreferences.isUnlocked(Achievement.a_WinTenGameRow.key, 1))
				unlockedItems.add(Achievement.a_WinTenGameRow.getTitle(this));
			if (GamePreferences.isUnlocked(Quest.q_WinGame.key, 1))
				unlockedItems.add(Quest.q_WinGame.getTitle(this));

			new ProductDialog(this, unlockedItems, new ActionCallback() {
				@Override
				public void onAction() {
					super.onAction();
				}
			});
		} else {
			Playing.winCount = 0;
			GamePreferences.setRating(this, GamePreferences.getRating() + 0.1f);

			GamePreferences.setCounter(Achievement.a_WinThreeGameRow.key, 0);
			GamePreferences.setCounter(Achievement.a_WinFiveGameRow.key, 0);
			GamePreferences.setCounter(Achievement.a_WinTenGameRow.key, 0);
		}
	}

	/**
	 * Images 0–2 come from row 0, images 3–7 from row 1, and the rest from row 2, so 13 images map
	 * to rows of 3, 5 and 5. If a row is short, the exception stops the loop, and cards already
	 * flipped stay flipped.
	 */
	void updateCardImages(HandSet groupInfo, ImageView[] cardImages) {
		try {

			for (int i = 0; i < cardImages.length; i++) {
				if (i < 3) {
					ImageView topCard = cardImages[i];
					int index = i;
					int resId = groupInfo.getGroups()[0].getCards().get(index).getFaceId();
					flipCard(topCard, resId);

				} else if (i < 8) {
					ImageView frontCard = (cardImages)[i];
					int index = i - 3;
					int resId = groupInfo.getGroups()[1].getCards().get(index).getFaceId();
					flipCard(frontCard, resId);
				} else {
					ImageView backCard = (cardImages)[i];
					int index = i - 8;
					int resId = groupInfo.getGroups()[2].getCards().get(index).getFaceId();
					flipCard(backCard, resId);
				}
			}

		} catch (Exception ex) {
			logError("Get Error While Update Imges");
			ex.printStackTrace();
		}
	}

	@Override
	public void onBackPressed() {
		findViewById(R.id.Menu_iv).performClick();
	}

	@Override
	public void onClick(View v) {
		// A single 1-second debounce covers every button handled here.
		if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
			return;
		}
		lastClickTime = SystemClock.elapsedRealtime();
		soundPlayer.play(SoundEffect.CLICK);
		onMenuClick();
		if (v.getId() == R.id.Buy_in_iv) {
			if (buyInDialog != null) {
				// If the buy-in dialog already exists, it is refreshed with the latest bet and the
				// local player's chips instead of opening a second one.
				buyInDialog.update(playerViews.betValues.get(playerViews.betValues.size() - 1), GameTable.playerSlots.get(0).getChips());
				return;
			}
			buyInDialog = new BuyInDialog(this,
					playerViews.betValues.get(playerViews.betValues.size() - 1),
					GameTable.playerSlots.get(0).getChips());
		} else if (v.getId() == R.id.done_iv) {
			onDoneClicked();
		} else if (v.getId() == R.id.iv_takeback) {
			if (GameTable.playerSlots.get(0).getChips() <= 0) {
				findViewById(R.id.iv_takeback).setEnabled(false);
			} else {
				playerViews.betPanels[0].setAmount(GameTable.playerSlots.get(0).getChips());
				findViewById(R.id.done_iv).setEnabled(false);
				findViewById(R.id.iv_takeback).setEnabled(false);
				try {
					JSONObject obj = new JSONObject();
					obj.put("ui", Session.userIndex);
					obj.put("usc", 0);
					// The host broadcasts the take-back as event 8; a client sends it to the host
					// as event 7.
					if (Multiplayer.isHost) {
						avatarProvider.broadcast(8, obj);
					} else {
						avatarProvider.sendToHost(7, obj);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		} else if (v.getId() == R.id.btnChat) {
			// Chat needs all four player slots to exist.
			if (GameTable.playerSlots == null || GameTable.playerSlots.size() < 4) {
				showToast(R.string.PleaseWait);
				return;
			}
			chatManager.show();
		} else if (v.getId() == R.id.btnScorcard) {
			onMenuClick();
			showScoreDialog(false);
		} else if (v.getId() == R.id.lin_bottomUser_details) {
			// Profiles open only once seating has finished, which sets phase 6.
			if (gamePhase < 6)
				return;
			Intent userProfileActivity = new Intent(this, UserProfile.class).putExtra("isFromPlaying", true);
			startActivity(userProfileActivity);
		} else if (v.getId() == R.id.lin_leftUser_details) {
			openUserProfile(1);
		} else if (v.getId() == R.id.lin_topUser_details) {
			openUserProfile(2);
		} else if (v.getId() == R.id.lin_rightUser_details) {
			openUserProfile(3);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (isRedirected()) {
			return;
		}
		setContentView(R.layout.layout_playing);
		aceBig = getIntent().getBooleanExtra("AceBig", true);

		initViews();

		// A table with fewer than two players cannot start, so the activity exits before any ads
		// or listeners are set up.
		if (Multiplayer.players.size() < 2) {
			exitFromDialog();
			return;
		}
		resumeAd();
		updateAdLayout();

		findViewById(R.id.layout_playmenu).setVisibility(View.GONE);

		layoutViews();
		initMessageHandler();
		setupListeners();
		setupMenuLayout();

		showBankerIcon();

		// Incoming multiplayer messages are routed to the table handler from this point on.
		Multiplayer.messageHandler = GameTable.handler;

		initialized = true;
		showLoadingDots();
		// After a 2-second delay, the host feeds event 29 into its own handler in the same JSON
		// shape a remote message would have. A client sends the same event to the host instead.
		delayHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (Multiplayer.isHost) {
					try {
						GameTable.handler.obtainMessage(421, -1, -1, new JSONObject().put("en", 29).toString()).sendToTarget();
					} catch (JSONException e) {
						e.printStackTrace();
					}
				} else {
					avatarProvider.sendToHost(29, "");
				}
			}
		}, 2000);

		int cardResId = dealer.getCardFaceIds()[dealer.cardStyleIndex];
		for (int cardGroup = 0; cardGroup < playerViews.cardImageGroups.size(); cardGroup++) {
			ImageView[] cards = playerViews.cardImageGroups.get(cardGroup);
			for (int i = 0; i < cards.length; i++) {
				cards[i].setImageResource(cardResId);
			}
		}
		playerViews.deckView.setImageResource(dealer.cardBackIds[dealer.tableStyleIndex]);
		for (int avatar = 0; avatar < playerViews.avatarViews.length; avatar++) {
			playerViews.avatarViews[avatar].setBackgroundResource(dealer.avatarBgIds[dealer.tableStyleIndex]);
			playerViews.avatarFrames[avatar].setBackgroundResource(dealer.seatBgIds[dealer.tableStyleIndex]);
		}

		adView = findViewById(R.id.adView);
		adView.setTag(false);

	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();

		if (soundPlayer != null) {
			soundPlayer.refresh(this);
		}


		Log.d("LogAdVie", "Ad is pause at OnPause");

		pauseAd();

	}

	@Override
	protected void onResume() {
		super.onResume();

		if (isFinishing()) return;

		soundPlayer.refresh(this);


		AdManager.getInstance().activity = this;
		// The ad resumes here only when a resume is pending.
		if (adPending) {
			Log.d("LogAdVie", "Ad is Resume at OnResume");
			resumeAd();
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		overridePendingTransition(R.anim.scale_alpha_in, R.anim.scale_alpha_out);
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && hasFocus) {
			getWindow().getDecorView()
					.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
							| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
							| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
							| View.SYSTEM_UI_FLAG_FULLSCREEN
							| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
							| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
				// From Android P on, content is kept out of the display cutout area.
				getWindow().getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER;
			}
		}
		if (hasFocus) {
			resumeAd();
		} else {
			pauseAd();
		}
	}


	void openUserProfile(int playerIndex) {
		if (gamePhase < 6) return;
		if (Multiplayer.players.size() >= 4) {
			// A profile request needs all four slots filled and a non-empty player in the target
			// slot.
			if (GameTable.playerSlots.size() >= 4 && !Multiplayer.players.get(GameTable.playerSlots.get(playerIndex).getPlayerId()).isEmpty()) {
				JSONObject req = new JSONObject();
				try {
					req.put("ui", Session.userIndex);
					req.put("ups", GameTable.playerSlots.get(playerIndex).getPlayerId());
				} catch (JSONException e) {
					e.printStackTrace();
				}
				if (Multiplayer.isHost) {
					// The host addresses the player directly, using the player id minus one as the
					// connection index.
					avatarProvider.sendToPlayer(26, req, GameTable.playerSlots.get(playerIndex).getPlayerId() - 1);
				} else {
					avatarProvider.send(26, req);
				}
			} else {
				showToast(R.string.txt_ProfileNotAvilable);
			}
			return;
		}
		showToast(R.string.txt_ProfileNotAvilable);
	}

	void selectChipIndex(int playerIndex, long givenCoin) {
		for (int i = 0; i < playerViews.betAmounts.length; ++i) {
			// Looks for the chip amount equal to the given coins minus what the player's panel
			// already shows. For example, 1500 given against a panel showing 500 selects the 1000
			// chip. If no amount matches, nothing is selected.
			if (playerViews.betAmounts[i] == (givenCoin - playerViews.betPanels[lastChoices[playerIndex]].getAmount())) {
				playerViews.betPanels[lastChoices[playerIndex]].selectIndex(i);
				return;
			}
		}
	}

	void refreshEmptySeats() {
		for (int i = 0; i < Multiplayer.players.size(); i++) {
			if (Multiplayer.players.get(i).isEmpty()) {
				showPlayerSlot(lastChoices[i]);
			}
		}
	}

	public void donothing(View view) {

	}

	void showRoundScores() {
		final ArrayList<Integer> winners = new ArrayList<>();
		long selfDelta = 0;
		// Each opponent's delta is the sum of row value times that seat's bet. The local player's
		// delta is the negated total, so it is zero-sum. For example, rows 2, 1 and -1 with a bet
		// of 100 give the opponent +200 and the local player -200.
		for (int i = 0; i < GameTable.playerSlots.size(); i++) {
			if (i == mySeat) continue;
			CardGroup[] rows = GameTable.playerSlots.get(i).getHand().getGroups();
			long delta = 0;
			for (int j = 0; j < rows.length; j++) {
				delta += (rows[j].getValue() * playerViews.betPanels[i].getAmount());
			}
			// Zero shows as "+0". The raw delta is kept in the view's tag for later use.
			GameTable.playerSlots.get(i).getScoreView().setText((delta >= 0 ? "+" : "-") + AdManager.formatAmount(Math.abs(delta)));
			GameTable.playerSlots.get(i).getScoreView().setTag(delta);
			selfDelta += (-delta);
			if (delta > 0) {
				winners.add(i);
			}
		}
		GameTable.playerSlots.get(mySeat).getScoreView().setText((selfDelta >= 0 ? "+" : "-") + AdManager.formatAmount(Math.abs(selfDelta)));
		GameTable.playerSlots.get(mySeat).getScoreView().setTag(selfDelta);
		if (selfDelta > 0) {
			winners.add(mySeat);
		}
		// With no positive delta there are no chips to move, so no animation or sound runs.
		if (winners.size() == 0) return;
		delayHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				// Spreads the chip animation over the container's children. Each winner gets an
				// equal share, and the last winner gets whatever range is left. For example, 8
				// children and 3 winners give (7,2), (5,2) and then (3,3).
				int perWinner = (playerViews.playerContainer.getChildCount()) / winners.size();
				int gap = (playerViews.playerContainer.getChildCount() - 1);
				delayHandler.postDelayed(new Runnable() {
					@Override
					public void run() {
						getSoundManager().play(SoundEffect.SCORE);
					}
				}, 200);
				for (int i = 0; i < winners.size(); i++) {
					playerViews.betPanels[winners.get(i)].animateChips(gap, i == winners.size() - 1 ? (gap) : perWinner);
					gap -= perWinner;
				}
			}
		}, 1000);

	}

	// Seating state
	ArrayList<Integer> emptySeats;

	GameState gson;


	void seatRobots(int index) {
		try {
			ArrayList<Integer> seatChoices = new ArrayList<>();
			ArrayList<Integer> replacementIndices = new ArrayList<>();
			JSONObject reqObj = new JSONObject();
			JSONArray array = new JSONArray();
			reqObj.put("ui", index);
			// Counts the robots needed to reach four players. For example, with 3 players and
			// index -1, one robot is added.
			int nos = 4 - (index == -1 ? Multiplayer.players.size() : playerCount);

			if (index == -1) {
				for (int i = 0; i < Multiplayer.players.size(); i++) {
					if (Multiplayer.players.get(i).isEmpty()) {
						int randomBotIndex = nextShuffledIndex();
						String avatarUrl = avatarProvider.getAvatarUrl(playerViews.robotAvatarIds[randomBotIndex]);
						Bot bot = new Bot(generateBotId(), avatarUrl, playerViews.robotChips[randomBotIndex], "Robot", true);
						Multiplayer.players.set(i, bot);
						JSONObject botObj = new JSONObject();
						try {
							botObj.put("ui", i);
							botObj.put("us", gson.toJson(Multiplayer.players.get(i), Bot.class));

						} catch (JSONException e) {
							e.printStackTrace();
						}
						avatarProvider.broadcast(15, botObj);
					}
				}
			}
			// Fill the remaining seats with robots.
			for (int i = 0; i < nos; i++) {
				int randomBotIndex = nextShuffledIndex();
				String avatarUrl = avatarProvider.getAvatarUrl(playerViews.robotAvatarIds[randomBotIndex]);
				// The first robot replaces the player at index. After that, index becomes -1, so
				// every further robot is appended instead.
				if (index != -1) {
					Bot bot = new Bot(generateBotId(), avatarUrl, playerViews.robotChips[randomBotIndex], "Robot", true);
					Multiplayer.players.set(index, bot);
					array.put(gson.toJson(Multiplayer.players.get(index), Bot.class));
					index = -1;
				} else {
					Bot bot = new Bot(Long.valueOf(generateBotId()), avatarUrl, playerViews.robotChips[randomBotIndex], "Robot", true);
					Multiplayer.players.add(bot);
					emptySeats.add(Multiplayer.players.size() - 1);
					array.put(gson.toJson(Multiplayer.players.get(Multiplayer.players.size() - 1), Bot.class));
				}
			}

			// Drops players from emptySeats who already sit in seatPlayerIds, so only unseated
			// players are placed below.
			for (int i = 0; i < emptySeats.size(); i++) {
				for (int j = 0; j < seatPlayerIds.length; j++) {
					if (seatPlayerIds[j] == emptySeats.get(i)) {
						seatChoices.add(seatPlayerIds[j]);
					}
				}
			}
			emptySeats.removeAll(seatChoices);
			seatChoices.clear();
			// A lastChoices entry of -1 marks a player with no seat yet. These players are
			// collected in player order.
			for (int i = 0; i < lastChoices.length; i++) {
				if (lastChoices[i] == -1) {
					replacementIndices.add(i);
				}
			}
			// Ends at the last seat holding player 0. Player 0 must already be seated before this
			// runs.
			int startingIndex = -1;
			for (int i = 0; i < seatPlayerIds.length; i++) {
				if (seatPlayerIds[i] == 0) {
					startingIndex = i;
				}
			}
			int seatCount = 0;
			// Walks the four seats clockwise from player 0's seat, wrapping from 3 back to 0, and
			// fills each seat still at -1. View index i is relative to the local table, so i = 0
			// is the host's own view. The seatCount-th entry of emptySeats and the seatCount-th
			// entry of replacementIndices are taken as the same player, so both lists must be in
			// matching order and length.
			for (int i = 0; i < 4; i++) {

				if (seatPlayerIds[startingIndex] == -1) {
					playerViews.avatarViews[i].setAvatar(this, decodeBase64(Multiplayer.players.get(emptySeats.get(seatCount)).getAvatarData()));
					playerViews.nameViews[i].setText(Multiplayer.players.get(emptySeats.get(seatCount)).getName());
					seatPlayerIds[startingIndex] = (replacementIndices.get(seatCount));
					lastChoices[replacementIndices.get(seatCount)] = i;
					seatCount++;
				}
				if (startingIndex == 3)
					startingIndex = 0;
				else
					startingIndex++;
			}
			doneCount = 0;
			JSONArray order = new JSONArray();
			for (int seat : seatPlayerIds) {
				order.put(seat);
			}
			// Broadcasts the full seat order together with the new robots. Phase 6 then marks
			// seating as complete.
			reqObj.put("usarry", order);
			reqObj.put("uui", array);
			avatarProvider.broadcast(6, reqObj);
			gamePhase = 6;
			if (index == -1) {
				findViewById(R.id.layout_playmenu).setVisibility(View.VISIBLE);
				findViewById(R.id.selectSeat_tv).setVisibility(View.GONE);
			}
			initPlayers();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}


	int getScoreBackground(int value) {
		if (value > 0) {
			return R.drawable.bkg_positive_score;
		} else if (value < 0) {
			return R.drawable.bkg_nagative_score;
		} else if (value == 0) {
			return R.drawable.bkg_null_score;
		}
		return R.drawable.bkg_positive_score;
	}

}
