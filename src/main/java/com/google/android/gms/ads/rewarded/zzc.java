/*
 * Deferred rewarded-ad load for a plain AdRequest, run as a Runnable: run builds a ry from the
 * captured context and string, then passes it the request's zza result and the callback.
 */
package com.google.android.gms.ads.rewarded;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.internal.ads.ry;
import com.google.android.gms.internal.ads.uw;

final class zzc implements Runnable {
    public final Context a;
    public final String b;
    public final AdRequest c;
    public final RewardedAdLoadCallback d;

    public zzc(Context context, String str, AdRequest adRequest, RewardedAdLoadCallback rewardedAdLoadCallback) {
        this.a = context;
        this.b = str;
        this.c = adRequest;
        this.d = rewardedAdLoadCallback;
    }

    @Override
    public final void run() {
        RewardedAdLoadCallback rewardedAdLoadCallback = this.d;
        AdRequest adRequest = this.c;
        Context context = this.a;
        String str = this.b;
        try {
            new ry(context, str).a(adRequest.zza(), rewardedAdLoadCallback);
        } catch (IllegalStateException e) {
            // The IllegalStateException is swallowed here and reported through uw under this tag
            // instead of reaching the caller.
            uw.a(context).b("RewardedAd.load", e);
        }
    }
}
