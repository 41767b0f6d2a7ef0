/*
 * Handles a dialog button press by playing the click sound and then acting on the mode. Mode 1
 * builds a special-offer popup and stores it on the home screen. Mode 2 records that the user
 * chose to rate, then opens the app's store page. Mode 0 and any other mode only dismiss. Modes 0,
 * 1 and 2 cast the activity to HomeScreenActivity, so they need that type; the default branch
 * works with any Activity.
 */
package app.callbacks;

import android.app.Activity;
import android.content.DialogInterface;
import app.holder.DataHolder;
import Popup.PopupClickHandler;
import Popup.SpecialOfferDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import app.scale.ViewUtils;
import com.dorlario.chinesepoker.HomeScreenActivity;
import com.dorlario.chinesepoker.R;
import utility.GamePreferences;

/** Dialog button handler: click sound and dismiss (mode 0 and other modes), special-offer popup (mode 1), or Play Store rating (mode 2). */
public final class DialogClickHandler implements DialogInterface.OnClickListener {

    public final Activity activity;
    public final int mode;

    public DialogClickHandler(Activity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        switch (mode) {
            case 0: {
                DataHolder.getInstance((HomeScreenActivity) activity).playSound(DataHolder.soundButtonClick);
                dialog.dismiss();
                break;
            }

            case 1: {
                // The cast fails with ClassCastException if the handler was built with another
                // activity type.
                final HomeScreenActivity homeScreenActivity = (HomeScreenActivity) activity;
                DataHolder.getInstance(homeScreenActivity).playSound(DataHolder.soundButtonClick);

                SpecialOfferDialog specialOfferDialog = new SpecialOfferDialog(homeScreenActivity,  false);
                HomeScreenAction taskPopupDismiss2 = new HomeScreenAction(homeScreenActivity, 11);

                // The close button is made visible and wired here. HomeScreenAction mode 11 is
                // what PopupClickHandler mode 14 runs on close.
                specialOfferDialog.findViewById(R.id.so_iv_close_btn).setVisibility(View.VISIBLE);
                specialOfferDialog.findViewById(R.id.so_iv_close_btn).setOnClickListener(new PopupClickHandler(specialOfferDialog, taskPopupDismiss2, 14));

                ((HomeScreenActivity) activity).specialOfferDialog = specialOfferDialog;

                // Guards against a null dialog, which modes 0 and default do not do.
                if (dialog !=null) dialog.dismiss();
                break;
            }

            case 2:
                HomeScreenActivity activity2 = (HomeScreenActivity) activity;
                DataHolder.getInstance(activity2).playSound(DataHolder.soundButtonClick);

                // Saved before the store is opened, so the flag is set even if neither store
                // intent can be started.
                GamePreferences.editor.putBoolean("rate", true);
                GamePreferences.editor.apply();

                try {
                    boolean debug = ViewUtils.debug;
                    // The market scheme needs an app that handles it; without one
                    // ActivityNotFoundException sends control to the web URL below, which is not
                    // itself guarded.
                    activity2.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + activity2.getPackageName())));
                } catch (ActivityNotFoundException e) {
                    boolean debug = ViewUtils.debug;
                    activity2.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + activity2.getPackageName())));
                }
                if (dialog !=null) dialog.dismiss();
                break;

            default:
                DataHolder.getInstance(activity).playSound(DataHolder.soundButtonClick);
                dialog.dismiss();
                break;
        }
    }
}
