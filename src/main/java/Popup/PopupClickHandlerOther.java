package Popup;

import android.app.Activity;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.holder.DataHolder;
import app.callbacks.HomeDialogTask;
import app.callbacks.HomeScreenAction;
import app.callbacks.PokerActionCallback2;
import app.scale.ViewUtils;
import ads.RewardHolder;
import callbacks.DialogCallback;
import helpers.ContextHolder;
import animation.CoinAnimator;

import com.dorlario.chinesepoker.HomeScreenActivity;
import com.dorlario.chinesepoker.R;
import com.dorlario.chinesepoker.ScratchScreenActivity;

import utility.GamePreferences;

/**
 * The modes of PopupClickHandler that stay out of the build: 0 to 12, 14 and the default (WinLossDialog), the popups of the
 * other version's home and game screens (HomeScreenActivity, PlayingChinesePoker) and their dialogs.
 */
public final class PopupClickHandlerOther implements View.OnClickListener {
    public final int mode;
    public final KeyEvent.Callback holder;
    public final Object target;

    public PopupClickHandlerOther(KeyEvent.Callback holder, Object target, int mode){
        this.mode=mode;this.holder=holder;this.target=target;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {case 0:
            { long ca=SystemClock.elapsedRealtime();
                PopupDialog dd=(PopupDialog)holder;
                Activity a=dd.activity;
                // elapsedRealtime is monotonic, so changing the wall clock cannot reopen or block
                // this window; a second tap within 600 ms does nothing.
                if (ca - dd.lastClickTime >= 600) {
                    // The stamp is taken again after the check, so the window starts from this
                    // moment rather than from ca.
                    dd.lastClickTime = SystemClock.elapsedRealtime();
                    DataHolder.getInstance(a).playSound(DataHolder.soundButtonClick);
                    // Dismiss runs only while the activity is alive and the dialog is up; the
                    // target still executes when the dialog was already gone.
                    if (!a.isFinishing() && dd.isShowing()) {
                        dd.dismiss();
                    }
                    ((HomeScreenAction)target).onFinished();
                }
                 break;}
             case 1:
            {
                DailyRewardDialog dh=(DailyRewardDialog)holder;
               // This branch has no debounce, so each tap builds a new DailyRewardDialog2.
               DataHolder.getInstance(((DailyRewardDialog)holder).activity).playSound(DataHolder.soundButtonClick);
                    DailyRewardDialog2 fm=new DailyRewardDialog2(dh.activity, dh.rewardAmount, dh.rewardType, dh.rewardDelay);
                    // PokerAction case 0 credits the bonus when the new dialog is dismissed.
                    PokerAction cb=new  PokerAction(this, 0); fm.setOnDismissListener(new DismissListener(cb,1));
                break;}
             case 2:
                { long ca=SystemClock.elapsedRealtime();
                    CoinStoreLauncher dey=(CoinStoreLauncher)holder;
                    Activity a=dey.activity;
                    if (ca - dey.lastClickTime >= 700) {
                        dey.lastClickTime = SystemClock.elapsedRealtime();
                        DataHolder.getInstance(a).playSound(DataHolder.soundButtonClick);
                        if (!a.isFinishing() && dey.isShowing()) {
                            // Each shimmer layout gets c() before dismiss, and only while the
                            // dialog is showing.
                            for (int i = 0; i < dey.shimmerLayouts.length; i++) {
                                dey.shimmerLayouts[i].c();
                            }
                            dey.dismiss();
                        }
                        ((DialogCallback)target).onFinished();
                    }
                 break;}
             case 3:
            { long ca=SystemClock.elapsedRealtime();
                FreeRewardPopup tt=(FreeRewardPopup)holder;
                HomeScreenActivity gg=tt.activity;
                // This branch returns instead of breaking on a fast tap; nothing follows the
                // switch, so the effect is the same.
                if(ca-tt.timestamp<600)
                    return;
                    // The stamp is set before the ad check, so a tap with no loaded ad still uses
                    // up the 600 ms window.
                    tt.timestamp = SystemClock.elapsedRealtime();
                    DataHolder.getInstance(gg).playSound(DataHolder.soundButtonClick);
                    RewardHolder rewardHolder = ViewUtils.getAdManager(gg, gg.getApplicationContext()).rewardHolder;
                    // No loaded ad means no callback: the popup stays open and nothing else
                    // happens.
                    if (rewardHolder == null || rewardHolder.ad == null)
                        return;
                    ViewUtils.getAdManager(gg, gg.getApplicationContext()).
                            showAd(new PopupDismissCallback(this, 0));
                    break;            }
            case 4:
            { long ca=SystemClock.elapsedRealtime();
                LuxuryShopDialog mt=(LuxuryShopDialog)holder;
                Activity a=mt.activity;
                if (ca - mt.lastClickTime >= 700) {
                    mt.lastClickTime = SystemClock.elapsedRealtime();
                    DataHolder.getInstance(a).playSound(DataHolder.soundButtonClick);
                    ((DialogCallback)target).onFinished();
                    // Here the target runs before the dismiss, the reverse of modes 0 and 2.
                    if (!a.isFinishing() && mt.isShowing()) {
                        mt.dismiss();
                    }
                }
                 break;}
            case 5:
                { long ca=SystemClock.elapsedRealtime();
                    MagicCoinPopup mh=(MagicCoinPopup)holder;
                    if (ca - mh.lastTapMillis >= 800) {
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
                                     ka = "" + ViewUtils.formatAmount(ViewUtils.chipAmounts[GamePreferences.getMagicCoinCount()], true);
                                 }
                                 String m = mh.activity.getResources().getString(R.string.hsWatchAdFreeChip);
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
                if (ca - uh.lastClickTime >= 700) {
                    uh.lastClickTime = SystemClock.elapsedRealtime();
                    DataHolder.getInstance(uh.game).playSound(DataHolder.soundButtonClick);
                    // Unlike the other branches, this dismiss does not check whether the activity
                    // is finishing.
                    uh.dismiss();
                    ((PokerActionCallback2)target).execute();
                }
                 break;}
             case 7:
                { long ca=SystemClock.elapsedRealtime();
                    PopupDialog az=(PopupDialog)holder;
                    // The cast requires the dialog to belong to HomeScreenActivity, even though
                    // only Activity members are used.
                    Activity a=(HomeScreenActivity)az.activity;
                    if (ca - az.lastClickTime >= 800) {
                        az.lastClickTime = SystemClock.elapsedRealtime();
                        DataHolder.getInstance(a).playSound(DataHolder.soundButtonClick);
                        if (!a.isFinishing() && az.isShowing()) {
                            az.dismiss();
                        }
                        ((HomeDialogTask)target).refresh();
                    }
                    break;
                }
             case 8:
                { long ca=SystemClock.elapsedRealtime();
                    PopupDialog pp=(PopupDialog)holder;
                    Activity a=pp.activity;
                    if (ca - pp.lastClickTime >= 700) {
                        pp.lastClickTime = SystemClock.elapsedRealtime();
                        DataHolder.getInstance(a).playSound(DataHolder.soundButtonClick);
                        ((DialogCallback)target).onFinished();
                        if (!a.isFinishing() && pp.isShowing()) {
                            pp.dismiss();
                        }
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
                            DialogDismissTask a=(DialogDismissTask)target;
                            ph.icon.setVisibility(View.GONE);
                            Animation aah= AnimationUtils.loadAnimation(g, R.anim.popup_close_anim);
                            ph.startAnimation(aah);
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
                    if (ca - lg.lastUpdateTime >= 2000) {
                        lg.lastUpdateTime = SystemClock.elapsedRealtime();
                        DataHolder.getInstance(lg.activity).playSound(DataHolder.soundButtonClick);
                        // The buttons are disabled before the ad starts, so the ad cannot be
                        // requested twice.
                        lg.getRd_tv_redeal().setEnabled(false); lg.getRd_iv_close().setEnabled(false);

                        ViewUtils.getAdManager(b, b.getApplicationContext()).
                                showAd(new PopupDismissCallback(this, 1));
                    }
                    break;
                }
            }
             case 11:
            { long ca=SystemClock.elapsedRealtime();
                RemoveAdsDialog woo=(RemoveAdsDialog)holder;
                Activity a=woo.activity;
                if (ca - woo.lastClickTime >= 700) {
                    woo.lastClickTime = SystemClock.elapsedRealtime();
                    DataHolder.getInstance(a).playSound(DataHolder.soundButtonClick);
                    RemoveAdsDialog.setShimmerEnabled(woo,false);
                        // The connection is ended once and the field cleared, so a later call
                        // finds null and skips it.
                        if(woo.billingListener!=null){
                            woo.billingListener.endConnection();woo.billingListener=null;
                        }
                        ((DialogCallback)target).onFinished();
                        if (!a.isFinishing() && woo.isShowing()) {
                            woo.dismiss();
                        }
                    }
                break;}
             case 12:
             {
                    ResultPopupDialog bb=(ResultPopupDialog) holder;
                    Activity g=bb.activity;
                    DataHolder.getInstance(g).playSound(DataHolder.soundButtonClick);
                    // This branch has no debounce; disabling Collect is what blocks repeat taps.
                    bb.findViewById(R.id.cr_tv_collect).setEnabled(false);
                    DialogCallback a=(DialogCallback)target;
                    FrameLayout coinParent = (FrameLayout) bb.findViewById(R.id.cr_frmCoinParent);
                    ImageView imageView = (ImageView) bb.findViewById(R.id.cr_animStart);
                    ImageView userCoinView = (ImageView) bb.findViewById(R.id.cr_iv_user_coin);
                    ImageView uc = (ImageView) bb.findViewById(R.id.cr_iv_user_coin_glow);
                    ImageView userDiamView = (ImageView) bb.findViewById(R.id.cr_iv_user_diam);
                    ImageView ud = (ImageView) bb.findViewById(R.id.cr_iv_user_diam_glow);
                    CoinAnimator coinAnimator = new CoinAnimator(); coinAnimator.activity = g;
                    coinAnimator.animStart = imageView; coinAnimator.userCoin = userCoinView;
                    coinAnimator.userCoinGlow = uc; coinAnimator.userDiam = userDiamView;
                    coinAnimator.coinParent = coinParent; coinAnimator.userDiamGlow = ud;
                    // The diamond flight runs only when the diamond frame is visible; the
                    // DialogDismissTask runs after the coin animation.
                    coinAnimator.start(700, bb.findViewById(R.id.cr_frm_user_diam).
                                    getVisibility() == View.VISIBLE,
                            new
                             DialogDismissTask (0,bb,a)
                            );
                 break;
             }
             case 14:
            {  long ca = SystemClock.elapsedRealtime();
                SpecialOfferDialog tu=(SpecialOfferDialog)holder;
                Activity a=tu.activity;
                if (ca - tu.lastClickTime >= 600) {
                    tu.lastClickTime = SystemClock.elapsedRealtime();
                    DataHolder.getInstance(a).playSound(DataHolder.soundButtonClick);


                        SpecialOfferDialog.setShimmerActive(tu,false);
                        // The same end-and-clear step as in mode 11 keeps the billing connection
                        // from being ended twice.
                        if(tu.callback!=null){
                            tu.callback.endConnection();tu.callback=null;
                        }
                        ((DialogCallback)target).onFinished();
                        if (!a.isFinishing() && tu.isShowing()) {
                            tu.dismiss();
                        }
                    }
                 break;}
             default:
                    {long ca=SystemClock.elapsedRealtime();
                     // Every mode not listed above lands here, so holder must be a WinLossDialog.
                     WinLossDialog i=(WinLossDialog)holder;
                    {  if (ca - i.lastClickTime >= 1000) {
                        i.lastClickTime = SystemClock.elapsedRealtime();
                        DataHolder.getInstance(i.activity).playSound(DataHolder.soundButtonClick);
                        i.dismiss();
                        ((DialogCallback)target).onFinished();
                     }
                    break;}
                }
                 }
    }
}
