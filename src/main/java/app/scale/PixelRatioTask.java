/*
 * Measures, off the UI thread, what share of one rectangle of a ScratchImageView's mask bitmap is
 * cleared, then reports it on the UI thread. doInBackground counts zero bytes in the region and
 * lowers the view's taskCount in a finally block. onPostExecute then stores the ratio as the
 * view's progress and notifies its revealListener.
 */
package app.scale;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import java.nio.ByteBuffer;

import utility.ScratchImageView;

public final class PixelRatioTask extends AsyncTask<Integer, Void, Object> {
	public final ScratchImageView view;
	
	public PixelRatioTask(ScratchImageView view) {
		this.view = view;
	}
	
	@Override
	public final Object doInBackground(Integer[] params) {
		// Needs at least four values, in the order x, y, width, height; with fewer, reading them
		// throws, and taskCount is still lowered by the finally block.
		Integer[] rect = java.util.Arrays.copyOf(params, params.length, Integer[].class);
		
		ScratchImageView v = view;
		
		try {
			int x = rect[0];
			int y = rect[1];
			int width = rect[2];
			int height = rect[3];
			
			Bitmap bitmap = Bitmap.createBitmap(v.maskBitmap, x, y, width, height);
			float num;
			if (bitmap == null) num = 0;
			else {
				ByteBuffer b = ByteBuffer.allocate(bitmap.getRowBytes() * bitmap.getHeight());
				bitmap.copyPixelsToBuffer(b);
				byte[] bytePixels = b.array();
				// share of zero bytes in the region
				int cleared = 0, length = bytePixels.length;
				for (byte pixel: bytePixels ) {
					if(pixel == 0){
						cleared++;
					}
				}
				// This counts bytes, not pixels. At 4 bytes per pixel, a 10 by 10 region gives 400
				// bytes, and 100 zero bytes give 0.25.
				num = (float) cleared / length;
			}
			return num;
		} finally {
			v.taskCount--;
		}
	}
	@Override
	public final void onPostExecute(Object result) {
		Float f = (Float)result;
		ScratchImageView v = view;
		float previous = v.progress;
		// Once progress reaches 1.0 it stays there, and no more callbacks fire.
		if(previous == 1.0f) return;
		
		v.progress = f;
		if(previous != f) {
			v.revealListener.onProgress(f);
		}
		
		if(v.progress == 1.0f) {
			v.revealListener.onComplete2();
		}
	}
}
