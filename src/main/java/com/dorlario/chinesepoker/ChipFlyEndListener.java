/*
 * Cleans up after one chip flight. The header is refreshed once, when the chip with the last index
 * finishes, and every chip's ImageView is hidden and detached from its parent.
 */
package com.dorlario.chinesepoker;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

class ChipFlyEndListener extends AnimatorListenerAdapter {
    final ChipFlyAnimation flyAnimation;
    final ImageView imageView;

    ChipFlyEndListener(ChipFlyAnimation flyAnimation, ImageView imageView) {
        this.flyAnimation = flyAnimation;
        this.imageView = imageView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);

        if (flyAnimation.index == (flyAnimation.animationCount - 1)) {
            flyAnimation.homeScreen.refreshHeader(); // Refresh only after the last animation ends
        }
        // A failure here, such as a view that already has no parent, is only printed, so the
        // header refresh above still happens.
        try {
            imageView.setVisibility(View.GONE);
            ((ViewGroup) imageView.getParent()).removeView(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
