package com.dorlario.chinesepoker;

import SquareTurnAnimation.ProgressPieView;
import android.animation.AnimatorSet;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.LoadAdError;

import engine.core.state.GameState;

import handlers.GameHandler;

import java.util.ArrayList;

import me.grantland.widget.AutofitTextView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import popups.DialogBuilder;
import popups.PlayerScore;
import popups.ResultDisplay;
import popups.RoundController;

import profiles.AvatarProvider;
import profiles.PlayerProfile;

import scoring.HandRank;
import scoring.PlayerScoreRow;
import scoring.ScoreCalculator;

import utility.AdManager;
import utility.Achievement;
import utility.ActionCallback;
import utility.GameDealer;
import utility.GameEventListener;
import utility.GamePreferences;
import utility.GameTable;
import utility.LayoutHelper;
import utility.PlayerData;
import utility.ProductDialog;
import utility.Quest;
import utility.SoundEffect;
import utility.SoundEffects;

public class Playing_MultiPlayer extends BaseActivity implements View.OnClickListener, ProgressPieView.c_2, GameEventListener {
    AdView adView;
    public GameHandler delayHandler;
    boolean adVisible;
    boolean adPending;
    AvatarProvider avatarProvider;

    PlayerScore cardGroups;
    GameDealer dealer;
    SoundEffects soundEffects;
    SoundEffect soundPlayer;
    GameState gameState;
    ResultDisplay dialogHelper;
    DialogBuilder dialogBuilder;
    LayoutHelper gameHelper;
    GameTable playerViews;
    ArrayList<View> viewList;

    RoundController roundController;

    Handler uiHandler;
    boolean[] flags;
    private TextView statusText;

    /**
     * Scores every seat against the local seat mySeat, shows the round scores, then 4000 ms later
     * settles chips and either ends the 12-round game or starts the next round.
     */
    void settleRound() {
        // Achievements and quests are checked for seat 0 only, and only when both row 2 and row 1
        // have the same rank (9, 8, 7 or 6). Only titles whose progress call returns true reach
        // the dialog.
        if (!GameTable.playerData.get(0).getHand().isFolded()) {
            ArrayList<String> titles = new ArrayList<>();
            if (GameTable.playerData.get(0).getHand().getRows()[2].getRank() == 9 && GameTable.playerData.get(0).getHand().getRows()[1].getRank() == 9) {
                Achievement a_RoyalFlush = Achievement.a_RoyalFlush;
                if (GamePreferences.incrementProgress(a_RoyalFlush.key, 1)) {
                    titles.add(a_RoyalFlush.getTitle(this));
                }
            }
            if (GameTable.playerData.get(0).getHand().getRows()[2].getRank() == 8 && GameTable.playerData.get(0).getHand().getRows()[1].getRank() == 8) {
                Achievement a_StraightFlush = Achievement.a_StraightFlush;
                if (GamePreferences.incrementProgress(a_StraightFlush.key, 1)) {
                    titles.add(a_StraightFlush.getTitle(this));
                }
                Quest q_StraightFlush = Quest.q_StraightFlush;
                if (GamePreferences.incrementProgress(q_StraightFlush.key, 1)) {
                    titles.add(q_StraightFlush.getTitle(this));
                }
            }
            if (GameTable.playerData.get(0).getHand().getRows()[2].getRank() == 7 && GameTable.playerData.get(0).getHand().getRows()[1].getRank() == 7) {
                Achievement a_FourOfKind = Achievement.a_FourOfKind;
                if (GamePreferences.incrementProgress(a_FourOfKind.key, 1)) {
                    titles.add(a_FourOfKind.getTitle(this));
                }
                Quest q_FourOfKind = Quest.q_FourOfKind;
                if (GamePreferences.incrementProgress(q_FourOfKind.key, 1)) {
                    titles.add(q_FourOfKind.getTitle(this));
                }
            }
            if (GameTable.playerData.get(0).getHand().getRows()[2].getRank() == 6 && GameTable.playerData.get(0).getHand().getRows()[1].getRank() == 6) {
                Achievement a_FullHouse = Achievement.a_FullHouse;
                if (GamePreferences.incrementProgress(a_FullHouse.key, 1)) {
                    titles.add(a_FullHouse.getTitle(this));
                }
                Quest q_FullHouse = Quest.q_FullHouse;
                if (GamePreferences.incrementProgress(q_FullHouse.key, 1)) {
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
        // mySeat has folded or has no best hand, so each other seat is scored by its own state
        // rather than compared against mySeat.
        if (GameTable.playerData.get(this.mySeat).getHand().isFolded() || GameTable.playerData.get(this.mySeat).getHand().getBestHand() == null) {
            // Only used once the other seat has neither folded nor a best hand. It then gets a
            // flat +3 in row 0 when mySeat folded.
            boolean bankerBust = GameTable.playerData.get(this.mySeat).getHand().isFolded();
            for (int i2 = 0; i2 < GameTable.playerData.size(); i2++) {
                if (i2 != this.mySeat) {
                    // Another seat with a best hand gets that hand's point in row 0 and 0 in every
                    // other row.
                    if (!GameTable.playerData.get(i2).getHand().isFolded() && GameTable.playerData.get(i2).getHand().getBestHand() != null) {
                        int point = GameTable.playerData.get(i2).getHand().getBestHand().getPoint();
                        PlayerScoreRow[] rows = GameTable.playerData.get(i2).getHand().getRows();
                        for (int i3 = 0; i3 < rows.length; i3++) {
                            if (i3 == 0) {
                                rows[i3].setPoint(point);
                            } else {
                                rows[i3].setPoint(0);
                            }
                        }
                    } else if (GameTable.playerData.get(i2).getHand().isFolded()) {
                        PlayerScoreRow[] rows2 = GameTable.playerData.get(i2).getHand().getRows();
                        for (int i4 = 0; i4 < rows2.length; i4++) {
                            if (i4 == 0) {
                                rows2[i4].setPoint(-3);
                            } else {
                                rows2[i4].setPoint(0);
                            }
                        }
                    } else if (bankerBust) {
                        PlayerScoreRow[] rows3 = GameTable.playerData.get(i2).getHand().getRows();
                        for (int i5 = 0; i5 < rows3.length; i5++) {
                            if (i5 == 0) {
                                rows3[i5].setPoint(3);
                            } else {
                                rows3[i5].setPoint(0);
                            }
                        }
                    } else {
                        new ScoreCalculator(GameTable.playerData.get(this.mySeat).getHand(), GameTable.playerData.get(i2).getHand(), this.aceBig).calculate();
                        PlayerScoreRow[] rows4 = GameTable.playerData.get(i2).getHand().getRows();
                        for (int i6 = 0; i6 < rows4.length; i6++) {
                            rows4[i6].setBase(rows4[i6].getBase());
                            rows4[i6].setBackground(getScoreBackground(rows4[i6].getBase()));
                        }
                    }
                }
            }
        } else {
            // mySeat holds a best hand, so every other seat wins or loses that hand's point in row
            // 0 alone.
            for (int i7 = 0; i7 < GameTable.playerData.size(); i7++) {
                if (i7 != this.mySeat) {
                    HandRank bestHand = GameTable.playerData.get(i7).getHand().getBestHand();
                    // A folded seat, one without a best hand, or one whose best-hand index is
                    // lower than mySeat's loses mySeat's point. An equal or higher index earns the
                    // seat its own point. Example: mySeat point 5 against a folded seat gives -5.
                    int point2 = (GameTable.playerData.get(i7).getHand().isFolded() || bestHand == null || bestHand.getIndex() < GameTable.playerData.get(this.mySeat).getHand().getBestHand().getIndex()) ? -GameTable.playerData.get(this.mySeat).getHand().getBestHand().getPoint() : GameTable.playerData.get(i7).getHand().getBestHand().getPoint();
                    PlayerScoreRow[] rows5 = GameTable.playerData.get(i7).getHand().getRows();
                    for (int i8 = 0; i8 < rows5.length; i8++) {
                        if (i8 == 0) {
                            rows5[i8].setPoint(point2);
                            rows5[i8].setBackground(getScoreBackground(0));
                            // Only positive values get a "+" prefix, so 0 shows as "0" and -5 as
                            // "-5".
                            rows5[i8].getLabel().setText(new StringBuilder().append(point2 > 0 ? "+" : "").append(point2).toString());
                        } else {
                            rows5[i8].setPoint(0);
                            rows5[i8].setBackground(getScoreBackground(-1));
                            rows5[i8].getLabel().setText("+0");
                        }
                    }
                }
            }
        }
        this.soundEffects.play(this.soundEffects.soundSettle);
        showRoundScores();
        this.delayHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Chips are settled only for players whose type is not "MACHINE". Player index i2
                // is mapped to its table position through seatOrder. The new chip value is read
                // from the Long tag on that player's chip label.
                for (int i2 = 0; i2 < GameTable.playerData.size(); i2++) {
                    if (!Multiplayer.players.get(i2).getType().equals("MACHINE")) {
                        PlayerData player = GameTable.playerData.get(Playing_MultiPlayer.this.seatOrder[i2]);
                        GameTable.playerData.get(Playing_MultiPlayer.this.seatOrder[i2]).updateChips(((Long) player.getChipLabel().getTag()).longValue(), Playing_MultiPlayer.this.seatOrder[i2]);
                    }
                }
                Playing_MultiPlayer.this.adPending = false;
                Playing_MultiPlayer.this.soundEffects.play(Playing_MultiPlayer.this.soundEffects.soundRoundEnd);
                // roundNumber starts at 1, so reaching 12 ends the game. It then resets to 0 and
                // shows the winner tags instead of starting another round.
                if (Playing_MultiPlayer.this.roundNumber == 12) {
                    Playing_MultiPlayer.this.roundNumber = 0;
                    Playing_MultiPlayer.this.roundController.reset();
                    Playing_MultiPlayer.this.showWinnerTags();
                    return;
                }
                Playing_MultiPlayer.this.resetRound();
            }
        }, 4000L);
    }

    void initViews() {
        Playing.winCount = 0;
        this.gameState = new GameState();
        this.soundPlayer = SoundEffect.getInstance(getApplicationContext());
        this.soundEffects = new SoundEffects(this);
        this.delayHandler = new GameHandler(this, "GameHandler");
        this.playerCount = Multiplayer.players.size();
        // Falls back to 10 when the intent carries no "vi" extra.
        this.playerViews = new GameTable(this, getIntent().getLongExtra("vi", 10L));
        // Four chip labels and four flags, one per seat. Other code indexes these by seat 0 to 3.
        this.playerViews.chipLabels = new AutofitTextView[]{(AutofitTextView) findViewById(R.id.tv_chips1), (AutofitTextView) findViewById(R.id.tv_chips2), (AutofitTextView) findViewById(R.id.tv_chips3), (AutofitTextView) findViewById(R.id.tv_chips4)};
        this.statusText = (TextView) findViewById(R.id.notification);
        this.avatarProvider = new AvatarProvider();
        this.emptySeats = new ArrayList<>();
        this.flags = new boolean[]{false, false, false, false};
        this.dealer = new GameDealer(this, this);
        // Started last because GameDealer receives this activity and may use the fields set above.
        this.dealer.start();
    }

    void showEmoteGif(int seat, String gifName) {
        if (isFinishing()) {
            return;
        }
        // Only one emote overlay is shown at a time. Every other overlay is hidden first.
        for (int i3 = 0; i3 < this.playerViews.gifOverlays.length; i3++) {
            this.playerViews.gifOverlays[i3].setVisibility(8);
        }
        final ImageView imgDynamic = this.playerViews.gifImages[seat];
        final View overlay = this.playerViews.gifContainers[seat];
        overlay.setVisibility(0);
        imgDynamic.setImageResource(0);
        // Checked again before Glide starts, because the request uses the application context and
        // would not be cancelled with this activity.
        if (isFinishing()) {
            return;
        }
        Glide.u(getApplicationContext()).n().load("file:///android_asset/gif/" + gifName + ".gif").diskCacheStrategy(DiskCacheStrategy.b).i0(true).B0(new RequestListener<GifDrawable>() {
            @Override
            public boolean onLoadFailed(GlideException exception, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                imgDynamic.setImageResource(0);
                overlay.setVisibility(8);
                Glide.c(getApplicationContext()).b();
                // Returning false lets Glide carry on with its normal target handling after this
                // callback.
                return false;
            }

            @Override
            public boolean onResourceReady(GifDrawable gifDrawable, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                // The GIF plays three times. The end callback then clears the image and hides its
                // overlay.
                gifDrawable.setLoopCount(3);
                gifDrawable.l(new k.w.a.a.b_2() {
                    @Override
                    public void a(Drawable drawable) {
                        imgDynamic.setImageResource(0);
                        overlay.setVisibility(8);
                        Glide.c(getApplicationContext()).b();
                    }
                });
                return false;
            }
        }).into(imgDynamic);
    }

    private int mySeat = 0;
    private int roundNumber = 1;
    int gamePhase = -1;
    ArrayList<Object> animatorSets = new ArrayList<>();

    /**
     * Seats 1 and 3 swap, while 0 and 2 stay as they are. The frame highlight moves from seat 0 to
     * the resulting seat.
     */
    void rotateSeat(int seat) {
        this.rotated = true;
        if (seat == 3) {
            seat = 1;
        } else if (seat == 1) {
            seat = 3;
        }
        this.mySeat = seat;
        this.playerViews.seatFrames[0].setVisibility(8);
        this.playerViews.seatFrames[this.mySeat].setVisibility(0);
        // Uses animatorSets.size() as the bound, so seatBadges must have at least that many
        // entries.
        for (int i3 = 0; i3 < this.animatorSets.size(); i3++) {
            this.playerViews.seatBadges[i3].setVisibility(8);
            // Entries are stored as Object, so the cast and cancel are wrapped. One failure does
            // not stop the remaining badges from being hidden.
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
        this.playerViews.nameLabels[seat].setVisibility(0);
        this.playerViews.avatarFrames[seat].setVisibility(0);
    }

    int playerCount = 0;
    int readyCount = 0;

    /**
     * On a JSONException the object is returned with whatever keys were put before the failure.
     */
    JSONObject buildStatsJson() {
        JSONObject statObj = new JSONObject();
        try {
            statObj.put("chips", GamePreferences.getChips());
            statObj.put("uLvl", (int) GamePreferences.getUserLevel());
            statObj.put("GPlayed", GamePreferences.getGamesPlayed());
            statObj.put("GWon", GamePreferences.getGamesWon());
            statObj.put("HChips", GamePreferences.getHighestChips());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return statObj;
    }

    ArrayList<Integer> emptySeats;
    ArrayList<Integer> pendingIndexes = new ArrayList<>();

    void addRobotPlayer(int seat) {
        int index = nextShuffledIndex();
        String avatar = this.avatarProvider.getAvatar(this.playerViews.robotAvatarIds[index]);

        // Multiplayer.players is indexed by the player's own index. The avatar and name views are
        // indexed through seatOrder[seat], so seatOrder must already be filled, since it starts as
        // -1.
        Multiplayer.players.set(seat, new PlayerProfile(nextRobotId(), avatar, this.playerViews.robotLevels[index], "Robot", true));
        this.playerViews.avatarViews[this.seatOrder[seat]].setAvatar(this, decodeBase64(avatar));
        this.playerViews.nameTexts[this.seatOrder[seat]].setText(Multiplayer.players.get(seat).getName());
        sendRobotUpdate(seat);
    }

    /**
     * Maps a player index to a table position. A value of -1 means not assigned yet.
     */
    int[] seatOrder = {-1, -1, -1, -1};
    boolean aceBig;

    public void pauseAd() {
        ViewGroup viewGroup = this.adView;
        // The tag holds a Boolean loaded flag and must be set before this runs, or the cast fails.
        // Resetting the tag to false after destroy makes the next resumeAd load a fresh banner.
        if (viewGroup != null && ((Boolean) viewGroup.getTag()).booleanValue()) {
            adView.pause();
            adView.setVisibility(View.INVISIBLE);
            adView.destroy();
            adView.setTag(false);
        }
    }

    boolean isBusy = false;

    public void resumeAd() {
        // When ads may not be shown, an existing banner is destroyed and nothing is loaded.
        if (!AdManager.getInstance().canShowAds(this)) {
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

    boolean initialized = false;
    boolean rotated = false;
    boolean isAllPlayersReady() {
        // A table with fewer than four entries is never ready. The local seat's own ready state is
        // not checked.
        if (GameTable.playerData == null || GameTable.playerData.size() < 4) {
            return false;
        }

        Log.d("NewPlaying", "isAllPlayerReady: ");
        for (int i = 0; i < GameTable.playerData.size(); i++) {
            if (i != mySeat) {
                Log.d("NewPlaying", "isAllPlayerReady: "+ GameTable.playerData.get(i).getId() + "   ---->   "+GameTable.playerData.get(i).isReady());
                if (!GameTable.playerData.get(i).isReady()) {
                    return false;
                }
            }
        }
        return true;
    }

    void startRound() {
        closeDialogs();
        // Dialogs are closed both before dealing and again once the deal finishes.
        dealCards(new ActionCallback() {
            @Override
            public void onAction() {
                super.onAction();
                closeDialogs();
                // Only the host schedules readiness for robot seats.
                if (Multiplayer.isHost) {
                    scheduleRobotReady();
                }
                // The PlayerScore dialog is created once and then updated with seat 0's name in
                // later rounds.
                if (cardGroups != null) {
                    cardGroups.update(GameTable.playerData.get(0).getName(), null);
                } else {
                    cardGroups = new PlayerScore(Playing_MultiPlayer.this, GameTable.playerData.get(0).getName(), null, aceBig, soundEffects);
                }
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
     * Returns an empty array when any other seat is not ready. Callers can tell that no round
     * started by the empty result.
     */
    JSONArray tryStartRound() {
        JSONArray cardArr = new JSONArray();
        if (isAllPlayersReady()) {
            clearBooleans();

            cardArr = getDealtCards();

            startRound();
            gamePhase = 11;
        }
        return cardArr;
    }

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
                // Keeps ticking every 300 ms while initialized is true. Otherwise it stops and
                // hides the loading frame once dotCount reaches 4.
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

    void loadBannerAd() {
        if (this.isFinishing() || GamePreferences.isAdsRemoved() || !AdManager.getInstance().shouldLoadAds(this)) {
            return;
        }
        BaseAdView adView2 = this.adView;
        if (adView2 == null) {
            return;
        }
        // The listener is attached after loadAd is called, and its callbacks only keep the tag in
        // step with the load result.
        adView2.loadAd(new AdRequest.Builder().build());
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                super.onAdFailedToLoad(adError);
                // A failed load leaves the tag false, so the next resumeAd tries loading again.
                adView.setTag(false);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                adView.setTag(true);
                // A banner that loads while the window lacks focus is paused right away and not
                // shown.
                if (hasWindowFocus()) {
                    resumeAd();
                } else {
                    pauseAd();
                }
            }
        });
    }
}
