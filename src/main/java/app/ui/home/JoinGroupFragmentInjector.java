/*
 * Typed injection entry that FragmentComponentBase implements, for JoinGroupFragment's Hilt base
 * to call.
 */
package app.ui.home;

import fr.almefen.app.ui.home.fragments.JoinGroupFragment;

/**
 * Target cast from the component in JoinGroupFragmentBase.
 */
public interface JoinGroupFragmentInjector {
    public void injectJoinGroupFragment(JoinGroupFragment fragment);
}
