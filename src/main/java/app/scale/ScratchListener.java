/*
 * Callbacks through which a scratch view reports progress, completion and reset.
 */
package app.scale;

public interface ScratchListener {
	public void onProgress(float percent);
	public void onComplete2();
	public void onReset();
}
