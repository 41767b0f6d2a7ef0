/*
 * Runnable that writes the spinner screen's free-spin countdown label. It either clears the label
 * to 00:00:00 or formats three numbers read from the activity.
 */
package app.callbacks;

import android.widget.TextView;

import com.dorlario.chinesepoker.R;
import com.dorlario.chinesepoker.SpinnerActivity;

public final class SpinTimerTextUpdater implements Runnable {

   public final int type; // 0: reset to zero, otherwise show the remaining time
   public final SpinnerUpdater owner;

   public SpinTimerTextUpdater(SpinnerUpdater owner, int type) {
      this.type = type;
      this.owner = owner;
   }

   @Override
   public final void run() {
      switch (this.type) {
         case 0:
            ((TextView) this.owner.activity.findViewById(R.id.sp_tv_free_spin_timer_magic)).setText("00:00:00");
            break;
         default:
            SpinnerActivity activity = this.owner.activity;
            TextView textView = activity.findViewById(R.id.sp_tv_free_spin_timer_magic);
            Object[] args = new Object[3];
            args[0] = Integer.valueOf(activity.spareIndexU);
            args[1] = Integer.valueOf(activity.spareIndexT);
            args[2] = Integer.valueOf(activity.spareIndexS);
            // %02d pads each number to at least two digits, so 5, 3 and 9 show as 05:03:09; values
            // of 100 or more print in full.
            textView.setText(String.format("%02d:%02d:%02d", args));
            break;
      }
   }

}
