/*
 * Starts a follow-up LevelPlay load on the owner from either callback. Mode 0 loads rewarded and
 * any other mode loads interstitial. The PlaceholderTask passed along uses a mode from 0 to 3, and
 * all of those ignore the result, so the chain stops after this single load.
 */
package ads;

import com.bumptech.glide.c_2;

public final class ScheduleTask extends c_2 {
    public final int mode;
    public final AdManager owner;

    public ScheduleTask(AdManager owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void u() {
        switch (this.mode) {
            case 0: {
                // The placeholder's mode records the callback and format that created it: from
                // u(), 1 for rewarded and 3 for interstitial; from v(), 0 and 2. All four modes
                // behave the same.
                PlaceholderTask placeholderTask = new PlaceholderTask(this, 1);
                this.owner.loadLevelPlayRewarded(placeholderTask);
                return;
            }
            default: {
                PlaceholderTask placeholderTask = new PlaceholderTask(this, 3);
                this.owner.loadLevelPlayInterstitial(placeholderTask);
                return;
            }
        }
    }

    @Override
    public final void v() {
        switch (this.mode) {
            case 0: {
                // Success and the other outcome start the same load here; only the placeholder's
                // mode tag differs.
                PlaceholderTask placeholderTask = new PlaceholderTask(this, 0);
                this.owner.loadLevelPlayRewarded(placeholderTask);
                return;
            }
            default: {
                PlaceholderTask placeholderTask = new PlaceholderTask(this, 2);
                this.owner.loadLevelPlayInterstitial(placeholderTask);
                return;
            }
        }
    }
}
