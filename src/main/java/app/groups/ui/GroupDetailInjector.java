/*
 * Lets a component inject dependencies into a GroupDetailFragment instance.
 */
package app.groups.ui;

import fr.almefen.app.ui.mySpace.groups.fragments.GroupDetailFragment;

public interface GroupDetailInjector {
    void inject(GroupDetailFragment groupDetailFragment);
}
