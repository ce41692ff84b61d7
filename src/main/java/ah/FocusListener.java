/*
 * One callback per focus change, carrying whether the view now has focus.
 */
package ah;

/**
 * Receives a view's focus state as it changes.
 */
public interface FocusListener {
    void onFocusChanged(boolean focused);
}
