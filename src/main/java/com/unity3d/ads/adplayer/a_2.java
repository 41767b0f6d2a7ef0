/*
 * Handles touch events in one of two ways, chosen by the type code given to the constructor. Type
 * 0 forwards the event to the static handler on AndroidWebViewContainer and returns that handler's
 * result. Any other type treats the target as an AnimationController and, on finger release,
 * updates its repeat-tap state around a call to onTap. That path always returns false, so the
 * event is not consumed.
 */
package com.unity3d.ads.adplayer;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import animation.AnimationController;

public final class a_2 implements View.OnTouchListener {
    public final int a;
    public final Object b;

    public a_2(Object target, int type) {
        a = type;
        b = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionevent) {
        // The target is cast per branch, so the type code and the target's class must match or a
        // ClassCastException is thrown.
        switch (a) {
            case 0:
                return AndroidWebViewContainer.a((AndroidWebViewContainer) b, view, motionevent);
            default:
                AnimationController animationcontroller = (AnimationController) b;
                // Action 1 is MotionEvent.ACTION_UP, so only finger releases count as taps.
                if(motionevent.getAction() == 1) {
                    // A tap more than 300 ms after the previous one is not a repeat tap
                    final long delta = SystemClock.uptimeMillis() - animationcontroller.lastTapTime;
                    // A negative delta is treated like a stale tap, so recentTap is cleared then
                    // as well.
                    if (delta < 0L || delta > 300L) {
                       animationcontroller.recentTap = false;
                    }

                    // onTap runs before recentTap is set to true, so during the call it tells
                    // whether the previous tap was within 300 ms.
                    animationcontroller.onTap();
                    animationcontroller.recentTap = true;
                    animationcontroller.lastTapTime = SystemClock.uptimeMillis();
                }
                return false;
        }
    }
}
