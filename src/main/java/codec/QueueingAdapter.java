/*
 * Declares the input-queueing side of a codec adapter, which AsyncCodecAdapter implements. start
 * comes first and shutdown comes last.
 */
package codec;

import android.os.Bundle;

import decoder.CryptoParams;

public interface QueueingAdapter {
    void flush();

    void setParameters(Bundle bundle);

    void start();

    void maybeThrowPendingError();

    void queueSecureInputBuffer(int i, CryptoParams cryptoParams, long j, int i2);

    void queueInputBuffer(int i, int i2, int i3, long j);

    void shutdown();
}
