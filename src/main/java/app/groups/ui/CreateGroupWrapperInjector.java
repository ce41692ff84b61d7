/*
 * Lets a component inject dependencies into a CreateGroupWrapperFragment instance.
 */
package app.groups.ui;

import fr.almefen.app.ui.mySpace.groups.fragments.CreateGroupWrapperFragment;

public interface CreateGroupWrapperInjector {
    void inject(CreateGroupWrapperFragment createGroupWrapperFragment);
}
