package animation.cache;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import com.dorlario.chinesepoker.UserProfileActivity;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * Result holder chosen by kind: kind 4 writes the earned reward into the shared one-element array
 * (owner); kind 13: the photo the player picked on the profile screen goes to the crop screen;
 * nothing is picked when the uri is null.
 */
public final class ActivityResultHandler implements OnUserEarnedRewardListener, ActivityResultCallback<Uri> {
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
}
