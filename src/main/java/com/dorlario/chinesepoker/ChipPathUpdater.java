/*
 * Moves a chip view through precomputed path points on devices where the view cannot follow a Path
 * directly. Each update of the integer animator places the view at the point with that index.
 */
package com.dorlario.chinesepoker;

import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.util.Log;
import android.widget.ImageView;

class ChipPathUpdater implements ValueAnimator.AnimatorUpdateListener {
    final ChipFlyAnimation flyAnimation;
    final ImageView imageView;
    final PointF[] pathPoints;

    ChipPathUpdater(ChipFlyAnimation flyAnimation, ImageView imageView, PointF[] points) {
        this.flyAnimation = flyAnimation;
        this.imageView = imageView;
        this.pathPoints = points;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator is built with ofInt(0, 399), so the value is an Integer inside pathPoints'
        // bounds.
        int index = (int) animation.getAnimatedValue();
        Log.d("GamesPro", "onAnimationUpdate: " + index);

        imageView.setX(pathPoints[index].x);
        imageView.setY(pathPoints[index].y);
    }
}
