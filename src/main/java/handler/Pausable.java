/*
 * Implementers get pause and then resume, neither taking arguments nor returning a value.
 */
package handler;

/**
 * Something whose pending work waits while the screen is paused.
 */
public interface Pausable {
    void pause();

    void resume();
}
