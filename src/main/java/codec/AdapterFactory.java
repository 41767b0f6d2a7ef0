/*
 * Chooses how codec adapters are built for a HomeScreenActivity, and also updates that activity's
 * user picture. Below API 31 the plain factory is used, unless the device runs API 28 or newer and
 * reports the TV-screen system feature. Every other case builds the adapter from two
 * track-specific HandlerThreadSuppliers and logs that choice.
 */
package codec;

import android.content.Context;
import android.os.Build;

import com.dorlario.chinesepoker.HomeScreenActivity;
import com.dorlario.chinesepoker.R;
import com.google.android.gms.internal.measurement.k4_2;

import java.io.IOException;

import config.MediaSourceParams;
import factory.DefaultAdapterFactory;
import media.TrackFormat;
import media.TrackTypes;
import utility.GamePreferences;
import utility.MyImageView;
import util.AudioUtil;
import util.Logger;

public final class AdapterFactory implements MediaCodecAdapterFactory {
    public final HomeScreenActivity activity;

    public AdapterFactory(HomeScreenActivity activity) {
        this.activity = activity;
    }

    public void onUserImageResult(boolean loaded) {
        HomeScreenActivity activity = this.activity;
        // True loads the stored user image into hm_iv_user_image; false falls back to the
        // activity's default image.
        if (loaded) {
            ((MyImageView) activity.findViewById(R.id.hm_iv_user_image)).loadImage(activity, GamePreferences.getUserImage());
            return;
        }
        activity.loadDefaultUserImage();
    }

    @Override
    public MediaCodecAdapter createAdapter(MediaSourceParams mediaSourceParams) throws IOException {
        int i = Build.VERSION.SDK_INT;
        if (i < 31) {
            Context context = this.activity;
            // Example: API 29 without the feature, or API 27 with it, takes the plain path; API 31
            // and newer skip this check.
            if (context == null || i < 28 || !context.getPackageManager().hasSystemFeature("com.amazon.hardware.tv_screen")) {
                return new DefaultAdapterFactory(19).createAdapter(mediaSourceParams);
            }
        }
        int trackType = TrackTypes.getTrackType(((TrackFormat) mediaSourceParams.format).sampleMimeType);
        Logger.info("DMCodecAdapterFactory", "Creating an asynchronous MediaCodec adapter for track type ".concat(AudioUtil.trackTypeName(trackType)));
        // Suppliers with variants 0 and 1 give the two thread names for this track type.
        k4_2 asyncFactory = new k4_2(new HandlerThreadSupplier(trackType, 0), new HandlerThreadSupplier(trackType, 1));
        asyncFactory.a = true;
        return asyncFactory.m(mediaSourceParams);
    }
}
