/*
 * Message-style class with one shared default instance, zze, registered with cs1 when the class
 * loads. D, E and F reach parsing, a kl1 builder and a bt1 through that default. Bit 0 of zza
 * records whether zzd was set, and w answers cs1's requests by the ordinal of a bs1 value.
 */
package com.google.android.gms.internal.ads;

public final class ll1 extends cs1 {
    private static final ll1 zze;
    private static volatile bt1 zzf = null;
    private int zza;
    private int zzb;
    private nr1 zzc = nr1.b;
    private nl1 zzd;

    static {
        ll1 ll1 = new ll1();
        zze = ll1;
        cs1.u(ll1.class, ll1);
    }

    public static ll1 D(nr1 nr1, ur1 ur1) {
        return (ll1) cs1.m(zze, nr1, ur1);
    }

    public static kl1 E() {
        return (kl1) zze.r();
    }

    public static bt1 F() {
        return zze.o();
    }

    public final int A() {
        return this.zzb;
    }

    public final nr1 B() {
        return this.zzc;
    }

    public final nl1 C() {
        nl1 nl1 = this.zzd;
        // When zzd was never set, this returns nl1.E() instead of null.
        return nl1 == null ? nl1.E() : nl1;
    }

    public final void G(nr1 nr1) {
        this.zzc = nr1;
    }

    public final void H(nl1 nl1) {
        this.zzd = nl1;
        // Bit 0 of zza marks zzd as present, whereas G changes zzc without touching zza.
        this.zza |= 1;
    }

    @Override
    public final Object w(bs1 bs1, cs1 cs1) {
        int ordinal = bs1.ordinal();
        if (ordinal == 0) {
            return (byte) 1;
        }
        if (ordinal == 2) {
            return new ft1(zze, "", new Object[]{"", "", "", ""});
        }
        if (ordinal == 3) {
            return new ll1();
        }
        if (ordinal == 4) {
            return new kl1(zze);
        }
        if (ordinal != 5) {
            if (ordinal == 6) {
                // Double-checked locking: the volatile zzf is read without a lock, then rechecked
                // under the class lock, so only one as1 is ever created.
                bt1 bt1 = zzf;
                if (bt1 == null) {
                    synchronized (ll1.class) {
                        bt1 = zzf;
                        if (bt1 == null) {
                            bt1 = new as1(zze);
                            zzf = bt1;
                        }
                    }
                }
                return bt1;
            }
            // Ordinal 1 and any ordinal above 6 end here with a NullPointerException.
            throw null;
        }
        return zze;
    }
}
