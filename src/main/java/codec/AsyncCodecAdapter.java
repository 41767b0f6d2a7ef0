/*
 * Moves codec input work off the caller's thread. Queue and parameter calls fill a pooled
 * CallbackInfo, or pass a Bundle, and post it as a message to a handler that runs on a private
 * HandlerThread. The message codes sent here are 1 for plain input, 2 for secure input, 3 for
 * flush and 4 for parameters. start must run before any queue or setParameters call, because the
 * handler is only created there. Errors held in pendingError reach the caller at its next queue or
 * parameter call.
 */
package codec;

import android.media.MediaCodec;
import android.os.Build;
import android.os.Bundle;
import android.os.HandlerThread;

import com.google.android.gms.internal.ads.t9_2;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

import decoder.CryptoParams;
import util.AudioUtil;
import util.ConditionVariable;

public final class AsyncCodecAdapter implements QueueingAdapter {
    /**
     * Holds at most one RuntimeException. getAndSet(null) clears it as it is read, so each stored
     * error is thrown once.
     */
    public final AtomicReference pendingError;
    public boolean started;
    public androidx.localbroadcastmanager.content.a_2 handler;
    public final MediaCodec codec;
    public final HandlerThread thread;
    /**
     * flush closes it and then waits on it, so it must be opened again for flush to return.
     */
    public final ConditionVariable conditionVariable = new ConditionVariable();
    // Recycled callback entries, shared by all adapters.
    public static final ArrayDeque POOL = new ArrayDeque();
    public static final Object POOL_LOCK = new Object();

    public AsyncCodecAdapter(MediaCodec mediaCodec, HandlerThread handlerThread) {
        this.codec = mediaCodec;
        this.thread = handlerThread;
        this.pendingError = new AtomicReference();
    }

    /**
     * Takes a recycled entry from the front of POOL, or a new one when POOL is empty. A recycled
     * entry keeps its old CryptoInfo arrays, and queueSecureInputBuffer reuses them when they are
     * large enough.
     */
    public static CallbackInfo obtainCallbackInfo() {
        synchronized (POOL) {
            ArrayDeque arrayDeque = POOL;
            if (arrayDeque.isEmpty()) {
                return new CallbackInfo();
            }
            return (CallbackInfo)arrayDeque.removeFirst();

        }
    }

    @Override
    public final void start() {
        // A second call is ignored. After shutdown, started is false again, and calling this would
        // start the same HandlerThread twice, which Thread rejects with
        // IllegalThreadStateException.
        if (this.started) {
            return;
        }
        HandlerThread handlerThread = this.thread;
        handlerThread.start();
        // The handler is bound to the thread's looper, so it can only be built after
        // handlerThread.start.
        this.handler = new androidx.localbroadcastmanager.content.a_2(this, handlerThread.getLooper(), 2);
        this.started = true;
    }

    @Override
    public final void setParameters(Bundle bundle) {
        maybeThrowPendingError();
        androidx.localbroadcastmanager.content.a_2 handler = this.handler;
        String str = AudioUtil.TAG;
        // Message 4 carries the caller's Bundle object as it is.
        handler.obtainMessage(4, bundle).sendToTarget();
    }

    @Override
    public final void queueSecureInputBuffer(int i, CryptoParams cryptoParams, long j, int i2) {
        maybeThrowPendingError();
        CallbackInfo obtainCallbackInfo = obtainCallbackInfo();
        obtainCallbackInfo.index = i;
        obtainCallbackInfo.offset = 0;
        obtainCallbackInfo.presentationTimeUs = j;
        obtainCallbackInfo.flags = i2;
        MediaCodec.CryptoInfo cryptoInfo = obtainCallbackInfo.cryptoInfo;
        cryptoInfo.numSubSamples = cryptoParams.numSubSamples;
        // Each crypto array is copied into the pooled array when that one is at least as long, and
        // into a new copy otherwise. Example: clear lengths {10, 20} put into a four-slot array
        // fill slots 0 and 1, and slots 2 and 3 keep earlier values. A null source array sets the
        // field to null.
        int[] array = cryptoParams.numBytesOfClearData;
        int[] iArr = cryptoInfo.numBytesOfClearData;
        if (array != null) {
            if (iArr == null || iArr.length < array.length) {
                array = Arrays.copyOf(array, array.length);
            } else {
                System.arraycopy(array, 0, iArr, 0, array.length);
                array = iArr;
            }
        }
        cryptoInfo.numBytesOfClearData = array;
        int[] array2 = cryptoParams.numBytesOfEncryptedData;
        int[] iArr2 = cryptoInfo.numBytesOfEncryptedData;
        if (array2 != null) {
            if (iArr2 != null && iArr2.length >= array2.length) {
                System.arraycopy(array2, 0, iArr2, 0, array2.length);
                array2 = iArr2;
            } else {
                array2 = Arrays.copyOf(array2, array2.length);
            }
        }
        cryptoInfo.numBytesOfEncryptedData = array2;
        byte[] bArr = cryptoParams.key;
        byte[] bArr2 = cryptoInfo.key;
        if (bArr != null) {
            if (bArr2 != null && bArr2.length >= bArr.length) {
                System.arraycopy(bArr, 0, bArr2, 0, bArr.length);
                bArr = bArr2;
            } else {
                bArr = Arrays.copyOf(bArr, bArr.length);
            }
        }
        // Unlike the int arrays, a null key or iv makes getClass throw NullPointerException, so
        // secure input needs both.
        bArr.getClass();
        cryptoInfo.key = bArr;
        byte[] bArr3 = cryptoParams.iv;
        byte[] bArr4 = cryptoInfo.iv;
        if (bArr3 != null) {
            if (bArr4 != null && bArr4.length >= bArr3.length) {
                System.arraycopy(bArr3, 0, bArr4, 0, bArr3.length);
                bArr3 = bArr4;
            } else {
                bArr3 = Arrays.copyOf(bArr3, bArr3.length);
            }
        }
        bArr3.getClass();
        cryptoInfo.iv = bArr3;
        cryptoInfo.mode = cryptoParams.mode;
        // Pattern and setPattern exist from API 24 on; on older devices the block pattern is not
        // passed.
        if (Build.VERSION.SDK_INT >= 24) {
            cryptoInfo.setPattern(new MediaCodec.CryptoInfo.Pattern(cryptoParams.encryptedBlocks, cryptoParams.clearBlocks));
        }
        androidx.localbroadcastmanager.content.a_2 handler = this.handler;
        String str = AudioUtil.TAG;
        handler.obtainMessage(2, obtainCallbackInfo).sendToTarget();
    }

    @Override
    public final void queueInputBuffer(final int i, final int i2, final int i3, final long j) {
        maybeThrowPendingError();
        final CallbackInfo obtainCallbackInfo = obtainCallbackInfo();
        obtainCallbackInfo.index = i;
        obtainCallbackInfo.offset = i2;
        obtainCallbackInfo.presentationTimeUs = j;
        obtainCallbackInfo.flags = i3;
        String str = AudioUtil.TAG;
        this.handler.obtainMessage(1, obtainCallbackInfo).sendToTarget();
    }

    @Override
    public final void flush() {
        if (this.started) {
            try {
                androidx.localbroadcastmanager.content.a_2 handler = this.handler;
                handler.getClass();
                // Dropping every queued message first discards input the thread has not yet
                // handled, instead of processing it after the flush.
                handler.removeCallbacksAndMessages(null);
                ConditionVariable conditionVariable = this.conditionVariable;
                synchronized (conditionVariable) {
                    // The variable is closed under its own lock before message 3 is posted, so
                    // block cannot pass on an opening left over from before this flush.
                    conditionVariable.opened = false;
                }
                androidx.localbroadcastmanager.content.a_2 handler2 = this.handler;
                handler2.getClass();
                handler2.obtainMessage(3).sendToTarget();
                conditionVariable.block();
            } catch (InterruptedException e) {
                // The interrupt status is restored so that callers further up still see it.
                Thread.currentThread().interrupt();
                t9_2.t(e);
            }
        }
    }

    @Override
    public final void maybeThrowPendingError() {
        RuntimeException runtimeException = (RuntimeException) this.pendingError.getAndSet(null);
        if (runtimeException != null) {
            throw runtimeException;
        }
    }

    /**
     * Appends to the back of POOL while obtainCallbackInfo takes from the front; both lock on POOL
     * itself.
     */
    public static void recycleCallbackInfo(CallbackInfo callbackInfo) {
        ArrayDeque arrayDeque = POOL;
        synchronized (arrayDeque) {
            arrayDeque.add(callbackInfo);
        }
    }

    @Override
    public final void shutdown() {
        if (this.started) {
            // The flush empties the queue and waits for the thread before quit stops its looper.
            flush();
            this.thread.quit();
        }
        this.started = false;
    }
}
