/*
 * Single-method callback: implementers put their reaction in onAction.
 */
package app.balloon;

public interface ActionCallback {
    void onAction();
}
