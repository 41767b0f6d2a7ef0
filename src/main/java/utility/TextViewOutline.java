/*
 * When outlineSize is positive, draws the text twice per frame: a stroke pass in outlineColor with
 * a stroke width of outlineSize, then the usual fill pass on top. With outlineSize 0 only the fill
 * is drawn. The drawing flag is true only for the length of onDraw, which is how invalidate tells
 * its own colour changes from real requests.
 */
package utility;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView drawn twice: a dark outline of outlineSize pixels, then the text colour over it.
 */
public class TextViewOutline extends TextView {
    public int outlineSize;
    public int outlineColor = Color.parseColor("#2C0302");
    public boolean drawing;

    public TextViewOutline(Context context) {
        super(context);
    }

    public TextViewOutline(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public void setOutlineSize(int outlineSize) {
        this.outlineSize = outlineSize;
        invalidate();
    }

    @Override
    public void invalidate() {
        // The colour swaps in onDraw must not ask for another frame.
        if (!drawing) {
            super.invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawing = true;
        if (outlineSize > 0) {
            // The whole ColorStateList is saved, not just the current colour, so state colours
            // such as pressed or disabled come back after the stroke pass.
            ColorStateList textColors = getTextColors();
            getPaint().setStyle(Paint.Style.STROKE);
            getPaint().setStrokeWidth(outlineSize);
            setTextColor(outlineColor);
            super.onDraw(canvas);
            // The paint goes back to fill before the second pass, which draws the text in its own
            // colours over the stroke.
            getPaint().setStyle(Paint.Style.FILL);
            setTextColor(textColors);
        }
        super.onDraw(canvas);
        drawing = false;
    }
}
