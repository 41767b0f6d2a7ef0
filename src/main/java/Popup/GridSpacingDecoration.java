/*
 * Sets per-item RecyclerView insets for several list layouts, chosen by the kind passed to the
 * constructor. Each listed branch calls the base implementation first and then assigns all four
 * sides, so only the default branch keeps what the base class put in outRect. Non-zero sides come
 * from ViewUtils.scaledSize rather than raw pixels.
 */
package Popup;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;


import app.scale.ViewUtils;

/**
 * Item decoration whose insets are chosen by kind. Each listed kind first takes the base offsets
 * and then overwrites all four sides in scaled units. Kind 1 is in GridSpacingDecorationOther.
 */
public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    /**
     * Set once at construction. Any value without a case here, including 1, falls to the default
     * branch and gets the base offsets unchanged.
     */
    public final int kind;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        switch (this.kind) {
            case 0:
                super.getItemOffsets(outRect, view, parent, state);
                outRect.left = ViewUtils.scaledSize(2);
                outRect.right = ViewUtils.scaledSize(2);
                outRect.top = ViewUtils.scaledSize(5);
                outRect.bottom = ViewUtils.scaledSize(5);
                break;
            case 2:
                super.getItemOffsets(outRect, view, parent, state);
                // Negative side insets make neighbouring items overlap horizontally by the scaled
                // amount on each side. Top and bottom are zero, so there is no vertical gap.
                outRect.left = ViewUtils.scaledSize(-2);
                outRect.right = ViewUtils.scaledSize(-2);
                outRect.top = 0;
                outRect.bottom = 0;
                break;
            case 3:
                super.getItemOffsets(outRect, view, parent, state);
                outRect.left = ViewUtils.scaledSize(10);
                outRect.right = ViewUtils.scaledSize(10);
                outRect.top = ViewUtils.scaledSize(5);
                outRect.bottom = ViewUtils.scaledSize(5);
                break;
            case 4:
                super.getItemOffsets(outRect, view, parent, state);
                outRect.left = ViewUtils.scaledSize(5);
                outRect.right = ViewUtils.scaledSize(5);
                outRect.top = ViewUtils.scaledSize(5);
                // Only a top gap is set here. Stacked rows are therefore separated by one scaled
                // 5, rather than the 5 plus 5 that kinds 5 to 7 produce with both top and bottom
                // set.
                outRect.bottom = 0;
                break;
            case 5:
                super.getItemOffsets(outRect, view, parent, state);
                outRect.left = ViewUtils.scaledSize(5);
                outRect.right = ViewUtils.scaledSize(5);
                outRect.top = ViewUtils.scaledSize(5);
                outRect.bottom = ViewUtils.scaledSize(5);
                break;
            // Kinds 5, 6 and 7 give identical insets, and each is written out separately, so
            // changing one leaves the other two as they are.
            case 6:
                super.getItemOffsets(outRect, view, parent, state);
                outRect.left = ViewUtils.scaledSize(5);
                outRect.right = ViewUtils.scaledSize(5);
                outRect.top = ViewUtils.scaledSize(5);
                outRect.bottom = ViewUtils.scaledSize(5);
                break;
            case 7:
                super.getItemOffsets(outRect, view, parent, state);
                outRect.left = ViewUtils.scaledSize(5);
                outRect.right = ViewUtils.scaledSize(5);
                outRect.top = ViewUtils.scaledSize(5);
                outRect.bottom = ViewUtils.scaledSize(5);
                break;
            default:
                super.getItemOffsets(outRect, view, parent, state);
                break;
        }
    }

    public GridSpacingDecoration(int i) {
        this.kind = i;
    }

}
