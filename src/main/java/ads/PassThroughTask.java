/*
 * Forwards u() and v() unchanged to the wrapped task. Every mode, including values outside 0 to 2,
 * takes the same path, so mode only tags the instance.
 */
package ads;

import com.bumptech.glide.c_2;

public final class PassThroughTask extends c_2 {
    public final int mode;
    public final c_2 inner;

    /**
     * The callback must be non-null. It is not checked here, and a null callback makes each
     * forwarded call throw NullPointerException.
     */
    public PassThroughTask(c_2 callback, int mode) {
        this.mode = mode;
        this.inner = callback;
    }

    @Override
    public final void u() {
        switch (this.mode) {
            case 0:
                this.inner.u();
                return;
            case 1:
                this.inner.u();
                return;
            case 2:
                this.inner.u();
                return;
            default:
                this.inner.u();
                return;
        }
    }

    @Override
    public final void v() {
        switch (this.mode) {
            case 0:
                this.inner.v();
                return;
            case 1:
                this.inner.v();
                return;
            case 2:
                this.inner.v();
                return;
            default:
                this.inner.v();
                return;
        }
    }
}
