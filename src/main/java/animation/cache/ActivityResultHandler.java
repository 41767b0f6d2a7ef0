/*
 * One class serves four unrelated callback interfaces, and the creator must pair owner with the
 * type the intended method casts it to. Three entry points act only for their own kind and ignore
 * the call otherwise. onUserEarnedReward checks no kind and always writes into owner as a
 * RewardItem array.
 */
package animation.cache;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import Popup.PopupDialogOther;
import ads.Callback;

import com.android.volley.Response;
import com.dorlario.chinesepoker.UserProfileActivity;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Result holder chosen by kind: kind 4 writes the earned reward into the shared one-element array
 * (owner); kind 13: the photo the player picked on the profile screen goes to the crop screen;
 * nothing is picked when the uri is null; kind 1: the reward ad offered by the level-up popup's
 * "2x" button was watched, owner (RewardClickListener) pays the double reward; kind 2: the
 * more-games list arrived, owner (the more-games PopupDialogOther) fills its grid with it.
 */
public final class ActivityResultHandler implements OnUserEarnedRewardListener, ActivityResultCallback<Uri>, Callback,
        Response.Listener<JSONObject> {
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
        // execute forwards to owner's own execute only for kind 1; any other kind ignores the
        // call.
        if (kind == 1) {
            ((Callback) owner).execute();
        }
    }

    @Override
    public void onResponse(JSONObject response) {
        // Only kind 2 passes the response to PopupDialogOther.loadMoreGames; the JSONException it
        // may throw is caught, so this listener never lets it escape.
        if (kind == 2) {
            try {
                PopupDialogOther.loadMoreGames((PopupDialogOther) owner, response);
            } catch (JSONException e) {
                // A list without the expected keys shows no games; the progress bar stays.
            }
        }
    }
}
