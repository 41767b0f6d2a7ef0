/*
 * Carries one deferred UI step chosen by kind. The constructor stores the listener without
 * checking it, and run() casts it to MagicChipDialog, AdStateListener or PopupDialogOther
 * according to kind, so the object passed must match the kind.
 */
package Popup;

/**
 * Kind 0 refreshes the magic chip popup after a change of the stored coin count: the countdown
 * restarts while a slot is left, and with flag the lights start blinking. Any other kind re-arms
 * the piggy bank shimmer while the popup is up, except kind 7: the home screen's interstitial has
 * closed, and the task it was shown for (the AdStateListener's delegate, if any) runs.
 */
public final class TaskRunnable implements Runnable {
    public final Object listener;
    public final boolean flag;
    public final int kind;

    public TaskRunnable(Object listener, boolean flag, int kind) {
        this.listener = listener;
        this.flag = flag;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // secondTask is removed before the conditional post, so at most one stays pending. Once
        // count reaches watchTexts.length, nothing is posted again and the countdown stops.
        if (kind == 0) {
            MagicChipDialog dialog = (MagicChipDialog) listener;
            int count = utility.GamePreferences.getMagicCoinCount();
            dialog.handler.removeCallbacks(dialog.secondTask);
            if (count < dialog.watchTexts.length) {
                dialog.handler.post(dialog.secondTask);
            }
            if (flag) {
                dialog.handler.removeCallbacks(dialog.firstTask);
                dialog.handler.post(dialog.firstTask);
            }
            return;
        }
        if (kind == 7) {
            app.scale.AssetTables delegate = (app.scale.AssetTables) ((ads.AdStateListener) listener).delegate;
            if (delegate != null) delegate.refresh();
            return;
        }
        PopupDialogOther popup = (PopupDialogOther) listener;
        // The shimmer is changed only while the popup is showing. A run that arrives after the
        // popup is dismissed does nothing.
        if (popup.isShowing()) {
            popup.setShimmerEnabled(flag);
        }
    }
}
