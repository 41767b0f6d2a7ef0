/*
 * Dialog callback whose stored listener is cast according to type. For type 0 the listener is a
 * PopupClickListener on a RoomsAdapter. On finish it plays the click sound and asks the activity
 * for the chip-deduction dialog for the clicked position and coinAmount. For any other type the
 * listener is the ScratchScreenActivity itself. On finish it floats coinAmount over the scratch
 * screen, animates the coin counter to the stored chip total, then passes on to a UiActionTask2
 * tagged 2.
 */
package app.callbacks;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorlario.chinesepoker.R;
import com.dorlario.chinesepoker.ScratchScreenActivity;

import animation.AnimatedView;
import app.holder.DataHolder;
import callbacks.DialogCallback;
import utility.GamePreferences;

public final class UiActionTask extends DialogCallback {

   public final int type; // 0: room selection on the home screen, otherwise scratch-card coin reward
   public final View.OnClickListener listener;

   public final long coinAmount;

   public UiActionTask(View.OnClickListener context, long coinAmount, int type) {
      this.type = type;
      this.listener = context;
      this.coinAmount = coinAmount;
   }

   @Override
   public final void onFinished() {
      switch (this.type) {
         case 0:
            Popup.PopupClickListener popupClickListener1 = (Popup.PopupClickListener) this.listener;
            // Throws ClassCastException unless the popup's target is a RoomsAdapter.
            RoomsAdapter adapter = (RoomsAdapter) popupClickListener1.target;
            DataHolder.getInstance(adapter.activity).playSound(DataHolder.soundButtonClick);
            adapter.activity.showChipDeductDialog(popupClickListener1.position, this.coinAmount);
            break;

         default:
            // A non-zero type must be paired with a ScratchScreenActivity listener, or this cast
            // throws.
            ScratchScreenActivity activity = (ScratchScreenActivity) this.listener;
            AnimatedView animatedView = new AnimatedView((Activity) activity, false);
            TextView textView = activity.findViewById(R.id.mi_sc_tv_user_coin_value);
            LinearLayout coinView = animatedView.createCoinView(this.coinAmount, textView);
            ((FrameLayout) activity.findViewById(R.id.mi_sc_main)).addView(coinView);
            animatedView.animateTo(GamePreferences.getChips(), new UiActionTask2(this, 2));
            break;
      }
   }

}
