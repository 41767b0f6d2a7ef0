package ui;

import android.content.Context;

import androidx.constraintlayout.widget.ConstraintLayout;

import layout.ViewStateHolder;

public abstract class BaseConstraintLayout extends ConstraintLayout implements ViewStateHolder {
    public static final int DEFAULT_FLAGS = 0;

    /**
     * Passes the given Context and a null attribute set to ConstraintLayout.
     */
    protected BaseConstraintLayout(Context context) {
        super(context, null);
    }
}
