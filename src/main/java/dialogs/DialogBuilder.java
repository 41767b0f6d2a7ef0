/*
 * Builds and shows a themed, title-less dialog with a title, a message and up to two buttons, set
 * by chained calls that all act on one Dialog created in the constructor. A button setter reveals
 * its button and attaches a click handler that dismisses the dialog and then runs the callback;
 * the icon, size and colour setters only restyle a button and never reveal it. Cancelling with the
 * back key runs the separate dismiss action, which a button press does not trigger because it
 * dismisses rather than cancels. Finish configuring before display, displayModal or displayExit,
 * since those show the dialog.
 */
package dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.dorlario.chinesepoker.R;

import utility.ActionCallback;

/**
 * The game's two-button message dialog. A button hides the dialog and then runs its callback; a
 * button that was not set is not shown. Built with the with* names (home) or the short names
 * (game table).
 */
public class DialogBuilder {
    public enum DialogColor {Green, Yellow}

    final Activity activity;
    final Dialog dialog;
    ActionCallback dismissAction;

    public DialogBuilder(Activity activity) {
        this.activity = activity;
        dialog = new Dialog(activity, androidx.appcompat.R.style.Theme_AppCompat_Light_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_builder);
        // Both buttons start hidden, so only the ones given text through button() appear.
        dialog.findViewById(R.id.dlg_positive).setVisibility(View.GONE);
        dialog.findViewById(R.id.dlg_negative).setVisibility(View.GONE);
        // Closing with the back key counts as the dismiss action.
        dialog.setOnCancelListener(d -> {
            if (dismissAction != null) dismissAction.onAction();
        });
    }

    public DialogBuilder withTitle(int title) {
        return withTitle(activity.getString(title));
    }

    public DialogBuilder withTitle(String title) {
        ((TextView) dialog.findViewById(R.id.dlg_title)).setText(title);
        return this;
    }

    public DialogBuilder withMessage(int message) {
        return withMessage(activity.getString(message));
    }

    public DialogBuilder withMessage(String message) {
        ((TextView) dialog.findViewById(R.id.dlg_message)).setText(message);
        return this;
    }

    /**
     * Shared by all four button setters: finds the button by id, sets its text and reveals it.
     * Calling it again for the same id replaces the text and the listener, so the last setter
     * wins. A null callback still gives a button that just closes the dialog.
     */
    private DialogBuilder button(int id, String text, ActionCallback callback) {
        Button button = dialog.findViewById(id);
        button.setText(text);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(v -> {
            // Dismiss, not cancel, so the cancel listener and with it dismissAction do not run for
            // a button press.
            dialog.dismiss();
            if (callback != null) callback.onAction();
        });
        return this;
    }

    public DialogBuilder withPositiveButton(int text, ActionCallback callback) {
        return button(R.id.dlg_positive, activity.getString(text), callback);
    }

    public DialogBuilder withPositiveButton(String text, ActionCallback callback) {
        return button(R.id.dlg_positive, text, callback);
    }

    public DialogBuilder withNegativeButton(int text, ActionCallback callback) {
        return button(R.id.dlg_negative, activity.getString(text), callback);
    }

    public DialogBuilder withNegativeButton(String text, ActionCallback callback) {
        return button(R.id.dlg_negative, text, callback);
    }

    /**
     * Puts the icon at the start of the positive button's text, sized to the drawable's own
     * bounds; it does not make the button visible.
     */
    public DialogBuilder withPositiveIcon(Drawable icon) {
        ((Button) dialog.findViewById(R.id.dlg_positive)).setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
        return this;
    }

    /**
     * The size is read as scaled pixels, so it follows the user's font-size setting.
     */
    public DialogBuilder withPositiveTextSize(int size) {
        ((Button) dialog.findViewById(R.id.dlg_positive)).setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        return this;
    }

    public DialogBuilder withNegativeTextSize(int size) {
        ((Button) dialog.findViewById(R.id.dlg_negative)).setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        return this;
    }

    public DialogBuilder withPositiveColor(DialogColor color) {
        // Any value other than Green, null included, gives the yellow background.
        dialog.findViewById(R.id.dlg_positive).setBackgroundResource(color == DialogColor.Green ? R.drawable.btn_green : R.drawable.btn_yellow);
        return this;
    }

    public DialogBuilder withNegativeColor(DialogColor color) {
        dialog.findViewById(R.id.dlg_negative).setBackgroundResource(color == DialogColor.Green ? R.drawable.btn_green : R.drawable.btn_yellow);
        return this;
    }

    public DialogBuilder title(int title) {
        return withTitle(title);
    }

    public DialogBuilder message(int message) {
        return withMessage(message);
    }

    public DialogBuilder positive(int text, ActionCallback callback) {
        return withPositiveButton(text, callback);
    }

    public DialogBuilder negative(int text, ActionCallback callback) {
        return withNegativeButton(text, callback);
    }

    /** Runs when the dialog is closed without a button (back key). */
    public DialogBuilder onDismissAction(ActionCallback callback) {
        dismissAction = callback;
        return this;
    }

    /** Text size of both buttons. */
    public DialogBuilder textSize(int size) {
        withPositiveTextSize(size);
        return withNegativeTextSize(size);
    }

    /** Keeps only the positive button. */
    public void singleButton() {
        dialog.findViewById(R.id.dlg_negative).setVisibility(View.GONE);
    }

    public DialogBuilder display() {
        // Skipped while the activity is finishing, since showing a dialog over a finishing
        // activity's window can fail; the builder is returned either way.
        if (!activity.isFinishing()) dialog.show();
        return this;
    }

    /** Shown until a button is pressed: back and outside taps do not close it. */
    public DialogBuilder displayModal() {
        // With cancelling off the cancel listener never fires, so a dismissAction set on a modal
        // dialog never runs.
        dialog.setCancelable(false);
        return display();
    }

    /** The exit question: it slides away when answered. */
    public DialogBuilder displayExit() {
        // The animation style has to be set before show for the window to use it; with no window
        // the dialog is shown without it.
        if (dialog.getWindow() != null) dialog.getWindow().getAttributes().windowAnimations = R.style.SlideAnimation;
        return display();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
