package Popup;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;

import com.dorlario.chinesepoker.ScratchScreenActivity;

/**
 * Handles clicks for many popups; mode picks the branch, and each branch casts holder and target
 * to its own types, so a mismatched pair throws ClassCastException on the first click.
 */
public final class PopupClickHandler implements View.OnClickListener {

    /**
     * Values 0 to 14 have their own branch; any other value falls to the WinLossDialog branch.
     * Here only 13 (the scratch info dialog) runs; 0 to 12, 14 and the rest are in PopupClickHandlerOther.
     */
    public final int mode; //index for switch
    public final KeyEvent.Callback holder;
    public final Object target;

    public PopupClickHandler(KeyEvent.Callback holder, Object target, int mode){
        this.mode=mode;this.holder=holder;this.target=target;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
             case 13:
            {
                ScratchInfoDialog rr=(ScratchInfoDialog)holder;
                // The target here is the activity itself, not a callback.
                ScratchScreenActivity uu=(ScratchScreenActivity)target;
                Activity gg=uu;
                    if (!gg.isFinishing() && rr.isShowing()) {
                        rr.dismiss();
                    }
                 break;}
        }
    }
}
