/*
 * Handles taps on three in-game popups, choosing the popup by mode: holder is cast to the popup
 * class for that mode and target supplies the follow-up action. Every branch first rejects taps
 * that come too soon after the last accepted one, using the popup's own timestamp field measured
 * with elapsedRealtime, then plays the click sound through DataHolder before acting. Mode 5 offers
 * a chip reward message or forwards to a UI task, mode 6 dismisses the menu and runs the target
 * callback, mode 9 disables the redeal popup and plays its close animation, and mode 10 disables
 * it and shows an ad.
 */
package Popup;

import android.app.Activity;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import app.holder.DataHolder;
import app.callbacks.PokerActionCallback2;
import app.scale.ViewUtils;
import helpers.ContextHolder;

import com.dorlario.chinesepoker.R;

import utility.GamePreferences;

/**
 * The modes of PopupClickHandler that only the missing game screen (PlayingChinesePoker) uses, out of the build:
 * 5 the magic chip popup, 6 the in-game menu, 9 and 10 the redeal popup.
 */
public final class PopupClickHandlerPokerOther implements View.OnClickListener {
    /**
     * Picks the popup: 5, 6, 9 and 10 have cases; any other value makes onClick a no-op.
     */
    public final int mode;
    /**
     * The popup itself; each mode casts it to a different popup class, so a mismatched holder
     * throws ClassCastException on the first tap.
     */
    public final KeyEvent.Callback holder;
    /**
     * Follow-up action: a PokerActionCallback2 for mode 6 and a DialogDismissTask for mode 9;
     * modes 5 and 10 do not read it.
     */
    public final Object target;

    public PopupClickHandlerPokerOther(KeyEvent.Callback holder, Object target, int mode){
        this.mode=mode;this.holder=holder;this.target=target;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 5:
                { long ca=SystemClock.elapsedRealtime();
                    MagicCoinPopup mh=(MagicCoinPopup)holder;
                    // With the last accepted tap at 10000 ms, a tap at 10700 ms is ignored and one
                    // at 10800 ms goes through.
                    if (ca - mh.lastTapMillis >= 800) {
                        // The clock is read again instead of reusing ca, so the stored time marks
                        // when the tap was accepted.
                        mh.lastTapMillis = SystemClock.elapsedRealtime();
                        DataHolder.getInstance(mh.activity).playSound(DataHolder.soundButtonClick);
                         if (mh.enabled) {
                             // When enabled and adFree is set, a tap only plays the sound.
                             if (!ViewUtils.adFree) {
                                 String ka = "";
                                 // A count of exactly 4 shows the "up to" text; any other count
                                 // indexes chipAmounts, so it must stay within that array.
                                 if (GamePreferences.getMagicCoinCount() == 4) {
                                     ka = mh.activity.getResources().getString(R.string.tvUpTo) + mh.activity.getResources().getString(R.string.tv50K);
                                 } else {
                                     // For a stored count of 2, the amount is chipAmounts[2]
                                     // passed through formatAmount with its flag set to true.
                                     ka = "" + ViewUtils.formatAmount(ViewUtils.chipAmounts[GamePreferences.getMagicCoinCount()], true);
                                 }
                                 String m = mh.activity.getResources().getString(R.string.hsWatchAdFreeChip);
                                 // The message is the watch-ad text, a space, the amount text, a
                                 // space, then the chips word and a full stop.
                                 m = m + " " + ka + " " + mh.activity.getResources().getString(R.string.chips)+".";
                                 // The button state is set to 0 before the message appears, so it
                                 // stays off while the message is open.
                                 MagicCoinPopup.setButtonState(mh, 0, false);
                                 ViewUtils.instance.showMessage(mh.activity, m,
                                         mh.activity.getResources().getString(R.string.titleMagicChip),new ContextHolder(this));
                              }
                         } else {
                             final PopupClickHandler callb= this;
                             // A disabled popup forwards to UiUpdateTask mode 13 on the UI thread.
                             mh.activity.runOnUiThread(new UiUpdateTask(callb,13));
                        }
                    }
                 break;}
             case 6:
            { long ca=SystemClock.elapsedRealtime();
                PopupMenuDialog uh=(PopupMenuDialog)holder;
                // Menu taps need a 700 ms gap, shorter than the 800 ms used by the magic chip
                // popup.
                if (ca - uh.lastClickTime >= 700) {
                    uh.lastClickTime = SystemClock.elapsedRealtime();
                    DataHolder.getInstance(uh.game).playSound(DataHolder.soundButtonClick);
                    // Unlike the other branches, this dismiss does not check whether the activity
                    // is finishing.
                    uh.dismiss();
                    ((PokerActionCallback2)target).execute();
                }
                 break;}
             case 9:
            {
                { long ca=SystemClock.elapsedRealtime();
                    RedealPopup ph=(RedealPopup)holder;
                    // Redeal taps need a 1000 ms gap; the watch-ad branch below needs 2000 ms.
                    if (ca - ph.lastUpdateTime >= 1000) {
                        ph.lastUpdateTime = SystemClock.elapsedRealtime();
                        DataHolder.getInstance(ph.activity).playSound(DataHolder.soundButtonClick);
                        // Both buttons are disabled at once and stay that way, so a second tap
                        // cannot start another close animation.
                        RedealPopup.setShimmerActive(ph,false); ph.getRd_tv_redeal().setEnabled(false);
                        ph.getRd_iv_close().setEnabled(false); Activity g=ph.activity;
                        // If the activity is finishing, the buttons stay disabled and no animation
                        // or task runs.
                        if (!g.isFinishing()) {
                            // target is cast only here, so a target of another type fails only
                            // while the activity is still running.
                            DialogDismissTask a=(DialogDismissTask)target;
                            ph.icon.setVisibility(View.GONE);
                            Animation aah= AnimationUtils.loadAnimation(g, R.anim.popup_close_anim);
                            ph.startAnimation(aah);
                            // PopupAnimationListener in mode 0 receives the dismiss task; the icon
                            // is already gone when the close animation plays.
                            aah.setAnimationListener(new PopupAnimationListener(a,0));
                        }
                    }
                    // This break is inside the inner block but still ends the switch, so case 10
                    // is not reached.
                    break;
                }
            }
             case 10:
            {
                { long ca=SystemClock.elapsedRealtime();
                    RedealPopup lg=(RedealPopup)holder; Activity b=lg.activity;
                    // A tap 1500 ms after the last accepted one is ignored here, although case 9
                    // would accept it.
                    if (ca - lg.lastUpdateTime >= 2000) {
                        lg.lastUpdateTime = SystemClock.elapsedRealtime();
                        DataHolder.getInstance(lg.activity).playSound(DataHolder.soundButtonClick);
                        // The buttons are disabled before the ad starts, so the ad cannot be
                        // requested twice.
                        lg.getRd_tv_redeal().setEnabled(false); lg.getRd_iv_close().setEnabled(false);

                        // The ad callback is a PopupDismissCallback in mode 1 holding this
                        // handler; nothing in this branch enables the buttons again.
                        ViewUtils.getAdManager(b, b.getApplicationContext()).
                                showAd(new PopupDismissCallback(this, 1));
                    }
                    break;
                }
            }
        }
    }
}
