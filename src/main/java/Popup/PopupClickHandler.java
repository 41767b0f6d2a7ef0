/*
 * One click listener serves many popup dialogs, with the mode fixed at construction picking the
 * branch that runs. Each branch casts holder to the dialog type it expects and target to the
 * callback or activity it drives. Most branches ignore repeat taps by comparing
 * SystemClock.elapsedRealtime with a timestamp kept on the dialog, play the shared button-click
 * sound through DataHolder, then dismiss the dialog and run the callback, in an order that differs
 * between branches. Other branches hand off instead, to a follow-up reward dialog, a rewarded ad,
 * or a coin animation whose finishing task holds the dialog and callback.
 */
package Popup;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;

import com.dorlario.chinesepoker.ScratchScreenActivity;
import android.os.SystemClock;
import android.widget.FrameLayout;
import android.widget.ImageView;
import app.holder.DataHolder;
import app.callbacks.HomeDialogTask;
import app.callbacks.HomeScreenAction;
import app.scale.ViewUtils;
import ads.RewardHolder;
import callbacks.DialogCallback;
import animation.CoinAnimator;
import com.dorlario.chinesepoker.HomeScreenActivity;
import com.dorlario.chinesepoker.R;

public final class PopupClickHandler implements View.OnClickListener {

    /**
     * Values 0 to 14 have their own branch; any other value falls to the WinLossDialog branch.
     * The game screen's 5, 6, 9 and 10 are in PopupClickHandlerPokerOther.
     */
    public final int mode; //index for switch
    /**
     * The dialog whose view was clicked; any Dialog fits the KeyEvent.Callback type, but onClick
     * casts it to the one class that mode expects, so a mismatch throws ClassCastException on the
     * first click.
     */
    public final KeyEvent.Callback holder;
    /**
     * A HomeScreenAction, DialogCallback, HomeDialogTask or ScratchScreenActivity depending on
     * mode; modes 1 and 3 never cast it here and pass this handler on instead.
     */
    public final Object target;

    public PopupClickHandler(KeyEvent.Callback holder, Object target, int mode){
        this.mode=mode;this.holder=holder;this.target=target;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {case 0:
            { long ca=SystemClock.elapsedRealtime();
                PopupDialog dd=(PopupDialog)holder;
                Activity a=dd.activity;
                // Example: last accepted click at 10,000 ms and a new one at 10,450 gives 450 <
                // 600, so it is ignored; one at 10,600 passes. Only accepted clicks move the
                // timestamp, so ignored taps do not stretch the window.
                if (ca - dd.lastClickTime >= 600) {
                    dd.lastClickTime = SystemClock.elapsedRealtime();
                    DataHolder.getInstance(a).playSound(DataHolder.soundButtonClick);
                    // Dismissal is skipped while the activity is finishing or the dialog is
                    // already hidden, but the action below still runs.
                    if (!a.isFinishing() && dd.isShowing()) {
                        dd.dismiss();
                    }
                    ((HomeScreenAction)target).execute();
                }
                 break;}
             case 1:
            {
                // No debounce here: each click builds another DailyRewardDialog2 from this
                // dialog's reward amount, type and delay.
                DailyRewardDialog dh=(DailyRewardDialog)holder;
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
                            // The shimmer layouts get c() called only inside this guard, so a
                            // finishing activity leaves them as they were.
                            for (int i = 0; i < dey.shimmerLayouts.length; i++) {
                                dey.shimmerLayouts[i].c();
                            }
                            dey.dismiss();
                        }
                        ((DialogCallback)target).execute();
                    }
                 break;}
             case 3:
            { long ca=SystemClock.elapsedRealtime();
                FreeRewardPopup tt=(FreeRewardPopup)holder;
                HomeScreenActivity gg=tt.activity;
                // Returning here ends onClick just as break would.
                if(ca-tt.timestamp<600)
                    return;
                    // The timestamp is stored before the ad check, so a click made while no ad is
                    // loaded still opens a 600 ms window.
                    tt.timestamp = SystemClock.elapsedRealtime();
                    DataHolder.getInstance(gg).playSound(DataHolder.soundButtonClick);
                    RewardHolder rewardHolder = ViewUtils.getAdManager(gg, gg.getApplicationContext()).rewardHolder;
                    // Without a loaded reward ad the click only plays the sound.
                    if (rewardHolder == null || rewardHolder.ad == null)
                        return;
                    ViewUtils.getAdManager(gg, gg.getApplicationContext()).
                            showAd(new PopupDismissCallback(this, 0));
                    break;            }
            case 4:
            { long ca=SystemClock.elapsedRealtime();
                LuxuryShopDialog mt=(LuxuryShopDialog)holder;
                Activity a=mt.activity;
                if (ca - mt.lastActionTime >= 700) {
                    mt.lastActionTime = SystemClock.elapsedRealtime();
                    DataHolder.getInstance(a).playSound(DataHolder.soundButtonClick);
                    ((DialogCallback)target).execute();
                    if (!a.isFinishing() && mt.isShowing()) {
                        mt.dismiss();
                    }
                }
                 break;}
             case 7:
                { long ca=SystemClock.elapsedRealtime();
                    PopupDialog az=(PopupDialog)holder;
                    // The cast requires the dialog's activity to be a HomeScreenActivity even
                    // though only Activity methods are used.
                    Activity a=(HomeScreenActivity)az.activity;
                    // This branch uses an 800 ms window, longer than the 600 or 700 of most
                    // others.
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
                        ((DialogCallback)target).execute();
                        if (!a.isFinishing() && pp.isShowing()) {
                            pp.dismiss();
                        }
                    }
                 break;}
             case 11:
            { long ca=SystemClock.elapsedRealtime();
                RemoveAdsDialog woo=(RemoveAdsDialog)holder;
                Activity a=woo.activity;
                if (ca - woo.lastClickTime >= 700) {
                    woo.lastClickTime = SystemClock.elapsedRealtime();
                    DataHolder.getInstance(a).playSound(DataHolder.soundButtonClick);
                    // Shimmer is turned off and the billing connection closed and cleared before
                    // the callback; clearing the field means a later click skips endConnection.
                    RemoveAdsDialog.setShimmerEnabled(woo,false);
                        if(woo.billingListener!=null){
                            woo.billingListener.endConnection();woo.billingListener=null;
                        }
                        ((DialogCallback)target).execute();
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
                    // Instead of a timer, repeat taps are blocked by disabling the collect button
                    // at once.
                    bb.findViewById(R.id.cr_tv_collect).setEnabled(false);
                    DialogCallback a=(DialogCallback)target;
                    FrameLayout coinParent = (FrameLayout) bb.findViewById(R.id.cr_frmCoinParent);
                    ImageView imageView = (ImageView) bb.findViewById(R.id.cr_animStart);
                    ImageView userCoinView = (ImageView) bb.findViewById(R.id.cr_iv_user_coin);
                    ImageView uc = (ImageView) bb.findViewById(R.id.cr_iv_user_coin_glow);
                    ImageView userDiamView = (ImageView) bb.findViewById(R.id.cr_iv_user_diam);
                    ImageView ud = (ImageView) bb.findViewById(R.id.cr_iv_user_diam_glow);
                    CoinAnimator coinAnimator = new CoinAnimator(); coinAnimator.activity = g;
                    coinAnimator.startView = imageView; coinAnimator.iconView = userCoinView;
                    coinAnimator.altIconView = uc; coinAnimator.counterView = uc;
                    coinAnimator.container = coinParent;
                    // The flag is true only when the diamond frame is VISIBLE; INVISIBLE and GONE
                    // both give false. DialogDismissTask receives the dialog and callback, so this
                    // branch neither dismisses nor executes the callback itself.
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


                        // Same teardown as mode 11: shimmer off, then the billing callback ended
                        // and cleared once.
                        SpecialOfferDialog.setShimmerActive(tu,false);
                        if(tu.callback!=null){
                            tu.callback.endConnection();tu.callback=null;
                        }
                        ((DialogCallback)target).execute();
                        if (!a.isFinishing() && tu.isShowing()) {
                            tu.dismiss();
                        }
                    }
                 break;}
             case 13:
            {
                // No sound or debounce in this branch; target is the activity itself, and its
                // isFinishing state guards the dismissal.
                ScratchInfoDialog rr=(ScratchInfoDialog)holder;
                ScratchScreenActivity uu=(ScratchScreenActivity)target;
                Activity gg=uu;
                    if (!gg.isFinishing() && rr.isShowing()) {
                        rr.dismiss();
                    }
                 break;}
             default:
                    {long ca=SystemClock.elapsedRealtime();
                     // Every mode without a case, including 5, 6, 9 and 10, lands here, so holder
                     // must then be a WinLossDialog.
                     WinLossDialog i=(WinLossDialog)holder;
                    {  if (ca - i.lastClickTime >= 1000) {
                        i.lastClickTime = SystemClock.elapsedRealtime();
                        DataHolder.getInstance(i.activity).playSound(DataHolder.soundButtonClick);
                        i.dismiss();
                        ((DialogCallback)target).execute();
                     }
                    break;}
                }
                 }
    }
}
