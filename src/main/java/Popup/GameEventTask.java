package Popup;


import callbacks.DialogCallback;

/**
 * Deferred game event chosen by eventType. Only types 14, 15, 16, 18 and 19 do any work, and
 * they are in GameEventTaskOther.
 */
public final class GameEventTask extends DialogCallback {

    public final int eventType;

    private final void stubO() {
    }

    private final void stubP() {
    }

    private final void stubQ() {
    }

    private final void stubR() {
    }

    private final void stubS() {
    }

    private final void stubT() {
    }

    private final void stubU() {
    }

    private final void stubV() {
    }

    private final void stubW() {
    }

    private final void stubX() {
    }

    private final void stubY() {
    }

    private final void stubZ() {
    }

    private final void stubA0() {
    }

    private final void stubB0() {
    }

    private final void stubC0() {
    }

    private final void stubD0() {
    }

    private final void stubE0(long millisUntilFinished) {
    }

    public GameEventTask(int type) {
        this.eventType = type;
    }

    @Override
    public void onAmount(long millisUntilFinished) {
        // No event type does any work per tick.
    }

}
