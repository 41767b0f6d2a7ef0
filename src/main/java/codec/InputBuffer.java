/*
 * Batches several decoder input samples into one buffer. tryAppend copies each sample's bytes onto
 * the end of data and returns false when the batch is full. The first accepted sample sets the
 * batch's presentation time and flags, while timeUs tracks the last one. clear resets the count so
 * that the next append starts a new batch.
 */
package codec;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import decoder.DecoderInputBuffer;

public final class InputBuffer extends DecoderInputBuffer {
    public long timeUs;
    public int sampleCount;
    public int maxSampleCount;

    public InputBuffer(int bufferReplacementMode) {
        super(bufferReplacementMode);
    }

    public final boolean tryAppend(DecoderInputBuffer decoderInputBuffer) {
        Buffer buffer;
        com.bumptech.glide.e_2.k(!decoderInputBuffer.hasFlag(1073741824));
        com.bumptech.glide.e_2.k(!decoderInputBuffer.hasFlag(268435456));
        com.bumptech.glide.e_2.k(!decoderInputBuffer.hasFlag(4));
        if (hasSamples()) {
            // maxSampleCount is never set here and defaults to 0, so unless a caller raises it,
            // each batch stops after its first sample.
            if (this.sampleCount >= this.maxSampleCount) {
                return false;
            }
            // Refuse the sample if the combined data would exceed the size cap.
            Buffer buffer2 = decoderInputBuffer.data;
            // Example: 3,000,000 bytes written plus 100,000 remaining makes 3,100,000, over
            // 3,072,000, so the sample is refused. The first sample skips both checks, whatever
            // its size.
            if (buffer2 != null && (buffer = this.data) != null && buffer.position() + buffer2.remaining() > 3072000) {
                return false;
            }
        }
        int i2 = this.sampleCount;
        this.sampleCount = i2 + 1;
        if (i2 == 0) {
            this.presentationTimeUs = decoderInputBuffer.presentationTimeUs;
            if (decoderInputBuffer.hasFlag(1)) {
                this.flags = 1;
            }
        }
        ByteBuffer buffer3 = decoderInputBuffer.data;
        if (buffer3 != null) {
            reserveSpace(buffer3.remaining());
            this.data.put(buffer3);
        }
        this.timeUs = decoderInputBuffer.presentationTimeUs;
        return true;
    }

    public final boolean hasSamples() {
        return this.sampleCount > 0;
    }

    @Override
    public final void clear() {
        super.clear();
        this.sampleCount = 0;
    }
}
