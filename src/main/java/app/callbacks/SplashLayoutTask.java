/*
 * Measures the splash screen's main frame, stores its size in preferences as a landscape width and
 * height, then moves on to the home screen. Step 0 only defers the work by posting a step 1 task
 * to the frame's queue; any step other than 0 does the measuring and the hand-off.
 */
package app.callbacks;

import android.content.Intent;

import com.dorlario.chinesepoker.HomeScreenActivity;
import com.dorlario.chinesepoker.R;
import com.dorlario.chinesepoker.SplashActivity;

import utility.GamePreferences;

public final class SplashLayoutTask implements Runnable {
    public final SplashActivity owner;
    public final int step;
    public SplashLayoutTask(SplashActivity fragment, int step) {
        this.step = step;
        this.owner = fragment;
    }
    @Override
    public final void run() {
        SplashActivity local = owner;
        switch (step) {
            default:
                int h = local.findViewById( R.id.sp_frm_main ).getHeight();
                int w = local.findViewById( R.id.sp_frm_main ).getWidth();
                // A zero size is not written, so the previously stored value stays in place.
                if (w!=0) {
                    GamePreferences.editor.putInt( "gameWidth", w );
                    GamePreferences.editor.apply();
                }
                if (h!=0) {
                    GamePreferences.editor.putInt( "gameHeight", h );
                    GamePreferences.editor.apply();
                }
                // the stored size is always kept in landscape orientation
                if (GamePreferences.getGameHeight() > GamePreferences.getGameWidth()) {
                    // For example, a measured frame 1080 wide and 2340 high is stored as width
                    // 2340 and height 1080.
                    int temp = GamePreferences.getGameWidth();
                    GamePreferences.editor.putInt( "gameWidth", GamePreferences.getGameHeight() );
                    GamePreferences.editor.apply();
                    GamePreferences.editor.putInt( "gameHeight", temp );
                    GamePreferences.editor.apply();
                }
                int[] insideDeco = { 0, 0 };
                int[] outsideDeco = { 0, 0 };
                local.getWindow().getDecorView().findViewById( android.R.id.content ).getLocationInWindow( insideDeco );
                local.getWindow().getDecorView().findViewById(android.R.id.content).getLocationOnScreen(outsideDeco);
                // The splash activity is finished right after starting the home screen, so back
                // navigation does not return to it.
                Intent intent = new Intent( local, HomeScreenActivity.class );
                local.startActivity( intent );
                local.finish();
                break;
            case 0:
                local.findViewById( R.id.sp_frm_main ).post( new SplashLayoutTask(local, 1 ) );
                break;
        }
    }
}
