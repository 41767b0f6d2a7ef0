/*
 * A plain AppCompatTextView that only adds the XML-inflation constructor, so it can be named in
 * layouts; its drawing is unchanged.
 */
package widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView base of the outlined title text.
 */
public class AnimationHolder extends AppCompatTextView {
    public AnimationHolder(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
