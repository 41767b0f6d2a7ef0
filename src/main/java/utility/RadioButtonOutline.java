/*
 * Draws the ring as a text shadow with no offset and a 4-pixel blur radius, so setOutlineColor
 * only recolours that shadow around the label.
 */
package utility;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;

/**
 * A RadioButton whose label is ringed in a settable colour (the avatar store's male/female tabs).
 */
public class RadioButtonOutline extends RadioButton {

    public RadioButtonOutline(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOutlineColor(int color) {
        setShadowLayer(4f, 0f, 0f, color);
    }
}
