package com.dorlario.chinesepoker;

import SquareTurnAnimation.ProgressPieView;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.drawable.GradientDrawable;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import c.AvatarProvider;
import c.RobotPlayer;
import c.SessionInfo;

import d.GameHandler;

import e.PlayerScore;
import e.RoundController;

import g.ChatMessage;

import java.util.ArrayList;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import utility.ActionCallback;
import utility.GameDealer;
import utility.GameEventListener;
import utility.GamePreferences;
import utility.GameTable;
import utility.LayoutHelper;
import utility.PlayerData;
import utility.SoundEffect;
import utility.SoundEffects;

public class Playing_MultiPlayer extends BaseActivity
        implements View.OnClickListener, ProgressPieView.ProgressListener, GameEventListener {

    /* ================= GAME STATE ================= */

    private int mySeat = 0;
    ArrayList<Object> animatorSets = new ArrayList<>();
    int doneCount = 0, playerCount = 0;
    ValueAnimator animator;
    int gamePhase = -1, readyCount = 0;
    boolean initialized = false;
    private int roundNumber = 1;
    public GameHandler delayHandler;
    ArrayList<Integer> emptySeats;

    int[] lastChoices = {-1, -1, -1, -1};

    ArrayList<View> menuViews;
    SoundEffect soundPlayer;
    Handler uiHandler;
    PlayerScore cardGroups;

    GameDealer dealer;
    SoundEffects cardDeck;

    GameTable playerViews;

    AvatarProvider avatarProvider;
    RoundController chatManager;
    LayoutHelper gameHelper;

    l.b.c.e_2 gson;

    private TextView statusText;

    CountDownTimer actionTimer;
    int[] seatPlayerIds = {-1, -1, -1, -1};
    boolean roundActive = false;

    /**
     * Hands player i's seat to a robot and replays the step that player still owed for the current
     * event. Each branch keeps playerCount and doneCount at zero or above.
     */
    void handleRobotEvent(int MEvent, int i) {
        Log.d("NewPlaying", "RobotatUser: ");
        emptySeats.add(i);
        int j;
        // Events 4 and -1 (logged as seat selection) replace the seat before play. All other
        // events hand the seat to a robot in mid-round and finish that player's pending step for
        // them.
        if (MEvent == 4 || MEvent==-1) {
            Log.d("NewPlaying", "RobotatUser: (CurrentEvent == EventMultiPlayer.CLIENT_SELECT_SEAT || CurrentEvent == -1)  -->  "+MEvent);
            playerCount--;

            int matchIndex = -1;
            for (int k = 0; k < seatPlayerIds.length; k++) {
                if (seatPlayerIds[k] == i) {
                    matchIndex = k;
                }
            }
            // If no seatPlayerIds entry equals i, this player never reached a seat, so doneCount
            // gains one to keep the start-of-round count in step.
            if (matchIndex == -1) {
                doneCount++;
            }
            String robot = avatarProvider.encodeAvatar(R.drawable.robot);
            Multiplayer.players.set(i, new RobotPlayer(0L, robot, "-", "MACHINE", true));

            JSONObject json2 = new JSONObject();
            try {
                json2.put("ui", i);
                json2.put("us", gson.s(Multiplayer.players.get(i), RobotPlayer.class));
            } catch (JSONException e) {
                e.printStackTrace();
            }

            avatarProvider.send(31, json2);
            refreshPlayerSlots(SessionInfo.MY_SEAT);
            j = 0;

            // This loop walks lastChoices by view row and treats each entry as a player index, so
            // any row now held by a "MACHINE" player gets the robot avatar, name and a "-" chip
            // label. Rows still at -1 are skipped.
            while (j < lastChoices.length) {
                final int playerId = lastChoices[j];
                if (playerId != -1 && Multiplayer.players.get(playerId).getType().equals("MACHINE")) {
                    playerViews.avatarViews[j].setAvatar(this, decodeBase64(Multiplayer.players.get(playerId).getAvatar()));
                    playerViews.nameViews[j].setText(Multiplayer.players.get(playerId).getName());
                    playerViews.chipViews[j].setText("-");
                }
                j++;
            }
        } else {
            // Every event at 6 or above first turns the player into a robot and pushes its data.
            // The branches below then act on 7, 9 and 11 only.
            if (MEvent >= 6) {
                sendRobotData(i);
            }

            if (MEvent == 7) {
                Log.d("NewPlaying", "RobotatUser: (CurrentEvent == EventMultiPlayer.CLIENT_SELECT_CHIPS)");
                // playerCount never drops below zero. The same clamp is used for doneCount and in
                // the other branches.
                playerCount = playerCount == 0 ? 0 : playerCount - 1;
                // A random bet is placed only when the robot's row is not this device's seat and
                // statusText is hidden. chipValues must not be empty, because Random.nextInt(0)
                // throws IllegalArgumentException.
                if (mySeat != lastChoices[i] && statusText.getVisibility() != View.VISIBLE) {
                    final long randomChip = playerViews.chipValues.get(new Random().nextInt(playerViews.chipValues.size()));
                    playerViews.chipStacks[lastChoices[i]].clear();
                    playerViews.chipStacks[lastChoices[i]].setChips(randomChip, false, new ActionCallback() {
                        @Override
                        public void onComplete() {
                            super.onComplete();
                            // The chip animation can finish after the activity starts closing, so
                            // the turn marker and active flag are set only while it is still
                            // running.
                            if (!isFinishing()) {
                                playerViews.turnMarkers[lastChoices[i]].setVisibility(View.VISIBLE);
                                GameTable.playerList.get(lastChoices[i]).setActive(true);
                                Log.d("NewPlaying", "robotUser:  --->  " + GameTable.playerList.get(lastChoices[i]).getName());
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
                    // Counting starts from doneCount and adds one for each human player whose
                    // lastChoices entry equals mySeat. The round starts only when the count
                    // reaches playerCount, and the break sends message 10 at most once per call.
                    j = doneCount;

                    for (int k = 0; k < Multiplayer.players.size(); k++) {
                        if (!Multiplayer.players.get(k).isRobot()) {
                            if (mySeat == lastChoices[k]) {
                                j++;
                            }

                            // This check runs only inside the human-player branch, so robot
                            // entries never end the count.
                            if (j == playerCount) {
                                doneCount = 0;
                                final JSONObject fin = new JSONObject();
                                try {
                                    fin.put("dbc", sendSettings());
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
                playerViews.turnMarkers[lastChoices[i]].setVisibility(View.VISIBLE);
                GameTable.playerList.get(lastChoices[i]).setActive(true);

                doneCount = doneCount == 0 ? 0 : doneCount - 1;
                Log.d("NewPlaying", "robotUser(CLIENT_SELECT_RIGHT):  --->  " + GameTable.playerList.get(lastChoices[i]).getName());

                final JSONObject json2 = new JSONObject();
                final JSONArray diceSet = tryStartRound();
                try {
                    json2.put("dbc", diceSet);
                    json2.put("ui", i);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                avatarProvider.send(10, json2);
                // playerCount drops only after message 10 is sent, so the counter changes after
                // the round data goes out.
                playerCount = playerCount == 0 ? 0 : playerCount - 1;

                Log.d("NewPlaying", "RobotatUser:  if (CurrentEvent == EventMultiPlayer.CLIENT_SELECT_RIGHT)  --->   " + playerCount);
            } else if (MEvent == 11) {
                Log.d("NewPlaying", "RobotatUser: (CurrentEvent == EventMultiPlayer.CLIENT_SELECT_CARDS)  --->  " + readyCount);
                playerCount = playerCount != 0 ? playerCount - 1 : 0;

                if (!roundActive) {
                    showReadyTag(lastChoices[i]);
                    avatarProvider.send(28, i);
                }

                // Points are calculated only once readyCount equals the number of table players. A
                // smaller count leaves scoring to a later event.
                if (readyCount == GameTable.playerList.size()) {
                    calculatePoints();
                }

                Log.d("NewPlaying", "RobotatUser: if (CurrentEvent == EventMultiPlayer.CLIENT_SELECT_CARDS)  --->  " + readyCount);
            }
        }

    }

    /* ================= SETTINGS ================= */

    @Override
    public void setCardBack(int type) {
        dealer.backIndex = type;

        // Before phase 9 all card backs are repainted at once. From phase 9 on, the change is only
        // flagged through needsRefresh and applied later. backIndex must be a valid index into
        // getCardBackResources().
        if (gamePhase < 9) {
            int res = dealer.getCardBackResources()[dealer.backIndex];
            for (int pid = 0; pid < GameTable.playerList.size(); pid++) {
                for (ImageView card : playerViews.cardViews.get(pid)) {
                    card.setImageResource(res);
                }
            }
        } else {

            dealer.needsRefresh = true;
        }

    }


    /**
     * The robot must be stored in Multiplayer.players before sendRobotUpdate runs, because that
     * method reads and serializes players.get(idx). lastChoices[idx] must not be -1 here, or the
     * view arrays are indexed out of range.
     */
    void sendRobotData(int idx) {
        Log.d("NewPlaying", "Robotdata: ");
        String robt = avatarProvider.encodeAvatar(R.drawable.robot);
        Multiplayer.players.set(idx, new RobotPlayer(0L, robt, "-", "MACHINE", true));
        playerViews.avatarViews[lastChoices[idx]].setAvatar(this, decodeBase64(robt));
        playerViews.nameViews[lastChoices[idx]].setText((Multiplayer.players.get(idx).getName()));
        sendRobotUpdate(idx);
        playerViews.chipViews[lastChoices[idx]].setText("-");

    }

    void sendRobotUpdate(int i) {
        Log.d("NewPlaying", "sendUpdateRobotdate: ");
        int row = lastChoices[i];
        // A row of -1 means the player has no table slot. The table entry is then left as it is,
        // but message 15 is still sent.
        PlayerData slot = row != -1 ? GameTable.playerList.get(row) : null;
        if (row != -1) {
            if (slot != null) {
                GameTable.playerList.get(row).setName(Multiplayer.players.get(i).getName());
                GameTable.playerList.get(row).setAvatar(Multiplayer.players.get(i).getAvatar());
                GameTable.playerList.get(row).setChips(Multiplayer.players.get(i).getChips(), row);
            }
        }
        JSONObject json = new JSONObject();

        try {
            json.put("ui", i);
            json.put("us", this.gson.s(Multiplayer.players.get(i), RobotPlayer.class));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        avatarProvider.send(15, json);
    }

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
                    // After the 2 s delay, an empty bet is replaced by one automatic click on the
                    // first chip button, so the turn never ends without a bet. onDoneClicked
                    // follows after 500 ms on the host and 200 ms on clients.
                    if (playerViews.chipStacks[0].getValue() <= 0) {
                        playerViews.chipStacks[0].clear();
                        playerViews.chipBetViews[0].performClick();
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

    void showBankerIcon() {

        soundPlayer.play(SoundEffect.DEAL);
        findViewById(R.id.bankericon_bottom).setVisibility(View.VISIBLE);

        for (int i = 0; i < playerViews.bankerViews.length; i++) {
            View bankerView = playerViews.bankerViews[i];
            ObjectAnimator s1 =
                    ObjectAnimator.ofFloat(bankerView, View.SCALE_X, 1.2f, 1.5f, 1.2f);

            ObjectAnimator s2 =
                    ObjectAnimator.ofFloat(bankerView, View.SCALE_Y, 1.2f, 1.5f, 1.2f);

            // The pulse repeats forever and never stops by itself. Each set is kept in
            // animatorSets so it can still be reached after this loop.
            s1.setRepeatCount(ObjectAnimator.INFINITE);

            s2.setRepeatCount(ObjectAnimator.INFINITE);

            AnimatorSet set = new AnimatorSet();

            set.playTogether(s1, s2);

            set.setDuration(900);

            set.start();

            animatorSets.add(set);

            bankerView.setOnClickListener(bankerClickListener);

            bankerView.setVisibility(View.VISIBLE);

            // The tag stores the view's index in bankerViews for the shared click listener.
            bankerView.setTag(i);

        }
    }

    // ================= CHIP STYLE =================

    @Override
    public void setChipStyle(int type) {
        dealer.chipStyleIndex = type;
        // Chip style is only flagged for refresh here, with no immediate repaint.
        dealer.needsRefresh = true;
    }

    void setupListeners() {
        gameHelper = new LayoutHelper(this, ((ProgressPieView) findViewById(R.id.progressPieView)), ((ViewGroup) findViewById(R.id.trunAnim_view)), this);

        findViewById(R.id.iv_takeback).setOnClickListener(this);
        findViewById(R.id.done_iv).setOnClickListener(this);
        findViewById(R.id.btn_newRound).setOnClickListener(this);
        findViewById(R.id.btnChat).setOnClickListener(this);
        findViewById(R.id.btnScorcard).setOnClickListener(this);

        findViewById(R.id.lin_bottomUser_details).setOnClickListener(this);
        findViewById(R.id.lin_leftUser_details).setOnClickListener(this);
        findViewById(R.id.lin_topUser_details).setOnClickListener(this);
        findViewById(R.id.lin_rightUser_details).setOnClickListener(this);

        for (int i = 0; i < playerViews.turnMarkers.length; i++) {
            playerViews.turnMarkers[i].setVisibility(View.GONE);
        }

        for (int i = 0; i < playerViews.chipBetViews.length; i++) {
            final int finalI = i;
            playerViews.chipBetViews[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Betting is ignored while mySeat is 0.
                    if (mySeat != 0) {
                        soundPlayer.play(SoundEffect.SELECT);
                        findViewById(R.id.done_iv).setEnabled(true);
                        findViewById(R.id.iv_takeback).setEnabled(true);
                        if (findViewById(R.id.lin_bottmChipstv).getVisibility() != View.VISIBLE) {
                            findViewById(R.id.lin_bottmChipstv).setVisibility(View.VISIBLE);
                        }
                        playerViews.chipStacks[0].addChip(GameTable.playerList.get(0).getChips(), finalI);
                        // Once the player's chips reach zero or below, this bet button and
                        // take-back are disabled, so no further chips can be added or removed.
                        if (GameTable.playerList.get(0).getChips() <= 0) {
                            playerViews.chipBetViews[finalI].setEnabled(false);
                            findViewById(R.id.iv_takeback).setEnabled(false);
                        }
                        try {
                            final JSONObject json = new JSONObject();
                            json.put("usc", playerViews.chipStacks[0].getValue());
                            json.put("ui", SessionInfo.MY_SEAT);
                            // The host sends the bet as message 8, while a client sends message 7
                            // directly.
                            if (Multiplayer.isHost) {
                                avatarProvider.send(8, json);
                            } else {
                                avatarProvider.sendDirect(7, json);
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
                // The message is added and shown locally as this player's own before it is
                // broadcast as message 18. Emotes follow the same pattern with message 23.
                chatManager.addMessage(new ChatMessage(GameTable.playerList.get(0).getName(), chatMessage, true, 0));
                showBubble(chatMessage, SessionInfo.MY_SEAT);
                try {
                    final JSONObject json = new JSONObject();
                    json.put("ui", SessionInfo.MY_SEAT);
                    json.put("cstr", chatMessage);
                    avatarProvider.broadcast(18, json);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onEmote(String emoteName) {
                if (!isFinishing()) {
                    try {
                        showEmoteGif(0, emoteName);
                        JSONObject data = new JSONObject();
                        data.put("cstr", emoteName);
                        data.put("ui", SessionInfo.MY_SEAT);
                        avatarProvider.broadcast(23, data);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }
        });
    }

    void setupMenuLayout() {
        menuViews = new ArrayList<>();
        menuViews.add(findViewById(R.id.Menu_iv));
        menuViews.add(findViewById(R.id.backHome_iv));
        menuViews.add(findViewById(R.id.Sound_cb));
        menuViews.add(findViewById(R.id.tableSelect_iv));
        findViewById(R.id.Autostart_iv).setVisibility(View.GONE);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) findViewById(R.id.lin_Menubtns).getLayoutParams();
        // Sizes come from a 65-unit design base. For example, if scaleSize(65) is 130, the height
        // is 130*430/65 = 860 and each margin is 130*5/65 = 10. Integer division drops any
        // remainder.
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
        ((CheckBox) findViewById(R.id.Sound_cb)).setChecked(GamePreferences.isSoundEnabled());

        GradientDrawable mGradientDrawable = new GradientDrawable();
        mGradientDrawable.setShape(GradientDrawable.RECTANGLE);
        // The radii are four corners, each given as x and y. At 200 px each, the background
        // becomes a pill or circle.
        mGradientDrawable.setCornerRadii(new float[]{(float) 200, (float) 200, (float) 200, (float) 200, (float) 200, (float) 200, (float) 200, (float) 200});
        mGradientDrawable.setColor(getResources().getColor(R.color.menu_inner_bg));
        mGradientDrawable.setStroke(scaleSize(1), getResources().getColor(R.color.menu_inner_bg_stroke));
        findViewById(R.id.iv_menu_bg).setBackground(mGradientDrawable);
    }

    @Override
    public void setTableColor(int type) {
        soundPlayer.play(SoundEffect.SELECT);
        dealer.tableColorIndex = type;
        // The colour is applied locally first and then broadcast as message 22 with this seat and
        // the type.
        setTableTheme(type);
        try {
            JSONObject json = new JSONObject();
            json.put("ui", SessionInfo.MY_SEAT);
            json.put("tclr", type);
            avatarProvider.broadcast(22, json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
