/*
 * Deferred rewarded-ad load for an Ad Manager request. The constructor captures a context, a
 * string, the request and a callback, and run passes them to a new ry. An IllegalStateException
 * from that call is not rethrown but handed to uw for the context, tagged with this load path.
 */
package com.google.android.gms.ads.rewarded;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.internal.ads.ry;
import com.google.android.gms.internal.ads.uw;

final class zzb implements Runnable {
    public final Context a;
    public final String b;
    public final AdManagerAdRequest c;
    public final RewardedAdLoadCallback d;

    public zzb(Context context, String str, AdManagerAdRequest adManagerAdRequest, RewardedAdLoadCallback rewardedAdLoadCallback) {
        this.a = context;
        this.b = str;
        this.c = adManagerAdRequest;
        this.d = rewardedAdLoadCallback;
    }

    @Override
    public final void run() {
        RewardedAdLoadCallback rewardedAdLoadCallback = this.d;
        // The AdManagerAdRequest is held as an AdRequest, so zza is the same call that zzc makes.
        AdRequest adRequest = this.c;
        Context context = this.a;
        String str = this.b;
        try {
            new ry(context, str).a(adRequest.zza(), rewardedAdLoadCallback);
        } catch (IllegalStateException e) {
            uw.a(context).b("RewardedAd.loadAdManager", e);
        }
    }
}
