/*
 * Lets a component inject dependencies into a GroupListFragment instance.
 */
package app.groups.ui;

import fr.almefen.app.ui.mySpace.groups.fragments.GroupListFragment;

public interface GroupSheetInjector {
    void inject(GroupListFragment groupListFragment);
}
