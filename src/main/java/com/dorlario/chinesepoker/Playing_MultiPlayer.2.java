package com.dorlario.chinesepoker;

import SquareTurnAnimation.ProgressPieView;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import c.AvatarProvider;
import c.COMMON;
import c.RobotPlayer;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import d.GameHandler;
import e.PlayerScore;
import e.RoundController;

import g.CardGroupSet;
import g.ChatMessage;

import java.util.ArrayList;
import java.util.List;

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
import utility.PlayerData;
import utility.SoundEffect;
import utility.SoundEffects;

public class Playing_MultiPlayer extends BaseActivity implements View.OnClickListener, ProgressPieView.ProgressListener, GameEventListener {


    GameDealer dealer;
    Gson gson;
    public GameHandler delayHandler;
    Handler uiHandler;
    RoundController chatManager;
    GameTable playerViews;
    AdView adView;
    SoundEffect soundPlayer;
    PlayerScore cardGroups;
    SoundEffects cardDeck;
    AvatarProvider avatarProvider;
    ValueAnimator animator;
    CountDownTimer countDownTimer;
    LayoutHelper gameHelper;

    // ------------------------ Game state ------------------------
    int      gamePhase = -1;
    int      doneCount = 0;
    int      playerCount = 0;
    int[]    seatPlayerIds = {-1, -1, -1, -1};
    int[]    lastChoices = {-1, -1, -1, -1};
    boolean initialized = false;
    boolean robotSeated = false;
    boolean   adPending;
    boolean[] flags; // set when a player has sent the arranged hand

    private int mySeat = 0;
    boolean aceBig;
    private int roundNumber = 1;

    private TextView statusText;
    ArrayList<Integer> emptySeats;

    int readyCount = 0;

    @SuppressLint("HandlerLeak")
    private void initMessageHandler() {
        GameTable.messageHandler =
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


                                    if (eventType == 29) {
                                        readyCount++;
                                        if (Multiplayer.isHost && readyCount == Multiplayer.players.size()) {
                                            readyCount = 0;
                                            avatarProvider.send(30, "");
                                            initialized = false;
                                            setClickListeners();
                                        }
                                    }

                                    else if (eventType == 30) {
                                        readyCount = 0;
                                        initialized = false;
                                        setClickListeners();
                                    }
                                    else if (eventType == 4) {
                                        gamePhase = eventType;
                                        data = obj.getJSONObject("ed");
                                        handlePlayerMove(data);
                                    } else if (eventType == 20) {
                                        showMessage("This Seat is occupied");
                                    } else if (eventType == 5) {
                                        data = obj.getJSONObject("ed");
                                        int seatId = data.getInt("vi");
                                        int pId = data.getInt("ui");
                                        if (seatId < 0 || seatId >= seatPlayerIds.length || pId < 0 || pId >= lastChoices.length)
                                            break;
                                        seatPlayerIds[seatId] = pId;
                                        if (pId == COMMON.MY_USER_ID) {
                                            GamePreferences.setMultiplayerGamesPlayed(GamePreferences.getMultiplayerGamesPlayed() + 1);
                                            findViewById(R.id.done_iv).setEnabled(false);
                                            findViewById(R.id.iv_takeback).setEnabled(false);
                                            markSeatTaken(seatId);
                                        }
                                        refreshPlayerSlots(COMMON.MY_USER_ID);
                                    } else if (eventType == 6) {
                                        gamePhase = eventType;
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

                                        refreshPlayerSlots(COMMON.MY_USER_ID);

                                        initPlayers();

                                    } else if (eventType == 7) {
                                        gamePhase = eventType;
                                        data = obj.getJSONObject("ed");
                                        int playerId = data.getInt("ui");
                                        long chips = data.getLong("usc");
                                        if (chips == 0) {
                                            playerViews.chipViews[lastChoices[playerId]].reset();
                                        } else {
                                            selectChipIndex(playerId, chips);
                                        }
                                        avatarProvider.send(8, data);
                                    } else if (eventType == 8) {
                                        data = obj.getJSONObject("ed");
                                        int pid = data.getInt("ui");
                                        long chips = data.getLong("usc");
                                        if (Multiplayer.players.get(pid).isHuman()) {
                                            playerViews.chipViews[lastChoices[pid]].reset();
                                            playerViews.chipViews[lastChoices[pid]].animateChips(chips, false, new ActionCallback() {
                                                @Override
                                                public void onEnd() {
                                                    super.onEnd();
                                                    if (isFinishing())
                                                        return;
                                                    playerViews.seatViews[lastChoices[pid]].setVisibility(View.VISIBLE);
                                                    Log.d("NewPlaying", "onEnd: SERVER_RESPONS_SELECT_CHIPS --->  " + GameTable.seats.get(lastChoices[pid]).getName());

                                                }
                                            });
                                        } else {
                                            if (pid != COMMON.MY_USER_ID) {
                                                if (chips == 0) {
                                                    playerViews.chipViews[lastChoices[pid]].reset();
                                                } else {
                                                    selectChipIndex(pid, chips);
                                                }
                                            }
                                        }
                                    } else if (eventType == 9) {
                                        gamePhase = eventType;
                                        int pid = obj.getInt("ed");
                                        playerViews.seatViews[lastChoices[pid]].setVisibility(View.VISIBLE);
                                        GameTable.seats.get(lastChoices[pid]).setActive(true);

                                        Log.d("NewPlaying", "CLIENT_SELECT_RIGHT:-  --->  " + GameTable.seats.get(lastChoices[pid]).getName());
                                        delayHandler.runDelayed(new Runnable() {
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
                                        int selectedId = data.getInt("ui");
                                        JSONArray binArray = data.getJSONArray("dbc");

                                        if (selectedId != -1)
                                            playerViews.seatViews[lastChoices[selectedId]].setVisibility(View.VISIBLE);
                                        dealer.currentRound = dealer.nextRound;
                                        for (int i = 0; i < binArray.length(); i++) {
                                            GameTable.seats.get(lastChoices[i]).setCards(gson.fromJson(binArray.getString(i), new TypeToken<List<Card>>() {
                                            }.getType()));
                                            for (int c = 0; c < GameTable.seats.get(lastChoices[i]).getCards().size(); c++) {
                                                GameTable.seats.get(lastChoices[i]).getCards().get(c).setOwner(dealer.currentRound);
                                            }
                                        }
                                        if (binArray.length() > 0)
                                            startRound();

                                    } else if (eventType == 11) {
                                        gamePhase = eventType;
                                        data = obj.getJSONObject("ed");
                                        int uid = data.getInt("ui");

                                        flags[uid] = true;
                                        for (int i = 0; i < Multiplayer.players.size(); i++) {
                                            if (Multiplayer.players.get(i).isHuman() || i == uid) {
                                                showPlayerSlot(lastChoices[i]);
                                            }
                                        }

                                        CardGroupSet groupSet = gson.fromJson(data.getString("us"), CardGroupSet.class);
                                        GameTable.seats.get(lastChoices[uid]).setHand(groupSet);
                                        for (int index = 0; index < groupSet.getGroups().length; index++) {
                                            for (int c = 0; c < groupSet.getGroups()[index].getCards().size(); c++) {
                                                groupSet.getGroups()[index].getCards().get(c).setOwner(dealer.currentRound);
                                            }
                                        }

                                        showReadyTag(lastChoices[uid]); // SEAT, NOT PLAYER
                                        avatarProvider.send(12, uid);

                                        if (readyCount == GameTable.seats.size()) {
                                            calculatePoints();
                                        }

                                    } else if (eventType == 12) {
                                        gamePhase = 12;
                                        int uid = obj.getInt("ed");
                                        showReadyTag(lastChoices[uid]); // SEAT, NOT PLAYER

                                        for (int i = 0; i < Multiplayer.players.size(); i++) {
                                            if (Multiplayer.players.get(i).isHuman() || i == uid) {
                                                showPlayerSlot(lastChoices[i]);
                                            }
                                        }

                                    } else if (eventType == 13) {
                                        showReadyTag(-1);
                                        JSONArray arr = obj.getJSONArray("ed");
                                        refreshEmptySeats();
                                        for (int i = 0; i < arr.length(); i++) {
                                            CardGroupSet groupSet = gson.fromJson(arr.getString(i), CardGroupSet.class);
                                            GameTable.seats.get(lastChoices[i]).setHand(groupSet);
                                            for (int index = 0; index < groupSet.getGroups().length; index++) {
                                                for (int c = 0; c < groupSet.getGroups()[index].getCards().size(); c++) {
                                                    groupSet.getGroups()[index].getCards().get(c).setOwner(dealer.currentRound);
                                                }
                                            }
                                        }
                                        delayHandler.runDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                showBankerCards();
                                            }
                                        }, 1000);

                                    }  else if (eventType == 15) {
                                        data = obj.getJSONObject("ed");
                                        int mDealerId = data.getInt("ui");

                                        if ((gson.fromJson(data.getString("us"), RobotPlayer.class)).getType().equals("MACHINE")) {
                                            showMessage(Multiplayer.players.get(mDealerId).getName() + " " + getResources().getString(R.string.leftgame));
                                        }
                                        Multiplayer.players.set(mDealerId, gson.fromJson(data.getString("us"), RobotPlayer.class));
                                        Log.d("NewPlaying", "SERVER_RESPONS_CHANGE_ROBOT:   -->   " + Multiplayer.players.get(mDealerId).toString());
                                        int int_dealerId = -1;
                                        for (int i = 0; i < seatPlayerIds.length; i++) {
                                            if (seatPlayerIds[i] == mDealerId)
                                                int_dealerId = i;
                                        }
                                        if (int_dealerId == -1)
                                            return;

                                        if (lastChoices[COMMON.MY_USER_ID] != 0) {
                                            playerViews.avatarViews[int_dealerId].setAvatar(Playing_MultiPlayer.this, decodeBase64(Multiplayer.players.get(mDealerId).getAvatar()));
                                            playerViews.nameViews[int_dealerId].setText(Multiplayer.players.get(mDealerId).getName());
                                            return;
                                        }
                                        int seatIndex = lastChoices[mDealerId];
                                        if (seatIndex != -1) {
                                            playerViews.avatarViews[seatIndex].setAvatar(Playing_MultiPlayer.this, decodeBase64(Multiplayer.players.get(mDealerId).getAvatar()));
                                            playerViews.nameViews[seatIndex].setText(Multiplayer.players.get(mDealerId).getName());

                                            PlayerData seat = GameTable.seats.get(seatIndex);
                                            if (seat != null) {
                                                seat.setName(Multiplayer.players.get(mDealerId).getName());
                                                seat.setAvatar(Multiplayer.players.get(mDealerId).getAvatar());
                                                seat.setLevel(Multiplayer.players.get(mDealerId).getLevel(), seatIndex);
                                            }
                                            if (Multiplayer.players.get(mDealerId).getType().equals("MACHINE"))
                                                playerViews.chipLabels[seatIndex].setText("-");
                                        }
                                        return;
                                    } else if (eventType == 31) {
                                        data = obj.getJSONObject("ed");
                                        int pid = data.getInt("ui");
                                        showMessage(Multiplayer.players.get(pid).getName() + " " + getResources().getString(R.string.leftgame));
                                        Multiplayer.players.set(pid, gson.fromJson(data.getString("us"), RobotPlayer.class));
                                        refreshPlayerSlots(COMMON.MY_USER_ID);
                                        for (int i = 0; i < seatPlayerIds.length; i++) {
                                            int lp =seatPlayerIds[i];
                                            if (lp==-1)
                                              continue;
                                            if (Multiplayer.players.get(lp).getType().equals("MACHINE")) {
                                                playerViews.avatarViews[i].setAvatar(Playing_MultiPlayer.this, decodeBase64(Multiplayer.players.get(lp).getAvatar()));
                                                playerViews.nameViews[i].setText(Multiplayer.players.get(lp).getName());
                                                playerViews.chipLabels[i].setText("-");
                                            }
                                        }
                                    } else if (eventType == 17) {
                                        data = obj.getJSONObject("ed");
                                        int pid = data.getInt("ui");
                                        if (pid != COMMON.MY_USER_ID) {
                                            GameTable.seats.get(lastChoices[pid]).addChips(data.getLong("chips"));
                                            playerViews.chipViews[lastChoices[pid]].reset();
                                            if (Multiplayer.isHost)
                                                avatarProvider.send(17, data);
                                        }
                                    } else if (eventType == 18) {
                                        data = obj.getJSONObject("ed");
                                        int pid = data.getInt("ui");
                                        String chatmesg = data.getString("cstr");
                                        if (COMMON.MY_USER_ID != pid) {
                                            chatManager.addMessage(new ChatMessage(GameTable.seats.get(lastChoices[pid]).getName(), chatmesg, false, lastChoices[pid]));
                                            showBubble(chatmesg, pid);
                                            chatManager.refresh();
                                            if (Multiplayer.isHost) {
                                                avatarProvider.send(18, data);
                                            }
                                        }
                                    }
                                    else if (eventType == 23) {
                                        data = obj.getJSONObject("ed");
                                        int pid = data.getInt("ui");
                                        String emoteSrNo = data.getString("cstr");
                                        if (Multiplayer.isHost) {
                                            avatarProvider.sendToSeatAt(23, data, pid);
                                        }
                                        showEmoteGif(lastChoices[pid], emoteSrNo);
                                    } else if (eventType == 19) {
                                        data = obj.getJSONObject("ed");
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
                                        int pid = data.getInt("ui");
                                        int color = data.getInt("tclr");
                                        dealer.setTheme(color);
                                        setTableTheme(color);
                                        showMessage(Multiplayer.players.get(pid).getName() + " Change Table");
                                        if (Multiplayer.isHost)
                                            avatarProvider.sendToSeatAt(22, data, pid);

                                    } else if (eventType == 25) {
                                        if (Multiplayer.isHost) {
                                            if (!obj.isNull("ed")) {
                                                int uid = obj.getInt("ed");
                                                avatarProvider.sendToSeatAt(25, uid, uid);
                                            }
                                        }
                                        exitFromDialog();
                                        clearHandlerMessages();
                                    } else if (eventType == 24) {
                                        if (Multiplayer.isHost) {
                                            if (!obj.isNull("ed")) {
                                                data = obj.getJSONObject("ed");
                                                int uid = data.getInt("ui");
                                                avatarProvider.sendToSeatAt(25, uid, uid);
                                            }
                                        }
                                        exitFromDialog();
                                    } else if (eventType == 26) {
                                        data = obj.getJSONObject("ed");
                                        int pfId = data.getInt("ui");
                                        int cliId = data.getInt("ups");
                                        if (cliId == COMMON.MY_USER_ID) {
                                            data.put("upro", buildStatsJson());

                                            if (Multiplayer.isHost) {
                                                avatarProvider.sendToPlayer(27, data, pfId - 1);
                                            } else
                                                avatarProvider.broadcast(27, data);
                                        } else {
                                            if (Multiplayer.isHost)
                                                avatarProvider.sendToPlayer(26, data, cliId - 1);
                                        }
                                    } else if (eventType == 27) {
                                        data = obj.getJSONObject("ed");
                                        int cliId = data.getInt("ui");

                                        if (cliId == COMMON.MY_USER_ID) {
                                            startActivity(new Intent(Playing_MultiPlayer.this, UserProfile.class).putExtra("UserProfileData", data.toString()).putExtra("isFromPlaying", true));
                                        } else {
                                            if (Multiplayer.isHost)
                                                avatarProvider.sendToPlayer(27, data, cliId - 1);
                                        }
                                    } else if (eventType == 28) {
                                        Log.d("NewPlaying", "ON_ROBOT_READY_TO_SHOW_CARD: -----> " + obj.getInt("ed") + "    |    " + lastChoices[obj.getInt("ed")]);
                                        showReadyTag(lastChoices[obj.getInt("ed")]);
                                    }

                                } catch (JSONException | IndexOutOfBoundsException e) {
                                    e.printStackTrace();
                                }
                                break;

                            case 15:
                                if(!isFinishing())
                                    retryStartRound();

                                break;

                            case 14:
                                exitFromDialog();
                                break;

                            case 26:

                                long chips = (Long) msg.obj;
                                GameTable.seats.get(0).addChips(chips);
                                playerViews.chipViews[0].clear(null);
                                JSONObject dta = new JSONObject();
                                try {
                                    dta.put("ui", COMMON.MY_USER_ID);
                                    dta.put("chips", chips);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                avatarProvider.broadcast(17, dta);

                                break;
                            case 28:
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
                                JSONObject data1 = new JSONObject();
                                refreshEmptySeats();
                                adPending = true;
                                try {
                                    showPlayerSlot(0);
                                    showReadyTag(0);

                                    if (Multiplayer.isHost) {
                                        avatarProvider.send(12, 0);
                                        gamePhase = 12;

                                        if (readyCount == GameTable.seats.size()) {
                                            calculatePoints();
                                        }

                                    } else {
                                        data1.put("ui", COMMON.MY_USER_ID);
                                        data1.put("us", gson.toJson(GameTable.seats.get(0).getCardGroups()));
                                        avatarProvider.sendRaw(11, data1);
                                    }


                                } catch (
                                        JSONException e) {
                                    e.printStackTrace();
                                }
                                for (int i = 0; i < GameTable.seats.size(); i++) {
                                    if (i != mySeat) {
                                        GameTable.seats.get(i).getChipsView().setText(AdManager.formatChips(playerViews.chipViews[i].getChips(), false));
                                    }
                                }

                            }
                            break;
                            case 30:
                                ((TextView) findViewById(R.id.bottomchips_tv)).setText(AdManager.formatChips(GamePreferences.getChips(), false));

                        }
                    }
                };
    }
}
