/*
 * Hook that the Hilt component implements to fill in a MessagesFragment's injected fields.
 */
package app.ui.navigation;

import fr.almefen.app.ui.conversations.fragments.MessagesFragment;

public interface MessagesFragmentEntryPoint {
    void inject(MessagesFragment messagesFragment);
}
