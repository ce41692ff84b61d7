/*
 * Contract that CreateAlertFragmentBase casts its generated component to for injecting a
 * CreateAlertFragment.
 */
package app.alert.handlers;

import fr.almefen.app.ui.alert.fragments.CreateAlertFragment;

public interface CreateAlertFragmentInjector
{
    void inject(CreateAlertFragment p0);
}
