/*
 * Static helpers that query Android for audio output capabilities and a few unrelated platform
 * values. getSupportedFormats merges the direct-playback profiles for the given attributes into a
 * map from encoding to channel masks, seeded with one default entry, then wraps each entry as a
 * FormatSupport inside a BonusContext. The other methods return the first routed device, the photo
 * picker selection limit, two accessibility node fields and a typed Bundle parcelable.
 */
package audio;

import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.AudioProfile;
import android.os.Build;
import android.os.Bundle;
import android.os.ext.SdkExtensions;
import android.provider.MediaStore;
import android.view.accessibility.AccessibilityNodeInfo;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import attributes.AudioAttributesHolder;
import collect.ImmutableSetBuilder;
import collect.ImmutableSetImpl;
import collect.ImmutableSets;
import common.AudioUtil;
import model.SoundFormat;
import primitives.IntLists;

public abstract class AudioCapabilities {

    /**
     * The map's keys are encodings and its values are mutable sets of channel masks, so a format
     * reported by several profiles ends up with the union of their masks.
     */
    public static BonusContext getSupportedFormats(AudioManager audioManager, AudioAttributesHolder audioAttributes) {
        List<AudioProfile> audioProfiles = audioManager.getDirectProfilesForAttributes(audioAttributes.getAudioAttributes());
        Object defaults = BonusContext.DEFAULT;
        HashMap hashMap = new HashMap();
        // 16-bit PCM in stereo is always available
        Integer defaultEncoding = Integer.valueOf(2);
        // Profiles that also report encoding 2 later merge their masks into this seeded set
        // instead of replacing it.
        List stereoMasks = IntLists.asList(12);
        HashSet hashSet = new HashSet(stereoMasks);
        hashMap.put(defaultEncoding, hashSet);
        for (int i = 0; i < audioProfiles.size(); i++) {
            AudioProfile audioProfile = com.unity3d.ads.adplayer.b_2.e(audioProfiles.get(i));
            // Profiles whose encapsulation type is 1 are left out, so only the other entries
            // contribute formats.
            if (audioProfile.getEncapsulationType() != 1) {
                int format = audioProfile.getFormat();
                // Only linear PCM formats or encodings present as keys in BonusContext.ENCODINGS
                // are kept; any other format is dropped.
                if (AudioUtil.isLinearPcm(format) || BonusContext.ENCODINGS.containsKey(format)) {
                    if (hashMap.containsKey(Integer.valueOf(format))) {
                        Set set = (Set) hashMap.get(Integer.valueOf(format));
                        Objects.requireNonNull(set);
                        List channelMasks = IntLists.asList(audioProfile.getChannelMasks());
                        set.addAll(channelMasks);
                    } else {
                        Integer num = format;
                        List channelMasks = IntLists.asList(audioProfile.getChannelMasks());
                        HashSet maskSet = new HashSet(channelMasks);
                        hashMap.put(num, maskSet);
                    }
                }
            }
        }
        // Each map entry becomes one FormatSupport holding its encoding and its merged mask set.
        ImmutableSetBuilder builder = ImmutableSets.builder();
        for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
            Object defaultSupport = FormatSupport.DEFAULT;
            int encoding = ((Integer) entry.getKey()).intValue();
            Set channelMasks = (Set) entry.getValue();
            builder.add(new FormatSupport(encoding, channelMasks));
        }
        ImmutableSetImpl formats = builder.build();
        BonusContext bonusContext = new BonusContext(formats);
        return bonusContext;
    }

    /**
     * Returns the first device the manager lists for these attributes, or null when that list is
     * empty.
     */
    public static AudioDeviceInfo getRoutedDevice(AudioManager audioManager, AudioAttributesHolder audioAttributes) {
        List audioDevicesForAttributes = audioManager.getAudioDevicesForAttributes(audioAttributes.getAudioAttributes());
        if (audioDevicesForAttributes.isEmpty()) {
            return null;
        }
        AudioDeviceInfo audioDeviceInfo = (AudioDeviceInfo) audioDevicesForAttributes.get(0);
        return audioDeviceInfo;
    }

    /**
     * Example: SDK 31 with extension version 1 for level 30 returns Integer.MAX_VALUE, while SDK
     * 31 with version 2, or any SDK of 33 or more, asks MediaStore for its limit. Below 30 the
     * extension check is not reached, because the || short-circuits.
     */
    public static int getPickImagesLimit() {
        int i = Build.VERSION.SDK_INT;
        if (i < 33) {
            if (i < 30 || SdkExtensions.getExtensionVersion(30) < 2) {
                return Integer.MAX_VALUE;
            }
        }
        return MediaStore.getPickImagesMaxLimit();
    }

    public static String getNodeUniqueId(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.getUniqueId();
    }

    public static boolean isNodeTextSelectable(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.isTextSelectable();
    }

    /**
     * Uses the typed getParcelable overload, reading the value stored under key str as a
     * SoundFormat.
     */
    public static Object getParcelableCompat(String str, Bundle bundle) {
        return bundle.getParcelable(str, SoundFormat.class);
    }
}
