/*
 * Hook that the Hilt component implements to fill in a ConversationsFragment's injected fields.
 */
package app.ui.navigation;

import fr.almefen.app.ui.conversations.fragments.ConversationsFragment;

public interface ConversationsFragmentEntryPoint {
    void inject(ConversationsFragment conversationsFragment);
}
