/*
 * Lets a component inject dependencies into a GroupAccessesBottomDialog instance.
 */
package app.groups.ui;

import fr.almefen.app.ui.mySpace.groups.fragments.GroupAccessesBottomDialog;

public interface GroupAccessesInjector {
    void inject(GroupAccessesBottomDialog groupAccessesBottomDialog);
}
