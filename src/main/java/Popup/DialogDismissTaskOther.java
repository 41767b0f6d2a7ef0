/*
 * Dismiss callback that, in onFinished, resumes the stored PlayingChinesePoker screen through the
 * static resumeAfterDialog and then calls refresh on the stored PokerActionCallback.
 */
package Popup;

import callbacks.DialogCallback;
import com.dorlario.chinesepoker.PlayingChinesePoker;
import app.callbacks.PokerActionCallback;

/**
 * The kind of DialogDismissTask that resumes the other version's game screen (PlayingChinesePoker,
 * not in the tree); it stays out of the build with that screen.
 */
public final class DialogDismissTaskOther extends DialogCallback {
    public final Object callback;
    public final int kind;
    public final Object target;

    public DialogDismissTaskOther(int tag, Object base, Object cb) {
        this.kind = tag;
        this.target = base;
        this.callback = cb;
    }

    @Override
    public final void onFinished() {
        switch (this.kind) {
            // With only a default branch, every kind takes this path, so target and callback must
            // always have these types or the casts throw ClassCastException.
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
