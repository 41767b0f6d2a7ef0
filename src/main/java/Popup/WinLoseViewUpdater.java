/*
 * Finishes setting up the win/loss dialog held by owner, in one of two ways chosen by mode. Mode 0
 * fades each of the owner's image views in from fully transparent over 200 ms at a linear rate,
 * giving each view an ActivityPopup listener. Those animators start only while the activity is not
 * finishing and the dialog is showing. Any other mode fills the dialog's labels with strings from
 * the activity's resources and sets their text sizes. It then swaps ten title and game-label
 * images for the language code stored in GamePreferences.
 */
package Popup;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorlario.chinesepoker.R;

import app.scale.ViewUtils;

import utility.GamePreferences;

public final class WinLoseViewUpdater implements Runnable {
    /**
     * The dialog whose views are looked up and changed; its activity supplies the resources and
     * the finishing check.
     */
    public final WinLossDialog owner;

    /**
     * 0 selects the fade-in of owner.imageViews; any other value selects the label and image
     * setup.
     */
    public final int mode;

    public WinLoseViewUpdater(WinLossDialog owner,  int mode) {
        this.mode=mode;
        this.owner = owner;
    }

    /**
     * Touches views and starts animators, so it has to run on the UI thread, for example when
     * posted through runOnUiThread.
     */
    @Override
    public final void run() {

        if(mode==0)
        {
            int index = 0;
            // The length is read once before the loop, and an empty imageViews array means no
            // animator is created.
            for(int count = this.owner.imageViews.length; index < count; ++index) {
                // The view is not set to transparent ahead of time, so a view whose animator never
                // starts keeps the alpha it already had.
                ObjectAnimator animator = ObjectAnimator.ofFloat(this.owner.imageViews[index], View.ALPHA, 0.0F, 1.0F);
                animator.setDuration(200L);
                animator.setInterpolator(new LinearInterpolator());
                // Each listener is built with the view's own index, mode 3 and the dialog, so the
                // callbacks can be told apart per image.
                animator.addListener(new ActivityPopup(index, 3, this.owner));
                // The check runs for each view inside the loop. If the activity starts finishing
                // or the dialog is dismissed partway through, the remaining animators are built
                // but never started, so nothing animates on a window that is going away.
                if (!this.owner.activity.isFinishing() && this.owner.isShowing()) {
                    animator.start();
                }
            }
        }
        else {

            ((TextView)this.owner.findViewById(R.id.wl_tv_desc_1)).setText(this.owner.activity.getResources().getString(R.string.textYouWon));
            ((TextView)this.owner.findViewById(R.id.wl_tv_hilo)).setText(this.owner.activity.getResources().getString(R.string.play));
            ((TextView)this.owner.findViewById(R.id.wl_tv_scratch)).setText(this.owner.activity.getResources().getString(R.string.play));
            ((TextView)this.owner.findViewById(R.id.wl_tv_updown)).setText(this.owner.activity.getResources().getString(R.string.play));
            ((TextView)this.owner.findViewById(R.id.wl_tv_shop)).setText(this.owner.activity.getResources().getString(R.string.buy));
            ((TextView)this.owner.findViewById(R.id.wl_tv_store)).setText(this.owner.activity.getResources().getString(R.string.buy));
            ((TextView)this.owner.findViewById(R.id.wl_tv_coins)).setText(this.owner.activity.getResources().getString(R.string.claim));
            ((TextView)this.owner.findViewById(R.id.wl_tv_spinner)).setText(this.owner.activity.getResources().getString(R.string.hsTitleSpin));
            // Gathers the seven action labels set above so that one loop can give them all the
            // same size; the description and the coin value get their own sizes afterwards.
            TextView [ ] txtarray={(TextView)this.owner.findViewById(R.id.wl_tv_store),(TextView)this.owner.findViewById(R.id.wl_tv_coins),(TextView)this.owner.findViewById(R.id.wl_tv_spinner),
                    (TextView)this.owner.findViewById(R.id.wl_tv_shop),(TextView)this.owner.findViewById(R.id.wl_tv_hilo),(TextView)this.owner.findViewById(R.id.wl_tv_scratch),(TextView)this.owner.findViewById(R.id.wl_tv_updown)};
            for(int i=0;i<txtarray.length;i++)
            {
                // Every action label gets size 16, while below the description gets 20 and the
                // coin value 22, so the coin amount stands out most.
                ViewUtils.setTextSize(16, txtarray[i]);
            }
            ViewUtils.setTextSize(20, (TextView)this.owner.findViewById(R.id.wl_tv_desc_1));
            ViewUtils.setTextSize(22, (TextView)this.owner.findViewById(R.id.wl_tv_coin_value));
            // The branches compare the stored code in order, and the first exact match wins.
            // Because "zh-TW" is compared as a whole string, it never enters the "zh" branch. Each
            // branch sets the same ten image views. A code matching none of the six branches
            // leaves whatever images the layout already shows.
            if(GamePreferences.getLanguage().equals("eg"))
            {
                ((ImageView)this.owner.findViewById(R.id.wl_iv_scratch)).setImageResource(R.drawable.wl_iv_scratch_eng);
                ((ImageView)this.owner.findViewById(R.id.wl_iv_txt_hilo)).setImageResource(R.drawable.wl_iv_text_hilo_eng);
                ((ImageView)this.owner.findViewById(R.id.wl_iv_txt_scratch)).setImageResource(R.drawable.wl_iv_text_scr_eng);
                ((ImageView)this.owner.findViewById(R.id.wl_iv_txt_updown)).setImageResource(R.drawable.wl_iv_text_updown_eng);
                ((ImageView)this.owner.findViewById(R.id.wl_iv_txt_shop)).setImageResource(R.drawable.wl_iv_text_shop_eng);
                ((ImageView)this.owner.findViewById(R.id.wl_iv_txt_store)).setImageResource(R.drawable.wl_iv_text_store_eng);
                ((ImageView)this.owner.findViewById(R.id.wl_iv_txt_coins)).setImageResource(R.drawable.cr_iv_chips_text_eng);
                ((ImageView)this.owner.findViewById(R.id.wl_iv_txt_spinner)).setImageResource(R.drawable.wl_iv_text_spin_eng);
                ((ImageView)this.owner.findViewById(R.id.wl_iv_title_congrats)).setImageResource(R.drawable.wl_iv_congrats_eng);
                ((ImageView)this.owner.findViewById(R.id.wl_iv_title_oops)).setImageResource(R.drawable.wl_iv_oops_eng);
            }
            else if(GamePreferences.getLanguage().equals("id"))
            {
                ((ImageView)this.owner.findViewById(R.id.wl_iv_scratch)).setImageResource(R.drawable.wl_iv_scratch_indo);
                ((ImageView)this.owner.findViewById(R.id.wl_iv_txt_hilo)).setImageResource(R.drawable.wl_iv_text_hilo_indo);
                ((ImageView)this.owner.findViewById(R.id.wl_iv_txt_scratch)).setImageResource(R.drawable.wl_iv_text_scr_mal);
                ((ImageView)this.owner.findViewById(R.id.wl_iv_txt_updown)).setImageResource(R.drawable.wl_iv_text_updown_indo);
                ((ImageView)this.owner.findViewById(R.id.wl_iv_txt_shop)).setImageResource(R.drawable.wl_iv_text_shop_indo);
                ((ImageView)this.owner.findViewById(R.id.wl_iv_txt_store)).setImageResource(R.drawable.wl_iv_text_store_indo);
                ((ImageView)this.owner.findViewById(R.id.wl_iv_txt_coins)).setImageResource(R.drawable.cr_iv_chips_text_indo);
                ((ImageView)this.owner.findViewById(R.id.wl_iv_txt_spinner)).setImageResource(R.drawable.wl_iv_text_spin_indo);
                ((ImageView)this.owner.findViewById(R.id.wl_iv_title_congrats)).setImageResource(R.drawable.wl_iv_congrats_indo);
                ((ImageView)this.owner.findViewById(R.id.wl_iv_title_oops)).setImageResource(R.drawable.wl_iv_oops_indo);
            }
            else if(GamePreferences.getLanguage().equals("ms"))
            {
                ((ImageView)this.owner.findViewById(R.id.wl_iv_scratch)).setImageResource(R.drawable.wl_iv_scratch_indo);
                ((ImageView)this.owner.findViewById(R.id.wl_iv_txt_hilo)).setImageResource(R.drawable.wl_iv_text_hilo_indo);
                ((ImageView)this.owner.findViewById(R.id.wl_iv_txt_scratch)).setImageResource(R.drawable.wl_iv_text_scr_mal);
                ((ImageView)this.owner.findViewById(R.id.wl_iv_txt_updown)).setImageResource(R.drawable.wl_iv_text_updown_mal);
                ((ImageView)this.owner.findViewById(R.id.wl_iv_txt_shop)).setImageResource(R.drawable.wl_iv_text_shop_mal);
                ((ImageView)this.owner.findViewById(R.id.wl_iv_txt_store)).setImageResource(R.drawable.wl_iv_text_store_mal);
                ((ImageView)this.owner.findViewById(R.id.wl_iv_txt_coins)).setImageResource(R.drawable.cr_iv_chips_text_mal);
                ((ImageView)this.owner.findViewById(R.id.wl_iv_txt_spinner)).setImageResource(R.drawable.wl_iv_text_spin_mal);
                ((ImageView)this.owner.findViewById(R.id.wl_iv_title_congrats)).setImageResource(R.drawable.wl_iv_congrats_mal);
                ((ImageView)this.owner.findViewById(R.id.wl_iv_title_oops)).setImageResource(R.drawable.wl_iv_oops_mal);
            }
            else if(GamePreferences.getLanguage().equals("th"))
            {
                ((ImageView)this.owner.findViewById(R.id.wl_iv_scratch)).setImageResource(R.drawable.wl_iv_scratch_thai);
                ((ImageView)this.owner.findViewById(R.id.wl_iv_txt_hilo)).setImageResource(R.drawable.wl_iv_text_hilo_thai);
                ((ImageView)this.owner.findViewById(R.id.wl_iv_txt_scratch)).setImageResource(R.drawable.wl_iv_text_scr_thai);
                ((ImageView)this.owner.findViewById(R.id.wl_iv_txt_updown)).setImageResource(R.drawable.wl_iv_text_updown_thai);
                ((ImageView)this.owner.findViewById(R.id.wl_iv_txt_shop)).setImageResource(R.drawable.wl_iv_text_shop_thai);
                ((ImageView)this.owner.findViewById(R.id.wl_iv_txt_store)).setImageResource(R.drawable.wl_iv_text_store_thai);
                ((ImageView)this.owner.findViewById(R.id.wl_iv_txt_coins)).setImageResource(R.drawable.cr_iv_chips_text_thai);
                ((ImageView)this.owner.findViewById(R.id.wl_iv_txt_spinner)).setImageResource(R.drawable.wl_iv_text_spin_thai);
                ((ImageView)this.owner.findViewById(R.id.wl_iv_title_congrats)).setImageResource(R.drawable.wl_iv_congrats_thai);
                ((ImageView)this.owner.findViewById(R.id.wl_iv_title_oops)).setImageResource(R.drawable.wl_iv_oops_thai);
            }
            else if(GamePreferences.getLanguage().equals("zh"))
            {
                ((ImageView)this.owner.findViewById(R.id.wl_iv_scratch)).setImageResource(R.drawable.wl_iv_scratch_ch_si);
                ((ImageView)this.owner.findViewById(R.id.wl_iv_txt_hilo)).setImageResource(R.drawable.wl_iv_text_hilo_ch_si);
                ((ImageView)this.owner.findViewById(R.id.wl_iv_txt_scratch)).setImageResource(R.drawable.wl_iv_text_scr_ch_si);
                ((ImageView)this.owner.findViewById(R.id.wl_iv_txt_updown)).setImageResource(R.drawable.wl_iv_text_updown_ch_si);
                ((ImageView)this.owner.findViewById(R.id.wl_iv_txt_shop)).setImageResource(R.drawable.wl_iv_text_shop_ch_si);
                ((ImageView)this.owner.findViewById(R.id.wl_iv_txt_store)).setImageResource(R.drawable.wl_iv_text_store_ch_si);
                ((ImageView)this.owner.findViewById(R.id.wl_iv_txt_coins)).setImageResource(R.drawable.cr_iv_chips_text_ch_si);
                ((ImageView)this.owner.findViewById(R.id.wl_iv_txt_spinner)).setImageResource(R.drawable.wl_iv_text_spin_ch_si);
                ((ImageView)this.owner.findViewById(R.id.wl_iv_title_congrats)).setImageResource(R.drawable.wl_iv_congrats_ch_si);
                ((ImageView)this.owner.findViewById(R.id.wl_iv_title_oops)).setImageResource(R.drawable.wl_iv_oops_ch_si);
            }
            else if(GamePreferences.getLanguage().equals("zh-TW"))
            {
                ((ImageView)this.owner.findViewById(R.id.wl_iv_scratch)).setImageResource(R.drawable.wl_iv_scratch_ch_td);
                ((ImageView)this.owner.findViewById(R.id.wl_iv_txt_hilo)).setImageResource(R.drawable.wl_iv_text_hilo_ch_td);
                ((ImageView)this.owner.findViewById(R.id.wl_iv_txt_scratch)).setImageResource(R.drawable.wl_iv_text_scr_ch_td);
                ((ImageView)this.owner.findViewById(R.id.wl_iv_txt_updown)).setImageResource(R.drawable.wl_iv_text_updown_ch_si);
                ((ImageView)this.owner.findViewById(R.id.wl_iv_txt_shop)).setImageResource(R.drawable.wl_iv_text_shop_ch_td);
                ((ImageView)this.owner.findViewById(R.id.wl_iv_txt_store)).setImageResource(R.drawable.wl_iv_text_store_ch_td);
                ((ImageView)this.owner.findViewById(R.id.wl_iv_txt_coins)).setImageResource(R.drawable.cr_iv_chips_text_ch_td);
                ((ImageView)this.owner.findViewById(R.id.wl_iv_txt_spinner)).setImageResource(R.drawable.wl_iv_text_spin_ch_td);
                ((ImageView)this.owner.findViewById(R.id.wl_iv_title_congrats)).setImageResource(R.drawable.wl_iv_congrats_ch_td);
                ((ImageView)this.owner.findViewById(R.id.wl_iv_title_oops)).setImageResource(R.drawable.wl_iv_oops_ch_td);
            }
        }
    }
}
