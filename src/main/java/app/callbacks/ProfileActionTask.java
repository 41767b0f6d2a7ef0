/*
 * Dialog callback that reaches UserProfileActivity through a PopupClickListener whose target must
 * be a ProfileItemAdapter. Type 1 refreshes the profile views on every amount event. Type 0, when
 * the dialog finishes, opens SuperMarketActivity with IsCoinStore set to 0 and a fade-in
 * transition.
 */
package app.callbacks;

import android.content.Intent;

import com.dorlario.chinesepoker.R;
import com.dorlario.chinesepoker.SuperMarketActivity;
import com.dorlario.chinesepoker.UserProfileActivity;

import callbacks.DialogCallback;

public final class ProfileActionTask extends DialogCallback {

   public final int type;
   public final Popup.PopupClickListener popup;

   public ProfileActionTask(Popup.PopupClickListener popupClickListener, int type) {

      this.type = type;
      this.popup = popupClickListener;

   }

   @Override
   public void onAmount(long millisUntilFinished) {
      switch (this.type) {
         case 1:
            // Throws ClassCastException if the listener's target is not a ProfileItemAdapter.
            UserProfileActivity context1 = (UserProfileActivity) ((ProfileItemAdapter) this.popup.target).activity;
            context1.updateViews();
            break;
         default:
            // Other types ignore amount events.
            break;
      }
   }

   @Override
   public void onFinished() {
      switch (this.type) {
         case 0:
            Intent intent = new Intent(((UserProfileActivity) ((ProfileItemAdapter) this.popup.target).activity), SuperMarketActivity.class);
            intent.putExtra("IsCoinStore", 0);
            ((UserProfileActivity) ((ProfileItemAdapter) this.popup.target).activity).startActivity(intent);
            ((UserProfileActivity) ((ProfileItemAdapter) this.popup.target).activity).overridePendingTransition(R.anim.fadein, 0);
            break;
         default:
            break;
      }
   }

}
