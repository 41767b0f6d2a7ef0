/*
 * Exposes the MyTitleTextView styleable attribute array as one shared static.
 */
package app.callbacks;

import com.dorlario.chinesepoker.R;

public abstract class ThemeAttrs {
    public static final int[] themeAttrs = R.styleable.MyTitleTextView;
}
