package app.callbacks;

import android.app.Activity;
import android.content.DialogInterface;
import app.holder.DataHolder;

/** Dialog button handler: click sound and dismiss. Modes 0 to 2 (home screen of the other version) are in DialogClickHandlerOther; here every mode takes the default branch. */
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
            default:
                DataHolder.getInstance(activity).playSound(DataHolder.soundButtonClick);
                dialog.dismiss();
                break;
        }
    }
}
