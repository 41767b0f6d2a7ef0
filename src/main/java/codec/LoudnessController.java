/*
 * Keeps the set of codecs under loudness control and mirrors it into a LoudnessCodecController
 * once initController has created one. add and remove keep the set and the controller in step.
 * initController replaces any earlier controller and registers the whole set with the new one.
 * release empties the set and closes the controller. policy is read only by
 * LoudnessUpdateListener.
 */
package codec;

import android.media.LoudnessCodecController;
import android.media.MediaCodec;

import java.util.HashSet;
import java.util.Iterator;

public final class LoudnessController {
    public LoudnessCodecController controller;
    public final CodecPriorityHelper policy;
    public final HashSet codecs = new HashSet();

    public LoudnessController() {
        CodecPriorityHelper codecPriorityHelper = CodecPriorityHelper.DEFAULT;
        this.policy = codecPriorityHelper;
    }

    public final void add(MediaCodec codec) {
        LoudnessCodecController controller = this.controller;
        // With a controller present, a codec it refuses is not recorded. With no controller yet,
        // every codec is recorded and registered later by initController.
        if (controller != null && !controller.addMediaCodec(codec)) {
            return;
        }
        com.bumptech.glide.e_2.r(this.codecs.add(codec));
    }

    public final void release() {
        this.codecs.clear();
        LoudnessCodecController controller = this.controller;
        if (controller != null) {
            controller.close();
        }
    }

    public final void remove(MediaCodec mediaCodec) {
        // Only a codec that was in the set reaches removeMediaCodec.
        if (this.codecs.remove(mediaCodec)) {
            LoudnessCodecController loudnessCodecController = this.controller;
            if (loudnessCodecController != null) {
                loudnessCodecController.removeMediaCodec(mediaCodec);
            }
        }
    }

    public final void initController(int i) {
        LoudnessCodecController loudnessCodecController = this.controller;
        if (loudnessCodecController != null) {
            loudnessCodecController.close();
            this.controller = null;
        }
        // The int is passed as the audio session id. Callbacks run on DefaultDispatcher.INSTANCE
        // and go to a listener bound to this controller.
        LoudnessCodecController loudnessCodecController2 = LoudnessCodecController.create(i, executor.DefaultDispatcher.INSTANCE, new LoudnessUpdateListener(this));
        this.controller = loudnessCodecController2;
        // Drop the codecs that the new controller refuses.
        Iterator iterator = this.codecs.iterator();
        while (iterator.hasNext()) {
            if (!loudnessCodecController2.addMediaCodec((MediaCodec) iterator.next())) {
                iterator.remove();
            }
        }
    }
}
