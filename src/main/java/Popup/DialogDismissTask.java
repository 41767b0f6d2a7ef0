package Popup;

import callbacks.DialogCallback;
import com.dorlario.chinesepoker.PlayingChinesePoker;
import app.callbacks.PokerActionCallback;

/**
 * Work run on a dialog callback: kind 0 closes a ResultPopupDialog, any other kind resumes the
 * game.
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
            default: {
                PlayingChinesePoker d = (PlayingChinesePoker) this.target;
                // The game is resumed before the refresh callback runs.
                PlayingChinesePoker.resumeAfterDialog(d);
                ((PokerActionCallback) this.callback).refresh();
            }
            break;
        }
    }
}
