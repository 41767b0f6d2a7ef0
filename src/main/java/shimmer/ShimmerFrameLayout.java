/*
 * Draws a ShimmerDrawable on top of its children after they are drawn, but only while the shimmer
 * runs. The spec holds the color, width and duration of the sweep. Changing the color or width
 * rebuilds the drawable's shader. b starts a sweep, and c stops it and redraws. isStop controls
 * both the drawing and the end callback, so a sweep that was stopped does not call refresh.
 */
package shimmer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.scale.AssetTables;
import app.shimmer.ShimmerDrawable;
import app.shimmer.ShimmerSpec;

/**
 * FrameLayout that draws one shimmer sweep over its children per start; the task given to the
 * start is refreshed when the sweep ends, unless the shimmer was stopped.
 */
public class ShimmerFrameLayout extends FrameLayout {
    public final ShimmerDrawable shimmerDrawable = new ShimmerDrawable();
    public final ShimmerSpec spec = new ShimmerSpec();
    /**
     * Starts true, so nothing is drawn over the children before the first start.
     */
    public boolean isStop = true;

    public ShimmerFrameLayout(Context context) {
        this(context, null);
    }

    public ShimmerFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        spec.color = 0x4CFFFFFF;
        spec.width = 100;
        spec.durationMillis = 1000L;
        // With this view as the drawable's callback, the drawable's own invalidations redraw this
        // layout; verifyDrawable below accepts it.
        shimmerDrawable.setCallback(this);
        shimmerDrawable.spec = spec;
        shimmerDrawable.updateShader();
    }

    public void setShimmerWidth(float width) {
        // The float is cut down to an int: 99.9 becomes 99.
        spec.width = (int) width;
        shimmerDrawable.updateShader();
    }

    public void setDuration(long durationMillis) {
        // Only stored here; the shader is not rebuilt.
        spec.durationMillis = durationMillis;
    }

    public void setShimmerColor(int color) {
        spec.color = color;
        shimmerDrawable.updateShader();
    }

    public boolean getIsStop() {
        return isStop;
    }

    public void b(final AssetTables onEnd) {
        // Cleared before the restart so the listener added below acts on this sweep.
        isStop = false;
        shimmerDrawable.restartAnimator();
        shimmerDrawable.animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Cancelling an Android animator also calls onAnimationEnd. Because c sets isStop
                // before it cancels, a stopped sweep never calls refresh.
                if (!isStop && onEnd != null) {
                    onEnd.refresh();
                }
            }
        });
        shimmerDrawable.animator.start();
    }

    public void startShimmer(AssetTables onEnd) {
        b(onEnd);
    }

    public void c() {
        isStop = true;
        if (shimmerDrawable.animator != null) {
            shimmerDrawable.animator.cancel();
        }
        // Forces a redraw: with isStop set, dispatchDraw skips the drawable, so the last shimmer
        // frame is cleared.
        invalidate();
    }

    public void stopShimmer() {
        c();
    }

    public void reset() {
        c();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The drawable's bounds follow every layout pass, so the sweep always covers the whole
        // view.
        shimmerDrawable.setBounds(0, 0, getWidth(), getHeight());
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Children are drawn first, so the shimmer lies over them.
        if (!isStop) {
            shimmerDrawable.draw(canvas);
        }
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        return super.verifyDrawable(who) || who == shimmerDrawable;
    }
}
