/*
 * Resumption object for zj0.w: invokeSuspend stores the resumed result in h and re-enters w with
 * this same object.
 */
package com.google.android.gms.internal.ads;

import coroutines.ContinuationImpl;
import values.HeldValue;

public final class l11 extends ContinuationImpl {
    public Object f;
    public HeldValue g;
    public final zj0 i;
    public Object h;
    public int j;

    public l11(zj0 zj0, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.i = zj0;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.h = obj;
        // Sets the sign bit of j before re-entering w, leaving the lower bits unchanged.
        this.j |= Integer.MIN_VALUE;
        return this.i.w(this);
    }
}
