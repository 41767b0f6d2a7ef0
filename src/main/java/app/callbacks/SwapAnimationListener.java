/*
 * When an earlier animation ends, slides viewA to targetX and viewB to targetY along the X axis
 * while fading both from transparent to opaque. All four animations run together over 350 ms, and
 * the set then reports to a TaggedAnimatorListener tagged 11. Despite its name, targetY is an X
 * coordinate, used for viewB.
 */
package app.callbacks;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.util.Property;
import android.view.View;
import android.widget.ImageView;

import com.dorlario.chinesepoker.PlayingChinesePoker;

public final class SwapAnimationListener extends AnimatorListenerAdapter {

   public final PlayingChinesePoker poker;
   public final ImageView viewA;
   public final ImageView viewB;
   public final float targetX;
   public final float targetY;
   public final int index;
   public final Popup.PokerAction callback;

   public SwapAnimationListener(PlayingChinesePoker poker, ImageView viewA, float targetX, ImageView viewB, float targetY, int index, Popup.PokerAction callback) {

      this.poker = poker;
      this.viewA = viewA;
      this.targetX = targetX;
      this.viewB = viewB;
      this.targetY = targetY;
      this.index = index;
      this.callback = callback;

   }

   @Override
   public final void onAnimationEnd(Animator animation) {

      super.onAnimationEnd(animation);
      Property<View, Float> xProperty = View.X;
      ImageView image1 = this.viewA;
      // Each slide starts from the view's current X, so whatever offset the earlier phase left
      // becomes the start point.
      ObjectAnimator animatorA = ObjectAnimator.ofFloat(image1, xProperty, new float[] { image1.getX(), this.targetX });
      ImageView image2 = this.viewB;
      ObjectAnimator animatorB = ObjectAnimator.ofFloat(image2, xProperty, new float[] { image2.getX(), this.targetY });
      Property<View, Float> alphaProperty = View.ALPHA;
      // Alpha always starts at 0 whatever the current alpha is, so both views turn fully
      // transparent when the set starts.
      ObjectAnimator animatorC = ObjectAnimator.ofFloat(image1, alphaProperty, new float[] { 0.f, 1.f });
      ObjectAnimator animatorD = ObjectAnimator.ofFloat(image2, alphaProperty, new float[] { 0.f, 1.f });
      AnimatorSet animatorSet = new AnimatorSet();
      animatorSet.playTogether(animatorA, animatorB, animatorC, animatorD);
      animatorSet.setDuration(350);
      animatorSet.start();
      // The listener is added after start(), so it misses the start event but still receives the
      // end event.
      animatorSet.addListener(new Popup.TaggedAnimatorListener(this, 11));

   }

}
