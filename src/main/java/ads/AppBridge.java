/*
 * Loads LevelPlay interstitial and rewarded ads for an activity, beside a static matrix helper.
 * The constructors pack unrelated values into the same three Object fields. With the activity
 * constructor, source holds the Activity, config the Context and holder the ad. The load methods
 * read these back by casting, so each one works only on an instance built with the matching kind.
 * Once a load starts, loading stays true and later calls return without touching the callback.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.opengl.Matrix;
import android.util.Log;

import com.dorlario.chinesepoker.R;
import com.unity3d.mediation.interstitial.LevelPlayInterstitialAd;
import com.unity3d.mediation.rewarded.LevelPlayRewardedAd;

import java.util.concurrent.locks.ReentrantLock;

import app.holder.DataHolder;

import app.scale.ViewUtils;

import utility.GamePreferences;

public final class AppBridge {
    public final Object source;
    public boolean loading;
    public Object holder;
    public Object config;

    /**
     * Builds a rotation about the Y axis in OpenGL's column-major layout, using normalised entries
     * 10 and 8 of the input as cosine and sine; for 3 and 4 the norm is 5, giving 0.6 at indices 0
     * and 10, 0.8 at index 2 and -0.8 at index 8.
     */
    public static void buildRotationMatrix(float[] matrix, float[] gravity) {
        Matrix.setIdentityM(matrix, 0);
        float norm = (float) Math.sqrt(gravity[10] * gravity[10] + gravity[8] * gravity[8]);
        matrix[0] = gravity[10] / norm;
        matrix[2] = gravity[8] / norm;
        matrix[8] = -gravity[8] / norm;
        matrix[10] = gravity[10] / norm;
    }

    public AppBridge(Exception exception) {
        this.loading = false;
        this.source = null;
        this.config = null;
        this.holder = exception;
    }

    public AppBridge(Object first, Object second) {
        this.loading = false;
        this.source = first;
        this.config = second;
        this.holder = null;
    }

    /**
     * Kind 1 creates a rewarded ad and any other kind an interstitial, each with its ad unit id
     * from string resources; loading keeps its default false.
     */
    public AppBridge(Activity activity, Context context, int kind) {
        if (kind != 1) {
            this.source = activity;
            this.config = context;
            this.holder = new LevelPlayInterstitialAd(activity.getString(R.string.id_Interstitial_Ad_Unit));
        } else {
            this.source = activity;
            this.config = context;
            this.holder = new LevelPlayRewardedAd(activity.getString(R.string.id_Reward_Ad_Unit));
        }
    }

    /**
     * Here the fields hold a lock and two arrays of the given length, so a negative size throws
     * NegativeArraySizeException.
     */
    public AppBridge(int size) {
        this.source = new ReentrantLock();
        this.config = new long[size];
        this.holder = new boolean[size];
    }

    public final void loadInterstitial(com.bumptech.glide.c_2 callback) {
        // Recreates the interstitial only when holder is null; a non-null holder of another type
        // makes this cast throw ClassCastException.
        if (((LevelPlayInterstitialAd) this.holder) == null) {
            this.holder = new LevelPlayInterstitialAd(((Activity) this.source).getString(R.string.id_Interstitial_Ad_Unit));
        }
        if (!this.loading) {
            // With no network, after a purchase or with ads disabled, u is called on the callback
            // instead of loading.
            if (!GamePreferences.isNetworkAvailable((Context) this.config) || GamePreferences.isPurchased() || ViewUtils.adsDisabled) {
                Log.d("__INTERSTITIAL__", "onAdLoadFailed: ironsource interstitial");
                callback.u();
                return;
            }
            LevelPlayInterstitialAd ad = (LevelPlayInterstitialAd) this.holder;
            if (ad != null && ad.isAdReady()) {
                Log.d("__INTERSTITIAL__", "onAdLoaded: ironsource interstitial");
                callback.v();
                return;
            }
            // Set before loadAd, so a second call while this load is pending stops at the loading
            // check.
            this.loading = true;
            LevelPlayInterstitialAd pending = (LevelPlayInterstitialAd) this.holder;
            if (pending != null) {
                // The listener goes on first, so a result reported during loadAd still reaches it.
                ((LevelPlayInterstitialAd) this.holder).setListener(new DataHolder(9, this, callback));
                pending.loadAd();
            }
        }
    }

    /**
     * Same steps as loadInterstitial, applied to a rewarded ad kept in holder.
     */
    public final void loadRewardedAd(com.bumptech.glide.c_2 callback) {
        if (((LevelPlayRewardedAd) this.holder) == null) {
            this.holder = new LevelPlayRewardedAd(((Activity) this.source).getString(R.string.id_Reward_Ad_Unit));
        }
        if (!this.loading) {
            if (!GamePreferences.isNetworkAvailable((Context) this.config) || GamePreferences.isPurchased() || ViewUtils.adsDisabled) {
                Log.d("ROBIN_INTERSTITIAL__", "onAdLoadFailed: ironsource rewardAd");
                callback.u();
                return;
            }
            LevelPlayRewardedAd ad = (LevelPlayRewardedAd) this.holder;
            if (ad != null && ad.isAdReady()) {
                Log.d("ROBIN_INTERSTITIAL__", "onAdLoaded: ironsource rewardAd");
                callback.v();
                return;
            }
            this.loading = true;
            LevelPlayRewardedAd pending = (LevelPlayRewardedAd) this.holder;
            if (pending != null) {
                // The listener goes on first, so a result reported during loadAd still reaches it.
                ((LevelPlayRewardedAd) this.holder).setListener(new DataHolder(11, this, callback));
                pending.loadAd();
            }
        }
    }
}
