/*
 * Builds a MediaCodecAdapter from media source parameters; AdapterFactory implements it.
 */
package codec;

import config.MediaSourceParams;

import java.io.IOException;

public interface MediaCodecAdapterFactory {
    MediaCodecAdapter createAdapter(MediaSourceParams mediaSourceParams) throws IOException;
}
