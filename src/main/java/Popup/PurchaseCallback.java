/*
 * Reacts to a dialog finishing on a coin-reward screen, reaching the activity through
 * AnimationHolder, then its rewardHolder, then that holder's host. Mode 0 only plays the
 * button-click sound; any other mode launches SuperMarketActivity with a fade-in.
 */
package Popup;

import android.content.Intent;

import app.holder.DataHolder;
import callbacks.DialogCallback;
import com.dorlario.chinesepoker.R;
import com.dorlario.chinesepoker.SuperMarketActivity;

public final class PurchaseCallback extends DialogCallback {
    /**
     * 0 selects the click sound, any other value the store launch.
     */
    public final int mode;
    public final AnimationHolder host;

    public PurchaseCallback(AnimationHolder host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onFinished() {
        int i = this.mode;
        AnimationHolder animationHolder = this.host;
        switch (i) {
            case 0:
                CoinRewardHolder rewardHolder = animationHolder.rewardHolder;
                DataHolder.getInstance(rewardHolder.host.activity).playSound(DataHolder.soundButtonClick);
                return;
            default:
                // Opens the store on its first tab.
                CoinRewardHolder rewardHolder2 = animationHolder.rewardHolder;
                Intent intent = new Intent(rewardHolder2.host.activity, SuperMarketActivity.class);
                SuperMarketActivity superMarketActivity = SuperMarketActivity.instance;
                // The extra is stored as an int, so the receiver has to read it with getIntExtra.
                intent.putExtra("IsCoinStore", 0);
                rewardHolder2.host.activity.startActivity(intent);
                // Must follow startActivity to take effect. The new screen fades in, and the exit
                // resource 0 means the current screen leaves with no animation.
                rewardHolder2.host.activity.overridePendingTransition(R.anim.fadein, 0);
                return;
        }
    }
}
