/*
 * Declares the no-argument inject call that CreateGroupJoinFragmentBase makes on its component.
 */
package app.groups.ui;

public interface CreateGroupJoinInjector {
    void inject();
}
