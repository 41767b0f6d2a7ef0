/*
 * Volley error callback for the popup's list request; it keeps the popup it was built with, and
 * its error handler leaves that popup untouched.
 */
package listener;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import Popup.PopupDialogOther;

/**
 * Error listener of the more-games list request. A failed request leaves the popup as it opened:
 * the progress bar stays and no grid is shown.
 */
public final class ContextHolder implements Response.ErrorListener {
    /**
     * The popup whose request this listener answers for; set once in the constructor.
     */
    public final PopupDialogOther popup;

    public ContextHolder(PopupDialogOther popup) {
        this.popup = popup;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
