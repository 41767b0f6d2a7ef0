/*
 * The constructor only stores kind, target and payload; all work waits until run() is called. Kind
 * 0 starts MobileAds with the AdManager's context. Kind 20 moves a looping pager to its first
 * item. Kind 26 fades selected spinner lights and then schedules a follow-up task.
 */
package ads;

import android.animation.ObjectAnimator;

import com.dorlario.chinesepoker.SpinnerActivity;
import com.google.android.gms.ads.MobileAds;
import com.valnomex.loopingviewpager.widget.LoopingViewPager;

import java.util.ArrayList;

import viewpager.LoopingPagerAdapter;

import app.ui.TaskRunner;

/**
 * Runs one of many actions, chosen by kind. Each kind casts target and payload to its own types,
 * so a mismatched pair throws ClassCastException when run. Any kind not listed does nothing;
 * kind 25 (the other version's home screen) is in DispatchRunnableOther.
 */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;

    /**
     * The parameter named component becomes the kind that selects the switch branch.
     */
    public DispatchRunnable(int component, Object target, Object payload) {
        this.kind = component;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        int component = this.kind;
        switch (component) {
            case 0: {
                // Completion arrives through AdsInitListener, which moves the result onto the UI
                // thread itself. The payload must be the ActivityUiTask that listener stores.
                MobileAds.initialize(((AdManager)this.target).context, new AdsInitListener((AdManager)this.target, (ActivityUiTask)this.payload));
                return;
            }
            case 20: {
                LoopingViewPager.moveToFirstItem((LoopingPagerAdapter)this.target, (LoopingViewPager)this.payload);
                return;
            }
            case 26: {
                SpinnerActivity spinnerActivity = (SpinnerActivity) this.target;
                ArrayList compliedLightIndexes = (ArrayList)this.payload;
                // The size is read once, so the list must not change during the loop. Each element
                // must be an Integer that is a valid index into lightImages, or unboxing or the
                // array access throws.
                int size = compliedLightIndexes.size();
                int i = 0;
                while (i < size) {
                    Object object = compliedLightIndexes.get(i);
                    i++;
                    int index = (Integer) object;
                    // With a single value given, ObjectAnimator starts from the property's current
                    // alpha and fades it to 0 over 600 ms.
                    ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(spinnerActivity.lightImages[index], "alpha", new float[]{0.0F});
                    objectAnimator.setDuration(600L);
                    objectAnimator.start();
                }

                // The phase flips before scheduling. The next task runs at 700 ms, which is 100 ms
                // after the 600 ms fades end.
                spinnerActivity.evenPhase = !spinnerActivity.evenPhase;
                spinnerActivity.mainHandler.postDelayed(new TaskRunner(spinnerActivity, 27), 700L);
                return;
            }
        }
    }
}
