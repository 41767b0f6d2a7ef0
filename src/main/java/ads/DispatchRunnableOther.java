package ads;

import android.animation.ObjectAnimator;
import android.app.Activity;

import com.dorlario.chinesepoker.HomeScreenActivity;
import com.dorlario.chinesepoker.R;
import com.dorlario.chinesepoker.SpinnerActivity;
import com.google.android.gms.ads.MobileAds;
import com.valnomex.loopingviewpager.widget.LoopingViewPager;

import java.util.ArrayList;

import viewpager.LoopingPagerAdapter;

import animation.cache.ActivityResultHandler;

import app.ui.TaskRunner;

import utility.GamePreferences;
import utility.MyImageView;

/**
 * Kind 25 of DispatchRunnable, which stays out of the build: the avatar result for the other
 * version's home screen (HomeScreenActivity).
 */
public final class DispatchRunnableOther implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;

    public DispatchRunnableOther(int component, Object target, Object payload) {
        this.kind = component;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        int component = this.kind;
        switch (component) {
            case 25: {
                ActivityResultHandler resultHandler = (ActivityResultHandler)this.target;
                String avatar = (String)this.payload;
                // The owner must be a HomeScreenActivity.
                Activity ac = (HomeScreenActivity)resultHandler.owner;
                // A null avatar stores an empty string and leaves the shown image as it is.
                if (avatar != null) {
                    GamePreferences.setAvatar(avatar, true);
                    ((MyImageView)ac.findViewById(R.id.hm_iv_user_image)).loadImage(ac, GamePreferences.getAvatar());
                } else {
                    GamePreferences.setAvatar("", true);
                }
                return;
            }
        }
    }
}
