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

/**
 * The room-selection kind (0) of UiActionTask, for the other version's home screen (RoomsAdapter),
 * which stays out of the build.
 */
public final class UiActionTaskOther extends DialogCallback {

   public final int type;
   public final View.OnClickListener listener;

   public final long coinAmount;

   public UiActionTaskOther(View.OnClickListener context, long coinAmount, int type) {
      this.type = type;
      this.listener = context;
      this.coinAmount = coinAmount;
   }

   @Override
   public final void onFinished() {
      switch (this.type) {
         case 0:
            Popup.PopupClickListener popupClickListener1 = (Popup.PopupClickListener) this.listener;
            // This branch requires that the listener is a PopupClickListener whose target is a
            // RoomsAdapter; anything else throws ClassCastException.
            RoomsAdapter adapter = (RoomsAdapter) popupClickListener1.target;
            DataHolder.getInstance(adapter.activity).playSound(DataHolder.soundButtonClick);
            adapter.activity.showChipDeductDialog(popupClickListener1.position, this.coinAmount);
            break;
      }
   }
}
