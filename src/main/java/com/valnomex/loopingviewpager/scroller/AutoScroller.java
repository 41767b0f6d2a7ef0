/*
 * Advances a LoopingViewPager2 on a repeating timer that follows the lifecycle. The constructor
 * registers page-change and attach-state listeners on the pager, and a pause removes the pending
 * scroll step. A resume or restartTimer call posts the step again, five seconds later, on a
 * handler created at construction.
 */
package com.valnomex.loopingviewpager.scroller;

import android.os.Handler;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import ads.DeferredAction;

import viewpager.LoopingViewPager2;

import autoscroll.AutoScrollPageListener;
import autoscroll.AutoScrollAttachListener;

public final class AutoScroller implements LifecycleObserver {
    public int scrollState;
    public final DeferredAction scrollRunnable;
    public final Handler handler;
    public final LoopingViewPager2 pager;

    public AutoScroller(LoopingViewPager2 pager) {
        // The DeferredAction built with this scroller and code 6 is the one runnable that is
        // posted and removed, so removeCallbacks can find it.
        this.scrollRunnable = new DeferredAction(this, 6);
        // A no-argument Handler binds to the constructing thread's looper, so the scroller must be
        // built on a thread that has one, such as the main thread.
        this.handler = new Handler();
        this.pager = pager;
        this.pager.addOnPageChangeListener(new AutoScrollPageListener(this));
        this.pager.addOnAttachStateChangeListener(new AutoScrollAttachListener(this, 0));
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private final void onPause() {
        // Removing the runnable stops auto-scrolling while paused, and nothing is posted again
        // until a resume or a restartTimer call.
        this.handler.removeCallbacks(scrollRunnable);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private final void onResume() {
        restartTimer();
    }

    // Schedules the next auto scroll, replacing any pending one
    public final void restartTimer() {
        handler.removeCallbacks(scrollRunnable);
        // Removing first leaves at most one step pending, even after repeated calls.
        handler.postDelayed(scrollRunnable, 5000L);
    }
}
