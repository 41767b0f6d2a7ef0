/*
 * Draws text in stacked passes to give a title a drop shadow, a gradient outline and a
 * three-colour gradient fill. The constructor sets default colours, outline width and shadow, then
 * overrides them from indices of ThemeAttrs.themeAttrs. setShadowLayer and setOutlineSize update
 * the same fields later. onDraw changes the shared text paint between calls to the superclass
 * draw, so how each pass looks depends on the paint state left by the step before it.
 */
package utility;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;

import app.callbacks.ThemeAttrs;

import widget.AnimationHolder;

public class MyTitleTextView extends AnimationHolder {
    public float shadowRadius, shadowDx, shadowDy;
    public int shadowColor;

    public int gradientMidColor, gradientStartColor, gradientEndColor;
    public int outlineStartColor, outlineEndColor, outlineSize;

    public MyTitleTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setLetterSpacing(0.02f);
        final int def = Color.parseColor("#43C2F5");
        final int defEnd = Color.parseColor("#2878E3");
        // Start and middle share the lighter default, so without attributes the fill is a two-tone
        // vertical gradient.
        gradientMidColor = gradientStartColor = def;
        gradientEndColor = defEnd;

        shadowColor = Color.parseColor("#2C0302");
        shadowRadius = 1.f;
        shadowDx = 0.f;
        shadowDy = 4.f;

        if (attributeSet != null) {
            TypedArray a = getContext().obtainStyledAttributes(attributeSet, ThemeAttrs.themeAttrs);

            if (a.hasValue(6)) {
                gradientStartColor = a.getColor(6, def);
            }
            if (a.hasValue(4)) {
                gradientEndColor = a.getColor(4, defEnd);
            }
            if (a.hasValue(5)) {
                gradientMidColor = a.getColor(5, def);
            }
            if (a.hasValue(8)) {
                outlineStartColor = a.getColor(8, def);
            }
            if (a.hasValue(7)) {
                outlineEndColor = a.getColor(7, def);
            }
            if (a.hasValue(9)) {
                outlineSize = a.getInteger(9, 5);
            }
            // If any one of the four shadow indices is present, all four are reread, each with its
            // own fallback; for example, only index 0 set gives radius 1, dx 0 and dy 5, not the 4
            // used when none is given.
            if (a.hasValue(3) ||
                    a.hasValue(1) ||
                    a.hasValue(2) ||
                    a.hasValue(0)) {
                shadowRadius = a.getFloat(3, 1.f);
                shadowDx = a.getFloat(1, 0.f);
                shadowDy = a.getFloat(2, 5.f);
                shadowColor = a.getColor(0, 0);
            }
            a.recycle();
        }
    }

    public void setOutlineSize(int outlineSize) {
        this.outlineSize = outlineSize;
    }

    @Override
    public final void setShadowLayer(float radius, float dx, float dy, int color) {
        super.setShadowLayer(radius, dx, dy, color);
        this.shadowRadius = radius;
        this.shadowDx = dx;
        this.shadowDy = dy;
        this.shadowColor = color;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // This first pass uses whatever state the paint holds from construction or from the
        // previous frame's last pass, which is FILL with the gradient shader.
        super.onDraw(canvas);
        this.getPaint().setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
        this.getPaint().setShader(null);
        super.onDraw(canvas);
        // Clearing the shadow here keeps the outline and fill passes from casting shadows of their
        // own, so the shadow sits beneath both.
        this.getPaint().clearShadowLayer();
        this.getPaint().setStyle(Paint.Style.STROKE);
        this.getPaint().setStrokeWidth(outlineSize);
        // The gradient runs vertically from y=0 to the text size and clamps beyond it; an
        // outlineSize of 0 gives a hairline stroke.
        this.getPaint().setShader(new LinearGradient(0, 0, 0, this.getTextSize(), outlineStartColor, outlineEndColor, Shader.TileMode.CLAMP));
        super.onDraw(canvas);
        this.getPaint().setStyle(Paint.Style.FILL);
        this.getPaint().setShader(new LinearGradient(0, 0, 0, this.getTextSize(), new int[]{gradientStartColor, gradientMidColor, gradientEndColor}, null, Shader.TileMode.CLAMP));
        super.onDraw(canvas);
    }

}
