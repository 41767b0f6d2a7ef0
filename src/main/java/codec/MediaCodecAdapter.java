/*
 * Declares what callers do with a wrapped MediaCodec: move input and output buffers by index,
 * queue plain or encrypted input, flush and release, read the output format and pending errors,
 * and set the surface, scaling mode and listeners. AdapterFactory.createAdapter returns one, and
 * FrameRenderedListener's constructor takes one.
 */
package codec;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Bundle;
import android.os.Handler;
import android.view.Surface;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import ads.DispatchRunnable;
import animation.cache.ActivityResultHandler;
import decoder.CryptoParams;
import video.FrameRenderer;

public interface MediaCodecAdapter {
    void attachBuffers(ArrayList arrayList);

    boolean canReuseCodec(ActivityResultHandler activityResultHandler);

    void detachBuffers(ArrayList arrayList);

    void flush();

    void release();

    int dequeueInputBufferIndex();

    int dequeueOutputBufferIndex(MediaCodec.BufferInfo bufferInfo);

    MediaFormat getOutputFormat();

    ByteBuffer getInputBuffer(int i);

    ByteBuffer getOutputBuffer(int i);

    void maybeThrowPendingError();

    void queueInputBuffer(int i, int i2, int i3, long j);

    void queueSecureInputBuffer(int i, CryptoParams cryptoParams, long j, int i2);

    void setParameters(Bundle bundle);

    void setOffset(int i, long j);

    void setOnBufferListener(DispatchRunnable runnable);

    void setOnFrameRenderedListener(FrameRenderer frameRenderer, Handler handler);

    void setOutputSurface(Surface surface);

    void setOutputSurfaceVersion(int i);

    void setVideoScalingMode(int i);
}
