/*
 * Reacts to DialogCallback events for the up/down screen, chosen by mode. onFinished opens the
 * coin store in mode 0 and asks the holder to post a UI update in mode 1. onAmount acts only in
 * mode 2, where it plays the coin sound and animates the collected amount toward the coin label.
 * Events a mode does not handle are ignored.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import app.holder.DataHolder;
import animation.AnimatedView;
import callbacks.DialogCallback;
import com.dorlario.chinesepoker.R;
import com.dorlario.chinesepoker.SuperMarketActivity;
import utility.GamePreferences;

/** Opens the store (mode 0), posts a UI update (mode 1), or animates collected coins (mode 2). */
public final class MarketActionTask extends DialogCallback {

    public final UpDownController holder;
    public final int mode;

    public MarketActionTask(UpDownController holder, int mode) {
        this.holder = holder;
        this.mode = mode;
    }

    @Override public void onFinished() {
        switch (mode) {
            case 0: {
                Activity a = holder.activity;
                Intent store = new Intent(a, SuperMarketActivity.class);
                // The extra IsCoinStore is passed as 0 so the store screen can read which section
                // to open.
                store.putExtra("IsCoinStore", 0);
                a.startActivity(store);
                // Uses fadein as the entering animation and 0, meaning none, for the leaving one.
                a.overridePendingTransition(R.anim.fadein, 0);
                break;
            }
            case 1:
                holder.postUiUpdate();
                break;
        }
    }

    /**
     * n is the amount shown in the coin view. The count animates toward
     * GamePreferences.getChips(), so chips should already be credited before this runs.
     */
    @Override public void onAmount(long n) {
        switch (mode) {
            case 2: {
                Activity activity = this.holder.activity;
                DataHolder.getInstance(activity).playSound(DataHolder.soundCoinCollection);
                AnimatedView coinAnimation = new AnimatedView(activity, false);
                TextView t = activity.findViewById(R.id.mi_tv_user_coin_value);
                LinearLayout v = coinAnimation.createCoinView(n, t);
                FrameLayout r = activity.findViewById(R.id.mi_frm_main);
                // The view must be added to the main frame before animateTo runs, so it is on
                // screen while it moves.
                r.addView(v);
                coinAnimation.animateTo(GamePreferences.getChips(), null);
                break;
            }
        }
    }
}
