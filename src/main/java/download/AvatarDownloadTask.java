/*
 * Turns an avatar image into Base64 JPEG text for an AvatarLoadCallback, loading it from a URL or
 * from a drawable resource depending on which constructor built the task. Loading, decoding and
 * encoding all happen in run, on whatever thread runs it; only the final callback is posted to the
 * activity's UI thread.
 */
package download;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

import avatar.AvatarLoadCallback;

/**
 * Runs on its own thread: loads the avatar from its URL (or from a drawable), encodes it as Base64
 * JPEG text and hands it to the callback on the UI thread. Nothing is handed over when loading
 * fails.
 */
public final class AvatarDownloadTask implements Runnable {
    public final Context context;
    public final String url;
    public final int resId;
    public final AvatarLoadCallback callback;
    public final Activity activity;

    public AvatarDownloadTask(Context context, String url, AvatarLoadCallback callback, Activity activity, int quality) {
        this.context = context;
        this.url = url;
        // The URL path is chosen in run by a non-null url, not by this zero resId.
        this.resId = 0;
        this.callback = callback;
        this.activity = activity;
    }

    public AvatarDownloadTask(Activity activity, int resId, AvatarLoadCallback callback) {
        this.context = activity;
        // A null url makes run decode the resource instead.
        this.url = null;
        this.resId = resId;
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            Bitmap bitmap;
            if (url != null) {
                InputStream in = new URL(url).openStream();
                bitmap = BitmapFactory.decodeStream(in);
                in.close();
            } else {
                bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
            }
            // A stream or resource that cannot be decoded gives null, and the callback is then
            // never called.
            if (bitmap == null) {
                return;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Quality 100 is the highest JPEG setting; JPEG keeps no transparency.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            // Base64.DEFAULT inserts line breaks, so the text contains newlines.
            final String base64 = Base64.encodeToString(out.toByteArray(), Base64.DEFAULT);
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    callback.onAvatarLoaded(base64);
                }
            });
        } catch (Exception e) {
            // Any failure, such as a bad URL or a network error, is only printed and the callback
            // is skipped.
            e.printStackTrace();
        }
    }
}
