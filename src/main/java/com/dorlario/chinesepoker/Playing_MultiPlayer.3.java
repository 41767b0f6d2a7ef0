package com.dorlario.chinesepoker;

import SquareTurnAnimation.ProgressPieView;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.BaseInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import online.AvatarProvider;
import online.OnlineState;

import com.google.android.gms.ads.AdView;

import dialog.DialogBuilder;
import dialog.BuyInDialog;
import dialog.PlayerScore;
import dialog.ResultDisplay;

import handler.GameHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Random;

import lib.json.core.GameState;

import logic.CardSorter;
import logic.HandArranger;
import logic.HandValidator;

import particles.BitmapParticle;
import particles.DealerHelper;
import particles.Particle;
import particles.ParticleManager;
import particles.ParticleSource;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import utility.Card;
import utility.ActionCallback;
import utility.AdManager;
import utility.SoundEffect;
import utility.GameTable;
import utility.SoundEffects;
import utility.GameDealer;
import utility.GameEventListener;
import utility.LayoutHelper;

public class Playing_MultiPlayer extends BaseActivity implements View.OnClickListener, ProgressPieView.c_2, GameEventListener {
    public GameHandler delayHandler;
    boolean aceBig;
    LayoutHelper gameHelper;
    AdView adView;
    BuyInDialog buyInDialog;
    PlayerScore cardGroups;
    GameTable playerViews;
    ResultDisplay resultDisplay;
    GameDealer dealer;
    ValueAnimator animator;
    ArrayList<View> menuViews;
    int doneCount = 0;
    ArrayList<Integer> pendingIndexes = new ArrayList<>();
    // Track which player choose each seat
    int[] seatPlayerIds = new int[]{-1, -1, -1, -1};
    ArrayList<Object> animatorSets = new ArrayList<>();
    AvatarProvider avatarProvider;
    int gamePhase = -1;
    DialogBuilder leaveDialog;
    boolean adVisible;
    GameState gson;
    int readyCount = 0;
    SoundEffects dialogHelper;
    ArrayList<Integer> emptySeats;
    /**
     * Maps a player index to the on-screen slot that shows that player. refreshPlayerSlots fills
     * it, and calculatePoints, dealCards and scheduleRobotReady read hands through it. -1 means
     * not placed yet.
     */
    int[] lastChoices = new int[]{-1, -1, -1, -1};
    int playerCount = 0;
    boolean canPlay = true;
    boolean isBusy = false;
    boolean isScoreShow = false;
    CountDownTimer countDownTimer;
    private int mySeat = 0;
    private int roundNumber = 1;
    private TextView infoText;

    /**
     * Opens the score dialog only when there are four players. In round 1 it also needs gamePhase
     * to be at least 10.
     */
    private void showScoreDialog(boolean hasWinner) {
        if (GameTable.players == null || GameTable.players.size() < 4 || (roundNumber == 1 && gamePhase < 10)) {
            showToast(com.dorlario.chinesepoker.R.string.ScoreNotAvai);
            return;
        }

        closeDialogs();
        if (resultDisplay == null) {
            resultDisplay = new ResultDisplay(this, hasWinner, new ActionCallback() {
                @Override
                public void onExit() {
                    super.onExit();
                    exitFromDialog();
                }

                @Override
                public void onClose() {
                    super.onClose();
                    updateAdLayout();
                    if (hasWinner) {
                        if (!AdManager.adsRemoved) {
                            getAdController().showInterstitial(null);
                        }
                    }
                }


                @Override
                public void onContinue() {
                    super.onContinue();
                    Playing_MultiPlayer.this.onResume();
                }
            });
        } else {
            resultDisplay.refresh(hasWinner);
        }

        resultDisplay.show(dealer);
        // The round is reset 200 ms after the dialog opens, and only when there is a winner.
        delayHandler.runDelayed(new Runnable() {
            @Override
            public void run() {
                if (hasWinner) {
                    resetRound();
                }
            }
        }, 200);
    }

    /**
     * Gives every player without a seat one of the free seats, chosen at random. There must be at
     * least as many free seats as unseated players, or get(0) throws.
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
                // The seat is removed right after it is used, so the next player gets a different
                // free seat.
                msg.put("vi", availableSeats.get(0)); // Assign random seat
                availableSeats.remove(0); // Remove assigned seat
                handlePlayerMove(msg);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void setButtonsEnabled(boolean state) {
        for (int i = 0; i < playerViews.buttons.length; i++) {
            playerViews.buttons[i].setEnabled(state);
        }
    }

    /**
     * Marks each robot as ready after a random delay of 1500 to 4499 ms. The callback that finds
     * readyCount equal to the player count starts scoring.
     */
    private void scheduleRobotReady() {
        for (int index = 0; index < GameTable.players.size(); index++) {
            // seat is the robot's screen slot, not its player index. showReadyTag and the log
            // message both take the slot.
            final int seat = lastChoices[index];
            if (Multiplayer.players.get(index).isRobot()) {
                final int playerIndex = index;
                delayHandler.runDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Log.d("NewPlaying", "setRobotReadyTag:  ---->  " + seat + "   ---   " + GameTable.players.get(seat).getLabel());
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
     * Plays the winner sound after 300 ms and shows a pulsing badge with confetti on each winner's
     * slot. The score dialog opens after 4700 ms, once the 4500 ms emission has ended.
     */
    private void showWinnerTags() {

        delayHandler.runDelayed(new Runnable() {
            @Override
            public void run() {
                playSound(SoundEffect.winner);
            }
        }, 300);

        ArrayList<ResultDisplay.Ranking> winners = getWinnerList();
        pauseAd();
        adVisible = false;
        // Slot 0 is the local player. The game counts as won when that player's score equals the
        // top score, so a tie counts as a win.
        recordGameResult(winners.get(0).score == GameTable.players.get(0).getScore());

        final List<Bitmap> confettiShapes = loadCardBitmaps();
        final int shapeCount = confettiShapes.size();
        DealerHelper shapeProvider = new DealerHelper() {
            @Override
            public Particle createParticle(Random random) {
                Bitmap bmp = confettiShapes.get(random.nextInt(shapeCount));
                return new BitmapParticle(bmp);
            }
        };

        int[] location = {0, 0};
        for (int i = 0; i < winners.size(); i++) {
            ViewGroup target = playerViews.playerLayouts[winners.get(i).seat];
            // getLocationInWindow overwrites location on every pass, so the centre offsets added
            // below do not pile up across winners.
            target.getLocationInWindow(location);
            location[0] += target.getWidth() / 2;
            location[1] += target.getHeight() / 2;

            final ImageView winnerBadge = new ImageView(getApplicationContext());
            addContentView(winnerBadge, new FrameLayout.LayoutParams(scaledSize(105), scaledSize(44)));
            // Centres the badge horizontally on the slot and places its top edge 5 scaled units
            // below the slot's centre.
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

            ParticleSource center = new ParticleSource(target.getWidth() / 2, target.getHeight() / 2);
            ParticleManager baseConfetti = new ParticleManager(this, shapeProvider, center, target)
                    .setEmissionDuration(4500)
                    .setEmissionRate(35);

            long confettiTime = 700;
            baseConfetti
                    .setVelocityX(-100, 100)
                    .setVelocityY(-100, 100)
                    .setRotationalVelocity(180, 180)
                    .animate()
                    .setTimeToLive(confettiTime);

            new ParticleManager(this, shapeProvider, center, target)
                    .setEmissionDuration(4500)
                    .setEmissionRate(35)
                    .setVelocityX(100, -100)
                    .setVelocityY(100, -100)
                    .setRotationalVelocity(180, 180)
                    .animate()
                    .setTimeToLive(confettiTime);
            new ParticleManager(this, shapeProvider, center, target)
                    .setEmissionDuration(4500)
                    .setEmissionRate(35)
                    .setVelocityX(-100, -100)
                    .setVelocityY(100, 100)
                    .setRotationalVelocity(180, 180)
                    .animate()
                    .setTimeToLive(confettiTime);
            // Only this fourth emitter has a listener. It removes the badge from its parent when
            // its animation ends.
            new ParticleManager(this, shapeProvider, center, target)
                    .setEmissionDuration(4500)
                    .setEmissionRate(35)
                    .setVelocityX(100, 100)
                    .setVelocityY(-100, -100)
                    .setRotationalVelocity(180, 180)
                    .animate()
                    .setTimeToLive(confettiTime)
                    .setAnimationListener(new ParticleManager.AnimationListener() {
                        @Override
                        public void onAnimationEnd(ParticleManager explosion) {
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


        delayHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissOverlays();
                showScoreDialog(true);
            }
        }, 4700);
    }

    /**
     * Plays the meld text image rising and fading, then clears it. Indexes 3, 7 and 8 are drawn at
     * 90% scale.
     */
    final void showMeldText(final ImageView tag, int tagIndex) {
        boolean rescale = (tagIndex == 8 || tagIndex == 3 || tagIndex == 7);
        tag.setScaleX(rescale ? 0.9f : 1f);
        tag.setScaleY(rescale ? 0.9f : 1f);
        // Clears the old image first so the new resource is always set on an empty view.
        tag.setImageResource(0);
        tag.setImageResource(playerViews.meldTextImages[tagIndex]);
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
     * Turns the card edge-on over 100 ms, swaps in the front image while it cannot be seen, then
     * turns it flat over another 100 ms.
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
     * Menu items move to i times 60 scaled units when opening and all slide back to 0 when
     * closing.
     */
    void toggleMenu(boolean visible) {
        int menuItemHeightPx = scaledSize(60);
        BaseInterpolator interpolator = visible ? new OvershootInterpolator(1.5f) : new AnticipateInterpolator(1.5f);

        for (int i = 0; i < menuViews.size(); i++) {
            ObjectAnimator menuAnim = ObjectAnimator.ofFloat(menuViews.get(i), View.Y, (visible ? menuItemHeightPx * i : 0)).setDuration(400);
            menuAnim.setInterpolator(interpolator);
            menuAnim.start();
        }

        // Cancels any running height animation so two animators never write the background height
        // at the same time.
        if (animator != null) {
            animator.cancel();
        }

        findViewById(R.id.iv_menu_bg).setVisibility(View.VISIBLE);

        findViewById(R.id.click_closemenu).setVisibility(visible ? View.VISIBLE : View.GONE);
        int heightDp = 61;
        // The background animates from its current measured height to 61 scaled units per item
        // when open, or 70 when closed.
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
                // The background is hidden only after the collapse ends, so the shrinking
                // animation stays visible.
                if (!finalVisible) findViewById(R.id.iv_menu_bg).setVisibility(View.GONE);
            }
        });

        animator.setInterpolator(interpolator);
        animator.setDuration(400);
        animator.start();
    }

    /**
     * Redraws the four slots for the player playerId. If that player holds a seat, the slots are
     * rotated so that player is in slot 0. Otherwise every seated player is shown at its own seat
     * number.
     */
    void refreshPlayerSlots(int playerId) {
        int myPosition = -1;

        // Clear avatar images and find this player's seat
        for (int i = 0; i < seatPlayerIds.length; i++) {
            playerViews.avatars[i].setImageResource(-1);
            if (seatPlayerIds[i] == playerId) {
                myPosition = i;
            }
        }
        // The player has no seat, so slot i shows seat i unrotated. lastChoices is left untouched
        // on this path.
        if (myPosition == -1) {
            for (int i = 0; i < seatPlayerIds.length; i++) {
                int pid = seatPlayerIds[i];
                if (pid != -1) {
                    playerViews.avatars[i].setImageBytes(this, decodeBase64(Multiplayer.players.get(pid).getAvatar()));
                    playerViews.nameTexts[i].setText(Multiplayer.players.get(pid).getName());
                    playerViews.coinTexts[i].setText(AdManager.formatCoins(Multiplayer.players.get(pid).getCoins()));
                    playerViews.readyTags[i].setVisibility(View.GONE);
                    ((AnimatorSet) animatorSets.get(i)).cancel();
                }
            }
            return;
        }

        // Place this player at slot 0, the others follow in seat order
        for (int i = 0; i < 4; i++) {
            int playerIndex = seatPlayerIds[myPosition];
            // The size check skips a seat whose player index no longer exists in
            // Multiplayer.players. Such a slot is cleared instead.
            if (playerIndex != -1 && Multiplayer.players.size() > playerIndex) {
                playerViews.avatars[i].setImageBytes(this, decodeBase64(Multiplayer.players.get(playerIndex).getAvatar()));
                playerViews.nameTexts[i].setText(Multiplayer.players.get(playerIndex).getName());
                playerViews.coinTexts[i].setText(AdManager.formatCoins(Multiplayer.players.get(playerIndex).getCoins()));
                playerViews.readyTags[i].setVisibility(View.GONE);
                ((AnimatorSet) animatorSets.get(i)).cancel();
                lastChoices[playerIndex] = i; // Remember myself and others at correct position
            } else {
                playerViews.avatars[i].setImageResource(-1);
                playerViews.nameTexts[i].setText("");
                playerViews.coinTexts[i].setText("");
            }

            // Wraps seat 3 back to seat 0 so all four seats are visited exactly once.
            if (myPosition == 3) myPosition = 0;
            else myPosition++;

        }

    }

    /**
     * Robots have their cards sorted, validated and arranged automatically. Human hands are only
     * validated, with the other flag.
     */
    void calculatePoints() {
        // Initialize count
        doneCount = 0;
        Log.d("NewPlaying", "CalculatePoints: ");
        for (int i = 0; i < GameTable.players.size(); i++) {
            if (Multiplayer.players.get(i).isRobot()) {
                new CardSorter(GameTable.players.get(lastChoices[i]).getCards(), lastChoices[i]).sort();
                new HandValidator(GameTable.players.get(lastChoices[i]).getHand(), false, aceBig).validate();
                GameTable.players.get(lastChoices[i]).getHand().setArrangement(new HandArranger(GameTable.players.get(lastChoices[i]).getHand(), true).arrange());
            } else {
                new HandValidator(GameTable.players.get(lastChoices[i]).getHand(), true, aceBig).validate();
            }
        }

        // Waits 1500 ms, then sends phase 13 with every hand in player-index order. After another
        // 1000 ms it reveals the cards.
        delayHandler.runDelayed(new Runnable() {
            @Override
            public void run() {
                JSONArray jS = new JSONArray();
                for (int i = 0; i < GameTable.players.size(); i++) {
                    jS.put(gson.toJson(GameTable.players.get(lastChoices[i]).getHand()));
                }
                showReadyTag(-1);
                gamePhase = 13;
                avatarProvider.send(13, jS);
                delayHandler.runDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showBankerCards();
                    }
                }, 1000);
            }
        }, 1500);
    }

    /**
     * Returns every player tied for the highest score, with their indexes. It assumes at least one
     * player, since get(0) needs a first element.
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
                return entry2.score.compareTo(entry1.score);
            }
        });

        // Keep only the players with the max score
        long maxScore = rankedPlayers.get(0).score;
        int size = rankedPlayers.size();
        // Removes from the end so that the indexes not yet visited stay valid. Because the list is
        // sorted in descending order, only a trailing run of lower scores is dropped.
        for (int i = size - 1; i >= 0; i--) {
            if (rankedPlayers.get(i).score != maxScore) {
                rankedPlayers.remove(i);
            }
        }
        return rankedPlayers;
    }

    void clearBooleans() {
        Log.d("NewPlaying", "ClearBoolean: ");
        // Does nothing when no table players exist yet.
        if (GameTable.players == null) {
            return;
        }
        for (int i = 0; i < GameTable.players.size(); i++) {
            GameTable.players.get(i).setFlag(false);
        }
    }

    /**
     * id indexes the table image, avatar background and frame background arrays, so it must be
     * valid for all three.
     */
    void setTableTheme(int id) {
        dealer.themeIndex = id;
        playerViews.tableImage.setImageResource(dealer.tableImages[id]);
        for (int i = 0; i < playerViews.avatars.length; i++) {
            playerViews.avatars[i].setBackgroundResource(dealer.avatarBackgrounds[id]);
            playerViews.avatarFrames[i].setBackgroundResource(dealer.frameBackgrounds[id]);
        }
    }

    public void exitFromDialog() {
        exitGame(true);
    }

    /**
     * Acts only when the tag is "open". In that branch toggleMenu gets false, so the menu
     * collapses and the tag becomes "close".
     */
    void onMenuClick() {
        String str = (String) findViewById(R.id.Menu_iv).getTag();
        if (str.equals("open")) {
            toggleMenu(str.equals("close"));
            findViewById(R.id.Menu_iv).setTag(str.equals("open") ? "close" : "open");
        }
    }

    /**
     * fromUser also drops both handlers. Otherwise only their pending callbacks are removed.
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
        if (dialogHelper != null) {
            dialogHelper.release();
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
        // Set before finishing so the home screen knows to sync coins.
        HomeScreen.pendingCoinSync = true;

        // The shared session state is cleared and the connections closed before the activity
        // finishes.
        clearStaticData();

        finish();
        overridePendingTransition(R.anim.scale_alpha_in, R.anim.scale_alpha_out);
    }

    /**
     * Helper to reset multiplayer session state.
     */
    void clearStaticData() {
        if (Multiplayer.players != null) {
            Multiplayer.players.clear();
        }
        OnlineState.playerCount = 0;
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
     * Deals 13 cards to each player from a shuffled copy of Card.cardCodes. The deck needs at
     * least 13 cards per player.
     */
    JSONArray dealCards() {
        ArrayList<Card> cards = new ArrayList<>();
        ArrayList<String> cardsList = new ArrayList<>(Arrays.asList(Card.cardCodes));
        Collections.shuffle(cardsList);
        for (String cardName : cardsList) {
            cards.add(newTextMessage(cardName));
        }
        JSONArray cardData = new JSONArray();

        for (int i = 0; i < GameTable.players.size(); i++) {
            GameTable.players.get(i).getCards().clear();

            for (int j = 0; j < 13; j++) {
                GameTable.players.get(i).addCard(cards.get(0));
                cards.remove(0);
            }
        }
        // Entry i of the result is the hand of player index i, looked up through its slot in
        // lastChoices. All four entries of lastChoices must be set before this runs.
        for (int i = 0; i < lastChoices.length; i++) {
            cardData.put(gson.toJsonTree(GameTable.players.get(lastChoices[i]).getCards()).getAsJsonArray());
        }
        return cardData;
    }

}
