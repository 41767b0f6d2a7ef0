/*
 * Declares how banner, interstitial and rewarded ads are loaded. Each method takes a context, the
 * ad request and a handler for its ad format, and banners also take the view to fill and a size.
 */
package com.unity3d.scar.adapter.common;

import android.content.Context;

import com.unity3d.services.ads.gmascar.handlers.ScarBannerAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;
import com.unity3d.services.banners.BannerView;

import request.AdRequest;

public interface e_2 {
    /**
     * The width and height are passed as plain ints, and nothing here says which units they use.
     */
    void c(Context context, BannerView bannerView, AdRequest adRequest, int bannerWidth,
                      int bannerHeight, ScarBannerAdHandler scarBannerAdHandler);

    void b(Context context, AdRequest adRequest,
                            ScarInterstitialAdHandler scarInterstitialAdHandler);

    void a(Context context, AdRequest adRequest,
                        ScarRewardedAdHandler scarRewardedAdHandler);
}
