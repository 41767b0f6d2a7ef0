/*
 * When its dialog finishes, floats the reward amount over the spinner screen's main frame and
 * animates the coin or gem counter up to the stored balance. It then hands control to a
 * UiActionTask2, tagged 4 for coins or 5 for gems. The coin and gem paths differ only in which
 * label, which stored total and which tag they use.
 */
package app.callbacks;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorlario.chinesepoker.R;
import com.dorlario.chinesepoker.SpinnerActivity;

import animation.AnimatedView;
import callbacks.DialogCallback;
import utility.GamePreferences;

public final class CoinDisplayTask extends DialogCallback {

   public final int type; // 0: coins, otherwise gems
   public final SpinnerActivity activity;
   /**
    * The amount shown in the floating view. The counter's end value comes from GamePreferences
    * instead.
    */
   public final long value;
   public final UiActionTask2 callback;

   public CoinDisplayTask(SpinnerActivity activity, long reward, UiActionTask2 callback, int type) {

      this.type = type;
      this.activity = activity;
      this.value = reward;
      this.callback = callback;

   }

   @Override
   public final void onFinished() {
      switch (this.type) {
         case 0:
            AnimatedView animatedView = new AnimatedView(this.activity, true);
            TextView textView = this.activity.findViewById(R.id.sp_tv_user_coin_value);
            LinearLayout coinView = animatedView.createCoinView(this.value, textView);
            FrameLayout layout = this.activity.findViewById(R.id.sp_frm_main);
            layout.addView(coinView);
            // The counter animates toward the balance read from preferences at this moment, so
            // that balance should already include value when onFinished runs.
            animatedView.animateTo(GamePreferences.getChips(), new UiActionTask2(this, 4));
            break;
         // Every type other than 0, negative values included, takes the gem path.
         default:
            AnimatedView animatedView1 = new AnimatedView(this.activity, true);
            TextView textView1 = this.activity.findViewById(R.id.sp_tv_user_diam_value);
            LinearLayout coinView1 = animatedView1.createCoinView(this.value, textView1);
            FrameLayout layout1 = this.activity.findViewById(R.id.sp_frm_main);
            layout1.addView(coinView1);
            animatedView1.animateTo(GamePreferences.getGems(), new UiActionTask2(this, 5));
            break;
      }
   }

}
