package Popup;

import app.scale.RewardAdClickListener;

/**
 * Popup callback whose kind picks the behaviour. Kind 2 takes a RewardAdClickListener and runs its
 * listener after the rewarded ad; the other kinds are in PopupDismissCallbackOther and do nothing
 * here.
 */
public final class PopupDismissCallback extends com.bumptech.glide.d_2 {
    public final int kind;
    public final Object target;

    public PopupDismissCallback(Object obj, int i) {
        super(0);
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void v() {
        switch (this.kind) {
            case 2:
                ((RewardAdClickListener) this.target).listener.execute();
                return;
            default:
                return;
        }
    }
}
