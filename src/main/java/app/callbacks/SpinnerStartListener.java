/*
 * Drives the spinner wheel's visuals around its spin animation. At start it shows the blur
 * overlay, blanks the spin button and plays the spinner sound. At the end it shows the light
 * frame, starts an endless blink on the first light image and shows the wheel highlight. After 1.8
 * s it runs a DelayedRunnable tagged 14, which receives this listener and the finished animation.
 */
package app.callbacks;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Handler;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.dorlario.chinesepoker.R;
import com.dorlario.chinesepoker.SpinnerActivity;

import app.holder.DataHolder;
import app.scale.AssetTables;
import app.tasks.DelayedRunnable;

public final class SpinnerStartListener extends AnimatorListenerAdapter {

   public final SpinnerActivity activity;
   public final AssetTables callback;
   public final long startTime;
   public final int count;

   public SpinnerStartListener(SpinnerActivity activity, long startTime, int count, AssetTables callback) {

      this.activity = activity;
      this.startTime = startTime;
      this.count = count;
      this.callback = callback;

   }

   @Override
   public final void onAnimationEnd(Animator animation) {

      super.onAnimationEnd(animation);
      SpinnerActivity activity = this.activity;

      // The light frame is shown at 70% opacity.
      activity.lightFrame.setVisibility(View.VISIBLE);
      activity.lightFrame.setAlpha(0.7f);
      // Every light image is hidden first so that only the first one, made visible next, blinks.
      for (ImageView imageView : activity.lightImages) {
         imageView.setVisibility(View.INVISIBLE);
      }
      ImageView frm = activity.lightImages[0];
      frm.setVisibility(View.VISIBLE);
      // One cycle fades 0 to 1 to 0 in 200 ms and repeats without end. The animator is kept in the
      // activity's blinkAnimator field.
      activity.blinkAnimator = ObjectAnimator.ofFloat(frm, View.ALPHA, 0.f, 1.0f, 0.f);
      activity.blinkAnimator.setDuration(200);
      activity.blinkAnimator.setRepeatCount(ValueAnimator.INFINITE);
      activity.blinkAnimator.setInterpolator(new LinearInterpolator());
      activity.blinkAnimator.start();
      activity.wheelHighlightImage.setVisibility(View.VISIBLE);
      // The Handler uses the looper of the thread that calls onAnimationEnd, which is the thread
      // the animator runs on.
      Handler handler = new Handler();
      handler.postDelayed(new DelayedRunnable(this, animation, 14, false), 1800);

   }

   @Override
   public final void onAnimationStart(Animator animation) {

      super.onAnimationStart(animation);
      SpinnerActivity activity = this.activity;
      activity.wheelBlurImage.setVisibility(View.VISIBLE);
      activity.spinButtonImage.setImageResource(R.drawable.sp_iv_spin_btn_blank);
      DataHolder.getInstance(activity).playSound(DataHolder.soundSpinner);

   }

}
