/*
 * Contract for receiving a join group fragment instance through one callback method.
 */
package app.ui.home;

import fr.almefen.app.ui.home.fragments.JoinGroupFragment;

public interface JoinGroupFragmentCallback {
    void onJoinGroupFragment(JoinGroupFragment joinGroupFragment);
}
