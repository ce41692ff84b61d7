/*
 * Single-method interface for anything that can be dismissed.
 */
package app.ui.base;

public interface Dismissable {
    public void dismiss();
}
