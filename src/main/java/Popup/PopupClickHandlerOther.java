package Popup;

import android.app.Activity;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.holder.DataHolder;
import app.callbacks.HomeDialogTask;
import app.callbacks.HomeScreenAction;
import app.scale.ViewUtils;
import ads.RewardHolder;
import callbacks.DialogCallback;
import animation.CoinAnimator;

import com.dorlario.chinesepoker.HomeScreenActivity;
import com.dorlario.chinesepoker.R;
import com.dorlario.chinesepoker.ScratchScreenActivity;

import utility.GamePreferences;

/**
 * Empty: the home screen's modes (0 to 4, 7, 8, 11, 12, 14 and the default) are back in PopupClickHandler; the game
 * screen's 5, 6, 9 and 10 are in PopupClickHandlerPokerOther.
 */
public final class PopupClickHandlerOther implements View.OnClickListener {
    public final int mode;
    public final KeyEvent.Callback holder;
    public final Object target;

    public PopupClickHandlerOther(KeyEvent.Callback holder, Object target, int mode){
        this.mode=mode;this.holder=holder;this.target=target;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
        }
    }
}
