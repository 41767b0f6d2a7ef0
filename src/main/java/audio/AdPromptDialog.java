/*
 * Plain data: one flag and a nested holder with one untyped reference.
 */
package audio;

/**
 * Ad prompt whose pendingShow flag asks for it to be shown.
 */
public final class AdPromptDialog {
    public boolean pendingShow;

    public static final class Holder {
        public Object dialog;
    }
}
