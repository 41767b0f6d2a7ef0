/*
 * Base class with five empty hooks; a subclass overrides only the hooks it needs, and any hook
 * left alone is a call that does nothing.
 */
package utility;

/**
 * Callback of the dialogs and screens. Each method does nothing until overridden; callers call
 * onAction() for the main action.
 */
public class ActionCallback {

    public void onAction() {
    }

    public void onContinue() {
    }

    public void onClose() {
    }

    public void onReward() {
    }

    public void onExit() {
    }
}
