/*
 * Plays a coin reward animation over the daily reward dialog when run: it reveals the coin frame,
 * fades in its background, then adds a coin blast view with the amount and a combined delay and
 * starts it. The only state is the four values captured at construction.
 */
package Popup;

import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.FrameLayout;

import animation.CoinBlastView;

import com.dorlario.chinesepoker.R;

public final class CoinAnimationRunnable implements Runnable {
    public final DailyRewardDialog2 container;
    public final long baseDelay;
    public final long extraDelay;
    public final long amount;

    public CoinAnimationRunnable(DailyRewardDialog2 container, long baseDelay, long extraDelay, long amount) {
        this.container = container;
        this.baseDelay = baseDelay;
        this.extraDelay = extraDelay;
        this.amount = amount;
    }

    @Override
    public final void run() {
        // Calculate total delay
        long totalDelay = baseDelay + extraDelay;
        
        // Get the container dialog
        DailyRewardDialog2 dialog = container;
        
        // Show the coin animation frame
        dialog.findViewById(R.id.db_frm_main_coin_anim).setOnClickListener(new ClickBlocker(0));
        // The click listener is set before the frame becomes visible, so it is already in place
        // when the frame first shows.
        dialog.findViewById(R.id.db_frm_main_coin_anim).setVisibility(View.VISIBLE);
        
        // Create alpha animation for background
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(
            dialog.findViewById(R.id.db_iv_coin_anim_bg), 
            View.ALPHA, 
            new float[]{0.0F, 1.0F}
        );
        // The background fades from transparent to opaque over 300 ms. The fade runs alongside the
        // blast rather than before it.
        alphaAnim.setDuration(300L);
        alphaAnim.start();
        
        // Create and show coin blast view
        CoinBlastView coinBlast = new CoinBlastView(dialog.activity);
        // The two delays are summed first, so 500 and 200 give one delay of 700.
        coinBlast.show(totalDelay, amount);
        
        // Add blast view to container and start the blast
        ((FrameLayout) dialog.findViewById(R.id.db_frm_main_coin_anim)).addView(coinBlast);
        // The view is added to the frame before the blast starts, with a PokerAction built from
        // the dialog and 1.
        coinBlast.startBlast(new PokerAction(dialog, 1));
    }
}
