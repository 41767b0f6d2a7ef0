/*
 * Runs one device's side of a four-seat, twelve-round multiplayer card game in which one device
 * hosts. Events reach GameTable.handler as message 421 with JSON {"en": code, "ed": payload}; the
 * host acts on client requests and passes results on through avatarProvider, and clients mirror
 * them. A round goes through ready (29/30), seats (4/5), robot filling (6), bets (7/8), done (9),
 * deal (10), hands (11/12) and scoring (13), then showBankerCards, revealCards, settleRound and
 * resetRound, whose countdown calls startRound2. seatPlayerIds maps seat to player index,
 * lastChoices maps player index to view slot (0 is the bottom), and mySeat is the banker slot.
 */
package com.dorlario.chinesepoker;

import SquareTurnAnimation.ProgressPieView;
import achievement.Achievement;
import achievement.Quest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.Base64;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.BaseInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import c.AvatarProvider;
import c.COMMON;
import c.RobotPlayer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.github.jinatonic.confetti.ConfettiManager;
import com.github.jinatonic.confetti.ConfettiSource;
import com.github.jinatonic.confetti.ConfettoGenerator;
import com.github.jinatonic.confetti.confetto.BitmapConfetto;
import com.github.jinatonic.confetti.confetto.Confetto;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import d.GameHandler;

import dialogs.DialogBuilder;

import e.BuyInDialog;
import e.PlayerScore;
import e.ResultDisplay;
import e.RoundController;

import g.ChatMessage;
import g.HandGroup;
import g.HandRank;
import g.HandRanker;
import g.HandScorer;
import g.HandSorter;
import g.PlayerScoreRow;
import g.ScoreCalculator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Random;

import me.grantland.widget.AutofitTextView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import utility.ActionCallback;
import utility.AdManager;
import utility.Card;
import utility.GameDealer;
import utility.GameEventListener;
import utility.GamePreferences;
import utility.GameTable;
import utility.LayoutHelper;
import utility.MyImageView;
import utility.PlayerData;
import utility.ProductDialog;
import utility.SoundEffect;
import utility.SoundEffects;

public class Playing_MultiPlayer extends BaseActivity implements View.OnClickListener, ProgressPieView.ProgressListener, GameEventListener {

    /**
     * Set by updateAdLayout: true only when ads are not removed, the network is up and banners are
     * enabled. It decides whether the banner frame gets 55 scaled units of height, and
     * showWinnerTags forces it false while the end-of-game screen runs.
     */
    boolean adVisible;

    /* ---------- utilities ---------- */
    GameDealer dealer;
    /**
     * Holds the per-slot view arrays (cards, bet panels, tags, avatars, names) indexed by view
     * slot 0..3. exitGame sets it to null, and showBankerCards and resetRound return early when
     * they find it null.
     */
    GameTable playerViews;
    LayoutHelper gameHelper;

    ResultDisplay resultDisplay;

    /**
     * Chat panel, created in setupListeners with the send and emote callbacks; closeDialogs
     * dismisses it and the end of round 12 resets it.
     */
    RoundController chatManager;
    DialogBuilder leaveDialog;

    SoundEffect soundPlayer;
    SoundEffects cardDeck;

    /**
     * The hand-arranging dialog for slot 0's thirteen cards; startRound builds it once and updates
     * it with the new cards in later rounds.
     */
    PlayerScore cardGroups;

    /* ---------- timers & phases ---------- */
    BuyInDialog buyInDialog;

    /**
     * Runs the game's delayed steps (deal ticks, reveal stages, scoring waits). exitGame empties
     * its queue and, when the user leaves, sets it to null.
     */
    public GameHandler delayHandler;

    /**
     * Between-round countdown built by startCountdown; exitGame cancels it.
     */
    CountDownTimer countDownTimer;
    /**
     * Seat-choice countdown built by startSeatCountdown.
     */
    CountDownTimer actionTimer;
    /**
     * View slot that carries the banker icon. rotateSeat sets it from the chosen seat and
     * resetRound moves it on every three rounds; the chip buttons, isAllPlayersReady,
     * showRoundScores and settleRound treat this slot as the banker, who places no bet.
     */
    private int mySeat = 0;

    /**
     * Main-looper handler used only by showLoadingDots, created on first use.
     */
    Handler uiHandler;

    /**
     * Round counter shown as "n/12". settleRound sets it to 0 after round 12, and resetRound's
     * increment then starts the next game at 1.
     */
    private int roundNumber = 1;

    /**
     * Last game event code acted on: -1 before any seat is taken, then 4, 6, 7, 9, 11, 12 and 13
     * as the round moves on. handleRobotEvent, startSeatCountdown, showScoreDialog and the profile
     * taps branch on it, and onCardBackChanged repaints card backs only below 9.
     */
    int gamePhase = -1;

    /**
     * One pulsing AnimatorSet per seat button, added by showBankerIcon in seatButtons order;
     * refreshPlayerSlots and rotateSeat cast and cancel them by index, so showBankerIcon must run
     * first.
     */
    ArrayList<Object> animatorSets = new ArrayList<>();

    /* ---------- misc / flags ---------- */
    boolean[] flags; // set when a player has sent the arranged hand
    /**
     * Player indices that became robots, either because a player left (handleRobotEvent) or
     * because seatRobots appended a robot. seatRobots removes the ones already seated and uses the
     * rest to fill empty seats; local message 28 skips any index already listed.
     */
    ArrayList<Integer> emptySeats;
    int doneCount = 0;             // seats taken so far
    /**
     * Number of players still counted: initViews takes it from Multiplayer.players.size() and it
     * drops as players leave. Local message 28 ends the game once it is 2 or less, and startRound2
     * ends it when it is below 2.
     */
    int playerCount = 0;
    /**
     * Counts two things at different times: event 29 arrivals during the start handshake, and
     * distinct ready tags shown by showReadyTag later. When it equals GameTable.players.size()
     * scoring starts; showReadyTag(-1) sets it back to 0.
     */
    int readyCount = 0;

    /**
     * Pool of unused indexes into avatarIds and botNames, drawn by nextShuffledIndex.
     */
    ArrayList<Integer> pendingIndexes = new ArrayList<>();
    /**
     * Turns RobotPlayer, Card lists and HandGroup objects into the JSON strings carried by events
     * 6, 10, 11, 13, 15 and 31, and back again on receipt.
     */
    Gson gson = new Gson();
    boolean isHorizontalVisible = false;

    /**
     * Seat index to player index, -1 for an empty seat. The host fills it from seat claims
     * (handlePlayerMove) and seatRobots; clients copy it from events 5 and 6.
     */
    int[] seatPlayerIds = {-1, -1, -1, -1};
    /**
     * Player index to view slot, -1 until refreshPlayerSlots or seatRobots maps the player. Nearly
     * every per-player lookup goes through it, as in GameTable.players.get(lastChoices[i]), so a
     * -1 here yields a null slot record.
     */
    int[] lastChoices = {-1, -1, -1, -1};
    boolean canPlay = true;

    boolean isBusy = false;

    /**
     * Banner whose tag holds a Boolean loaded flag: onCreate sets it false, and loadBannerAd's
     * listener sets it true or false.
     */
    AdView adView;
    /**
     * Set when this device submits its arranged hand (local message 21) and cleared once chips are
     * settled; onResume resumes the banner only while it is true.
     */
    boolean adPending;
    AvatarProvider avatarProvider;
    /**
     * Keeps showLoadingDots looping; onCreate sets it true and the end of the ready handshake
     * (event 29 on the host, 30 on clients) sets it false.
     */
    boolean initialized = false;
    private TextView statusText;
    /**
     * True while the row-by-row card reveal runs; revealCards(ActionCallback) clears it just
     * before calling its callback.
     */
    boolean isDealing = false;
    ValueAnimator animator;

    /**
     * Menu buttons in stacking order; toggleMenu slides item i to i times 60 scaled units.
     */
    ArrayList<View> menuViews;
    /**
     * Read from the "AceBig" intent extra (default true) and passed to HandScorer, ScoreCalculator
     * and PlayerScore.
     */
    boolean aceBig;
    boolean robotSeated = false;
    boolean isScoreShow = false;
    boolean roundActive = false;
    boolean seatChosen = false;
    int revealIndex = 0;
    boolean roundStarted = false;
    int clickCount = 0;

    // Sends the tapped seat to the host
    View.OnClickListener seatClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Taps within 500 ms of the previous one are dropped; lastClickTime is the same field
            // onClick uses with a 1000 ms window.
            if (SystemClock.elapsedRealtime() - lastClickTime < 500) return;
            lastClickTime = SystemClock.elapsedRealtime();

            JSONObject previousStart = new JSONObject();
            try {
                previousStart.put("ui", COMMON.MY_USER_ID);
                // The tag is the seat button's index, set in showBankerIcon.
                previousStart.put("vi", (Integer) view.getTag());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The host has no host to send to, so it wraps the claim as event 4 and posts it to
            // its own handler; the claim then takes the same handlePlayerMove path as one from a
            // client.
            if (Multiplayer.isHost) {
                JSONObject emptyObject = new JSONObject();
                try {
                    emptyObject.put("en", 4);
                    emptyObject.put("ed", previousStart);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Message 421 with arg values -1 is the same form the network side delivers, so
                // the handler cannot tell a local claim from a remote one.
                GameTable.handler.obtainMessage(421, -1, -1, emptyObject.toString()).sendToTarget();
            } else avatarProvider.sendToHost(4, previousStart);
        }
    };

    View.OnClickListener menuClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            soundPlayer.play(SoundEffect.CLICK);

            // Menu_iv's tag holds "open" or "close"; a tag of "close" opens the menu, and the tag
            // is flipped after the animation starts.
            if (view.getId() == R.id.Menu_iv || view.getId() == R.id.click_closemenu) {
                String menuState = (String) findViewById(R.id.Menu_iv).getTag();
                toggleMenu(menuState.equals("close"));
                findViewById(R.id.Menu_iv).setTag(menuState.equals("open") ? "close" : "open");

            } else if (view.getId() == R.id.Sound_cb) {
                boolean isChecked = ((CheckBox) findViewById(R.id.Sound_cb)).isChecked();
                // The sound flag is only stored; soundPlayer reads it on later plays.
                GamePreferences.setSound(isChecked);

            } else if (view.getId() == R.id.Music_cb) {
                boolean isChecked = ((CheckBox) findViewById(R.id.Music_cb)).isChecked();

                GamePreferences.setMusic(isChecked);
                // Turning music off pauses it at once, turning it on restarts it.
                if (!isChecked) soundPlayer.pauseMusic(Playing_MultiPlayer.this);
                else soundPlayer.playMusic(Playing_MultiPlayer.this);


            } else if (view.getId() == R.id.tableSelect_iv) {
                dealer.showPicker();

            } else if (view.getId() == R.id.backHome_iv) {

                // Leaving closes the menu and pauses the banner before the dialog; a leave dialog
                // already on screen is not stacked again.
                onMenuClick();
                pauseAd();
                if (leaveDialog != null && leaveDialog.isShowing()) return;

                leaveDialog = new DialogBuilder(Playing_MultiPlayer.this)
                        .withTitle(R.string.Leave)
                        .withMessage(R.string.ConfirmationToLeave)
                        .withPositiveButton(R.string.Exit, new ActionCallback() {
                            @Override
                            public void onAction() {
                                super.onAction();

                                // Confirming runs an optional exitListener, flags HomeScreen to
                                // resync coins, closes the network sessions, then leaves through
                                // exitFromDialog.
                                if (GamePreferences.getInstance().exitListener != null) {
                                    GamePreferences.getInstance().exitListener.onExit();
                                }

                                HomeScreen.pendingCoinSync = true;
                                clearStaticData();
                                exitFromDialog();
                            }
                        })
                        .withNegativeButton(R.string.Cancel, new ActionCallback() {
                            @Override
                            public void onAction() {
                                super.onAction();
                            }
                        })
                        .display();


            }


        }
    };


    // Reveals each player's cards row by row: back row first, then middle, then front
    private void revealCards(ActionCallback onComplete) {
        // Marks the reveal as running; the last slot's chain clears the flag just before
        // onComplete.
        isDealing = true;
        playerViews.betPanels[0].hideChips();
        for (int i = 0; i < GameTable.players.size(); i++) {
            // stage is a one-element array so the anonymous Runnable can read and advance it
            // across its own re-posts.
            int[] stage = {0};
            ImageView[] cards = playerViews.cardViews.get(i);
            for (int j = 0; j < cards.length; j++) {
                cards[j].setVisibility(View.INVISIBLE);
            }
            int seat = i;
            // Each slot's chain runs at 700, 1400, 2100 and 2800 ms: stages 0, 1 and 2 show cards
            // 8-12, 3-7 and 0-2, and stage 3 shows nothing and ends the chain.
            delayHandler.schedule(new Runnable() {
                @Override
                public void run() {
                    playerViews.cardHolders[seat].setVisibility(View.VISIBLE);
                    for (int j = 0; j < cards.length; j++) {
                        if (stage[0] == 2 && j < 3) {
                            cards[j].setVisibility(View.VISIBLE);
                        } else if (stage[0] == 1 && j >= 3 && j < 8) {
                            cards[j].setVisibility(View.VISIBLE);
                        } else if (stage[0] == 0 && j >= 8) {
                            cards[j].setVisibility(View.VISIBLE);
                        }
                    }
                    stage[0]++;
                    if (stage[0] <= 3) {
                        delayHandler.schedule(this, 700L);
                    } else if (seat == GameTable.players.size() - 1) {
                        if (onComplete != null) {
                            isDealing = false;
                            onComplete.onAction();
                        }
                    }
                }
            }, 700L);
        }
    }

    /**
     * Clears anything that could cover the table: the store or profile screen if AdManager lists
     * it as the current activity, the leave, result and buy-in dialogs, chat panels, an open menu
     * and the dealer's panels.
     */
    private void closeDialogs() {
        if (AdManager.getInstance().currentActivity instanceof SuperMarketActivity || AdManager.getInstance().currentActivity instanceof UserProfileActivity)
            AdManager.getInstance().currentActivity.finish();

        if (leaveDialog != null && leaveDialog.isShowing()) leaveDialog.dismiss();
        if (resultDisplay != null && resultDisplay.isShowing()) resultDisplay.dismiss();
        if (buyInDialog != null && buyInDialog.isShowing()) buyInDialog.dismiss();

        if (chatManager != null) {
            chatManager.dismissAll();
        }
        if (dealer != null) {
            if (((String) findViewById(R.id.Menu_iv).getTag()).equals("open")) {
                toggleMenu(false);
                findViewById(R.id.Menu_iv).setTag("close");
            }
            dealer.closePanels();
        }
    }

    /**
     * Decodes the thirteen confetti shapes cf0 to cf12, scaled square to 10 units except the last
     * at 15. It also calls resetScreen before returning, so building confetti in showWinnerTags
     * triggers that too.
     */
    private List<Bitmap> loadCardBitmaps() {
        List<Bitmap> bitmaps = new ArrayList<>();

        bitmaps.add(Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
                getResources(), R.drawable.cf0), getScaledWidth(10), getScaledWidth(10), true));
        bitmaps.add(Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
                getResources(), R.drawable.cf1), getScaledWidth(10), getScaledWidth(10), true));
        bitmaps.add(Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
                getResources(), R.drawable.cf2), getScaledWidth(10), getScaledWidth(10), true));
        bitmaps.add(Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
                getResources(), R.drawable.cf3), getScaledWidth(10), getScaledWidth(10), true));
        bitmaps.add(Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
                getResources(), R.drawable.cf4), getScaledWidth(10), getScaledWidth(10), true));
        bitmaps.add(Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
                getResources(), R.drawable.cf5), getScaledWidth(10), getScaledWidth(10), true));
        bitmaps.add(Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
                getResources(), R.drawable.cf6), getScaledWidth(10), getScaledWidth(10), true));
        bitmaps.add(Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
                getResources(), R.drawable.cf7), getScaledWidth(10), getScaledWidth(10), true));
        bitmaps.add(Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
                getResources(), R.drawable.cf8), getScaledWidth(10), getScaledWidth(10), true));
        bitmaps.add(Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
                getResources(), R.drawable.cf9), getScaledWidth(10), getScaledWidth(10), true));
        bitmaps.add(Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
                getResources(), R.drawable.cf10), getScaledWidth(10), getScaledWidth(10), true));
        bitmaps.add(Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
                getResources(), R.drawable.cf11), getScaledWidth(10), getScaledWidth(10), true));
        bitmaps.add(Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
                getResources(), R.drawable.cf12), getScaledWidth(15), getScaledWidth(15), true));

        resetScreen();

        return bitmaps;
    }

    /**
     * Drops every queued message and callback on Multiplayer.messageHandler, which onCreate points
     * at GameTable.handler, so events already queued are not handled once a kick (event 25) has
     * started the exit.
     */
    private void removeMessageCallbacks() {
        Handler handler = Multiplayer.messageHandler;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            Multiplayer.messageHandler.removeCallbacks(null);
        }
    }

    /**
     * Ends this device's betting turn. The host waits 1.5 s, tries to deal with tryStartRound and
     * sends event 10 with the cards, or an empty array if others are not ready, and ui 0. A client
     * sends event 9 with its id, and the host's handler does the same work for it.
     */
    private void onDoneClicked() {
        // Only a non-banker must have a bet above 0; the banker (mySeat 0) passes straight
        // through.
        if (mySeat != 0 && playerViews.betPanels[0].getBet() <= 0L) {
            showMessage("Please Select Any Amount");
            return;
        }

        // Phase 9 records that this device finished betting.
        gamePhase = 9;
        findViewById(R.id.lin_bottom).setVisibility(View.GONE);
        playerViews.readyMarks[0].setVisibility(View.VISIBLE);
        Log.d("NewPlaying", "done_iv:  --->  " + GameTable.players.get(0).getName());
        // The ready flag is what isAllPlayersReady reads before tryStartRound deals.
        GameTable.players.get(0).setReady(true);
        gameHelper.onPlayerDone();

        if (Multiplayer.isHost) {
            delayHandler.schedule(new Runnable() {
                @Override
                public void run() {
                    JSONObject boolData = new JSONObject();
                    JSONArray emptyList = tryStartRound();
                    try {
                        boolData.put("dbc", emptyList);
                        boolData.put("ui", 0);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    avatarProvider.send(10, boolData);
                }

            }, 1500L);
        } else avatarProvider.sendToHost(9, COMMON.MY_USER_ID);
    }

    /**
     * Host-side seat claim for event 4, also fed by assignRandomSeats. Out-of-range seats, ids
     * already seated and taken seats are rejected; otherwise the claim is recorded, passed on as
     * event 5 and counted. When the count reaches Multiplayer.players.size(), phase 7 begins and
     * seatRobots(-1) fills the rest after 1.5 s.
     */
    private void handlePlayerMove(JSONObject jo) throws JSONException {

        int seatIndex = jo.getInt("vi");
        int playerID = jo.getInt("ui");

        if (seatIndex < 0 || seatIndex >= seatPlayerIds.length || playerID < 0) return;

        // A player who already holds a seat keeps it; a second claim is ignored.
        for (int seatedId : seatPlayerIds) {
            // A player who already holds a seat is ignored, which also keeps a repeated tap from
            // raising doneCount twice.
            if (seatedId == playerID) return;
        }

        if (seatPlayerIds[seatIndex] != -1) {
            // sendToPlayer is given playerID - 1 and id 0 gets no message; events 26 and 27 use
            // the same offset.
            if (playerID != 0) avatarProvider.sendToPlayer(20, "", playerID - 1);
            return;
        }

        seatPlayerIds[seatIndex] = playerID;

        // Id 0 is the host's own player: its games-played count rises, rotateSeat moves the banker
        // slot, and any ready tags are cleared.
        if (playerID == 0) {
            GamePreferences.setGamesPlayed(GamePreferences.getGamesPlayed() + 1);
            rotateSeat(seatIndex);
            showReadyTag(-1);
        }

        // Views are redrawn from the host's side, with player 0 at the bottom slot.
        refreshPlayerSlots(0);
        // Once a seat is claimed on this device the done and take-back buttons stay off until
        // betting opens.
        findViewById(R.id.done_iv).setEnabled(false);
        findViewById(R.id.iv_takeback).setEnabled(false);

        avatarProvider.send(5, jo);

        doneCount++;

        // Every player in the list holds a seat, so robots can now fill the rest.
        if (doneCount == Multiplayer.players.size()) {
            gamePhase = 7;

            delayHandler.schedule(new Runnable() {
                @Override
                public void run() {
                    seatRobots(-1);

                }
            }, 1500L);

        }
    }

    /**
     * Builds a Card from its code and gives it this device's chosen card face.
     */
    private Card buildCard(String name) {
        Card card = new Card();
        card.setCode(name);
        card.setStyle(dealer.cardFaceIndex);
        return card;
    }

    // Random chip count for a bot: 40..58 times the highest boot amount
    private long randomBotChips() {
        // nextInt(19) gives 0..18, so the multiplier is 40..58; with a top boot of 1000 a bot gets
        // 40000 to 58000 chips. betValues must not be empty.
        long multiplier = new Random().nextInt(19) + 40;
        Long[] bootAmounts = playerViews.betValues;
        return multiplier * bootAmounts[bootAmounts.length - 1];
    }

    /**
     * Recomputes whether the banner shows and sets its frame height to 55 scaled units or 0, then
     * lets each bet panel redo its layout for the new space.
     */
    private void updateAdLayout() {
        boolean isAdRemoved = GamePreferences.isAdFree();
        adVisible = !isAdRemoved && isNetworkAvailable() && AdManager.getInstance().isBannerEnabled(getApplicationContext());
        ((LinearLayout.LayoutParams) findViewById(R.id.frmAdView).getLayoutParams()).height = getScaledHeight(adVisible ? 55 : 0);

        if (playerViews != null) {
            for (int i = 0; i < playerViews.betPanels.length; i++) {
                playerViews.betPanels[i].refreshLayout();
            }
        }

    }

    /**
     * Each call removes one index, and the list refills only when empty, so every robot identity
     * in avatarIds comes out once before any repeats.
     */
    private int nextShuffledIndex() {
        // An empty avatarIds leaves the pool empty, and remove(0) then throws.
        if (pendingIndexes.size() <= 0) for (int i = 0; i < playerViews.avatarIds.length; i++)
            pendingIndexes.add(i);

        Collections.shuffle(pendingIndexes);
        return pendingIndexes.remove(0);
    }

    /**
     * Returns false, letting play go on, only when the stored chip count covers the smallest bet
     * and slot 0 either does not exist yet or also covers it. Otherwise the host sends event 25, a
     * kick message shows and the game exits, returning true. Example: smallest bet 100 and 80
     * stored chips lead to exit.
     */
    private boolean checkLowBoot() {
        if (GamePreferences.getChips() >= playerViews.betValues[0]) {
            SparseArray<PlayerData> seatedPlayers = GameTable.players;
            if (seatedPlayers == null || seatedPlayers.size() <= 0
                    || GameTable.players.get(0).getChips() >= playerViews.betValues[0]) {
                return false;
            }
        }


        Log.d("NewPlaying", "CheckForLowBoot: ------------------->  ");

        if (Multiplayer.isHost) {
            avatarProvider.send(25, null);
        }
        String message = "you" + getString(R.string.kickoutmag);
        showMessage(message);
        exitFromDialog();
        return true;
    }



    /**
     * Installs the handler that all network and local game messages reach. What 421 carries a JSON
     * event; the other what codes are local: 15 next round, 14 exit, 26 buy-in chips, 28 a player
     * left, 21 this device's arranged hand and 30 the chip label. JSON and index errors inside 421
     * are logged and the event is dropped.
     */
    @SuppressLint("HandlerLeak")
    private void initMessageHandler() {
        GameTable.handler =
                new GameHandler(this, "MultiPlyerHandler") {
                    @Override
                    public void handleMessage(Message msg) {
                        JSONObject data;
                        switch (msg.what) {

                            /* ---------- SERVER EVENTS ---------- */
                            case 421:
                                try {
                                    JSONObject obj = new JSONObject((String) msg.obj);
                                    int eventType = obj.getInt("en");


                                    // Ready handshake: each device sends 29 once its screen is up.
                                    // When the host has counted one per player it zeroes the
                                    // count, sends 30, stops the loading dots and starts the seat
                                    // countdown.
                                    if (eventType == 29) {
                                        readyCount++;
                                        if (Multiplayer.isHost && readyCount == Multiplayer.players.size()) {
                                            readyCount = 0;
                                            avatarProvider.send(30, "");
                                            initialized = false;
                                            startSeatCountdown();
                                        }
                                    }

                                    else if (eventType == 30) {
                                        // Clients start the same way when the host's 30 arrives.
                                        readyCount = 0;
                                        initialized = false;
                                        startSeatCountdown();
                                    }
                                    else if (eventType == 4) {
                                        // Phase 4 is what handleRobotEvent and startSeatCountdown
                                        // read to know seats are still being chosen.
                                        gamePhase = eventType;
                                        data = obj.getJSONObject("ed");
                                        handlePlayerMove(data);
                                    } else if (eventType == 20) {
                                        // The host's reply to a claim on a seat someone else
                                        // already holds.
                                        showMessage("This Seat is occupied");
                                    } else if (eventType == 5) {
                                        data = obj.getJSONObject("ed");
                                        // Seat confirmation passed on by the host; the bound on
                                        // pId uses lastChoices.length, so ids above 3 are dropped.
                                        int seatId = data.getInt("vi");
                                        int pId = data.getInt("ui");
                                        if (seatId < 0 || seatId >= seatPlayerIds.length || pId < 0 || pId >= lastChoices.length)
                                            break;
                                        seatPlayerIds[seatId] = pId;
                                        // When the confirmed claim is this device's own, its
                                        // multiplayer games count rises, the buttons are locked
                                        // and rotateSeat sets the banker slot and hides the seat
                                        // buttons.
                                        if (pId == COMMON.MY_USER_ID) {
                                            GamePreferences.setMultiplayerGamesPlayed(GamePreferences.getMultiplayerGamesPlayed() + 1);
                                            findViewById(R.id.done_iv).setEnabled(false);
                                            findViewById(R.id.iv_takeback).setEnabled(false);
                                            rotateSeat(seatId);
                                        }
                                        refreshPlayerSlots(COMMON.MY_USER_ID);
                                    } else if (eventType == 6) {
                                        gamePhase = eventType;
                                        // Final seating from seatRobots: usarry is the whole seat
                                        // table and uui the robots the host created. If ui is not
                                        // -1 the first robot replaces that player index and the
                                        // rest are appended, in the same order seatRobots used.
                                        data = obj.getJSONObject("ed");
                                        int dealerSeatId = data.getInt("ui");
                                        JSONArray usarray = data.getJSONArray("usarry");
                                        JSONArray uui = data.getJSONArray("uui");
                                        findViewById(R.id.layout_playmenu).setVisibility(View.VISIBLE);
                                        findViewById(R.id.selectSeat_tv).setVisibility(View.GONE);
                                        for (int i = 0; i < usarray.length(); i++) {
                                            seatPlayerIds[i] = usarray.getInt(i);
                                        }
                                        for (int i = 0; i < uui.length(); i++) {
                                            if (dealerSeatId != -1) {
                                                Multiplayer.players.set(dealerSeatId, gson.fromJson(uui.getString(i), RobotPlayer.class));
                                                dealerSeatId = -1;
                                                continue;
                                            }
                                            Multiplayer.players.add(gson.fromJson(uui.getString(i), RobotPlayer.class));
                                        }

                                        // With the seat table complete, refreshPlayerSlots maps
                                        // every player to a slot before initPlayers reads
                                        // lastChoices.
                                        refreshPlayerSlots(COMMON.MY_USER_ID);

                                        initPlayers();

                                    } else if (eventType == 7) {
                                        gamePhase = eventType;
                                        // Host receives a client's running bet total usc. A total
                                        // of 0 means the bet was taken back; otherwise
                                        // selectChipIndex adds the single chip that makes up the
                                        // difference. The host then passes it on as event 8.
                                        data = obj.getJSONObject("ed");
                                        int playerId = data.getInt("ui");
                                        long chips = data.getLong("usc");
                                        if (chips == 0) {
                                            playerViews.betPanels[lastChoices[playerId]].returnChips(null);
                                        } else {
                                            selectChipIndex(playerId, chips);
                                        }
                                        avatarProvider.send(8, data);
                                    } else if (eventType == 8) {
                                        data = obj.getJSONObject("ed");
                                        int pid = data.getInt("ui");
                                        long chips = data.getLong("usc");
                                        // Robots bet by animation only: the panel is cleared and
                                        // autoBet animates the full amount, then the ready mark
                                        // shows unless the screen is closing.
                                        if (Multiplayer.players.get(pid).isRobot()) {
                                            playerViews.betPanels[lastChoices[pid]].returnChips(null);
                                            playerViews.betPanels[lastChoices[pid]].autoBet(chips, new ActionCallback() {
                                                @Override
                                                public void onAction() {
                                                    super.onAction();
                                                    if (isFinishing())
                                                        return;
                                                    playerViews.readyMarks[lastChoices[pid]].setVisibility(View.VISIBLE);
                                                    Log.d("NewPlaying", "onEnd: SERVER_RESPONS_SELECT_CHIPS --->  " + GameTable.players.get(lastChoices[pid]).getName());

                                                }
                                            });
                                        } else {
                                            // A human's bet is mirrored on other devices; this
                                            // device skips its own, which it already drew when the
                                            // chip was tapped.
                                            if (pid != COMMON.MY_USER_ID) {
                                                if (chips == 0) {
                                                    playerViews.betPanels[lastChoices[pid]].returnChips(null);
                                                } else {
                                                    selectChipIndex(pid, chips);
                                                }
                                            }
                                        }
                                    } else if (eventType == 9) {
                                        gamePhase = eventType;
                                        // Host: a client pressed done. Its slot is marked ready
                                        // and, after 2 s, tryStartRound deals if every non-banker
                                        // is ready; event 10 carries the cards or an empty array.
                                        int pid = obj.getInt("ed");
                                        playerViews.readyMarks[lastChoices[pid]].setVisibility(View.VISIBLE);
                                        GameTable.players.get(lastChoices[pid]).setReady(true);

                                        Log.d("NewPlaying", "CLIENT_SELECT_RIGHT:-  --->  " + GameTable.players.get(lastChoices[pid]).getName());
                                        delayHandler.schedule(new Runnable() {
                                            @Override
                                            public void run() {
                                                JSONObject dta = new JSONObject();

                                                JSONArray dbarr = tryStartRound();
                                                try {
                                                    dta.put("dbc", dbarr);
                                                    dta.put("ui", pid);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }

                                                avatarProvider.send(10, dta);
                                            }
                                        }, 2000);


                                    } else if (eventType == 10) {
                                        data = obj.getJSONObject("ed");
                                        // dbc entry i holds player i's thirteen cards and goes to
                                        // slot lastChoices[i], restyled with this device's card
                                        // face. An empty dbc only shows the sender's ready mark; a
                                        // full one starts the reveal.
                                        int selectedId = data.getInt("ui");
                                        JSONArray binArray = data.getJSONArray("dbc");

                                        if (selectedId != -1)
                                            playerViews.readyMarks[lastChoices[selectedId]].setVisibility(View.VISIBLE);
                                        for (int i = 0; i < binArray.length(); i++) {
                                            GameTable.players.get(lastChoices[i]).setCards(gson.fromJson(binArray.getString(i), new TypeToken<List<Card>>() {
                                            }.getType()));
                                            for (int c = 0; c < GameTable.players.get(lastChoices[i]).getCards().size(); c++) {
                                                GameTable.players.get(lastChoices[i]).getCards().get(c).setStyle(dealer.cardFaceIndex);
                                            }
                                        }
                                        if (binArray.length() > 0)
                                            startRound();

                                    } else if (eventType == 11) {
                                        gamePhase = eventType;
                                        // Host: a client's arranged hand. It is stored at the
                                        // client's slot and restyled, the ready tag shown (which
                                        // counts it), clients told with event 12, and scoring
                                        // starts once every slot has a tag.
                                        data = obj.getJSONObject("ed");
                                        int uid = data.getInt("ui");

                                        flags[uid] = true;
                                        for (int i = 0; i < Multiplayer.players.size(); i++) {
                                            // Slots of robots and of the player who just arranged
                                            // are made visible.
                                            if (Multiplayer.players.get(i).isRobot() || i == uid) {
                                                showPlayerSlot(lastChoices[i]);
                                            }
                                        }

                                        HandGroup groupSet = gson.fromJson(data.getString("us"), HandGroup.class);
                                        GameTable.players.get(lastChoices[uid]).setHand(groupSet);
                                        for (int index = 0; index < groupSet.getRows().length; index++) {
                                            for (int c = 0; c < groupSet.getRows()[index].getCards().size(); c++) {
                                                groupSet.getRows()[index].getCards().get(c).setStyle(dealer.cardFaceIndex);
                                            }
                                        }

                                        showReadyTag(lastChoices[uid]); // SEAT, NOT PLAYER
                                        avatarProvider.send(12, uid);

                                        if (readyCount == GameTable.players.size()) {
                                            calculatePoints();
                                        }

                                    } else if (eventType == 12) {
                                        gamePhase = 12;
                                        // Clients mark the reported player's slot ready and show
                                        // the same slots the host showed.
                                        int uid = obj.getInt("ed");
                                        showReadyTag(lastChoices[uid]); // SEAT, NOT PLAYER

                                        for (int i = 0; i < Multiplayer.players.size(); i++) {
                                            if (Multiplayer.players.get(i).isRobot() || i == uid) {
                                                showPlayerSlot(lastChoices[i]);
                                            }
                                        }

                                    } else if (eventType == 13) {
                                        // Clients receive every hand, entry i for player i, after
                                        // the host's calculatePoints. Tags are cleared, empty
                                        // seats shown, and the reveal starts after 1 s, the delay
                                        // the host also uses.
                                        showReadyTag(-1);
                                        JSONArray arr = obj.getJSONArray("ed");
                                        refreshEmptySeats();
                                        for (int i = 0; i < arr.length(); i++) {
                                            HandGroup groupSet = gson.fromJson(arr.getString(i), HandGroup.class);
                                            GameTable.players.get(lastChoices[i]).setHand(groupSet);
                                            for (int index = 0; index < groupSet.getRows().length; index++) {
                                                for (int c = 0; c < groupSet.getRows()[index].getCards().size(); c++) {
                                                    groupSet.getRows()[index].getCards().get(c).setStyle(dealer.cardFaceIndex);
                                                }
                                            }
                                        }
                                        delayHandler.schedule(new Runnable() {
                                            @Override
                                            public void run() {
                                                showBankerCards();
                                            }
                                        }, 1000);

                                    }  else if (eventType == 15) {
                                        data = obj.getJSONObject("ed");
                                        // A player record was replaced by a robot. The "left game"
                                        // message is built before the record is replaced, so it
                                        // still names the departing player when the new type is
                                        // MACHINE.
                                        int mDealerId = data.getInt("ui");

                                        if ((gson.fromJson(data.getString("us"), RobotPlayer.class)).getType().equals("MACHINE")) {
                                            showMessage(Multiplayer.players.get(mDealerId).getName() + " " + getResources().getString(R.string.leftgame));
                                        }
                                        Multiplayer.players.set(mDealerId, gson.fromJson(data.getString("us"), RobotPlayer.class));
                                        Log.d("NewPlaying", "SERVER_RESPONS_CHANGE_ROBOT:   -->   " + Multiplayer.players.get(mDealerId).toString());
                                        int int_dealerId = -1;
                                        // Finds the seat this player holds; without one nothing is
                                        // redrawn.
                                        for (int i = 0; i < seatPlayerIds.length; i++) {
                                            if (seatPlayerIds[i] == mDealerId)
                                                int_dealerId = i;
                                        }
                                        if (int_dealerId == -1)
                                            return;

                                        // This device sits at slot 0 once refreshPlayerSlots has
                                        // placed it. Before that the seat index is used as the
                                        // view index, as refreshPlayerSlots does for a viewer
                                        // without a seat.
                                        if (lastChoices[COMMON.MY_USER_ID] != 0) {
                                            playerViews.avatarViews[int_dealerId].loadImage(Playing_MultiPlayer.this, Multiplayer.players.get(mDealerId).getAvatar());
                                            playerViews.nameViews[int_dealerId].setText(Multiplayer.players.get(mDealerId).getName());
                                            return;
                                        }
                                        // Once mapped, the player's slot and its record take the
                                        // new name, avatar and level; MACHINE players show "-" for
                                        // chips.
                                        int seatIndex = lastChoices[mDealerId];
                                        if (seatIndex != -1) {
                                            playerViews.avatarViews[seatIndex].loadImage(Playing_MultiPlayer.this, Multiplayer.players.get(mDealerId).getAvatar());
                                            playerViews.nameViews[seatIndex].setText(Multiplayer.players.get(mDealerId).getName());

                                            PlayerData seat = GameTable.players.get(seatIndex);
                                            if (seat != null) {
                                                seat.setName(Multiplayer.players.get(mDealerId).getName());
                                                seat.setAvatar(Multiplayer.players.get(mDealerId).getAvatar());
                                                seat.setLevel(Multiplayer.players.get(mDealerId).getLevel(), seatIndex);
                                            }
                                            if (Multiplayer.players.get(mDealerId).getType().equals("MACHINE"))
                                                playerViews.coinTexts[seatIndex].setText("-");
                                        }
                                        return;
                                    } else if (eventType == 31) {
                                        data = obj.getJSONObject("ed");
                                        // A player left during seat choice and the host made them
                                        // a MACHINE robot. Seat slots are redrawn, then every
                                        // seated MACHINE player gets the robot avatar, name and
                                        // "-" chip label at its slot.
                                        int pid = data.getInt("ui");
                                        showMessage(Multiplayer.players.get(pid).getName() + " " + getResources().getString(R.string.leftgame));
                                        Multiplayer.players.set(pid, gson.fromJson(data.getString("us"), RobotPlayer.class));
                                        refreshPlayerSlots(COMMON.MY_USER_ID);
                                        for (int i = 0; i < seatPlayerIds.length; i++) {
                                            int lp =seatPlayerIds[i];
                                            if (lp==-1)
                                              continue;
                                            if (Multiplayer.players.get(lp).getType().equals("MACHINE")) {
                                                playerViews.avatarViews[lastChoices[lp]].loadImage(Playing_MultiPlayer.this, Multiplayer.players.get(lp).getAvatar());
                                                playerViews.nameViews[lastChoices[lp]].setText(Multiplayer.players.get(lp).getName());
                                                playerViews.coinTexts[lastChoices[lp]].setText("-");
                                            }
                                        }
                                    } else if (eventType == 17) {
                                        data = obj.getJSONObject("ed");
                                        // Another player bought chips: they are added to that
                                        // slot, its bet chips returned, and the host passes the
                                        // event on. A device ignores its own id, since local
                                        // message 26 already applied the chips.
                                        int pid = data.getInt("ui");
                                        if (pid != COMMON.MY_USER_ID) {
                                            GameTable.players.get(lastChoices[pid]).addChips(data.getLong("chips"));
                                            playerViews.betPanels[lastChoices[pid]].returnChips(null);
                                            if (Multiplayer.isHost)
                                                avatarProvider.send(17, data);
                                        }
                                    } else if (eventType == 18) {
                                        data = obj.getJSONObject("ed");
                                        // Chat from another player goes into the chat log and a
                                        // bubble at that player's slot, and the host passes it on.
                                        // The sender's own message is skipped because onSend
                                        // already showed it.
                                        int pid = data.getInt("ui");
                                        String chatmesg = data.getString("cstr");
                                        if (COMMON.MY_USER_ID != pid) {
                                            chatManager.addMessage(new ChatMessage(GameTable.players.get(lastChoices[pid]).getName(), chatmesg, false, lastChoices[pid]));
                                            showChatMessage(chatmesg, pid);
                                            chatManager.refresh();
                                            if (Multiplayer.isHost) {
                                                avatarProvider.send(18, data);
                                            }
                                        }
                                    }
                                    else if (eventType == 23) {
                                        data = obj.getJSONObject("ed");
                                        // Emote: the host passes it on with sendToSeatAt, then
                                        // every receiver plays the GIF at the sender's slot.
                                        int pid = data.getInt("ui");
                                        String emoteSrNo = data.getString("cstr");
                                        if (Multiplayer.isHost) {
                                            avatarProvider.sendToSeatAt(23, data, pid);
                                        }
                                        showEmoteGif(lastChoices[pid], emoteSrNo);
                                    } else if (eventType == 19) {
                                        data = obj.getJSONObject("ed");
                                        // Another player picked a table colour: every device shows
                                        // the message, others tick the matching option, and the
                                        // host passes the change on.
                                        int pid = data.getInt("ui");
                                        int color = data.getInt("tclr");
                                        showMessage(Multiplayer.players.get(pid).getName() + " Change Table");
                                        if (COMMON.MY_USER_ID != pid) {
                                            selectTableColor(color);
                                            if (Multiplayer.isHost)
                                                avatarProvider.send(19, data);
                                        }

                                    } else if (eventType == 22) {
                                        data = obj.getJSONObject("ed");
                                        // Theme change: applied to the dealer and the table views,
                                        // then the host passes it on with sendToSeatAt.
                                        int pid = data.getInt("ui");
                                        int color = data.getInt("tclr");
                                        dealer.setTheme(color);
                                        setTableTheme(color);
                                        showMessage(Multiplayer.players.get(pid).getName() + " Change Table");
                                        if (Multiplayer.isHost)
                                            avatarProvider.sendToSeatAt(22, data, pid);

                                    } else if (eventType == 25) {
                                        // Kick or end: the host forwards a 25 to the named player
                                        // when ed carries an id, then every receiver leaves and
                                        // drops queued messages.
                                        if (Multiplayer.isHost) {
                                            if (!obj.isNull("ed")) {
                                                int uid = obj.getInt("ed");
                                                avatarProvider.sendToSeatAt(25, uid, uid);
                                            }
                                        }
                                        exitFromDialog();
                                        removeMessageCallbacks();
                                    } else if (eventType == 24) {
                                        // Same exit as 25, but the id sits inside the ed object
                                        // under ui, and queued messages are not cleared here.
                                        if (Multiplayer.isHost) {
                                            if (!obj.isNull("ed")) {
                                                data = obj.getJSONObject("ed");
                                                int uid = data.getInt("ui");
                                                avatarProvider.sendToSeatAt(25, uid, uid);
                                            }
                                        }
                                        exitFromDialog();
                                    } else if (eventType == 26) {
                                        // ui is the requester and ups the player whose profile is
                                        // wanted. The wanted player attaches its stats as upro and
                                        // replies with 27; anyone else (the host) forwards the
                                        // request to that player using id - 1.
                                        data = obj.getJSONObject("ed");
                                        int pfId = data.getInt("ui");
                                        int cliId = data.getInt("ups");
                                        if (cliId == COMMON.MY_USER_ID) {
                                            data.put("upro", buildStatsJson());

                                            if (Multiplayer.isHost) {
                                                avatarProvider.sendToPlayer(27, data, pfId - 1);
                                            } else
                                                avatarProvider.send(27, data);
                                        } else {
                                            if (Multiplayer.isHost)
                                                avatarProvider.sendToPlayer(26, data, cliId - 1);
                                        }
                                    } else if (eventType == 27) {
                                        data = obj.getJSONObject("ed");
                                        // The reply still carries the requester in ui, so the
                                        // requester opens the profile screen with the whole JSON;
                                        // the host forwards replies that are not its own.
                                        int cliId = data.getInt("ui");

                                        if (cliId == COMMON.MY_USER_ID) {
                                            startActivity(new Intent(Playing_MultiPlayer.this, UserProfileActivity.class).putExtra("UserProfileData", data.toString()).putExtra("isFromPlaying", true));
                                        } else {
                                            if (Multiplayer.isHost)
                                                avatarProvider.sendToPlayer(27, data, cliId - 1);
                                        }
                                    } else if (eventType == 28) {
                                        // A robot's ready tag, reported by the host's
                                        // scheduleRobotReady with the player index.
                                        Log.d("NewPlaying", "ON_ROBOT_READY_TO_SHOW_CARD: -----> " + obj.getInt("ed") + "    |    " + lastChoices[obj.getInt("ed")]);
                                        showReadyTag(lastChoices[obj.getInt("ed")]);
                                    }

                                } catch (JSONException | IndexOutOfBoundsException e) {
                                    e.printStackTrace();
                                }
                                break;

                            case 15:
                                // Local request for the next round; skipped while the screen is
                                // closing.
                                if(!isFinishing())
                                    resetRound();

                                break;

                            case 14:
                                exitFromDialog();
                                break;

                            case 26:

                                // Local buy-in result: msg.obj is a Long chip amount added to slot
                                // 0, the bet chips are returned, and the amount is reported to
                                // others as event 17.
                                long chips = (Long) msg.obj;
                                GameTable.players.get(0).addChips(chips);
                                playerViews.betPanels[0].returnChips(null);
                                JSONObject dta = new JSONObject();
                                try {
                                    dta.put("ui", COMMON.MY_USER_ID);
                                    dta.put("chips", chips);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                avatarProvider.send(17, dta);

                                break;
                            case 28:
                                // A player left: msg.obj is the player index. With two or fewer
                                // players counted the game ends; otherwise handleRobotEvent
                                // replaces the player by the current phase, once per index.
                                int index = (int) msg.obj;

                                showMessage(Multiplayer.players.get(index).getName() + " "
                                        + getResources().getString(R.string.leftgame));
                                Log.d("NewPlaying", "EVENT_USER_LEAVE_MULTIPLYER:   ---=--->  " + playerCount);

                                if (isFinishing())
                                    return;
                                if (playerCount <= 2) {
                                    exitFromDialog();
                                } else {

                                    if (!emptySeats.contains(index)) {
                                        handleRobotEvent(gamePhase, index);
                                    }

                                }
                                break;
                            case 21: {
                                // This device finished arranging: its slot and ready tag are shown
                                // and adPending is set. The host acts as its own receiver of event
                                // 11, sending 12 and maybe starting scoring; a client sends its
                                // hand to the host as event 11.
                                JSONObject data1 = new JSONObject();
                                refreshEmptySeats();
                                adPending = true;
                                try {
                                    showPlayerSlot(0);
                                    showReadyTag(0);

                                    if (Multiplayer.isHost) {
                                        avatarProvider.send(12, 0);
                                        gamePhase = 12;

                                        if (readyCount == GameTable.players.size()) {
                                            calculatePoints();
                                        }

                                    } else {
                                        data1.put("ui", COMMON.MY_USER_ID);
                                        data1.put("us", gson.toJson(GameTable.players.get(0).getHand()));
                                        avatarProvider.sendToHost(11, data1);
                                    }


                                } catch (
                                        JSONException e) {
                                    e.printStackTrace();
                                }
                                // Before scoring, each non-banker slot's result label shows its
                                // bet; showRoundScores later overwrites it with the win or loss.
                                for (int i = 0; i < GameTable.players.size(); i++) {
                                    if (i != mySeat) {
                                        GameTable.players.get(i).getResultView().setText(AdManager.formatAmount(playerViews.betPanels[i].getBet(), false));
                                    }
                                }

                            }
                            break;
                            case 30:
                                ((TextView) findViewById(R.id.bottomchips_tv)).setText(AdManager.formatAmount(GamePreferences.getChips(), false));

                        }
                    }
                };
    }


    private void showScoreDialog(boolean hasWinner) {
        // The scoreboard is unavailable before four slots exist, or in round 1 before dealing
        // (phase below 10).
        if (GameTable.players == null || GameTable.players.size() < 4 || (roundNumber == 1 && gamePhase < 10)) {
            showMessage(com.dorlario.chinesepoker.R.string.ScoreNotAvai);
            return;
        }

        closeDialogs();
        // The dialog is built once and refreshed later. With hasWinner (end of game) closing it
        // may show an interstitial, and resetRound runs 200 ms after it appears.
        if (resultDisplay == null) {
            resultDisplay = new ResultDisplay(this, hasWinner, new ActionCallback() {
                @Override
                public void onAction() {
                    super.onAction();
                    exitFromDialog();
                }

                @Override
                public void onClose() {
                    super.onClose();
                    updateAdLayout();
                    if (hasWinner) {
                        if (!AdManager.skipInterstitial) {
                            getGoogleClass().showAd(null);
                        }
                    }
                }


                @Override
                public void onContinue() {
                    super.onContinue();
                    // Continue re-runs onResume directly, refreshing sound and resuming the banner
                    // if adPending is set.
                    Playing_MultiPlayer.this.onResume();
                }
            });
        } else {
            resultDisplay.refresh(hasWinner);
        }

        resultDisplay.show(dealer);
        delayHandler.schedule(new Runnable() {
            @Override
            public void run() {
                if (hasWinner) {
                    resetRound();
                }
            }
        }, 200);
    }

    /**
     * Host, when the seat countdown ends: each player index not yet in seatPlayerIds gets a random
     * free seat through handlePlayerMove, as if tapped. Each call raises doneCount, so the last
     * one triggers seatRobots. Example: seats {0,-1,-1,-1} with three players give players 1 and 2
     * two of seats 1-3 in shuffled order.
     */
    private void assignRandomSeats() {
        ArrayList<Integer> availableSeats = new ArrayList<>();
        ArrayList<Integer> alreadyAssignedPlayers = new ArrayList<>();

        for (int i = 0; i < seatPlayerIds.length; i++) {
            if (seatPlayerIds[i] != -1) {
                alreadyAssignedPlayers.add(seatPlayerIds[i]); // Track assigned players
            } else {
                availableSeats.add(i); // Track empty seats
            }
        }

        // Shuffle seats for random placement
        Collections.shuffle(availableSeats);

        for (int playerIndex = 0; playerIndex < Multiplayer.players.size(); playerIndex++) {
            if (alreadyAssignedPlayers.contains(playerIndex)) {
                continue; // Skip already assigned players
            }

            JSONObject msg = new JSONObject();
            try {
                msg.put("ui", playerIndex);
                // The list was shuffled once, so taking the head each time gives a random seat
                // without repeats.
                msg.put("vi", availableSeats.get(0)); // Assign random seat
                availableSeats.remove(0); // Remove assigned seat
                handlePlayerMove(msg);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void setButtonsEnabled(boolean state) {
        for (int i = 0; i < playerViews.chipButtons.length; i++) {
            playerViews.chipButtons[i].setEnabled(state);
        }
    }

    /**
     * Host, after the deal: each robot shows its ready tag after a random 1500 to 4499 ms
     * (nextInt(3000) + 1500), clients are told by event 28 with the player index, and scoring
     * starts when the tag count reaches the slot count.
     */
    private void scheduleRobotReady() {
        for (int index = 0; index < GameTable.players.size(); index++) {
            final int seat = lastChoices[index];
            if (Multiplayer.players.get(index).isRobot()) {
                final int playerIndex = index;
                delayHandler.schedule(new Runnable() {
                    @Override
                    public void run() {
                        Log.d("NewPlaying", "setRobotReadyTag:  ---->  " + seat + "   ---   " + GameTable.players.get(seat).getName());
                        showReadyTag(seat);
                        avatarProvider.send(28, playerIndex);
                        if (readyCount == GameTable.players.size()) {
                            calculatePoints();
                        }
                    }
                }, new Random().nextInt(3000) + 1500);
            }
        }
    }

    /**
     * End of the game: win sound after 300 ms, result recorded, a pulsing winner badge and four
     * confetti bursts on each top-scoring slot, then after 4.7 s resetScreen and
     * showScoreDialog(true), which in turn resets the round.
     */
    private void showWinnerTags() {

        delayHandler.schedule(new Runnable() {
            @Override
            public void run() {
                playSound(SoundEffect.WIN);
            }
        }, 300);

        ArrayList<ResultDisplay.Ranking> winners = getWinnerList();
        pauseAd();
        adVisible = false;
        // A tie at the top score still counts as a win for slot 0, since only equality with the
        // first winner's score is tested.
        recordGameResult(winners.get(0).score == GameTable.players.get(0).getScore());

        final List<Bitmap> confettiShapes = loadCardBitmaps();
        final int shapeCount = confettiShapes.size();
        ConfettoGenerator shapeProvider = new ConfettoGenerator() {
            @Override
            public Confetto generateConfetto(Random random) {
                Bitmap bmp = confettiShapes.get(random.nextInt(shapeCount));
                return new BitmapConfetto(bmp);
            }
        };

        // getLocationInWindow overwrites both entries on each pass, so adding half the frame size
        // does not build up across winners.
        int[] location = {0, 0};
        for (int i = 0; i < winners.size(); i++) {
            ViewGroup target = playerViews.playerFrames[winners.get(i).seat];
            target.getLocationInWindow(location);
            location[0] += target.getWidth() / 2;
            location[1] += target.getHeight() / 2;

            final ImageView winnerBadge = new ImageView(getApplicationContext());
            // The badge is 105 by 44 scaled units, centred horizontally on the frame and placed 5
            // units below its centre; its scale pulses between 1 and 0.9 every 300 ms.
            addContentView(winnerBadge, new FrameLayout.LayoutParams(scaledSize(105), scaledSize(44)));
            winnerBadge.setX(location[0] - scaledSize(105) / 2);
            winnerBadge.setY(location[1] + scaledSize(5));
            winnerBadge.setImageResource(com.dorlario.chinesepoker.R.drawable.winner_tag);
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(winnerBadge, View.SCALE_X, 1f, 0.9f).setDuration(300);
            scaleX.setRepeatMode(ValueAnimator.REVERSE);
            scaleX.setRepeatCount(ValueAnimator.INFINITE);
            scaleX.start();
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(winnerBadge, View.SCALE_Y, 1f, 0.9f).setDuration(300);
            scaleY.setRepeatMode(ValueAnimator.REVERSE);
            scaleY.setRepeatCount(ValueAnimator.INFINITE);
            scaleY.start();

            // ConfettiSource is relative to the target view, so the bursts start at the frame's
            // centre.
            ConfettiSource center = new ConfettiSource(target.getWidth() / 2, target.getHeight() / 2);
            // Four managers with velocity ranges in different directions, each emitting 35 pieces
            // per second for 4.5 s, each piece living 700 ms.
            ConfettiManager baseConfetti = new ConfettiManager(this, shapeProvider, center, target)
                    .setEmissionDuration(4500)
                    .setEmissionRate(35);

            long confettiTime = 700;
            baseConfetti
                    .setVelocityX(-100, 100)
                    .setVelocityY(-100, 100)
                    .setRotationalVelocity(180, 180)
                    .animate()
                    .setTTL(confettiTime);

            new ConfettiManager(this, shapeProvider, center, target)
                    .setEmissionDuration(4500)
                    .setEmissionRate(35)
                    .setVelocityX(100, -100)
                    .setVelocityY(100, -100)
                    .setRotationalVelocity(180, 180)
                    .animate()
                    .setTTL(confettiTime);
            new ConfettiManager(this, shapeProvider, center, target)
                    .setEmissionDuration(4500)
                    .setEmissionRate(35)
                    .setVelocityX(-100, -100)
                    .setVelocityY(100, 100)
                    .setRotationalVelocity(180, 180)
                    .animate()
                    .setTTL(confettiTime);
            // Only this last manager carries the listener that removes the badge when its
            // animation ends.
            new ConfettiManager(this, shapeProvider, center, target)
                    .setEmissionDuration(4500)
                    .setEmissionRate(35)
                    .setVelocityX(100, 100)
                    .setVelocityY(-100, -100)
                    .setRotationalVelocity(180, 180)
                    .animate()
                    .setTTL(confettiTime)
                    .setConfettiAnimationListener(new ConfettiManager.ConfettiAnimationListenerAdapter() {
                        @Override
                        public void onAnimationEnd(ConfettiManager explosion) {
                            super.onAnimationEnd(explosion);
                            try {
                                winnerBadge.setVisibility(View.GONE);
                                ((ViewGroup) winnerBadge.getParent()).removeView(winnerBadge);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    });

        }


        // 4700 ms lets the 4500 ms emission and the last pieces' 700 ms lifetime mostly finish
        // before the score dialog.
        delayHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                resetScreen();
                showScoreDialog(true);
            }
        }, 4700);
    }

    final void showMeldText(final ImageView tag, int tagIndex) {
        // Floats a hand-type label up over a player: tag indices 3, 7 and 8 are drawn at 90%
        // scale, the others at full size. The image is cleared before being set and removed again
        // when the animation ends.
        boolean rescale = (tagIndex == 8 || tagIndex == 3 || tagIndex == 7);
        tag.setScaleX(rescale ? 0.9f : 1f);
        tag.setScaleY(rescale ? 0.9f : 1f);
        tag.setImageResource(0);
        tag.setImageResource(playerViews.meldImages[tagIndex]);
        tag.setVisibility(View.VISIBLE);
        Animation fadeAnim = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.anim_pl_meldtext_up);
        fadeAnim.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationEnd(Animation anim) {
                tag.setImageResource(0);
                tag.setVisibility(View.INVISIBLE);
            }

            public void onAnimationRepeat(Animation anim) {
            }

            public void onAnimationStart(Animation anim) {
            }
        });
        tag.startAnimation(fadeAnim);
    }

    /**
     * Turns a card from -180 to -90 degrees, swaps in the face image while it is edge-on, then
     * turns it to 0, 100 ms per half.
     */
    void flipCard(final ImageView imageView, final int front) {
        ObjectAnimator anim = ObjectAnimator.ofFloat(imageView, View.ROTATION_Y, -180f, -90f).setDuration(100);
        ObjectAnimator anim2 = ObjectAnimator.ofFloat(imageView, View.ROTATION_Y, 0f).setDuration(100);
        AnimatorSet animSet = new AnimatorSet();
        animSet.playSequentially(anim, anim2);

        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                imageView.setImageResource(front);
            }
        });
        animSet.start();
    }

    /**
     * Opens (visible true) or closes the menu: items slide to Y = 60 scaled units times their
     * index, or all back to 0, with overshoot on opening and anticipate on closing. The background
     * height animates from its measured height to 61 units per item or to 70; with five items the
     * target is scaledSize(305).
     */
    void toggleMenu(boolean visible) {
        int menuItemHeightPx = scaledSize(60);
        BaseInterpolator interpolator = visible ? new OvershootInterpolator(1.5f) : new AnticipateInterpolator(1.5f);

        for (int i = 0; i < menuViews.size(); i++) {
            ObjectAnimator menuAnim = ObjectAnimator.ofFloat(menuViews.get(i), View.Y, (visible ? menuItemHeightPx * i : 0)).setDuration(400);
            menuAnim.setInterpolator(interpolator);
            menuAnim.start();
        }

        // A running height animation is cancelled so quick repeated taps do not fight over the
        // layout height.
        if (animator != null) {
            animator.cancel();
        }

        findViewById(R.id.iv_menu_bg).setVisibility(View.VISIBLE);

        findViewById(R.id.click_closemenu).setVisibility(visible ? View.VISIBLE : View.GONE);
        int heightDp = 61;
        animator = ValueAnimator.ofInt(findViewById(R.id.iv_menu_bg).getMeasuredHeight(), scaledSize(!visible ? 70 : menuViews.size() * heightDp));
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int animatedValue = (Integer) valueAnimator.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = findViewById(R.id.iv_menu_bg).getLayoutParams();
                layoutParams.height = animatedValue;
                findViewById(R.id.iv_menu_bg).setLayoutParams(layoutParams);
            }
        });

        final boolean finalVisible = visible;

        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Only a closing animation hides the background when it ends.
                if (!finalVisible) findViewById(R.id.iv_menu_bg).setVisibility(View.GONE);
            }
        });

        animator.setInterpolator(interpolator);
        animator.setDuration(400);
        animator.start();
    }

    /**
     * Redraws the four avatar slots as seen by playerId. If that player has no seat, every seated
     * player is drawn at its seat index. Otherwise the player goes to slot 0, seats follow in
     * order with wrapping, and lastChoices records each player's slot. Example: seatPlayerIds
     * {2,0,-1,1} with playerId 0 put player 0 at slot 0, nothing at slot 1, player 1 at slot 2 and
     * player 2 at slot 3.
     */
    void refreshPlayerSlots(int playerId) {
        int myPosition = -1;

        // Clear avatar images and find this player's seat
        for (int i = 0; i < seatPlayerIds.length; i++) {
            playerViews.avatarViews[i].setImageResource(0);
            if (seatPlayerIds[i] == playerId) {
                myPosition = i;
            }
        }
        if (myPosition == -1) {
            for (int i = 0; i < seatPlayerIds.length; i++) {
                int pid = seatPlayerIds[i];
                if (pid != -1) {
                    playerViews.avatarViews[i].loadImage(this, Multiplayer.players.get(pid).getAvatar());
                    playerViews.nameViews[i].setText(Multiplayer.players.get(pid).getName());
                    playerViews.coinTexts[i].setText(AdManager.formatChips(Multiplayer.players.get(pid).getChips()));
                    playerViews.readyTags[i].setVisibility(View.GONE);
                    ((AnimatorSet) animatorSets.get(i)).cancel();
                }
            }
            return;
        }

        // Place this player at slot 0, the others follow in seat order
        for (int i = 0; i < 4; i++) {
            int playerIndex = seatPlayerIds[myPosition];
            // Empty seats and indexes past the end of Multiplayer.players leave the slot blank; a
            // filled slot also hides its ready tag and stops its seat pulse, which needs four sets
            // in animatorSets.
            if (playerIndex != -1 && Multiplayer.players.size() > playerIndex) {
                playerViews.avatarViews[i].loadImage(this, Multiplayer.players.get(playerIndex).getAvatar());
                playerViews.nameViews[i].setText(Multiplayer.players.get(playerIndex).getName());
                playerViews.coinTexts[i].setText(AdManager.formatChips(Multiplayer.players.get(playerIndex).getChips()));
                playerViews.readyTags[i].setVisibility(View.GONE);
                ((AnimatorSet) animatorSets.get(i)).cancel();
                lastChoices[playerIndex] = i; // Remember myself and others at correct position
            } else {
                playerViews.avatarViews[i].setImageResource(0);
                playerViews.nameViews[i].setText("");
                playerViews.coinTexts[i].setText("");
            }

            // Wraps from seat 3 back to seat 0.
            if (myPosition == 3) myPosition = 0;
            else myPosition++;

        }

    }

    /**
     * Host scoring: robots get their thirteen cards arranged by HandRanker, scored and sorted;
     * human hands, already arranged, are scored with the other flag. After 1.5 s all hands go out
     * as event 13 in player-index order, tags are cleared, phase 13 set, and showBankerCards runs
     * 1 s later, the timing clients use too.
     */
    void calculatePoints() {
        // Initialize count
        doneCount = 0;
        Log.d("NewPlaying", "CalculatePoints: ");
        for (int i = 0; i < GameTable.players.size(); i++) {
            if (Multiplayer.players.get(i).isRobot()) {
                new HandRanker(GameTable.players.get(lastChoices[i]).getCards(), lastChoices[i]).arrange();
                new HandScorer(GameTable.players.get(lastChoices[i]).getHand(), false, aceBig).evaluate();
                GameTable.players.get(lastChoices[i]).getHand().apply(new HandSorter(GameTable.players.get(lastChoices[i]).getHand(), true).sort());
            } else {
                new HandScorer(GameTable.players.get(lastChoices[i]).getHand(), true, aceBig).evaluate();
            }
        }

        delayHandler.schedule(new Runnable() {
            @Override
            public void run() {
                JSONArray jS = new JSONArray();
                for (int i = 0; i < GameTable.players.size(); i++) {
                    // Entry i comes from slot lastChoices[i], which is how event 13 receivers map
                    // it back.
                    jS.put(gson.toJson(GameTable.players.get(lastChoices[i]).getHand()));
                }
                showReadyTag(-1);
                gamePhase = 13;
                avatarProvider.send(13, jS);
                delayHandler.schedule(new Runnable() {
                    @Override
                    public void run() {
                        showBankerCards();
                    }
                }, 1000);
            }
        }, 1500);
    }

    /**
     * Returns the slots that share the top score. Scores are sorted high to low, then entries
     * below the top are removed from the end so the remaining indexes stay valid. Example: scores
     * {5,8,8,2} give slots 1 and 2. GameTable.players must not be empty.
     */
    ArrayList<ResultDisplay.Ranking> getWinnerList() {
        ArrayList<ResultDisplay.Ranking> rankedPlayers = new ArrayList<>();
        for (int i = 0; i < GameTable.players.size(); i++) {
            long score = GameTable.players.get(i).getScore();
            rankedPlayers.add(new ResultDisplay.Ranking(score, i));
        }

        // Sort by score (highest first)
        Collections.sort(rankedPlayers, new Comparator<ResultDisplay.Ranking>() {
            @Override
            public int compare(ResultDisplay.Ranking entry1, ResultDisplay.Ranking entry2) {
                // Reversed arguments sort high to low; Long.compareTo compares the values.
                return entry2.score.compareTo(entry1.score);
            }
        });

        // Keep only the players with the max score
        long maxScore = rankedPlayers.get(0).score;
        int size = rankedPlayers.size();
        for (int i = size - 1; i >= 0; i--) {
            if (rankedPlayers.get(i).score != maxScore) {
                rankedPlayers.remove(i);
            }
        }
        return rankedPlayers;
    }

    /**
     * Clears every slot's ready flag; tryStartRound calls it before dealing, so a second call
     * finds nobody ready and deals nothing.
     */
    void clearBooleans() {
        Log.d("NewPlaying", "ClearBoolean: ");
        if (GameTable.players == null) {
            return;
        }
        for (int i = 0; i < GameTable.players.size(); i++) {
            GameTable.players.get(i).setReady(false);
        }
    }

    /**
     * Applies a table theme by index: table image, avatar frames and avatar backgrounds; the index
     * must be valid for the dealer's three image arrays.
     */
    void setTableTheme(int id) {
        dealer.themeIndex = id;
        playerViews.tableImage.setImageResource(dealer.tableImages[id]);
        for (int i = 0; i < playerViews.avatarViews.length; i++) {
            playerViews.avatarViews[i].setBackgroundResource(dealer.avatarFrameImages[id]);
            playerViews.avatarFrames[i].setBackgroundResource(dealer.avatarBgImages[id]);
        }
    }

    /**
     * Leaves through exitGame with fromUser true, so both handlers are also set to null.
     */
    public void exitFromDialog() {
        exitGame(true);
    }

    /**
     * Closes the menu only when its tag says it is open, flipping the tag to "close"; a closed
     * menu is left alone.
     */
    void onMenuClick() {
        String str = (String) findViewById(R.id.Menu_iv).getTag();
        if (str.equals("open")) {
            toggleMenu(str.equals("close"));
            findViewById(R.id.Menu_iv).setTag(str.equals("open") ? "close" : "open");
        }
    }

    /**
     * Tears the screen down: closes dialogs, pauses ads, releases sounds, cancels the round
     * countdown, empties both handlers' queues and, when fromUser, sets them to null. playerViews
     * becomes null, which makes resetRound and showBankerCards return early if a callback still
     * fires; then the session is closed and the activity finishes.
     */
    public void exitGame(boolean fromUser) {

        closeDialogs();

        if (cardGroups != null) {
            cardGroups.dismiss();
        }
        if (resultDisplay != null) {
            resultDisplay.close();
        }
        if (buyInDialog != null) {
            buyInDialog.close();
        }
        if (cardGroups != null) {
            cardGroups.close();
        }
        pauseAd();
        if (cardDeck != null) {
            cardDeck.release();
        }

        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        if (GameTable.handler != null) {
            GameTable.handler.removeCallbacksAndMessages(null);
            if (fromUser) {
                GameTable.handler = null;
            }
        }

        if (delayHandler != null) {
            delayHandler.removeCallbacksAndMessages(null);
            if (fromUser) {
                delayHandler = null;
            }
        }

        if (gameHelper != null) {
            gameHelper.release();
        }

        playerViews = null;
        HomeScreen.pendingCoinSync = true;

        clearStaticData();

        finish();
        overridePendingTransition(R.anim.scale_alpha_in, R.anim.scale_alpha_out);
    }

    /**
     * Helper to reset multiplayer session state.
     */
    void clearStaticData() {
        // Players, count, host session and client connection are static fields that outlive this
        // screen, so they are emptied here; exitGame and the leave dialog both call this.
        if (Multiplayer.players != null) {
            Multiplayer.players.clear();
        }
        Multiplayer.playerCount = 0;
        if (Multiplayer.hostSession != null) {
            Multiplayer.hostSession.close();
            Multiplayer.hostSession = null;
        }
        if (Multiplayer.clientConnection != null) {
            Multiplayer.clientConnection.close();
            Multiplayer.clientConnection = null;
        }
    }

    /**
     * Deals 13 cards to each player from a shuffled copy of Card.DECK. The deck needs at
     * least 13 cards per player.
     */
    JSONArray dealCards() {
        ArrayList<Card> cards = new ArrayList<>();
        ArrayList<String> cardsList = new ArrayList<>(Arrays.asList(Card.DECK));
        Collections.shuffle(cardsList);
        for (String cardName : cardsList) {
            cards.add(buildCard(cardName));
        }
        JSONArray cardData = new JSONArray();

        // Cards go to slots 0..3 in slot order, thirteen each. The JSON array is then ordered by
        // player index through lastChoices, matching how event 10 reads entry i into slot
        // lastChoices[i].
        for (int i = 0; i < GameTable.players.size(); i++) {
            GameTable.players.get(i).getCards().clear();

            for (int j = 0; j < 13; j++) {
                GameTable.players.get(i).addCard(cards.get(0));
                cards.remove(0);
            }
        }
        for (int i = 0; i < lastChoices.length; i++) {
            cardData.put(gson.toJsonTree(GameTable.players.get(lastChoices[i]).getCards()).getAsJsonArray());
        }
        return cardData;
    }



    /**
     * Scores each non-banker slot against the banker slot (mySeat), writing points on that
     * player's PlayerScoreRow rows from the player's side, positive meaning the player wins. It
     * grants slot 0's achievement progress, plays the score sound, lets showRoundScores turn
     * points into chips, and 4 s later applies chips and either ends the game after round 12 or
     * resets the round.
     */
    void settleRound() {
        if (!GameTable.players.get(0).getHand().isFoul()) {
            ArrayList<String> titles = new ArrayList<>();
            // Slot 0's unfouled hand adds progress when rows 1 and 2 share rank type 9, 8, 7 or 6,
            // each paired in the code with the achievement and quest named beside it; any unlocked
            // titles go to a ProductDialog.
            if (GameTable.players.get(0).getHand().getRows()[2].getRankType() == 9 && GameTable.players.get(0).getHand().getRows()[1].getRankType() == 9) {
                Achievement a_RoyalFlush = Achievement.a_RoyalFlush;
                if (GamePreferences.addProgress(a_RoyalFlush.key, 1)) {
                    titles.add(a_RoyalFlush.getTitle(this));
                }
            }
            if (GameTable.players.get(0).getHand().getRows()[2].getRankType() == 8 && GameTable.players.get(0).getHand().getRows()[1].getRankType() == 8) {
                Achievement a_StraightFlush = Achievement.a_StraightFlush;
                if (GamePreferences.addProgress(a_StraightFlush.key, 1)) {
                    titles.add(a_StraightFlush.getTitle(this));
                }
                Quest q_StraightFlush = Quest.q_StraightFlush;
                if (GamePreferences.addProgress(q_StraightFlush.key, 1)) {
                    titles.add(q_StraightFlush.getTitle(this));
                }
            }
            if (GameTable.players.get(0).getHand().getRows()[2].getRankType() == 7 && GameTable.players.get(0).getHand().getRows()[1].getRankType() == 7) {
                Achievement a_FourOfKind = Achievement.a_FourOfKind;
                if (GamePreferences.addProgress(a_FourOfKind.key, 1)) {
                    titles.add(a_FourOfKind.getTitle(this));
                }
                Quest q_FourOfKind = Quest.q_FourOfKind;
                if (GamePreferences.addProgress(q_FourOfKind.key, 1)) {
                    titles.add(q_FourOfKind.getTitle(this));
                }
            }
            if (GameTable.players.get(0).getHand().getRows()[2].getRankType() == 6 && GameTable.players.get(0).getHand().getRows()[1].getRankType() == 6) {
                Achievement a_FullHouse = Achievement.a_FullHouse;
                if (GamePreferences.addProgress(a_FullHouse.key, 1)) {
                    titles.add(a_FullHouse.getTitle(this));
                }
                Quest q_FullHouse = Quest.q_FullHouse;
                if (GamePreferences.addProgress(q_FullHouse.key, 1)) {
                    titles.add(q_FullHouse.getTitle(this));
                }
            }
            new ProductDialog(this, titles, new ActionCallback() {
                @Override
                public void onAction() {
                    super.onAction();
                }
            });
        }
        // Case one, the banker fouled or has no special rank. For each other slot: a sound special
        // hand puts its special point on row 0; a foul puts -3 on row 0; otherwise a banker foul
        // gives +3 on row 0; otherwise ScoreCalculator compares the hands row by row. In the first
        // three cases rows 1 and 2 get 0.
        if (GameTable.players.get(this.mySeat).getHand().isFoul() || GameTable.players.get(this.mySeat).getHand().getSpecialRank() == null) {
            boolean bankerBust = GameTable.players.get(this.mySeat).getHand().isFoul();
            for (int i2 = 0; i2 < GameTable.players.size(); i2++) {
                if (i2 != this.mySeat) {
                    if (!GameTable.players.get(i2).getHand().isFoul() && GameTable.players.get(i2).getHand().getSpecialRank() != null) {
                        int point = GameTable.players.get(i2).getHand().getSpecialRank().getPoint();
                        PlayerScoreRow[] rows = GameTable.players.get(i2).getHand().getRows();
                        for (int i3 = 0; i3 < rows.length; i3++) {
                            if (i3 == 0) {
                                rows[i3].setPoint(point);
                            } else {
                                rows[i3].setPoint(0);
                            }
                        }
                    } else if (GameTable.players.get(i2).getHand().isFoul()) {
                        PlayerScoreRow[] rows2 = GameTable.players.get(i2).getHand().getRows();
                        for (int i4 = 0; i4 < rows2.length; i4++) {
                            if (i4 == 0) {
                                rows2[i4].setPoint(-3);
                            } else {
                                rows2[i4].setPoint(0);
                            }
                        }
                    } else if (bankerBust) {
                        PlayerScoreRow[] rows3 = GameTable.players.get(i2).getHand().getRows();
                        for (int i5 = 0; i5 < rows3.length; i5++) {
                            if (i5 == 0) {
                                rows3[i5].setPoint(3);
                            } else {
                                rows3[i5].setPoint(0);
                            }
                        }
                    } else {
                        // Only this branch shows each row's point and colours its background by
                        // sign.
                        new ScoreCalculator(GameTable.players.get(this.mySeat).getHand(), GameTable.players.get(i2).getHand(), this.aceBig).calculate();
                        PlayerScoreRow[] rows4 = GameTable.players.get(i2).getHand().getRows();
                        for (int i6 = 0; i6 < rows4.length; i6++) {
                            rows4[i6].showPoint(rows4[i6].getPoint());
                            rows4[i6].setBackgroundId(getScoreBackground(rows4[i6].getPoint()));
                        }
                    }
                }
            }
        } else {
            // Case two, the banker holds a special rank and did not foul. A player who fouled, has
            // no special rank or has a lower special index loses the banker's special point;
            // otherwise the player wins their own special point. Example: banker point 6 and a
            // lower player index give row 0 -6, shown "-6", while rows 1 and 2 show "+0".
            for (int i7 = 0; i7 < GameTable.players.size(); i7++) {
                if (i7 != this.mySeat) {
                    HandRank bestHand = GameTable.players.get(i7).getHand().getSpecialRank();
                    int point2 = (GameTable.players.get(i7).getHand().isFoul() || bestHand == null || bestHand.getIndex() < GameTable.players.get(this.mySeat).getHand().getSpecialRank().getIndex()) ? -GameTable.players.get(this.mySeat).getHand().getSpecialRank().getPoint() : GameTable.players.get(i7).getHand().getSpecialRank().getPoint();
                    PlayerScoreRow[] rows5 = GameTable.players.get(i7).getHand().getRows();
                    for (int i8 = 0; i8 < rows5.length; i8++) {
                        if (i8 == 0) {
                            rows5[i8].setPoint(point2);
                            rows5[i8].setBackgroundId(getScoreBackground(0));
                            // The "+" is added only for positive values; negative numbers already
                            // carry their minus sign.
                            rows5[i8].getPointView().setText(new StringBuilder().append(point2 > 0 ? "+" : "").append(point2).toString());
                        } else {
                            rows5[i8].setPoint(0);
                            rows5[i8].setBackgroundId(getScoreBackground(-1));
                            rows5[i8].getPointView().setText("+0");
                        }
                    }
                }
            }
        }
        this.cardDeck.play(this.cardDeck.soundScore);
        // showRoundScores stores each slot's chip result as a Long tag on its result view, which
        // the delayed step below casts back.
        showRoundScores();
        this.delayHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Chips are settled only for players whose type is not "MACHINE". Player index i2
                // is mapped to its table position through lastChoices. The new chip value is read
                // from the Long tag on that player's chip label.
                for (int i2 = 0; i2 < GameTable.players.size(); i2++) {
                    if (!Multiplayer.players.get(i2).getType().equals("MACHINE")) {
                        PlayerData player = GameTable.players.get(Playing_MultiPlayer.this.lastChoices[i2]);
                        GameTable.players.get(Playing_MultiPlayer.this.lastChoices[i2]).applyResult(((Long) player.getResultView().getTag()).longValue(), Playing_MultiPlayer.this.lastChoices[i2]);
                    }
                }
                Playing_MultiPlayer.this.adPending = false;
                Playing_MultiPlayer.this.cardDeck.play(Playing_MultiPlayer.this.cardDeck.soundChips);
                // Round 12 ends the game: roundNumber becomes 0, so resetRound (reached through
                // the score dialog) counts a finished game and restarts at round 1.
                if (Playing_MultiPlayer.this.roundNumber == 12) {
                    Playing_MultiPlayer.this.roundNumber = 0;
                    Playing_MultiPlayer.this.chatManager.reset();
                    Playing_MultiPlayer.this.showWinnerTags();
                    return;
                }
                Playing_MultiPlayer.this.resetRound();
            }
        }, 4000L);
    }

    /**
     * Builds the objects later steps depend on: sounds, delayHandler, GameTable from the "vi"
     * intent extra (default 10), the four chip buttons, avatarProvider, the empty-seat list, the
     * per-player flags and the dealer. playerCount is taken here from Multiplayer.players, before
     * any robots are added.
     */
    void initViews() {
        Playing.winCount = 0;
        this.soundPlayer = SoundEffect.getInstance(getApplicationContext());
        this.cardDeck = new SoundEffects(this);
        this.delayHandler = new GameHandler(this, "GameHandler");
        this.playerCount = Multiplayer.players.size();
        this.playerViews = new GameTable(this, getIntent().getLongExtra("vi", 10L));
        this.playerViews.chipButtons = new AutofitTextView[]{(AutofitTextView) findViewById(R.id.tv_chips1), (AutofitTextView) findViewById(R.id.tv_chips2), (AutofitTextView) findViewById(R.id.tv_chips3), (AutofitTextView) findViewById(R.id.tv_chips4)};
        this.statusText = (TextView) findViewById(R.id.notification);
        this.avatarProvider = new AvatarProvider();
        this.emptySeats = new ArrayList<>();
        this.flags = new boolean[]{false, false, false, false};
        this.dealer = new GameDealer(this, this);
        this.dealer.init();
    }

    /**
     * Plays an emote at a view slot: every emote overlay is hidden first, the GIF is loaded from
     * the app's assets with no disk or memory caching, played three times and then hidden; a
     * failed load hides it at once. Glide's memory cache is cleared after each.
     */
    void showEmoteGif(int seat, String gifName) {
        if (isFinishing()) {
            return;
        }
        for (int i3 = 0; i3 < this.playerViews.gifOverlays.length; i3++) {
            this.playerViews.gifOverlays[i3].setVisibility(View.GONE);
        }
        final ImageView imgDynamic = this.playerViews.gifImages[seat];
        final View overlay = this.playerViews.gifContainers[seat];
        overlay.setVisibility(View.VISIBLE);
        imgDynamic.setImageResource(0);
        if (isFinishing()) {
            return;
        }
        Glide.with(getApplicationContext()).asGif().load("file:///android_asset/gif/" + gifName + ".gif").diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).listener(new RequestListener<GifDrawable>() {
            @Override
            public boolean onLoadFailed(GlideException exception, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                imgDynamic.setImageResource(0);
                overlay.setVisibility(View.GONE);
                Glide.get(getApplicationContext()).clearMemory();
                return false;
            }

            @Override
            public boolean onResourceReady(GifDrawable gifDrawable, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                gifDrawable.setLoopCount(3);
                gifDrawable.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
                    @Override
                    public void onAnimationEnd(Drawable drawable) {
                        imgDynamic.setImageResource(0);
                        overlay.setVisibility(View.GONE);
                        Glide.get(getApplicationContext()).clearMemory();
                    }
                });
                return false;
            }
        }).into(imgDynamic);
    }


    /**
     * Called with the seat this device claimed. With this device at slot 0 and seats following in
     * order, seat 0 lands on slot (4 - seat) % 4, which swaps 1 and 3 and keeps 0 and 2; so mySeat
     * becomes the slot of seat 0 and the banker icon moves there. Seat buttons are then hidden and
     * their pulses stopped.
     */
    void rotateSeat(int seat) {
        this.seatChosen = true;
        if (seat == 3) {
            seat = 1;
        } else if (seat == 1) {
            seat = 3;
        }
        this.mySeat = seat;
        this.playerViews.bankerIcons[0].setVisibility(View.GONE);
        this.playerViews.bankerIcons[this.mySeat].setVisibility(View.VISIBLE);
        // Uses animatorSets.size() as the bound, so seatButtons must have at least that many
        // entries.
        for (int i3 = 0; i3 < this.animatorSets.size(); i3++) {
            this.playerViews.seatButtons[i3].setVisibility(View.GONE);
            try {
                ((AnimatorSet) this.animatorSets.get(i3)).cancel();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    byte[] decodeBase64(String encoded) {
        // Flag 0 is Base64.DEFAULT.
        return Base64.decode(encoded, 0);
    }

    void showPlayerSlot(int seat) {
        // Makes a slot's name label and avatar frame visible.
        this.playerViews.nameLabels[seat].setVisibility(View.VISIBLE);
        this.playerViews.avatarFrames[seat].setVisibility(View.VISIBLE);
    }


    /**
     * Stats attached as upro to an event 27 profile reply: chips, level, games played, games won
     * and highest chips.
     */
    JSONObject buildStatsJson() {
        JSONObject statObj = new JSONObject();
        try {
            statObj.put("chips", GamePreferences.getChips());
            statObj.put("uLvl", (int) GamePreferences.getLevel());
            statObj.put("GPlayed", GamePreferences.getGamesPlayed());
            statObj.put("GWon", GamePreferences.getGamesWon());
            statObj.put("HChips", GamePreferences.getHighestChips());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return statObj;
    }


    void addRobotPlayer(int seat) {
        // Draws the next unused robot identity; the robot gets randomBotChips and the type
        // "Robot", and sendRobotUpdate copies it into the slot record and sends event 15.
        int index = nextShuffledIndex();
        String avatar = this.avatarProvider.getAvatar(this.playerViews.avatarIds[index]);

        // Multiplayer.players is indexed by the player's own index. The avatar and name views are
        // indexed through lastChoices[seat], so lastChoices must already be filled, since it starts as
        // -1.
        Multiplayer.players.set(seat, new RobotPlayer(randomBotChips(), avatar, this.playerViews.botNames[index], "Robot", true));
        this.playerViews.avatarViews[this.lastChoices[seat]].loadImage(this, avatar);
        this.playerViews.nameViews[this.lastChoices[seat]].setText(Multiplayer.players.get(seat).getName());
        sendRobotUpdate(seat);
    }


    public void pauseAd() {
        ViewGroup viewGroup = this.adView;
        // The tag holds a Boolean loaded flag and must be set before this runs, or the cast fails.
        // The tag stays true, so the next resumeAd resumes this banner; it is destroyed in
        // onDestroy.
        if (viewGroup != null && ((Boolean) viewGroup.getTag()).booleanValue()) {
            adView.pause();
            adView.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * When AdManager says no ad may load, the banner is destroyed. A loaded banner (tag true) is
     * resumed and shown; otherwise a load is requested.
     */
    public void resumeAd() {
        if (!AdManager.getInstance().canLoadAd(this)) {
            BaseAdView adView2 = this.adView;
            if (adView2 != null) {
                adView2.destroy();
                return;
            }
            return;
        }
        ViewGroup viewGroup = this.adView;
        if (viewGroup != null && ((Boolean) viewGroup.getTag()).booleanValue()) {
            adView.resume();
            adView.setVisibility(View.VISIBLE);
            findViewById(R.id.frmAdView).setVisibility(View.VISIBLE);
        } else {
            loadBannerAd();
        }
    }

    /**
     * True once four slots exist and every slot except the banker's has its ready flag; the banker
     * places no bet, so it is not waited for.
     */
    boolean isAllPlayersReady() {
        if (GameTable.players == null || GameTable.players.size() < 4) {
            return false;
        }

        Log.d("NewPlaying", "isAllPlayerReady: ");
        for (int i = 0; i < GameTable.players.size(); i++) {
            if (i != mySeat) {
                Log.d("NewPlaying", "isAllPlayerReady: "+ GameTable.players.get(i).getName() + "   ---->   "+GameTable.players.get(i).isReady());
                if (!GameTable.players.get(i).isReady()) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Reveals the dealt cards, then opens the arranging dialog for slot 0's cards; on the host,
     * robots start their ready timers. Dialogs are closed before and after the reveal so nothing
     * covers the arranging dialog.
     */
    void startRound() {
        closeDialogs();
        revealCards(new ActionCallback() {
            @Override
            public void onAction() {
                super.onAction();
                closeDialogs();
                if (Multiplayer.isHost) {
                    scheduleRobotReady();
                }
                // The PlayerScore dialog is created once and then updated with seat 0's cards in
                // later rounds.
                if (cardGroups != null) {
                    cardGroups.update(GameTable.players.get(0).getCards(), null);
                } else {
                    cardGroups = new PlayerScore(Playing_MultiPlayer.this, GameTable.players.get(0).getCards(), null, aceBig, cardDeck);
                }
                // 200 ms after the dialog opens, the banner space is recalculated.
                new Handler(getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        updateAdLayout();
                    }
                }, 200L);
            }
        });
    }

    /**
     * Deals only when every non-banker is ready: ready flags are cleared, cards dealt, the reveal
     * started and phase set to 11. The returned array is what callers put under dbc in event 10;
     * empty means the round has not started.
     */
    JSONArray tryStartRound() {
        JSONArray cardArr = new JSONArray();
        if (isAllPlayersReady()) {
            clearBooleans();

            cardArr = dealCards();

            startRound();
            gamePhase = 11;
        }
        return cardArr;
    }

    /**
     * Every 300 ms sets the dots label to the first n characters of ".....", with n running 0..5
     * and then wrapping to 0. It keeps going while initialized is true or fewer than four ticks
     * have run since the last wrap, then hides the loading frame.
     */
    void showLoadingDots() {
        this.findViewById(R.id.frm_Loading).setVisibility(View.VISIBLE);
        if (uiHandler == null) {
            uiHandler = new Handler(this.getMainLooper());
        }
        final int[] dotCount = {0};
        this.uiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ((TextView) findViewById(R.id.tv_loading_dot)).setText(".....".subSequence(0, dotCount[0]++));
                if (initialized || dotCount[0] < 4) {
                    if (dotCount[0] > ".....".length()) dotCount[0] = 0;
                    uiHandler.postDelayed(this, 300L);
                } else {
                    Playing_MultiPlayer.this.findViewById(R.id.frm_Loading).setVisibility(View.GONE);
                    if (uiHandler != null) uiHandler.removeCallbacks(null);
                }
            }
        }, 0);
    }

    /**
     * Requests a banner unless the screen is finishing, ads are removed or AdManager refuses. The
     * listener records the outcome in the tag and, on load, resumes the banner only if the window
     * has focus, otherwise pauses it.
     */
    void loadBannerAd() {
        if (this.isFinishing() || GamePreferences.isAdFree() || !AdManager.getInstance().canLoadAd(this)) {
            return;
        }
        BaseAdView adView2 = this.adView;
        if (adView2 == null) {
            return;
        }
        adView2.loadAd(new AdRequest.Builder().build());
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                super.onAdFailedToLoad(adError);
                adView.setTag(false);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                adView.setTag(true);
                if (hasWindowFocus()) {
                    resumeAd();
                } else {
                    pauseAd();
                }
            }
        });
    }


    /**
     * Host reaction to player i leaving, chosen by the phase MEvent at that moment. During seat
     * choice (4 or -1) the player becomes a MACHINE robot with 0 chips and name "-", sent as event
     * 31. Later phases send the replacement by event 15 and finish the leaver's pending step: a
     * bet in phase 7, ready in 9, the ready tag in 11.
     */
    void handleRobotEvent(int MEvent, int i) {
        Log.d("NewPlaying", "RobotatUser: ");
        emptySeats.add(i);
        int j;
        if (MEvent == 4 || MEvent==-1) {
            Log.d("NewPlaying", "RobotatUser: (CurrentEvent == EventMultiPlayer.CLIENT_SELECT_SEAT || CurrentEvent == -1)  -->  "+MEvent);
            playerCount--;

            int matchIndex = -1;
            // Looks for a seat held by i; a player with no seat is counted as done, so the total
            // handlePlayerMove waits for can still be reached.
            for (int k = 0; k < seatPlayerIds.length; k++) {
                if (seatPlayerIds[k] == i) {
                    matchIndex = k;
                }
            }
            if (matchIndex == -1) {
                doneCount++;
                if (doneCount == Multiplayer.players.size()) {
                    gamePhase = 7;

                    delayHandler.schedule(new Runnable() {
                        @Override
                        public void run() {
                            seatRobots(-1);
                        }
                    }, 1500L);
                }
            }
            String robot = avatarProvider.getAvatar(R.drawable.robot);
            Multiplayer.players.set(i, new RobotPlayer(0L, robot, "-", "MACHINE", true));

            JSONObject json2 = new JSONObject();
            try {
                json2.put("ui", i);
                json2.put("us", gson.toJson(Multiplayer.players.get(i), RobotPlayer.class));
            } catch (JSONException e) {
                e.printStackTrace();
            }

            avatarProvider.send(31, json2);
            refreshPlayerSlots(COMMON.MY_USER_ID);
            j = 0;

            // This loop walks the players and finds each one's view row through lastChoices, so
            // any row now held by a "MACHINE" player gets the robot avatar, name and a "-" chip
            // label. Players still at -1 are skipped.
            while (j < lastChoices.length) {
                final int row = lastChoices[j];
                if (row != -1 && Multiplayer.players.get(j).getType().equals("MACHINE")) {
                    playerViews.avatarViews[row].loadImage(this, Multiplayer.players.get(j).getAvatar());
                    playerViews.nameViews[row].setText(Multiplayer.players.get(j).getName());
                    playerViews.coinTexts[row].setText("-");
                }
                j++;
            }
        } else {
            // From phase 6 on the leaver is replaced by a MACHINE robot at its slot and others are
            // told with event 15.
            if (MEvent >= 6) {
                sendRobotData(i);
            }

            if (MEvent == 7) {
                Log.d("NewPlaying", "RobotatUser: (CurrentEvent == EventMultiPlayer.CLIENT_SELECT_CHIPS)");
                // playerCount is lowered but kept from going below 0.
                playerCount = playerCount == 0 ? 0 : playerCount - 1;
                // A random bet is placed only when the robot's row is not this device's seat and
                // statusText is hidden. betOptions must not be empty, because Random.nextInt(0)
                // throws IllegalArgumentException.
                if (mySeat != lastChoices[i] && statusText.getVisibility() != View.VISIBLE) {
                    final long randomChip = playerViews.betOptions.get(new Random().nextInt(playerViews.betOptions.size()));
                    playerViews.betPanels[lastChoices[i]].returnChips(null);
                    playerViews.betPanels[lastChoices[i]].autoBet(randomChip, new ActionCallback() {
                        @Override
                        public void onAction() {
                            super.onAction();
                            if (!isFinishing()) {
                                playerViews.readyMarks[lastChoices[i]].setVisibility(View.VISIBLE);
                                GameTable.players.get(lastChoices[i]).setReady(true);
                                Log.d("NewPlaying", "robotUser:  --->  " + GameTable.players.get(lastChoices[i]).getName());
                            }
                        }
                    });

                    JSONObject json2 = new JSONObject();
                    try {
                        json2.put("ui", i);
                        json2.put("usc", randomChip);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    avatarProvider.send(8, json2);
                    // Counts up from doneCount, adding one when a non-robot's slot is the banker
                    // slot; when the total equals playerCount the cards are dealt, the round
                    // started and event 10 sent.
                    j = doneCount;

                    for (int k = 0; k < Multiplayer.players.size(); k++) {
                        if (!Multiplayer.players.get(k).isRobot()) {
                            if (mySeat == lastChoices[k]) {
                                j++;
                            }

                            if (j == playerCount) {
                                doneCount = 0;
                                final JSONObject fin = new JSONObject();
                                try {
                                    fin.put("dbc", dealCards());
                                    fin.put("ui", i);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                startRound();
                                avatarProvider.send(10, fin);
                                break;
                            }
                        }
                    }
                }
                Log.d("NewPlaying", "RobotatUser: if (CurrentEvent == EventMultiPlayer.CLIENT_SELECT_CHIPS) -->  " + readyCount);
            } else if (MEvent == 9) {
                Log.d("NewPlaying", "RobotatUser: (CurrentEvent == EventMultiPlayer.CLIENT_SELECT_RIGHT)");
                // The leaver is marked done, doneCount lowered without going below 0, and
                // tryStartRound deals if everyone else is ready; event 10 goes out either way.
                playerViews.readyMarks[lastChoices[i]].setVisibility(View.VISIBLE);
                GameTable.players.get(lastChoices[i]).setReady(true);

                doneCount = doneCount == 0 ? 0 : doneCount - 1;
                Log.d("NewPlaying", "robotUser(CLIENT_SELECT_RIGHT):  --->  " + GameTable.players.get(lastChoices[i]).getName());

                final JSONObject json2 = new JSONObject();
                final JSONArray diceSet = tryStartRound();
                try {
                    json2.put("dbc", diceSet);
                    json2.put("ui", i);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                avatarProvider.send(10, json2);
                playerCount = playerCount == 0 ? 0 : playerCount - 1;

                Log.d("NewPlaying", "RobotatUser:  if (CurrentEvent == EventMultiPlayer.CLIENT_SELECT_RIGHT)  --->   " + playerCount);
            } else if (MEvent == 11) {
                Log.d("NewPlaying", "RobotatUser: (CurrentEvent == EventMultiPlayer.CLIENT_SELECT_CARDS)  --->  " + readyCount);
                playerCount = playerCount != 0 ? playerCount - 1 : 0;

                // The tag and event 28 happen only while roundActive is false; then scoring starts
                // if every slot has a tag.
                if (!roundActive) {
                    showReadyTag(lastChoices[i]);
                    avatarProvider.send(28, i);
                }

                if (readyCount == GameTable.players.size()) {
                    calculatePoints();
                }

                Log.d("NewPlaying", "RobotatUser: if (CurrentEvent == EventMultiPlayer.CLIENT_SELECT_CARDS)  --->  " + readyCount);
            }
        }

    }

    /* ================= SETTINGS ================= */

    @Override
    public void onCardBackChanged(int type) {
        dealer.cardBackIndex = type;

        // Before phase 9 all card backs are repainted at once. From phase 9 on, the change is only
        // flagged through pendingChange and applied later. cardBackIndex must be a valid index into
        // getCardBacks().
        if (gamePhase < 9) {
            int res = dealer.getCardBacks()[dealer.cardBackIndex];
            for (int pid = 0; pid < GameTable.players.size(); pid++) {
                for (ImageView card : playerViews.cardViews.get(pid)) {
                    card.setImageResource(res);
                }
            }
        } else {

            dealer.pendingChange = true;
        }

    }


    /**
     * Turns player idx into a MACHINE robot with 0 chips and name "-", draws it at its slot with
     * "-" for chips, and sends event 15 through sendRobotUpdate.
     */
    void sendRobotData(int idx) {
        Log.d("NewPlaying", "Robotdata: ");
        String robt = avatarProvider.getAvatar(R.drawable.robot);
        Multiplayer.players.set(idx, new RobotPlayer(0L, robt, "-", "MACHINE", true));
        playerViews.avatarViews[lastChoices[idx]].loadImage(this, robt);
        playerViews.nameViews[lastChoices[idx]].setText((Multiplayer.players.get(idx).getName()));
        sendRobotUpdate(idx);
        playerViews.coinTexts[lastChoices[idx]].setText("-");

    }

    /**
     * Copies the player's name, avatar and chips into its slot record when the player is mapped,
     * then sends event 15 with the index and the player JSON so other devices replace their
     * record.
     */
    void sendRobotUpdate(int i) {
        Log.d("NewPlaying", "sendUpdateRobotdate: ");
        int row = lastChoices[i];
        PlayerData slot = row != -1 ? GameTable.players.get(row) : null;
        if (row != -1) {
            if (slot != null) {
                GameTable.players.get(row).setName(Multiplayer.players.get(i).getName());
                GameTable.players.get(row).setAvatar(Multiplayer.players.get(i).getAvatar());
                GameTable.players.get(row).setChips(Multiplayer.players.get(i).getChips(), row);
            }
        }
        JSONObject json = new JSONObject();

        try {
            json.put("ui", i);
            json.put("us", this.gson.toJson(Multiplayer.players.get(i), RobotPlayer.class));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        avatarProvider.send(15, json);
    }

    /**
     * Closes the betting turn for this device: the turn timer stops, dialogs close, chip and done
     * buttons are disabled. After 2 s, if no bet was placed, the panel is cleared and the first
     * chip button (betValues[0]) clicked; then, 500 ms later on the host or 200 ms on a client,
     * onDoneClicked finishes the turn.
     */
    @Override
    public void onTurnStart() {
        if (!isFinishing()) {
            gameHelper.stop();
            closeDialogs();
            setButtonsEnabled(false);
            findViewById(R.id.iv_takeback).setEnabled(false);
            findViewById(R.id.iv_takeback).setClickable(false);
            findViewById(R.id.done_iv).setEnabled(false);
            delayHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (playerViews.betPanels[0].getBet() <= 0) {
                        playerViews.betPanels[0].returnChips(null);
                        playerViews.chipButtons[0].performClick();
                    }
                    findViewById(R.id.iv_takeback).setEnabled(false);
                    findViewById(R.id.iv_takeback).setClickable(true);
                    delayHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            onDoneClicked();
                        }
                    }, Multiplayer.isHost ? 500 : 200);
                }
            }, 2000);
        }
    }

    /**
     * Shows every seat button pulsing between 1.2 and 1.5 scale in a 900 ms endless loop, wires
     * each to seatClickListener and stores its AnimatorSet in animatorSets at the button's index.
     */
    void showBankerIcon() {

        soundPlayer.play(SoundEffect.SHUFFLE);
        findViewById(R.id.bankericon_bottom).setVisibility(View.VISIBLE);

        for (int i = 0; i < playerViews.seatButtons.length; i++) {
            View bankerView = playerViews.seatButtons[i];
            ObjectAnimator s1 =
                    ObjectAnimator.ofFloat(bankerView, View.SCALE_X, 1.2f, 1.5f, 1.2f);

            ObjectAnimator s2 =
                    ObjectAnimator.ofFloat(bankerView, View.SCALE_Y, 1.2f, 1.5f, 1.2f);

            s1.setRepeatCount(ObjectAnimator.INFINITE);

            s2.setRepeatCount(ObjectAnimator.INFINITE);

            AnimatorSet set = new AnimatorSet();

            set.playTogether(s1, s2);

            set.setDuration(900);

            set.start();

            animatorSets.add(set);

            bankerView.setOnClickListener(seatClickListener);

            bankerView.setVisibility(View.VISIBLE);

            // The tag stores the view's index in seatButtons for the shared click listener.
            bankerView.setTag(i);

        }
    }

    // ================= CHIP STYLE =================

    @Override
    public void onCardFaceChanged(int type) {
        // Only records the new face and flags the change; cards already on screen are not
        // repainted here.
        dealer.cardFaceIndex = type;
        dealer.pendingChange = true;
    }

    /**
     * Connects the bottom controls, profile areas, chip buttons and chat panel; it reads
     * playerViews, so initViews must have run.
     */
    void setupListeners() {
        gameHelper = new LayoutHelper(this, ((ProgressPieView) findViewById(R.id.progressPieView)), ((ViewGroup) findViewById(R.id.trunAnim_view)), this);

        findViewById(R.id.iv_takeback).setOnClickListener(this);
        findViewById(R.id.done_iv).setOnClickListener(this);
        findViewById(R.id.btn_newRound).setOnClickListener(this);
        findViewById(R.id.btnChat).setOnClickListener(this);
        findViewById(R.id.btnScorcard).setOnClickListener(this);
        findViewById(R.id.Buy_in_iv).setOnClickListener(this);

        findViewById(R.id.lin_bottomUser_details).setOnClickListener(this);
        findViewById(R.id.lin_leftUser_details).setOnClickListener(this);
        findViewById(R.id.lin_topUser_details).setOnClickListener(this);
        findViewById(R.id.lin_rightUser_details).setOnClickListener(this);

        for (int i = 0; i < playerViews.readyMarks.length; i++) {
            playerViews.readyMarks[i].setVisibility(View.GONE);
        }

        for (int i = 0; i < playerViews.chipButtons.length; i++) {
            final int finalI = i;
            playerViews.chipButtons[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only a non-banker bets. Each tap adds chip value finalI out of slot 0's
                    // chips and sends the new running total: the host as event 8, a client as
                    // event 7 to the host, which turns the difference back into one chip with
                    // selectChipIndex.
                    if (mySeat != 0) {
                        soundPlayer.play(SoundEffect.SELECT);
                        findViewById(R.id.done_iv).setEnabled(true);
                        findViewById(R.id.iv_takeback).setEnabled(true);
                        if (findViewById(R.id.lin_bottmChipstv).getVisibility() != View.VISIBLE) {
                            findViewById(R.id.lin_bottmChipstv).setVisibility(View.VISIBLE);
                        }
                        playerViews.betPanels[0].placeBet(GameTable.players.get(0).getChips(), finalI);
                        // With no chips left, this button and take-back are disabled.
                        if (GameTable.players.get(0).getChips() <= 0) {
                            playerViews.chipButtons[finalI].setEnabled(false);
                            findViewById(R.id.iv_takeback).setEnabled(false);
                        }
                        try {
                            final JSONObject json = new JSONObject();
                            json.put("usc", playerViews.betPanels[0].getBet());
                            json.put("ui", COMMON.MY_USER_ID);
                            if (Multiplayer.isHost) {
                                avatarProvider.send(8, json);
                            } else {
                                avatarProvider.sendToHost(7, json);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                }
            });
        }
        chatManager = new RoundController(this, ((TextView) findViewById(R.id.chatcounter_tv)), new RoundController.ChatListener() {
            @Override
            public void onSend(String chatMessage) {
                // Sent chat is shown locally right away, which is why event 18 handlers skip the
                // sender's own id.
                chatManager.addMessage(new ChatMessage(GameTable.players.get(0).getName(), chatMessage, true, 0));
                showChatMessage(chatMessage, COMMON.MY_USER_ID);
                try {
                    final JSONObject json = new JSONObject();
                    json.put("ui", COMMON.MY_USER_ID);
                    json.put("cstr", chatMessage);
                    avatarProvider.send(18, json);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onEmote(String emoteName) {
                if (!isFinishing()) {
                    try {
                        // Emotes play at slot 0 here; others receive event 23 and play it at the
                        // sender's slot.
                        showEmoteGif(0, emoteName);
                        JSONObject data = new JSONObject();
                        data.put("cstr", emoteName);
                        data.put("ui", COMMON.MY_USER_ID);
                        avatarProvider.send(23, data);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }
        });
    }

    /**
     * Sizes the menu column, score, chat and round widgets, sets listeners and checkbox states,
     * and gives the menu background a rounded pill shape. Example: a menu width of 65 units gives
     * a height of 430 units and 5-unit margins, each computed as width times ratio over 65.
     */
    void setupMenuLayout() {
        menuViews = new ArrayList<>();
        menuViews.add(findViewById(R.id.Menu_iv));
        menuViews.add(findViewById(R.id.backHome_iv));
        menuViews.add(findViewById(R.id.Sound_cb));
        menuViews.add(findViewById(R.id.Music_cb));
        menuViews.add(findViewById(R.id.tableSelect_iv));
        findViewById(R.id.Autostart_iv).setVisibility(View.GONE);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) findViewById(R.id.lin_Menubtns).getLayoutParams();
        int menuWidth = scaleSize(65);
        params.width = menuWidth;
        params.height = ((menuWidth * 430) / 65);
        params.leftMargin = ((menuWidth * 5) / 65);
        params.topMargin = ((menuWidth * 5) / 65);
        params = (FrameLayout.LayoutParams) findViewById(R.id.iv_menu_bg).getLayoutParams();
        params.topMargin = (scaleSize(-5));

        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) findViewById(R.id.btnScorcard).getLayoutParams();
        int sc = scaleSize(55);
        params2.height = (sc);
        params2.width = (sc);
        params2.topMargin = ((sc * 5) / 55);
        params2.rightMargin = (params2.topMargin);

        params = (FrameLayout.LayoutParams) findViewById(R.id.btnChat).getLayoutParams();
        int c = scaleSize(55);
        params.height = (c);
        params.width = (c);
        params.topMargin = ((c * 10) / 55);

        params2 = (LinearLayout.LayoutParams) findViewById(R.id.lin_round_info).getLayoutParams();
        int r = scaleSize(64);
        params2.height = (r);
        params2.width = (r);
        params2.topMargin = ((r * 10) / 64);

        ((TextView) findViewById(R.id.tv_round_text)).setTextSize(0, (float) scaleSize(14));
        ((TextView) findViewById(R.id.tv_round_text)).setTypeface(getGameTypeface());
        ((TextView) findViewById(R.id.Roundnum_tv)).setTextSize(0, (float) scaleSize(14));
        ((TextView) findViewById(R.id.Roundnum_tv)).setTypeface(getGameTypeface());
        ((TextView) findViewById(R.id.Roundnum_tv)).setText(roundNumber + "/" + "12");
        TextView ctv = ((TextView) findViewById(R.id.chatcounter_tv));
        params = (FrameLayout.LayoutParams) ctv.getLayoutParams();
        params.height = (scaleSize(25));
        params.width = (scaleSize(25));
        ctv.setTextSize(0, (float) scaleSize(14));
        ctv.setTypeface(getGameTypeface());

        int m_h = scaleSize(55);
        for (int i = 0; i < this.menuViews.size(); i++) {
            View v = menuViews.get(i);
            FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) v.getLayoutParams();
            p.height = (m_h);
            p.width = (m_h);
            v.setOnClickListener(menuClickListener);
        }
        findViewById(R.id.backHome_iv).setOnClickListener(menuClickListener);
        findViewById(R.id.click_closemenu).setOnClickListener(menuClickListener);
        findViewById(R.id.iv_menu_bg).setOnClickListener(menuClickListener);
        ((CheckBox) findViewById(R.id.Sound_cb)).setChecked(GamePreferences.getSound());
        ((CheckBox) findViewById(R.id.Music_cb)).setChecked(GamePreferences.isMusicEnabled());

        GradientDrawable mGradientDrawable = new GradientDrawable();
        mGradientDrawable.setShape(GradientDrawable.RECTANGLE);
        // Radius 200 on all eight corner values rounds the short ends fully.
        mGradientDrawable.setCornerRadii(new float[]{(float) 200, (float) 200, (float) 200, (float) 200, (float) 200, (float) 200, (float) 200, (float) 200});
        mGradientDrawable.setColor(getResources().getColor(R.color.menu_inner_bg));
        mGradientDrawable.setStroke(scaleSize(1), getResources().getColor(R.color.menu_inner_bg_stroke));
        findViewById(R.id.iv_menu_bg).setBackground(mGradientDrawable);
    }

    /**
     * Applies the theme locally and sends event 22 so other devices apply it too.
     */
    @Override
    public void onTableThemeChanged(int type) {
        soundPlayer.play(SoundEffect.SELECT);
        dealer.themeIndex = type;
        setTableTheme(type);
        try {
            JSONObject json = new JSONObject();
            json.put("ui", COMMON.MY_USER_ID);
            json.put("tclr", type);
            avatarProvider.send(22, json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Sizes every table widget for the four slots from a scaled base width; each size or margin is
     * base times ratio over a reference number, so proportions hold at any scale. Example: a base
     * of 149 gives a label 35/149 of that width tall.
     */
    void layoutViews() {
        int chipWidth;
        int chipHeight;
        int chipMargin;
        int width;
        int width2;
        // Everything read from table (betValues, cardViews, messageTexts, extraCardViews) must be
        // filled before this runs. A null field or null element fails here with a
        // NullPointerException.
        GameTable table = this.playerViews;
        TextView textView = (TextView) findViewById(R.id.tv_loading);
        // Unit 0 is TypedValue.COMPLEX_UNIT_PX. Every text size in this method is raw pixels from
        // scale and is not scaled again by the user's font setting.
        textView.setTextSize(0, (float) getScaledSize(30));
        textView.setTypeface(getGameTypeface());
        TextView textView2 = (TextView) findViewById(R.id.tv_loading_dot);
        textView2.setTextSize(0, (float) getScaledSize(30));
        textView2.setTypeface(getGameTypeface());
        // Each slot has three row-total labels stacked at top margins of about -30, 8 and 47 per
        // 149 units, one beside each card row.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) findViewById(R.id.bottom_set1_text).getLayoutParams();
        width = getScaledSize(149);
        layoutParams.width = width;
        layoutParams.height = (width * 35) / 149;
        layoutParams.leftMargin = (width * -10) / 149;
        layoutParams.topMargin = (width * -30) / 149;
        layoutParams = (FrameLayout.LayoutParams) findViewById(R.id.bottom_set2_text).getLayoutParams();
        width = scale(149);
        layoutParams.width = width;
        layoutParams.height = (width * 35) / 149;
        layoutParams.leftMargin = (width * -10) / 149;
        layoutParams.topMargin = (width * 8) / 149;
        layoutParams = (FrameLayout.LayoutParams) findViewById(R.id.bottom_set3_text).getLayoutParams();
        width = scale(149);
        layoutParams.width = width;
        layoutParams.height = (width * 35) / 149;
        layoutParams.leftMargin = (width * -10) / 149;
        layoutParams.topMargin = (width * 47) / 149;
        layoutParams = (FrameLayout.LayoutParams) findViewById(R.id.left_set1_text).getLayoutParams();
        width = scale(149);
        layoutParams.width = width;
        layoutParams.height = (width * 35) / 149;
        layoutParams.leftMargin = (width * -10) / 149;
        layoutParams.topMargin = (width * -33) / 149;
        layoutParams = (FrameLayout.LayoutParams) findViewById(R.id.left_set2_text).getLayoutParams();
        width = scale(149);
        layoutParams.width = width;
        layoutParams.height = (width * 35) / 149;
        layoutParams.leftMargin = (width * -10) / 149;
        layoutParams.topMargin = (width * 7) / 149;
        layoutParams = (FrameLayout.LayoutParams) findViewById(R.id.left_set3_text).getLayoutParams();
        width = scale(149);
        layoutParams.width = width;
        layoutParams.height = (width * 35) / 149;
        layoutParams.leftMargin = (width * -10) / 149;
        layoutParams.topMargin = (width * 49) / 149;
        layoutParams = (FrameLayout.LayoutParams) findViewById(R.id.top_set1_text).getLayoutParams();
        width = scale(149);
        layoutParams.width = width;
        layoutParams.height = (width * 35) / 149;
        layoutParams.leftMargin = (width * -10) / 149;
        layoutParams.topMargin = (width * -33) / 149;
        layoutParams = (FrameLayout.LayoutParams) findViewById(R.id.top_set2_text).getLayoutParams();
        width = scale(149);
        layoutParams.width = width;
        layoutParams.height = (width * 35) / 149;
        layoutParams.leftMargin = (width * -10) / 149;
        layoutParams.topMargin = (width * 7) / 149;
        layoutParams = (FrameLayout.LayoutParams) findViewById(R.id.top_set3_text).getLayoutParams();
        width = scale(149);
        layoutParams.width = width;
        layoutParams.height = (width * 35) / 149;
        layoutParams.leftMargin = (width * -10) / 149;
        layoutParams.topMargin = (width * 49) / 149;
        layoutParams = (FrameLayout.LayoutParams) findViewById(R.id.right_set1_text).getLayoutParams();
        width = scale(149);
        layoutParams.width = width;
        layoutParams.height = (width * 35) / 149;
        layoutParams.leftMargin = (width * -10) / 149;
        layoutParams.topMargin = (width * -33) / 149;
        layoutParams = (FrameLayout.LayoutParams) findViewById(R.id.right_set2_text).getLayoutParams();
        width = scale(149);
        layoutParams.width = width;
        layoutParams.height = (width * 35) / 149;
        layoutParams.leftMargin = (width * -10) / 149;
        layoutParams.topMargin = (width * 7) / 149;
        layoutParams = (FrameLayout.LayoutParams) findViewById(R.id.right_set3_text).getLayoutParams();
        width = scale(149);
        layoutParams.width = width;
        layoutParams.height = (width * 35) / 149;
        layoutParams.leftMargin = (width * -10) / 149;
        layoutParams.topMargin = (width * 49) / 149;
        layoutParams = (FrameLayout.LayoutParams) findViewById(R.id.chip_anim_reference).getLayoutParams();
        layoutParams.width = getScaledSize(140);
        layoutParams.height = (layoutParams.width * 200) / 140;
        layoutParams = (FrameLayout.LayoutParams) findViewById(R.id.btn_newRound).getLayoutParams();
        width = getScaledSize(57);
        layoutParams.height = width;
        layoutParams.width = width;
        layoutParams.bottomMargin = (width * 30) / 57;
        TextView textView3 = (TextView) findViewById(R.id.notification);
        ((FrameLayout.LayoutParams) textView3.getLayoutParams()).bottomMargin = getScaledSize(100);
        textView3.setTextSize(0, (float) getScaledSize(18));
        textView3.setTypeface(getGameTypeface());
        textView3.setPadding(getScaledSize(10), getScaledSize(5), getScaledSize(10), getScaledSize(5));
        TextView textView4 = (TextView) findViewById(R.id.bottomCombinatoin_tv);
        FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) textView4.getLayoutParams();
        width = getScaledSize(143);
        layoutParams2.width = width;
        layoutParams2.height = (width * 26) / 143;
        layoutParams2.bottomMargin = (width * 2) / 143;
        layoutParams2.rightMargin = (width * 7) / 143;
        textView4.setPadding((width * 5) / 143, 0, getScaledSize(30), (layoutParams2.width * 2) / 143);
        textView4.setTextSize(0, (float) getScaledSize(14));
        textView4.setTypeface(getGameTypeface());
        TextView textView5 = (TextView) findViewById(R.id.bottomPoint_tv);
        layoutParams2 = (FrameLayout.LayoutParams) textView5.getLayoutParams();
        width = getScaledSize(32);
        layoutParams2.width = width;
        layoutParams2.height = (width * 33) / 32;
        layoutParams2.bottomMargin = (width * 5) / 32;
        layoutParams2.rightMargin = (width * -3) / 32;
        textView5.setTextSize(0, (float) getScaledSize(14));
        textView5.setTypeface(getGameTypeface());
        TextView textView6 = (TextView) findViewById(R.id.bottomfrontset_tv);
        layoutParams2 = (FrameLayout.LayoutParams) textView6.getLayoutParams();
        width = getScaledSize(37);
        width2 = width;
        layoutParams2.height = width2;
        layoutParams2.width = width2;
        layoutParams2.rightMargin = (width * -25) / 37;
        layoutParams2.topMargin = (width * -7) / 37;
        textView6.setTextSize(0, (float) getScaledSize(17));
        textView6.setTypeface(getGameTypeface());
        TextView textView7 = (TextView) findViewById(R.id.bottommiddleset_tv);
        layoutParams2 = (FrameLayout.LayoutParams) textView7.getLayoutParams();
        width = scale(37);
        width2 = width;
        layoutParams2.height = width2;
        layoutParams2.width = width2;
        layoutParams2.rightMargin = (width * -25) / 37;
        layoutParams2.topMargin = (width * 40) / 37;
        textView7.setTextSize(0, (float) getScaledSize(17));
        textView7.setTypeface(getGameTypeface());
        TextView textView8 = (TextView) findViewById(R.id.bottombackset_tv);
        layoutParams2 = (FrameLayout.LayoutParams) textView8.getLayoutParams();
        width = scale(37);
        width2 = width;
        layoutParams2.height = width2;
        layoutParams2.width = width2;
        layoutParams2.rightMargin = (width * -25) / 37;
        layoutParams2.topMargin = (width * 87) / 37;
        textView8.setTextSize(0, (float) getScaledSize(17));
        textView8.setTypeface(getGameTypeface());
        layoutParams2 = (FrameLayout.LayoutParams) findViewById(R.id.frm_bottomUser_main).getLayoutParams();
        width = getScaledSize(210);
        layoutParams2.width = width;
        layoutParams2.height = (width * 170) / 210;
        layoutParams2.bottomMargin = (width * 100) / 210;
        layoutParams2.rightMargin = (width * 15) / 210;
        layoutParams2 = (FrameLayout.LayoutParams) findViewById(R.id.lin_MainbottomCards).getLayoutParams();
        // These card container margins come straight from scale, not from a base width, so
        // they do not follow any sibling's size.
        layoutParams2.topMargin = getScaledSize(-30);
        layoutParams2.rightMargin = getScaledSize(-15);
        layoutParams2 = (FrameLayout.LayoutParams) findViewById(R.id.linbottomchips).getLayoutParams();
        layoutParams2.width = getScaledSize(73);
        layoutParams2.height = (layoutParams2.width * 24) / 73;
        findViewById(R.id.linbottomchips).setPadding(0, 0, 0, getScaledSize(1));
        LinearLayout.LayoutParams lvp = (LinearLayout.LayoutParams) findViewById(R.id.chipsbottom).getLayoutParams();
        width = getScaledSize(16);
        lvp.height = width;
        lvp.width = width;
        lvp.rightMargin = (width * 5) / 16;
        layoutParams2 = (FrameLayout.LayoutParams) findViewById(R.id.bottom_rightSign).getLayoutParams();
        width = getScaledSize(22);
        layoutParams2.height = width;
        layoutParams2.width = width;
        layoutParams2.rightMargin = (width * -23) / 22;
        lvp = (LinearLayout.LayoutParams) findViewById(R.id.frm_profile).getLayoutParams();
        lvp.width = lvp.height = getScaledSize(58);
        layoutParams2 = (FrameLayout.LayoutParams) findViewById(R.id.bottomWinAnim).getLayoutParams();
        width = getScaledSize(250);
        layoutParams2.width = width;
        layoutParams2.height = width;
        width = getScaledSize(9);
        findViewById(R.id.bottomUser_iv).setPadding(width, width, width, width);
        lvp = (LinearLayout.LayoutParams) findViewById(R.id.frm_userbottom_details).getLayoutParams();
        width = getScaledSize(73);
        lvp.width = width;
        lvp.height = (width * 38) / 73;
        lvp.topMargin = (width * -15) / 73;
        width2 = (width * 6) / 73;
        findViewById(R.id.frm_userbottom_details).setPadding(width2, width2, width2, (lvp.width * 5) / 73);
        TextView textView9 = (TextView) findViewById(R.id.bottomUsername_tv);
        textView9.setTextSize(0, (float) getScaledSize(12));
        textView9.setTypeface(getGameTypeface());
        textView9.setSelected(true);

        textView9 = (TextView) findViewById(R.id.bottomchips_tv);
        textView9.setTextSize(0, (float) scale(12));
        textView9.setTypeface(getGameFont());
        lvp = (LinearLayout.LayoutParams) findViewById(R.id.iv_userbottom_chips).getLayoutParams();
        width = getScaledSize(10);
        lvp.height = width;
        lvp.width = width;
        lvp.rightMargin = (width * 2) / 10;
        textView9 = (TextView) findViewById(R.id.bottomfinalbid_tv);
        textView9.setPadding(0, 0, 0, getScaledSize(2));
        textView9.setTextSize(0, (float) getScaledSize(18));
        textView9.setTypeface(getGameFont());
        layoutParams2 = (FrameLayout.LayoutParams) findViewById(R.id.anim_bottom_iv).getLayoutParams();
        width = getScaledSize(50);
        layoutParams2.height = width;
        layoutParams2.width = width;
        layoutParams2.topMargin = (width * 4) / 50;
        layoutParams2 = (FrameLayout.LayoutParams) findViewById(R.id.bankericon_bottom).getLayoutParams();
        width = getScaledSize(33);
        layoutParams2.height = width;
        layoutParams2.width = width;
        layoutParams2.leftMargin = (width * -35) / 33;
        layoutParams2.topMargin = (width * 8) / 33;
        textView4 = (TextView) findViewById(R.id.topCombinatoin_tv);
        layoutParams2 = (FrameLayout.LayoutParams) textView4.getLayoutParams();
        width = scale(143);
        layoutParams2.width = width;
        layoutParams2.height = (width * 26) / 143;
        layoutParams2.bottomMargin = (width * 8) / 143;
        textView4.setPadding((width * 5) / 143, 0, scale(30), (layoutParams2.width * 2) / 143);
        textView4.setTextSize(0, (float) scale(14));
        textView4.setTypeface(getGameFont());
        textView5 = (TextView) findViewById(R.id.topPoint_tv);
        layoutParams2 = (FrameLayout.LayoutParams) textView5.getLayoutParams();
        width = scale(32);
        layoutParams2.width = width;
        layoutParams2.height = (width * 33) / 32;
        layoutParams2.bottomMargin = (width * 8) / 32;
        layoutParams2.rightMargin = (width * -10) / 32;
        textView5.setTextSize(0, (float) scale(14));
        textView5.setTypeface(getGameFont());
        textView6 = (TextView) findViewById(R.id.topfrontset_tv);
        layoutParams2 = (FrameLayout.LayoutParams) textView6.getLayoutParams();
        width = scale(37);
        width2 = width;
        layoutParams2.height = width2;
        layoutParams2.width = width2;
        layoutParams2.rightMargin = (width * -25) / 37;
        layoutParams2.topMargin = (width * -7) / 37;
        textView6.setTextSize(0, (float) scale(17));
        textView6.setTypeface(getGameFont());
        textView7 = (TextView) findViewById(R.id.topmiddleset_tv);
        layoutParams2 = (FrameLayout.LayoutParams) textView7.getLayoutParams();
        width = scale(37);
        width2 = width;
        layoutParams2.height = width2;
        layoutParams2.width = width2;
        layoutParams2.rightMargin = (width * -25) / 37;
        layoutParams2.topMargin = (width * 40) / 37;
        textView7.setTextSize(0, (float) scale(17));
        textView7.setTypeface(getGameFont());
        textView8 = (TextView) findViewById(R.id.topbackset_tv);
        layoutParams2 = (FrameLayout.LayoutParams) textView8.getLayoutParams();
        width = scale(37);
        width2 = width;
        layoutParams2.height = width2;
        layoutParams2.width = width2;
        layoutParams2.rightMargin = (width * -25) / 37;
        layoutParams2.topMargin = (width * 87) / 37;
        textView8.setTextSize(0, (float) scale(17));
        textView8.setTypeface(getGameFont());
        layoutParams2 = (FrameLayout.LayoutParams) findViewById(R.id.lin_MaintopCards).getLayoutParams();
        layoutParams2.topMargin = getScaledSize(-20);
        layoutParams2.rightMargin = getScaledSize(-20);
        layoutParams2 = (FrameLayout.LayoutParams) findViewById(R.id.frm_TopUser_main).getLayoutParams();
        width = scale(210);
        layoutParams2.width = width;
        layoutParams2.height = (width * 170) / 210;
        layoutParams2.topMargin = (width * 25) / 210;
        layoutParams2.rightMargin = (width * 15) / 210;
        layoutParams2 = (FrameLayout.LayoutParams) findViewById(R.id.lintopchips).getLayoutParams();
        width = scale(73);
        layoutParams2.width = width;
        layoutParams2.height = (width * 24) / 73;
        layoutParams2.topMargin = (width * 5) / 73;
        findViewById(R.id.lintopchips).setPadding(0, 0, 0, getScaledSize(1));
        lvp = (LinearLayout.LayoutParams) findViewById(R.id.chipstop).getLayoutParams();
        width = scale(16);
        lvp.height = width;
        lvp.width = width;
        lvp.rightMargin = (width * 5) / 16;
        layoutParams2 = (FrameLayout.LayoutParams) findViewById(R.id.top_rightSign).getLayoutParams();
        width = scale(22);
        layoutParams2.height = width;
        layoutParams2.width = width;
        layoutParams2.rightMargin = (width * -23) / 22;
        lvp = (LinearLayout.LayoutParams) findViewById(R.id.frm_profile_top).getLayoutParams();
        lvp.width = lvp.height = scale(58);
        layoutParams2 = (FrameLayout.LayoutParams) findViewById(R.id.topWinAnim).getLayoutParams();
        width = getScaledSize(150);
        layoutParams2.width = width;
        layoutParams2.height = width;
        width = scale(9);
        findViewById(R.id.topUser_iv).setPadding(width, width, width, width);
        lvp = (LinearLayout.LayoutParams) findViewById(R.id.frm_usertop_details).getLayoutParams();
        width = scale(73);
        lvp.width = width;
        lvp.height = (width * 38) / 73;
        lvp.topMargin = (width * -15) / 73;
        width2 = (width * 6) / 73;
        findViewById(R.id.frm_usertop_details).setPadding(width2, width2, width2, (lvp.width * 5) / 73);
        textView9 = (TextView) findViewById(R.id.topUsername_tv);
        textView9.setTextSize(0, (float) scale(12));
        textView9.setTypeface(getGameFont());
        textView9.setSelected(true);
        textView9 = (TextView) findViewById(R.id.topchips_tv);
        textView9.setTextSize(0, (float) scale(12));
        textView9.setTypeface(getGameFont());
        lvp = (LinearLayout.LayoutParams) findViewById(R.id.iv_userTop_chips).getLayoutParams();
        width = getScaledSize(8);
        lvp.height = width;
        lvp.width = width;
        lvp.rightMargin = (width * 2) / 8;
        lvp.topMargin = getScaledSize(1);
        textView9 = (TextView) findViewById(R.id.topfinalbid_tv);
        textView9.setPadding(0, 0, 0, scale(2));
        textView9.setTextSize(0, (float) scale(18));
        textView9.setTypeface(getGameFont());
        layoutParams2 = (FrameLayout.LayoutParams) findViewById(R.id.anim_top_iv).getLayoutParams();
        width = scale(50);
        layoutParams2.height = width;
        layoutParams2.width = width;
        layoutParams2.topMargin = (width * 4) / 50;
        layoutParams2 = (FrameLayout.LayoutParams) findViewById(R.id.bankericon_top).getLayoutParams();
        width = scale(33);
        layoutParams2.height = width;
        layoutParams2.width = width;
        layoutParams2.leftMargin = (width * -35) / 33;
        layoutParams2.topMargin = (width * 8) / 33;
        textView4 = (TextView) findViewById(R.id.rightCombinatoin_tv);
        layoutParams2 = (FrameLayout.LayoutParams) textView4.getLayoutParams();
        width = scale(143);
        layoutParams2.width = width;
        layoutParams2.height = (width * 26) / 143;
        layoutParams2.bottomMargin = (width * 8) / 143;
        textView4.setPadding((width * 5) / 143, 0, scale(30), (layoutParams2.width * 2) / 143);
        textView4.setTextSize(0, (float) scale(14));
        textView4.setTypeface(getGameFont());
        textView5 = (TextView) findViewById(R.id.rightPoint_tv);
        layoutParams2 = (FrameLayout.LayoutParams) textView5.getLayoutParams();
        width = scale(32);
        layoutParams2.width = width;
        layoutParams2.height = (width * 33) / 32;
        layoutParams2.bottomMargin = (width * 8) / 32;
        layoutParams2.rightMargin = (width * -10) / 32;
        textView5.setTextSize(0, (float) scale(14));
        textView5.setTypeface(getGameFont());
        textView6 = (TextView) findViewById(R.id.rightfrontset_tv);
        layoutParams2 = (FrameLayout.LayoutParams) textView6.getLayoutParams();
        width = scale(37);
        width2 = width;
        layoutParams2.height = width2;
        layoutParams2.width = width2;
        layoutParams2.rightMargin = (width * -25) / 37;
        layoutParams2.topMargin = (width * -7) / 37;
        textView6.setTextSize(0, (float) scale(17));
        textView6.setTypeface(getGameFont());
        textView7 = (TextView) findViewById(R.id.rightmiddleset_tv);
        layoutParams2 = (FrameLayout.LayoutParams) textView7.getLayoutParams();
        width = scale(37);
        width2 = width;
        layoutParams2.height = width2;
        layoutParams2.width = width2;
        layoutParams2.rightMargin = (width * -25) / 37;
        layoutParams2.topMargin = (width * 40) / 37;
        textView7.setTextSize(0, (float) scale(17));
        textView7.setTypeface(getGameFont());
        textView8 = (TextView) findViewById(R.id.rightbackset_tv);
        layoutParams2 = (FrameLayout.LayoutParams) textView8.getLayoutParams();
        width = scale(37);
        width2 = width;
        layoutParams2.height = width2;
        layoutParams2.width = width2;
        layoutParams2.rightMargin = (width * -25) / 37;
        layoutParams2.topMargin = (width * 85) / 37;
        textView8.setTextSize(0, (float) scale(17));
        textView8.setTypeface(getGameFont());
        layoutParams2 = (FrameLayout.LayoutParams) findViewById(R.id.frm_RightUser_main).getLayoutParams();
        width = getScaledSize(130);
        layoutParams2.width = width;
        layoutParams2.height = (width * 260) / 130;
        layoutParams2.rightMargin = (width * 30) / 130;
        layoutParams2.bottomMargin = (width * 35) / 130;
        layoutParams2 = (FrameLayout.LayoutParams) findViewById(R.id.linrightchips).getLayoutParams();
        width = scale(73);
        layoutParams2.width = width;
        layoutParams2.height = (width * 24) / 73;
        layoutParams2.topMargin = (width * 5) / 73;
        findViewById(R.id.linrightchips).setPadding(0, 0, 0, getScaledSize(1));
        lvp = (LinearLayout.LayoutParams) findViewById(R.id.chipsright).getLayoutParams();
        width = getScaledSize(18);
        lvp.height = width;
        lvp.width = width;
        lvp.rightMargin = (width * 5) / 18;
        layoutParams2 = (FrameLayout.LayoutParams) findViewById(R.id.right_rightSign).getLayoutParams();
        width = scale(22);
        layoutParams2.height = width;
        layoutParams2.width = width;
        layoutParams2.rightMargin = (width * -23) / 22;
        lvp = (LinearLayout.LayoutParams) findViewById(R.id.frm_profile_right).getLayoutParams();
        lvp.width = lvp.height = scale(58);
        layoutParams2 = (FrameLayout.LayoutParams) findViewById(R.id.rightWinAnim).getLayoutParams();
        width = scale(150);
        layoutParams2.width = width;
        layoutParams2.height = width;
        width = scale(9);
        findViewById(R.id.rightUser_iv).setPadding(width, width, width, width);
        lvp = (LinearLayout.LayoutParams) findViewById(R.id.frm_userRight_details).getLayoutParams();
        width = scale(73);
        lvp.width = width;
        lvp.height = (width * 38) / 73;
        lvp.topMargin = (width * -15) / 73;
        width2 = (width * 6) / 73;
        findViewById(R.id.frm_userRight_details).setPadding(width2, width2, width2, (lvp.width * 5) / 73);
        textView9 = (TextView) findViewById(R.id.rightUsername_tv);
        textView9.setTextSize(0, (float) scale(12));
        textView9.setTypeface(getGameFont());
        textView9.setSelected(true);
        textView9 = (TextView) findViewById(R.id.rightchips_tv);
        textView9.setTextSize(0, (float) scale(12));
        textView9.setTypeface(getGameFont());
        lvp = (LinearLayout.LayoutParams) findViewById(R.id.iv_userRight_chips).getLayoutParams();
        width = scale(8);
        lvp.height = width;
        lvp.width = width;
        lvp.rightMargin = (width * 2) / 8;
        lvp.topMargin = scale(1);
        textView9 = (TextView) findViewById(R.id.rightfinalbid_tv);
        textView9.setPadding(0, 0, 0, scale(2));
        textView9.setTextSize(0, (float) scale(18));
        textView9.setTypeface(getGameFont());
        layoutParams2 = (FrameLayout.LayoutParams) findViewById(R.id.anim_right_iv).getLayoutParams();
        width = scale(50);
        layoutParams2.height = width;
        layoutParams2.width = width;
        layoutParams2.topMargin = (width * 4) / 50;
        layoutParams2 = (FrameLayout.LayoutParams) findViewById(R.id.bankericon_right).getLayoutParams();
        width = scale(33);
        layoutParams2.height = width;
        layoutParams2.width = width;
        layoutParams2.rightMargin = (width * -35) / 33;
        layoutParams2.topMargin = (width * 8) / 33;
        textView4 = (TextView) findViewById(R.id.leftCombinatoin_tv);
        layoutParams2 = (FrameLayout.LayoutParams) textView4.getLayoutParams();
        width = scale(143);
        layoutParams2.width = width;
        layoutParams2.height = (width * 26) / 143;
        layoutParams2.bottomMargin = (width * 8) / 143;
        textView4.setPadding((width * 5) / 143, 0, scale(30), (layoutParams2.width * 2) / 143);
        textView4.setTextSize(0, (float) scale(14));
        textView4.setTypeface(getGameFont());
        textView5 = (TextView) findViewById(R.id.leftPoint_tv);
        layoutParams2 = (FrameLayout.LayoutParams) textView5.getLayoutParams();
        width = scale(32);
        layoutParams2.width = width;
        layoutParams2.height = (width * 33) / 32;
        layoutParams2.bottomMargin = (width * 8) / 32;
        layoutParams2.rightMargin = (width * -10) / 32;
        textView5.setTextSize(0, (float) scale(14));
        textView5.setTypeface(getGameFont());
        textView6 = (TextView) findViewById(R.id.leftfrontset_tv);
        layoutParams2 = (FrameLayout.LayoutParams) textView6.getLayoutParams();
        width = scale(37);
        width2 = width;
        layoutParams2.height = width2;
        layoutParams2.width = width2;
        layoutParams2.rightMargin = (width * -25) / 37;
        layoutParams2.topMargin = (width * -7) / 37;
        textView6.setTextSize(0, (float) scale(17));
        textView6.setTypeface(getGameFont());
        textView7 = (TextView) findViewById(R.id.leftmiddleset_tv);
        layoutParams2 = (FrameLayout.LayoutParams) textView7.getLayoutParams();
        width = scale(37);
        width2 = width;
        layoutParams2.height = width2;
        layoutParams2.width = width2;
        layoutParams2.rightMargin = (width * -25) / 37;
        layoutParams2.topMargin = (width * 40) / 37;
        textView7.setTextSize(0, (float) scale(17));
        textView7.setTypeface(getGameFont());
        textView8 = (TextView) findViewById(R.id.leftbackset_tv);
        layoutParams2 = (FrameLayout.LayoutParams) textView8.getLayoutParams();
        width = scale(37);
        width2 = width;
        layoutParams2.height = width2;
        layoutParams2.width = width2;
        layoutParams2.rightMargin = (width * -25) / 37;
        layoutParams2.topMargin = (width * 85) / 37;
        textView8.setTextSize(0, (float) scale(17));
        textView8.setTypeface(getGameFont());
        layoutParams2 = (FrameLayout.LayoutParams) findViewById(R.id.frm_LeftUser_main).getLayoutParams();
        width = scale(130);
        layoutParams2.width = width;
        layoutParams2.height = (width * 260) / 130;
        layoutParams2.leftMargin = (width * 30) / 130;
        layoutParams2.bottomMargin = (width * 35) / 130;
        layoutParams2 = (FrameLayout.LayoutParams) findViewById(R.id.linleftchips).getLayoutParams();
        width = scale(73);
        layoutParams2.width = width;
        layoutParams2.height = (width * 24) / 73;
        layoutParams2.topMargin = (width * 5) / 73;
        findViewById(R.id.linleftchips).setPadding(0, 0, 0, getScaledSize(1));
        lvp = (LinearLayout.LayoutParams) findViewById(R.id.chipsleft).getLayoutParams();
        width = scale(16);
        lvp.height = width;
        lvp.width = width;
        lvp.rightMargin = (width * 5) / 16;
        layoutParams2 = (FrameLayout.LayoutParams) findViewById(R.id.left_rightSign).getLayoutParams();
        width = scale(22);
        layoutParams2.height = width;
        layoutParams2.width = width;
        layoutParams2.rightMargin = (width * -23) / 22;
        lvp = (LinearLayout.LayoutParams) findViewById(R.id.frm_profile_left).getLayoutParams();
        lvp.width = lvp.height = scale(58);
        layoutParams2 = (FrameLayout.LayoutParams) findViewById(R.id.leftWinAnim).getLayoutParams();
        width = scale(150);
        layoutParams2.width = width;
        layoutParams2.height = width;
        width = scale(9);
        findViewById(R.id.leftUser_iv).setPadding(width, width, width, width);
        lvp = (LinearLayout.LayoutParams) findViewById(R.id.frm_userLeft_details).getLayoutParams();
        width = scale(73);
        lvp.width = width;
        lvp.height = (width * 38) / 73;
        lvp.topMargin = (width * -15) / 73;
        width2 = (width * 6) / 73;
        findViewById(R.id.frm_userLeft_details).setPadding(width2, width2, width2, (lvp.width * 5) / 73);
        textView9 = (TextView) findViewById(R.id.leftUsername_tv);
        textView9.setTextSize(0, (float) scale(12));
        textView9.setTypeface(getGameFont());
        textView9.setSelected(true);
        textView9 = (TextView) findViewById(R.id.leftchips_tv);
        textView9.setTextSize(0, (float) scale(12));
        textView9.setTypeface(getGameFont());
        lvp = (LinearLayout.LayoutParams) findViewById(R.id.iv_userLeft_chips).getLayoutParams();
        width = scale(8);
        lvp.height = width;
        lvp.width = width;
        lvp.rightMargin = (width * 2) / 8;
        lvp.topMargin = scale(1);
        textView9 = (TextView) findViewById(R.id.leftfinalbid_tv);
        textView9.setPadding(0, 0, 0, scale(2));
        textView9.setTextSize(0, (float) scale(18));
        textView9.setTypeface(getGameFont());
        layoutParams2 = (FrameLayout.LayoutParams) findViewById(R.id.anim_left_iv).getLayoutParams();
        width = scale(50);
        layoutParams2.height = width;
        layoutParams2.width = width;
        layoutParams2.topMargin = (width * 4) / 50;
        layoutParams2 = (FrameLayout.LayoutParams) findViewById(R.id.bankericon_left).getLayoutParams();
        width = scale(33);
        layoutParams2.height = width;
        layoutParams2.width = width;
        layoutParams2.leftMargin = (width * -35) / 33;
        layoutParams2.topMargin = (width * 8) / 33;
        textView9 = (TextView) findViewById(R.id.Buy_in_iv);
        lvp = (LinearLayout.LayoutParams) textView9.getLayoutParams();
        width = getScaledSize(97);
        lvp.width = width;
        lvp.height = (width * 32) / 97;
        lvp.rightMargin = (width * 10) / 97;
        textView9.setTextSize(0, (float) getScaledSize(16));
        textView9.setTypeface(getGameFont());
        lvp = (LinearLayout.LayoutParams) findViewById(R.id.lin_chips_Main).getLayoutParams();
        lvp.height = getScaledSize(70);
        lvp.rightMargin = (lvp.height * -3) / 70;
        findViewById(R.id.lin_chips_Main).setPadding(0, getScaledSize(5), 0, 0);
        TextView textView10 = (TextView) findViewById(R.id.selectSeat_tv);
        textView10.setTextSize(0, (float) getScaledSize(20));
        textView10.setTypeface(getGameTypeface());
        // There are exactly four chip buttons. table.betValues needs at least four entries, and
        // calling longValue() on a null element throws.
        int[] tv_chip = new int[]{R.id.tv_chips1, R.id.tv_chips2, R.id.tv_chips3, R.id.tv_chips4};
        for (int i2 = 0; i2 < 4; i2++) {
            TextView textView11 = (TextView) findViewById(tv_chip[i2]);
            LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) textView11.getLayoutParams();
            chipMargin = getScaledSize(60);
            layoutParams3.width = chipMargin;
            layoutParams3.height = (chipMargin * 62) / 60;
            if (i2 != 0) {
                layoutParams3.leftMargin = (chipMargin * 5) / 60;
            }
            chipMargin = getScaledSize(20);
            textView11.setPadding(chipMargin, chipMargin, chipMargin, getScaledSize(22));
            ((AutofitTextView) textView11).getAutofitHelper().setMaxTextSize(0, scale(13));
            textView11.setTypeface(getGameTypeface());
            // Each chip button shows its bet value, so chipButtons[i] and betValues[i] describe
            // the same chip.
            textView11.setText(AdManager.formatChips(table.betValues[i2].longValue()));
        }
        LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) findViewById(R.id.iv_takeback).getLayoutParams();
        chipWidth = getScaledSize(57);
        layoutParams3.height = chipWidth;
        layoutParams3.width = chipWidth;
        layoutParams3.leftMargin = (chipWidth * 5) / 57;
        LinearLayout.LayoutParams lvp2 = (LinearLayout.LayoutParams) findViewById(R.id.done_iv).getLayoutParams();
        chipMargin = getScaledSize(57);
        lvp2.height = chipMargin;
        lvp2.width = chipMargin;
        lvp2.leftMargin = (chipMargin * 5) / 57;
        // Card offsets of the 3-5-5 hand rows, relative to a card width of 50
        int[] ax = new int[]{20, 40, 60, 0, 20, 40, 60, 80, 0, 20, 40, 60, 80};
        int[] ay = new int[]{-5, -8, -3, 44, 36, 34, 38, 48, 90, 80, 77, 80, 90};
        FrameLayout.LayoutParams layoutParams4 = null;
        // If cardViews is empty the loop is skipped and no card is sized.
        int i3 = table.cardViews.size();
        chipHeight = getScaledSize(50);
        // Each card's position in its player's array indexes ax and ay, so every array in
        // cardViews must hold at most 13 views or this throws ArrayIndexOutOfBoundsException. By
        // the numbers, indexes 0-2 form the upper row, 3-7 the middle row and 8-12 the lower row.
        for (int i2 = 0; i2 < i3; i2++) {
            ImageView[] bottomArr = table.cardViews.get(i2);
            for (int i4 = 0; i4 < bottomArr.length; i4++) {
                layoutParams4 = (FrameLayout.LayoutParams) bottomArr[i4].getLayoutParams();
                layoutParams4.width = chipHeight;
                layoutParams4.height = (chipHeight * 65) / 50;
                // Example: if getScaledSize(50) returns 100, card 4 (a middle-row card) is 100 by
                // 130 px at offset (40, 72).
                layoutParams4.leftMargin = (ax[i4] * chipHeight) / 50;
                layoutParams4.topMargin = (ay[i4] * chipHeight) / 50;
            }
        }
        layoutParams4 = (FrameLayout.LayoutParams) findViewById(R.id.frmchat_bottom).getLayoutParams();
        width = getScaledSize(200);
        layoutParams4.width = width;
        layoutParams4.height = (width * 140) / 200;
        layoutParams4.leftMargin = (width * 45) / 200;
        layoutParams4.bottomMargin = (width * 100) / 200;
        layoutParams4 = (FrameLayout.LayoutParams) findViewById(R.id.frmchat_left).getLayoutParams();
        width = scale(200);
        layoutParams4.width = width;
        layoutParams4.height = (width * 140) / 200;
        layoutParams4.leftMargin = (width * 5) / 200;
        layoutParams4.bottomMargin = (width * 75) / 200;
        layoutParams4 = (FrameLayout.LayoutParams) findViewById(R.id.frmchat_top).getLayoutParams();
        width = scale(200);
        layoutParams4.width = width;
        layoutParams4.height = (width * 140) / 200;
        layoutParams4.leftMargin = (width * 45) / 200;
        layoutParams4.topMargin = (width * 50) / 200;
        layoutParams4 = (FrameLayout.LayoutParams) findViewById(R.id.frmchat_right).getLayoutParams();
        width = scale(200);
        layoutParams4.width = width;
        layoutParams4.height = (width * 140) / 200;
        layoutParams4.rightMargin = (width * 5) / 200;
        layoutParams4.bottomMargin = (width * 75) / 200;
        // Minimum sizes are in pixels, like the text size. An empty messageTexts array simply skips
        // the loop.
        for (int i5 = 0; i5 < table.messageTexts.length; i5++) {
            table.messageTexts[i5].setTextSize(0, (float) scale(16));
            table.messageTexts[i5].setTypeface(getGameFont());
            table.messageTexts[i5].setMinWidth(scale(70));
            table.messageTexts[i5].setMinHeight(scale(40));
        }
        FrameLayout.LayoutParams layoutParams5 = (FrameLayout.LayoutParams) findViewById(R.id.frm_emojibottom).getLayoutParams();
        width = getScaledSize(58);
        layoutParams5.width = width;
        layoutParams5.height = (width * 45) / 58;
        layoutParams5.rightMargin = (width * 15) / 58;
        layoutParams5.bottomMargin = (width * 160) / 58;
        findViewById(R.id.frm_emojibottom).setPadding(getScaledSize(15), 0, 0, 0);
        layoutParams5 = (FrameLayout.LayoutParams) findViewById(R.id.frm_emojileft).getLayoutParams();
        width = scale(58);
        layoutParams5.width = width;
        layoutParams5.height = (width * 45) / 58;
        layoutParams5.leftMargin = (width * 135) / 58;
        layoutParams5.topMargin = (width * 15) / 58;
        findViewById(R.id.frm_emojileft).setPadding(getScaledSize(15), 0, 0, 0);
        layoutParams5 = (FrameLayout.LayoutParams) findViewById(R.id.frm_emojitop).getLayoutParams();
        width = scale(58);
        layoutParams5.width = width;
        layoutParams5.height = (width * 45) / 58;
        layoutParams5.rightMargin = (width * 15) / 58;
        layoutParams5.topMargin = (width * 90) / 58;
        findViewById(R.id.frm_emojitop).setPadding(getScaledSize(15), 0, 0, 0);
        layoutParams5 = (FrameLayout.LayoutParams) findViewById(R.id.frm_emojiright).getLayoutParams();
        width = scale(58);
        layoutParams5.width = width;
        layoutParams5.height = (width * 45) / 58;
        layoutParams5.rightMargin = (width * 135) / 58;
        layoutParams5.topMargin = (width * 15) / 58;
        findViewById(R.id.frm_emojiright).setPadding(0, 0, getScaledSize(15), 0);
        layoutParams5 = (FrameLayout.LayoutParams) findViewById(R.id.trunAnim_view).getLayoutParams();
        layoutParams5.width = layoutParams5.height = getScaledSize(150);
        layoutParams5 = (FrameLayout.LayoutParams) findViewById(R.id.star1).getLayoutParams();
        width = getScaledSize(28);
        layoutParams5.height = width;
        layoutParams5.width = width;
        layoutParams5.rightMargin = (width * 48) / 28;
        layoutParams5.topMargin = (width * 15) / 28;
        layoutParams5 = (FrameLayout.LayoutParams) findViewById(R.id.star2).getLayoutParams();
        width = scale(28);
        layoutParams5.height = width;
        layoutParams5.width = width;
        layoutParams5.rightMargin = (width * 55) / 28;
        layoutParams5.bottomMargin = (width * 15) / 28;
        layoutParams5 = (FrameLayout.LayoutParams) findViewById(R.id.star3).getLayoutParams();
        width = scale(28);
        layoutParams5.height = width;
        layoutParams5.width = width;
        layoutParams5.rightMargin = (width * 45) / 28;
        layoutParams5.bottomMargin = (width * 25) / 28;
        layoutParams5 = (FrameLayout.LayoutParams) findViewById(R.id.star4).getLayoutParams();
        width = scale(28);
        layoutParams5.height = width;
        layoutParams5.width = width;
        layoutParams5.rightMargin = (width * 35) / 28;
        layoutParams5.bottomMargin = (width * 45) / 28;
        layoutParams5 = (FrameLayout.LayoutParams) findViewById(R.id.star5).getLayoutParams();
        width = scale(28);
        layoutParams5.height = width;
        layoutParams5.width = width;
        layoutParams5.rightMargin = (width * 15) / 28;
        layoutParams5.bottomMargin = (width * 50) / 28;
        layoutParams5 = (FrameLayout.LayoutParams) findViewById(R.id.star6).getLayoutParams();
        width = scale(28);
        layoutParams5.height = width;
        layoutParams5.width = width;
        layoutParams5.leftMargin = (width * 15) / 28;
        layoutParams5.bottomMargin = (width * 55) / 28;
        layoutParams5 = (FrameLayout.LayoutParams) findViewById(R.id.star7).getLayoutParams();
        width = scale(28);
        layoutParams5.height = width;
        layoutParams5.width = width;
        layoutParams5.leftMargin = (width * 30) / 28;
        layoutParams5.bottomMargin = (width * 43) / 28;
        layoutParams5 = (FrameLayout.LayoutParams) findViewById(R.id.star8).getLayoutParams();
        width = scale(28);
        layoutParams5.height = width;
        layoutParams5.width = width;
        layoutParams5.leftMargin = (width * 45) / 28;
        layoutParams5.bottomMargin = (width * 30) / 28;
        layoutParams5 = (FrameLayout.LayoutParams) findViewById(R.id.star9).getLayoutParams();
        width = scale(28);
        layoutParams5.height = width;
        layoutParams5.width = width;
        layoutParams5.leftMargin = (width * 50) / 28;
        layoutParams5.bottomMargin = (width * 10) / 28;
        layoutParams5 = (FrameLayout.LayoutParams) findViewById(R.id.star10).getLayoutParams();
        width = scale(28);
        layoutParams5.height = width;
        layoutParams5.width = width;
        layoutParams5.leftMargin = (width * 50) / 28;
        layoutParams5.topMargin = (width * 10) / 28;
        for (int i6 = 0; i6 < table.extraCardViews.size(); i6++) {
            for (int i7 = 0; i7 < table.extraCardViews.get(i6).length; i7++) {
                // INVISIBLE views keep their measured space, so showing them later does not shift
                // their neighbours.
                table.extraCardViews.get(i6)[i7].setVisibility(View.INVISIBLE);
            }
        }
    }



    /**
     * player is a player index, drawn at slot lastChoices[player]; all other popups are hidden
     * first.
     */
    void showChatMessage(String message, int player) {
        for (int i = 0; i < playerViews.popupViews.length; i++) {
            playerViews.popupViews[i].setVisibility(View.GONE);
        }
        final View bubble = playerViews.messageViews[lastChoices[player]];
        playerViews.messageTexts[lastChoices[player]].setText(message);
        bubble.setVisibility(View.VISIBLE);
        // hide the message again after three seconds
        bubble.postDelayed(new Runnable() {
            @Override
            public void run() {
                bubble.setVisibility(View.GONE);
            }
        }, 3000);
    }


    /**
     * Starts the showdown. After 800 ms it walks the four slots from mySeat with wrapping; fouled
     * hands and hands with a special rank are revealed and flipped at once, each sound playing at
     * most once, and each lowers the pending count. After 500 ms more the other hands are revealed
     * stage by stage.
     */
    void showBankerCards()
    {
        Log.d("NewPlaying", "ShowBankerCards: ");
        // playerViews is null after exitGame, so a late call stops here.
        if (playerViews == null)
            return;

        cardDeck.play(cardDeck.getSounds()[0]);
        findViewById(R.id.lin_bottom).setVisibility(View.GONE);

        for(int i = 0; i < GameTable.players.size(); i++){
            playerViews.readyMarks[i].setVisibility(View.INVISIBLE);
            playerViews.cardHolders[i].setVisibility(View.VISIBLE);
            playerViews.betHolders[i].setVisibility(View.VISIBLE);
        }


        delayHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                int pending = GameTable.players.size();
                int index = mySeat;
                boolean soundBusted = false;
                boolean soundDeal = false;

                for (int i = 0; i < GameTable.players.size(); i++) {
                    if (index >= GameTable.players.size()) index = 0;
                    if (GameTable.players.get(index).getHand().isFoul()) {
                        GameTable.players.get(index).showCards(null, getResources());
                        if (!soundBusted) {
                            cardDeck.play(cardDeck.getSounds()[1]);
                            soundBusted = true;
                        }
                    } else {
                        if (GameTable.players.get(index).getHand().getSpecialRank() != null) {
                            GameTable.players.get(index).showCards(GameTable.players.get(index).getHand().getSpecialRank(), getResources());
                            if (!soundDeal) {
                                cardDeck.play(cardDeck.soundReveal);
                                soundDeal = true;
                            }
                        }
                    }

                    if (GameTable.players.get(index).getHand().getSpecialRank() != null ||
                            GameTable.players.get(index).getHand().isFoul()) {
                        updateCardImages(GameTable.players.get(index).getHand(), playerViews.cardViews.get(index));
                        pending--;
                    }
                    index++;
                }


                final int finalPending = pending;
                delayHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        revealCards(0, finalPending);
                    }
                }, 500);

            }
        }, 800);
    }


    // Deals one stage to every seat whose cards are not shown yet; after the third stage the round is settled.
    void revealCards(final int stage, final int lastId) {
        // Reveal order starts at mySeat and wraps past the last slot. The loop always runs four
        // times, so exactly four seats must exist in GameTable.players.
        int slot = mySeat;

        // Hands already shown skip a turn: delayIndex is lowered and raised again, so the next
        // slot reuses this delay. Example with mySeat 1 and slot 2 fouled: slot 1 at 0 ms, slot 3
        // at 1500 ms, slot 0 at 3000 ms.
        int delayIndex = 0;
        for (int i = 0; i < 4; i++) {
            if (slot >= GameTable.players.size()) slot = 0;

            boolean hasCards = GameTable.players.get(slot).getHand().getSpecialRank() != null ||
                    GameTable.players.get(slot).getHand().isFoul();

            if (hasCards) {
                delayIndex--;
                // When the last slot in this order is already shown, this branch posts the next
                // stage itself, or settleRound after stage 2, 1500 ms after the last step it
                // posted.
                if(i==3){
                    delayHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if(stage+1<3) {
                                int tmp=stage +1;
                                revealCards(tmp,lastId);
                            }else {
                                if (!isFinishing())
                                    settleRound();
                            }
                        }
                    }, 1500+delayIndex* 1500);
                }
            } else {
                delayHandler.postDelayed(new MultiDealRound(this, slot, stage, i, lastId), delayIndex*1500);
            }
            slot++;
            delayIndex++;
        }
    }



    /**
     * Rebuilds the four slot records (0 bottom, 1 left, 2 top, 3 right) with their labels and
     * row-total views, then fills each from Multiplayer.players through lastChoices. Every player
     * index must already be mapped. It ends in phase 7 with the banker's bet area hidden, and
     * starts this device's betting turn unless it is the banker.
     */
    void initPlayers()
    {
        findViewById(R.id.lin_chips).setVisibility(View.VISIBLE);
        GameTable.players.clear();

        HandGroup bottomPiles = new HandGroup((TextView) findViewById(R.id.bottomfrontset_tv), (TextView) findViewById(R.id.bottommiddleset_tv), (TextView) findViewById(R.id.bottombackset_tv));
        HandGroup leftPiles = new HandGroup((TextView) findViewById(R.id.leftfrontset_tv), (TextView) findViewById(R.id.leftmiddleset_tv), (TextView) findViewById(R.id.leftbackset_tv));
        HandGroup topPiles = new HandGroup((TextView) findViewById(R.id.topfrontset_tv), (TextView) findViewById(R.id.topmiddleset_tv), (TextView) findViewById(R.id.topbackset_tv));
        HandGroup rightPiles = new HandGroup((TextView) findViewById(R.id.rightfrontset_tv), (TextView) findViewById(R.id.rightmiddleset_tv), (TextView) findViewById(R.id.rightbackset_tv));

        GameTable.players.put(0, new PlayerData((MyImageView) findViewById(R.id.bottomUser_iv), (TextView) findViewById(R.id.bottomchips_tv), (TextView) findViewById(R.id.bottomUsername_tv), (TextView) findViewById(R.id.bottomCombinatoin_tv), (TextView) findViewById(R.id.bottomPoint_tv), (TextView) findViewById(R.id.bottomfinalbid_tv), bottomPiles));
        GameTable.players.put(1, new PlayerData((MyImageView) findViewById(R.id.leftUser_iv), (TextView) findViewById(R.id.leftchips_tv), (TextView) findViewById(R.id.leftUsername_tv), (TextView) findViewById(R.id.leftCombinatoin_tv), (TextView) findViewById(R.id.leftPoint_tv), (TextView) findViewById(R.id.leftfinalbid_tv), leftPiles));
        GameTable.players.put(2, new PlayerData((MyImageView) findViewById(R.id.topUser_iv), (TextView) findViewById(R.id.topchips_tv), (TextView) findViewById(R.id.topUsername_tv), (TextView) findViewById(R.id.topCombinatoin_tv), (TextView) findViewById(R.id.topPoint_tv), (TextView) findViewById(R.id.topfinalbid_tv), topPiles));
        GameTable.players.put(3, new PlayerData((MyImageView) findViewById(R.id.rightUser_iv), (TextView) findViewById(R.id.rightchips_tv), (TextView) findViewById(R.id.rightUsername_tv), (TextView) findViewById(R.id.rightCombinatoin_tv), (TextView) findViewById(R.id.rightPoint_tv), (TextView) findViewById(R.id.rightfinalbid_tv), rightPiles));

        for(int i = 0; i < GameTable.players.size(); i++){
            // setSeat stores the player index on its slot's record.
            GameTable.players.get(lastChoices[i]).setSeat(i);
        }

        for (int i = 0; i < GameTable.players.size(); i++) {
            int n = lastChoices[i];
            if (n == 0) {
                // Slot 0 takes the stored chip count; other slots take their player record's
                // chips.
                GameTable.players.get(n).setChips(GamePreferences.getChips());
            }
            else {
                GameTable.players.get(n).setChips(Multiplayer.players.get(i).getChips());
            }
            GameTable.players.get(n).setName(Multiplayer.players.get(i).getName());
            GameTable.players.get(n).setAvatar(Multiplayer.players.get(i).getAvatar());
            playerViews.avatarViews[n].loadImage(this, Multiplayer.players.get(i).getAvatar());
            playerViews.nameViews[n].setText(Multiplayer.players.get(i).getName());
            playerViews.betHolders[n].setVisibility(View.VISIBLE);

            // Only the host places bets for robot seats, skipping the seat at mySeat. The amount
            // is a random entry of betOptions.
            if(Multiplayer.isHost && Multiplayer.players.size()>0 && Multiplayer.players.get(i).isRobot() && mySeat != n) {
                // Only the host bets for robots, never at the banker slot, using a random entry of
                // betOptions; UserSetup handles the end of each animation.
                long seed = playerViews.betOptions.get(new Random().nextInt(playerViews.betOptions.size()));
                playerViews.betPanels[n].autoBet(seed, new UserSetup(this,n,i,seed));
            }
        }

        if(mySeat==0) findViewById(R.id.lin_bottom).setVisibility(View.GONE);
        else highlightTurn();
        gamePhase = 7;
        playerViews.betHolders[mySeat].setVisibility(View.INVISIBLE);

    }


    /**
     * Plays the turn sound and starts the turn timer, whose end reaches onTurnStart.
     */
    void highlightTurn() {
        cardDeck.play(cardDeck.getSounds()[2]);
        gameHelper.start();
    }


    /**
     * Prepares the next round: stops if playerViews is gone or slot 0 cannot cover the smallest
     * bet, counts a finished game when roundNumber is 0, clears each mapped slot's cards, bets,
     * tags, record and result, advances the round and, on rounds 4, 7 and 10, moves the banker one
     * slot. The countdown then leads to startRound2.
     */
    void resetRound() {
        if(playerViews==null)return;
        if(checkLowBoot()){
            return;
        }
        if (roundNumber == 0)
            GamePreferences.setGamesPlayed(GamePreferences.getGamesPlayed() + 1);

        findViewById(R.id.btn_newRound).setVisibility(View.GONE);
        findViewById(R.id.lin_bottmChipstv).setVisibility(View.GONE);


            findViewById(R.id.iv_takeback).setEnabled(true);
            findViewById(R.id.iv_takeback).setAlpha(1.0f);

        clearBooleans();

        // Card backs are reset to the current back choice for every mapped slot.
        int id = dealer.getCardBacks()[dealer.cardBackIndex];
        for (int n = 0; n < GameTable.players.size(); n++) {
            final int slot = lastChoices[n];
            playerViews.cardHolders[slot].setVisibility(View.GONE);
            playerViews.betHolders[slot].setVisibility(View.INVISIBLE);
            playerViews.readyMarks[slot].setVisibility(View.GONE);
            playerViews.betPanels[slot].returnChips(null);

            ImageView[] cards = playerViews.cardViews.get(slot);
            for (int i = 0; i < cards.length; i++) {
                cards[i].setImageResource(id);

            }

            GameTable.players.get(slot).reset();
            GameTable.players.get(slot).getResultView().setText("0");

            flags[slot] = false;
        }

        // Done and take-back stay usable only if a bet is still on slot 0's panel.
        findViewById(R.id.done_iv).setEnabled(playerViews.betPanels[0].getBet()>0 );
        findViewById(R.id.iv_takeback).setEnabled(playerViews.betPanels[0].getBet()>0 );

        gamePhase=7;
        roundNumber++;
        ((TextView) findViewById(R.id.Roundnum_tv)).setText(roundNumber + "/12");
        // the dealer mark moves on to the next seat every three rounds
        if (roundNumber == 4 || roundNumber == 7 || roundNumber == 10) {
            playerViews.bankerIcons[mySeat].setVisibility(View.GONE);
            // Example: mySeat 3 on round 4 wraps to 0, making this device the banker.
            mySeat = mySeat == 3 ? 0 : mySeat + 1;
            playerViews.bankerIcons[mySeat].setVisibility(View.VISIBLE);
            if(!AdManager.skipInterstitial)
            getGoogleClass().showAd(null);
        }

        Runtime.getRuntime().gc();
        System.gc();

        startCountdown();
    }


    /**
     * -1 hides all tags and zeroes readyCount. Otherwise the tag shows and readyCount rises, but
     * only the first time for a slot, so repeated calls for the same slot count once.
     */
    void showReadyTag(int seat) {
        Log.d("NewPlaying", "ShowReadyTag: " + seat);
        if (seat == -1) {
            readyCount = 0;
            for (int i = 0; i < playerViews.readyTags.length; i++) {
                playerViews.readyTags[i].setImageResource(0);
                playerViews.readyTags[i].setVisibility(View.INVISIBLE);
            }
            return;
        }
        if (playerViews.readyTags[seat].getVisibility() == View.VISIBLE) return;
        Log.d("NewPlaying", "ShowReadyTag: " + GameTable.players.get(seat).getName());
        readyCount++;
        playerViews.readyTags[seat].setScaleX(1f);
        playerViews.readyTags[seat].setScaleY(1f);
        playerViews.readyTags[seat].setImageResource(0);
        playerViews.readyTags[seat].setImageResource(R.drawable.iv_ready);
        playerViews.readyTags[seat].setVisibility(View.VISIBLE);

    }


    /**
     * Opens betting after the countdown, provided at least two counted players remain and fewer
     * than three players are robots; otherwise the game ends. The banker waits; any other device
     * gets its chip buttons, capped by its chips when below the top bet. The host swaps weak or
     * departed players for fresh robots and auto-bets for robots outside the banker slot.
     */
    void startRound2() {
        if(checkLowBoot()){
            return;
        }
        // This local playerCount counts robots and shadows the field, which the condition below
        // reads as this.playerCount.
        int playerCount=0;
        for(int i = 0 ; i < Multiplayer.players.size();i++){
            if(Multiplayer.players.get(i).isRobot())
                playerCount++;
        }
        if(this.playerCount >= 2 && playerCount<3) {
            clearBooleans();
        if (mySeat == 0)
            findViewById(R.id.lin_bottom).setVisibility(View.GONE);
        else {
            if(GameTable.players.get(0).getChips()<playerViews.betValues[playerViews.betValues.length-1]) {
                findViewById(R.id.lin_bottmChipstv).setVisibility(GameTable.players.get(0).getChips() <= 0 ? View.VISIBLE : View.GONE);
                playerViews.betPanels[0].limitBet(GameTable.players.get(0).getChips(), findViewById(R.id.iv_takeback));
            }
            // the chip buttons that the deal put away come back with the bet
            findViewById(R.id.lin_chips).setVisibility(View.VISIBLE);
            findViewById(R.id.lin_bottom).setVisibility(View.VISIBLE);
            setButtonsEnabled(true);
            highlightTurn();
        }

            for (int n = 0; n < GameTable.players.size(); n++) {
                 final int slot = lastChoices[n];
                 final int playerIndex = n;
                playerViews.betHolders[n].setVisibility(View.VISIBLE);

                if(Multiplayer.isHost && Multiplayer.players.size()>0) {
                    // MACHINE players and players below the smallest bet become fresh robots;
                    // robots at or below the top bet are replaced with new chips too.
                    if(Multiplayer.players.get(n).getType().equals("MACHINE") || GameTable.players.get(slot).getChips()<playerViews.betValues[0]) {
                        addRobotPlayer(n);
                    }else if(Multiplayer.players.get(n).isRobot() && GameTable.players.get(slot).getChips()<=playerViews.betValues[playerViews.betValues.length-1] ){

                        addRobotPlayer(n);

                    }
                }

                    if(Multiplayer.isHost && Multiplayer.players.size()>0 && Multiplayer.players.get(n).isRobot() && mySeat != slot) {
                        final long seed = playerViews.betOptions.get(new Random().nextInt(playerViews.betOptions.size()));
                        playerViews.betPanels[slot].autoBet(seed, new ActionCallback() {
                            @Override
                            public void onAction() {
                                super.onAction();
                                playerViews.readyMarks[slot].setVisibility(View.VISIBLE);
                                GameTable.players.get(slot).setReady(true);
                                Log.d("NewPlaying", "startNewRound: ----------------->  "+GameTable.players.get(playerIndex).getName());

                                JSONObject jsonObject = new JSONObject();
                                try {
                                    jsonObject.put("usc", seed);
                                    jsonObject.put("ui", playerIndex);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                // Each robot's bet goes out as event 8; 2 s later tryStartRound
                                // deals if everyone is ready, and ui -1 tells receivers not to
                                // mark any slot.
                                avatarProvider.send(8, jsonObject);
                                delayHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        JSONObject jsonObject = new JSONObject();
                                        JSONArray array = tryStartRound();
                                        try {
                                            jsonObject.put("dbc", array);
                                            jsonObject.put("ui", -1);
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                        avatarProvider.send(10, jsonObject);
                                    }
                                }, 2000);

                            }
                        });
                    }

            }

        findViewById(R.id.done_iv).setEnabled(playerViews.betPanels[0].getBet()>0);
        findViewById(R.id.iv_takeback).setEnabled(playerViews.betPanels[0].getBet()>0);
        findViewById(R.id.iv_takeback).setAlpha(1.0f);
            playerViews.betHolders[mySeat].setVisibility(View.INVISIBLE);

        updateAdLayout();

        }else{
            exitFromDialog();
        }

    }

    /**
     * Ticks the radio button for a table constant received from another player; canPlay is cleared
     * first. Values other than the four constants tick nothing.
     */
    void selectTableColor(int drawable) {
        canPlay = false;
        if (drawable == AdManager.TABLE_GREEN)
            ((RadioButton) findViewById(R.id.rbTableGreen)).setChecked(true);
        else if (drawable == AdManager.TABLE_RED)
            ((RadioButton) findViewById(R.id.rbTableRed)).setChecked(true);
        else if (drawable == AdManager.TABLE_PINK)
            ((RadioButton) findViewById(R.id.rbTablePink)).setChecked(true);
        else if (drawable == AdManager.TABLE_BLUE)
            ((RadioButton) findViewById(R.id.rbTableBlue)).setChecked(true);

    }


    /**
     * Between-round countdown: 8 s before a new game (round 1), 6 s otherwise, then startRound2
     * unless the screen is finishing. Example: 5400 ms left shows 5.
     */
    void startCountdown() {


        final String message = getString((roundNumber == 1) ? R.string.new_Gamestart : R.string.new_Roundstart);
        statusText.setVisibility(View.VISIBLE);


        CountDownTimer c = new CountDownTimer((roundNumber == 1) ? (long) 8000 : (long) 6000, 1000L) {
            public void onFinish() {
                statusText.setVisibility(View.GONE);

                if (!isFinishing())
                    startRound2();

            }

            public void onTick(long millisUntilFinished) {
               int  seconds = (int) ((millisUntilFinished / 1000) % 60);
                statusText.setText(message + String.format("%01d", new Object[]{seconds}) + getString(R.string.second));
            }
        };
        countDownTimer= c.start();

    }





	/**
	 * Gives seven seconds to choose a seat, showing either the choose or the wait text with
	 * two-digit seconds. At the end the seat buttons are hidden and, on the host while still in
	 * seat choice (phase -1 or 4), the remaining players are seated at random after 1.5 s.
	 */
	void startSeatCountdown() {
		actionTimer = new CountDownTimer(7000, 1000) {
			@Override
			public void onTick(long millisUntilFinished) {
				int seconds = (int) ((millisUntilFinished / 1000) % 60);
				TextView tvSeatHeader = findViewById(R.id.selectSeat_tv);
				String timeText = String.format("%02d", seconds);
				tvSeatHeader.setText((seatChosen ? getString(R.string.waitforother) : getString(R.string.choose_seat_m)) + timeText);
			}

			@Override
			public void onFinish() {
				if (isFinishing()) return;

				((TextView) findViewById(R.id.selectSeat_tv)).setText(getString(R.string.waitforother));
				for (int i = 0; i < playerViews.seatButtons.length; i++) {
					playerViews.seatButtons[i].setVisibility(View.GONE);
				}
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
	 * A win raises the win streak, games won, experience by 0.2 and progress on the win
	 * achievements and quest, then shows a ProductDialog with any unlocked titles. A loss resets
	 * the streak counter and the three win-streak achievements to 0 and adds 0.1 experience.
	 */
	void recordGameResult(boolean isWin) {
		if (isWin) {
			Playing.winCount++;
			GamePreferences.setGamesWon(GamePreferences.getGamesWon() + 1);
			GamePreferences.setExperience(this, GamePreferences.getExperience() + 0.2f);

			final ArrayList<String> unlockedItems = new ArrayList<>();
			if (GamePreferences.addProgress(Achievement.a_WelcomeToGame.key, 1))
				unlockedItems.add(Achievement.a_WelcomeToGame.getTitle(this));
			if (GamePreferences.addProgress(Achievement.a_Won100Games.key, 1))
				unlockedItems.add(Achievement.a_Won100Games.getTitle(this));
			if (GamePreferences.addProgress(Achievement.a_Won250Games.key, 1))
				unlockedItems.add(Achievement.a_Won250Games.getTitle(this));
			if (GamePreferences.addProgress(Achievement.a_Won500Games.key, 1))
				unlockedItems.add(Achievement.a_Won500Games.getTitle(this));
			if (GamePreferences.addProgress(Achievement.a_WinThreeGameRow.key, 1))
				unlockedItems.add(Achievement.a_WinThreeGameRow.getTitle(this));
			if (GamePreferences.addProgress(Achievement.a_WinFiveGameRow.key, 1))
				unlockedItems.add(Achievement.a_WinFiveGameRow.getTitle(this));
			if (GamePreferences.addProgress(Achievement.a_WinTenGameRow.key, 1))
				unlockedItems.add(Achievement.a_WinTenGameRow.getTitle(this));
			if (GamePreferences.addProgress(Quest.q_WinGame.key, 1))
				unlockedItems.add(Quest.q_WinGame.getTitle(this));

			new ProductDialog(this, unlockedItems, new ActionCallback() {
				@Override
				public void onAction() {
					super.onAction();
				}
			});
		} else {
			Playing.winCount = 0;
			GamePreferences.setExperience(this, GamePreferences.getExperience() + 0.1f);

			GamePreferences.setProgress(Achievement.a_WinThreeGameRow.key, 0);
			GamePreferences.setProgress(Achievement.a_WinFiveGameRow.key, 0);
			GamePreferences.setProgress(Achievement.a_WinTenGameRow.key, 0);
		}
	}

	/**
	 * Flips thirteen card views to the hand's faces: views 0-2 take row 0, 3-7 row 1 and 8-12 row
	 * 2. A short or missing row throws, which is logged, and the views after it stay unflipped.
	 */
	void updateCardImages(HandGroup groupInfo, ImageView[] cardImages) {
		try {

			for (int i = 0; i < cardImages.length; i++) {
				if (i < 3) {
					ImageView topCard = cardImages[i];
					int index = i;
					int resId = groupInfo.getRows()[0].getCards().get(index).getImageId();
					flipCard(topCard, resId);

				} else if (i < 8) {
					ImageView frontCard = (cardImages)[i];
					int index = i - 3;
					int resId = groupInfo.getRows()[1].getCards().get(index).getImageId();
					flipCard(frontCard, resId);
				} else {
					ImageView backCard = (cardImages)[i];
					int index = i - 8;
					int resId = groupInfo.getRows()[2].getCards().get(index).getImageId();
					flipCard(backCard, resId);
				}
			}

		} catch (Exception ex) {
			logError("Get Error While Update Imges");
			ex.printStackTrace();
		}
	}

	/**
	 * Back opens or closes the menu instead of leaving; leaving goes through the menu's confirm
	 * dialog.
	 */
	@Override
	public void onBackPressed() {
		findViewById(R.id.Menu_iv).performClick();
	}

	@Override
	public void onClick(View v) {
		// 1 s tap guard for the bottom controls; any accepted tap also closes the menu first.
		if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
			return;
		}
		lastClickTime = SystemClock.elapsedRealtime();
		soundPlayer.play(SoundEffect.CLICK);
		onMenuClick();
		if (v.getId() == R.id.Buy_in_iv) {
			// The buy-in dialog is built once and later updated with the top bet option and slot
			// 0's chips.
			if (buyInDialog != null) {
				buyInDialog.update(playerViews.betOptions.get(playerViews.betOptions.size() - 1), GameTable.players.get(0).getChips());
				return;
			}
			buyInDialog = new BuyInDialog(this,
					playerViews.betOptions.get(playerViews.betOptions.size() - 1),
					GameTable.players.get(0).getChips());
		} else if (v.getId() == R.id.done_iv) {
			onDoneClicked();
		} else if (v.getId() == R.id.iv_takeback) {
			// Take-back returns the bet to slot 0 and reports usc 0, which event 7 and 8 receivers
			// treat as a cleared bet.
			if (GameTable.players.get(0).getChips() <= 0) {
				findViewById(R.id.iv_takeback).setEnabled(false);
			} else {
				playerViews.betPanels[0].returnChips(GameTable.players.get(0).getChips());
				findViewById(R.id.done_iv).setEnabled(false);
				findViewById(R.id.iv_takeback).setEnabled(false);
				try {
					JSONObject obj = new JSONObject();
					obj.put("ui", COMMON.MY_USER_ID);
					obj.put("usc", 0);
					if (Multiplayer.isHost) {
						avatarProvider.send(8, obj);
					} else {
						avatarProvider.sendToHost(7, obj);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		} else if (v.getId() == R.id.btnChat) {
			// Chat opens only once four slots exist.
			if (GameTable.players == null || GameTable.players.size() < 4) {
				showMessage(R.string.PleaseWait);
				return;
			}
			chatManager.show();
		} else if (v.getId() == R.id.btnScorcard) {
			onMenuClick();
			showScoreDialog(false);
		} else if (v.getId() == R.id.lin_bottomUser_details) {
			// Profiles open only after seating (phase 6 or later).
			if (gamePhase < 6)
				return;
			Intent userProfileActivity = new Intent(this, UserProfileActivity.class).putExtra("isFromPlaying", true);
			startActivity(userProfileActivity);
		} else if (v.getId() == R.id.lin_leftUser_details) {
			openUserProfile(1);
		} else if (v.getId() == R.id.lin_topUser_details) {
			openUserProfile(2);
		} else if (v.getId() == R.id.lin_rightUser_details) {
			openUserProfile(3);
		}
	}

	/**
	 * Startup order matters: state and views (initViews) before the player check, then layout, the
	 * message handler, listeners, menu and seat buttons; the handler is shared as
	 * Multiplayer.messageHandler so network code reaches it. After 2 s the ready event 29 goes
	 * out, the host posting it to itself.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (needsRestart()) {
			return;
		}
		setContentView(R.layout.layout_playing);
		aceBig = getIntent().getBooleanExtra("AceBig", true);

		initViews();

		// Fewer than two players cannot start a game, so the screen leaves at once.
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

		Multiplayer.messageHandler = GameTable.handler;

		initialized = true;
		showLoadingDots();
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

		// Card backs, table image and avatar frames start with the dealer's current choices.
		int cardResId = dealer.getCardBacks()[dealer.cardBackIndex];
		for (int cardGroup = 0; cardGroup < playerViews.cardViews.size(); cardGroup++) {
			ImageView[] cards = playerViews.cardViews.get(cardGroup);
			for (int i = 0; i < cards.length; i++) {
				cards[i].setImageResource(cardResId);
			}
		}
		playerViews.tableImage.setImageResource(dealer.tableImages[dealer.themeIndex]);
		for (int avatar = 0; avatar < playerViews.avatarViews.length; avatar++) {
			playerViews.avatarViews[avatar].setBackgroundResource(dealer.avatarFrameImages[dealer.themeIndex]);
			playerViews.avatarFrames[avatar].setBackgroundResource(dealer.avatarBgImages[dealer.themeIndex]);
		}

		adView = findViewById(R.id.adView);
		// The tag must be a Boolean before pauseAd or resumeAd cast it.
		adView.setTag(false);

	}


	@Override
	protected void onDestroy() {
		// The banner is destroyed before the activity goes away.
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		// Sound is refreshed and the banner paused whenever the screen leaves the foreground.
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


		// Registers this screen as AdManager's current activity; the banner resumes only while
		// adPending is set.
		AdManager.getInstance().currentActivity = this;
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

	/**
	 * On focus, hides system bars in sticky immersive mode and, from Android P on, keeps content
	 * out of display cutouts; the banner resumes with focus and pauses without it.
	 */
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
				getWindow().getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER;
			}
		}
		if (hasFocus) {
			resumeAd();
		} else {
			pauseAd();
		}
	}


	/**
	 * playerIndex is a view slot (1 left, 2 top, 3 right). After seating (phase 6 or later) and
	 * with four players, asks for the profile of the player on that slot unless its record is
	 * empty: the host sends event 26 straight to that player (id - 1), a client sends it to be
	 * forwarded.
	 */
	void openUserProfile(int playerIndex) {
		if (gamePhase < 6) return;
		if (Multiplayer.players.size() >= 4) {
			if (GameTable.players.size() >= 4 && !Multiplayer.players.get(GameTable.players.get(playerIndex).getPlayerId()).isEmpty()) {
				JSONObject req = new JSONObject();
				try {
					req.put("ui", COMMON.MY_USER_ID);
					req.put("ups", GameTable.players.get(playerIndex).getPlayerId());
				} catch (JSONException e) {
					e.printStackTrace();
				}
				if (Multiplayer.isHost) {
					avatarProvider.sendToPlayer(26, req, GameTable.players.get(playerIndex).getPlayerId() - 1);
				} else {
					avatarProvider.send(26, req);
				}
			} else {
				showMessage(R.string.txt_ProfileNotAvilable);
			}
			return;
		}
		showMessage(R.string.txt_ProfileNotAvilable);
	}

	/**
	 * Turns a running bet total into one chip: finds the betValues entry equal to the total minus
	 * the slot's current bet and places it. Example: bet 500, total 1500 and betValues {100, 500,
	 * 1000, 5000} give chip index 2. With no match the bet stays as it is.
	 */
	void selectChipIndex(int playerIndex, long givenCoin) {
		for (int i = 0; i < playerViews.betValues.length; ++i) {
			if (playerViews.betValues[i] == (givenCoin - playerViews.betPanels[lastChoices[playerIndex]].getBet())) {
				playerViews.betPanels[lastChoices[playerIndex]].placeBet(GameTable.players.get(lastChoices[playerIndex]).getChips(), i);
				return;
			}
		}
	}

	/**
	 * Shows the slot of every empty player record.
	 */
	void refreshEmptySeats() {
		for (int i = 0; i < Multiplayer.players.size(); i++) {
			if (Multiplayer.players.get(i).isEmpty()) {
				showPlayerSlot(lastChoices[i]);
			}
		}
	}

	public void donothing(View view) {

	}

	/**
	 * Turns row points into chips: each non-banker slot wins or loses the sum of its row points
	 * times its own bet, and the banker gets the negative of the total. Amounts show signed and
	 * are kept as Long tags for settleRound. Example: rows +1, -1 and +2 with a bet of 100 give
	 * +200, and -200 to the banker from that slot.
	 */
	void showRoundScores() {
		final ArrayList<Integer> winners = new ArrayList<>();
		long selfDelta = 0;
		for (int i = 0; i < GameTable.players.size(); i++) {
			if (i == mySeat) continue;
			PlayerScoreRow[] rows = GameTable.players.get(i).getHand().getRows();
			long delta = 0;
			for (int j = 0; j < rows.length; j++) {
				delta += (rows[j].getPoint() * playerViews.betPanels[i].getBet());
			}
			GameTable.players.get(i).getResultView().setText((delta >= 0 ? "+" : "-") + AdManager.formatChips(Math.abs(delta)));
			GameTable.players.get(i).getResultView().setTag(delta);
			selfDelta += (-delta);
			if (delta > 0) {
				winners.add(i);
			}
		}
		GameTable.players.get(mySeat).getResultView().setText((selfDelta >= 0 ? "+" : "-") + AdManager.formatChips(Math.abs(selfDelta)));
		GameTable.players.get(mySeat).getResultView().setTag(selfDelta);
		if (selfDelta > 0) {
			winners.add(mySeat);
		}
		if (winners.size() == 0) return;
		// After 1 s the pile in chipsLayout is split among winners: the first argument starts at
		// childCount - 1 and drops by perWinner each time, and the last winner takes the value
		// left. Example: 10 chips and 3 winners give calls (9, 3), (6, 3) and (3, 3).
		delayHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				int perWinner = (playerViews.chipsLayout.getChildCount()) / winners.size();
				int gap = (playerViews.chipsLayout.getChildCount() - 1);
				delayHandler.postDelayed(new Runnable() {
					@Override
					public void run() {
						getSoundPlayer().play(SoundEffect.CHIPS);
					}
				}, 200);
				for (int i = 0; i < winners.size(); i++) {
					playerViews.betPanels[winners.get(i)].collectChips(gap, i == winners.size() - 1 ? (gap) : perWinner);
					gap -= perWinner;
				}
			}
		}, 1000);

	}



	/**
	 * Host: fills the table to four players. With index -1, empty records become robots (event 15)
	 * and 4 minus the list size robots are appended; with an index, the first new robot replaces
	 * that player. Robots take the empty seats walking from the host's seat, the seat table and
	 * new robots go out as event 6, and initPlayers begins betting.
	 */
	void seatRobots(int index) {
		try {
			ArrayList<Integer> seatChoices = new ArrayList<>();
			ArrayList<Integer> replacementIndices = new ArrayList<>();
			JSONObject reqObj = new JSONObject();
			JSONArray array = new JSONArray();
			reqObj.put("ui", index);
			int nos = 4 - (index == -1 ? Multiplayer.players.size() : playerCount);

			if (index == -1) {
				for (int i = 0; i < Multiplayer.players.size(); i++) {
					if (Multiplayer.players.get(i).isEmpty()) {
						int randomBotIndex = nextShuffledIndex();
						String avatarUrl = avatarProvider.getAvatar(playerViews.avatarIds[randomBotIndex]);
						RobotPlayer bot = new RobotPlayer(randomBotChips(), avatarUrl, playerViews.botNames[randomBotIndex], "Robot", true);
						Multiplayer.players.set(i, bot);
						JSONObject botObj = new JSONObject();
						try {
							botObj.put("ui", i);
							botObj.put("us", gson.toJson(Multiplayer.players.get(i), RobotPlayer.class));

						} catch (JSONException e) {
							e.printStackTrace();
						}
						avatarProvider.send(15, botObj);
					}
				}
			}
			// Fill the remaining seats with robots.
			for (int i = 0; i < nos; i++) {
				int randomBotIndex = nextShuffledIndex();
				String avatarUrl = avatarProvider.getAvatar(playerViews.avatarIds[randomBotIndex]);
				if (index != -1) {
					RobotPlayer bot = new RobotPlayer(randomBotChips(), avatarUrl, playerViews.botNames[randomBotIndex], "Robot", true);
					Multiplayer.players.set(index, bot);
					array.put(gson.toJson(Multiplayer.players.get(index), RobotPlayer.class));
					index = -1;
				} else {
					RobotPlayer bot = new RobotPlayer(Long.valueOf(randomBotChips()), avatarUrl, playerViews.botNames[randomBotIndex], "Robot", true);
					Multiplayer.players.add(bot);
					emptySeats.add(Multiplayer.players.size() - 1);
					array.put(gson.toJson(Multiplayer.players.get(Multiplayer.players.size() - 1), RobotPlayer.class));
				}
			}

			// Entries already seated are removed from emptySeats, so what remains lines up with
			// the seats still empty.
			for (int i = 0; i < emptySeats.size(); i++) {
				for (int j = 0; j < seatPlayerIds.length; j++) {
					if (seatPlayerIds[j] == emptySeats.get(i)) {
						seatChoices.add(seatPlayerIds[j]);
					}
				}
			}
			emptySeats.removeAll(seatChoices);
			seatChoices.clear();
			for (int i = 0; i < lastChoices.length; i++) {
				if (lastChoices[i] == -1) {
					replacementIndices.add(i);
				}
			}
			// startingIndex is player 0's seat, so loop step i covers the seat i places after it,
			// the order refreshPlayerSlots uses. Example: seats {0,-1,1,-1} with two players put
			// players 2 and 3 in seats 1 and 3 at slots 1 and 3, giving {0,2,1,3}.
			int startingIndex = -1;
			for (int i = 0; i < seatPlayerIds.length; i++) {
				if (seatPlayerIds[i] == 0) {
					startingIndex = i;
				}
			}
			int seatCount = 0;
			for (int i = 0; i < 4; i++) {

				if (seatPlayerIds[startingIndex] == -1) {
					// The avatar comes from the emptySeats entry at the same position as the
					// replacement index being seated.
					playerViews.avatarViews[i].loadImage(this, Multiplayer.players.get(emptySeats.get(seatCount)).getAvatar());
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
			reqObj.put("usarry", order);
			reqObj.put("uui", array);
			avatarProvider.send(6, reqObj);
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


	/**
	 * Background for a row's score by sign; settleRound passes 0 and -1 to get the zero and
	 * negative styles for rows it fills itself.
	 */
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
