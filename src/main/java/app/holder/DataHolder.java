/*
 * Bundles the game's shared sound effects, background-music control, ad-network callbacks, a
 * purchase-acknowledge callback and a few small helpers in one class whose instances carry two
 * untyped slots, primary and secondary, plus a fixed kind code. getInstance builds a single holder
 * whose primary is a SoundPool, loads every effect into it and publishes the returned sound ids
 * through static fields that callers pass to play or playSound. The music methods expect a
 * MediaPlayer in secondary, which callers must set. Other holders are created with a kind that
 * reset and the ad callbacks switch on to decide how to cast and use the two slots, so a holder's
 * kind and slot contents must match.
 */
package app.holder;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.dorlario.chinesepoker.R;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;
import com.unity3d.mediation.interstitial.LevelPlayInterstitialAdListener;
import com.unity3d.mediation.rewarded.LevelPlayReward;
import com.unity3d.mediation.rewarded.LevelPlayRewardedAdListener;

import java.util.Arrays;

import utility.GamePreferences;

public class DataHolder  implements OnUserEarnedRewardListener, LevelPlayInterstitialAdListener,
        LevelPlayRewardedAdListener,
        AcknowledgePurchaseResponseListener {

    /**
     * The shared sound holder, which stays null until the first getInstance call; within this
     * class only getInstance assigns it.
     */
    public static DataHolder instance = null;
    /**
     * Sound ids returned by SoundPool.load; each stays 0 until getInstance has run.
     */
    public static int soundButtonClick = 0;
    public static int soundPurchaseItem = 0;
    public static int soundCoinCollection = 0;
    public static int soundFreeCoinUnlock = 0;
    public static int soundCollectionPopupOpen = 0;
    public static int soundAchievementUnlock = 0;
    public static int soundSpinner = 0;
    public static int soundLost = 0;
    public static int soundCardFlip = 0;
    public static int soundCardTransfer = 0;

    public static int soundPopup = 0;

    public static int soundCoinPart1 = 0;
    public static int soundCardDistribute = 0;
    public static int soundCardComparison = 0;
    public static int soundCardSwapPopup = 0;
    public static int soundWinner = 0;
    public static int soundCardFlipNew = 0;
    public static int soundPointChange = 0;
    // The other names the callers use for the sounds above.
    public static int SoundButtonClick, soundCollect, popupSound, popupOpenSound, achievementSound;

    /**
     * Untyped slots whose meaning depends on kind: a SoundPool for the shared holder, an
     * application Context for the Context constructor, and for ad, billing and animation holders
     * the listener, bridge, purchase, array or view that the matching method casts to.
     */
    public Object primary;
    public Object secondary;
    /**
     * Selects the branch taken in reset and the ad callbacks; 9 and 10 pick their own branches and
     * any other value falls to the default branch.
     */
    public final int kind;
    /**
     * Keeps the application context rather than the given one, so a passed Activity is not held; a
     * null context leaves primary null.
     */
    public DataHolder(Context context) {
        this.kind = 25;
        this.primary = context == null ? null : context.getApplicationContext();
    }
    /**
     * Argument order here is kind, secondary, primary, unlike the four-argument constructor, which
     * takes primary first.
     */
    public DataHolder(int kind, Object secondary, Object primary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }
    /**
     * Leaves both slots null; getInstance uses this form and fills primary afterwards.
     */
    public DataHolder(int kind, boolean flag) {
        this.kind = kind;
    }
    public DataHolder(Object primary, Object secondary, int kind, boolean flag) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Builds the shared holder on the first call and returns the same one afterwards, so contexts
     * passed later are not used for loading. context must be non-null on every call because
     * getSystemService runs before the instance check.
     */
    public static DataHolder getInstance(Context context) {
        AudioAttributes audioAttributes;
        AudioManager audioManager = (AudioManager) context.getSystemService("audio");

        if (instance == null) {
            DataHolder holder = new DataHolder(28, false);
            audioAttributes = new AudioAttributes.Builder().setUsage(14).setContentType(4).build();

            // The pool mixes at most 10 streams at once, all using the attributes built above.
            SoundPool soundPool = new SoundPool.Builder().setAudioAttributes(audioAttributes).setMaxStreams(10).build();
            holder.primary = soundPool;
            // load is asynchronous, so an effect played right after startup may not be ready yet;
            // every load uses priority 1.
            soundButtonClick = soundPool.load(context, R.raw.sound_buttonclick, 1);
            soundPurchaseItem = soundPool.load(context, R.raw.sound_purchase_item, 1);
            soundCoinCollection = soundPool.load(context, R.raw.sound_coincollection, 1);
            soundFreeCoinUnlock = soundPool.load(context, R.raw.sound_free_coin_unlock, 1);
            soundCollectionPopupOpen = soundPool.load(context, R.raw.sound_collection_popup_open, 1);
            soundAchievementUnlock = soundPool.load(context, R.raw.sound_achievement_unlock, 1);
            soundSpinner = soundPool.load(context, R.raw.sound_spiner, 1);
            soundLost = soundPool.load(context, R.raw.sound_lost, 1);
            soundCardFlip = soundPool.load(context, R.raw.sound_card_flip, 1);

            soundCardTransfer = soundPool.load(context, R.raw.sound_card_transfer, 1);

            soundPopup = soundPool.load(context, R.raw.sound_popup, 1);

            soundCoinPart1 = soundPool.load(context, R.raw.sound_coin_part1, 1);
            soundCardDistribute = soundPool.load(context, R.raw.sound_card_distribute, 1);

            soundPool.load(context, R.raw.sound_card_click, 1);
            soundCardComparison = soundPool.load(context, R.raw.sound_card_comparison, 1);
            soundCardSwapPopup = soundPool.load(context, R.raw.sound_card_swap_popup, 1);
            soundPool.load(context, R.raw.sound_center_to_user_point, 1);
            soundWinner = soundPool.load(context, R.raw.sound_winner, 1);
            soundCardFlipNew = soundPool.load(context, R.raw.sound_card_flip_new, 1);

            soundPointChange = soundPool.load(context, R.raw.sound_point_change, 1);
            // The alias fields are copied only after all loads, so each holds the same id as the
            // field it mirrors.
            SoundButtonClick = soundButtonClick;
            soundCollect = soundCoinCollection;
            popupSound = soundPopup;
            popupOpenSound = soundCollectionPopupOpen;
            achievementSound = soundAchievementUnlock;
            // instance is published last, after every id field has been set.
            instance = holder;
        }
        return instance;
    }

    // Number of whole groups of groupSize that count items fill.
    public static int countGroups(int count, int groupSize) {
        int inGroup = 0;
        int groups = 0;
        // For groupSize of 1 or more, inGroup resets on reaching groupSize, so the else branch
        // never runs and the result equals count / groupSize; for example, 7 items in groups of 3
        // reach 3 twice, end with inGroup 1 and give 2.
        for (int index = 0; index < count; index++) {
            if (++inGroup == groupSize) {
                groups++;
                inGroup = 0;
            } else if (inGroup > groupSize) {
                groups++;
                inGroup = 1;
            }
        }
        // This check can add a group only when groupSize is 0 or less, since otherwise inGroup
        // always ends below groupSize.
        return inGroup + 1 > groupSize ? groups + 1 : groups;
    }

    /**
     * Expects the music MediaPlayer in secondary. 0 to 100 maps to 0.0 to 1.0 and anything outside
     * is clamped, so 150 becomes 1.0. Errors, including a wrong slot type, are printed and
     * swallowed.
     */
    public void setVolume(int percent) {
        // The division is done in float, so 33 gives 0.33 rather than 0.
        float volume = percent / 100.0f;
        try {
            MediaPlayer adController = (MediaPlayer) this.secondary;
            if (adController != null) {
                float clamped = Math.max(0.0f, Math.min(volume, 1.0f));
                adController.setVolume(clamped, clamped);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void play(int soundId) {
        playSound(soundId);
    }

    /**
     * Uses the soundVol preference, default 50, divided by 100 as both channel volumes, so 50
     * plays at 0.5, and 0 or below skips playback. Plays once at normal rate with priority 1.
     * primary must hold the SoundPool, so this works only on the holder from getInstance; on any
     * other holder the call fails and the exception is printed.
     */
    public void playSound(int soundId) {
        try {
            if (GamePreferences.prefs.getInt("soundVol", 50) > 0) {
                ((SoundPool) this.primary).play(soundId, ((float) GamePreferences.prefs.getInt("soundVol", 50)) / 100.0f, ((float) GamePreferences.prefs.getInt("soundVol", 50)) / 100.0f, 1, 0, 1.0f);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts playback only when the music player exists and is not already playing.
     */
    public void playMusic() {
        try {

            if (this.secondary!=null && !((MediaPlayer) this.secondary).isPlaying()) {
                MediaPlayer adController = (MediaPlayer) this.secondary;
                adController.start();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Pauses rather than stops, so a later playMusic resumes from the same position.
     */
    public void stopMusic() {
        try {
            MediaPlayer adController = (MediaPlayer) this.secondary;
            if (adController != null && adController.isPlaying()) {
                adController.pause();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Kind 6 holders keep their int array and refill it with -1, so callers holding that array see
     * the cleared state. Every other kind nulls both slots; on the shared sound holder this drops
     * the SoundPool, and getInstance will not rebuild it because instance stays set, so later
     * playSound calls print an exception.
     */
    public void reset() {
        switch (this.kind) {
            case 6:
                int[] positions = (int[]) this.primary;
                if (positions != null) {
                    Arrays.fill(positions, -1);
                }
                this.secondary = null;
                return;
            default:
                this.primary = null;
                this.secondary = null;
                return;
        }
    }

    /**
     * The getClass calls throw a NullPointerException only when the argument or bridge is null;
     * otherwise each branch just logs or does nothing.
     */
    @Override
    public void onAdClicked(LevelPlayAdInfo adInfo) {
        switch (this.kind) {
            case 9:
                adInfo.getClass();
                break;
            case 10:
                ((ads.AppBridge) this.secondary).getClass();
                Log.d("__ShowLoadIronSourceInterstitialAd__", "1 onAdClicked: (I)");
                break;
            default:
                adInfo.getClass();
                break;
        }
    }

    /**
     * Only kind 10 changes state: it clears the bridge's holder field, clears the global adShowing
     * flag and reports true to the AdStateListener in primary.
     */
    @Override
    public void onAdClosed(LevelPlayAdInfo adInfo) {
        ads.AppBridge appBridge;

        switch (this.kind) {
            case 9:
                adInfo.getClass();
                break;
            case 10:
                appBridge = (ads.AppBridge) this.secondary;
                appBridge.getClass();

                Log.d("__ShowLoadIronSourceInterstitialAd__", "1 onAdClosed: (I)");

                appBridge.holder=null;
                app.scale.ViewUtils.adShowing=false;

                ((ads.AdStateListener) this.primary).onAdFinished(true);
                break;
            default:
                adInfo.getClass();
                break;
        }
    }

    @Override
    public void onAdDisplayFailed(LevelPlayAdError adError, LevelPlayAdInfo adInfo) {
        ads.AppBridge appBridge;
        switch (this.kind) {
            case 9:
                adError.getClass();
                adInfo.getClass();
                break;
            case 10:
                appBridge = (ads.AppBridge) this.secondary;
                appBridge.getClass();

                Log.d("__ShowLoadIronSourceInterstitialAd__", "1 onAdDisplayFailed: (I)");

                // Same cleanup as onAdClosed, but the listener receives false, so it can tell a
                // failed show from a finished one.
                appBridge.holder = null;
                app.scale.ViewUtils.adShowing=false;

                ((ads.AdStateListener) this.primary).onAdFinished(false);
                break;
            default:
                adError.getClass();
                adInfo.getClass();
                break;
        }
    }

    /**
     * For kind 10 the shared holder is fetched with the bridge's config as its Context, so config
     * must be a Context. The music is paused and adShowing is set, which onAdClosed and
     * onAdDisplayFailed later clear.
     */
    @Override
    public void onAdDisplayed(LevelPlayAdInfo adInfo) {
        ads.AppBridge appBridge;
        switch (this.kind) {
            case 9:
                Log.d("__ShowLoadIronSourceInterstitialAd__", "onAdDisplayed: (I)" );
                break;
            case 10:
                appBridge = (ads.AppBridge) this.secondary;
                appBridge.getClass();

                Log.d("__ShowLoadIronSourceInterstitialAd__", "1 onAdDisplayed: (I)");

                getInstance((Context) appBridge.config).stopMusic();

                app.scale.ViewUtils.adShowing=true;
                break;
            default:
                Log.d( "__ShowLoadIronSourceRewardAd__", "onAdDisplayed: (R)");
                break;
        }
    }

    @Override
    public void onAdInfoChanged(LevelPlayAdInfo adInfo) {
        switch (this.kind) {
            case 9:
                adInfo.getClass();
                break;
            case 10:

                ((ads.AppBridge) this.secondary).getClass();
                Log.d( "__ShowLoadIronSourceInterstitialAd__", "1 onAdInfoChanged: (I)");

                break;
            default:
                adInfo.getClass();
                break;
        }
    }

    /**
     * Kind 9 and the default branch handle a failed load alike: they clear the bridge's loading
     * flag and call u on the object in primary, where onAdLoaded calls v instead. Kind 10 only
     * clears adShowing.
     */
    @Override
    public void onAdLoadFailed(LevelPlayAdError adError) {
        ads.AppBridge appBridge;
        switch (this.kind) {
            case 9:
                appBridge = (ads.AppBridge) this.secondary;

                Log.d( "__ShowLoadIronSourceInterstitialAd__", "onAdLoadFailed: (I)");
                Log.d( "__INTERSTITIAL__", "onAdLoadFailed: ironsource interstitial");

                appBridge.loading = false;
                ((com.bumptech.glide.c_2) this.primary).u();

                break;
            case 10:
                ((ads.AppBridge) this.secondary).getClass();
                Log.d("__ShowLoadIronSourceInterstitialAd__", "1 onAdLoadFailed: (I)");

                app.scale.ViewUtils.adShowing=false;

                break;
            default:
                appBridge = (ads.AppBridge) this.secondary;

                Log.d( "__ShowLoadIronSourceRewardAd__", "onAdLoadFailed: (R)");
                Log.d( "OWEN_INTERSTITIAL__", "onAdUnavailable: ironsource reward");

                appBridge.loading = false;

                ((com.bumptech.glide.c_2) this.primary).u();
                break;
        }
    }

    @Override
    public void onAdLoaded(LevelPlayAdInfo adInfo) {
        ads.AppBridge appBridge;
        switch (this.kind) {
            case 9:
                appBridge = (ads.AppBridge)this.secondary;

                Log.d("__ShowLoadIronSourceInterstitialAd__", "onAdLoaded: (I)");
                Log.d("__INTERSTITIAL__", "onAdLoaded: ironsource interstitial");

                // loading is cleared before v is called, so the callee already sees the bridge as
                // idle.
                appBridge.loading = false;
                ((com.bumptech.glide.c_2)this.primary).v();

                break;
            case 10:
                ((ads.AppBridge) this.secondary).getClass();
                Log.d( "__ShowLoadIronSourceInterstitialAd__", "1 onAdLoaded: (I)");

                break;
            default:
                appBridge = (ads.AppBridge) this.secondary;

                Log.d("__ShowLoadIronSourceRewardAd__", "onAdLoaded: (R)");
                Log.d("OWEN_INTERSTITIAL__", "onAdAvailable: ironsource reward");

                appBridge.loading=false;

                ((com.bumptech.glide.c_2) this.primary).v();
                break;
        }
    }

    /**
     * Only logs; no reward state changes here.
     */
    @Override
    public void onAdRewarded(LevelPlayReward reward, LevelPlayAdInfo adInfo) {
        Log.d("__ShowLoadIronSourceRewardAd__", "onAdRewarded: (R)");
    }

    /**
     * primary must be a RewardItem array with at least one element, and the item is stored in slot
     * 0 for whoever holds that array. secondary must be a non-null RewardHolder, or getClass
     * throws before the store.
     */
    @Override
    public void onUserEarnedReward(RewardItem redeemedItem) {
        ((ads.RewardHolder) this.secondary).getClass();
        Log.d("__ShowLoadGoogleRewardAd__", "onUserEarnedReward: (G R)");
        ((RewardItem[])this.primary)[0] = redeemedItem;
    }

    /**
     * The billing result is not checked. A purchase whose first product is not the remove-ads id
     * is consumed through the helper's billing client, which lets it be bought again, while the
     * remove-ads product stays owned. An empty product list makes get(0) throw.
     */
    @Override
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        boolean adShowing = app.scale.ViewUtils.adShowing;
        Purchase purchase = (Purchase) this.primary;
        if (!purchase.getProducts().get(0).contentEquals("chinesepokerremoveads")) {

            app.billing.BillingPurchaseHelper billingPurchaseHelper = (app.billing.BillingPurchaseHelper) this.secondary;

            String purchaseToken = purchase.getPurchaseToken();
            billingPurchaseHelper.billingClient.consumeAsync(ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build(), new model.ConsumeListener(15));
        }

    }

    /**
     * primary must be a SparseIntArray.
     */
    public void clearSparse() {
        ((SparseIntArray) this.primary).clear();
    }

    /**
     * Hides the view (INVISIBLE) and sets up a single run at 1.5x speed. An empty folder
     * leaves the image asset folder unchanged. A new listener is added on every call.
     */
    public void playAnimation(String animation, String folder) {
        // primary must be a LottieAnimationView, and folder must be non-null for the equals check.
        // Nothing here starts playback or makes the view visible again, and the listener is given
        // this holder.
        LottieAnimationView animationView = (LottieAnimationView)this.primary;
        animationView.setVisibility(View.INVISIBLE);
        animationView.setAnimation(animation);
        if (!folder.equals("")) {
            animationView.setImageAssetsFolder(folder);
        }
        animationView.setSpeed(1.5f);
        animationView.setRepeatCount(0);
        animationView.setRepeatMode(1);
        animationView.addAnimatorListener(new Popup.AnimationCancelListener(this,1));
    }

}
