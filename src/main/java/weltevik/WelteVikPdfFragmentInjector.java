/*
 * Component interface that WelteVikPdfFragmentBase casts to and calls once to inject a
 * WelteVikPdfFragment.
 */
package weltevik;

import fr.almefen.app.ui.trip.fragments.WelteVikPdfFragment;

public interface WelteVikPdfFragmentInjector {
    void inject(WelteVikPdfFragment fragment);
}
