/*
 * Typed injection entry that FragmentComponentBase implements, for HomeNewFragment's Hilt base to
 * call.
 */
package app.ui.home;

import fr.almefen.app.ui.home.fragments.HomeNewFragment;

/**
 * Target cast from the component in HomeNewFragmentBase.
 */
public interface HomeNewFragmentInjector {
    public void injectHomeNewFragment(HomeNewFragment fragment);
}
