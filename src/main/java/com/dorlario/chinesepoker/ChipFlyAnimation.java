/*
 * Flies one chip icon from near the screen centre to a target point and fades it out there.
 * playCoinAnimation posts several of these with staggered delays, and all of them share one Path
 * and one end point. Each run adds a 30-unit ImageView, rebuilds the shared Path as a cubic curve,
 * and plays a short drop, the curve and a fade in sequence. On API 21 and later the view follows
 * the Path directly; older devices sample it into points that ChipPathUpdater steps through.
 */
package com.dorlario.chinesepoker;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;
import android.os.Build;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import java.util.Random;

import utility.AdManager;

class ChipFlyAnimation implements Runnable {
    final HomeScreen homeScreen;
    final Path path;
    /**
     * Window coordinates {x, y} where the chip's top-left should finish; one array is shared by
     * every chip of a burst.
     */
    final int[] endPosition;
    /**
     * Zero-based order of this chip in its burst; the chip whose index equals animationCount - 1
     * triggers the header refresh.
     */
    final int index;
    final int animationCount;

    ChipFlyAnimation(HomeScreen homeScreen, Path path, int[] endPosition, int index, int animationCount) {
        this.homeScreen = homeScreen;
        this.index = index;
        this.path = path;
        this.endPosition = endPosition;
        this.animationCount = animationCount;
    }

    @Override
    public void run() {
        // Randomize initial starting position for each chip
        int randomXOffset = new Random().nextInt(120) - 60; // Random X offset (-60 to 59)
        int randomYOffset = new Random().nextInt(120) - 60; // Random Y offset (-60 to 59)

        // Start point is the screen centre plus the jitter, raised by 50; e.g. on a 1080 by 1920
        // screen with offsets 10 and -20 the chip starts at (550, 890).
        int startX = (AdManager.getInstance().screenWidth / 2) + randomXOffset;
        int startY = (AdManager.getInstance().screenHeight / 2) + randomYOffset - 50;

        // Initialize view for animation
        ImageView imageView = new ImageView(homeScreen.getApplicationContext());
        imageView.setImageResource(R.drawable.icon_chip);
        homeScreen.addContentView(imageView, new FrameLayout.LayoutParams(homeScreen.scaledSize(30), homeScreen.scaledSize(30)));
        imageView.setX(startX);
        imageView.setY(startY); // Use the calculated startY

        // Reset path and define new start point for each animation
        path.reset();
        // The curve starts 100 below the start point, which is where the first animator leaves the
        // view: the view is added at the content's top-left, so a TRANSLATION_Y of controlY1 puts
        // its Y at startY + 100.
        path.moveTo(startX, startY + 100);

        // Control points and end point for Bezier curve to endPosition
        float controlX1 = startX; // Keep x the same as start for vertical curve initially
        float controlY1 = startY + 100;
        // A second control point on the left edge at mid-height bends the curve sideways before it
        // turns toward the end point.
        float controlX2 = 0;
        float controlY2 = AdManager.getInstance().screenHeight / 2;
        float endX = endPosition[0];
        float endY = endPosition[1];

        path.cubicTo(controlX1, controlY1, controlX2, controlY2, endX, endY);
        path.setFillType(Path.FillType.EVEN_ODD);

        // Animation
        ObjectAnimator moveVertically = ObjectAnimator.ofFloat(imageView, View.TRANSLATION_Y, controlY1);
        ObjectAnimator fadeOut = ObjectAnimator.ofFloat(imageView, View.ALPHA, 0f);

        ValueAnimator movePath;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Moves X and Y together along the Path. The animator approximates the Path when it is
            // built, so the next chip resetting the shared Path does not change this route.
            movePath = ObjectAnimator.ofFloat(imageView, View.X, View.Y, path);
        } else {
            final PathMeasure measure = new PathMeasure(path, false);
            final float pathLength = measure.getLength();
            final float[] position = {0f, 0f};
            final PointF[] pathPoints = new PointF[400];

            // Samples at equal arc-length steps: sample i is at pathLength * i / 400, so sample
            // 399 lies just short of the end point.
            for (int i = 0; i < 400; i++) {
                measure.getPosTan(pathLength * i / 400, position, null);
                pathPoints[i] = new PointF(position[0], position[1]);
            }

            // The animated values 0 to 399 are used as indices into pathPoints, so this range must
            // stay within the array length.
            movePath = ValueAnimator.ofInt(0, 399);
            movePath.addUpdateListener(new ChipPathUpdater(this, imageView, pathPoints));
        }

        // Only the path leg is set to 1000 ms; the drop and the fade keep the default animator
        // duration.
        movePath.setDuration(1000);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playSequentially(moveVertically, movePath, fadeOut);
        // An AnimatorSet interpolator is applied to each child, so every leg eases in and out on
        // its own.
        animatorSet.setInterpolator(new FastOutSlowInInterpolator());
        animatorSet.start();

        // The listener is added after start, yet it still receives the end event, which comes only
        // after all three legs have played.
        animatorSet.addListener(new ChipFlyEndListener(this, imageView));

    }
}
