/*
 * Runnable that makes one ImageView of a shared array visible when run, with the step choosing
 * which one.
 */
package app.callbacks;

import android.view.View;
import android.widget.ImageView;

public final class ImageVisibilityTask implements Runnable {

    public final ImageView[] owner;
    public final int step;
    public ImageVisibilityTask(ImageView[] fragment, int step) {
        this.step = step;
        this.owner = fragment;
    }
    @Override
    public final void run() {
        ImageView[] local = owner;
        // Steps 0 to 3 reveal the view at that index, and any other step reveals index 4, so the
        // array needs five entries for those steps.
        switch (step) {
            case 0:
                local[0].setVisibility( View.VISIBLE );
                break;
            case 1:
                local[1].setVisibility( View.VISIBLE );
                break;
            case 2:
                local[2].setVisibility( View.VISIBLE );
                break;
            case 3:
                local[3].setVisibility( View.VISIBLE );
                break;
            default:
                local[4].setVisibility( View.VISIBLE );
                break;
        }
    }
}
