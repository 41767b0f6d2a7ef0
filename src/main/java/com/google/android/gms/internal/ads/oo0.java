/*
 * Supplies an object from no0 by a fixed selector: when a is 0 it returns b's field b cast to yl,
 * and any other value returns b itself.
 */
package com.google.android.gms.internal.ads;

public final class oo0 implements pw1 {
    public final int a;
    public final no0 b;

    public oo0(no0 no0, int i) {
        this.a = i;
        this.b = no0;
    }

    @Override
    public final Object zzb() {
        switch (this.a) {
            case 0:
                return (yl) this.b.b;
            default:
                return this.b;
        }
    }
}
