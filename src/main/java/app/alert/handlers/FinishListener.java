/*
 * Declares a single no-argument callback invoked when an operation finishes.
 */
package app.alert.handlers;

public interface FinishListener {
    void onFinished();
}
