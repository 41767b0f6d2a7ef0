/*
 * Dialog callback for the scratch-card screen, with its behaviour picked by a fixed mode. When the
 * dialog finishes, mode 1 opens the supermarket screen with `IsCoinStore` set to 0, and mode 2
 * reloads the screen's images. Mode 0 reacts to a won amount by playing the coin-collection sound
 * and adding a win animation aimed at the user's coin display.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.TextView;

import animation.AnimatedView;
import app.holder.DataHolder;
import callbacks.DialogCallback;
import com.dorlario.chinesepoker.R;
import com.dorlario.chinesepoker.ScratchScreenActivity;
import com.dorlario.chinesepoker.SuperMarketActivity;

import utility.GamePreferences;

public final class ScratchScreenAction extends DialogCallback {
    public final int mode;
    public final ScratchScreenActivity activity;

    public ScratchScreenAction(ScratchScreenActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override
    public void onFinished() {
        int i = this.mode;
        ScratchScreenActivity activity = this.activity;
        if (i == 1) {
            Intent intent = new Intent(activity, SuperMarketActivity.class);
            intent.putExtra("IsCoinStore", 0);
            activity.startActivity(intent);
            // A fade-in for the entering screen, with no exit animation.
            activity.overridePendingTransition(R.anim.fadein, 0);
            return;
        }
        // Modes other than 1 and 2, including 0, do nothing when the dialog finishes.
        if (i != 2) {
            return;
        }
        activity.setImages();
    }

    @Override
    public void onAmount(long amount) {
        // Only mode 0 handles a reported amount; every other mode ignores it.
        if (this.mode != 0) {
            return;
        }
        Activity activity = this.activity;
        DataHolder.getInstance(activity).playSound(DataHolder.soundCoinCollection);
        AnimatedView animatedView = new AnimatedView(activity, false);
        ((FrameLayout) activity.findViewById(R.id.mi_sc_main)).addView(animatedView.createWinLayout(amount, (TextView) activity.findViewById(R.id.mi_sc_tv_user_coin_value)));
        // The win layout is added to `mi_sc_main` before `playAnimation` starts, with the current
        // chip balance and no follow-up action.
        animatedView.playAnimation(GamePreferences.getChips(), null);
    }
}
