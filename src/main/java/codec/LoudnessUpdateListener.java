/*
 * Returns each loudness update's bundle unchanged, so the platform's proposed parameters apply as
 * they are. The policy read throws only if policy were null.
 */
package codec;

import android.media.LoudnessCodecController;
import android.media.MediaCodec;
import android.os.Bundle;

public final class LoudnessUpdateListener implements LoudnessCodecController.OnLoudnessCodecUpdateListener {
    public final LoudnessController loudnessController;

    public LoudnessUpdateListener(LoudnessController loudnessController) {
        this.loudnessController = loudnessController;
    }

    public final Bundle onLoudnessCodecUpdate(MediaCodec mediaCodec, Bundle bundle) {
        this.loudnessController.policy.getClass();
        return bundle;
    }
}
