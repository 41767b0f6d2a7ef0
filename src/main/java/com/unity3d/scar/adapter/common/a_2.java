/*
 * Defines an h_2 error whose domain is always "GMA" and a factory for the error raised when an ad
 * that was never loaded is shown. The message names the placement, and the arguments carry the
 * placement id, the ad unit id and that same message.
 */
package com.unity3d.scar.adapter.common;

import audio.PreferenceKeys;

import request.AdRequest;

public final class a_2 extends h_2 {

    public a_2(Enum code, String message, Object[] args) {
        super(code, message, args);
    }

    @Override
    public final String getDomain() {
        return "GMA";
    }

    public static a_2 a(AdRequest request) {
        String message = PreferenceKeys.concat("Cannot show ad that is not loaded for placement ",
                request.placementId);
        // The argument order, placement id, then ad unit id, then message, is what the h_2
        // constructor receives.
        return new a_2(b_2.AD_NOT_LOADED_ERROR, message,
                new Object[]{request.placementId, request.adUnitId, message});
    }
}
