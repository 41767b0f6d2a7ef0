/*
 * Paints a band of spec.color across its bounds and slides it diagonally, one sweep per animator
 * cycle. updateShader builds the gradient once spec and bounds are known. restartAnimator creates
 * the 0-to-1 animator, whose frames call invalidateSelf through the shared dispatcher. draw turns
 * the current fraction into a shader offset, and nothing is drawn until both spec and a shader
 * exist.
 */
package app.shimmer;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Drawable that sweeps a tilted gradient band across its bounds.
 */
public final class ShimmerDrawable extends Drawable {

    public final AnimatorUpdateDispatcher updateListener = new AnimatorUpdateDispatcher(this, 0);
    public final Paint paint = new Paint();
    public final Rect bounds = new Rect();
    public final Matrix matrix = new Matrix();
    @Nullable
    public ValueAnimator animator;
    @Nullable
    public ShimmerSpec spec;
    /**
     * A value of zero or more pins the sweep at that fraction; negative values, including the
     * default, let the animator drive it.
     */
    public float progress = -1f;

    public ShimmerDrawable() {
        paint.setAntiAlias(true);
    }

    @Override
    public final void draw(@NonNull Canvas canvas) {
        if (spec == null || paint.getShader() == null) {
            return;
        }

        spec.getClass();

        float tiltTan = (float) Math.tan(Math.toRadians(45f));
        float translateWidth = bounds.width() + tiltTan * bounds.height();
        // A non-negative progress takes precedence over the animator's value.
        float dx =
                progress >= 0 ? progress : animator != null ? (float) animator.getAnimatedValue() : 0;
        // The band travels from minus to plus translateWidth, so it starts and ends fully outside
        // the bounds. With bounds of 200 by 100, tan 45 is 1 and translateWidth is 300, so a
        // fraction of 0 gives -300, 0.5 gives 0 and 1 gives 300.
        float curTranslation = (translateWidth + translateWidth) * dx - translateWidth;

        matrix.reset();
        spec.getClass();
        matrix.setRotate(45f, bounds.width() / 2f, bounds.height() / 2f);
        // preTranslate applies the shift before the rotation about the centre, so the band moves
        // along its own tilted axis.
        matrix.preTranslate(curTranslation, 0);

        paint.getShader().setLocalMatrix(matrix);

        canvas.drawRect(bounds, paint);
    }

    @Override
    public final void setAlpha(int i) {
        // No-op.
    }

    @Override
    public final void setColorFilter(@Nullable ColorFilter colorFilter) {
        // No-op.
    }

    @Override
    public final int getOpacity() {
        return spec != null ? PixelFormat.TRANSLUCENT : PixelFormat.OPAQUE;
    }

    @Override
    public final void onBoundsChange(@NonNull Rect bounds) {
        super.onBoundsChange(bounds);
        this.bounds.set(bounds);
        updateShader();
    }

    public final void updateShader() {
        if (spec == null) {
            return;
        }
        float width = spec.width;

        int[] gradientColors = new int[4];

        int modColor = 0;

        gradientColors[0] = modColor;
        gradientColors[1] = spec.color;
        gradientColors[2] = spec.color;
        gradientColors[3] = 0;

        spec.getClass();

        float[] gradientPositions = new float[4];
        gradientPositions[0] = 0f;
        // Matching stop positions at each end give hard edges: a solid band of spec.color from 0
        // to width, with CLAMP extending the transparent end colors outside it.
        gradientPositions[1] = 0f;
        gradientPositions[2] = 1f;
        gradientPositions[3] = 1f;

        LinearGradient gradient =
                new LinearGradient(
                        0,
                        0,
                        width,
                        0,
                        gradientColors,
                        gradientPositions,
                        Shader.TileMode.CLAMP);
        paint.setShader(gradient);
    }

    public final void restartAnimator() {
        if (spec == null) {
            return;
        }

        boolean started = false;
        if (animator != null) {
            started = animator.isStarted();
            animator.cancel();
            animator.removeAllUpdateListeners();
        }

        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(spec.durationMillis);
        animator.addUpdateListener(updateListener);
        // The new animator starts only if the old one was running, so calling this before any
        // start leaves it idle.
        if (started) {
            animator.start();
        }
    }
}
