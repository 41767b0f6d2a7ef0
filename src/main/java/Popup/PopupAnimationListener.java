/*
 * Reacts to an animation's start and end according to kind. Kind 0 only calls
 * DialogCallback.onClosed when the animation ends. Any other kind treats the target as the
 * PlayingChinesePoker screen. At start it hides and blanks every set type label, and at end it
 * hides the card-set views and calls updateCardSetState(false).
 */
package Popup;

import android.view.View;
import android.view.animation.Animation;

import com.dorlario.chinesepoker.PlayingChinesePoker;
import com.dorlario.chinesepoker.R;

import callbacks.DialogCallback;

public final class PopupAnimationListener implements Animation.AnimationListener {
    public final int kind;
    public final Object target;

    public PopupAnimationListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    private final void onAnimationBegin(Animation animation) {
    }
    private final void onAnimationTick(Animation animation) {
    }
    private final void onAnimationFinish(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((DialogCallback) obj).onClosed();
                return;
            default:
                // The target must match the kind: a target that is not a PlayingChinesePoker
                // throws ClassCastException here, and so does a target that is not a
                // DialogCallback for kind 0.
                PlayingChinesePoker chinesePokerView = (PlayingChinesePoker) obj;
                // The main card sets go GONE. The box, sort button and type label go INVISIBLE, so
                // they keep their space.
                chinesePokerView.findViewById(R.id.c_llcardsetsmain).setVisibility(View.GONE);
                chinesePokerView.findViewById(R.id.c_lin_card_set_box).setVisibility(View.INVISIBLE);
                chinesePokerView.findViewById(R.id.c_frm_sort_btn).setVisibility(View.INVISIBLE);
                chinesePokerView.findViewById(R.id.pl_lin_settype_tv).setVisibility(View.INVISIBLE);
                chinesePokerView.updateCardSetState(false);
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        switch (this.kind) {
            case 0:
                return;
            default:
                PlayingChinesePoker chinesePokerView = (PlayingChinesePoker) this.target;
                // Text is cleared as well as hidden, so a label made visible again shows nothing
                // stale until new text is set. This happens when the animation starts, not after
                // it ends.
                for (int i = 0; i < chinesePokerView.cardSetPanel.setTypeLabels.length; i++) {
                    chinesePokerView.cardSetPanel.setTypeLabels[i].setVisibility(View.INVISIBLE);
                    chinesePokerView.cardSetPanel.setTypeLabels[i].setText("");
                }
                return;
        }
    }
}
