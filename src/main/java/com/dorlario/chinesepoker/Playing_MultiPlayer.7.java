package com.dorlario.chinesepoker;

import static utility.GameTable.playerSlots;

import SquareTurnAnimation.ProgressPieView;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import cards.Hand;
import com.google.android.gms.ads.AdView;
import core.game.state.GameState;
import handler.GameHandler;
import network.AvatarProvider;

import java.util.ArrayList;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import utility.ActionCallback;
import utility.AdManager;
import utility.GameEventListener;
import utility.GamePreferences;
import utility.GameTable;
import utility.LayoutHelper;
import utility.MyImageView;
import utility.PlayerData;
import utility.SoundEffects;
import utility.GameDealer;

public class Playing_MultiPlayer extends BaseActivity implements View.OnClickListener, ProgressPieView.ProgressListener, GameEventListener
{
    GameDealer dealer;
    ArrayList<View> menuViews;
    LayoutHelper gameHelper;
    GameTable playerViews;
    boolean[] flags;
    int gamePhase = -1;
    ArrayList<Object> animatorSets = new ArrayList<>();
    private int mySeat = 0;
    private int roundNumber = 1;
    GameState gson;
    AdView adView;
    private TextView statusText;
    CountDownTimer countDownTimer;
    public GameHandler delayHandler;
    AvatarProvider avatarProvider;
    int playerCount = 0;
    int readyCount = 0;
    int[] seatPlayerIds = { -1, -1, -1, -1 };
    int[] lastChoices = { -1, -1, -1, -1 };
    boolean canPlay = true;
    boolean roundActive = false;
    SoundEffects cardDeck;
    Handler uiHandler;


    void showChatMessage(String message, int player) {
        // Every popup is hidden first so a chat bubble never overlaps one.
        for (int i = 0; i < playerViews.popupViews.length; i++) {
            playerViews.popupViews[i].setVisibility(View.GONE);
        }
        // lastChoices maps a player index to a view slot. It starts at -1, so it must be filled
        // before any message arrives, or the array access throws.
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


    void showBankerCards()
    {
        Log.d("NewPlaying", "ShowBankerCards: ");
        if (playerViews == null)
            return;

        cardDeck.playSound(cardDeck.getSoundIds()[0]);
        findViewById(R.id.lin_bottom).setVisibility(View.GONE);

        for(int i = 0; i < playerSlots.size(); i++){
            playerViews.resultViews[i].setVisibility(View.INVISIBLE);
            playerViews.cardLayouts[i].setVisibility(View.VISIBLE);
            playerViews.seatViews[i].setVisibility(View.VISIBLE);
        }


        delayHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // pending starts at the seat count and drops for each seat that is already busted
                // or already holds cards. The result goes to revealCards as lastId.
                int pending = playerSlots.size();
                int index = mySeat;
                boolean soundBusted = false;
                boolean soundDeal = false;

                for (int i = 0; i < playerSlots.size(); i++) {
                    if (index >= playerSlots.size()) index = 0;
                    if (playerSlots.get(index).getHand().isBusted()) {
                        playerSlots.get(index).showCards(null, getResources());
                        // Each sound plays at most once per pass, however many seats are busted or
                        // shown.
                        if (!soundBusted) {
                            cardDeck.playSound(cardDeck.getSoundIds()[1]);
                            soundBusted = true;
                        }
                    } else {
                        if (playerSlots.get(index).getHand().getCards() != null) {
                            playerSlots.get(index).showCards(playerSlots.get(index).getHand().getCards(), getResources());
                            if (!soundDeal) {
                                cardDeck.playSound(cardDeck.defaultSound);
                                soundDeal = true;
                            }
                        }
                    }

                    if (playerSlots.get(index).getHand().getCards() != null ||
                            playerSlots.get(index).getHand().isBusted()) {
                        updateCardImages(playerSlots.get(index).getHand(), playerViews.cardViewMap.get(index));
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
        // times, so exactly four seats must exist in playerSlots.
        int slot = mySeat;

        // A seat whose cards are already shown lowers and then raises delayIndex, so it takes no
        // 1500 ms slot. Only unshown seats are spaced out. With mySeat 1, unshown seats 1 and 2,
        // and shown seats 3 and 0: seat 1 deals at 0 ms, seat 2 at 1500 ms, and the next stage is
        // queued at 1500 + 1*1500 = 3000 ms.
        int delayIndex = 0;
        for (int i = 0; i < 4; i++) {
            if (slot >= playerSlots.size()) slot = 0;

            boolean hasCards = playerSlots.get(slot).getHand().getCards() != null ||
                    playerSlots.get(slot).getHand().isBusted();

            if (hasCards) {
                delayIndex--;
                // The next stage is queued only here, when the last seat in the order is already
                // shown. Stages run 0, 1, 2, and after stage 2 the round is settled unless the
                // activity is finishing.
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



    void initPlayers()
    {
        findViewById(R.id.lin_chips).setVisibility(View.VISIBLE);
        playerSlots.clear();

        Hand bottomPiles = new Hand((TextView) findViewById(R.id.bottomfrontset_tv), (TextView) findViewById(R.id.bottommiddleset_tv), (TextView) findViewById(R.id.bottombackset_tv));
        Hand leftPiles = new Hand((TextView) findViewById(R.id.leftfrontset_tv), (TextView) findViewById(R.id.leftmiddleset_tv), (TextView) findViewById(R.id.leftbackset_tv));
        Hand topPiles = new Hand((TextView) findViewById(R.id.topfrontset_tv), (TextView) findViewById(R.id.topmiddleset_tv), (TextView) findViewById(R.id.topbackset_tv));
        Hand rightPiles = new Hand((TextView) findViewById(R.id.rightfrontset_tv), (TextView) findViewById(R.id.rightmiddleset_tv), (TextView) findViewById(R.id.rightbackset_tv));

        playerSlots.put(0, new PlayerData((MyImageView) findViewById(R.id.bottomUser_iv), (TextView) findViewById(R.id.bottomchips_tv), (TextView) findViewById(R.id.bottomUsername_tv), (TextView) findViewById(R.id.bottomCombinatoin_tv), (TextView) findViewById(R.id.bottomPoint_tv), (TextView) findViewById(R.id.bottomfinalbid_tv), bottomPiles));
        playerSlots.put(1, new PlayerData((MyImageView) findViewById(R.id.leftUser_iv), (TextView) findViewById(R.id.leftchips_tv), (TextView) findViewById(R.id.leftUsername_tv), (TextView) findViewById(R.id.leftCombinatoin_tv), (TextView) findViewById(R.id.leftPoint_tv), (TextView) findViewById(R.id.leftfinalbid_tv), leftPiles));
        playerSlots.put(2, new PlayerData((MyImageView) findViewById(R.id.topUser_iv), (TextView) findViewById(R.id.topchips_tv), (TextView) findViewById(R.id.topUsername_tv), (TextView) findViewById(R.id.topCombinatoin_tv), (TextView) findViewById(R.id.topPoint_tv), (TextView) findViewById(R.id.topfinalbid_tv), topPiles));
        playerSlots.put(3, new PlayerData((MyImageView) findViewById(R.id.rightUser_iv), (TextView) findViewById(R.id.rightchips_tv), (TextView) findViewById(R.id.rightUsername_tv), (TextView) findViewById(R.id.rightCombinatoin_tv), (TextView) findViewById(R.id.rightPoint_tv), (TextView) findViewById(R.id.rightfinalbid_tv), rightPiles));

        // Player i sits in view slot lastChoices[i]. Each of the four entries must hold a distinct
        // slot from 0 to 3, or get() returns null.
        for(int i = 0; i < playerSlots.size(); i++){
            playerSlots.get(lastChoices[i]).setSeat(i);
        }

        for (int i = 0; i < playerSlots.size(); i++) {
            int n = lastChoices[i];
            // Slot 0 takes its chips from local preferences. Every other slot takes them from the
            // shared player list, which must hold at least four entries.
            if (n == 0) {
                playerSlots.get(n).setChips(GamePreferences.getChips());
            }
            else {
                playerSlots.get(n).setChips(Multiplayer.players.get(i).getChips());
            }
            playerSlots.get(n).setName(Multiplayer.players.get(i).getName());
            playerSlots.get(n).setAvatarUrl(Multiplayer.players.get(i).getAvatar());
            playerViews.avatarViews[n].loadAvatar(this, decodeBase64(Multiplayer.players.get(i).getAvatar()));
            playerViews.nameViews[n].setText(Multiplayer.players.get(i).getName());
            playerViews.seatViews[n].setVisibility(View.VISIBLE);

            // Only the host places bets for robot seats, skipping the seat at mySeat. The amount
            // is a random entry of chipValues.
            if(Multiplayer.isHost && Multiplayer.players.size()>0 && Multiplayer.players.get(i).isRobot() && mySeat != n) {
                long seed = playerViews.chipValues.get(new Random().nextInt(playerViews.chipValues.size()));
                playerViews.betPanels[n].placeBet(seed, new UserSetup(this,n,i,seed));
            }
        }

        // When mySeat is 0 the bottom bet controls stay hidden. Otherwise the turn is highlighted.
        if(mySeat==0) findViewById(R.id.lin_bottom).setVisibility(View.GONE);
        else highlightTurn();
        gamePhase = 7;
        playerViews.seatViews[mySeat].setVisibility(View.INVISIBLE);

    }


    void highlightTurn() {
        cardDeck.playSound(cardDeck.getSoundIds()[2]);
        gameHelper.start();
    }


    void resetRound() {
        if(playerViews==null)return;
        // When checkLowBoot reports true, nothing is reset and no countdown starts.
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

        // Every card of every seat goes back to the currently selected card back before the next
        // deal.
        int id = dealer.getBackIds()[dealer.selectedBack];
        for (int n = 0; n < playerSlots.size(); n++) {
            final int slot = lastChoices[n];
            playerViews.cardLayouts[slot].setVisibility(View.GONE);
            playerViews.seatViews[slot].setVisibility(View.INVISIBLE);
            playerViews.resultViews[slot].setVisibility(View.GONE);
            playerViews.betPanels[slot].clear(null);

            ImageView[] cards = playerViews.cardViewMap.get(slot);
            for (int i = 0; i < cards.length; i++) {
                cards[i].setImageResource(id);

            }

            playerSlots.get(slot).reset();
            playerSlots.get(slot).getBetView().setText("0");

            flags[slot] = false;
        }

        // Done and take-back stay disabled until the bet panel at slot 0 holds a value above zero.
        findViewById(R.id.done_iv).setEnabled(playerViews.betPanels[0].getValue()>0 );
        findViewById(R.id.iv_takeback).setEnabled(playerViews.betPanels[0].getValue()>0 );

        gamePhase=7;
        roundNumber++;
        ((TextView) findViewById(R.id.Roundnum_tv)).setText(roundNumber + "/12");
        // the dealer mark moves on to the next seat every three rounds
        if (roundNumber == 4 || roundNumber == 7 || roundNumber == 10) {
            playerViews.dealerMarks[mySeat].setVisibility(View.GONE);
            // mySeat wraps from 3 to 0. Over twelve rounds it moves at rounds 4, 7 and 10, so each
            // seat is marked for three rounds. Non-premium users see an ad at each move.
            mySeat = mySeat == 3 ? 0 : mySeat + 1;
            playerViews.dealerMarks[mySeat].setVisibility(View.VISIBLE);
            if(!AdManager.isPremium)
            getAdHelper().showAd(null);
        }

        Runtime.getRuntime().gc();
        System.gc();

        startCountdown();
    }


    void showReadyTag(int seat) {
        Log.d("NewPlaying", "ShowReadyTag: " + seat);
        // Seat -1 clears every ready tag and restarts readyCount at zero.
        if (seat == -1) {
            readyCount = 0;
            for (int i = 0; i < playerViews.readyViews.length; i++) {
                playerViews.readyViews[i].setImageResource(0);
                playerViews.readyViews[i].setVisibility(View.INVISIBLE);
            }
            return;
        }
        // A seat already tagged is ignored, so readyCount counts each seat once between resets.
        if (playerViews.readyViews[seat].getVisibility() == View.VISIBLE) return;
        Log.d("NewPlaying", "ShowReadyTag: " + playerSlots.get(seat).getName());
        readyCount++;
        // Scale is restored to full size and the image is cleared before it is set again, so the
        // tag always appears at its normal size.
        playerViews.readyViews[seat].setScaleX(1f);
        playerViews.readyViews[seat].setScaleY(1f);
        playerViews.readyViews[seat].setImageResource(0);
        playerViews.readyViews[seat].setImageResource(R.drawable.iv_ready);
        playerViews.readyViews[seat].setVisibility(View.VISIBLE);

    }


    void startRound2() {
        if(checkLowBoot()){
            return;
        }
        // This local count of robots shadows the field playerCount. The round goes ahead only with
        // at least two players and fewer than three robots. Otherwise the exit dialog is shown.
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
            // When slot 0 holds less than the highest bet level, its panel is bound to the chips
            // it actually has. The low-chips notice appears only at zero or below.
            if(playerSlots.get(0).getChips()<playerViews.betLevels[playerViews.betLevels.length-1]) {
                findViewById(R.id.lin_bottmChipstv).setVisibility(playerSlots.get(0).getChips() <= 0 ? View.VISIBLE : View.GONE);
                playerViews.betPanels[0].bind(playerSlots.get(0).getChips(), findViewById(R.id.iv_takeback));
            }
            findViewById(R.id.lin_bottom).setVisibility(View.VISIBLE);
            setButtonsEnabled(true);
            highlightTurn();
        }

            for (int n = 0; n < playerSlots.size(); n++) {
                 final int slot = lastChoices[n];
                 final int playerIndex = n;
                playerViews.seatViews[n].setVisibility(View.VISIBLE);

                if(Multiplayer.isHost && Multiplayer.players.size()>0) {
                    // On the host, a MACHINE player or a seat below the lowest bet level is handed
                    // to addRobotPlayer. So is a robot whose chips do not exceed the highest
                    // level.
                    if(Multiplayer.players.get(n).getPlayerType().equals("MACHINE") || playerSlots.get(slot).getChips()<playerViews.betLevels[0]) {
                        addRobotPlayer(n);
                    }else if(Multiplayer.players.get(n).isRobot() && playerSlots.get(slot).getChips()<=playerViews.betLevels[playerViews.betLevels.length-1] ){

                        addRobotPlayer(n);

                    }
                }

                    if(Multiplayer.isHost && Multiplayer.players.size()>0 && Multiplayer.players.get(n).isRobot() && mySeat != slot) {
                        final long seed = playerViews.chipValues.get(new Random().nextInt(playerViews.chipValues.size()));
                        playerViews.betPanels[slot].placeBet(seed, new ActionCallback() {
                            @Override
                            public void onDone() {
                                super.onDone();
                                playerViews.resultViews[slot].setVisibility(View.VISIBLE);
                                playerSlots.get(slot).setActive(true);
                                Log.d("NewPlaying", "startNewRound: ----------------->  "+playerSlots.get(playerIndex).getName());

                                JSONObject jsonObject = new JSONObject();
                                try {
                                    jsonObject.put("usc", seed);
                                    jsonObject.put("ui", playerIndex);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                // After a robot bet, message 8 carries the amount and player
                                // index. Two seconds later message 10 carries the balance array
                                // with player index -1.
                                avatarProvider.send(8, jsonObject);
                                delayHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        JSONObject jsonObject = new JSONObject();
                                        JSONArray array = checkBalance();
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

        findViewById(R.id.done_iv).setEnabled(playerViews.betPanels[0].getValue()>0);
        findViewById(R.id.iv_takeback).setEnabled(playerViews.betPanels[0].getValue()>0);
        findViewById(R.id.iv_takeback).setAlpha(1.0f);
            // The seat at mySeat is hidden again after every seat was made visible above.
            playerViews.seatViews[mySeat].setVisibility(View.INVISIBLE);

        updateUi();

        }else{
            exitFromDialog();
        }

    }

    void selectTableColor(int drawable) {
        canPlay = false;
        // Only the four known table constants check a radio button. Any other value leaves the
        // current selection unchanged.
        if (drawable == AdManager.TABLE_GREEN)
            ((RadioButton) findViewById(R.id.rbTableGreen)).setChecked(true);
        else if (drawable == AdManager.TABLE_RED)
            ((RadioButton) findViewById(R.id.rbTableRed)).setChecked(true);
        else if (drawable == AdManager.TABLE_PINK)
            ((RadioButton) findViewById(R.id.rbTablePink)).setChecked(true);
        else if (drawable == AdManager.TABLE_BLUE)
            ((RadioButton) findViewById(R.id.rbTableBlue)).setChecked(true);

    }


    void startCountdown() {


        final String message = localizedString((roundNumber == 1) ? R.string.new_Gamestart : R.string.new_Roundstart);
        statusText.setVisibility(View.VISIBLE);


        // The first round waits 8 s and later rounds wait 6 s, ticking once per second.
        CountDownTimer c = new CountDownTimer((roundNumber == 1) ? (long) 8000 : (long) 6000, 1000L) {
            public void onFinish() {
                statusText.setVisibility(View.GONE);

                // The next round starts only if the activity is not finishing, since the timer
                // keeps running after the user leaves.
                if (!isFinishing())
                    startRound2();

            }

            public void onTick(long millisUntilFinished) {
               // Integer division truncates, so 5999 ms remaining shows as 5.
               int  seconds = (int) ((millisUntilFinished / 1000) % 60);
                statusText.setText(message + String.format("%01d", new Object[]{seconds}) + localizedString(R.string.second));
            }
        };
        countDownTimer= c.start();

    }



}
