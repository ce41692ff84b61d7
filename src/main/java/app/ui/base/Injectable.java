/*
 * Single inject method; HiltBottomSheetFragment invokes it on its generated component.
 */
package app.ui.base;

public interface Injectable {
    public void inject();
}
