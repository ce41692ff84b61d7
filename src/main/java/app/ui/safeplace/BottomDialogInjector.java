/*
 * Declares the no-argument injection call made on the protection-place dialog's generated
 * component.
 */
package app.ui.safeplace;

public interface BottomDialogInjector {
  void inject();
}
