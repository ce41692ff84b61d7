/*
 * Single inject method; HiltFragment invokes it on its generated component.
 */
package app.ui.base;

public interface InjectableFragment {
    public void inject();
}
