/*
 * Adapter observer for the messages list that scrolls the fragment's RecyclerView back to the top
 * whenever items are inserted at position 0. Insertions further down leave the scroll position
 * unchanged.
 */
package app.ui.navigation;

import androidx.recyclerview.widget.RecyclerView;

import fr.almefen.app.ui.conversations.fragments.MessagesFragment;

import app.databinding.SearchListBinding;

import kotlin.jvm.internal.Intrinsics;

public final class MessagesAdapterObserver extends RecyclerView.AdapterDataObserver {
    public final MessagesFragment fragment;

    public MessagesAdapterObserver(MessagesFragment messagesFragment) {
        this.fragment = messagesFragment;
    }

    @Override
    public final void onItemRangeInserted(int start, int count) {
        // Keep the list at the top when items arrive at the first position
        if (start == 0) {
            // The binding must still be set while this observer is registered; otherwise an insert
            // at the top throws UninitializedPropertyAccessException.
            SearchListBinding searchListBinding = this.fragment.binding;
            if (searchListBinding != null) {
                searchListBinding.recyclerView.scrollToPosition(0);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }
}
