package app.groups.ui;

import fr.almefen.app.ui.mySpace.groups.fragments.CreateGroupOptionsFragment;

/**
 * Injects dependencies into a CreateGroupOptionsFragment.
 */
public interface CreateGroupOptionsInjector {
    void inject(CreateGroupOptionsFragment createGroupOptionsFragment);
}
