/*
 * Builds Lottie network-cache file names, finds and writes cache files in a cache subdirectory,
 * serializes events to JSON, and serves as a LevelPlay init listener and a kind-selected callback.
 * All roles share the one target field, whose type depends on the constructor used. The
 * cache-directory methods cast it to ContextProvider, the init callbacks to c_2, and execute with
 * kind 1 to CoinStoreLauncher. A mismatched target fails at the cast with ClassCastException.
 */
package animation.cache;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import ads.Callback;
import ads.AdManager;

import com.unity3d.mediation.LevelPlayConfiguration;
import com.unity3d.mediation.LevelPlayInitError;
import com.unity3d.mediation.LevelPlayInitListener;

import audio.StringHelper;

import f5.ContextProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;
import Popup.CoinStoreLauncher;
import Popup.UiUpdateTask;

/**
 * Lottie network cache file helpers together with a set of callbacks whose
 * behaviour is selected by {@code kind}.
 */
public final class LottieCacheManager implements Callback, LevelPlayInitListener {

    public final int kind;
    public Object target;

    private static final String CACHE_KEY_PREFIX = "lottie_cache_";

    /**
     * Kind 5 gets a plain HashMap. Any other kind gets a map with accessOrder true, which iterates
     * from the least to the most recently accessed entry.
     */
    public LottieCacheManager(int kind) {
        this.kind = kind;
        switch (kind) {
            case 5:
                target = new HashMap<>();
                return;
            default:
                target = new LinkedHashMap<>(0, 0.75F, true);
                return;
        }
    }

    public LottieCacheManager(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Leaves target null, so every method that uses target throws NullPointerException.
     */
    public LottieCacheManager(int kind, boolean unused) {
        this.kind = kind;
    }

    public LottieCacheManager(boolean value) {
        kind = 13;
        target = new AtomicBoolean(value);
    }

    public LottieCacheManager(AdManager loader, com.bumptech.glide.c_2 listener) {
        kind = 4;
        target = listener;
    }

    // ── Key helpers ───────────────────────────────────────────────────────────

    public static String buildCacheFileName(String url, CacheFormat format, boolean isTemp) {
        String ext = isTemp ? format.tempExtension() : format.extension;
        String key = url.replaceAll("\\W+", "");
        // Adding the 13-character prefix and the extension gives names of at most 255 characters.
        int maxLen = 242 - ext.length();
        // A longer key is replaced by its 32-hex-digit MD5. For example, with a 5-character
        // extension the limit is 237, so a 300-character key becomes 32 characters.
        if (key.length() > maxLen) {
            try {
                MessageDigest md = MessageDigest.getInstance("MD5");
                byte[] digest = md.digest(key.getBytes());
                StringBuilder sb = new StringBuilder();
                for (byte b : digest) sb.append(String.format("%02x", b));
                key = sb.toString();
            } catch (NoSuchAlgorithmException e) {
                // If MD5 is unavailable, truncation still keeps the length rule, though keys
                // sharing a long start then collide.
                key = key.substring(0, maxLen);
            }
        }
        return StringHelper.concat(CACHE_KEY_PREFIX, key, ext);
    }

    public File findCachedFile(String url) {
        // Tries the final (non-temporary) JSON, ZIP and GZIP names in that order and returns the
        // first existing file, or null.
        File jsonFile = new File(getNetworkCacheDir(), buildCacheFileName(url, CacheFormat.JSON, false));
        if (jsonFile.exists()) return jsonFile;
        File zipFile = new File(getNetworkCacheDir(), buildCacheFileName(url, CacheFormat.ZIP, false));
        if (zipFile.exists()) return zipFile;
        File gzipFile = new File(getNetworkCacheDir(), buildCacheFileName(url, CacheFormat.GZIP, false));
        if (gzipFile.exists()) return gzipFile;
        return null;
    }

    /**
     * The result has the shape {"name":...,"parameters":{...}}, with each Bundle value stored as
     * get returns it.
     */
    public static String buildEventJson(String eventName, Bundle params) throws JSONException {
        // Serializes the event name and its parameters as JSON
        JSONObject paramsJson = new JSONObject();
        for (String key : params.keySet()) {
            paramsJson.put(key, params.get(key));
        }
        JSONObject eventJson = new JSONObject();
        eventJson.put("name", eventName);
        eventJson.put("parameters", paramsJson);
        return eventJson.toString();
    }

    // ── File I/O helpers ──────────────────────────────────────────────────────

    public File writeCacheFile(String key, InputStream inputStream,
                                CacheFormat format) throws IOException {
        // The returned File keeps the temporary name, and an existing file with that name is
        // overwritten.
        File tempFile = new File(getNetworkCacheDir(),
                buildCacheFileName(key, format, true));
        // The nested finally blocks close the output and then the input stream even when copying
        // fails, leaving any partial file in place.
        try {
            FileOutputStream fos = new FileOutputStream(tempFile);
            try {
                byte[] buf = new byte[1024];
                int len;
                while ((len = inputStream.read(buf)) != -1) fos.write(buf, 0, len);
                fos.flush();
            } finally {
                fos.close();
            }
        } finally {
            inputStream.close();
        }
        return tempFile;
    }

    public File getNetworkCacheDir() {
        ContextProvider provider = (ContextProvider) target;
        Context ctx = provider.context;
        // Rechecked on each call. A plain file at this path is deleted and the directory is
        // created, but a failed mkdirs is not reported.
        File f = new File(ctx.getCacheDir(), "lottie_network_cache");
        if (f.isFile()) f.delete();
        if (!f.exists()) f.mkdirs();
        return f;
    }

    @Override
    public void onInitFailed(LevelPlayInitError levelPlayInitError) {
        android.util.Log.d("__ShowAdHelper__", "onInitFailed: IronSource");
        // Works only when target is the listener stored by the kind-4 constructor.
        com.bumptech.glide.c_2 glideCh = (com.bumptech.glide.c_2) target;
        glideCh.u();
    }

    @Override
    public void onInitSuccess(LevelPlayConfiguration levelPlayConfiguration) {
        android.util.Log.d("__ShowAdHelper__", "onInitSuccess: IronSource");
        com.bumptech.glide.c_2 glideCh = (com.bumptech.glide.c_2) target;
        glideCh.v();
    }

    /**
     * Kind 1 is the free chips of the other version's coin store popup; kind 2 (its back-card
     * popup) and the quest double reward of its task screen are in LottieCacheManagerOther, and
     * here do nothing.
     */
    @Override
    public void execute() {
        // Only kind 1 acts, posting a UiUpdateTask with argument 5 to the launcher activity's UI
        // thread. Every other kind returns without effect.
        switch (kind) {
            case 1: {
                CoinStoreLauncher shopFragment = (CoinStoreLauncher) target;
                shopFragment.activity.runOnUiThread(new UiUpdateTask(this, 5));
                break;
            }
        }
    }

}
