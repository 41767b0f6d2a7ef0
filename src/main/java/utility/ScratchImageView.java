/*
 * Implements a scratch-off image: a cover bitmap is painted into an off-screen mask the size of
 * the view, and finger strokes erase it with a CLEAR-mode paint so the image underneath shows
 * through. onSizeChanged builds the mask, and onTouchEvent turns finger moves into smoothed path
 * segments. finishStroke burns each segment into the mask and calls checkReveal, which hands the
 * image bounds to a PixelRatioTask when a listener is set. Touches are ignored until
 * setIsFirstRevealed(true), and once progress equals 1 both touches and checks stop.
 */
package utility;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.dorlario.chinesepoker.R;

import app.scale.PixelRatioTask;
import app.scale.ScratchListener;
import app.scale.ViewUtils;

@SuppressLint("AppCompatCustomView")
public class ScratchImageView extends ImageView {


    public Bitmap maskBitmap;
    public Canvas maskCanvas;
    public Path scratchPath;
    public Paint bitmapPaint, strokePaint, gradientPaint;
    public float lastX, lastY;
    public ScratchListener revealListener;
    //  how many times we have checked the percent
    public int taskCount = 0;
    /**
     * Compared with exactly 1 in checkReveal and onTouchEvent to stop all further scratching;
     * reset puts it back to 0.
     */
    public float progress;
    public Path cursorPath;
    public BitmapDrawable coverDrawable;
    public int coverImageRes = 0;

    /**
     * While this is false, onTouchEvent returns false for every event, so the view cannot be
     * scratched.
     */
    public boolean firstRevealed = false;
    public void setIsFirstRevealed(boolean isReveal){
        this.firstRevealed = isReveal;
    }
    public ScratchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Only stores the id; init reads it, and init runs in the constructor and in reset, so a new
     * cover is decoded on the next reset.
     */
    public void setCoverImage(int drawableResId) {
        this.coverImageRes = drawableResId;
    }

    /**
     * Assumes coverDrawable is a BitmapDrawable, which init always creates. Passing 0,0 as the old
     * size to onSizeChanged rebuilds the mask from the resized cover.
     */
    public final void scaleCover(int width, int height) {
        Drawable drawable = coverDrawable;
        Bitmap b = ((BitmapDrawable) drawable).getBitmap();
        Bitmap bitmapResized = Bitmap.createScaledBitmap(b, width, height, true);
        coverDrawable = new BitmapDrawable(getResources(), bitmapResized);
        //  rebuild the mask with the scaled cover
        onSizeChanged(width, height, 0, 0);
    }

    public final void checkReveal() {

        //  do we care?
        if (progress == 1) return;
        //  do we have a listener?
        if (revealListener != null) {
            int[] bounds = getImageBounds();
            int left = bounds[0];
            int top = bounds[1];
            int width = bounds[2] - left;
            int height = bounds[3] - top;

            // Nothing in this class lowers taskCount, reset included, so this class starts at most
            // two PixelRatioTasks.
            if (taskCount <= 1) {
                taskCount++;
                PixelRatioTask task = new PixelRatioTask(this);
                // The arguments are the left, top, width and height of the image bounds, not right
                // and bottom.
                task.execute(left, top, width, height);
            } else {
                boolean debug = ViewUtils.debug;
            }
        }
    }

    public final void reset() {
        progress = 0;
        init();
        invalidate();
        // Cleared last, so the view stays unscratchable until setIsFirstRevealed(true) is called
        // again.
        firstRevealed = false;
    }

    public final void finishStroke() {

        //  first, finish the stroke.
        scratchPath.lineTo(lastX, lastY);
        //  draw the stroke directly into the mask.
        maskCanvas.drawPath(scratchPath, strokePaint);
        //  reset the path.
        cursorPath.reset();
        scratchPath.reset();
        // Restarting at the last point keeps the next segment joined to this one.
        scratchPath.moveTo(lastX, lastY);
        //  check percentage
        checkReveal();
    }

    public final void init() {
        cursorPath = new Path();
        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setDither(true);
        strokePaint.setColor(Color.RED);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeJoin(Paint.Join.BEVEL);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        setStrokeWidth(3);
        gradientPaint = new Paint();
        scratchPath = new Path();
        bitmapPaint = new Paint(Paint.DITHER_FLAG);
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), coverImageRes);
        coverDrawable = new BitmapDrawable(getResources(), bitmap);
        // getErasePaint returns strokePaint itself, so this gives every stroke CLEAR mode.
        getErasePaint().setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    public final void eraseCenter() {
        int[] bounds = getImageBounds();
        int left = bounds[0];
        int top = bounds[1];
        int right = bounds[2];
        int bottom = bounds[3];
        int width = right - left;
        int height = bottom - top;
        // Adding and subtracting width / 2 leaves eraseX equal to left, and eraseY equal to top,
        // so the cleared rectangle is exactly the image bounds.
        int eraseX = left + width / 2 - width / 2;
        int eraseY = top + height / 2 - height / 2;
        Paint paint = new Paint();
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        maskCanvas.drawRect(eraseX, eraseY, width + eraseX, height + eraseY, paint);
        //  check percentage, show reveal
        checkReveal();

        invalidate();
    }

    public int getColor() {
        return strokePaint.getColor();
    }

    public Paint getErasePaint() {
        return strokePaint;
    }

    /**
     * determine the bounds of the image content. given the image source that is
     * probably smaller than the mask size and the way scale type bounds can offset
     * the draw operation, we have to calculate where the source image sits within
     * the matrix.
     *
     * @return the bounding box of the image in view coordinates.
     */
    public int[] getImageBounds() {
        // Starts from the padding-inset content box; scale types other than the three handled
        // below return that box unchanged.
        int left = this.getPaddingLeft();
        int top = this.getPaddingTop();
        int right = this.getPaddingRight();
        int bottom = this.getPaddingBottom();

        int screenWidth = this.getWidth() - left - right;
        int screenHeight = this.getHeight() - bottom - top;

        // topOffset is half the content width and is used as the horizontal centre; leftOffset is
        // half the height and is used as the vertical centre.
        int topOffset = screenWidth / 2;
        int leftOffset = screenHeight / 2;

        Drawable drawable = getDrawable();
        // getDrawable must return a drawable here, because it is dereferenced directly.
        Rect drawableBounds = drawable.getBounds();
        int intrinsicWidth = drawable.getIntrinsicWidth();
        int intrinsicHeight = drawable.getIntrinsicHeight();
        //  if the width or height is at 0, then that likely means that
        //  layout has not yet been calculated with the variable
        //  and we should rely on the bound.
        if (intrinsicWidth <= 0) {
            intrinsicWidth = drawableBounds.right - drawableBounds.left;
        }
        if (intrinsicHeight <= 0) {
            intrinsicHeight = drawableBounds.bottom - drawableBounds.top;
        }
        // if the resource is larger than the view, we need to constrain
        // scaling to match the view / mask bitmap.
        if (intrinsicHeight > screenHeight) {
            intrinsicHeight = screenHeight;
        }
        if (intrinsicWidth > screenWidth) {
            intrinsicWidth = screenWidth;
        }

        ScaleType scaleType = getScaleType();
        // Example with no padding, a 200x100 view and an 80x40 drawable: CENTER gives left
        // 100-40=60 and top 50-20=30, so bounds are {60,30,140,70}. FIT_START keeps left 0, giving
        // {0,30,80,70}. FIT_END gives left 200-0-80=120, so {120,30,200,70}.
        switch (scaleType) {
            case CENTER:
                left = topOffset - intrinsicWidth / 2;
                top = leftOffset - intrinsicHeight / 2;
                screenWidth = intrinsicWidth;
                screenHeight = intrinsicHeight;
                break;
            case FIT_START:
                top = leftOffset - intrinsicHeight / 2;
                screenWidth = intrinsicWidth;
                screenHeight = intrinsicHeight;
                break;
            case FIT_END:
                left = screenWidth - right - intrinsicWidth;
                top = leftOffset - intrinsicHeight / 2;
                screenWidth = intrinsicWidth;
                screenHeight = intrinsicHeight;
                break;
        }
        return new int[]{left, top, left + screenWidth, top + screenHeight};
    }


    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The view-sized mask is drawn over the image at the view origin, then the in-progress
        // scratch path is drawn with the erase paint.
        canvas.drawBitmap(maskBitmap, 0, 0, bitmapPaint);
        canvas.drawPath(scratchPath, strokePaint);
    }

    @Override
    public final void onSizeChanged(int width, int height, int oldw, int oldh) {
        super.onSizeChanged(width, height, oldw, oldh);
        //  build the mask canvas
        maskBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        maskCanvas = new Canvas(maskBitmap);


        Rect bounds = new Rect(0, 0, maskBitmap.getWidth(), maskBitmap.getHeight());
        coverDrawable.setBounds(bounds);
        // Both ends use the same colour resource, so the rectangle is filled with one uniform
        // colour before the cover is drawn over it.
        int dark = getContext().getColor(R.color.Transparent);
        int light = getContext().getColor(R.color.Transparent);
        gradientPaint.setShader(new LinearGradient(0, 0, 0, getHeight(), dark, light, Shader.TileMode.MIRROR));
        maskCanvas.drawRect(bounds, gradientPaint);
        coverDrawable.draw(maskCanvas);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {

        // Returning false declines the gesture, so later events of that gesture are not delivered
        // to this view.
        if (progress == 1) return false;
        if (!firstRevealed)
            return false;
        float posX = event.getX();
        float posY = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // revealListener is dereferenced without a check, so it must be set before
                // scratching is enabled.
                revealListener.onReset();
                scratchPath.reset();
                scratchPath.moveTo(posX, posY);
                lastX = posX;
                lastY = posY;
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(posX - lastX);
                float dy = Math.abs(posY - lastY);
                // Moves under 4 pixels on both axes are skipped. For example, going from lastX 10
                // to posX 16 gives dx 6, which passes, and the curve ends at the midpoint 13 with
                // the old point as its control.
                if (dx >= 4f || dy >= 4f) {
                    scratchPath.quadTo(lastX, lastY, (posX + lastX) / 2, (posY + lastY) / 2);
                    lastX = posX;
                    lastY = posY;
                    finishStroke();
                }
                cursorPath.reset();
                // cursorPath is rebuilt on every move as a 30-pixel circle around the last
                // accepted point.
                cursorPath.addCircle(lastX, lastY, 30, Path.Direction.CW);
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                // Commits the tail of the path from the last midpoint to the final accepted point.
                finishStroke();
                invalidate();
                return true;
        }
        return true;
    }


    public void setRevealListener(ScratchListener listener) {
        revealListener = listener;
    }

    public void setStrokeWidth(int width) {
        // Scales by 16, so the width of 3 set in init becomes 48 pixels.
        strokePaint.setStrokeWidth(width * 16f);
    }
}
