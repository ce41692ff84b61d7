/*
 * Contract that the generated component is cast to, so the base class can inject the profile
 * fragment.
 */
package app.ui.home;

import fr.almefen.app.ui.home.fragments.ProfileUserFragment;

public interface ProfileUserFragmentInjector {

    public void injectProfileUserFragment(@org.jetbrains.annotations.NotNull()
    ProfileUserFragment fragment);
}
