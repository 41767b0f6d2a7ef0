/*
 * Listens to one item's animation within a popup sequence. When the animation starts, it fades the
 * popup layout to transparent over 200 ms, unless skipFade is set. When it ends, it calls the
 * callback's refresh, but only if this listener's index is the last position in the shared list.
 * With one listener per item, the callback therefore fires once for the whole sequence.
 */
package app.callbacks;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.util.Property;
import android.view.View;
import android.widget.FrameLayout;

import app.scale.AssetTables;

import java.util.ArrayList;

public final class PopupFadeListener extends AnimatorListenerAdapter {
    public final boolean skipFade;
    public final FrameLayout layout;
    public final int lastIndex;
    public final ArrayList items;
    public final AssetTables callback;

    public PopupFadeListener(boolean skipFade, FrameLayout layout, int lastIndex, ArrayList items, AssetTables callback) {
        this.skipFade = skipFade;
        this.layout = layout;
        this.lastIndex = lastIndex;
        this.items = items;
        this.callback = callback;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        // The list size is read when the animation ends, not at construction. For example, with 3
        // items only the listener built with lastIndex 2 calls refresh.
        int last = items.size() - 1;
        // Only the animation of the last item notifies the callback
        if (lastIndex == last) {
            AssetTables callback = this.callback;
            if (callback != null) {
                callback.refresh();
            }
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        super.onAnimationStart(animator);
        if (!skipFade) {
            Property property = View.ALPHA;
            View view = this.layout;
            float[] values = new float[2];
            // Starting from the current alpha rather than 1 means a layout that is already partly
            // faded continues down from where it is, without a jump.
            values[0] = view.getAlpha();
            values[1] = 0.0f;
            ObjectAnimator animator2 = ObjectAnimator.ofFloat(view, property, values).setDuration(200L);
            Popup.TaggedAnimatorListener listener = new Popup.TaggedAnimatorListener(this, 7);
            animator2.addListener(listener);
            animator2.start();
        }
    }
}
