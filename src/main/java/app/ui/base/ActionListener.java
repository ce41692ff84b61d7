/*
 * Single no-argument callback; InjectableActivity.inject invokes it on its component.
 */
package app.ui.base;

public interface ActionListener {
    void run();
}
