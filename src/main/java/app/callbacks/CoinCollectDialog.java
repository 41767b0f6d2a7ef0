/*
 * Runs one of two deferred steps for a PokerAnimListener target: mode 0 handles the moment after
 * player 0's hand is dealt, and any other mode refreshes the target's card view. In mode 0 the
 * hand is copied, checked for a natural bonus, and then either the table is cleared and a
 * follow-up action is scheduled, or the cards are put back in dealt order and split 3/5/5 into the
 * three sets. After the split, a redeal popup can be shown when a rewarded ad is loaded; otherwise
 * the deal continues at once through DealContinuation. The popup's close button carries that same
 * continuation, so the deal only resumes once the popup is dismissed.
 */
package app.callbacks;

import android.os.Handler;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.scale.ViewUtils;
import ads.DeferredAction;
import ads.RewardHolder;
import data.Card;
import data.PlayerSeat;

import BrivoZa.RobotClass.HandSets;
import Popup.PokerAnimListener;
import Popup.PopupClickListener;
import Popup.PopupCloseAction;
import Popup.PopupRunnable;
import Popup.RedealPopup;
import sound.SoundManager;

import com.dorlario.chinesepoker.PlayingChinesePoker;
import com.dorlario.chinesepoker.R;

import java.util.ArrayList;

import utility.GamePreferences;

public final class CoinCollectDialog implements Runnable {
    /**
     * Picks the branch in run(): 0 runs the post-deal hand check, and every other value only calls
     * update() on the target's card.
     */
    public final int mode;
    public final PokerAnimListener target;

    public CoinCollectDialog(PokerAnimListener pokerAnimListener, int i) {
        this.mode = i;
        this.target = pokerAnimListener;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                // The target's core must be the game activity, or this cast throws
                // ClassCastException.
                PlayingChinesePoker core = (PlayingChinesePoker) this.target.core;
                // Takes a snapshot of player 0's cards in their current order, so that order can
                // be restored after checkNaturalHand().
                ArrayList<Card> savedCards = new ArrayList<>();
                for (int i = 0; i < PlayingChinesePoker.playerSeats.get(0).cards.size(); i++) {
                    savedCards.add((Card) PlayingChinesePoker.playerSeats.get(0).cards.get(i));
                }
                core.checkNaturalHand();
                // A non-null naturalBonus means the hand scored a natural, so normal set
                // arrangement and the redeal offer are skipped.
                if (PlayingChinesePoker.playerSeats.get(0).userSets.naturalBonus != null) {
                    core.showNaturalBonus();
                    for (int i = 0; i < PlayingChinesePoker.playerSeats.size(); i++) {
                        // Every seat is emptied, not just player 0, because the round ends here
                        // for the whole table.
                        PlayingChinesePoker.playerSeats.get(i).cards.clear();
                    }
                    ViewUtils.resetCardViews(core.findViewById(R.id.pl_frm_main), true);
                    core.setButtonsEnabled(false);
                    core.updateState(4);
                    // When delayHandler is null, nothing is scheduled, so the follow-up
                    // DeferredAction (mode 26) never runs for this round.
                    if (PlayingChinesePoker.delayHandler != null) {
                        PlayingChinesePoker.delayHandler.runDelayed(new DeferredAction(this, 26), 400L);
                    }
                } else {
                    // Refills player 0's list from the snapshot so the set split below works on
                    // the order the cards had before the check.
                    PlayingChinesePoker.playerSeats.get(0).cards.clear();
                    for (int i = 0; i < savedCards.size(); i++) {
                        PlayerSeat seat = PlayingChinesePoker.playerSeats.get(0);
                        Card card = savedCards.get(i);
                        seat.cards.add(card);
                    }
                    // All three sets are cleared first; otherwise the loop below would append to
                    // cards left over from an earlier arrangement.
                    PlayingChinesePoker.playerSeats.get(0).userSets.sets[0].reset();
                    PlayingChinesePoker.playerSeats.get(0).userSets.sets[1].reset();
                    PlayingChinesePoker.playerSeats.get(0).userSets.sets[2].reset();
                    // Cards 0-2 go to the first set, 3-7 to the second and 8-12 to the third
                    for (int i = 0; i < PlayingChinesePoker.playerSeats.get(0).cards.size(); i++) {
                        Card card = (Card) PlayingChinesePoker.playerSeats.get(0).cards.get(i);
                        HandSets userSets = PlayingChinesePoker.playerSeats.get(0).userSets;
                        // Example: i = 5 fails i < 3 and passes i < 8, so the card gets set number
                        // 1. A card at index 13 or above joins no set but still gets its index.
                        if (i < 3) {
                            card.setCardsetno(0);
                            userSets.sets[0].cards.add(card);
                        } else if (i < 8) {
                            card.setCardsetno(1);
                            userSets.sets[1].cards.add(card);
                        } else if (i < 13) {
                            card.setCardsetno(2);
                            userSets.sets[2].cards.add(card);
                        }
                        ((Card) PlayingChinesePoker.playerSeats.get(0).cards.get(i)).setCardIndex(i);
                    }
                    // Built before the popup check so both paths use it: it is called directly
                    // below, or handed to the popup's close action.
                    DealContinuation continuation = new DealContinuation(core, 2);
                    // Show the redeal popup when it is enabled and a reward is available
                    if (GamePreferences.sharedPreferences.getBoolean("redeal", true) && !core.redealSuppressed
                            && GamePreferences.isNetworkAvailable(core)) {
                        // The popup is shown only when a rewarded ad is already loaded; with no
                        // holder or no ad, control falls through to proceed().
                        RewardHolder rewardHolder = ViewUtils.getAdsHelper(core, core.getApplicationContext()).rewardHolder;
                        if (rewardHolder != null && rewardHolder.rewardedAd != null) {
                            core.prepareForPopup();
                            ImageView overlay = core.blackOverlay;
                            // The dim overlay is created the first time only and kept on
                            // core.blackOverlay, so later rounds reuse the same view. The -1
                            // layout values are MATCH_PARENT, so it covers the whole frame.
                            if (overlay == null) {
                                overlay = new ImageView(core);
                                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -1);
                                overlay.setImageResource(R.color.black70);
                                ((FrameLayout) core.findViewById(R.id.pl_frm_blackView)).addView(overlay, params);
                                core.findViewById(R.id.pl_frm_blackView).bringToFront();
                                overlay.setVisibility(View.GONE);
                            }
                            core.blackOverlay = overlay;
                            overlay.setVisibility(View.VISIBLE);
                            core.blackOverlay.bringToFront();
                            core.blackOverlay.setOnClickListener(null);
                            // Puts each card of the three sets above the overlay, so the arranged
                            // hand stays visible and undimmed behind the popup.
                            for (int i = 0; i < PlayingChinesePoker.playerSeats.get(0).userSets.sets.length; i++) {
                                for (int j = 0; j < PlayingChinesePoker.playerSeats.get(0).userSets.sets[i].cards.size(); j++) {
                                    ((Card) PlayingChinesePoker.playerSeats.get(0).userSets.sets[i].cards.get(j))
                                            .bringToFront();
                                }
                            }
                            SoundManager.getInstance(core).play(SoundManager.popupSound);
                            FrameLayout.LayoutParams popupParams = new FrameLayout.LayoutParams(-1, -1);
                            (core.redealPopup = new RedealPopup(core, PlayingChinesePoker.getTableValues()[1], core.blackOverlay)).setVisibility(View.VISIBLE);
                            ((FrameLayout) core.findViewById(R.id.pl_frm_popup)).addView(core.redealPopup, popupParams);
                            core.findViewById(R.id.pl_frm_popup).bringToFront();
                            RedealPopup popup = core.redealPopup;
                            // Closing the popup runs this action with the continuation, so the
                            // deal resumes only after the popup is dismissed.
                            PopupCloseAction closeAction = new PopupCloseAction(1, core, continuation);
                            popup.getRd_iv_close().setOnClickListener(new PopupClickListener(popup, closeAction, 9));
                            RedealPopup popup1 = core.redealPopup;
                            // The redeal button is wired to its own RedealAction instead of the
                            // continuation.
                            RedealAction redealAction = new RedealAction(core, 0);
                            popup1.getRd_tv_redeal().setOnClickListener(new PopupClickListener(popup1, redealAction, 10));
                            RedealPopup popup2 = core.redealPopup;
                            popup2.startAnimation(AnimationUtils.loadAnimation(popup2.context, R.anim.popup_open_anim));
                            // PopupRunnable mode 19 is posted 500 ms after the open animation
                            // starts.
                            new Handler().postDelayed(new PopupRunnable(popup2, 19), 500L);
                            // Returning here skips continuation.proceed(); the close button is now
                            // the only route forward.
                            return;
                        }
                    }
                    // Reached when redeal is off, suppressed, offline, or no ad is loaded, so the
                    // deal continues with no popup.
                    continuation.proceed();
                }
                return;
            }
            default:
                ((Card) this.target.card).update();
                return;
        }
    }
}
