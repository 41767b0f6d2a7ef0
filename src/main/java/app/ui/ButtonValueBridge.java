/*
 * Lets ValueBridge read and write a float on a MaterialButton by delegating to MaterialButton's
 * static methods; any other WidgetTarget throws ClassCastException.
 */
package app.ui;

import bridge.ValueBridge;

import com.google.android.material.button.MaterialButton;

import widgets.WidgetTarget;

public final class ButtonValueBridge extends ValueBridge {
    @Override
    public final void setValue(WidgetTarget view, float f) {
        MaterialButton.c((MaterialButton) view, f);
    }

    @Override
    public final float getValue(WidgetTarget view) {
        return MaterialButton.b((MaterialButton) view);
    }
}
