/*
 * Finishes a tab switch in SuperMarketActivity. Each item frame's animation has its own listener
 * carrying that frame's row and column. Only the listener whose row is the last frame of its
 * column in itemFrames acts. It shows the main layout at selectedTab, hides the others, re-enables
 * every view under sm_main and clears isShowing.
 */
package app.callbacks;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.dorlario.chinesepoker.R;
import com.dorlario.chinesepoker.SuperMarketActivity;

import app.scale.ViewUtils;

/**
 * The mode field decides the activity type. Mode 0 (PlayingChinesePoker) is in
 * TabAnimationEndListenerOther; any other mode casts to SuperMarketActivity.
 */
public final class TabAnimationEndListener extends AnimatorListenerAdapter {

   public final int mode;
   public final Activity activity;
   public final int row;
   public final int column;

   public TabAnimationEndListener(Activity context, int row, int column, int mode_) {

      this.mode = mode_;
      this.activity = context;
      this.row = row;
      this.column = column;

   }

   @Override
   public final void onAnimationEnd(Animator animation) {

      switch (this.mode) {
         // Every mode value lands here, so the activity must be a SuperMarketActivity.
         default:
            super.onAnimationEnd(animation);
            SuperMarketActivity superMarketActivity = (SuperMarketActivity) this.activity;
            // Example: if column 2 holds 5 frames, only the listener with row 4 goes on, and rows
            // 0 to 3 return doing nothing.
            if (this.row == superMarketActivity.itemFrames[this.column].length - 1) {
               int i = 0;
               while (true) {
                  LinearLayout[] layouts = superMarketActivity.mainLayouts;
                  if (i >= layouts.length) {
                     break;
                  }
                  // Shows only the layout of the selected tab. Every other layout becomes GONE and
                  // takes no space.
                  if (superMarketActivity.selectedTab == i) {
                     layouts[i].setVisibility(View.VISIBLE);
                  } else {
                     layouts[i].setVisibility(View.GONE);
                  }
                  i++;
               }
               // The sm_main subtree is re-enabled only after the layouts are switched, so input
               // reaches the new tab's layout.
               ViewUtils.setViewEnabledRecursive(superMarketActivity.findViewById(R.id.sm_main), true);
               superMarketActivity.isShowing = false;
               break;
            }
            break;
      }
   }

}
