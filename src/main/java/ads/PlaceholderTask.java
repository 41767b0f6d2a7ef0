/*
 * Mostly a task that does nothing. Modes 0 to 3 ignore both callbacks, and modes other than 0 to 4
 * return at once. Mode 4 asks the active AdManager in GamePreferences to load a LevelPlay rewarded
 * ad again.
 */
package ads;

import com.bumptech.glide.c_2;

import utility.GamePreferences;

public final class PlaceholderTask
        extends c_2 {
    public final int mode;

    @Override
    public final void u() {
        switch (this.mode) {
            case 0: 
            case 1: 
            case 2: 
            case 3: {
                break;
            }
            case 4: {
                AdManager adManager = GamePreferences.activeGame;

                // When there is no active game, the reload is skipped without an error.
                if (adManager != null){
                    // The new instance gets mode 5, which does nothing, so each callback triggers
                    // one reload and no chain follows.
                    adManager.loadLevelPlayRewarded(new PlaceholderTask());
                }
                break;
            }
            default: {
                return;
            }
        }
    }

    @Override
    public final void v() {
        switch (this.mode) {
            case 0: 
            case 1: 
            case 2: 
            case 3: {
                break;
            }
            case 4: {
                AdManager adManager = GamePreferences.activeGame;

                if (adManager != null){
                    adManager.loadLevelPlayRewarded(new PlaceholderTask());
                }
                break;
            }
            default: {
                return;
            }
        }
    }

    /**
     * The first argument is discarded and only the mode is kept, so callers such as ScheduleTask
     * can pass themselves without effect.
     */
    public PlaceholderTask(Object object, int component) {
        this.mode = component;
    }

    public PlaceholderTask() {
        this.mode = 5;
    }
}
