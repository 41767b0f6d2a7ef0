/*
 * Keeps a view in immersive mode by listening for system UI visibility changes and reapplying a
 * fixed flag set whenever bit 4 of the reported flags is clear. The view and a mode number are
 * fixed at construction, and the callback reads both but never changes them, so one instance can
 * stay registered for the view's whole lifetime.
 */
package Popup;

import android.view.View;

public final class HideSystemUiListener implements View.OnSystemUiVisibilityChangeListener {
	
	/**
	 * Picks a switch case in the callback, but every case from 0 to 28 and the default run the
	 * same check, so any int value, negative included, behaves the same.
	 */
	public final int mode;
	/**
	 * Target of setSystemUiVisibility; the callback uses it with no null check, so a null view
	 * fails on the first change whose bit 4 is clear.
	 */
	public final View view;
	
	public HideSystemUiListener(View view, int mode) {
		this.mode = mode;
		this.view = view;
	}
	
	// Re-enters immersive full-screen mode once the system bars become visible again.
	@Override
	public final void onSystemUiVisibilityChange(int n) {
		switch(mode) {
			case 0: {
				// Bit 4 clear is taken to mean the bars have come back; when it is set the view is
				// already in the wanted state and nothing is done.
				if ((n & 4) == 0) {
					// If the next callback reports exactly these flags, 5894 & 4 is 4, so the
					// check above fails and no further call is made from that callback.
					view.setSystemUiVisibility(5894);
				}
				break;
			}
			case 1: {
				if ((n & 4) == 0) {
					view.setSystemUiVisibility(5894);
				}
				break;
			}
			case 2: {
				if ((n & 4) == 0) {
					view.setSystemUiVisibility(5894);
				}
				break;
			}
			case 3: {
				if ((n & 4) == 0) {
					view.setSystemUiVisibility(5894);
				}
				break;
			}
			case 4: {
				if ((n & 4) == 0) {
					view.setSystemUiVisibility(5894);
				}
				break;
			}
			case 5: {
				if ((n & 4) == 0) {
					view.setSystemUiVisibility(5894);
				}
				break;
			}
			case 6: {
				if ((n & 4) == 0) {
					view.setSystemUiVisibility(5894);
				}
				break;
			}
			case 7: {
				if ((n & 4) == 0) {
					view.setSystemUiVisibility(5894);
				}
				break;
			}
			case 8: {
				if ((n & 4) == 0) {
					view.setSystemUiVisibility(5894);
				}
				break;
			}
			case 9: {
				if ((n & 4) == 0) {
					view.setSystemUiVisibility(5894);
				}
				break;
			}
			case 10: {
				if ((n & 4) == 0) {
					view.setSystemUiVisibility(5894);
				}
				break;
			}
			case 11: {
				if ((n & 4) == 0) {
					view.setSystemUiVisibility(5894);
				}
				break;
			}
			case 12: {
				if ((n & 4) == 0) {
					view.setSystemUiVisibility(5894);
				}
				break;
			}
			case 13: {
				if ((n & 4) == 0) {
					view.setSystemUiVisibility(5894);
				}
				break;
			}
			case 14: {
				if ((n & 4) == 0) {
					view.setSystemUiVisibility(5894);
				}
				break;
			}
			case 15: {
				if ((n & 4) == 0) {
					view.setSystemUiVisibility(5894);
				}
				break;
			}
			case 16: {
				if ((n & 4) == 0) {
					view.setSystemUiVisibility(5894);
				}
				break;
			}
			case 17: {
				if ((n & 4) == 0) {
					view.setSystemUiVisibility(5894);
				}
				break;
			}
			case 18: {
				if ((n & 4) == 0) {
					view.setSystemUiVisibility(5894);
				}
				break;
			}
			case 19: {
				if ((n & 4) == 0) {
					view.setSystemUiVisibility(5894);
				}
				break;
			}
			case 20: {
				if ((n & 4) == 0) {
					view.setSystemUiVisibility(5894);
				}
				break;
			}
			case 21: {
				if ((n & 4) == 0) {
					view.setSystemUiVisibility(5894);
				}
				break;
			}
			case 22: {
				if ((n & 4) == 0) {
					view.setSystemUiVisibility(5894);
				}
				break;
			}
			case 23: {
				if ((n & 4) == 0) {
					view.setSystemUiVisibility(5894);
				}
				break;
			}
			case 24: {
				if ((n & 4) == 0) {
					view.setSystemUiVisibility(5894);
				}
				break;
			}
			case 25: {
				if ((n & 4) == 0) {
					view.setSystemUiVisibility(5894);
				}
				break;
			}
			case 26: {
				if ((n & 4) == 0) {
					view.setSystemUiVisibility(5894);
				}
				break;
			}
			case 27: {
				if ((n & 4) == 0) {
					view.setSystemUiVisibility(5894);
				}
				break;
			}
			case 28: {
				if ((n & 4) == 0) {
					view.setSystemUiVisibility(5894);
				}
				break;
			}
			default: {
				if ((n & 4) == 0) {
					view.setSystemUiVisibility(5894);
				}
				break;
			}
		}
	}
}
