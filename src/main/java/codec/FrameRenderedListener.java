/*
 * Forwards each MediaCodec rendered-frame callback to a FrameRenderer, and both variant values run
 * the same code. Below API 30 the presentation time is posted as message 0 at the front of the
 * renderer's handler queue. From API 30 on the renderer is called directly.
 */
package codec;

import android.media.MediaCodec;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

import video.FrameRenderer;

public final class FrameRenderedListener implements MediaCodec.OnFrameRenderedListener {
    public final int variant;
    public final FrameRenderer renderer;

    public FrameRenderedListener(MediaCodecAdapter mediaCodecAdapter, FrameRenderer frameRenderer, int i) {
        this.variant = i;
        this.renderer = frameRenderer;
    }

    @Override
    public final void onFrameRendered(MediaCodec codec, long presentationTimeUs, long unused) {
        switch (this.variant) {
            case 0:
                FrameRenderer frameRenderer = this.renderer;
                Handler handler = frameRenderer.handler;
                if (Build.VERSION.SDK_INT < 30) {
                    // A long does not fit a message's int arguments, so arg1 takes the high 32
                    // bits and arg2 the low 32. Example: 4294967301 (2^32 + 5) gives arg1 1 and
                    // arg2 5. A receiver rebuilding the long must treat arg2 as unsigned. Posting
                    // at the front puts the notice ahead of waiting messages.
                    handler.sendMessageAtFrontOfQueue(Message.obtain(handler, 0, (int) (presentationTimeUs >> 32), (int) presentationTimeUs));
                    return;
                } else {
                    frameRenderer.onFrameRendered(presentationTimeUs);
                    return;
                }
            default:
                FrameRenderer frameRenderer2 = this.renderer;
                Handler handler2 = frameRenderer2.handler;
                if (Build.VERSION.SDK_INT < 30) {
                    handler2.sendMessageAtFrontOfQueue(Message.obtain(handler2, 0, (int) (presentationTimeUs >> 32), (int) presentationTimeUs));
                    return;
                } else {
                    frameRenderer2.onFrameRendered(presentationTimeUs);
                    return;
                }
        }
    }
}
