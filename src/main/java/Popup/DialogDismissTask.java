package Popup;

import callbacks.DialogCallback;

/**
 * Work run on a dialog callback: kind 0 closes a ResultPopupDialog. The kind that resumes the
 * missing game screen is in DialogDismissTaskOther.
 */
public final class DialogDismissTask extends DialogCallback {
    public final Object callback;
    public final int kind;
    public final Object target;

    public DialogDismissTask(int tag, Object base, Object cb) {
        this.kind = tag;
        this.target = base;
        this.callback = cb;
    }

    @Override
    public final void onFinished() {
        switch (this.kind) {
            case 0: {
                ResultPopupDialog a = (ResultPopupDialog) this.target;
                // The shimmer is stopped before dismiss, and the chained callback runs only after
                // the dialog is gone.
                ResultPopupDialog.updateRewardShimmer(a, false);
                a.dismiss();
                ((DialogCallback) this.callback).onFinished();
            }
            break;
        }
    }
}
