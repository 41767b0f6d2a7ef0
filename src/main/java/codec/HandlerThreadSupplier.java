/*
 * Each get call returns a new, unstarted HandlerThread named for the track type given to the
 * constructor. Variant 0 uses the async-adapter prefix and any other variant uses the
 * queueing-thread prefix. AdapterFactory builds one of each.
 */
package codec;

import android.os.HandlerThread;

import com.google.android.gms.internal.ads.b12;

import base.Supplier;

public final class HandlerThreadSupplier implements Supplier {
    public final int variant;
    public final int trackType;

    public HandlerThreadSupplier(int i, int i2) {
        this.variant = i2;
        this.trackType = i;
    }

    @Override
    public final Object get() {
        switch (this.variant) {
            case 0:
                return new HandlerThread(b12.F(this.trackType, "ExoPlayer:MediaCodecAsyncAdapter:"));
            default:
                return new HandlerThread(b12.F(this.trackType, "ExoPlayer:MediaCodecQueueingThread:"));
        }
    }
}
