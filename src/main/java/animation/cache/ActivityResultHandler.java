package animation.cache;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import ads.Callback;

import com.dorlario.chinesepoker.UserProfileActivity;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * Result holder chosen by kind: kind 4 writes the earned reward into the shared one-element array
 * (owner); kind 13: the photo the player picked on the profile screen goes to the crop screen;
 * nothing is picked when the uri is null; kind 1: the reward ad offered by the level-up popup's
 * "2x" button was watched, owner (RewardClickListener) pays the double reward.
 */
public final class ActivityResultHandler implements OnUserEarnedRewardListener, ActivityResultCallback<Uri>, Callback {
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

    @Override
    public void onActivityResult(Uri uri) {
        if (kind == 13 && uri != null) {
            ((UserProfileActivity) owner).startCrop(uri);
        }
    }

    @Override
    public void execute() {
        if (kind == 1) {
            ((Callback) owner).execute();
        }
    }
}
