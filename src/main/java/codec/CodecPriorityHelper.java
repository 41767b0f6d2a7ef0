/*
 * Scores codecs by name. Names starting with OMX.google or c2.android score 1, and one named raw
 * audio decoder scores -1 below API 26. Every other name scores 0. DEFAULT and FALLBACK are two
 * separate stateless instances that behave the same.
 */
package codec;

import android.media.MediaCodecInfo;
import android.os.Build;

import java.util.List;

public final class CodecPriorityHelper implements ActionRunnable {
    public static final CodecPriorityHelper DEFAULT = new CodecPriorityHelper();
    public static final CodecPriorityHelper FALLBACK = new CodecPriorityHelper();

    public static MediaCodecInfo.VideoCapabilities.PerformancePoint toPerformancePoint(Object obj) {
        return (MediaCodecInfo.VideoCapabilities.PerformancePoint) obj;
    }

    @Override
    public int priority(Object obj) {
        String str = ((TrackSelector) obj).name;
        return (str.startsWith("OMX.google") || str.startsWith("c2.android")) ? 1 : (Build.VERSION.SDK_INT < 26 && str.equals("OMX.MTK.AUDIO.DECODER.RAW")) ? -1 : 0;
    }

    public List getDecoderInfos(String str, boolean z, boolean z2) throws DecoderQueryException {
        return LevelPlayHolder.getDecoderInfos(str, z, z2);
    }
}
