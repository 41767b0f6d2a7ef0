/*
 * Item decoration for a RecyclerView whose behaviour depends on a kind value. The single
 * constructor fixes that kind at 1. The overridden b checks the kind first, then the adapter and
 * layout manager types, before going further.
 */
package Popup;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.f1;

import com.google.android.material.datepicker.j_2;
import com.google.android.material.datepicker.u_2;
import com.google.android.material.datepicker.w_2;

import helpers.ViewUtils;

/**
 * Kind 1 of GridSpacingDecoration, which only the material date picker's internals use.
 * Item decoration whose insets are chosen by kind. Each listed kind first takes the base offsets
 * and then overwrites all four sides in scaled units.
 */
public final class GridSpacingDecorationOther extends androidx.recyclerview.widget.p0 {

    public final int kind;

    @Override
    public void b(RecyclerView recyclerView) {
        // Only kind 1 does anything here; every other kind returns at once.
        if (this.kind != 1) {
            return;
        }
        // When either the adapter or the layout manager has another type, b ends without touching
        // the view.
        if (recyclerView.getAdapter() instanceof w_2 && recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            w_2 adapter = (w_2) recyclerView.getAdapter();
            GridLayoutManager gridLayoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
            throw null;
        }
    }

    /**
     * This constructor always sets kind 1.
     */
    public GridSpacingDecorationOther(j_2 owner) {
        // The owner argument is not kept in any field.
        this.kind = 1;
        u_2.c(null);
        u_2.c(null);
    }
}
