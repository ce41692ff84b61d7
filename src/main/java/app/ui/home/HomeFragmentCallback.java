/*
 * Contract for receiving a home fragment instance through one callback method.
 */
package app.ui.home;

import fr.almefen.app.ui.home.fragments.HomeNewFragment;

public interface HomeFragmentCallback {
    void onHomeFragment(HomeNewFragment homeNewFragment);
}
