/*
 * Contract that the generated component is cast to, so the base class can inject a become-referent
 * fragment.
 */
package app.ui.home;

import fr.almefen.app.ui.home.fragments.BecomeReferentFragment;

public interface BecomeReferentFragmentInjector {

    public void injectBecomeReferentFragment(@org.jetbrains.annotations.NotNull()
    BecomeReferentFragment fragment);
}
