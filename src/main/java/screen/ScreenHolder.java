/*
 * Holds the home screen activity given at construction as a final field, for code that acts on
 * that screen.
 */
package screen;

import com.dorlario.chinesepoker.HomeScreenActivity;

/**
 * Target of the daily bonus's "tap to collect": the home screen that shows the collected reward.
 */
public final class ScreenHolder {
    public final HomeScreenActivity activity;

    public ScreenHolder(HomeScreenActivity activity) {
        this.activity = activity;
    }
}
