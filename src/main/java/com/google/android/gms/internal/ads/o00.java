package com.google.android.gms.internal.ads;

/**
 * Single no-argument callback that implementers run through zza_5.
 */
public interface o00 {
    void zza_5();
}
