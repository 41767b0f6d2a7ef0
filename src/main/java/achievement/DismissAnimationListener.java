/*
 * Ends a popup animation with one of two follow-ups chosen by actionType. With 0, the popup's
 * payload must be an ActivityPopup whose holder is an r1_2; the holder's FrameLayout is made
 * INVISIBLE and removed from the holder's ViewGroup. Any other actionType refreshes the popup
 * instead.
 */
package achievement;

import Popup.ActivityPopup;
import Popup.PokerAction;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.r1_2;

import debug.DebugFlags;

public final class DismissAnimationListener extends AnimatorListenerAdapter {
    public final int actionType;
    public final PokerAction popup;

    public DismissAnimationListener(PokerAction popup, int actionType) {
        this.actionType = actionType;
        this.popup = popup;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (actionType) {
            case 0:
                // This cast sits outside the try, so a payload of another type throws
                // ClassCastException into the animator.
                final ActivityPopup activityPopup = (ActivityPopup) popup.payload;
                super.onAnimationEnd(animator);
                // Any exception in these steps, such as a failed cast, is printed, and the method
                // returns without rethrowing.
                try {
                    r1_2 fragmentHolder = (r1_2) activityPopup.holder;
                    ((FrameLayout) (fragmentHolder).d).setVisibility(View.INVISIBLE);
                    r1_2 fragmentHolder2 = (r1_2) activityPopup.holder;
                    ((ViewGroup) (fragmentHolder2).c).removeView(
                            (FrameLayout) (fragmentHolder2).d);
                    return;
                } catch (Exception e) {
                    boolean debugEnabled = DebugFlags.enabled;
                    e.printStackTrace();
                    return;
                }
            default:
                super.onAnimationEnd(animator);
                popup.refresh();
                return;
        }
    }
}
