/*
 * Draws a translucent black wedge that sweeps clockwise from the top over the padded area of the
 * view. setProgress clamps the value and requests a redraw, and onDraw reads the stored fraction
 * back on every frame.
 */
package SquareTurnAnimation;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The turn timer: a pie that fills clockwise from the top as the turn runs out.
 */
public class ProgressPieView extends View {

    /** Told when a turn's time has run out. */
    public interface ProgressListener {
        void onTurnStart();
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private float progress;

    public ProgressPieView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.argb(160, 0, 0, 0));
    }

    /** progress from 0 (turn begins) to 1 (time is up). */
    public void setProgress(float progress) {
        // Values out of range are clamped, so 1.5 draws a full disc and -0.2 draws nothing.
        this.progress = Math.max(0f, Math.min(1f, progress));
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        bounds.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        // A start angle of -90 degrees is the top of the oval, and the sweep is 360 times
        // progress. For example, 0.25 draws a quarter from twelve to three o'clock, and useCenter
        // true closes the arc into a wedge.
        canvas.drawArc(bounds, -90f, 360f * progress, true, paint);
    }
}
