package animation.cache;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * Result holder chosen by kind: kind 4 writes the earned reward into the shared one-element array
 * (owner); kind 12 keeps the activity whose avatar is set (owner).
 */
public final class ActivityResultHandler implements OnUserEarnedRewardListener {
    public final Object owner;
    public final int kind;

    public ActivityResultHandler(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        ((RewardItem[]) owner)[0] = rewardItem;
    }
}
