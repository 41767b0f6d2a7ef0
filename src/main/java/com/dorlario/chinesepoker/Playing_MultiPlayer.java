package com.dorlario.chinesepoker;

import SquareTurnAnimation.ProgressPieView;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import network.AvatarProvider;
import network.UserSession;

import com.google.android.gms.ads.AdView;

import scheduling.GameHandler;

import dialogs.PlayerScore;
import dialogs.DialogBuilder;
import dialogs.BuyInDialog;
import dialogs.RoundController;
import dialogs.ResultDisplay;

import lib.game.state.GameState;

import utility.GamePreferences;
import utility.Card;
import utility.ActionCallback;
import utility.AdManager;
import utility.SoundEffect;
import utility.GameTable;
import utility.SoundEffects;
import utility.GameDealer;
import utility.GameEventListener;
import utility.PlayerData;
import utility.LayoutHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Playing_MultiPlayer extends BaseActivity implements View.OnClickListener, ProgressPieView.ProgressListener, GameEventListener {

    boolean adVisible;

    /* ---------- utilities ---------- */
    GameDealer dealer;
    GameTable playerViews;
    LayoutHelper gameHelper;

    ResultDisplay dialogHelper;

    RoundController chatManager;
    DialogBuilder leaveDialog;

    SoundEffect soundPlayer;
    SoundEffects cardDeck;

    PlayerScore playerScore;

    /* ---------- timers & phases ---------- */
    BuyInDialog adTimer;

    public GameHandler delayHandler;

    CountDownTimer countDownTimer;
    CountDownTimer actionTimer;
    private int mySeat = 0;

    Handler uiHandler;

    private int roundNumber = 1;

    int gamePhase = -1;

    ArrayList<Object> animatorSets = new ArrayList<>();

    /* ---------- misc / flags ---------- */
    boolean[] flags;
    ArrayList<Integer> emptySeats;
    int doneCount = 0;             // seats taken so far
    int playerCount = 0;
    int readyCount = 0;

    ArrayList<Integer> pendingIndexes = new ArrayList<>();
    GameState gson;
    boolean isHorizontalVisible = false;

    /**
     * -1 marks an empty seat; otherwise the entry holds the claiming player id, with 0 for the
     * host.
     */
    int[] seatPlayerIds = {-1, -1, -1, -1};
    int[] lastChoices = {-1, -1, -1, -1};
    boolean canPlay = true;

    boolean isBusy = false;

    AdView adView;
    boolean adPending;
    AvatarProvider avatarProvider;
    boolean initialized;
    private TextView statusText;
    boolean isDealing = false;
    ValueAnimator animator;

    ArrayList<View> menuViews;

    // Sends the tapped seat to the host
    View.OnClickListener seatClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Taps within 500 ms of the last one are dropped, so one seat is not requested twice.
            if (SystemClock.elapsedRealtime() - lastClickTime < 500) return;
            lastClickTime = SystemClock.elapsedRealtime();

            JSONObject previousStart = new JSONObject();
            try {
                previousStart.put("ui", UserSession.userId);
                // The seat view's tag must hold its seat index as an Integer.
                previousStart.put("vi", (Integer) view.getTag());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The host does not send over the network; it posts message 421 to the local handler,
            // carrying the same event number 4 that clients pass to sendToHost.
            if (Multiplayer.isHost) {
                JSONObject emptyObject = new JSONObject();
                try {
                    emptyObject.put("en", 4);
                    emptyObject.put("ed", previousStart);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                GameTable.handler.obtainMessage(421, -1, -1, emptyObject.toString()).sendToTarget();
            } else avatarProvider.sendToHost(4, previousStart);
        }
    };

    View.OnClickListener menuClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            soundPlayer.play(SoundEffect.CLICK);

            if (view.getId() == R.id.Menu_iv || view.getId() == R.id.click_closemenu) {
                String menuState = (String) findViewById(R.id.Menu_iv).getTag();
                // The tag must be "open" or "close"; a null tag throws here. The menu opens when
                // the tag reads "close", and the tag is then flipped.
                toggleMenu(menuState.equals("close"));
                findViewById(R.id.Menu_iv).setTag(menuState.equals("open") ? "close" : "open");

            } else if (view.getId() == R.id.Sound_cb) {
                boolean isChecked = ((CheckBox) findViewById(R.id.Sound_cb)).isChecked();
                GamePreferences.setSoundEnabled(isChecked);

            } else if (view.getId() == R.id.Music_cb) {
                boolean isChecked = ((CheckBox) findViewById(R.id.Music_cb)).isChecked();

                GamePreferences.setMusicEnabled(isChecked);
                if (!isChecked) soundPlayer.stopMusic(Playing_MultiPlayer.this);
                else soundPlayer.playMusic(Playing_MultiPlayer.this);


            } else if (view.getId() == R.id.tableSelect_iv) {
                dealer.showTableSelection();

            } else if (view.getId() == R.id.backHome_iv) {

                onMenuClick();
                pauseAd();
                // The menu close and the ad pause still run when a leave dialog is already up;
                // only a second dialog is prevented.
                if (leaveDialog != null && leaveDialog.isShowing()) return;

                leaveDialog = new DialogBuilder(Playing_MultiPlayer.this)
                        .withTitle(R.string.Leave)
                        .withMessage(R.string.ConfirmationToLeave)
                        .withPositiveButton(R.string.Exit, new ActionCallback() {
                            @Override
                            public void onAction() {
                                super.onAction();

                                if (GamePreferences.getInstance().exitListener != null) {
                                    GamePreferences.getInstance().exitListener.onExit();
                                }

                                // The exit listener fires first, then a coin sync is flagged and
                                // static data cleared before the activity leaves.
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
                        .showDialog();


            }


        }
    };

    int clickCount = 0;

    // Reveals each player's cards row by row: back row first, then middle, then front
    private void revealCards(ActionCallback onComplete) {
        isDealing = true;
        playerViews.playerPanels[0].reset();
        for (int i = 0; i < GameTable.players.size(); i++) {
            // This is a one-element array so the anonymous Runnable can advance its own counter;
            // each seat gets a separate counter.
            int[] stage = {0};
            ImageView[] cards = playerViews.cardViews.get(i);
            for (int j = 0; j < cards.length; j++) {
                cards[j].setVisibility(View.INVISIBLE);
            }
            int seat = i;
            delayHandler.schedule(new Runnable() {
                @Override
                public void run() {
                    playerViews.playerLayouts[seat].setVisibility(View.VISIBLE);
                    for (int j = 0; j < cards.length; j++) {
                        // Stage 0 shows indices 8 and up (five cards), stage 1 shows 3..7 (five
                        // cards), and stage 2 shows 0..2 (three cards).
                        if (stage[0] == 2 && j < 3) {
                            cards[j].setVisibility(View.VISIBLE);
                        } else if (stage[0] == 1 && j >= 3 && j < 8) {
                            cards[j].setVisibility(View.VISIBLE);
                        } else if (stage[0] == 0 && j >= 8) {
                            cards[j].setVisibility(View.VISIBLE);
                        }
                    }
                    stage[0]++;
                    // The stage counter reaches 3 once more and that tick shows nothing, so
                    // completion comes after four 700 ms ticks, about 2800 ms after the call.
                    if (stage[0] <= 3) {
                        delayHandler.schedule(this, 700L);
                    } else if (seat == GameTable.players.size() - 1) {
                        if (onComplete != null) {
                            // isDealing is cleared only here, so with a null onComplete it stays
                            // true after the reveal.
                            isDealing = false;
                            onComplete.onAction();
                        }
                    }
                }
            }, 700L);
        }
    }

    private void closeDialogs() {
        // A coin market or profile screen opened on top is finished, so the table is in front
        // again.
        if (getGameApplication().currentActivity instanceof CoinMarket || getGameApplication().currentActivity instanceof UserProfile)
            getGameApplication().currentActivity.finish();

        if (leaveDialog != null && leaveDialog.isShowing()) leaveDialog.dismiss();
        if (dialogHelper != null && dialogHelper.isShowing()) dialogHelper.dismiss();
        if (adTimer != null && adTimer.isShowing()) adTimer.dismiss();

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
        // The last image is scaled to 15 units; the twelve before it use 10. Each list index
        // equals its resource number.
        bitmaps.add(Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
                getResources(), R.drawable.cf12), getScaledWidth(15), getScaledWidth(15), true));

        // The callback runs before the caller receives the list.
        onBitmapsLoaded();

        return bitmaps;
    }

    private void removeMessageCallbacks() {
        Handler handler = Multiplayer.messageHandler;
        if (handler != null) {
            // Passing null removes every pending callback and message on the shared multiplayer
            // handler.
            handler.removeCallbacksAndMessages(null);
            Multiplayer.messageHandler.removeCallbacks(null);
        }
    }

    private void onDoneClicked() {
        // Seat 0 may finish without a bet; every other seat needs an amount above zero.
        if (mySeat != 0 && playerViews.playerPanels[0].getBetAmount() <= 0L) {
            showMessage("Please Select Any Amount");
            return;
        }

        gamePhase = 9;
        findViewById(R.id.lin_bottom).setVisibility(View.GONE);
        playerViews.readyViews[0].setVisibility(View.VISIBLE);
        Log.d("NewPlaying", "done_iv:  --->  " + GameTable.players.get(0).getState());
        GameTable.players.get(0).setReady(true);
        gameHelper.onPlayerDone();

        // The host waits 1500 ms, then broadcasts event 10 with the tryStartRound result; a client
        // only reports its userId as event 9.
        if (Multiplayer.isHost) {
            delayHandler.schedule(new Runnable() {
                @Override
                public void run() {
                    JSONObject boolData = new JSONObject();
                    JSONArray emptyList = tryStartRound();
                    try {
                        boolData.put("dbc", emptyList);
                        // Id 0 stands for the host, matching playerID 0 in handlePlayerMove.
                        boolData.put("ui", 0);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    avatarProvider.broadcast(10, boolData);
                }

            }, 1500L);
        } else avatarProvider.sendToHost(9, UserSession.userId);
    }

    private void handlePlayerMove(JSONObject jo) throws JSONException {

        int seatIndex = jo.getInt("vi");
        int playerID = jo.getInt("ui");

        if (seatIndex < 0 || seatIndex >= seatPlayerIds.length || playerID < 0) return;

        // A seat that is already taken is refused before doneCount grows, so a repeated request is
        // never counted. Remote players are 1-based and get event 20 at index playerID - 1; the
        // host (id 0) gets nothing back.
        if (seatPlayerIds[seatIndex] != -1) {
            if (playerID != 0) avatarProvider.sendToPlayer(20, "", playerID - 1);
            return;
        }

        seatPlayerIds[seatIndex] = playerID;

        if (playerID == 0) {
            GamePreferences.setGamesPlayed(GamePreferences.getGamesPlayed() + 1);
            recordChoice(seatIndex);
            showReadyTag(-1);
        }

        refreshPlayerSlots(0);
        findViewById(R.id.done_iv).setEnabled(false);
        findViewById(R.id.iv_takeback).setEnabled(false);

        // The accepted claim is rebroadcast unchanged as event 5.
        avatarProvider.broadcast(5, jo);

        doneCount++;

        // An equality test, so robots are seated once, 1500 ms after the claim count matches the
        // player list size.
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

    private Card buildCard(String name) {
        Card card = new Card();
        card.setName(name);
        // Building a card also sets the dealer's active theme to the selected theme, as a side
        // effect.
        card.setTheme(dealer.activeTheme = dealer.selectedTheme);
        return card;
    }

    // Random chip count for a bot: 40..58 times the highest boot amount
    private long randomBotChips() {
        // nextInt(19) gives 0..18, so the factor is 40..58; with a last boot amount of 1000 a bot
        // gets 40,000 to 58,000 chips. The boot array must not be empty.
        long multiplier = new Random().nextInt(19) + 40;
        Long[] bootAmounts = playerViews.bootAmounts;
        return multiplier * bootAmounts[bootAmounts.length - 1];
    }

    private void updateAdLayout() {
        boolean isAdRemoved = GamePreferences.isAdFree();
        // The banner slot is 55 scaled units high only when ads are allowed, a network is present
        // and the manager permits a banner; otherwise it is 0.
        adVisible = !isAdRemoved && isNetworkAvailable() && AdManager.getInstance().canShowBanner(getApplicationContext());
        ((LinearLayout.LayoutParams) findViewById(R.id.frmAdView).getLayoutParams()).height = getScaledHeight(adVisible ? 55 : 0);

        // Player views may not exist yet on the first call.
        if (playerViews != null) {
            for (int i = 0; i < playerViews.playerPanels.length; i++) {
                playerViews.playerPanels[i].refreshLayout();
            }
        }

    }

    /**
     * Each call removes one index, and the list refills only when empty, so with 4 seats every
     * index 0..3 comes out once before any repeats.
     */
    private int nextShuffledIndex() {
        if (pendingIndexes.size() <= 0) for (int i = 0; i < playerViews.seatViews.length; i++)
            pendingIndexes.add(i);

        Collections.shuffle(pendingIndexes);
        return pendingIndexes.remove(0);
    }

    /**
     * This returns false only when the stored coins and the seat-0 player's coins both cover the
     * first boot amount, or when no players are seated. Otherwise it kicks the local player out
     * and returns true.
     */
    private boolean checkLowBoot() {
        if (GamePreferences.getCoins() >= playerViews.bootAmounts[0]) {
            SparseArray<PlayerData> seatedPlayers = GameTable.players;
            if (seatedPlayers == null || seatedPlayers.size() <= 0
                    || GameTable.players.get(0).getCoins() >= playerViews.bootAmounts[0]) {
                return false;
            }
        }


        Log.d("NewPlaying", "CheckForLowBoot: ------------------->  ");

        // Only the host announces event 25 before leaving.
        if (Multiplayer.isHost) {
            avatarProvider.sendEvent(25, null);
        }
        String message = "you" + localizedString(R.string.kickoutmag);
        showMessage(message);
        exitFromDialog();
        return true;
    }

}
