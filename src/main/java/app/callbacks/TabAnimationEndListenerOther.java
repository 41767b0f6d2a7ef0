/*
 * Reacts to the end of a tab animation. In mode 0, only the animation at one grid cell switches
 * the game to phase 2. It then posts a deferred step 300 ms later on the game's static handler.
 */
package app.callbacks;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.widget.LinearLayout;

import com.dorlario.chinesepoker.PlayingChinesePoker;
import com.dorlario.chinesepoker.R;
import com.dorlario.chinesepoker.SuperMarketActivity;

import ads.DeferredAction;
import app.scale.ViewUtils;

/**
 * Mode 0 of TabAnimationEndListener, for the game screen that stays out of the build.
 * The mode field decides the activity type. Mode 0 casts to PlayingChinesePoker; any other mode
 * casts to SuperMarketActivity.
 */
public final class TabAnimationEndListenerOther extends AnimatorListenerAdapter {

   public final int mode;
   public final Activity activity;
   public final int row;
   public final int column;

   /**
    * The row and column identify which animation in a grid this listener watches, so only one
    * cell's listener acts.
    */
   public TabAnimationEndListenerOther(Activity context, int row, int column, int mode_) {

      this.mode = mode_;
      this.activity = context;
      this.row = row;
      this.column = column;

   }

   @Override
   public final void onAnimationEnd(Animator animation) {

      // Any mode other than 0 falls out of the switch without doing anything.
      switch (this.mode) {
         case 0:
            super.onAnimationEnd(animation);
            // Only the animation at row 3, column 12 moves the game to phase 2 and schedules the
            // next step.
            if (this.row == 3 && this.column == 12) {
               PlayingChinesePoker poker = (PlayingChinesePoker) this.activity;
               poker.setPhase(2);
               // When the static handler is null, no step is scheduled, though the phase has
               // already been set to 2.
               if (PlayingChinesePoker.cardRules != null) {
                  // The 300 ms delay lets the next step run after this callback returns; the
                  // listener and the code 20 pass through to DeferredAction.
                  PlayingChinesePoker.cardRules.postDelayed(new DeferredAction(this, 20), 300L);
               }
            }
            break;
      }
   }
}
