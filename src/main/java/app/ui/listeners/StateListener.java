/*
 * Callback that takes one boolean state, implemented by both input-layout listeners.
 */
package app.ui.listeners;

public interface StateListener {
    void onStateChanged(boolean state);
}
