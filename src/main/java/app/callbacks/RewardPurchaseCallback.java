/*
 * Handles billing results for the shop and spinner screens, with the type number chosen at
 * construction deciding how each result is handled. Type 0 adds chips, type 1 adds gems, type 2
 * adds chips plus any bonus gems, and every other type adds magic spins on a SpinnerActivity. For
 * each purchase the amount is scaled by the quantity, saved through GamePreferences, and shown
 * with a congratulation dialog and a counter view that animates the on-screen total. Product lists
 * are passed to a loader on the UI thread, failures show an alert, and an already-owned item only
 * matters for type 0.
 */
package app.callbacks;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.util.Property;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorlario.chinesepoker.R;
import com.dorlario.chinesepoker.SpinnerActivity;
import com.dorlario.chinesepoker.SuperMarketActivity;

import java.util.ArrayList;
import java.util.List;

import Popup.PopupActionTask;
import Popup.PopupDialog;
import achievement.Achievement;
import animation.AnimatedView;
import animation.CounterAnimatorListener;
import app.billing.BillingPurchaseHelper;
import app.billing.PurchaseItem;
import app.holder.DataHolder;
import app.scale.ViewUtils;
import dialogs.ActivityHolder;
import utility.GamePreferences;

/**
 * Each handler casts activity according to type, so types 0 to 2 must be given a
 * SuperMarketActivity and any other type a SpinnerActivity, or the cast throws ClassCastException.
 */
public final class RewardPurchaseCallback extends BillingPurchaseHelper {
    public final int type;
    public final Activity activity;

    public RewardPurchaseCallback(Activity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onPurchaseCompleted(PurchaseItem purchaseItem, int quantity) {
        // Copied into locals once, so every branch reads the same type and activity.
        int type = this.type;
        Activity activity = this.activity;
        switch (type) {
            case 0: {
                SuperMarketActivity chipsMarketActivity = (SuperMarketActivity) activity;
                DataHolder.getInstance(chipsMarketActivity).playSound(DataHolder.soundPurchaseItem);
                // The chip total is the item's chips times the quantity; for example, 5000 chips
                // times a quantity of 2 adds 10000.
                long chips = purchaseItem.chips * quantity;
                // The balance is saved before the counter animation, so animateTo reads the new
                // total as its end value.
                GamePreferences.saveChips(GamePreferences.getChips() + chips);
                SuperMarketActivity.showMessageDialog(chipsMarketActivity, chipsMarketActivity.getResources().getString(R.string.textCongrats), ViewUtils.formatAmount(chips, false) + " " + chipsMarketActivity.getResources().getString(R.string.chipsHaveBeenAdded));
                AnimatedView chipsCounter = new AnimatedView(chipsMarketActivity, false);
                LinearLayout chipsLayout = chipsCounter.createCoinView(chips, (TextView) chipsMarketActivity.findViewById(R.id.sm_tv_coin_value));
                ((FrameLayout) chipsMarketActivity.findViewById(R.id.sm_main)).addView(chipsLayout);
                chipsCounter.animateTo(GamePreferences.getChips(), null);
                return;
            }
            case 1:
                SuperMarketActivity superMarketActivity = (SuperMarketActivity) activity;
                DataHolder.getInstance(superMarketActivity).playSound(DataHolder.soundPurchaseItem);
                // The gem count comes from the same chips field as in the chip cases, and the sum
                // is cast to int before it is stored.
                long gems = purchaseItem.chips * quantity;
                GamePreferences.setGems((int) (GamePreferences.getGems() + gems));
                SuperMarketActivity.showMessageDialog(superMarketActivity, superMarketActivity.getResources().getString(R.string.textCongrats), ViewUtils.formatAmount(gems, false) + " " + superMarketActivity.getResources().getString(R.string.gemsHaveBeenAdded));
                AnimatedView gemsCounter = new AnimatedView(superMarketActivity, false);
                LinearLayout counterView = gemsCounter.createCoinView(gems, (TextView) superMarketActivity.findViewById(R.id.sm_tv_diam_value));
                ((FrameLayout) superMarketActivity.findViewById(R.id.sm_main)).addView(counterView);
                gemsCounter.animateTo(GamePreferences.getGems(), null);
                return;
            case 2:
                SuperMarketActivity superMarketActivity2 = (SuperMarketActivity) activity;
                DataHolder.getInstance(superMarketActivity2).playSound(DataHolder.soundPurchaseItem);
                long chips2 = purchaseItem.chips * quantity;
                GamePreferences.saveChips(GamePreferences.getChips() + chips2);
                AnimatedView chipsCounter2 = new AnimatedView(superMarketActivity2, false);
                LinearLayout counterView2 = chipsCounter2.createCoinView(chips2, (TextView) superMarketActivity2.findViewById(R.id.sm_tv_coin_value));
                ((FrameLayout) superMarketActivity2.findViewById(R.id.sm_main)).addView(counterView2);
                chipsCounter2.animateTo(GamePreferences.getChips(), null);
                // The cents field serves as a bonus gem count; when it is zero or less, only chips
                // are granted, and the shorter chips-only message is shown below.
                int bonusGems = purchaseItem.cents;
                if (bonusGems > 0) {
                    // With a bonus of 10 and a quantity of 3, 30 gems are added and animated on a
                    // second counter next to the chip counter.
                    long gems2 = bonusGems * quantity;
                    GamePreferences.setGems(GamePreferences.getGems() + gems2);
                    AnimatedView gemsCounter2 = new AnimatedView(superMarketActivity2, false);
                    LinearLayout counterView3 = gemsCounter2.createCoinView(gems2, (TextView) superMarketActivity2.findViewById(R.id.sm_tv_diam_value));
                    ((FrameLayout) superMarketActivity2.findViewById(R.id.sm_main)).addView(counterView3);
                    gemsCounter2.animateTo(GamePreferences.getGems(), null);
                    SuperMarketActivity.showMessageDialog(superMarketActivity2, superMarketActivity2.getResources().getString(R.string.textCongrats), ViewUtils.formatAmount(chips2, false) + " " + superMarketActivity2.getResources().getString(R.string.chips) + " " + superMarketActivity2.getResources().getString(R.string.and) + " " + ViewUtils.formatAmount(gems2, false) + " " + superMarketActivity2.getResources().getString(R.string.gemsHaveBeenAdded));
                    return;
                }
                SuperMarketActivity.showMessageDialog(superMarketActivity2, superMarketActivity2.getResources().getString(R.string.textCongrats), ViewUtils.formatAmount(chips2, false) + " " + superMarketActivity2.getResources().getString(R.string.chipsHaveBeenAdded));
                return;
            default:
                SpinnerActivity spinnerActivity = (SpinnerActivity) activity;
                DataHolder.getInstance(spinnerActivity).playSound(DataHolder.soundPurchaseItem);
                // The spin count comes from the extra field; for example, an extra of 5 and a
                // quantity of 2 adds 10 spins.
                int spins = purchaseItem.extra * quantity;
                int spinTotal = GamePreferences.getMagicSpinner() + spins;
                // A sum that wraps past Integer.MAX_VALUE turns negative, and in that case nothing
                // is written, so the stored count stays as it was.
                if (spinTotal >= 0) {
                    GamePreferences.editor.putInt("magicSpinner", spinTotal);
                    GamePreferences.editor.apply();
                }
                // The dialog is shown before the counter animates; its OK button runs
                // PopupActionTask 11 with this callback.
                PopupDialog popupDialog = new PopupDialog(spinnerActivity, 1);
                popupDialog.setDescription(spinnerActivity.getResources().getString(R.string.textCongrats));
                long spinsAdded = spins;
                popupDialog.setTitleText(ViewUtils.formatAmount(spinsAdded, false) + " " + spinnerActivity.getResources().getString(R.string.spinHaveBeenAdded));
                popupDialog.setLeftButton(spinnerActivity.getResources().getString(R.string._txtOk), R.drawable.click_iv_btn_green, new PopupActionTask(this, 11));
                popupDialog.showWindow();
                AnimatedView animatedView = new AnimatedView(spinnerActivity, true);
                LinearLayout counterView4 = animatedView.createCoinView(spinsAdded, (TextView) spinnerActivity.findViewById(R.id.sp_tv_magic_spinner_value));
                ((FrameLayout) spinnerActivity.findViewById(R.id.sp_frm_main)).addView(counterView4);
                // Read after the save, so this is the count before the purchase; for example, 3
                // stored plus 10 bought gives a start of 3 and an end of 13.
                int startCount = GamePreferences.getMagicSpinner() - spins;
                long endCount = GamePreferences.getMagicSpinner();
                // With only an end value given, the fade starts from the view's current alpha and
                // ends fully opaque.
                ObjectAnimator fadeIn = ObjectAnimator.ofFloat(counterView4, View.ALPHA, new float[]{1.0f});
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.playTogether(fadeIn);
                animatorSet.setDuration(300);
                animatorSet.setStartDelay(0);
                animatorSet.setInterpolator(new LinearInterpolator());
                animatorSet.start();
                int[] location = new int[2];
                // The target Y is the window position of the counter's amount text, so the new
                // view slides onto the existing value.
                animatedView.amountText.getLocationInWindow(location);
                LinearLayout counterLayout = counterView4;
                Property<View, Float> property = View.Y;
                ObjectAnimator.ofFloat(counterLayout, property, new float[]{location[1]});
                ObjectAnimator moveAnimator = ObjectAnimator.ofFloat(counterView4, property, new float[]{location[1]});
                AnimatorSet animatorSet2 = new AnimatorSet();
                animatorSet2.playTogether(moveAnimator);
                animatorSet2.setDuration(300);
                // The 300 ms start delay matches the fade's duration, so the move begins as the
                // fade ends.
                animatorSet2.setStartDelay(300);
                animatorSet2.setInterpolator(new LinearInterpolator());
                animatorSet2.start();
                // Counts the spinner value up once the counter reaches its place
                animatorSet2.addListener(new CounterAnimatorListener(animatedView, startCount, endCount));
                return;
        }
    }

    @Override
    public void onItemAlreadyOwned() {
        int type = this.type;
        Activity activity = this.activity;
        // Only type 0 reacts: the purchase flag is set and a success dialog is shown; other types
        // do nothing.
        if (type == 0) {
            GamePreferences.setPurchased();
            SuperMarketActivity superMarketActivity = (SuperMarketActivity) activity;
            ArrayList titles = new ArrayList();
            ArrayList icons = new ArrayList();
            ArrayList targets = new ArrayList();
            // The achievement entry is added only when advanceAchievement returns true, so
            // ActivityHolder may get three empty lists.
            if (GamePreferences.advanceAchievement(1, Achievement.a_RemoveAds.key)) {
                titles.add(Achievement.a_RemoveAds.getTitle(superMarketActivity));
                icons.add(Integer.valueOf(Achievement.a_RemoveAds.getIcon()));
                targets.add(Integer.valueOf(Achievement.a_RemoveAds.getTarget()));
            }
            new ActivityHolder(superMarketActivity, null, titles, icons, targets);
            SuperMarketActivity.showMessageDialog(superMarketActivity, superMarketActivity.getResources().getString(R.string.enjoy), superMarketActivity.getResources().getString(R.string.__txtAddRemovedsuccessfully));
        }
    }

    @Override
    public final void onProductDetailsLoaded(List list) {
        int type = this.type;
        Activity activity = this.activity;
        switch (type) {
            case 0:
                SuperMarketActivity superMarketActivity = (SuperMarketActivity) activity;
                // Shop types pass their own number, 0 to 2, to ShopProductsLoader, so one loader
                // class can fill each shop tab.
                superMarketActivity.runOnUiThread(new ShopProductsLoader(superMarketActivity, 0, list));
                return;
            case 1:
                SuperMarketActivity superMarketActivity2 = (SuperMarketActivity) activity;
                superMarketActivity2.runOnUiThread(new ShopProductsLoader(superMarketActivity2, 1, list));
                return;
            case 2:
                SuperMarketActivity superMarketActivity3 = (SuperMarketActivity) activity;
                superMarketActivity3.runOnUiThread(new ShopProductsLoader(superMarketActivity3, 2, list));
                return;
            default:
                ((SpinnerActivity) activity).runOnUiThread(new LoadSpinMarketTask(this, list));
                return;
        }
    }

    @Override
    public final void onPurchaseFailed() {
        // The three shop types show the same alert through SuperMarketActivity; only the spinner
        // type builds its own popup.
        switch (this.type) {
            case 0:
                SuperMarketActivity superMarketActivity = (SuperMarketActivity) this.activity;
                SuperMarketActivity.showMessageDialog(superMarketActivity, superMarketActivity.getResources().getString(R.string._txtAlert), superMarketActivity.getResources().getString(R.string.__txtUnableToPurchase));
                return;
            case 1:
                SuperMarketActivity superMarketActivity2 = (SuperMarketActivity) this.activity;
                SuperMarketActivity.showMessageDialog(superMarketActivity2, superMarketActivity2.getResources().getString(R.string._txtAlert), superMarketActivity2.getResources().getString(R.string.__txtUnableToPurchase));
                return;
            case 2:
                SuperMarketActivity superMarketActivity3 = (SuperMarketActivity) this.activity;
                SuperMarketActivity.showMessageDialog(superMarketActivity3, superMarketActivity3.getResources().getString(R.string._txtAlert), superMarketActivity3.getResources().getString(R.string.__txtUnableToPurchase));
                return;
            default:
                SpinnerActivity spinnerActivity = (SpinnerActivity) this.activity;
                String title = spinnerActivity.getResources().getString(R.string._txtAlert);
                String message = spinnerActivity.getResources().getString(R.string.__txtUnableToPurchase);
                PopupDialog popupDialog = new PopupDialog(spinnerActivity, 1);
                // As in the success popup, the first string goes to setDescription and the message
                // to setTitleText; the OK button here runs PopupActionTask 12 with the activity.
                popupDialog.setDescription(title);
                popupDialog.setTitleText(message);
                popupDialog.setLeftButton(spinnerActivity.getResources().getString(R.string._txtOk), R.drawable.click_iv_btn_green, new PopupActionTask(spinnerActivity, 12));
                popupDialog.showWindow();
                return;
        }
    }
}
