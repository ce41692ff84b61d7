/*
 * Single-method callback: implementers put their reaction in onTrigger.
 */
package app.balloon;

public interface TriggerCallback {
    void onTrigger();
}
