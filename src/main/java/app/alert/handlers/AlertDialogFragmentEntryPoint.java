/*
 * Contract that DialogFragmentBase casts its generated component to for injecting an
 * AlertDialogFragment.
 */
package app.alert.handlers;

public interface AlertDialogFragmentEntryPoint
{
    void inject(AlertDialogFragment alertDialogFragment);
}
